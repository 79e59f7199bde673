/*
 * Connects PasswordResetActivity's layout to the activity. bind looks up each required view under
 * the target, stores the two password inputs in its fields, and sends the show-password checkbox
 * and the submit button to the activity's handlers. unbind clears only the stored fields.
 */
package com.galravio.activitys;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.app.R;

public class PasswordResetActivity$$ViewBinder<T extends PasswordResetActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_pwd_old, "field 'mOldPwdEditText'");
    target.mOldPwdEditText = finder.castView(view, R.id.et_pwd_old, "field 'mOldPwdEditText'");
    view = finder.findRequiredView(source, R.id.et_pwd_new, "field 'mNewPwdEditText'");
    target.mNewPwdEditText = finder.castView(view, R.id.et_pwd_new, "field 'mNewPwdEditText'");
    // The checkbox state is passed straight through, so showPwdAction receives true when the box
    // is checked.
    view = finder.findRequiredView(source, R.id.cb_pwd_show, "method 'showPwdAction'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          target.showPwdAction(isChecked);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_submit, "method 'submitAction'");
    // A DebouncingOnClickListener ignores clicks that follow each other too quickly, so a burst of
    // taps does not call submitAction over and over.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.submitAction();
        }
      });
  }

  /**
   * The listeners attached in bind stay on the views; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.mOldPwdEditText = null;
    target.mNewPwdEditText = null;
  }
}
