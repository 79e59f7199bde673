package com.galravio.activitys;

import java.io.File;

class PdfDeleteDialogCallback implements com.afollestad.materialdialogs.af {
    final PDFActivity activity;
    final com.a.a.c.i task;
    final File file;

    PdfDeleteDialogCallback(PDFActivity activity, com.a.a.c.i task, File file) {
        this.activity = activity;
        this.task = task;
        this.file = file;
    }

    @Override
    public void a(com.afollestad.materialdialogs.q dialog, com.afollestad.materialdialogs.l action) {
        // The progress dialog closes before the file is deleted; the boolean result of delete is
        // ignored.
        this.activity.progressDialog2.dismiss();
        this.task.c();
        this.file.delete();
    }
}
