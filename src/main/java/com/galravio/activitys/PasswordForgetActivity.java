/*
 * Resets a forgotten password in two steps shown one at a time: the SMS step (phone, code, send
 * and next buttons) starts visible and the new-password step starts hidden. Sending a code
 * validates the phone, disables the send button and starts a handler countdown before requesting
 * the code. Next sends the code to the server for checking, and submit posts the new password. The
 * phone and code fields use a custom number keyboard, which back hides before leaving the screen.
 * Server replies are handled by callback classes that are given the activity.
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
import butterknife.OnClick;
import butterknife.OnTouch;

import com.google.gson.JsonObject;
import com.galravio.app.ApiUrls;
import com.galravio.app.R;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.galravio.http.HttpClient;
import com.galravio.util.CommonUtils;
import com.galravio.util.NumberKeyboardHelper;
import com.galravio.views.MessageDialog;

public class PasswordForgetActivity extends BaseActivity
{

    /**
     * Message code for the countdown: getCaptchaAction sends it to start the countdown, and
     * resetSendCodeButton removes pending copies to stop it.
     */
    static final int MSG_COUNTDOWN = 234134;
    @Bind(R.id.et_phone)
    MaterialEditText mPhoneEditText;
    @Bind(R.id.et_code)
    MaterialEditText mCodeEditText;
    @Bind(R.id.et_pwd)
    MaterialEditText mPwdEditText;
    @Bind(R.id.bt_send_code)
    TextView mSendCodeText;
    @Bind(R.id.bt_next)
    Button mNextButton;
    @Bind(R.id.cb_pwd_show)
    CheckBox mPwdShowCheckBox;
    private NumberKeyboardHelper keyboardHelper;
    /**
     * Wall-clock time in milliseconds when the latest code request began.
     */
    long lastSendTime;

    @Bind(R.id.llyt_sms)
    View smsView;
    @Bind(R.id.llyt_pwd)
    View pwdView;

    private Handler countdownHandler = new PasswordForgetCountdownHandler(this);

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_password_forget;
    }

    @Override
    protected void initViews()
    {
        setTitle(R.string.title_find_pwd);
        smsView.setVisibility(View.VISIBLE);
        pwdView.setVisibility(View.GONE);

        // Accepts 11 digits: a 1, then 3, 4, 5, 7 or 8, then nine more digits. 13812345678 passes;
        // 12812345678 fails on its second digit.
        mPhoneEditText.addValidator(new com.rengwuxian.materialedittext.validation.RegexpValidator("请输入正确的手机号码",
                "^1[34578]\\d{9}$"));
        // Requires 6 to 16 letters or digits with at least one of each: abc123 passes, abcdef
        // fails for lacking a digit, and ab12 is too short.
        mPwdEditText.addValidator(new com.rengwuxian.materialedittext.validation.RegexpValidator("至少6位且包括字母数字",
                "(?=.*?\\d)(?=.*?[A-Za-z])[0-9A-Za-z]{6,16}"));

        keyboardHelper = new NumberKeyboardHelper(this);
    }

    @OnClick(R.id.bt_send_code)
    void getCaptchaAction()
    {
        // A failed validate() shows the field's error. On success the button is disabled and the
        // countdown starts before the request is sent, so repeated taps cannot issue a second
        // request.
        if (!mPhoneEditText.validate()) {
            mPhoneEditText.validate();
        } else {
            mSendCodeText.setEnabled(false);

            lastSendTime = System.currentTimeMillis();
            countdownHandler.sendEmptyMessage(MSG_COUNTDOWN);

            JsonObject parameter = new JsonObject();
            parameter.addProperty("mobile", mPhoneEditText.getText().toString());
            showProgress();
            HttpClient.getInstance(this)
                    .post(ApiUrls.getCaptchaUrl, parameter, new PasswordRequestCallback(this));
        }
    }

    @OnTouch(R.id.et_phone)
    boolean inputPhoneNumber(View v, MotionEvent event)
    {
        // The helper is rebound on each touch-down so digits go to whichever field was touched
        // last; returning false lets the field handle the touch normally.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            keyboardHelper.bindEditText(mPhoneEditText);
            keyboardHelper.show();
        }
        return false;
    }

    @OnTouch(R.id.et_code)
    boolean inputShortMsgVerifyCode(View v, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            keyboardHelper.bindEditText(mCodeEditText);
            keyboardHelper.show();
        }
        return false;
    }

    @Override
    public void goBack()
    {
        // Back first closes the number keyboard; only a second back leaves the screen.
        if (keyboardHelper.isShowing()) {
            keyboardHelper.hide();
        } else {
            super.goBack();
        }
    }

    @OnClick(R.id.bt_next)
    void nextAction()
    {
        String captcha = mCodeEditText.getText().toString();
        // Only emptiness is checked here; the checkCaptchaUrl reply decides whether the code is
        // right.
        if (TextUtils.isEmpty(captcha)) {
            showMessageOk("请输入一个有效的验证码!");
        } else {
            // The phone text passes through filterPhoneNumber before it is sent with the code.
            String phoneStr = CommonUtils.filterPhoneNumber(mPhoneEditText.getText().toString());
            JsonObject parameter = new JsonObject();
            parameter.addProperty("mobile", phoneStr);
            parameter.addProperty("mobileCaptcha", captcha);

            showProgress();
            HttpClient.getInstance(this)
                    .post(ApiUrls.checkCaptchaUrl, parameter, new PasswordForgetVerifyCallback(this));
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        keyboardHelper.release();
    }

    @OnClick(R.id.bt_submit)
    void submitAction()
    {
        String pwdStr = mPwdEditText.getText().toString();
        // An invalid password only shows the validator's message and sends nothing; the request
        // carries just the new password.
        if (mPwdEditText.validate()) {
            showProgress();
            JsonObject parameter = new JsonObject();
            parameter.addProperty("newPassword", pwdStr);
            HttpClient.getInstance(this)
                    .post(ApiUrls.resetPasswordUrl, parameter, new PasswordForgetResetCallback(this));
        }
    }


    @OnClick(R.id.cb_pwd_show)
    void showPwdAction()
    {
        if (mPwdShowCheckBox.isChecked()) {
            mPwdEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mPwdEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Swapping the transformation method can move the cursor, so it is put back at the end of
        // the text.
        mPwdEditText.setSelection(mPwdEditText.getText().length());
    }

    final void resetSendCodeButton()
    {
        // Dropping queued countdown messages stops the countdown before the label is restored and
        // the send button and phone field are enabled again.
        countdownHandler.removeMessages(MSG_COUNTDOWN);
        mSendCodeText.setText(R.string.bt_send_sms);
        mSendCodeText.setEnabled(true);
        mPhoneEditText.setEnabled(true);
    }

    final void showResetSuccessDialog()
    {
        MessageDialog dialog = new MessageDialog(this);
        dialog.setContent("密码修改成功!")
                .setOkButton("完成", new PasswordForgetCloseClickListener(this ,dialog));
        // Not cancelable, so back cannot dismiss it.
        dialog.setCancelable(false);
        dialog.show();
    }
}
