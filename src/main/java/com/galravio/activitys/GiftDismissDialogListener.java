/*
 * Button handler that closes the given MessageDialog and does nothing more; GiftActivity state and
 * requests are left untouched on click.
 */
package com.galravio.activitys;

import android.view.View;

import com.galravio.views.MessageDialog;

class GiftDismissDialogListener implements View.OnClickListener {
    final GiftActivity activity;
    final MessageDialog dialog;

    GiftDismissDialogListener(GiftActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        //移除提示
        dialog.dismiss();
    }
}
