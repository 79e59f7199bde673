/*
 * Receives the home fragment's newbee data request and switches its progress, loading and failed
 * views. The progress view is hidden on every outcome. A successful reply hides the loading view
 * and, when it has a model, caches that model in SessionManager under INVEST_NEWBEE_TAG before
 * showing it. A false success flag or a failure shows the failed view.
 */
package com.galravio.fragments;

import android.view.View;

import com.google.gson.JsonObject;
import com.galravio.app.AppConstants;
import com.galravio.app.SessionManager;
import com.galravio.http.HttpCallback;

class HomeDataCallback implements HttpCallback {
    final HomeFragment fragment;

    HomeDataCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onSuccess(JsonObject result, boolean success) {
        this.fragment.progressView.setVisibility(View.GONE);
        if (success) {
            this.fragment.loadingView.setVisibility(View.GONE);
            // A successful reply without a model hides the loading view but shows and caches
            // nothing.
            if (result.has("model")) {
                JsonObject data = result.get("model").getAsJsonObject();
                // The model is cached before showNewbee runs, so the stored copy matches what is
                // shown.
                SessionManager.putJson(AppConstants.INVEST_NEWBEE_TAG, data);
                this.fragment.showNewbee(data);
                return;
            }
            return;
        }
        // Here the reply arrived but was flagged as unsuccessful; the loading view is left as it
        // was.
        this.fragment.failedView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(@android.support.annotation.Nullable Exception ex, String errorMessage) {
        this.fragment.failedView.setVisibility(View.VISIBLE);
        this.fragment.progressView.setVisibility(View.GONE);
    }
}
