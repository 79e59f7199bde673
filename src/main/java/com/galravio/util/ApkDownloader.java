/*
 * Downloads an APK into the public Downloads folder as app_update.apk and reports error, progress
 * and success to a DownloadListener. Build it with create, then call setUrl and setListener, both
 * needed before start. start checks storage, deletes any old file and hands the transfer to Ion
 * with ProgressListener and DownloadCallback. cancel stops that transfer and removes the partial
 * file.
 */
package com.galravio.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.koushikdutta.async.future.Future;
import com.koushikdutta.ion.Ion;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * apk下载工具.
 */
public class ApkDownloader {

    private static final String TAG = "DownloadUtil";
    private static final String APK_FILE_NAME = "app_update.apk";

    private Context context;
    private String url;

    DownloadListener listener;

    private boolean cancelled;

    private Future downloadTask;

    private ApkDownloader(Context context) {
        this.context = context;
        // Creates the Downloads directory up front so Ion can later write the file there.
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        file.mkdirs();
    }

    public static ApkDownloader create(Context context) {
        return new ApkDownloader(context);
    }

    private File getDownloadFile(String name) {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                + "/" + name;
        return new File(path);
    }

    private String resolveDownloadUrl() {
        String location = resolveRedirect(url);
        if (location == null) {
            return url;
        }
        return location;
    }

    public ApkDownloader setListener(DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public ApkDownloader setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Call only after start has launched a download, since downloadTask is set there.
     */
    public void cancel() {
        this.cancelled = true;
        this.downloadTask.cancel();
        File downloadFile = getDownloadFile(APK_FILE_NAME);
        downloadFile.delete();
    }

    /**
     * Makes one request without following redirects and returns its Location header, or null when
     * there is none or the request throws.
     */
    public String resolveRedirect(String url) {
        String location = null;
        HttpURLConnection conn = null;
        try {
            URL u = new URL(url);
            conn = (HttpURLConnection) u.openConnection();
            conn.setInstanceFollowRedirects(false);
            conn.connect();
            int responseCode = conn.getResponseCode();
            System.out.println(responseCode);
            // 301 永久移走
            location = conn.getHeaderField("Location");
            Log.i(TAG, "location:" + location);
        } catch (Exception e2) {
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return location;
    }

    public void start() {

        // A null url is reported through the listener, so the listener must already be set.
        if (url == null) {
            listener.onError();
            return;
        }

        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {

            Toast.makeText(context, "请检查SD卡状态是否正确", Toast.LENGTH_SHORT).show();
            listener.onError();
            return;
        }
        File downloadFile = getDownloadFile(APK_FILE_NAME);
        // Removing the earlier file first means the new download starts from nothing on disk.
        if (downloadFile.exists()) {
            downloadFile.delete();
        }

        downloadTask = Ion.with(context).load(url).progress(
                new ProgressListener(this)).write(getDownloadFile(APK_FILE_NAME))
                .setCallback(new DownloadCallback(this));
    }

}
