/*
 * Relays each checked-state change of a CompoundButton on RegistActivity to showPwdAction, passing
 * isChecked unchanged so the activity decides how the password is shown.
 */
package com.galravio.activitys;

import android.widget.CompoundButton;

class RegistShowPwdListener implements CompoundButton.OnCheckedChangeListener {
    final RegistActivity$$ViewBinder binder;
    final RegistActivity activity;

   RegistShowPwdListener(RegistActivity$$ViewBinder binder, RegistActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        activity.showPwdAction(isChecked);
    }
}
