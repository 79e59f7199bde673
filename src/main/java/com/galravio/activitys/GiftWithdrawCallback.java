/*
 * Handles a reward withdrawal reply for GiftActivity. Success resets qualifiedAmount and refreshes
 * assets, coupons and rewards without a message. A refusal shows the server text, or a default
 * text, either as a confirm dialog or as a plain notice.
 */
package com.galravio.activitys;

import com.google.gson.JsonObject;
import com.galravio.app.SessionManager;
import com.galravio.http.HttpCallback;

//提取奖励回调
class GiftWithdrawCallback implements HttpCallback {
    final GiftActivity activity;

    GiftWithdrawCallback(GiftActivity activity) {this.activity = activity;}

    @Override
    public void onSuccess(JsonObject result, boolean success) {
        activity.hideProgress();
        if (success) {
            activity.qualifiedAmount = 0f;
            activity.couponAdapter.stopRefresh();
            SessionManager.loadAssets(activity.getApplicationContext());
            activity.loadCoupons(true);
            activity.checkRewards();
        } else {
            String message = result.has("message") ? result.get("message").getAsString() : "提取失败";
            // A refusal whose text contains the phrase about the most that can be withdrawn this
            // time opens the confirm dialog instead of a plain notice.
            if (message.indexOf("本次最多提取") > -1) {
                activity.showConfirmDialog(message);
            } else {
                activity.showMessageOk(message);
            }
        }
    }

    @Override
    public void onFailure(@android.support.annotation.Nullable Exception ex, String message) {
        activity.hideProgress();
        activity.showMessageOk("提取失败");
    }
}
