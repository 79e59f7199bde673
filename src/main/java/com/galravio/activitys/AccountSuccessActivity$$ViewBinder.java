/*
 * Wires AccountSuccessActivity's bt_invest, bt_recharge and bt_home buttons to investAction,
 * rechargeAction and homeAction through ButterKnife click listeners. bind looks the buttons up in
 * that order, and if a button is missing from the layout, findRequiredView fails with the quoted
 * method name in its error message.
 */
package com.galravio.activitys;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.app.R;

public class AccountSuccessActivity$$ViewBinder<T extends AccountSuccessActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        ((View) finder.findRequiredView(source, R.id.bt_invest, "method 'investAction'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.investAction();
                    }
                });
        ((View) finder.findRequiredView(source, R.id.bt_recharge, "method 'rechargeAction'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.rechargeAction();
                    }
                });
        ((View) finder.findRequiredView(source, R.id.bt_home, "method 'homeAction'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.homeAction();
                    }
                });
    }

    /**
     * There is nothing to release here, because bind assigned no view fields and only set
     * listeners.
     */
    @Override
    public void unbind(T target) {
    }
}
