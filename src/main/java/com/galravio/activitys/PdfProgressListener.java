package com.galravio.activitys;

import android.util.Log;

class PdfProgressListener implements com.a.b.cb {
    final PDFActivity activity;

    PdfProgressListener(PDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(long downloaded, long total) {
        // Progress is only logged, as downloaded/total, for example 512/2048.
        Log.v("PDFActivity", downloaded + "/" + total);
    }
}
