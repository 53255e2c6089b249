/*
 * Renders the following feed as a list with two item types. Type 0 items are full posts with an
 * author head, images, text, products, a topic and counters, while type 1 items show an empty
 * header layout and get no binding. A full bind runs through convert. A notify carrying string
 * payloads instead refreshes only the like, collect, follow or comment views of that row, reading
 * the current state from the item in the data list. Taps on the follow button, the three action
 * areas, the head and the topic go to the host as child clicks, while image and product taps start
 * activities directly from here.
 */
package com.dravetra.dravetra.ui.communityCabana;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CommunityCabanaFollowingParentBean;
import com.dravetra.dravetra.core.bean.CommunityImageUrlBean;
import com.dravetra.dravetra.core.bean.CommunityProductBean;
import com.dravetra.dravetra.core.imageloader.CommunityImageLoader;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.rclayout.RCRelativeLayout;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.widget.ExpandableTextView;
import com.dravetra.dravetra.ui.communityCommon.CommunityCommonProductAdapter;
import com.dravetra.dravetra.ui.detail.ProductDetailActivity;
import com.dravetra.dravetra.ui.review.ShowReviewImageActivity;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class CommunityCabanaFollowingAdapter extends BaseQuickAdapter<CommunityCabanaFollowingParentBean.CommunityCabanaFollowingBean, com.chad.library.adapter.base.BaseViewHolder> {
    public CommunityCabanaFollowingAdapter() {
        // Layout id 0 is a placeholder, because the delegate below chooses the layout per item
        // type; only types 0 and 1 are registered.
        super(0);
        MultiTypeDelegate multiTypeDelegate = new MultiTypeDelegate<CommunityCabanaFollowingParentBean.CommunityCabanaFollowingBean>() {
            @Override
            protected int getItemType(CommunityCabanaFollowingParentBean.CommunityCabanaFollowingBean entity) {
                // The bean's own type value selects the row layout.
                return entity.getType();
            }
        };
        multiTypeDelegate.registerItemType(0, R.layout.item_community_cabana_following);
        multiTypeDelegate.registerItemType(1, R.layout.community_empty_header_view);// empty header view
        setMultiTypeDelegate(multiTypeDelegate);
    }

    @Override
    public void onBindViewHolder(com.chad.library.adapter.base.BaseViewHolder holder, int position, List<Object> payloads) {
        // With no payloads the row is fully rebound through convert; with payloads only the views
        // named by each payload are updated.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            //如果没有payloads局部更新那块，就不要用这种方式了，位置对不上的。
            CommunityCabanaFollowingParentBean.CommunityCabanaFollowingBean entity = getData().get(position);
            for (Object payload : payloads) {
                // Each payload must be a String, and any other type throws ClassCastException
                // here. Unknown strings are ignored, so a notify with payload "3" updates only the
                // comment count.
                switch ((String) payload) {
                    case "0":
                        //喜欢的
                        ImageView suppotImg = (ImageView) holder.getView(R.id.suppotImg);
                        TextView supportNumber = (TextView) holder.getView(R.id.supportNumber);
                        // Mirrors the like block in convert, so both places must change together
                        // when the like styling changes.
                        if (entity.isLiked()) {//喜欢了
                            suppotImg.setBackgroundResource(R.drawable.icon_community_support_on);
                            supportNumber.setTextColor(Color.parseColor("#F7BE49"));
                        } else {
                            suppotImg.setBackgroundResource(R.drawable.icon_community_support);
                            supportNumber.setTextColor(Color.parseColor("#222222"));
                        }
                        supportNumber.setText(entity.getLikeNum() + "");
                        break;
                    case "1":
                        //收藏的
                        ImageView fav = (ImageView) holder.getView(R.id.fav);
                        TextView viewNumber = (TextView) holder.getView(R.id.viewNumber);
                        // Mirrors the collect block in convert, using the collect count as the
                        // number shown.
                        if (entity.isCollected()) {//收藏了
                            fav.setBackgroundResource(R.drawable.icon_community_fave_on);
                            viewNumber.setTextColor(Color.parseColor("#F7BE49"));
                        } else {
                            fav.setBackgroundResource(R.drawable.icon_community_fave);
                            viewNumber.setTextColor(Color.parseColor("#222222"));
                        }
                        viewNumber.setText(entity.getCollectNum() + "");
                        break;
                    case "2":
                        //关注的
                        TextView follow = (TextView) holder.getView(R.id.follow);
                        // A missing user is treated as not followed, which shows "Follow".
                        if (entity.getUser() != null && entity.getUser().isFollow()) {
                            follow.setBackgroundResource(R.drawable.community_message_following);
                            follow.setTextColor(mContext.getResources().getColor(R.color.color333333));
                            follow.setText("Following");
                        } else {
                            follow.setBackgroundResource(R.drawable.community_home_topic_follow);
                            follow.setTextColor(mContext.getResources().getColor(R.color.color222222));
                            follow.setText("Follow");
                        }
                        break;
                    case "3":
                        //评论数量
                        TextView commentNumber = (TextView) holder.getView(R.id.commentNumber);
                        commentNumber.setText(entity.getCommentNum() + "");
                        break;
                }
            }

        }
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, CommunityCabanaFollowingParentBean.CommunityCabanaFollowingBean item) {
        // Type 1 rows are left untouched, so their layout shows exactly what it declares.
        if (item.getType() == 0) {
            if (item.getUser() != null) {
                // The head follows a fixed order: a non-empty avatar URL loads as an image;
                // otherwise a non-empty username shows its first character in headText (for "amy",
                // "a"); otherwise the default head loads from an empty URL.
                if (item.getUser().getAvatar() != null && !item.getUser().getAvatar().isEmpty()) {
                    helper.setGone(R.id.userHead, true);
                    helper.setGone(R.id.headText, false);
                    ImageLoader.load_head(mContext, item.getUser().getAvatar(), (ImageView) helper.getView(R.id.userHead));
                } else if (item.getUser().getUsername() != null && !item.getUser().getUsername().isEmpty()) {
                    helper.setGone(R.id.userHead, false);
                    helper.setGone(R.id.headText, true);
                    if (item.getUser().getUsername() != null && !item.getUser().getUsername().isEmpty()) {
                        helper.setText(R.id.headText, String.valueOf(item.getUser().getUsername().charAt(0)));
                    }
                } else {
                    helper.setGone(R.id.userHead, true);
                    helper.setGone(R.id.headText, false);
                    ImageLoader.load_head(mContext, "", (ImageView) helper.getView(R.id.userHead));
                }
                // Sets the username text even when it is null.
                helper.setText(R.id.userName, item.getUser().getUsername());
            } else {
                helper.setGone(R.id.userHead, true);
                helper.setGone(R.id.headText, false);
                ImageLoader.load_head(mContext, "", (ImageView) helper.getView(R.id.userHead));
                helper.setText(R.id.userName, "");
            }
            helper.setText(R.id.date, item.getDisplayTime());

            // The banner area is shown only when there is at least one image, and it is hidden for
            // a null or empty list.
            if (item.getImageUrlList() != null && !item.getImageUrlList().isEmpty()) {
                helper.setGone(R.id.banner_rela, true);
                RCRelativeLayout banner_rela = (RCRelativeLayout) helper.getView(R.id.banner_rela);
                ViewGroup.LayoutParams linearParams = banner_rela.getLayoutParams(); //取控件当前的布局参数
                // Both height helpers take the first image's aspect ratio; a multi-image post uses
                // the first helper and a single-image post uses the second.
                if (item.getImageUrlList().size() > 1) {
                    linearParams.height = (int) DensityUtil.setCommunityCabanaBannerHeight(mContext, item.getImageUrlList().get(0).getAspectRatio());
                } else {
                    linearParams.height = (int) DensityUtil.setCommunityCabanaBannerHeight2(mContext, item.getImageUrlList().get(0).getAspectRatio());
                }
                // Setting the params again applies the new height; because rows are recycled, the
                // height is recomputed on every bind.
                banner_rela.setLayoutParams(linearParams);
                //图片轮播
                Banner banner = (Banner) helper.getView(R.id.banner);
                banner.setImages(item.getImageUrlList());
                banner.setScales(item.getScales());
                // A tap opens the image viewer with the original-size URLs under "ig_array" and
                // the tapped index under "pos". Nothing happens when the original list is null or
                // empty.
                banner.setOnBannerListener(pos -> {
                    if (item.getOriginalImageUrlList() != null && !item.getOriginalImageUrlList().isEmpty()) {
                        List<String> array = new ArrayList<>();
                        for (CommunityImageUrlBean bean : item.getOriginalImageUrlList()) {
                            array.add(bean.getImageUrl());
                        }
                        Intent intent = new Intent(mContext, ShowReviewImageActivity.class);
                        Bundle bundle = new Bundle();
                        // The cast holds because array was created as an ArrayList.
                        bundle.putStringArrayList("ig_array", (ArrayList<String>) array);
                        bundle.putInt("pos", pos);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                });
                //设置banner样式
                banner.setBannerStyle(1);
                //设置指示器位置（当banner模式中有指示器时）
                banner.setIndicatorGravity(6);
                //设置图片加载器
                banner.setImageLoader(new CommunityImageLoader());
                //banner设置方法全部调用完毕时最后调用
                banner.start();

            } else {
                helper.setGone(R.id.banner_rela, false);
            }

            TextView follow = (TextView) helper.getView(R.id.follow);
            // Uses the same follow styling as payload "2", so the two blocks must stay in step.
            if (item.getUser() != null && item.getUser().isFollow()) {
                follow.setBackgroundResource(R.drawable.community_message_following);
                follow.setTextColor(mContext.getResources().getColor(R.color.color333333));
                follow.setText("Following");
            } else {
                follow.setBackgroundResource(R.drawable.community_home_topic_follow);
                follow.setTextColor(mContext.getResources().getColor(R.color.color222222));
                follow.setText("Follow");
            }

            //设置文字
            ExpandableTextView linkedTextView = helper.getView(R.id.expand_text_view);
            linkedTextView.setText(item.getContent());

            // A new horizontal product adapter and layout manager are created on every bind of a
            // post that has products.
            if (item.getProductList() != null && !item.getProductList().isEmpty()) {
                helper.setGone(R.id.product_list, true);
                //产品列表
                CommunityCommonProductAdapter productAdapter = new CommunityCommonProductAdapter();
                productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // This local item is the tapped product, which shadows the post item of
                        // the enclosing method.
                        CommunityProductBean item = (CommunityProductBean) adapter.getData().get(position);
                        Intent intent = new Intent(mContext, ProductDetailActivity.class);
                        // The product detail screen reads the product id from the "p_id" extra.
                        intent.putExtra("p_id", item.getProductId());
                        mContext.startActivity(intent);
                    }
                });
                RecyclerView product_list = (RecyclerView) helper.getView(R.id.product_list);
                product_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                product_list.setAdapter(productAdapter);
                productAdapter.setNewData(item.getProductList());
            } else {
                helper.setGone(R.id.product_list, false);
            }

            // The topic row appears only when a topic exists; its icon is shown only when the icon
            // URL is non-empty.
            if (item.getTopic() != null) {
                helper.setGone(R.id.topic_linear, true);
                helper.setText(R.id.topic_name, item.getTopic().getTitle());
                if (!TextUtils.isEmpty(item.getTopic().getIconImage())) {
                    helper.setGone(R.id.topic_img, true);
                    ImageView iconImage = (ImageView) helper.getView(R.id.topic_img);
                    ImageLoader.load(mContext, item.getTopic().getIconImage(), iconImage);
                } else {
                    helper.setGone(R.id.topic_img, false);
                }
            } else {
                helper.setGone(R.id.topic_linear, false);
            }

            //喜欢的
            ImageView suppotImg = (ImageView) helper.getView(R.id.suppotImg);
            TextView supportNumber = (TextView) helper.getView(R.id.supportNumber);
            if (item.isLiked()) {//喜欢了
                suppotImg.setBackgroundResource(R.drawable.icon_community_support_on);
                supportNumber.setTextColor(Color.parseColor("#F7BE49"));
            } else {
                suppotImg.setBackgroundResource(R.drawable.icon_community_support);
                supportNumber.setTextColor(Color.parseColor("#222222"));
            }
            supportNumber.setText(item.getLikeNum() + "");

            //收藏的
            ImageView fav = (ImageView) helper.getView(R.id.fav);
            TextView viewNumber = (TextView) helper.getView(R.id.viewNumber);
            if (item.isCollected()) {//收藏了
                fav.setBackgroundResource(R.drawable.icon_community_fave_on);
                viewNumber.setTextColor(Color.parseColor("#F7BE49"));
            } else {
                fav.setBackgroundResource(R.drawable.icon_community_fave);
                viewNumber.setTextColor(Color.parseColor("#222222"));
            }
            viewNumber.setText(item.getCollectNum() + "");

            //设置地址
            if (TextUtils.isEmpty(item.getAddress())) {
                helper.setGone(R.id.location_linear, false);
            } else {
                helper.setGone(R.id.location_linear, true);
                helper.setText(R.id.userLocation, item.getAddress());
            }

            //评论
            helper.setText(R.id.commentNumber, item.getCommentNum() + "");
            // These ids are registered on every bind, so the host's child-click listener receives
            // taps on them together with this row's position.
            helper.addOnClickListener(R.id.follow);
            helper.addOnClickListener(R.id.linear_3);
            helper.addOnClickListener(R.id.linear_1);
            helper.addOnClickListener(R.id.linear_2);
            helper.addOnClickListener(R.id.headRela);
            helper.addOnClickListener(R.id.topic_linear);
        }
    }

}
