/*
 * Exercises the home page, the loan list, buying into a loan, loan history, a user's investments,
 * repayment plans and contract PDFs under Robolectric against the server run by the base test.
 * Users come from newUser, which registers a fresh mobile and opens and funds a custody account by
 * fetching gateway URLs, and from login, which goes through SessionManager and then waits until
 * the cached assets belong to that mobile. Screens are built with open, tapped with click, and the
 * intents they start are read and removed with next; rows are reached by scrolling with row. Some
 * tests hold the server's monitor to keep it from answering, and pull and network simulate a
 * refresh gesture and a lost connection.
 */
package com.galravio.invest;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;
import static com.galravio.stub.ApiServer.*;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.*;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.slider.library.SliderLayout;
import com.galravio.AppTest;
import com.galravio.activitys.*;
import com.galravio.app.AppConstants;
import com.galravio.app.R;
import com.galravio.app.SessionManager;
import com.galravio.fragments.*;
import com.galravio.models.*;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.joanzapata.pdfview.PDFView;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.*;

import java.io.*;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.*;

/** Issue 6: loans and investing. */
public class InvestTest extends AppTest {
    /**
     * Counter behind newUser's mobiles, under a different prefix from the account tests, so users
     * never collide between the two classes.
     */
    private static int users;

    private static Context app() {
        // The Robolectric application, used as the context for intents and SessionManager.
        return RuntimeEnvironment.getApplication();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup drives the screen through its lifecycle until visible, so its views exist and its
        // first loads have started.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static MainActivity main() {
        // A fresh main screen each call; tests that call it twice get two screens sharing the same
        // cache.
        return open(MainActivity.class, new Intent(app(), MainActivity.class));
    }

    private static Intent next(Activity activity) {
        // Reads and removes the next started intent, so each call sees a new one or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void idle(Duration time) {
        // Advances the main looper's clock by the duration and runs every task that falls due,
        // which is how timed views tick here.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private static View view(Object root, int id) {
        // Looks the id up under an activity, a dialog or a view; an absent id gives null, which
        // row(list, title) relies on for rows without a title.
        return root instanceof Activity ? ((Activity) root).findViewById(id)
                : root instanceof Dialog ? ((Dialog) root).findViewById(id) : ((View) root).findViewById(id);
    }

    private static int vis(Object root, int id) {
        return view(root, id).getVisibility();
    }

    private static String text(Object root, int id) {
        // A view that is not a TextView throws, failing the test.
        return ((TextView) view(root, id)).getText().toString();
    }

    /** Clicks as a user does, then lets the debounced click listeners take taps again. */
    private static void click(Object root, int id) {
        // Duration.ZERO runs only the tasks already due, which is enough for the debounced
        // listeners to take taps again.
        view(root, id).performClick();
        idle(Duration.ZERO);
    }

    /** The text of the message dialog now showing, which is then closed. */
    private static String dialog() {
        // The dialog must still be showing, so a stale dialog from an earlier step cannot pass.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        // The text is read after dismissing; the dialog's views stay readable.
        return text(dialog, R.id.tv_content);
    }

    /** A new user on the stand-in; from deposit 0 up with a custody account holding that much. */
    private static String newUser(int deposit) throws IOException {
        // The counter padded to four digits after a fixed prefix, e.g. users 3 gives 13660060003.
        String mobile = String.format("1366006%04d", ++users);
        register(mobile);
        // A negative deposit skips the account, which is how a user without a custody account is
        // made.
        if (deposit >= 0) fetch("/app/pnr/account?imei=" + server.userId(mobile));
        // A positive deposit funds the account opened just before it.
        if (deposit > 0) fetch("/app/pnr/deposit?amount=" + deposit + "&imei=" + server.userId(mobile));
        return mobile;
    }

    /** Logs in as the app does, and loads the assets as the Account tab does then. */
    private static void login(String mobile) {
        // Logs in with SEED_PASSWORD, the same password for every mobile, and 0 as the last
        // argument.
        SessionManager.login(app(), mobile, SEED_PASSWORD, 0);
        // The login answers asynchronously, so the test waits before loading assets.
        idleUntil(SessionManager::isLoggedIn);
        SessionManager.loadAssets(app());
        // Checking the mobile in the cached assets stops an earlier user's cached assets from
        // satisfying the wait.
        idleUntil(() -> SessionManager.get(AppConstants.KEY_ASSETS) != null
                && mobile.equals(((AssetsObject) SessionManager.get(AppConstants.KEY_ASSETS)).user.mobile));
    }

