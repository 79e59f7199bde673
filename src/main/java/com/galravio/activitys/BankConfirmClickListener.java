/*
 * OK-button handler for the result dialog built by BankMessageCallback. It always dismisses the
 * dialog, and when the operation succeeded it asks BankActivity to reload the card list with
 * loadBankCards(true, true).
 */
package com.galravio.activitys;

import android.view.View;

import com.galravio.views.MessageDialog;

class BankConfirmClickListener implements View.OnClickListener {
    final BankMessageCallback owner;
    final MessageDialog dialog;
    final boolean reload;

    BankConfirmClickListener(BankMessageCallback owner, MessageDialog dialog, boolean reload) {
        this.owner = owner;
        this.dialog = dialog;
        this.reload = reload;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (reload) {
            //操作成功,重新加载银行卡
            owner.activity.loadBankCards(true, true);
        }
    }
}
