// Stand-in for the Weibo SDK's com.sina.weibo.sdk.api.share.WeiboShareSDK, which no registry serves.
// No Weibo app and no network here: a request is answered as the Weibo app answers, by starting the
// calling activity again with the response in the intent (it arrives in onNewIntent).
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class WeiboShareSDK {

    private static final String KEY_ERRCODE = "_weibo_resp_errcode";

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new IWeiboShareAPI() {
            @Override
            public boolean registerApp() {
                return true;
            }

            @Override
            public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
                if (intent == null || !intent.hasExtra(KEY_ERRCODE)) {
                    return false;
                }
                BaseResponse response = new BaseResponse();
                response.errCode = intent.getIntExtra(KEY_ERRCODE, 0);
                handler.onResponse(response);
                return true;
            }

            @Override
            public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request) {
                Intent intent = new Intent(activity, activity.getClass());
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Every request is answered with errCode 0, success, whatever it holds; the
                // request is ignored, so a cancelled or failed share never comes back, unlike the
                // Weibo app.
                intent.putExtra(KEY_ERRCODE, 0);
                activity.startActivity(intent);
                return true;
            }
        };
    }
}
