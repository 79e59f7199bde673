/*
 * Click handler for a MessageDialog on PasswordResetActivity. It dismisses the dialog, calls
 * finishDelayed, passes MainActivity.class to BaseActivity.finishOthers, and opens LoginActivity.
 */
package com.galravio.activitys;

import android.content.Intent;
import android.view.View;

import com.galravio.views.MessageDialog;

class PasswordResetLoginClickListener implements View.OnClickListener {
    final PasswordResetActivity activity;
    final MessageDialog dialog;

    PasswordResetLoginClickListener(PasswordResetActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finishDelayed();
        BaseActivity.finishOthers(MainActivity.class);
        Intent intent = new Intent(activity, LoginActivity.class);
        // The "from" extra names the screen that launched LoginActivity.
        intent.putExtra("from", "PasswordResetActivity");
        activity.startActivity(intent);
    }
}
