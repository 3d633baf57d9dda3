/*
 * Stand-in for the CSJ ad SDK's TTRewardVideoAd (not served by any reachable registry): there is
 * no video to play, so showRewardVideoAd reports (posted on the main looper, in this order)
 * onAdShow, onRewardVerify(true, 1, "reward"), onVideoComplete and onAdClose.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TTRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onVideoComplete();

        void onVideoError();

        void onAdClose();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        final RewardAdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                l.onAdShow();
                l.onRewardVerify(true, 1, "reward");
                l.onVideoComplete();
                l.onAdClose();
            }
        });
    }
}
