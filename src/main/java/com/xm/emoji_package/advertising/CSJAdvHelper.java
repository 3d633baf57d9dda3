/*
 * Each static loader builds an AdSlot for a code id, gets a TTAdNative from CsjAdvManager for the
 * activity, and turns the SDK's callbacks into answers on an OnSuccessListener. A null activity,
 * or a null container where one is needed, is answered with ERROR_NO_ACTIVITY right away, on the
 * caller's thread, before any SDK call. The banner, feed and express loaders share
 * expressListener, which puts the first loaded ad into the container once rendered. Splash,
 * interstitial and reward video have their own listeners, because they end on a time-over or a
 * close and not on a show.
 */
package com.xm.emoji_package.advertising;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.util.List;

/**
 * Loads and shows the CSJ ads: splash, banner, feed, express (in a container), interstitial and
 * reward video, and reports each through an OnSuccessListener. All callbacks come on the main
 * thread, after the SDK answers.
 */
public class CSJAdvHelper {

    /** The ad network reported as onComplete's first argument. */
    public static final int TYPE_CSJ = 1;
    /** onFail codes of this helper (the SDK's own codes are passed on as they are). */
    public static final int ERROR_NO_ACTIVITY = -1;
    /**
     * Sent when the splash load does not finish within SPLASH_TIMEOUT_MS.
     */
    public static final int ERROR_TIMEOUT = -2;
    /**
     * Sent when a load succeeds but the ad list is null or empty.
     */
    public static final int ERROR_NO_AD = -3;
    /**
     * Sent by loadCSJVideo when the video closes without a verified reward.
     */
    public static final int ERROR_NOT_VERIFIED = -4;
    /**
     * Sent when the reward video reports a playback error before any close.
     */
    public static final int ERROR_VIDEO = -5;

    /**
     * Passed to loadSplashAd as its load timeout in milliseconds. If it runs out, the SDK calls
     * onTimeout, which is answered with ERROR_TIMEOUT.
     */
    private static final int SPLASH_TIMEOUT_MS = 3000;

