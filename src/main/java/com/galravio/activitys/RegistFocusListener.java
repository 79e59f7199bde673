/*
 * On any focus change in RegistActivity, runs validateForm and then handles the error only for the
 * view equal to activity.errorField.
 */
package com.galravio.activitys;

import android.view.View;

class RegistFocusListener implements View.OnFocusChangeListener {
    final RegistActivity activity;

    RegistFocusListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        activity.validateForm();

        if (v == activity.errorField) {
            // Focus entering the error field hides the error; focus leaving it shows errorMessage,
            // if one is set.
            if (hasFocus) {
                activity.hideError();
            } else {
                if (activity.errorMessage != null) activity.showMessageOk(activity.errorMessage);
            }
        }
    }
}
