/*
 * Hosts a WebView that loads the URL and title given in the intent, with JavaScript, DOM storage
 * and zoom on, file access off and caching bypassed. The JS bridge object is exposed only while
 * the page being loaded or returned to lies under the API origin, so exposeBridgeFor must run
 * before each navigation it covers. The goback extra decides whether Back steps back through the
 * page history or closes the screen.
 */
package com.galravio.activitys;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebBackForwardList;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.galravio.app.ApiUrls;
import com.galravio.app.R;
import com.galravio.app.JS;
import com.galravio.models.PromoteObject;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class WebviewActivity extends BaseActivity {
    public static final String TAG = "WebviewActivity";
    @Bind(R.id.webview) WebView mWebview;
    @Bind(R.id.pb_progress) MaterialProgressBar progressBar;
    private JS jsBridge;
    private boolean goBackInPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initViews() {
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        goBackInPage = getIntent().getBooleanExtra("goback", false);
        setTitle(title);
        WebSettings settings = mWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setAppCacheEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // LOAD_NO_CACHE always fetches from the network, even though the app cache is enabled
        // above.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDefaultTextEncodingName("UTF-8");

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            settings.setSavePassword(false);
        }
        jsBridge = new JS(this, mWebview);
        // Set before loadUrl so the first page sees the bridge state that matches its own URL.
        exposeBridgeFor(url);
        mWebview.setWebViewClient(new WebProgressClient(this));

        mWebview.loadUrl(url);
    }

    // 只有本站页面可以使用 client 桥
    final void exposeBridgeFor(String url) {
        // Requiring the trailing slash means a host that merely begins with the origin text does
        // not match. For origin O, O/page matches but O.other/page does not. A null URL removes
        // the bridge.
        if (url != null && url.startsWith(ApiUrls.apiOrigin + "/")) {
            mWebview.addJavascriptInterface(jsBridge, JS.NAME);
        } else {
            mWebview.removeJavascriptInterface(JS.NAME);
        }
    }

    @Override
    public void goBack() {
        if (goBackInPage) {
            if (mWebview.canGoBack()) {
                WebBackForwardList history = mWebview.copyBackForwardList();
                // The bridge state is updated for the previous history entry, at the index just
                // before the current one, before the WebView goes back to it.
                exposeBridgeFor(history.getItemAtIndex(history.getCurrentIndex() - 1).getUrl());
                mWebview.goBack();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    public static void syncCookies(Context context, String server, String cookie) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Session cookies are cleared before the new cookie is set, and sync then flushes the
        // change to storage.
        cookieManager.removeSessionCookie();
        cookieManager.setCookie(server, cookie);
        CookieSyncManager.getInstance().sync();
    }

    public static String appendQueryFlag(String url) {
        // Always appends with "&", so the URL must already have a query string; for example,
        // p?id=1 becomes p?id=1&xxx=1.
        return url + "&xxx=1";
    }

    @OnClick(R.id.bt_share)
    void shareAction() {
        PromoteObject promoteObject =new PromoteObject();
        promoteObject.weiboShare.title = "分享";
        promoteObject.weiboShare.desc = "我是一条分享内容";
        promoteObject.weiboShare.link = "http://www.baidu.com";
        promoteObject.weiboShare.imgUrl = "https://gss1.bdstatic.com/5eN1dDebRNRTm2_p8IuM_a/res/img/richanglogo168_24.png";
        promoteObject.qqShare = promoteObject.weiboShare;
        promoteObject.wxShareSingle = promoteObject.weiboShare;
        promoteObject.wxShare = promoteObject.weiboShare;
    }

    @OnClick(R.id.bt_open)
    void openAction() {
        JsonObject model = new JsonObject();
        model.addProperty("android", "com.galravio.activitys.MainActivity");
        JsonObject extras = new JsonObject();
        extras.addProperty("tab", 1);
        model.add("data", extras);
    }
}
