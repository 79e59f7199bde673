/*
 * Process-wide client that sends form requests through Ion, merging the caller's parameters with
 * common ones (app id, version, time in seconds, IMEI, optional channel), and funnels every
 * outcome through handleResponse. request checks connectivity first; offline calls fail
 * synchronously, otherwise Ion runs asynchronously and GetCallback or PostCallback hand the result
 * back to handleResponse. That method turns an error or empty body into a user-visible message,
 * throttled to one toast per three seconds through lastToastTime, and otherwise passes the body
 * and its "success" flag to the caller.
 */
package com.galravio.http;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.koushikdutta.async.future.Future;
import com.koushikdutta.ion.Ion;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.galravio.app.SessionManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * http 请求客户端.
 */
public class HttpClient {
	
	private static final int TIMEOUT_MS = 10000;
	private static final String TAG = "HttpSpider";

	private static HttpClient instance;
	private Context context;
	/**
	 * Static and set from outside; it is read each time common parameters are built, so a change
	 * affects only later requests.
	 */
	public static String appChannel;
	/**
	 * Starts at 0, so the first failure always shows a toast.
	 */
	private long lastToastTime = 0;

	boolean debug = true;

	private HttpClient(Context context) {
		this.context = context;
	}

	/**
	 * When no instance exists yet, the fragment must be attached, because its activity supplies
	 * the context.
	 */
	public static HttpClient getInstanceFromFragment(Fragment fragment) {
		return getInstance(fragment.getActivity());
	}

	/**
	 * The first caller's context fixes the instance; its application context is kept so no
	 * activity is held, and later contexts are ignored.
	 */
	public static HttpClient getInstance(Context context) {
		if (instance == null) {
			synchronized (HttpClient.class) {
				if (instance == null) {
					instance = new HttpClient(context.getApplicationContext());
				}
			}
		}
		return instance;
	}

