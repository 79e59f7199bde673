/*
 * Account summary model for the user's assets. Its nested fund, account and user parts start
 * non-null, and its getters format them for display through BaseObject's amount and masking
 * helpers.
 */
package com.galravio.models;

import android.text.TextUtils;

public class AssetsObject extends BaseObject {
  public int bankCards;
  public int refCount;
  public int ticketsCount;
  public int undueInvestCount;
  public double totalAsset;

  public double totalCommission;
  public String level = "--";

  public AssetsObject.Fund fund = new AssetsObject.Fund();
  public AssetsObject.Account account = new AssetsObject.Account();
  public AssetsObject.User user = new AssetsObject.User();

  public class Fund {
    public double available;
    public double receivable;
    public double frozen;
  }

  public class Account {
    public String usrCustId;
  }

  public class User {
    public String mobile;
    public String name;
    public String type;
    public String refGrade;
    public String refCode;

    /**
     * Returns the grade after refGrade. The first grade maps to the second, the two top grades
     * give null, meaning there is no further grade, and any other value is returned unchanged.
     */
    public String getNextRefGrad() {
      String result = refGrade;
      if("理财师".equals(refGrade))
        result = "高级理财师";
      else if("高级理财师".equals(refGrade) || "签约理财师".equals(refGrade))
        result = null;
      return result;
    }
  }

  public String getName() {
    // Prefers user.name. If that is empty, it falls back to the mobile when the mobile has at
    // least 7 characters, otherwise to *.
    return TextUtils.isEmpty(user.name) ? (!TextUtils.isEmpty(user.mobile) && user.mobile.length() >= 7) ? user.mobile : "*"  : user.name;
  }

  public String getMobile() {
    // Masks all but the first 3 and last 4 characters, so 12345678901 gives 123****8901. A null
    // number or one shorter than 7 characters gives an empty string.
    return user.mobile == null || user.mobile.length() < 7 ? "" : digstFormat(user.mobile, 3, 4);
  }

  public String getAccount() {
    // Keeps the first character of the name and the first two of the customer id and stars the
    // rest, so name Li and id AB123 give L*(AB***).
    return digstFormat(user.name, 1, 0) + "(" + digstFormat(account.usrCustId, 2, 0) + ")";
  }

  public String getAvailable() {
    return amountFormat(fund.available);
  }

  public String getReceivable() {
    return amountFormat(fund.receivable);
  }

  public String getTotal() {
    return amountFormat(totalAsset);
  }

  public boolean isAccountNull() {
    return account == null || account.usrCustId == null;
  }
}
