/*
 * Debounced click handler for a ShareRuleActivity view; each accepted click runs financerAction on
 * the activity captured in the constructor.
 */
package com.galravio.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FinancerClickListener extends DebouncingOnClickListener {
  final ShareRuleActivity$$ViewBinder binder;

  final ShareRuleActivity activity;

  FinancerClickListener(ShareRuleActivity$$ViewBinder binder,
      ShareRuleActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.financerAction();
  }
}
