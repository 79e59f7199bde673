/*
 * Sends a click on the account-success screen to AccountSuccessActivity.rechargeAction. The
 * ButterKnife debouncing base filters out rapid repeat clicks, so a quick double tap reaches
 * rechargeAction only once.
 */
package com.galravio.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountSuccessRechargeClickListener extends DebouncingOnClickListener {
    final AccountSuccessActivity$$ViewBinder binder;
    final AccountSuccessActivity activity;

    AccountSuccessRechargeClickListener(AccountSuccessActivity$$ViewBinder binder, AccountSuccessActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.rechargeAction();
    }
}
