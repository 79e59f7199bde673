/*
 * Dismisses the dialog, calls finishDelayed on LockActivity and then starts LoginActivity. Unlike
 * LockLogoutClickListener, it does not reset the pattern lock or log the session out.
 */
package com.galravio.activitys;

import android.view.View;

import com.galravio.views.MessageDialog;

class LockDismissLoginClickListener implements View.OnClickListener {
    final LockActivity activity;
    final MessageDialog dialog;

    LockDismissLoginClickListener(LockActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.activity.finishDelayed();
        this.activity.startActivityOf(LoginActivity.class);
    }
}
