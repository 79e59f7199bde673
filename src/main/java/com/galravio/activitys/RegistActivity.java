/*
 * Registration screen where the user enters a phone number, an SMS code, a password and an
 * optional referrer phone. The user first requests a code, then submits the form. sendCodeAction
 * checks the phone, disables and greys the send button, records sendCodeTime and starts the
 * countdown handler, then posts the phone to the step-one URL. registAction validates in a fixed
 * order and posts the full form with RegistUserCallback. A custom numeric keyboard is bound to the
 * phone or code field on touch and is hidden when the password field is touched or back is
 * pressed. Failures appear in one shared error strip, which hideError clears once input passes.
 */
package com.galravio.activitys;

import android.os.Handler;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.google.gson.JsonObject;
import com.galravio.app.ApiUrls;
import com.galravio.app.R;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.rengwuxian.materialedittext.validation.RegexpValidator;
import com.galravio.app.SessionManager;
import com.galravio.http.HttpClient;
import com.galravio.util.CommonUtils;
import com.galravio.util.NumberKeyboardHelper;

/**
 * 用户注册界面
 */
public class RegistActivity extends BaseActivity {

    /**
     * 手机号码输入框
     */
    @Bind(R.id.et_phone)
    MaterialEditText mPhoneEditText;
    /**
     * 短信验证码输入框
     */
    @Bind(R.id.et_code)
    MaterialEditText mCodeEditText;
    /**
     * 密码输入框
     */
    @Bind(R.id.et_pwd)
    MaterialEditText mPwdEditText;
    /**
     * 推荐人输入框
     */
    @Bind(R.id.et_invite)
    MaterialEditText mInviteEditText;
    /**
     * 已同意注册协议的标记
     */
    @Bind(R.id.cb_agreed)
    CheckBox mAgreedCheckBox;
    /**
     * 发送验证码按钮，同时显示重发计时
     */
    @Bind(R.id.bt_send_code)
    TextView mSendCodeText;
    /**
     * 注册按钮
     */
    @Bind(R.id.bt_regist)
    Button mRegistButton;
    /**
     * 错误信息显示容器
     */
    @Bind(R.id.llyt_error)
    View mErrorView;
    /**
     * 显示错误信息的文本框
     */
    @Bind(R.id.tv_error)
    TextView mErrorTextView;

    /**
     * 重发验证码倒计时Handler
     */
    private Handler countdownHandler;
    /**
     * 输入错误的控件
     */
    MaterialEditText errorField;
    /**
     * 错误信息
     */
    String errorMessage;
    /**
     * 重发验证码计时的参考时间
     */
    long sendCodeTime;
    /**
     * 重发计时消息标记
     */
    static final int COUNTDOWN_WHAT = 234134;

    /**
     * 数字输入键盘
     */
    private NumberKeyboardHelper inputHelper;

    /**
     * 焦点变化监听
     */
    private View.OnFocusChangeListener focusListener = new RegistFocusListener(RegistActivity.this);

    /**
     * The countdown handler is created in the constructor, before any view is bound, so it is
     * non-null for sendCodeAction and resetSendCodeButton.
     */
    public RegistActivity() {
        countdownHandler = new RegistCountdownHandler(this);
    }

    /**
     * 显示错误信息
     *
     * @param msg 错误信息
     */
    private void showError(String msg) {
        // Sets the text and shows the strip. hideError only changes visibility, so the old text
        // stays until the next showError overwrites it.
        mErrorTextView.setText(msg);
        mErrorView.setVisibility(View.VISIBLE);
        CommonUtils.hideKeyboard(RegistActivity.this, mErrorView);
    }

    /**
     * 检查手机号码有效性
     *
     * @return 是否有效
     */
    private boolean isPhoneValid() {
        String phone = mPhoneEditText.getText().toString();
        // The number must be exactly eleven digits: a 1, then one of 3, 4, 5, 7 or 8, then nine
        // more digits. For example "13812345678" matches, while "12812345678" and the ten-digit
        // "1381234567" do not. String.matches needs the whole text to match, so spaces or a +86
        // prefix fail.
        return phone.matches("^1[34578]\\d{9}$");
    }

    /**
     * 检查密码有效性
     *
     * @return 是否有效
     */
    private boolean isPwdValid() {
        String pwd = mPwdEditText.getText().toString();
        // The lookaheads require at least one digit and one letter, and the body allows only ASCII
        // letters and digits, 6 to 12 characters. For example "abc123" passes, while "abcdef" (no
        // digit), "abc12" (five characters) and anything with a symbol such as "_" fail.
        return pwd.matches("(?=.*?\\d)(?=.*?[A-Za-z])[0-9A-Za-z]{6,12}");
    }

