package com.galravio.util;

import android.util.Log;

import com.a.a.c.j;

import java.io.File;

class DownloadCallback implements j<File> {
    final ApkDownloader downloader;

    DownloadCallback(ApkDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void a(Exception e, File result) {
        if (e != null) {
            // 下载失败
            result.delete();
            Log.e("PDFActivity", e.toString());
            downloader.listener.onError();
        } else {
            if (result.exists()) {
                downloader.listener.onSuccess(result);
            }
        }
        Log.d("PDFActivity", "onCompleted:" + result.getAbsolutePath());
    }

}
