/*
 * Connects a HomeFragment to its inflated layout. bind looks up each view by id in source and
 * stores it in the matching fragment field, casting it when the field has a specific type, and it
 * attaches click listeners to the retry, notice, buy-now and more views. unbind sets the same
 * fields back to null, so it belongs after bind once the layout is gone. The quoted descriptions
 * only label the field or method in the error raised for a missing or mistyped view.
 */
package com.galravio.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.iwgang.countdownview.CountdownView;

import com.daimajia.slider.library.SliderLayout;
import com.galravio.app.R;
import com.galravio.views.NoticeTextView;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
  /**
   * findRequiredView fails rather than returning null when an id is absent, so every bound field
   * is non-null once bind returns. The single local view is reused for each lookup.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Fields declared as plain View, like adsView, take the lookup result directly; only typed
    // fields go through castView.
    view = finder.findRequiredView(source, R.id.v_ads, "field 'adsView'");
    target.adsView = view;
    view = finder.findRequiredView(source, R.id.slider, "field 'sliderLayout'");
    target.sliderLayout = finder.castView(view, R.id.slider, "field 'sliderLayout'");
    // The description names both a field and retryAction because this one view gets a field and a
    // click listener.
    view = finder.findRequiredView(source, R.id.tv_failed, "field 'failedView' and method 'retryAction'");
    target.failedView = view;
    // The listener is given this binder and the target fragment; the description above pairs it
    // with retryAction.
    view.setOnClickListener(new HomeRetryClickListener(this, target));
    view = finder.findRequiredView(source, R.id.llyt_loading, "field 'loadingView'");
    target.loadingView = view;
    view = finder.findRequiredView(source, R.id.pb_progress, "field 'progressView'");
    target.progressView = view;
    view = finder.findRequiredView(source, R.id.ntv_notice, "field 'noticeTextView' and method 'noticeAction'");
    target.noticeTextView = finder.castView(view, R.id.ntv_notice, "field 'noticeTextView'");
    // view still holds the uncast lookup here, so the listener goes on the same NoticeTextView
    // stored in noticeTextView.
    view.setOnClickListener(new HomeNoticeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.llyt_notices, "field 'noticesView'");
    target.noticesView = view;
    view = finder.findRequiredView(source, R.id.sv_home, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.sv_home, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.tv_title, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'rateTextView'");
    target.rateTextView = finder.castView(view, R.id.tv_rate, "field 'rateTextView'");
    view = finder.findRequiredView(source, R.id.tv_duration, "field 'durationTextView'");
    target.durationTextView = finder.castView(view, R.id.tv_duration, "field 'durationTextView'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'amountTextView'");
    target.amountTextView = finder.castView(view, R.id.tv_amount, "field 'amountTextView'");
    view = finder.findRequiredView(source, R.id.bt_buy_now, "field 'buyButton' and method 'buyNowAction'");
    target.buyButton = finder.castView(view, R.id.bt_buy_now, "field 'buyButton'");
    view.setOnClickListener(new HomeBuyNowClickListener(this, target));
    view = finder.findRequiredView(source, R.id.v_count_down, "field 'countdownView'");
    target.countdownView = finder.castView(view, R.id.v_count_down, "field 'countdownView'");
    view = finder.findRequiredView(source, R.id.srl_container, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.srl_container, "field 'mRefreshLayout'");
    // tv_more gets only a listener and no field, which is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_more, "method 'moreAction'");
    view.setOnClickListener(new HomeMoreClickListener(this, target));
  }

  /**
   * Clears all fifteen fields that bind set, so the fragment holds no references to the old views;
   * the listeners attached in bind are left on those views.
   */
  @Override public void unbind(T target) {
    target.adsView = null;
    target.sliderLayout = null;
    target.failedView = null;
    target.loadingView = null;
    target.progressView = null;
    target.noticeTextView = null;
    target.noticesView = null;
    target.scrollView = null;
    target.titleTextView = null;
    target.rateTextView = null;
    target.durationTextView = null;
    target.amountTextView = null;
    target.buyButton = null;
    target.countdownView = null;
    target.mRefreshLayout = null;
  }
}
