/*
 * Lets a signed-in user change the login password. The new-password field is checked against a
 * letter-and-digit pattern. On submit, the old and new values are posted as JSON to the
 * change-password endpoint while a progress indicator shows. The show-password checkbox toggles
 * masking of the new field only. showSuccessDialog is not called in this class; it shows a dialog
 * that cannot be cancelled, and its OK button is handled by PasswordResetLoginClickListener.
 */
package com.galravio.activitys;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import butterknife.Bind;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.galravio.app.ApiUrls;
import com.galravio.app.R;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.galravio.http.HttpClient;
import com.galravio.views.MessageDialog;

public class PasswordResetActivity extends BaseActivity {

    @Bind(R.id.et_pwd_old)
    MaterialEditText mOldPwdEditText;

    @Bind(R.id.et_pwd_new)
    MaterialEditText mNewPwdEditText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_reset;
    }

    @Override
    protected void initViews() {
        setTitle("修改登录密码");

        // The pattern needs 6 to 16 characters, all letters or digits, with at least one digit and
        // one letter. For example, "abc123" passes, while "abcdef" and "12345" do not.
        mNewPwdEditText.addValidator(new com.rengwuxian.materialedittext.validation.RegexpValidator("至少6位且包括字母数字", "(?=.*?\\d)(?=.*?[A-Za-z])[0-9A-Za-z]{6,16}"));
    }

    @OnCheckedChanged(R.id.cb_pwd_show)
    void showPwdAction(boolean show) {
        if (show) {
            //显示密码
            mNewPwdEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            //隐藏密码
            mNewPwdEditText.setTransformationMethod(
                    PasswordTransformationMethod.getInstance());
        }
        //设置光标在最后
        mNewPwdEditText.setSelection(mNewPwdEditText.getText().length());
    }

    @OnClick(R.id.bt_submit)
    void submitAction() {
        String newPwd = mNewPwdEditText.getText().toString();
        String oldPwd = mOldPwdEditText.getText().toString();

        // If the new password fails its validator, nothing else happens, so the old password is
        // only checked once the new one is acceptable.
        if (mNewPwdEditText.validate()) {
            // Anything shorter than 6 counts as missing, so a five-character old password gets the
            // same prompt as an empty one. There is no upper bound here.
            if (TextUtils.isEmpty(oldPwd) || oldPwd.length() < 6) {
                //密码检查
                showMessageOk("请输入原始密码");
            } else {
                JsonObject json = new JsonObject();
                json.addProperty("oldPwd", oldPwd);
                json.addProperty("newPwd", newPwd);
                // The progress indicator is shown before the post, and nothing in this class hides
                // it.
                showProgress();
                HttpClient.getInstance(this).post(ApiUrls.changePasswordUrl, json, new PasswordResetCallback(this));
            }
        }
    }

    final void showSuccessDialog() {
        final MessageDialog dialog = new MessageDialog(this);
        dialog.setContent("密码修改成功, 请重新登录!")
                .setOkButton("确定", new PasswordResetLoginClickListener(this, dialog));
        // The dialog cannot be cancelled, so it can only be left through its OK button.
        dialog.setCancelable(false);
        dialog.show();
    }
}
