/*
 * Account record entry whose only derived value is its time formatted as yyyy-MM-dd.
 */
package com.galravio.models;

import com.galravio.util.CommonUtils;

public class RecordObject extends BaseObject {
  public long time;
  public String desc;
  public boolean in;
  public double amount;
  public String type;
  public String status;

  public String getDateString() {
    return CommonUtils.formatDate(time, "yyyy-MM-dd");
  }
}
