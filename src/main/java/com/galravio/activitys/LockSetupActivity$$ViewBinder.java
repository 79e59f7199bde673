/*
 * Binds LockSetupActivity's six views by id into its fields and puts a click listener on the reset
 * view. Unlike the lock screen's binder, this one also binds both pattern views, so initViews can
 * use them directly. unbind clears all six fields.
 */
package com.galravio.activitys;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.galravio.app.R;

public class LockSetupActivity$$ViewBinder<T extends LockSetupActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // 错误提示
    view = finder.findRequiredView(source, R.id.tv_lock_error, "field 'errorTextView'");
    target.errorTextView = finder.castView(view, R.id.tv_lock_error, "field 'errorTextView'");
    // 操作提示
    view = finder.findRequiredView(source, R.id.tv_lock_operation, "field 'operationTextView'");
    target.operationTextView = finder.castView(view, R.id.tv_lock_operation, "field 'operationTextView'");
    // 提示文字
    view = finder.findRequiredView(source, R.id.tv_lock_tips, "field 'tipsTextView'");
    target.tipsTextView = finder.castView(view, R.id.tv_lock_tips, "field 'tipsTextView'");
    // 解锁 View
    view = finder.findRequiredView(source, R.id.lock_pattern, "field 'lockPatternView'");
    target.lockPatternView = finder.castView(view, R.id.lock_pattern, "field 'lockPatternView'");
    // 图案预览
    view = finder.findRequiredView(source, R.id.lock_pattern_preview, "field 'lockPreviewPatternView'");
    target.lockPreviewPatternView = finder.castView(view, R.id.lock_pattern_preview, "field 'lockPreviewPatternView'");
    // 重置
    view = finder.findRequiredView(source, R.id.tv_lock_reset, "field 'resetTextView' and method 'resetAction'");
    target.resetTextView = finder.castView(view, R.id.tv_lock_reset, "field 'resetTextView'");
    // The listener receives the binder and the target, so a click can reach the activity's
    // resetAction.
    view.setOnClickListener(new LockSetupResetClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.errorTextView = null;
    target.operationTextView = null;
    target.tipsTextView = null;
    target.lockPatternView = null;
    target.lockPreviewPatternView = null;
    target.resetTextView = null;
  }
}
