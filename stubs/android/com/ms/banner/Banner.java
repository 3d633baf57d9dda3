/*
 * Stand-in for the ms banner library's Banner (com.ms.banner; not served by any reachable
 * registry): shows one page at a time, each page made by a BannerViewHolder (createView then
 * onBind, once per page in setPages). With auto-play on, start() moves to the next page every
 * DELAY_MS on the main looper while the banner is attached to a window (stopped when detached).
 * A tap on a page calls the OnBannerClickListener with the pages and that page's position.
 */
package com.ms.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ms.banner.holder.BannerViewHolder;
import com.ms.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    /** Time each page stays on screen while auto-playing. */
    public static final long DELAY_MS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<View> pageViews = new ArrayList<>();
    private List<?> pages = new ArrayList<>();
    private OnBannerClickListener listener;
    private boolean autoPlay = true;
    private boolean started;
    private int current;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (!pageViews.isEmpty()) {
                showPage((current + 1) % pageViews.size());
            }
            handler.postDelayed(this, DELAY_MS);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (!autoPlay) {
            handler.removeCallbacks(nextPage);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public Banner setPages(List<?> pages, BannerViewHolder holder) {
        this.pages = pages;
        pageViews.clear();
        removeAllViews();
        for (int i = 0; i < pages.size(); i++) {
            View page = holder.createView(getContext());
            holder.onBind(getContext(), i, pages.get(i));
            final int position = i;
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onBannerClick(Banner.this.pages, position);
                    }
                }
            });
            page.setVisibility(GONE);
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            pageViews.add(page);
        }
        current = 0;
        if (!pageViews.isEmpty()) {
            showPage(0);
        }
        return this;
    }

    /** Shows the first page and starts auto-play (if on). */
    public Banner start() {
        started = true;
        if (!pageViews.isEmpty()) {
            showPage(0);
        }
        schedule();
        return this;
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    /** Shows the page at position and hides the others. */
    private void showPage(int position) {
        for (int i = 0; i < pageViews.size(); i++) {
            pageViews.get(i).setVisibility(i == position ? VISIBLE : GONE);
        }
        current = position;
    }

    private void schedule() {
        handler.removeCallbacks(nextPage);
        if (started && autoPlay && isAttachedToWindow()) {
            handler.postDelayed(nextPage, DELAY_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }
}
