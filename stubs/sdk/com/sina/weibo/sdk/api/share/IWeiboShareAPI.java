// Stand-in for the Weibo SDK's com.sina.weibo.sdk.api.share.IWeiboShareAPI, which no registry serves.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Intent;

public interface IWeiboShareAPI {
    /** registerApp */
    boolean d();

    /** handleWeiboResponse: hands the response carried by the intent to the handler. */
    boolean a(Intent intent, h handler);

    boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request);
}
