/*
 * Binds each RepayObject to one repayment-schedule row, writing the period number, profit,
 * principal, status and due date into their text views.
 */
package com.galravio.activitys;

import android.content.Context;

import com.galravio.app.R;
import com.galravio.adapter.BaseListAdapter;
import com.galravio.adapter.ViewHolder;
import com.galravio.models.RepayObject;

//还款计划表列表
class RepayAdapter extends BaseListAdapter<RepayObject> {
    final RepaysActivity activity;

    RepayAdapter(RepaysActivity activity, Context context, int... viewTypeLayouts) {
        super(context, viewTypeLayouts);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, int position, RepayObject item) {
        // Appending an empty string turns period into a String for setText; the other fields come
        // as text from the model getters or from status.
        holder.setText(R.id.tv_period, item.period + "");
        holder.setText(R.id.tv_repay_profit, item.getRepayProfit());
        holder.setText(R.id.tv_repay_principal, item.getRepayPrincipal());
        holder.setText(R.id.tv_status, item.status);
        holder.setText(R.id.tv_due_date, item.getDueDate());
    }
}
