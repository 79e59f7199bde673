/*
 * Static access point for session state: an in-memory cache map plus a SharedPreferences file
 * whose string keys and values pass through TripleDesCipher. Login stores the returned user id
 * under KEY_IMEI in both. isLoggedIn reads only the cache, so a new process starts logged out
 * unless the cache is filled again. Other helpers build URLs with that id and the channel and open
 * WebviewActivity. init must run before any preference method, or prefs is null.
 */
package com.galravio.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.galravio.activitys.WebviewActivity;
import com.galravio.event.CodeHolder;
import com.galravio.event.CountHolder;
import com.galravio.event.StatusMessage;
import com.galravio.http.HttpClient;
import com.galravio.util.TripleDesCipher;

import java.util.HashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;

public class SessionManager implements AppConstants {

    private Context appContext;

    /**
     * A process-lifetime map of arbitrary objects; entries are lost when the process ends.
     */
    private Map<String, Object> cache = new HashMap<String, Object>();

    private static SessionManager INSTANCE = new SessionManager();

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    private SessionManager() {
    }

    /**
     * The cast is unchecked, so asking for the wrong type compiles but throws ClassCastException
     * where the result is assigned; a missing key gives null.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key) {
        return (T) getInstance().cache.get(key);
    }

    /**
     * An empty or null template gives an empty string; otherwise the URL carries the id from
     * getImei, which is "0" when logged out.
     */
    public static String buildContractUrl(Context context, String template) {
        if (TextUtils.isEmpty(template))
            return "";
        String url = ApiUrls.loanContractUrl + "?imei=" + getImei(context)
                + "&template=" + template;
        return url;
    }

    public static void openAccount(Activity context) {
        String imei = getImei(context);
        openAccountPage(context, imei);
    }

    public static void openAccountPage(Activity context, String imei) {
        openWebviewForResult(context, "开通账户",
                ApiUrls.pnrAccountUrl + "?imei=" + imei, REQUEST_OPEN_ACCOUNT);
    }

    public static void openInvest(Activity context, String loanId, String amount) {
        openWebviewForResult(context, "投标", ApiUrls.pnrInvestUrl + "?imei="
                + getImei(context) + "&loanId=" + loanId + "&amount=" + amount, REQUEST_INVEST);
    }

