/*
 * Binds article cards in a list. Each bind sizes the card's outer rounded layout to a width from
 * DensityUtil and sizes the image height from that width. It then alternates the container's left
 * padding by position and loads the article image into the card. The adapter starts with no data,
 * so rows appear only after the caller supplies a list.
 */
package com.dravetra.dravetra.ui.communityCabana;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CommunityHomeParentBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.rclayout.RCRelativeLayout;
import com.dravetra.dravetra.core.utils.DensityUtil;

public class CommunityCabanArticleAdapter extends BaseQuickAdapter<CommunityHomeParentBean.CommunityHomeArticleModule, BaseViewHolder> {
    public CommunityCabanArticleAdapter() {
        super(R.layout.item_community_home_article, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityHomeParentBean.CommunityHomeArticleModule item) {
        // The image height is computed from this width, so the width has to come first; both are
        // recomputed from the context on every bind.
        double cacheWith = DensityUtil.setCommunityHomeWidth(mContext);
        double cacheHeight = DensityUtil.setCommunityHomeArticleHeight(mContext, cacheWith);
        RCRelativeLayout rcRelativeLayout1 = helper.getView(R.id.article_1_rela);
        ViewGroup.LayoutParams params = rcRelativeLayout1.getLayoutParams();
        params.width = (int) cacheWith;
        rcRelativeLayout1.setLayoutParams(params);
        RelativeLayout container = helper.getView(R.id.container);
        // The 1-based index alternates the padding: adapter position 0 gives index 1 and 16dp on
        // the left, position 1 gives index 2 and 5dp, and position 2 gives 16dp again.
        int index = helper.getAdapterPosition() + 1;
        if (index % 2 == 1) {
            container.setPadding(DensityUtil.dip2px(mContext, 16), 0, 0, 0);
        } else {
            container.setPadding(DensityUtil.dip2px(mContext, 5), 0, 0, 0);
        }
        ImageView imgview1 = helper.getView(R.id.article_1_img);
        ViewGroup.LayoutParams params1 = imgview1.getLayoutParams();
        params1.height = (int) cacheHeight;
        imgview1.setLayoutParams(params1);
        ImageLoader.load_community_article_list(mContext,item.getImageUrl(),imgview1);
    }
}
