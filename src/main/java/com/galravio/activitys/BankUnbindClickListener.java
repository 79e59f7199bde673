/*
 * Confirm-button handler of the unbind dialog. It dismisses the dialog first, then hands the
 * captured card to BankActivity.unbindCard, so the request starts with the prompt already closed.
 */
package com.galravio.activitys;

import android.view.View;

import com.galravio.models.BankObject;
import com.galravio.views.MessageDialog;

//解绑操作
class BankUnbindClickListener implements View.OnClickListener {
    final BankActivity activity;
    final MessageDialog dialog;
    final BankObject bank;

    BankUnbindClickListener(BankActivity activity, MessageDialog dialog, BankObject bank) {
        this.activity = activity;
        this.dialog = dialog;
        this.bank = bank;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.unbindCard(bank);
    }
}
