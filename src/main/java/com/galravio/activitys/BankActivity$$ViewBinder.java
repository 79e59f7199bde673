/*
 * Binds BankActivity's views for ButterKnife: the srv_list view is cast into mRecycler, and
 * llyt_add_card gets a debounced listener that calls addCardAction. If an id is missing from the
 * layout, findRequiredView fails with the quoted field or method name.
 */
package com.galravio.activitys;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.app.R;

public class BankActivity$$ViewBinder<T extends BankActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.srv_list, "field 'mRecycler'");
        target.mRecycler = finder.castView(view, R.id.srv_list, "field 'mRecycler'");
        ((View) finder.findRequiredView(source, R.id.llyt_add_card, "method 'addCardAction'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.addCardAction();
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Drops the bound view reference so the activity no longer holds it after unbinding.
        target.mRecycler = null;
    }
}
