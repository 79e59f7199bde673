/*
 * Relays each checked-state change of a CompoundButton on PasswordResetActivity to showPwdAction,
 * passing isChecked unchanged so the activity decides how the password field is shown.
 */
package com.galravio.activitys;

import android.widget.CompoundButton;

class PasswordResetShowPwdListener implements CompoundButton.OnCheckedChangeListener {
    final PasswordResetActivity$$ViewBinder binder;
    final PasswordResetActivity activity;

    PasswordResetShowPwdListener(PasswordResetActivity$$ViewBinder binder, PasswordResetActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        activity.showPwdAction(isChecked);
    }
}
