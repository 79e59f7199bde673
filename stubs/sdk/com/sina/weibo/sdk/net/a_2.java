// Stand-in for the Weibo SDK's AsyncWeiboRunner (com.sina.weibo.sdk.net.a_2), which no registry serves.
// It does no network work: every request is answered through the listener's error callback.
package com.sina.weibo.sdk.net;

import android.content.Context;

public class a_2 {

    public a_2(Context context) {
    }

    /** requestAsync */
    public void b(String url, m params, String httpMethod, j listener) {
        listener.onWeiboException(new RuntimeException("no network in the stand-in: " + httpMethod + " " + url));
    }
}
