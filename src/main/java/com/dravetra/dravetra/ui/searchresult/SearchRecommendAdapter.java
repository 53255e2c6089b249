/*
 * Binds recommended products under search results into item_search_recommend cards. The title,
 * image and price rules are the same as in SearchPicksAdapter: the first media of type 1, with
 * prices taken from the "skcRetailPrice" and "skcDiscountPrice" map entries. It also adds an
 * add-to-bag button whose taps go to the adapter's child-click listener, so the screen that owns
 * the adapter does the adding.
 */
package com.dravetra.dravetra.ui.searchresult;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.MultiPricesBean;
import com.dravetra.dravetra.core.bean.SearchTopPickBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;

import java.util.List;
import java.util.Map;

public class SearchRecommendAdapter extends BaseQuickAdapter<SearchTopPickBean, BaseViewHolder> {
    public SearchRecommendAdapter() {
        super(R.layout.item_search_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchTopPickBean item) {

        if (item == null) return;

        FontTextView tvPriceOld = helper.getView(R.id.tv_price_old);
        // OR-ing the flag keeps the text's other paint flags and makes repeated binds harmless.
        tvPriceOld.getPaint().setFlags(tvPriceOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        helper.setText(R.id.tv_desc, item.getTitle());

        List<SearchTopPickBean.MediasBean> medias = item.getMedias();
        String url = null;
        // The loop stops at the first type 1 entry. A null or empty list leaves url null.
        if (medias != null && medias.size() > 0) {
            for (int i = 0; i < medias.size(); i++) {
                if (medias.get(i).getType() == 1) {
                    url = medias.get(i).getSrc();
                    break;
                }
            }
        }

        ImageView imageView = helper.getView(R.id.iv_pic);
        if (TextUtils.isEmpty(url)) {
            // A missing picture hides the image but keeps its space, so all cards in the grid keep
            // the same height.
            imageView.setVisibility(View.INVISIBLE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.load(helper.itemView.getContext(), url, imageView);
        }
        Map<String, MultiPricesBean> multiPrices = item.getMultiPrices() != null ? item.getMultiPrices() : null;
        MultiPricesBean multiPriceOri = multiPrices != null && multiPrices.get("skcRetailPrice") != null ? multiPrices.get("skcRetailPrice") : null;
        MultiPricesBean multiPriceDiscount = multiPrices != null && multiPrices.get("skcDiscountPrice") != null ? multiPrices.get("skcDiscountPrice") : null;
        String ori = multiPriceOri != null ? multiPriceOri.getShowPriceWithCur() : "";
        String discount = multiPriceDiscount != null ? multiPriceDiscount.getShowPriceWithCur() : "";
        // Missing map entries were turned into "", so a product with no prices at all hides both
        // views here.
        if (TextUtils.isEmpty(discount) && TextUtils.isEmpty(ori)) {
            helper.setGone(R.id.tv_price_new, false);
            helper.setGone(R.id.tv_price_old, false);
        } else {
            // Two different strings show both prices. For example, "$8" against "$12" shows "$8"
            // and a struck "$12". A blank retail next to a set discount also counts as different.
            if (!TextUtils.equals(discount, ori)) {
                helper.setGone(R.id.tv_price_new, true);
                helper.setGone(R.id.tv_price_old, true);
                helper.setText(R.id.tv_price_new, discount);
                helper.setText(R.id.tv_price_old, ori);

                // Screen readers hear the translated phrase followed by the retail string, instead
                // of a bare struck-through number.
                helper.getView(R.id.tv_price_old).setContentDescription(LanguageChangeManager.getInstance().translate("Previous price was") + ori);
                helper.getView(R.id.tv_price_old).setAccessibilityDelegate(new View.AccessibilityDelegate() {
                    @Override
                    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                        super.onInitializeAccessibilityNodeInfo(host, info);
                        // Clearing the node text stops the visible price from being read out as
                        // well as the description.
                        info.setText(null);
                        info.setContentDescription(helper.getView(R.id.tv_price_old).getContentDescription());
                    }
                });
            } else {
                helper.setGone(R.id.tv_price_old, false);
                helper.setGone(R.id.tv_price_new, true);
                helper.setText(R.id.tv_price_new, discount);
            }
            // This runs for both the differ and the equal cases, so the shown price always has a
            // description.
            helper.getView(R.id.tv_price_new).setContentDescription(discount);
        }
        // The translated label gives the icon-only add-to-bag button a spoken name.
        helper.getView(R.id.iv_add_bag).setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
        // This is registered on every bind, so a recycled card also reports its tap with the new
        // position.
        helper.addOnClickListener(R.id.iv_add_bag);
    }
}
