package com.galravio.activitys;

import android.view.View;

import com.galravio.views.MessageDialog;

class GiftSecondConfirmListener implements View.OnClickListener {
    /**
     * Second confirmation step, which dismisses the dialog and then calls invokeCoupons.
     */
    final GiftActivity activity;
    final MessageDialog dialog;

    GiftSecondConfirmListener(GiftActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.invokeCoupons();
    }
}
