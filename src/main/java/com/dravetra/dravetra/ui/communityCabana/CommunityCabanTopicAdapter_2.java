/*
 * Binds a plain topic row: the title, an icon only when one is given, and top and bottom dividers
 * that depend on the row's place in the list.
 */
package com.dravetra.dravetra.ui.communityCabana;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CommunityTopicParentBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;

public class CommunityCabanTopicAdapter_2 extends BaseQuickAdapter<CommunityTopicParentBean.CommunityTopicBean, BaseViewHolder> {
    public CommunityCabanTopicAdapter_2() {
        super(R.layout.item_community_home_topic_2, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityTopicParentBean.CommunityTopicBean item) {
        // Passing true to setGone shows the view, so the top divider appears only on the first
        // row.
        if(helper.getAdapterPosition()==0){
            helper.setGone(R.id.divider, true);
        }else {
            helper.setGone(R.id.divider, false);

        }
        // The bottom divider appears only on the row whose position equals the current data size
        // minus one.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setGone(R.id.dividerbottom, true);
        } else {
            helper.setGone(R.id.dividerbottom, false);
        }
        helper.setText(R.id.topic_name, item.getTitle());
        // An empty or null icon URL hides the icon view and skips the image load.
        if (TextUtils.isEmpty(item.getIconImage())) {
            helper.setGone(R.id.topic_img, false);
        } else {
            helper.setGone(R.id.topic_img, true);
            ImageLoader.load(mContext,item.getIconImage(),(ImageView) helper.getView(R.id.topic_img));
        }

    }
}
