/*
 * Serves the app's backend API and the payment gateway's pages from one HTTP server on a loopback
 * port, with users, loans, investments and red packets kept in memory. Every request goes through
 * handle, which merges the query and form parameters, runs tick under the server's lock, finds the
 * caller by the imei parameter (a user id), and then dispatches it. Names under /app/ go to the
 * lambdas that routes registers, other /app/pnr/ names go to pnr, and a few fixed paths get canned
 * pages, a PDF, a PNG or an APK. The constructor must call routes and seed before it starts the
 * server, because seed builds URLs from origin and the handlers read the seeded state. Tests read
 * and change the same state through the synchronized public methods, so they never race a request.
 */
package com.galravio.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Function;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's backend API and the payment gateway's pages, which can't be had here: a
 * small HTTP server on a free loopback port that does the real work on one in-memory state.
 * The API is form POSTs under /app/ answered with JSON {success, message, model}; the gateway's
 * pages (/app/pnr/...) do their operation and report through the app's JS bridge (client.startPage)
 * as the real pages do; /m/ pages are plain pages. start() points the app at it (system property
 * galravio.api). No SMS can be sent, so smsCode(mobile) tells a test the code that was issued.
 */
public class ApiServer {

    /** The seeded user, with an opened account, a bank card, investments, red packets and commission. */
    public static final String SEED_MOBILE = "13800138000";
    public static final String SEED_PASSWORD = "test1234";
    /** A second seeded user (same password), invited by the first; their investment earned the first commission; one red packet has expired. */
    public static final String SEED_INVITEE_MOBILE = "13800138001";
    /** Seeded loans: open, opening tomorrow, full, being repaid, cleared, and the newbee loan. */
    public static final String LOAN_OPEN = "L1001", LOAN_SCHEDULED = "L1002", LOAN_FULL = "L1003",
            LOAN_REPAYING = "L1004", LOAN_CLEARED = "L1005", LOAN_NEWBEE = "N1001";
    /** Most red packets or commission that one withdrawal may take. */
    public static final double WITHDRAW_CAP = 100;
    /** The newest app version (checkVersion); older than MUST_VERSION must update. */
    public static final int LATEST_VERSION = 5, MUST_VERSION = 3;
    public static final String APK_PATH = "/download/galravio.apk";

    private static final Gson GSON = new Gson();
    private static final long DAY = 24 * 3600 * 1000L;
    private static final double[] COMMISSION_RATES = {0.005, 0.002, 0.001};
    private static final String FINISHED_PAGE = "com.galravio.activitys.CapitalOperationFinishedActivity";
    private static final String ACCOUNT_PAGE = "com.galravio.activitys.AccountSuccessActivity";

    static class Duration { int years, months, days; }
    static class Rule { int minAmount = 100, stepAmount = 100, maxAmount = 50000; }
    static class Loan {
        String id, title, status = "OPEN", repayMethod, contract = "loan_contract";
        double rate, additionalRate, amount, leftAmount;
        long openTime, clearTime;
        Duration duration = new Duration();
        Rule investRule = new Rule();
        transient int newbeeAmount;
    }
    static class Invest {
        String id, status = "FROZEN";
        transient String repayMethod; // the app reads it from the loan
        double amount;
        long investTime;
        transient Loan loan;
        transient User user;
    }
    static class Card {
        String bank = "ICBC", bankName = "中国工商银行", name, account;
        boolean defaultAccount, express = true, valid = true;
    }
    static class Record {
        long time = System.currentTimeMillis();
        String desc, type, status = "成功";
        boolean in;
        double amount;
    }
    static class Pack { String type, name, bonus; }
    static class Coupon {
        long allocatedTime = System.currentTimeMillis(), expiredTime = allocatedTime + 30 * DAY, invokedTime, consumedTime;
        double actualBonus, originalBonus;
        Pack pack = new Pack();
        String status = "ALLOCATED";
        transient User owner;
    }
    static class User {
        String id, mobile, password, name, usrCustId, refCode, type = "普通用户", refGrade = "理财师";
        User referrer;
        double available, confirmedCommission, payedCommission, totalCommission;
        double[] levelCommission = new double[3];
        List<Card> cards = new ArrayList<>();
        List<Record> funds = new ArrayList<>();
    }

    /** One request: its form and query parameters and the user its imei names. */
    record Req(HttpExchange ex, Map<String, String> params, User user) {
        String param(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        double num(String key) {
            try {
                return Double.parseDouble(param(key));
            } catch (NumberFormatException e) {
                return Double.NaN;
            }
        }

        int num(String key, int def) {
            double v = num(key);
            return Double.isNaN(v) ? def : (int) v;
        }
    }

    interface Api { JsonObject call(Req r); }

