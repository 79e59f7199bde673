/*
 * Investment history entry: the time is formatted with seconds, the amount with a yuan suffix, and
 * the investor name is masked.
 */
package com.galravio.models;

import android.text.TextUtils;

import com.galravio.util.CommonUtils;

public class HistoryObject extends BaseObject {
  public long investTime;
  public float amount;
  public String investor;
  public String status;

  public String getInvestTime() {
    return CommonUtils.formatDate(investTime, "yyyy-MM-dd HH:mm:ss");
  }

  public String getAmount() {
    return amountFormat(amount) + "元";
  }

  public String getInvestor() {
    // Empty gives ****. Names under 3 characters keep only their first character. Longer names
    // keep the first and last two, so abcdef becomes a****ef.
    return TextUtils.isEmpty(investor) ? "****" : investor.length() < 3 ? investor.substring(0, 1) + "****" : (investor.substring(0, 1) + "****" + investor.substring(investor.length() - 2));
  }
}
