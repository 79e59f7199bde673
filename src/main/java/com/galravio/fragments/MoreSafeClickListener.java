package com.galravio.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes a debounced click on the safety entry to the fragment's safeAction.
 */
class MoreSafeClickListener extends DebouncingOnClickListener {
    final MoreFragment$$ViewBinder binder;
    final MoreFragment fragment;

    MoreSafeClickListener(MoreFragment$$ViewBinder moreFragment$$ViewBinder, MoreFragment moreFragment) {
        this.binder = moreFragment$$ViewBinder;
        this.fragment = moreFragment;
    }

    @Override
    public void doClick(View p) {
        this.fragment.safeAction();
    }
}
