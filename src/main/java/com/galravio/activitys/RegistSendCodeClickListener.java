/*
 * Sends taps on RegistActivity's send-code control to sendCodeAction; the debouncing base class
 * ignores repeat clicks until its re-enable runnable runs.
 */
package com.galravio.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegistSendCodeClickListener extends DebouncingOnClickListener {
    final RegistActivity$$ViewBinder binder;
    final RegistActivity activity;

    RegistSendCodeClickListener(RegistActivity$$ViewBinder binder, RegistActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.sendCodeAction();
    }
}
