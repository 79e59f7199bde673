/*
 * Sends each click passed by ButterKnife's debouncing base class to shareAction on the
 * WebviewActivity captured in the constructor.
 */
package com.galravio.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebShareClickListener extends DebouncingOnClickListener {
  final WebviewActivity$$ViewBinder binder;

  final WebviewActivity activity;

  WebShareClickListener(WebviewActivity$$ViewBinder binder,
      WebviewActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.shareAction();
  }
}
