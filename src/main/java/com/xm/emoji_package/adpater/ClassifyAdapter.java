/*
 * Shows each emoji of a category as a grid cell, with its image loaded through GlideUtil and its
 * name under it. Taps on the image go to the item-child click listener.
 */
package com.xm.emoji_package.adpater;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hx.lib_common.glide.GlideUtil;
import com.xm.emoji_package.R;
import com.xm.emoji_package.bean.ClassifyBean;

public class ClassifyAdapter extends BaseQuickAdapter<ClassifyBean.DatasBean, BaseViewHolder> {

    public ClassifyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean.DatasBean item) {
        helper.addOnClickListener(R.id.imgItem);
        ImageView imgItem = helper.getView(R.id.imgItem);
        GlideUtil.loadImage(mContext, item.getEmoImgAddress(), imgItem);
        // Both views are set visible on every bind, so this list always shows the backdrop and the
        // name, whatever the layout's default.
        helper.getView(R.id.bg_img).setVisibility(View.VISIBLE);
        helper.getView(R.id.expression_name).setVisibility(View.VISIBLE);
        helper.setText(R.id.expression_name, item.getEmoName());
    }
}
