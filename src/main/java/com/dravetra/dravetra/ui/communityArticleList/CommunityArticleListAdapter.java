/*
 * Fills one article row: a sized thumbnail, an author avatar or initial, the text fields and a
 * like icon with its count. The like icon is registered as a child click target, so the activity's
 * child-click listener receives taps on it.
 */
package com.dravetra.dravetra.ui.communityArticleList;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CommunityArticleParentBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.DensityUtil;

public class CommunityArticleListAdapter extends BaseQuickAdapter<CommunityArticleParentBean.CommunityArticleBean, BaseViewHolder> {
    public CommunityArticleListAdapter() {
        // Starts with no data. Rows arrive later through setNewData and addData.
        super(R.layout.item_community_article_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityArticleParentBean.CommunityArticleBean item) {
        ImageView thumnail = helper.getView(R.id.thumnail);
        ViewGroup.LayoutParams layoutParams = thumnail.getLayoutParams();
        // The thumbnail's height is reset on every bind, so recycled rows always get the height
        // that DensityUtil computes.
        layoutParams.height = (int) DensityUtil.setCommunityArticleListImageHeight(mContext);
        thumnail.setLayoutParams(layoutParams);
        ImageLoader.load_community_article_list(mContext, item.getImageUrl(), thumnail);
        // The head image is loaded here for every row, before the branch below decides which
        // avatar view is shown.
        ImageLoader.load_head(mContext, item.getHeadImgUrl(), ((ImageView) helper.getView(R.id.userHead)));
        //设置头像
        if (item.getHeadImgUrl() != null && !item.getHeadImgUrl().isEmpty()) {
            helper.setGone(R.id.userHead, true);
            helper.setGone(R.id.headText, false);
            ImageLoader.load_head(mContext, item.getHeadImgUrl(), ((ImageView) helper.getView(R.id.userHead)));
        } else {
            if (item.getNickName() != null && !item.getNickName().isEmpty()) {
                helper.setGone(R.id.userHead, false);
                helper.setGone(R.id.headText, true);
                if (item.getNickName() != null && !item.getNickName().isEmpty()) {
                    // With no avatar but a nickname, the first character stands in for the avatar.
                    // For example, the nickname "Mia" shows "M".
                    helper.setText(R.id.headText, String.valueOf(item.getNickName().charAt(0)));
                }
            } else {
                // With neither an avatar nor a nickname, the image view is kept and loaded with an
                // empty URL.
                helper.setGone(R.id.userHead, true);
                helper.setGone(R.id.headText, false);
                ImageLoader.load_head(mContext, "", ((ImageView) helper.getView(R.id.userHead)));
            }
        }
        //姓名
        helper.setText(R.id.userName, item.getNickName());
        helper.setText(R.id.date, item.getDisplayTimeStr());
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.content, item.getSubContext());
        // The count is converted to a string so setText treats it as text and not as a resource
        // id.
        helper.setText(R.id.supportNumber, item.getLikeNum() + "");
        TextView supportNumber = helper.getView(R.id.supportNumber);
        ImageView support_img = helper.getView(R.id.support_img);
        // A liked row gets the filled icon and the highlight colour, and an unliked row gets the
        // plain icon and dark text.
        if (item.isLike()) {
            support_img.setImageResource(R.drawable.icon_community_support_on_common);
            supportNumber.setTextColor(Color.parseColor("#F7BE49"));
        } else {
            support_img.setImageResource(R.drawable.icon_community_support_common);
            supportNumber.setTextColor(Color.parseColor("#333333"));
        }
        helper.addOnClickListener(R.id.support_img);
    }
}
