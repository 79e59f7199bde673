/*
 * Finishes LaunchActivity and starts the next screen: GuideActivity on the first launch and
 * MainActivity on every launch after that.
 */
package com.galravio.activitys;

import com.galravio.app.SessionManager;

class LaunchNavigationTask implements Runnable {
    final LaunchActivity activity;

    LaunchNavigationTask(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.finish();
        // A missing "newuser" preference marks the first launch. Writing "1" here means later runs
        // take the MainActivity branch.
        if (SessionManager.getPref("newuser", null) == null) {
            SessionManager.putPref("newuser", "1");
            this.activity.startActivityOf(GuideActivity.class);
        } else {
            this.activity.startActivityOf(MainActivity.class);
        }
    }
}
