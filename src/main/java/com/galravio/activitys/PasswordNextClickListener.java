package com.galravio.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a debounced click on PasswordForgetActivity to nextAction. Rapid repeat clicks are dropped
 * by the ButterKnife debouncing base before doClick runs.
 */
class PasswordNextClickListener extends DebouncingOnClickListener {
    final PasswordForgetActivity$$ViewBinder binder;
    final PasswordForgetActivity activity;

    PasswordNextClickListener(PasswordForgetActivity$$ViewBinder binder, PasswordForgetActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.nextAction();
    }
}
