/*
 * Drives the sign-in screens end to end under Robolectric: each test starts an activity through
 * setup(), types into its fields, clicks, and follows the intent it started into the next screen.
 * The server object inherited from AppTest supplies the seeded user, the SMS codes it sent, user
 * ids, assets and stored passwords, so results can be checked on both sides. Clicks and dialog
 * buttons idle the main looper at once, while anything that waits on a server reply is awaited
 * with idleUntil. Started intents are taken newest first by next, so a test must take them in that
 * order, and a dialog must be dismissed before dialog() can read the next one.
 */
package com.galravio.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galravio.AppTest;
import com.galravio.activitys.AccountSuccessActivity;
import com.galravio.activitys.LaunchActivity;
import com.galravio.activitys.LockSetupActivity;
import com.galravio.activitys.LoginActivity;
import com.galravio.activitys.MainActivity;
import com.galravio.activitys.NewbeeCouponActivity;
import com.galravio.activitys.PasswordForgetActivity;
import com.galravio.activitys.PasswordResetActivity;
import com.galravio.activitys.RechargeActivity;
import com.galravio.activitys.RegistActivity;
import com.galravio.activitys.RegistSuccessActivity;
import com.galravio.activitys.WebviewActivity;
import com.galravio.app.AppConstants;
import com.galravio.app.R;
import com.galravio.app.SessionManager;
import com.galravio.models.AssetsObject;
import com.galravio.stub.ApiServer;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Sign-in jobs: log in, register, after registering, forgotten and changed password, log out, account opened. */
public class SignInTest extends AppTest {
    /**
     * Used for every new registration; six characters with letters and digits, so it passes the
     * registration rule that "abcdef" fails in registerChecksPhoneFieldsAgreementAndCode.
     */
    private static final String PWD = "abc123";

    /**
     * setup() runs the activity through create, start and resume before returning it; passing the
     * intent taken by next starts the screen with the extras the previous screen put in.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Sets the text directly, with no key events; the id must name a TextView or a subclass such
     * as MaterialEditText, or the cast fails.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Clicks and idles, so the debounced click listeners take the next click. */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Runs the work already queued on the main looper, such as dialogs posted by the click;
        // results that arrive later are waited for with idleUntil in the tests.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The newest started activity not yet taken. */
    private static Intent next(Activity a, Class<?> expected) {
        // Taking the intent removes it, so the same start is never matched twice; if nothing was
        // started the intent is null and getComponent throws, failing the test.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The text of the message dialog on top, or null. */
    private static String dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dialog that is hidden, or one without tv_content, gives null, so a dismissed message
        // from an earlier step is not read as the current one.
        TextView content = d == null || !d.isShowing() ? null : d.findViewById(R.id.tv_content);
        return content == null ? null : content.getText().toString();
    }

    private static void dialogButton(int id) {
        // Clicks on the latest dialog even if it is no longer showing, and throws if no dialog was
        // ever shown.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String error(Activity a) {
        View box = a.findViewById(R.id.llyt_error);
        // Gives null when the inline error box is GONE or INVISIBLE, so assertNull(error(a)) means
        // the box is hidden, not that its text is empty.
        return box.getVisibility() == View.VISIBLE ? ((TextView) a.findViewById(R.id.tv_error)).getText().toString() : null;
    }

    /** Registers a new user through RegistActivity; gives the intent that opens RegistSuccessActivity. */
    private static Intent register(RegistActivity regist, String mobile) {
        type(regist, R.id.et_phone, mobile);
        click(regist, R.id.bt_send_code);
        // The code must be sent first: the phone field turns disabled once the send succeeds, and
        // only then does the server hold a code to read back.
        idleUntil(() -> !regist.findViewById(R.id.et_phone).isEnabled());
        type(regist, R.id.et_pwd, PWD);
        type(regist, R.id.et_code, server.smsCode(mobile));
        // The click toggles the agreement box, so this expects it to start unchecked on a fresh
        // screen.
        click(regist, R.id.cb_agreed);
        click(regist, R.id.bt_regist);
        // Waits on peek, not take, so the intent is still there for next to check and remove.
        idleUntil(() -> shadowOf(regist).peekNextStartedActivity() != null);
        return next(regist, RegistSuccessActivity.class);
    }

