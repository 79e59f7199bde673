/*
 * Exercises the red-packet, new-user coupon and promotion screens end to end against the server
 * that AppTest provides. fromAccount logs a seed account into MainActivity, waits for its cached
 * assets and returns the intent that a row of the account tab starts. start() then builds that
 * screen. post() sends form requests straight to the server, acting as another client, so a test
 * can change the account behind an open screen. showing(), dialog(), ok() and loaded() find a
 * screen's own dialogs by walking each dialog's context back to that screen, which keeps the
 * dialogs of several open screens apart. Rows are read as laid-out children, which relies on the
 * tall-screen config.
 */
package com.galravio.rewards;

import static com.galravio.stub.ApiServer.SEED_INVITEE_MOBILE;
import static com.galravio.stub.ApiServer.SEED_MOBILE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.galravio.AppTest;
import com.galravio.activitys.GiftActivity;
import com.galravio.activitys.MainActivity;
import com.galravio.activitys.NewbeeCouponActivity;
import com.galravio.activitys.PromoteActivity;
import com.galravio.activitys.RegistSuccessActivity;
import com.galravio.activitys.ShareActivity;
import com.galravio.activitys.ShareRuleActivity;
import com.galravio.activitys.WebviewActivity;
import com.galravio.app.ApiUrls;
import com.galravio.app.AppConstants;
import com.galravio.app.R;
import com.galravio.app.SessionManager;
import com.galravio.models.AssetsObject;
import com.galravio.stub.ApiServer;
import com.galravio.views.MessageDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

/** A tall screen, so that every row of a list is laid out at once. */
@Config(qualifiers = "h1200dp")
public class RewardsTest extends AppTest {
    /**
     * Milliseconds in a day, used to compute the expected dates one day back and thirty days
     * ahead.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    private static final SimpleDateFormat DATE = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * TODAY is fixed when the class loads and compared with the activation and withdrawal dates
     * the rows show.
     */
    private static final String TODAY = DATE.format(new Date());

    // ---- helpers ----

