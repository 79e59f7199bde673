/*
 * Binds the user's own investments, with a row layout chosen by the status held in
 * InvestMineFragment. Every row shows loan and invest fields. Loaned rows add a repay button that
 * opens that investment's repayments. Cleared rows add the clear time and the total profit.
 */
package com.galravio.fragments;

import android.content.Context;
import android.view.View;

import com.galravio.app.R;
import com.galravio.adapter.BaseListAdapter;
import com.galravio.adapter.ViewHolder;
import com.galravio.models.InvestMineObject;

class InvestMineListAdapter extends BaseListAdapter<InvestMineObject> {
    final InvestMineFragment fragment;

    InvestMineListAdapter(InvestMineFragment fragment, Context context, int... layoutIds) {
        super(context, layoutIds);
        this.fragment = fragment;
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the fragment's status, not the row: CLEARED, LOANED or else FROZEN, so
        // all rows share one type.
        return InvestMineFragment.STATUS_CLEARED.equals(this.fragment.status) ? InvestMineFragment.TYPE_CLEARED
                : InvestMineFragment.STATUS_LOANED.equals(this.fragment.status) ? InvestMineFragment.TYPE_LOANED
                : InvestMineFragment.TYPE_FROZEN;
    }

    @Override
    public void convert(ViewHolder holder, int position, InvestMineObject data) {
        // These common fields are filled for every type; the nested loan and invest objects must
        // be present.
        holder.setText(R.id.tv_title, data.loan.title);
        holder.setText(R.id.tv_rate, data.loan.getRate());
        holder.setText(R.id.tv_duration, data.loan.getDuration());
        holder.setText(R.id.tv_amount, InvestMineObject.amountFormat(data.invest.amount) + "元");
        holder.setText(R.id.tv_invest_time, data.invest.getInvestTime());
        holder.setText(R.id.tv_repay_method, data.loan.getRepayMethod());
        holder.setText(R.id.tv_additional_rate, data.loan.getAdditionalRate());
        // The extra-rate block is GONE, so its space collapses, whenever the rate is zero or
        // negative.
        holder.findView(R.id.llyt_add_rate).setVisibility(data.loan.additionalRate > 0.0f ? View.VISIBLE : View.GONE);
        int type = getItemViewType(position);
        // Frozen rows, the fallback type, show only the common fields set above.
        if (type == InvestMineFragment.TYPE_LOANED) {
            // A new listener is set on each bind and replaces the one from the recycled row, so
            // the button opens the item bound now.
            holder.findTextView(R.id.bt_invest_repay).setOnClickListener(new InvestMineRepayClickListener(this, data));
            holder.setText(R.id.tv_profit, data.getInvestProfit());
        } else if (type == InvestMineFragment.TYPE_CLEARED) {
            holder.setText(R.id.tv_clear_time, data.loan.getClearTime());
            // For cleared rows the profit comes from totalProfit; for loaned rows it comes from
            // getInvestProfit.
            holder.setText(R.id.tv_profit, InvestMineObject.amountFormat(data.totalProfit) + "元");
        }
    }
}
