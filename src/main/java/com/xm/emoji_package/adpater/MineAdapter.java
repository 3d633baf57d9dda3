/*
 * Binds the profile menu rows, each a MineBean icon and label, and hides the divider or the arrow
 * depending on the row's position.
 */
package com.xm.emoji_package.adpater;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hx.lib_common.bean.MineBean;
import com.xm.emoji_package.R;

import java.util.List;

public class MineAdapter extends BaseQuickAdapter<MineBean, BaseViewHolder> {
    /**
     * Kept to find the last row on each bind, so it must be non-null and the same length as the
     * list being shown.
     */
    private final List data;

    public MineAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineBean item) {
        // Taps on item_click go to the item-child click listener.
        helper.addOnClickListener(R.id.item_click);
        helper.getView(R.id.icon).setBackgroundResource(item.itemIcon);
        helper.setText(R.id.tv_item, item.itemName);
        // The last row hides its divider and the first row hides its right arrow; a row bound
        // again for another position shows them again.
        if (helper.getAdapterPosition() == data.size() - 1)
            helper.getView(R.id.iv).setVisibility(View.GONE);
        else
            helper.getView(R.id.iv).setVisibility(View.VISIBLE);
        // Example with five items: row 4 hides its divider iv, and row 0 hides its icon_right
        // arrow.
        if (helper.getAdapterPosition() == 0){
            helper.getView(R.id.icon_right).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.icon_right).setVisibility(View.VISIBLE);
        }
    }
}
