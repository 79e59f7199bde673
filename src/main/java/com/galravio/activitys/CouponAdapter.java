/*
 * Fills each coupon row in NewbeeCouponActivity's list. BaseListAdapter calls convert once for
 * each position, and convert writes the bonus, subtitle, expiry date and pack title of that
 * CouponObject into the row's text views.
 */
package com.galravio.activitys;

import android.content.Context;

import com.galravio.app.R;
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
    public void convert(ViewHolder holder, int position, CouponObject item) {
        // The (int) cast removes any fraction from originalBonus before it is joined with "" to
        // make display text.
        holder.setText(R.id.tv_bonus, "" + (int) item.originalBonus);
        holder.setText(R.id.tv_subtitle, item.getActualBonusText());
        // expiredTime is formatted with the pattern yyyy-MM-dd, which gives a four-digit year,
        // then a two-digit month and day.
        holder.setText(R.id.tv_date, CommonUtils.formatDate(item.expiredTime, "yyyy-MM-dd"));
        // With no pack, the title is cleared.
        if (item.pack != null) {
            holder.setText(R.id.tv_title, item.pack.name);
        } else {
            holder.setText(R.id.tv_title, "");
        }
    }
}
