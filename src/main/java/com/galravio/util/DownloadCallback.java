/*
 * Finishes an APK download: an error goes to the listener's onError, and a file that exists on
 * disk goes to onSuccess; a completed call whose file is missing reports neither.
 */
package com.galravio.util;

import android.util.Log;

import com.koushikdutta.async.future.FutureCallback;

import java.io.File;

class DownloadCallback implements FutureCallback<File> {
    final ApkDownloader downloader;

    DownloadCallback(ApkDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void onCompleted(Exception e, File result) {
        if (e != null) {
            // 下载失败: Ion hands over no file then (result is null)
            Log.e("PDFActivity", e.toString());
            downloader.listener.onError();
            return;
        } else {
            if (result.exists()) {
                downloader.listener.onSuccess(result);
            }
        }
        // Reached only when e is null; it logs the saved path.
        Log.d("PDFActivity", "onCompleted:" + result.getAbsolutePath());
    }

}
