/*
 * One repayment period: the display getters append 元 to the formatted interest and principal, and
 * print dueDate, in epoch milliseconds, as yyyy-MM-dd in the device's time zone.
 */
package com.galravio.models;

import com.galravio.util.CommonUtils;

/**
 * 还款计划中的一期
 */
public class RepayObject extends BaseObject {
  public int period;
  public String status;
  public double interest;
  public double principal;
  public long dueDate;

  public String getRepayProfit() {
    return amountFormat(interest) + "元";
  }

  public String getRepayPrincipal() {
    return amountFormat(principal) + "元";
  }

  public String getDueDate() {
    return CommonUtils.formatDate(dueDate, "yyyy-MM-dd");
  }
}
