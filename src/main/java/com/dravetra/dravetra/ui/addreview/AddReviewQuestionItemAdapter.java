/*
 * Draws one option chip, showing its text and a background that depends on the option's select
 * flag. A click on tv_name is passed on as a child click to the listener that
 * AddReviewQuestionAdapter installs, which updates the flags and redraws.
 */
package com.dravetra.dravetra.ui.addreview;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CommentQasResponse;

public class AddReviewQuestionItemAdapter extends BaseQuickAdapter<CommentQasResponse.ListBean.OptionsBean, BaseViewHolder> {


    public AddReviewQuestionItemAdapter() {
        super(R.layout.item_add_review_question_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentQasResponse.ListBean.OptionsBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getOption());
        // Both branches set the background because a recycled view may still show the other state.
        if (item.isSelect()) {
            //选中状态
            tvName.setBackground(mContext.getResources().getDrawable(R.drawable.shape_border_000000_4));
        } else {
            tvName.setBackground( mContext.getResources().getDrawable(R.drawable.shape_corner_f7f7f7_4));
        }
        helper.addOnClickListener(R.id.tv_name);
    }
}
