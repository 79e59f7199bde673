/*
 * Touch listener for the invest amount field. It hands every event to the activity and returns the
 * activity's answer, which decides whether the touch counts as consumed.
 */
package com.galravio.activitys;

import android.view.MotionEvent;
import android.view.View;

class InvestBuyTouchListener implements View.OnTouchListener {
  final InvestBuyActivity$$ViewBinder binder;
  final InvestBuyActivity activity;

  InvestBuyTouchListener(InvestBuyActivity$$ViewBinder binder, InvestBuyActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    return this.activity.touchAmountEditText(view, motionEvent);
  }
}
