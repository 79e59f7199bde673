/*
 * Routes a click, after ButterKnife's repeat-click filtering, to the lockPwdAction method of the
 * SafeActivity it was built with.
 */
package com.galravio.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LockPwdClickListener extends DebouncingOnClickListener {
  final SafeActivity$$ViewBinder binder;

  final SafeActivity activity;

  LockPwdClickListener(SafeActivity$$ViewBinder binder,
      SafeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.lockPwdAction();
  }
}
