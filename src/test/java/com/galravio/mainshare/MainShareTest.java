/*
 * Drives the main screen, the share screen, the More tab and the app-update flow under
 * Robolectric, against the server object that AppTest provides. Small static helpers do the setup.
 * main() builds MainActivity with an optional tab extra, and more() switches to the More tab and
 * returns its fragment's view. updateDialog() and download() step from the update message into the
 * download progress dialog, and share() builds a ShareActivity intent from the server's promotion
 * JSON. State the app reads at start, such as versionCode, the server's online flag or external
 * storage, is set before main() runs, because the update check and the maintenance tip run as the
 * screen starts.
 */
package com.galravio.mainshare;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galravio.AppTest;
import com.galravio.activitys.LoginActivity;
import com.galravio.activitys.MainActivity;
import com.galravio.activitys.ShareActivity;
import com.galravio.activitys.WebviewActivity;
import com.galravio.app.ApiUrls;
import com.galravio.app.R;
import com.galravio.app.wxapi.WXEntryActivity;
import com.galravio.fragments.MoreFragment;
import com.galravio.models.PromoteObject;
import com.galravio.stub.ApiServer;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The server field and idleUntil used throughout come from AppTest; each test builds its own
 * activities.
 */
public class MainShareTest extends AppTest {

    /**
     * The Robolectric application, used as the context for intents and to reach the shadowed
     * package manager.
     */
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The app's own package as the host reports it, with this version code. */
    private static void versionCode(int code) {
        // Edits the package info held by the shadow package manager in place, so the app reads
        // this versionCode. Tests call it before main(), because the update check at start depends
        // on it.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionCode = code;
    }

