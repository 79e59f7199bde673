package com.galravio.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountSuccessInvestListener extends DebouncingOnClickListener {
  final AccountSuccessActivity$$ViewBinder binder;
  final AccountSuccessActivity activity;

  AccountSuccessInvestListener(AccountSuccessActivity$$ViewBinder accountSuccessActivity$$ViewBinder, AccountSuccessActivity accountSuccessActivity) {
    this.binder = accountSuccessActivity$$ViewBinder;
    this.activity = accountSuccessActivity;
  }

  @Override
  public void doClick(View view) {
    this.activity.investAction();
  }
}
