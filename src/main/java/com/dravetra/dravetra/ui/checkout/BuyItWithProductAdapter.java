/*
 * Renders a list of SKUs offered to buy together, each row with an image, a selection icon and a
 * new and old price, and reports product and select taps to a listener. onBindViewHolder decides
 * the final look: after its super call it redraws the image, icon and prices for the row and wires
 * the click handlers. The shared selectedSkuCode drives the icon of every row; setSelectedSkuCode
 * stores it and rebinds all rows, and a select tap is forwarded only while nothing is selected or
 * for the selected row. findSkuBean maps a reported code back to its row data.
 */
package com.dravetra.dravetra.ui.checkout;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.WithBuyRespBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.language.view.FontTextView;

import java.util.List;

public class BuyItWithProductAdapter extends BaseQuickAdapter<WithBuyRespBean.SkusBean, BaseViewHolder> {
    /**
     * Receives taps; it may stay null, and then clicks do nothing.
     */
    private OnItemClickListener listener;
    /**
     * Empty means no SKU is selected; it starts empty, so every row first shows icon_default.
     */
    String selectedSkuCode = "";

    @Override
    protected void convert(BaseViewHolder helper, WithBuyRespBean.SkusBean item) {
        ImageLoader.loadWithWidth(mContext, item.getImageSrc(), 300,(ImageView) helper.getView(R.id.iv_product_img));
        ImageLoader.loadLocalRes(mContext, R.drawable.icon_unselect, (ImageView) helper.getView(R.id.iv_select_state));

        String exchangeNewPrice = "";//兑换新价格
        String exchangeOldPrice = "";//兑换旧价格

        FontTextView tvExchangeOldPrice = helper.getView(R.id.tv_exchange_old_price);//兑换旧价格
        // setFlags replaces the paint's flags with strike-through plus anti-aliasing, so the old
        // price is drawn crossed out whenever it is visible.
        tvExchangeOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//设置删除线

        if (item.getMultiPrices() == null){
            return;
        }

        // The new price takes arrivalPrice when it has text, otherwise discountPrice; entries that
        // are missing or blank are skipped.
        if (item.getMultiPrices().get("arrivalPrice") != null
            && !TextUtils.isEmpty(item.getMultiPrices().get("arrivalPrice").getShowPriceWithCur())) {
            exchangeNewPrice = item.getMultiPrices().get("arrivalPrice").getShowPriceWithCur();
        } else if (item.getMultiPrices().get("discountPrice") != null
            && !TextUtils.isEmpty(item.getMultiPrices().get("discountPrice").getShowPriceWithCur())) {
            exchangeNewPrice = item.getMultiPrices().get("discountPrice").getShowPriceWithCur();
        }

        if (item.getMultiPrices().get("sellPrice") != null
            && !TextUtils.isEmpty(item.getMultiPrices().get("sellPrice").getShowPriceWithCur())) {
            exchangeOldPrice = item.getMultiPrices().get("sellPrice").getShowPriceWithCur();
        }

        // When arrival and discount prices both have text and differ, the discount price replaces
        // sellPrice as the old price.
        if (item.getMultiPrices().get("arrivalPrice") != null && !TextUtils.isEmpty(item.getMultiPrices().get("arrivalPrice").getShowPriceWithCur()) && item.getMultiPrices().get("discountPrice") != null && !TextUtils.isEmpty(item.getMultiPrices().get("discountPrice").getShowPriceWithCur()) && !TextUtils.equals(item.getMultiPrices().get("arrivalPrice").getShowPriceWithCur(), item.getMultiPrices().get("discountPrice").getShowPriceWithCur())) {
            exchangeOldPrice = item.getMultiPrices().get("discountPrice").getShowPriceWithCur();
        }

        // True when neither the arrival nor the discount price gave a value; the crossed-out label
        // is then hidden.
        boolean isDiscountPrice = TextUtils.isEmpty(exchangeNewPrice);


        helper.setText(R.id.tv_exchange_new_price, exchangeOldPrice);
        if (isDiscountPrice || TextUtils.isEmpty(exchangeOldPrice)) {
            helper.getView(R.id.tv_exchange_old_price).setVisibility(View.GONE);
            helper.setTextColor(R.id.tv_exchange_new_price, mContext.getResources().getColor(R.color.color1F1F1F));
        } else {
            helper.setTextColor(R.id.tv_exchange_new_price, mContext.getResources().getColor(R.color.colorE20909));
            helper.setText(R.id.tv_exchange_old_price, exchangeOldPrice);
            helper.getView(R.id.tv_exchange_old_price).setVisibility(View.VISIBLE);
        }
    }

    public String getSelectedSkuCode() {
        return selectedSkuCode;
    }

    public WithBuyRespBean.SkusBean findSkuBean(String skuCode) {
        // Linear scan that returns the first row whose code matches, or null for an empty list or
        // no match. TextUtils.equals treats two nulls as equal, so a null code matches a row whose
        // code is null.
        if (getData() == null || getData().size() <= 0) {
            return null;
        }

        for (WithBuyRespBean.SkusBean skusBean : getData()) {
            if (TextUtils.equals(skusBean.getSkuCode(), skuCode)) {
                return skusBean;
            }
        }

        return null;
    }

    /**
     * notifyDataSetChanged rebinds every row because a new selection changes the icon of every
     * row, not only the chosen one.
     */
    public void setSelectedSkuCode(String selectedSkuCode) {
        this.selectedSkuCode = selectedSkuCode;
        notifyDataSetChanged();
    }

