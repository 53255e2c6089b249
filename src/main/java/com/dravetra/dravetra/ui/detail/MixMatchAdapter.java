/*
 * Renders mix-and-match product cards, each built only from the first commodity of its item: a
 * product image, a current and struck-through price pair, a price colour, one tag label, click
 * targets and row margins. The setters for tagInvisible and imageMode change how later binds
 * behave, so they take effect on rows bound after the call. Colour and tag state are reset early
 * in convert and then overridden in a fixed order: exclusive price, then price type 2, then
 * pre-sale, then tags. defaultMargins is captured on the first bind and shared by every later row.
 */
package com.dravetra.dravetra.ui.detail;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.MediaBean;
import com.dravetra.dravetra.core.bean.MixMatchResponse;
import com.dravetra.dravetra.core.bean.ProductTagDetail;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.ui.service.TagListInternal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class MixMatchAdapter extends BaseQuickAdapter<MixMatchResponse.MixFlowProduct, BaseViewHolder> {
    /**
     * When true, a tag view with nothing to show is hidden with INVISIBLE, which keeps its space,
     * instead of GONE.
     */
    private boolean tagInvisible;

    /**
     * Value "1" selects the second image of the commodity when one exists.
     */
    private String imageMode;

    /**
     * Margins read from the first bound row before any change, used to restore rows that were
     * recycled from the last position.
     */
    private int[] defaultMargins;

    public MixMatchAdapter(List data) {
        super(R.layout.item_pdp_mixmatch, data);
    }

    /**
     * Looks up each tag code in the shared top-tag map, sorts the matches by ascending position
     * and shows the first; for example, codes with positions 3 and 1 display the position-1
     * content. A null or empty list returns early, keeping the visibility convert already set.
     */
    private void setTagText(FontTextView tagTv, List<String> tag, boolean isExclusivePrice) {
        if (tag == null || tag.size() == 0) {
            return;
        }
        Map<String, ProductTagDetail> topTagMap = TagListInternal.getInstance().getTopTagMap();
        List<ProductTagDetail> detailTagList = new ArrayList<>();
        //将所有有效tag进行位置排序，最小位置的tag优先展示在前面
        for (int i = 0; i < tag.size(); i++) {
            // Codes missing from the map, or mapped to null, are skipped, and a null map yields no
            // matches.
            if (topTagMap != null && topTagMap.containsKey(tag.get(i)) && topTagMap.get(tag.get(i)) != null) {
                detailTagList.add(topTagMap.get(tag.get(i)));
            }
        }
        Collections.sort(detailTagList, new Comparator<ProductTagDetail>() {
            @Override
            public int compare(ProductTagDetail o1, ProductTagDetail o2) {
                return o1.getPosition() - o2.getPosition();
            }
        });
        //特殊tag不能隐藏, tag1展示最小位置
        if (!isExclusivePrice) {
            if (detailTagList.size() > 0) {
                tagTv.setVisibility(View.VISIBLE);
                tagTv.setText(detailTagList.get(0).getContent());
            } else {
                tagTv.setVisibility(tagInvisible ? View.INVISIBLE : View.GONE);
            }

        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MixMatchResponse.MixFlowProduct item) {
        // Items with no commodities bind nothing.
        if (item.getCommodities() == null || item.getCommodities().isEmpty()) {
            return;
        }

        MixMatchResponse.Commodities commodities = item.getCommodities().get(0);
        List<String> urlList = new ArrayList<>();
        if (commodities.getMedias() != null && !commodities.getMedias().isEmpty()) {
            for (MediaBean bean : commodities.getMedias()) {
                // Only media of type "1" are collected as image URLs, keeping their order.
                if (TextUtils.equals(bean.getType(), "1")) urlList.add(bean.getSrc());
            }
        }

        String pic = "";
        // Example: imageMode "1" with two URLs uses the second; with one URL it falls back to the
        // first; with none an empty string is passed to the loader.
        if (TextUtils.equals(imageMode, "1") && urlList.size() > 1) {
            pic = urlList.get(1);
        } else if (urlList.size() > 0) {
            pic = urlList.get(0);
        }
        ImageView imageView = helper.getView(R.id.pic);
        ImageLoader.loadWithWidth(mContext, pic, 320, imageView);

        MixMatchResponse.MixNewPriceBean disPrice = null, retailPrice = null;
        String dis = "", nor = "";
        MixMatchResponse.PriceDetailBean priceDetailBean = commodities.getPriceDetail();
        Map<String, MixMatchResponse.MixNewPriceBean> priceBeanMap = null;
        if (priceDetailBean != null && priceDetailBean.getMultiPrices() != null) {
            priceBeanMap = priceDetailBean.getMultiPrices();
        }
        // The discount and retail prices come from the multi-price map under these two keys; a
        // missing map or key leaves the matching text empty.
        if (priceBeanMap != null && priceBeanMap.containsKey("skcDiscountPriceStr")) {
            disPrice = priceBeanMap.get("skcDiscountPriceStr");
        }
        if (priceBeanMap != null && priceBeanMap.containsKey("skcRetailPriceStr")) {
            retailPrice = priceBeanMap.get("skcRetailPriceStr");
        }
        if (disPrice != null)
            dis = disPrice.getShowPriceWithCur();
        if (retailPrice != null) {
            nor = retailPrice.getShowPriceWithCur();
        }


        TextView old = helper.getView(R.id.old);
        TextView now = helper.getView(R.id.now);
        old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Both empty hides both views. Different values show the discount as the current price and
        // the retail price struck through; for example, "$8" and "$10" show "$8" above a struck
        // "$10". Equal values show only the current price.
        if (TextUtils.isEmpty(dis) && TextUtils.isEmpty(nor)) { //没值
            now.setVisibility(View.GONE);
            old.setVisibility(View.GONE);
        } else {
            if (!TextUtils.equals(nor, dis)) {
                now.setText(dis);
                old.setText(nor);
                old.setVisibility(View.VISIBLE);
            } else {
                if (!TextUtils.isEmpty(dis)) {
                    now.setText(dis);
                } else {
                    now.setText(nor);
                }
                old.setVisibility(View.GONE);
            }
            now.setVisibility(View.VISIBLE);
        }
        // Resets the tag view for this recycled row before the exclusive-price and tag logic
        // decide whether to show it.
        if (tagInvisible) {
            helper.setVisible(R.id.tv_tag1, false);
        } else {
            helper.setGone(R.id.tv_tag1, false);
        }
        // The default colour is set on every bind, so a recycled row does not keep a red price
        // from an earlier item.
        helper.setTextColor(R.id.now, mContext.getResources().getColor(R.color.color333333));
        //exclusive price tag
        boolean isExclusivePrice = false;
        // An exclusive price needs a non-empty discount ratio and price type 1; it turns the price
        // red and shows the activity name in the tag view.
        if (priceDetailBean != null && !TextUtils.isEmpty(priceDetailBean.getDiscountRatio())) {
            if (commodities.getPriceDetail() != null && commodities.getPriceDetail().getPriceType() == 1) {
                helper.setTextColor(R.id.now, mContext.getResources().getColor(R.color.colorEB3C36));
                helper.setGone(R.id.tv_tag1, true);
                helper.setText(R.id.tv_tag1, commodities.getPriceDetail().getExclusivePriceActivityName());
                isExclusivePrice = true;
            }
        }
        // price type 2: highlight the price unless the exclusive price tag is shown
        if (commodities.getPriceDetail() != null && commodities.getPriceDetail().getPriceType() == 2) {
            if (!isExclusivePrice) {
                helper.setTextColor(R.id.now, mContext.getResources().getColor(R.color.colorEB3C36));
            }
        }

        // Pre-sale runs after the other colour rules, so its colour wins. It replaces the current
        // price with preSalePrice when present and always hides the old price.
        if (commodities.getPriceDetail() != null && commodities.getPriceDetail().getPreSaleActivity() != null) {
            helper.setTextColor(R.id.now, mContext.getResources().getColor(R.color.colorC6382D));
            if (commodities.getPriceDetail().getPreSaleActivity().getMultiPrices() != null && commodities.getPriceDetail().getPreSaleActivity().getMultiPrices().get("preSalePrice") != null) {
                helper.setText(R.id.now, commodities.getPriceDetail().getPreSaleActivity().getMultiPrices().get("preSalePrice").getShowPriceWithCur());
            }
            helper.setGone(R.id.old, false);
        }
        helper.getView(R.id.add_cart).setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
        // Registering both child views lets the adapter's child-click listener tell an add-to-bag
        // tap from an image tap.
        helper.addOnClickListener(R.id.add_cart);
        helper.addOnClickListener(R.id.pic);
        //根据tagList获取展示的tag类型 时优选展示
        setTagText((FontTextView) helper.getView(R.id.tv_tag1),commodities.getTags(), isExclusivePrice);


        RelativeLayout relative = helper.getView(R.id.content);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) relative.getLayoutParams();
        // Captured once, before any setMargins call, so the values are the layout's own margins.
        if (defaultMargins == null) {
            defaultMargins = new int[]{lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin};
        }

        // The last row gets left 0, top 6dp, right 10dp and bottom 0. All other rows are set back
        // to the captured margins because a view that was last may be reused at another position.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            lp.setMargins(0, DensityUtil.dip2px(mContext, (float) 6), DensityUtil.dip2px(mContext, 10), 0);
        } else {
            lp.setMargins(defaultMargins[0], defaultMargins[1], defaultMargins[2], defaultMargins[3]);
        }

    }

    public void setTagInvisible(boolean tagInvisible) {
        this.tagInvisible = tagInvisible;
    }

    public void setImageMode(String imageMode) {
        this.imageMode = imageMode;
    }
}
