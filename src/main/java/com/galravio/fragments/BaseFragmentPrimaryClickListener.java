/*
 * Routes a click on whatever view it is set on to the fragment's onTitleRightClick hook and
 * ignores the view argument.
 */
package com.galravio.fragments;

import android.view.View;

class BaseFragmentPrimaryClickListener implements View.OnClickListener {
    final BaseFragment fragment;

    BaseFragmentPrimaryClickListener(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.onTitleRightClick();
    }
}
