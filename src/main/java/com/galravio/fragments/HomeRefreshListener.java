/*
 * Pull-to-refresh handler for the home fragment. It throttles refreshes through the fragment's
 * shared lastRefreshTime, then starts the newbee, banner and notice fetches.
 */
package com.galravio.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final HomeFragment fragment;
  HomeRefreshListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    long now = System.currentTimeMillis();
    // ignore refreshes within 3 seconds of the previous one
    if(now - fragment.lastRefreshTime < 3 * 1000) {
      // Too soon: only the spinner is stopped. lastRefreshTime is not updated, so the 3-second
      // window counts from the last accepted refresh.
      fragment.mRefreshLayout.setRefreshing(false);
    }
    else {
      fragment.lastRefreshTime = now;
      fragment.mRefreshLayout.setRefreshing(true);
      // The argument is true only while nothing is cached in cachedNewbee.
      fragment.fetchNewbee(fragment.cachedNewbee == null);
      fragment.fetchBanners();
      fragment.fetchNotices();
      fragment.mRefreshLayout.setRefreshing(false);
    }
  }
}