    private final HttpServer http;
    private final String origin;
    private final Map<String, Api> api = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final List<Loan> loans = new ArrayList<>();
    private final List<Invest> invests = new ArrayList<>();
    private final List<Coupon> coupons = new ArrayList<>();
    private final JsonArray banners = new JsonArray();
    private final JsonArray notices = new JsonArray();
    private final Random random = new Random();
    private int installs, nextUser = 10001, nextInvest = 1;
    private boolean online = true;

    /** Binds 127.0.0.1 on a free port, starts, and points the app at it (system property galravio.api). */
    public static ApiServer start() {
        try {
            // Port 0 lets the system choose a free port, and the constructor reads it back into
            // origin.
            ApiServer server = new ApiServer(HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0));
            System.setProperty("galravio.api", server.origin);
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private ApiServer(HttpServer http) {
        this.http = http;
        origin = "http://127.0.0.1:" + http.getAddress().getPort();
        routes();
        seed();
        http.createContext("/", this::handle);
        http.start();
    }

    public String origin() {
        return origin;
    }

    public void stop() {
        http.stop(0);
        // The property is cleared only while it still names this server, so stopping an older
        // server leaves a newer server's address in place.
        if (origin.equals(System.getProperty("galravio.api")))
            System.clearProperty("galravio.api");
    }

    /** The last SMS code issued for this number, or null. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** How many times the app has reported its install (count/installedCount). */
    public synchronized int installCount() {
        return installs;
    }

    /** What /service_status answers: "online" or "offline". */
    public synchronized void setOnline(boolean online) {
        this.online = online;
    }

    /** The loan is SCHEDULED until millis from now, when it opens again (at the next request after). */
    public synchronized void openLater(String loanId, long millis) {
        // An unknown id gets null from loanById, so the next line throws NullPointerException. The
        // loan reopens only when tick runs on a later request.
        Loan l = loanById(loanId);
        l.status = "SCHEDULED";
        l.openTime = System.currentTimeMillis() + millis;
    }

    /** The registered user's id (the app's imei after login), or null; so for the lookups below. */
    public synchronized String userId(String mobile) {
        return of(mobile, u -> u.id);
    }

    public synchronized boolean passwordIs(String mobile, String password) {
        return password.equals(of(mobile, u -> u.password));
    }

    /** The user/assets model the app gets for this user. */
    public synchronized JsonObject assets(String mobile) {
        return of(mobile, this::assets);
    }

    /** The account/promote model the app gets for this user. */
    public synchronized JsonObject promote(String mobile) {
        return of(mobile, this::promote);
    }

    /** The user's funds records, newest first, as user/funds gives them. */
    public synchronized JsonArray funds(String mobile) {
        return of(mobile, u -> GSON.toJsonTree(u.funds).getAsJsonArray());
    }

    /** The user's red packets in every status. */
    public synchronized JsonArray coupons(String mobile) {
        return of(mobile, u -> GSON.toJsonTree(couponsOf(u, null)).getAsJsonArray());
    }

    private <T> T of(String mobile, Function<User, T> lookup) {
        User u = byMobile(mobile);
        return u == null ? null : lookup.apply(u);
    }

    /** The loan as the app gets it (status, leftAmount, ...), or null. */
    public synchronized JsonObject loan(String loanId) {
        Loan l = loanById(loanId);
        return l == null ? null : GSON.toJsonTree(l).getAsJsonObject();
    }

    // ---- the API ----

    private void routes() {
        api.put("count/installedCount", r -> {
            installs++;
            return reply(true, "ok", null);
        });
        api.put("checkVersion", this::checkVersion);
        api.put("login", this::login);
        api.put("register/step1", r -> {
            JsonObject refused = refuseNumber(r.param("mobile"));
            return refused != null ? refused : issueCode(r.param("mobile"));
        });
        api.put("doRegist", this::register);
        api.put("register/redpacket", r -> {
            if (r.user == null) return fail("用户不存在");
            List<Coupon> given = couponsOf(r.user, null);
            return ok(obj("totalSize", given.size(), "result", given));
        });
        api.put("resetPassword/getCaptcha", r -> byMobile(r.param("mobile")) == null ? fail("该手机号未注册")
                : issueCode(r.param("mobile")));
        api.put("resetPassword/checkCaptcha", r -> {
            String mobile = r.param("mobile");
            if (byMobile(mobile) == null || !r.param("mobileCaptcha").equals(smsCodes.get(mobile)))
                return fail("验证码错误");
            smsCodes.remove(mobile);
            String sid = UUID.randomUUID().toString();
            sessions.put(sid, mobile);
            r.ex.getResponseHeaders().add("Set-Cookie", "GSID=" + sid + "; Path=/");
            return reply(true, "验证成功", null);
        });
        api.put("resetPassword", r -> {
            User u = byMobile(sessions.get(cookie(r.ex, "GSID")));
            if (u == null) return fail("请先验证手机号");
            if (r.param("newPassword").length() < 6) return fail("密码至少6位");
            u.password = r.param("newPassword");
            sessions.remove(cookie(r.ex, "GSID"));
            return reply(true, "密码重置成功", null);
        });
        api.put("changePassword", auth(r -> {
            if (!r.user.password.equals(r.param("oldPwd"))) return fail("原密码错误");
            if (r.param("newPwd").length() < 6) return fail("密码至少6位");
            r.user.password = r.param("newPwd");
            return reply(true, "密码修改成功", null);
        }));
        api.put("user/assets", auth(r -> ok(assets(r.user))));
        api.put("getBannersForConfigurable", r -> ok(obj("data", banners)));
        api.put("notices", r -> ok(obj("more", origin + "/m/notices", "list", notices)));
        api.put("newbee", r -> {
            Loan nb = loanById(LOAN_NEWBEE);
            // Each user may make one newbee investment. An anonymous caller sees 1 left, and a
            // user who has invested in the newbee loan sees 0.
            int left = r.user == null ? 1 : 1 - investsOf(r.user, nb, null).size();
            return ok(obj("sticky", nb, "newbeeTime", left, "testLoan", left > 0, "contract", nb.contract,
                    "newbeeAmount", nb.newbeeAmount, "serverTime", System.currentTimeMillis()));
        });
        api.put("filterLoans", r -> {
            List<Loan> list = new ArrayList<>(loans);
            list.remove(loanById(LOAN_NEWBEE));
            JsonObject model = paged(list, r);
            model.addProperty("serverTime", System.currentTimeMillis());
            return ok(model);
        });
        api.put("loan", r -> {
            Loan l = loanById(r.param("loanId"));
            return l == null ? fail("项目不存在") : ok(GSON.toJsonTree(l));
        });
        api.put("loan/invests", r -> {
            Loan l = loanById(r.param("loanId"));
            if (l == null) return fail("项目不存在");
            List<JsonObject> result = new ArrayList<>();
            for (Invest i : investsOf(null, l, null))
                result.add(0, obj("investTime", i.investTime, "amount", i.amount, "investor", i.user.mobile, "status", i.status));
            return ok(obj("result", paged(result, r).get("data")));
        });
        api.put("user/invests", auth(r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (Invest i : investsOf(r.user, null, r.param("status")))
                rows.add(0, obj("loan", i.loan, "invest", i, "totalProfit", interest(i)));
            return ok(paged(rows, r));
        }));
        api.put("invest/repays", auth(r -> {
            for (Invest i : investsOf(r.user, null, null))
                if (i.id.equals(r.param("id"))) return ok(obj("loanTitle", i.loan.title, "data", repays(i)));
            return fail("投资记录不存在");
        }));
        api.put("user/funds", auth(r -> ok(paged(r.user.funds, r))));
        api.put("user/bankCards", auth(r -> ok(GSON.toJsonTree(r.user.cards))));
        api.put("pnr/unbindBankAccount", auth(r -> {
            List<Card> cards = r.user.cards;
            // cardId is compared with the card's account number. If the removed card was the
            // default, the first remaining card becomes the default.
            if (!cards.removeIf(c -> c.account.equals(r.param("cardId")))) return fail("银行卡不存在");
            if (!cards.isEmpty() && cards.stream().noneMatch(c -> c.defaultAccount))
                cards.get(0).defaultAccount = true;
            return reply(true, "解绑成功", null);
        }));
        api.put("account/rewards/invoked", auth(r -> ok(obj("qualified", sum(couponsOf(r.user, "QUALIFIED")),
                "invoked", sum(couponsOf(r.user, "PAYING"))))));
        api.put("coupon/listCoupons", auth(r -> ok(paged(couponsOf(r.user, r.param("status")), r))));
        api.put("coupon/invokeCoupons", auth(r -> withdrawCoupons(r.user, false)));
        api.put("coupon/updateMaxRedpacket", auth(r -> withdrawCoupons(r.user, true)));
        api.put("account/promote", auth(r -> ok(promote(r.user))));
        api.put("user/commissionStat", auth(r -> ok(commissionStat(r.user))));
        api.put("account/payCommissionRecords", auth(r -> withdrawCommission(r.user, r.num("bonus"), false)));
        api.put("account/updateMaxCommission", auth(r -> withdrawCommission(r.user,
                Math.min(r.user.confirmedCommission, WITHDRAW_CAP), true)));
    }

