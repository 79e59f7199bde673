/*
 * Loads a loan's repayment schedule into RepaysActivity. A successful reply sets the title from
 * model.loanTitle and adds the parsed model.data rows, clearing the adapter first on refresh. This
 * callback calls stopRefresh only when nothing was loaded or the request failed.
 */
package com.galravio.activitys;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galravio.http.HttpCallback;
import com.galravio.models.RepayObject;

import java.lang.reflect.Type;
import java.util.List;

//加载列表回调
class RepaysCallback implements HttpCallback {
    final RepaysActivity activity;
    final boolean refresh;

    RepaysCallback(RepaysActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(JsonObject result, boolean success) {
        //解析结果
        boolean loaded = false;
        if (success) {
            try {
                JsonObject json = result.get("model").getAsJsonObject();
                // The clear comes after model is read, so a reply without model keeps the old
                // rows, while a failure in the later steps can leave the list cleared.
                if (refresh) activity.repayAdapter.clearAll();
                activity.loanTitleTextView.setText(json.get("loanTitle").getAsString());
                //解析列表
                Type type = new RepaysListType().getType();
                Gson gson = new Gson();
                List<RepayObject> list = gson.fromJson(json.get("data").getAsJsonArray(), type);
                activity.repayAdapter.addAll(list);
                loaded = true;
            } catch (Exception e) {
            }
        }
        // loaded stays false on a non-success result or any parse exception, and only then is the
        // refresh stopped here.
        if (!loaded) {
            activity.repayAdapter.stopRefresh();
        }
    }

    @Override
    public void onFailure(@android.support.annotation.Nullable Exception ex, String message) {
        activity.repayAdapter.stopRefresh();
    }
}
