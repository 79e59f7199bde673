package com.galravio.util;

import android.util.Log;

import com.a.b.cb;

class ProgressListener implements cb {
    final ApkDownloader downloader;

    ProgressListener(ApkDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void a(long downloaded, long total) {
        Log.v("PDFActivity", "" + downloaded + "/" + total);
        downloader.listener.onProgress((int) (downloaded * 100 / total));
    }
}
