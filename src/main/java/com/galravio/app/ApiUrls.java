/*
 * Builds the app's server endpoints as String constants by appending a path to one of two bases.
 * apiOrigin picks the origin, appBaseUrl and mobileBaseUrl add /app/ and /m/ to it, and each
 * endpoint field appends its own path to one of those, except serviceStatusUrl, which sits
 * straight on apiOrigin. Once the interface is initialized every value is fixed, so readers share
 * them with no further setup.
 */
package com.galravio.app;

/**
 * Interface fields are implicitly public static final. The scheme and host Strings are compile-time
 * constants, so changing enabled has effect only after every referencing class is rebuilt. The URLs
 * are not: they are built once, when this interface is first used, on apiOrigin, which the system
 * property galravio.api (an origin such as http://127.0.0.1:8080) overrides at run time.
 */
public interface ApiUrls {

    public static final boolean enabled = true;

    public static final String httpScheme = enabled ? "https://" : "http://";
    public static final String defaultHost = "www.lending.example";
    public static final String testHost = "192.168.188.215:8080";
    public static final String releaseHost = "www.lending.example";

    /**
     * getProperty returns the property text unchanged and falls back to httpScheme plus the chosen
     * host only when the property is absent. A value ending in a slash yields a doubled slash
     * before app/, and an empty value leaves every URL as a bare path such as /app/login.
     */
    public static final String apiOrigin = System.getProperty("galravio.api", httpScheme + (enabled ? releaseHost : testHost));

    /**
     * Both bases end in a slash, so the paths below are appended without one. An endpoint that
     * names a base by its simple name must be declared after it, or it fails to compile as an
     * illegal forward reference.
     */
    public static final String appBaseUrl = apiOrigin + "/app/";
    public static final String mobileBaseUrl = apiOrigin + "/m/";

    /**
     * A plain number, not part of any URL; as a compile-time constant its value is copied into
     * each class that reads it.
     */
    public static final int timeoutSeconds = 30;

    /**
     * Resolves to apiOrigin followed by /app/count/installedCount.
     */
    public static final String installedCountUrl = appBaseUrl + "count/installedCount";

    public static final String doRegistUrl = appBaseUrl + "doRegist";
    public static final String registerRedpacketUrl = appBaseUrl + "register/redpacket";
    public static final String noticesUrl = appBaseUrl + "notices";
    public static final String checkVersionUrl = appBaseUrl + "checkVersion";

    // 获取验证码
    public static final String registerStep1Url = appBaseUrl + "register/step1";
    // 确认注册
    public static final String registerValidateUrl = appBaseUrl + "register/validate";
    // 设置密码
    public static final String registerStep2Url = appBaseUrl + "register/step2";
    // 登录
    public static final String loginUrl = appBaseUrl + "login";
    public static final String logoutUrl = appBaseUrl + "logout";
    // 获取短信验证码
    public static final String getCaptchaUrl = appBaseUrl + "resetPassword/getCaptcha";
    // 确认验证码
    public static final String checkCaptchaUrl = appBaseUrl + "resetPassword/checkCaptcha";
    // 重置密码
    public static final String resetPasswordUrl = appBaseUrl + "resetPassword";
    // 修改密码
    public static final String changePasswordUrl = appBaseUrl + "changePassword";

    public static final String bannersUrl = appBaseUrl + "getBannersForConfigurable";
    public static final String newbeeUrl = appBaseUrl + "newbee";

    public static final String pnrAccountUrl = appBaseUrl + "pnr/account";
    public static final String bankCardsUrl = appBaseUrl + "user/bankCards";
    public static final String unbindBankAccountUrl = appBaseUrl + "pnr/unbindBankAccount";
    public static final String rewardsInvokedUrl = appBaseUrl + "account/rewards/invoked";
    public static final String listCouponsUrl = appBaseUrl + "coupon/listCoupons";
    public static final String invokeCouponsUrl = appBaseUrl + "coupon/invokeCoupons";
    public static final String fundsUrl = appBaseUrl + "user/funds";
    public static final String commissionStatUrl = appBaseUrl + "user/commissionStat";
    public static final String assetsUrl = appBaseUrl + "user/assets";
    public static final String filterLoansUrl = appBaseUrl + "filterLoans";
    public static final String depositUrl = appBaseUrl + "pnr/deposit";
    public static final String bindCardUrl = appBaseUrl + "pnr/bindCard";
    public static final String withdrawUrl = appBaseUrl + "pnr/withdraw";
    public static final String userInvestsUrl = appBaseUrl + "user/invests";
    public static final String loanInvestsUrl = appBaseUrl + "loan/invests";
    public static final String loanUrl = appBaseUrl + "loan";
    public static final String promoteUrl = appBaseUrl + "account/promote";
    public static final String payCommissionRecordsUrl = appBaseUrl + "account/payCommissionRecords";
    public static final String repaysUrl = appBaseUrl + "invest/repays";
    public static final String updateMaxRedpacketUrl = appBaseUrl + "coupon/updateMaxRedpacket";
    public static final String updateMaxCommissionUrl = appBaseUrl + "account/updateMaxCommission";
    public static final String syncSessionUrl = appBaseUrl + "syncSessionForApp";
    /**
     * Skips the /app/ base and sits directly on the origin, giving apiOrigin plus /service_status.
     */
    public static final String serviceStatusUrl = apiOrigin + "/service_status";
    public static final String pnrInvestUrl = appBaseUrl + "pnr/invest";
    public static final String loanContractUrl = appBaseUrl + "loan/contract";

    /**
     * These pages hang under mobileBaseUrl, so each resolves to apiOrigin plus /m/ and its path,
     * such as /m/account/promote/advanced.
     */
    public static final String advancedFinancerUrl = mobileBaseUrl + "account/promote/advanced";
    public static final String signFinancerUrl = mobileBaseUrl + "account/promote/sign";
    public static final String financerUrl = mobileBaseUrl + "account/promote/financer";
    public static final String specialNoticeUrl = mobileBaseUrl + "account/promote/special";
    public static final String redPacketRulesUrl = mobileBaseUrl + "account/rewards/rules_app";
    /**
     * The only endpoint ending in a slash, so anything appended to it becomes a further path
     * segment under /m/loan/info/.
     */
    public static final String loanInfoUrl = mobileBaseUrl + "loan/info/";
    public static final String aboutUsUrl = mobileBaseUrl + "aboutus";
    public static final String securityUrl = mobileBaseUrl + "security";
    public static final String faqUrl = mobileBaseUrl + "faq";
    public static final String registerAgreementUrl = mobileBaseUrl + "register/agreement";


}
