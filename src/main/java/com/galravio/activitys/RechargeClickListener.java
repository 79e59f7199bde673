/*
 * Sends taps on RechargeActivity's recharge control to rechargeAction; the debouncing base class
 * drops repeat clicks until its posted re-enable runs.
 */
package com.galravio.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RechargeClickListener extends DebouncingOnClickListener {
    final RechargeActivity$$ViewBinder binder;
    final RechargeActivity activity;

    RechargeClickListener(RechargeActivity$$ViewBinder binder, RechargeActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.rechargeAction();
    }
}
