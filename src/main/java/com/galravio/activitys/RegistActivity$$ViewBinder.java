/*
 * Wires the registration screen's layout into a RegistActivity. bind looks up each required view
 * by id, casts it into the matching field of the target, and attaches listener objects built from
 * this binder and the target. Views that carry both a field and a handler are fetched once into
 * the local view, so the same instance gets both the field assignment and the listener. unbind
 * clears the nine view fields but leaves the listeners on the views. The fields stay null until
 * bind has run.
 */
package com.galravio.activitys;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.galravio.app.R;

public class RegistActivity$$ViewBinder<T extends RegistActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // The description string names both the field and the handler method; ButterKnife puts it
        // in the error it throws when the id is missing from the layout.
        view = finder.findRequiredView(source, R.id.et_phone, "field 'mPhoneEditText' and method 'inputPhoneNumber'");
        target.mPhoneEditText = finder.castView(view, R.id.et_phone, "field 'mPhoneEditText'");
        // The phone, code and password fields get touch listeners rather than click listeners, so
        // the activity sees each raw press, including ACTION_DOWN.
        view.setOnTouchListener(new RegistPhoneTouchListener(this, target));
        view = finder.findRequiredView(source, R.id.et_code, "field 'mCodeEditText' and method 'inputShortMsgVerifyVode'");
        target.mCodeEditText = finder.castView(view, R.id.et_code, "field 'mCodeEditText'");
        view.setOnTouchListener(new RegistVerifyTouchListener(this, target));
        view = finder.findRequiredView(source, R.id.et_pwd, "field 'mPwdEditText' and method 'inputPwd'");
        target.mPwdEditText = finder.castView(view, R.id.et_pwd, "field 'mPwdEditText'");
        view.setOnTouchListener(new RegistPwdTouchListener(this, target));
        // The invite field and the agreement checkbox get no listener; RegistActivity reads them
        // only when the form is submitted.
        target.mInviteEditText = finder.castView(finder.findRequiredView(source, R.id.et_invite, "field 'mInviteEditText'"), R.id.et_invite, "field 'mInviteEditText'");
        target.mAgreedCheckBox = finder.castView(finder.findRequiredView(source, R.id.cb_agreed, "field 'mAgreedCheckBox'"), R.id.cb_agreed, "field 'mAgreedCheckBox'");
        view = finder.findRequiredView(source, R.id.bt_send_code, "field 'mSendCodeText' and method 'sendCodeAction'");
        target.mSendCodeText = finder.castView(view, R.id.bt_send_code, "field 'mSendCodeText'");
        view.setOnClickListener(new RegistSendCodeClickListener(this, target));
        view = finder.findRequiredView(source, R.id.bt_regist, "field 'mRegistButton' and method 'registAction'");
        target.mRegistButton = finder.castView(view, R.id.bt_regist, "field 'mRegistButton'");
        view.setOnClickListener(new RegistSubmitClickListener(this, target));
        // No cast is needed here because the field's declared type is plain View.
        target.mErrorView = finder.findRequiredView(source, R.id.llyt_error, "field 'mErrorView'");
        target.mErrorTextView = finder.castView(finder.findRequiredView(source, R.id.tv_error, "field 'mErrorTextView'"), R.id.tv_error, "field 'mErrorTextView'");
        // The password-visibility checkbox has no field. The view is cast to CompoundButton to
        // reach setOnCheckedChangeListener, so a view at that id that is not a CompoundButton
        // fails with ClassCastException.
        view = finder.findRequiredView(source, R.id.cb_pwd_show, "method 'showPwdAction'");
        ((CompoundButton) view).setOnCheckedChangeListener(new RegistShowPwdListener(this, target));
        view = finder.findRequiredView(source, R.id.bt_home, "method 'homeAction'");
        view.setOnClickListener(new RegistHomeClickListener(this, target));
        view = finder.findRequiredView(source, R.id.bt_login, "method 'loginAction'");
        view.setOnClickListener(new RegistLoginClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_protocol, "method 'protocolAction'");
        view.setOnClickListener(new RegistProtocolClickListener(this, target));
    }

    /**
     * Only fields are cleared; the four views bound only for handlers (cb_pwd_show, bt_home,
     * bt_login, tv_protocol) have nothing to reset here.
     */
    @Override public void unbind(T target) {
        target.mPhoneEditText = null;
        target.mCodeEditText = null;
        target.mPwdEditText = null;
        target.mInviteEditText = null;
        target.mAgreedCheckBox = null;
        target.mSendCodeText = null;
        target.mRegistButton = null;
        target.mErrorView = null;
        target.mErrorTextView = null;
    }
}
