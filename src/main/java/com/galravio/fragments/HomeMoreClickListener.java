/*
 * Runs HomeFragment.moreAction on a click; the ButterKnife debouncing base drops further clicks
 * until it re-enables them, so a double tap runs the action once.
 */
package com.galravio.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeMoreClickListener extends DebouncingOnClickListener {
  final HomeFragment$$ViewBinder binder;
  final HomeFragment fragment;
  HomeMoreClickListener(HomeFragment$$ViewBinder binder, HomeFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.moreAction();
  }
}
