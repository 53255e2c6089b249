/*
 * Binds each CartInfoBean.ProductBean of the checkout list into an item_checkout_product_v2 row.
 * Each row shows the image, title, colour/size, quantity and a price pair with an optional
 * strikethrough, plus an hours-minutes-seconds countdown and badges for price protection, refund,
 * arrival time, local sale, product type and label texts. convert sets or hides every view on each
 * bind, because rows are recycled and would otherwise keep the previous item's state. The payload
 * form of onBindViewHolder lets the base class bind first, then repeats the same steps on the
 * holder and also hides the divider on the last row. Both paths share the second-based unit fields
 * and formatTwoDigits.
 */
package com.dravetra.dravetra.ui.checkout;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.bean.MultiPricesBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;

import java.util.List;
import java.util.Map;

/**
 * Single-layout adapter; mContext, getItem and getData come from BaseQuickAdapter.
 */
public class CheckoutSelfProductV2Adapter extends BaseQuickAdapter<CartInfoBean.ProductBean, BaseViewHolder> {

    //是否可以选择
    private boolean checkable;
    /**
     * Unit sizes in seconds used to split the countdown; the cap built from them is 99*3600 +
     * 59*60 + 59 = 359999 seconds.
     */
    private long hourSeconds = 60 * 60;
    private long minuteSeconds = 60;
    private long secondUnit = 1;

