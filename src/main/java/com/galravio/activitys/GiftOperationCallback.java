/*
 * Handles a gift operation reply for GiftActivity. Success zeroes qualifiedAmount, stops the
 * coupon refresh, reloads assets via SessionManager, reloads the coupons from scratch and rechecks
 * rewards. Any result then shows a message dialog, while a transport failure shows a fixed failure
 * text.
 */
package com.galravio.activitys;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.galravio.app.SessionManager;
import com.galravio.http.HttpCallback;

class GiftOperationCallback implements HttpCallback {
    final GiftActivity activity;

    GiftOperationCallback(GiftActivity activity) {this.activity = activity;}

    @Override
    public void onSuccess(JsonObject result, boolean success) {
        activity.hideProgress();
        if (success) {
            activity.qualifiedAmount = 0f;
            activity.couponAdapter.stopRefresh();
            SessionManager.loadAssets(activity.getApplicationContext());
            activity.loadCoupons(true);
            activity.checkRewards();
        }
        JsonElement message = result.get("message");
        String showMessage;
        // When the reply has no message key, a fixed success or failure text is chosen from the
        // success flag.
        if (message == null) {
            showMessage = success ? "操作成功" : "操作失败";
        } else {
            showMessage = message.getAsString();
        }
        activity.showMessageOk(showMessage);
    }

    @Override
    public void onFailure(@android.support.annotation.Nullable Exception ex, String message) {
        activity.hideProgress();
        activity.showMessageOk("提取失败");
    }
}