	/**
	 * Falls back to "1.0.0" when the package lookup throws.
	 */
	public String getAppVersion() {
		String appVersion = "1.0.0";
		try {
			appVersion = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (Exception e) {
		}
		return appVersion;
	}

	/**
	 * 处理请求响应.
	 * 
	 * @param url
	 * @param reqBody
	 * @param e
	 * @param result
	 */
	final void handleResponse(String url, JsonObject reqBody, Exception e,
			JsonObject result, HttpCallback callback) {
		if (e != null || result == null) {
			// The message is set before any logging, so an exception while logging, such as e
			// being null when only the body is missing, still leaves a message for the callback.
			String errorMsg = null;
			try {
				errorMsg = "与服务器连接失败";
				if (!isNetworkConnected(context)) {
					errorMsg = "无网络, 请检查!";
				}
				Log.e(TAG, url + ":" + errorMsg);
				Log.e(TAG, e.toString());
			} catch (Exception e2) {
				e2.printStackTrace();
			}
			callback.onFailure(e, errorMsg);
			long currentTime = System.currentTimeMillis();
			// Example: failures at 1000 ms and 2500 ms show only the first toast; one at 4000 ms
			// shows again, since 4000 - 1000 >= 3000.
			if (errorMsg != null && currentTime - lastToastTime >= 3000) {
				Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
				lastToastTime = currentTime;
			}
		} else {
			// The flag is false when the body lacks a "success" field; e.g. {"data":1} reports
			// success=false even though the request itself completed.
			callback.onSuccess(
					result,
					result.has("success") ? result.get("success")
							.getAsBoolean() : false);
			Log.d(TAG, result.toString());
		}
	}

	private Future<JsonObject> request(boolean isGet, String url,
			JsonObject reqBody, HttpCallback callback) {
		if (debug) {
			Log.v(TAG, "post:" + url);
			if (reqBody != null) {
				Log.v(TAG, "body:" + reqBody.toString());
			}
		}
		Future<JsonObject> future = null;

		// Offline requests never reach Ion: the callback is told synchronously and the method
		// returns null.
		if (!isNetworkConnected(context)) {
			handleResponse(
					url,
					reqBody,
					new NetworkErrorException("没有网络连接"),
					null,
					callback);
			Log.e(TAG, "no network!!!");
		} else {

			if (url != null) {
				StringBuilder query = new StringBuilder();
				Map<String, List<String>> params = new HashMap<String, List<String>>();
				if (reqBody != null) {
					Set<Entry<String, JsonElement>> requestBodyEntrySet = reqBody
							.entrySet();
					for (Entry<String, JsonElement> entry : requestBodyEntrySet) {
						String key = entry.getKey();
						// Values are read with getAsString, so request body values must be JSON
						// primitives.
						String value = entry.getValue().getAsString();
						params.put(key, Arrays.asList(value));
						query.append("&").append(key).append("=").append(value);
					}
				}
				Set<Entry<String, JsonElement>> commonParamsEntrySet = buildCommonParams()
						.entrySet();
				for (Entry<String, JsonElement> entry : commonParamsEntrySet) {
					String key = entry.getKey();
					String value = entry.getValue().getAsString();
					// Caller values win: a common key already present in reqBody is skipped, so
					// sending "v" overrides the app version.
					if (reqBody == null || !reqBody.has(key)) {
						params.put(key, Arrays.asList(value));
						query.append("&").append(key).append("=").append(value);
					}
				}
				if (isGet) {
					String end = query.toString();
					// The query always starts with '&' because appid comes from one of the two
					// sources; e.g. "/api" with page=2 becomes "/api?page=2&appid=1&...", while
					// "/api?x=1" just gets "&page=2&..." appended.
					if (url.indexOf('?') == -1) {
						// url没有参数, 以?开始
						end = "?" + end.substring(1);
					}
					future = Ion
							.with(context)
							.load(url + end)
							.setTimeout(TIMEOUT_MS)
							.asJsonObject()
							.setCallback(new GetCallback(this, url, reqBody,
									callback));
				} else {
					future = Ion
							.with(context)
							.load(url)
							.setTimeout(TIMEOUT_MS)
							.setBodyParameters(params)
							.asJsonObject()
							.setCallback(new PostCallback(this, url, reqBody,
									callback));
				}
			} else {
				// With a null url nothing is sent and the callback is never called.
				future = null;
			}
		}
		return future;
	}

	/**
	 * 构建公共请求参数.
	 * 
	 * @return
	 */
	private JsonObject buildCommonParams() {
		// Seconds since the epoch, not milliseconds.
		long time = System.currentTimeMillis() / 1000;
		JsonObject commonParam = new JsonObject();
		commonParam.addProperty("appid", 1);
		commonParam.addProperty("v", getAppVersion());
		commonParam.addProperty("time", time);
		commonParam.addProperty("imei", SessionManager.getImei(context));

		// 广告渠道
		if (!TextUtils.isEmpty(appChannel)) {
			commonParam.addProperty("appChannel", appChannel);
		}

		if (debug) {
			Log.d(TAG, "FFapi:" + commonParam.toString());
		}
		return commonParam;
	}

	/**
	 * Checks if is there any connectivity.
	 * 
	 * @param context
	 *            the context
	 * @return true, if is there any connectivity
	 */
	public static boolean hasActiveNetwork(Context context) {
		if (context != null) {
			ConnectivityManager manager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo info = manager.getActiveNetworkInfo();
			if (info != null) {
				return info.isAvailable();
			}
		}
		return false;
	}

	/**
	 * Like hasActiveNetwork, but it also tolerates a missing ConnectivityManager; false means
	 * there is no available active network.
	 */
	public static boolean isNetworkConnected(Context context) {
		boolean result = false;
		if (context == null) {
			return result;
		}
		ConnectivityManager mgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (mgr == null) {
			return result;
		}
		NetworkInfo info = mgr.getActiveNetworkInfo();
		if (info != null && info.isAvailable()) {
			result = true;
		}
		return result;
	}

	public static final int TYPE_FIRST = 0;
	public static final int TYPE_SECOND = 1;

	/**
	 * 
	 * @param url
	 *            请求地址
	 * @param reqBody
	 *            需要附加的参数
	 * @param callback
	 * @return
	 */
	public Future<JsonObject> post(String url, JsonObject reqBody,
			HttpCallback callback) {
		// Always sends the parameters as a form body; the returned future is null when offline or
		// when url is null.
		return request(false, url, reqBody, callback);
	}

	public static final int TYPE_THIRD = 2;


}
