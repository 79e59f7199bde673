// Stand-in for the Weibo SDK's com.sina.weibo.sdk.net.AsyncWeiboRunner, which no registry serves.
// It does no network work: every request is answered through the listener's error callback.
package com.sina.weibo.sdk.net;

import android.content.Context;

public class AsyncWeiboRunner {

    public AsyncWeiboRunner(Context context) {
    }

    public void requestAsync(String url, WeiboParameters params, String httpMethod, RequestListener listener) {
        // The error callback runs on the calling thread before requestAsync returns. The SDK sends
        // the request in the background instead.
        listener.onWeiboException(new RuntimeException("no network in the stand-in: " + httpMethod + " " + url));
    }
}
