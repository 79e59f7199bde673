/*
 * Handles the reply to a bank-card list request for BankActivity. On success it parses the model
 * array into BankObjects and adds them to the activity's adapter, clearing the adapter first when
 * the request was a refresh. On a failed result or a transport failure it shows the server or
 * callback message. Both paths hide the progress indicator and stop the adapter's refresh state.
 */
package com.galravio.activitys;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galravio.http.HttpCallback;
import com.galravio.models.BankObject;

import java.lang.reflect.Type;
import java.util.List;

class BankCallback implements HttpCallback {
    final BankActivity activity;
    final boolean refresh;

    BankCallback(BankActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(JsonObject result, boolean success) {
        activity.hideProgress();
        String message = null;
        if (result.has("message")) {//系统提示信息
            message = result.get("message").getAsString();
        }
        if (success) {//成功
            // Without refresh, the new cards are appended to the current rows instead of
            // replacing them.
            if (refresh) activity.bankAdapter.clearAll();
            //解析列表
            Type type = new BankListType().getType();
            Gson gson = new Gson();
            List<BankObject> list = gson.fromJson(result.get("model").getAsJsonArray(), type);
            BankObject[] itemObjects = list.toArray(new BankObject[list.size()]);
            activity.bankAdapter.addAll(itemObjects);
        } else {
            // A failed result whose message is missing or empty ends silently, apart from hiding
            // progress and stopping the refresh.
            if (!TextUtils.isEmpty(message)) {
                activity.showMessageOk(message);
            }
        }
        activity.bankAdapter.stopRefresh();
    }

    @Override
    public void onFailure(@android.support.annotation.Nullable Exception e, String message) {
        activity.hideProgress();
        activity.bankAdapter.stopRefresh();
        activity.showMessageOk(message);
    }
}
