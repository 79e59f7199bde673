/*
 * When a row's countdown reaches its end, this listener sets that InvestObject's status to OPEN
 * and redraws the whole invest list, so the row is bound again with its new status.
 */
package com.galravio.fragments;

import cn.iwgang.countdownview.CountdownView;

import com.galravio.models.InvestObject;

class InvestCountdownEndListener implements CountdownView.OnCountdownEndListener {
    final InvestListAdapter adapter;
    final InvestObject invest;

    InvestCountdownEndListener(InvestListAdapter investListAdapter, InvestObject investObject) {
        this.adapter = investListAdapter;
        this.invest = investObject;
    }

    @Override
    public void onEnd(CountdownView cv) {
        // The change is made on the same object the adapter bound, so it lasts through later
        // binds.
        this.invest.status = "OPEN";
        this.adapter.notifyDataSetChanged();
    }
}
