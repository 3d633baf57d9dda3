/*
 * Part of the CSJ ad SDK stand-in (not served by any reachable registry): the view every placeholder
 * ad shows - a grey box labelled "广告" of a fixed height, telling its owner once it is on screen.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

class AdPlaceholder extends FrameLayout {

    private final Runnable onShown;
    private boolean shown;

    /** heightDp <= 0 fills the parent. */
    AdPlaceholder(Context context, float heightDp, Runnable onShown) {
        super(context);
        this.onShown = onShown;
        float density = context.getResources().getDisplayMetrics().density;
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                heightDp > 0 ? Math.round(heightDp * density) : LayoutParams.MATCH_PARENT));
        setBackgroundColor(Color.LTGRAY);
        TextView label = new TextView(context);
        label.setText("广告");
        label.setTextColor(Color.DKGRAY);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!shown) {
            shown = true;
            post(onShown);
        }
    }
}
