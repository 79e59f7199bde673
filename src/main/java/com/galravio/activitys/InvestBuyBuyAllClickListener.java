package com.galravio.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InvestBuyBuyAllClickListener extends DebouncingOnClickListener {
  final InvestBuyActivity$$ViewBinder binder;
  final InvestBuyActivity activity;

  InvestBuyBuyAllClickListener(InvestBuyActivity$$ViewBinder investBuyActivity$$ViewBinder, InvestBuyActivity investBuyActivity) {
    this.binder = investBuyActivity$$ViewBinder;
    this.activity = investBuyActivity;
  }

  @Override
  public void doClick(View view) {
    this.activity.buyAllAction();
  }
}