    public CheckoutSelfProductV2Adapter() {
        super(R.layout.item_checkout_product_v2);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartInfoBean.ProductBean item) {

        ImageLoader.loadWithWidth(mContext, item.getImageSrc(), 300, (ImageView) helper.getView(R.id.product_pic));
        helper.setText(R.id.product_name, item.getTitle());
        // Prefers the local size when it is present: colour "Red", size "M", localSize "EU 38"
        // gives "Red/EU 38", and an empty localSize gives "Red/M"; a null colour is printed as
        // "null" by string concatenation.
        helper.setText(R.id.specs, TextUtils.isEmpty(item.getLocalSize()) ? item.getColor() + "/" + item.getSize() : item.getColor() + "/" + item.getLocalSize());
        helper.setText(R.id.number, "X " + item.getSkuNum());
        // The price-protection badge shows only when an activity exists and isAttend is true; a
        // null activity hides it.
        if (item.getPriceProtectActivity() != null && item.getPriceProtectActivity().isAttend()) {
            helper.setGone(R.id.tv_price_protection, true);
        } else {
            helper.setGone(R.id.tv_price_protection, false);
        }

        FontTextView oldPrice = helper.getView(R.id.tv_old_price);
        // setFlags replaces the whole paint flag set, so the old price always draws anti-aliased
        // and struck through; it is set on every bind because the view may come from a recycled
        // row.
        oldPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

        // The promotional price comes from arrivalPrice first and falls back to discountPrice; an
        // entry counts only when its currency-formatted text is non-empty, while the comparison
        // below uses the plain showPrice.
        String priceVal = null;
        String priceValWithCur = null;
        if (item.getMultiPrices() != null && item.getMultiPrices().get("arrivalPrice") != null && !TextUtils.isEmpty(item.getMultiPrices().get("arrivalPrice").getShowPriceWithCur())) {
            priceVal = item.getMultiPrices().get("arrivalPrice").getShowPrice();
            priceValWithCur = item.getMultiPrices().get("arrivalPrice").getShowPriceWithCur();
        } else if (item.getMultiPrices() != null && item.getMultiPrices().get("discountPrice") != null && !TextUtils.isEmpty(item.getMultiPrices().get("discountPrice").getShowPriceWithCur())) {
            priceVal = item.getMultiPrices().get("discountPrice").getShowPrice();
            priceValWithCur = item.getMultiPrices().get("discountPrice").getShowPriceWithCur();
        }
        String sellprice = null;
        String sellPriceWithCur = null;
        // sellPrice is the reference that the promotional price is compared with, under the same
        // non-empty rule.
        if (item.getMultiPrices() != null && item.getMultiPrices().get("sellPrice") != null && !TextUtils.isEmpty(item.getMultiPrices().get("sellPrice").getShowPriceWithCur())) {
            sellprice = item.getMultiPrices().get("sellPrice").getShowPrice();
            sellPriceWithCur = item.getMultiPrices().get("sellPrice").getShowPriceWithCur();
        }
        // Example: promo showPrice "19.99" and sell "29.99" differ, so the old-price view shows
        // the sell text struck through and the current price shows the promo text in red. Equal
        // values, or no promo, fall to the sell-only branch in dark text. If neither price exists,
        // no branch runs and both views keep their earlier text and visibility.
        if (!TextUtils.isEmpty(priceVal) && !TextUtils.isEmpty(sellprice) && !TextUtils.equals(priceVal, sellprice)) {
            helper.setGone(R.id.tv_old_price, true);
            helper.setText(R.id.tv_old_price, sellPriceWithCur);
            helper.setText(R.id.tv_current_price, priceValWithCur);
            helper.setTextColor(R.id.tv_current_price, mContext.getResources().getColor(R.color.colorE20909));
        } else if (!TextUtils.isEmpty(sellprice)) {
            helper.setGone(R.id.tv_old_price, false);
            helper.setText(R.id.tv_current_price, sellPriceWithCur);
            helper.setTextColor(R.id.tv_current_price, mContext.getResources().getColor(R.color.color1F1F1F));
        } else if (!TextUtils.isEmpty(priceVal)) {
            helper.setGone(R.id.tv_old_price, false);
            helper.setText(R.id.tv_current_price, priceValWithCur);
            helper.setTextColor(R.id.tv_current_price, mContext.getResources().getColor(R.color.color1F1F1F));
        }

        if (item.isShowCountDown()) {
            helper.setGone(R.id.ll_count_down, true);
            // Runs after the price branches, so an active countdown turns the current price red
            // even when the dark colour was just set.
            helper.setTextColor(R.id.tv_current_price, mContext.getResources().getColor(R.color.colorE20909));
            // getCountDown is in milliseconds. A negative value hides the countdown row.
            long GnowTime = item.getCountDown();
            if (GnowTime >= 0) {
                // Example: 3,725,000 ms becomes 3725 s; 3725 / 3600 gives 1 hour with 125 left,
                // 125 / 60 gives 2 minutes with 5 left, so the row reads "01", "02", "05".
                GnowTime /= 1000;
                // Anything above 359999 s is shown as 99:59:59, which keeps the hour view at two
                // digits.
                if (GnowTime > (99 * hourSeconds + 59 * minuteSeconds + 59 * secondUnit)) {
                    GnowTime = 99 * hourSeconds + 59 * minuteSeconds + 59 * secondUnit;
                    helper.setText(R.id.tv_hour, "99");
                    helper.setText(R.id.tv_minute, "59");
                    helper.setText(R.id.tv_second, "59");
                } else {
                    int sHours = 0;
                    // Each unit is taken only when at least one whole unit remains, and the
                    // remainder carries down; otherwise the default 0 stays, so 59 s shows as
                    // 00:00:59.
                    if (GnowTime / hourSeconds > 0) {
                        sHours = (int) (GnowTime / hourSeconds);
                        GnowTime = GnowTime % hourSeconds;
                    }
                    int sMinutes = 0;
                    if (GnowTime / minuteSeconds > 0) {
                        sMinutes = (int) (GnowTime / minuteSeconds);
                        GnowTime = GnowTime % minuteSeconds;
                    }
                    int sSeconds = 0;
                    if (GnowTime / secondUnit > 0) {
                        sSeconds = (int) (GnowTime / secondUnit);
                    }
                    helper.setText(R.id.tv_hour, formatTwoDigits(sHours));
                    helper.setText(R.id.tv_minute, formatTwoDigits(sMinutes));
                    helper.setText(R.id.tv_second, formatTwoDigits(sSeconds));
                }
            } else {
                helper.setGone(R.id.ll_count_down, false);
            }
        } else {
            helper.setGone(R.id.ll_count_down, false);
        }

        // An empty value or "1" hides the return row; any other value shows it with
        // refundableText.
        if (TextUtils.isEmpty(item.getRefundable()) || TextUtils.equals(item.getRefundable(), "1")) {
            helper.setGone(R.id.ll_return, false);
        } else {
            helper.setGone(R.id.ll_return, true);
            helper.setText(R.id.tv_no_refund, item.getRefundableText());
        }
        if (TextUtils.isEmpty(item.getPreArrivalTimeText())) {
            helper.setGone(R.id.tv_time, false);
        } else {
            helper.setGone(R.id.tv_time, true);
            helper.setText(R.id.tv_time, item.getPreArrivalTimeText());
        }
        // The local-sale row shows only for flag "1". With a latest time it reads the translated
        // tag plus a space and that time; without one it reads the translated standalone text.
        if (!TextUtils.isEmpty(item.getLocalSaleFlag()) && TextUtils.equals(item.getLocalSaleFlag(), "1")) {
            helper.setGone(R.id.ll_shipping_info, true);
            helper.setText(R.id.tv_shipping_info, !TextUtils.isEmpty(item.getLocalSaleLatestTime()) ? LanguageChangeManager.getInstance().translate("JYLine_localSaleTag_250123") + " " + item.getLocalSaleLatestTime() : LanguageChangeManager.getInstance().translate("JYLine_localSaleText_250123"));
        } else {
            helper.setGone(R.id.ll_shipping_info, false);
        }

        // The product-type row shows for prodType 1 or 2 and is hidden for every other value,
        // including 0.
        if (item.getProdType() == 1 || item.getProdType() == 2) {
            helper.setGone(R.id.ll_product_type, true);
        } else {
            helper.setGone(R.id.ll_product_type, false);
        }

        String redemption = null;
        String freeGift = null;
        // Scans all labels: type 1 gives the redemption text and type 2 the free-gift text. A
        // later label of the same type overwrites an earlier one, and other types are ignored.
        if (item.getLabels() != null && item.getLabels().size() > 0) {
            for (CartInfoBean.LabelBean labelBean : item.getLabels()) {
                if (labelBean.getLabelType() == 1) {
                    redemption = labelBean.getText();
                    continue;
                }
                if (labelBean.getLabelType() == 2) {
                    freeGift = labelBean.getText();
                    continue;
                }
            }
        }

        // A label with empty text hides its badge, the same as having no label of that type.
        if (TextUtils.isEmpty(redemption)) {
            helper.setGone(R.id.tv_redemption, false);
        } else {
            helper.setGone(R.id.tv_redemption, true);
            helper.setText(R.id.tv_redemption, redemption);
        }

        if (TextUtils.isEmpty(freeGift)) {
            helper.setGone(R.id.tv_free_gift, false);
        } else {
            helper.setGone(R.id.tv_free_gift, true);
            helper.setText(R.id.tv_free_gift, freeGift);
        }

    }

