package com.xm.emoji_package.utlis;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Image helpers for the shortcut icons.
 */
public class Base64Util {
    /**
     * Longest side, in pixels, that the sampled bitmap may keep (about; inSampleSize is a power of 2).
     */
    private static final int MAX_SIZE = 480;

    /**
     * Decodes the file sampled down so its long side is at most MAX_SIZE. Null when the path is
     * empty or not an image.
     */
    public static Bitmap compressImageFromFile(String path) {
        if (path == null || path.length() == 0) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;//只读尺寸
        BitmapFactory.decodeFile(path, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        if (longSide <= 0) return null;
        int sampleSize = 1;
        while ((longSide + sampleSize - 1) / sampleSize > MAX_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
