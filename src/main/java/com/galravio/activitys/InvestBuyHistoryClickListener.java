package com.galravio.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InvestBuyHistoryClickListener extends DebouncingOnClickListener {
  final InvestBuyActivity$$ViewBinder binder;
  final InvestBuyActivity activity;

  InvestBuyHistoryClickListener(InvestBuyActivity$$ViewBinder investBuyActivity$$ViewBinder, InvestBuyActivity investBuyActivity) {
    this.binder = investBuyActivity$$ViewBinder;
    this.activity = investBuyActivity;
  }

  @Override
  public void doClick(View view) {
    this.activity.historyAction();
  }
}
