/*
 * Relays every edit of the watched amount field to InvestBuyActivity.onTextChanged with the new
 * text; the before and after hooks do nothing, so the activity hears each change once, after the
 * characters are replaced.
 */
package com.galravio.activitys;

import android.text.Editable;
import android.text.TextWatcher;

class AmountTextWatcher implements TextWatcher {
  final InvestBuyActivity$$ViewBinder binder;
  final InvestBuyActivity activity;

  AmountTextWatcher(InvestBuyActivity$$ViewBinder binder, InvestBuyActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    this.activity.onTextChanged(s);
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
