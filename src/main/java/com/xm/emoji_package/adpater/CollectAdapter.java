/*
 * Binds the saved-emoji list, where each DatasBean carries two UI flags. isShow switches the
 * delete overlay on, and isSelect picks which of two icons marks the item. Taps on either the
 * image or the overlay go to the item-child click listener.
 */
package com.xm.emoji_package.adpater;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hx.lib_common.glide.GlideUtil;
import com.xm.emoji_package.R;
import com.xm.emoji_package.bean.ClassifyBean;

public class CollectAdapter extends BaseQuickAdapter<ClassifyBean.DatasBean, BaseViewHolder> {

    public CollectAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean.DatasBean item) {
        helper.addOnClickListener(R.id.imgItem);
        helper.addOnClickListener(R.id.bg_img);
        ImageView imgItem = helper.getView(R.id.imgItem);
        GlideUtil.loadImage(mContext, item.getEmoImgAddress(), imgItem);
        ImageView select = helper.getView(R.id.select);
        boolean isShow = item.isShow();
        boolean isSelect = item.isSelect();
        // The icon is chosen even while it is hidden, so it is already correct as soon as isShow
        // turns on.
        if (isSelect) {
            select.setBackgroundResource(R.mipmap.ic_delete_collect);
        } else {
            select.setBackgroundResource(R.mipmap.ic_delete_undelete);
        }
        // With isShow false, both the overlay and the marker are GONE and take no space in the
        // cell.
        if (isShow) {
            helper.getView(R.id.bg_img).setVisibility(View.VISIBLE);
            select.setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.bg_img).setVisibility(View.GONE);
            select.setVisibility(View.GONE);
        }
    }
}
