/*
 * Click handler for a MessageDialog shown by MainActivity. It only dismisses that dialog and
 * leaves the activity unchanged.
 */
package com.galravio.activitys;

import android.view.View;

import com.galravio.views.MessageDialog;

class MainDialogDismissClickListener implements View.OnClickListener {
    final MainActivity activity;
    final MessageDialog dialog;

    MainDialogDismissClickListener(MainActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
