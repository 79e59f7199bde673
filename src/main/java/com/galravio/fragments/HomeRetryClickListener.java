/*
 * Forwards a click to the home fragment's retryAction, going through ButterKnife's debouncing base
 * class, which filters rapid repeat clicks before doClick runs.
 */
package com.galravio.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeRetryClickListener extends DebouncingOnClickListener {
    final HomeFragment$$ViewBinder binder;
    final HomeFragment fragment;

    HomeRetryClickListener(HomeFragment$$ViewBinder binder, HomeFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is ignored; only the fragment given at construction decides what
        // happens.
        this.fragment.retryAction();
    }
}
