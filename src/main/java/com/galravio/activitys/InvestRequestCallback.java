/*
 * Handles the invest-detail HTTP response for InvestBuyActivity. Progress is hidden on both
 * outcomes. On success, model is parsed with Gson into an InvestObject so that its contract can be
 * picked up.
 */
package com.galravio.activitys;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galravio.app.R;
import com.galravio.http.HttpCallback;
import com.galravio.models.InvestObject;

class InvestRequestCallback implements HttpCallback {
    final InvestBuyActivity activity;

    InvestRequestCallback(InvestBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JsonObject response, boolean success) {
        this.activity.hideProgress();
        if (success) {
            InvestObject object = new Gson().fromJson(response.get("model"), InvestObject.class);
            // A contract is stored in contractUrl and tv_protocol is enabled only when contract is
            // non-null. Otherwise tv_protocol keeps its earlier enabled state.
            if (object.contract != null) {
                this.activity.contractUrl = object.contract;
                this.activity.findView(R.id.tv_protocol).setEnabled(true);
            }
        }
    }

    @Override
    public void onFailure(@android.support.annotation.Nullable Exception error, String msg) {
        this.activity.hideProgress();
    }
}
