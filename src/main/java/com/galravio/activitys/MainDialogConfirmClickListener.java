/*
 * Confirm-button handler for a MessageDialog shown by MainActivity. It closes the dialog and then
 * starts downloadApk with the url and mustForce values stored at construction.
 */
package com.galravio.activitys;

import android.view.View;

import com.galravio.views.MessageDialog;

/**
 * All four fields are final and fixed when the listener is created, so one listener always
 * downloads the same url.
 */
class MainDialogConfirmClickListener implements View.OnClickListener {
    final MainActivity activity;
    final MessageDialog dialog;
    final String url;
    final boolean mustForce;

    MainDialogConfirmClickListener(MainActivity activity, MessageDialog dialog, String url, boolean mustForce) {
        this.activity = activity;
        this.dialog = dialog;
        this.url = url;
        this.mustForce = mustForce;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first; url and mustForce then pass to the activity unchanged.
        this.dialog.dismiss();
        this.activity.downloadApk(this.url, this.mustForce);
    }
}
