/*
 * Sends a click on the account-success screen to AccountSuccessActivity.homeAction. The
 * ButterKnife DebouncingOnClickListener base drops rapid repeat clicks before doClick runs, so one
 * double tap does not fire homeAction twice.
 */
package com.galravio.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountSuccessHomeClickListener extends DebouncingOnClickListener {
    final AccountSuccessActivity$$ViewBinder binder;
    final AccountSuccessActivity activity;

    AccountSuccessHomeClickListener(AccountSuccessActivity$$ViewBinder binder, AccountSuccessActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.homeAction();
    }
}
