/*
 * Stand-in for the CSJ ad SDK's TTAdNative (not served by any reachable registry): loads ads. Every
 * load succeeds; the answer is posted on the main looper. The ads are local placeholders (a grey
 * box labelled "广告").
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

/**
 * Every load posts a placeholder ad built on the spot to its listener on the main looper. onError
 * and onTimeout are never called, and the slot's code id and the timeout are ignored. The real SDK
 * fetches its ads over the network.
 */
public class TTAdNative {

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadSplashAd(AdSlot slot, final SplashAdListener listener, int timeoutMs) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSplashAdLoad(new TTSplashAd(context));
            }
        });
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener, 60);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener, 100);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener, 300);
    }

    public void loadRewardVideoAd(AdSlot slot, final RewardVideoAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardVideoAdLoad(new TTRewardVideoAd());
            }
        });
    }

    private void loadExpress(final AdSlot slot, final NativeExpressAdListener listener, final int defaultHeightDp) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                float height = slot.getExpressViewAcceptedHeight() > 0
                        ? slot.getExpressViewAcceptedHeight() : defaultHeightDp;
                listener.onNativeExpressAdLoad(Collections.singletonList(
                        new TTNativeExpressAd(context, slot.getExpressViewAcceptedWidth(), height)));
            }
        });
    }
}
