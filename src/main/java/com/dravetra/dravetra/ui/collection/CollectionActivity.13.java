package com.dravetra.dravetra.ui.collection;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CollectionSkcBean;
import com.dravetra.dravetra.core.bean.CollectionSpuBean;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.SpanUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import java.util.List;

public class CollectionActivity extends BaseAbsActivity<CollectionPresenter> implements CollectionContract.View {

    private int height;
    // milliseconds per hour, minute and second, used for the countdown labels
    private long h = 60 * 60 * 1000;
    private long m = 60 * 1000;
    private long s = 1000;
    /**
     * These values are sent with every add-to-bag event.
     */
    String collection_id, collection_type, collectionurlname;
    int recommendFlag;
    /**
     * Grid column count, 2 or 3. It picks the layout for payload "4" and sets "view_mode" in
     * tracking: "default" for 2, "pure" otherwise.
     */
    int spanCount = 2;

    /**
     * Adapter for spu cards in the collection grid. Payloads drive partial updates: "1" refreshes
     * the wish icon, "2" rebinds for the selected skc, "4" applies a column count change and "8"
     * refreshes the count-down.
     */
    public class CollectionAdapter extends BaseQuickAdapter<CollectionSpuBean, BaseViewHolder> {

        /**
         * Partial bind for an already bound holder; the full bind is left to the base adapter.
         */
        @Override
        public void onBindViewHolder(BaseViewHolder helper, int position, List<Object> payloads) {
            // With no payload, the base adapter does a full bind instead.
            if (payloads.isEmpty()) {
                super.onBindViewHolder(helper, position, payloads);
                return;
            }
            // Only the first payload picks the branch; any further payloads in the same list are
            // ignored. A value other than "1", "2", "4" or "8" leaves the holder as it is, and no
            // full rebind happens.
            String fromWhere = payloads.get(0).toString();
            // payload "1": refresh only the wish icon
            if (TextUtils.equals("1", fromWhere)) {
                // The selected skc wins, and the first one is used when none is selected. Every
                // spu must therefore have at least one skc, or get(0) throws.
                CollectionSpuBean bean = getData().get(position);
                CollectionSkcBean skc = null;
                for (int i = 0; i < bean.getSkcs().size(); i++) {
                    if (bean.getSkcs().get(i).isSelect()) {
                        skc = bean.getSkcs().get(i);
                        break;
                    }
                }
                if (skc == null) {
                    skc = bean.getSkcs().get(0);
                }
                ImageView button = helper.getView(R.id.wish_btn);
                // Forces the wish button visible whatever the layout mode; only its icon depends
                // on the selected skc.
                button.setVisibility(View.VISIBLE);
                button.setImageResource(skc.isInWish() ? R.drawable.icon_detail_wish_checked_new : R.drawable.icon_detail_wish_unchecked);
                return;
            }
            // payload "2": rebind the whole item for the selected skc
            if (TextUtils.equals("2", fromWhere)) {
                CollectionSpuBean bean = getData().get(position);
                CollectionSkcBean skc = null;
                int preselect = 0;
                for (int i = 0; i < bean.getSkcs().size(); i++) {
                    if (bean.getSkcs().get(i).isSelect()) {
                        skc = bean.getSkcs().get(i);
                        preselect = i;
                        break;
                    }
                }
                if (skc == null) {
                    skc = bean.getSkcs().get(0);
                    preselect = 0;
                }
                ImageView button = helper.getView(R.id.wish_btn);
                int bindingPosition = helper.getBindingAdapterPosition();
                // A new colour adapter and layout manager are made on every bind, so nothing from
                // the holder's previous item carries over.
                ColorAdapter colorAdapter = new ColorAdapter(CollectionActivity.this, skc.getSkcCode(), bindingPosition);
                RecyclerView colorList = helper.getView(R.id.color_list);
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                colorList.setLayoutManager(manager);
                colorList.setAdapter(colorAdapter);
                colorAdapter.setSkcs(bean.getSkcs());
                // "more" is shown while the last skc is not the last visible item; the scroll
                // listener below re-checks this on every scroll.
                if (manager.findLastVisibleItemPosition() < bean.getSkcs().size() - 1) {
                    helper.setGone(R.id.more, true);
                } else {
                    helper.setGone(R.id.more, false);
                }
                // A single skc needs no colour picker, so the whole colour row is hidden.
                if (bean.getSkcs().size() == 1) {
                    helper.setGone(R.id.color_layout, false);
                } else {
                    helper.setGone(R.id.color_layout, true);
                }
                // Holders are recycled. Listeners from earlier binds capture an older bean and
                // manager, so they must be removed before this one is added, or they would keep
                // toggling "more" from stale data.
                colorList.clearOnScrollListeners();
                colorList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        if (manager.findLastVisibleItemPosition() < bean.getSkcs().size() - 1) {
                            helper.setGone(R.id.more, true);
                        } else {
                            helper.setGone(R.id.more, false);
                        }
                    }
                });
                // Brings the selected colour into view in the horizontal list.
                colorList.scrollToPosition(preselect);
                // The picture list gets a fresh adapter holding the selected skc's media.
                PicAdapter picAdapter = new PicAdapter(CollectionActivity.this, position);
                picAdapter.setMedias(skc.getMedias());
                RecyclerView recyclerView = helper.getView(R.id.item_category_image_recyclerview);
                recyclerView.setAdapter(picAdapter);
                if (skc.isInWish()) {
                    button.setImageResource(R.drawable.icon_detail_wish_checked_new);
                } else {
                    button.setImageResource(R.drawable.icon_detail_wish_unchecked);
                }
                // setGone(id, true) shows a view and false hides it. The title is set plain here;
                // a tag type 0 item with a new tag has it replaced by the tagged title below.
                helper.setGone(R.id.item_category_title_tv, true);
                ((TextView) helper.getView(R.id.item_category_title_tv)).setText(skc.getTitle());
                String newPrice;
                // The multiPrices entry is preferred for the new price, with the plain discount
                // string as the fallback.
                if (skc.getMultiPrices() != null && skc.getMultiPrices().get("appSkcDiscountPrice") != null) {
                    newPrice = skc.getMultiPrices().get("appSkcDiscountPrice").getShowPriceWithCur();
                } else {
                    newPrice = skc.getAppSkcDiscountPrice();
                }
                String oldPrice;
                // The old price is picked in this order. If multiPrices has a retail entry with
                // empty display text, the multiPrices "appSkcPrice" entry is used, and that entry
                // must then be present. Otherwise the retail entry is used. Without multiPrices,
                // the plain retail string is used, falling back to the plain list price when it is
                // empty.
                if (skc.getMultiPrices() != null && skc.getMultiPrices().get("appSkcRetailPrice") != null && TextUtils.isEmpty(skc.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur())) {
                    oldPrice = skc.getMultiPrices().get("appSkcPrice").getShowPriceWithCur();
                } else if (skc.getMultiPrices() != null && skc.getMultiPrices().get("appSkcRetailPrice") != null) {
                    oldPrice = skc.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur();
                } else {
                    if (TextUtils.isEmpty(skc.getAppSkcRetailPrice())) {
                        oldPrice = skc.getAppSkcPrice();
                    } else {
                        oldPrice = skc.getAppSkcRetailPrice();
                    }
                }
                TextView newPriceTv = helper.getView(R.id.item_category_new_tv);
                TextView oldPriceTv = helper.getView(R.id.item_category_old_tv);
                newPriceTv.setText(newPrice);
                oldPriceTv.setText(oldPrice);
                oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // The struck-through old price shows only when it is non-empty and differs from
                // the new price. setFlags replaces all paint flags, so only strike-through and
                // anti-aliasing stay set.
                oldPriceTv.setVisibility(!TextUtils.isEmpty(oldPrice) && !TextUtils.equals(oldPrice, newPrice) ? View.VISIBLE : View.GONE);
                if (skc.getCountDown() != null) {
                    helper.setGone(R.id.ll_count_down, true);
                    long countDown = skc.getCountDown();
                    // A count-down above 99:59:59 is clamped to 99:59:59, so the hour field never
                    // needs three digits. That limit is (99*60+59)*60+59 = 359,999 s, or
                    // 359,999,000 ms.
                    if (countDown > ((99 * 60 + 59) * 60 + 59) * 1000L) {
                        helper.setText(R.id.tv_hour, "99");
                        helper.setText(R.id.tv_minute, "59");
                        helper.setText(R.id.tv_second, "59");
                    } else {
                        // The value is split into fields by successive division and remainder. For
                        // example, 3,725,000 ms gives 1 h (rest 125,000), then 2 min (rest 5,000),
                        // then 5 s. A negative or sub-second value gives 0 for all three fields.
                        int hour = 0;
                        if (countDown / h > 0) {
                            hour = (int) (countDown / h);
                            countDown = countDown % h;
                        }
                        int minute = 0;
                        if (countDown / m > 0) {
                            minute = (int) (countDown / m);
                            countDown = countDown % m;
                        }
                        int second = 0;
                        if (countDown / s > 0) {
                            second = (int) (countDown / s);
                        }

                        helper.setText(R.id.tv_hour, formatTime(hour));
                        helper.setText(R.id.tv_minute, formatTime(minute));
                        helper.setText(R.id.tv_second, formatTime(second));
                    }
                } else {
                    helper.setGone(R.id.ll_count_down, false);
                }
                // A local-sale flag of 1 shows the mark; any other value hides it.
                if (skc.getLocalSaleFlag() == 1) {
                    helper.setGone(R.id.tv_local_sale, true);
                } else {
                    helper.setGone(R.id.tv_local_sale, false);
                }
                TextView watermark = helper.getView(R.id.watermarket_tv);
                // The discount badge, new tag, activity tag and price colour are reset first,
                // because a recycled holder still shows whatever the previous item set. The
                // branches below only turn things back on.
                helper.setGone(R.id.ll_discount, false);
                helper.setGone(R.id.tv_new, false);
                helper.setGone(R.id.tv_tag1, false);//等活动标签
                newPriceTv.setTextColor(getResources().getColor(R.color.color333333));
                boolean exclusive;
                // A non-zero tag type means sale styling. An exclusive price activity name takes
                // precedence and gives a red price, a shown activity tag and no flash-sale icon.
                // Otherwise tag type 1 gets the flash-sale icon and badge with black text, and any
                // other value gets the plain sale badge with white text.
                if (skc.getTagType() != 0) {
                    if (!TextUtils.isEmpty(skc.getExclusivePriceAvtivityName())) {
                        newPriceTv.setTextColor(getResources().getColor(R.color.colorEB3C36));
                        helper.setGone(R.id.tv_tag1, true);
                        helper.setText(R.id.tv_tag1, skc.getExclusivePriceAvtivityName());
                        helper.setGone(R.id.iv_flash_sale, false);
                        helper.setTextColor(R.id.watermarket_tv, getResources().getColor(R.color.colorWhite));
                        helper.setBackgroundRes(R.id.ll_discount, R.drawable.shape_sale_tag);
                        exclusive = true;
                    } else {
                        if (skc.getTagType() == 1) {
                            helper.setGone(R.id.iv_flash_sale, true);
                            helper.setTextColor(R.id.watermarket_tv, getResources().getColor(R.color.colorBlack));
                            helper.setBackgroundRes(R.id.ll_discount, R.drawable.shape_flash_sale_tag);
                        } else {
                            helper.setGone(R.id.iv_flash_sale, false);
                            helper.setTextColor(R.id.watermarket_tv, getResources().getColor(R.color.colorWhite));
                            helper.setBackgroundRes(R.id.ll_discount, R.drawable.shape_sale_tag);
                        }
                        exclusive = false;
                    }
                    // The badge appears only when there is a discount ratio to put in it.
                    if (!TextUtils.isEmpty(skc.getDiscountRatio())) {
                        helper.setGone(R.id.ll_discount, true);
                        watermark.setText(skc.getDiscountRatio());
                    }
                } else {
                    // Tag type 0 with a new tag folds the tag into the title text instead of
                    // showing a badge.
                    if (!TextUtils.isEmpty(skc.getNewTag())) {
                        helper.setGone(R.id.ll_discount, false);//new取决于tagtype
                        TextView textView = helper.getView(R.id.item_category_title_tv);
                        helper.setText(R.id.item_category_title_tv, SpanUtil.buildTagTitle(CollectionActivity.this, skc.getNewTag(), skc.getTitle(), textView.getLineSpacingExtra()));
                    }
                    exclusive = false;
                }
                // Pre-sale comes after the tag handling so that it overrides it: the badge and old
                // price are hidden and the price takes the pre-sale colour. The price text is
                // replaced only when a "preSalePrice" entry exists; otherwise the discount price
                // stays.
                if (skc.getPreSaleActivity() != null) {
                    helper.setGone(R.id.ll_discount, false);
                    helper.setTextColor(R.id.item_category_new_tv, getResources().getColor(R.color.colorC6382D));
                    if (skc.getPreSaleActivity().getMultiPrices() != null && skc.getPreSaleActivity().getMultiPrices().get("preSalePrice") != null) {
                        helper.setText(R.id.item_category_new_tv, skc.getPreSaleActivity().getMultiPrices().get("preSalePrice").getShowPriceWithCur());
                    }
                    helper.setGone(R.id.item_category_old_tv, false);
                }
                // This runs last, so price type 2 turns the price red even over the pre-sale
                // colour. Exclusive items are skipped because they are already red.
                if (!exclusive && skc.getPriceType() == 2) {
                    newPriceTv.setTextColor(getResources().getColor(R.color.colorEB3C36));
                }
                ImageView addBag = helper.getView(R.id.iv_add_bag);
                ImageView addBag2 = helper.getView(R.id.iv_add_bag2);
                addBag.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
                addBag2.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
                // This effectively final copy lets the click listeners capture the skc chosen
                // above.
                CollectionSkcBean finalSkc = skc;
                addBag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialogLoading();
                        mPresenter.quickAddBag(mPresenter.getCachedNameI(), finalSkc.getSkcCode(), false, finalSkc.getItemType(), finalSkc.isHotSupport());

