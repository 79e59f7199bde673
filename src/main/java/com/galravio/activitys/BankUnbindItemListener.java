/*
 * Per-row listener that BankAdapter creates for non-default cards. It holds the adapter rather
 * than the activity and reaches BankActivity through the adapter's activity field.
 */
package com.galravio.activitys;

import android.view.View;

import com.galravio.models.BankObject;

class BankUnbindItemListener implements View.OnClickListener {
    /**
     * A row tap hands the captured card to BankActivity.showUnbindDialog.
     */
    final BankAdapter adapter;
    final BankObject bank;

    BankUnbindItemListener(BankAdapter adapter, BankObject bank) {
        this.adapter = adapter;
        this.bank = bank;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.showUnbindDialog(bank);
    }
}
