package com.galravio.activitys;

import android.text.Editable;
import android.text.TextWatcher;

class AmountTextWatcher implements TextWatcher {
  final InvestBuyActivity$$ViewBinder binder;
  final InvestBuyActivity activity;

  AmountTextWatcher(InvestBuyActivity$$ViewBinder investBuyActivity$$ViewBinder, InvestBuyActivity investBuyActivity) {
    this.binder = investBuyActivity$$ViewBinder;
    this.activity = investBuyActivity;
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
