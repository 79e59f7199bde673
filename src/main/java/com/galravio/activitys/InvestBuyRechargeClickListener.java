/*
 * Debounced click listener that forwards a tap to the invest-buy activity's rechageAction. Its
 * binder field is never read here.
 */
package com.galravio.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InvestBuyRechargeClickListener extends DebouncingOnClickListener {
  final InvestBuyActivity$$ViewBinder binder;
  final InvestBuyActivity activity;

  InvestBuyRechargeClickListener(InvestBuyActivity$$ViewBinder binder, InvestBuyActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.rechageAction();
  }
}
