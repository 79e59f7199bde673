/*
 * Passes every touch on the bound view to RegistActivity.inputShortMsgVerifyVode and returns its
 * result, which tells Android whether the event was consumed.
 */
package com.galravio.activitys;

import android.view.MotionEvent;
import android.view.View;

class RegistVerifyTouchListener implements View.OnTouchListener {
    final RegistActivity$$ViewBinder binder;
    final RegistActivity activity;

    RegistVerifyTouchListener(RegistActivity$$ViewBinder binder, RegistActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return activity.inputShortMsgVerifyVode(view, event);
    }
}
