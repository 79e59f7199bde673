package com.galravio.activitys;

import android.util.Log;

/**
 * Ion progress callback that only logs downloaded and total bytes at verbose level, for example
 * "512/2048". It does not update any view.
 */
class PdfProgressListener implements com.koushikdutta.ion.ProgressCallback {
    final PDFActivity activity;

    PdfProgressListener(PDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(long downloaded, long total) {
        Log.v("PDFActivity", downloaded + "/" + total);
    }
}
