/*
 * Handles pull-to-refresh on the account fragment. With a logged-in session it keeps the spinner
 * showing and asks SessionManager to reload assets; without a session it stops the spinner at
 * once.
 */
package com.galravio.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

import com.galravio.app.SessionManager;

class AccountRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final AccountFragment fragment;

    AccountRefreshListener(AccountFragment accountFragment) {
        this.fragment = accountFragment;
    }

    @Override
    public void onRefresh() {
        if (SessionManager.isLoggedIn()) {
            // The spinner is switched on before the load starts, and this listener never turns it
            // off on this path.
            this.fragment.mRefreshLayout.setRefreshing(true);
            SessionManager.loadAssets(this.fragment.getContext());
            return;
        }
        // With no session there is nothing to load, so the spinner started by the gesture is
        // cleared.
        this.fragment.mRefreshLayout.setRefreshing(false);
    }
}
