/*
 * Binds checkout product entries into one row layout that holds alternative sections, and picks
 * the section from getProdType: 1 for exchange, 2 for gift, 4 for gift card bag, and any other
 * value for a regular product. convert fills the exchange, gift and regular sections.
 * onBindViewHolder with payloads calls the superclass bind first and then redoes the row, also
 * switching rl_gift_card_bag and filling the type 4 section. Every section takes its current price
 * from the arrivalPrice or discountPrice entry and compares it with the sellPrice entry to decide
 * whether a struck-through previous price shows. The only state shared across rows is the
 * highlighted flag and the three seconds-per-unit fields that split the count-down.
 */
package com.dravetra.dravetra.ui.checkout;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;

import java.util.List;

/**
 * Rows are recycled, so each branch sets the visibility of the sections and sub-rows it switches
 * between rather than relying on layout defaults or on what an earlier item left behind.
 */
public class CheckoutSelfProductAdapter extends BaseQuickAdapter<CartInfoBean.ProductBean, BaseViewHolder> {

    /**
     * Picks the regular row's price colour when no count-down is shown: colorC6382D when true,
     * color333333 when false. Exchange, gift and gift card rows ignore it, and so does a regular
     * row while its count-down shows.
     */
    private boolean highlighted;

    /**
     * Only stores the flag and does not notify the adapter, so rows already on screen keep their
     * price colour until they are bound again, for example after notifyDataSetChanged.
     */
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    /**
     * Hands the single row layout to BaseQuickAdapter, which inflates it for every item; no data
     * list is given here, so items must be supplied through the superclass before any row appears.
     */
    public CheckoutSelfProductAdapter() {
        super(R.layout.item_checkout_product);
    }

