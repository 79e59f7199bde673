/*
 * Runnable wrapper whose run method closes the captured BaseActivity by calling finish.
 */
package com.galravio.activitys;

class FinishRunnable implements Runnable {
    final BaseActivity activity;

    FinishRunnable(BaseActivity activity) {this.activity = activity;}

    @Override
    public void run() {
        activity.finish();
    }
}
