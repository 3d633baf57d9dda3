/*
 * Shows a row of colour swatches, where each item is a colour resource id.
 */
package com.xm.emoji_package.adpater;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundLinearLayout;
import com.xm.emoji_package.R;

import java.util.List;

public class ColourListAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {


    public ColourListAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.addOnClickListener(R.id.item_colour);
        RoundLinearLayout colour = helper.getView(R.id.item_colour);
        // item goes through getColor, so it must be an R.color id, not an ARGB value; a value that
        // is not a resource id throws Resources.NotFoundException.
        colour.getDelegate().setBackgroundColor(mContext.getResources().getColor(item));
    }
}