    private static Api auth(Api api) {
        return r -> r.user == null ? fail("请先登录") : api.call(r);
    }

    private JsonObject checkVersion(Req r) {
        int ver = r.num("ver", 0);
        if (ver >= LATEST_VERSION) return fail("已是最新版本");
        return ok(obj("must", ver < MUST_VERSION, "title", "发现新版本", "desc", "新版本已发布，修复了已知问题。",
                "ver", LATEST_VERSION, "url", origin + APK_PATH));
    }

    private JsonObject login(Req r) {
        User u = byMobile(r.param("mobile"));
        if (u == null || !u.password.equals(r.param("password"))) return fail("手机号或密码错误");
        return reply(true, "登录成功", userModel(u));
    }

    private JsonObject register(Req r) {
        String mobile = r.param("mobile");
        JsonObject refused = refuseNumber(mobile);
        if (refused != null) return refused;
        if (!r.param("mobileCaptcha").equals(smsCodes.get(mobile))) return fail("验证码错误");
        if (r.param("password").length() < 6) return fail("密码至少6位");
        User referrer = null;
        if (!r.param("referee").isEmpty()) {
            referrer = byMobile(r.param("referee"));
            // referee may be a mobile number or a refCode such as "g10001". A refCode match, which
            // ignores case, wins over the mobile lookup.
            for (User u : users.values())
                if (u.refCode.equalsIgnoreCase(r.param("referee"))) referrer = u;
            if (referrer == null) return fail("推荐人不存在");
        }
        smsCodes.remove(mobile);
        return reply(true, "注册成功", userModel(createUser(mobile, r.param("password"), referrer)));
    }

