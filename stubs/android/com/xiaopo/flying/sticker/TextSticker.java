/*
 * Stand-in for the xiaopo StickerView library's TextSticker (not served by any reachable registry):
 * a text laid out with a StaticLayout in the given colour, alignment, typeface and size;
 * resizeText() lays it out again (at most MAX_WIDTH_DP wide, lines wrap) and sets the sticker's size.
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextSticker extends Sticker {

    /** Widest the text may be laid out (dp) before it wraps. */
    public static final int MAX_WIDTH_DP = 240;
    private static final int PADDING_DP = 4;

    private final float density;
    private final float scaledDensity;
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private float maxTextSizePx;
    private StaticLayout staticLayout;
    private int width;
    private int height;

    public TextSticker(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        maxTextSizePx = 32 * scaledDensity;
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(maxTextSizePx);
    }

    public TextSticker setText(String text) {
        this.text = text == null ? "" : text;
        staticLayout = null;
        return this;
    }

    public String getText() {
        return text;
    }

    public TextSticker setTextColor(int color) {
        textPaint.setColor(color);
        return this;
    }

    public int getTextColor() {
        return textPaint.getColor();
    }

    public TextSticker setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        staticLayout = null;
        return this;
    }

    public TextSticker setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        staticLayout = null;
        return this;
    }

    public Typeface getTypeface() {
        return textPaint.getTypeface();
    }

    /** The text size (sp) the text is drawn at. */
    public TextSticker setMaxTextSize(float sizeSp) {
        maxTextSizePx = sizeSp * scaledDensity;
        staticLayout = null;
        return this;
    }

    @SuppressWarnings("deprecation")
    public TextSticker resizeText() {
        textPaint.setTextSize(maxTextSizePx);
        int padding = Math.round(PADDING_DP * density);
        int maxWidth = Math.round(MAX_WIDTH_DP * density);
        int textWidth = (int) Math.ceil(Layout.getDesiredWidth(text, textPaint));
        int layoutWidth = Math.max(1, Math.min(textWidth, maxWidth));
        staticLayout = new StaticLayout(text, textPaint, layoutWidth, alignment, 1f, 0f, false);
        width = layoutWidth + 2 * padding;
        height = staticLayout.getHeight() + 2 * padding;
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        if (staticLayout == null) {
            resizeText();
        }
        int save = canvas.save();
        transform(canvas);
        float padding = PADDING_DP * density;
        canvas.translate(padding, padding);
        staticLayout.draw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public int getWidth() {
        if (staticLayout == null) {
            resizeText();
        }
        return width;
    }

    @Override
    public int getHeight() {
        if (staticLayout == null) {
            resizeText();
        }
        return height;
    }
}
