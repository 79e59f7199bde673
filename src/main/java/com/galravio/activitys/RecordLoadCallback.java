package com.galravio.activitys;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galravio.http.HttpCallback;
import com.galravio.models.RecordObject;

import java.lang.reflect.Type;
import java.util.List;

/**
 * refresh marks a fresh load, which clears the adapter before rows are added. Otherwise new
 * rows are appended.
 */
class RecordLoadCallback implements HttpCallback {
    final RecordActivity activity;
    final boolean refresh;

    RecordLoadCallback(RecordActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(JsonObject result, boolean solved) {
        activity.hideProgress();
        // A parse error, an unsolved reply and an empty list all fall through to the empty view
        // below.
        try {
            if (solved) {
                JsonObject model = result.get("model").getAsJsonObject();
                // If refresh is set and the list is empty, the adapter is cleared and then
                // shows empty.
                if (refresh) activity.adapter.clearAll();
                int total = model.get("recordsTotal").getAsInt();

                Type type = new RecordTypeToken(this).getType();
                List<RecordObject> recordObjectList = new Gson().fromJson(model.get("data").getAsJsonArray(), type);
                if (recordObjectList.size() > 0) {
                    activity.adapter.addAll(recordObjectList);
                    activity.showLoadMore(total);
                    return;
                }
            }
        } catch (Exception e) {
        }

        activity.adapter.showEmpty();
    }

    @Override
    public void onFailure(@Nullable Exception e, String message) {
        activity.hideProgress();

        activity.adapter.showEmpty();
    }
}
