/*
 * Runs RegistActivity's resend countdown. Each COUNTDOWN_WHAT message writes the seconds left in a
 * 60-second window from sendCodeTime into mSendCodeText as "重新获取(N)" and reposts itself one second
 * later; when none remain, resetSendCodeButton restores the button.
 */
package com.galravio.activitys;

import android.os.Handler;
import android.os.Message;

class RegistCountdownHandler extends Handler {
    final RegistActivity activity;

    RegistCountdownHandler(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == RegistActivity.COUNTDOWN_WHAT) {
            // e.g. 59,900 ms after sendCodeTime gives 60 - 59 = 1, so one more tick is queued; at
            // 60,000 ms remain is 0 and the loop stops.
            long remain = 60 - ((System.currentTimeMillis() - activity.sendCodeTime) / 1000);
            activity.mSendCodeText.setText("重新获取(" + remain + ")");
            if (remain > 0) {
                sendEmptyMessageDelayed(RegistActivity.COUNTDOWN_WHAT, 1000);
            } else {
                activity.resetSendCodeButton();
            }
        }
    }
}