    /**
     * Full bind for one row. Type 1 fills the exchange section and type 2 the gift section. Type 4
     * does nothing here. Any other value fills the regular section, which is the only one with the
     * price protection tag, the count-down and the highlighted colour. Inside each branch the
     * order is: section visibility, image and texts, prices, refund row, quick-ship row with the
     * refund row's margin, then arrival time.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final CartInfoBean.ProductBean bean) {
        // getLayoutPosition is compared with the last index, so with 3 items only position 2 hides
        // its divider. setVisible(false) makes the divider invisible rather than gone, so its
        // space stays. Both cases are set because a recycled view may have been last when it was
        // bound before.
        if (helper.getLayoutPosition() == (getItemCount() - 1)) {
            helper.setVisible(R.id.view_divide, false);
        } else {
            helper.setVisible(R.id.view_divide, true);
        }
        // Type 1, exchange. In BaseViewHolder, setGone(id, true) makes a view visible and
        // setGone(id, false) makes it gone, so here only rl_exchange is shown.
        if (bean.getProdType() == 1) {
            helper.setGone(R.id.ll_product, false);
            helper.setGone(R.id.rl_gift, false);
            helper.setGone(R.id.rl_exchange, true);
            // Requests the product image through ImageLoader with a width argument of 300. Every
            // section makes the same call with the same width, each into its own picture view.
            ImageLoader.loadWithWidth(mContext, bean.getImageSrc(), 300, (ImageView) helper.getView(R.id.iv_exchange_pic));
            helper.setText(R.id.tv_exchange_name, bean.getTitle());
            // The tag is the text of the first label whose labelType is 1, and the loop stops
            // there. Labels of other types are skipped, and a null or empty list leaves tag null.
            String tag = null;
            if (bean.getLabels() != null && bean.getLabels().size() > 0) {
                for (CartInfoBean.LabelBean labelBean : bean.getLabels()) {
                    if (labelBean.getLabelType() == 1) {
                        tag = labelBean.getText();
                        break;
                    }
                }
            }
            // TextUtils.isEmpty treats null and an empty string alike, so the tag view is gone
            // both when no type 1 label exists and when that label's text is empty.
            if (TextUtils.isEmpty(tag)) {
                helper.setGone(R.id.tv_exchange_tag, false);
            } else {
                helper.setGone(R.id.tv_exchange_tag, true);
                helper.setText(R.id.tv_exchange_tag, tag);
            }
            // The variant line is the color, a slash, then a size. localSize wins when it is
            // non-empty, so color Red, size M and localSize 38 give Red/38.
            if (TextUtils.isEmpty(bean.getLocalSize())) {
                helper.setText(R.id.tv_exchange_color, bean.getColor() + "/" + bean.getSize());
            } else {
                helper.setText(R.id.tv_exchange_color, bean.getColor() + "/" + bean.getLocalSize());
            }
            // Quantity is the letter X, a space and the SKU count, so a count of 2 shows as X 2.
            helper.setText(R.id.tv_exchange_number, "X " + bean.getSkuNum());

            // Paint.setFlags replaces all flags rather than adding to them, so the old price view
            // ends up with exactly strike-through and anti-aliasing. The flags are set on every
            // bind, whether or not the old price is later shown.
            FontTextView tv_exchange_old_price = helper.getView(R.id.tv_exchange_old_price);
            tv_exchange_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            // priceChange and priceChangeCur hold the bare and currency texts of the current
            // price. arrivalPrice and arrivalPriceCur hold the sellPrice entry, which becomes the
            // struck-through previous price or the only price.
            String priceChange = null;
            String priceChangeCur = null;
            String arrivalPrice = null;
            String arrivalPriceCur = null;

            // The current price comes from the arrivalPrice entry, or from discountPrice when
            // arrivalPrice is missing or its currency text is empty. The test checks
            // getShowPriceWithCur, but the value kept for comparison is getShowPrice, so
            // priceChange can still be empty after this step.
            if (bean.getMultiPrices() != null && bean.getMultiPrices().get("arrivalPrice") != null && !TextUtils.isEmpty(bean.getMultiPrices().get("arrivalPrice").getShowPriceWithCur())) {
                priceChange = bean.getMultiPrices().get("arrivalPrice").getShowPrice();
                priceChangeCur = bean.getMultiPrices().get("arrivalPrice").getShowPriceWithCur();
            } else if (bean.getMultiPrices() != null && bean.getMultiPrices().get("discountPrice") != null && !TextUtils.isEmpty(bean.getMultiPrices().get("discountPrice").getShowPriceWithCur())) {
                priceChange = bean.getMultiPrices().get("discountPrice").getShowPrice();
                priceChangeCur = bean.getMultiPrices().get("discountPrice").getShowPriceWithCur();
            }
            // The sellPrice entry is read separately from the two entries above, and only when its
            // currency text is non-empty. Which view it ends up in is decided by the checks below.
            if (bean.getMultiPrices() != null && bean.getMultiPrices().get("sellPrice") != null && !TextUtils.isEmpty(bean.getMultiPrices().get("sellPrice").getShowPriceWithCur())) {
                arrivalPrice = bean.getMultiPrices().get("sellPrice").getShowPrice();
                arrivalPriceCur = bean.getMultiPrices().get("sellPrice").getShowPriceWithCur();
            }

            // Both prices show only when both bare prices are non-empty and differ as strings.
            // Example: sellPrice 20.00 and arrivalPrice 15.00 show the 20.00 currency text struck
            // through and the 15.00 text as the new price. If both are 20.00, the next branch
            // shows the sellPrice text alone. Because the comparison is by text, 20.0 and 20.00
            // count as different.
            if (!TextUtils.isEmpty(priceChange) && !TextUtils.isEmpty(arrivalPrice) && !TextUtils.equals(priceChange, arrivalPrice)) {
                helper.setGone(R.id.tv_exchange_old_price, true);
                helper.setText(R.id.tv_exchange_old_price, arrivalPriceCur);
                helper.setText(R.id.tv_exchange_new_price, priceChangeCur);
                // The old price's description is the translated phrase followed by its currency
                // text, so a screen reader announces it as the previous price instead of reading a
                // bare number.
                helper.getView(R.id.tv_exchange_old_price).setContentDescription(LanguageChangeManager.getInstance().translate("Previous price was") + arrivalPriceCur);
                // The delegate runs whenever an accessibility node is built for the old price
                // view. It reads the description back from the view at that time, so the node
                // carries what the line above set.
                helper.getView(R.id.tv_exchange_old_price).setAccessibilityDelegate(new View.AccessibilityDelegate() {
                    @Override
                    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                        // The superclass fills the node from the view first, and the next two
                        // lines then overwrite its text and description.
                        super.onInitializeAccessibilityNodeInfo(host, info);
                        // Clearing the node text stops the price number from being read as well as
                        // the description, which already contains the price.
                        info.setText(null);
                        info.setContentDescription(helper.getView(R.id.tv_exchange_old_price).getContentDescription());
                    }
                });
                // The new price is described by its currency text alone, with no prefix.
                helper.getView(R.id.tv_exchange_new_price).setContentDescription(priceChangeCur);
            } else if (!TextUtils.isEmpty(arrivalPrice)) {
                // Reached when only the sellPrice text exists, or when it equals the current
                // price. The old price is hidden and the sellPrice currency text becomes the
                // single price.
                helper.setGone(R.id.tv_exchange_old_price, false);
                helper.setText(R.id.tv_exchange_new_price, arrivalPriceCur);
                helper.getView(R.id.tv_exchange_new_price).setContentDescription(arrivalPriceCur);
            } else if (!TextUtils.isEmpty(priceChange)) {
                // Only the current price exists, so it is shown alone. When neither price exists,
                // none of the three branches runs, and both price views keep whatever an earlier
                // bind put in them.
                helper.setGone(R.id.tv_exchange_old_price, false);
                helper.setText(R.id.tv_exchange_new_price, priceChangeCur);
                helper.getView(R.id.tv_exchange_new_price).setContentDescription(priceChangeCur);
            }
            // The exchange new price is coloured colorEB3C36 on every bind, whichever price branch
            // ran.
            helper.setTextColor(R.id.tv_exchange_new_price, mContext.getResources().getColor(R.color.colorEB3C36));


            // The no-refund row shows only when refundable is non-empty and is not the string 1,
            // and its text comes from getRefundableText. A null, empty or 1 value hides the row.
            if (!TextUtils.isEmpty(bean.getRefundable()) && !TextUtils.equals(bean.getRefundable(), "1")) {
                helper.setGone(R.id.ll_exchange_refund, true);
                helper.setText(R.id.tv_exchange_no_refund, bean.getRefundableText());
            } else {
                helper.setGone(R.id.ll_exchange_refund, false);
            }

            // local sales
            if (!TextUtils.isEmpty(bean.getLocalSaleFlag()) && TextUtils.equals(bean.getLocalSaleFlag(), "1")) {
                // A local sale flag equal to 1 shows the quick-ship row. The refund row under it
                // then gets a top margin of 4 instead of 8, with 16 on both sides and 0 at the
                // bottom.
                helper.setGone(R.id.ll_exchange_quick_ship, true);

                // The cast requires ll_exchange_refund's parent to be a RelativeLayout.
                // setLayoutParams is called again so that the changed margins cause a new layout
                // pass.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) helper.getView(R.id.ll_exchange_refund).getLayoutParams();
                // All four margins pass through DensityUtil.dip2px, and both branches set all
                // four, so a recycled row never keeps the other branch's top margin.
                lp.setMargins(DensityUtil.dip2px(mContext, 16F), DensityUtil.dip2px(mContext, 4F), DensityUtil.dip2px(mContext, 16F), 0);
                helper.getView(R.id.ll_exchange_refund).setLayoutParams(lp);

                // When the latest local sale time is non-empty, the label is the first translated
                // key, a space and that time. When the time is empty, the label is the second
                // translated key alone.
                helper.setText(R.id.tv_exchange_quick_ship, !TextUtils.isEmpty(bean.getLocalSaleLatestTime()) ? (LanguageChangeManager.getInstance().translate("JYLine_localSaleTag_250123") + " " + bean.getLocalSaleLatestTime()) : LanguageChangeManager.getInstance().translate("JYLine_localSaleText_250123"));
            } else {
                // No local sale: the quick-ship row is gone and the refund row's top margin goes
                // back to 8.
                helper.setGone(R.id.ll_exchange_quick_ship, false);

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) helper.getView(R.id.ll_exchange_refund).getLayoutParams();
                lp.setMargins(DensityUtil.dip2px(mContext, 16F), DensityUtil.dip2px(mContext, 8F), DensityUtil.dip2px(mContext, 16F), 0);
                helper.getView(R.id.ll_exchange_refund).setLayoutParams(lp);
            }

            // The arrival time text is shown only when it is non-empty. Otherwise the view is gone
            // and leaves no gap.
            if (!TextUtils.isEmpty(bean.getPreArrivalTimeText())) {
                helper.setGone(R.id.tv_exchange_time, true);
                helper.setText(R.id.tv_exchange_time, bean.getPreArrivalTimeText());
            } else {
                helper.setGone(R.id.tv_exchange_time, false);
            }
        } else if (bean.getProdType() == 2) {
            // Type 2, gift. Only rl_gift is shown. Its steps mirror the exchange section and use
            // gift-prefixed view ids.
            helper.setGone(R.id.ll_product, false);
            helper.setGone(R.id.rl_exchange, false);
            helper.setGone(R.id.rl_gift, true);
            // Unlike the exchange tag, the gift tag takes the first label whatever its labelType.
            // It shows the view even when that label's text is empty.
            if (bean.getLabels() == null || bean.getLabels().size() == 0) {
                helper.setGone(R.id.tv_gift_tag, false);
            } else {
                helper.setGone(R.id.tv_gift_tag, true);
                helper.setText(R.id.tv_gift_tag, bean.getLabels().get(0).getText());
            }
            // Image, name, variant line and quantity follow the exchange rules: localSize before
            // size, and X before the count.
            ImageLoader.loadWithWidth(mContext, bean.getImageSrc(), 300, (ImageView) helper.getView(R.id.iv_gift_pic));
            helper.setText(R.id.tv_gift_name, bean.getTitle());
            if (TextUtils.isEmpty(bean.getLocalSize())) {
                helper.setText(R.id.tv_gift_color, bean.getColor() + "/" + bean.getSize());
            } else {
                helper.setText(R.id.tv_gift_color, bean.getColor() + "/" + bean.getLocalSize());
            }
            helper.setText(R.id.tv_gift_number, "X " + bean.getSkuNum());

            // The gift old price gets its strike-through flags even when it ends up hidden. The
            // new price colour is set before the price texts here, which has the same result as
            // setting it after them.
            FontTextView tv_gift_old_price = helper.getView(R.id.tv_gift_old_price);
            tv_gift_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            helper.setTextColor(R.id.tv_gift_new_price, mContext.getResources().getColor(R.color.colorEB3C36));


            // Same price selection as the exchange section: the current price from arrivalPrice,
            // else discountPrice, and the previous price from sellPrice.
            String priceChange = null;
            String priceChangeCur = null;
            String arrivalPrice = null;
            String arrivalPriceCur = null;

            if (bean.getMultiPrices() != null && bean.getMultiPrices().get("arrivalPrice") != null && !TextUtils.isEmpty(bean.getMultiPrices().get("arrivalPrice").getShowPriceWithCur())) {
                priceChange = bean.getMultiPrices().get("arrivalPrice").getShowPrice();
                priceChangeCur = bean.getMultiPrices().get("arrivalPrice").getShowPriceWithCur();
            } else if (bean.getMultiPrices() != null && bean.getMultiPrices().get("discountPrice") != null && !TextUtils.isEmpty(bean.getMultiPrices().get("discountPrice").getShowPriceWithCur())) {
                priceChange = bean.getMultiPrices().get("discountPrice").getShowPrice();
                priceChangeCur = bean.getMultiPrices().get("discountPrice").getShowPriceWithCur();
            }
            if (bean.getMultiPrices() != null && bean.getMultiPrices().get("sellPrice") != null && !TextUtils.isEmpty(bean.getMultiPrices().get("sellPrice").getShowPriceWithCur())) {
                arrivalPrice = bean.getMultiPrices().get("sellPrice").getShowPrice();
                arrivalPriceCur = bean.getMultiPrices().get("sellPrice").getShowPriceWithCur();
            }
            // Both prices show only when the bare prices differ. Equal bare prices fall through to
            // the sellPrice-only branch.
            if (!TextUtils.isEmpty(priceChange) && !TextUtils.isEmpty(arrivalPrice) && !TextUtils.equals(priceChange, arrivalPrice)) {
                helper.setGone(R.id.tv_gift_old_price, true);
                helper.setText(R.id.tv_gift_old_price, arrivalPriceCur);
                helper.setText(R.id.tv_gift_new_price, priceChangeCur);
                // The gift old price gets the same spoken prefix and the same accessibility
                // delegate as the exchange old price.
                helper.getView(R.id.tv_gift_old_price).setContentDescription(LanguageChangeManager.getInstance().translate("Previous price was") + arrivalPriceCur);
                helper.getView(R.id.tv_gift_old_price).setAccessibilityDelegate(new View.AccessibilityDelegate() {
                    @Override
                    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                        super.onInitializeAccessibilityNodeInfo(host, info);
                        info.setText(null);
                        info.setContentDescription(helper.getView(R.id.tv_gift_old_price).getContentDescription());
                    }
                });
                helper.getView(R.id.tv_gift_new_price).setContentDescription(priceChangeCur);
            } else if (!TextUtils.isEmpty(arrivalPrice)) {
                // Single-price cases: the old price is gone, and the new price view carries the
                // only text and description.
                helper.setGone(R.id.tv_gift_old_price, false);
                helper.setText(R.id.tv_gift_new_price, arrivalPriceCur);
                helper.getView(R.id.tv_gift_new_price).setContentDescription(arrivalPriceCur);
            } else if (!TextUtils.isEmpty(priceChange)) {
                helper.setGone(R.id.tv_gift_old_price, false);
                helper.setText(R.id.tv_gift_new_price, priceChangeCur);
                helper.getView(R.id.tv_gift_new_price).setContentDescription(priceChangeCur);
            }

            // Same refund rule as the exchange section: visible only for a non-empty value other
            // than 1.
            if (!TextUtils.isEmpty(bean.getRefundable()) && !TextUtils.equals(bean.getRefundable(), "1")) {
                helper.setGone(R.id.ll_gift_refund, true);
                helper.setText(R.id.tv_gift_no_refund, bean.getRefundableText());
            } else {
                helper.setGone(R.id.ll_gift_refund, false);
            }
            // local sales
            if (!TextUtils.isEmpty(bean.getLocalSaleFlag()) && TextUtils.equals(bean.getLocalSaleFlag(), "1")) {
                // Here the gift quick-ship row is switched with setVisible, so when hidden it is
                // invisible rather than gone and keeps its space. onBindViewHolder switches the
                // same row with setGone.
                helper.setVisible(R.id.ll_gift_quick_ship, true);

                // ll_gift_refund must also have RelativeLayout params. Its top margin is 4 when
                // quick-ship shows and 8 otherwise.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) helper.getView(R.id.ll_gift_refund).getLayoutParams();
                lp.setMargins(DensityUtil.dip2px(mContext, 16F), DensityUtil.dip2px(mContext, 4F), DensityUtil.dip2px(mContext, 16F), 0);
                helper.getView(R.id.ll_gift_refund).setLayoutParams(lp);

                // Same label rule as the exchange quick-ship text: the first key plus the time, or
                // the second key alone.
                helper.setText(R.id.tv_gift_quick_ship, !TextUtils.isEmpty(bean.getLocalSaleLatestTime()) ? (LanguageChangeManager.getInstance().translate("JYLine_localSaleTag_250123") + " " + bean.getLocalSaleLatestTime()) : LanguageChangeManager.getInstance().translate("JYLine_localSaleText_250123"));
            } else {
                helper.setVisible(R.id.ll_gift_quick_ship, false);

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) helper.getView(R.id.ll_gift_refund).getLayoutParams();
                lp.setMargins(DensityUtil.dip2px(mContext, 16F), DensityUtil.dip2px(mContext, 8F), DensityUtil.dip2px(mContext, 16F), 0);
                helper.getView(R.id.ll_gift_refund).setLayoutParams(lp);
            }

            // The gift arrival time follows the exchange rule: shown with its text when non-empty,
            // gone otherwise.
            if (!TextUtils.isEmpty(bean.getPreArrivalTimeText())) {
                helper.setGone(R.id.tv_gift_time, true);
                helper.setText(R.id.tv_gift_time, bean.getPreArrivalTimeText());
            } else {
                helper.setGone(R.id.tv_gift_time, false);
            }
        } else if (bean.getProdType() == 4) {

        } else {
            // Any type other than 1, 2 and 4 is drawn as a regular product. Type 4 matched the
            // empty branch above, so convert changes nothing on a gift card row; that section is
            // filled in onBindViewHolder.
            helper.setGone(R.id.ll_product, true);
            helper.setGone(R.id.rl_exchange, false);
            helper.setGone(R.id.rl_gift, false);
            // Regular rows use the unprefixed ids pic, name, specs and number. The image, variant
            // and quantity rules are the same as in the other sections.
            ImageLoader.loadWithWidth(mContext, bean.getImageSrc(), 300, (ImageView) helper.getView(R.id.pic));
            helper.setText(R.id.name, bean.getTitle());
            if (TextUtils.isEmpty(bean.getLocalSize())) {
                helper.setText(R.id.specs, bean.getColor() + "/" + bean.getSize());
            } else {
                helper.setText(R.id.specs, bean.getColor() + "/" + bean.getLocalSize());
            }
            helper.setText(R.id.number, "X " + bean.getSkuNum());

            // getView is generic, so assigning to FontTextView compiles without a cast. The layout
            // must declare tv_old_price as that class, or this line fails at run time.
            FontTextView tv_old_price = helper.getView(R.id.tv_old_price);
            tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            // Regular prices use the same selection as the other sections and write to
            // tv_old_price and price.
            String priceChange = null;
            String priceChangeCur = null;
            String arrivalPrice = null;
            String arrivalPriceCur = null;

            if (bean.getMultiPrices() != null && bean.getMultiPrices().get("arrivalPrice") != null && !TextUtils.isEmpty(bean.getMultiPrices().get("arrivalPrice").getShowPriceWithCur())) {
                priceChange = bean.getMultiPrices().get("arrivalPrice").getShowPrice();
                priceChangeCur = bean.getMultiPrices().get("arrivalPrice").getShowPriceWithCur();
            } else if (bean.getMultiPrices() != null && bean.getMultiPrices().get("discountPrice") != null && !TextUtils.isEmpty(bean.getMultiPrices().get("discountPrice").getShowPriceWithCur())) {
                priceChange = bean.getMultiPrices().get("discountPrice").getShowPrice();
                priceChangeCur = bean.getMultiPrices().get("discountPrice").getShowPriceWithCur();
            }
            if (bean.getMultiPrices() != null && bean.getMultiPrices().get("sellPrice") != null && !TextUtils.isEmpty(bean.getMultiPrices().get("sellPrice").getShowPriceWithCur())) {
                arrivalPrice = bean.getMultiPrices().get("sellPrice").getShowPrice();
                arrivalPriceCur = bean.getMultiPrices().get("sellPrice").getShowPriceWithCur();
            }

            // Example: arrivalPrice 9.99 and sellPrice 12.99 differ, so tv_old_price shows the
            // 12.99 text struck through and price shows the 9.99 text.
            if (!TextUtils.isEmpty(priceChange) && !TextUtils.isEmpty(arrivalPrice) && !TextUtils.equals(priceChange, arrivalPrice)) {
                helper.setGone(R.id.tv_old_price, true);
                helper.setText(R.id.tv_old_price, arrivalPriceCur);
                helper.setText(R.id.price, priceChangeCur);
                helper.getView(R.id.tv_old_price).setContentDescription(LanguageChangeManager.getInstance().translate("Previous price was") + arrivalPriceCur);
                helper.getView(R.id.tv_old_price).setAccessibilityDelegate(new View.AccessibilityDelegate() {
                    @Override
                    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                        super.onInitializeAccessibilityNodeInfo(host, info);
                        // With the node text cleared, accessibility services get only the prefixed
                        // description.
                        info.setText(null);
                        info.setContentDescription(helper.getView(R.id.tv_old_price).getContentDescription());
                    }
                });
                helper.getView(R.id.price).setContentDescription(priceChangeCur);
            } else if (!TextUtils.isEmpty(arrivalPrice)) {
                // Only one price: the old price is gone. The colour of price is set later by the
                // count-down step, not in these branches.
                helper.setGone(R.id.tv_old_price, false);
                helper.setText(R.id.price, arrivalPriceCur);
                helper.getView(R.id.price).setContentDescription(arrivalPriceCur);
            } else if (!TextUtils.isEmpty(priceChange)) {
                helper.setGone(R.id.tv_old_price, false);
                helper.setText(R.id.price, priceChangeCur);
                helper.getView(R.id.price).setContentDescription(priceChangeCur);
            }

            // Regular rows switch ll_return, iv_no_refund and tv_no_refund together, and set the
            // text only when the row is shown.
            if (!TextUtils.isEmpty(bean.getRefundable()) && !TextUtils.equals(bean.getRefundable(), "1")) {
                helper.setGone(R.id.ll_return, true);
                helper.setGone(R.id.iv_no_refund, true);
                helper.setGone(R.id.tv_no_refund, true);
                helper.setText(R.id.tv_no_refund, bean.getRefundableText());
            } else {
                helper.setGone(R.id.iv_no_refund, false);
                helper.setGone(R.id.tv_no_refund, false);
                helper.setGone(R.id.ll_return, false);
            }

            // local sales
            if (!TextUtils.isEmpty(bean.getLocalSaleFlag()) && TextUtils.equals(bean.getLocalSaleFlag(), "1")) {
                // Quick-ship row shown: ll_return's top margin becomes 4, with the same side
                // margins as the other sections.
                helper.setGone(R.id.ll_quick_ship, true);

                // ll_return sits in a LinearLayout, so its params are cast to
                // LinearLayout.LayoutParams, unlike the RelativeLayout params used in the exchange
                // and gift sections.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) helper.getView(R.id.ll_return).getLayoutParams();
                lp.setMargins(DensityUtil.dip2px(mContext, 16F), DensityUtil.dip2px(mContext, 4F), DensityUtil.dip2px(mContext, 16F), 0);
                helper.getView(R.id.ll_return).setLayoutParams(lp);

                helper.setText(R.id.tv_quick_ship, !TextUtils.isEmpty(bean.getLocalSaleLatestTime()) ? (LanguageChangeManager.getInstance().translate("JYLine_localSaleTag_250123") + " " + bean.getLocalSaleLatestTime()) : LanguageChangeManager.getInstance().translate("JYLine_localSaleText_250123"));
            } else {
                helper.setGone(R.id.ll_quick_ship, false);

                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) helper.getView(R.id.ll_return).getLayoutParams();
                lp.setMargins(DensityUtil.dip2px(mContext, 16F), DensityUtil.dip2px(mContext, 8F), DensityUtil.dip2px(mContext, 16F), 0);
                helper.getView(R.id.ll_return).setLayoutParams(lp);
            }


            // Same arrival time rule as the other sections, with the test written the other way
            // round.
            if (TextUtils.isEmpty(bean.getPreArrivalTimeText())) {
                helper.setGone(R.id.tv_time, false);
            } else {
                helper.setGone(R.id.tv_time, true);
                helper.setText(R.id.tv_time, bean.getPreArrivalTimeText());
            }

            // The price protection tag shows only when the activity object exists and isAttend is
            // true. A null activity hides it. onBindViewHolder does not touch this view.
            if (bean.getPriceProtectActivity() != null && bean.getPriceProtectActivity().isAttend()) {
                helper.setGone(R.id.tv_price_protection, true);
            } else {
                helper.setGone(R.id.tv_price_protection, false);
            }

            // With a count-down the price turns colorEB3C36 and highlighted is not consulted.
            // Without one, highlighted picks the colour in the else branch.
            if (bean.isShowCountDown()) {
                helper.setGone(R.id.ll_count_down, true);
                // The colour is set before the negative check, so a row whose count-down is
                // negative keeps this price colour even though its count-down row is gone.
                helper.setTextColor(R.id.price, mContext.getResources().getColor(R.color.colorEB3C36));

                // A negative count-down hides the count-down row and ends the bind here. Nothing
                // else follows in this method, so only the digit update is skipped.
                if (bean.getCountDown() < 0) {
                    helper.setGone(R.id.ll_count_down, false);
                    return;
                }
                // Integer division by 1000 drops the remainder, so 1500 gives 1 and 999 gives 0,
                // which shows as 00:00:00.
                long countDownValue = bean.getCountDown() / 1000;
                // cap the display at 99:59:59
                if (countDownValue > 359999L) {
                    // 359999 equals 99 × 3600 + 59 × 60 + 59. One second more would need a
                    // three-digit hour.
                    helper.setText(R.id.tv_hour, "99");
                    helper.setText(R.id.tv_minute, "59");
                    helper.setText(R.id.tv_second, "59");
                } else {
                    // The seconds are split by successive division and remainder. Example: 3725
                    // gives hour 1 with 125 left, then minute 2 with 5 left, then second 5, shown
                    // as 01, 02, 05.
                    int hour = 0;
                    // When the quotient is zero, the guard only skips assignments that would leave
                    // hour at 0 and the value unchanged. The result is the same either way.
                    if (countDownValue / hourSeconds > 0) {
                        hour = (int) (countDownValue / hourSeconds);
                        countDownValue = countDownValue % hourSeconds;
                    }
                    int minute = 0;
                    if (countDownValue / minuteSeconds > 0) {
                        minute = (int) (countDownValue / minuteSeconds);
                        countDownValue = countDownValue % minuteSeconds;
                    }
                    int second = 0;
                    // secondSeconds is 1, so this copies the leftover seconds, which the minute
                    // step has already brought below 60.
                    if (countDownValue / secondSeconds > 0) {
                        second = (int) (countDownValue / secondSeconds);
                    }
                    // After the cap, hour is at most 99 and minute and second at most 59, so every
                    // field has two digits after padding.
                    helper.setText(R.id.tv_hour, formatTwoDigits(hour));
                    helper.setText(R.id.tv_minute, formatTwoDigits(minute));
                    helper.setText(R.id.tv_second, formatTwoDigits(second));
                }
            } else {
                // No count-down: the row is gone and highlighted chooses between colorC6382D and
                // color333333.
                helper.setGone(R.id.ll_count_down, false);
                if (highlighted) {
                    helper.setTextColor(R.id.price, mContext.getResources().getColor(R.color.colorC6382D));
                } else {
                    helper.setTextColor(R.id.price, mContext.getResources().getColor(R.color.color333333));
                }
            }
        }
    }

    /**
     * Seconds per hour, used to split the count-down. These are instance fields set when the
     * adapter is constructed, so declaring them after convert does not matter.
     */
    private long hourSeconds = 60 * 60L;

