/*
 * Handles the withdrawal reply on PromoteActivity. Progress is hidden first. A solved reply
 * refreshes assets through SessionManager, shows the server text or a default success text, and
 * reloads page data. An unsolved reply shows the server text or a default failure text, sending it
 * to showConfirmDialog when it contains the per-withdrawal maximum phrase. Failures always show
 * the fixed failure text.
 */
package com.galravio.activitys;

import android.support.annotation.Nullable;

import com.google.gson.JsonObject;
import com.galravio.app.SessionManager;
import com.galravio.http.HttpCallback;

class PromoteWithdrawCallback implements HttpCallback {
    final PromoteActivity activity;

    PromoteWithdrawCallback(PromoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JsonObject result, boolean solved) {
        activity.hideProgress();
        if (solved) {
            String message = result.has("message") ? result.get("message").getAsString() : "提取成功";
            // Assets are refreshed before the dialog is shown, and loadData runs after it.
            SessionManager.loadAssets(activity.getApplicationContext());
            activity.showMessageOk(message);
            activity.loadData();
        } else {
            // The default keeps message non-null when the key is absent, so indexOf below always
            // has a string to search.
            String message = result.has("message") ? result.get("message").getAsString() : "提取失败";
            // A reply containing the per-withdrawal maximum text goes to showConfirmDialog instead of
            // the plain message dialog.
            if (message.indexOf("本次最多提取") > -1) {
                activity.showConfirmDialog(message);
            } else {
                activity.showMessageOk(message);
            }
        }
    }

    @Override
    public void onFailure(@Nullable Exception e, String message) {
        activity.hideProgress();

        activity.showMessageOk("提取失败");
    }
}
