/*
 * Binds the product rows of a checkout list, where each CartInfoBean.ProductBean shows an image,
 * an "X<count>" quantity label and one or two price labels. Both convert and the payload-taking
 * onBindViewHolder pick a new price from the item's multiPrices map (arrivalPrice, otherwise
 * discountPrice) and an old price (sellPrice). They compare the two by their plain showPrice text
 * but display the currency-formatted showPriceWithCur text. When the prices differ, the old price
 * is shown struck through beside a red new price; otherwise a single price is shown in a dark
 * color. Row taps go to one listener held in a field that the owning screen sets.
 */
package com.dravetra.dravetra.ui.checkout;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.language.view.FontTextView;

import java.util.List;

public class CheckoutProductSimpleAdapter extends BaseQuickAdapter<CartInfoBean.ProductBean, BaseViewHolder> {

    /**
     * Gets no position or item, so a callback only says that some row was tapped. It must be set
     * before any row can be clicked, because both click handlers call it without a null check.
     */
    private OnItemClickListener itemClickListener;
    private boolean selectable;

    /**
     * Every row inflates the same layout; the product-type differences are applied inside the bind
     * methods, not through separate view types.
     */
    public CheckoutProductSimpleAdapter() {
        super(R.layout.item_checkout_product_simple);
    }

    /**
     * Takes no arguments, so a receiver that needs to know which product was tapped cannot learn
     * it from this callback.
     */
    public interface OnItemClickListener {
        void onItemClick();
    }

