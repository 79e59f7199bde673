/*
 * Handles the reply to the SMS-code check on PasswordForgetActivity. Progress is hidden first. A
 * solved reply swaps the code panel (smsView) for the new-password panel (pwdView), and an
 * unsolved reply shows a non-empty server message.
 */
package com.galravio.activitys;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonObject;
import com.galravio.http.HttpCallback;

class PasswordForgetVerifyCallback implements HttpCallback {
    final PasswordForgetActivity activity;

    PasswordForgetVerifyCallback(PasswordForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JsonObject result, boolean solved) {
        activity.hideProgress();
        String message = result.has("message") ? result.get("message").getAsString() : null;
        if (solved) {
            // Both visibility changes are made together so only one of the two panels is on screen
            // at a time.
            activity.smsView.setVisibility(View.GONE);
            activity.pwdView.setVisibility(View.VISIBLE);
        } else {
            // A null or empty message leaves the user on the code panel with no dialog.
            if (!TextUtils.isEmpty(message)) activity.showMessageOk(message);
        }
    }

    @Override
    public void onFailure(@Nullable Exception e, String message) {
        activity.hideProgress();

        activity.showMessageOk(message);
    }
}