    /** Logs in (as LoginActivity does) on Main, waits for the Account tab's assets, taps one of its rows. */
    private static Intent fromAccount(String mobile, int row) {
        // The cached assets are cleared first, so the wait below sees assets loaded by this login,
        // not ones left from an earlier test.
        SessionManager.removeCache(AppConstants.KEY_ASSETS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SessionManager.loginToAccountTab(main, mobile, ApiServer.SEED_PASSWORD);
        idleUntil(() -> SessionManager.get(AppConstants.KEY_ASSETS) != null);
        // The row is tapped only once the assets exist; the intent it started is returned for
        // start() to check and build.
        main.findViewById(row).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // The intent must target the expected class; after building, the looper is idled so work
        // posted during setup runs.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A form POST to the stand-in, as another client of the same account would send it. */
    private static JsonObject post(String path, String... form) throws Exception {
        // form alternates names and values, each value URL-encoded; ("imei", id) gives the body
        // "&imei=" followed by the encoded id. An odd-length form throws at form[k + 1].
        StringBuilder body = new StringBuilder();
        for (int k = 0; k < form.length; k += 2)
            body.append('&').append(form[k]).append('=').append(URLEncoder.encode(form[k + 1], "UTF-8"));
        // Paths are relative to /app/ on the server. Writing output turns the request into a POST,
        // and the answer must parse as a JSON object.
        HttpURLConnection c = (HttpURLConnection) new URL(server.origin() + "/app/" + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static RecyclerView list(Activity activity) {
        // SuperRecyclerView wraps a RecyclerView whose laid-out children are the list rows.
        return ((SuperRecyclerView) activity.findViewById(R.id.srv_list)).getRecyclerView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Searching from the decor view finds ids anywhere in the activity's window.
        return text(activity.getWindow().getDecorView(), id);
    }

    /** A red packet row: amount|name|type|subtitle. */
    private static String packet(View row) {
        // For example, "20.00元|注册现金券|现金券|激活日期:" plus the date for the registration coupon.
        return text(row, R.id.tv_bonus) + "|" + text(row, R.id.tv_title) + "|" + text(row, R.id.tv_type) + "|"
                + text(row, R.id.tv_subtitle);
    }

    /** The showing dialog of this type that the screen opened, or null. */
    private static <T extends Dialog> T showing(Activity screen, Class<T> type) {
        // A dialog's context may wrap the activity, for example in a theme wrapper, so base
        // contexts are unwrapped until the screen or a non-wrapper is reached. The first showing
        // dialog of the type in shown order is returned.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            while (c instanceof ContextWrapper && c != screen) c = ((ContextWrapper) c).getBaseContext();
            if (c == screen && d.isShowing() && type.isInstance(d)) return type.cast(d);
        }
        return null;
    }

    /** The text of the screen's message dialog, or "". */
    private static String dialog(Activity screen) {
        MessageDialog d = showing(screen, MessageDialog.class);
        // An empty result means no message is showing, which lets a wait for non-empty text pick
        // up the next message.
        return d == null ? "" : text(d.getWindow().getDecorView(), R.id.tv_content);
    }

    private static void ok(Activity screen) {
        // Fails with a NullPointerException if the screen has no showing MessageDialog.
        showing(screen, MessageDialog.class).findViewById(R.id.bt_ok).performClick();
    }

    /** Waits until the screen has loaded (its progress dialog closes), and lays the list out. */
    private static void loaded(Activity screen) {
        // The screen is loaded once none of its progress MaterialDialogs is showing; the idle
        // after it lets the adapter lay its rows out.
        idleUntil(() -> showing(screen, MaterialDialog.class) == null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String money(double amount) {
        // Two decimals with grouping in the default locale, followed by 元; 3000 gives "3,000.00元",
        // as in the activation condition checked below.
        return String.format("%,.2f元", amount);
    }

    // ---- red packets ----

    @Test
    public void redPacketsWithdrawAllQualifiedUpToTheCap() {
        GiftActivity gift = start(GiftActivity.class, fromAccount(SEED_MOBILE, R.id.llyt_gift));
        RecyclerView list = list(gift);
        // The first child holds the qualified total and the withdraw button, and the other three
        // are packets; waiting on both the count and the text avoids reading a half-loaded list.
        idleUntil(() -> list.getChildCount() == 4 && "170.00元".equals(text(list.getChildAt(0), R.id.tv_qualified)));
        assertEquals("20.00元|注册现金券|现金券|激活日期:" + TODAY, packet(list.getChildAt(1)));
        assertEquals("100.00元|投资红包|投资返现|激活日期:" + TODAY, packet(list.getChildAt(3)));
        // An active packet's row uses the bg_gift_on background.
        assertEquals(R.drawable.bg_gift_on, shadowOf(list.getChildAt(3).getBackground()).getCreatedFromResId());

        gift.findViewById(R.id.llyt_right).performClick();
        Intent rules = shadowOf(gift).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("红包规则", rules.getStringExtra("title"));
        assertTrue(rules.getStringExtra("url").startsWith(ApiUrls.redPacketRulesUrl + "?app=1"));

        // Withdrawing shows three messages in turn: a confirmation, the server's cap of 100.00,
        // then success. Each ok() is expected to close the current message, so waiting for
        // non-empty text catches the next one.
        list.getChildAt(0).findViewById(R.id.bt_take).performClick();
        assertEquals("确定申请提现所有红包？", dialog(gift));
        ok(gift);
        idleUntil(() -> !dialog(gift).isEmpty());
        assertEquals("本次最多提取100.00元红包，剩余红包可下次提取是否继续", dialog(gift));
        ok(gift);
        idleUntil(() -> !dialog(gift).isEmpty());
        assertEquals("成功提取红包100.00元", dialog(gift));
        // Of the 170.00 qualified, 100.00 moves to review and 70.00 stays, and one packet row
        // leaves the list.
        idleUntil(() -> list.getChildCount() == 3
                && "70.00元(审核中: 100.00元)".equals(text(list.getChildAt(0), R.id.tv_qualified)));
        assertEquals("20.00元|注册现金券|现金券|激活日期:" + TODAY, packet(list.getChildAt(1)));
        // On the server the third coupon is now PAYING, and the cached assets catch up to the
        // server's available fund.
        assertEquals("PAYING", server.coupons(SEED_MOBILE).get(2).getAsJsonObject().get("status").getAsString());
        double available = server.assets(SEED_MOBILE).getAsJsonObject("fund").get("available").getAsDouble();
        idleUntil(() -> ((AssetsObject) SessionManager.get(AppConstants.KEY_ASSETS)).fund.available == available);
    }

    @Test
    public void redPacketTabsLoadOnceAndAgainOnPullToRefresh() throws Exception {
        GiftActivity gift = start(GiftActivity.class, fromAccount(SEED_INVITEE_MOBILE, R.id.llyt_gift));
        RecyclerView list = list(gift);
        View columns = gift.findViewById(R.id.llyt_coupon_header);
        idleUntil(() -> list.getChildCount() == 4 && "170.00元".equals(text(list.getChildAt(0), R.id.tv_qualified)));

        // A tab that has not loaded yet shows a progress dialog. This one loads empty, so the
        // empty view and its tip show and the column header is hidden.
        gift.findViewById(R.id.rb_paying).performClick();
        assertNotNull(showing(gift, MaterialDialog.class));
        loaded(gift);
        assertEquals(0, list.getChildCount());
        assertEquals(View.VISIBLE, ((SuperRecyclerView) gift.findViewById(R.id.srv_list)).getEmptyView().getVisibility());
        assertEquals("暂无红包", text(gift, R.id.tv_empty_tips));
        assertEquals(View.GONE, columns.getVisibility());

        // Meanwhile the account's packets are withdrawn elsewhere: the qualified tab keeps its list.
        assertTrue(post("coupon/updateMaxRedpacket", "imei", server.userId(SEED_INVITEE_MOBILE)).get("success").getAsBoolean());
        // Returning to a tab already loaded shows no progress dialog and keeps its old four rows;
        // only onRefresh loads it again and shows the withdrawal.
        gift.findViewById(R.id.rb_qualified).performClick();
        assertNull(showing(gift, MaterialDialog.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, list.getChildCount());
        gift.onRefresh();
        idleUntil(() -> list.getChildCount() == 3
                && "70.00元(审核中: 100.00元)".equals(text(list.getChildAt(0), R.id.tv_qualified)));

        // The paying tab loads again instead of reusing its empty result, and shows the withdrawn
        // packet with its withdrawal date and the header visible.
        gift.findViewById(R.id.rb_paying).performClick();
        loaded(gift);
        assertEquals(1, list.getChildCount());
        assertEquals("100.00元|投资红包|投资返现|提取日期:" + TODAY, packet(list.getChildAt(0)));
        assertEquals(View.VISIBLE, columns.getVisibility());

        gift.findViewById(R.id.rb_expired).performClick();
        loaded(gift);
        assertEquals(1, list.getChildCount());
        // The expired packet's end date is yesterday; its subtitle adds a second line with the
        // activation condition, its row uses bg_gift_off and the header is hidden.
        String expired = DATE.format(new Date(System.currentTimeMillis() - DAY));
        assertEquals("30.00元|投资红包|投资返现|到期日:" + expired + "\n激活条件:单笔投资满3,000.00元", packet(list.getChildAt(0)));
        assertEquals(R.drawable.bg_gift_off, shadowOf(list.getChildAt(0).getBackground()).getCreatedFromResId());
        assertEquals(View.GONE, columns.getVisibility());

        gift.findViewById(R.id.rb_allocated).performClick();
        loaded(gift);
        assertEquals(0, list.getChildCount());
    }

    // ---- newbee coupons ----

    @Test
    public void newbeeCouponsOpenTheInvestTabAndLogInTheNewAccount() throws Exception {
        String mobile = "13977770008", password = "newbee88";
        // Registration takes two form steps; smsCode returns the code the server issued for this
        // mobile.
        post("register/step1", "mobile", mobile);
        assertTrue(post("doRegist", "mobile", mobile, "mobileCaptcha", server.smsCode(mobile), "password", password)
                .get("success").getAsBoolean());
        // What RegistUserCallback starts after registering.
        Intent registered = new Intent(RuntimeEnvironment.getApplication(), RegistSuccessActivity.class)
                .putExtra("imei", server.userId(mobile)).putExtra("user", mobile).putExtra("pwd", password);
        RegistSuccessActivity success = start(RegistSuccessActivity.class, registered);
        success.findViewById(R.id.bt_hongbao).performClick();
        NewbeeCouponActivity newbee = start(NewbeeCouponActivity.class, shadowOf(success).getNextStartedActivity());
        RecyclerView list = list(newbee);
        // Three new-user coupons load; the first shows an expiry date thirty days from now.
        idleUntil(() -> list.getChildCount() == 3);
        String expiry = DATE.format(new Date(System.currentTimeMillis() + 30 * DAY));
        View first = list.getChildAt(0), second = list.getChildAt(1);
        assertEquals("20|一投即送|" + expiry + "|注册现金券", text(first, R.id.tv_bonus) + "|"
                + text(first, R.id.tv_subtitle) + "|" + text(first, R.id.tv_date) + "|" + text(first, R.id.tv_title));
        assertEquals("50|单笔投资满2,000.00元|投资红包", text(second, R.id.tv_bonus) + "|"
                + text(second, R.id.tv_subtitle) + "|" + text(second, R.id.tv_title));

        // Tapping a coupon starts MainActivity on the invest tab. The new account ends up signed
        // in, with KEY_IMEI set to its user id and "new" saved under KEY_REGIST.
        second.performClick();
        Intent mainIntent = shadowOf(newbee).getNextStartedActivity();
        MainActivity main = start(MainActivity.class, mainIntent);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_invest)).isChecked());
        idleUntil(() -> server.userId(mobile).equals(SessionManager.get(AppConstants.KEY_IMEI)));
        assertEquals("new", SessionManager.getPref(AppConstants.KEY_REGIST, null));
        // The registration screen finishes at once; the coupon screen finishes within 500 ms of
        // looper time.
        assertTrue(success.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(newbee.isFinishing());
    }

    // ---- promotion ----

    @Test
    public void promotionShowsCommissionAndWithdrawsUpToTheCap() throws Exception {
        PromoteActivity promote = start(PromoteActivity.class, fromAccount(SEED_MOBILE, R.id.llyt_share));
        // Expected texts come from the server's promotion JSON and from commission statistics
        // fetched directly, not from fixed numbers.
        JsonObject before = server.promote(SEED_MOBILE);
        JsonObject stat = post("user/commissionStat", "imei", server.userId(SEED_MOBILE)).getAsJsonObject("model");
        double confirmed = before.get("confirmedCommission").getAsDouble(), payed = before.get("payedCommission").getAsDouble();
        // Both the summary and the statistics row must be filled before reading.
        idleUntil(() -> !text(promote, R.id.tv_confirmed).isEmpty() && !text(promote, R.id.tv_r1c).isEmpty());
        assertEquals("理财师", text(promote, R.id.tv_grade));
        assertEquals("晋升[高级理财师]享受更多推广奖励", text(promote, R.id.tv_update));
        assertEquals(money(confirmed), text(promote, R.id.tv_confirmed));
        assertEquals(money(payed), text(promote, R.id.tv_payed));
        assertEquals("0.00元", text(promote, R.id.tv_init));
        assertEquals(money(before.get("totalCommission").getAsDouble()), text(promote, R.id.tv_total));
        assertEquals(View.GONE, promote.findViewById(R.id.tv_invoked).getVisibility());
        // The first statistics row shows stat's r1o, r1i and r1cr, the last formatted like money
        // but without 元, and a dash in tv_r2i; the third row is hidden.
        assertEquals(stat.get("r1o").getAsString() + "|" + stat.get("r1i").getAsString() + "|"
                        + money(stat.get("r1cr").getAsDouble()).replace("元", "") + "|—",
                text(promote, R.id.tv_r1o) + "|" + text(promote, R.id.tv_r1i) + "|" + text(promote, R.id.tv_r1c)
                        + "|" + text(promote, R.id.tv_r2i));
        assertEquals(View.GONE, promote.findViewById(R.id.llyt_r3).getVisibility());

        assertTrue(promote.findViewById(R.id.bt_take).isEnabled());
        // The same three-message flow as for red packets, capped at 100.00. If confirmed was
        // 250.00, the screen then shows 150.00元, payed rises by 100 and the server agrees.
        promote.findViewById(R.id.bt_take).performClick();
        assertEquals("确定申请提现所有收益？", dialog(promote));
        ok(promote);
        idleUntil(() -> !dialog(promote).isEmpty());
        assertEquals("本次最多提取100.00元收益，剩余收益可下次提取是否继续", dialog(promote));
        ok(promote);
        idleUntil(() -> !dialog(promote).isEmpty());
        assertEquals("成功提取收益100.00元", dialog(promote));
        idleUntil(() -> text(promote, R.id.tv_confirmed).equals(money(confirmed - 100)));
        assertEquals(money(payed + 100), text(promote, R.id.tv_payed));
        assertEquals(confirmed - 100, server.promote(SEED_MOBILE).get("confirmedCommission").getAsDouble(), 0.001);

        // Rules, advanced page and share are opened in turn, idling between clicks; the share
        // intent carries wxShare and weiboShare exactly as the server's JSON has them.
        promote.findViewById(R.id.llyt_share_rule).performClick();
        assertEquals(ShareRuleActivity.class.getName(), shadowOf(promote).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        promote.findViewById(R.id.tv_advanced).performClick();
        Intent advanced = shadowOf(promote).getNextStartedActivity();
        assertEquals("高级理财师", advanced.getStringExtra("title"));
        assertTrue(advanced.getStringExtra("url").startsWith(ApiUrls.advancedFinancerUrl + "?app=1"));
        shadowOf(Looper.getMainLooper()).idle();
        promote.findViewById(R.id.bt_share).performClick();
        Intent share = shadowOf(promote).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        JsonObject shared = JsonParser.parseString(share.getStringExtra("JsonObjectString")).getAsJsonObject();
        assertEquals(before.get("wxShare"), shared.get("wxShare"));
        assertEquals(before.get("weiboShare"), shared.get("weiboShare"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void promotionRulesOpenTheirFourPages() {
        PromoteActivity promote = start(PromoteActivity.class, fromAccount(SEED_INVITEE_MOBILE, R.id.llyt_share));
        idleUntil(() -> !text(promote, R.id.tv_confirmed).isEmpty());
        // The invitee has no confirmed commission to withdraw.
        assertEquals("0.00元", text(promote, R.id.tv_confirmed));
        // With nothing to withdraw, the take button is disabled.
        assertFalse(promote.findViewById(R.id.bt_take).isEnabled());
        promote.findViewById(R.id.llyt_share_rule).performClick();
        ShareRuleActivity rules = start(ShareRuleActivity.class, shadowOf(promote).getNextStartedActivity());
        assertEquals("推广规则", text(rules, R.id.tv_toolbar_title));
        int[] rows = {R.id.llyt_financer, R.id.llyt_advanced, R.id.llyt_sign, R.id.llyt_explan};
        // The third title begins with a space, and the check matches it exactly.
        String[] titles = {"理财师", "高级理财师", " 签约理财师", "特别说明"};
        String[] urls = {ApiUrls.financerUrl, ApiUrls.advancedFinancerUrl, ApiUrls.signFinancerUrl, ApiUrls.specialNoticeUrl};
        // Each row opens WebviewActivity with its title and a URL that begins with its page
        // address plus "?app=1"; the looper is idled between rows.
        for (int k = 0; k < rows.length; k++) {
            rules.findViewById(rows[k]).performClick();
            Intent page = shadowOf(rules).getNextStartedActivity();
            assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(titles[k], page.getStringExtra("title"));
            assertTrue(page.getStringExtra("url").startsWith(urls[k] + "?app=1"));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
