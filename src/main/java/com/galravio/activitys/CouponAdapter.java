package com.galravio.activitys;

import android.content.Context;

import com.kaisafax.app.R;
import com.galravio.adapter.BaseListAdapter;
import com.galravio.adapter.ViewHolder;
import com.galravio.models.CouponObject;
import com.galravio.util.CommonUtils;

class CouponAdapter extends BaseListAdapter<CouponObject> {
    final NewbeeCouponActivity activity;

    CouponAdapter(NewbeeCouponActivity activity, Context context, int... layoutIds) {
        super(context, layoutIds);
        this.activity = activity;
    }

    @Override
    public void bindItem(ViewHolder holder, int position, CouponObject item) {
        // The (int) cast drops any fraction before display.
        holder.setText2(R.id.tv_bonus, "" + (int) item.originalBonus);
        holder.setText2(R.id.tv_subtitle, item.getActualBonusText());
        holder.setText2(R.id.tv_date, CommonUtils.formatDate(item.expiredTime, "yyyy-MM-dd"));
        // With no pack, the title view is left untouched rather than cleared.
        if (item.pack != null) {
            holder.setText2(R.id.tv_title, item.pack.name);
        }
    }
}
