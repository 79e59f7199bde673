package com.sina.weibo.sdk.net.a;

import android.content.Context;

import com.sina.weibo.sdk.net.a_2;
import com.sina.weibo.sdk.net.j;
import com.sina.weibo.sdk.net.m;

/**
 * 刷新token操作
 */
public class a {

    /**
     * OAuth2 token endpoint, called with POST.
     */
    private static final String a = "https://api.weibo.com/oauth2/access_token";

    private Context b;

    private a(Context context) {
        // Holds only the application context, so the requester never keeps an activity alive.
        this.b = context.getApplicationContext();
    }

    public static a a(Context context) {
        return new a(context);
    }

    /**
     * The app key goes both into the parameter set's constructor and into the client_id field.
     */
    public void a(String appkey, String refresh_token, j listener) {
        final m params = new m(appkey);
        params.b("client_id", appkey);
        params.b("grant_type", "refresh_token");
        params.b("refresh_token", refresh_token);
        new a_2(this.b).b(a, params, "POST", listener);
    }
}
