/*
 * Sends a debounced click on LockSetupActivity to resetAction. The ButterKnife base drops rapid
 * repeat clicks, so a double tap resets only once.
 */
package com.galravio.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LockSetupResetClickListener extends DebouncingOnClickListener {
    final LockSetupActivity$$ViewBinder binder;
    final LockSetupActivity activity;

    LockSetupResetClickListener(LockSetupActivity$$ViewBinder binder, LockSetupActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.resetAction();
    }
}
