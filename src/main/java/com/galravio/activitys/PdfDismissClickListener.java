package com.galravio.activitys;

import android.view.View;

import com.galravio.views.MessageDialog;

/**
 * Click handler for a MessageDialog in PDFActivity. Its only action is to dismiss that dialog.
 */
class PdfDismissClickListener implements View.OnClickListener {
    final PDFActivity activity;
    final MessageDialog dialog;

    PdfDismissClickListener(PDFActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
