package com.galravio.fragments;

import android.content.Context;

import com.galravio.app.R;
import com.galravio.adapter.BaseListAdapter;
import com.galravio.adapter.ViewHolder;
import com.galravio.models.InvestMineObject;

class InvestMineListAdapter extends BaseListAdapter<InvestMineObject> {
    final InvestMineFragment fragment;

    InvestMineListAdapter(InvestMineFragment investMineFragment, Context context, int... iArr) {
        super(context, iArr);
        this.fragment = investMineFragment;
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the fragment's status, not the row: CLEARED gives 2, LOANED gives 1,
        // anything else 0, so all rows share one type.
        return "CLEARED".equals(this.fragment.status) ? 2 : "LOANED".equals(this.fragment.status) ? 1 : 0;
    }

    @Override
    public void convert(ViewHolder holder, int position, InvestMineObject data) {
        holder.setText(R.id.tv_title, data.loan.title);
        holder.setText(R.id.tv_rate, data.loan.getRate());
        holder.setText(R.id.tv_duration, data.loan.getDuration());
        holder.setText(R.id.tv_amount, InvestMineObject.amountFormat(data.invest.amount) + "元");
        holder.setText(R.id.tv_invest_time, data.invest.getInvestTime());
        holder.setText(R.id.tv_repay_method, data.loan.getRepayMethod());
        holder.setText(R.id.tv_additional_rate, data.loan.getAdditionalRate());
        // The extra-rate block is GONE unless additionalRate is positive.
        holder.findView(R.id.llyt_add_rate).setVisibility(data.loan.additionalRate > 0.0f ? 0 : 8);
        int type = getItemViewType(position);
        // Only loaned rows get a repay button listener and the expected profit.
        if (type == 1) {
            holder.findTextView(R.id.bt_invest_repay).setOnClickListener(new InvestMineRepayClickListener(this, data));
            holder.setText(R.id.tv_profit, data.getInvestProfit());
        } else if (type == 2) {
            holder.setText(R.id.tv_clear_time, data.loan.getClearTime());
            holder.setText(R.id.tv_profit, InvestMineObject.amountFormat(data.totalProfit) + "元");
        }
    }
}
