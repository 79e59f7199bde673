package com.galravio.activitys;

import android.view.View;

class GiftBuyClickListener implements View.OnClickListener {
    final GiftCouponAdapter adapter;

    GiftBuyClickListener(GiftCouponAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        this.adapter.activity.confirmWithdrawAll();
    }
}
