/*
 * createView makes one center-cropped ImageView per holder, and onBind sets the bound Integer as
 * that view's image resource.
 */
package com.xm.emoji_package;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ms.banner.holder.BannerViewHolder;

/**
 * Banner page of the home tab: one cropped image per mipmap id.
 */
public class CustomViewHolder implements BannerViewHolder<Integer> {
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return mImageView;
    }

    @Override
    public void onBind(Context context, int position, Integer data) {
        // Needs createView to have run on this holder first, because mImageView is only set there.
        mImageView.setImageResource(data);
    }
}
