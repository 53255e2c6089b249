/*
 * Binds one product review per row of a RecyclerView. It masks the reviewer's nickname and fills
 * expandable review and reply texts, a star rating, a nested four-column image grid, an avatar or
 * initial, flex-wrapped question-answer tags and the like count. Expand states for both texts are
 * stored on each ReviewListBean, so a recycled row restores them on its next bind. Picture taps go
 * to the listener set through setPictureClickListener. Like and report taps are registered as
 * child clicks. Throughout, setGone(id, true) shows a view and setGone(id, false) hides it as
 * GONE.
 */
package com.dravetra.dravetra.ui.review;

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
import com.dravetra.dravetra.core.utils.TypefaceSpanFactory;
import com.dravetra.dravetra.core.utils.FontCompatHelper;
import com.dravetra.dravetra.core.widget.ExpandableTextView2;
import com.dravetra.dravetra.core.widget.ExpandableTextView4List;
import com.dravetra.dravetra.core.widget.MyFlexboxLayoutManager;
import com.dravetra.dravetra.core.widget.RatingBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.ui.detail.ProductReviewAttributeAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

public class ProductReviewAdapterNew extends BaseQuickAdapter<ReviewListBean, BaseViewHolder> {

    /**
     * Read at tap time, not at bind time, so a listener set after rows are bound still receives
     * picture taps; while it is null, picture taps are ignored.
     */
    private OnItemPictureClickListener pictureClickListener;

    /**
     * When false, convert hides the top bubble and bottom border on every row; when true it does
     * not touch them, so they keep whatever visibility the layout or an earlier bind gave them.
     */
    private boolean bordersVisible = true;

    public ProductReviewAdapterNew() {
        super(R.layout.item_product_review_new);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ReviewListBean bean) {
        // A null item returns early and leaves the recycled row showing whatever the previous bind
        // put there.
        if (bean == null) {
            return;
        }

        if (!bordersVisible) {
            holder.setGone(R.id.top_bubble, false);
            holder.setGone(R.id.bottom_border, false);
        }
        holder.setGone(R.id.container, true);
        // Masks the nickname: empty gives "**"; longer than two keeps the first two characters and
        // stars the rest ("abcde" gives "ab***"); exactly two stars the second ("ab" gives "a*");
        // a single character gets a star appended ("a" gives "a*").
        String reviewText;
        if (TextUtils.isEmpty(bean.getNickname())) {
            reviewText = "**";
        } else if (bean.getNickname().length() > 2) {
            reviewText = bean.getNickname().substring(0, 2) + repeatStars(bean.getNickname().length() - 2);
        } else if (bean.getNickname().length() == 2) {
            reviewText = new StringBuilder(bean.getNickname()).replace(1, 2, "*").toString();
        } else {
            reviewText = bean.getNickname() + "*";
        }
        holder.setText(R.id.userName, reviewText);

        ExpandableTextView4List expendTextView = holder.getView(R.id.item_review_content);
        expendTextView.setExpandLabel(LanguageChangeManager.getInstance().translate("pdp_review_readmore"));
        // Restoring the stored state matters because rows are recycled; without it an expanded
        // review would come back collapsed or take another row's state.
        if (bean.isExpand()) {
            expendTextView.setText(bean.getContent(), true);
        } else {
            expendTextView.setText(bean.getContent(), false);
        }
        // Records both expanding and collapsing on the bean.
        expendTextView.setToggleListener(new ExpandableTextView2.OnToggleListener() {
            @Override
            public void onToggle(boolean isExpand) {
                bean.setExpand(isExpand);
            }
        });

        ExpandableTextView4List reportTV =  holder.getView(R.id.tv_des);
        reportTV.setExpandLabel(LanguageChangeManager.getInstance().translate("pdp_review_readmore"));
        String rectText = LanguageChangeManager.getInstance().translate("review_content_response");
        // The reply is prefixed with the translated label and a colon, so label "Reply" and reply
        // "Thanks" give "Reply:Thanks"; this text is built even for an empty reply, and the view
        // is hidden further down in that case.
        String allText = rectText + ":" + bean.getReply();
        SpannableString spannableString = new SpannableString(allText);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            FontCompatHelper.ensureLoaded();
            Typeface boldTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/Satoshi-Bold.otf");
            // The bold span runs from 0 to the label length plus one, covering the label and its
            // colon: for "Reply" that is 0 to 6. Below API 28 the whole text keeps the default
            // face.
            spannableString.setSpan(TypefaceSpanFactory.create(boldTypeface), 0, rectText.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        if (bean.isReportExpand()) {
            reportTV.setText(spannableString, true);
        } else {
            reportTV.setText(spannableString, false);
        }
        if (TextUtils.isEmpty(bean.getReply())) {
            holder.setGone(R.id.tv_des, false);
        } else {
            holder.setGone(R.id.tv_des, true);
        }
        // Unlike the review text, this only ever records expansion: a collapse toggle leaves
        // isReportExpand true, so the reply binds expanded again later.
        reportTV.setToggleListener(new ExpandableTextView2.OnToggleListener() {
            @Override
            public void onToggle(boolean isExpand) {
                if (!bean.isReportExpand()) {
                    bean.setReportExpand(true);
                }
            }
        });

        holder.setText(R.id.item_review_time, bean.getCreateTime());


        RatingBar rating = holder.getView(R.id.item_review_rating);
        rating.setStarCount(5);
        // The bean's rate number is drawn on the five-star scale set just above.
        rating.setStar(bean.getRateNum());

        RecyclerView rv = holder.getView(R.id.item_review_images);
        if (bean.getMedias() != null && !bean.getMedias().isEmpty()) {
            holder.setGone(R.id.image_border, true);
            holder.setGone(R.id.item_review_images, true);
            // A fresh GridLayoutManager and ProductReviewImageAdapterNew are created on every
            // bind, four images per row; the image adapter's cell placement assumes this column
            // count.
            rv.setLayoutManager(new GridLayoutManager(mContext, 4));
            ProductReviewImageAdapterNew adapter = new ProductReviewImageAdapterNew();
            adapter.setNewData(bean.getMedias());
            rv.setAdapter(adapter);
            // Passes the outer row from getLayoutPosition at tap time, so the index stays right if
            // rows shift after binding, together with the image's index inside this row.
            adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                if (pictureClickListener != null) {
                    pictureClickListener.onPictureClick(holder.getLayoutPosition(), position);
                }
            });
        } else {
            holder.setGone(R.id.image_border, false);
            holder.setGone(R.id.item_review_images, false);
        }

