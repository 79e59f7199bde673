/*
 * Starts LoginActivity from the account fragment's context. It is a plain click listener with no
 * debouncing, so each click calls startActivity again.
 */
package com.galravio.fragments;

import android.content.Intent;
import android.view.View;

import com.galravio.activitys.LoginActivity;

class AccountLoginClickListener implements View.OnClickListener {
    final AccountFragment fragment;

    AccountLoginClickListener(AccountFragment accountFragment) {
        this.fragment = accountFragment;
    }

    @Override
    public void onClick(View v) {
        // The Intent is built from the fragment's context.
        this.fragment.startActivity(new Intent(this.fragment.getContext(), LoginActivity.class));
    }
}
