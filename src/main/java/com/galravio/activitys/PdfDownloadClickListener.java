package com.galravio.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a debounced click on PDFActivity to downloadAction. The ButterKnife base ignores rapid
 * repeat clicks, so the download starts once per tap.
 */
class PdfDownloadClickListener extends DebouncingOnClickListener {
    final PDFActivity$$ViewBinder binder;
    final PDFActivity activity;

    PdfDownloadClickListener(PDFActivity$$ViewBinder binder, PDFActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.downloadAction();
    }
}
