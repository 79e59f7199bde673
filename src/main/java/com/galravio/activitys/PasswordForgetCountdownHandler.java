/*
 * Drives the once-per-second resend countdown on PasswordForgetActivity. Each MSG_COUNTDOWN
 * message writes the seconds left in a 60-second window, starting at activity.lastSendTime, into
 * mSendCodeText and queues the next tick until no time remains.
 */
package com.galravio.activitys;

import android.os.Handler;
import android.os.Message;

class PasswordForgetCountdownHandler extends Handler {
    final PasswordForgetActivity activity;

    PasswordForgetCountdownHandler(PasswordForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == PasswordForgetActivity.MSG_COUNTDOWN) {
            // The remaining time is worked out from the wall clock, not counted down, so a late
            // message does not shift the total; e.g. 12,500 ms after sending gives 60 - 12 = 48.
            long remain = 60 - ((System.currentTimeMillis() - activity.lastSendTime) / 1000);
            activity.mSendCodeText.setText("剩余" + remain + "(秒)");
            if (remain > 0) {
                sendEmptyMessageDelayed(PasswordForgetActivity.MSG_COUNTDOWN, 1000);
            } else {
                activity.resetSendCodeButton();
            }
        }
    }
}
