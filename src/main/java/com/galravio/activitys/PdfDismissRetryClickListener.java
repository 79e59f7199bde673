package com.galravio.activitys;

import android.view.View;

import com.galravio.views.MessageDialog;

/**
 * Dismisses the MessageDialog and then calls downloadPdf on PDFActivity. A retry therefore starts
 * a fresh download once the dialog is gone.
 */
class PdfDismissRetryClickListener implements View.OnClickListener {
    final PDFActivity activity;
    final MessageDialog dialog;

    PdfDismissRetryClickListener(PDFActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.activity.downloadPdf();
    }
}
