/*
 * Shared constants: an intent extra name, request codes for screens that return a result, and keys
 * for preferences and the session cache.
 */
package com.galravio.app;

public interface AppConstants {

	String EXTRA_JSON_OBJECT = "JsonObjectString";
	
	/**
	 * These codes go to startActivityForResult so the returning result can be matched to its flow,
	 * and each one must stay unique.
	 */
	int REQUEST_OPEN_ACCOUNT = 100;
	int REQUEST_BIND_CARD = 101;
	int REQUEST_DEPOSIT = 102;
	int REQUEST_WITHDRAW = 103;
	int REQUEST_INVEST = 104;
	int REQUEST_RESERVED = 105;

	String KEY_BANNERS = "com.galravio.banners";
	String KEY_USER = "com.galravio.user";
	String KEY_REGIST = "com.galravio.regist.new";
	String KEY_IMEI = "com.galravio.imei";
	String KEY_MOBILE = "com.galravio.mobile";
	String KEY_PASSWORD = "com.safax.pwd";
	String KEY_INSTALL = "com.safax.install";
	String INVEST_NEWBEE_TAG = "InvestNewbee";

	String KEY_ASSETS = "AssetsObject";

}
