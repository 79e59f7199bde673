/*
 * Wires the four rule rows of ShareRuleActivity's layout to its action methods. Each view is
 * looked up as required, so a missing ID fails at bind time with the quoted description. Each row
 * gets a debounced click listener that calls the matching method on the target.
 */
package com.galravio.activitys;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.app.R;

public class ShareRuleActivity$$ViewBinder<T extends ShareRuleActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.llyt_financer, "method 'financerAction'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.financerAction();
            }
        });
        view = finder.findRequiredView(source, R.id.llyt_advanced, "method 'advancedAction'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.advancedAction();
            }
        });
        view = finder.findRequiredView(source, R.id.llyt_sign, "method 'signAction'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.signAction();
            }
        });
        view = finder.findRequiredView(source, R.id.llyt_explan, "method 'explanAction'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.explanAction();
            }
        });
    }

    /**
     * No fields are bound, so there is nothing to clear. The click listeners stay on the views.
     */
    @Override public void unbind(T target) {
    }
}
