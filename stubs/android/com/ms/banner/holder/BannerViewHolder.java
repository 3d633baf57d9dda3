/*
 * Stand-in for the ms banner library's BannerViewHolder (com.ms.banner; not served by any reachable
 * registry): makes the view of one banner page and fills it with that page's data.
 */
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

public interface BannerViewHolder<T> {

    View createView(Context context);

    void onBind(Context context, int position, T data);
}
