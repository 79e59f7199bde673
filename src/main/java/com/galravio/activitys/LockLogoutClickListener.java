/*
 * Click handler for the logout choice on LockActivity. It dismisses the dialog, calls
 * finishDelayed, clears all pattern-lock data through PatternLockManager, ends the session and
 * opens LoginActivity.
 */
package com.galravio.activitys;

import android.view.View;

import com.galravio.app.SessionManager;
import com.galravio.util.PatternLockManager;
import com.galravio.views.MessageDialog;

class LockLogoutClickListener implements View.OnClickListener {
    final LockActivity activity;
    final MessageDialog dialog;

    LockLogoutClickListener(LockActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.activity.finishDelayed();
        // The pattern data is reset and the session is logged out before LoginActivity starts, so
        // the login screen opens with both cleared.
        PatternLockManager.resetAll();
        SessionManager.logout();
        this.activity.startActivityOf(LoginActivity.class);
    }
}