    /** Why a number can't be registered (malformed, or registered already), or null. */
    private JsonObject refuseNumber(String mobile) {
        if (!mobile.matches("1\\d{10}")) return fail("请输入正确的手机号");
        return byMobile(mobile) != null ? fail("该手机号已注册") : null;
    }

    private JsonObject issueCode(String mobile) {
        // Six digits with leading zeros, for example 42 becomes "000042". A new code replaces the
        // last one for that number, and a successful use removes it.
        smsCodes.put(mobile, String.format("%06d", random.nextInt(1000000)));
        return reply(true, "验证码已发送", null);
    }

    private JsonObject assets(User u) {
        double frozen = 0, receivable = 0;
        int undue = 0, tickets = 0, refCount = 0;
        for (Invest i : investsOf(u, null, null)) {
            if ("FROZEN".equals(i.status)) frozen += i.amount;
            if ("LOANED".equals(i.status)) receivable += i.amount + interest(i);
            if (!"CLEARED".equals(i.status)) undue++;
        }
        for (Coupon c : couponsOf(u, null))
            if ("ALLOCATED".equals(c.status) || "QUALIFIED".equals(c.status)) tickets++;
        for (User v : users.values())
            if (v.referrer == u) refCount++;
        return obj("bankCards", u.cards.size(), "refCount", refCount, "ticketsCount", tickets, "undueInvestCount", undue,
                "totalAsset", round(u.available + frozen + receivable), "totalCommission", round(u.totalCommission),
                "level", u.usrCustId == null ? "低" : u.cards.isEmpty() ? "中" : "高",
                "fund", obj("available", round(u.available), "receivable", round(receivable), "frozen", round(frozen)),
                "account", obj("usrCustId", u.usrCustId),
                "user", obj("mobile", u.mobile, "name", u.name, "type", u.type, "refGrade", u.refGrade, "refCode", u.refCode));
    }

    private JsonObject promote(User u) {
        JsonObject share = obj("title", "邀请你一起理财", "desc", "注册即送红包，邀请码 " + u.refCode,
                "imgUrl", origin + "/m/img/share.png", "link", origin + "/m/register?ref=" + u.refCode);
        return obj("totalCommission", round(u.totalCommission), "payedCommission", round(u.payedCommission),
                "confirmedCommission", round(u.confirmedCommission),
                "wxShare", share, "wxShareSingle", share, "qqShare", share, "weiboShare", share);
    }

    /** Per level of invitees: how many (i), how many have invested (o), the commission earned (cr). */
    private JsonObject commissionStat(User u) {
        JsonObject s = new JsonObject();
        for (int level = 1; level <= 3; level++) {
            int invited = 0, invested = 0;
            for (User v : users.values()) {
                User ref = v.referrer;
                for (int k = 1; k < level && ref != null; k++) ref = ref.referrer;
                if (ref != u) continue;
                invited++;
                if (!investsOf(v, null, null).isEmpty()) invested++;
            }
            s.addProperty("r" + level + "i", invited);
            s.addProperty("r" + level + "o", invested);
            s.addProperty("r" + level + "cr", round(u.levelCommission[level - 1]));
        }
        return s;
    }

    private JsonObject withdrawCoupons(User u, boolean upToCap) {
        List<Coupon> qualified = couponsOf(u, "QUALIFIED");
        double total = sum(qualified);
        if (qualified.isEmpty()) return fail("暂无可提取的红包");
        if (!upToCap && total > WITHDRAW_CAP)
            return fail("本次最多提取" + money(WITHDRAW_CAP) + "元红包，剩余红包可下次提取");
        // The largest packets are taken first, and each is taken only if it still fits under the
        // cap. With packets of 100, 50 and 20 and upToCap set, only the 100 is taken: 150 and 120
        // would pass 100.
        qualified.sort(Comparator.comparingDouble((Coupon c) -> c.originalBonus).reversed());
        double taken = 0;
        for (Coupon c : qualified)
            if (taken + c.originalBonus <= WITHDRAW_CAP) {
                taken += c.originalBonus;
                c.status = "PAYING";
                c.consumedTime = System.currentTimeMillis();
            }
        credit(u, taken, "红包", "红包提取");
        return reply(true, "成功提取红包" + money(taken) + "元", null);
    }

