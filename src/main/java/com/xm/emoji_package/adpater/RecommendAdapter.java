/*
 * Binds recommended emojis as bare image cells loaded through GlideUtil, with no name or overlay.
 * Taps on the image go to the item-child click listener.
 */
package com.xm.emoji_package.adpater;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hx.lib_common.glide.GlideUtil;
import com.xm.emoji_package.R;
import com.xm.emoji_package.bean.ClassifyBean;

public class RecommendAdapter extends BaseQuickAdapter<ClassifyBean.DatasBean, BaseViewHolder> {

    public RecommendAdapter( int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean.DatasBean item) {
        helper.addOnClickListener(R.id.imgItem);
        ImageView imgItem = helper.getView(R.id.imgItem);
        GlideUtil.loadImage(mContext, item.getEmoImgAddress(), imgItem);

    }
}
