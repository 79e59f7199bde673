/*
 * Click handler that closes a PromoteActivity MessageDialog and then calls requestMaxCommission,
 * so one tap both clears the dialog and asks for the maximum commission again.
 */
package com.galravio.activitys;

import android.view.View;

import com.galravio.views.MessageDialog;

class PromoteDismissRefreshClickListener implements View.OnClickListener {
    final PromoteActivity activity;
    final MessageDialog dialog;

    PromoteDismissRefreshClickListener(PromoteActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.requestMaxCommission();
    }
}
