/*
 * Stores a GiftActivity's recycler, tab radio group and header container from the source by id,
 * throwing if any id is missing. The header stays a plain View with no cast, and unbind nulls all
 * three fields.
 */
package com.galravio.activitys;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.galravio.app.R;

public class GiftActivity$$ViewBinder<T extends GiftActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.srv_list, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, R.id.srv_list, "field 'mRecycler'");
    view = finder.findRequiredView(source, R.id.rp_gift, "field 'mGiftRadioGroup'");
    target.mGiftRadioGroup = finder.castView(view, R.id.rp_gift, "field 'mGiftRadioGroup'");
    view = finder.findRequiredView(source, R.id.llyt_coupon_header, "field 'couponHeaderView'");
    target.couponHeaderView = view;
  }

  @Override public void unbind(T target) {
    target.mRecycler = null;
    target.mGiftRadioGroup = null;
    target.couponHeaderView = null;
  }
}
