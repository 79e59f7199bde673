/*
 * Loan product model used for listing and buying. STATUS_DICT maps server status codes to display
 * labels, getters format rates, durations and amounts, and getSumTotal clamps a requested sum to
 * the investment rules. Countdown timing relies on calcOffsetTime having shifted openTime by the
 * server clock difference before getCountdownTime is read.
 */
package com.galravio.models;

import com.galravio.app.R;
import com.galravio.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

public class InvestObject extends BaseObject {
  public static final Map<String, String> STATUS_DICT = new HashMap<>();
  static {
    STATUS_DICT.put("PROPOSED", "待审核");
    STATUS_DICT.put("REJECTED", "未通过");
    STATUS_DICT.put("APPROVED", "已存档");
    STATUS_DICT.put("SCHEDULED", "即将\n发布");
    STATUS_DICT.put("OPEN", "抢标");
    STATUS_DICT.put("FAILED", "\u5df2\u622a\u2f4c");
    STATUS_DICT.put("FINISHED", "已满标");
    STATUS_DICT.put("CANCELED", "已取消");
    STATUS_DICT.put("LOANED", "还款中");
    STATUS_DICT.put("CLEARED", "已还清");
    STATUS_DICT.put("OVERDUE", "已逾期");
  }

  /**
   * Milliseconds in one day: 86,400,000.
   */
  public static final long ONE_DAY = 24 * 3600 * 1000;

  public float additionalRate;
  public InvestObject.Duration duration = new InvestObject.Duration();
  public float amount;
  public String id;
  public long investTime;
  public float leftAmount;
  public float newbeeAmount;
  public boolean isNewbee;
  public long clearTime;
  public int newbeeTime;
  public long openTime;
  public long timeOut;
  public String repayMethod;
  public String status;
  public String title;
  public boolean testLoan;
  // 合同模板名
  public String contract;
  public InvestObject.InvestRule investRule = new InvestObject.InvestRule();
  /**
   * Defaults to the local clock at construction time.
   */
  public long serverTime = System.currentTimeMillis();
  public float rate;

  public long getCountdownTime() {
    // Only SCHEDULED loans count down, and the result turns negative once openTime has passed.
    return "SCHEDULED".equals(status) ? (openTime - System.currentTimeMillis()) : 0;
  }

  public String getRepayMethod() {
    String result = repayMethod;
    if ("INTEREST".equals(result))
      result = "先息后本";
    else if ("EQUAL_INSTALLMENT".equals(result))
      result = "等额本息";
    else if ("EQUAL_PRINCIPAL".equals(result))
      result = "等额本金";
    else if ("BULLET_REPAYMENT".equals(result))
      result = "一次性还款";
    return result;
  }

  public String getDuration() {
    // Uses the largest nonzero unit: years, then months, otherwise days, even when days is zero.
    return duration.years != 0 ? duration.years + "年" :
            duration.months != 0 ? duration.months + "个月" : duration.days + "天";
  }

  public String getClearTime() {
    return CommonUtils.formatDate(clearTime, "yyyy-MM-dd");
  }

  public String getRate() {
    // rate is divided by 100 before formatting, so a stored 850 shows as 8.50%.
    return rateFormat(rate / 100.0);
  }

  public String getAdditionalRate() {
    return rateFormat(additionalRate / 100.0);
  }

  public String getExpectedAmount(float amount) {
    // Checks days first, then months, then years, unlike getDuration. For example, 10,000 at rate
    // 850 for 6 months gives 10000*850*6/12/10000 = 425.00.
    return duration.days > 0 ? amountFormat(amount * rate * duration.days / 365 / 10000) + "元" :
            duration.months > 0 ? amountFormat(amount * rate * duration.months / 12 / 10000) + "元" :
                    amountFormat(amount * rate * duration.years / 10000) + "元";
  }

  public String getInvestTime() {
    return CommonUtils.formatDate(investTime, "yyyy-MM-dd");
  }

  public String getStatus() {
    return STATUS_DICT.get(status);
  }

  public void calcOffsetTime(long serverTime) {
    // offsetTime is server time minus local time. Subtracting it moves openTime onto the local
    // clock, so a server 5,000 ms ahead makes openTime 5,000 ms earlier.
    long offsetTime = serverTime - System.currentTimeMillis();
    openTime -= offsetTime;
  }

  public String getAmount() {
    return amountFormat(amount) + "元";
  }
  
  public float getProgress() {
    // Fraction already sold. Values strictly between 0 and 0.01 are raised to 0.01, and values
    // between 0.99 and 1 are lowered to 0.99, so a barely started loan never looks empty and a
    // nearly full one never looks full.
    float progress = (amount - leftAmount) / amount;
    if (progress > 0 && progress < 0.01) return 0.01f;
    return (progress > 0.99 && progress < 1f) ? 0.99f : progress;
  }

  public String getLeftAmount() {
    return "剩余" + amountFormat(leftAmount) + "元";
  }

  public int getStatusImageId() {
    // A newbee loan that is not a test loan always gets the buyd image. Otherwise FINISHED, LOANED
    // and CLEARED get their own images and any other status gets 0.
    return isNewbee && !testLoan ? R.drawable.bg_invest_buyd :
            "FINISHED".equals(status) ? R.drawable.bg_invest_finished :
                    "LOANED".equals(status) ? R.drawable.bg_invest_loaned :
                            "CLEARED".equals(status) ? R.drawable.bg_invest_cleared : 0;
  }

  public boolean isOpen() {
    // Newbee loans count as open only when testLoan is set; all others only when status is OPEN.
    return isNewbee ? testLoan : "OPEN".equals(status);
  }

  public String getRule() {
    return investRule.minAmount + "元起投," + investRule.stepAmount + "元递增";
  }

  /**
   * Returns 0 below minAmount. Otherwise it caps the sum by maxAmount and then by newbeeAmount or
   * leftAmount, and rounds down to minAmount plus whole steps. For example, min 100, step 50, max
   * 10,000, left 5,000 and a request of 1,234 give 1,234 - (1,134 % 50) = 1,234 - 34 = 1,200.
   */
  public int getSumTotal(int sum) {
    if(sum < investRule.minAmount)
      return 0;
    sum = Math.min(sum, investRule.maxAmount);
    int total = isNewbee ? (int)Math.min(sum, newbeeAmount) : Math.min(sum, (int)leftAmount);
    total = total - (total - investRule.minAmount) % investRule.stepAmount;
    return total;
  }

  public class Duration {
    public int years;
    public int months;
    public int days;
    public int totalDays;
    public int totalMonths;
  }

  public class InvestRule {
    public int minAmount;
    public int stepAmount;
    public int maxAmount;
  }
}
