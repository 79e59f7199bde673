/*
 * When the countdown ends, the fragment's buy button is shown and its countdown view is set to
 * GONE, so the button takes the countdown's place.
 */
package com.galravio.fragments;

import android.view.View;

import cn.iwgang.countdownview.CountdownView;

class CountdownEndListener implements CountdownView.OnCountdownEndListener {
  final HomeFragment fragment;
  CountdownEndListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onEnd(CountdownView countdownView) {
    fragment.buyButton.setVisibility(View.VISIBLE);
    fragment.countdownView.setVisibility(View.GONE);
  }
}
