/*
 * Adapts the gift activity's currently selected list for display, reading the list, amounts,
 * status and mode from the activity on every call instead of keeping a copy. When the qualified
 * list is shown and has anything to report, position 0 is a header row with the totals and a take
 * button, and every coupon moves down one place. getItemCount, getCoupon and isHeaderPosition must
 * all agree on that offset.
 */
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

  GiftCouponAdapter(GiftActivity activity, Context context, int... layoutIds) {
    super(context, layoutIds);
    this.activity = activity;
  }

  /**
   * True when there is at least one coupon or a positive qualified or reviewing amount. With all
   * three empty or zero, the qualified view shows no rows at all, not even the header.
   */
  private boolean hasExtraItems() {
    return this.activity.currentList.size() > 0 || this.activity.qualifiedAmount > 0.0f || this.activity.reviewingAmount > 0.0f;
  }

  @Override
  public int getItemCount() {
    // Only the qualified list gets the extra header row. For example, three qualified coupons give
    // a count of 4, while three coupons in any other list give 3.
    if (this.activity.currentList != this.activity.qualifiedList || !hasExtraItems()) {
      return this.activity.currentList.size();
    }
    return this.activity.currentList.size() + 1;
  }

  @Override
  public int getItemViewType(int position) {
    if (isHeaderPosition(position)) {
      return GiftActivity.TYPE_HEADER;
    }
    return this.activity.isBonusMode() ? GiftActivity.TYPE_COUPON : GiftActivity.TYPE_GIFT;
  }

  public void bindCoupon(ViewHolder holder, int position, CouponObject couponObject) {
    if (this.activity.isBonusMode()) {
      holder.setText(R.id.tv_bonus, CouponObject.amountFormat(couponObject.originalBonus) + "元");
      if (couponObject.pack != null) {
        holder.setText(R.id.tv_title, couponObject.pack.name);
      }
      if (this.activity.currentList == this.activity.validCoupons) {
        holder.findTextView(R.id.tv_subtitle).setText(CommonUtils.formatDate(couponObject.expiredTime, "yyyy-MM-dd"));
      } else if (CouponObject.STATUS_INVOKED.equals(couponObject.status)) {
        holder.findTextView(R.id.tv_subtitle).setText("审核中");
      } else {
        holder.findTextView(R.id.tv_subtitle).setText(CommonUtils.formatDate(couponObject.consumedTime, "yyyy-MM-dd"));
      }
    } else if (isHeaderPosition(position)) {
      String qualifiedText = BaseObject.amountFormat(this.activity.qualifiedAmount) + "元";
      if (this.activity.reviewingAmount > 0.0f) {
        qualifiedText = qualifiedText + String.format("(审核中: %s元)", BaseObject.amountFormat(this.activity.reviewingAmount));
      }
      holder.setText(R.id.tv_qualified, qualifiedText);
      holder.findTextView(R.id.bt_take).setOnClickListener(new GiftTakeClickListener(this));
    } else {
      holder.findView(R.id.llyt_status).setBackgroundResource(couponObject.getStatusResId(this.activity.status));
      holder.setText(R.id.tv_bonus, CouponObject.amountFormat(couponObject.originalBonus) + "元");
      holder.setText(R.id.tv_subtitle, couponObject.getSubtitle(this.activity.status));
      holder.setText(R.id.tv_type, couponObject.getType());
      if (couponObject.pack != null) {
        holder.setText(R.id.tv_title, couponObject.pack.name);
      }
    }
  }

  @Override
  public void convert(ViewHolder holder, int position, Object item) {
    bindCoupon(holder, position, (CouponObject) item);
  }

  public CouponObject getCoupon(int position) {
    // In the qualified list, position 0 yields null for the header and position n yields element
    // n-1. Every other list maps positions one to one.
    return this.activity.currentList == this.activity.qualifiedList ? position > 0 ? this.activity.currentList.get(position - 1) : null : this.activity.currentList.get(position);
  }

  boolean isHeaderPosition(int position) {
    return this.activity.currentList == this.activity.qualifiedList && position == 0;
  }

  @Override
  public Object getItem(int position) {
    return getCoupon(position);
  }
}
