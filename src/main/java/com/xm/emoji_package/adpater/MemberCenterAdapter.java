/*
 * Binds membership plans as price cards. It marks the first card as recommended and highlights the
 * one plan chosen through setPosition.
 */
package com.xm.emoji_package.adpater;

import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xm.emoji_package.R;
import com.xm.emoji_package.bean.MemberCenterBean;

import java.util.List;

public class MemberCenterAdapter extends BaseQuickAdapter<MemberCenterBean.DataBean, BaseViewHolder> {

    /**
     * Index of the selected row. -1 matches no row, so every card uses shape_bg_goods until
     * setPosition is called.
     */
    private int position = -1;

    public MemberCenterAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberCenterBean.DataBean item) {
        helper.addOnClickListener(R.id.iten_money);
        TextView recommend = helper.getView(R.id.recommend);
        // The badge is set in both branches because rows are recycled; otherwise a reused view
        // could keep the badge from row 0.
        if (helper.getAdapterPosition() == 0) {
            recommend.setVisibility(View.VISIBLE);
        }else {
            recommend.setVisibility(View.GONE);
        }
        helper.setText(R.id.opening_time, item.getSetmealName());
        helper.setText(R.id.current_price, String.valueOf(item.getSjPrice()));
        // Only the original price gets the ¥ sign; the current price is shown as a bare number.
        helper.setText(R.id.original_price, "¥" + item.getCkPrice());
        TextView ckPrice = helper.getView(R.id.original_price);
        // setFlags replaces the paint's flags with strike-through alone, which draws the old price
        // crossed out.
        ckPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        LinearLayout itemLayout = helper.getView(R.id.iten_money);

        if (helper.getLayoutPosition() == position){
            itemLayout.setBackgroundResource(R.drawable.shape_select_goods);
        }else {
            itemLayout.setBackgroundResource(R.drawable.shape_bg_goods);
        }
    }

    /**
     * Redraws every row so the old selection loses its highlight. Example: setPosition(2) after 0
     * returns row 0 to shape_bg_goods and gives row 2 shape_select_goods.
     */
    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }
}
