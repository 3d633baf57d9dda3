package com.xm.emoji_package.advertising;

/**
 * Result of one ad from CSJAdvHelper. type is the ad network (CSJAdvHelper.TYPE_CSJ), adType the
 * value the caller passed in (0 where there is none), verified whether the reward was earned (true
 * for ads without a reward once shown). code is the SDK's error code or one of CSJAdvHelper's.
 */
public interface OnSuccessListener {

    void onComplete(int type, int adType, boolean verified);

    void onFail(int code);
}
