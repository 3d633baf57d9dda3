/*
 * Stand-in for the xiaopo StickerView library's StickerIconEvent (not served by any reachable
 * registry): what a touch on a BitmapStickerIcon does to the view's current sticker.
 */
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public interface StickerIconEvent {

    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
