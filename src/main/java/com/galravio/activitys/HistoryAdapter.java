package com.galravio.activitys;

import android.content.Context;

import com.galravio.app.R;
import com.galravio.adapter.BaseListAdapter;
import com.galravio.adapter.ViewHolder;
import com.galravio.models.HistoryObject;

class HistoryAdapter extends BaseListAdapter<HistoryObject> {
  final HistoryActivity activity;

  HistoryAdapter(HistoryActivity historyActivity, Context context, int... layoutIds) {
    super(context, layoutIds);
    this.activity = historyActivity;
  }

  @Override
  public void convert(ViewHolder viewHolder, int i, HistoryObject historyObject) {
    viewHolder.setText(R.id.tv_investor, historyObject.getInvestor());
    viewHolder.setText(R.id.tv_amount, historyObject.getAmount());
    viewHolder.setText(R.id.tv_invest_time, historyObject.getInvestTime());
  }
}
