/*
 * Behaves the same as PromoteDismissClickListener: a click dismisses the MessageDialog and makes
 * no call on PromoteActivity.
 */
package com.galravio.activitys;

import android.view.View;

import com.galravio.views.MessageDialog;

class PromoteDismissListener implements View.OnClickListener {
    final PromoteActivity activity;
    final MessageDialog dialog;

    PromoteDismissListener(PromoteActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
