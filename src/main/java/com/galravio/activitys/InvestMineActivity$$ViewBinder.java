/*
 * Binds the rp_invest radio group of InvestMineActivity's layout into its mInvestRadioGroup field,
 * failing if that id is missing. unbind clears the field again.
 */
package com.galravio.activitys;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.galravio.app.R;

public class InvestMineActivity$$ViewBinder<T extends InvestMineActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rp_invest, "field 'mInvestRadioGroup'");
        target.mInvestRadioGroup = finder.castView(view, R.id.rp_invest, "field 'mInvestRadioGroup'");
    }

    @Override
    public void unbind(T target) {
        target.mInvestRadioGroup = null;
    }
}
