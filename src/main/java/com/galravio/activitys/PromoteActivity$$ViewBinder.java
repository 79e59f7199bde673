/*
 * Wires PromoteActivity to its layout. The withdraw button is stored in bt_take. It gets a
 * debounced click listener that calls the matching activity method, as do the share-rule row, the
 * upgrade link and the share button. Every view is required, so a layout without any of these IDs
 * fails at bind time.
 */
package com.galravio.activitys;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.app.R;

public class PromoteActivity$$ViewBinder<T extends PromoteActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // This one view serves as both a field and a click target, so it is cast and stored before its
    // listener is set.
    view = finder.findRequiredView(source, R.id.bt_take, "field 'bt_take' and method 'takeAction'");
    target.bt_take = finder.castView(view, R.id.bt_take, "field 'bt_take'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.takeAction();
        }
      });
    view = finder.findRequiredView(source, R.id.llyt_share_rule, "method 'ruleAction'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.ruleAction();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_advanced, "method 'advancedAction'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.advancedAction();
        }
      });
    view = finder.findRequiredView(source, R.id.bt_share, "method 'shareAction'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.shareAction();
        }
      });
  }

  /**
   * Only bt_take is held as a field. The other three views are reached only through their
   * listeners, so there is nothing else to clear.
   */
  @Override public void unbind(T target) {
    target.bt_take = null;
  }
}
