/*
 * Sends a debounced click on InvestBuyActivity to createAccountAction. The ButterKnife base
 * ignores rapid repeats, so a quick double tap calls the action only once.
 */
package com.galravio.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateAccountClickListener extends DebouncingOnClickListener {
    final InvestBuyActivity$$ViewBinder binder;
    final InvestBuyActivity activity;

    CreateAccountClickListener(InvestBuyActivity$$ViewBinder binder, InvestBuyActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.createAccountAction();
    }
}
