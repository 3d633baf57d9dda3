/*
 * Read-only holder of one server answer. Every field is private, with no setter or constructor, so
 * values arrive only through reflective filling such as a JSON parser. Any key missing from the
 * answer leaves its field at 0.
 */
package com.xm.emoji_package.bean;

/**
 * Answer of WHETHER_OPEN: the review flags and the ad switches (1 = on).
 */
public class AdvertisingBean {
    private int code;
    /**
     * editiongg and editionff are passed through unchanged. A missing key reads as 0, which is not
     * the 1 that marks a switch as on.
     */
    private int editiongg;
    private int editionff;
    private int informationFlow;
    private int banner;
    private int openScreen;
    private int plugInScreen;
    private int motivationalvideo;
    private int fullScreenVideo;
    private int drawInformationFlow;
    private int newPlugInAds;

    public int getCode() {
        return code;
    }

    public int getEditiongg() {
        return editiongg;
    }

    public int getEditionff() {
        return editionff;
    }

    public int getInformationFlow() {
        return informationFlow;
    }

    public int getBanner() {
        return banner;
    }

    public int getOpenScreen() {
        return openScreen;
    }

    public int getPlugInScreen() {
        return plugInScreen;
    }

    public int getMotivationalvideo() {
        return motivationalvideo;
    }

    public int getFullScreenVideo() {
        return fullScreenVideo;
    }

    public int getDrawInformationFlow() {
        return drawInformationFlow;
    }

    public int getNewPlugInAds() {
        return newPlugInAds;
    }
}
