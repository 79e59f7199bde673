/*
 * Attaches click listeners to the create-account, hongbao and home buttons of
 * RegistSuccessActivity, each built from this binder and the target. No fields are bound, so
 * unbind has nothing to clear.
 */
package com.galravio.activitys;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.galravio.app.R;

public class RegistSuccessActivity$$ViewBinder<T extends RegistSuccessActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bt_create_account, "method 'createAccountAction'");
        view.setOnClickListener(new RegistSuccessCreateClickListener(this, target));
        view = finder.findRequiredView(source, R.id.bt_hongbao, "method 'hongbaoAction'");
        view.setOnClickListener(new RegistSuccessHongbaoClickListener(this, target));
        view = finder.findRequiredView(source, R.id.bt_home, "method 'homeAction'");
        view.setOnClickListener(new RegistSuccessHomeClickListener(this, target));
    }

    @Override public void unbind(T target) {
    }
}
