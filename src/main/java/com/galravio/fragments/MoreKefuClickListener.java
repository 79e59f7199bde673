/*
 * Forwards a click to the more fragment's kefuAction, going through ButterKnife's debouncing base
 * class, which filters rapid repeat clicks before doClick runs.
 */
package com.galravio.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoreKefuClickListener extends DebouncingOnClickListener {
    final MoreFragment$$ViewBinder binder;
    final MoreFragment fragment;

    MoreKefuClickListener(MoreFragment$$ViewBinder binder, MoreFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is ignored; only the fragment given at construction decides what
        // happens.
        this.fragment.kefuAction();
    }
}
