/*
 * Binds review cards showing a masked nickname, a five-star rating, a creation time and the review
 * text. The nickname keeps at most its first two characters and masks the rest with asterisks.
 * With more than one review the card is narrower and uses the multi-line text view, whose height
 * is sized from maxLines; a single review uses a wider card with the single-line view. Binds that
 * carry payloads are skipped.
 */
package com.dravetra.dravetra.ui.pdp;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.ReviewListBean;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.widget.RatingBar;

import java.util.List;

public class ProductDetailReviewsAdapterV2 extends BaseQuickAdapter<ReviewListBean, BaseViewHolder> {

    /**
     * Capped at 6 by setMaxLines and used only to size the multi-line text height.
     */
    private int maxLines;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ReviewListBean item) {
        if (item != null) {
            CharSequence nickname;
            // Examples: "Anna" becomes "An**", "Jo" becomes "J*", "A" becomes "A*", and an empty
            // or null name becomes "**".
            if (TextUtils.isEmpty(item.getNickname())) {
                nickname = "**";
            } else if (item.getNickname().length() > 2){
                nickname = item.getNickname().substring(0,2) + buildMask(item.getNickname().length() - 2);
            } else if(item.getNickname().length() == 2){
                StringBuilder builder = new StringBuilder(item.getNickname());
                builder.replace(1,2,"*");
                nickname = builder;
            }else {
                nickname = item.getNickname() + "*";
            }
            baseViewHolder.setText(R.id.userName, nickname);
            // setGone with true shows the view, so this spacer is visible only on the row at
            // layout position 0.
            baseViewHolder.setGone(R.id.view_temp, baseViewHolder.getLayoutPosition() == 0);
            RatingBar ratingBar = baseViewHolder.getView(R.id.item_review_rating);
            ratingBar.setStarCount(5);
            ratingBar.setStar(item.getRateNum());
            item.setContent(item.getContent());
            baseViewHolder.setText(R.id.item_review_time, item.getCreateTime());
            TextView tvMulti = baseViewHolder.getView(R.id.tv_content_multi);
            TextView tvSingle = baseViewHolder.getView(R.id.tv_content_single);
            RelativeLayout container = baseViewHolder.getView(R.id.container);
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();

            // The layout depends on the adapter's total count, not on the item, so every row
            // switches when the list grows from one review to two.
            if (getItemCount() > 1) {
                layoutParams.width = DensityUtil.dip2px(container.getContext(), 292);
                container.setLayoutParams(layoutParams);
                tvMulti.setVisibility(View.VISIBLE);
                tvSingle.setVisibility(View.GONE);
                tvMulti.setText(item.getContent());
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvMulti.getLayoutParams();
                if (maxLines > 0) {
                    // Height is line count times the 12sp size in pixels plus the extra spacing
                    // between lines; e.g. 3 lines at 36 px with 6 px spacing give 108 + 12 = 120
                    // px.
                    params.height = DensityUtil.sp2px(mContext, 12) * maxLines + (int) (tvMulti.getLineSpacingExtra() * (maxLines - 1));
                } else {
                    params.height = 0;
                }

            } else {
                layoutParams.width = DensityUtil.dip2px(container.getContext(), 343);
                container.setLayoutParams(layoutParams);
                tvMulti.setVisibility(View.GONE);
                tvSingle.setVisibility(View.VISIBLE);
                tvSingle.setText(item.getContent());
            }
        }
    }

    /**
     * Returns num asterisks; zero or a negative count gives an empty string.
     */
    public String buildMask(int num){
        StringBuilder builder = new StringBuilder();
        for(int i=0;i<num;i++){
            builder.append("*");
        }
        return builder.toString();
    }

    public ProductDetailReviewsAdapterV2() {
        super(R.layout.item_pdp_reviews_itemv2);
    }

    /**
     * Values above 6 are capped at 6; all others, including zero and negatives, are kept as given.
     */
    public void setMaxLines(int maxLines) {
        if (maxLines > 6) {
            this.maxLines = 6;
        } else {
            this.maxLines = maxLines;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // Only a full bind without payloads reaches the base adapter; a partial notify leaves the
        // row as it was.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        }
    }
}
