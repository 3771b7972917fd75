/*
 * Shows short toasts from any thread using the application context; initToast must run first, and
 * calls off the main thread are reposted to the main looper.
 */
package com.eltalio.etuoke.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {
    private static Context sContext;

    public static void initToast(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void showToast(final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> showToast(msg));
        }
    }
}
