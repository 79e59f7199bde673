/*
 * Sends taps on RegistActivity's home control to homeAction, with repeat clicks dropped until
 * DebouncingOnClickListener re-enables clicks.
 */
package com.galravio.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegistHomeClickListener extends DebouncingOnClickListener {
    final RegistActivity$$ViewBinder binder;
    final RegistActivity activity;

    RegistHomeClickListener(RegistActivity$$ViewBinder binder, RegistActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.homeAction();
    }
}