    private long minuteSeconds = 60L;

    /**
     * Dividing by 1 leaves the value unchanged. It keeps the three split steps the same shape.
     */
    private long secondSeconds = 1L;

    /**
     * Pads to two digits: 5 becomes 05 and 12 stays 12. A value of 100 or more keeps all its
     * digits, which the 99:59:59 cap rules out for hours.
     */
    private String formatTwoDigits(int mins) {
        return mins >= 10 ? (mins + "") : ("0" + mins);
    }


    /**
     * Payload bind. It calls the superclass first, then, unless payloads is null, redoes the whole
     * row for the item's type. RecyclerView passes an empty list for a full bind, so the code
     * after the null check also runs on full binds. Unlike convert, every branch here switches
     * rl_gift_card_bag, and type 4 gets its gift card section filled.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions, List payloads) {
        // The superclass bind runs before everything below, so any view these steps set again ends
        // with the values written here.
        super.onBindViewHolder(holder, positions, payloads);
        // Only a null list stops here. An empty list and a list with payload objects both
        // continue, and the payload contents are not read anywhere in this method.
        if (payloads == null) {
            return;
        }
        // Here the position argument decides the last row instead of getLayoutPosition, so with 5
        // items position 4 hides its divider.
        if (positions == (getItemCount() - 1)) {
            holder.setVisible(R.id.view_divide, false);
        } else {
            holder.setVisible(R.id.view_divide, true);
        }
        // getItem returns the bean at this position in the adapter's data, and every branch below
        // reads from it.
        final CartInfoBean.ProductBean bean = getItem(positions);
        if (bean.getProdType() == 1) {
            holder.setGone(R.id.ll_product, false);
            holder.setGone(R.id.rl_gift, false);
            // Exchange rows here also hide rl_gift_card_bag, which convert leaves as it is.
            holder.setGone(R.id.rl_gift_card_bag, false);
            holder.setGone(R.id.rl_exchange, true);
            ImageLoader.loadWithWidth(mContext, bean.getImageSrc(), 300, (ImageView) holder.getView(R.id.iv_exchange_pic));
            holder.setText(R.id.tv_exchange_name, bean.getTitle());
            // Same tag rule as in convert: the text of the first label with labelType 1, or no
            // tag.
            String tag = null;
            if (bean.getLabels() != null && bean.getLabels().size() > 0) {
                for (CartInfoBean.LabelBean labelBean : bean.getLabels()) {
                    if (labelBean.getLabelType() == 1) {
                        tag = labelBean.getText();
                        break;
                    }
                }
            }
            if (TextUtils.isEmpty(tag)) {
                holder.setGone(R.id.tv_exchange_tag, false);
            } else {
                holder.setGone(R.id.tv_exchange_tag, true);
                holder.setText(R.id.tv_exchange_tag, tag);
            }
            if (TextUtils.isEmpty(bean.getLocalSize())) {
                holder.setText(R.id.tv_exchange_color, bean.getColor() + "/" + bean.getSize());
            } else {
                holder.setText(R.id.tv_exchange_color, bean.getColor() + "/" + bean.getLocalSize());
            }
            holder.setText(R.id.tv_exchange_number, "X " + bean.getSkuNum());

            // From here the exchange section repeats convert's steps on holder: strike-through,
            // price selection, refund row, quick-ship with margins, arrival time.
            FontTextView tv_exchange_old_price = holder.getView(R.id.tv_exchange_old_price);
            tv_exchange_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            String priceChange = null;
            String priceChangeCur = null;
            String arrivalPrice = null;
            String arrivalPriceCur = null;

            if (bean.getMultiPrices() != null && bean.getMultiPrices().get("arrivalPrice") != null && !TextUtils.isEmpty(bean.getMultiPrices().get("arrivalPrice").getShowPriceWithCur())) {
                priceChange = bean.getMultiPrices().get("arrivalPrice").getShowPrice();
                priceChangeCur = bean.getMultiPrices().get("arrivalPrice").getShowPriceWithCur();
            } else if (bean.getMultiPrices() != null && bean.getMultiPrices().get("discountPrice") != null && !TextUtils.isEmpty(bean.getMultiPrices().get("discountPrice").getShowPriceWithCur())) {
                priceChange = bean.getMultiPrices().get("discountPrice").getShowPrice();
                priceChangeCur = bean.getMultiPrices().get("discountPrice").getShowPriceWithCur();
            }
            if (bean.getMultiPrices() != null && bean.getMultiPrices().get("sellPrice") != null && !TextUtils.isEmpty(bean.getMultiPrices().get("sellPrice").getShowPriceWithCur())) {
                arrivalPrice = bean.getMultiPrices().get("sellPrice").getShowPrice();
                arrivalPriceCur = bean.getMultiPrices().get("sellPrice").getShowPriceWithCur();
            }
            if (!TextUtils.isEmpty(priceChange) && !TextUtils.isEmpty(arrivalPrice) && !TextUtils.equals(priceChange, arrivalPrice)) {
                holder.setGone(R.id.tv_exchange_old_price, true);
                holder.setText(R.id.tv_exchange_old_price, arrivalPriceCur);
                holder.setText(R.id.tv_exchange_new_price, priceChangeCur);
                holder.getView(R.id.tv_exchange_old_price).setContentDescription(LanguageChangeManager.getInstance().translate("Previous price was") + arrivalPriceCur);
                // The delegate captures holder and looks the old price view up again each time a
                // node is built, then copies that view's description.
                holder.getView(R.id.tv_exchange_old_price).setAccessibilityDelegate(new View.AccessibilityDelegate() {
                    @Override
                    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                        super.onInitializeAccessibilityNodeInfo(host, info);
                        info.setText(null);
                        info.setContentDescription(holder.getView(R.id.tv_exchange_old_price).getContentDescription());
                    }
                });
                holder.getView(R.id.tv_exchange_new_price).setContentDescription(priceChangeCur);
            } else if (!TextUtils.isEmpty(arrivalPrice)) {
                holder.setGone(R.id.tv_exchange_old_price, false);
                holder.setText(R.id.tv_exchange_new_price, arrivalPriceCur);
                holder.getView(R.id.tv_exchange_new_price).setContentDescription(arrivalPriceCur);
            } else if (!TextUtils.isEmpty(priceChange)) {
                holder.setGone(R.id.tv_exchange_old_price, false);
                holder.setText(R.id.tv_exchange_new_price, priceChangeCur);
                holder.getView(R.id.tv_exchange_new_price).setContentDescription(priceChangeCur);
            }
            holder.setTextColor(R.id.tv_exchange_new_price, mContext.getResources().getColor(R.color.colorEB3C36));

            if (!TextUtils.isEmpty(bean.getRefundable()) && !TextUtils.equals(bean.getRefundable(), "1")) {
                holder.setGone(R.id.ll_exchange_refund, true);
                holder.setText(R.id.tv_exchange_no_refund, bean.getRefundableText());
            } else {
                holder.setGone(R.id.ll_exchange_refund, false);
            }

            // local sales
            if (!TextUtils.isEmpty(bean.getLocalSaleFlag()) && TextUtils.equals(bean.getLocalSaleFlag(), "1")) {
                // As in convert, the exchange quick-ship row is switched with setGone, and the
                // refund row's top margin is 4 with it and 8 without.
                holder.setGone(R.id.ll_exchange_quick_ship, true);

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.getView(R.id.ll_exchange_refund).getLayoutParams();
                lp.setMargins(DensityUtil.dip2px(mContext, 16F), DensityUtil.dip2px(mContext, 4F), DensityUtil.dip2px(mContext, 16F), 0);
                holder.getView(R.id.ll_exchange_refund).setLayoutParams(lp);

                holder.setText(R.id.tv_exchange_quick_ship, !TextUtils.isEmpty(bean.getLocalSaleLatestTime()) ? (LanguageChangeManager.getInstance().translate("JYLine_localSaleTag_250123") + " " + bean.getLocalSaleLatestTime()) : LanguageChangeManager.getInstance().translate("JYLine_localSaleText_250123"));
            } else {
                holder.setGone(R.id.ll_exchange_quick_ship, false);

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.getView(R.id.ll_exchange_refund).getLayoutParams();
                lp.setMargins(DensityUtil.dip2px(mContext, 16F), DensityUtil.dip2px(mContext, 8F), DensityUtil.dip2px(mContext, 16F), 0);
                holder.getView(R.id.ll_exchange_refund).setLayoutParams(lp);
            }

            if (!TextUtils.isEmpty(bean.getPreArrivalTimeText())) {
                holder.setGone(R.id.tv_exchange_time, true);
                holder.setText(R.id.tv_exchange_time, bean.getPreArrivalTimeText());
            } else {
                holder.setGone(R.id.tv_exchange_time, false);
            }
        } else if (bean.getProdType() == 2) {
            // Gift rows hide ll_product, rl_gift_card_bag and rl_exchange and show only rl_gift.
            holder.setGone(R.id.ll_product, false);
            holder.setGone(R.id.rl_gift_card_bag, false);
            holder.setGone(R.id.rl_exchange, false);
            holder.setGone(R.id.rl_gift, true);
            if (bean.getLabels() == null || bean.getLabels().size() == 0) {
                holder.setGone(R.id.tv_gift_tag, false);
            } else {
                holder.setGone(R.id.tv_gift_tag, true);
                holder.setText(R.id.tv_gift_tag, bean.getLabels().get(0).getText());
            }
            ImageLoader.loadWithWidth(mContext, bean.getImageSrc(), 300, (ImageView) holder.getView(R.id.iv_gift_pic));
            holder.setText(R.id.tv_gift_name, bean.getTitle());
            if (TextUtils.isEmpty(bean.getLocalSize())) {
                holder.setText(R.id.tv_gift_color, bean.getColor() + "/" + bean.getSize());
            } else {
                holder.setText(R.id.tv_gift_color, bean.getColor() + "/" + bean.getLocalSize());
            }
            holder.setText(R.id.tv_gift_number, "X " + bean.getSkuNum());

            // The gift steps match convert's gift branch, including a tag taken from the first
            // label of any type.
            FontTextView tv_gift_old_price = holder.getView(R.id.tv_gift_old_price);
            tv_gift_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            holder.setTextColor(R.id.tv_gift_new_price, mContext.getResources().getColor(R.color.colorEB3C36));


            String priceChange = null;
            String priceChangeCur = null;
            String arrivalPrice = null;
            String arrivalPriceCur = null;

            if (bean.getMultiPrices() != null && bean.getMultiPrices().get("arrivalPrice") != null && !TextUtils.isEmpty(bean.getMultiPrices().get("arrivalPrice").getShowPriceWithCur())) {
                priceChange = bean.getMultiPrices().get("arrivalPrice").getShowPrice();
                priceChangeCur = bean.getMultiPrices().get("arrivalPrice").getShowPriceWithCur();
            } else if (bean.getMultiPrices() != null && bean.getMultiPrices().get("discountPrice") != null && !TextUtils.isEmpty(bean.getMultiPrices().get("discountPrice").getShowPriceWithCur())) {
                priceChange = bean.getMultiPrices().get("discountPrice").getShowPrice();
                priceChangeCur = bean.getMultiPrices().get("discountPrice").getShowPriceWithCur();
            }
            if (bean.getMultiPrices() != null && bean.getMultiPrices().get("sellPrice") != null && !TextUtils.isEmpty(bean.getMultiPrices().get("sellPrice").getShowPriceWithCur())) {
                arrivalPrice = bean.getMultiPrices().get("sellPrice").getShowPrice();
                arrivalPriceCur = bean.getMultiPrices().get("sellPrice").getShowPriceWithCur();
            }
            if (!TextUtils.isEmpty(priceChange) && !TextUtils.isEmpty(arrivalPrice) && !TextUtils.equals(priceChange, arrivalPrice)) {
                holder.setGone(R.id.tv_gift_old_price, true);
                holder.setText(R.id.tv_gift_old_price, arrivalPriceCur);
                holder.setText(R.id.tv_gift_new_price, priceChangeCur);
                holder.getView(R.id.tv_gift_old_price).setContentDescription(LanguageChangeManager.getInstance().translate("Previous price was") + arrivalPriceCur);
                holder.getView(R.id.tv_gift_old_price).setAccessibilityDelegate(new View.AccessibilityDelegate() {
                    @Override
                    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                        super.onInitializeAccessibilityNodeInfo(host, info);
                        info.setText(null);
                        info.setContentDescription(holder.getView(R.id.tv_gift_old_price).getContentDescription());
                    }
                });
                holder.getView(R.id.tv_gift_new_price).setContentDescription(priceChangeCur);
            } else if (!TextUtils.isEmpty(arrivalPrice)) {
                holder.setGone(R.id.tv_gift_old_price, false);
                holder.setText(R.id.tv_gift_new_price, arrivalPriceCur);
                holder.getView(R.id.tv_gift_new_price).setContentDescription(arrivalPriceCur);
            } else if (!TextUtils.isEmpty(priceChange)) {
                holder.setGone(R.id.tv_gift_old_price, false);
                holder.setText(R.id.tv_gift_new_price, priceChangeCur);
                holder.getView(R.id.tv_gift_new_price).setContentDescription(priceChangeCur);
            }

            if (!TextUtils.isEmpty(bean.getRefundable()) && !TextUtils.equals(bean.getRefundable(), "1")) {
                holder.setGone(R.id.ll_gift_refund, true);
                holder.setText(R.id.tv_gift_no_refund, bean.getRefundableText());
            } else {
                holder.setGone(R.id.ll_gift_refund, false);
            }
            // local sales
            if (!TextUtils.isEmpty(bean.getLocalSaleFlag()) && TextUtils.equals(bean.getLocalSaleFlag(), "1")) {
                // Here the gift quick-ship row is switched with setGone, so when hidden it takes
                // no space, whereas convert makes it invisible. Since this method runs after the
                // superclass bind, the gone state is what remains.
                holder.setGone(R.id.ll_gift_quick_ship, true);

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.getView(R.id.ll_gift_refund).getLayoutParams();
                lp.setMargins(DensityUtil.dip2px(mContext, 16F), DensityUtil.dip2px(mContext, 4F), DensityUtil.dip2px(mContext, 16F), 0);
                holder.getView(R.id.ll_gift_refund).setLayoutParams(lp);

                holder.setText(R.id.tv_gift_quick_ship, !TextUtils.isEmpty(bean.getLocalSaleLatestTime()) ? (LanguageChangeManager.getInstance().translate("JYLine_localSaleTag_250123") + " " + bean.getLocalSaleLatestTime()) : LanguageChangeManager.getInstance().translate("JYLine_localSaleText_250123"));
            } else {
                holder.setGone(R.id.ll_gift_quick_ship, false);

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.getView(R.id.ll_gift_refund).getLayoutParams();
                lp.setMargins(DensityUtil.dip2px(mContext, 16F), DensityUtil.dip2px(mContext, 8F), DensityUtil.dip2px(mContext, 16F), 0);
                holder.getView(R.id.ll_gift_refund).setLayoutParams(lp);
            }

            if (!TextUtils.isEmpty(bean.getPreArrivalTimeText())) {
                holder.setGone(R.id.tv_gift_time, true);
                holder.setText(R.id.tv_gift_time, bean.getPreArrivalTimeText());
            } else {
                holder.setGone(R.id.tv_gift_time, false);
            }
        } else if (bean.getProdType() == 4) {
            // Type 4, gift card bag. Only rl_gift_card_bag shows. Because convert's type 4 branch
            // is empty, this is the only place the section gets content.
            holder.setGone(R.id.ll_product, false);
            holder.setGone(R.id.rl_exchange, false);
            holder.setGone(R.id.rl_gift, false);
            holder.setGone(R.id.rl_gift_card_bag, true);
            // The card uses iv_card_img, tv_card_title and tv_card_count. It has no variant line,
            // tag, refund row, quick-ship row or arrival time.
            ImageLoader.loadWithWidth(mContext, bean.getImageSrc(), 300, (ImageView) holder.getView(R.id.iv_card_img));
            holder.setText(R.id.tv_card_title, bean.getTitle());
            holder.setText(R.id.tv_card_count, "X " + bean.getSkuNum());

            // The local name tv_card_price points at tv_old, the struck-through view, not at
            // tv_new.
            FontTextView tv_card_price = holder.getView(R.id.tv_old);
            tv_card_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            String priceChange = null;
            String priceChangeCur = null;
            String arrivalPrice = null;
            String arrivalPriceCur = null;

            // Same price selection as the other sections: the current price from arrivalPrice or
            // discountPrice, and the previous price from sellPrice.
            if (bean.getMultiPrices() != null && bean.getMultiPrices().get("arrivalPrice") != null && !TextUtils.isEmpty(bean.getMultiPrices().get("arrivalPrice").getShowPriceWithCur())) {
                priceChange = bean.getMultiPrices().get("arrivalPrice").getShowPrice();
                priceChangeCur = bean.getMultiPrices().get("arrivalPrice").getShowPriceWithCur();
            } else if (bean.getMultiPrices() != null && bean.getMultiPrices().get("discountPrice") != null && !TextUtils.isEmpty(bean.getMultiPrices().get("discountPrice").getShowPriceWithCur())) {
                priceChange = bean.getMultiPrices().get("discountPrice").getShowPrice();
                priceChangeCur = bean.getMultiPrices().get("discountPrice").getShowPriceWithCur();
            }
            if (bean.getMultiPrices() != null && bean.getMultiPrices().get("sellPrice") != null && !TextUtils.isEmpty(bean.getMultiPrices().get("sellPrice").getShowPriceWithCur())) {
                arrivalPrice = bean.getMultiPrices().get("sellPrice").getShowPrice();
                arrivalPriceCur = bean.getMultiPrices().get("sellPrice").getShowPriceWithCur();
            }

            // tv_old and tv_new follow the same rule as the other sections' old and new prices. No
            // colour is set on tv_new anywhere in this adapter.
            if (!TextUtils.isEmpty(priceChange) && !TextUtils.isEmpty(arrivalPrice) && !TextUtils.equals(priceChange, arrivalPrice)) {
                holder.setGone(R.id.tv_old, true);
                holder.setText(R.id.tv_old, arrivalPriceCur);
                holder.setText(R.id.tv_new, priceChangeCur);
                holder.getView(R.id.tv_old).setContentDescription(LanguageChangeManager.getInstance().translate("Previous price was") + arrivalPriceCur);
                holder.getView(R.id.tv_old).setAccessibilityDelegate(new View.AccessibilityDelegate() {
                    @Override
                    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                        super.onInitializeAccessibilityNodeInfo(host, info);
                        info.setText(null);
                        info.setContentDescription(holder.getView(R.id.tv_old).getContentDescription());
                    }
                });
                holder.getView(R.id.tv_new).setContentDescription(priceChangeCur);
            } else if (!TextUtils.isEmpty(arrivalPrice)) {
                holder.setGone(R.id.tv_old, false);
                holder.setText(R.id.tv_new, arrivalPriceCur);
                holder.getView(R.id.tv_new).setContentDescription(arrivalPriceCur);
            } else if (!TextUtils.isEmpty(priceChange)) {
                holder.setGone(R.id.tv_old, false);
                holder.setText(R.id.tv_new, priceChangeCur);
                holder.getView(R.id.tv_new).setContentDescription(priceChangeCur);
            }

        } else {
            // Regular product: every other section is gone and ll_product is shown, with the same
            // steps as convert's regular branch.
            holder.setGone(R.id.ll_product, true);
            holder.setGone(R.id.rl_exchange, false);
            holder.setGone(R.id.rl_gift_card_bag, false);
            holder.setGone(R.id.rl_gift, false);
            ImageLoader.loadWithWidth(mContext, bean.getImageSrc(), 300, (ImageView) holder.getView(R.id.pic));
            holder.setText(R.id.name, bean.getTitle());
            if (TextUtils.isEmpty(bean.getLocalSize())) {
                holder.setText(R.id.specs, bean.getColor() + "/" + bean.getSize());
            } else {
                holder.setText(R.id.specs, bean.getColor() + "/" + bean.getLocalSize());
            }
            holder.setText(R.id.number, "X " + bean.getSkuNum());

            FontTextView tv_old_price = holder.getView(R.id.tv_old_price);
            tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            String priceChange = null;
            String priceChangeCur = null;
            String arrivalPrice = null;
            String arrivalPriceCur = null;

            if (bean.getMultiPrices() != null && bean.getMultiPrices().get("arrivalPrice") != null && !TextUtils.isEmpty(bean.getMultiPrices().get("arrivalPrice").getShowPriceWithCur())) {
                priceChange = bean.getMultiPrices().get("arrivalPrice").getShowPrice();
                priceChangeCur = bean.getMultiPrices().get("arrivalPrice").getShowPriceWithCur();
            } else if (bean.getMultiPrices() != null && bean.getMultiPrices().get("discountPrice") != null && !TextUtils.isEmpty(bean.getMultiPrices().get("discountPrice").getShowPriceWithCur())) {
                priceChange = bean.getMultiPrices().get("discountPrice").getShowPrice();
                priceChangeCur = bean.getMultiPrices().get("discountPrice").getShowPriceWithCur();
            }
            if (bean.getMultiPrices() != null && bean.getMultiPrices().get("sellPrice") != null && !TextUtils.isEmpty(bean.getMultiPrices().get("sellPrice").getShowPriceWithCur())) {
                arrivalPrice = bean.getMultiPrices().get("sellPrice").getShowPrice();
                arrivalPriceCur = bean.getMultiPrices().get("sellPrice").getShowPriceWithCur();
            }
            if (!TextUtils.isEmpty(priceChange) && !TextUtils.isEmpty(arrivalPrice) && !TextUtils.equals(priceChange, arrivalPrice)) {
                holder.setGone(R.id.tv_old_price, true);
                holder.setText(R.id.tv_old_price, arrivalPriceCur);
                holder.setText(R.id.price, priceChangeCur);
                holder.getView(R.id.tv_old_price).setContentDescription(LanguageChangeManager.getInstance().translate("Previous price was") + arrivalPriceCur);
                holder.getView(R.id.tv_old_price).setAccessibilityDelegate(new View.AccessibilityDelegate() {
                    @Override
                    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                        super.onInitializeAccessibilityNodeInfo(host, info);
                        info.setText(null);
                        info.setContentDescription(holder.getView(R.id.tv_old_price).getContentDescription());
                    }
                });
                holder.getView(R.id.price).setContentDescription(priceChangeCur);
            } else if (!TextUtils.isEmpty(arrivalPrice)) {
                holder.setGone(R.id.tv_old_price, false);
                holder.setText(R.id.price, arrivalPriceCur);
                holder.getView(R.id.price).setContentDescription(arrivalPriceCur);
            } else if (!TextUtils.isEmpty(priceChange)) {
                holder.setGone(R.id.tv_old_price, false);
                holder.setText(R.id.price, priceChangeCur);
                holder.getView(R.id.price).setContentDescription(priceChangeCur);
            }

            // Same refund rule: the three no-refund views show together only for a non-empty value
            // other than 1.
            if (!TextUtils.isEmpty(bean.getRefundable()) && !TextUtils.equals(bean.getRefundable(), "1")) {
                holder.setGone(R.id.ll_return, true);
                holder.setGone(R.id.iv_no_refund, true);
                holder.setGone(R.id.tv_no_refund, true);
                holder.setText(R.id.tv_no_refund, bean.getRefundableText());
            } else {
                holder.setGone(R.id.iv_no_refund, false);
                holder.setGone(R.id.tv_no_refund, false);
                holder.setGone(R.id.ll_return, false);
            }

            // local sales
            if (!TextUtils.isEmpty(bean.getLocalSaleFlag()) && TextUtils.equals(bean.getLocalSaleFlag(), "1")) {
                // Same margin logic as convert: LinearLayout params on ll_return, top margin 4
                // with quick-ship and 8 without.
                holder.setGone(R.id.ll_quick_ship, true);

                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.getView(R.id.ll_return).getLayoutParams();
                lp.setMargins(DensityUtil.dip2px(mContext, 16F), DensityUtil.dip2px(mContext, 4F), DensityUtil.dip2px(mContext, 16F), 0);
                holder.getView(R.id.ll_return).setLayoutParams(lp);

                holder.setText(R.id.tv_quick_ship, !TextUtils.isEmpty(bean.getLocalSaleLatestTime()) ? (LanguageChangeManager.getInstance().translate("JYLine_localSaleTag_250123") + " " + bean.getLocalSaleLatestTime()) : LanguageChangeManager.getInstance().translate("JYLine_localSaleText_250123"));
            } else {
                holder.setGone(R.id.ll_quick_ship, false);

                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.getView(R.id.ll_return).getLayoutParams();
                lp.setMargins(DensityUtil.dip2px(mContext, 16F), DensityUtil.dip2px(mContext, 8F), DensityUtil.dip2px(mContext, 16F), 0);
                holder.getView(R.id.ll_return).setLayoutParams(lp);
            }

            // The arrival time shows only when its text is non-empty.
            if (TextUtils.isEmpty(bean.getPreArrivalTimeText())) {
                holder.setGone(R.id.tv_time, false);
            } else {
                holder.setGone(R.id.tv_time, true);
                holder.setText(R.id.tv_time, bean.getPreArrivalTimeText());
            }


            // Count-down handling matches convert. tv_price_protection is set only in convert and
            // is left untouched here.
            if (bean.isShowCountDown()) {
                holder.setGone(R.id.ll_count_down, true);
                holder.setTextColor(R.id.price, mContext.getResources().getColor(R.color.colorEB3C36));

                // A negative count-down hides the count-down row and returns.
                // This is the last step, so nothing else is skipped.
                if (bean.getCountDown() < 0) {
                    holder.setGone(R.id.ll_count_down, false);
                    return;
                }
                // Same split as convert: 7261000 becomes 7261 seconds, which is hour 2 with 61
                // left, then minute 1 and second 1, shown as 02:01:01.
                long countDownValue = bean.getCountDown() / 1000;
                // cap the display at 99:59:59
                if (countDownValue > 359999L) {
                    // Any value above 359999 seconds shows the fixed 99, 59, 59 instead of being
                    // split.
                    holder.setText(R.id.tv_hour, "99");
                    holder.setText(R.id.tv_minute, "59");
                    holder.setText(R.id.tv_second, "59");
                } else {
                    int hour = 0;
                    if (countDownValue / hourSeconds > 0) {
                        hour = (int) (countDownValue / hourSeconds);
                        countDownValue = countDownValue % hourSeconds;
                    }
                    int minute = 0;
                    if (countDownValue / minuteSeconds > 0) {
                        minute = (int) (countDownValue / minuteSeconds);
                        countDownValue = countDownValue % minuteSeconds;
                    }
                    int second = 0;
                    if (countDownValue / secondSeconds > 0) {
                        second = (int) (countDownValue / secondSeconds);
                    }
                    holder.setText(R.id.tv_hour, formatTwoDigits(hour));
                    holder.setText(R.id.tv_minute, formatTwoDigits(minute));
                    holder.setText(R.id.tv_second, formatTwoDigits(second));
                }
            } else {
                // No count-down: the row is gone, and the adapter-wide highlighted flag picks the
                // price colour, as in convert.
                holder.setGone(R.id.ll_count_down, false);
                if (highlighted) {
                    holder.setTextColor(R.id.price, mContext.getResources().getColor(R.color.colorC6382D));
                } else {
                    holder.setTextColor(R.id.price, mContext.getResources().getColor(R.color.color333333));
                }
            }
        }
    }
}
