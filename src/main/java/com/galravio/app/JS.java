/*
 * Exposes methods that page scripts in a WebView call through JavascriptInterface; the WebView
 * runs them on a background thread, not the UI thread. share and startPage turn a request into an
 * activity launch on the held BaseActivity. syncSession returns session parameters as a query
 * string. JSON errors are logged and swallowed.
 */
package com.galravio.app;

import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.galravio.activitys.BaseActivity;
import com.galravio.activitys.LoginActivity;
import com.galravio.activitys.ShareActivity;
import com.galravio.http.HttpClient;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class JS {

	public static final String THIS_FILE = "JS";

	public static final String NAME = "client";

	private BaseActivity mActivity;

	public JS(BaseActivity activity, WebView view) {
		mActivity = activity;
		mWebView = view;
	}

	private WebView mWebView;

	/**
	 * The raw JSON text is passed on unparsed, and nothing here checks its content.
	 */
	@JavascriptInterface
	public void share(String json) {
		Log.v(THIS_FILE, "SHARE:" + json);
		Intent it = new Intent(mActivity, ShareActivity.class);
		it.putExtra(AppConstants.EXTRA_JSON_OBJECT, json);
		mActivity.startActivity(it);
	}

	@JavascriptInterface
	public void startPage(String data) {
		Log.v(THIS_FILE, "START PAGE:" + data);
		try {
			// Expects a string android field holding a fully qualified class name, plus an
			// optional data object and login and close flags; a missing android field throws and
			// ends in the catch.
			JsonObject json = new JsonParser().parse(data).getAsJsonObject();
			String name = json.get("android").getAsString();

			String androidData = null;
			if (json.has("data"))
				androidData = json.get("data").getAsJsonObject().toString();

			boolean needToLogin = false;
			if (json.has("login"))
				needToLogin = json.get("login").getAsBoolean();

			boolean close = false;
			if (json.has("close"))
				close = json.get("close").getAsBoolean();

			// In this case only the login screen opens; the requested page is not launched
			// afterwards and close is ignored.
			if (needToLogin && !SessionManager.isLoggedIn()) {
				mActivity.startActivityOf(LoginActivity.class);
			} else {
				// An unknown name throws ClassNotFoundException and nothing starts;
				// {"android":"x.Y","close":true} starts x.Y and then finishes the current
				// activity.
				Class<?> clazz = Class.forName(name);
				Intent it = new Intent(mActivity, clazz);
				if (androidData != null)
					it.putExtra(AppConstants.EXTRA_JSON_OBJECT, androidData);

				mActivity.startActivity(it);
				if (close)
					mActivity.finish();
			}
		} catch (Exception e) {
			Log.e(THIS_FILE, "start page e = " + e.toString());
		}

	}

	/**
	 * A missing needToLogin, close or targetUrl throws before anything is added, giving an empty
	 * string. Returns null after opening login when login is needed, else pairs like
	 * imei=0&source=android in HashMap order, which is not fixed.
	 */
	@JavascriptInterface
	public String syncSession(String data) {
		String paramStr = null;
		
		Map<String, String> param = new HashMap<String, String>();

		try {
			JsonObject json = new JsonParser().parse(data).getAsJsonObject();
			boolean needToLogin = json.get("needToLogin").getAsBoolean();

			boolean close = json.get("close").getAsBoolean();
			String targetUrl = json.get("targetUrl").getAsString();
			Intent it = new Intent();
			if (needToLogin) {
				if (SessionManager.isLoggedIn()) {
					// Both branches fill the same six pairs, and only targetUrl is URL-encoded
					// (platform default charset) so it can sit inside the query.
					param.put("imei", SessionManager.getImei(mActivity));
					param.put("source", "android");
					param.put("version", HttpClient.getInstance(mActivity)
							.getAppVersion());
					param.put("appChannel", HttpClient.appChannel);
					param.put("targetUrl", URLEncoder.encode(targetUrl));
					param.put("needToLogin", Boolean.toString(needToLogin));
				} else {
					it.setClass(mActivity, LoginActivity.class);
					mActivity.startActivity(it);
					return null;
				}

			} else {
				param.put("imei", SessionManager.getImei(mActivity));
				param.put("source", "android");
				param.put("version", HttpClient.getInstance(mActivity)
						.getAppVersion());
				param.put("appChannel", HttpClient.appChannel);
				param.put("targetUrl", URLEncoder.encode(targetUrl));
				param.put("needToLogin", Boolean.toString(needToLogin));
			}

		} catch (Exception e) {
			Log.e(THIS_FILE, "start page e = " + e.toString());
		}

		Set<Map.Entry<String, String>> set = param.entrySet();
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> entry : set) {
			String name = entry.getKey();
			sb.append(name);
			sb.append("=");
			sb.append(entry.getValue());
			sb.append("&");
		}
		// drop the trailing separator; nothing is collected when the request could not be read
		if (sb.length() > 0)
			sb.deleteCharAt(sb.length() - 1);
		paramStr = sb.toString();

		return paramStr;
	}

}
