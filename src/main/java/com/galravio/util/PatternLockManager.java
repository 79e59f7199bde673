/*
 * Stores an unlock pattern, its enabled flag and an error count in preferences under keys suffixed
 * with the device IMEI, so each value belongs to one IMEI; with no stored IMEI the lock counts as
 * off. shouldRequireUnlock asks for the pattern once more than five minutes have passed since
 * lastUnlockTime, which lives only in memory and is refreshed by markUnlocked.
 */
package com.galravio.util;

import android.text.TextUtils;

import com.galravio.app.AppConstants;
import com.galravio.app.SessionManager;

public class PatternLockManager {

	/**
	 * Static and never saved, so it starts at 0 in each process and the first check after launch
	 * demands the pattern.
	 */
	private static long lastUnlockTime;
	private static String KEY_PATTERN = "com.galravio.lock.pattern";

	private static String KEY_ENABLED = "com.galravio.lock.enable";

	private static String KEY_ERROR = "com.galravio.lock.error";
	private static String KEY_NEW_DEVICE = "com.galravio.lock.new.device";

	private static String getImei() {
		return SessionManager.getPref(AppConstants.KEY_IMEI, "");
	}

	private static boolean hasImei() {
		return !TextUtils.isEmpty(getImei());
	}

	/**
	 * Moves a pattern saved under the bare key to the IMEI-suffixed key and turns the lock on; it
	 * does nothing while no IMEI is known.
	 */
	public static void migrateLegacyPattern(){
		String pattern = SessionManager.getPref(KEY_PATTERN, null);
		if (hasImei() && pattern != null) {
			SessionManager.putPref(patternKey(), pattern);
			SessionManager.putPrefBoolean(enabledKey(),true);
			SessionManager.removePref(KEY_PATTERN);
		}

	}

	public static void saveErrorCount(int count) {
		SessionManager.putPref(errorKey(), count+"");
	}

	public static void savePattern(String pattern) {
		if (!hasImei()) {
			return;
		}
		SessionManager.putPrefBoolean(KEY_NEW_DEVICE, false);
		SessionManager.putPrefBoolean(enabledKey(), true);
		SessionManager.putPref(patternKey(), pattern);
		SessionManager.removePref(errorKey());

		markUnlocked();
	}

	public static void setEnabled(boolean enabled){
		SessionManager.putPrefBoolean(enabledKey(), enabled);
	}


	public static boolean shouldRequireUnlock() {
		if (!hasImei()) {
			return false;
		}
		if (getPattern() == null) {
			return false;
		}
		boolean enabled = SessionManager.getPrefBoolean(enabledKey(), false);
		if (!enabled) {
			return false;
		}
		// 5 * 60 * 1000 = 300000 ms, and abs also covers a clock set backwards. A check inside the
		// window refreshes the time, so steady use keeps the lock away.
		if (Math.abs(System.currentTimeMillis() - lastUnlockTime) > 5 * 60 * 1000) {
			return true;
		} else {
			markUnlocked();
			return false;
		}
	}

	public static void markUnlocked() {
		if (hasPattern()) {
			if (SessionManager.getPrefBoolean(enabledKey(), false)) {
				lastUnlockTime = System.currentTimeMillis();
			}
		}
	}

	public static boolean hasPattern() {
		return !TextUtils.isEmpty(getPattern());
	}

	public static String getPattern() {
		return hasImei() ? SessionManager.getPref(patternKey(), null) : null;
	}

	public static int getErrorCount() {
		// The count is stored as text; with none saved it reads "0" and returns 0.
		return Integer.parseInt(SessionManager.getPref(errorKey(), "0"));
	}

	public static boolean isEnabled(){
		if (hasImei()) {
			return SessionManager.getPrefBoolean(enabledKey(), false);
		}
		return false;
	}

	public static boolean isNewDevice() {
		// Kept under an unsuffixed key; it stays true until the first pattern is saved.
		return SessionManager.getPrefBoolean(KEY_NEW_DEVICE, true);
	}


	public static void resetAll() {
		lastUnlockTime = 0;
		SessionManager.putPrefBoolean(enabledKey(), false);
		SessionManager.removePref(errorKey());
		SessionManager.removePref(patternKey());
	}

	/**
	 * Example: IMEI "abc" gives "com.galravio.lock.pattern.abc".
	 */
	private static String patternKey() {
		return KEY_PATTERN + "." + getImei();
	}

	private static String errorKey() {
		return KEY_ERROR + "." + getImei();
	}

	private static String enabledKey() {
		return KEY_ENABLED + "." + getImei();
	}
}
