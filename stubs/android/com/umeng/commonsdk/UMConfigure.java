/*
 * Stand-in for UMeng's common SDK UMConfigure (com.umeng.commonsdk; the served SDK reports to its
 * vendor's servers at init, which no run here may reach): init is accepted and does nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private UMConfigure() {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        // Nothing to set up: no statistics are collected here.
    }
}