    private static ActivityController<MainActivity> main(String tab) {
        Intent intent = new Intent(app(), MainActivity.class);
        // The extra is JSON whose tab field is the raw text passed in, so main("1") gives
        // {"tab":1}; with null the extra is left out and the screen opens on its first page.
        if (tab != null)
            intent.putExtra("JsonObjectString", "{\"tab\":" + tab + "}");
        // setup() runs the activity through create, start, resume and visible, so its views and
        // fragments exist on return.
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** Clicks and idles, so ButterKnife's debounced listeners take the next click. */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View more(MainActivity main) {
        // Clicking the tab button attaches the More fragment; the loop finds it among the attached
        // fragments and returns its root view, or fails the test if none is attached.
        main.findViewById(R.id.rb_more).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof MoreFragment)
                return f.getView();
        throw new AssertionError("no More tab");
    }

    /** Waits for the update dialog (a MessageDialog) that the version check shows. */
    private static android.app.Dialog updateDialog() {
        // The wait needs the latest dialog to be showing and to contain bt_ok, so a dialog without
        // that button that was shown earlier does not satisfy it.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok) != null);
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // Checking both texts tells the update offer apart from other message dialogs, such as the
        // up-to-date answer.
        assertEquals("新版本已发布，修复了已知问题。", ((TextView) d.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("马上更新", ((TextView) d.findViewById(R.id.bt_ok)).getText().toString());
        return d;
    }

    private static MaterialDialog download(android.app.Dialog update, String button) {
        // Confirming closes the update dialog and opens a MaterialDialog for the download; button
        // is the expected label of its positive action, which differs between optional and forced
        // updates in the tests below.
        update.findViewById(R.id.bt_ok).performClick();
        assertFalse(update.isShowing());
        MaterialDialog progress = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("下载中", progress.getContentView().getText().toString());
        assertEquals(button, progress.getActionButton(DialogAction.POSITIVE).getText().toString());
        return progress;
    }

    private static void back(Activity activity) {
        // Down time and event time are both now, making this a fresh key press; only ACTION_DOWN
        // is sent, and that is enough for the back handling tested below.
        long t = SystemClock.uptimeMillis();
        activity.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
    }

    private static Intent share() {
        // The server's promotion JSON goes through PromoteObject and back, so the extra holds what
        // Gson writes for the model, the same JsonObjectString extra PromoteActivity sends.
        PromoteObject promote = new Gson().fromJson(server.promote(ApiServer.SEED_MOBILE), PromoteObject.class);
        return new Intent(app(), ShareActivity.class).putExtra("JsonObjectString", new Gson().toJson(promote));
    }

    @Test
    public void mainTabsSwitchPagesOpenLoginFollowTheTabExtraAndLeaveOnSecondBack() {
        MainActivity main = main(null).get();
        android.support.v4.view.ViewPager pager = main.findViewById(R.id.vp_content);
        int[] ids = {R.id.rb_home, R.id.rb_invest, R.id.rb_account, R.id.rb_more};
        // Pages 1, 3 and 0 are visited in that order; after each click the pager shows that page
        // and exactly one of the four buttons is checked. Index 2, the account tab, is left out
        // because with no session it starts LoginActivity instead.
        for (int page : new int[]{1, 3, 0}) {
            main.findViewById(ids[page]).performClick();
            assertEquals(page, pager.getCurrentItem());
            for (int i = 0; i < 4; i++)
                assertEquals(i == page, ((android.widget.RadioButton) main.findViewById(ids[i])).isChecked());
        }
        main.findViewById(R.id.rb_account).performClick();
        // Logged out, the account tab starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // A second MainActivity built with tab 1 opens straight on the invest page with its button
        // checked.
        ActivityController<MainActivity> tabbed = main("1");
        assertEquals(1, ((android.support.v4.view.ViewPager) tabbed.get().findViewById(R.id.vp_content)).getCurrentItem());
        assertTrue(((android.widget.RadioButton) tabbed.get().findViewById(R.id.rb_invest)).isChecked());
        // newIntent delivers the extra to the running activity, which switches to tab 3. Tab 2
        // then asks for the account page and starts LoginActivity again.
        tabbed.newIntent(new Intent(app(), MainActivity.class).putExtra("JsonObjectString", "{\"tab\":3}"));
        assertEquals(3, ((android.support.v4.view.ViewPager) tabbed.get().findViewById(R.id.vp_content)).getCurrentItem());
        assertTrue(((android.widget.RadioButton) tabbed.get().findViewById(R.id.rb_more)).isChecked());
        tabbed.newIntent(new Intent(app(), MainActivity.class).putExtra("JsonObjectString", "{\"tab\":2}"));
        assertEquals(LoginActivity.class.getName(), shadowOf(tabbed.get()).getNextStartedActivity().getComponent().getClassName());

        // This LoginActivity is still open when the app is left; the looper is then moved three
        // seconds on before the back presses.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The first back press only shows the toast and keeps the task. The second, sent straight
        // after it, moves the task to the back and finishes the open LoginActivity, while main
        // itself is not finished.
        back(main);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(main).isTaskMovedToBack());
        back(main);
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertTrue(login.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void shareGridSharesToQqQzoneAndWeibo() {
        ShareActivity qq = Robolectric.buildActivity(ShareActivity.class, share()).setup().get();
        GridView grid = qq.findViewById(R.id.gv);
        String[] names = new String[5];
        // Each cell is built through the adapter directly, so the five labels are read in order
        // without depending on the grid's layout.
        for (int i = 0; i < 5; i++)
            names[i] = ((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.tv_name)).getText().toString();
        assertArrayEquals(new String[]{"微信好友", "微信朋友圈", "QQ好友", "QQ空间", "新浪微博"}, names);
        // The SHARE_QQ constant serves as both position and id. QQ shows the success toast and
        // closes the screen at once, and QQ zone also closes it.
        grid.performItemClick(null, ShareActivity.SHARE_QQ, ShareActivity.SHARE_QQ);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(qq.isFinishing());

        ShareActivity qzone = Robolectric.buildActivity(ShareActivity.class, share()).setup().get();
        ((GridView) qzone.findViewById(R.id.gv)).performItemClick(null, ShareActivity.SHARE_QZONE, ShareActivity.SHARE_QZONE);
        assertTrue(qzone.isFinishing());

        // Weibo differs: the click leaves the screen open and starts an intent aimed back at
        // ShareActivity. Delivering that intent with newIntent is what finishes it.
        ActivityController<ShareActivity> weibo = Robolectric.buildActivity(ShareActivity.class, share()).setup();
        ((GridView) weibo.get().findViewById(R.id.gv)).performItemClick(null, ShareActivity.SHARE_WEIBO, ShareActivity.SHARE_WEIBO);
        assertFalse(weibo.get().isFinishing());
        Intent answer = shadowOf(weibo.get()).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), answer.getComponent().getClassName());
        weibo.newIntent(answer);
        assertTrue(weibo.get().isFinishing());
    }

    @Test
    public void wechatShareNeedsWechatInstalledAndRecentThenItsAnswerClosesTheEntry() throws Exception {
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, share()).setup().get();
        GridView grid = activity.findViewById(R.id.gv);
        // With no WeChat package installed, sharing shows the install prompt instead of starting
        // anything.
        grid.performItemClick(null, ShareActivity.SHARE_WECHAT, ShareActivity.SHARE_WECHAT);
        assertEquals("请安装微信！", ShadowToast.getTextOfLatestToast());

        // WeChat, signed as the SDK expects, reporting its open SDK version in its meta-data
        java.lang.reflect.Field sign = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        // The signature string is read from the SDK class by reflection, so the fake package
        // carries the signature the SDK checks. setAccessible lets the read work whatever the
        // field's access.
        sign.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature((String) sign.get(null))};
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = wechat.packageName;
        wechat.applicationInfo.metaData = new Bundle();
        // With this meta-data value, a moments share shows the upgrade toast.
        wechat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 553779200);
        shadowOf(app().getPackageManager()).installPackage(wechat);
        grid.performItemClick(null, ShareActivity.SHARE_WECHAT_MOMENTS, ShareActivity.SHARE_WECHAT_MOMENTS);
        assertEquals("请升级微信，当前版本不支持！", ShadowToast.getTextOfLatestToast());

        // The installed package's meta-data is raised by one in place, with no reinstall; a friend
        // share then goes through, and the next activity started from the application targets the
        // com.tencent.mm package.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo("com.tencent.mm").applicationInfo.metaData
                .putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 553779201);
        grid.performItemClick(null, ShareActivity.SHARE_WECHAT, ShareActivity.SHARE_WECHAT);
        Intent toWechat = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWechat.getComponent().getPackageName());
        // The request is rebuilt from the intent extras to read back the title and the scene;
        // SHARE_WECHAT maps to the session scene.
        SendMessageToWX.Req req = new SendMessageToWX.Req(toWechat.getExtras());
        assertEquals("邀请你一起理财", req.message.title);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);

        // WeChat answers through the SDK's channel into the app's WXEntryActivity
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        // The response reuses the request's transaction so it answers that share.
        resp.transaction = req.transaction;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // send starts an activity from the application context; the test takes that intent and
        // builds WXEntryActivity from it, which finishes as soon as it has handled the response.
        MMessageActV2.send(app(), args);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        assertTrue(entry.isFinishing());
    }

    @Test
    public void moreTabShowsVersionWechatPagesDialerAndUpToDateAnswer() throws Exception {
        // At the server's latest version, the start-up check shows nothing and the manual check
        // answers up to date.
        versionCode(ApiServer.LATEST_VERSION);
        MainActivity main = main(null).get();
        View more = more(main);
        assertEquals("1.0.0", ((TextView) more.findViewById(R.id.tv_version)).getText().toString());

        click(more, R.id.llyt_weixin);
        // The WeChat row opens a MaterialDialog whose custom view is a TextView holding the hint;
        // it is dismissed before the next rows are tapped.
        MaterialDialog weixin = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("微信搜索公众号关注我们", ((TextView) weixin.getCustomView()).getText().toString());
        weixin.dismiss();

        int[] rows = {R.id.llyt_safe, R.id.llyt_question, R.id.llyt_about};
        String[] titles = {"安全保障", "常见问题", "关于我们"};
        String[] urls = {ApiUrls.securityUrl, ApiUrls.faqUrl, ApiUrls.aboutUsUrl};
        for (int i = 0; i < 3; i++) {
            // Each row starts WebviewActivity with a title extra. Building it loads a URL that
            // begins with the row's page address plus "?app=1", and that URL is then fetched over
            // HTTP to check that the server answers 200.
            click(more, rows[i]);
            Intent page = shadowOf(main).getNextStartedActivity();
            assertEquals(titles[i], page.getStringExtra("title"));
            WebviewActivity web = Robolectric.buildActivity(WebviewActivity.class, page).setup().get();
            String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
            assertTrue(url, url.startsWith(urls[i] + "?app=1"));
            assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
        }

        click(more, R.id.llyt_kefu);
        Intent dial = shadowOf(main).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in, so the screen needs no call
        // permission.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());

        click(more, R.id.llyt_update);
        // After the manual check, the latest dialog is the up-to-date message. An indeterminate
        // MaterialDialog was shown while checking, and only one MessageDialog appeared in the
        // whole test.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof com.galravio.views.MessageDialog);
        assertEquals("已是最新版本", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof MaterialDialog && ((MaterialDialog) d).isIndeterminateProgress()));
        // the check at start said nothing
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof com.galravio.views.MessageDialog).count());
    }

    @Test
    public void optionalUpdateCanWaitSurvivesAFailedDownloadThenInstallsTheApk() throws Exception {
        // With external storage mounted, the download goes to the public Downloads directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = main(null).get();
        // With the version left as built, the start-up check offers an optional update whose
        // cancel button closes it.
        android.app.Dialog update = updateDialog();
        assertEquals("以后再说", ((TextView) update.findViewById(R.id.bt_cancel)).getText().toString());
        update.findViewById(R.id.bt_cancel).performClick();
        assertFalse(update.isShowing());

        // the download can't be written: the progress dialog stays until the user cancels it
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "app_update.apk");
        // A directory with a child now occupies the APK's path, so the file cannot be opened for
        // writing. The download logs an error under the tag PDFActivity, and the progress dialog
        // stays until its button is pressed.
        assertTrue(new File(apk, "blocked").mkdirs());
        View more = more(main);
        click(more, R.id.llyt_update);
        MaterialDialog progress = download(updateDialog(), "取消");
        idleUntil(() -> ShadowLog.getLogsForTag("PDFActivity").stream().anyMatch(l -> l.type == android.util.Log.ERROR));
        assertTrue(progress.isShowing());
        progress.getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(progress.isShowing());
        // File.delete fails on a non-empty directory, so the child goes first; both deletions must
        // succeed for the next download to create the file.
        assertTrue(new File(apk, "blocked").delete() && apk.delete());

        click(more, R.id.llyt_update);
        MaterialDialog progress2 = download(updateDialog(), "取消");
        // The second download runs to 100 of 100, closes its dialog by itself and starts an
        // ACTION_VIEW intent with the APK MIME type for the downloaded file.
        idleUntil(() -> !progress2.isShowing());
        assertEquals(100, progress2.getCurrentProgress());
        assertEquals("100/100", ((TextView) progress2.findViewById(com.afollestad.materialdialogs.R.id.minMax)).getText().toString());
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getAbsolutePath(), install.getData().getPath());
        // The saved file must match, byte for byte, what the server serves at APK_PATH.
        try (InputStream served = new URL(server.origin() + ApiServer.APK_PATH).openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(apk.toPath()));
        }
    }

    @Test
    public void forcedUpdateCannotBePutOffAndItsDownloadExitsTheApp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // One below MUST_VERSION makes the update forced: the cancel button is gone and the dialog
        // cannot be cancelled.
        versionCode(ApiServer.MUST_VERSION - 1);
        MainActivity main = main(null).get();
        android.app.Dialog update = updateDialog();
        assertEquals(View.GONE, update.findViewById(R.id.bt_cancel).getVisibility());
        assertFalse(shadowOf(update).isCancelable());
        MaterialDialog progress = download(update, "退出程序");
        // In a forced update the progress dialog's positive button quits, finishing MainActivity.
        progress.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void maintenanceTipShowsWhileOfflineAndHidesOnKnow() {
        // With the server offline, MainActivity shows the maintenance tip view. The finally block
        // puts the server back online whatever the outcome.
        server.setOnline(false);
        try {
            MainActivity main = main(null).get();
            View tip = main.findViewById(R.id.view_server_maintain_tip);
            idleUntil(() -> tip.getVisibility() == View.VISIBLE);
            // Tapping bt_know hides the tip at once, with no idling needed.
            main.findViewById(R.id.bt_know).performClick();
            assertEquals(View.GONE, tip.getVisibility());
        } finally {
            server.setOnline(true);
        }
    }
}
