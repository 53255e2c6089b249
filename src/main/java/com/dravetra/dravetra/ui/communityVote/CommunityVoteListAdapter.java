/*
 * Binds each community vote to a row with two product images, a title, a time and a total vote
 * count. It switches the row between a pre-vote layout and a results layout depending on whether
 * getChoiceProductId is empty. convert performs the full bind, including image loads and
 * registering the four clickable children. onBindViewHolder handles payload "0", which the
 * activity sends after a vote event, by redoing only the vote-dependent views. Results appear as
 * two bars whose layout weights are the per-product counts inside a container weighted by the
 * total.
 */
package com.dravetra.dravetra.ui.communityVote;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CommunityVoteBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.rclayout.RCRelativeLayout;
import com.dravetra.dravetra.core.utils.DensityUtil;

import java.util.List;

public class CommunityVoteListAdapter extends BaseQuickAdapter<CommunityVoteBean, BaseViewHolder> {

    public CommunityVoteListAdapter() {
        // Starts with no rows; the activity supplies them later through setNewData and addData.
        super(R.layout.item_community_vote_list, null);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions, List<Object> payloads) {
        // An empty payload list means a full rebind, which the base class carries out through
        // convert; any payload takes the lighter path below.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, positions, payloads);
        } else {
            CommunityVoteBean bean = getData().get(positions);
            for (Object str : payloads) {
                // Each payload is read as a String, and only "0" has a case; other values leave
                // the row untouched.
                switch ((String) str) {
                    case "0":
                        if (TextUtils.isEmpty(bean.getChoiceProductId())) {
                            holder.setGone(R.id.rela_3, false);
                            holder.setGone(R.id.linear_1, true);
                            holder.setGone(R.id.hide_1, false);
                            holder.setGone(R.id.hide_2, false);
                        } else {
                            holder.setGone(R.id.rela_3, true);
                            holder.setGone(R.id.linear_1, false);
                            holder.setGone(R.id.hide_1, true);
                            holder.setGone(R.id.hide_2, true);

                            LinearLayout vote_linear = (LinearLayout) holder.getView(R.id.vote_linear);
                            // The weight sum equals the total, so each bar's width is its count
                            // over the total. With 3 and 1 votes and a sum of 4, bar one takes 3/4
                            // of the row and bar two takes 1/4.
                            vote_linear.setWeightSum(bean.getChoiceSum());

                            View vote_num_1 = holder.getView(R.id.vote_num_1);
                            vote_num_1.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, bean.getOneChoiceNum()));

                            View vote_num_2 = holder.getView(R.id.vote_num_2);
                            vote_num_2.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, bean.getTwoChoiceNum()));

                            // Any choice other than product one marks the right side.
                            if (bean.getChoiceProductId().equals(bean.getOneProductId())) {
                                holder.setVisible(R.id.left_vote_img, true);
                                holder.setVisible(R.id.right_vote_img, false);
                            } else {
                                holder.setVisible(R.id.left_vote_img, false);
                                holder.setVisible(R.id.right_vote_img, true);
                            }

                            holder.setText(R.id.left_num, bean.getOneProductRate());
                            holder.setText(R.id.right_num, bean.getTwoProductRate());
                        }
                        // The count label is updated in both states because a vote changes the
                        // total.
                        holder.setText(R.id.vote_num, bean.getChoiceSum() + " votes");
                        break;
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, CommunityVoteBean bean) {
        // Both thumbnail containers get the same computed height so the two product images line
        // up.
        int thumnail_height = (int) DensityUtil.setVoteListThumnailHeight(mContext);

        RCRelativeLayout rela_1 = (RCRelativeLayout) holder.getView(R.id.rela_1);
        ViewGroup.LayoutParams params = rela_1.getLayoutParams();
        params.height = thumnail_height;
        rela_1.setLayoutParams(params);

        ImageLoader.load(mContext, bean.getOneProductBigImage(), (ImageView) holder.getView(R.id.thumnail_1));

        RCRelativeLayout rela_2 = (RCRelativeLayout) holder.getView(R.id.rela_2);
        ViewGroup.LayoutParams params2 = rela_2.getLayoutParams();
        params2.height = thumnail_height;
        rela_2.setLayoutParams(params2);

        ImageLoader.load(mContext, bean.getTwoProductBigImage(), (ImageView) holder.getView(R.id.thumnail_2));

        holder.setText(R.id.title, bean.getContent());
        holder.setText(R.id.time, bean.getDisplayTime());
        holder.setText(R.id.vote_num, bean.getChoiceSum() + " votes");

        // setGone shows a view when passed true and removes it from layout when passed false.
        // Before a vote, rela_3 and hide_1/hide_2 are gone and linear_1 is shown; after a vote it
        // is the reverse. setVisible below uses INVISIBLE, so both marker images keep their space.
        if (TextUtils.isEmpty(bean.getChoiceProductId())) { //没有投票之前
            holder.setGone(R.id.rela_3, false);
            holder.setGone(R.id.linear_1, true);
            holder.setGone(R.id.hide_1, false);
            holder.setGone(R.id.hide_2, false);
        } else {
            holder.setGone(R.id.rela_3, true);
            holder.setGone(R.id.linear_1, false);
            holder.setGone(R.id.hide_1, true);
            holder.setGone(R.id.hide_2, true);

            LinearLayout vote_linear = (LinearLayout) holder.getView(R.id.vote_linear);
            vote_linear.setWeightSum(bean.getChoiceSum());

            View vote_num_1 = holder.getView(R.id.vote_num_1);
            vote_num_1.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, bean.getOneChoiceNum()));

            View vote_num_2 = holder.getView(R.id.vote_num_2);
            vote_num_2.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, bean.getTwoChoiceNum()));

            if (bean.getChoiceProductId().equals(bean.getOneProductId())) { //选中第一个商品
                holder.setVisible(R.id.left_vote_img, true);
                holder.setVisible(R.id.right_vote_img, false);
            } else {
                holder.setVisible(R.id.left_vote_img, false);
                holder.setVisible(R.id.right_vote_img, true);
            }

            holder.setText(R.id.left_num, bean.getOneProductRate());
            holder.setText(R.id.right_num, bean.getTwoProductRate());
        }

        // Registers these four children so that taps reach the activity's
        // OnItemChildClickListener, which tells them apart by view id.
        holder.addOnClickListener(R.id.vote_1);
        holder.addOnClickListener(R.id.vote_2);
        holder.addOnClickListener(R.id.shop_1);
        holder.addOnClickListener(R.id.shop_2);
    }
}
