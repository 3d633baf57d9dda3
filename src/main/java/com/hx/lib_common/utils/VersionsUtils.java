/*
 * Asks the package manager for this app's PackageInfo on each call and reads versionCode or
 * versionName from it. Any exception, including one from a null context, makes packageInfo return
 * null, and the getters then use BuildConfig values.
 */
package com.hx.lib_common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.hx.lib_common.BuildConfig;

/**
 * The installed package's version; BuildConfig's when the package can't be read.
 */
public class VersionsUtils {

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null ? info.versionCode : BuildConfig.VERSION_CODE;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // A package whose versionName is null also falls back to BuildConfig.
        return info != null && info.versionName != null ? info.versionName : BuildConfig.VERSION_NAME;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flag 0 asks for no extra package details, only the basic info.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
