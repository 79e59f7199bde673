package com.galravio.activitys;

import android.content.Context;

import com.galravio.app.R;
import com.galravio.adapter.BaseListAdapter;
import com.galravio.adapter.ViewHolder;
import com.galravio.models.BaseObject;
import com.galravio.models.CouponObject;
import com.galravio.util.CommonUtils;

class GiftCouponAdapter extends BaseListAdapter {
  final GiftActivity activity;

  GiftCouponAdapter(GiftActivity giftActivity, Context context, int... layoutIds) {
    super(context, layoutIds);
    this.activity = giftActivity;
  }

  private boolean hasExtraItems() {
    return this.activity.currentList.size() > 0 || this.activity.qualifiedAmount > 0.0f || this.activity.reviewingAmount > 0.0f;
  }

  @Override
  public int getItemCount() {
    GiftActivity giftActivity = this.activity;
    if (this.activity.currentList != this.activity.qualifiedList || !hasExtraItems()) {
      return giftActivity.currentList.size();
    }
    return this.activity.currentList.size() + 1;
  }

  @Override
  public int getItemViewType(int i) {
    if (isFirstItemPlaceholder(i)) {
      return 0;
    }
    return this.activity.isBonusMode() ? 2 : 1;
  }

  public void bindCoupon(ViewHolder viewHolder, int i, CouponObject couponObject) {
    if (this.activity.isBonusMode()) {
      viewHolder.setText(R.id.tv_bonus, CouponObject.amountFormat(couponObject.originalBonus) + "元");
      if (couponObject.pack != null) {
        viewHolder.setText(R.id.tv_title, couponObject.pack.name);
      }
      if (this.activity.currentList == this.activity.validCoupons) {
        viewHolder.findTextView(R.id.tv_subtitle).setText(CommonUtils.formatDate(couponObject.expiredTime, "yyyy-MM-dd"));
      } else if ("INVOKED".equals(couponObject.status)) {
        viewHolder.findTextView(R.id.tv_subtitle).setText("审核中");
      } else {
        viewHolder.findTextView(R.id.tv_subtitle).setText(CommonUtils.formatDate(couponObject.consumedTime, "yyyy-MM-dd"));
      }
    } else if (isFirstItemPlaceholder(i)) {
      String str = BaseObject.amountFormat(this.activity.qualifiedAmount) + "元";
      if (this.activity.reviewingAmount > 0.0f) {
        str = str + String.format("(审核中: %s元)", new Object[]{BaseObject.amountFormat(this.activity.reviewingAmount)});
      }
      viewHolder.setText(R.id.tv_qualified, str);
      viewHolder.findTextView(R.id.bt_take).setOnClickListener(new GiftBuyClickListener(this));
    } else {
      viewHolder.findView(R.id.llyt_status).setBackgroundResource(couponObject.getStatusResId(this.activity.status));
      viewHolder.setText(R.id.tv_bonus, CouponObject.amountFormat(couponObject.originalBonus) + "元");
      viewHolder.setText(R.id.tv_subtitle, couponObject.getSubtitle(this.activity.status));
      viewHolder.setText(R.id.tv_type, couponObject.getType());
      if (couponObject.pack != null) {
        viewHolder.setText(R.id.tv_title, couponObject.pack.name);
      }
    }
  }

  @Override
  public void convert(ViewHolder viewHolder, int i, Object obj) {
    bindCoupon(viewHolder, i, (CouponObject) obj);
  }

  public CouponObject getCoupon(int i) {
    return this.activity.currentList == this.activity.qualifiedList ? i > 0 ? (CouponObject) this.activity.currentList.get(i - 1) : null : (CouponObject) this.activity.currentList.get(i);
  }

  boolean isFirstItemPlaceholder(int i) {
    return this.activity.currentList == this.activity.qualifiedList && i == 0;
  }

  @Override
  public Object getItem(int i) {
    return getCoupon(i);
  }
}
