/*
 * Binds the list view and the loan title text view of RepaysActivity into its fields; unbind nulls
 * both. No listeners are attached here, because RepaysActivity registers itself on the list in
 * initViews.
 */
package com.galravio.activitys;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.galravio.app.R;

public class RepaysActivity$$ViewBinder<T extends RepaysActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        target.mRecycler = finder.castView(finder.findRequiredView(source, R.id.srv_list, "field 'mRecycler'"), R.id.srv_list, "field 'mRecycler'");
        target.loanTitleTextView = finder.castView(finder.findRequiredView(source, R.id.tv_loan_title, "field 'loanTitleTextView'"), R.id.tv_loan_title, "field 'loanTitleTextView'");
    }

    @Override public void unbind(T target) {
        target.mRecycler = null;
        target.loanTitleTextView = null;
    }
}
