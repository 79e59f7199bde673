package com.galravio.activitys;

import android.view.View;

import com.galravio.views.MessageDialog;

class GiftConfirmDialogListener implements View.OnClickListener {
    /**
     * Dismisses the dialog before calling updateMaxRedpacket, so it is gone when that runs.
     */
    final GiftActivity activity;
    final MessageDialog dialog;

    GiftConfirmDialogListener(GiftActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.updateMaxRedpacket();
    }
}
