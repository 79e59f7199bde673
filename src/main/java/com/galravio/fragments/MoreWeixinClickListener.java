package com.galravio.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes a debounced click on this entry to the fragment's weixinAction handler.
 */
class MoreWeixinClickListener extends DebouncingOnClickListener {
    final MoreFragment$$ViewBinder binder;
    final MoreFragment fragment;

    MoreWeixinClickListener(MoreFragment$$ViewBinder moreFragment$$ViewBinder, MoreFragment moreFragment) {
        this.binder = moreFragment$$ViewBinder;
        this.fragment = moreFragment;
    }

    @Override
    public void doClick(View p) {
        this.fragment.weixinAction();
    }
}
