package com.galravio.activitys;

import android.util.Log;

import java.io.File;

class PdfDownloadCallback implements com.koushikdutta.async.future.FutureCallback<File> {
    final PDFActivity activity;

    PdfDownloadCallback(PDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted(Exception e, File file) {
        this.activity.downloadDialog.dismiss();
        // An error is logged and told; showPdf runs only without an error and when the file exists.
        if (e != null) {
            Log.e("PDFActivity", e.toString());
            this.activity.showToast("下载失败");
        } else if (file.exists()) {
            this.activity.showPdf();
        }
        if (file != null) {
            Log.d("PDFActivity", "onCompleted:" + file.getAbsolutePath());
        }
    }
}