    private JsonObject withdrawCommission(User u, double bonus, boolean upToCap) {
        // !(bonus > 0) also rejects NaN, which num gives when bonus is missing or is not a number.
        // The 0.001 covers rounding in the stored commission.
        if (!(bonus > 0) || bonus > u.confirmedCommission + 0.001) return fail("可提取收益不足");
        if (!upToCap && bonus > WITHDRAW_CAP)
            return fail("本次最多提取" + money(WITHDRAW_CAP) + "元收益，剩余收益可下次提取");
        u.confirmedCommission -= bonus;
        u.payedCommission += bonus;
        credit(u, bonus, "佣金", "推广收益提取");
        return reply(true, "成功提取收益" + money(bonus) + "元", null);
    }

    // ---- the payment gateway's pages ----

    private String pnr(String op, Req r) {
        String action = Map.of("account", "开户", "bindCard", "绑卡", "deposit", "充值", "withdraw", "提现",
                "invest", "投资").get(op);
        if (action == null) return null;
        User u = r.user;
        double amount = r.num("amount");
        String reason = u == null ? "请先登录"
                : op.equals("account") ? openAccount(u, r.param("name"))
                : op.equals("bindCard") ? bindCard(u)
                : op.equals("deposit") ? deposit(u, amount)
                : op.equals("withdraw") ? withdraw(u, amount)
                : invest(u, loanById(r.param("loanId")), amount);
        JsonObject start = op.equals("account") && reason == null ? obj("android", ACCOUNT_PAGE, "close", true)
                : obj("android", FINISHED_PAGE, "data", obj("action", action, "amount", Double.isNaN(amount) ? 0 : amount,
                "reason", reason == null ? "" : reason, "result", reason == null), "close", true);
        return page(action + (reason == null ? "成功" : "失败"), reason,
                "client.startPage('" + start + "');");
    }

    private String openAccount(User u, String name) {
        if (u.usrCustId != null) return "您已开通资金托管账户";
        u.usrCustId = "6000" + u.id;
        u.name = name.isEmpty() ? "用户" + u.mobile.substring(7) : name;
        return null;
    }

    private String bindCard(User u) {
        if (u.usrCustId == null) return "请先开通资金托管账户";
        Card c = new Card();
        c.name = u.name;
        // Seven fixed digits, then four for the card's ordinal, then five from the id make 16
        // characters. For user 10001's first card this gives 6222021000110001, and withdraw's
        // substring(12) shows its last four, "0001".
        c.account = String.format("6222021%04d%05d", u.cards.size() + 1, Integer.parseInt(u.id) % 100000);
        c.defaultAccount = u.cards.isEmpty();
        u.cards.add(c);
        return null;
    }

    private String deposit(User u, double amount) {
        if (u.usrCustId == null) return "请先开通资金托管账户";
        if (!(amount > 0)) return "请输入正确的金额";
        credit(u, amount, "充值", "快捷充值");
        return null;
    }

    private String withdraw(User u, double amount) {
        if (u.cards.isEmpty()) return "请先绑定银行卡";
        if (!(amount > 0)) return "请输入正确的金额";
        if (amount > u.available + 0.001) return "可用余额不足";
        u.available -= amount;
        Card card = u.cards.stream().filter(c -> c.defaultAccount).findFirst().orElse(u.cards.get(0));
        record(u, "提现", "提现到" + card.bankName + "(" + card.account.substring(12) + ")", false, amount);
        return null;
    }

    /** Buys into a loan: available money goes into the (frozen) investment and the loan's leftAmount drops. */
    private String invest(User u, Loan l, double amount) {
        if (u.usrCustId == null) return "请先开通资金托管账户";
        if (l == null) return "项目不存在";
        if (!"OPEN".equals(l.status)) return "该项目当前不可投资";
        Rule rule = l.investRule;
        if (!(amount >= rule.minAmount)) return "投资金额不得小于起投金额" + rule.minAmount + "元";
        // Amounts must be min plus whole steps. With min 100 and step 100, 300 passes, but 250
        // leaves 150 % 100 = 50 and is refused. Before that, NaN fails the !(amount >= min) check.
        if ((amount - rule.minAmount) % rule.stepAmount != 0) return "投资金额须以" + rule.stepAmount + "元递增";
        if (amount > rule.maxAmount) return "单笔投资不得超过" + rule.maxAmount + "元";
        if (amount > l.leftAmount) return "超出项目剩余可投金额";
        if (l.newbeeAmount > 0 && !investsOf(u, l, null).isEmpty()) return "您已投资过新手专享项目";
        if (amount > u.available + 0.001) return "可用余额不足";
        u.available -= amount;
        l.leftAmount -= amount;
        if (l.leftAmount <= 0) l.status = "FINISHED";
        Invest i = new Invest();
        i.id = "I" + (nextInvest++);
        i.user = u;
        i.loan = l;
        i.amount = amount;
        i.repayMethod = l.repayMethod;
        i.investTime = System.currentTimeMillis();
        invests.add(i);
        record(u, "投资", "投资" + l.title, false, amount);
        for (Coupon c : couponsOf(u, "ALLOCATED"))
            if (amount >= c.actualBonus * 200) {
                c.status = "QUALIFIED";
                c.invokedTime = System.currentTimeMillis();
            }
        User ref = u.referrer;
        // Commission climbs at most three referrers, at 0.5%, 0.2% and 0.1%. In the seed, the
        // invitee's 30000 investment earns the first user 150.
        for (int k = 0; k < COMMISSION_RATES.length && ref != null; k++, ref = ref.referrer) {
            double c = round(amount * COMMISSION_RATES[k]);
            ref.confirmedCommission += c;
            ref.totalCommission += c;
            ref.levelCommission[k] += c;
        }
        return null;
    }

