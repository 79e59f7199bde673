/*
 * Holds one static client per sharing service and builds web-page share requests for WeChat chats
 * or moments, QQ, QQ Zone and Weibo. init must run before the QQ, QQ Zone and Weibo methods,
 * because they use the tencent and weiboShareApi fields directly and fail while these are null.
 * The WeChat client instead is made on first use by getWechatApi. All three clients are built from
 * an application-level context, so none of them holds an activity.
 */
package com.galravio.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.galravio.app.MainApplication;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

/**
 * 分享: 微信、朋友圈、QQ、QQ空间、微博. 各平台的 app id 写在 manifest 的 meta-data 里.
 */
public class ShareHelper {

    private static IWXAPI wechatApi;
    private static Tencent tencent;
    private static IWeiboShareAPI weiboShareApi;

    private static String readMetaData(Context context, String key) {
        try {
            // a numeric id is kept by aapt as a number, so read it as any value
            return String.valueOf(context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Each client is created only while its field is still null, so calling init again keeps the
     * existing instances.
     */
    public static void init(Context context) {
        Context appContext = context.getApplicationContext();
        getWechatApi();
        if (tencent == null) {
            tencent = Tencent.createInstance(readMetaData(appContext, "QQ_APP_ID"), appContext);
        }
        if (weiboShareApi == null) {
            weiboShareApi = WeiboShareSDK.createWeiboAPI(appContext, readMetaData(appContext, "WEIBO_APP_KEY"));
        }
    }

    // WXEntryActivity may run before ShareActivity, so the api is made on first use
    public static IWXAPI getWechatApi() {
        if (wechatApi == null) {
            // Uses MainApplication.getInstance rather than a passed context, so this also works
            // before any screen has called init.
            Context appContext = MainApplication.getInstance();
            String appId = readMetaData(appContext, "WECHAT_APP_ID");
            wechatApi = WXAPIFactory.createWXAPI(appContext, appId, true);
            // The client is registered with the same app id it was created with, before any
            // request can go through it.
            wechatApi.registerApp(appId);
        }
        return wechatApi;
    }

    /**
     * Returns whatever init stored, so it is null until init has run.
     */
    public static IWeiboShareAPI getWeiboShareApi() {
        return weiboShareApi;
    }

    /** scene: 0 会话, 1 朋友圈 */
    public static void shareWebpageToWechat(Activity activity, String title, String desc, Bitmap thumb, String url, int scene) {
        WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(url));
        msg.title = title;
        msg.description = desc;
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Appending the current milliseconds to webpage gives each request its own transaction
        // tag, which identifies it in the reply.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        getWechatApi().sendReq(req);
    }

    public static void shareToQq(Activity activity, String title, String desc, String imgUrl, String url, IUiListener listener) {
        Bundle params = new Bundle();
        // Sends the title, summary, target link and one image URL as a plain string; the shared
        // item links to url.
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", desc);
        params.putString("targetUrl", url);
        params.putString("imageUrl", imgUrl);
        tencent.shareToQQ(activity, params, listener);
    }

    public static void shareToQzone(Activity activity, String title, String desc, String imgUrl, String url, IUiListener listener) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", desc);
        params.putString("targetUrl", url);
        // QQ Zone takes imageUrl as a list of strings, so the single image is wrapped in a
        // one-item list.
        ArrayList<String> images = new ArrayList<>();
        images.add(imgUrl);
        params.putStringArrayList("imageUrl", images);
        tencent.shareToQzone(activity, params, listener);
    }

    public static void shareWebpageToWeibo(Activity activity, String title, String desc, String imgUrl, String url) {
        WebpageObject webpage = new WebpageObject();
        // identify and transaction each read the clock separately, so the two values may differ by
        // a millisecond.
        webpage.identify = String.valueOf(System.currentTimeMillis());
        webpage.title = title;
        webpage.description = desc;
        webpage.actionUrl = url;
        WeiboMultiMessage message = new WeiboMultiMessage();
        message.mediaObject = webpage;
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = message;
        weiboShareApi.sendRequest(activity, request);
    }
}
