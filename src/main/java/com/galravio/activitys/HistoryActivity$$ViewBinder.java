/*
 * Binds the source's srv_list view to HistoryActivity's mRecycler, throwing if the id is missing,
 * and nulls that field in unbind.
 */
package com.galravio.activitys;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.galravio.app.R;

public class HistoryActivity$$ViewBinder<T extends HistoryActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.srv_list, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, R.id.srv_list, "field 'mRecycler'");
  }

  @Override public void unbind(T target) {
    target.mRecycler = null;
  }
}
