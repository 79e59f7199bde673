/*
 * Saves, loads and clears a Weibo OAuth token (uid, access token, refresh token, expiry) in its
 * own SharedPreferences file, always under the same four keys.
 */
package com.galravio.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * 微博token存储工具.
 */
public class WeiboTokenStore {

	private static final String KEY_UID = "uid";

	private static final String KEY_ACCESS_TOKEN = "access_token";

	private static final String KEY_EXPIRES_IN = "expires_in";

	private static final String KEY_REFRESH_TOKEN = "refresh_token";

	private static final String PREFS_NAME = "com_weibo_sdk_android";

	/**
	 * Never returns null for a non-null context: with nothing saved it yields a token with empty
	 * strings and expiry 0.
	 */
	public static Oauth2AccessToken readToken(Context context) {
		if (context == null) {
			return null;
		}
		Oauth2AccessToken token = new Oauth2AccessToken();
		SharedPreferences sp = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_APPEND);
		token.setUid(sp.getString(KEY_UID, ""));
		token.setToken(sp.getString(KEY_ACCESS_TOKEN, ""));
		token.setRefreshToken(sp.getString(KEY_REFRESH_TOKEN, ""));
		token.setExpiresTime(sp.getLong(KEY_EXPIRES_IN, 0));
		return token;
	}

	public static void saveToken(Context context, Oauth2AccessToken token) {
		// A null context or token leaves the stored values unchanged.
		if (context == null || token == null) {
			return;
		}
		SharedPreferences pref = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_APPEND);
		SharedPreferences.Editor ed = pref.edit();
		ed.putString(KEY_UID, token.getUid());
		ed.putString(KEY_ACCESS_TOKEN, token.getToken());
		ed.putString(KEY_REFRESH_TOKEN, token.getRefreshToken());
		ed.putLong(KEY_EXPIRES_IN, token.getExpiresTime());
		// commit writes synchronously, so the token is on disk when saveToken returns.
		ed.commit();
	}

	public static void clearToken(Context context) {
		if (context == null) {
			return;
		}
		SharedPreferences pref = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_APPEND);
		SharedPreferences.Editor ed = pref.edit();
		// Removes every key in this preferences file, not only the four token keys.
		ed.clear();
		ed.commit();
	}
}
