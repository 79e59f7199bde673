/*
 * Handles the reply that gates registration on RegistActivity. Progress is hidden first. Success
 * locks the phone field and enables the register button. An unsolved reply or a failure resets the
 * send-code button and shows a message.
 */
package com.galravio.activitys;

import android.support.annotation.Nullable;

import com.google.gson.JsonObject;
import com.galravio.http.HttpCallback;

class RegistCallback implements HttpCallback {
    final RegistActivity activity;

    RegistCallback(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JsonObject result, boolean solved) {
        activity.hideProgress();
        // setEnabled(!solved): a solved reply locks the phone number, and an unsolved one unlocks
        // it for correction.
        activity.mPhoneEditText.setEnabled(!solved);

        String message = result.has("message") ? result.get("message").getAsString() : null;
        if (solved) {
            activity.mRegistButton.setEnabled(true);
        } else {
            // On an unsolved reply the send-code button is reset and registration stays disabled
            // until a later solved reply.
            activity.resetSendCodeButton();
            activity.mRegistButton.setEnabled(false);
            activity.showMessageOk(message);
        }
    }

    @Override
    public void onFailure(@Nullable Exception e, String message) {
        activity.hideProgress();

        activity.resetSendCodeButton();

        activity.showMessageOk(message);
    }
}
