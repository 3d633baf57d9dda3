/*
 * Stand-in for UMeng's analytics MobclickAgent (com.umeng.analytics; the served SDK reports to its
 * vendor's servers): the page collection mode is accepted and nothing is collected.
 */
package com.umeng.analytics;

public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        // Nothing is collected here.
    }
}