    public BuyItWithProductAdapter() {
        super(R.layout.item_buyitwith_product);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, int positions, List payload) {
        super.onBindViewHolder(helper, positions, payload);

        // Everything set below runs after the super call, so it wins over anything that call wrote
        // to the same views.
        WithBuyRespBean.SkusBean item = getItem(positions);
        ImageLoader.loadWithWidth(mContext, item.getImageSrc(), 300,(ImageView) helper.getView(R.id.iv_product_img));

        // There are three icon states: with nothing selected every row shows icon_default, the
        // selected row shows icon_selected, and all other rows show icon_unselect.
        if (TextUtils.isEmpty(selectedSkuCode)) {
            ImageLoader.loadLocalRes(mContext, R.drawable.icon_default, (ImageView) helper.getView(R.id.iv_select_state));
        } else if (TextUtils.equals(selectedSkuCode, item.getSkuCode())) {
            ImageLoader.loadLocalRes(mContext, R.drawable.icon_selected, (ImageView) helper.getView(R.id.iv_select_state));
        } else {
            ImageLoader.loadLocalRes(mContext, R.drawable.icon_unselect, (ImageView) helper.getView(R.id.iv_select_state));
        }

        String exchangeNewPrice = "";//兑换新价格
        String exchangeOldPrice = "";//兑换旧价格

        FontTextView tvExchangeOldPrice = helper.getView(R.id.tv_exchange_old_price);//兑换旧价格
        tvExchangeOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//设置删除线

        // Rows without multiPrices have their click handlers removed, because a recycled holder
        // would otherwise keep the handlers of the item it showed before.
        if (item.getMultiPrices() == null) {
            helper.getView(R.id.iv_select_state).setOnClickListener(null);
            helper.getView(R.id.fl_buyitwith_product).setOnClickListener(null);
            return;
        }

        // Uses the same price choice as convert. Example: arrival "$8", discount "$10", sell "$12"
        // gives new "$8" and old "$10"; with arrival blank it gives new "$10" and old "$12"; with
        // only sell set, new is empty.
        if (item.getMultiPrices().get("arrivalPrice") != null
            && !TextUtils.isEmpty(item.getMultiPrices().get("arrivalPrice").getShowPriceWithCur())) {
            exchangeNewPrice = item.getMultiPrices().get("arrivalPrice").getShowPriceWithCur();
        } else if (item.getMultiPrices().get("discountPrice") != null
            && !TextUtils.isEmpty(item.getMultiPrices().get("discountPrice").getShowPriceWithCur())) {
            exchangeNewPrice = item.getMultiPrices().get("discountPrice").getShowPriceWithCur();
        }

        if (item.getMultiPrices().get("sellPrice") != null
            && !TextUtils.isEmpty(item.getMultiPrices().get("sellPrice").getShowPriceWithCur())) {
            exchangeOldPrice = item.getMultiPrices().get("sellPrice").getShowPriceWithCur();
        }

        if (item.getMultiPrices().get("arrivalPrice") != null
            && !TextUtils.isEmpty(item.getMultiPrices().get("arrivalPrice").getShowPriceWithCur())
            && item.getMultiPrices().get("discountPrice") != null
            && !TextUtils.isEmpty(item.getMultiPrices().get("discountPrice").getShowPriceWithCur())) {
            if (!TextUtils.equals(item.getMultiPrices().get("arrivalPrice").getShowPriceWithCur(), item.getMultiPrices().get("discountPrice").getShowPriceWithCur())) {
                exchangeOldPrice = item.getMultiPrices().get("discountPrice").getShowPriceWithCur();
            }
        }

        // With no new price, the old price (sellPrice or empty) goes in the main label in
        // color1F1F1F and the crossed-out label is hidden.
        if (TextUtils.isEmpty(exchangeNewPrice)) {
            helper.setText(R.id.tv_exchange_new_price, exchangeOldPrice);
            helper.getView(R.id.tv_exchange_old_price).setVisibility(View.GONE);
            helper.setTextColor(R.id.tv_exchange_new_price, mContext.getResources().getColor(R.color.color1F1F1F));
        } else {
            helper.setText(R.id.tv_exchange_new_price, exchangeNewPrice);
            if (TextUtils.isEmpty(exchangeOldPrice)) {
                helper.getView(R.id.tv_exchange_old_price).setVisibility(View.GONE);
                helper.setTextColor(R.id.tv_exchange_new_price, mContext.getResources().getColor(R.color.color1F1F1F));
            } else {
                // When both prices are present, the new price shows in colorE20909 and the old
                // price is visible and crossed out.
                helper.setTextColor(R.id.tv_exchange_new_price, mContext.getResources().getColor(R.color.colorE20909));
                helper.setText(R.id.tv_exchange_old_price, exchangeOldPrice);
                helper.getView(R.id.tv_exchange_old_price).setVisibility(View.VISIBLE);
            }
        }


        // item is captured at each bind, so each handler reports the code of the row it was bound
        // with.
        helper.setOnClickListener(R.id.iv_select_state, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Forwards only while the selection is empty or null, or for the selected row
                    // itself; taps on other rows' icons are ignored until the selection is set
                    // back to empty.
                    if (TextUtils.isEmpty(selectedSkuCode) || TextUtils.equals(selectedSkuCode, item.getSkuCode())) {
                        listener.onSelectClick(item.getSkuCode());
                    }
                }
            }
        });

        // A tap anywhere on the product frame reports the code whatever the selection.
        helper.setOnClickListener(R.id.fl_buyitwith_product, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onProductClick(item.getSkuCode());
                }
            }
        });
    }

    /**
     * Both callbacks receive the SKU code of the tapped row; findSkuBean turns that code back into
     * the row's data.
     */
    public interface OnItemClickListener {
        void onProductClick(String skuCode);

        void onSelectClick(String skuCode);
    }
}
