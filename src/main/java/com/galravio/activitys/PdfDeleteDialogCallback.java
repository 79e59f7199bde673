/*
 * Dialog-button callback for a PDFActivity download. It closes downloadDialog, cancels the Ion
 * future passed in at construction and deletes the target file.
 */
package com.galravio.activitys;

import java.io.File;

class PdfDeleteDialogCallback implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
    final PDFActivity activity;
    final com.koushikdutta.async.future.Future task;
    final File file;

    PdfDeleteDialogCallback(PDFActivity activity, com.koushikdutta.async.future.Future task, File file) {
        this.activity = activity;
        this.task = task;
        this.file = file;
    }

    @Override
    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction action) {
        this.activity.downloadDialog.dismiss();
        this.task.cancel();
        // delete runs after cancel, and its boolean result is ignored. A file that was never
        // created returns false and nothing else happens.
        this.file.delete();
    }
}
