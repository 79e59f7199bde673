/*
 * Cancel-button handler for a GiftActivity dialog. It dismisses the MessageDialog and takes no
 * further action, unlike the confirm listeners.
 */
package com.galravio.activitys;

import android.view.View;

import com.galravio.views.MessageDialog;

class GiftCancelDialogListener implements View.OnClickListener {
    final GiftActivity activity;
    final MessageDialog dialog;

    GiftCancelDialogListener(GiftActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
