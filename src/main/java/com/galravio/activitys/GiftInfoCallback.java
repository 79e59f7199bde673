/*
 * Stores the reward amounts from a successful reply into GiftActivity's qualifiedAmount and
 * reviewingAmount fields, reading them from model.qualified and model.invoked.
 */
package com.galravio.activitys;

import com.google.gson.JsonObject;
import com.galravio.http.HttpCallback;

//获取奖励回调
class GiftInfoCallback implements HttpCallback {
    final GiftActivity activity;

    GiftInfoCallback(GiftActivity activity) {this.activity = activity;}

    @Override
    public void onSuccess(JsonObject result, boolean success) {
        if (success) {
            // A missing or malformed field stops the reads without any message; if qualified
            // parses but invoked fails, only qualifiedAmount changes.
            try {
                JsonObject json = result.get("model").getAsJsonObject();
                activity.qualifiedAmount = json.get("qualified").getAsFloat();
                activity.reviewingAmount = json.get("invoked").getAsFloat();
            } catch (Exception e) {
            }
            activity.couponAdapter.stopRefresh();
        }
    }

    @Override
    public void onFailure(@android.support.annotation.Nullable Exception ex, String message) {

    }
}
