/*
 * Sets up process-wide services at startup and keeps the Application in a static field for later
 * lookup. The order in onCreate matters: the channel must be read before any request appends it,
 * and SessionManager must be initialized before reportInstall reads a preference through it.
 */
package com.galravio.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.leakcanary.LeakCanary;
import com.galravio.http.HttpClient;
import com.galravio.util.PatternLockManager;
import com.galravio.util.ScreenMetrics;

public class MainApplication extends Application {

    public static Application instance;

    private String readMetaData(String key) {
        String value = null;
        try {
            ApplicationInfo appInfo = this.getPackageManager()
                    .getApplicationInfo(this.getPackageName(),
                            PackageManager.GET_META_DATA);

            // A missing meta-data entry yields the default galravio, while NameNotFoundException
            // leaves the result null.
            value = appInfo.metaData.getString(key, "galravio");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return value;
    }

    public static void reportInstall(Context appContext) {
        // The request goes out only while no install marker is stored, so it repeats on each
        // launch until some reply arrives.
        String install = SessionManager.getPref(AppConstants.KEY_INSTALL, null);
        if (install == null)
            HttpClient
                    .getInstance(appContext)
                    .post(ApiUrls.installedCountUrl,
                            null, new InstallCallback());
    }

    private void initImageLoader() {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true).build();

        // Uses three loader threads at priority 3 and a frequency-limited memory cache of
        // 1024*1024*2 = 2,097,152 bytes. Newer requests run first (LIFO), with a 5 s connect
        // timeout and a 30 s read timeout.
        com.nostra13.universalimageloader.core.ImageLoaderConfiguration config = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(this)
                .threadPoolSize(3)
                .threadPriority(3).denyCacheImageMultipleSizesInMemory()
                .memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache(1024 * 1024 * 2))
                .memoryCacheSize(1024 * 1024 * 2)
                .tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.LIFO)
                .defaultDisplayImageOptions(options)
                .imageDownloader(new com.nostra13.universalimageloader.core.download.BaseImageDownloader(getApplicationContext(), 5000, 30000)).writeDebugLogs().build();

        ImageLoader.getInstance().init(config);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.instance = this;
        LeakCanary.install(this);
        // Must come before reportInstall and any other request that appends HttpClient.appChannel.
        HttpClient.appChannel = this
                .readMetaData("GALRAVIO_CHANNEL");
        SessionManager.getInstance().init(this);
        initImageLoader();
        PatternLockManager.migrateLegacyPattern();
        reportInstall(this);
        ScreenMetrics.initScreenMetrics(this);
    }

    public static Application getInstance() {
        return instance;
    }

}
