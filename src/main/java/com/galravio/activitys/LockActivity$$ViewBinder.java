/*
 * Binds a LockActivity to its layout by looking up the error and operation text views by id,
 * assigning them to the target's fields, and attaching a click listener to the forgot-password
 * view. unbind clears only the two fields. The listener stays on its view.
 */
package com.galravio.activitys;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.galravio.app.R;

public class LockActivity$$ViewBinder<T extends LockActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // 错误提示
    view = finder.findRequiredView(source, R.id.tv_lock_error, "field 'errorTextView'");
    target.errorTextView = finder.castView(view, R.id.tv_lock_error, "field 'errorTextView'");
    // 操作提示
    view = finder.findRequiredView(source, R.id.tv_lock_operation, "field 'operationTextView'");
    target.operationTextView = finder.castView(view, R.id.tv_lock_operation, "field 'operationTextView'");
    // 忘记密码
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "method 'forgetAction'");
    // The listener gets both the binder and the target, so the click can reach the activity's
    // forgetAction.
    view.setOnClickListener(new LockForgetClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.errorTextView = null;
    target.operationTextView = null;
  }
}
