/*
 * Handles an HTTP response on PasswordForgetActivity. Progress is hidden on both paths. Success
 * enables the next button; any failure resets the send-code button. A message is shown when one is
 * available.
 */
package com.galravio.activitys;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.galravio.http.HttpCallback;

class PasswordRequestCallback implements HttpCallback {
    final PasswordForgetActivity activity;

    PasswordRequestCallback(PasswordForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JsonObject response, boolean success) {
        this.activity.hideProgress();
        // The phone field is disabled after success and re-enabled after a server-reported
        // failure.
        this.activity.mPhoneEditText.setEnabled(!success);
        String msg = null;
        // message is optional. When it is absent or empty no dialog appears, so a success without
        // a message only updates the controls.
        if (response.has("message")) {
            msg = response.get("message").getAsString();
        }
        if (success) {
            this.activity.mNextButton.setEnabled(true);
        } else {
            this.activity.resetSendCodeButton();
        }
        if (!TextUtils.isEmpty(msg)) {
            this.activity.showMessageOk(msg);
        }
    }

    @Override
    public void onFailure(@android.support.annotation.Nullable Exception error, String msg) {
        this.activity.hideProgress();
        this.activity.resetSendCodeButton();
        this.activity.showMessageOk(msg);
    }
}
