package com.galravio.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a debounced click on PasswordForgetActivity to getCaptchaAction. The ButterKnife base
 * keeps a rapid double tap from calling the action twice.
 */
class PasswordCaptchaClickListener extends DebouncingOnClickListener {
    final PasswordForgetActivity$$ViewBinder binder;
    final PasswordForgetActivity activity;

    PasswordCaptchaClickListener(PasswordForgetActivity$$ViewBinder binder, PasswordForgetActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.getCaptchaAction();
    }
}
