package com.galravio.activitys;

import com.galravio.util.ApkDownloader;

class MainDialogCallback implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
    final MainActivity activity;
    final ApkDownloader callback;
    final boolean logoutAfter;

    MainDialogCallback(MainActivity activity, ApkDownloader callback, boolean logoutAfter) {
        this.activity = activity;
        this.callback = callback;
        this.logoutAfter = logoutAfter;
    }

    @Override
    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction action) {
        // The download is cancelled on every path; with logoutAfter, finishOthers runs with an
        // empty class array instead of dismissing.
        this.callback.cancel();
        if (this.logoutAfter) {
            BaseActivity.finishOthers(new Class[0]);
        } else {
            dialog.dismiss();
        }
    }
}
