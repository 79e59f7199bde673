/*
 * Handles a MainActivity HTTP response. Progress is hidden on every outcome. On success the model
 * object goes to showUpdateDialog; on failure the message is shown in an OK dialog.
 */
package com.galravio.activitys;

import com.google.gson.JsonObject;
import com.galravio.http.HttpCallback;

class MainDataCallback implements HttpCallback {
    final MainActivity activity;
    final boolean showError;

    MainDataCallback(MainActivity activity, boolean showError) {
        this.activity = activity;
        this.showError = showError;
    }

    @Override
    public void onSuccess(JsonObject response, boolean success) {
        this.activity.hideProgress();
        if (success) {
            this.activity.showUpdateDialog(response.get("model").getAsJsonObject());
        } else if (this.showError) {
            this.activity.showMessageOk(response.get("message").getAsString());
        }
    }

    @Override
    public void onFailure(@android.support.annotation.Nullable Exception error, String msg) {
        this.activity.hideProgress();
        this.activity.showMessageOk(msg);
    }
}
