/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout; not served in that package
 * by any reachable registry): a layout wrapping one content view. A vertical drag of at least
 * TRIGGER_DP down while neither the content nor any scrolling ancestor can scroll up calls
 * onRefresh; the same drag up while none can scroll down calls onLoadMore (unless the last
 * load-more ended with no more data; a refresh clears that). While a refresh or load-more runs
 * (until finishRefresh / finishLoadMore) no new one starts. Drags the layout doesn't take are left
 * to its children and ancestors.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    /** The drag distance (dp) past which a released pull refreshes or loads more. */
    public static final int TRIGGER_DP = 48;

    private static final int UNDECIDED = 0;
    private static final int IGNORED = 1;
    private static final int PULL_DOWN = 2;
    private static final int PULL_UP = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final float triggerDistance;
    private OnRefreshLoadMoreListener listener;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private float downX;
    private float downY;
    private int dragMode = IGNORED;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = TRIGGER_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (listener == null || refreshing || loading) {
            return false;
        }
        refreshing = true;
        noMoreData = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragMode = UNDECIDED;
                setParentDisallowIntercept(true);
                super.dispatchTouchEvent(ev);
                // Keep receiving the gesture even when no child wants it.
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                float dx = ev.getX() - downX;
                if (dragMode == UNDECIDED && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    // A sideways drag belongs to the children or ancestors.
                    dragMode = IGNORED;
                    setParentDisallowIntercept(false);
                } else if (dragMode == UNDECIDED && Math.abs(dy) > touchSlop) {
                    if (dy > 0 && canPull(-1)) {
                        dragMode = PULL_DOWN;
                    } else if (dy < 0 && !noMoreData && canPull(1)) {
                        dragMode = PULL_UP;
                    } else {
                        dragMode = IGNORED;
                        setParentDisallowIntercept(false);
                    }
                    if (dragMode != IGNORED) {
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (dragMode == PULL_DOWN || dragMode == PULL_UP) {
                    View content = getContent();
                    if (content != null) {
                        float offset = dragMode == PULL_DOWN ? Math.max(0, dy) : Math.min(0, dy);
                        content.setTranslationY(offset / 2);
                    }
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragMode == PULL_DOWN || dragMode == PULL_UP) {
                    View content = getContent();
                    if (content != null) {
                        content.setTranslationY(0);
                    }
                    float dy = ev.getY() - downY;
                    int mode = dragMode;
                    dragMode = IGNORED;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        if (mode == PULL_DOWN && dy >= triggerDistance) {
                            startRefresh();
                        } else if (mode == PULL_UP && -dy >= triggerDistance) {
                            startLoadMore();
                        }
                    }
                    return true;
                }
                dragMode = IGNORED;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void startRefresh() {
        refreshing = true;
        noMoreData = false;
        listener.onRefresh(this);
    }

    private void startLoadMore() {
        loading = true;
        listener.onLoadMore(this);
    }

    /** Whether a pull in this direction (-1 down at the top, 1 up at the end) may start now. */
    private boolean canPull(int direction) {
        if (listener == null || refreshing || loading) {
            return false;
        }
        View content = getContent();
        if (content != null && content.canScrollVertically(direction)) {
            return false;
        }
        for (ViewParent p = getParent(); p instanceof View; p = p.getParent()) {
            if (((View) p).canScrollVertically(direction)) {
                return false;
            }
        }
        return true;
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void setParentDisallowIntercept(boolean disallow) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }
}
