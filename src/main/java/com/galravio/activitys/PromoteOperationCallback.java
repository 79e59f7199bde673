/*
 * Handles the reply to an operation started from PromoteActivity. A solved reply reloads assets
 * through SessionManager and then the page data. Every reply ends with a message dialog.
 */
package com.galravio.activitys;

import android.support.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.galravio.app.SessionManager;
import com.galravio.http.HttpCallback;

class PromoteOperationCallback implements HttpCallback {
    final PromoteActivity activity;

    PromoteOperationCallback(PromoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JsonObject result, boolean solved) {
        activity.hideProgress();
        if (solved) {
            SessionManager.loadAssets(activity.getApplicationContext());
            activity.loadData();
        }
        JsonElement message = result.get("message");
        // With no "message" key, solved picks a fixed text; e.g. solved=true and no message shows
        // "操作成功", solved=false shows "操作失败".
        String text = message == null ? (solved ? "操作成功" : "操作失败") : message.getAsString();
        activity.showMessageOk(text);
    }

    @Override
    public void onFailure(@Nullable Exception e, String message) {
        activity.hideProgress();

        // Transport failures ignore the passed message and always show the fixed "提取失败" text.
        activity.showMessageOk("提取失败");
    }
}
