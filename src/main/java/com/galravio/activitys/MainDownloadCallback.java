/*
 * DownloadListener for an APK download started from MainActivity. Each progress update is logged
 * and written to the MaterialDialog. On completion the dialog closes and the file goes to
 * installApk.
 */
package com.galravio.activitys;

import android.util.Log;

import com.galravio.util.DownloadListener;

import java.io.File;

class MainDownloadCallback implements DownloadListener {
    final MainActivity activity;
    final com.afollestad.materialdialogs.MaterialDialog dialog;
    final boolean mustForce;

    MainDownloadCallback(MainActivity activity, com.afollestad.materialdialogs.MaterialDialog dialog, boolean mustForce) {
        this.activity = activity;
        this.dialog = dialog;
        this.mustForce = mustForce;
    }

    @Override
    public void onSuccess(File result) {
        Log.i("MainApplication", "file download completed");
        // Dismissal and install always run on success; finishOthers is called only when mustForce
        // is true.
        this.dialog.dismiss();
        this.activity.installApk(this.activity, result);
        if (this.mustForce) {
            BaseActivity.finishOthers();
        }
    }

    @Override
    public void onError() {
    }

    @Override
    public void onProgress(int progress) {
        Log.d("MainApplication", "file download :" + progress);
        // The progress value is passed to the dialog exactly as received, with no scaling. A value
        // of 40 sets the dialog to 40.
        this.dialog.setProgress(progress);
    }
}