        // Avatar choice: a head image URL wins; failing that, the nickname's first character is
        // shown as text; with neither, load_head is called with an empty string on the image view.
        if (bean.getHeadImage() != null && !bean.getHeadImage().isEmpty()) {
            holder.setGone(R.id.userHead, true);
            holder.setGone(R.id.headText, false);
            ImageLoader.load_head(mContext, bean.getHeadImage(), holder.getView(R.id.userHead));
        } else if (bean.getNickname() != null && !bean.getNickname().isEmpty()) {
            holder.setGone(R.id.userHead, false);
            holder.setGone(R.id.headText, true);
            if (bean.getNickname() != null && !bean.getNickname().isEmpty()) {
                holder.setText(R.id.headText, String.valueOf(bean.getNickname().charAt(0)));
            }
        } else {
            holder.setGone(R.id.userHead, true);
            holder.setGone(R.id.headText, false);
            ImageLoader.load_head(mContext, "", holder.getView(R.id.userHead));
        }

        RecyclerView attributerecyclerView = holder.getView(R.id.prodcutAttribute);
        ProductReviewAttributeAdapter attributeAdapter = new ProductReviewAttributeAdapter();
        // Each question-answer pair becomes one ReviewAttributeBean of title and answer, laid out
        // left to right and wrapping onto new lines.
        if (bean.getQas() != null && !bean.getQas().isEmpty()) {
            List<ReviewAttributeBean> keyValuelist = new ArrayList<>();
            for (ReviewListBean.ReviewQas qas : bean.getQas()) {
                keyValuelist.add(new ReviewAttributeBean(qas.getTitle(), qas.getAnswer()));
            }
            attributeAdapter.addData(keyValuelist);
            FlexboxLayoutManager layoutManager = new MyFlexboxLayoutManager(mContext);
            layoutManager.setFlexDirection(FlexDirection.ROW);//插入的即为排列的前列方向ROW,ROW_REVERSE,COLUMN,COLUMN_REVERSE;
            layoutManager.setFlexWrap(FlexWrap.WRAP);// 是否主轴进行换行
            layoutManager.setJustifyContent(JustifyContent.FLEX_START);//定义了子项在flex容器的主轴上的对齐方式
            attributerecyclerView.setLayoutManager(layoutManager);
            attributerecyclerView.setAdapter(attributeAdapter);
            if (keyValuelist.isEmpty()) {
                holder.setGone(R.id.prodcutAttribute, false);
            } else {
                holder.setGone(R.id.prodcutAttribute, true);
            }
        } else {
            holder.setGone(R.id.prodcutAttribute, false);
        }

        // Appending to an empty string turns the like number into text; passing a raw int to
        // setText would be read as a string resource id.
        holder.setText(R.id.supportCount, bean.getLikeNum() + "");

        ImageView imgSupport = holder.getView(R.id.support_img);
        TextView supportCount = holder.getView(R.id.supportCount);
        // Only the exact string "1" counts as liked; any other value, including null, shows the
        // unliked icon.
        imgSupport.setBackgroundResource(TextUtils.equals(bean.getIsLike(), "1") ? R.drawable.btn_review_support_on : R.drawable.btn_review_support);
        supportCount.setTextColor(mContext.getResources().getColor(R.color.color333333));
        // These register child clicks, which BaseQuickAdapter passes to its
        // OnItemChildClickListener along with the row position.
        holder.addOnClickListener(R.id.support_linear);
        holder.addOnClickListener(R.id.rl_report);
        holder.addOnClickListener(R.id.iv_report_more);

        // The report area is shown only for beans flagged isReport.
        if (bean.isReport()) {
            holder.setGone(R.id.rl_report, true);
        } else {
            holder.setGone(R.id.rl_report, false);
        }
        View t = holder.getView(R.id.tv_report);
        t.setBackgroundResource(R.drawable.ic_review_report);
    }

    /**
     * Returns count asterisks, so 3 gives "***"; zero or a negative count gives an empty string.
     */
    public String repeatStars(int count) {
        StringBuilder stars = new StringBuilder();
        for (int i = 0; i < count; i++) {
            stars.append("*");
        }
        return stars.toString();
    }

    public void setPictureClickListener(OnItemPictureClickListener pictureClickListener) {
        this.pictureClickListener = pictureClickListener;
    }

    /**
     * position is the review row's layout position and pos is the tapped image's index within that
     * review's media list.
     */
    public interface OnItemPictureClickListener {
        void onPictureClick(int position, int pos);
    }

}
