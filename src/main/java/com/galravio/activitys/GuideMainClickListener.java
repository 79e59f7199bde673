/*
 * Debounced click listener that forwards a tap to the guide activity's mainAction. The stored
 * binder is not used here.
 */
package com.galravio.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuideMainClickListener extends DebouncingOnClickListener {
  final GuideActivity$$ViewBinder binder;
  final GuideActivity activity;

  GuideMainClickListener(GuideActivity$$ViewBinder binder, GuideActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.mainAction();
  }
}
