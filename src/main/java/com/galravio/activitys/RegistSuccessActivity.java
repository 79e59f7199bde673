/*
 * Screen shown after registration. It takes imei, user and pwd from the launching intent and
 * offers three paths: home, account opening and the hongbao screen. When the user is not yet
 * logged in, the home and account actions show progress and start a login with the stored
 * credentials. The outcome arrives as a StatusMessage on the event bus, and openAccountAfterLogin
 * decides whether onEvent opens the account page or goes home.
 */
package com.galravio.activitys;

import android.content.Intent;

import butterknife.OnClick;

import com.galravio.app.R;
import com.galravio.app.SessionManager;
import com.galravio.event.StatusMessage;

/**
 * 注册成功界面
 */
public class RegistSuccessActivity extends BaseActivity {

    /**
     * 设备标识号
     */
    private String imei;
    /**
     * 注册用户账号
     */
    private String user;
    /**
     * 注册用户密码
     */
    private String pwd;
    /**
     * 登录完成后是否进入开户页面
     */
    private boolean loginHandled, openAccountAfterLogin;

    @Override
    protected boolean useEventBus() {
        // Returning true subscribes the activity to the event bus, which is how onEvent receives
        // the login result.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist_success;
    }

    @Override
    protected void initViews() {
        imei = getIntent().getStringExtra("imei");
        user = getIntent().getStringExtra("user");
        pwd = getIntent().getStringExtra("pwd");
    }

    /**
     * 跳转到首页
     */
    @OnClick(R.id.bt_home)
    void homeAction() {
        if (SessionManager.isLoggedIn()) {
            if (hasActivity(MainActivity.class)) {
                finishDelayed();
            } else {
                finishDelayed();
                startActivityOf(MainActivity.class);
            }
        } else {
            showProgress();
            // Without both credentials no login can be attempted, so the screen goes straight to
            // MainActivity.
            if (user == null || pwd == null) {
                if (hasActivity(MainActivity.class)) {
                    finish();
                } else {
                    finishDelayed();
                    startActivityOf(MainActivity.class);
                }
            } else {
                // The flag is cleared so that an earlier create-account tap does not make the
                // coming login result open the account page.
                openAccountAfterLogin = false;
                SessionManager.loginToAccountTab(this, user, pwd);
            }
        }
    }

    /**
     * 开新通道页面
     */
    @OnClick(R.id.bt_create_account)
    void createAccountAction() {
        if (SessionManager.isLoggedIn()) {
            SessionManager.openAccount(RegistSuccessActivity.this);
        } else {
            showProgress();
            SessionManager.loginToAccountTab(this, user, pwd);
            openAccountAfterLogin = true;
        }
    }

    /**
     * 跳转到领取红包页面
     */
    @OnClick(R.id.bt_hongbao)
    void hongbaoAction() {
        Intent intent = new Intent(RegistSuccessActivity.this, NewbeeCouponActivity.class);
        // The same three extras are passed on, so NewbeeCouponActivity gets the credentials this
        // screen received.
        intent.putExtra("imei", imei);
        intent.putExtra("user", user);
        intent.putExtra("pwd", pwd);
        startActivity(intent);
    }

    /**
     * 登录请求执行完毕
     *
     * @param statusMessage 执行结果标记
     */
    public void onEvent(StatusMessage statusMessage) {
        hideProgress();
        showToast(statusMessage.message);
        // The next screen depends only on openAccountAfterLogin. The message content is used only
        // for the toast.
        if (openAccountAfterLogin) {
            SessionManager.openAccount(this);
        } else {
            if (hasActivity(MainActivity.class)) {
                finish();
            } else {
                finishDelayed();
                startActivityOf(MainActivity.class);
            }
        }
    }
}
