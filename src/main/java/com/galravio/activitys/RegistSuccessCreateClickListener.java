/*
 * Sends taps on RegistSuccessActivity's create-account control to createAccountAction; the
 * debouncing base class ignores further clicks until its posted re-enable runs.
 */
package com.galravio.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegistSuccessCreateClickListener extends DebouncingOnClickListener {
    final RegistSuccessActivity$$ViewBinder binder;
    final RegistSuccessActivity activity;

    RegistSuccessCreateClickListener(RegistSuccessActivity$$ViewBinder binder, RegistSuccessActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.createAccountAction();
    }
}
