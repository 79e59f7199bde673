// Stand-in for the QQ share SDK's com.tencent.tauth.Tencent, which no registry serves. No QQ and no
// network here: each share is taken as done and answered through the listener the app hands in.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

public class Tencent {

    /**
     * Ignores appId and context and returns a new object on each call. The SDK ties its instance
     * to the app id.
     */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onComplete(new JSONObject());
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onComplete(new JSONObject());
    }
}
