/*
 * Binds tv_version of LaunchActivity's layout into mVersionTextView, failing when the view is
 * absent. unbind nulls the field again.
 */
package com.galravio.activitys;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.galravio.app.R;

public class LaunchActivity$$ViewBinder<T extends LaunchActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_version, "field 'mVersionTextView'");
        target.mVersionTextView = finder.castView(view, R.id.tv_version, "field 'mVersionTextView'");
    }

    @Override
    public void unbind(T target) {
        target.mVersionTextView = null;
    }
}
