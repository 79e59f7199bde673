package com.galravio.app;

import android.support.annotation.y;

import com.google.gson.JsonObject;
import com.galravio.http.HttpCallback;

final class InstallCallback implements HttpCallback {
	@Override
	public void onSuccess(JsonObject data, boolean success) {
		SessionManager.putPref(AppConstants.KEY_INSTALL, "HAS_INSTALL");
	}

	@Override
	public void onFailure(@y Exception e, String message) {
	}
}
