/*
 * Binds the list recycler and the empty-state text view to InvestMineFragment, casting each to its
 * field's type; unbind clears both fields. Neither view gets a click listener.
 */
package com.galravio.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.galravio.app.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class InvestMineFragment$$ViewBinder<T extends InvestMineFragment> implements ViewBinder<T> {
  /**
   * Each lookup fails if its id is missing from the layout, so both fields are set once bind
   * returns.
   */
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.srv_list, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, R.id.srv_list, "field 'mRecycler'");
    view = finder.findRequiredView(source, R.id.tv_empty_tips, "field 'emptyTipsTextView'");
    target.emptyTipsTextView = finder.castView(view, R.id.tv_empty_tips, "field 'emptyTipsTextView'");
  }

  @Override public void unbind(T target) {
    target.mRecycler = null;
    target.emptyTipsTextView = null;
  }
}
