/*
 * Part of the CSJ ad SDK stand-in (not served by any reachable registry): the view every placeholder
 * ad shows - a grey box labelled "广告" of a fixed height, with an optional corner button
 * ("跳过" for splash, "×" to close an express ad), telling its owner once it is on screen.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

class AdPlaceholder extends FrameLayout {

    interface Owner {
        void onShown(View view);

        void onDetached(View view);
    }

    private final Owner owner;
    private boolean shown;

    /** heightDp <= 0 fills the parent. */
    AdPlaceholder(Context context, float heightDp, String cornerText, View.OnClickListener onCorner, Owner owner) {
        super(context);
        this.owner = owner;
        float density = context.getResources().getDisplayMetrics().density;
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                heightDp > 0 ? Math.round(heightDp * density) : LayoutParams.MATCH_PARENT));
        setBackgroundColor(Color.LTGRAY);
        TextView label = new TextView(context);
        label.setText("广告");
        label.setTextColor(Color.DKGRAY);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (cornerText != null) {
            TextView corner = new TextView(context);
            corner.setText(cornerText);
            corner.setTextColor(Color.WHITE);
            corner.setBackgroundColor(Color.GRAY);
            int pad = Math.round(6 * density);
            corner.setPadding(pad * 2, pad, pad * 2, pad);
            corner.setOnClickListener(onCorner);
            addView(corner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.END));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!shown) {
            shown = true;
            post(new Runnable() {
                @Override
                public void run() {
                    owner.onShown(AdPlaceholder.this);
                }
            });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        owner.onDetached(this);
    }
}
