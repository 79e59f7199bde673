/*
 * Click handler that only dismisses its MessageDialog and calls nothing on PromoteActivity; the
 * refresh and retry variants also send a request.
 */
package com.galravio.activitys;

import android.view.View;

import com.galravio.views.MessageDialog;

class PromoteDismissClickListener implements View.OnClickListener {
    final PromoteActivity activity;
    final MessageDialog dialog;

    PromoteDismissClickListener(PromoteActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
