package com.galravio.activitys;

import android.util.Log;

import com.galravio.app.R;

//分享监听
class ShareListener implements com.tencent.tauth.b {
    /**
     * Ends ShareActivity on every outcome; the error overload also logs err.b and shows it in a
     * toast.
     */
    final ShareActivity activity;

    ShareListener(ShareActivity activity) {this.activity = activity;}

    @Override
    public void a() {
        activity.finish();
    }

    @Override
    public void a(com.tencent.tauth.d err) {
        Log.e("PromoteActivity", "share faild:" + err.b);
        activity.showToast(activity.getString(R.string.share_error) + ":" + err.b);
        activity.finish();
    }

    @Override
    public void a(Object o) {
        activity.showToast(activity.getString(R.string.share_success));
        activity.finish();
    }
}
