/*
 * Button handler for a BaseActivity dialog whose sole action is dismissing that MessageDialog; no
 * activity method runs on click.
 */
package com.galravio.activitys;

import android.view.View;

import com.galravio.views.MessageDialog;

class BaseDialogDismissListener implements View.OnClickListener {
    final BaseActivity activity;
    final MessageDialog dialog;

    BaseDialogDismissListener(BaseActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
