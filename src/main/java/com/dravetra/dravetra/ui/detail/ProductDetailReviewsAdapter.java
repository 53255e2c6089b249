/*
 * Binds one product review per row of a quick-adapter list. Each row shows an avatar or initial, a
 * masked nickname, a star rating, question/answer attributes in a wrapping flexbox list,
 * expandable content and reply text, a four-column image grid, the date, the like state and a
 * report entry. Expansion flags live on each ReviewListBean, so a recycled row redraws in the
 * state the user left it. Like and report clicks go out through the adapter's child-click events,
 * image taps through OnItemPictureClickListener, and a bind with a payload redraws only the like
 * icon and count.
 */
package com.dravetra.dravetra.ui.detail;

import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.ReviewAttributeBean;
import com.dravetra.dravetra.core.bean.ReviewListBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.FontCompatHelper;
import com.dravetra.dravetra.core.utils.TypefaceSpanFactory;
import com.dravetra.dravetra.core.widget.ExpandableTextView2;
import com.dravetra.dravetra.core.widget.ExpandableTextView4List;
import com.dravetra.dravetra.core.widget.MyFlexboxLayoutManager;
import com.dravetra.dravetra.core.widget.RatingBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.ui.review.ProductReviewImageAdapterNew;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailReviewsAdapter extends BaseQuickAdapter<ReviewListBean, BaseViewHolder> {
    /**
     * Receives image taps from the inner grids; while null, those taps are ignored.
     */
    private OnItemPictureClickListener pictureClickListener;

    public ProductDetailReviewsAdapter() {
        super(R.layout.item_pdp_reviews_item);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ReviewListBean review) {
        // A null item leaves the recycled views as they were last bound.
        if (review == null) {
            return;
        }
        // setGone(id, true) makes a view VISIBLE and false makes it GONE. With a head image URL,
        // the image view is shown and the initial text is hidden.
        if (review.getHeadImage() != null && !review.getHeadImage().isEmpty()) {
            holder.setGone(R.id.userHead, true);
            holder.setGone(R.id.headText, false);
            ImageLoader.load_head(this.mContext, review.getHeadImage(), (ImageView) holder.getView(R.id.userHead));
        } else if (review.getNickname() == null || review.getNickname().isEmpty()) {
            // With neither an image nor a nickname, the image view still shows, and load_head is
            // given an empty URL.
            holder.setGone(R.id.userHead, true);
            holder.setGone(R.id.headText, false);
            ImageLoader.load_head(this.mContext, "", (ImageView) holder.getView(R.id.userHead));
        } else {
            // With a nickname but no image, the text view shows its first character, e.g. "Maria"
            // shows "M".
            holder.setGone(R.id.userHead, false);
            holder.setGone(R.id.headText, true);
            if (review.getNickname() != null && !review.getNickname().isEmpty()) {
                holder.setText(R.id.headText, String.valueOf(review.getNickname().charAt(0)));
            }
        }
        String str;
        // Masks the nickname for display. Empty gives "**". Longer than two keeps two characters
        // plus one star per remaining character, so "Maria" becomes "Ma***". Exactly two replaces
        // the second character, so "Jo" becomes "J*". One character gets a star appended, so "A"
        // becomes "A*".
        if (TextUtils.isEmpty(review.getNickname())) {
            str = "**";
        } else if (review.getNickname().length() > 2) {
            str = review.getNickname().substring(0, 2) + maskStars(review.getNickname().length() - 2);
        } else if (review.getNickname().length() == 2) {
            str = new StringBuilder(review.getNickname()).replace(1, 2, "*").toString();
        } else {
            str = review.getNickname() + "*";
        }
        holder.setText(R.id.userName, str);
        RatingBar ratingBar = (RatingBar) holder.getView(R.id.item_review_rating);
        // The star count is fixed at five; the rate number is passed through unchanged.
        ratingBar.setStarCount(5);
        ratingBar.setStar(review.getRateNum());
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.prodcutAttribute);
        // A new attribute adapter and layout manager are made on every bind, so nothing from a
        // previous review stays in a recycled row.
        ProductDetailReviewAttributeAdapter mProductDetailReviewAttributeAdapter = new ProductDetailReviewAttributeAdapter();
        if (review.getQas() != null && !review.getQas().isEmpty()) {
            List<ReviewAttributeBean> reviewAttributeBeanList = new ArrayList<>();
            for (ReviewListBean.ReviewQas r :
                    review.getQas()) {
                // Each question/answer pair becomes one attribute item of title and answer.
                reviewAttributeBeanList.add(new ReviewAttributeBean(r.getTitle(), r.getAnswer()));
            }
            mProductDetailReviewAttributeAdapter.addData(reviewAttributeBeanList);
            // Items flow in rows from the left and wrap onto new lines, like text.
            FlexboxLayoutManager flexboxLayoutManager = new MyFlexboxLayoutManager(this.mContext);
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
            flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
            recyclerView.setLayoutManager(flexboxLayoutManager);
            recyclerView.setAdapter(mProductDetailReviewAttributeAdapter);
            if (reviewAttributeBeanList.isEmpty()) {
                holder.setGone(R.id.prodcutAttribute, false);
            } else {
                holder.setGone(R.id.prodcutAttribute, true);
            }
        } else {
            holder.setGone(R.id.prodcutAttribute, false);
        }
        review.setContent(review.getContent());
        ExpandableTextView4List tvContent = (ExpandableTextView4List) holder.getView(R.id.item_review_content);
        tvContent.setExpandLabel(LanguageChangeManager.getInstance().translate("pdp_review_readmore"));
        // The expanded flag comes from the bean, so expansion is restored after recycling.
        if (review.isExpand()) {
            tvContent.setText(review.getContent(), true);
        } else {
            tvContent.setText(review.getContent(), false);
        }
        // The listener only ever sets the flag to true; collapsing the text does not clear it in
        // the bean.
        tvContent.setToggleListener(new ExpandableTextView2.OnToggleListener() {
            @Override
            public void onToggle(boolean isExpand2) {
                if (!review.isExpand()) {
                    review.setExpand(true);
                }
            }
        });
        ((ExpandableTextView4List) holder.getView(R.id.tv_des)).setExpandLabel(LanguageChangeManager.getInstance().translate("pdp_review_readmore"));
        // The reply line is the translated label plus ":" followed by the reply text; only the
        // label part is styled.
        String replyContent = LanguageChangeManager.getInstance().translate("review_content_response") + ":";
        String contentOther = replyContent + review.getReply();
        SpannableString ss = new SpannableString(contentOther);
        // The bold font span is applied only on Android 9 (API 28) and up; older versions show the
        // label in the default font.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            FontCompatHelper.prepare();
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/Satoshi-Bold.otf");
            // The span covers the label and its colon, e.g. a label "Response" gives a span over
            // the first 9 characters.
            ss.setSpan(TypefaceSpanFactory.create(typeface), 0, replyContent.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (review.isReportExpand()) {
            ((ExpandableTextView4List) holder.getView(R.id.tv_des)).setText(ss, true);
        } else {
            ((ExpandableTextView4List) holder.getView(R.id.tv_des)).setText(ss, false);
        }
        // The reply view is hidden when there is no reply, even though its text was already set
        // above.
        if (TextUtils.isEmpty(review.getReply())) {
            holder.setGone(R.id.tv_des, false);
        } else {
            holder.setGone(R.id.tv_des, true);
        }
        ((ExpandableTextView4List) holder.getView(R.id.tv_des)).setToggleListener(new ExpandableTextView2.OnToggleListener() {
            @Override
            public void onToggle(boolean isExpand2) {
                // This is the same one-way flag as for the content, kept in reportExpand.
                if (!review.isReportExpand()) {
                    review.setReportExpand(true);
                }
            }
        });

        RecyclerView imageRecyclerView = (RecyclerView) holder.getView(R.id.item_review_images);
        if (review.getMedias() != null && !review.getMedias().isEmpty()){
            holder.setGone(R.id.item_review_images, true);
            // Images lay out in a four-column grid, with a new adapter on every bind.
            imageRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            ProductReviewImageAdapterNew imageAdapter = new ProductReviewImageAdapterNew();
            imageAdapter.setNewData(review.getMedias());
            imageRecyclerView.setAdapter(imageAdapter);
            imageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (pictureClickListener!=null){
                        // Passes the outer row's layout position, read at tap time, together with
                        // the tapped image index, so the listener can find both the review and the
                        // image.
                        pictureClickListener.onItemPictureClick(holder.getLayoutPosition(), position);
                    }
                }
            });
        }else {
            holder.setGone(R.id.item_review_images, false);
        }

        holder.setText(R.id.item_review_time, review.getCreateTime());
        holder.setText(R.id.supportCount, review.getLikeNum() + "");

        ImageView support_img = (ImageView) holder.getView(R.id.support_img);
        TextView supportCount = (TextView) holder.getView(R.id.supportCount);

        // Only the string "1" means liked; null or any other value shows the normal icon.
        support_img.setBackgroundResource(TextUtils.equals(review.getIsLike(), "1")
                ? R.drawable.btn_review_support_on : R.drawable.btn_review_support);
        supportCount.setTextColor(mContext.getResources().getColor(R.color.color333333));

        // These views report through the adapter's child-click listener; this adapter does not
        // handle the clicks itself.
        holder.addOnClickListener(R.id.support_linear);
        holder.addOnClickListener(R.id.rl_report);
        holder.addOnClickListener(R.id.iv_report_more);
        // The report area is visible only while the bean's report flag is set.
        if (review.isReport()) {
            holder.setGone(R.id.rl_report, true);
        } else {
            holder.setGone(R.id.rl_report, false);
        }
        holder.getView(R.id.tv_report).setBackgroundResource(R.drawable.ic_review_report);
    }

    /**
     * Builds a string of length stars; zero or a negative length gives an empty string.
     */
    public String maskStars(int length) {
        StringBuilder stars = new StringBuilder();
        for (int i = 0; i < length; i++) {
            stars.append("*");
        }
        return stars.toString();
    }

    public interface OnItemPictureClickListener{
        /**
         * parentPosition is the review row's layout position, and childPosition is the image index
         * within that review's media list.
         */
        void onItemPictureClick(int parentPosition, int childPosition);
    }

    public void setOnItemPictureClickListener(OnItemPictureClickListener pictureClickListener){
        this.pictureClickListener = pictureClickListener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List payloads) {
        // With no payload, the whole row is rebound through convert. Any payload, such as one from
        // notifyItemChanged(position, payload), only refreshes the like icon, text colour and
        // count and leaves the rest of the row untouched.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        // The item is read by adapter position directly from getData().
        ReviewListBean mReviewListBeanList = getData().get(position);
        ImageView support_img = (ImageView) holder.getView(R.id.support_img);
        TextView supportCount = (TextView) holder.getView(R.id.supportCount);
        support_img.setBackgroundResource(TextUtils.equals(mReviewListBeanList.getIsLike(), "1")
                ? R.drawable.btn_review_support_on : R.drawable.btn_review_support);
        supportCount.setTextColor(mContext.getResources().getColor(R.color.color333333));
        supportCount.setText(mReviewListBeanList.getLikeNum() + "");
    }
}
