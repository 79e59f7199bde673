package com.galravio.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click on the cash control to cashAction; the debouncing base drops repeat taps.
 */
class AccountCashClickListener extends DebouncingOnClickListener {
    final AccountFragment$$ViewBinder binder;
    final AccountFragment fragment;

    AccountCashClickListener(AccountFragment$$ViewBinder accountFragment$$ViewBinder, AccountFragment accountFragment) {
        this.binder = accountFragment$$ViewBinder;
        this.fragment = accountFragment;
    }

    @Override
    public void doClick(View p) {
        this.fragment.cashAction();
    }
}
