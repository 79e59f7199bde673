package com.galravio.activitys;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hands each touch event to inputShortMsgVerifyCode on PasswordForgetActivity and returns its
 * result. That method therefore decides whether the event is consumed.
 */
class PasswordCodeTouchListener implements View.OnTouchListener {
    final PasswordForgetActivity$$ViewBinder binder;
    final PasswordForgetActivity activity;

    PasswordCodeTouchListener(PasswordForgetActivity$$ViewBinder binder, PasswordForgetActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return this.activity.inputShortMsgVerifyCode(view, event);
    }
}
