/*
 * Attaches the views of AccountFragment's layout to its fields and click handlers for ButterKnife.
 * bind looks each ID up in source, casts the view to the field's declared type and stores it on
 * the target, and for clickable IDs installs a listener object that holds both this binder and the
 * target. unbind later clears the field references. BaseFragment.onCreateView calls
 * ButterKnife.bind right after inflating, so every field here is set before
 * AccountFragment.initViews runs.
 */
package com.galravio.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.galravio.app.R;

/**
 * T is bounded by AccountFragment, and both classes share a package, so the package-private fields
 * of AccountFragment can be assigned directly from here.
 */
public class AccountFragment$$ViewBinder<T extends AccountFragment> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which throws when the ID is absent from source; the quoted
   * description names the field or method for that error, so a layout missing any of these IDs
   * fails here instead of leaving a null field.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.srl_container, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.srl_container, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'mTotalTextView'");
    target.mTotalTextView = finder.castView(view, R.id.tv_total, "field 'mTotalTextView'");
    view = finder.findRequiredView(source, R.id.tv_receivable, "field 'mReceivableTextView'");
    target.mReceivableTextView = finder.castView(view, R.id.tv_receivable, "field 'mReceivableTextView'");
    view = finder.findRequiredView(source, R.id.tv_available, "field 'mAvailableTextView'");
    target.mAvailableTextView = finder.castView(view, R.id.tv_available, "field 'mAvailableTextView'");
    view = finder.findRequiredView(source, R.id.tv_invest_count, "field 'mInvestCountTextView'");
    target.mInvestCountTextView = finder.castView(view, R.id.tv_invest_count, "field 'mInvestCountTextView'");
    view = finder.findRequiredView(source, R.id.ref_count, "field 'mRefCountTextView'");
    target.mRefCountTextView = finder.castView(view, R.id.ref_count, "field 'mRefCountTextView'");
    view = finder.findRequiredView(source, R.id.tv_tickets_count, "field 'mTicketsCountTextView'");
    target.mTicketsCountTextView = finder.castView(view, R.id.tv_tickets_count, "field 'mTicketsCountTextView'");
    view = finder.findRequiredView(source, R.id.tv_bank_cards, "field 'mBankCardsTextView'");
    target.mBankCardsTextView = finder.castView(view, R.id.tv_bank_cards, "field 'mBankCardsTextView'");
    view = finder.findRequiredView(source, R.id.tv_safe_level, "field 'mSafeLevelTextView'");
    target.mSafeLevelTextView = finder.castView(view, R.id.tv_safe_level, "field 'mSafeLevelTextView'");
    view = finder.findRequiredView(source, R.id.tv_frozen, "field 'mFrozenTextView'");
    target.mFrozenTextView = finder.castView(view, R.id.tv_frozen, "field 'mFrozenTextView'");
    view = finder.findRequiredView(source, R.id.amount_total, "field 'amount_total'");
    target.amount_total = finder.castView(view, R.id.amount_total, "field 'amount_total'");
    view = finder.findRequiredView(source, R.id.linear_benxi, "field 'linear_benxi'");
    target.linear_benxi = finder.castView(view, R.id.linear_benxi, "field 'linear_benxi'");
    view = finder.findRequiredView(source, R.id.text_dongjie, "field 'text_dongjie'");
    target.text_dongjie = finder.castView(view, R.id.text_dongjie, "field 'text_dongjie'");
    view = finder.findRequiredView(source, R.id.linear_dongjie, "field 'linear_dongjie'");
    target.linear_dongjie = finder.castView(view, R.id.linear_dongjie, "field 'linear_dongjie'");
    view = finder.findRequiredView(source, R.id.linear_donglogin, "field 'linear_donglogin'");
    target.linear_donglogin = finder.castView(view, R.id.linear_donglogin, "field 'linear_donglogin'");
    view = finder.findRequiredView(source, R.id.image_login, "field 'image_login'");
    target.image_login = finder.castView(view, R.id.image_login, "field 'image_login'");
    // mUserView is declared as a plain View, so the found view is assigned without a castView
    // step.
    view = finder.findRequiredView(source, R.id.llyt_user, "field 'mUserView'");
    target.mUserView = view;
    // bt_recharge is both a field and a click target, so its description names the field and
    // rechargeAction; the same view instance gets the field assignment and the listener.
    view = finder.findRequiredView(source, R.id.bt_recharge, "field 'mRechargeButton' and method 'rechargeAction'");
    target.mRechargeButton = finder.castView(view, R.id.bt_recharge, "field 'mRechargeButton'");
    // The listener is set on the view only after the cast above has succeeded, so a wrong view
    // type fails before any click handler is attached.
    view.setOnClickListener(new AccountRechargeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.bt_cash, "field 'mTakeButton' and method 'cashAction'");
    target.mTakeButton = finder.castView(view, R.id.bt_cash, "field 'mTakeButton'");
    view.setOnClickListener(new AccountCashClickListener(this, target));
    view = finder.findRequiredView(source, R.id.sv, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.sv, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.bg_linear_out, "field 'bg_linear_out'");
    target.bg_linear_out = finder.castView(view, R.id.bg_linear_out, "field 'bg_linear_out'");
    view = finder.findRequiredView(source, R.id.linear_bgground, "field 'linear_bgground'");
    target.linear_bgground = finder.castView(view, R.id.linear_bgground, "field 'linear_bgground'");
    // These six IDs carry only click handlers and no field, so nothing is stored on the target for
    // them and unbind has nothing to clear.
    view = finder.findRequiredView(source, R.id.llyt_invest, "method 'investAction'");
    view.setOnClickListener(new AccountInvestClickListener(this, target));
    view = finder.findRequiredView(source, R.id.llyt_share, "method 'shareAction'");
    view.setOnClickListener(new AccountShareClickListener(this, target));
    view = finder.findRequiredView(source, R.id.llyt_gift, "method 'giftAction'");
    view.setOnClickListener(new AccountGiftClickListener(this, target));
    view = finder.findRequiredView(source, R.id.llyt_bankcard, "method 'bankcardAction'");
    view.setOnClickListener(new AccountBankcardClickListener(this, target));
    view = finder.findRequiredView(source, R.id.llyt_safe, "method 'safeAction'");
    view.setOnClickListener(new AccountSafeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.bt_logout, "method 'logoutAction'");
    view.setOnClickListener(new AccountLogoutClickListener(this, target));
  }

  /**
   * Sets back to null each of the 22 fields that bind assigned; the click listeners attached in
   * bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.mRefreshLayout = null;
    target.mTotalTextView = null;
    target.mReceivableTextView = null;
    target.mAvailableTextView = null;
    target.mInvestCountTextView = null;
    target.mRefCountTextView = null;
    target.mTicketsCountTextView = null;
    target.mBankCardsTextView = null;
    target.mSafeLevelTextView = null;
    target.mFrozenTextView = null;
    target.amount_total = null;
    target.linear_benxi = null;
    target.text_dongjie = null;
    target.linear_dongjie = null;
    target.linear_donglogin = null;
    target.image_login = null;
    target.mUserView = null;
    target.mRechargeButton = null;
    target.mTakeButton = null;
    target.scrollView = null;
    target.bg_linear_out = null;
    target.linear_bgground = null;
  }
}
