/*
 * Shared formatting helpers for the models: locale-aware amounts with exactly two decimals,
 * percentages built on those amounts, and masking of strings with stars.
 */
package com.galravio.models;

import android.text.TextUtils;

import java.text.NumberFormat;

public class BaseObject {
  public static String amountFormat(double amount) {
    NumberFormat formatter = NumberFormat.getNumberInstance();
    formatter.setMaximumFractionDigits(2);
    formatter.setMinimumFractionDigits(2);
    return formatter.format(amount);
  }

  public static String rateFormat(double rate) {
    return amountFormat(rate) + "%";
  }

  /**
   * Keeps header leading and tail trailing characters and stars the middle, so ("abcdef", 2, 1)
   * gives ab***f. With tail 0 nothing trails. Empty or null input gives a single *.
   */
  public static String digstFormat(String digst, int header, int tail) {
    if(TextUtils.isEmpty(digst)) return "*";
    int len = digst.length();
    StringBuilder stb = new StringBuilder();
    stb.append(digst.substring(0, header));
    for (int i = 0; i < len - header - tail; i++)
      stb.append("*");
    stb.append(digst.substring(len - tail));
    return stb.toString();
  }
}
