/*
 * Stand-in for SmartRefreshLayout 1.x's OnRefreshLoadMoreListener (not served in the 1.x package):
 * told when the user pulls down at the top (refresh) or up at the end (load more).
 */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener {

    void onRefresh(@NonNull RefreshLayout refreshLayout);

    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