    /**
     * Adds app=1 and the channel, joined with & when a ? appears after the first character and
     * with ? otherwise, so base?imei=5 becomes base?imei=5&app=1&appChannel=galravio. The request
     * code lets onActivityResult tell which flow finished.
     */
    private static void openWebviewForResult(Activity activity, String title, String url,
            int requestCode) {
        String params = "app=1&appChannel=" + HttpClient.appChannel;
        if (url.indexOf("?") > 0) {
            url = url + "&" + params;
        } else {
            url = url + "?" + params;
        }
        Log.d("DataCenter", "push webview:" + url);
        Intent intent = new Intent(activity, WebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openWebview(Context context, String title, String url) {
        openWebviewWithBack(context, title, url, false);
    }

    /**
     * Uses the same URL rule but expects no result, and passes goback to WebviewActivity.
     */
    public static void openWebviewWithBack(Context context, String title, String url, boolean goback) {
        String params = "app=1&appChannel=" + HttpClient.appChannel;
        if (url.indexOf("?") > 0) {
            url = url + "&" + params;
        } else {
            url = url + "?" + params;
        }
        Log.d("DataCenter", "push webview:" + url);
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("goback", goback);
        context.startActivity(intent);
    }

    /**
     * Empty input posts a failure StatusMessage at once and sends no request. Otherwise
     * LoginCallback posts the outcome later, so callers listen on EventBus instead of using a
     * return value.
     */
    public static void login(Context context, String username, String password, int tab) {

        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            EventBus.getDefault().post(new StatusMessage(false, "账户密码错误!"));
            return;
        }

        JsonObject reqObj = new JsonObject();
        reqObj.addProperty("mobile", username);
        reqObj.addProperty("password", password);
        HttpClient.getInstance(context).post(ApiUrls.loginUrl, reqObj,
                new LoginCallback(username, password, tab));
    }

    public static void openBindCard(Activity activity) {
        openWebviewForResult(activity, "绑定银行卡",
                ApiUrls.bindCardUrl + "?imei=" + getImei(activity),
                REQUEST_BIND_CARD);
    }

    public static void openDeposit(Activity activity, String amount) {
        openWebviewForResult(activity, "充值", ApiUrls.depositUrl + "?imei="
                + getImei(activity) + "&amount=" + amount, REQUEST_DEPOSIT);
    }

    public static void openAdvancedFinancer(Context context) {
        openWebview(context, "高级理财师", ApiUrls.advancedFinancerUrl);
    }

    /**
     * Tab 2 is handed on to saveLogin, which posts it as a CountHolder after a successful login.
     */
    public static void loginToAccountTab(Context context, String username, String password) {
        login(context, username, password, 2);
    }

    public static void putJson(String key, JsonObject json) {
        if (json != null)
            putPref(key, json.toString());
    }

    public static void putCache(String key, Object value) {
        getInstance().cache.put(key, value);
    }

    /**
     * Key and value are both encrypted, so a key is found again only through getPref or
     * removePref, which encrypt it the same way. commit writes synchronously, and any error is
     * printed and the write dropped.
     */
    public static void putPref(String key, String value) {

        try {
            key = TripleDesCipher.encrypt(key);
            value = TripleDesCipher.encrypt(value);

            getInstance().prefs.edit().putString(key, value).commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Boolean entries use the raw key without encryption, so they are kept apart from string
     * entries written by putPref.
     */
    public static boolean getPrefBoolean(String key, boolean defaultValue) {
        return getInstance().prefs.getBoolean(key, defaultValue);
    }

    /**
     * The stored value is decrypted unless it is null or equals defV; a failed encryption or
     * decryption returns null, not defV.
     */
    public static String getPref(String key, String defV) {

        String val = null;

        try {
            key = TripleDesCipher.encrypt(key);
            val = getInstance().prefs.getString(key, defV);
            if (val != null && !val.equals(defV)) {
                val = TripleDesCipher.decrypt(val);
            }

        } catch (Exception e) {
            e.printStackTrace();
            val = null;
        }

        return val;
    }

    /**
     * Removes the id from the cache and the id, password and user preferences, but the mobile
     * entry stays. Then it posts reload and logged-out codes and a CountHolder of 0.
     */
    public static void logout() {
        removeCache(KEY_IMEI);
        removePref(KEY_IMEI);
        removePref(KEY_PASSWORD);
        removePref(KEY_USER);

        EventBus.getDefault().post(new CodeHolder(CodeHolder.RELOAD_HOME));
        EventBus.getDefault().post(new CodeHolder(CodeHolder.RELOAD_INVESTS));
        EventBus.getDefault().post(new CodeHolder(CodeHolder.LOGGED_OUT));

        EventBus.getDefault().post(new CountHolder(0));
    }

    public static boolean isLoggedIn() {
        return get(KEY_IMEI) != null;
    }

    public static void openProjectDetail(Activity context, String loanId) {
        // loanId is appended directly to loanInfoUrl, and request code 0 is used.
        openWebviewForResult(context, "项目详情", ApiUrls.loanInfoUrl + loanId, 0);
    }

    public static void openSignFinancer(Context context) {
        openWebview(context, " 签约理财师", ApiUrls.signFinancerUrl);
    }

    /**
     * Returns null when nothing is stored; stored text that is not a JSON object throws.
     */
    public static JsonObject getPrefJson(String key) {
        String val = getPref(key, null);
        return val != null ? new JsonParser().parse(val).getAsJsonObject() : null;
    }

    public static void openAboutUs(Context context) {
        openWebview(context, "关于我们", ApiUrls.aboutUsUrl);
    }

    public static void openSecurity(Context context) {
        openWebview(context, "安全保障", ApiUrls.securityUrl);
    }

    public static void openRedPacketRules(Context context) {
        openWebview(context, "红包规则", ApiUrls.redPacketRulesUrl);
    }

    public static void openSpecialNotice(Context context) { // 特别说明
        openWebview(context, "特别说明", ApiUrls.specialNoticeUrl);
    }

    public static void openFaq(Context context) { // 常见问题
        openWebview(context, "常见问题", ApiUrls.faqUrl);
    }

    public static void openRegisterAgreement(Context context) { // 注册服务协议
        openWebview(context, "注册服务协议", ApiUrls.registerAgreementUrl + "?imei="
                + getImei(context));
    }

    /**
     * Returns the cached id, or "0" when not logged in or the id is empty, so URLs always carry a
     * value.
     */
    public static String getImei(Context context) {
        String imei = get(KEY_IMEI);
        if (!isLoggedIn() || TextUtils.isEmpty(imei))
            imei = "0";

        return imei;
    }

    /**
     * Keeps the application context rather than the passed one; the preference file name is fixed.
     */
    public void init(Context context) {
        appContext = context.getApplicationContext();
        prefs = context.getSharedPreferences("DateCenter", Context.MODE_PRIVATE);
    }

    private SharedPreferences prefs;

    public static void removePref(String key) {
        try {
            key = TripleDesCipher.encrypt(key);
            getInstance().prefs.edit().remove(key).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void removeCache(String key) {
        getInstance().cache.remove(key);
    }

    public static void clearPrefs(String type) {
        getInstance().prefs.edit().clear().commit();
    }

    public static void removePreference(String key) {
        removePref(key);
    }

    public static void putPrefBoolean(String key, boolean value) {
        getInstance().prefs.edit().putBoolean(key, value).commit();
    }

    public static void withdraw(Activity context, String amount) {
        openWebviewForResult(context, "提现", ApiUrls.withdrawUrl + "?imei="
                + getImei(context) + "&amount=" + amount, REQUEST_WITHDRAW);
    }

    public static void openFinancer(Context context) {
        openWebview(context, "理财师", ApiUrls.financerUrl);
    }

    /**
     * Does nothing unless the user object has an id. Then it stores the id in both the cache and
     * preferences along with the mobile and password, which makes isLoggedIn true, and posts the
     * logged-in and reload codes and the tab as a CountHolder.
     */
    static void saveLogin(JsonObject json, String username, String password, int tab) {
        if (json.has("id")) {
            String imei = json.get("id").getAsString();
            putCache(KEY_IMEI, imei);
            putPref(KEY_IMEI, imei);
            putPref(KEY_MOBILE, username);
            putPref(KEY_PASSWORD, password);
            EventBus.getDefault().post(new CodeHolder(CodeHolder.LOGGED_IN));
            EventBus.getDefault().post(new CodeHolder(CodeHolder.RELOAD_HOME));
            EventBus.getDefault().post(new CodeHolder(CodeHolder.RELOAD_INVESTS));
            EventBus.getDefault().post(new CountHolder(tab));

        }
    }

    /**
     * The result arrives later as an AssetsWrapper event from AssetsCallback, not as a return
     * value.
     */
    public static void loadAssets(Context context) { // 资产总览
        HttpClient.getInstance(context).post(ApiUrls.assetsUrl, null,
                new AssetsCallback());
    }

}
