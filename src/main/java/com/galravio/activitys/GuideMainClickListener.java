package com.galravio.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuideMainClickListener extends DebouncingOnClickListener {
  final GuideActivity$$ViewBinder binder;
  final GuideActivity activity;

  GuideMainClickListener(GuideActivity$$ViewBinder guideActivity$$ViewBinder, GuideActivity guideActivity) {
    this.binder = guideActivity$$ViewBinder;
    this.activity = guideActivity;
  }

  @Override
  public void doClick(View view) {
    this.activity.mainAction();
  }
}
