package com.galravio.activitys;

import android.view.View;

import com.galravio.adapter.OnItemClickListener;

/**
 * Item-click handler for the coupon list. It ignores which row and item were clicked and always
 * calls openMainTab on NewbeeCouponActivity.
 */
class NewbeeCouponItemClickListener implements OnItemClickListener {
    final NewbeeCouponActivity activity;

    NewbeeCouponItemClickListener(NewbeeCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position, Object item) {
        this.activity.openMainTab();
    }
}
