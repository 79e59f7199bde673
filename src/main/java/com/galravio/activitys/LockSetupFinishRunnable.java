package com.galravio.activitys;

/**
 * Runnable whose only step, when run, is to finish LockSetupActivity.
 */
class LockSetupFinishRunnable implements Runnable {
    final LockSetupActivity activity;

    LockSetupFinishRunnable(LockSetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.finish();
    }
}
