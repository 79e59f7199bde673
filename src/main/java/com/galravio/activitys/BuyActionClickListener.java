/*
 * Sends a debounced click on InvestBuyActivity to its buyAction method. Repeat clicks that arrive
 * while the debouncing base is still blocking input never reach buyAction.
 */
package com.galravio.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyActionClickListener extends DebouncingOnClickListener {
    final InvestBuyActivity$$ViewBinder binder;
    final InvestBuyActivity activity;

    BuyActionClickListener(InvestBuyActivity$$ViewBinder binder, InvestBuyActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.buyAction();
    }
}
