package com.galravio.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a debounced click on InvestBuyActivity to protocolAction. Rapid repeat clicks are filtered
 * by the ButterKnife debouncing base before doClick runs.
 */
class ProtocolClickListener extends DebouncingOnClickListener {
    final InvestBuyActivity$$ViewBinder binder;
    final InvestBuyActivity activity;

    ProtocolClickListener(InvestBuyActivity$$ViewBinder binder, InvestBuyActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.protocolAction();
    }
}
