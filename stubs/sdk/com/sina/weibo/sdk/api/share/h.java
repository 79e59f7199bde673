// Stand-in for the Weibo SDK's IWeiboHandler.Response (com.sina.weibo.sdk.api.share.h), which no
// registry serves.
package com.sina.weibo.sdk.api.share;

public interface h {
    /** onResponse */
    void a(c response);
}
