/*
 * Checks a server status response for MainActivity. When status is "offline", it shows the
 * serverMaintainTip view and wires that view's bt_know button to hide it again.
 */
package com.galravio.activitys;

import android.view.View;

import com.google.gson.JsonObject;
import com.galravio.app.R;
import com.galravio.http.HttpCallback;

class MainOfflineCallback implements HttpCallback {
    final MainActivity activity;

    MainOfflineCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JsonObject response, boolean success) {
        // The check reads the top-level status field whatever the success flag is. The comparison
        // ignores case, so "OFFLINE" also matches.
        if ("offline".equalsIgnoreCase(response.get("status").getAsString())) {
            this.activity.serverMaintainTip.setVisibility(View.VISIBLE);
            this.activity.serverMaintainTip.findViewById(R.id.bt_know).setOnClickListener(new OfflineDismissClickListener(this));
        }
    }

    @Override
    public void onFailure(@android.support.annotation.Nullable Exception error, String msg) {
    }
}
