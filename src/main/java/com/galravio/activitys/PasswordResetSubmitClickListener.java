/*
 * Sends taps on PasswordResetActivity's submit control to submitAction; the debouncing base class
 * ignores repeat clicks until its re-enable runnable runs, so a double tap gives one call.
 */
package com.galravio.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PasswordResetSubmitClickListener extends DebouncingOnClickListener {
    final PasswordResetActivity$$ViewBinder binder;
    final PasswordResetActivity activity;

    PasswordResetSubmitClickListener(PasswordResetActivity$$ViewBinder binder, PasswordResetActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.submitAction();
    }
}
