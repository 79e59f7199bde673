/*
 * Small adapter object that binds one BaseActivity instance, so a view can invoke its right-text
 * handler as an ordinary click.
 */
package com.galravio.activitys;

import android.view.View;

class BaseSecondActionClickListener implements View.OnClickListener {
    /**
     * Sends a click to BaseActivity.onRightTextClick.
     */
    final BaseActivity activity;

    BaseSecondActionClickListener(BaseActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {
        activity.onRightTextClick();
    }
}
