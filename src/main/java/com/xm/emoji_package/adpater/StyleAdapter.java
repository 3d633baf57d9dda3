/*
 * Shows theme styles as a vertical list where each row holds the style's name and a nested
 * five-column grid of its images. Each row builds its own SubStyleAdapter. Tapping an image in
 * that grid opens AppLogoEditActivity with the image's string.
 */
package com.xm.emoji_package.adpater;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xm.emoji_package.R;
import com.xm.emoji_package.bean.StyleBean;
import com.xm.emoji_package.ui.activity.theme.AppLogoEditActivity;

import java.util.List;

public class StyleAdapter extends BaseQuickAdapter<StyleBean, BaseViewHolder> {

    public StyleAdapter(int layoutResId, @Nullable List<StyleBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, StyleBean item) {
        helper.setText(R.id.style_name, item.getName());
        List<String> data = item.getImgList();
        RecyclerView subRecyclerView = helper.getView(R.id.style_item_recycler);
        // A new inner adapter, layout manager and listener are made on every bind, so a recycled
        // row drops the grid of the style it showed before.
        SubStyleAdapter styleAdapter = new SubStyleAdapter(R.layout.recycler_sub_lock_item, data);
        // Five columns match the divisor that SubStyleAdapter uses to size each image.
        subRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        subRecyclerView.setAdapter(styleAdapter);
        styleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List data = adapter.getData();
                switch (view.getId()) {
                    case R.id.sub_lock_img:

                        // The sub-adapter's data holds Strings, so the cast holds. The editor is
                        // started from the foreground activity.
                        AppLogoEditActivity.startAct(ActivityUtils.getTopActivity(), (String) data.get(position));
                        break;
                }
            }
        });
    }
}
