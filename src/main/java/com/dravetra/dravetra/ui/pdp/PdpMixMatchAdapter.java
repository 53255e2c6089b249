/*
 * Binds each mix-and-match product row from the first commodity of that row. It picks one image
 * from the commodity's media, fills the current and struck-through prices from its multi-price
 * map, and then colors the current price by price type and presale state. The showSecondImage flag
 * is set from outside and read on every bind, so a change shows only on rows bound afterward.
 * Clicks on the add-to-cart button and the picture are registered so that the base adapter's
 * item-child-click listener receives them.
 */
package com.dravetra.dravetra.ui.pdp;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.MediaBean;
import com.dravetra.dravetra.core.bean.MixMatchResponse;
import com.dravetra.dravetra.core.bean.MultiPricesBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.widget.CornerImageView;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 商详搭配组件
 */

public class PdpMixMatchAdapter extends BaseQuickAdapter<MixMatchResponse.MixFlowProduct, BaseViewHolder> {

    /**
     * Only the exact string "1" selects the second image; null or any other value falls back to
     * the first qualifying image.
     */
    private String showSecondImage;

    @Override
    protected void convert(BaseViewHolder holder, MixMatchResponse.MixFlowProduct flowProduct) {
        // A row with no commodities returns before any view is touched, so a recycled view keeps
        // what the previous item put into it.
        if (flowProduct.getCommodities() == null || flowProduct.getCommodities().isEmpty()) {
            return;
        }
        // Only the first commodity is shown; any further entries are ignored.
        MixMatchResponse.Commodities commodities = flowProduct.getCommodities().get(0);
        List<String> src = new ArrayList<>();
        if (commodities.getMedias() != null && !commodities.getMedias().isEmpty()) {
            for (MediaBean media : commodities.getMedias()) {
                // Collects, in list order, the src of each media whose type equals "1"; other
                // media are skipped.
                if (TextUtils.equals(media.getType(), "1")) {
                    src.add(media.getSrc());
                }
            }
        }
        String pic;
        // Example: with the flag "1" and three matching media the second src is used; with the
        // flag "1" and one match the first is used; with no match an empty path goes to the image
        // loader.
        if (TextUtils.equals(showSecondImage, "1") && src.size() > 1) {
            pic = src.get(1);
        } else if (!src.isEmpty()) {
            pic = src.get(0);
        } else {
            pic = "";
        }

        CornerImageView iv = holder.getView(R.id.pic);
        ImageLoader.load(mContext, pic, iv);

        String price = "";
        String retailPrice = "";
        MixMatchResponse.PriceDetailBean priceDetailBean = commodities.getPriceDetail();
        Map<String, MixMatchResponse.MixNewPriceBean> howMuchOff = priceDetailBean == null ? null : priceDetailBean.getMultiPrices();
        // Prices are read from the keys "skcDiscountPriceStr" and "skcRetailPriceStr"; a missing
        // key, map or price detail leaves the string empty.
        MixMatchResponse.MixNewPriceBean priceBean = (howMuchOff == null ? null : howMuchOff.containsKey("skcDiscountPriceStr") ? howMuchOff.get("skcDiscountPriceStr") : null);
        MixMatchResponse.MixNewPriceBean retailPriceBean = (howMuchOff == null ? null : howMuchOff.containsKey("skcRetailPriceStr") ? howMuchOff.get("skcRetailPriceStr") : null);
        if (priceBean != null) {
            price = priceBean.getShowPriceWithCur();
        }
        if (retailPriceBean != null) {
            retailPrice = retailPriceBean.getShowPriceWithCur();
        }
        TextView old_price = (TextView) holder.getView(R.id.old);
        TextView currentPrice = (TextView) holder.getView(R.id.now);
        // setFlags replaces every paint flag, so anti-aliasing is set together with the
        // strike-through to keep it.
        old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        if (TextUtils.isEmpty(price) && TextUtils.isEmpty(retailPrice)) {
            //都没有价格隐藏
            currentPrice.setVisibility(View.GONE);
            old_price.setVisibility(View.GONE);
        } else {
            //价格和原价不一样的时候
            if (!TextUtils.equals(retailPrice, price)) {
                currentPrice.setText(price);
                old_price.setText(retailPrice);
                // Screen readers get the translated phrase followed directly by the retail price
                // instead of the bare struck-through text.
                old_price.setContentDescription(LanguageChangeManager.getInstance().translate("Previous price was") + retailPrice);
                old_price.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                    @Override
                    public void onInitializeAccessibilityNodeInfo(final View host, AccessibilityNodeInfo info) {
                        super.onInitializeAccessibilityNodeInfo(host, info);
                        // Clearing the node text makes accessibility services read only the
                        // content description, not the visible price as well.
                        info.setText(null);
                        info.setContentDescription(old_price.getContentDescription());
                    }
                });
                currentPrice.setContentDescription(price);
                old_price.setVisibility(View.VISIBLE);
            } else {
                //如果有打折价的时候
                if (!TextUtils.isEmpty(price)) {
                    currentPrice.setText(price);
                    currentPrice.setContentDescription(price);
                } else {//当前价格原价为空
                    currentPrice.setText(retailPrice);
                    currentPrice.setContentDescription(retailPrice);
                }

                old_price.setVisibility(View.GONE);
            }
            currentPrice.setVisibility(View.VISIBLE);
        }
        // The default color is set first because a recycled row may still carry the red or presale
        // color from an earlier item.
        holder.setTextColor(R.id.now, mContext.getResources().getColor(R.color.color333333));

        boolean meituanShow = false;

        // The current price turns red when a discount ratio exists and the price type is 1, or
        // when the price type is 2; meituanShow only keeps the second check from setting the same
        // color again.
        if (priceDetailBean != null && !TextUtils.isEmpty(priceDetailBean.getDiscountRatio())) {
            if (commodities.getPriceDetail() != null && commodities.getPriceDetail().getPriceType() == 1) {
                holder.setTextColor(R.id.now, mContext.getResources().getColor(R.color.colorEB3C36));
                meituanShow = true;
            }
        }

        if (commodities.getPriceDetail() != null && commodities.getPriceDetail().getPriceType() == 2) {
            if (!meituanShow) {
                holder.setTextColor(R.id.now, mContext.getResources().getColor(R.color.colorEB3C36));
            }
        }

        // A presale activity overrides the earlier color and, when a "preSalePrice" entry exists,
        // replaces the current-price text; setGone with false hides the old price.
        if (commodities.getPriceDetail() != null && commodities.getPriceDetail().getPreSaleActivity() != null) {
            holder.setTextColor(R.id.now, mContext.getResources().getColor(R.color.colorC6382D));

            if (commodities.getPriceDetail().getPreSaleActivity().getMultiPrices() != null &&
                    commodities.getPriceDetail().getPreSaleActivity().getMultiPrices().get("preSalePrice") != null) {
                MultiPricesBean multiPricesBean = commodities.getPriceDetail().getPreSaleActivity().getMultiPrices().get("preSalePrice");
                holder.setText(R.id.now, multiPricesBean.getShowPriceWithCur());
            }
            holder.setGone(R.id.old, false);
        }
        holder.getView(R.id.add_cart).setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
        // The base adapter sends these child clicks to its item-child-click listener together with
        // the row position.
        holder.addOnClickListener(R.id.add_cart);
        holder.addOnClickListener(R.id.pic);

        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) ((RelativeLayout) holder.getView(R.id.content)).getLayoutParams();
    }

    /**
     * Stores the flag only; rows already on screen keep their image until they are bound again.
     */
    public void setShowSecondImage(String showSecondImage) {
        this.showSecondImage = showSecondImage;
    }

    /**
     * Every row is inflated from item_pdp_mixmatch_v2, and the list is handed to the base adapter.
     */
    public PdpMixMatchAdapter(List<MixMatchResponse.MixFlowProduct> data) {
        super(R.layout.item_pdp_mixmatch_v2, data);
    }
}
