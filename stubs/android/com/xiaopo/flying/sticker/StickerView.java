/*
 * Stand-in for the xiaopo StickerView library's StickerView (not served by any reachable
 * registry): a FrameLayout that draws its stickers over its children. A new sticker is centred
 * (scaled down to fit) and becomes the current one; the current sticker gets a frame and the icons
 * at its corners. Touch: dragging a sticker moves it (kept with its centre inside the view when
 * constrained); touching an icon runs its event (delete / zoom by drag / flip); touching elsewhere
 * deselects. Locked: no touch handling and no frame or icons drawn.
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the stickers in one list whose order is both draw order and hit order, so the last sticker
 * is drawn on top and is the first found by a touch. A touch down stores the current sticker's
 * matrix and mapped centre, and each later drag or icon zoom rebuilds the transform from those
 * stored values rather than from the previous move.
 */
public class StickerView extends FrameLayout {

    private static final int ICON_RADIUS_DP = 12;
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ICON = 2;

    private final List<Sticker> stickers = new ArrayList<>();
    private final List<Sticker> unplaced = new ArrayList<>();
    private final List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix downMatrix = new Matrix();
    private final float iconRadius;
    private Sticker currentSticker;
    private BitmapStickerIcon currentIcon;
    private boolean constrained;
    private boolean locked;
    private int mode = NONE;
    private float downX;
    private float downY;
    private PointF downCenter = new PointF();

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        iconRadius = ICON_RADIUS_DP * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(density);
        framePaint.setColor(Color.GRAY);
        setWillNotDraw(false);
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    public StickerView setConstrained(boolean constrained) {
        this.constrained = constrained;
        return this;
    }

    public StickerView setLocked(boolean locked) {
        this.locked = locked;
        mode = NONE;
        invalidate();
        return this;
    }

    public boolean isLocked() {
        return locked;
    }

    public StickerView addSticker(Sticker sticker) {
        stickers.add(sticker);
        if (getWidth() > 0 && getHeight() > 0) {
            place(sticker);
        } else {
            unplaced.add(sticker);
        }
        currentSticker = sticker;
        invalidate();
        return this;
    }

    public void removeAllStickers() {
        stickers.clear();
        unplaced.clear();
        currentSticker = null;
        mode = NONE;
        invalidate();
    }

    public boolean removeCurrentSticker() {
        if (currentSticker == null) {
            return false;
        }
        stickers.remove(currentSticker);
        unplaced.remove(currentSticker);
        currentSticker = null;
        mode = NONE;
        invalidate();
        return true;
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    /** Mirrors the current sticker left-right. */
    public void flipCurrentSticker() {
        if (currentSticker != null) {
            currentSticker.setFlippedHorizontally(!currentSticker.isFlippedHorizontally());
            invalidate();
        }
    }

    /** Scales the current sticker by how far the touch moved from its centre since the down. */
    public void zoomCurrentSticker(MotionEvent event) {
        if (currentSticker == null) {
            return;
        }
        float start = distance(downCenter.x, downCenter.y, downX, downY);
        float now = distance(downCenter.x, downCenter.y, event.getX(), event.getY());
        if (start < 1f) {
            return;
        }
        float scale = Math.max(0.1f, now / start);
        Matrix matrix = new Matrix(downMatrix);
        matrix.postScale(scale, scale, downCenter.x, downCenter.y);
        currentSticker.setMatrix(matrix);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            for (Sticker sticker : unplaced) {
                place(sticker);
            }
            unplaced.clear();
        }
    }

    /** Centres the sticker, scaled down to fit if it is larger than the view. */
    private void place(Sticker sticker) {
        float w = sticker.getWidth();
        float h = sticker.getHeight();
        float scale = 1f;
        if (w > 0 && h > 0) {
            scale = Math.min(1f, Math.min(getWidth() * 0.9f / w, getHeight() * 0.9f / h));
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - w * scale) / 2f, (getHeight() - h * scale) / 2f);
        sticker.setMatrix(matrix);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (!locked && currentSticker != null) {
            RectF bound = currentSticker.getMappedBound();
            canvas.drawRect(bound, framePaint);
            for (BitmapStickerIcon icon : icons) {
                PointF at = iconCenter(icon, bound);
                icon.draw(canvas, at.x, at.y, iconRadius);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!locked && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return findIcon(ev.getX(), ev.getY()) != null || findSticker(ev.getX(), ev.getY()) != null;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        // Only one pointer is followed: other actions, such as a second finger going down, fall to
        // the default branch and change nothing. This differs from the library's view, which zooms
        // and rotates the current sticker with a two-finger gesture.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                currentIcon = findIcon(downX, downY);
                if (currentIcon != null) {
                    mode = ICON;
                } else {
                    currentSticker = findSticker(downX, downY);
                    mode = currentSticker != null ? DRAG : NONE;
                    if (currentSticker != null) {
                        // The touched sticker comes to the top.
                        stickers.remove(currentSticker);
                        stickers.add(currentSticker);
                    }
                }
                if (currentSticker != null) {
                    downMatrix.set(currentSticker.getMatrix());
                    downCenter = currentSticker.getMappedCenterPoint();
                }
                if (mode == ICON && currentIcon.getIconEvent() != null) {
                    currentIcon.getIconEvent().onActionDown(this, event);
                }
                invalidate();
                return mode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG && currentSticker != null) {
                    Matrix matrix = new Matrix(downMatrix);
                    matrix.postTranslate(event.getX() - downX, event.getY() - downY);
                    currentSticker.setMatrix(matrix);
                    if (constrained) {
                        constrain(currentSticker);
                    }
                    invalidate();
                } else if (mode == ICON && currentIcon.getIconEvent() != null) {
                    currentIcon.getIconEvent().onActionMove(this, event);
                }
                return mode != NONE;
            case MotionEvent.ACTION_UP:
                if (mode == ICON && currentIcon.getIconEvent() != null) {
                    currentIcon.getIconEvent().onActionUp(this, event);
                }
                boolean handled = mode != NONE;
                mode = NONE;
                currentIcon = null;
                invalidate();
                return handled;
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                currentIcon = null;
                return true;
            default:
                return mode != NONE;
        }
    }

    /** Moves the sticker back so that its centre stays inside the view. */
    private void constrain(Sticker sticker) {
        PointF center = sticker.getMappedCenterPoint();
        float dx = Math.min(Math.max(center.x, 0), getWidth()) - center.x;
        float dy = Math.min(Math.max(center.y, 0), getHeight()) - center.y;
        sticker.getMatrix().postTranslate(dx, dy);
    }

    private BitmapStickerIcon findIcon(float x, float y) {
        if (currentSticker == null) {
            return null;
        }
        RectF bound = currentSticker.getMappedBound();
        for (BitmapStickerIcon icon : icons) {
            PointF at = iconCenter(icon, bound);
            if (distance(at.x, at.y, x, y) <= iconRadius * 1.5f) {
                return icon;
            }
        }
        return null;
    }

    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    private static PointF iconCenter(BitmapStickerIcon icon, RectF bound) {
        switch (icon.getPosition()) {
            case BitmapStickerIcon.RIGHT_TOP:
                return new PointF(bound.right, bound.top);
            case BitmapStickerIcon.LEFT_BOTTOM:
                return new PointF(bound.left, bound.bottom);
            case BitmapStickerIcon.RIGHT_BOTTOM:
                return new PointF(bound.right, bound.bottom);
            default:
                return new PointF(bound.left, bound.top);
        }
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }
}
