/*
 * Fills GiftActivity's coupon list from a paged reply. On success it clears the adapter if this is
 * a refresh, then parses model.data into CouponObjects when model.recordsTotal is above zero.
 * Whatever the outcome, a returned result hides the coupon header view, lets the activity update
 * its header and stops the refresh. A transport failure only hides progress and stops the refresh.
 */
package com.galravio.activitys;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galravio.http.HttpCallback;
import com.galravio.models.CouponObject;

import java.lang.reflect.Type;
import java.util.List;

class GiftRecordCallback implements HttpCallback {
    final GiftActivity activity;
    final boolean refresh;

    GiftRecordCallback(GiftActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(JsonObject result, boolean success) {
        //解析结果
        activity.hideProgress();
        if (success) {
            try {
                // The clear happens before parsing, so a refresh whose reply then fails to parse
                // leaves the list empty and shows the data-error message.
                if (refresh) activity.couponAdapter.clearAll();
                JsonObject json = result.get("model").getAsJsonObject();
                //加载列表
                if (json.get("recordsTotal").getAsInt() > 0) {
                    Type type = new CouponListType().getType();
                    Gson gson = new Gson();
                    List<CouponObject> list = gson.fromJson(json.get("data").getAsJsonArray(), type);
                    activity.couponAdapter.addAll(list);
                }
            } catch (Exception e) {
                activity.showMessageOk("数据错误!");
            }
        }
        // The header is hidden first and updateHeader runs after it, so the activity decides the
        // header's final state once the list is filled.
        activity.couponHeaderView.setVisibility(View.GONE);
        activity.updateHeader();
        activity.couponAdapter.stopRefresh();
    }

    @Override
    public void onFailure(@android.support.annotation.Nullable Exception ex, String message) {
        activity.hideProgress();
        activity.couponAdapter.stopRefresh();
    }
}
