package com.galravio.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click on the bank card control to bankcardAction; the debouncing base drops repeat
 * taps.
 */
class AccountBankcardClickListener extends DebouncingOnClickListener {
    final AccountFragment$$ViewBinder binder;
    final AccountFragment fragment;

    AccountBankcardClickListener(AccountFragment$$ViewBinder accountFragment$$ViewBinder, AccountFragment accountFragment) {
        this.binder = accountFragment$$ViewBinder;
        this.fragment = accountFragment;
    }

    @Override
    public void doClick(View p) {
        this.fragment.bankcardAction();
    }
}
