package com.galravio.activitys;

import android.view.MotionEvent;
import android.view.View;

class InvestBuyTouchListener implements View.OnTouchListener {
  final InvestBuyActivity$$ViewBinder binder;
  final InvestBuyActivity activity;

  InvestBuyTouchListener(InvestBuyActivity$$ViewBinder investBuyActivity$$ViewBinder, InvestBuyActivity investBuyActivity) {
    this.binder = investBuyActivity$$ViewBinder;
    this.activity = investBuyActivity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    return this.activity.touchAmountEditText(view, motionEvent);
  }
}
