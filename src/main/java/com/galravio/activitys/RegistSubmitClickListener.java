/*
 * Sends taps on RegistActivity's submit control to registAction, with DebouncingOnClickListener
 * dropping repeat clicks until it re-enables clicks.
 */
package com.galravio.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegistSubmitClickListener extends DebouncingOnClickListener {
    final RegistActivity$$ViewBinder binder;
    final RegistActivity activity;

    RegistSubmitClickListener(RegistActivity$$ViewBinder binder, RegistActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.registAction();
    }
}
