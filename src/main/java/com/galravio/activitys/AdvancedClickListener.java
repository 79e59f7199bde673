/*
 * Forwards a click, once ButterKnife's debouncing base class lets it through, to advancedAction on
 * the ShareRuleActivity captured at construction.
 */
package com.galravio.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdvancedClickListener extends DebouncingOnClickListener {
  final ShareRuleActivity$$ViewBinder binder;

  final ShareRuleActivity activity;

  AdvancedClickListener(ShareRuleActivity$$ViewBinder binder,
      ShareRuleActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.advancedAction();
  }
}
