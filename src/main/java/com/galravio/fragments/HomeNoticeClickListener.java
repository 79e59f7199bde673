package com.galravio.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes a debounced click on the notice bar to the fragment's noticeAction.
 */
class HomeNoticeClickListener extends DebouncingOnClickListener {
    final HomeFragment$$ViewBinder binder;
    final HomeFragment fragment;

    HomeNoticeClickListener(HomeFragment$$ViewBinder homeFragment$$ViewBinder, HomeFragment homeFragment) {
        this.binder = homeFragment$$ViewBinder;
        this.fragment = homeFragment;
    }

    @Override
    public void doClick(View p) {
        this.fragment.noticeAction();
    }
}
