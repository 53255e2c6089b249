/*
 * Binds each CollectionSpuBean row of the list to the item_new_year layout, using only the first
 * SKC of the SPU. convert picks that SKC's first media of type "1" as the image. It resolves a
 * discount price and a retail price from the multiPrices map, or from the flat price fields when
 * the map entry is missing. From those prices it sets strike-through, colours, badges and
 * accessibility text. A pre-sale activity then overrides the badge and price display. Taps on the
 * row are throttled and passed, with the SKC code, the SKC bean and the row position, to the
 * listener set through setOnItemClickListener.
 */
package com.dravetra.dravetra.ui.newyear;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CollectionSkcBean;
import com.dravetra.dravetra.core.bean.CollectionSpuBean;
import com.dravetra.dravetra.core.bean.MediaBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Rows are inflated by BaseQuickAdapter from the single layout id passed in the constructor, and
 * mContext used below is inherited from that base class.
 */
public class NewYearAdapter extends BaseQuickAdapter<CollectionSpuBean, BaseViewHolder> {

    public NewYearAdapter() {
        super(R.layout.item_new_year);
    }

    /**
     * Read when a click arrives, not when a row is bound, so a listener set after binding still
     * gets clicks; while it is null, clicks are dropped.
     */
    private OnItemClickListener onItemClickListener;

