package com.galravio.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoreActionClickListener extends DebouncingOnClickListener {
  final HomeFragment$$ViewBinder binder;
  final HomeFragment fragment;
  MoreActionClickListener(HomeFragment$$ViewBinder binder, HomeFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.moreAction();
  }
}
