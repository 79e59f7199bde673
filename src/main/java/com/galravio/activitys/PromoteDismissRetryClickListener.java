/*
 * Click handler that closes a PromoteActivity MessageDialog and then calls requestPayRecords, so
 * one tap clears the dialog and requests the payment records again.
 */
package com.galravio.activitys;

import android.view.View;

import com.galravio.views.MessageDialog;

class PromoteDismissRetryClickListener implements View.OnClickListener {
    final PromoteActivity activity;
    final MessageDialog dialog;

    PromoteDismissRetryClickListener(PromoteActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.requestPayRecords();
    }
}
