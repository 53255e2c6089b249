/*
 * Renders a list of product entries as cards in a RecyclerView, each with an image, name, retail
 * and discount price, a sale or flash-sale badge, a discount ratio, up to two tags, a wish icon
 * and a sold-out overlay. onBindViewHolder casts each raw list element to
 * VideoProductBean.ProductListBean and resets the recycled views before filling them. Tag text
 * comes from the TagListInternal singleton maps, and wish state comes from the WishListIdInternal
 * singleton code list, read at bind time. A change in either shows only after the row is bound
 * again. Wish, add-to-bag and card clicks go to the OnItemClickListener, and products whose active
 * value is 0 ignore them.
 */
package com.dravetra.dravetra.ui.product;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.ProductTagDetail;
import com.dravetra.dravetra.core.bean.VideoProductBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.ui.service.TagListInternal;
import com.dravetra.dravetra.ui.wishlist.WishListIdInternal;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.MyViewHolder> {
    private Context context;
    /**
     * Stored as given, not copied. Every element must be a VideoProductBean.ProductListBean, or
     * onBindViewHolder throws ClassCastException.
     */
    private List items;
    /**
     * May stay null; each click path checks it before calling, so clicks do nothing until a
     * listener is set.
     */
    private OnItemClickListener onItemClickListener;

    public ProductAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed so the item's layout params resolve against it, and attachToRoot is
        // false because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.product_item_layout, viewGroup, false);
        return new MyViewHolder(view);
    }

    /**
     * 该方法主要将数据与ViewHolder里的控件绑定
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final VideoProductBean.ProductListBean product = (VideoProductBean.ProductListBean) items.get(position);
        ImageLoader.load(context, product.getImageUrl(), holder.productImage);
        holder.productDescription.setText(product.getProductName());
        String discountPrice = null;
        String price = null;
        // Both prices come from the multiPrices map under fixed keys. A null at any level leaves
        // that price null instead of throwing.
        if (product.getPriceDetail() != null && product.getPriceDetail().getMultiPrices() != null && product.getPriceDetail().getMultiPrices().get("skcDiscountPriceStr") != null) {
            discountPrice = product.getPriceDetail().getMultiPrices().get("skcDiscountPriceStr").getShowPriceWithCur();
        }
        if (product.getPriceDetail() != null && product.getPriceDetail().getMultiPrices() != null && product.getPriceDetail().getMultiPrices().get("skcRetailPriceStr") != null) {
            price = product.getPriceDetail().getMultiPrices().get("skcRetailPriceStr").getShowPriceWithCur();
        }
        holder.priceText.setText(price);
        holder.discountPriceText.setText(discountPrice);
        // OR-ing the strike-through flag keeps the view's other paint flags, and setting it on
        // every bind keeps recycled rows struck through.
        holder.priceText.setPaintFlags(holder.priceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The struck retail price shows only when a discount price exists and differs from it. For
        // example, "$8" and "$10" shows "$10" struck, while "$10" and "$10" clears and hides it. A
        // null retail price with a discount passes this check and leaves the view visible with no
        // text.
        if (!TextUtils.isEmpty(discountPrice) && !TextUtils.equals(discountPrice, price)) {
            holder.priceText.setVisibility(View.VISIBLE);
        } else {
            holder.priceText.setText("");
            holder.priceText.setVisibility(View.GONE);
        }

        // An active value of 0 marks the product sold out, showing the overlay and greying the
        // add-to-bag view. The click handlers below use the same check.
        if (product.getActive() == 0) {
            holder.soldOutLayout.setVisibility(View.VISIBLE);
            holder.addBagView.setBackgroundColor(context.getResources().getColor(R.color.colord8d8d8));
        } else {
            holder.soldOutLayout.setVisibility(View.GONE);
            holder.addBagView.setBackgroundColor(context.getResources().getColor(R.color.colorBlack));
        }

        // Holders are recycled, so the tags, discount layout and price colour are reset first.
        // Otherwise the previous item's badge or red price would stay on this row.
        boolean isFirstTagActivity = false;
        holder.tagOne.setVisibility(View.GONE);
        holder.tagTwo.setVisibility(View.GONE);
        holder.discountLayout.setVisibility(View.GONE);
        holder.discountPriceText.setTextColor(context.getResources().getColor(R.color.color333333));
        // Badges and the discount ratio are considered only when both prices are non-empty and
        // differ, meaning the product is actually discounted.
        if (!TextUtils.isEmpty(discountPrice) && !TextUtils.isEmpty(price) && !TextUtils.equals(discountPrice, price)) {
            // A price type of 1 wins over tag type 1. Its activity name takes tagOne, and
            // isFirstTagActivity stops showTags from overwriting that text.
            if (product.getPriceDetail() != null && product.getPriceDetail().getPriceType() != null && product.getPriceDetail().getPriceType() == 1) {
                isFirstTagActivity = true;
                holder.tagOne.setVisibility(View.VISIBLE);
                holder.tagOne.setText(product.getPriceDetail().getExclusivePriceActivityName());
                holder.discountPriceText.setTextColor(context.getResources().getColor(R.color.colorEB3C36));
                holder.watermarkText.setTextColor(context.getResources().getColor(R.color.colorWhite));
                holder.flashSaleIcon.setVisibility(View.GONE);
                holder.discountLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_sale_tag));
            } else if (product.getPriceDetail() != null && product.getPriceDetail().getTagType() == 1) { //显示限时抢购
                holder.flashSaleIcon.setVisibility(View.VISIBLE);
                holder.watermarkText.setTextColor(context.getResources().getColor(R.color.colorBlack));
                holder.discountLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_flash_sale_tag));
            } else {
                holder.flashSaleIcon.setVisibility(View.GONE);
                holder.watermarkText.setTextColor(context.getResources().getColor(R.color.colorWhite));
                holder.discountLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_sale_tag));
            }
            // In any of the three branches above, the discount layout is shown only when a
            // non-empty ratio string exists, and that string is used as the badge text.
            if (product.getPriceDetail() != null && !TextUtils.isEmpty(product.getPriceDetail().getDiscountRatio())) {
                holder.discountLayout.setVisibility(View.VISIBLE);
                holder.watermarkText.setText(product.getPriceDetail().getDiscountRatio());
            } else {
                holder.discountLayout.setVisibility(View.GONE);
            }
        }
        showTags(holder.tagOne, holder.tagTwo, product.getTags(), isFirstTagActivity);

        boolean isWish = false;
        // A linear scan of the shared code list. Each entry is cast to CharSequence and compared
        // by content with this product's code.
        List wishListIds = WishListIdInternal.getInstance().getWishListIds();
        if (wishListIds != null && wishListIds.size() != 0) {
            for (int i = 0; i < wishListIds.size(); i++) {
                if (TextUtils.equals((CharSequence) wishListIds.get(i), product.getSkcCode())) {
                    isWish = true;
                    break;
                }
            }
        }
        holder.wishIcon.setImageResource(isWish ? R.drawable.ic_video_in_wish : R.drawable.ic_video_wish);
        // A final copy is captured so the click reports the state seen at this bind. The listener
        // decides what to do with it, and the icon only changes on a later rebind.
        final boolean isWishF = isWish;
        holder.wishIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (product.getActive() == 0)
                    return;
                if (onItemClickListener != null) {
                    onItemClickListener.onWishClick(position, product.getSkcCode(), isWishF);
                }
            }
        });

        // throttleFirst passes the first click and drops any further clicks within the next 500
        // ms, so a quick double tap sends one add-to-bag request.
        RxView.clicks(holder.addBagView).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (product.getActive() == 0)
                            return;
                        if (onItemClickListener != null) {
                            onItemClickListener.onAddToBagClick(product.getSkcCode(), product.getItemType());
                        }
                    }
                });
        RxView.clicks(holder.itemView).throttleFirst(500,TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (product.getActive() == 0)
                            return;
                        if (onItemClickListener != null) {
                            onItemClickListener.onProductClick(product.getSkcCode());
                        }
                    }
                });
    }

    /**
     * Looks up each product tag in both the top and side maps, sorts each match list by position
     * in ascending order, and shows the first of each. For example, tags [a, b] where a has top
     * position 3 and b has top position 1 put b's content in tagsOne. When isFirstTagActivity is
     * true, tagsOne is never touched here.
     */
    private void showTags(FontTextView tagsOne, FontTextView tagsTwo, List tags, boolean isFirstTagActivity) {
        if (tags == null || tags.size() == 0) {
            tagsTwo.setVisibility(View.GONE);
            if (!isFirstTagActivity)
                tagsOne.setVisibility(View.GONE);
        } else {
            Map<String, ProductTagDetail> topTagMap = TagListInternal.getInstance().getTopTagMap();
            Map<String, ProductTagDetail> sideTagMap = TagListInternal.getInstance().getSideTagMap();
            List<ProductTagDetail> topTagList = new ArrayList<>();
            List<ProductTagDetail> sideTagList = new ArrayList<>();
            for (int i = 0; i < tags.size(); i++) {
                // Tags missing from a map, or mapped to null, are skipped, so a product can have
                // tags and still show neither view.
                if (topTagMap != null && topTagMap.containsKey(tags.get(i)) && topTagMap.get(tags.get(i)) != null) {
                    topTagList.add(topTagMap.get(tags.get(i)));
                }
                if (sideTagMap != null && sideTagMap.containsKey(tags.get(i)) && sideTagMap.get(tags.get(i)) != null) {
                    sideTagList.add(sideTagMap.get(tags.get(i)));
                }
            }
            Collections.sort(topTagList, new Comparator<ProductTagDetail>() {
                @Override
                public int compare(ProductTagDetail o1, ProductTagDetail o2) {
                    // Returns a negative value when o1's position is lower, so the smallest
                    // position sorts first.
                    return o1.getPosition() - o2.getPosition();
                }
            });
            Collections.sort(sideTagList, new Comparator<ProductTagDetail>() {
                @Override
                public int compare(ProductTagDetail o1, ProductTagDetail o2) {
                    return o1.getPosition() - o2.getPosition();
                }
            });
            if (!isFirstTagActivity) {
                if (topTagList.size() > 0) {
                    tagsOne.setVisibility(View.VISIBLE);
                    tagsOne.setText(topTagList.get(0).getContent());
                } else {
                    tagsOne.setVisibility(View.GONE);
                }
            }
            if (sideTagList.size() > 0) {
                tagsTwo.setVisibility(View.VISIBLE);
                tagsTwo.setText(sideTagList.get(0).getContent());
            } else {
                tagsTwo.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return items == null ? 0 : items.size();
    }

    /**
     * Resolves every child view once per inflated item, so binding does not repeat findViewById.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView productImage;
        TextView productDescription;
        TextView priceText;
        TextView discountPriceText;
        private FontTextView tagOne;
        private FontTextView tagTwo;
        private ImageView wishIcon;
        private FontTextView addBagView;
        private LinearLayout discountLayout;
        private ImageView flashSaleIcon;
        private FontTextView watermarkText;
        private RelativeLayout soldOutLayout;

        public MyViewHolder(View view) {
            super(view);
            productImage = view.findViewById(R.id.iv_product_img);
            productDescription = view.findViewById(R.id.tv_product_description);
            priceText = view.findViewById(R.id.tv_product_price);
            discountPriceText = view.findViewById(R.id.tv_product_discount);
            tagOne = view.findViewById(R.id.tv_tag_1);
            tagTwo = view.findViewById(R.id.tv_tag_2);
            wishIcon = view.findViewById(R.id.iv_wish);
            addBagView = view.findViewById(R.id.tv_add_bag);
            discountLayout = view.findViewById(R.id.ll_discount);
            flashSaleIcon = view.findViewById(R.id.iv_flash_sale);
            watermarkText = view.findViewById(R.id.watermarket_tv);
            soldOutLayout = view.findViewById(R.id.rl_sold_out);
        }
    }

    /**
     * Callbacks for the three clickable parts of a card. The adapter never calls any of them for a
     * product whose active value is 0.
     */
    public interface OnItemClickListener {
        void onProductClick(String skcCode);

        void onAddToBagClick(String skcCode, int itemType);

        void onWishClick(int position, String skcCode, boolean isWish);
    }
}
