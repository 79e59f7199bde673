/*
 * Passes each change of a CompoundButton's checked state to LoginActivity.showPwdAction. It sends
 * true when the button becomes checked and false when it becomes unchecked.
 */
package com.galravio.activitys;

import android.widget.CompoundButton;

class LoginShowPwdListener implements CompoundButton.OnCheckedChangeListener {
    final LoginActivity$$ViewBinder binder;
    final LoginActivity activity;

    LoginShowPwdListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        this.activity.showPwdAction(isChecked);
    }
}
