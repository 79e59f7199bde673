/*
 * Click handler for a MessageDialog in LockActivity. Its only action is to dismiss that dialog.
 */
package com.galravio.activitys;

import android.view.View;

import com.galravio.views.MessageDialog;

class LockDismissClickListener implements View.OnClickListener {
    final LockActivity activity;
    final MessageDialog dialog;

    LockDismissClickListener(LockActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
