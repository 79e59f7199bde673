/*
 * Hosts the four-tab main screen, keeping the radio buttons and a swipe-locked view pager in step;
 * the account tab opens login instead when no session exists. Tab changes come from taps, from a
 * JSON tab extra on the launching or new intent, and from CountHolder events on the event bus. On
 * start it silently asks the server for a newer version and checks service status, and a
 * CodeHolder event repeats the version check with a progress indicator. An update reply opens a
 * dialog that can force the download, and the downloaded APK is handed to the system installer.
 */
package com.galravio.activitys;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.Bind;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.galravio.app.ApiUrls;
import com.galravio.app.R;
import com.galravio.app.SessionManager;
import com.galravio.event.CodeHolder;
import com.galravio.event.CountHolder;
import com.galravio.http.HttpClient;
import com.galravio.util.ApkDownloader;
import com.galravio.util.CommonUtils;
import com.galravio.util.PatternLockManager;
import com.galravio.views.MessageDialog;
import com.galravio.views.NoScrollViewPager;

import java.io.File;

public class MainActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    private MainPagerAdapter pagerAdapter;
    /**
     * Event time of the last back press that only showed the exit toast; onKeyDown compares the
     * next press against it.
     */
    private long lastBackPressTime;
    @Bind(R.id.vp_content)
    NoScrollViewPager mViewPager;
    /**
     * Index i in this array is both the pager page and the radioButtons slot for that tab, so
     * index 2 is the account tab that needs a login.
     */
    private int[] radioIds = {R.id.rb_home, R.id.rb_invest, R.id.rb_account, R.id.rb_more};

    private RadioButton[] radioButtons = new RadioButton[radioIds.length];
    View serverMaintainTip;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        for (int i = 0; i < radioIds.length; i++) {
            radioButtons[i] = (RadioButton) findViewById(radioIds[i]);
            radioButtons[i].setOnCheckedChangeListener(this);
        }
        serverMaintainTip = findViewById(R.id.view_server_maintain_tip);
        pagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // There are only four tabs, so a limit of 4 keeps every page attached once it is created
        // instead of destroying it when the user moves away.
        mViewPager.setOffscreenPageLimit(4);

        checkVersion(false);

        // Runs after the adapter is set so the requested tab can be selected at once.
        handleTabIntent(getIntent());

        checkRegisterSetup();
        checkServerMaintain();
        Log.d("checkServerMaintain", "init");
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the fragment the adapter returns for the current page receives the result, and
        // super is not called.
        pagerAdapter.getFragment(mViewPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking the other buttons below fires this listener again with isChecked false, which
        // this check ignores, so the loop does not recurse.
        if (isChecked) {
            for (int i = 0; i < radioIds.length; i++) {
                // Tapping account without a session opens login and returns during the first pass
                // (i is 0), so only buttons 0, 1 and 3 get unchecked and the pager is still moved
                // to page 2.
                if (!SessionManager.isLoggedIn() && (buttonView.getId() == R.id.rb_account)) {
                    startActivityOf(LoginActivity.class);
                    radioButtons[1].setChecked(false);
                    radioButtons[3].setChecked(false);
                    mViewPager.setCurrentItem(2);
                    radioButtons[i].setChecked(false);
                    return;
                }
                if (buttonView.getId() == radioIds[i]) {
                    //选中状态
                    mViewPager.setCurrentItem(i);
                    // The tapped button is already checked, so this fires no further callback; it
                    // only keeps the array and the pager in step.
                    radioButtons[i].setChecked(true);
                } else {
                    radioButtons[i].setChecked(false);
                }
            }
        }
    }


    void showUpdateDialog(JsonObject json) {

        // Gson's get returns null for a missing key, so a reply lacking must, title, desc, ver or
        // url throws here before any dialog appears.
        final boolean must_force = json.get("must").getAsBoolean();
        String title = json.get("title").getAsString();
        String desc = json.get("desc").getAsString();
        int ver = json.get("ver").getAsInt();
        final String url = json.get("url").getAsString();


        MessageDialog dialog = new MessageDialog(this);
        dialog.setContent(desc)
                .setOkButton("马上更新", new MainDialogConfirmClickListener(this , dialog, url, must_force));

        // A forced update gives no way to postpone: no cancel button is added, and the dialog is
        // made non-cancelable below.
        if (!must_force) {
            dialog.setCancelButton("以后再说", new MainDialogDismissClickListener(this ,dialog));
        }

        dialog.setCancelable(!must_force);
        dialog.show();
    }

    void downloadApk(String url, final boolean must_force) {

        final ApkDownloader downloader = ApkDownloader.create(this);

        // Determinate bar with a maximum of 100 that cannot be cancelled; the single button reads
        // as exit for a forced update and as cancel otherwise, and its callback receives the
        // downloader.
        final com.afollestad.materialdialogs.MaterialDialog progressDialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(this)
                .content("下载中")
                .cancelable(false)
                .progress(false, 100)
                .positiveText(must_force ? "退出程序" : "取消")
                .onPositive(new MainDialogCallback(this, downloader, must_force))
                .show();

        // The download listener gets the same progress dialog and force flag, so progress and
        // completion are reported against that dialog.
        downloader.setUrl(url).setListener(new MainDownloadCallback(this, progressDialog, must_force)).start();
    }

    public void onEvent(CodeHolder holder) {
        // Other screens can ask for a visible update check this way; the start-up check in
        // initViews passes false instead.
        if (holder.code == CodeHolder.CHECK_UPDATE) {
            checkVersion(true);
        }
    }

    public void onEvent(CountHolder holder) {
        // The pager moves before the login check, so asking for tab 2 without a session still
        // shows page 2 while login opens, and the radio buttons are left as they were.
        mViewPager.setCurrentItem(holder.tab);
        for (int i = 0; i < radioIds.length; i++) {
            // The account tab needs a logged-in user
            if (!SessionManager.isLoggedIn() && (holder.tab == 2)) {
                startActivityOf(LoginActivity.class);
                return;
            }
            radioButtons[i].setChecked(i == holder.tab);
        }
        Log.i("MainActivity", "view pager current item:" + holder.tab);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second back press within 2.3 seconds sends the app to the background
            if ((event.getEventTime() - lastBackPressTime) < 2300) {
                // Example: a press at event time 5000 ms stores 5000; a second press at 6500 ms
                // gives 1500, under 2300, so finishOthers runs and the task moves to the back
                // instead of this activity finishing.
                finishOthers(MainActivity.class);
                moveTaskToBack(true);
            } else {
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                lastBackPressTime = event.getEventTime();
            }
        } else {
            consumed = super.onKeyDown(keyCode, event);
        }
        return consumed;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void handleTabIntent(Intent intent) {
        // Expects a JSON object string such as {"tab":1}, the form
        // NewbeeCouponActivity.openMainTab puts under this extra.
        String jsonStr = intent.getStringExtra(EXTRA_JSON_OBJECT);
        if (jsonStr != null) {
            try {
                JsonObject json = new JsonParser().parse(jsonStr).getAsJsonObject();
                int tab = json.get("tab").getAsInt();
                // Goes through the CountHolder handler so the same login rule for tab 2 applies;
                // malformed JSON or a missing tab key is caught below and only printed.
                onEvent(new CountHolder(tab));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void checkVersion(final boolean show_progress) {
        if (show_progress) {
            showProgress();
        }

        JsonObject parameter = new JsonObject();
        // Only the installed version code is sent; MainDataCallback also receives show_progress
        // because the silent start-up check and the event-driven check share this request.
        parameter.addProperty("ver", CommonUtils.getVersionCode(this));
        HttpClient.getInstance(this).post(ApiUrls.checkVersionUrl, parameter, new MainDataCallback(this,show_progress));
    }


    private void checkServerMaintain() {
        Log.d("checkServerMaintain", "sfsdf");
        HttpClient.getInstance(this).post(ApiUrls.serviceStatusUrl,
                null, new MainOfflineCallback(this));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleTabIntent(intent);
    }

    private void checkRegisterSetup() {
        String pattern = PatternLockManager.getPattern();
        // The lock setup screen opens at most once per stored flag: the flag is removed right
        // after launching it, but it stays stored while the user is logged out or already has a
        // pattern.
        if (SessionManager.getPref(KEY_REGIST, null) != null && SessionManager.isLoggedIn() && pattern == null) {
            startActivityOf(LockSetupActivity.class);
            SessionManager.removePref(KEY_REGIST);
        }
    }

    public void installApk(Context context, File apk) {
        try {
            Intent intent = new Intent();
            // NEW_TASK lets the installer start even when the given context is not an activity;
            // any exception from building or starting the intent shows an install-failed message
            // instead.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
            showMessageOk("安装失败");
        }
    }

}
