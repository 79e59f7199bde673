/*
 * Robolectric tests drive the gesture-lock screens the way a user would: they log in, draw
 * patterns by sending touch events, and advance the main looper and the system clock to check what
 * each screen shows and what PatternLockManager stores. The helpers build each activity from the
 * Intent that the previous screen started, because Robolectric records started activities but
 * never launches them. SessionManager and PatternLockManager state carries from one step to the
 * next within a test. Only ShadowSystemClock.advanceBy moves the clock that decides whether
 * MainActivity starts LockActivity; the tests show that four minutes is not enough and six minutes
 * is.
 */
package com.galravio.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.galravio.AppTest;
import com.galravio.activitys.LockActivity;
import com.galravio.activitys.LockSetupActivity;
import com.galravio.activitys.LoginActivity;
import com.galravio.activitys.MainActivity;
import com.galravio.activitys.PasswordResetActivity;
import com.galravio.activitys.SafeActivity;
import com.galravio.activitys.WebviewActivity;
import com.galravio.app.AppConstants;
import com.galravio.app.R;
import com.galravio.app.SessionManager;
import com.galravio.stub.ApiServer;
import com.galravio.util.PatternLockManager;
import com.galravio.views.LockPatternView;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** PatternLockManager is instrumented so that its clock is the test's clock (the five-minute rule). */
@Config(instrumentedPackages = "com.galravio.util.PatternLockManager")
public class LockTest extends AppTest {
    /**
     * Stored form of the drawings used below, with cell = row * 3 + column: A is cells 0, 1, 2, 5,
     * and C is cells 6, 4, 2, 1, since (2,0) gives 6, (1,1) gives 4, (0,2) gives 2 and (0,1) gives
     * 1.
     */
    private static final String A = "[(row=0,column=0), (row=0,column=1), (row=0,column=2), (row=1,column=2)]";
    private static final String C = "[(row=2,column=0), (row=1,column=1), (row=0,column=2), (row=0,column=1)]";

    // ---- helpers ----

    /** Logs in on LoginActivity as the user would; returns the screen it started next. */
    private static Intent login(String mobile, String password) {
        // A fresh LoginActivity is built on every call, so tests can log in again after a logout.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_user)).setText(mobile);
        ((TextView) login.findViewById(R.id.et_pwd)).setText(password);
        click(login.findViewById(R.id.bt_login));
        // Login waits on the stub server's answer, so this polls until the screen finishes instead
        // of idling for a fixed time.
        idleUntil(() -> login.isFinishing());
        // The returned Intent names whichever screen login chose, for example LockSetupActivity
        // for a new device in setUpAfterLoginOnANewDevice.
        return shadowOf(login).getNextStartedActivity();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs tasks that setup() posted to the main looper, so the screen is settled before the
        // test reads it.
        idle(0);
        return activity;
    }

    /** Clicks and lets the looper run, which also re-arms ButterKnife's debounced clicks. */
    private static void click(View view) {
        view.performClick();
        // Zero millis still runs every message that is already due without moving the looper
        // clock.
        idle(0);
    }