    private static LoginActivity login(String mobile, String pwd) {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.et_user, mobile);
        type(login, R.id.et_pwd, pwd);
        click(login, R.id.bt_login);
        // Returns only once the screen finishes, so call it only with credentials the server
        // accepts; a rejected login is checked by hand as in loginRefusesShortAndWrongPasswords.
        idleUntil(login::isFinishing);
        return login;
    }

    @Test
    public void loginFromAccountTabShowsTheAccountAndLaunchLogsInAgain() {
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.rb_account);
        // With no session the account tab shows image_login, which starts LoginActivity; that
        // intent is then used to start it.
        click(main, R.id.image_login);
        LoginActivity login = start(LoginActivity.class, next(main, LoginActivity.class));
        type(login, R.id.et_user, ApiServer.SEED_MOBILE);
        type(login, R.id.et_pwd, ApiServer.SEED_PASSWORD);
        click(login, R.id.bt_login);

        idleUntil(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        next(login, LockSetupActivity.class);
        // A successful login stores the server's user id as the imei and starts LockSetupActivity.
        assertEquals(server.userId(ApiServer.SEED_MOBILE), SessionManager.getImei(login));
        // Formats the server's fund.available with the app's own amountFormat, so the string
        // compared is exactly what the account tab shows.
        String available = AssetsObject.amountFormat(server.assets(ApiServer.SEED_MOBILE)
                .getAsJsonObject("fund").get("available").getAsDouble());
        // The main screen refreshes from the server after the login, so the balance is awaited
        // rather than read once.
        idleUntil(() -> available.equals(((TextView) main.findViewById(R.id.tv_available)).getText().toString()));
        assertTrue(((RadioButton) main.findViewById(R.id.rb_account)).isChecked());
        // The login banner hides once logged in; logoutAsksThenClearsTheSessionAndShowsHome checks
        // that it comes back.
        assertEquals(View.GONE, main.findViewById(R.id.linear_donglogin).getVisibility());

        // the next login screen offers the stored mobile; a new start of the app logs in with it silently
        assertEquals(ApiServer.SEED_MOBILE, ((TextView) start(LoginActivity.class, null).findViewById(R.id.et_user)).getText().toString());
        // With the cached imei gone, the later getImei check can only pass if LaunchActivity
        // fetched it again from the stored mobile and password.
        SessionManager.removeCache(AppConstants.KEY_IMEI);
        start(LaunchActivity.class, null);
        idleUntil(SessionManager::isLoggedIn);
        assertEquals(server.userId(ApiServer.SEED_MOBILE), SessionManager.getImei(login));
    }

    @Test
    public void loginRefusesShortAndWrongPasswords() {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.et_user, ApiServer.SEED_MOBILE);
        // Five characters fail the local length check, so the dialog appears without a server call
        // and needs no wait.
        type(login, R.id.et_pwd, "12345");
        click(login, R.id.bt_login);
        assertEquals("请输入完整的密码", dialog());
        // Dismissing first makes dialog() return null until the server's answer shows its own
        // dialog.
        dialogButton(R.id.bt_ok);
        type(login, R.id.et_pwd, "wrong123");
        click(login, R.id.bt_login);
        // "wrong123" passes the local check and is refused by the server, so its dialog is
        // awaited.
        idleUntil(() -> "手机号或密码错误".equals(dialog()));
        assertFalse(login.isFinishing());
        assertFalse(SessionManager.isLoggedIn());
    }

    @Test
    public void registerWithSmsCodeOpensRegistSuccess() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.tv_register);
        RegistActivity regist = start(RegistActivity.class, next(login, RegistActivity.class));
        click(regist, R.id.tv_protocol);
        // The agreement link opens WebviewActivity with a url extra on the server's agreement
        // path.
        assertTrue(next(regist, WebviewActivity.class).getStringExtra("url").startsWith(server.origin() + "/m/register/agreement?"));

        Intent success = register(regist, "13472460001");
        // After sending a code the button shows a countdown instead of its first label.
        assertTrue(((TextView) regist.findViewById(R.id.bt_send_code)).getText().toString().startsWith("重新获取("));
        // RegistSuccessActivity receives the new user id as "imei" plus the mobile and password,
        // which it uses for the next steps.
        assertEquals(server.userId("13472460001"), success.getStringExtra("imei"));
        assertEquals("13472460001", success.getStringExtra("user"));
        assertEquals(PWD, success.getStringExtra("pwd"));
        assertTrue(server.passwordIs("13472460001", PWD));
    }

    @Test
    public void registerChecksPhoneFieldsAgreementAndCode() {
        RegistActivity regist = start(RegistActivity.class, null);
        click(regist, R.id.bt_send_code);
        assertEquals("手机号不能为空", error(regist));
        // Seven digits fail the phone format check, and the send button stays enabled for another
        // try.
        type(regist, R.id.et_phone, "1234567");
        click(regist, R.id.bt_send_code);
        assertEquals("请输入正确的手机号", error(regist));
        assertTrue(regist.findViewById(R.id.bt_send_code).isEnabled());

        type(regist, R.id.et_phone, "13472460002");
        click(regist, R.id.bt_send_code);
        idleUntil(() -> !regist.findViewById(R.id.et_phone).isEnabled());
        assertNull(error(regist));
        // Register checks run in this order: empty password, password rule, empty code, agreement,
        // and only then the server.
        click(regist, R.id.bt_regist);
        assertEquals("密码不能为空", error(regist));
        // Letters only: six characters long but only one kind of character, so the second rule
        // fails.
        type(regist, R.id.et_pwd, "abcdef");
        click(regist, R.id.bt_regist);
        assertEquals("密码长度为6-16位之间/密码至少包含数字、字母、符号中的两种", error(regist));
        type(regist, R.id.et_pwd, PWD);
        click(regist, R.id.bt_regist);
        assertEquals("验证码错误", error(regist));
        String code = server.smsCode("13472460002");
        // Picks a six-digit code sure to differ from the real one: if the server sent 000000 it
        // types 111111, otherwise 000000.
        type(regist, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(regist, R.id.bt_regist);
        assertEquals("您需要同意注册协议方能注册", error(regist));
        click(regist, R.id.cb_agreed);
        click(regist, R.id.bt_regist);
        // The wrong code of the right shape passes every local check and is refused by the server;
        // no user is created and no screen is started.
        idleUntil(() -> "验证码错误".equals(dialog()));
        assertNull(server.userId("13472460002"));
        assertNull(shadowOf(regist).getNextStartedActivity());

        // A fresh screen that never sent a code shows the phone checks also run first on the
        // register button, ahead of the filled-in fields.
        RegistActivity noPhone = start(RegistActivity.class, null); // all filled in but the number
        type(noPhone, R.id.et_pwd, PWD);
        type(noPhone, R.id.et_code, code);
        click(noPhone, R.id.cb_agreed);
        click(noPhone, R.id.bt_regist);
        assertEquals("手机号不能为空", error(noPhone));
        type(noPhone, R.id.et_phone, "1234567");
        click(noPhone, R.id.bt_regist);
        assertEquals("请输入正确的手机号", error(noPhone));
    }

    @Test
    public void afterRegisteringRedPacketsAndHomeLogIn() {
        Intent intent = register(start(RegistActivity.class, null), "13472460003");
        RegistSuccessActivity success = start(RegistSuccessActivity.class, intent);
        // The red packet button passes the new user id on to NewbeeCouponActivity.
        click(success, R.id.bt_hongbao);
        assertEquals(server.userId("13472460003"), next(success, NewbeeCouponActivity.class).getStringExtra("imei"));
        // The home button logs the new user in, shows the login toast and then starts
        // MainActivity.
        click(success, R.id.bt_home);
        idleUntil(SessionManager::isLoggedIn);
        assertEquals(server.userId("13472460003"), SessionManager.getImei(success));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        next(success, MainActivity.class);
    }

    @Test
    public void afterRegisteringCreateAccountOpensCustodyPageThenAccountSuccess() throws Exception {
        RegistSuccessActivity success = start(RegistSuccessActivity.class, register(start(RegistActivity.class, null), "13472460004"));
        // Creating an account logs in first, then opens the custody page for the new user id in
        // WebviewActivity.
        click(success, R.id.bt_create_account);
        idleUntil(() -> shadowOf(success).peekNextStartedActivity() != null);
        assertTrue(SessionManager.isLoggedIn());
        WebviewActivity web = start(WebviewActivity.class, next(success, WebviewActivity.class));
        WebView view = web.findViewById(R.id.webview);
        String url = shadowOf(view).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.origin() + "/app/pnr/account?imei=" + server.userId("13472460004")));
        // After playPage walks the page, the web screen starts AccountSuccessActivity and
        // finishes, and the server's account holds a usrCustId.
        playPage(web);
        next(web, AccountSuccessActivity.class);
        assertTrue(web.isFinishing());
        assertNotNull(server.assets("13472460004").getAsJsonObject("account").get("usrCustId"));
    }

    @Test
    public void forgottenPasswordSetsANewOne() {
        register(start(RegistActivity.class, null), "13472460005");
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.tv_forget_pwd);
        PasswordForgetActivity forget = start(PasswordForgetActivity.class, next(login, PasswordForgetActivity.class));
        // An unregistered number gets a dialog from the server and the send button stays enabled.
        type(forget, R.id.et_phone, "13472469999");
        click(forget, R.id.bt_send_code);
        idleUntil(() -> "该手机号未注册".equals(dialog()));
        assertTrue(forget.findViewById(R.id.bt_send_code).isEnabled());
        dialogButton(R.id.bt_ok);

        type(forget, R.id.et_phone, "13472460005");
        click(forget, R.id.bt_send_code);
        // A registered number gets a confirming dialog, which must be dismissed before the code
        // step.
        idleUntil(() -> "验证码已发送".equals(dialog()));
        dialogButton(R.id.bt_ok);
        String code = server.smsCode("13472460005");
        type(forget, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(forget, R.id.bt_next);
        idleUntil(() -> "验证码错误".equals(dialog()));
        dialogButton(R.id.bt_ok);
        type(forget, R.id.et_code, code);
        click(forget, R.id.bt_next);
        // The right code swaps the SMS section for the new password section.
        idleUntil(() -> forget.findViewById(R.id.llyt_pwd).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, forget.findViewById(R.id.llyt_sms).getVisibility());

        // Seven letters and no digit: the error appears on the field itself, not in a dialog.
        type(forget, R.id.et_pwd, "abcdefg");
        click(forget, R.id.bt_submit);
        assertEquals("至少6位且包括字母数字", ((MaterialEditText) forget.findViewById(R.id.et_pwd)).getError().toString());
        type(forget, R.id.et_pwd, "new12345");
        click(forget, R.id.bt_submit);
        idleUntil(() -> "密码修改成功!".equals(dialog()));
        dialogButton(R.id.bt_ok);
        // The screen finishes only after the success dialog's OK.
        assertTrue(forget.isFinishing());
        assertTrue(server.passwordIs("13472460005", "new12345"));

        login = start(LoginActivity.class, null);
        type(login, R.id.et_user, "13472460005");
        type(login, R.id.et_pwd, PWD);
        click(login, R.id.bt_login);
        // The old password is now refused, and the new one logs in below.
        idleUntil(() -> "手机号或密码错误".equals(dialog()));
        login("13472460005", "new12345");
        assertEquals(server.userId("13472460005"), SessionManager.getImei(login));
    }

    @Test
    public void changePasswordLogsOutAndOpensLogin() {
        register(start(RegistActivity.class, null), "13472460006");
        login("13472460006", PWD);
        PasswordResetActivity reset = start(PasswordResetActivity.class, null);
        type(reset, R.id.et_pwd_old, PWD);
        type(reset, R.id.et_pwd_new, "chg12345");
        click(reset, R.id.bt_submit);
        // Success clears the session before the dialog is dismissed.
        idleUntil(() -> "密码修改成功, 请重新登录!".equals(dialog()));
        assertFalse(SessionManager.isLoggedIn());
        assertTrue(server.passwordIs("13472460006", "chg12345"));
        dialogButton(R.id.bt_ok);
        // OK starts LoginActivity with "from" set to this screen's name.
        assertEquals("PasswordResetActivity", next(reset, LoginActivity.class).getStringExtra("from"));
        // The finish is checked only after moving the looper clock 500 ms on, so a finish posted
        // with a delay up to that long still counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(reset.isFinishing());
    }

    @Test
    public void changePasswordChecksNewAndOldPasswords() {
        register(start(RegistActivity.class, null), "13472460007");
        login("13472460007", PWD);
        PasswordResetActivity reset = start(PasswordResetActivity.class, null);
        MaterialEditText newPwd = reset.findViewById(R.id.et_pwd_new);
        type(reset, R.id.et_pwd_old, PWD);
        // Digits only: the new-password rule fails as a field error and no dialog opens.
        type(reset, R.id.et_pwd_new, "123456");
        click(reset, R.id.bt_submit);
        assertEquals("至少6位且包括字母数字", newPwd.getError().toString());
        assertNull(dialog());
        type(reset, R.id.et_pwd_new, "chg12345");
        // With the new password valid, a five-character old password is refused locally by a
        // dialog.
        type(reset, R.id.et_pwd_old, "abc12");
        click(reset, R.id.bt_submit);
        assertEquals("请输入原始密码", dialog());
        dialogButton(R.id.bt_ok);
        type(reset, R.id.et_pwd_old, "wrong123");
        click(reset, R.id.bt_submit);
        // A well-formed but wrong old password is refused by the server; the session and the
        // stored password stay unchanged.
        idleUntil(() -> "原密码错误".equals(dialog()));
        assertTrue(SessionManager.isLoggedIn());
        assertTrue(server.passwordIs("13472460007", PWD));
    }

    @Test
    public void logoutAsksThenClearsTheSessionAndShowsHome() {
        login(ApiServer.SEED_MOBILE, ApiServer.SEED_PASSWORD);
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.rb_account);
        // the app's update offer may come up meanwhile: click the confirm dialog itself
        main.findViewById(R.id.bt_logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否注销当前账户", dialog());
        // Cancel only dismisses; the session is kept.
        confirm.findViewById(R.id.bt_cancel).performClick();
        assertFalse(confirm.isShowing());
        assertTrue(SessionManager.isLoggedIn());
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.bt_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SessionManager.isLoggedIn());
        // Logout drops the stored password as well as the session, and the main screen returns to
        // the home tab with the login banner.
        assertNull(SessionManager.getPref(AppConstants.KEY_PASSWORD, null));
        assertTrue(((RadioButton) main.findViewById(R.id.rb_home)).isChecked());
        assertEquals(View.VISIBLE, main.findViewById(R.id.linear_donglogin).getVisibility());
    }

    @Test
    public void accountOpenedLeadsHomeToInvestOrToRecharge() {
        AccountSuccessActivity opened = start(AccountSuccessActivity.class, null);
        // Home starts MainActivity alone.
        click(opened, R.id.bt_home);
        next(opened, MainActivity.class);

        opened = start(AccountSuccessActivity.class, null);
        // Recharge starts MainActivity and then RechargeActivity on top of it, so the newest,
        // recharge, is taken first.
        click(opened, R.id.bt_recharge);
        next(opened, RechargeActivity.class); // on top of
        next(opened, MainActivity.class);

        opened = start(AccountSuccessActivity.class, null);
        click(opened, R.id.bt_invest);
        // Invest starts MainActivity with an intent that makes it open on the invest tab.
        MainActivity main = start(MainActivity.class, next(opened, MainActivity.class));
        assertTrue(((RadioButton) main.findViewById(R.id.rb_invest)).isChecked());
    }
}
