/*
 * Handles the confirming click of a logout message dialog. It closes the dialog, finishes every
 * other activity except MainActivity through BaseActivity, and then ends the session through
 * SessionManager.
 */
package com.galravio.fragments;

import android.view.View;

import com.galravio.activitys.BaseActivity;
import com.galravio.activitys.MainActivity;
import com.galravio.app.SessionManager;
import com.galravio.views.MessageDialog;

class AccountDialogLogoutListener implements View.OnClickListener {
    final AccountFragment fragment;
    final MessageDialog dialog;

    AccountDialogLogoutListener(AccountFragment accountFragment, MessageDialog messageDialog) {
        this.fragment = accountFragment;
        this.dialog = messageDialog;
    }

    @Override
    public void onClick(View v) {
        // The steps run in a fixed order: the dialog closes first, then the activities are
        // finished, and the session is cleared last.
        this.dialog.dismiss();
        BaseActivity.finishOthers(MainActivity.class);
        SessionManager.logout();
    }
}
