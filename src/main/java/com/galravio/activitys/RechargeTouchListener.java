/*
 * Passes every touch on the bound view to RechargeActivity.touchAmountEditText and returns its
 * result, which tells Android whether the event was consumed; true stops the view's own touch
 * handling.
 */
package com.galravio.activitys;

import android.view.MotionEvent;
import android.view.View;

class RechargeTouchListener implements View.OnTouchListener{
    final RechargeActivity$$ViewBinder binder;
    final RechargeActivity activity;

    RechargeTouchListener(RechargeActivity$$ViewBinder binder, RechargeActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return activity.touchAmountEditText(view, event);
    }
}
