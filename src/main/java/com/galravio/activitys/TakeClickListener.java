/*
 * Forwards each click that ButterKnife's debouncing base class accepts to takeAction on the
 * captured TakeCashActivity.
 */
package com.galravio.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TakeClickListener extends DebouncingOnClickListener {
  final TakeCashActivity$$ViewBinder binder;

  final TakeCashActivity activity;

  TakeClickListener(TakeCashActivity$$ViewBinder binder,
      TakeCashActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.takeAction();
  }
}
