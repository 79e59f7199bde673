package com.galravio.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes a debounced click on the about entry to the fragment's aboutAction.
 */
class MoreAboutClickListener extends DebouncingOnClickListener {
    final MoreFragment$$ViewBinder binder;
    final MoreFragment fragment;

    MoreAboutClickListener(MoreFragment$$ViewBinder moreFragment$$ViewBinder, MoreFragment moreFragment) {
        this.binder = moreFragment$$ViewBinder;
        this.fragment = moreFragment;
    }

    @Override
    public void doClick(View p) {
        this.fragment.aboutAction();
    }
}