    /** Moves a loan on to LOANED (repaying) or CLEARED (paid back: principal and interest come back). */
    private void settle(Loan l, String status) {
        l.status = status;
        if ("CLEARED".equals(status)) l.clearTime = System.currentTimeMillis();
        for (Invest i : investsOf(null, l, null)) {
            i.status = status;
            if ("CLEARED".equals(status)) credit(i.user, i.amount + interest(i), "回款", "回款" + l.title);
        }
    }

    private double interest(Invest i) {
        Duration d = i.loan.duration;
        // rate is yearly, in hundredths of a percent: 950 means 9.5%. For 5000 over 1 month this
        // gives 5000 × 950 / 10000 / 12 = 39.58 after rounding.
        return round(i.amount * i.loan.rate / 10000 * (d.years + d.months / 12.0 + d.days / 365.0));
    }

    /** The repayment plan: one period per month (or one for a loan of days), interest spread evenly. */
    private JsonArray repays(Invest i) {
        Duration d = i.loan.duration;
        // A loan counted in days is repaid in one period. A loan counted in months has one period
        // per month, and INTEREST and BULLET_REPAYMENT pay all principal in the last period.
        int periods = d.days > 0 ? 1 : d.years * 12 + d.months;
        boolean principalAtEnd = "INTEREST".equals(i.repayMethod) || "BULLET_REPAYMENT".equals(i.repayMethod);
        Calendar due = Calendar.getInstance();
        due.setTimeInMillis(i.investTime);
        JsonArray rows = new JsonArray();
        for (int k = 1; k <= periods; k++) {
            due.add(d.days > 0 ? Calendar.DAY_OF_MONTH : Calendar.MONTH, d.days > 0 ? d.days : 1);
            rows.add(obj("period", k, "interest", round(interest(i) / periods),
                    "principal", principalAtEnd ? (k == periods ? i.amount : 0) : round(i.amount / periods),
                    "dueDate", due.getTimeInMillis(), "status", "CLEARED".equals(i.status) ? "已还" : "待还"));
        }
        return rows;
    }

    // ---- state helpers ----

    private User createUser(String mobile, String password, User referrer) {
        User u = new User();
        u.id = String.valueOf(nextUser++);
        u.mobile = mobile;
        u.password = password;
        u.referrer = referrer;
        u.refCode = "G" + u.id;
        users.put(u.id, u);
        // Red packets given on registering: 20 for any first investment, 50 from 2000, 100 from 5000.
        coupon(u, "CASH", "注册现金券", 20, 0);
        coupon(u, "REDBAG", "投资红包", 50, 10);
        coupon(u, "REDBAG", "投资红包", 100, 25);
        return u;
    }

    private void coupon(User u, String type, String name, double bonus, double actualBonus) {
        Coupon c = new Coupon();
        c.owner = u;
        c.pack.type = type;
        c.pack.name = name;
        c.pack.bonus = money(bonus);
        c.originalBonus = bonus;
        c.actualBonus = actualBonus;
        coupons.add(c);
    }

    private void credit(User u, double amount, String type, String desc) {
        u.available += amount;
        record(u, type, desc, true, amount);
    }

    private void record(User u, String type, String desc, boolean in, double amount) {
        Record r = new Record();
        r.type = type;
        r.desc = desc;
        r.in = in;
        r.amount = round(amount);
        u.funds.add(0, r);
    }

    private User byMobile(String mobile) {
        for (User u : users.values())
            if (u.mobile.equals(mobile)) return u;
        return null;
    }

    private Loan loanById(String id) {
        for (Loan l : loans)
            if (l.id.equals(id)) return l;
        return null;
    }

    private List<Invest> investsOf(User u, Loan l, String status) {
        List<Invest> list = new ArrayList<>();
        for (Invest i : invests)
            if ((u == null || i.user == u) && (l == null || i.loan == l) && (status == null || status.equals(i.status)))
                list.add(i);
        return list;
    }

