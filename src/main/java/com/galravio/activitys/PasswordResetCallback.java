/*
 * Handles the reply to a password change on PasswordResetActivity. Progress is hidden first. A
 * solved reply ends the session through SessionManager.logout and then opens the success dialog,
 * and an unsolved reply shows the server's message.
 */
package com.galravio.activitys;

import android.support.annotation.Nullable;

import com.google.gson.JsonObject;
import com.galravio.app.SessionManager;
import com.galravio.http.HttpCallback;

class PasswordResetCallback implements HttpCallback {
    final PasswordResetActivity activity;

    PasswordResetCallback(PasswordResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JsonObject result, boolean solved) {
        activity.hideProgress();
        String message = result.has("message") ? result.get("message").getAsString() : null;
        if (solved) {
            SessionManager.logout();
            activity.showSuccessDialog();
        } else {
            // Only null is checked here, so an empty message string still opens an empty dialog,
            // unlike the forgot-password callbacks that use TextUtils.isEmpty.
            if (message != null) activity.showMessageOk(message);
        }
    }

    @Override
    public void onFailure(@Nullable Exception e, String message) {
        activity.hideProgress();

        // Failures show the message passed in by the HTTP layer.
        activity.showMessageOk(message);
    }
}
