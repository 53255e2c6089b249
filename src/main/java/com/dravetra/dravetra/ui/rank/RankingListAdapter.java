/*
 * Shows a ranked product list in a RecyclerView. Each entry is a RankListDetailBean.DataDetailBean
 * whose first SKC supplies the name, prices, tags, wish state and image. The first row also
 * carries the list title and an optional background image, and the first three ranks get their own
 * badge and number colour. Taps on the wish icon, the row body and the add-to-bag icon go to an
 * optional listener with the bound position. setWishList swaps the codes that mark wished rows,
 * and they take effect only when rows are bound again.
 */
package com.dravetra.dravetra.ui.rank;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.ProductTagDetail;
import com.dravetra.dravetra.core.bean.RankListDetailBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.ui.service.TagListInternal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class RankingListAdapter extends RecyclerView.Adapter<RankingListAdapter.Holder> {

    private Context context;
    /**
     * Raw list; every element is cast to RankListDetailBean.DataDetailBean when bound.
     */
    private List items;
    /**
     * Elements are cast to CharSequence and compared with the SKC code of each row's first SKC.
     */
    private List wishList;

    /**
     * Read at click time, not at bind time, so it can be set or replaced after rows are bound;
     * when null, taps do nothing.
     */
    private OnItemClickListener listener;

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_product)
        ImageView ivProduct;
        @BindView(R.id.iv_rank_num)
        ImageView ivRankNum;
        @BindView(R.id.tv_name)
        FontTextView tvName;
        @BindView(R.id.tv_new_price)
        FontTextView tvNewPrice;
        @BindView(R.id.tv_old_price)
        FontTextView tvOldPrice;
        @BindView(R.id.tv_tag_1)
        FontTextView tvTag1;
        @BindView(R.id.tv_tag_2)
        FontTextView tvTag2;
        @BindView(R.id.iv_wish)
        ImageView ivWish;
        @BindView(R.id.iv_add_bag)
        ImageView ivAddBag;
        @BindView(R.id.tv_rank_num)
        FontTextView tvRankNum;
        @BindView(R.id.iv_bg)
        ImageView ivBg;
        @BindView(R.id.tv_title)
        FontTextView tvTitle;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;
        @BindView(R.id.view_bottom)
        View viewBottom;
        @BindView(R.id.iv_bg_left)
        ImageView ivBgLeft;
        @BindView(R.id.iv_bg_right)
        ImageView ivBgRight;

        public Holder(View view) {
            super(view);
            // Fills the @BindView fields through the matching ViewBinding class by resource id.
            ButterKnife.bind(this, view);
        }
    }

    public RankingListAdapter(Context context, List items, List wishList) {
        this.context = context;
        this.items = items;
        this.wishList = wishList;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still gives the row its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_ranking_list, viewGroup, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        // Rows are recycled, so every visibility here is set both ways. With 5 items only position
        // 4 shows the bottom spacer.
        if (position == items.size() - 1) {
            holder.viewBottom.setVisibility(View.VISIBLE);
        } else {
            holder.viewBottom.setVisibility(View.GONE);
        }

        RankListDetailBean.DataDetailBean data = (RankListDetailBean.DataDetailBean) items.get(position);

        // Only the first row acts as a header; it is the only one that can show the title and
        // background images.
        if (position == 0) {
            if (TextUtils.isEmpty(data.getBakImageM())) {
                holder.ivBg.setVisibility(View.GONE);
                holder.ivBgLeft.setVisibility(View.GONE);
                holder.ivBgRight.setVisibility(View.GONE);
            } else {
                holder.ivBg.setVisibility(View.VISIBLE);
                holder.ivBgLeft.setVisibility(View.VISIBLE);
                holder.ivBgRight.setVisibility(View.VISIBLE);
                // The left and right pieces are only toggled together with the main background;
                // only ivBg gets the loaded image.
                ImageLoader.load(context, data.getBakImageM(), holder.ivBg);
            }

            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(data.getTitle());
        } else {
            holder.ivBg.setVisibility(View.GONE);
            holder.ivBgLeft.setVisibility(View.GONE);
            holder.ivBgRight.setVisibility(View.GONE);
            holder.tvTitle.setVisibility(View.GONE);
        }

        // Positions 0, 1 and 2 each get their own badge drawable and number colour; every later
        // position shares the last pair.
        if (position == 0) {
            holder.ivRankNum.setImageResource(R.drawable.ic_rank_1);
            holder.tvRankNum.setTextColor(context.getResources().getColor(R.color.colorB77722));
        } else if (position == 1) {
            holder.ivRankNum.setImageResource(R.drawable.ic_rank_2);
            holder.tvRankNum.setTextColor(context.getResources().getColor(R.color.color898782));
        } else if (position == 2) {
            holder.ivRankNum.setImageResource(R.drawable.ic_rank_3);
            holder.tvRankNum.setTextColor(context.getResources().getColor(R.color.colorB97349));
        } else {
            holder.ivRankNum.setImageResource(R.drawable.ic_rank_other);
            holder.tvRankNum.setTextColor(context.getResources().getColor(R.color.color798993));
        }

        // Evaluated left to right, so the addition runs before string conversion: position 0 shows
        // "1".
        holder.tvRankNum.setText(position + 1 + "");

        // With no SKCs the name, prices, tags, wish icon, listeners and image are cleared and the
        // bind stops here.
        if (data.getSkcs() == null || data.getSkcs().size() == 0) {
            holder.tvName.setText(null);
            holder.tvNewPrice.setText(null);
            holder.tvOldPrice.setVisibility(View.GONE);
            holder.tvTag1.setVisibility(View.GONE);
            holder.tvTag2.setVisibility(View.GONE);
            holder.ivWish.setImageResource(R.drawable.ic_rank_wish);
            holder.ivWish.setOnClickListener(null);
            holder.rlContent.setOnClickListener(null);
            holder.ivAddBag.setOnClickListener(null);
            // Uses the same empty source that the media search at the end falls back to.
            ImageLoader.load(context, "", holder.ivProduct);
            return;
        }

        // Only the first SKC is shown, even when an entry has several.
        final RankListDetailBean.SkcBean skcBean = data.getSkcs().get(0);
        holder.tvName.setText(skcBean.getTitle());

        String newPrice = null;
        String retailPrice = null;
        // The discounted price stays null when the price map or its "appSkcDiscountPrice" entry is
        // absent.
        if (skcBean.getMultiPrices() != null && skcBean.getMultiPrices().get("appSkcDiscountPrice") != null) {
            newPrice = skcBean.getMultiPrices().get("appSkcDiscountPrice").getShowPriceWithCur();
        }

        // The struck-through price prefers "appSkcRetailPrice" and falls back to "appSkcPrice". An
        // entry with empty display text is skipped, so it can never win over the fallback.
        if (skcBean.getMultiPrices() != null) {
            if (skcBean.getMultiPrices().get("appSkcRetailPrice") != null && !TextUtils.isEmpty(skcBean.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur())) {
                retailPrice = skcBean.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur();
            } else if (skcBean.getMultiPrices().get("appSkcPrice") != null && !TextUtils.isEmpty(skcBean.getMultiPrices().get("appSkcPrice").getShowPriceWithCur())) {
                retailPrice = skcBean.getMultiPrices().get("appSkcPrice").getShowPriceWithCur();
            }
        }
        holder.tvNewPrice.setText(newPrice);
        holder.tvOldPrice.setText(retailPrice);
        holder.tvOldPrice.setContentDescription(LanguageChangeManager.getInstance().translate("Previous price was") + retailPrice);
        // Screen readers get the prefixed description in place of the bare text. The description
        // is read from the holder when queried, so the value set by the latest bind applies.
        holder.tvOldPrice.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setText(null);
                info.setContentDescription(holder.tvOldPrice.getContentDescription());
            }
        });
        holder.tvNewPrice.setContentDescription(newPrice);
        // setFlags replaces the paint's flags, so anti-aliasing is listed again next to
        // strike-through.
        holder.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // For example, a retail price "$20" and a new price "$20" hide the old price, because
        // nothing is discounted.
        if (TextUtils.isEmpty(retailPrice) || TextUtils.equals(retailPrice, newPrice)) {
            holder.tvOldPrice.setVisibility(View.GONE);
        } else {
            holder.tvOldPrice.setVisibility(View.VISIBLE);
        }

        if(TextUtils.isEmpty(skcBean.getRankListTag())){
            holder.tvTag1.setVisibility(View.GONE);
        }else {
            holder.tvTag1.setVisibility(View.VISIBLE);
            holder.tvTag1.setText(skcBean.getRankListTag());
        }
        // Reset before the activity and tag logic below, so a recycled row does not keep a tag
        // from an earlier product.
        holder.tvTag2.setVisibility(View.GONE);

        holder.ivAddBag.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
        // Reset to the default colour; only the activity branch below turns it red.
        holder.tvNewPrice.setTextColor(context.getResources().getColor(R.color.color333333));

        boolean hasActivity = false;
        // The activity name shows only for a real discount: both prices present and different,
        // plus a non-empty activity name. hasActivity then tells bindTags to leave tvTag2 alone.
        if (!TextUtils.isEmpty(newPrice) && !TextUtils.isEmpty(retailPrice) && !TextUtils.equals(newPrice, retailPrice) && !TextUtils.isEmpty(skcBean.getExclusivePriceActivityName())) {
            holder.tvNewPrice.setTextColor(context.getResources().getColor(R.color.colorEB3C36));
            holder.tvTag2.setVisibility(View.VISIBLE);
            holder.tvTag2.setText(skcBean.getExclusivePriceActivityName());
            hasActivity = true;
        }

        bindTags(holder.tvTag2, skcBean.getTags(), hasActivity);

        // Linear scan per bind; a null or empty wish list leaves the row unwished.
        boolean find = false;
        if (wishList != null && wishList.size() != 0) {
            for (int i = 0; i < wishList.size(); i++) {
                if (TextUtils.equals((CharSequence) wishList.get(i), skcBean.getSkcCode())) {
                    find = true;
                    break;
                }
            }
        }
        // Captured at bind time, so the wish click reports the state from the last bind even if
        // setWishList ran since.
        final boolean inWish = find;
        holder.ivWish.setImageResource(find ? R.drawable.ic_rank_in_wish : R.drawable.ic_rank_wish);

        holder.ivWish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the position this row was bound at, so list changes need a rebind
                    // for clicks to match.
                    listener.onWishClick(position, inWish);
                }
            }
        });
        holder.rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onContentClick(position);
                }
            }
        });
        holder.ivAddBag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAddBagClick(position);
                }
            }
        });

        // Takes the first media of type 1; with none, src stays empty.
        String src = "";
        if (skcBean.getMedias() != null && skcBean.getMedias().size() > 0) {
            for (int i = 0; i < skcBean.getMedias().size(); i++) {
                if (skcBean.getMedias().get(i).getType() == 1) {
                    src = skcBean.getMedias().get(i).getSrc();
                    break;
                }
            }
        }
        ImageLoader.load(context, src, holder.ivProduct);
    }

    /**
     * Fills tvTag2 with the top tag, taking from the tag keys the one whose entry in the shared
     * top-tag map has the lowest position. When isShow is true the tag is still resolved but
     * tvTag2 is left untouched, so an activity name shown by the caller wins. For example, keys
     * "a" and "b" with map positions 3 and 1 show b's content. Keys missing from the map, keys
     * mapped to null, or a null map drop out, and an empty result hides the tag.
     */
    private void bindTags(FontTextView tvTag2, List<String> tags, boolean isShow) {
        if (tags == null || tags.size() == 0) {
            if(!isShow) {
                tvTag2.setVisibility(View.GONE);
            }
            return;
        }

        Map<String, ProductTagDetail> tagMap = TagListInternal.getInstance().getTopTagMap();

        List<ProductTagDetail> list = new ArrayList<>();
        for (int i = 0; i < tags.size(); i++) {
            if (tagMap != null && tagMap.containsKey(tags.get(i)) && tagMap.get(tags.get(i)) != null) {
                list.add(tagMap.get(tags.get(i)));
            }
        }
        Collections.sort(list, new Comparator<ProductTagDetail>() {
            @Override
            public int compare(ProductTagDetail o1, ProductTagDetail o2) {
                // Ascending by position, so index 0 after sorting is the tag shown.
                return o1.getPosition() - o2.getPosition();
            }
        });

        if(!isShow) {
            if (list.size() > 0) {
                tvTag2.setVisibility(View.VISIBLE);
                tvTag2.setText(list.get(0).getContent());
            } else {
                tvTag2.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public int getItemCount() {
        // A null list gives an empty adapter instead of failing.
        if (null == items) {
            return 0;
        }
        return items.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives taps from bound rows; each method gets the adapter position passed to that row's
     * last bind.
     */
    public interface OnItemClickListener {
        void onWishClick(int position, boolean inWish);

        void onContentClick(int position);

        void onAddBagClick(int position);
    }

    /**
     * Does not notify the adapter, so rows already bound keep their wish icon and captured state
     * until the caller triggers a rebind.
     */
    public void setWishList(List wishList) {
        this.wishList = wishList;
    }
}
