/*
 * Stand-in for FlycoRoundView's RoundViewDelegate (com.flyco.roundview; not served by any reachable
 * registry): gives its view a solid background with rounded corners (CORNER_DP).
 */
package com.flyco.roundview;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class RoundViewDelegate {

    /** Corner radius (dp) of the background. */
    public static final int CORNER_DP = 8;

    private final View view;

    RoundViewDelegate(View view) {
        this.view = view;
    }

    public void setBackgroundColor(int color) {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(CORNER_DP * view.getResources().getDisplayMetrics().density);
        background.setColor(color);
        view.setBackground(background);
    }
}
