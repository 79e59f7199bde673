/*
 * Sends each click that ButterKnife's DebouncingOnClickListener lets through to
 * CapitalOperationFinishedActivity.onFinished, on the activity instance stored when the listener
 * was created.
 */
package com.galravio.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FinishedClickListener extends DebouncingOnClickListener {
  final CapitalOperationFinishedActivity$$ViewBinder binder;

  final CapitalOperationFinishedActivity activity;

  FinishedClickListener(
      CapitalOperationFinishedActivity$$ViewBinder binder,
      CapitalOperationFinishedActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onFinished();
  }
}
