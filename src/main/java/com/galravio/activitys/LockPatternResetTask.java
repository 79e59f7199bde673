/*
 * Runnable that re-enables input on LockActivity's pattern view and clears the drawn pattern. It
 * then shows the optional message through updateTipsFromStep.
 */
package com.galravio.activitys;

import android.text.TextUtils;

class LockPatternResetTask implements Runnable {
    final LockActivity activity;
    final String message;

    LockPatternResetTask(LockActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        this.activity.lockPatternView.enableInput();
        this.activity.lockPatternView.clearPattern();
        // A null or empty message leaves the current tips unchanged.
        if (!TextUtils.isEmpty(this.message)) {
            this.activity.updateTipsFromStep(this.message);
        }
    }
}
