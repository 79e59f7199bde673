/*
 * Handles the account-creation reply on RegistActivity. Progress is hidden first. A solved reply
 * calls finishDelayed and opens RegistSuccessActivity with the new user's id and the phone and
 * password captured when the callback was built. An unsolved reply shows a non-empty server
 * message, and a failure shows the message passed in.
 */
package com.galravio.activitys;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.galravio.http.HttpCallback;

class RegistUserCallback implements HttpCallback {
    /**
     * phone and pwd are fixed at construction and used only as extras for RegistSuccessActivity.
     */
    final String phone;
    final String pwd;
    final RegistActivity activity;

    RegistUserCallback(RegistActivity activity, String phone, String pwd) {
        this.activity = activity;
        this.phone = phone;
        this.pwd = pwd;
    }

    @Override
    public void onSuccess(JsonObject result, boolean solved) {
        activity.hideProgress();

        String message = result.has("message") ? result.get("message").getAsString() : null;
        if (solved) {
            activity.finishDelayed();
            // The solved path reads model.user.id from the reply with no presence checks, so the
            // reply must contain all three.
            JsonObject model = result.get("model").getAsJsonObject();
            JsonObject user = model.get("user").getAsJsonObject();
            String id = user.get("id").getAsString();
            Intent intent = new Intent(activity, RegistSuccessActivity.class);
            // The user id travels under the "imei" key, the phone number under "user" and the
            // password under "pwd".
            intent.putExtra("imei", id);
            intent.putExtra("user", phone);
            intent.putExtra("pwd", pwd);
            activity.startActivity(intent);
        } else {
            // A null or empty message on an unsolved reply shows no dialog.
            if (!TextUtils.isEmpty(message)) activity.showMessageOk(message);
        }
    }

    @Override
    public void onFailure(@Nullable Exception e, String message) {
        activity.hideProgress();

        activity.showMessageOk(message);
    }
}