    /**
     * 检查推荐人手机号的有效性
     *
     * @return 是否有效
     */
    private boolean isInviteValid() {
        String invite = mInviteEditText.getText().toString();
        // Uses the same eleven-digit pattern as isPhoneValid, applied to the referrer field.
        return invite.matches("^1[34578]\\d{9}$");
    }

    /**
     * 隐藏错误信息
     */
    final void hideError() {
        // INVISIBLE rather than GONE keeps the strip's space in the layout, so showing and hiding
        // errors does not shift the views below it.
        mErrorView.setVisibility(View.INVISIBLE);
    }

    /**
     * 移除计时消息，并重置发送验证码按钮的状态
     */
    final void resetSendCodeButton() {
        // Pending countdown messages are removed first; otherwise a queued tick could rewrite the
        // button text after it has been reset.
        countdownHandler.removeMessages(COUNTDOWN_WHAT);
        mSendCodeText.setText(R.string.bt_send_sms);
        mSendCodeText.setEnabled(true);
        // Resource id 0 clears the background, undoing the divider colour that sendCodeAction
        // sets.
        mSendCodeText.setBackgroundResource(0);
        mPhoneEditText.setEnabled(true);
    }

    /**
     * 验证用户输入有效性
     */
    final void validateForm() {
        // Both results are cleared first, so after a passing check both are null and no error from
        // an earlier call is left behind.
        errorField = null;
        errorMessage = null;

        String phone = mPhoneEditText.getText().toString(),
                pwd = mPwdEditText.getText().toString(),
                code = mCodeEditText.getText().toString();

        // Uses the same order as registAction but without the agreement check. The first failing
        // rule sets the field and the message, and later rules are not checked.
        if (TextUtils.isEmpty(phone)) {
            errorField = mPhoneEditText;
            errorMessage = "手机号不能为空";
        } else if (!isPhoneValid()) {
            errorField = mPhoneEditText;
            errorMessage = "请输入正确的手机号";
        } else if (TextUtils.isEmpty(pwd)) {
            errorMessage = "密码不能为空";
            errorField = mPwdEditText;
        } else if (!isPwdValid()) {
            errorField = mPwdEditText;
            errorMessage = "密码长度为6-16位之间/密码至少包含数字、字母、符号中的两种";
        } else if (TextUtils.isEmpty(code)) {
            errorField = mCodeEditText;
            errorMessage = "验证码错误";
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    protected void initViews() {
        setTitle(R.string.title_regist);

        // These validators use the same patterns as isPhoneValid and isPwdValid, so the field
        // hints and the submit checks agree.
        mPhoneEditText.addValidator(new RegexpValidator("请输入正确的手机号码", "^1[34578]\\d{9}$"));
        mPwdEditText.addValidator(new RegexpValidator("至少6位且包括字母数字", "(?=.*?\\d)(?=.*?[A-Za-z])[0-9A-Za-z]{6,12}"));

        mErrorView.setVisibility(View.INVISIBLE);//默认不显示错误信息

        // The phone, password and code fields share one focus listener; the referrer field gets
        // none.
        mPhoneEditText.setOnFocusChangeListener(focusListener);
        mPwdEditText.setOnFocusChangeListener(focusListener);
        mCodeEditText.setOnFocusChangeListener(focusListener);
        setBackButtonVisible(false);
        // The helper is created after the views are bound, so bindEditText can be given the bound
        // fields; onDestroy releases it.
        inputHelper = new NumberKeyboardHelper(this);
    }

    /**
     * 跳转到登录界面
     */
    @Override
    public void onRightTextClick() {
        // Closes this screen and opens login; the bt_login button reaches here through
        // loginAction.
        finishDelayed();
        startActivityOf(LoginActivity.class);
    }

    /**
     * 返回首页
     */
    @OnClick(R.id.bt_home)
    void homeAction() {
        finishOthers(MainActivity.class);
        // MainActivity is started only when hasActivity reports none, so an existing instance is
        // reused rather than duplicated.
        if (!hasActivity(MainActivity.class)) {
            startActivityOf(MainActivity.class);
        }
    }

    @Override
    public void goBack() {
        // Back first dismisses the numeric keyboard if it is showing; only a second back leaves
        // the screen.
        if (inputHelper.isShowing()) {
            inputHelper.hide();
        } else {
            super.goBack();
        }
    }

    /**
     * 跳转到登录页面
     */
    @OnClick(R.id.bt_login)
    void loginAction() {
        onRightTextClick();
    }

    /**
     * 弹出手机号输入键盘
     */
    @OnTouch(R.id.et_phone)
    boolean inputPhoneNumber(View v, MotionEvent ev) {
        // Only ACTION_DOWN rebinds and shows the keyboard, so the move and up events of the same
        // tap repeat nothing. Returning false leaves the event unconsumed, so the field still
        // handles the touch normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            inputHelper.bindEditText(mPhoneEditText);
            inputHelper.setTopText("请输入手机号");
            mPhoneEditText.requestFocus();
            inputHelper.show();
        }
        return false;
    }

    /**
     * 弹出短信验证码输入键盘
     */
    @OnTouch(R.id.et_code)
    boolean inputShortMsgVerifyVode(View v, MotionEvent ev) {
        // Same flow as inputPhoneNumber, but the keyboard is bound to the code field with a code
        // prompt.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            inputHelper.bindEditText(mCodeEditText);
            inputHelper.setTopText("请输入验证码");
            mCodeEditText.requestFocus();
            inputHelper.show();
        }
        return false;
    }

