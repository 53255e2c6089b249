/*
 * Binds one review record into a list row. It masks the reviewer's nickname, then shows the text,
 * the date, a five-star score, a photo grid that opens a full-screen viewer, tag chips, an avatar
 * or the name's first letter, wrapping attribute chips, the location and a like count. The like
 * icon and its color follow the review's like status. The photo, tag and attribute lists get new
 * child adapters on every bind. The like row is registered as a child click, so the hosting screen
 * handles the tap and sends the request.
 */
package com.dravetra.dravetra.ui.review;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CommentNewBean;
import com.dravetra.dravetra.core.bean.ReviewAttributeBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.widget.RatingBar;
import com.dravetra.dravetra.ui.detail.ProductReviewAttributeAdapter;
import com.dravetra.dravetra.ui.detail.ProductReviewTagAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

public class ProductReviewAdapter extends BaseQuickAdapter<CommentNewBean, BaseViewHolder> {
    /**
     * Starts true and no method sets it back, so once cleared, top_bubble and bottom_border stay
     * hidden in every row bound afterwards.
     */
    private boolean need_bubble = true;

    /**
     * Clears need_bubble; setNeed_bottom below has exactly the same effect.
     */
    public void setNeed_bubble() {
        need_bubble = false;
    }
    public void setNeed_bottom() {
        need_bubble = false;
    }

    /**
     * Every row inflates the same item layout; the rows arrive later through setNewData or
     * addData.
     */
    public ProductReviewAdapter() {
        super(R.layout.layout_item_product_review_new);
    }

