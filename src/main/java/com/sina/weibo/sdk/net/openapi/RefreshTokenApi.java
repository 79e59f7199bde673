/*
 * Builds an OAuth2 refresh_token grant for Weibo and posts it through AsyncWeiboRunner, which
 * hands the outcome to the caller's RequestListener; refreshToken returns without waiting for the
 * answer.
 */
package com.sina.weibo.sdk.net.openapi;

import android.content.Context;

import com.sina.weibo.sdk.net.AsyncWeiboRunner;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;

/**
 * 刷新token操作
 */
public class RefreshTokenApi {

    /**
     * OAuth2 token endpoint, called with POST.
     */
    private static final String REFRESH_TOKEN_URL = "https://api.weibo.com/oauth2/access_token";

    private Context mContext;

    private RefreshTokenApi(Context context) {
        // Holds only the application context, so the requester never keeps an activity alive.
        this.mContext = context.getApplicationContext();
    }

    /**
     * Instances come only from this factory, and each call makes a new one.
     */
    public static RefreshTokenApi create(Context context) {
        return new RefreshTokenApi(context);
    }

    /**
     * The app key goes both into the parameter set's constructor and into the client_id field.
     */
    public void refreshToken(String appkey, String refresh_token, RequestListener listener) {
        final WeiboParameters params = new WeiboParameters(appkey);
        params.put("client_id", appkey);
        params.put("grant_type", "refresh_token");
        params.put("refresh_token", refresh_token);
        // A new runner is built on each call, using the stored application context.
        new AsyncWeiboRunner(this.mContext).requestAsync(REFRESH_TOKEN_URL, params, "POST", listener);
    }
}
