/*
 * Launch screen that shows the app version, starts a login with the saved mobile and password, and
 * posts a LaunchNavigationTask after two seconds. onStop cancels any pending task, and onRestart
 * posts a fresh two-second delay. Navigation therefore happens only after two uninterrupted
 * seconds with the screen in front.
 */
package com.galravio.activitys;

import android.os.Handler;
import android.widget.TextView;

import butterknife.Bind;

import com.galravio.app.R;
import com.galravio.app.SessionManager;
import com.galravio.util.CommonUtils;

/**
 * app导航页面
 */
public class LaunchActivity extends BaseActivity {
    @Bind(R.id.tv_version)
    TextView mVersionTextView;
    private Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launch;
    }

    @Override
    protected void initViews() {
        //当前版本
        mVersionTextView.setText(String.format("V %s", CommonUtils.getVersionName(this)));
        // Either value is null when nothing is saved, and loginToAccountTab receives them as they
        // are.
        String mobile = SessionManager.getPref(KEY_MOBILE, null);
        String password = SessionManager.getPref(KEY_PASSWORD, null);
        SessionManager.loginToAccountTab(this, mobile, password);
        //2秒后跳转
        handler.postDelayed(new LaunchNavigationTask(this), 2 * 1000);
    }

    /**
     * Overridden as empty, so the base class's checkLock behaviour does not run on this screen.
     */
    @Override
    protected void checkLock() {
    }

    @Override
    protected void onStop() {
        super.onStop();
        //离开时不再跳转, 回来后重新计时
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        handler.postDelayed(new LaunchNavigationTask(this), 2 * 1000);
    }
}
