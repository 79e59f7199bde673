/*
 * Binds LoginActivity's user and password fields. It puts a checked-change listener on the
 * show-password toggle, which is cast to CompoundButton, and click listeners on the login,
 * register and forgot-password views. Each listener gets the binder and the target, so it can
 * reach the matching action method. unbind clears only the two edit-field references.
 */
package com.galravio.activitys;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.galravio.app.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // 用户名、密码输入框
    view = finder.findRequiredView(source, R.id.et_user, "field 'mUserEditText'");
    target.mUserEditText = finder.castView(view, R.id.et_user, "field 'mUserEditText'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'mPwdEditText'");
    target.mPwdEditText = finder.castView(view, R.id.et_pwd, "field 'mPwdEditText'");
    // 密码显示/隐藏
    view = finder.findRequiredView(source, R.id.cb_pwd_show, "method 'showPwdAction'");
    ((CompoundButton) view).setOnCheckedChangeListener(new LoginShowPwdListener(this, target));
    // 登录按钮
    view = finder.findRequiredView(source, R.id.bt_login, "method 'loginAction'");
    view.setOnClickListener(new LoginClickListener(this, target));
    // 注册
    view = finder.findRequiredView(source, R.id.tv_register, "method 'registAction'");
    view.setOnClickListener(new LoginRegistClickListener(this, target));
    // 忘记密码
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "method 'forgetAction'");
    view.setOnClickListener(new LoginForgetClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mUserEditText = null;
    target.mPwdEditText = null;
  }
}
