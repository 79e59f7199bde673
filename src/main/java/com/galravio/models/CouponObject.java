/*
 * Coupon model whose getters build display text and pick a background from the pack type and from
 * a status passed in by the caller. The status field itself is not read by these getters. Dates
 * are shown as yyyy-MM-dd.
 */
package com.galravio.models;

import com.galravio.app.R;
import com.galravio.util.CommonUtils;

public class CouponObject extends BaseObject {
  public static final String STATUS_ALLOCATED = "ALLOCATED";
  public static final String STATUS_EXPIRED = "EXPIRED";
  public static final String STATUS_INVOKED = "INVOKED";
  public static final String STATUS_PAYING = "PAYING";
  public static final String STATUS_QUALIFIED = "QUALIFIED";
  public static final String TYPE_CASH = "CASH";
  public static final String TYPE_REDBAG = "REDBAG";

  public long allocatedTime;
  public long expiredTime;
  public long invokedTime;
  public long consumedTime;

  public double   actualBonus;
  public float   originalBonus;

  public CouponObject.Pack pack = new CouponObject.Pack();
  public String status;

  public class Pack {
    public String type;
    public String name;
    public String bonus;
  }

  public String getType() {
    // A null pack gives an empty string. A CASH pack gets one label and every other type gets the
    // second.
    return pack == null ? "" : TYPE_CASH.equals(pack.type) ? "现金券" : "投资返现";
  }

  public String getActualBonusText() {
    // A zero actualBonus gets a fixed label. Otherwise the threshold shown is actualBonus times
    // 200, so 5 gives 1,000.00 in a locale with comma grouping.
    return actualBonus == 0 ? "一投即送" : ("单笔投资满" + amountFormat(actualBonus * 200) + "元");
  }

  /**
   * Text depends on the passed status. QUALIFIED shows getDateString, ALLOCATED and EXPIRED show
   * expiry plus the activation condition, PAYING shows the consumed date, INVOKED a fixed label,
   * and anything else an empty string.
   */
  public String getSubtitle(String status) {
    if(STATUS_QUALIFIED.equals(status))
      return "激活日期:" + getDateString();
    else if (STATUS_ALLOCATED.equals(status))
      return "到期日:" + CommonUtils.formatDate(expiredTime, "yyyy-MM-dd") + "\n激活条件:" + getActualBonusText();
    else if (STATUS_PAYING.equals(status))
      return "提取日期:" + CommonUtils.formatDate(consumedTime, "yyyy-MM-dd");
    else if (STATUS_EXPIRED.equals(status))
      return "到期日:" + CommonUtils.formatDate(expiredTime, "yyyy-MM-dd") +
              "\n激活条件:" + getActualBonusText();
    else if (STATUS_INVOKED.equals(status))
      return "审核中";
    else
      return "";
  }

  public int getStatusResId(String status) {
    // Only EXPIRED gets the off background; every other status, null included, gets the on one.
    return STATUS_EXPIRED.equals(status) ? R.drawable.bg_gift_off : R.drawable.bg_gift_on;
  }

  public String getDateString() {
    // CASH coupons are dated by allocation time and all others by invocation time.
    return pack == null ? "" : TYPE_CASH.equals(pack.type) ? CommonUtils.formatDate(allocatedTime, "yyyy-MM-dd") : CommonUtils.formatDate(invokedTime, "yyyy-MM-dd");
  }
}
