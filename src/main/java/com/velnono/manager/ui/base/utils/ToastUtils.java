/*
 * Shows a short toast from any thread: on the main thread it is shown at once, otherwise it is
 * posted to a main-looper Handler. The one-argument form uses the application instance as context.
 */
package com.velnono.manager.ui.base.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.velnono.manager.EnjoyApplication;

/**
 * 可在任意线程调用的Toast
 */
public class ToastUtils {

    public static void showSafeToast(String message) {
        showSafeToast(EnjoyApplication.getInstance(), message);
    }

    public static void showSafeToast(final Context context, final String message) {
        // Threads without a Looper get null from myLooper, so they also take the posting path.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(
                    () -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
        }
    }
}
