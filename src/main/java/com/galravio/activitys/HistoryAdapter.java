/*
 * Binds each investment record on the history screen into a row, filling investor, amount and time
 * from the item's getters. The activity reference is kept but not used here.
 */
package com.galravio.activitys;

import android.content.Context;

import com.galravio.app.R;
import com.galravio.adapter.BaseListAdapter;
import com.galravio.adapter.ViewHolder;
import com.galravio.models.HistoryObject;

class HistoryAdapter extends BaseListAdapter<HistoryObject> {
  final HistoryActivity activity;

  HistoryAdapter(HistoryActivity activity, Context context, int... layoutIds) {
    super(context, layoutIds);
    this.activity = activity;
  }

  @Override
  public void convert(ViewHolder holder, int position, HistoryObject item) {
    holder.setText(R.id.tv_investor, item.getInvestor());
    holder.setText(R.id.tv_amount, item.getAmount());
    holder.setText(R.id.tv_invest_time, item.getInvestTime());
  }
}
