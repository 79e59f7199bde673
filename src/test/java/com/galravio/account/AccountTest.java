/*
 * Drives the account tab, the bank-card, recharge, withdraw and fund-record screens, the web
 * screen and banner actions under Robolectric against the server run by the base test, checking
 * what each screen shows and which screen each tap starts. Users are prepared by the static
 * helpers: newUser registers a fresh mobile and replays gateway pages by URL, and login only
 * writes that user's id into the SessionManager cache. Taps go through click, which idles the main
 * looper so queued work runs before the next started intent is read. Results coming back to a
 * screen are simulated with receiveResult, after which idleUntil waits for reloaded data to reach
 * the views.
 */
package com.galravio.account;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galravio.AppTest;
import com.galravio.activitys.AccountSuccessActivity;
import com.galravio.activitys.BankActivity;
import com.galravio.activitys.CapitalOperationFinishedActivity;
import com.galravio.activitys.GiftActivity;
import com.galravio.activitys.InvestMineActivity;
import com.galravio.activitys.LoginActivity;
import com.galravio.activitys.MainActivity;
import com.galravio.activitys.PromoteActivity;
import com.galravio.activitys.RechargeActivity;
import com.galravio.activitys.RecordActivity;
import com.galravio.activitys.SafeActivity;
import com.galravio.activitys.ShareActivity;
import com.galravio.activitys.TakeCashActivity;
import com.galravio.activitys.WebviewActivity;
import com.galravio.app.AppConstants;
import com.galravio.app.JS;
import com.galravio.app.R;
import com.galravio.app.SessionManager;
import com.galravio.fragments.AccountFragment;
import com.galravio.models.AdsObject;
import com.galravio.models.AssetsObject;
import com.galravio.stub.ApiServer;
import com.galravio.views.MessageDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class AccountTest extends AppTest {

    /**
     * Counter behind newUser's mobile numbers; it is incremented before use, so the first number
     * ends in 0001 and no two calls build the same number while the class stays loaded.
     */
    private static int users;

    /** Registers a user through the API and opens an account (unless name is null), a card and a deposit through the gateway's pages. */
    private static String newUser(String name, boolean card, int deposit) throws IOException {
        // Pads the counter to four digits after a fixed prefix, e.g. users 7 gives 13770000007;
        // past 9999 the number just grows a digit.
        String mobile = String.format("1377000%04d", ++users);
        register(mobile);
        // The server's id for the mobile serves as the imei parameter of every gateway URL below,
        // and is the same value login caches.
        String id = server.userId(mobile);
        // The name is URL-encoded as UTF-8 because it can hold non-ASCII characters; a null name
        // skips opening the custody account, which leaves the user logged out-of-account for the
        // tab's open-account flow.
        if (name != null) fetch("/app/pnr/account?name=" + URLEncoder.encode(name, UTF_8) + "&imei=" + id);
        // Runs after the account page, so a card is bound to an opened account; false skips it.
        if (card) fetch("/app/pnr/bindCard?imei=" + id);
        // Only a positive amount deposits; zero or a negative value leaves the balance empty.
        if (deposit > 0) fetch("/app/pnr/deposit?amount=" + deposit + "&imei=" + id);
        return mobile;
    }

    private static void login(String mobile) {
        // Logging in here is just caching the user's id under KEY_IMEI, with no password or
        // request, so a screen built afterwards loads that user's data itself and tests wait for
        // it with idleUntil.
        SessionManager.putCache(AppConstants.KEY_IMEI, server.userId(mobile));
    }

    /**
     * Walks the main screen's attached fragments for the AccountFragment and returns its view; if
     * the tab is not attached yet the test fails with an AssertionError instead of a null view.
     */
    private static View accountTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof AccountFragment) return f.getView();
        throw new AssertionError("no account tab");
    }

    /** The text of a view on a screen, a dialog or inside a view. */
    private static String text(Object on, int id) {
        // Picks the root to search: an activity's or dialog's decor view, otherwise the object
        // itself, which must then be a View or the cast throws.
        View root = on instanceof Activity ? ((Activity) on).getWindow().getDecorView()
                : on instanceof Dialog ? ((Dialog) on).getWindow().getDecorView() : (View) on;
        // An id that is absent under the root gives a NullPointerException, and a non-text view a
        // ClassCastException, both failing the test.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void opens(Class<?> screen, Intent next) {
        // Compares class names of the explicit component; a null intent or an implicit one without
        // a component throws instead of comparing.
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    /** Clicks like a user (letting the debounce reset) and returns the screen that the click started. */
    private static Intent click(Activity activity, View view) {
        // performClick returns true only when a click listener handled the tap, so a view without
        // one fails here.
        assertTrue(view.performClick());
        // Running everything posted to the main looper lets the debounce reset and any posted
        // callbacks land before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Reading the next started activity also removes it from the queue, so each call sees only
        // the intent its own click started, or null when the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // The target is checked first, so an intent for another screen fails with a clear message
        // rather than building the wrong activity.
        opens(screen, intent);
        // setup drives the activity through create, start and resume until visible, so its views
        // and first loads exist on return.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the amount field and types on the number keypad it brings up. */
    private static void type(Activity screen, String keys) {
        // A touch-down at (5, 5) is what brings the keypad up; the field's text is never set
        // directly, so input passes through the keypad's own rules.
        screen.findViewById(R.id.et_amount).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // The keypad is read from the latest popup window the application showed, so it must be
        // the popup the touch opened.
        View pad = shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView();
        // Ordered by digit value so that key - '0' indexes the right button, e.g. '7' picks index
        // 7.
        int[] digits = {R.id.bt_key_num_0, R.id.bt_key_num_1, R.id.bt_key_num_2, R.id.bt_key_num_3, R.id.bt_key_num_4,
                R.id.bt_key_num_5, R.id.bt_key_num_6, R.id.bt_key_num_7, R.id.bt_key_num_8, R.id.bt_key_num_9};
        // Any character other than a digit or '.' yields an index outside 0 to 9 and throws,
        // failing the test.
        for (char key : keys.toCharArray())
            assertTrue(pad.findViewById(key == '.' ? R.id.bt_key_point : digits[key - '0']).performClick());
    }

    private static String url(String path, String mobile) {
        // The expected gateway URL, e.g. origin plus /app/pnr/deposit plus ?imei= and the user's
        // id; callers append the parameters the app adds.
        return server.origin() + path + "?imei=" + server.userId(mobile);
    }

    private static double available(String mobile) {
        // Reads the balance from the server, not from the app's cache, so it shows what the
        // gateway page actually did.
        return server.assets(mobile).getAsJsonObject("fund").get("available").getAsDouble();
    }

    /** What the layout calls when a pull is let go (Robolectric runs no view animation, where the layout calls it). */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // Reaches the private listener field of the support SwipeRefreshLayout by reflection, so
        // this depends on the field keeping that name.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void accountTabShowsTheAssetsAndOpensEachScreen() throws Exception {
        // The seeded user already has assets and a bank card, so the card count and safety level
        // below can be fixed values.
        login(ApiServer.SEED_MOBILE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_account).performClick();
        View tab = accountTab(main);
        JsonObject assets = server.assets(ApiServer.SEED_MOBILE), fund = assets.getAsJsonObject("fund");
        // Waits for the total before the other fields, which the same load fills; "%,.2f" groups
        // thousands and keeps two decimals in the default locale, e.g. 12345.6 becomes 12,345.60.
        idleUntil(() -> text(tab, R.id.tv_total).equals(String.format("%,.2f", assets.get("totalAsset").getAsDouble())));
        assertEquals(String.format("%,.2f", fund.get("receivable").getAsDouble()), text(tab, R.id.tv_receivable));
        assertEquals(String.format("%,.2f", fund.get("available").getAsDouble()), text(tab, R.id.tv_available));
        assertEquals(String.format("%,.2f", fund.get("frozen").getAsDouble()), text(tab, R.id.tv_frozen));
        // The invest count is shown with a suffix after the number.
        assertEquals(assets.get("undueInvestCount").getAsInt() + "笔待收款", text(tab, R.id.tv_invest_count));
        // Commission and referral count share one text view, formatted amount first and the count
        // after the slash.
        assertEquals(String.format("%,.2f元/%d人", assets.get("totalCommission").getAsDouble(), assets.get("refCount").getAsInt()),
                text(tab, R.id.ref_count));
        assertEquals(assets.get("ticketsCount").getAsInt() + "个", text(tab, R.id.tv_tickets_count));
        assertEquals("1张", text(tab, R.id.tv_bank_cards));
        assertEquals("高", text(tab, R.id.tv_safe_level));
        assertEquals("张三", text(tab, R.id.tv_toolbar_title));
        assertEquals("资金记录", text(tab, R.id.tv_title_right));
        // The spinner must be idle before the pull, so its state after the pull comes from the
        // pull alone.
        SwipeRefreshLayout refresh = tab.findViewById(R.id.srl_container);
        assertFalse(refresh.isRefreshing());
        pull(refresh);
        // Calling the listener alone turns the spinner on, so the listener itself sets the
        // refreshing state.
        assertTrue(refresh.isRefreshing());
        // The spinner goes off only once the reload answers.
        idleUntil(() -> !refresh.isRefreshing());

        // Each pair maps a row or button id on the tab to the screen its tap must open.
        Object[][] rows = {{R.id.llyt_safe, SafeActivity.class}, {R.id.llyt_invest, InvestMineActivity.class},
                {R.id.llyt_share, PromoteActivity.class}, {R.id.llyt_gift, GiftActivity.class}, {R.id.llyt_bankcard, BankActivity.class},
                {R.id.bt_recharge, RechargeActivity.class}, {R.id.bt_cash, TakeCashActivity.class}, {R.id.llyt_right, RecordActivity.class}};
        for (Object[] row : rows) {
            // All taps use the same main activity; since click removes the started intent it
            // reads, each pass sees only its own.
            Intent next = click(main, tab.findViewById((Integer) row[0]));
            opens((Class<?>) row[1], next);
            // The withdraw screen receives the available balance as the double extra "available";
            // the default of -1 makes a missing extra fail.
            if (row[1] == TakeCashActivity.class)
                assertEquals(fund.get("available").getAsDouble(), next.getDoubleExtra("available", -1), 0.001);
        }
    }

    @Test
    public void loggedOutTheTabOpensLoginAndThenTheCustodyAccountPage() throws Exception {
        // A null name registers the user without a custody account, and nothing logs in, so the
        // tab starts logged out.
        String mobile = newUser(null, false, 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = accountTab(main);
        assertFalse(((SwipeRefreshLayout) tab.findViewById(R.id.srl_container)).isRefreshing());
        // While logged out the records link is hidden but keeps its space.
        assertEquals(View.INVISIBLE, tab.findViewById(R.id.llyt_right).getVisibility());
        // Every row that needs an account sends a logged-out user to the login screen instead.
        for (int row : new int[]{R.id.llyt_safe, R.id.llyt_invest, R.id.llyt_share, R.id.llyt_gift, R.id.llyt_bankcard})
            opens(LoginActivity.class, click(main, tab.findViewById(row)));

        // The login screen comes from the tab's login image; the fields are filled directly before
        // tapping login.
        LoginActivity login = start(LoginActivity.class, click(main, tab.findViewById(R.id.image_login)));
        ((TextView) login.findViewById(R.id.et_user)).setText(mobile);
        ((TextView) login.findViewById(R.id.et_pwd)).setText("test1234");
        click(login, login.findViewById(R.id.bt_login));
        // The tab updates itself after the login; a user without a name shows the mobile in the
        // title, so that is what is waited for.
        idleUntil(() -> text(tab, R.id.tv_toolbar_title).equals(mobile));
        // Without a custody account the right-hand link offers to open one and the total is zero.
        assertEquals("开通账户", text(tab, R.id.tv_title_right));
        assertEquals("0.00", text(tab, R.id.tv_total));
        View buttons = tab.findViewById(R.id.linear_dongjie);
        assertEquals(View.VISIBLE, buttons.getVisibility());
        // The money buttons row fills the full width in this state.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, buttons.getLayoutParams().width);

        Intent open = click(main, tab.findViewById(R.id.llyt_right));
        // The web screen gets the account-opening gateway URL with the app's query parameters
        // appended after the imei.
        assertEquals(url("/app/pnr/account", mobile) + "&app=1&appChannel=galravio", open.getStringExtra("url"));
        assertEquals("开通账户", open.getStringExtra("title"));
        WebviewActivity web = start(WebviewActivity.class, open);
        // Replaying the gateway page makes the web screen start the success screen.
        playPage(web);
        opens(AccountSuccessActivity.class, shadowOf(web).getNextStartedActivity());
        // The tab reloads on the returned result even though it is RESULT_CANCELED, so the result
        // code is not what triggers the reload.
        shadowOf(main).receiveResult(open, Activity.RESULT_CANCELED, null);
        idleUntil(() -> text(tab, R.id.tv_title_right).equals("资金记录"));
        // After opening the account the safety level drops from the seeded user's level to the
        // middle one.
        assertEquals("中", text(tab, R.id.tv_safe_level));
    }

    @Test
    public void bankCardsAreAddedThroughTheBindPageAndUnboundAfterAConfirm() throws Exception {
        // A named user with a bound card and no deposit.
        String mobile = newUser("王五", true, 0);
        login(mobile);
        BankActivity bank = Robolectric.buildActivity(BankActivity.class).setup().get();
        RecyclerView list = ((SuperRecyclerView) bank.findViewById(R.id.srv_list)).getRecyclerView();
        // The list fills asynchronously, so the test waits for the single card row.
        idleUntil(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("中国工商银行", text(row, R.id.tv_bank_name));
        assertEquals("王五", text(row, R.id.tv_name));
        // The card number shows its first four digits, eight asterisks and its last four digits.
        assertTrue(text(row, R.id.tv_account).matches("6222\\*{8}\\d{4}"));
        // The only card is marked as the default.
        assertEquals("(默认卡)", text(row, R.id.tv_default));

        Intent add = click(bank, bank.findViewById(R.id.llyt_right));
        assertEquals(url("/app/pnr/bindCard", mobile) + "&app=1&appChannel=galravio", add.getStringExtra("url"));
        // The toolbar link and the add-card row both start the same bind-card URL.
        assertEquals(add.getStringExtra("url"), click(bank, bank.findViewById(R.id.llyt_add_card)).getStringExtra("url"));
        WebviewActivity web = start(WebviewActivity.class, add);
        playPage(web);
        // After binding, the web screen finishes itself instead of starting a success screen.
        assertTrue(web.isFinishing());
        shadowOf(bank).receiveResult(add, Activity.RESULT_CANCELED, null);
        // The return reloads both the list and the cached assets; waiting on both means the
        // cache's card count has also reached 2.
        idleUntil(() -> list.getChildCount() == 2 && SessionManager.get(AppConstants.KEY_ASSETS) != null
                && ((AssetsObject) SessionManager.get(AppConstants.KEY_ASSETS)).bankCards == 2);
        View second = list.getChildAt(1);
        assertEquals("(默认卡)", text(list.getChildAt(0), R.id.tv_default));
        // Only the first card stays the default; the second row's label becomes the unbind action.
        assertEquals("解绑", text(second, R.id.tv_default));

        // Tapping that label opens a confirmation dialog that quotes the masked card number.
        second.findViewById(R.id.tv_default).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("你即将要解除银行卡号(" + text(second, R.id.tv_account) + ")的绑定", text(confirm, R.id.tv_content));
        confirm.findViewById(R.id.bt_ok).performClick();
        // Until the reply arrives the confirmation is still the latest dialog, so the wait needs a
        // different MessageDialog.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog() != confirm);
        Dialog message = ShadowDialog.getLatestDialog();
        assertEquals("解绑成功", text(message, R.id.tv_content));
        // Closing the reply message reloads the list, which drops back to one row.
        message.findViewById(R.id.bt_ok).performClick();
        idleUntil(() -> list.getChildCount() == 1);
        // The server's own count confirms the card was unbound, not just hidden.
        assertEquals(1, server.assets(mobile).get("bankCards").getAsInt());
    }

    @Test
    public void rechargeOpensTheDepositPageAndTheReturnReloadsTheAssets() throws Exception {
        String mobile = newUser("王五", true, 0);
        login(mobile);
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // Typed through the keypad, so the amount keeps its one decimal place.
        type(recharge, "1250.5");
        Intent deposit = click(recharge, recharge.findViewById(R.id.bt_recharge));
        // The amount goes into the URL as typed, 1250.5, not reformatted to two decimals.
        assertEquals(url("/app/pnr/deposit", mobile) + "&amount=1250.5&app=1&appChannel=galravio", deposit.getStringExtra("url"));
        assertEquals("充值", deposit.getStringExtra("title"));
        WebviewActivity web = start(WebviewActivity.class, deposit);
        playPage(web);
        // The server balance moves as soon as the page has been played.
        assertEquals(1250.5, available(mobile), 0.001);

        // The web screen starts the finished screen itself once the deposit succeeds.
        CapitalOperationFinishedActivity done = start(CapitalOperationFinishedActivity.class, shadowOf(web).getNextStartedActivity());
        assertEquals("充值成功", text(done, R.id.tv_operation_result));
        // The message formats the amount with grouping and two decimals, so 1250.5 shows as
        // 1,250.50.
        assertEquals("您已经成功充值：1,250.50元", text(done, R.id.tv_msg));
        click(done, done.findViewById(R.id.bt_finish));
        // The finish button closes the finished screen.
        assertTrue(done.isFinishing());

        shadowOf(recharge).receiveResult(deposit, Activity.RESULT_CANCELED, null);
        // The recharge screen finishes itself when the deposit flow returns.
        assertTrue(recharge.isFinishing());
        // 1250.5 is exactly representable as a double, so the cached balance can be compared with
        // ==.
        idleUntil(() -> SessionManager.get(AppConstants.KEY_ASSETS) != null
                && ((AssetsObject) SessionManager.get(AppConstants.KEY_ASSETS)).fund.available == 1250.5);
    }

    @Test
    public void rechargeRefusesEmptySmallHugeAndMalformedAmounts() {
        // No user is logged in: the checks run before any request is made.
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        TextView amount = recharge.findViewById(R.id.et_amount);
        // A null intent shows the click started nothing.
        assertNull(click(recharge, recharge.findViewById(R.id.bt_recharge)));
        // An empty amount is refused with a dialog, while the cases below are refused with toasts.
        assertEquals("请输入充值金额", text(ShadowDialog.getLatestDialog(), R.id.tv_content));
        // Each pair is a typed amount and the toast it must produce: below one cent, above the
        // upper limit, three decimals, and a lone point.
        String[][] refused = {{"0.001", "充值金额不能小于0.01元"}, {"100000000000", "充值金额超出上限"}, {"12.345", "不能含有非法字符"},
                {".", "不能含有非法字符"}};
        for (String[] c : refused) {
            // Keypad taps append to the field, so it is cleared before each case.
            amount.setText("");
            type(recharge, c[0]);
            assertNull(c[0], click(recharge, recharge.findViewById(R.id.bt_recharge)));
            // The typed amount is the assertion message, naming the failing case.
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aSessionTheServerNoLongerKnowsLeavesTheMoneyButtonsWorking() {
        // An id the server does not know, so the assets request is refused.
        SessionManager.putCache(AppConstants.KEY_IMEI, "expired");
        // Removing the cached assets leaves the tab nothing to fall back on.
        SessionManager.removeCache(AppConstants.KEY_ASSETS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = accountTab(main);
        SwipeRefreshLayout refresh = tab.findViewById(R.id.srl_container);
        idleUntil(() -> !refresh.isRefreshing()); // the assets load was refused and nothing was cached
        // The money buttons still open their screens without any loaded assets.
        opens(RechargeActivity.class, click(main, tab.findViewById(R.id.bt_recharge)));
        opens(TakeCashActivity.class, click(main, tab.findViewById(R.id.bt_cash)));
    }

    @Test
    public void withdrawOpensTheWithdrawPageForTheWholeBalanceAndTheReturnReloadsIt() throws Exception {
        // A named user with a card and 800 available.
        String mobile = newUser("王五", true, 800);
        login(mobile);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = accountTab(main);
        // The tab is ready only once the deposit shows as available.
        idleUntil(() -> text(tab, R.id.tv_available).equals("800.00"));
        // The withdraw screen is built from the intent the button started, which carries the
        // balance as an extra.
        TakeCashActivity take = start(TakeCashActivity.class, click(main, tab.findViewById(R.id.bt_cash)));
        assertEquals("800.00", text(take, R.id.tv_available));
        // Typing 800 without decimals puts amount=800 in the URL below.
        type(take, "800");
        Intent withdraw = click(take, take.findViewById(R.id.bt_take));
        assertEquals(url("/app/pnr/withdraw", mobile) + "&amount=800&app=1&appChannel=galravio", withdraw.getStringExtra("url"));
        assertEquals("提现", withdraw.getStringExtra("title"));
        WebviewActivity web = start(WebviewActivity.class, withdraw);
        playPage(web);
        // Withdrawing the whole balance leaves zero available on the server.
        assertEquals(0, available(mobile), 0.001);
        CapitalOperationFinishedActivity done = start(CapitalOperationFinishedActivity.class, shadowOf(web).getNextStartedActivity());
        assertEquals("您已经成功提现：800.00元", text(done, R.id.tv_msg));

        shadowOf(take).receiveResult(withdraw, Activity.RESULT_CANCELED, null);
        // The withdraw screen finishes itself when the flow returns.
        assertTrue(take.isFinishing());
        // The finishing screen's views can still be read; both it and the tab must show the
        // reloaded zero balance.
        idleUntil(() -> text(take, R.id.tv_available).equals("0.00") && text(tab, R.id.tv_available).equals("0.00"));
    }

    @Test
    public void withdrawRefusesEmptyTooSmallAndAboveTheBalance() {
        // The balance comes only from the extra, 100.0, with no user logged in.
        TakeCashActivity take = Robolectric.buildActivity(TakeCashActivity.class, new Intent().putExtra("available", 100.0)).setup().get();
        TextView amount = take.findViewById(R.id.et_amount);
        assertNull(click(take, take.findViewById(R.id.bt_take)));
        // An empty amount is refused with a dialog.
        assertEquals("请输入提现的金额", text(ShadowDialog.getLatestDialog(), R.id.tv_content));
        // 100.01 is one cent above the 100.0 balance; the other cases match recharge's.
        String[][] refused = {{"0.001", "提现金额不能小于0.01元"}, {"100.01", "提现金额不能超过可用余额"}, {".", "不能含有非法字符"}};
        for (String[] c : refused) {
            amount.setText("");
            type(take, c[0]);
            assertNull(c[0], click(take, take.findViewById(R.id.bt_take)));
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void fundRecordsLoadPageByPageFromTheAccountTab() throws Exception {
        // A named user with a card, and the id used to drive the gateway directly.
        String mobile = newUser("王五", true, 0), id = server.userId(mobile);
        // Deposits of 1 to 31 followed by a withdrawal of 5 give 32 fund records, the withdrawal
        // newest.
        for (int k = 1; k <= 31; k++) fetch("/app/pnr/deposit?amount=" + k + "&imei=" + id);
        fetch("/app/pnr/withdraw?amount=5&imei=" + id);
        login(mobile);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = accountTab(main);
        // The records link must be visible before it can be tapped.
        idleUntil(() -> text(tab, R.id.tv_title_right).equals("资金记录") && tab.findViewById(R.id.llyt_right).getVisibility() == View.VISIBLE);
        RecordActivity records = start(RecordActivity.class, click(main, tab.findViewById(R.id.llyt_right)));
        RecyclerView list = ((SuperRecyclerView) records.findViewById(R.id.srv_list)).getRecyclerView();
        // The first load brings 30 records; more than one laid-out child means rows can be read.
        idleUntil(() -> list.getAdapter().getItemCount() == 30 && list.getChildCount() > 1);
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // The description is read from the server's newest record because its last four card
        // digits vary; the pattern then checks its shape.
        String card = server.funds(mobile).get(0).getAsJsonObject().get("desc").getAsString();
        assertTrue(card, card.matches("提现到中国工商银行\\(\\d{4}\\)"));
        // Newest first: the withdrawal of 5, then the deposit of 31, each with sign, type, state,
        // date and description.
        String[][] rows = {{"-5.00", "提现", "成功", today, card}, {"+31.00", "充值", "成功", today, "快捷充值"}};
        for (int k = 0; k < rows.length; k++) {
            int[] ids = {R.id.tv_money, R.id.tv_type, R.id.tv_state, R.id.tv_date, R.id.tv_desc};
            for (int f = 0; f < ids.length; f++)
                assertEquals(rows[k][f], text(list.getChildAt(k), ids[f]));
        }
        // Scrolling far past the end asks for the next page, which brings the remaining two
        // records.
        list.scrollBy(0, 100000);
        idleUntil(() -> list.getAdapter().getItemCount() == 32);
        // A second scroll after the last page must ask for nothing more.
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(32, list.getAdapter().getItemCount());
    }

    @Test
    public void aFailedOperationShowsTheReasonAndReturnsToTheAccountTab() throws Exception {
        // A user with 300 available but no bound card, so the withdrawal fails at the gateway.
        String mobile = newUser("王五", false, 300);
        login(mobile);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The withdraw screen is opened directly with the balance extra, on top of the main screen
        // built just before.
        TakeCashActivity take = Robolectric.buildActivity(TakeCashActivity.class, new Intent().putExtra("available", 300.0)).setup().get();
        type(take, "100");
        // The withdraw button starts the web screen, which is built from that intent.
        WebviewActivity web = start(WebviewActivity.class, click(take, take.findViewById(R.id.bt_take)));
        playPage(web);
        CapitalOperationFinishedActivity done = start(CapitalOperationFinishedActivity.class, shadowOf(web).getNextStartedActivity());
        assertEquals("提现失败", text(done, R.id.tv_operation_result));
        assertEquals("请先绑定银行卡", text(done, R.id.tv_msg));
        // On failure the finished screen shows the reason and its button offers a return to the
        // account centre.
        assertEquals("返回账户中心", text(done, R.id.bt_finish));
        click(done, done.findViewById(R.id.bt_finish));
        assertTrue(done.isFinishing());
        // Closing the failure screen also finishes the withdraw screen, but not the main screen.
        assertTrue(take.isFinishing());
        assertFalse(main.isFinishing());
        // The main screen is switched to the account page, index 2 of its pager, with the account
        // radio button checked.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.vp_content)).getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_account)).isChecked());
        // The failed withdrawal leaves the server balance untouched.
        assertEquals(300, available(mobile), 0.001);
    }

    @Test
    public void aWebPageShowsItsTitleAndProgressAndGoesBackInsideThePage() {
        // A bare activity serves as the screen that opens the web pages.
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        String notice = server.origin() + "/m/notice/1";
        // The true flag makes back go through the page's history before closing.
        SessionManager.openWebviewWithBack(app, "公告", notice, true);
        WebviewActivity web = start(WebviewActivity.class, shadowOf(app).getNextStartedActivity());
        WebView view = web.findViewById(R.id.webview);
        // The app appends its own query parameters to the loaded URL.
        assertEquals(notice + "?app=1&appChannel=galravio", shadowOf(view).getLastLoadedUrl());
        assertEquals("公告", text(web, R.id.tv_toolbar_title));
        View progress = web.findViewById(R.id.pb_progress);
        // The progress bar shows until the page reports it has loaded.
        assertEquals(View.VISIBLE, progress.getVisibility());
        // the page follows a link: the browser loads it, keeps it in its history and reports the load
        shadowOf(view).performSuccessfulPageLoadClientCallbacks();
        // The shadow WebView keeps no history of its own, so entries are pushed by hand.
        shadowOf(view).pushEntryToHistory(notice);
        view.loadUrl(server.origin() + "/m/notice/2");
        shadowOf(view).pushEntryToHistory(server.origin() + "/m/notice/2");
        shadowOf(Looper.getMainLooper()).idle();
        // The page-load callbacks hide the progress bar.
        assertEquals(View.GONE, progress.getVisibility());
        // The toolbar now shows the page's title instead of the title passed in.
        assertEquals(view.getTitle(), text(web, R.id.tv_toolbar_title));
        click(web, web.findViewById(R.id.v_back));
        assertFalse(web.isFinishing());
        // The first back goes back inside the page instead of closing the screen.
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        click(web, web.findViewById(R.id.v_back));
        // Once there is no earlier entry, back closes the screen.
        assertTrue(web.isFinishing());

        // Opened without the back flag, back closes the screen even with two entries in the
        // history.
        SessionManager.openWebview(app, "关于我们", server.origin() + "/m/aboutus");
        WebviewActivity about = start(WebviewActivity.class, shadowOf(app).getNextStartedActivity());
        shadowOf((WebView) about.findViewById(R.id.webview)).pushEntryToHistory(server.origin() + "/m/aboutus");
        shadowOf((WebView) about.findViewById(R.id.webview)).pushEntryToHistory(server.origin() + "/m/faq");
        click(about, about.findViewById(R.id.v_back));
        assertTrue(about.isFinishing());
    }

    @Test
    public void onlyTheSitesOwnPagesGetTheBridge() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        // A URL outside the server's origin.
        String outside = "https://ads.example/activity/1";
        SessionManager.openWebview(app, "活动", outside);
        WebView view = start(WebviewActivity.class, shadowOf(app).getNextStartedActivity()).findViewById(R.id.webview);
        // Pages outside the origin get no bridge named client.
        assertNull(shadowOf(view).getJavascriptInterface("client"));
        // File access is switched off in the web settings.
        assertFalse(view.getSettings().getAllowFileAccess());

        String notice = server.origin() + "/m/notice/1";
        SessionManager.openWebviewWithBack(app, "公告", notice, true);
        WebviewActivity web = start(WebviewActivity.class, shadowOf(app).getNextStartedActivity());
        view = web.findViewById(R.id.webview);
        // Pages on the server's origin get the bridge, an instance of JS.
        assertTrue(shadowOf(view).getJavascriptInterface("client") instanceof JS);
        // a link on the page leads out of the site, then back leads home again
        assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, outside));
        assertNull(shadowOf(view).getJavascriptInterface("client"));
        // History entries are pushed by hand, home page first, then the outside page.
        shadowOf(view).pushEntryToHistory(notice);
        shadowOf(view).pushEntryToHistory(outside);
        click(web, web.findViewById(R.id.v_back));
        // Going back to the site's own page puts the bridge back.
        assertTrue(shadowOf(view).getJavascriptInterface("client") instanceof JS);
    }

    @Test
    public void theBridgeSharesStartsScreensAndSyncsTheSessionOrAsksForALogin() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        // openFinancer opens a web screen on the site, so it carries the bridge.
        SessionManager.openFinancer(app);
        WebviewActivity web = start(WebviewActivity.class, shadowOf(app).getNextStartedActivity());
        JS client = (JS) shadowOf((WebView) web.findViewById(R.id.webview)).getJavascriptInterface("client");
        String share = "{\"title\":\"邀请你一起理财\",\"link\":\"" + server.origin() + "/m/register\"}";
        client.share(share);
        Intent next = shadowOf(web).getNextStartedActivity();
        opens(ShareActivity.class, next);
        // The share screen gets the bridge's JSON string unchanged.
        assertEquals(share, next.getStringExtra(AppConstants.EXTRA_JSON_OBJECT));
        // startPage starts the class named under android and passes its data object,
        // re-serialised, as the extra.
        client.startPage("{\"android\":\"com.galravio.activitys.MainActivity\",\"data\":{\"tab\":1}}");
        next = shadowOf(web).getNextStartedActivity();
        opens(MainActivity.class, next);
        assertEquals("{\"tab\":1}", next.getStringExtra(AppConstants.EXTRA_JSON_OBJECT));
        // Starting a screen from the page leaves the web screen open.
        assertFalse(web.isFinishing());

        // login:true marks a screen that needs a logged-in user; the target URL is on the site.
        String gift = "{\"android\":\"com.galravio.activitys.GiftActivity\",\"login\":true}", target = server.origin() + "/m/account?a=1";
        String sync = "{\"needToLogin\":true,\"close\":false,\"targetUrl\":\"" + target + "\"}";
        client.startPage(gift);
        opens(LoginActivity.class, shadowOf(web).getNextStartedActivity());
        // With needToLogin true and no session, syncSession returns null and opens the login
        // screen.
        assertNull(client.syncSession(sync));
        opens(LoginActivity.class, shadowOf(web).getNextStartedActivity());
        // The query's order is not fixed, so it is compared as a set; logged out the imei is 0 and
        // the target URL is URL-encoded.
        Set<String> session = new HashSet<>(Arrays.asList("imei=0", "source=android", "version=1.0.0", "appChannel=galravio",
                "targetUrl=" + URLEncoder.encode(target, UTF_8), "needToLogin=false"));
        // Replacing true with false turns off needToLogin; close is already false, so the query
        // comes back without asking for a login.
        assertEquals(session, new HashSet<>(Arrays.asList(client.syncSession(sync.replace("true", "false")).split("&"))));

        login(ApiServer.SEED_MOBILE);
        client.startPage(gift);
        // With a session the gift screen opens directly.
        opens(GiftActivity.class, shadowOf(web).getNextStartedActivity());
        session.removeAll(Arrays.asList("imei=0", "needToLogin=false"));
        // Logged in, the imei becomes the user's id and needToLogin is passed as true.
        session.addAll(Arrays.asList("imei=" + server.userId(ApiServer.SEED_MOBILE), "needToLogin=true"));
        assertEquals(session, new HashSet<>(Arrays.asList(client.syncSession(sync).split("&"))));
        // With a session no login screen is started.
        assertNull(shadowOf(web).getNextStartedActivity());
    }

    @Test
    public void bannerActionsOpenThePageTheBrowserTheDialerOrTheNamedScreen() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Banners come from the server's configurable-banner endpoint, under model.data.
        JsonObject banners = new JsonParser().parse(fetch("/app/getBannersForConfigurable")).getAsJsonObject().getAsJsonObject("model");
        AdsObject ad = new Gson().fromJson(banners.getAsJsonArray("data").get(0), AdsObject.class);
        // The first banner opens its page in the web screen with only app=1 appended, without the
        // channel parameter openWebview adds.
        ad.actionExce(home);
        Intent page = shadowOf(home).getNextStartedActivity();
        opens(WebviewActivity.class, page);
        assertEquals(server.origin() + "/m/activity/1?app=1", page.getStringExtra("url"));
        assertEquals("新手福利", page.getStringExtra("title"));

        // needToLogin=true in the banner's URL makes a login come first.
        ad.url = server.origin() + "/m/activity/1?needToLogin=true";
        ad.actionExce(home);
        opens(LoginActivity.class, shadowOf(home).getNextStartedActivity());
        login(ApiServer.SEED_MOBILE);
        ad.actionExce(home);
        page = shadowOf(home).getNextStartedActivity();
        // Logged in, the page goes through syncSessionForApp with the encoded URL, the user's id
        // and the banner's id.
        assertEquals(server.origin() + "/app/syncSessionForApp?app=1&url=" + URLEncoder.encode(ad.url, UTF_8) + "&imei="
                + server.userId(ApiServer.SEED_MOBILE) + "&id=1", page.getStringExtra("url"));
        // The session-sync page refers back to the banner's target URL.
        assertTrue(fetch(page.getStringExtra("url")).contains(ad.url));

        String about = server.origin() + "/m/aboutus";
        // Each row is an action, a URL, and the expected result: outside opens the browser with
        // ACTION_VIEW, dial calls with ACTION_CALL on a tel: URI, push opens the screen named by
        // its simple class name.
        String[][] actions = {{"outside", about, Intent.ACTION_VIEW + " " + about}, {"dial", "4008001234", Intent.ACTION_CALL + " tel:4008001234"},
                {"push", "GiftActivity", GiftActivity.class.getName()}};
        for (String[] a : actions) {
            ad.action = a[0];
            ad.url = a[1];
            ad.actionExce(home);
            Intent next = shadowOf(home).getNextStartedActivity();
            // Explicit intents are compared by class name, implicit ones by action and data.
            assertEquals(a[2], next.getComponent() != null ? next.getComponent().getClassName() : next.getAction() + " " + next.getDataString());
        }
    }
}
