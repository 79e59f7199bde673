package com.galravio.fragments;

import android.view.View;

/**
 * Forwards the click to the fragment's onReload.
 */
class BaseFragmentSecondaryClickListener implements View.OnClickListener {
    final BaseFragment fragment;

    BaseFragmentSecondaryClickListener(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.onReload();
    }
}
