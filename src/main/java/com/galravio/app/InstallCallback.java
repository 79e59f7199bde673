/*
 * Saves the install marker on any reply, which stops reportInstall from sending again; a failure
 * leaves it unset.
 */
package com.galravio.app;

import android.support.annotation.Nullable;

import com.google.gson.JsonObject;
import com.galravio.http.HttpCallback;

final class InstallCallback implements HttpCallback {
	@Override
	public void onSuccess(JsonObject data, boolean success) {
		SessionManager.putPref(AppConstants.KEY_INSTALL, "HAS_INSTALL");
	}

	@Override
	public void onFailure(@Nullable Exception e, String message) {
	}
}
