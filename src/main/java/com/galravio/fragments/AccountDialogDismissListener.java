/*
 * Closes the message dialog it was built with when clicked, and leaves the fragment, the
 * activities and the session as they were.
 */
package com.galravio.fragments;

import android.view.View;

import com.galravio.views.MessageDialog;

class AccountDialogDismissListener implements View.OnClickListener {
    final AccountFragment fragment;
    final MessageDialog dialog;

    AccountDialogDismissListener(AccountFragment accountFragment, MessageDialog messageDialog) {
        this.fragment = accountFragment;
        this.dialog = messageDialog;
    }

    @Override
    public void onClick(View v) {
        // Only the dialog is dismissed; nothing else changes.
        this.dialog.dismiss();
    }
}
