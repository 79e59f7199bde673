// Stand-in for the Weibo SDK's RequestListener (com.sina.weibo.sdk.net.j), which no registry serves.
package com.sina.weibo.sdk.net;

public interface j {
    void onComplete(String response);

    void onWeiboException(RuntimeException e);
}
