/*
 * Handles the login reply: on success the model.user object goes to SessionManager.saveLogin along
 * with the mobile, password and tab given at construction, and a StatusMessage with the server's
 * message follows.
 */
package com.galravio.app;

import android.support.annotation.Nullable;

import com.google.gson.JsonObject;
import com.galravio.event.StatusMessage;
import com.galravio.http.HttpCallback;

import de.greenrobot.event.EventBus;

final class LoginCallback implements HttpCallback {

	final String mobile;
	final String password;
	final int tab;

	LoginCallback(String mobile, String password, int tab) {
		this.mobile = mobile;
		this.password = password;
		this.tab = tab;

	}

	@Override
	public void onSuccess(JsonObject res, boolean success) {
		try {
            if (success && res.has("model")) {
                JsonObject json = res.get("model").getAsJsonObject().get("user").getAsJsonObject();
                SessionManager.saveLogin(json, mobile, password, tab);
			}
			// This is posted even when success is false. A missing message or user field throws,
			// and so does a non-object model, and any of these becomes a generic failure status.
			EventBus.getDefault().post(new StatusMessage(success, res.get("message").getAsString()));
		} catch (Exception e) {
			EventBus.getDefault().post(new StatusMessage(false, "数据出错!"));
		}
	}

	@Override
	public void onFailure(@Nullable Exception e, String message) {
		EventBus.getDefault().post(new StatusMessage(false, message));
	}
}