    /**
     * 触摸密码框时关闭数字键盘
     */
    @OnTouch(R.id.et_pwd)
    boolean inputPwd(View v, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Touching the password field hides the custom keyboard; returning false lets the
            // touch reach the field as usual.
            inputHelper.hide();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper is released after super.onDestroy; inputHelper is set in initViews, so it is
        // non-null here.
        inputHelper.release();
    }

    /**
     * 显示注册协议
     */
    @OnClick(R.id.tv_protocol)
    void protocolAction() {
        SessionManager.openRegisterAgreement(RegistActivity.this);
    }

    /**
     * 注册操作
     */
    @OnClick(R.id.bt_regist)
    void registAction() {
        // Checks stop at the first failure. The agreement box is tested last, only after phone,
        // password and code pass.
        if (TextUtils.isEmpty(mPhoneEditText.getText().toString())) {
            showError("手机号不能为空");
        } else if (!isPhoneValid()) {
            showError("请输入正确的手机号");
        } else if (TextUtils.isEmpty(mPwdEditText.getText().toString())) {
            showError("密码不能为空");
        } else if (!isPwdValid()) {
            showError("密码长度为6-16位之间/密码至少包含数字、字母、符号中的两种");
        } else if (TextUtils.isEmpty(mCodeEditText.getText())) {
            showError("验证码错误");
        } else if (!mAgreedCheckBox.isChecked()) {
            showError("您需要同意注册协议方能注册");
        } else {
            hideError();
            String shortMsgVerifyCode = mCodeEditText.getText().toString(),
                    mobile = CommonUtils.filterPhoneNumber(mPhoneEditText.getText().toString()),
                    pwd = mPwdEditText.getText().toString();
            JsonObject dataObject = new JsonObject();
            dataObject.addProperty("password", pwd);
            dataObject.addProperty("mobile", mobile);
            // The referrer is sent exactly as typed, including an empty string, and is not
            // validated on this path.
            dataObject.addProperty("referee", mInviteEditText.getText().toString());
            dataObject.addProperty("mobileCaptcha", shortMsgVerifyCode);
            showProgress();
            // RegistUserCallback receives the mobile and password as well as the activity,
            // alongside the posted body.
            HttpClient.getInstance(this).post(
                    ApiUrls.doRegistUrl,
                    dataObject,
                    new RegistUserCallback(this, mobile, pwd));
        }
    }

    /**
     * 发送手机验证码
     */
    @OnClick(R.id.bt_send_code)
    void sendCodeAction() {
        if (TextUtils.isEmpty(mPhoneEditText.getText().toString())) {
            showError("手机号不能为空");
        } else if (!isPhoneValid()) {
            showError("请输入正确的手机号");
        } else {
            hideError();
            // The button is disabled and greyed, and the countdown starts before the request goes
            // out, so repeated taps cannot fire a second send while waiting. resetSendCodeButton
            // undoes all of this.
            mSendCodeText.setEnabled(false);
            mSendCodeText.setBackgroundResource(R.color.divider);
            // sendCodeTime is set before the first countdown message is queued, so the handler
            // measures from this send and not from an earlier one.
            sendCodeTime = System.currentTimeMillis();
            countdownHandler.sendEmptyMessage(COUNTDOWN_WHAT);

            JsonObject dataObject = new JsonObject();
            dataObject.addProperty("mobile", mPhoneEditText.getText().toString());
            showProgress();
            HttpClient.getInstance(RegistActivity.this).post(
                    ApiUrls.registerStep1Url,
                    dataObject,
                    new RegistCallback(RegistActivity.this));
        }
    }

    /**
     * 根据勾选与否决定是否显示密码
     *
     * @param isChecked 是否勾选
     */
    @OnCheckedChanged(R.id.cb_pwd_show)
    void showPwdAction(boolean isChecked) {
        if (isChecked) {
            // HideReturnsTransformationMethod shows the password as plain text;
            // PasswordTransformationMethod masks it again.
            mPwdEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mPwdEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        // Changing the transformation method moves the cursor to the start, so it is put back at
        // the end of the text.
        mPwdEditText.setSelection(mPwdEditText.getText().length());
    }
}
