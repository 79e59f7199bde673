/*
 * Loads the promotion summary for PromoteActivity. A solved reply's "model" is parsed by Gson into
 * a PromoteObject, stored in activity.promote and shown through showAmounts. The progress
 * indicator is hidden on every outcome.
 */
package com.galravio.activitys;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.galravio.http.HttpCallback;
import com.galravio.models.PromoteObject;

class PromoteInfoCallback implements HttpCallback {
    final PromoteActivity activity;

    PromoteInfoCallback(PromoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JsonObject result, boolean solved) {
        if (solved) {
            JsonElement model = result.get("model");
            // activity.promote is written only on a solved reply; unsolved replies and failures
            // leave its previous value in place.
            activity.promote = new Gson().fromJson(model, PromoteObject.class);
            activity.showAmounts();
        }
        activity.hideProgress();
    }

    @Override
    public void onFailure(@Nullable Exception e, String message) {
        activity.hideProgress();
    }
}
