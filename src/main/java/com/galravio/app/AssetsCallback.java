/*
 * Handles the reply to the assets request. On success the model is parsed, cached and its name
 * saved as the user preference. Listeners get an AssetsWrapper event, and when the request fails
 * or success is false it carries the last cached object, which may be null.
 */
package com.galravio.app;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galravio.event.AssetsWrapper;
import com.galravio.http.HttpCallback;
import com.galravio.models.AssetsObject;

import de.greenrobot.event.EventBus;

final class AssetsCallback implements HttpCallback {

	@Override
	public void onSuccess(JsonObject data, boolean success) {
        if (success) {
            // If success is true but the reply has no model key, no event is posted at all.
            if (data.has("model")) {
                AssetsObject ao = new Gson().fromJson(data.get("model"), AssetsObject.class);
                SessionManager.putCache(AppConstants.KEY_ASSETS, ao);
                SessionManager.putPref(AppConstants.KEY_USER, ao.getName());
                EventBus.getDefault().post(new AssetsWrapper(ao));
            }
        } else {
             AssetsObject ao = SessionManager.get(AppConstants.KEY_ASSETS);
            EventBus.getDefault().post(new AssetsWrapper(ao));
        }
	}

	@Override
	public void onFailure(@Nullable Exception e, String message) {
        AssetsObject ao = SessionManager.get(AppConstants.KEY_ASSETS);
		EventBus.getDefault().post(new AssetsWrapper(ao));
	}
}
