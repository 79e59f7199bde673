/*
 * Static helpers that keep no state between calls: reading the installed package's version,
 * formatting dates and numbers in the device locale, splitting URL query strings, hiding the soft
 * keyboard and converting dp to pixels.
 */
package com.galravio.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CommonUtils {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 按 pattern 格式化毫秒时间，如 "yyyy-MM-dd"
     */
    public static String formatDate(long ms, String pattern) {
        // A new formatter is made on each call with the default locale and time zone, so calls
        // from several threads share no formatter.
        return new SimpleDateFormat(pattern).format(new Date(ms));
    }

    /**
     * 解析 url 中 ? 后的参数，没有参数时返回空 Map
     */
    public static Map<String, String> parseUrlParams(String url) {
        Map<String, String> params = new HashMap<String, String>();
        if (url == null || url.indexOf('?') < 0) {
            return params;
        }
        for (String pair : url.substring(url.indexOf('?') + 1).split("&")) {
            int index = pair.indexOf('=');
            // Example: a?x=1&y=&=z&w gives {x=1, y=}; =z has no key and w has no '=', so both are
            // dropped, a repeated key keeps its last value, and nothing is percent-decoded.
            if (index > 0) {
                params.put(pair.substring(0, index), pair.substring(index + 1));
            }
        }
        return params;
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager im = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 去掉手机号中的空格等非数字字符
     */
    public static String filterPhoneNumber(String phone) {
        return phone.replaceAll("[^0-9]", "");
    }

    public static String formatNumber(double number, int minFractionDigits, int maxFractionDigits) {
        // Uses the default locale's grouping and decimal sign: 1234.5 with 2 and 2 gives 1,234.50
        // in an English locale.
        NumberFormat formatter = NumberFormat.getNumberInstance();
        formatter.setMinimumFractionDigits(minFractionDigits);
        formatter.setMaximumFractionDigits(maxFractionDigits);
        return formatter.format(number);
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // which gives 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
