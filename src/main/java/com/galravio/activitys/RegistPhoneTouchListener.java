/*
 * Passes every touch on the bound view to RegistActivity.inputPhoneNumber and returns its result,
 * which tells Android whether the view's own touch handling is skipped.
 */
package com.galravio.activitys;

import android.view.MotionEvent;
import android.view.View;

class RegistPhoneTouchListener implements View.OnTouchListener {
    final RegistActivity$$ViewBinder binder;
    final RegistActivity activity;

    RegistPhoneTouchListener(RegistActivity$$ViewBinder binder, RegistActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return activity.inputPhoneNumber(view, event);
    }
}
