/*
 * Click handler for a MessageDialog on PasswordForgetActivity that dismisses the dialog and then
 * finishes the activity, so one tap closes both.
 */
package com.galravio.activitys;

import android.view.View;

import com.galravio.views.MessageDialog;

class PasswordForgetCloseClickListener implements View.OnClickListener {
    final PasswordForgetActivity activity;
    final MessageDialog dialog;

    PasswordForgetCloseClickListener(PasswordForgetActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first so it is not left attached to the window of an activity
        // that is finishing.
        dialog.dismiss();
        activity.finish();
    }
}
