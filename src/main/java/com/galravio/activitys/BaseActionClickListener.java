/*
 * Click handler that calls BaseActivity.goBack on the activity passed in at construction.
 */
package com.galravio.activitys;

import android.view.View;

class BaseActionClickListener implements View.OnClickListener {
    final BaseActivity activity;

    BaseActionClickListener(BaseActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
