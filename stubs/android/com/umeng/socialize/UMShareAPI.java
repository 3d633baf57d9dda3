/*
 * Stand-in for UMeng share's UMShareAPI (not served by any reachable registry). The platforms'
 * apps (QQ, WeChat) are not on this machine, so getPlatformInfo plays a plain sign-in: it answers
 * onStart at once, then (posted on the main looper) onComplete(platform, ACTION_GET_PROFILE, data)
 * where data holds "uid" (made from the platform and this device's ANDROID_ID, the same on every
 * call) and "name" ("QQ用户" or "微信用户"). onActivityResult has nothing to forward.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UMShareAPI {

    public static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;
    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No platform app answers here.
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        final Map<String, String> data = new HashMap<>();
        data.put("uid", platform.name().toLowerCase(Locale.ROOT) + "_" + deviceId());
        data.put("name", platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE ? "QQ用户" : "微信用户");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, ACTION_GET_PROFILE, data);
            }
        });
    }

    private String deviceId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null || id.isEmpty()) {
            id = Integer.toHexString((android.os.Build.MANUFACTURER + android.os.Build.MODEL).hashCode());
        }
        return id;
    }
}
