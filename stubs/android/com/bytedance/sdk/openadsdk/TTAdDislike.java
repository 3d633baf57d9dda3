/*
 * Stand-in for the CSJ ad SDK's TTAdDislike (not served by any reachable registry): the answer when
 * the user closes an express ad.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
