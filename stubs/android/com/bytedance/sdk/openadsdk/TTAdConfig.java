/*
 * Stand-in for the CSJ (Pangle / 穿山甲) ad SDK's TTAdConfig (com.bytedance.sdk.openadsdk; not
 * served by any reachable registry): the app id the SDK is set up with. The placeholder ads need none.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    public static class Builder {

        public Builder appId(String appId) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
