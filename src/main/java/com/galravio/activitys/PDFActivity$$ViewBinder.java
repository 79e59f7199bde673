/*
 * Binds the PDF view and the download panel to the activity's fields, and wires the download text
 * to a click listener built with the binder and the activity. Unbind clears both fields; the
 * listener stays on its view.
 */
package com.galravio.activitys;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.joanzapata.pdfview.PDFView;
import com.galravio.app.R;

public class PDFActivity$$ViewBinder<T extends PDFActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_pdf, "field 'pdfView'");
    target.pdfView = finder.castView(view, R.id.v_pdf, "field 'pdfView'");
    view = finder.findRequiredView(source, R.id.llyt_download, "field 'downloadView'");
    target.downloadView = view;
    view = finder.findRequiredView(source, R.id.tv_download, "method 'downloadAction'");
    view.setOnClickListener(new PdfDownloadClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.pdfView = null;
    target.downloadView = null;
  }
}
