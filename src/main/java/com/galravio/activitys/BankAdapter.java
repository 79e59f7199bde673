/*
 * Fills each bank-card row from a BankObject with the bank name, holder name, account text and the
 * card's logo bitmap, then decides what the right-hand text view shows and does. A default card
 * gets a label and no action. Other cards get an unbind action that reaches back through the
 * adapter's activity field to BankActivity.
 */
package com.galravio.activitys;

import android.content.Context;
import android.widget.TextView;

import com.galravio.app.R;
import com.galravio.adapter.BaseListAdapter;
import com.galravio.adapter.ViewHolder;
import com.galravio.models.BankObject;

class BankAdapter extends BaseListAdapter<BankObject> {
    final BankActivity activity;

    BankAdapter(BankActivity activity, Context context, int... viewTypeLayouts) {
        super(context, viewTypeLayouts);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, int position, BankObject item) {
        holder.setText(R.id.tv_bank_name, item.bankName);
        holder.setText(R.id.tv_name, item.name);
        holder.setText(R.id.tv_account, item.getBankAccount());
        //设置银行logo
        holder.findImageView(R.id.iv_icon).setImageBitmap(item.getBankIcon(getContext()));
        //设置默认银行卡
        TextView operaButton = holder.findTextView(R.id.tv_default);
        // Each branch sets both the text and the listener, so whatever the view showed before is
        // fully overwritten for this card.
        if (item.defaultAccount) {
            operaButton.setText("(默认卡)");
            operaButton.setOnClickListener(null);
        } else {
            // Unbind is offered only while more than one card is listed; otherwise the row shows
            // nothing to tap.
            if (getItemCount() > 1) {
                operaButton.setText("解绑");
                operaButton.setOnClickListener(new BankUnbindItemListener(this, item));
            } else {
                operaButton.setText("");
                operaButton.setOnClickListener(null);
            }
        }
    }
}
