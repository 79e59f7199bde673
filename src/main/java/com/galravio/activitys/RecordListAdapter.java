/*
 * Binds each RecordObject to one row of RecordActivity's record list: BaseListAdapter calls
 * convert for each position, and convert fills five text views through the ViewHolder.
 */
package com.galravio.activitys;

import android.content.Context;

import com.galravio.app.R;
import com.galravio.adapter.BaseListAdapter;
import com.galravio.adapter.ViewHolder;
import com.galravio.models.RecordObject;

class RecordListAdapter extends BaseListAdapter<RecordObject>{
    final RecordActivity activity;

    RecordListAdapter(RecordActivity activity, Context context, int... layouts) {
        // layouts is passed straight through to BaseListAdapter.
        super(context, layouts);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, int position, RecordObject item) {
        // The sign comes from item.in: incoming records get "+" and all others "-", placed before
        // RecordObject.amountFormat(item.amount).
        holder.setText(R.id.tv_money, (item.in ? "+" : "-") + RecordObject.amountFormat(item.amount));
        holder.setText(R.id.tv_type, item.type);
        holder.setText(R.id.tv_state, item.status);
        holder.setText(R.id.tv_date, item.getDateString());
        holder.setText(R.id.tv_desc, item.desc);
    }
}
