package com.galravio.http;

import android.support.annotation.y;

import com.google.gson.JsonObject;

public interface HttpCallback {

	void onSuccess(JsonObject result, boolean success);

	void onFailure(@y Exception e, String msg);
}