    @Override
    protected void convert(BaseViewHolder helper, final com.dravetra.dravetra.core.bean.CommentNewBean item) {
        if (item == null){
            return;
        }
        if(!need_bubble){
            helper.setGone(R.id.top_bubble,false);
            helper.setGone(R.id.bottom_border,false);
        }

        helper.setGone(R.id.container, true);

        //昵称隐藏
        if (TextUtils.isEmpty(item.getNickName())) {
            // A null or empty nickname shows "**", so no row leaves the name blank.
            helper.setText(R.id.userName, "**");
        } else {
            // Names longer than two characters keep the first two and turn the rest into one
            // asterisk each, e.g. "Alexa" (5) becomes "Al" + getHide(3) = "Al***". A two-character
            // name keeps its first character plus "*", and a one-character name gets "*" appended,
            // so every shown name holds at least one asterisk.
            if (item.getNickName().length() > 2){
                helper.setText(R.id.userName,item.getNickName().substring(0,2) + getHide(item.getNickName().length()-2));
            }else if (item.getNickName().length() == 2){
                StringBuilder sb = new StringBuilder(item.getNickName());
                sb.replace(1, 2, "*");
                helper.setText(R.id.userName,sb);
            }else {
                helper.setText(R.id.userName,item.getNickName()+"*");
            }

        }

        helper.setText(R.id.item_review_content, item.getContent());
        // The date is shown as the record holds it, after the "Reviewed on " prefix; no date
        // formatting happens here.
        helper.setText(R.id.item_review_time, "Reviewed on "+item.getUtcCreate());

        RatingBar reviewRating = helper.getView(R.id.item_review_rating);
        // The star count is set before the score on every bind, so the score is drawn against five
        // stars.
        reviewRating.setStarCount(5);
        reviewRating.setStar(item.getScore());

        RecyclerView picRecyclerView = helper.getView(R.id.item_review_images);
        // Photos show only when the list is non-null and non-empty; otherwise the grid and its
        // border are hidden, so a reused row does not keep showing a previous review's pictures.
        if(item.getCommentPicList() != null && !item.getCommentPicList().isEmpty()){
            helper.setGone(R.id.image_border,true);
            helper.setGone(R.id.item_review_images,true);
            // Four photos per row; ProductReviewImageAdapter computes each image's column from its
            // position modulo 4 and depends on this count.
            picRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            ProductReviewImageAdapter productReviewImageAdapter = new ProductReviewImageAdapter();
            productReviewImageAdapter.setNewData(item.getCommentPicList());
            picRecyclerView.setAdapter(productReviewImageAdapter);
            productReviewImageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    // The URL list is rebuilt from the review at click time and sent with the
                    // tapped position as "pos" and "ig_array", so the viewer receives every photo
                    // plus the index of the one tapped.
                    ArrayList<String> list_urls = new ArrayList<>();
                    for (com.dravetra.dravetra.core.bean.CommentNewBean.CommentPicList p:item.getCommentPicList()){
                        list_urls.add(p.getPicUrl());
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("pos",position);
                    bundle.putStringArrayList("ig_array",list_urls);
                    Intent intent = new Intent(mContext, ShowReviewImageActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        }else {
            helper.setGone(R.id.image_border,false);
            helper.setGone(R.id.item_review_images,false);
        }

        RecyclerView tagRecyclerView = helper.getView(R.id.tag);
        ProductReviewTagAdapter productReviewTagAdapter = new ProductReviewTagAdapter();
        // Tags come only from the two flags being exactly 1; with neither set, the tag list is
        // empty.
        List<String> stringList = new ArrayList<>();
        if(item.getRecommendFlag() == 1){
            stringList.add("Recommend");
        }
        if(item.getTrueToSizeFlag() == 1){
            stringList.add("True to size");
        }
        productReviewTagAdapter.addData(stringList);
        tagRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        tagRecyclerView.setAdapter(productReviewTagAdapter);

        // Avatar order: a non-empty image URL loads into userHead. Otherwise a non-empty nickname
        // shows its first character in headText. With neither, userHead is shown and load_head is
        // called with an empty URL.
        if (item.getHeadImage() != null && !item.getHeadImage().isEmpty()) {
            helper.setGone(R.id.userHead, true);
            helper.setGone(R.id.headText, false);
            ImageLoader.load_head(mContext, item.getHeadImage(), helper.getView(R.id.userHead));
        } else {
            if(item.getNickName() != null && !item.getNickName().isEmpty()){
                helper.setGone(R.id.userHead, false);
                helper.setGone(R.id.headText, true);
                if (item.getNickName() != null && !item.getNickName().isEmpty()) {
                    helper.setText(R.id.headText, item.getNickName().charAt(0)+"");
                }
            }else {
                helper.setGone(R.id.userHead, true);
                helper.setGone(R.id.headText, false);
                ImageLoader.load_head(mContext, "", helper.getView(R.id.userHead));
            }
        }
        //商品属性
        RecyclerView attributeRecyclerView = helper.getView(R.id.prodcutAttribute);
        ProductReviewAttributeAdapter productReviewAttributeAdapter = new ProductReviewAttributeAdapter();
        // Each of the four attributes is added only when non-null and non-empty, always in this
        // order: size worn, height, body type, size purchased.
        List<ReviewAttributeBean> attrs = new ArrayList();
        if (item.getSizeTypicallyWear() != null && !item.getSizeTypicallyWear().isEmpty()) {
            attrs.add(new ReviewAttributeBean("Size Typically Wear:", item.getSizeTypicallyWear()));
        }
        if (item.getHeight() != null && !item.getHeight().isEmpty()) {
            attrs.add(new ReviewAttributeBean("Height:", item.getHeight()));
        }
        if (item.getBodyType() != null && !item.getBodyType().isEmpty()) {
            attrs.add(new ReviewAttributeBean("Body Type:", item.getBodyType()));
        }
        if (item.getSizePurchased() != null && !item.getSizePurchased().isEmpty()) {
            attrs.add(new ReviewAttributeBean("Size Purchased:", item.getSizePurchased()));
        }
        productReviewAttributeAdapter.addData(attrs);
        // Chips are laid left to right and wrap to a new line when a row is full, so labels of
        // different lengths pack together.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext);
        //设置主轴排列方式
        manager.setFlexDirection(FlexDirection.ROW);
        //设置是否换行
        manager.setFlexWrap(FlexWrap.WRAP);
        //设置子项在每一行的对齐方式
        manager.setJustifyContent(JustifyContent.FLEX_START);
        attributeRecyclerView.setLayoutManager(manager);
        attributeRecyclerView.setAdapter(productReviewAttributeAdapter);
        // The attribute list is hidden when none of the four fields had a value.
        if(attrs.isEmpty()){
            helper.setGone(R.id.prodcutAttribute, false);
        }else {
            helper.setGone(R.id.prodcutAttribute, true);
        }

        // The text is set even when the address is null; only the pin icon depends on whether an
        // address exists.
        helper.setText(R.id.userLocation, item.getAddress());
        if (item.getAddress() != null && !item.getAddress().isEmpty()) {
            helper.setGone(R.id.locationIcon, true);

        } else {
            helper.setGone(R.id.locationIcon, false);
        }
        helper.setText(R.id.supportCount, item.getLikeCount() + "");


        ImageView img = helper.getView(R.id.support_img);
        TextView txt = helper.getView(R.id.supportCount);
        // Registers support_linear as a child click; the fragment's OnItemChildClickListener
        // receives it with the row position and sends the like request.
        helper.addOnClickListener(R.id.support_linear);

        // A likeStatus of 1 means liked and shows the filled icon with the highlight color; any
        // other value shows the plain icon with dark text.
        if (item.getLikeStatus() == 1) {
            img.setBackgroundResource(R.drawable.review_support_on);
            txt.setTextColor(mContext.getResources().getColor(R.color.colorF7BE49));
        } else {
            img.setBackgroundResource(R.drawable.review_support);
            txt.setTextColor(mContext.getResources().getColor(R.color.color333333));

        }


    }
    /**
     * Returns length asterisks, e.g. getHide(3) is "***"; zero or a negative length gives an empty
     * string.
     */
    public String getHide(int length){
        StringBuilder str = new StringBuilder();
        for (int i=0;i<length;i++){
            str.append("*");
        }
        return str.toString();
    }
}
