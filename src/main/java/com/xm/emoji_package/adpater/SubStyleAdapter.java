/*
 * Loads each image string of a style into a grid cell, sized to one fifth of the screen width.
 */
package com.xm.emoji_package.adpater;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xm.emoji_package.R;

import java.util.List;

public class SubStyleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SubStyleAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.sub_lock_img);
        // Must stay equal to the grid's span count in StyleAdapter.
        int dataSize = 5;
        int screenWidth =
                mContext.getResources().getDisplayMetrics().widthPixels;
        // Integer division drops the remainder: a 1080-px screen gives 216, and a 1081-px screen
        // also gives 216.
        int imageWidth = screenWidth / dataSize;
        // The height is left at Target.SIZE_ORIGINAL, so only the width gets a target size.
        Glide.with(mContext)
                .load(item)
                .override(imageWidth, Target.SIZE_ORIGINAL)
                .into((ImageView) helper.getView(R.id.sub_lock_img));
    }
}
