/*
 * A click is passed to the adapter's activity, which runs confirmWithdrawAll; the clicked view
 * itself is ignored.
 */
package com.galravio.activitys;

import android.view.View;

class GiftTakeClickListener implements View.OnClickListener {
    final GiftCouponAdapter adapter;

    GiftTakeClickListener(GiftCouponAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        this.adapter.activity.confirmWithdrawAll();
    }
}
