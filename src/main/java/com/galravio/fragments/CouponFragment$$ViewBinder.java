/*
 * Binds CouponFragment's list and empty-tips views for ButterKnife: bind looks up both IDs in
 * source, throwing with the quoted description if either is missing, casts them to the field types
 * and stores them; unbind sets both fields back to null.
 */
package com.galravio.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.galravio.app.R;

public class CouponFragment$$ViewBinder<T extends CouponFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.srv_list, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, R.id.srv_list, "field 'mRecycler'");
    view = finder.findRequiredView(source, R.id.tv_empty_tips, "field 'emptyTipsTextView'");
    target.emptyTipsTextView = finder.castView(view, R.id.tv_empty_tips, "field 'emptyTipsTextView'");
  }

  @Override public void unbind(T target) {
    target.mRecycler = null;
    target.emptyTipsTextView = null;
  }
}