    /** The buy screen's intent for a loan as the list got it. */
    private static Intent buyIntent(String loanId) {
        // The loan travels as JSON under the JsonObjectString extra, as the list and home page
        // send it.
        return new Intent(app(), InvestBuyActivity.class).putExtra("JsonObjectString", server.loan(loanId).toString());
    }

    private static View page(MainActivity main, Class<?> type) {
        // Returns the view of the first fragment of the given type; the test fails if none is
        // attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f.getView();
        throw new AssertionError(type);
    }

    private static RecyclerView list(Object root) {
        return ((SuperRecyclerView) view(root, R.id.srv_list)).getRecyclerView();
    }

    /** The row at this position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // Scroll and then run the posted layout, so the row is laid out before it is looked up; an
        // unlaid position returns null.
        list.scrollToPosition(position);
        idle(Duration.ZERO);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static View row(RecyclerView list, String title) {
        // Rows without a title view, such as the header, are skipped; each position is scrolled
        // into view, and a missing title fails the test.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++)
            if (view(row(list, p), R.id.tv_title) != null && text(row(list, p), R.id.tv_title).equals(title)) return row(list, p);
        throw new AssertionError(title);
    }

    /** Opens the web screen and plays the gateway page it loaded; returns the screen the page started. */
    private static Intent playPage(Intent web) throws IOException {
        // Builds the web screen from the intent and replays the page it loaded.
        WebviewActivity page = open(WebviewActivity.class, web);
        playPage(page);
        // Every gateway page here must close its web screen, whatever it starts next.
        assertTrue(page.isFinishing());
        return next(page);
    }

    /** Sets the network; returns the one there was. */
    private static NetworkInfo network(NetworkInfo info) {
        // A null NetworkInfo means no connection.
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo was = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(info);
        // The previous network is returned so the test can put it back.
        return was;
    }

    private static String left(String loanId, double less) {
        // The remaining amount less an amount, in the screen's format; a negative less adds to it,
        // e.g. -5000 gives the amount before a 5000 purchase.
        return String.format("剩余%,.2f元", server.loan(loanId).get("leftAmount").getAsDouble() - less);
    }

