/*
 * Stand-in for the ms banner library's OnBannerClickListener (not served by any reachable
 * registry): told which page of the banner was tapped.
 */
package com.ms.banner.listener;

import java.util.List;

public interface OnBannerClickListener {

    void onBannerClick(List banners, int position);
}
