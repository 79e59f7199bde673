/*
 * Handles the commission lookup reply for PromoteActivity. A solved reply's "model" object is
 * parsed into a CommissionObject and passed to showCommission. An unsolved reply or a failure only
 * hides the progress indicator.
 */
package com.galravio.activitys;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.galravio.http.HttpCallback;
import com.galravio.models.CommissionObject;

class PromoteCommissionCallback implements HttpCallback {
    final PromoteActivity activity;

    PromoteCommissionCallback(PromoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JsonObject result, boolean solved) {
        // hideProgress is called here only on the unsolved and failure paths, not after
        // showCommission.
        if (solved) {
            JsonElement model = result.get("model");
            // Gson parses the "model" object into the CommissionObject passed to showCommission.
            CommissionObject commissionObject = new Gson().fromJson(model, CommissionObject.class);
            activity.showCommission(commissionObject);
        } else {
            activity.hideProgress();
        }
    }

    @Override
    public void onFailure(@Nullable Exception e, String message) {
        activity.hideProgress();
    }
}
