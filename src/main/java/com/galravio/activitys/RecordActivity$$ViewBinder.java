/*
 * Binds the RecordActivity list: on bind, the required srv_list view is cast into mRecycler, and
 * on unbind that reference is cleared.
 */
package com.galravio.activitys;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.galravio.app.R;

public class RecordActivity$$ViewBinder<T extends RecordActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.srv_list, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, R.id.srv_list, "field 'mRecycler'");
  }

  @Override public void unbind(T target) {
    target.mRecycler = null;
  }
}
