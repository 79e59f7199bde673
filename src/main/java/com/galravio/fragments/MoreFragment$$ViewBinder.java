/*
 * Binds MoreFragment's version text view and puts click listeners on its six menu rows: update,
 * about, safe, question, weixin and kefu. Only the version view is kept in a field, so unbind has
 * one field to clear; the rows are looked up only to attach their listeners.
 */
package com.galravio.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.galravio.app.R;

public class MoreFragment$$ViewBinder<T extends MoreFragment> implements ViewBinder<T> {
  /**
   * Each description names the handler method its row's listener is paired with, and a row id
   * missing from the layout makes bind fail.
   */
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_version, "field 'mVersionTextView'");
    target.mVersionTextView = finder.castView(view, R.id.tv_version, "field 'mVersionTextView'");
    view = finder.findRequiredView(source, R.id.llyt_update, "method 'updateAction'");
    view.setOnClickListener(new MoreUpdateClickListener(this, target));
    view = finder.findRequiredView(source, R.id.llyt_about, "method 'aboutAction'");
    view.setOnClickListener(new MoreAboutClickListener(this, target));
    view = finder.findRequiredView(source, R.id.llyt_safe, "method 'safeAction'");
    view.setOnClickListener(new MoreSafeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.llyt_question, "method 'questionAction'");
    view.setOnClickListener(new MoreQuestionClickListener(this, target));
    view = finder.findRequiredView(source, R.id.llyt_weixin, "method 'weixinAction'");
    view.setOnClickListener(new MoreWeixinClickListener(this, target));
    view = finder.findRequiredView(source, R.id.llyt_kefu, "method 'kefuAction'");
    view.setOnClickListener(new MoreKefuClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mVersionTextView = null;
  }
}