    /**
     * Pulls the page down from its top and lets go, as a user refreshes it. Robolectric runs the
     * spinner's animation but does not call its view back at the end, so that call is made here.
     */
    private static void pull(View layout) throws Exception {
        // All events share one timestamp.
        long t = SystemClock.uptimeMillis();
        // y runs 50, 70 and so on to 410, 19 events in all: the first is action 0 (down), the last
        // 1 (up), the rest 2 (move), a 360-pixel drag.
        for (int y = 50; y <= 410; y += 20)
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, y == 50 ? 0 : y == 410 ? 1 : 2, 100, y, 0)); // down, moves, up
        // onAnimationEnd is protected in View, so reflection is needed to call it.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        // The spinner is not told apart from the layout's other children, so every child gets the
        // call.
        for (int i = 0; i < ((ViewGroup) layout).getChildCount(); i++) // the spinner is one of them
            end.invoke(((ViewGroup) layout).getChildAt(i));
    }

    /** The notice line. (Under Robolectric the switcher writes every line into the same one of its two views.) */
    private static String notice(View home) {
        TextSwitcher notice = (TextSwitcher) view(home, R.id.ntv_notice);
        // Joins both children's texts, one of which stays empty, to get the line whichever view
        // holds it.
        return ((TextView) notice.getChildAt(0)).getText() + "" + ((TextView) notice.getChildAt(1)).getText();
    }

    @Test
    public void homeShowsNewbeeNoticesAndBuyNow() {
        // The home page of a main screen, loaded from the server.
        MainActivity main = main();
        View home = page(main, HomeFragment.class);
        idleUntil(() -> vis(home, R.id.pb_progress) == GONE && !notice(home).isEmpty());
        // The open newbee loan fills the home card: title, rate, duration and amount.
        assertEquals("新手专享N01", text(home, R.id.tv_title));
        assertEquals("12.00%", text(home, R.id.tv_rate));
        assertEquals("15天", text(home, R.id.tv_duration));
        assertEquals("100.00", text(home, R.id.tv_amount));
        assertEquals("立即投资", text(home, R.id.bt_buy_now));
        assertTrue(view(home, R.id.bt_buy_now).isEnabled());
        // The newbee is open, so the buy button shows and the countdown does not.
        assertEquals(GONE, vis(home, R.id.v_count_down));

        // The notice line starts at the newest notice.
        assertEquals("春节期间充值提现安排", notice(home));
        click(home, R.id.ntv_notice);
        // Tapping a notice opens its page in the web screen with the app's parameters appended.
        assertEquals(server.origin() + "/m/notice/2?app=1&appChannel=galravio", next(main).getStringExtra("url"));
        // After 5 seconds the line has moved to the next notice, and a tap opens that one.
        idle(Duration.ofSeconds(5));
        assertEquals("平台运营报告", notice(home));
        click(home, R.id.ntv_notice);
        assertEquals(server.origin() + "/m/notice/1?app=1&appChannel=galravio", next(main).getStringExtra("url"));
        click(home, R.id.tv_more);
        // More opens the notice list page.
        assertEquals(server.origin() + "/m/notices?app=1&appChannel=galravio", next(main).getStringExtra("url"));

        // Buy now opens the buy screen for the newbee loan, passed as JSON.
        click(home, R.id.bt_buy_now);
        Intent buy = next(main);
        assertEquals(InvestBuyActivity.class.getName(), buy.getComponent().getClassName());
        InvestObject newbee = new Gson().fromJson(buy.getStringExtra("JsonObjectString"), InvestObject.class);
        assertEquals(LOAN_NEWBEE, newbee.id);
        assertTrue(newbee.isNewbee);

        View again;
        synchronized (server) { // the stand-in answers nothing meanwhile: what shows comes from the cache
            again = page(main(), HomeFragment.class);
            assertEquals("新手专享N01", text(again, R.id.tv_title));
            // Holding the server's monitor keeps the request from being answered, so no loading
            // overlay means the card was drawn from the cache.
            assertEquals(GONE, vis(again, R.id.llyt_loading));
        }
        // Once the monitor is released the page's own load finishes.
        idleUntil(() -> vis(again, R.id.pb_progress) == GONE);
    }

    @Test
    public void homeCountsDownToANewbeeThatOpensLater() throws Exception {
        View cached = page(main(), HomeFragment.class);
        idleUntil(() -> vis(cached, R.id.pb_progress) == GONE); // the open newbee is cached
        // The newbee opens 8000 ms from now.
        server.openLater(LOAN_NEWBEE, 8000);
        View home = page(main(), HomeFragment.class);
        idleUntil(() -> vis(home, R.id.bt_buy_now) == GONE); // the cached copy first, then the server's
        assertEquals(VISIBLE, vis(home, R.id.v_count_down));
        idle(Duration.ofSeconds(9)); // under 8 s left, and the view ticks once a second, so it ends up to a second late
        // After the countdown runs out the buy button comes back and the countdown hides.
        assertEquals(VISIBLE, vis(home, R.id.bt_buy_now));
        assertEquals(GONE, vis(home, R.id.v_count_down));
        // The server decides openness by wall-clock time, so the test really sleeps until
        // openTime; Math.max avoids a negative sleep.
        Thread.sleep(Math.max(0, server.loan(LOAN_NEWBEE).get("openTime").getAsLong() - System.currentTimeMillis()));
        pull(view(home, R.id.srl_container)); // the stand-in opens it on this request
        idleUntil(() -> vis(home, R.id.pb_progress) == GONE);
        // The reload was enough for the server to mark the loan as open.
        assertEquals("OPEN", server.loan(LOAN_NEWBEE).get("status").getAsString());
    }

    @Test
    public void homeBannersFilteredCyclingAndTapped() throws Exception {
        MainActivity main = main();
        SliderLayout slider = (SliderLayout) view(page(main, HomeFragment.class), R.id.slider);
        idleUntil(() -> slider.getPagerIndicator().getChildCount() == 2); // of five: iOS, another channel and version are left out
        assertEquals(VISIBLE, slider.getPagerIndicator().getVisibility());
        ViewGroup pager = (ViewGroup) view(slider, R.id.daimajia_slider_viewpager);
        // Waits until every slide in the pager has its image.
        idleUntil(() -> {
            for (int i = 0; i < pager.getChildCount(); i++)
                if (((ImageView) view(pager.getChildAt(i), R.id.daimajia_slider_image)).getDrawable() == null) return false;
            return true;
        });
        Set<String> opened = new HashSet<>();
        // Tapping each slide records the URL it opened.
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
            opened.add(next(main).getStringExtra("url"));
        }
        // Only two slides remain, and their URLs carry app=1.
        assertEquals(Set.of(server.origin() + "/m/activity/1?app=1", server.origin() + "/m/activity/5?app=1"), opened);
        int first = slider.getCurrentPosition();
        Thread.sleep(7000); // the slides move on every 7 seconds
        // The waits run after the real delay, so the slide has moved on.
        idleUntil(() -> slider.getCurrentPosition() != first);
    }

    @Test
    public void homePullOfflineThenRetry() throws Exception {
        View home = page(main(), HomeFragment.class);
        SliderLayout slider = (SliderLayout) view(home, R.id.slider);
        idleUntil(() -> text(home, R.id.tv_title).equals("新手专享N01") && slider.getPagerIndicator().getChildCount() == 2);
        // Switches to no network and keeps the one there was.
        NetworkInfo online = network(null);
        pull(view(home, R.id.srl_container));
        // A refresh with no network shows the failure view.
        idleUntil(() -> vis(home, R.id.tv_failed) == VISIBLE);
        // Without banners the slider falls back to one slide and hides its indicator.
        assertEquals(1, slider.getPagerIndicator().getChildCount());
        assertEquals(INVISIBLE, slider.getPagerIndicator().getVisibility());
        // A toast reports that there is no network.
        assertEquals("无网络, 请检查!", ShadowToast.getTextOfLatestToast());

        network(online);
        // Back online, tapping the failure view reloads the page.
        click(home, R.id.tv_failed);
        idleUntil(() -> vis(home, R.id.llyt_loading) == GONE);
        assertEquals(GONE, vis(home, R.id.tv_failed));
        // The reload brings the newbee card back.
        assertEquals("新手专享N01", text(home, R.id.tv_title));
    }

    @Test
    public void loanListRowsPagingAndTap() {
        MainActivity main = main();
        click(main, R.id.rb_invest);
        RecyclerView list = list(page(main, InvestFragment.class));
        idleUntil(() -> list.getAdapter().getItemCount() == 2 + 29); // the header, the newbee row, a page
        View newbee = row(list, 1);
        assertEquals("新手专享N01", text(newbee, R.id.tv_title));
        // The newbee row shows how much can still be invested.
        assertEquals("可投金额10,000.00元", text(newbee, R.id.tv_left_amount));
        assertEquals("立即投资", text(newbee, R.id.tv_status));

        // An open loan with an added rate and interest-first repayment.
        View open = row(list, "稳盈宝A1601");
        assertEquals("100元起投,100元递增", text(open, R.id.tv_rule));
        assertEquals(left(LOAN_OPEN, 0), text(open, R.id.tv_left_amount));
        assertEquals("先息后本", text(open, R.id.tv_repay_method));
        assertEquals("1.00%", text(open, R.id.tv_additional_rate));
        assertEquals(VISIBLE, vis(open, R.id.llyt_add_rate));
        // The status shows the loan can still be bought.
        assertEquals("抢标", text(open, R.id.tv_status));
        float left = server.loan(LOAN_OPEN).get("leftAmount").getAsFloat();
        // Progress is 100 minus leftAmount / 2000, e.g. 150,000 left gives 25.
        assertEquals(100 - left / 2000, ((CircularProgressBar) view(open, R.id.cpb_percent)).getProgress(), 0.01);
        View full = row(list, "稳盈宝A1512");
        // A full loan shows the full status.
        assertEquals("已满标", text(full, R.id.tv_status));
        assertEquals(0, ((CircularProgressBar) view(full, R.id.cpb_percent)).getProgress(), 0);
        View later = row(list, "稳盈宝A1602");
        // A loan that opens later shows a countdown instead of a status.
        assertEquals(GONE, vis(later, R.id.tv_status));
        assertEquals(VISIBLE, vis(later, R.id.llyt_count_down));

        // Reaching the last row of the first page asks for the next one, which brings 6 more
        // loans.
        row(list, 30);
        idleUntil(() -> list.getAdapter().getItemCount() == 2 + 35);
        // The newly loaded last loan is at position 36.
        assertEquals("稳盈宝A1430", text(row(list, 36), R.id.tv_title));
        // A further second without new rows shows no more pages are asked for.
        idle(Duration.ofSeconds(1));
        assertEquals(2 + 35, list.getAdapter().getItemCount());

        // Tapping a row opens the buy screen for that loan.
        row(list, "稳盈宝A1601").performClick();
        Intent buy = next(main);
        assertEquals(InvestBuyActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(LOAN_OPEN, new Gson().fromJson(buy.getStringExtra("JsonObjectString"), InvestObject.class).id);
    }

    @Test
    public void buyIntoALoanThroughTheInvestPage() throws Exception {
        // A user with 5000 available.
        String mobile = newUser(5000);
        login(mobile);
        MainActivity main = main();
        click(main, R.id.rb_invest);
        RecyclerView list = list(page(main, InvestFragment.class));
        // Rows beyond the header and the newbee mean a page has loaded.
        idleUntil(() -> list.getAdapter().getItemCount() > 2);
        row(list, "稳盈宝A1601").performClick();
        InvestBuyActivity buy = open(InvestBuyActivity.class, next(main));
        // The remaining amount before buying, kept for the check at the end.
        String left = left(LOAN_OPEN, 0);
        assertEquals("10.00%", text(buy, R.id.tv_rate));
        assertEquals("3个月", text(buy, R.id.tv_duration));
        assertEquals("先息后本", text(buy, R.id.tv_repay_method));
        assertEquals(left, text(buy, R.id.tv_left_amount));
        assertTrue(text(buy, R.id.tv_invest_progress).matches("项目进度: \\d+%"));
        // The available balance comes from the cached assets login loaded.
        assertEquals("5,000.00元", text(buy, R.id.tv_available));

        long t = SystemClock.uptimeMillis();
        // Touching the amount field brings up the keypad popup.
        view(buy, R.id.et_amount).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        View keypad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int key : new int[]{R.id.bt_key_num_1, R.id.bt_key_num_0, R.id.bt_key_num_0, R.id.bt_key_num_0})
            click(keypad, key);
        assertEquals("1000", text(buy, R.id.et_amount));
        // 1000 at 10% for 3 months gives 1000 × 0.10 × 3 / 12 = 25.00 expected.
        assertEquals("25.00元", text(buy, R.id.tv_expected));
        // Buy all fills in the whole available balance, 5000, giving 125.00 expected.
        click(buy, R.id.bt_buy_all);
        assertEquals("5000", text(buy, R.id.et_amount));
        assertEquals("125.00元", text(buy, R.id.tv_expected));
        // The agreement checkbox must be ticked before buying.
        click(buy, R.id.cb_readed);
        click(buy, R.id.bt_buy);
        IntentForResult web = shadowOf(buy).getNextStartedActivityForResult();
        // The gateway page is started for a result under REQUEST_INVEST.
        assertEquals(AppConstants.REQUEST_INVEST, web.requestCode);

        // The gateway page starts the finished screen once the investment succeeds.
        CapitalOperationFinishedActivity done = open(CapitalOperationFinishedActivity.class, playPage(web.intent));
        assertEquals("投资成功", text(done, R.id.tv_operation_result));
        assertEquals("您已经成功投资：5,000.00元", text(done, R.id.tv_msg));
        // The server balance is spent in full.
        assertEquals(0, server.assets(mobile).getAsJsonObject("fund").get("available").getAsDouble(), 0);
        shadowOf(buy).receiveResult(web.intent, Activity.RESULT_CANCELED, null);
        // The buy screen finishes itself when the flow returns.
        assertTrue(buy.isFinishing());
        View account = page(main, AccountFragment.class);
        // The account tab and the list row both reload after the purchase.
        idleUntil(() -> text(account, R.id.tv_available).equals("0.00")
                && text(row(list, "稳盈宝A1601"), R.id.tv_left_amount).equals(left(LOAN_OPEN, 0)));
        // The amount left before buying equals the amount now left plus 5000.
        assertEquals(left(LOAN_OPEN, -5000), left);
    }

    @Test
    public void buyChecksInTheCodesOrder() throws Exception {
        // No one is logged in yet.
        InvestBuyActivity buy = open(InvestBuyActivity.class, buyIntent(LOAN_OPEN));
        click(buy, R.id.bt_buy);
        // Buying while logged out opens the login screen.
        Intent login = next(buy);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is told which screen sent it.
        assertEquals("InvestBuyActivity", login.getStringExtra("from"));

        String mobile = newUser(-1); // no custody account: only the open-account button shows
        // The buy screen updates in place after the login.
        login(mobile);
        assertEquals(VISIBLE, vis(buy, R.id.llyt_account));
        assertEquals(GONE, vis(buy, R.id.rtyt_content));
        assertEquals(GONE, vis(buy, R.id.llyt_buy));
        click(buy, R.id.bt_create_account);
        // Opening the account is started for a result under REQUEST_OPEN_ACCOUNT.
        IntentForResult account = shadowOf(buy).getNextStartedActivityForResult();
        assertEquals(AppConstants.REQUEST_OPEN_ACCOUNT, account.requestCode);
        playPage(account.intent);
        // The returned result reloads the screen, which then shows the buy controls.
        shadowOf(buy).receiveResult(account.intent, Activity.RESULT_CANCELED, null);
        idleUntil(() -> vis(buy, R.id.rtyt_content) == VISIBLE);
        assertEquals(GONE, vis(buy, R.id.llyt_account));
        assertEquals(VISIBLE, vis(buy, R.id.llyt_buy));
        // The new account holds nothing yet.
        assertEquals("0.00元", text(buy, R.id.tv_available));

        EditText amount = (EditText) view(buy, R.id.et_amount);
        // An empty amount is refused with a toast.
        click(buy, R.id.bt_buy);
        assertEquals("投资金额不能为空", ShadowToast.getTextOfLatestToast());
        amount.setText("100");
        // Without agreement the refusal comes as a dialog.
        click(buy, R.id.bt_buy);
        assertEquals("必须同意投资协议!", dialog());
        click(buy, R.id.cb_readed);
        click(buy, R.id.bt_buy);
        // With the box ticked and no money, a typed amount is refused for lack of funds.
        assertEquals("您账户的可用金额不足", dialog());
        // Buy all with an empty balance gives a different message.
        click(buy, R.id.bt_buy_all);
        assertEquals("您账户上的余额不足", dialog());

        fetch("/app/pnr/deposit?amount=1000&imei=" + server.userId(mobile));
        SessionManager.loadAssets(app()); // as the recharge screen does after a deposit
        // The screen shows the balance from the reloaded cache.
        idleUntil(() -> text(buy, R.id.tv_available).equals("1,000.00元"));
        amount.setText("."); // no amount yet: nothing to check
        // 150 is not a multiple of 100.
        amount.setText("150");
        click(buy, R.id.bt_buy);
        assertEquals("投标金额必须为100整数倍", dialog());
        // 0 is below the minimum, refused with a toast.
        amount.setText("0");
        click(buy, R.id.bt_buy);
        assertEquals("投资金额不得小于起头金额", ShadowToast.getTextOfLatestToast());
        // 2000 is above the 1000 balance; the dialog is shown and the field is reset to 1000.
        amount.setText("2000");
        click(buy, R.id.bt_buy);
        assertEquals("超出购买的金额", dialog());
        assertEquals("1000", amount.getText().toString());
        // With 1000 in the field every check passes and the gateway page is started.
        click(buy, R.id.bt_buy);
        IntentForResult web = shadowOf(buy).getNextStartedActivityForResult();
        assertEquals(AppConstants.REQUEST_INVEST, web.requestCode);
        // The invest URL carries the user's id, the loan id and the amount.
        assertTrue(web.intent.getStringExtra("url").contains("/app/pnr/invest?imei=" + server.userId(mobile) + "&loanId=L1001&amount=1000&"));

        SessionManager.removeCache(AppConstants.KEY_ASSETS); // opened again before the assets are back
        InvestBuyActivity again = open(InvestBuyActivity.class, buyIntent(LOAN_OPEN));
        // The new buy screen loads the assets itself and shows the balance.
        idleUntil(() -> text(again, R.id.tv_available).equals("1,000.00元"));
        assertEquals(VISIBLE, vis(again, R.id.llyt_buy));
    }

    @Test
    public void buyScreenCountsDownToALoanThatOpensLater() {
        // A loan that opens later.
        InvestBuyActivity buy = open(InvestBuyActivity.class, buyIntent(LOAN_SCHEDULED));
        assertEquals(GONE, vis(buy, R.id.llyt_buy));
        assertEquals(VISIBLE, vis(buy, R.id.llyt_count_down));
        // Advancing the looper a day takes the countdown past the opening time.
        idle(Duration.ofDays(1));
        assertEquals(VISIBLE, vis(buy, R.id.llyt_buy));
        assertEquals(GONE, vis(buy, R.id.llyt_count_down));
        // The buy button is enabled once the loan opens.
        assertTrue(view(buy, R.id.bt_buy).isEnabled());
    }

    @Test
    public void loanHistoryAndNone() {
        InvestBuyActivity buy = open(InvestBuyActivity.class, buyIntent(LOAN_OPEN));
        // The history link opens the loan's investments.
        click(buy, R.id.llyt_history);
        HistoryActivity history = open(HistoryActivity.class, next(buy));
        RecyclerView rows = list(history);
        idleUntil(() -> rows.getAdapter().getItemCount() > 0);
        int all = rows.getAdapter().getItemCount();
        history.onMoreAsked(all, all, all - 1); // the end of the list: only rows after these are asked for
        // Waits for the loading dialog to close.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Nothing more arrives after the last row.
        assertEquals(all, rows.getAdapter().getItemCount());
        View first = row(rows, rows.getAdapter().getItemCount() - 1); // the oldest: the invitee's
        // The investor's mobile is masked.
        assertEquals("1****01", text(first, R.id.tv_investor));
        assertEquals("30,000.00元", text(first, R.id.tv_amount));
        // The investment time shows date and time to the second.
        assertTrue(text(first, R.id.tv_invest_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        InvestBuyActivity later = open(InvestBuyActivity.class, buyIntent(LOAN_SCHEDULED));
        click(later, R.id.llyt_history);
        HistoryActivity none = open(HistoryActivity.class, next(later));
        // A loan that has not opened shows the empty text.
        idleUntil(() -> text(none, R.id.tv_empty_tips).equals("暂无投资记录"));
        // The list's empty view shows too.
        assertEquals(VISIBLE, ((SuperRecyclerView) view(none, R.id.srv_list)).getEmptyView().getVisibility());
    }

    /** The first row of my investments' page for a state, chosen with its radio button. */
    private static View mine(InvestMineActivity mine, int state) {
        ((ViewGroup) view(mine, R.id.rp_invest)).getChildAt(state).performClick();
        // The radio group's child index matches the fragment index used just below.
        idle(Duration.ZERO);
        RecyclerView rows = list(mine.getSupportFragmentManager().getFragments().get(state).getView());
        // Waits for that state's first row.
        idleUntil(() -> rows.getAdapter().getItemCount() > 0);
        return row(rows, 0);
    }

    @Test
    public void myInvestmentsPerState() {
        // The seeded user has investments in all three states.
        login(SEED_MOBILE);
        MainActivity main = main();
        click(page(main, AccountFragment.class), R.id.llyt_invest);
        InvestMineActivity mine = open(InvestMineActivity.class, next(main));
        // State 0 lists frozen investments.
        View frozen = mine(mine, 0);
        assertEquals("稳盈宝A1512", text(frozen, R.id.tv_title));
        assertEquals("9.50%", text(frozen, R.id.tv_rate));
        assertEquals("5,000.00元", text(frozen, R.id.tv_amount));
        assertEquals("一次性还款", text(frozen, R.id.tv_repay_method));
        // State 1 lists loaned investments, which show their profit.
        View loaned = mine(mine, 1);
        assertEquals("稳盈宝A1511", text(loaned, R.id.tv_title));
        assertEquals("等额本金", text(loaned, R.id.tv_repay_method));
        assertEquals("3,315.00元", text(loaned, R.id.tv_profit));
        click(loaned, R.id.bt_invest_repay);
        // The repay button opens the repayment plan.
        assertEquals(RepaysActivity.class.getName(), next(mine).getComponent().getClassName());
        View cleared = mine(mine, 2);
        assertEquals("稳盈宝A1510", text(cleared, R.id.tv_title));
        // The clear date is formatted from the server's clearTime millis in the default time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(server.loan(LOAN_CLEARED).get("clearTime").getAsLong()),
                text(cleared, R.id.tv_clear_time));
        assertEquals("14.79元", text(cleared, R.id.tv_profit));
    }

    @Test
    public void repaymentPlan() throws Exception {
        login(SEED_MOBILE);
        // Reads the first loaned investment's id from the API so the plan can be opened for it.
        JsonObject loaned = JsonParser.parseString(fetch("/app/user/invests?status=LOANED&imei=" + server.userId(SEED_MOBILE)))
                .getAsJsonObject().getAsJsonObject("model").getAsJsonArray("data").get(0).getAsJsonObject();
        RepaysActivity repays = open(RepaysActivity.class, new Intent(app(), RepaysActivity.class)
                .putExtra("id", loaned.getAsJsonObject("invest").get("id").getAsString()));
        RecyclerView rows = list(repays);
        // The plan has 12 periods.
        idleUntil(() -> rows.getAdapter().getItemCount() == 12);
        assertEquals("稳盈宝A1511", text(repays, R.id.tv_loan_title));
        View first = row(rows, 0);
        assertEquals("1", text(first, R.id.tv_period));
        // The first period shows its interest, its principal and its pending state.
        assertEquals("26.25元", text(first, R.id.tv_repay_profit));
        assertEquals("250.00元", text(first, R.id.tv_repay_principal));
        assertEquals("待还", text(first, R.id.tv_status));
        // The due date shows as a date without time.
        assertTrue(text(first, R.id.tv_due_date).matches("\\d{4}-\\d\\d-\\d\\d"));
    }

    @Test
    public void contractPdfOnWifiAndMobileDataAndCancel() throws Exception {
        InvestBuyActivity buy = open(InvestBuyActivity.class, buyIntent(LOAN_OPEN));
        click(buy, R.id.tv_protocol);
        Intent contract = next(buy);
        // The protocol link opens the contract viewer with the contract name as an extra.
        assertEquals("loan_contract", contract.getStringExtra("contract"));
        // Sets a connected Wi-Fi network; the returned previous network, kept as mobileData, is
        // put back later.
        NetworkInfo mobileData = network(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        PDFActivity wifi = open(PDFActivity.class, contract);
        PDFView pdf = (PDFView) view(wifi, R.id.v_pdf);
        // On Wi-Fi the contract downloads by itself.
        idleUntil(() -> pdf.getFile() != null);
        // The downloaded file starts with the PDF header.
        assertTrue(new String(Files.readAllBytes(pdf.getFile().toPath()), UTF_8).startsWith("%PDF"));
        // The download prompt stays hidden.
        assertEquals(GONE, vis(wifi, R.id.llyt_download));
        network(mobileData);
        // Back on the previous network a reopened viewer uses the same cached file without asking.
        assertEquals(pdf.getFile(), ((PDFView) view(open(PDFActivity.class, contract), R.id.v_pdf)).getFile());

        InvestBuyActivity newbee = open(InvestBuyActivity.class, buyIntent(LOAN_NEWBEE));
        click(newbee, R.id.tv_protocol);
        PDFActivity mobile = open(PDFActivity.class, next(newbee));
        // The newbee contract is not cached, so on this network nothing loads until asked.
        assertNull(((PDFView) view(mobile, R.id.v_pdf)).getFile());
        assertEquals(VISIBLE, vis(mobile, R.id.llyt_download));
        click(mobile, R.id.tv_download);
        Dialog ask = ShadowDialog.getLatestDialog();
        // The prompt warns that mobile data is in use.
        assertEquals("您当前使用的是移动网络, 是否继续下载", text(ask, R.id.tv_content));
        synchronized (server) { // the download can't finish before it is cancelled
            ask.findViewById(R.id.bt_ok).performClick();
            MaterialDialog progress = (MaterialDialog) ShadowDialog.getLatestDialog();
            // The positive button of the progress dialog cancels the download.
            progress.getActionButton(DialogAction.POSITIVE).performClick();
            assertFalse(progress.isShowing());
        }
        // The real sleep gives the download thread time to stop before looper tasks are run.
        Thread.sleep(500);
        idle(Duration.ofSeconds(1));
        // A cancelled download leaves no file behind.
        assertFalse(mobile.getPdfFile("newbee_contract").exists());
        assertNull(((PDFView) view(mobile, R.id.v_pdf)).getFile());
    }

    @Test
    public void newbeeBoughtFromHomeDisablesItsButton() throws Exception {
        // A user with 1000 available.
        login(newUser(1000));
        MainActivity main = main();
        View home = page(main, HomeFragment.class);
        idleUntil(() -> text(home, R.id.tv_title).equals("新手专享N01"));
        click(home, R.id.bt_buy_now);
        InvestBuyActivity buy = open(InvestBuyActivity.class, next(main));
        // The newbee buy screen shows its own labels: amount, remaining tries and repay date.
        assertEquals("可投金额: 10,000.00元", text(buy, R.id.tv_left_amount));
        assertEquals("剩余次数: 1次", text(buy, R.id.tv_invest_progress));
        assertEquals("放款日+1", text(buy, R.id.tv_amount));
        // The history link is hidden for the newbee.
        assertEquals(GONE, vis(buy, R.id.llyt_invest_history));
        click(buy, R.id.bt_buy_all);
        // Buy all fills in the whole balance, 1000.
        assertEquals("1000", text(buy, R.id.et_amount));
        click(buy, R.id.cb_readed);
        click(buy, R.id.bt_buy);
        IntentForResult web = shadowOf(buy).getNextStartedActivityForResult();
        playPage(web.intent);
        shadowOf(buy).receiveResult(web.intent, Activity.RESULT_CANCELED, null);
        // Once the flow returns, the home button shows the newbee was bought.
        idleUntil(() -> text(home, R.id.bt_buy_now).equals("你已投资"));
        // The button is disabled, so the newbee cannot be bought again.
        assertFalse(view(home, R.id.bt_buy_now).isEnabled());
    }
}
