package com.galravio.util;

import android.util.Log;

import com.koushikdutta.ion.ProgressCallback;

/**
 * Turns Ion byte progress into a whole percentage for the download listener, multiplying in long
 * before dividing; e.g. 512 of 2048 bytes gives 51200 / 2048 = 25.
 */
class ProgressListener implements ProgressCallback {
    final ApkDownloader downloader;

    ProgressListener(ApkDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void onProgress(long downloaded, long total) {
        Log.v("PDFActivity", "" + downloaded + "/" + total);
        downloader.listener.onProgress((int) (downloaded * 100 / total));
    }
}
