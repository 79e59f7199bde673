/*
 * Connects RechargeActivity to its layout. The amount input is stored in mAmountEditText and gets
 * both a text watcher and a touch listener. The recharge button gets a debounced click listener.
 * All three callbacks pass straight through to the activity's methods.
 */
package com.galravio.activitys;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.app.R;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // One required view carries the field and both listeners, so it is looked up once and reused
    // for each.
    view = finder.findRequiredView(source, R.id.et_amount, "field 'mAmountEditText', method 'onTextChanged', and method 'touchAmountEditText'");
    target.mAmountEditText = finder.castView(view, R.id.et_amount, "field 'mAmountEditText'");
    ((TextView) view).addTextChangedListener(
      new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override public void onTextChanged(CharSequence text, int start, int before, int count) {
        }

        // Only afterTextChanged passes the call on, with the whole edited text; the other two
        // watcher callbacks are empty.
        @Override public void afterTextChanged(Editable text) {
          target.onTextChanged(text);
        }
      });
    view.setOnTouchListener(
      new View.OnTouchListener() {
        @Override public boolean onTouch(View touched, MotionEvent event) {
          // The activity's return value decides whether the touch is consumed. RechargeActivity
          // returns false, so the input still handles the touch itself.
          return target.touchAmountEditText(touched, event);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_recharge, "method 'rechargeAction'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.rechargeAction();
        }
      });
  }

  /**
   * The watcher and the touch listener stay attached; only the field is cleared.
   */
  @Override public void unbind(T target) {
    target.mAmountEditText = null;
  }
}
