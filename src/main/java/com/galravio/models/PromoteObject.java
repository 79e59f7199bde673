/*
 * Referral promotion data: commission totals by stage, plus share content (title, description,
 * image and link) for each social channel. Every share object starts non-null.
 */
package com.galravio.models;

public class PromoteObject extends BaseObject {
  public double totalCommission;
  public double payedCommission;
  public double confirmedCommission;
  public double invokedCommission;
  public double initCommission;

  public SNSShare wxShare = new SNSShare();
  public SNSShare wxShareSingle = new SNSShare();
  public SNSShare qqShare = new SNSShare();
  public SNSShare weiboShare = new SNSShare();

  public class SNSShare {
    public String title;
    public String desc;
    public String imgUrl;
    public String link;
  }
}
