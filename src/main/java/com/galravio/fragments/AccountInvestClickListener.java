package com.galravio.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click on the invest control to investAction; the debouncing base drops repeat taps.
 */
class AccountInvestClickListener extends DebouncingOnClickListener {
    final AccountFragment$$ViewBinder binder;
    final AccountFragment fragment;

    AccountInvestClickListener(AccountFragment$$ViewBinder accountFragment$$ViewBinder, AccountFragment accountFragment) {
        this.binder = accountFragment$$ViewBinder;
        this.fragment = accountFragment;
    }

    @Override
    public void doClick(View p) {
        this.fragment.investAction();
    }
}
