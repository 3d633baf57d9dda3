/*
 * Stand-in for the CSJ ad SDK's AdSlot (not served by any reachable registry): the size (dp) the
 * app accepts for an express ad view. Every code id gets the same placeholder ad.
 */
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    private final float expressViewWidth;
    private final float expressViewHeight;

    private AdSlot(Builder builder) {
        expressViewWidth = builder.expressViewWidth;
        expressViewHeight = builder.expressViewHeight;
    }

    public float getExpressViewAcceptedWidth() {
        return expressViewWidth;
    }

    public float getExpressViewAcceptedHeight() {
        return expressViewHeight;
    }

    public static class Builder {
        private float expressViewWidth;
        private float expressViewHeight;

        public Builder setCodeId(String codeId) {
            return this;
        }

        /** Width and height in dp; a height of 0 lets the ad choose. */
        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            expressViewWidth = widthDp;
            expressViewHeight = heightDp;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
