/*
 * Finishes LockSetupActivity whenever the dialog this listener is attached to is dismissed,
 * whether by a button or by a cancel.
 */
package com.galravio.activitys;

import android.content.DialogInterface;

class LockSetupDismissListener implements DialogInterface.OnDismissListener {
    final LockSetupActivity activity;

    LockSetupDismissListener(LockSetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.activity.finish();
    }
}
