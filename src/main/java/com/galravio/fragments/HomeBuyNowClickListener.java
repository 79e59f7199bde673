package com.galravio.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes a debounced click on the buy-now control to the fragment's buyNowAction.
 */
class HomeBuyNowClickListener extends DebouncingOnClickListener {
    final HomeFragment$$ViewBinder binder;
    final HomeFragment fragment;

    HomeBuyNowClickListener(HomeFragment$$ViewBinder homeFragment$$ViewBinder, HomeFragment homeFragment) {
        this.binder = homeFragment$$ViewBinder;
        this.fragment = homeFragment;
    }

    @Override
    public void doClick(View p) {
        this.fragment.buyNowAction();
    }
}
