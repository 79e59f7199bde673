/*
 * Runs when the CountdownView reaches zero. It sets the activity's investObject status to "OPEN",
 * redraws the screen through refreshView, and then posts a RELOAD_INVESTS CodeHolder on the
 * default EventBus.
 */
package com.galravio.activitys;

import com.galravio.event.CodeHolder;

import cn.iwgang.countdownview.CountdownView;

class CountdownEndListener implements CountdownView.OnCountdownEndListener {
    final InvestBuyActivity activity;

    CountdownEndListener(InvestBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEnd(CountdownView view) {
        this.activity.investObject.status = "OPEN";
        // The status is changed before the redraw, so refreshView already sees "OPEN".
        this.activity.refreshView();
        de.greenrobot.event.EventBus.getDefault().post(new CodeHolder(CodeHolder.RELOAD_INVESTS));
    }
}
