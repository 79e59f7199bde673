/*
 * Shows the outcome of a bank-card operation in a dialog whose OK button, through
 * BankConfirmClickListener, reloads the cards only when success is true. A transport failure skips
 * the dialog and shows the callback message instead.
 */
package com.galravio.activitys;

import com.google.gson.JsonObject;
import com.galravio.http.HttpCallback;
import com.galravio.views.MessageDialog;

class BankMessageCallback implements HttpCallback {
    final BankActivity activity;

    BankMessageCallback(BankActivity activity) {this.activity = activity;}

    @Override
    public void onSuccess(JsonObject result, boolean success) {
        activity.hideProgress();
        MessageDialog dialog = new MessageDialog(activity);
        dialog.setContent(result.get("message").getAsString())
                .setOkButton("确定", new BankConfirmClickListener(this, dialog, success));
        // The dialog cannot be cancelled, so the user must press OK and the reload decision is
        // always reached.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onFailure(@android.support.annotation.Nullable Exception e, String message) {
        activity.hideProgress();
        activity.showMessageOk(message);
    }
}
