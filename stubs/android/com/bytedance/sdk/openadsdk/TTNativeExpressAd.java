/*
 * Stand-in for the CSJ ad SDK's TTNativeExpressAd (not served by any reachable registry): a
 * banner / feed / interstitial express ad. render() reports onRenderSuccess (posted on the main
 * looper); the express view is a placeholder box that reports onAdShow once it is attached to a
 * window. showInteractionExpressAd opens the interstitial and closes it at once: onAdShow then
 * onAdDismiss (posted).
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTNativeExpressAd {

    public static final int INTERACTION_TYPE_BROWSER = 2;

    public interface ExpressAdInteractionListener {
        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final float widthDp;
    private final float heightDp;
    private final AdPlaceholder view;
    private ExpressAdInteractionListener listener;
    private boolean destroyed;

    TTNativeExpressAd(Context context, float widthDp, float heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        view = new AdPlaceholder(context, heightDp, new Runnable() {
            @Override
            public void run() {
                if (listener != null && !destroyed) {
                    listener.onAdShow(view, INTERACTION_TYPE_BROWSER);
                }
            }
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && !destroyed) {
                    listener.onRenderSuccess(view, widthDp, heightDp);
                }
            }
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null || destroyed) {
                    return;
                }
                listener.onAdShow(null, INTERACTION_TYPE_BROWSER);
                if (listener instanceof AdInteractionListener) {
                    ((AdInteractionListener) listener).onAdDismiss();
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
