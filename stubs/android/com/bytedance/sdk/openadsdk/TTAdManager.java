/*
 * Stand-in for the CSJ ad SDK's TTAdManager (not served by any reachable registry): makes the
 * TTAdNative that loads ads for a context.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
