package com.galravio.activitys;

import android.text.TextUtils;

class LockSetupMessageRunnable implements Runnable {
    final LockSetupActivity activity;
    final String message;
    final String title;

    LockSetupMessageRunnable(LockSetupActivity activity, String title, String message) {
        this.activity = activity;
        this.title = title;
        this.message = message;
    }

    @Override
    public void run() {
        this.activity.lockPatternView.enableInput();
        this.activity.lockPatternView.clearPattern();
        // Title and message are applied independently; null or empty leaves that text as it was.
        // Constructor order is title, then message.
        if (!TextUtils.isEmpty(this.title)) {
            this.activity.operationTextView.setText(this.title);
        }
        if (!TextUtils.isEmpty(this.message)) {
            this.activity.updateTipsFromSetp(this.message);
        }
    }
}
