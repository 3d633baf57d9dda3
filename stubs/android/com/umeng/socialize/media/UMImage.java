/*
 * Stand-in for UMeng share's UMImage (not served by any reachable registry): the image to share,
 * given as a URL or a local file, with the compression style to apply before sending. No platform
 * app is here to send it to, so only its presence counts.
 */
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage {

    public enum CompressStyle {
        SCALE
    }

    public CompressStyle compressStyle = CompressStyle.SCALE;

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, File file) {
    }
}
