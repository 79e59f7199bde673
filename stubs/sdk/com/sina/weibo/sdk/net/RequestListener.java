// Stand-in for the Weibo SDK's com.sina.weibo.sdk.net.RequestListener, which no registry serves.
package com.sina.weibo.sdk.net;

public interface RequestListener {
    void onComplete(String response);

    /**
     * The SDK's callback takes WeiboException, a RuntimeException subclass.
     */
    void onWeiboException(RuntimeException e);
}
