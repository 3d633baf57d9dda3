/*
 * Binds each AppInfo to a list row that shows its icon drawable and its name.
 */
package com.xm.emoji_package.adpater;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xm.emoji_package.R;
import com.xm.emoji_package.bean.AppInfo;

import java.util.List;

public class AppInfoAdapter extends BaseQuickAdapter<AppInfo, BaseViewHolder> {

    public AppInfoAdapter(int layoutResId, @Nullable List<AppInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppInfo item) {
        // Taps on app_info_layout go to the adapter's item-child click listener, not to the item
        // click listener.
        helper.addOnClickListener(R.id.app_info_layout);
        ImageView appIcoImg = helper.getView(R.id.app_logo_img);
        //显示图标
        appIcoImg.setImageDrawable(item.getIco());
        helper.setText(R.id.app_name_tv, item.getName());
    }
}
