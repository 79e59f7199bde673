/*
 * Debounced click listener that forwards a tap to the activity's investAction. The binder
 * reference is stored but never read in this class.
 */
package com.galravio.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountSuccessInvestListener extends DebouncingOnClickListener {
  final AccountSuccessActivity$$ViewBinder binder;
  final AccountSuccessActivity activity;

  AccountSuccessInvestListener(AccountSuccessActivity$$ViewBinder binder, AccountSuccessActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.investAction();
  }
}
