/*
 * Stand-in for the CSJ ad SDK's TTSplashAd (not served by any reachable registry): a full-size
 * placeholder box with a "跳过" button. The countdown starts when the app takes the view
 * (getSplashView): after SHOW_MS (on the main looper) it reports onAdTimeOver, or onAdSkip at once
 * when "跳过" is tapped - only one of them, and neither once the view has left its window.
 * onAdShow is reported once the view is attached to a window.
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
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AdPlaceholder view;
    private AdInteractionListener listener;
    private boolean started;
    private boolean ended;

    private final Runnable timeOver = new Runnable() {
        @Override
        public void run() {
            if (!ended) {
                ended = true;
                if (listener != null) {
                    listener.onAdTimeOver();
                }
            }
        }
    };

    TTSplashAd(Context context) {
        view = new AdPlaceholder(context, 0, "跳过", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ended) {
                    ended = true;
                    handler.removeCallbacks(timeOver);
                    if (listener != null) {
                        listener.onAdSkip();
                    }
                }
            }
        }, new AdPlaceholder.Owner() {
            @Override
            public void onShown(View v) {
                if (listener != null && !ended) {
                    listener.onAdShow(v, INTERACTION_TYPE_BROWSER);
                }
            }

            @Override
            public void onDetached(View v) {
                // Gone from the screen (its activity closed or it was removed): no more reports.
                ended = true;
                handler.removeCallbacks(timeOver);
            }
        });
    }

    public View getSplashView() {
        if (!started) {
            started = true;
            handler.postDelayed(timeOver, SHOW_MS);
        }
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }
}
