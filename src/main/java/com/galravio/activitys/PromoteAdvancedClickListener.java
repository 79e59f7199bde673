/*
 * Sends taps on PromoteActivity's advanced control to advancedAction; DebouncingOnClickListener
 * suppresses further clicks until its posted re-enable runs.
 */
package com.galravio.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PromoteAdvancedClickListener extends DebouncingOnClickListener {
    final PromoteActivity$$ViewBinder binder;
    final PromoteActivity activity;

    PromoteAdvancedClickListener(PromoteActivity$$ViewBinder binder, PromoteActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.advancedAction();
    }
}
