/*
 * Sets CapitalOperationFinishedActivity's four annotated fields to the views with matching ids in
 * the bound source. findRequiredView throws when an id is absent, so each id must exist in the
 * layout, and unbind clears the same fields.
 */
package com.galravio.activitys;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.galravio.app.R;

public class CapitalOperationFinishedActivity$$ViewBinder<T extends CapitalOperationFinishedActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_operation_result, "field 'tv_operation_result'");
    target.tv_operation_result = finder.castView(view, R.id.tv_operation_result, "field 'tv_operation_result'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tv_msg'");
    target.tv_msg = finder.castView(view, R.id.tv_msg, "field 'tv_msg'");
    view = finder.findRequiredView(source, R.id.bt_finish, "field 'bt_finish' and method 'onFinished'");
    target.bt_finish = finder.castView(view, R.id.bt_finish, "field 'bt_finish'");
    // The listener goes on the bt_finish view, so it must be attached before view is reassigned on
    // the next line.
    view.setOnClickListener(new FinishedClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_capital_operation, "field 'iv_capital_operation'");
    target.iv_capital_operation = finder.castView(view, R.id.iv_capital_operation, "field 'iv_capital_operation'");
  }

  @Override public void unbind(T target) {
    target.tv_operation_result = null;
    target.tv_msg = null;
    target.bt_finish = null;
    target.iv_capital_operation = null;
  }
}
