package com.galravio.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.a.b;

/**
 * 微博token存储工具.
 */
public class WeiboTokenStore {

	private static final String KEY_UID = "uid";

	private static final String KEY_ACCESS_TOKEN = "access_token";

	private static final String KEY_EXPIRES_IN = "expires_in";

	private static final String KEY_REFRESH_TOKEN = "refresh_token";

	private static final String PREFS_NAME = "com_weibo_sdk_android";

	public static b readToken(Context context) {
		if (context == null) {
			return null;
		}
		b token = new b();
		SharedPreferences sp = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_APPEND);
		token.b(sp.getString(KEY_UID, ""));
		token.c(sp.getString(KEY_ACCESS_TOKEN, ""));
		token.d(sp.getString(KEY_REFRESH_TOKEN, ""));
		token.a(sp.getLong(KEY_EXPIRES_IN, 0));
		return token;
	}

	public static void saveToken(Context context, b token) {
		if (context == null || token == null) {
			return;
		}
		SharedPreferences pref = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_APPEND);
		SharedPreferences.Editor ed = pref.edit();
		ed.putString(KEY_UID, token.c());
		ed.putString(KEY_ACCESS_TOKEN, token.d());
		ed.putString(KEY_REFRESH_TOKEN, token.e());
		ed.putLong(KEY_EXPIRES_IN, token.f());
		ed.commit();
	}

	public static void clearToken(Context context) {
		if (context == null) {
			return;
		}
		SharedPreferences pref = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_APPEND);
		SharedPreferences.Editor ed = pref.edit();
		ed.clear();
		ed.commit();
	}
}
