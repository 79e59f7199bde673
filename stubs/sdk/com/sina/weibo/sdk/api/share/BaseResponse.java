// Stand-in for the Weibo SDK's com.sina.weibo.sdk.api.share.BaseResponse, which no registry serves.
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
    /** 0 ok, 1 cancelled, 2 failed */
    public int errCode;
}
