/*
 * Handles the coupon-list HTTP response for NewbeeCouponActivity. Progress is hidden on both
 * outcomes. On success the adapter may be cleared, model.result is parsed with Gson into
 * CouponObjects and appended, and then loadComplete is signalled.
 */
package com.galravio.activitys;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galravio.http.HttpCallback;

import java.lang.reflect.Type;
import java.util.List;

class CouponListCallback implements HttpCallback {
    final NewbeeCouponActivity activity;
    final boolean isRefresh;

    CouponListCallback(NewbeeCouponActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSuccess(JsonObject response, boolean success) {
        this.activity.hideProgress();
        if (success) {
            // When isRefresh is false nothing is cleared, so the parsed coupons are added after
            // the rows already shown.
            if (this.isRefresh) {
                this.activity.couponAdapter.clear();
            }
            JsonObject model = response.get("model").getAsJsonObject();
            // With a totalSize of 0 the result array is never read, but loadComplete still runs.
            if (model.get("totalSize").getAsInt() > 0) {
                // The TypeToken subclass keeps ArrayList<CouponObject> as the target type, so Gson
                // builds CouponObject elements instead of generic maps.
                Type type = new CouponTypeToken(this).getType();
                this.activity.couponAdapter.addAll((List) new Gson().fromJson(model.get("result").getAsJsonArray(), type));
            }
            this.activity.couponAdapter.loadComplete();
        }
    }

    @Override
    public void onFailure(@android.support.annotation.Nullable Exception error, String msg) {
        this.activity.hideProgress();
    }
}