    /**
     * Splash: shown full size in the container; onComplete once it ends (timed over),
     * with the container emptied; onFail when it can't load.
     */
    public static void loadCSJKPAdv(final Activity activity, final FrameLayout container, String codeId,
                                    final int adType, final OnSuccessListener listener) {
        // Checked before the slot is built, because the slot size needs the activity's display
        // metrics.
        if (activity == null || container == null) {
            listener.onFail(ERROR_NO_ACTIVITY);
            return;
        }
        // Asks for the full screen size in dp; e.g. 1080x2340 px at density 3 gives 360x780.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(widthDp(activity), heightDp(activity))
                .build();
        adNative(activity).loadSplashAd(slot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onFail(code);
            }

            @Override
            public void onTimeout() {
                listener.onFail(ERROR_TIMEOUT);
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // A splash that arrives after the activity has begun finishing is dropped without
                // touching the container.
                if (activity.isFinishing()) {
                    return;
                }
                final View view = ad.getSplashView();
                // Anything already in the container is cleared, so the splash fills it alone.
                container.removeAllViews();
                container.addView(view);
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdShow(View v, int type) {
                    }

                    @Override
                    public void onAdTimeOver() {
                        // The view is removed before onComplete, so the container is already empty
                        // when the caller continues.
                        container.removeView(view);
                        listener.onComplete(TYPE_CSJ, adType, true);
                    }
                });
            }
        }, SPLASH_TIMEOUT_MS);
    }

    /**
     * Express ad in the container (inside `google`): onComplete once shown; on failure `google` is
     * hidden and onFail is called.
     */
    public static void loadExpressAd(final Activity activity, final FrameLayout container, final View google,
                                     String codeId, final int adType, final OnSuccessListener listener) {
        if (activity == null || container == null) {
            // google is hidden on this path too, so each failure of this loader leaves it gone.
            hide(google);
            listener.onFail(ERROR_NO_ACTIVITY);
            return;
        }
        // The width is the screen width in dp, e.g. 1080 px at density 3 gives 360; the height is
        // passed as 0.
        AdSlot slot = new AdSlot.Builder().setCodeId(codeId).setExpressViewAcceptedSize(widthDp(activity), 0).build();
        adNative(activity).loadNativeExpressAd(slot, expressListener(container, google, adType, listener));
    }

    /** Feed ad in the container: onComplete once shown, onFail when it can't load. */
    public static void loadCSJXXLAdv(Activity activity, String codeId, FrameLayout container,
                                     OnSuccessListener listener) {
        if (activity == null || container == null) {
            listener.onFail(ERROR_NO_ACTIVITY);
            return;
        }
        AdSlot slot = new AdSlot.Builder().setCodeId(codeId).setExpressViewAcceptedSize(widthDp(activity), 0).build();
        // No google view and an adType of 0: failures hide nothing, and onComplete reports 0 as
        // the ad type.
        adNative(activity).loadNativeExpressAd(slot, expressListener(container, null, 0, listener));
    }

    /** Banner ad in the container: onComplete once shown, onFail when it can't load. */
    public static void loadCSJBannerAdv(Activity activity, String codeId, FrameLayout container,
                                        OnSuccessListener listener) {
        if (activity == null || container == null) {
            listener.onFail(ERROR_NO_ACTIVITY);
            return;
        }
        AdSlot slot = new AdSlot.Builder().setCodeId(codeId).setExpressViewAcceptedSize(widthDp(activity), 0).build();
        // Loads through loadBannerExpressAd but shares expressListener, so the banner is placed
        // and answered like the feed ad.
        adNative(activity).loadBannerExpressAd(slot, expressListener(container, null, 0, listener));
    }

    /** Interstitial: shown over the activity; onComplete once it is closed. */
    public static void loadCSJCPAdv(final Activity activity, String codeId, final int adType,
                                    final OnSuccessListener listener) {
        if (activity == null) {
            listener.onFail(ERROR_NO_ACTIVITY);
            return;
        }
        // Uses a fixed 300x300 express size instead of one taken from the screen.
        AdSlot slot = new AdSlot.Builder().setCodeId(codeId).setExpressViewAcceptedSize(300, 300).build();
        adNative(activity).loadInteractionExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onFail(code);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A successful load with no ads is treated as a failure with ERROR_NO_AD.
                if (ads == null || ads.isEmpty()) {
                    listener.onFail(ERROR_NO_AD);
                    return;
                }
                // Only the first ad is used; any others in the list are not touched.
                final TTNativeExpressAd ad = ads.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdDismiss() {
                        // The ad is destroyed once it has been closed, before the caller is
                        // answered.
                        ad.destroy();
                        listener.onComplete(TYPE_CSJ, adType, true);
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        listener.onFail(code);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Rendering can finish after the activity has begun finishing; in that
                        // case the ad is not shown and the caller gets ERROR_NO_ACTIVITY.
                        if (activity.isFinishing()) {
                            listener.onFail(ERROR_NO_ACTIVITY);
                            return;
                        }
                        ad.showInteractionExpressAd(activity);
                    }
                });
                // The listener is set before render, so onRenderSuccess, which shows the ad, is
                // not missed.
                ad.render();
            }
        });
    }

    /**
     * Reward video: shown over the activity; once it is closed, onComplete(TYPE_CSJ, adType, true)
     * if the reward was verified, otherwise onFail(ERROR_NOT_VERIFIED); onFail on a load or video
     * error. Only one answer per call.
     */
    public static void loadCSJVideo(final Activity activity, String codeId, final int adType,
                                    final OnSuccessListener listener) {
        if (activity == null) {
            listener.onFail(ERROR_NO_ACTIVITY);
            return;
        }
        // No express size is set for the reward video slot.
        AdSlot slot = new AdSlot.Builder().setCodeId(codeId).build();
        adNative(activity).loadRewardVideoAd(slot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onFail(code);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    // Belongs to this one ad's listener. verified keeps the last onRewardVerify
                    // value, and answered lets only the first of onVideoError or onAdClose reach
                    // the caller.
                    private boolean verified;
                    private boolean answered;

                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // Only recorded here; the answer waits for onAdClose, which reads the last
                        // value reported before the close.
                        verified = rewardVerify;
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                        // A video error is answered at once, and a later onAdClose then returns
                        // without a second answer.
                        if (!answered) {
                            answered = true;
                            listener.onFail(ERROR_VIDEO);
                        }
                    }

                    @Override
                    public void onAdClose() {
                        if (answered) {
                            return;
                        }
                        answered = true;
                        // E.g. a verify of true followed by a close gives onComplete(TYPE_CSJ,
                        // adType, true); a close with no verify report gives ERROR_NOT_VERIFIED.
                        if (verified) {
                            listener.onComplete(TYPE_CSJ, adType, true);
                        } else {
                            listener.onFail(ERROR_NOT_VERIFIED);
                        }
                    }
                });
                // Shown as soon as it loads, after the interaction listener is in place.
                ad.showRewardVideoAd(activity);
            }
        });
    }

    /**
     * Shows the first loaded express ad in the container once rendered; onComplete when it is on
     * screen. Failures hide `google` (if given).
     */
    private static TTAdNative.NativeExpressAdListener expressListener(final FrameLayout container,
            final View google, final int adType, final OnSuccessListener listener) {
        return new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                hide(google);
                listener.onFail(code);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    hide(google);
                    listener.onFail(ERROR_NO_AD);
                    return;
                }
                final TTNativeExpressAd ad = ads.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdShow(View view, int type) {
                        // The answer comes on the SDK's show report and not on render, so an ad
                        // that renders but is never shown gets no onComplete.
                        listener.onComplete(TYPE_CSJ, adType, true);
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        hide(google);
                        listener.onFail(code);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Whatever the container held before, such as an earlier ad, is replaced
                        // by the rendered view.
                        container.removeAllViews();
                        container.addView(view);
                    }
                });
                ad.render();
            }
        };
    }

    private static TTAdNative adNative(Activity activity) {
        // Called once per load; the TTAdNative comes from CsjAdvManager for this activity.
        return CsjAdvManager.get(activity).createAdNative(activity);
    }

    private static void hide(View view) {
        // Accepts null, so loaders without a google view can share the same failure paths.
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    private static float widthDp(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Dividing pixels by density gives dp; e.g. 1080 px at density 2.75 gives about 392.7.
        return metrics.widthPixels / metrics.density;
    }

    private static float heightDp(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The full screen height in dp, used only for the splash size.
        return metrics.heightPixels / metrics.density;
    }
}