    private List<Coupon> couponsOf(User u, String status) {
        List<Coupon> list = new ArrayList<>();
        for (Coupon c : coupons)
            if (c.owner == u && (status == null || status.equals(c.status))) list.add(c);
        return list;
    }

    /** Time moves on: scheduled loans open, unused red packets expire. */
    private void tick() {
        long now = System.currentTimeMillis();
        for (Loan l : loans)
            if ("SCHEDULED".equals(l.status) && now >= l.openTime) l.status = "OPEN";
        for (Coupon c : coupons)
            if ("ALLOCATED".equals(c.status) && now >= c.expiredTime) c.status = "EXPIRED";
    }

    private static double sum(List<Coupon> list) {
        double s = 0;
        for (Coupon c : list) s += c.originalBonus;
        return round(s);
    }

    private static double round(double v) {
        // Rounds to cents with Math.round, so 39.583 becomes 39.58 and 0.005 becomes 0.01.
        return Math.round(v * 100) / 100.0;
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    private static JsonObject userModel(User u) {
        return obj("user", obj("id", u.id, "mobile", u.mobile));
    }

    /** A JSON object from keys and values (any value Gson can write). */
    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < keysAndValues.length; k += 2)
            o.add((String) keysAndValues[k], GSON.toJsonTree(keysAndValues[k + 1]));
        return o;
    }

    private static JsonObject paged(List<?> all, Req r) {
        // start is clamped to the list, and length defaults to the whole list. filterLoans lists
        // 35 loans (36 seeded, less the newbee loan), so start 20 with length 20 returns rows 20
        // to 34, which is 15 rows.
        int start = Math.max(0, Math.min(r.num("start", 0), all.size()));
        int end = Math.min(all.size(), start + Math.max(0, r.num("length", all.size())));
        return obj("recordsTotal", all.size(), "data", all.subList(start, end));
    }

    private static JsonObject reply(boolean success, String message, JsonElement model) {
        JsonObject o = obj("success", success, "message", message);
        if (model != null) o.add("model", model);
        return o;
    }

    private static JsonObject ok(JsonElement model) {
        return reply(true, "操作成功", model);
    }

    private static JsonObject fail(String message) {
        return reply(false, message, null);
    }

    // ---- seed data ----

    private Loan loan(String id, String title, double rate, int months, int days, double amount, String method) {
        Loan l = new Loan();
        l.id = id;
        l.title = title;
        l.rate = rate;
        l.duration.months = months;
        l.duration.days = days;
        l.amount = amount;
        l.leftAmount = amount;
        l.repayMethod = method;
        l.openTime = System.currentTimeMillis();
        loans.add(l);
        return l;
    }

    private void seed() {
        Loan open = loan(LOAN_OPEN, "稳盈宝A1601", 1000, 3, 0, 200000, "INTEREST");
        open.additionalRate = 100;
        Loan later = loan(LOAN_SCHEDULED, "稳盈宝A1602", 1100, 6, 0, 300000, "EQUAL_INSTALLMENT");
        later.status = "SCHEDULED";
        later.openTime = System.currentTimeMillis() + DAY;
        Loan full = loan(LOAN_FULL, "稳盈宝A1512", 950, 1, 0, 5000, "BULLET_REPAYMENT");
        Loan repaying = loan(LOAN_REPAYING, "稳盈宝A1511", 1050, 12, 0, 3000, "EQUAL_PRINCIPAL");
        Loan cleared = loan(LOAN_CLEARED, "稳盈宝A1510", 900, 0, 30, 2000, "BULLET_REPAYMENT");
        Loan newbee = loan(LOAN_NEWBEE, "新手专享N01", 1200, 0, 15, 1000000, "BULLET_REPAYMENT");
        newbee.investRule.maxAmount = newbee.newbeeAmount = 10000;
        newbee.contract = "newbee_contract";
        for (int k = 1; k <= 30; k++) // older loans, so that the loan list spans two pages
            settle(loan(String.format("L09%02d", k), String.format("稳盈宝A14%02d", k), 900, 3, 0, 10000, "INTEREST"), "CLEARED");

        User u = createUser(SEED_MOBILE, SEED_PASSWORD, null);
        openAccount(u, "张三");
        bindCard(u);
        deposit(u, 50000);
        invest(u, full, 5000);
        invest(u, repaying, 3000);
        invest(u, cleared, 2000);
        settle(repaying, "LOANED");
        settle(cleared, "CLEARED");
        User invitee = createUser(SEED_INVITEE_MOBILE, SEED_PASSWORD, u);
        openAccount(invitee, "李四");
        deposit(invitee, 40000);
        invest(invitee, open, 30000);
        coupon(invitee, "REDBAG", "投资红包", 30, 15);
        // coupon appends to the shared list, so the last entry is the invitee's packet just added.
        Coupon expired = coupons.get(coupons.size() - 1);
        expired.status = "EXPIRED";
        expired.expiredTime = System.currentTimeMillis() - DAY;

        banners.add(banner("1", "新手福利", "all", "all", "all"));
        banners.add(banner("2", "iOS专享", "ios", "all", "all"));
        banners.add(banner("3", "渠道活动", "android", "other-channel", "all"));
        banners.add(banner("4", "新版本活动", "android", "all", "9.9.9"));
        banners.add(banner("5", "渠道专享", "android", "galravio", "1.0.0"));
        notices.add(obj("url", origin + "/m/notice/1", "title", "平台运营报告"));
        notices.add(obj("url", origin + "/m/notice/2", "title", "春节期间充值提现安排"));
    }

