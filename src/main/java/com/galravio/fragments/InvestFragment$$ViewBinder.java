/*
 * Binds the recycler with id srv_list to InvestFragment.mRecycler, casting it to
 * SuperRecyclerView; unbind sets that field back to null.
 */
package com.galravio.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.galravio.app.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class InvestFragment$$ViewBinder<T extends InvestFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.srv_list, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, R.id.srv_list, "field 'mRecycler'");
  }

  @Override public void unbind(T target) {
    target.mRecycler = null;
  }
}
