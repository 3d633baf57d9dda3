/*
 * Stand-in for the CSJ ad SDK's TTAdSdk (not served by any reachable registry): set up once with a
 * TTAdConfig, then hands out the TTAdManager. This stand-in shows local placeholder ads only.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {

    private static TTAdManager manager;

    private TTAdSdk() {
    }

    public static synchronized TTAdManager init(Context context, TTAdConfig config) {
        manager = new TTAdManager();
        return manager;
    }

    public static synchronized boolean isInitSuccess() {
        return manager != null;
    }

    public static synchronized TTAdManager getAdManager() {
        if (manager == null) {
            throw new IllegalStateException("TTAdSdk.init must be called first");
        }
        return manager;
    }
}
