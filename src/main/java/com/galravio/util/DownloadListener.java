/*
 * Receives download outcomes; onProgress gets a whole percentage computed by ProgressListener.
 */
package com.galravio.util;

import java.io.File;

public interface DownloadListener {

    void onError();

    void onSuccess(File result);

    /**
     * @param progress 下载进度
     */
    void onProgress(int progress);

}