    /**
     * May be called before or after rows are bound: the handlers read this field when the click
     * happens, not when the row is bound, so the latest listener set is the one called.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * Rebuilds every price view on each bind, because holders are recycled and may still show
     * another product's prices. A product with neither a sell price nor a new price is shown
     * with an empty new price and a hidden old price.
     */
    @Override
    protected void convert(BaseViewHolder helper, CartInfoBean.ProductBean item) {
        // A fresh handler is attached on every bind and replaces the one left on the recycled
        // view. It reads itemClickListener at click time.
        helper.setOnClickListener(R.id.fl_product_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick();
            }
        });

        // Image and quantity are written before any product-type check, so every row gets them
        // whatever branch runs below; for skuNum 3 the label reads "X3".
        ImageLoader.loadWithWidth(mContext, item.getImageSrc(), 300, helper.getView(R.id.iv_product_img));
        helper.setText(R.id.tv_product_num, "X" + item.getSkuNum());
        FontTextView tvOldPrice = (FontTextView) helper.getView(R.id.tv_exchange_old_price);
        // setFlags replaces the paint's whole flag set with strike-through plus anti-aliasing,
        // dropping any other flag the view had. It only affects how the old price is drawn once
        // that view is made visible.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        helper.setGone(R.id.tv_exchange_old_price, false);
        helper.setText(R.id.tv_exchange_new_price, "");
        // Branches on prodType 1, 2 and 4, with every other value, such as 0 or 3, falling to the
        // last branch. All four run the same price selection; prodType 2 also presets the
        // new-price color first.
        if (item.getProdType() == 1) {
            String exchangeNewPrice = null;
            String exchangeOldPrice = null;
            String newExchangeNewPrice = null, newExchangeOldPrice = null;
            // arrivalPrice wins over discountPrice. An entry counts only when its map value exists
            // and its showPriceWithCur text is non-empty, so an arrivalPrice with empty formatted
            // text falls through to discountPrice.
            if (item.getMultiPrices() != null && item.getMultiPrices().get("arrivalPrice") != null && !TextUtils.isEmpty(item.getMultiPrices().get("arrivalPrice").getShowPriceWithCur())) {
                // The plain showPrice is kept for the emptiness and equality tests below, and the
                // formatted showPriceWithCur is kept for display. If showPrice is empty while the
                // formatted text is not, the price is treated as missing below.
                exchangeNewPrice = item.getMultiPrices().get("arrivalPrice").getShowPrice();
                newExchangeNewPrice = item.getMultiPrices().get("arrivalPrice").getShowPriceWithCur();
            } else if (item.getMultiPrices() != null && item.getMultiPrices().get("discountPrice") != null && !TextUtils.isEmpty(item.getMultiPrices().get("discountPrice").getShowPriceWithCur())) {
                exchangeNewPrice = item.getMultiPrices().get("discountPrice").getShowPrice();
                newExchangeNewPrice = item.getMultiPrices().get("discountPrice").getShowPriceWithCur();
            }
            // sellPrice is looked up on its own, independent of which new price was chosen, and is
            // filtered by the same non-empty formatted-text rule.
            if (item.getMultiPrices() != null && item.getMultiPrices().get("sellPrice") != null && !TextUtils.isEmpty(item.getMultiPrices().get("sellPrice").getShowPriceWithCur())) {
                exchangeOldPrice = item.getMultiPrices().get("sellPrice").getShowPrice();
                newExchangeOldPrice = item.getMultiPrices().get("sellPrice").getShowPriceWithCur();
            }
            // Shows a single price when either price is missing or both plain texts match. For
            // example, a new price of "9.99" and an old price of "9.99" take this path, while
            // "9.99" against "12.00" go to the two-price display in the else branch.
            if (TextUtils.isEmpty(exchangeNewPrice) || TextUtils.isEmpty(exchangeOldPrice) || TextUtils.equals(exchangeNewPrice, exchangeOldPrice)) {
                // When one price must be chosen, the sell price is preferred, so with equal prices
                // the sell entry's formatted text is what appears.
                if (!TextUtils.isEmpty(exchangeOldPrice)) {
                    helper.setGone(R.id.tv_exchange_old_price, false);
                    helper.setText(R.id.tv_exchange_new_price, newExchangeOldPrice);
                    helper.setTextColor(R.id.tv_exchange_new_price, mContext.getResources().getColor(R.color.color1F1F1F));
                } else if (!TextUtils.isEmpty(exchangeNewPrice)) {
                    helper.setGone(R.id.tv_exchange_old_price, false);
                    helper.setText(R.id.tv_exchange_new_price, newExchangeNewPrice);
                    helper.setTextColor(R.id.tv_exchange_new_price, mContext.getResources().getColor(R.color.color1F1F1F));
                }
            } else {
                // Both prices are present and differ: the old price view is made visible with the
                // sell text, and the new price is shown in red. For example, old "$12.00" appears
                // struck through and new "$9.99" appears in red.
                helper.setGone(R.id.tv_exchange_old_price, true);
                helper.setText(R.id.tv_exchange_old_price, newExchangeOldPrice);
                helper.setText(R.id.tv_exchange_new_price, newExchangeNewPrice);
                helper.setTextColor(R.id.tv_exchange_new_price, mContext.getResources().getColor(R.color.colorE20909));
            }
        } else if (item.getProdType() == 2) {
            // Repeats the image, quantity and strike-through setup done before the branches. This
            // has the same outcome for the row, since the same item values are written again.
            ImageLoader.loadWithWidth(mContext, item.getImageSrc(), 300, helper.getView(R.id.iv_product_img));
            helper.setText(R.id.tv_product_num, "X" + item.getSkuNum());
            FontTextView tvExchangeOldPrice = ((FontTextView) helper.getView(R.id.tv_exchange_old_price));
            tvExchangeOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // This preset color stays only when both prices are missing, because every other
            // outcome below overwrites the new-price color. With no prices, the row shows an empty
            // new-price text in this color instead of the dark color used by other types.
            helper.setTextColor(R.id.tv_exchange_new_price, mContext.getResources().getColor(R.color.colorEB3C36));
            String exchangeNewPrice = null;
            String exchangeOldPrice = null;
            String newExchangeNewPrice = null, newExchangeOldPrice = null;
            if (item.getMultiPrices() != null && item.getMultiPrices().get("arrivalPrice") != null && !TextUtils.isEmpty(item.getMultiPrices().get("arrivalPrice").getShowPriceWithCur())) {
                exchangeNewPrice = item.getMultiPrices().get("arrivalPrice").getShowPrice();
                newExchangeNewPrice = item.getMultiPrices().get("arrivalPrice").getShowPriceWithCur();
            } else if (item.getMultiPrices() != null && item.getMultiPrices().get("discountPrice") != null && !TextUtils.isEmpty(item.getMultiPrices().get("discountPrice").getShowPriceWithCur())) {
                exchangeNewPrice = item.getMultiPrices().get("discountPrice").getShowPrice();
                newExchangeNewPrice = item.getMultiPrices().get("discountPrice").getShowPriceWithCur();
            }
            if (item.getMultiPrices() != null && item.getMultiPrices().get("sellPrice") != null && !TextUtils.isEmpty(item.getMultiPrices().get("sellPrice").getShowPriceWithCur())) {
                exchangeOldPrice = item.getMultiPrices().get("sellPrice").getShowPrice();
                newExchangeOldPrice = item.getMultiPrices().get("sellPrice").getShowPriceWithCur();
            }
            if (TextUtils.isEmpty(exchangeNewPrice) || TextUtils.isEmpty(exchangeOldPrice) || TextUtils.equals(exchangeNewPrice, exchangeOldPrice)) {
                if (!TextUtils.isEmpty(exchangeOldPrice)) {
                    helper.setGone(R.id.tv_exchange_old_price, false);
                    helper.setText(R.id.tv_exchange_new_price, newExchangeOldPrice);
                    helper.setTextColor(R.id.tv_exchange_new_price, mContext.getResources().getColor(R.color.color1F1F1F));
                } else if (!TextUtils.isEmpty(exchangeNewPrice)) {
                    helper.setGone(R.id.tv_exchange_old_price, false);
                    helper.setText(R.id.tv_exchange_new_price, newExchangeNewPrice);
                    helper.setTextColor(R.id.tv_exchange_new_price, mContext.getResources().getColor(R.color.color1F1F1F));
                }
            } else {
                helper.setGone(R.id.tv_exchange_old_price, true);
                helper.setText(R.id.tv_exchange_old_price, newExchangeOldPrice);
                helper.setText(R.id.tv_exchange_new_price, newExchangeNewPrice);
                helper.setTextColor(R.id.tv_exchange_new_price, mContext.getResources().getColor(R.color.colorE20909));
            }
        } else if (item.getProdType() == 4) {
            // Apart from repeating the image, quantity and strike-through setup, the prodType 4
            // path makes the same price choices as prodType 1.
            ImageLoader.loadWithWidth(mContext, item.getImageSrc(), 300, helper.getView(R.id.iv_product_img));
            helper.setText(R.id.tv_product_num, "X" + item.getSkuNum());
            ((FontTextView) helper.getView(R.id.tv_exchange_old_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            String exchangeNewPrice = null;
            String exchangeOldPrice = null;
            String newExchangeNewPrice = null, newExchangeOldPrice = null;
            if (item.getMultiPrices() != null && item.getMultiPrices().get("arrivalPrice") != null && !TextUtils.isEmpty(item.getMultiPrices().get("arrivalPrice").getShowPriceWithCur())) {
                exchangeNewPrice = item.getMultiPrices().get("arrivalPrice").getShowPrice();
                newExchangeNewPrice = item.getMultiPrices().get("arrivalPrice").getShowPriceWithCur();
            } else if (item.getMultiPrices() != null && item.getMultiPrices().get("discountPrice") != null && !TextUtils.isEmpty(item.getMultiPrices().get("discountPrice").getShowPriceWithCur())) {
                exchangeNewPrice = item.getMultiPrices().get("discountPrice").getShowPrice();
                newExchangeNewPrice = item.getMultiPrices().get("discountPrice").getShowPriceWithCur();
            }
            if (item.getMultiPrices() != null && item.getMultiPrices().get("sellPrice") != null && !TextUtils.isEmpty(item.getMultiPrices().get("sellPrice").getShowPriceWithCur())) {
                exchangeOldPrice = item.getMultiPrices().get("sellPrice").getShowPrice();
                newExchangeOldPrice = item.getMultiPrices().get("sellPrice").getShowPriceWithCur();
            }
            if (TextUtils.isEmpty(exchangeNewPrice) || TextUtils.isEmpty(exchangeOldPrice) || TextUtils.equals(exchangeNewPrice, exchangeOldPrice)) {
                if (!TextUtils.isEmpty(exchangeOldPrice)) {
                    helper.setGone(R.id.tv_exchange_old_price, false);
                    helper.setText(R.id.tv_exchange_new_price, newExchangeOldPrice);
                    helper.setTextColor(R.id.tv_exchange_new_price, mContext.getResources().getColor(R.color.color1F1F1F));
                } else if (!TextUtils.isEmpty(exchangeNewPrice)) {
                    helper.setGone(R.id.tv_exchange_old_price, false);
                    helper.setText(R.id.tv_exchange_new_price, newExchangeNewPrice);
                    helper.setTextColor(R.id.tv_exchange_new_price, mContext.getResources().getColor(R.color.color1F1F1F));
                }
            } else {
                helper.setGone(R.id.tv_exchange_old_price, true);
                helper.setText(R.id.tv_exchange_old_price, newExchangeOldPrice);
                helper.setText(R.id.tv_exchange_new_price, newExchangeNewPrice);
                helper.setTextColor(R.id.tv_exchange_new_price, mContext.getResources().getColor(R.color.colorE20909));
            }
        } else {
            // Catch-all for any prodType other than 1, 2 or 4, and it behaves like prodType 4.
            ImageLoader.loadWithWidth(mContext, item.getImageSrc(), 300, helper.getView(R.id.iv_product_img));
            helper.setText(R.id.tv_product_num, "X" + item.getSkuNum());
            ((FontTextView) helper.getView(R.id.tv_exchange_old_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            String exchangeNewPrice = null;
            String exchangeOldPrice = null;
            String newExchangeNewPrice = null, newExchangeOldPrice = null;
            if (item.getMultiPrices() != null && item.getMultiPrices().get("arrivalPrice") != null && !TextUtils.isEmpty(item.getMultiPrices().get("arrivalPrice").getShowPriceWithCur())) {
                exchangeNewPrice = item.getMultiPrices().get("arrivalPrice").getShowPrice();
                newExchangeNewPrice = item.getMultiPrices().get("arrivalPrice").getShowPriceWithCur();
            } else if (item.getMultiPrices() != null && item.getMultiPrices().get("discountPrice") != null && !TextUtils.isEmpty(item.getMultiPrices().get("discountPrice").getShowPriceWithCur())) {
                exchangeNewPrice = item.getMultiPrices().get("discountPrice").getShowPrice();
                newExchangeNewPrice = item.getMultiPrices().get("discountPrice").getShowPriceWithCur();
            }
            if (item.getMultiPrices() != null && item.getMultiPrices().get("sellPrice") != null && !TextUtils.isEmpty(item.getMultiPrices().get("sellPrice").getShowPriceWithCur())) {
                exchangeOldPrice = item.getMultiPrices().get("sellPrice").getShowPrice();
                newExchangeOldPrice = item.getMultiPrices().get("sellPrice").getShowPriceWithCur();
            }
            // If both prices are missing, nothing in the price area is written, so the views keep
            // the cleared state set before the prodType branches.
            if (TextUtils.isEmpty(exchangeNewPrice) || TextUtils.isEmpty(exchangeOldPrice) || TextUtils.equals(exchangeNewPrice, exchangeOldPrice)) {
                if (!TextUtils.isEmpty(exchangeOldPrice)) {
                    helper.setGone(R.id.tv_exchange_old_price, false);
                    helper.setText(R.id.tv_exchange_new_price, newExchangeOldPrice);
                    helper.setTextColor(R.id.tv_exchange_new_price, mContext.getResources().getColor(R.color.color1F1F1F));
                } else if (!TextUtils.isEmpty(exchangeNewPrice)) {
                    helper.setGone(R.id.tv_exchange_old_price, false);
                    helper.setText(R.id.tv_exchange_new_price, newExchangeNewPrice);
                    helper.setTextColor(R.id.tv_exchange_new_price, mContext.getResources().getColor(R.color.color1F1F1F));
                }
            } else {
                // setGone with true makes the old price visible, and its text is replaced on every
                // bind that reaches here. Single-price binds hide the view but leave its old text
                // in place until the next two-price bind.
                helper.setGone(R.id.tv_exchange_old_price, true);
                helper.setText(R.id.tv_exchange_old_price, newExchangeOldPrice);
                helper.setText(R.id.tv_exchange_new_price, newExchangeNewPrice);
                helper.setTextColor(R.id.tv_exchange_new_price, mContext.getResources().getColor(R.color.colorE20909));
            }
        }
    }

    /**
     * Runs for full binds and for partial updates. It first delegates to the superclass, then
     * writes the row again from getItem(position).
     */
    @Override
    public void onBindViewHolder(BaseViewHolder helper, int position, List<Object> payloads) {
        super.onBindViewHolder(helper, position, payloads);
        // RecyclerView hands a non-null, possibly empty list here, so this return only triggers
        // for an explicit null passed by a direct caller.
        if (payloads == null) {
            return;
        }
        // Re-attaches the tap handler so it ends up set even if the superclass call did not bind
        // this row.
        helper.setOnClickListener(R.id.fl_product_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick();
            }
        });
        // The item is read by adapter position; the layout writes below assume it is non-null.
        CartInfoBean.ProductBean item = getItem(position);

        ImageLoader.loadWithWidth(mContext, item.getImageSrc(), 300, helper.getView(R.id.iv_product_img));
        helper.setText(R.id.tv_product_num, "X" + item.getSkuNum());
        ((FontTextView) helper.getView(R.id.tv_exchange_old_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Unlike convert, this path does not first hide the old price or clear the new-price text.
        // When both prices are missing, those views keep whatever state they had on entry.
        if (item.getProdType() == 1) {
            String exchangeNewPrice = null;
            String exchangeOldPrice = null;
            String newExchangeNewPrice = null, newExchangeOldPrice = null;
            // Same preference as convert: arrivalPrice first, then discountPrice, each only when
            // its formatted text is non-empty.
            if (item.getMultiPrices() != null && item.getMultiPrices().get("arrivalPrice") != null && !TextUtils.isEmpty(item.getMultiPrices().get("arrivalPrice").getShowPriceWithCur())) {
                exchangeNewPrice = item.getMultiPrices().get("arrivalPrice").getShowPrice();
                newExchangeNewPrice = item.getMultiPrices().get("arrivalPrice").getShowPriceWithCur();
            } else if (item.getMultiPrices() != null && item.getMultiPrices().get("discountPrice") != null && !TextUtils.isEmpty(item.getMultiPrices().get("discountPrice").getShowPriceWithCur())) {
                exchangeNewPrice = item.getMultiPrices().get("discountPrice").getShowPrice();
                newExchangeNewPrice = item.getMultiPrices().get("discountPrice").getShowPriceWithCur();
            }
            if (item.getMultiPrices() != null && item.getMultiPrices().get("sellPrice") != null && !TextUtils.isEmpty(item.getMultiPrices().get("sellPrice").getShowPriceWithCur())) {
                exchangeOldPrice = item.getMultiPrices().get("sellPrice").getShowPrice();
                newExchangeOldPrice = item.getMultiPrices().get("sellPrice").getShowPriceWithCur();
            }
            // Single price when one side is missing or the plain texts match. For example, old
            // "5.00" and new "" show only the sell text in the dark color.
            if (TextUtils.isEmpty(exchangeNewPrice) || TextUtils.isEmpty(exchangeOldPrice) || TextUtils.equals(exchangeNewPrice, exchangeOldPrice)) {
                if (!TextUtils.isEmpty(exchangeOldPrice)) {
                    helper.setGone(R.id.tv_exchange_old_price, false);
                    helper.setText(R.id.tv_exchange_new_price, newExchangeOldPrice);
                    helper.setTextColor(R.id.tv_exchange_new_price, mContext.getResources().getColor(R.color.color1F1F1F));
                } else if (!TextUtils.isEmpty(exchangeNewPrice)) {
                    helper.setGone(R.id.tv_exchange_old_price, false);
                    helper.setText(R.id.tv_exchange_new_price, newExchangeNewPrice);
                    helper.setTextColor(R.id.tv_exchange_new_price, mContext.getResources().getColor(R.color.color1F1F1F));
                }
            } else {
                // Two-price display with a visible struck-through old price and a red new price,
                // as in convert.
                helper.setGone(R.id.tv_exchange_old_price, true);
                helper.setText(R.id.tv_exchange_old_price, newExchangeOldPrice);
                helper.setText(R.id.tv_exchange_new_price, newExchangeNewPrice);
                helper.setTextColor(R.id.tv_exchange_new_price, mContext.getResources().getColor(R.color.colorE20909));
            }
        } else if (item.getProdType() == 2) {
            ImageLoader.loadWithWidth(mContext, item.getImageSrc(), 300, helper.getView(R.id.iv_product_img));
            helper.setText(R.id.tv_product_num, "X" + item.getSkuNum());
            ((FontTextView) helper.getView(R.id.tv_exchange_old_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // As in convert, this color survives only when no price is found, since every later
            // outcome sets the new-price color again.
            helper.setTextColor(R.id.tv_exchange_new_price, mContext.getResources().getColor(R.color.colorEB3C36));
            String exchangeNewPrice = null;
            String exchangeOldPrice = null;
            String newExchangeNewPrice = null, newExchangeOldPrice = null;
            if (item.getMultiPrices() != null && item.getMultiPrices().get("arrivalPrice") != null && !TextUtils.isEmpty(item.getMultiPrices().get("arrivalPrice").getShowPriceWithCur())) {
                exchangeNewPrice = item.getMultiPrices().get("arrivalPrice").getShowPrice();
                newExchangeNewPrice = item.getMultiPrices().get("arrivalPrice").getShowPriceWithCur();
            } else if (item.getMultiPrices() != null && item.getMultiPrices().get("discountPrice") != null && !TextUtils.isEmpty(item.getMultiPrices().get("discountPrice").getShowPriceWithCur())) {
                exchangeNewPrice = item.getMultiPrices().get("discountPrice").getShowPrice();
                newExchangeNewPrice = item.getMultiPrices().get("discountPrice").getShowPriceWithCur();
            }
            if (item.getMultiPrices() != null && item.getMultiPrices().get("sellPrice") != null && !TextUtils.isEmpty(item.getMultiPrices().get("sellPrice").getShowPriceWithCur())) {
                exchangeOldPrice = item.getMultiPrices().get("sellPrice").getShowPrice();
                newExchangeOldPrice = item.getMultiPrices().get("sellPrice").getShowPriceWithCur();
            }
            // Same decision as the prodType 1 path; the preset color above is replaced by the dark
            // or red color whenever any price exists.
            if (TextUtils.isEmpty(exchangeNewPrice) || TextUtils.isEmpty(exchangeOldPrice) || TextUtils.equals(exchangeNewPrice, exchangeOldPrice)) {
                if (!TextUtils.isEmpty(exchangeOldPrice)) {
                    helper.setGone(R.id.tv_exchange_old_price, false);
                    helper.setText(R.id.tv_exchange_new_price, newExchangeOldPrice);
                    helper.setTextColor(R.id.tv_exchange_new_price, mContext.getResources().getColor(R.color.color1F1F1F));
                } else if (!TextUtils.isEmpty(exchangeNewPrice)) {
                    helper.setGone(R.id.tv_exchange_old_price, false);
                    helper.setText(R.id.tv_exchange_new_price, newExchangeNewPrice);
                    helper.setTextColor(R.id.tv_exchange_new_price, mContext.getResources().getColor(R.color.color1F1F1F));
                }
            } else {
                helper.setGone(R.id.tv_exchange_old_price, true);
                helper.setText(R.id.tv_exchange_old_price, newExchangeOldPrice);
                helper.setText(R.id.tv_exchange_new_price, newExchangeNewPrice);
                helper.setTextColor(R.id.tv_exchange_new_price, mContext.getResources().getColor(R.color.colorE20909));
            }
        } else if (item.getProdType() == 4) {
            ImageLoader.loadWithWidth(mContext, item.getImageSrc(), 300, helper.getView(R.id.iv_product_img));
            helper.setText(R.id.tv_product_num, "X" + item.getSkuNum());
            ((FontTextView) helper.getView(R.id.tv_exchange_old_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            String exchangeNewPrice = null;
            String exchangeOldPrice = null;
            String newExchangeNewPrice = null, newExchangeOldPrice = null;
            // prodType 4 uses the same lookup order and display rules as prodType 1 and the
            // catch-all branch.
            if (item.getMultiPrices() != null && item.getMultiPrices().get("arrivalPrice") != null && !TextUtils.isEmpty(item.getMultiPrices().get("arrivalPrice").getShowPriceWithCur())) {
                exchangeNewPrice = item.getMultiPrices().get("arrivalPrice").getShowPrice();
                newExchangeNewPrice = item.getMultiPrices().get("arrivalPrice").getShowPriceWithCur();
            } else if (item.getMultiPrices() != null && item.getMultiPrices().get("discountPrice") != null && !TextUtils.isEmpty(item.getMultiPrices().get("discountPrice").getShowPriceWithCur())) {
                exchangeNewPrice = item.getMultiPrices().get("discountPrice").getShowPrice();
                newExchangeNewPrice = item.getMultiPrices().get("discountPrice").getShowPriceWithCur();
            }
            if (item.getMultiPrices() != null && item.getMultiPrices().get("sellPrice") != null && !TextUtils.isEmpty(item.getMultiPrices().get("sellPrice").getShowPriceWithCur())) {
                exchangeOldPrice = item.getMultiPrices().get("sellPrice").getShowPrice();
                newExchangeOldPrice = item.getMultiPrices().get("sellPrice").getShowPriceWithCur();
            }
            if (TextUtils.isEmpty(exchangeNewPrice) || TextUtils.isEmpty(exchangeOldPrice) || TextUtils.equals(exchangeNewPrice, exchangeOldPrice)) {
                if (!TextUtils.isEmpty(exchangeOldPrice)) {
                    helper.setGone(R.id.tv_exchange_old_price, false);
                    helper.setText(R.id.tv_exchange_new_price, newExchangeOldPrice);
                    helper.setTextColor(R.id.tv_exchange_new_price, mContext.getResources().getColor(R.color.color1F1F1F));
                } else if (!TextUtils.isEmpty(exchangeNewPrice)) {
                    helper.setGone(R.id.tv_exchange_old_price, false);
                    helper.setText(R.id.tv_exchange_new_price, newExchangeNewPrice);
                    helper.setTextColor(R.id.tv_exchange_new_price, mContext.getResources().getColor(R.color.color1F1F1F));
                }
            } else {
                // Differing prices: the old price view becomes visible with the sell text and the
                // new price turns red.
                helper.setGone(R.id.tv_exchange_old_price, true);
                helper.setText(R.id.tv_exchange_old_price, newExchangeOldPrice);
                helper.setText(R.id.tv_exchange_new_price, newExchangeNewPrice);
                helper.setTextColor(R.id.tv_exchange_new_price, mContext.getResources().getColor(R.color.colorE20909));
            }
        } else {
            // Catch-all for prodType values other than 1, 2 and 4, with the same price rules as
            // prodType 4.
            ImageLoader.loadWithWidth(mContext, item.getImageSrc(), 300, helper.getView(R.id.iv_product_img));
            helper.setText(R.id.tv_product_num, "X" + item.getSkuNum());
            ((FontTextView) helper.getView(R.id.tv_exchange_old_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            String exchangeNewPrice = null;
            String exchangeOldPrice = null;
            String newExchangeNewPrice = null, newExchangeOldPrice = null;
            if (item.getMultiPrices() != null && item.getMultiPrices().get("arrivalPrice") != null && !TextUtils.isEmpty(item.getMultiPrices().get("arrivalPrice").getShowPriceWithCur())) {
                exchangeNewPrice = item.getMultiPrices().get("arrivalPrice").getShowPrice();
                newExchangeNewPrice = item.getMultiPrices().get("arrivalPrice").getShowPriceWithCur();
            } else if (item.getMultiPrices() != null && item.getMultiPrices().get("discountPrice") != null && !TextUtils.isEmpty(item.getMultiPrices().get("discountPrice").getShowPriceWithCur())) {
                exchangeNewPrice = item.getMultiPrices().get("discountPrice").getShowPrice();
                newExchangeNewPrice = item.getMultiPrices().get("discountPrice").getShowPriceWithCur();
            }
            if (item.getMultiPrices() != null && item.getMultiPrices().get("sellPrice") != null && !TextUtils.isEmpty(item.getMultiPrices().get("sellPrice").getShowPriceWithCur())) {
                exchangeOldPrice = item.getMultiPrices().get("sellPrice").getShowPrice();
                newExchangeOldPrice = item.getMultiPrices().get("sellPrice").getShowPriceWithCur();
            }
            // With both prices missing, neither inner branch writes anything, and because this
            // method did no reset, the previous price text, color and old-price visibility remain.
            if (TextUtils.isEmpty(exchangeNewPrice) || TextUtils.isEmpty(exchangeOldPrice) || TextUtils.equals(exchangeNewPrice, exchangeOldPrice)) {
                if (!TextUtils.isEmpty(exchangeOldPrice)) {
                    helper.setGone(R.id.tv_exchange_old_price, false);
                    helper.setText(R.id.tv_exchange_new_price, newExchangeOldPrice);
                    helper.setTextColor(R.id.tv_exchange_new_price, mContext.getResources().getColor(R.color.color1F1F1F));
                } else if (!TextUtils.isEmpty(exchangeNewPrice)) {
                    helper.setGone(R.id.tv_exchange_old_price, false);
                    helper.setText(R.id.tv_exchange_new_price, newExchangeNewPrice);
                    helper.setTextColor(R.id.tv_exchange_new_price, mContext.getResources().getColor(R.color.color1F1F1F));
                }
            } else {
                // Both prices are present and differ, so both are shown; for example, sell
                // "$20.00" is struck through and arrival "$15.00" is shown in red.
                helper.setGone(R.id.tv_exchange_old_price, true);
                helper.setText(R.id.tv_exchange_old_price, newExchangeOldPrice);
                helper.setText(R.id.tv_exchange_new_price, newExchangeNewPrice);
                helper.setTextColor(R.id.tv_exchange_new_price, mContext.getResources().getColor(R.color.colorE20909));
            }
        }
    }
}
