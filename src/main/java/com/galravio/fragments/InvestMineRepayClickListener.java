/*
 * Opens RepaysActivity for one of the user's investments and passes its invest id under the extra
 * key "id". The context and the start call both go through the adapter's fragment.
 */
package com.galravio.fragments;

import android.content.Intent;
import android.view.View;

import com.galravio.activitys.RepaysActivity;
import com.galravio.models.InvestMineObject;

class InvestMineRepayClickListener implements View.OnClickListener {
    final InvestMineListAdapter adapter;
    final InvestMineObject item;

    InvestMineRepayClickListener(InvestMineListAdapter investMineListAdapter, InvestMineObject investMineObject) {
        this.adapter = investMineListAdapter;
        this.item = investMineObject;
    }

    @Override
    public void onClick(View v) {
        // The fragment is reached through the adapter, so the adapter has to stay tied to a live
        // fragment.
        Intent intent = new Intent(this.adapter.fragment.getBaseActivity(), RepaysActivity.class);
        // The id is read from the stored item when the click happens.
        intent.putExtra("id", this.item.invest.id);
        this.adapter.fragment.startActivity(intent);
    }
}
