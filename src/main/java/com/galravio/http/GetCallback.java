/*
 * Adapts an Ion JSON completion to HttpClient.handleResponse, carrying the url, request body and
 * caller callback from the request so that failure and success are handled, logged and reported in
 * one place.
 */
package com.galravio.http;

import com.koushikdutta.async.future.FutureCallback;
import com.google.gson.JsonObject;

class GetCallback implements FutureCallback<JsonObject> {
	final HttpClient client;
	final String url;
	final JsonObject reqBody;
	final HttpCallback callback;

	GetCallback(HttpClient client, String url, JsonObject reqBody,
			HttpCallback callback) {
		this.client = client;
		this.url = url;
		this.reqBody = reqBody;
		this.callback = callback;
	}

	@Override
	public void onCompleted(Exception e, JsonObject result) {
		client.handleResponse(url, reqBody, e, result, callback);
	}
}
