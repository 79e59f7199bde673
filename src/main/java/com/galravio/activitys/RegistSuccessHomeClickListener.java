/*
 * Sends taps on RegistSuccessActivity's home control to homeAction; DebouncingOnClickListener
 * drops repeat clicks until its re-enable runnable runs.
 */
package com.galravio.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegistSuccessHomeClickListener extends DebouncingOnClickListener {
    final RegistSuccessActivity$$ViewBinder binder;
    final RegistSuccessActivity activity;

    RegistSuccessHomeClickListener(RegistSuccessActivity$$ViewBinder binder, RegistSuccessActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.homeAction();
    }
}
