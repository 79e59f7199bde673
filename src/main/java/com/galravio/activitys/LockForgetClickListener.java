/*
 * Sends a debounced click on LockActivity to forgetAction. Rapid repeat clicks are dropped by the
 * ButterKnife base before doClick runs.
 */
package com.galravio.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LockForgetClickListener extends DebouncingOnClickListener {
    final LockActivity$$ViewBinder binder;
    final LockActivity activity;

    LockForgetClickListener(LockActivity$$ViewBinder binder, LockActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.forgetAction();
    }
}