    private static void idle(long millis) {
        // idleFor moves the paused main looper forward and runs delayed messages due within that
        // window, such as the pattern view's timed resets.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Fails if the screen started nothing, or started a different screen; the Intent is
        // returned so the caller can build that screen itself.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Draws through the cells (row * 3 + column) with one finger on the screen's pattern view. */
    private static void draw(Activity activity, int... cells) {
        // Requires at least one cell, because the last index is read as cells.length - 1.
        LockPatternView view = activity.findViewById(R.id.lock_pattern);
        float third = view.getWidth() / 3f;
        long down = SystemClock.uptimeMillis();
        // The loop runs one step past the last cell, so the finger lifts where it stopped: for 0,
        // 1, 2, 5 it sends DOWN at 0, MOVE at 1, 2 and 5, then UP at 5, 20 ms apart.
        for (int i = 0; i <= cells.length; i++) {
            int cell = cells[Math.min(i, cells.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Each touch point is the centre of its cell, so cell 5 (row 1, column 2) lands at x =
            // 2.5 thirds of the width and y = 1.5 thirds of the height.
            MotionEvent event = MotionEvent.obtain(down, down + i * 20, action,
                    (cell % 3 + 0.5f) * third, (cell / 3 + 0.5f) * view.getHeight() / 3f, 0);
            view.dispatchTouchEvent(event);
            // Each event goes back to the MotionEvent pool once it has been dispatched.
            event.recycle();
        }
    }

    /** Logs in, opens the Account tab and from it the security page. */
    private static ActivityController<SafeActivity> safePage(String mobile) {
        login(mobile, ApiServer.SEED_PASSWORD);
        // Clearing the cached assets lets the wait below see only assets fetched after the Account
        // tab opens, not data cached from an earlier run.
        SessionManager.removeCache(AppConstants.KEY_ASSETS);
        MainActivity main = start(MainActivity.class, new Intent());
        click(main.findViewById(R.id.rb_account));
        idleUntil(() -> SessionManager.get(AppConstants.KEY_ASSETS) != null);
        click(main.findViewById(R.id.llyt_safe));
        // The controller is returned instead of the activity so tests can pause and resume the
        // page, which makes it read the lock state again.
        ActivityController<SafeActivity> safe = Robolectric.buildActivity(SafeActivity.class, next(main, SafeActivity.class)).setup();
        idle(0);
        return safe;
    }

    private static LockActivity lockScreen() {
        // Six minutes is past the lock time, so the MainActivity started next opens LockActivity.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(6));
        return start(LockActivity.class, next(start(MainActivity.class, new Intent()), LockActivity.class));
    }

    // ---- jobs ----

    @Test
    public void setUpAfterLoginOnANewDevice() {
        LockSetupActivity setup = start(LockSetupActivity.class, login(ApiServer.SEED_MOBILE, ApiServer.SEED_PASSWORD));
        assertEquals("设置手势密码", setup.getTitle().toString());
        assertEquals("请绘制解锁图案, 至少连接4个点", text(setup, R.id.tv_lock_operation));
        draw(setup, 0, 1, 2, 5);
        // After the first valid drawing the screen moves to its confirm step only after a delay;
        // the pattern stays unsaved until both drawings agree.
        idle(500);
        assertEquals("再次绘制解锁图案", text(setup, R.id.tv_lock_operation));
        assertEquals(View.VISIBLE, setup.findViewById(R.id.tv_lock_reset).getVisibility());
        assertNull(PatternLockManager.getPattern());
        draw(setup, 0, 1, 2, 5);
        assertEquals("您的手势密码已开启", ShadowToast.getTextOfLatestToast());
        // The screen finishes on a delay after the success toast.
        idle(1000);
        assertTrue(setup.isFinishing());
        assertEquals(A, PatternLockManager.getPattern());
        assertTrue(PatternLockManager.isEnabled());
        assertFalse(PatternLockManager.isNewDevice());
    }

    @Test
    public void setUpRejectsShortAndDifferentDrawingsResetsAndSkips() {
        Intent intent = login(ApiServer.SEED_MOBILE, ApiServer.SEED_PASSWORD);
        // The same login Intent feeds both screens, first to check that the title's right button
        // skips setup.
        LockSetupActivity skipped = start(LockSetupActivity.class, intent);
        assertEquals("跳过", text(skipped, R.id.tv_title_right));
        click(skipped.findViewById(R.id.llyt_right));
        assertTrue(skipped.isFinishing());

        LockSetupActivity setup = start(LockSetupActivity.class, intent);
        // Three cells is below the four-cell minimum, so an error is shown and nothing counts as a
        // first drawing.
        draw(setup, 0, 1, 2);
        assertEquals("至少连接4个点, 请重新绘制", text(setup, R.id.tv_lock_error));
        assertEquals(View.VISIBLE, setup.findViewById(R.id.tv_lock_error).getVisibility());
        // Waiting lets the delayed error reset run before the next drawing starts.
        idle(1000);
        draw(setup, 0, 1, 2, 5);
        idle(500);
        // A second drawing that differs from the first is rejected with the mismatch error.
        draw(setup, 6, 4, 2, 1);
        assertEquals("两次绘制图案不同，请重新输入", text(setup, R.id.tv_lock_error));
        idle(1500);
        // The reset link drops the first drawing, so C must then be drawn twice before it is
        // saved.
        click(setup.findViewById(R.id.tv_lock_reset));
        draw(setup, 6, 4, 2, 1);
        idle(500);
        assertNull(PatternLockManager.getPattern());
        draw(setup, 6, 4, 2, 1);
        assertEquals(C, PatternLockManager.getPattern());
    }

    @Test
    public void changePatternAsksTheOldOneFirst() {
        ActivityController<SafeActivity> safe = safePage(ApiServer.SEED_MOBILE);
        // The pattern is saved directly, not drawn, so the page must be paused and resumed to show
        // the lock as set.
        PatternLockManager.savePattern(A);
        safe.pause().resume();
        assertEquals("修改", text(safe.get(), R.id.tv_pwd_lock));
        click(safe.get().findViewById(R.id.llyt_pwd_lock));
        LockSetupActivity setup = start(LockSetupActivity.class, next(safe.get(), LockSetupActivity.class));
        assertEquals("修改手势密码", setup.getTitle().toString());
        assertEquals("请输入旧手势密码", text(setup, R.id.tv_lock_operation));
        // The change flow first checks the old pattern; a wrong one only shows an error.
        draw(setup, 6, 4, 2, 1);
        assertEquals("验证失败, 请重新输入", text(setup, R.id.tv_lock_error));
        idle(1000);
        draw(setup, 0, 1, 2, 5);
        idle(500);
        assertEquals("请绘制新解锁图案, 至少连接4个点", text(setup, R.id.tv_lock_operation));
        draw(setup, 6, 4, 2, 1);
        idle(500);
        draw(setup, 6, 4, 2, 1);
        assertEquals(C, PatternLockManager.getPattern());
        idle(1000);
        assertTrue(setup.isFinishing());
    }

    @Test
    public void turnOffWithTheOldPatternStaysOffAfterARestart() {
        ActivityController<SafeActivity> safe = safePage(ApiServer.SEED_MOBILE);
        PatternLockManager.savePattern(A);
        safe.pause().resume();
        SwitchButton lockSwitch = safe.get().findViewById(R.id.sb_pwd_lock_enable);
        assertTrue(lockSwitch.isChecked());
        // The switch row is clicked through its overlay view; with the lock on, the Intent carries
        // lockEnable=true and opens the turn-off flow.
        click(safe.get().findViewById(R.id.v_lock_enable));
        Intent intent = next(safe.get(), LockSetupActivity.class);
        assertTrue(intent.getBooleanExtra("lockEnable", false));
        LockSetupActivity setup = start(LockSetupActivity.class, intent);
        assertEquals("关闭手势密码", setup.getTitle().toString());
        draw(setup, 6, 4, 2, 1);
        assertEquals("验证失败, 请重新输入", text(setup, R.id.tv_lock_error));
        // A failed check leaves the stored pattern as it was.
        assertEquals(A, PatternLockManager.getPattern());
        idle(1000);
        draw(setup, 0, 1, 2, 5);
        assertTrue(setup.isFinishing());
        safe.pause().resume();
        assertFalse(lockSwitch.isChecked());
        assertEquals("设置", text(safe.get(), R.id.tv_pwd_lock));

        // a restart: the stored state is read again after the unlock time is long gone
        ShadowSystemClock.advanceBy(Duration.ofMinutes(6));
        assertFalse(PatternLockManager.isEnabled());
        // With the lock off, MainActivity starts no lock screen even after the unlock time has
        // passed.
        assertNull(shadowOf(start(MainActivity.class, new Intent())).getNextStartedActivity());
    }

    @Test
    public void unlockWithTheRightPatternAfterFiveMinutes() {
        login(ApiServer.SEED_MOBILE, ApiServer.SEED_PASSWORD);
        PatternLockManager.savePattern(A);
        ShadowSystemClock.advanceBy(Duration.ofMinutes(4));
        // Four minutes after saving is still inside the unlocked time, so no lock screen appears.
        assertNull(shadowOf(start(MainActivity.class, new Intent())).getNextStartedActivity());
        LockActivity lock = lockScreen();
        draw(lock, 0, 1, 2, 5);
        assertTrue(lock.isFinishing());
        // A right drawing restarts the unlocked time, so another four minutes brings no lock
        // screen.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(4));
        assertNull(shadowOf(start(MainActivity.class, new Intent())).getNextStartedActivity());
    }

    @Test
    public void fiveWrongPatternsLogOutAndLeadToLogin() {
        login(ApiServer.SEED_MOBILE, ApiServer.SEED_PASSWORD);
        PatternLockManager.savePattern(A);
        LockActivity lock = lockScreen();
        // Runs for n = 1 to 4; even a three-cell drawing counts as a wrong try here, so n = 1
        // shows one wrong try and four left.
        for (int n = 1; n < 5; n++) {
            draw(lock, 6, 4, 2);
            assertEquals("您已经输入错误" + n + "次, 还有" + (5 - n) + "次机会", text(lock, R.id.tv_lock_error));
            idle(1000);
        }
        // The fifth wrong try logs the user out at once and asks for a new login in a dialog.
        draw(lock, 6, 4, 2, 1);
        assertFalse(SessionManager.isLoggedIn());
        assertEquals("你已输入错误5次, 请重新登录", text(ShadowDialog.getLatestDialog(), R.id.tv_content));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok));
        next(lock, LoginActivity.class);
        idle(500);
        assertTrue(lock.isFinishing());
        login(ApiServer.SEED_MOBILE, ApiServer.SEED_PASSWORD);
        // After the forced logout the old pattern is gone, so logging in again finds none.
        assertNull(PatternLockManager.getPattern());
    }

    @Test
    public void forgotPatternAsksThenLogsOut() {
        login(ApiServer.SEED_MOBILE, ApiServer.SEED_PASSWORD);
        PatternLockManager.savePattern(A);
        LockActivity lock = lockScreen();
        click(lock.findViewById(R.id.tv_forget_pwd));
        assertEquals("重新登录后可设置手势密码", text(ShadowDialog.getLatestDialog(), R.id.tv_content));
        // Cancelling the dialog keeps the user logged in; only confirming it logs out and opens
        // LoginActivity.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_cancel));
        assertTrue(SessionManager.isLoggedIn());
        click(lock.findViewById(R.id.tv_forget_pwd));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok));
        assertFalse(SessionManager.isLoggedIn());
        next(lock, LoginActivity.class);
    }

    @Test
    public void securityPageShowsTheAccountAndOpensItsRows() throws Exception {
        String mobile = "13955550005";
        // A freshly registered number has no account yet, so the account row offers to open one.
        register(mobile);
        SafeActivity unopened = safePage(mobile).get();
        // The masked number keeps the first three and last four digits: 13955550005 becomes
        // 139****0005.
        assertEquals("139****0005", text(unopened, R.id.tv_mobile));
        assertEquals("开通账户", text(unopened, R.id.tv_account));

        ActivityController<SafeActivity> controller = safePage(ApiServer.SEED_MOBILE);
        SafeActivity safe = controller.get();
        assertEquals("138****8000", text(safe, R.id.tv_mobile));
        // The star count follows the user id: an id of 10 characters gives 12 stars after "60".
        assertEquals("张*(" + "60" + "*".repeat(server.userId(ApiServer.SEED_MOBILE).length() + 2) + ")", text(safe, R.id.tv_account));
        assertFalse(((SwitchButton) safe.findViewById(R.id.sb_pwd_lock_enable)).isChecked());
        click(safe.findViewById(R.id.llyt_account));
        assertTrue(next(safe, WebviewActivity.class).getStringExtra("url").contains("imei=" + server.userId(ApiServer.SEED_MOBILE)));
        click(safe.findViewById(R.id.llyt_pwd_login));
        next(safe, PasswordResetActivity.class);
        click(safe.findViewById(R.id.llyt_pwd_lock));
        LockSetupActivity setup = start(LockSetupActivity.class, next(safe, LockSetupActivity.class));
        draw(setup, 0, 1, 2, 5);
        idle(500);
        draw(setup, 0, 1, 2, 5);
        // Pausing and resuming makes the page read the newly saved pattern, so the switch turns on
        // and the row reads as change.
        controller.pause().resume();
        assertTrue(((SwitchButton) safe.findViewById(R.id.sb_pwd_lock_enable)).isChecked());
        assertEquals("修改", text(safe, R.id.tv_pwd_lock));
    }
}
