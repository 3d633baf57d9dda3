package com.xm.emoji_package.advertising;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.hx.lib_common.BuildConfig;

/**
 * Sets up the CSJ ad SDK once per process with the app id from lib_common's BuildConfig.
 */
public class CsjAdvManager {

    public static synchronized void init(Context context) {
        if (TTAdSdk.isInitSuccess()) {
            return;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        TTAdSdk.init(app, new TTAdConfig.Builder()
                .appId(BuildConfig.CSJ_APPID)
                .build());
    }

    public static TTAdManager get(Context context) {
        init(context);
        return TTAdSdk.getAdManager();
    }
}
