// Stand-in for the Weibo SDK's BaseResponse (com.sina.weibo.sdk.api.share.c), which no registry serves.
package com.sina.weibo.sdk.api.share;

public class c {
    /** errCode: 0 ok, 1 cancelled, 2 failed */
    public int b;
}
