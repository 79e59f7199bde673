/*
 * Button handler that just dismisses the MessageDialog it was built with; no BankActivity method
 * is called on this path.
 */
package com.galravio.activitys;

import android.view.View;

import com.galravio.views.MessageDialog;

class BankDialogDismissListener implements View.OnClickListener {
    final BankActivity activity;
    final MessageDialog dialog;

    BankDialogDismissListener(BankActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
