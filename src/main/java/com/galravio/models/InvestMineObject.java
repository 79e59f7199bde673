/*
 * Pairs a loan with an investment. getInvestProfit adds totalProfit to the invested amount and
 * formats the result in yuan.
 */
package com.galravio.models;

public class InvestMineObject extends BaseObject {
  public InvestObject loan = new InvestObject();
  public InvestObject invest = new InvestObject();
  public float totalProfit;

  public String getInvestProfit() {
    return amountFormat(totalProfit + invest.amount) + "元";
  }
}
