package com.galravio.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes a debounced click on the retry control to the fragment's retryAction.
 */
class HomeRetryClickListener extends DebouncingOnClickListener {
    final HomeFragment$$ViewBinder binder;
    final HomeFragment fragment;

    HomeRetryClickListener(HomeFragment$$ViewBinder homeFragment$$ViewBinder, HomeFragment homeFragment) {
        this.binder = homeFragment$$ViewBinder;
        this.fragment = homeFragment;
    }

    @Override
    public void doClick(View p) {
        this.fragment.retryAction();
    }
}
