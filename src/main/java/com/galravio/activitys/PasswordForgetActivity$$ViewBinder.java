/*
 * Binds eight views of the forgot-password screen to the activity's fields and attaches listener
 * objects for its touch and click handlers; each listener receives the binder and the activity.
 * The description strings name the field and handler only for the error raised when a required
 * view is missing.
 */
package com.galravio.activitys;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.galravio.app.R;

public class PasswordForgetActivity$$ViewBinder<T extends PasswordForgetActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llyt_sms, "field 'smsView'");
    target.smsView = view;
    view = finder.findRequiredView(source, R.id.llyt_pwd, "field 'pwdView'");
    target.pwdView = view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mPhoneEditText' and method 'inputPhoneNumber'");
    target.mPhoneEditText = finder.castView(view, R.id.et_phone, "field 'mPhoneEditText'");
    // Each touch or click listener is set on the same view that was just stored in the field, so a
    // field and its handler always refer to the same widget.
    view.setOnTouchListener(new PasswordPhoneTouchListener(this, target));
    view = finder.findRequiredView(source, R.id.et_code, "field 'mCodeEditText' and method 'inputShortMsgVerifyCode'");
    target.mCodeEditText = finder.castView(view, R.id.et_code, "field 'mCodeEditText'");
    view.setOnTouchListener(new PasswordCodeTouchListener(this, target));
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'mPwdEditText'");
    target.mPwdEditText = finder.castView(view, R.id.et_pwd, "field 'mPwdEditText'");
    view = finder.findRequiredView(source, R.id.bt_send_code, "field 'mSendCodeText' and method 'getCaptchaAction'");
    target.mSendCodeText = finder.castView(view, R.id.bt_send_code, "field 'mSendCodeText'");
    view.setOnClickListener(new PasswordCaptchaClickListener(this, target));
    view = finder.findRequiredView(source, R.id.bt_next, "field 'mNextButton' and method 'nextAction'");
    target.mNextButton = finder.castView(view, R.id.bt_next, "field 'mNextButton'");
    view.setOnClickListener(new PasswordNextClickListener(this, target));
    view = finder.findRequiredView(source, R.id.cb_pwd_show, "field 'mPwdShowCheckBox' and method 'showPwdAction'");
    target.mPwdShowCheckBox = finder.castView(view, R.id.cb_pwd_show, "field 'mPwdShowCheckBox'");
    view.setOnClickListener(new PasswordShowPwdClickListener(this, target));
    // The submit button has no field, only a click listener, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.bt_submit, "method 'submitAction'");
    view.setOnClickListener(new PasswordSubmitClickListener(this, target));
  }

  /**
   * Only the field references are nulled; listeners set in bind remain attached to their views.
   */
  @Override public void unbind(T target) {
    target.smsView = null;
    target.pwdView = null;
    target.mPhoneEditText = null;
    target.mCodeEditText = null;
    target.mPwdEditText = null;
    target.mSendCodeText = null;
    target.mNextButton = null;
    target.mPwdShowCheckBox = null;
  }
}
