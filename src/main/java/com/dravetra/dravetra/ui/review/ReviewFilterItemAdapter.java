/*
 * Binds one review filter option into an item_review_filter row, picking one of three looks by the
 * option's style and then marking the row checked or unchecked. Style 1 shows a star rating with a
 * count, style 2 shows a colour swatch image with its colour name, and any other style shows the
 * plain option text. Taps on ll_content are not handled here; they go to the adapter's child-click
 * listener.
 */
package com.dravetra.dravetra.ui.review;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.ReviewFilterBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.widget.RatingBar;

public class ReviewFilterItemAdapter extends BaseQuickAdapter<ReviewFilterBean.OptionBean, BaseViewHolder> {
    public ReviewFilterItemAdapter() {
        super(R.layout.item_review_filter);
    }
    @Override
    protected void convert(BaseViewHolder helper, ReviewFilterBean.OptionBean item) {
        // In this holder, setGone(id, true) makes a view visible and false makes it gone, so each
        // branch shows exactly one of tv_name, ll_color and ll_rate. All three are set in every
        // branch because a reused row may still show another style's views.
        if(item.getStyle()==1){
            helper.setGone(R.id.tv_name, false);
            helper.setGone(R.id.ll_color, false);
            helper.setGone(R.id.ll_rate, true);
            RatingBar llRate = helper.getView(R.id.rb_num);
            llRate.setStar(item.getRateNum());
            // The count is wrapped in brackets, so a quantity of 12 shows as "(12)".
            helper.setText(R.id.tv_num,"("+item.getQuantity()+")");
        }else if(item.getStyle()==2){
            helper.setGone(R.id.tv_name, false);
            helper.setGone(R.id.ll_color, true);
            helper.setGone(R.id.ll_rate, false);
            ImageView vColor = ((ImageView) helper.getView(R.id.civ_color));
            ImageLoader.load(mContext,item.getSkcIconImage(),vColor);
            helper.setText(R.id.tv_color,item.getColor());
        }else{
            helper.setGone(R.id.tv_name, true);
            helper.setGone(R.id.ll_color, false);
            helper.setGone(R.id.ll_rate, false);
            helper.setText(R.id.tv_name, item.getOption());
        }
        // setVisible hides the check icon as INVISIBLE rather than GONE, so the row keeps the same
        // width whether or not it is checked.
        if (item.isChecked()){
            helper.setBackgroundRes(R.id.ll_name, R.drawable.shape_home_collection_filter_check);
            helper.setVisible(R.id.iv_vector, true);
        }else{
            helper.setBackgroundRes(R.id.ll_name, R.drawable.shape_home_collection_filter_uncheck);
            helper.setVisible(R.id.iv_vector, false);
        }

        helper.addOnClickListener(R.id.ll_content);
    }
}