                        // The "sale" flag uses the plain string prices, not multiPrices. It is "1"
                        // only when both the discount price and the reference price are non-empty
                        // and differ.
                        String newTagOld = finalSkc.getAppSkcDiscountPrice();
                        String oldPriceOld;
                        if (TextUtils.isEmpty(finalSkc.getAppSkcRetailPrice())) {
                            oldPriceOld = finalSkc.getAppSkcPrice();
                        } else {
                            oldPriceOld = finalSkc.getAppSkcRetailPrice();
                        }
                        TrackEventBuilder eventBuilder = new TrackEventBuilder().withEventName("quick_add_to_cart")
                                .withEventAction("click").withEventCategory("product_listing_page")
                                .withEventLabel("skccode", finalSkc.getSkcCode())
                                .withEventParam("position", helper.getBindingAdapterPosition())
                                .withEventParam("recommendId", finalSkc.getRecommendationId())
                                .withEventParam("samebody", bean.getSkcs() != null && bean.getSkcs().size() > 1 ? "1" : "0")
                                .withEventParam("new", TextUtils.isEmpty(finalSkc.getNewTag()) ? "0" : "1")
                                .withEventParam("sale", TextUtils.isEmpty(newTagOld) || TextUtils.isEmpty(oldPriceOld) || TextUtils.equals(newTagOld, oldPriceOld) ? "0" : "1")
                                .withEventParam("new_support", finalSkc.isSupport() ? "1" : "0")
                                .withEventParam("view_mode", spanCount == 2 ? "default" : "pure")
                                .withEventParam("collection_seotitle", collectionurlname)
                                .withEventParam("collectionid", collection_id)
                                .withEventParam("collection_type", collection_type)
                                .withEventParam("change_picture", finalSkc.isChangeImg() ? "1" : "0")
                                .withEventParam("flashsale", finalSkc.isFlashSale() ? "1" : "0")
                                .withEventParam("is_local_sale", finalSkc.getLocalSaleFlag() + "")
                                .withEventParam("bestseller_support", finalSkc.isHotSupport() ? "1" : "0");
                        // isSameColorBreak is a nullable Boolean. The null check avoids unboxing
                        // it and leaves the parameter out when the value is unknown.
                        if (finalSkc.isSameColorBreak() != null) {
                            eventBuilder.withEventParam("same_color_breakup", finalSkc.isSameColorBreak() ? "1" : "0");
                        }
                        // A/B parameters are sent only when recommendFlag is 1 and
                        // checkAbSiteOpen() is true. A skc without AB data reports intervention
                        // "0".
                        if (recommendFlag == 1 && checkAbSiteOpen()) {
                            eventBuilder.withEventParam("abtest_id", mPresenter.getCachedNameA());
                            eventBuilder.withEventParam("abtest_variant", mPresenter.getCachedNameC());
                            eventBuilder.withEventParam("abtest_intervention", finalSkc.getAbTest() != null ? finalSkc.getAbTest().getAbTestIntervention() + "" : "0");
                        }
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
                        // The Firebase label "default" marks this two-column button; its
                        // three-column twin logs "pure".
                        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_ProductList", "quick_cart_open_collection_default", collection_id, "Dravetra_Event");
                    }
                });
                // This second add-to-bag button is shown in the three-column layout instead of
                // iv_add_bag. It sends the same request and tracking event; only the Firebase
                // label differs.
                addBag2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialogLoading();
                        mPresenter.quickAddBag(mPresenter.getCachedNameI(), finalSkc.getSkcCode(), false, finalSkc.getItemType(), finalSkc.isHotSupport());

                        String newTagOld = finalSkc.getAppSkcDiscountPrice();
                        String oldPriceOld;
                        if (TextUtils.isEmpty(finalSkc.getAppSkcRetailPrice())) {
                            oldPriceOld = finalSkc.getAppSkcPrice();
                        } else {
                            oldPriceOld = finalSkc.getAppSkcRetailPrice();
                        }
                        TrackEventBuilder eventBuilder = new TrackEventBuilder().withEventName("quick_add_to_cart")
                                .withEventAction("click").withEventCategory("product_listing_page")
                                .withEventLabel("skccode", finalSkc.getSkcCode())
                                .withEventParam("recommendId", finalSkc.getRecommendationId())
                                .withEventParam("position", helper.getBindingAdapterPosition())
                                .withEventParam("samebody", bean.getSkcs() != null && bean.getSkcs().size() > 1 ? "1" : "0")
                                .withEventParam("new", TextUtils.isEmpty(finalSkc.getNewTag()) ? "0" : "1")
                                .withEventParam("sale", TextUtils.isEmpty(newTagOld) || TextUtils.isEmpty(oldPriceOld) || TextUtils.equals(newTagOld, oldPriceOld) ? "0" : "1")
                                .withEventParam("new_support", finalSkc.isSupport() ? "1" : "0")
                                .withEventParam("view_mode", spanCount == 2 ? "default" : "pure")
                                .withEventParam("collection_seotitle", collectionurlname)
                                .withEventParam("collectionid", collection_id)
                                .withEventParam("collection_type", collection_type)
                                .withEventParam("change_picture", finalSkc.isChangeImg() ? "1" : "0")
                                .withEventParam("flashsale", finalSkc.isFlashSale() ? "1" : "0")
                                .withEventParam("bestseller_support", finalSkc.isHotSupport() ? "1" : "0")
                                .withEventParam("is_local_sale", finalSkc.getLocalSaleFlag() + "");
                        if (finalSkc.isSameColorBreak() != null) {
                            eventBuilder.withEventParam("same_color_breakup", finalSkc.isSameColorBreak() ? "1" : "0");
                        }
                        if (recommendFlag == 1 && checkAbSiteOpen()) {
                            eventBuilder.withEventParam("abtest_id", mPresenter.getCachedNameA());
                            eventBuilder.withEventParam("abtest_variant", mPresenter.getCachedNameC());
                            eventBuilder.withEventParam("abtest_intervention", finalSkc.getAbTest() != null ? finalSkc.getAbTest().getAbTestIntervention() + "" : "0");
                        }
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
                        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_ProductList", "quick_cart_open_collection_pure", collection_id, "Dravetra_Event");
                    }
                });
                String skcShelfDaysTag = skc.getSkcShelfDaysTag();
                if (TextUtils.isEmpty(skcShelfDaysTag)) {
                    helper.setGone(R.id.tv_tag, false);
                } else {
                    helper.setGone(R.id.tv_tag, true);
                    helper.setText(R.id.tv_tag, skcShelfDaysTag);
                }
                // setTagInfo takes the exclusive flag worked out above, so it has to run after the
                // tag-type branch.
                setTagInfo((FontTextView) helper.getView(R.id.tv_tag1), (FontTextView) helper.getView(R.id.tv_tag2), (ImageView) helper.getView(R.id.iv_tag3), skc.getTags(), exclusive);
                return;
            }
            // payload "4": relayout the item for the current span count
            if (TextUtils.equals("4", fromWhere)) {
                // Payload "4" re-lays out cards after the column count changes. View types 300000
                // to 399999 are spu cards, types from 400000 up only have their advert image
                // resized, and lower types are left alone. Heights are 163 dp in three columns and
                // 250 dp in two.
                if (spanCount == 3) {
                    if (helper.getItemViewType() >= 300000 && helper.getItemViewType() < 400000) {//spu
                        ((LinearLayout.LayoutParams) helper.getView(R.id.view_price).getLayoutParams()).height = DensityUtil.dip2px(mContext, 4);
                        ((LinearLayout.LayoutParams) helper.getView(R.id.color_layout_padding).getLayoutParams()).height = DensityUtil.dip2px(mContext, 4);
                        helper.setGone(R.id.cfl_3, true);
                        helper.setGone(R.id.cfl_2, false);
                        CollectionSpuBean bean = getData().get(position);
                        CollectionSkcBean skc = null;
                        for (int i = 0; i < bean.getSkcs().size(); i++) {
                            if (bean.getSkcs().get(i).isSelect()) {
                                skc = bean.getSkcs().get(i);
                                break;
                            }
                        }
                        if (skc == null) {
                            skc = bean.getSkcs().get(0);
                        }
                        String newPrice;
                        if (skc.getMultiPrices() != null && skc.getMultiPrices().get("appSkcDiscountPrice") != null) {
                            newPrice = skc.getMultiPrices().get("appSkcDiscountPrice").getShowPriceWithCur();
                        } else {
                            newPrice = skc.getAppSkcDiscountPrice();
                        }
                        ImageView button = helper.getView(R.id.wish_btn);
                        ImageView addBag = helper.getView(R.id.iv_add_bag);
                        ImageView addBag2 = helper.getView(R.id.iv_add_bag2);
                        addBag.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
                        addBag2.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
                        ((LinearLayout.LayoutParams) helper.getView(R.id.top_view).getLayoutParams()).height = DensityUtil.dip2px(CollectionActivity.this, 163);
                        // The three-column card is reduced to image and price. The colour row,
                        // wish button, title, old price, tags, count-down and local-sale mark are
                        // hidden, and the compact add-to-bag button is shown instead of the full
                        // one.
                        helper.setGone(R.id.color_layout, false);
                        button.setVisibility(View.GONE);
                        addBag.setVisibility(View.GONE);
                        addBag2.setVisibility(View.VISIBLE);
                        helper.setGone(R.id.item_category_old_tv, false);
                        helper.setTextColor(R.id.item_category_new_tv, getResources().getColor(R.color.color333333));
                        helper.setGone(R.id.item_category_title_tv, false);
                        helper.setText(R.id.item_category_new_tv, newPrice);
                        helper.setGone(R.id.ll_discount, false);
                        helper.setGone(R.id.tv_new, false);
                        helper.setGone(R.id.tv_local_sale, false);
                        helper.setGone(R.id.tv_tag1, false);
                        helper.setGone(R.id.tv_tag2, false);
                        helper.setGone(R.id.iv_tag3, false);
                        helper.setGone(R.id.tv_tag, false);
                        helper.setGone(R.id.ll_count_down, false);
                        helper.setTextColor(R.id.item_category_new_tv, getResources().getColor(R.color.color333333));
                        // Unlike the two-column path, the exclusive activity name is not checked
                        // here, and price type 2 below always turns the price red.
                        if (skc.getTagType() != 0) {
                            if (skc.getTagType() == 1) {
                                helper.setGone(R.id.iv_flash_sale, true);
                                helper.setTextColor(R.id.watermarket_tv, getResources().getColor(R.color.colorBlack));
                                helper.setBackgroundRes(R.id.ll_discount, R.drawable.shape_flash_sale_tag);
                            } else {
                                helper.setGone(R.id.iv_flash_sale, false);
                                helper.setTextColor(R.id.watermarket_tv, getResources().getColor(R.color.colorWhite));
                                helper.setBackgroundRes(R.id.ll_discount, R.drawable.shape_sale_tag);
                            }
                            if (!TextUtils.isEmpty(skc.getDiscountRatio())) {
                                helper.setGone(R.id.ll_discount, true);
                                helper.setText(R.id.watermarket_tv, skc.getDiscountRatio());
                            }
                        } else if (!TextUtils.isEmpty(skc.getNewTag())) {
                            helper.setGone(R.id.ll_discount, false);
                            TextView textView = helper.getView(R.id.item_category_title_tv);
                            helper.setText(R.id.item_category_title_tv, SpanUtil.buildTagTitle(CollectionActivity.this, skc.getNewTag(), skc.getTitle(), textView.getLineSpacingExtra()));
                        }
                        // Same pre-sale override as in the two-column card: it hides the badge and
                        // old price, and swaps in the pre-sale price only when that entry exists.
                        if (skc.getPreSaleActivity() != null) {
                            helper.setGone(R.id.ll_discount, false);
                            helper.setTextColor(R.id.item_category_new_tv, getResources().getColor(R.color.colorC6382D));
                            if (skc.getPreSaleActivity().getMultiPrices() != null && skc.getPreSaleActivity().getMultiPrices().get("preSalePrice") != null) {
                                helper.setText(R.id.item_category_new_tv, skc.getPreSaleActivity().getMultiPrices().get("preSalePrice").getShowPriceWithCur());
                            }
                            helper.setGone(R.id.item_category_old_tv, false);
                        }
                        if (skc.getPriceType() == 2) {
                            helper.setTextColor(R.id.item_category_new_tv, getResources().getColor(R.color.colorEB3C36));
                        }
                        return;
                    }
                    // Types below 300000 get no layout change; only types from 400000 up reach the
                    // advert resize below.
                    if (helper.getItemViewType() < 400000) {
                        return;
                    }
                    // The advert image's parent must be a LinearLayout for this cast to hold.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.getView(R.id.advert_pic).getLayoutParams();
                    layoutParams.height = DensityUtil.dip2px(CollectionActivity.this, 163);
                } else {
                    // Back to two columns, the card is rebuilt the same way as for payload "2".
                    // Spacing widens to 8 and 12 dp, and the wish button and full add-to-bag
                    // button are restored.
                    if (helper.getItemViewType() >= 300000 && helper.getItemViewType() < 400000) {//spu
                        ((LinearLayout.LayoutParams) helper.getView(R.id.view_price).getLayoutParams()).height = DensityUtil.dip2px(mContext, 8);
                        ((LinearLayout.LayoutParams) helper.getView(R.id.color_layout_padding).getLayoutParams()).height = DensityUtil.dip2px(mContext, 12);
                        helper.setGone(R.id.cfl_2, true);
                        helper.setGone(R.id.cfl_3, false);
                        CollectionSpuBean bean = getData().get(position);
                        CollectionSkcBean skc = null;
                        int preselect = 0;
                        for (int i = 0; i < bean.getSkcs().size(); i++) {
                            if (bean.getSkcs().get(i).isSelect()) {
                                skc = bean.getSkcs().get(i);
                                preselect = i;
                                break;
                            }
                        }
                        if (skc == null) {
                            preselect = 0;
                            skc = bean.getSkcs().get(0);
                        }
                        // The binding position is read once here and handed to the colour adapter.
                        int bindingPosition = helper.getBindingAdapterPosition();
                        String newPrice;
                        if (skc.getMultiPrices() != null && skc.getMultiPrices().get("appSkcDiscountPrice") != null) {
                            newPrice = skc.getMultiPrices().get("appSkcDiscountPrice").getShowPriceWithCur();
                        } else {
                            newPrice = skc.getAppSkcDiscountPrice();
                        }
                        String oldPrice;
                        if (skc.getMultiPrices() != null && skc.getMultiPrices().get("appSkcRetailPrice") != null && TextUtils.isEmpty(skc.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur())) {
                            oldPrice = skc.getMultiPrices().get("appSkcPrice").getShowPriceWithCur();
                        } else if (skc.getMultiPrices() != null && skc.getMultiPrices().get("appSkcRetailPrice") != null) {
                            oldPrice = skc.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur();
                        } else {
                            if (TextUtils.isEmpty(skc.getAppSkcRetailPrice())) {
                                oldPrice = skc.getAppSkcPrice();
                            } else {
                                oldPrice = skc.getAppSkcRetailPrice();
                            }
                        }
                        if (skc.getCountDown() != null) {
                            helper.setGone(R.id.ll_count_down, true);
                            long countDown = skc.getCountDown();
                            if (countDown > ((99 * 60 + 59) * 60 + 59) * 1000L) {
                                helper.setText(R.id.tv_hour, "99");
                                helper.setText(R.id.tv_minute, "59");
                                helper.setText(R.id.tv_second, "59");
                            } else {
                                int hour = 0;
                                if (countDown / h > 0) {
                                    hour = (int) (countDown / h);
                                    countDown = countDown % h;
                                }
                                int minute = 0;
                                if (countDown / m > 0) {
                                    minute = (int) (countDown / m);
                                    countDown = countDown % m;
                                }
                                int second = 0;
                                if (countDown / s > 0) {
                                    second = (int) (countDown / s);
                                }

                                helper.setText(R.id.tv_hour, formatTime(hour));
                                helper.setText(R.id.tv_minute, formatTime(minute));
                                helper.setText(R.id.tv_second, formatTime(second));
                            }
                        } else {
                            helper.setGone(R.id.ll_count_down, false);
                        }
                        ImageView button = helper.getView(R.id.wish_btn);
                        ImageView addBag = helper.getView(R.id.iv_add_bag);
                        ImageView addBag2 = helper.getView(R.id.iv_add_bag2);
                        addBag.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
                        addBag2.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
                        ((LinearLayout.LayoutParams) helper.getView(R.id.top_view).getLayoutParams()).height = DensityUtil.dip2px(CollectionActivity.this, 250);
                        ColorAdapter colorAdapter = new ColorAdapter(CollectionActivity.this, skc.getSkcCode(), bindingPosition);
                        RecyclerView colorList = helper.getView(R.id.color_list);
                        LinearLayoutManager manager = new LinearLayoutManager(mContext);
                        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        colorList.setLayoutManager(manager);
                        colorList.setAdapter(colorAdapter);
                        colorAdapter.setSkcs(bean.getSkcs());
                        if (manager.findLastVisibleItemPosition() < bean.getSkcs().size() - 1) {
                            helper.setGone(R.id.more, true);
                        } else {
                            helper.setGone(R.id.more, false);
                        }
                        if (bean.getSkcs().size() == 1) {
                            helper.setGone(R.id.color_layout, false);
                        } else {
                            helper.setGone(R.id.color_layout, true);
                        }
                        colorList.clearOnScrollListeners();
                        colorList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                            }

                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);
                                if (manager.findLastVisibleItemPosition() < bean.getSkcs().size() - 1) {
                                    helper.setGone(R.id.more, true);
                                } else {
                                    helper.setGone(R.id.more, false);
                                }
                            }
                        });
                        colorList.scrollToPosition(preselect);

                        button.setVisibility(View.VISIBLE);
                        addBag.setVisibility(View.VISIBLE);
                        addBag2.setVisibility(View.GONE);
                        button.setImageResource(skc.isInWish() ? R.drawable.icon_detail_wish_checked_new : R.drawable.icon_detail_wish_unchecked);
                        helper.setGone(R.id.item_category_title_tv, true);
                        helper.setText(R.id.item_category_title_tv, skc.getTitle());
                        helper.setText(R.id.item_category_new_tv, newPrice);
                        helper.setText(R.id.item_category_old_tv, oldPrice);
                        TextView oldPriceTv = (TextView) helper.getView(R.id.item_category_old_tv);
                        oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        if (!TextUtils.isEmpty(oldPrice) && !TextUtils.equals(newPrice, oldPrice)) {
                            helper.setGone(R.id.item_category_old_tv, true);
                        } else {
                            helper.setGone(R.id.item_category_old_tv, false);
                        }
                        if (skc.getLocalSaleFlag() == 1) {
                            helper.setGone(R.id.tv_local_sale, true);
                        } else {
                            helper.setGone(R.id.tv_local_sale, false);
                        }
                        helper.setGone(R.id.ll_discount, false);
                        helper.setGone(R.id.tv_new, false);
                        helper.setGone(R.id.tv_tag1, false);//等活动标签
                        helper.setTextColor(R.id.item_category_new_tv, getResources().getColor(R.color.color333333));
                        boolean exclusive;
                        if (skc.getTagType() != 0) {
                            if (!TextUtils.isEmpty(skc.getExclusivePriceAvtivityName())) {
                                helper.setTextColor(R.id.item_category_new_tv, getResources().getColor(R.color.colorEB3C36));
                                helper.setGone(R.id.tv_tag1, true);
                                helper.setText(R.id.tv_tag1, skc.getExclusivePriceAvtivityName());
                                helper.setGone(R.id.iv_flash_sale, false);
                                helper.setTextColor(R.id.watermarket_tv, getResources().getColor(R.color.colorWhite));
                                helper.setBackgroundRes(R.id.ll_discount, R.drawable.shape_sale_tag);
                                exclusive = true;
                            } else {
                                if (skc.getTagType() == 1) {
                                    helper.setGone(R.id.iv_flash_sale, true);
                                    helper.setTextColor(R.id.watermarket_tv, getResources().getColor(R.color.colorBlack));
                                    helper.setBackgroundRes(R.id.ll_discount, R.drawable.shape_flash_sale_tag);
                                } else {
                                    helper.setGone(R.id.iv_flash_sale, false);
                                    helper.setTextColor(R.id.watermarket_tv, getResources().getColor(R.color.colorWhite));
                                    helper.setBackgroundRes(R.id.ll_discount, R.drawable.shape_sale_tag);
                                }
                                exclusive = false;
                            }
                            if (!TextUtils.isEmpty(skc.getDiscountRatio())) {
                                helper.setGone(R.id.ll_discount, true);
                                helper.setText(R.id.watermarket_tv, skc.getDiscountRatio());
                            }
                        } else {
                            if (!TextUtils.isEmpty(skc.getNewTag())) {
                                helper.setGone(R.id.ll_discount, false);//new取决于tagtype
                                TextView textView = helper.getView(R.id.item_category_title_tv);
                                helper.setText(R.id.item_category_title_tv, SpanUtil.buildTagTitle(CollectionActivity.this, skc.getNewTag(), skc.getTitle(), textView.getLineSpacingExtra()));
                            }
                            exclusive = false;
                        }
                        if (skc.getPreSaleActivity() != null) {
                            helper.setGone(R.id.ll_discount, false);
                            helper.setTextColor(R.id.item_category_new_tv, getResources().getColor(R.color.colorC6382D));
                            if (skc.getPreSaleActivity().getMultiPrices() != null && skc.getPreSaleActivity().getMultiPrices().get("preSalePrice") != null) {
                                helper.setText(R.id.item_category_new_tv, skc.getPreSaleActivity().getMultiPrices().get("preSalePrice").getShowPriceWithCur());
                            }
                            helper.setGone(R.id.item_category_old_tv, false);
                        }

                        if (!exclusive && skc.getPriceType() == 2) {
                            helper.setTextColor(R.id.item_category_new_tv, getResources().getColor(R.color.colorEB3C36));
                        }
                        // The shelf-days tag is shown only when it has text.
                        String skcShelfDaysTag = skc.getSkcShelfDaysTag();
                        if (TextUtils.isEmpty(skcShelfDaysTag)) {
                            helper.setGone(R.id.tv_tag, false);
                        } else {
                            helper.setGone(R.id.tv_tag, true);
                            helper.setText(R.id.tv_tag, skcShelfDaysTag);
                        }
                        setTagInfo((FontTextView) helper.getView(R.id.tv_tag1), (FontTextView) helper.getView(R.id.tv_tag2), (ImageView) helper.getView(R.id.iv_tag3), skc.getTags(), exclusive);
                        // This re-registers the wish button for the adapter's child-click
                        // callback; the payload "2" path does not do this.
                        helper.addOnClickListener(R.id.wish_btn);
                        return;
                    }
                    if (helper.getItemViewType() < 400000) {
                        return;
                    }
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.getView(R.id.advert_pic).getLayoutParams();
                    layoutParams.height = DensityUtil.dip2px(CollectionActivity.this, 250);
                }
            } else if (TextUtils.equals("8", fromWhere)) {
                // payload "8": refresh the countdown only
                if (spanCount == 2 && helper.getItemViewType() == 300000) {
                    helper.setGone(R.id.cfl_2, true);
                    helper.setGone(R.id.cfl_3, false);
                    CollectionSpuBean bean = getData().get(position);
                    CollectionSkcBean skc = null;
                    for (int i = 0; i < bean.getSkcs().size(); i++) {
                        if (bean.getSkcs().get(i).isSelect()) {
                            skc = bean.getSkcs().get(i);
                            break;
                        }
                    }
                    if (skc == null) {
                        skc = bean.getSkcs().get(0);
                    }

                    if (skc.getCountDown() != null) {
                        helper.setGone(R.id.ll_count_down, true);
                        long countDown = skc.getCountDown();
                        if (countDown > ((99 * 60 + 59) * 60 + 59) * 1000L) {
                            helper.setText(R.id.tv_hour, "99");
                            helper.setText(R.id.tv_minute, "59");
                            helper.setText(R.id.tv_second, "59");
                        } else {
                            int hour = 0;
                            if (countDown / h > 0) {
                                hour = (int) (countDown / h);
                                countDown = countDown % h;
                            }
                            int minute = 0;
                            if (countDown / m > 0) {
                                minute = (int) (countDown / m);
                                countDown = countDown % m;
                            }
                            int second = 0;
                            if (countDown / s > 0) {
                                second = (int) (countDown / s);
                            }

                            helper.setText(R.id.tv_hour, formatTime(hour));
                            helper.setText(R.id.tv_minute, formatTime(minute));
                            helper.setText(R.id.tv_second, formatTime(second));
                        }
                    } else {
                        helper.setGone(R.id.ll_count_down, false);
                    }
                }
            }
        }

    }
}
