/*
 * Shows a long toast on the application instance, so callers need no activity.
 */
package com.galravio.util;

import android.widget.Toast;

import com.galravio.app.MainApplication;

public class ToastUtils {

    public static void showLong(String message) {
        Toast.makeText(MainApplication.getInstance(), message, Toast.LENGTH_LONG).show();
    }
}
