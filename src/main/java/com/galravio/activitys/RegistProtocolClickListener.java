/*
 * Sends taps on RegistActivity's protocol control to protocolAction; DebouncingOnClickListener
 * drops further clicks until its posted re-enable runs.
 */
package com.galravio.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegistProtocolClickListener extends DebouncingOnClickListener {
    final RegistActivity$$ViewBinder binder;
    final RegistActivity activity;

    RegistProtocolClickListener(RegistActivity$$ViewBinder binder, RegistActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.protocolAction();
    }
}
