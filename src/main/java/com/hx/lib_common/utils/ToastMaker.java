/*
 * Shows a short toast of the text on the application context from Utils. It is made at once on the
 * main thread and otherwise posted to the main looper, because a toast needs a looper thread.
 */
package com.hx.lib_common.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Short toasts on the application context, from any thread.
 */
public class ToastMaker {

    public static void showShortToast(final String msg) {
        Looper main = Looper.getMainLooper();
        if (Looper.myLooper() == main) {
            Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(main).post(() -> Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show());
        }
    }
}