    private JsonObject banner(String id, String title, String platform, String channel, String version) {
        return obj("id", id, "title", title, "action", "inside", "url", origin + "/m/activity/" + id,
                "coverImg", origin + "/m/img/banner" + id + ".png", "publishDate", System.currentTimeMillis(),
                "platformType", new String[]{platform}, "appChannels", new String[]{channel}, "appVersions", new String[]{version});
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> params = form(ex.getRequestURI().getRawQuery());
            params.putAll(form(new String(ex.getRequestBody().readAllBytes(), UTF_8)));
            synchronized (this) {
                tick();
                Req r = new Req(ex, params, users.get(params.get("imei")));
                // substring(5) drops "/app/". pnr/unbindBankAccount is registered as an API call,
                // so only other /app/pnr/ names reach pnr.
                Api call = path.startsWith("/app/") ? api.get(path.substring(5)) : null;
                String html;
                if (call != null) {
                    send(ex, 200, "application/json; charset=utf-8", call.call(r).toString().getBytes(UTF_8));
                } else if (path.equals("/service_status")) {
                    send(ex, 200, "application/json; charset=utf-8", obj("status", online ? "online" : "offline").toString().getBytes(UTF_8));
                } else if (path.startsWith("/app/pnr/") && (html = pnr(path.substring(9), r)) != null) {
                    send(ex, 200, "text/html; charset=utf-8", html.getBytes(UTF_8));
                } else if (path.equals("/app/loan/contract") && !r.param("template").isEmpty()) {
                    send(ex, 200, "application/pdf", pdf("Contract " + r.param("template") + " for user " + r.param("imei")));
                } else if (path.equals("/app/syncSessionForApp")) {
                    send(ex, 200, "text/html; charset=utf-8", page("跳转", r.param("url"), null).getBytes(UTF_8));
                } else if (path.startsWith("/m/img/")) {
                    ByteArrayOutputStream png = new ByteArrayOutputStream();
                    ImageIO.write(new BufferedImage(4, 2, BufferedImage.TYPE_INT_RGB), "png", png);
                    send(ex, 200, "image/png", png.toByteArray());
                } else if (path.startsWith("/m/")) {
                    send(ex, 200, "text/html; charset=utf-8", page(path.substring(3), null, null).getBytes(UTF_8));
                } else if (path.equals(APK_PATH)) {
                    send(ex, 200, "application/vnd.android.package-archive", apk());
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }

    private static Map<String, String> form(String s) {
        Map<String, String> map = new HashMap<>();
        if (s != null)
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                // Pairs with no '=' or an empty key are dropped. Body fields are added after the
                // query, so they replace query fields with the same key.
                if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        return map;
    }

    private static String cookie(HttpExchange ex, String name) {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers != null)
            for (String header : headers)
                for (String c : header.split(";"))
                    if (c.trim().startsWith(name + "=")) return c.trim().substring(name.length() + 1);
        return null;
    }

    private static String page(String title, String text, String script) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body><h1>"
                + escape(title) + "</h1>" + (text == null ? "" : "<p>" + escape(text) + "</p>")
                + (script == null ? "" : "<script>" + script + "</script>") + "</body></html>";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A one-page PDF showing one line of (ASCII) text. */
    private static byte[] pdf(String text) {
        // Characters outside printable ASCII, and parentheses and backslashes, become '?' so the
        // PDF string literal stays valid. Chinese text therefore shows as question marks.
        String content = "BT /F1 12 Tf 20 60 Td (" + text.replaceAll("[^ -~]|[()\\\\]", "?") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 400 120] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int k = 0; k < objects.length; k++) {
            // xref needs byte offsets. All text here is ASCII and is written as ISO-8859-1, so
            // each character is one byte and the builder's length is the offset.
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(k + 1).append(" 0 obj\n").append(objects[k]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(ISO_8859_1);
    }

    /** A tiny APK: a zip with a manifest entry. */
    private static byte[] apk() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            // The manifest is plain text in an unsigned zip. Android installs only packages with a
            // binary XML manifest and a signature, so this file downloads but does not install.
            zip.write(("<manifest package=\"com.galravio.app\" android:versionCode=\"" + LATEST_VERSION + "\"/>").getBytes(UTF_8));
        }
        return bytes.toByteArray();
    }
}
