package com.galravio.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click on the gift control to giftAction; the debouncing base drops repeat taps.
 */
class AccountGiftClickListener extends DebouncingOnClickListener {
    final AccountFragment$$ViewBinder binder;
    final AccountFragment fragment;

    AccountGiftClickListener(AccountFragment$$ViewBinder accountFragment$$ViewBinder, AccountFragment accountFragment) {
        this.binder = accountFragment$$ViewBinder;
        this.fragment = accountFragment;
    }

    @Override
    public void doClick(View p) {
        this.fragment.giftAction();
    }
}
