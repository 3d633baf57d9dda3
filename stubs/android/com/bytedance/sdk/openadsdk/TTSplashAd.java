/*
 * Stand-in for the CSJ ad SDK's TTSplashAd (not served by any reachable registry): a full-size
 * placeholder box. The countdown starts when the app takes the view (getSplashView): after SHOW_MS
 * (on the main looper) it reports onAdTimeOver. onAdShow is reported once the view is attached to
 * a window.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTSplashAd {

    /** How long the splash stays before it reports onAdTimeOver. */
    public static final long SHOW_MS = 1000;
    public static final int INTERACTION_TYPE_BROWSER = 2;

    public interface AdInteractionListener {
        void onAdShow(View view, int type);

        void onAdTimeOver();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AdPlaceholder view;
    private AdInteractionListener listener;
    private boolean started;

    TTSplashAd(Context context) {
        view = new AdPlaceholder(context, 0, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdShow(view, INTERACTION_TYPE_BROWSER);
                }
            }
        });
    }

    public View getSplashView() {
        if (!started) {
            started = true;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onAdTimeOver();
                    }
                }
            }, SHOW_MS);
        }
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }
}
