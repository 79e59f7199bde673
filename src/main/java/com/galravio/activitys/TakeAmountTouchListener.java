/*
 * Passes touch events to TakeCashActivity.touchTakeAmountEditText and returns its boolean, which
 * tells Android whether the event was consumed.
 */
package com.galravio.activitys;

import android.view.MotionEvent;
import android.view.View;

class TakeAmountTouchListener implements View.OnTouchListener {
  final TakeCashActivity$$ViewBinder binder;

  final TakeCashActivity activity;

  TakeAmountTouchListener(TakeCashActivity$$ViewBinder binder,
      TakeCashActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public boolean onTouch(View view, MotionEvent event) {
    return activity.touchTakeAmountEditText(view, event);
  }
}
