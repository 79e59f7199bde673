/*
 * Login screen that prefills the user field from the stored mobile number, or a test user string,
 * checks the input and hands the credentials to SessionManager. The result comes back later as a
 * StatusMessage event, which is why useEventBus returns true. On success the pattern lock is
 * marked unlocked, a device flagged as new is sent to pattern setup, and this screen finishes. On
 * failure the message is shown and the screen stays open.
 */
package com.galravio.activitys;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import butterknife.Bind;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.galravio.app.R;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.galravio.app.SessionManager;
import com.galravio.event.StatusMessage;
import com.galravio.util.PatternLockManager;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity {

    @Bind(R.id.et_user) MaterialEditText mUserEditText;
    @Bind(R.id.et_pwd) MaterialEditText mPwdEditText;
    private String fromActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        getToolbar().setBackgroundColor(Color.TRANSPARENT);
        mUserEditText.setText(SessionManager.getPref(KEY_MOBILE, getString(R.string.test_user)));
        fromActivity = getIntent().getStringExtra("from");
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @OnClick(R.id.tv_register) void registAction() {
        finishDelayed();
        startActivityOf(RegistActivity.class);
    }

    @OnClick(R.id.tv_forget_pwd) void forgetAction() {
        startActivityOf(PasswordForgetActivity.class);
    }

    @OnCheckedChanged(R.id.cb_pwd_show) void showPwdAction(boolean isChecked) {
        if (isChecked) {
            mPwdEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mPwdEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Moves the cursor back to the end of the text after the transformation method changes.
        mPwdEditText.setSelection(mPwdEditText.getText().length());
    }

    @OnClick(R.id.bt_login)void loginAction() {
        String user = mUserEditText.getText().toString();
        String pwd = mPwdEditText.getText().toString();
        // Stops without a message when validate() on the user field returns false.
        if (!mUserEditText.validate()) return;
        // Example: "12345" is rejected with the message, while "123456" passes.
        if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
            showMessageOk("请输入完整的密码");
            return;
        }
        // The progress indicator opened here is closed in onEvent for both success and failure
        // results.
        showProgress();
        SessionManager.loginToAccountTab(this, user, pwd);
    }
    /** 接收登录结果 */
    public void onEvent(StatusMessage message) {
        hideProgress();
        if (message.success) {
            // 手势锁已解锁
            PatternLockManager.markUnlocked();
            // 新设备需设置手势密码
            if (PatternLockManager.isNewDevice()) {
                // Setup is started before finish, so the user lands on LockSetupActivity rather
                // than the previous screen.
                startActivityOf(LockSetupActivity.class);
            }
            finish();
            showToast(message.message);
        } else {
            showMessageOk(message.message);
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
}
