/*
 * Binds each user row: an avatar image or the name's first letter, a display name cut to a set
 * length, and a follow button styled by the row's follow flag. Taps on that button go to the
 * item-child click listener set by the owning fragment.
 */
package com.dravetra.dravetra.ui.communityFollowing;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CommunityUserParentBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;

public class CommunityFollowingUserListAdapter extends BaseQuickAdapter<CommunityUserParentBean.CommunityUserBean, BaseViewHolder> {

    public CommunityFollowingUserListAdapter() {
        super(R.layout.item_community_user_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityUserParentBean.CommunityUserBean item) {

        // The second argument of setGone is visibility: true shows the view and false hides it. An
        // avatar URL takes priority; a name alone shows its first character; with neither, the
        // image loader is given an empty URL.
        if (item.getAvatar() != null && !item.getAvatar().isEmpty()) {
            helper.setGone(R.id.userHead,true);
            helper.setGone(R.id.headText,false);
            ImageLoader.load_head(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.userHead));
        } else if (item.getUsername() != null && !item.getUsername().isEmpty()){
            helper.setGone(R.id.userHead,false);
            helper.setGone(R.id.headText,true);

            if (item.getUsername() != null && !item.getUsername().isEmpty()){
                helper.setText(R.id.headText, String.valueOf(item.getUsername().charAt(0)));
            }
        }
        else{
            helper.setGone(R.id.userHead,true);
            helper.setGone(R.id.headText,false);
            ImageLoader.load_head(mContext, "", (ImageView) helper.getView(R.id.userHead));
        }

        // Long user names are cut to 20 characters
        if (!TextUtils.isEmpty(item.getUsername()) && item.getUsername().length() > 20){
            // For example, a 25-character name shows its first 20 characters plus "...", 23
            // characters in all; a name of exactly 20 characters is shown whole.
            String substring = item.getUsername().substring(0, 20);
            helper.setText(R.id.userName, substring+"...");
        }else{
            helper.setText(R.id.userName, item.getUsername());
        }

        TextView tvFollow = helper.getView(R.id.follow);
        // Rows are rebound after notifyItemChanged, so when the fragment flips isFollow, this
        // text, background and colour change with it.
        if (item.isFollow()){
            tvFollow.setBackgroundResource(R.drawable.community_message_following);
            tvFollow.setTextColor(mContext.getResources().getColor(R.color.color333333));
            tvFollow.setText("Following");
        }else{
            tvFollow.setBackgroundResource(R.drawable.community_message_follow);
            tvFollow.setTextColor(mContext.getResources().getColor(R.color.colorF5A503));
            tvFollow.setText("Follow");
        }
        // Makes the follow view report taps, together with the row position, to the item-child
        // listener.
        helper.addOnClickListener(R.id.follow);
    }
}
