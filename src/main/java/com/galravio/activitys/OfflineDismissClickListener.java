package com.galravio.activitys;

import android.view.View;

/**
 * Click handler for the maintenance tip's bt_know button. It reaches MainActivity through the
 * owning MainOfflineCallback and sets serverMaintainTip to GONE.
 */
class OfflineDismissClickListener implements View.OnClickListener {
    final MainOfflineCallback owner;

    OfflineDismissClickListener(MainOfflineCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.activity.serverMaintainTip.setVisibility(View.GONE);
    }
}
