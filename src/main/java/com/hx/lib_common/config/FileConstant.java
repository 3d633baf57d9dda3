/*
 * Builds path strings on external storage for images and videos, adding timestamped file names
 * under a folder; it only builds strings and creates no directories.
 */
package com.hx.lib_common.config;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;
import com.hx.lib_common.utils.VersionsUtils;

public class FileConstant {

    /**
     * The context argument is unused; the folder is named after the package name.
     */
    public static String getImagePath(Context context) {
        return  getSDPath() +
                AppUtils.getAppPackageName() +
                "/image/";
    }

    /**
     * Uses the version name instead, so a new version name gives a new video folder.
     */
    public static String getVideoPath(Context context) {
        return  getSDPath() +
                VersionsUtils.getVersionName(context) +
                "/video/";
    }

    /**
     * 返回照片的文件全路径
     */
    public static String getImageFilePath(Context context) {
        // Millisecond timestamps repeat if two calls fall in the same millisecond, giving the same
        // path.
        return getImagePath(context) + "IMG_" + System.currentTimeMillis() + ".jpg";
    }

    /**
     * 返回视频的文件全路径
     */
    public static String getVideoFilePath(Context context) {
        return getVideoPath(context) + "VIDEO_" + System.currentTimeMillis() + ".mp4";
    }

    public static String getSDPath(){
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    }
}
