/*
 * Commission figures for three levels, stored under short server field names. Each getter adds
 * that level's cr and ci values and formats the sum with two decimals.
 */
package com.galravio.models;

public class CommissionObject extends BaseObject {
  public int r1i;
  public int r1o;
  public double r1cr;
  public double r1ci;

  public int r2i;
  public int r2o;
  public double r2cr;
  public double r2ci;

  public int r3i;
  public int r3o;
  public double r3cr;
  public double r3ci;

  public String getR1CRI() {
    return amountFormat(r1cr + r1ci);
  }

  public String getR2CRI() {
    return amountFormat(r2cr + r2ci);
  }

  public String getR3CRI() {
    return amountFormat(r3cr + r3ci);
  }
}
