package com.galravio.activitys;

import android.view.View;

import com.galravio.views.MessageDialog;

class MainDialogConfirmClickListener implements View.OnClickListener {
    final MainActivity activity;
    final MessageDialog dialog;
    final String message;
    final boolean reload;

    MainDialogConfirmClickListener(MainActivity activity, MessageDialog dialog, String message, boolean reload) {
        this.activity = activity;
        this.dialog = dialog;
        this.message = message;
        this.reload = reload;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first; message and reload then pass to the activity unchanged.
        this.dialog.dismiss();
        this.activity.downloadApk(this.message, this.reload);
    }
}
