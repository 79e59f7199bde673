/*
 * Handles the reply to the new-password step of the forgot-password screen. Progress is hidden in
 * every case; a solved reply opens the reset-success dialog, and an unsolved reply shows the
 * server's message.
 */
package com.galravio.activitys;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.galravio.http.HttpCallback;

class PasswordForgetResetCallback implements HttpCallback {
    final PasswordForgetActivity activity;

    PasswordForgetResetCallback(PasswordForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JsonObject result, boolean solved) {
        activity.hideProgress();
        // message is null when the reply has no "message" key.
        String message = result.has("message") ? result.get("message").getAsString() : null;
        if (solved) {
            activity.showResetSuccessDialog();
        } else {
            // A null or empty message on an unsolved reply shows no dialog at all.
            if (!TextUtils.isEmpty(message)) activity.showMessageOk(message);
        }
    }

    @Override
    public void onFailure(@Nullable Exception e, String message) {
        activity.hideProgress();

        // Transport failures show the text the HTTP layer passes in.
        activity.showMessageOk(message);
    }
}
