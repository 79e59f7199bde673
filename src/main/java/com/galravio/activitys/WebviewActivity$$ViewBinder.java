/*
 * Binds the web screen's WebView and progress bar into the activity's fields and attaches
 * debounced click listeners that call shareAction and openAction. Every lookup is required, so all
 * four IDs must exist in the layout. unbind nulls both fields so the activity no longer holds the
 * views.
 */
package com.galravio.activitys;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.app.R;

public class WebviewActivity$$ViewBinder<T extends WebviewActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.webview, "field 'mWebview'");
        // castView also checks that the found view fits the field's declared type.
        target.mWebview = finder.castView(view, R.id.webview, "field 'mWebview'");
        view = finder.findRequiredView(source, R.id.pb_progress, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.pb_progress, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.bt_share, "method 'shareAction'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.shareAction();
            }
        });
        view = finder.findRequiredView(source, R.id.bt_open, "method 'openAction'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.openAction();
            }
        });
    }

    @Override public void unbind(T target) {
        target.mWebview = null;
        target.progressBar = null;
    }
}