    @Override
    protected void convert(BaseViewHolder holder, CollectionSpuBean spu) {
        // An SPU with no SKCs clears the prices and image, hides the badges and drops the click
        // handler, then returns, so the row keeps nothing of the product it showed before.
        final CollectionSkcBean itemData = spu.getSkcs() != null && spu.getSkcs().size() > 0
                ? spu.getSkcs().get(0) : null;
        if (itemData == null) {
            holder.setText(R.id.tv_new_price, null);
            holder.setText(R.id.tv_old_price, null);
            holder.setImageDrawable(R.id.iv_product, null);
            holder.setGone(R.id.ll_discount, false);
            holder.setGone(R.id.iv_flash_sale, false);
            holder.getView(R.id.ll_content).setOnClickListener(null);
            return;
        }
        // Stays null when the SKC has no media or none of type "1", and is then passed to
        // ImageLoader as null.
        String imgUrl = null;
        if (itemData.getMedias() != null && itemData.getMedias().size() > 0) {
            for (MediaBean mediaItemData : itemData.getMedias()) {
                // The first media entry whose type equals "1" supplies the URL; later matches are
                // ignored.
                if (!TextUtils.isEmpty(mediaItemData.getType()) && TextUtils.equals(mediaItemData.getType(), "1")) {
                    imgUrl = mediaItemData.getSrc();
                    break;
                }
            }
        }
        ImageLoader.load(mContext, imgUrl, (ImageView) holder.getView(R.id.iv_product));
        // Prefers the appSkcDiscountPrice entry of multiPrices, shown with currency; without that
        // entry the flat appSkcDiscountPrice field is used and may be null.
        final String priceMarkdown;
        if (itemData.getMultiPrices() != null && itemData.getMultiPrices().get("appSkcDiscountPrice") != null) {
            priceMarkdown = itemData.getMultiPrices().get("appSkcDiscountPrice").getShowPriceWithCur();
        } else {
            priceMarkdown = itemData.getAppSkcDiscountPrice();
        }
        String priceRetail;
        // If the retail entry exists but its text is empty, the appSkcPrice entry is used when present. The
        // flat fields follow the same fallback when there is no retail entry.
        if (itemData.getMultiPrices() != null && itemData.getMultiPrices().get("appSkcRetailPrice") != null
                && TextUtils.isEmpty(itemData.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur())) {
            // With no appSkcPrice entry the result is "", which hides the old price below.
            priceRetail = itemData.getMultiPrices().get("appSkcPrice") != null
                    ? itemData.getMultiPrices().get("appSkcPrice").getShowPriceWithCur() : "";
        } else if (itemData.getMultiPrices() != null
                && itemData.getMultiPrices().get("appSkcRetailPrice") != null) {
            priceRetail = itemData.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur();
        } else {
            if (TextUtils.isEmpty(itemData.getAppSkcRetailPrice())) {
                priceRetail = itemData.getAppSkcPrice();
            } else {
                priceRetail = itemData.getAppSkcRetailPrice();
            }
        }
        holder.setText(R.id.tv_new_price, priceMarkdown);
        holder.setText(R.id.tv_old_price, priceRetail);
        // Screen readers hear the translated "Previous price was" label followed by the retail
        // price for the new price view.
        holder.getView(R.id.tv_new_price).setContentDescription(LanguageChangeManager.getInstance().translate("Previous price was") + priceRetail);
        holder.getView(R.id.tv_new_price).setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                // Clearing the node text leaves only the content description to be spoken. The
                // description is read from the view when the node is built, so it reflects the
                // latest bind.
                info.setText(null);
                info.setContentDescription(holder.getView(R.id.tv_new_price).getContentDescription());
            }
        });
        holder.getView(R.id.tv_old_price).setContentDescription(priceMarkdown);
        TextView tvOldPrice = holder.getView(R.id.tv_old_price);
        // setFlags replaces all paint flags with strike-through plus anti-aliasing, so the old
        // price is always drawn struck through.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        int newPriceColor;
        // In this adapter setGone(id, true) makes the view visible. For example, discount "$10"
        // with retail "$15" shows both prices and turns the new price red. Equal strings, or an
        // empty retail price, hide the old price and draw the new price dark.
        if (!TextUtils.isEmpty(priceRetail) && !TextUtils.equals(priceMarkdown, priceRetail)) {
            holder.setGone(R.id.tv_old_price, true);
            newPriceColor = mContext.getResources().getColor(R.color.colorE20909);
        } else {
            holder.setGone(R.id.tv_old_price, false);
            newPriceColor = mContext.getResources().getColor(R.color.color1F1F1F);
        }
        holder.setTextColor(R.id.tv_new_price, newPriceColor);
        // These defaults hide the badge and the flash-sale icon and make the badge red. They are
        // reset on every bind because rows are reused.
        holder.setGone(R.id.ll_discount, false);
        holder.setGone(R.id.iv_flash_sale, false);
        holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.colorE20909));
        // A non-zero tag type drives the flash-sale icon and the discount-ratio badge; a zero tag
        // type can only show the new tag instead.
        if (itemData.getTagType() != 0) {
            // The flash-sale icon shows only for tag type 1 with an empty exclusive price activity
            // name; tag type 2, or type 1 with a name, keeps it hidden.
            if (!TextUtils.isEmpty(itemData.getExclusivePriceAvtivityName()) || itemData.getTagType() != 1) { //商品是否在活动内且活动是否有活动名称，活动名称不为空则不展示
                holder.setGone(R.id.iv_flash_sale, false);
            } else {
                holder.setGone(R.id.iv_flash_sale, true);
            }

            // Without a discount ratio the badge stays hidden from the defaults above, and any old
            // badge text stays on the hidden view.
            if (!TextUtils.isEmpty(itemData.getDiscountRatio())) {
                holder.setGone(R.id.ll_discount, true);
                String discountRatio = itemData.getDiscountRatio();
                holder.setText(R.id.watermarket_tv, discountRatio);
            }
        } else {
            // The new tag reuses the same badge view, but in the dark colour instead of the red
            // default.
            if (!TextUtils.isEmpty(itemData.getNewTag())) {
                holder.setGone(R.id.ll_discount, true);
                holder.setGone(R.id.iv_flash_sale, false);
                holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                String discountRatio = itemData.getNewTag();
                holder.setText(R.id.watermarket_tv, discountRatio);
            }
        }
        // Runs after all badge and price choices, so a pre-sale activity overrides them.
        if (itemData.getPreSaleActivity() != null) {
            // 预售商品修改为没有打折扣图
            holder.setGone(R.id.ll_discount, false);
            // 预售商品专柜价修改为黑色
            holder.setTextColor(R.id.tv_new_price, mContext.getResources().getColor(R.color.color1F1F1F));
            // Without a preSalePrice entry the new price keeps the discount text set earlier, now
            // in the dark colour.
            if (itemData.getPreSaleActivity().getMultiPrices() != null && itemData.getPreSaleActivity().getMultiPrices().get("preSalePrice") != null) {
                holder.setText(R.id.tv_new_price, itemData.getPreSaleActivity().getMultiPrices().get("preSalePrice").getShowPriceWithCur());
            }
            // 预售商品不展示原价
            holder.setGone(R.id.tv_old_price, false);
        }

        // 点击事件
        RxView.clicks(holder.getView(R.id.ll_content)).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object empty) {
                // throttleFirst drops clicks within 500 ms of the last accepted one. The position
                // is read at click time, so it follows moves made after binding.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(itemData.getSkcCode(), itemData, holder.getLayoutPosition());
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the SKC code, the first SKC bean of the tapped SPU and its layout position.
     */
    public interface OnItemClickListener {

        /**
         * 子项点击事件
         */
        void onItemClick(String skcCode, CollectionSkcBean entity, int position);
    }
}
