package com.galravio.activitys;

import android.text.TextUtils;

class LockSetupMessageRunnable implements Runnable {
    final LockSetupActivity activity;
    final String errorText;
    final String operationText;

    LockSetupMessageRunnable(LockSetupActivity activity, String operationText, String errorText) {
        this.activity = activity;
        this.operationText = operationText;
        this.errorText = errorText;
    }

    @Override
    public void run() {
        this.activity.lockPatternView.enableInput();
        this.activity.lockPatternView.clearPattern();
        // The two texts are applied independently; null or empty leaves that text as it was.
        // Constructor order is the operation text, then the error text.
        if (!TextUtils.isEmpty(this.operationText)) {
            this.activity.operationTextView.setText(this.operationText);
        }
        if (!TextUtils.isEmpty(this.errorText)) {
            this.activity.updateTipsFromStep(this.errorText);
        }
    }
}
