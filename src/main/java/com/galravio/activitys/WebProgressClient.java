/*
 * WebViewClient for WebviewActivity that shows the progress bar when a page starts loading and
 * hides it when the page finishes or an error is reported. When a page finishes, it copies the
 * page title into the activity title.
 */
package com.galravio.activitys;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

//加载进度
class WebProgressClient extends WebViewClient{
    final WebviewActivity activity;

    WebProgressClient(WebviewActivity activity) {this.activity = activity;}

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        activity.exposeBridgeFor(url);
        // Returning false lets the WebView load the URL itself, after the activity has been told
        // about it through exposeBridgeFor.
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.setTitle(view.getTitle());
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        activity.progressBar.setVisibility(View.GONE);
    }
}