    /**
     * Pads values below 10 with a leading zero: 7 gives "07", 0 gives "00", 45 gives "45"; callers
     * pass 0 to 99 for hours and 0 to 59 for minutes and seconds.
     */
    private String formatTwoDigits(int times) {
        return times >= 10 ? times + "" : ("0" + times);
    }


    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (payloads != null) {
            CartInfoBean.ProductBean item = getItem(position);
            ImageLoader.loadWithWidth(mContext, item.getImageSrc(), 300, (ImageView) holder.getView(R.id.product_pic));
            holder.setText(R.id.product_name, item.getTitle());
            holder.setText(R.id.specs, TextUtils.isEmpty(item.getLocalSize()) ? item.getColor() + "/" + item.getSize() : item.getColor() + "/" + item.getLocalSize());
            holder.setText(R.id.number, "X " + item.getSkuNum());

            if (item.getPriceProtectActivity() != null && item.getPriceProtectActivity().isAttend()) {
                holder.setGone(R.id.tv_price_protection, true);
            } else {
                holder.setGone(R.id.tv_price_protection, false);
            }

            FontTextView oldPrice = holder.getView(R.id.tv_old_price);
            oldPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

            // Same price choice as convert: arrivalPrice, then discountPrice, compared against
            // sellPrice.
            String priceVal = null;
            String priceValWithCur = null;
            if (item.getMultiPrices() != null && item.getMultiPrices().get("arrivalPrice") != null && !TextUtils.isEmpty(item.getMultiPrices().get("arrivalPrice").getShowPriceWithCur())) {
                priceVal = item.getMultiPrices().get("arrivalPrice").getShowPrice();
                priceValWithCur = item.getMultiPrices().get("arrivalPrice").getShowPriceWithCur();
            } else if (item.getMultiPrices() != null && item.getMultiPrices().get("discountPrice") != null && !TextUtils.isEmpty(item.getMultiPrices().get("discountPrice").getShowPriceWithCur())) {
                priceVal = item.getMultiPrices().get("discountPrice").getShowPrice();
                priceValWithCur = item.getMultiPrices().get("discountPrice").getShowPriceWithCur();
            }
            String sellprice = null;
            String sellPriceWithCur = null;
            if (item.getMultiPrices() != null && item.getMultiPrices().get("sellPrice") != null && !TextUtils.isEmpty(item.getMultiPrices().get("sellPrice").getShowPriceWithCur())) {
                sellprice = item.getMultiPrices().get("sellPrice").getShowPrice();
                sellPriceWithCur = item.getMultiPrices().get("sellPrice").getShowPriceWithCur();
            }
            if (!TextUtils.isEmpty(priceVal) && !TextUtils.isEmpty(sellprice) && !TextUtils.equals(priceVal, sellprice)) {
                holder.setGone(R.id.tv_old_price, true);
                holder.setText(R.id.tv_old_price, sellPriceWithCur);
                holder.setText(R.id.tv_current_price, priceValWithCur);
                holder.setTextColor(R.id.tv_current_price, mContext.getResources().getColor(R.color.colorE20909));
            } else if (!TextUtils.isEmpty(sellprice)) {
                holder.setGone(R.id.tv_old_price, false);
                holder.setText(R.id.tv_current_price, sellPriceWithCur);
                holder.setTextColor(R.id.tv_current_price, mContext.getResources().getColor(R.color.color1F1F1F));
            } else if (!TextUtils.isEmpty(priceVal)) {
                holder.setGone(R.id.tv_old_price, false);
                holder.setText(R.id.tv_current_price, priceValWithCur);
                holder.setTextColor(R.id.tv_current_price, mContext.getResources().getColor(R.color.color1F1F1F));
            }

            // The countdown follows convert: milliseconds are cut to seconds and clamped at
            // 99:59:59, and a negative value hides the row.
            if (item.isShowCountDown()) {
                holder.setGone(R.id.ll_count_down, true);
                holder.setTextColor(R.id.tv_current_price, mContext.getResources().getColor(R.color.colorE20909));
                long GnowTime = item.getCountDown();
                if (GnowTime >= 0) {
                    GnowTime /= 1000;
                    if (GnowTime > (99 * hourSeconds + 59 * minuteSeconds + 59 * secondUnit)) {
                        GnowTime = 99 * hourSeconds + 59 * minuteSeconds + 59 * secondUnit;
                        holder.setText(R.id.tv_hour, "99");
                        holder.setText(R.id.tv_minute, "59");
                        holder.setText(R.id.tv_second, "59");
                    } else {
                        int sHours = 0;
                        if (GnowTime / hourSeconds > 0) {
                            sHours = (int) (GnowTime / hourSeconds);
                            GnowTime = GnowTime % hourSeconds;
                        }
                        int sMinutes = 0;
                        if (GnowTime / minuteSeconds > 0) {
                            sMinutes = (int) (GnowTime / minuteSeconds);
                            GnowTime = GnowTime % minuteSeconds;
                        }
                        int sSeconds = 0;
                        if (GnowTime / secondUnit > 0) {
                            sSeconds = (int) (GnowTime / secondUnit);
                        }
                        holder.setText(R.id.tv_hour, formatTwoDigits(sHours));
                        holder.setText(R.id.tv_minute, formatTwoDigits(sMinutes));
                        holder.setText(R.id.tv_second, formatTwoDigits(sSeconds));
                    }
                } else {
                    holder.setGone(R.id.ll_count_down, false);
                }
            } else {
                holder.setGone(R.id.ll_count_down, false);
            }

            if (TextUtils.isEmpty(item.getRefundable()) || TextUtils.equals(item.getRefundable(), "1")) {
                holder.setGone(R.id.ll_return, false);
            } else {
                holder.setText(R.id.tv_no_refund, item.getRefundableText());
            }
            if (TextUtils.isEmpty(item.getPreArrivalTimeText())) {
                holder.setGone(R.id.tv_time, false);
            } else {
                holder.setGone(R.id.tv_time, true);
                holder.setText(R.id.tv_time, item.getPreArrivalTimeText());
            }
            if (!TextUtils.isEmpty(item.getLocalSaleFlag()) && TextUtils.equals(item.getLocalSaleFlag(), "1")) {
                holder.setGone(R.id.ll_shipping_info, true);
                holder.setText(R.id.tv_shipping_info, !TextUtils.isEmpty(item.getLocalSaleLatestTime()) ? LanguageChangeManager.getInstance().translate("JYLine_localSaleTag_250123") + " " + item.getLocalSaleLatestTime() : LanguageChangeManager.getInstance().translate("JYLine_localSaleText_250123"));
            } else {
                holder.setGone(R.id.ll_shipping_info, false);
            }

            // For other product types both label badges are hidden here, but the label scan below
            // sets them again from the item's labels.
            if (item.getProdType() == 1 || item.getProdType() == 2) {
                holder.setGone(R.id.ll_product_type, true);
            } else {
                holder.setGone(R.id.ll_product_type, false);
                holder.setGone(R.id.tv_free_gift, false);
                holder.setGone(R.id.tv_redemption, false);
            }

            String redemption = null;
            String freeGift = null;
            if (item.getLabels() != null && item.getLabels().size() > 0) {
                for (CartInfoBean.LabelBean labelBean : item.getLabels()) {
                    if (labelBean.getLabelType() == 1) {
                        redemption = labelBean.getText();
                        continue;
                    }
                    if (labelBean.getLabelType() == 2) {
                        freeGift = labelBean.getText();
                        continue;
                    }
                }
            }

            if (TextUtils.isEmpty(redemption)) {
                holder.setGone(R.id.tv_redemption, false);
            } else {
                holder.setGone(R.id.tv_redemption, true);
                holder.setText(R.id.tv_redemption, redemption);
            }

            if (TextUtils.isEmpty(freeGift)) {
                holder.setGone(R.id.tv_free_gift, false);
            } else {
                holder.setGone(R.id.tv_free_gift, true);
                holder.setText(R.id.tv_free_gift, freeGift);
            }

            // The divider is hidden only for the last item in getData() and shown for every other
            // position; convert does not touch it.
            if (position == getData().size() - 1) {
                holder.setGone(R.id.product_item_line, false);
            } else {
                holder.setGone(R.id.product_item_line, true);
            }
        }
    }
}
