/*
 * Caches the display size in static fields that stay 0 until initScreenMetrics runs; contentHeight
 * subtracts the platform status_bar_height dimension, or nothing when that resource id is not
 * found.
 */
package com.galravio.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸，应用启动时初始化
 */
public class ScreenMetrics {

    public static int screenWidth;
    public static int screenHeight;
    /**
     * 屏幕高度减去状态栏高度
     */
    public static int contentHeight;

    public static void initScreenMetrics(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        int statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // Example: a 1920 px screen with a 72 px status bar gives 1848.
        contentHeight = screenHeight - (statusBarId > 0 ? resources.getDimensionPixelSize(statusBarId) : 0);
    }
}
