/*
 * Renders FilterBean items as fixed-width, 30dp-high chips positioned in rows of four. A checked
 * item gets the orange text and the "on" background. After setBorder has been called, the border
 * view is hidden on the first row and shown on all later rows.
 */
package com.dravetra.dravetra.ui.category;

import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.FilterBean;
import com.dravetra.dravetra.core.utils.DensityUtil;

public class FliterAdapter extends BaseQuickAdapter<FilterBean, BaseViewHolder> {

    /**
     * Defaults to true, and nothing sets it back once setBorder clears it. It is read on every
     * bind, so it only affects rows bound after the call.
     */
    private boolean needBorder = true;

    public FliterAdapter() {
        super(R.layout.filter_item, null);
    }

    public void setBorder() {
        needBorder = false;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, FilterBean item) {
        if(!needBorder){
            // Positions 0 to 3 form the first row of four.
            if(viewHolder.getAdapterPosition() ==0||viewHolder.getAdapterPosition() ==1||viewHolder.getAdapterPosition() ==2||viewHolder.getAdapterPosition() ==3){
                viewHolder.setGone(R.id.border, false);
            }else{
                viewHolder.setGone(R.id.border, true);
            }
        }

        TextView tv = viewHolder.getView(R.id.fliter_item);
        ViewGroup.LayoutParams layoutParams = tv.getLayoutParams();
        // These params are replaced at the next step by RelativeLayout params of the same width.
        layoutParams.width=(int)(DensityUtil.setFilterItemWidth(mContext));
        tv.setLayoutParams(layoutParams);
        viewHolder.setText(R.id.fliter_item, item.getName());
        RelativeLayout.LayoutParams linearParams =
                new RelativeLayout.LayoutParams ((int)DensityUtil.setFilterItemWidth(mContext), DensityUtil.dip2px(mContext, 30));
        // (position + 1) % 4 gives each item its column. Position 1 gives 2 and position 2 gives
        // 3, so both get RIGHT_OF. Position 3 gives 0 and gets ALIGN_LEFT. Position 0 gives 1 and
        // gets no rule.
        if((viewHolder.getAdapterPosition()+1)%4 ==2){
            linearParams.addRule(RelativeLayout.RIGHT_OF);
        }
        if((viewHolder.getAdapterPosition()+1)%4 ==3){
            linearParams.addRule(RelativeLayout.RIGHT_OF);
        }
        if((viewHolder.getAdapterPosition()+1)%4 ==0){
            linearParams.addRule(RelativeLayout.ALIGN_LEFT);
        }
        tv.setLayoutParams(linearParams);
        if (item.isChecked()) {
            tv.setBackgroundResource(R.drawable.ripple_btn_filter_on);
            tv.setTextColor(mContext.getResources().getColor(R.color.colorOrange));
        } else {
            tv.setBackgroundResource(R.drawable.ripple_btn_filter_off);
            tv.setTextColor(mContext.getResources().getColor(R.color.color222222));
        }
        // Registers the chip for the adapter's child-click callback, which is where checking and
        // unchecking is expected to be handled.
        viewHolder.addOnClickListener(R.id.fliter_item);
    }
}
