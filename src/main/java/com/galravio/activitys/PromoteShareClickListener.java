/*
 * Sends taps on PromoteActivity's share control to shareAction; DebouncingOnClickListener ignores
 * further clicks until its posted re-enable runs.
 */
package com.galravio.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PromoteShareClickListener extends DebouncingOnClickListener {
    final PromoteActivity$$ViewBinder binder;
    final PromoteActivity activity;

    PromoteShareClickListener(PromoteActivity$$ViewBinder binder, PromoteActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.shareAction();
    }
}
