/*
 * Forwards taps on the add-card control to BankActivity.addCardAction; DebouncingOnClickListener
 * drops further clicks until its posted re-enable runs, so a quick double tap gives one call.
 */
package com.galravio.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BankAddCardClickListener extends DebouncingOnClickListener {
    final BankActivity$$ViewBinder binder;
    final BankActivity activity;

    BankAddCardClickListener(BankActivity$$ViewBinder binder, BankActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.addCardAction();
    }
}
