/*
 * Receives the result of a share made through the Tencent SDK's IUiListener interface and turns it
 * into feedback for ShareActivity.
 */
package com.galravio.activitys;

import android.util.Log;

import com.galravio.app.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

//分享监听
class ShareListener implements IUiListener {
    /**
     * Ends ShareActivity on every outcome; onError also logs err.errorMessage and shows it in a
     * toast.
     */
    final ShareActivity activity;

    ShareListener(ShareActivity activity) {this.activity = activity;}

    @Override
    public void onCancel() {
        activity.finish();
    }

    @Override
    public void onError(UiError err) {
        // The log entry uses the PromoteActivity tag, so these errors appear under that tag rather
        // than ShareActivity.
        Log.e("PromoteActivity", "share faild:" + err.errorMessage);
        activity.showToast(activity.getString(R.string.share_error) + ":" + err.errorMessage);
        activity.finish();
    }

    @Override
    public void onComplete(Object response) {
        // Success shows the share_success string before finishing, while a cancel finishes with no
        // toast.
        activity.showToast(activity.getString(R.string.share_success));
        activity.finish();
    }
}
