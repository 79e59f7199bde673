package com.galravio.activitys;

import com.galravio.util.ApkDownloader;

class MainDialogCallback implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
    final MainActivity activity;
    final ApkDownloader downloader;
    final boolean mustForce;

    MainDialogCallback(MainActivity activity, ApkDownloader downloader, boolean mustForce) {
        this.activity = activity;
        this.downloader = downloader;
        this.mustForce = mustForce;
    }

    @Override
    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction action) {
        // The download is cancelled on every path; with mustForce, finishOthers runs with no
        // classes instead of dismissing.
        this.downloader.cancel();
        if (this.mustForce) {
            BaseActivity.finishOthers();
        } else {
            dialog.dismiss();
        }
    }
}
