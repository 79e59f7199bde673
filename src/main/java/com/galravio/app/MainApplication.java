package com.galravio.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.c.a.b.d_2;
import com.c.a.b.f_2;
import com.c.a.b.g_2;
import com.d.a.a_2;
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

            value = appInfo.metaData.getString(key, "galravio");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return value;
    }

    public static void reportInstall(Context appContext) {
        String install = SessionManager.getPref(AppConstants.KEY_INSTALL, null);
        if (install == null)
            HttpClient
                    .getInstance(appContext)
                    .post("http://www.lending.example/app/count/installedCount",
                            null, new InstallCallback());
    }

    private void initImageLoader() {
        d_2 options = new f_2()
                .b(true)
                .d(true).d();

        com.c.a.b.j config = new com.c.a.b.l(this)
                .a(3)
                .b(3).a()
                .a(new com.c.a.a.b.a.g(1024 * 1024 * 2))
                .c(1024 * 1024 * 2)
                .a(com.c.a.b.a.h.LIFO)
                .a(options)
                .a(new com.c.a.b.d.a(getApplicationContext(), 5000, 30000)).b().c();

        g_2.a().a(config);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.instance = this;
        a_2.a(this);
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
