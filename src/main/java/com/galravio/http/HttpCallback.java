/*
 * Receives outcomes from HttpClient: onSuccess gets the parsed body and its "success" flag,
 * onFailure an optional exception and a message.
 */
package com.galravio.http;

import android.support.annotation.Nullable;

import com.google.gson.JsonObject;

public interface HttpCallback {

	void onSuccess(JsonObject result, boolean success);

	void onFailure(@Nullable Exception e, String msg);
}
