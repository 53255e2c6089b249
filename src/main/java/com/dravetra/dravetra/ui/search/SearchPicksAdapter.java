/*
 * Binds top-pick products into item_search_picks cards: the title, the first image of media type
 * 1, and a price pair read from the item's multi-price map. The "skcRetailPrice" and
 * "skcDiscountPrice" entries give currency-formatted strings, and a missing map or entry becomes
 * "". When the two strings differ, both are shown, the retail one struck through, and screen
 * readers announce it as a previous price.
 */
package com.dravetra.dravetra.ui.search;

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

public class SearchPicksAdapter extends BaseQuickAdapter<SearchTopPickBean, BaseViewHolder> {
    public SearchPicksAdapter() {
        super(R.layout.item_search_picks);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchTopPickBean item) {

        if (item == null) return;

        FontTextView tvPriceOld = helper.getView(R.id.tv_price_old);
        // The strike-through flag is OR-ed into the paint's existing flags, so the other paint
        // flags are kept and binding the same view again changes nothing.
        tvPriceOld.getPaint().setFlags(tvPriceOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        helper.setText(R.id.tv_desc, item.getTitle());

        List<SearchTopPickBean.MediasBean> medias = item.getMedias();
        String url = null;
        // Only the first media entry with type 1 is used. If there is none, url stays null and the
        // image is hidden.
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
            // INVISIBLE rather than GONE keeps the image's space, so cards without a picture keep
            // the same size.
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
        // When both strings are empty, both price views are hidden.
        if (TextUtils.isEmpty(discount) && TextUtils.isEmpty(ori)) {
            helper.setGone(R.id.tv_price_new, false);
            helper.setGone(R.id.tv_price_old, false);
        } else {
            // Example: discount "$10" and retail "$15" differ, so both views show. With retail ""
            // and discount "$10" they also differ, so the old-price view shows empty text. Equal
            // strings take the else branch, and only the new price shows.
            if (!TextUtils.equals(discount, ori)) {
                helper.setGone(R.id.tv_price_new, true);
                helper.setGone(R.id.tv_price_old, true);
                helper.setText(R.id.tv_price_new, discount);
                helper.setText(R.id.tv_price_old, ori);

                // The description is the translated phrase followed directly by the retail string,
                // for example the phrase plus "$15".
                helper.getView(R.id.tv_price_old).setContentDescription(LanguageChangeManager.getInstance().translate("Previous price was") + ori);
                helper.getView(R.id.tv_price_old).setAccessibilityDelegate(new View.AccessibilityDelegate() {
                    @Override
                    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                        super.onInitializeAccessibilityNodeInfo(host, info);
                        // Clearing the node's text makes screen readers speak only the content
                        // description, not the bare price as well.
                        info.setText(null);
                        info.setContentDescription(helper.getView(R.id.tv_price_old).getContentDescription());
                    }
                });
            } else {
                helper.setGone(R.id.tv_price_old, false);
                helper.setGone(R.id.tv_price_new, true);
                helper.setText(R.id.tv_price_new, discount);
            }
            // This is set in both the differ and the equal branches, so the new price is read out
            // as its plain string.
            helper.getView(R.id.tv_price_new).setContentDescription(discount);
        }
    }
}
