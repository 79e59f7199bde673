/*
 * Attaches a GuideMainClickListener to the source's bt_main view, failing if that id is absent; no
 * fields are bound, so unbind has nothing to clear.
 */
package com.galravio.activitys;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.galravio.app.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_main, "method 'mainAction'");
    view.setOnClickListener(new GuideMainClickListener(this, target));
  }

  @Override public void unbind(T target) {
  }
}
