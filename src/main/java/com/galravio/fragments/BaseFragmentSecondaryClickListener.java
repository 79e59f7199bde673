package com.galravio.fragments;

import android.view.View;

/**
 * The toolbar's back button: goes back as the activity's own back button does.
 */
class BaseFragmentSecondaryClickListener implements View.OnClickListener {
    final BaseFragment fragment;

    BaseFragmentSecondaryClickListener(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.getBaseActivity().goBack();
    }
}
