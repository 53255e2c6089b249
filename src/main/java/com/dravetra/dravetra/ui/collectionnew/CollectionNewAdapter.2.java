package com.dravetra.dravetra.ui.collectionnew;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CollctionAdvertBean;
import com.dravetra.dravetra.core.bean.CollectionSkcBean;
import com.dravetra.dravetra.core.bean.CollectionSpuBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.SpanUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.jakewharton.rxbinding2.view.RxView;
import com.zhpan.bannerview.NoTouchBannerViewPager;

import io.reactivex.functions.Consumer;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Binds advert rows and three product row layouts, chosen by view-type range, each with a mode 2
 * and a mode 3 arrangement chosen by currentPosition.
 */
public class CollectionNewAdapter extends BaseQuickAdapter<CollectionSpuBean, BaseViewHolder> {

    /**
     * Layout mode set through setLayoutMode. convert has arrangements for 2 and 3 only; other
     * values, including this initial 0, get neither.
     */
    private int currentPosition = 0;
    private String currencyCode;
    /**
     * Read only by the advert branch; null or empty gives the A/B heights.
     */
    private String cardVersion;

    /**
     * Row callbacks. Positions come from getBindingAdapterPosition at event time and can be -1 for
     * a removed row.
     */
    public interface OnItemClickListener {
        void onWishClick(int position);

        /**
         * selectOsition is the index reported by CollectionColorAdapter within this product's SKC
         * list.
         */
        void onColorClick(int position, int selectOsition);

        void onPictureClick(int position);

        /**
         * Called from onPictureLoaded for the row at position 0, not from a tap.
         */
        void onFirstPictureClick(View view, RecyclerView RecyclerView);

        /**
         * isAddBag is true from iv_add_bag2 and false from iv_add_bag; isTwo is true when the
         * product has more than one SKC.
         */
        void onSkcClick(CollectionSkcBean skcsBean, boolean isAddBag, int position, boolean isTwo);

        /**
         * Called every time a row's image list comes to rest.
         */
        void onPictureAdapterBound(CollectionPictureAdapter pictureAdapter);

        void onAdvertClick(CollctionAdvertBean advert, int position);
    }


    /**
     * May be null; every call site checks before use.
     */
    private OnItemClickListener clickListener;

    private long dayMillis = 24 * 60 * 60 * 1000;//1天的毫秒数
    private long hourMillis = 60 * 60 * 1000;//1小时的毫秒数
    private long minuteMillis = 60 * 1000;//1分钟的毫秒数
    private long secondMillis = 1000;//1秒的毫秒数


    /**
     * Binding order matters throughout: later writes to the same view override earlier ones, so
     * pre-sale and priceType rules come last.
     */
    @Override
    protected void convert(BaseViewHolder holder, final CollectionSpuBean item) {
        // View types are matched by range, and this advert test must stay first. A type of 400000
        // or more would also pass the ">= 300000" test below and be bound as a product row. Under
        // 100000 or 300000–399999 use the next branch, 200000–299999 the one after, and
        // 100000–199999 fall to the final else.
        if (holder.getItemViewType() >= 400000) {//广告位
            ImageView mAdvertPic = holder.getView(R.id.advert_pic);
            RelativeLayout.LayoutParams mIMagerLayoutParams = (RelativeLayout.LayoutParams) mAdvertPic.getLayoutParams();
            // Any currentPosition other than 2, including the initial 0, takes the else layout. A
            // null or empty cardVersion, or any value but the two C/D names, gets the A/B heights.
            if (currentPosition == 2) {
//                cardVersion为空时按A版本处理
                if (!TextUtils.isEmpty(cardVersion) && (TextUtils.equals(cardVersion, "CollectionCard_Cversion") || TextUtils.equals(cardVersion, "CollectionCard_Dversion"))) {
//                    C、D版本
                    mIMagerLayoutParams.height = DensityUtil.dp2px(mContext, 262);
                } else {
//                    A、B版本
                    mIMagerLayoutParams.height = DensityUtil.dp2px(mContext, 250);
                }
                // setGone's boolean means visible: true shows the view, false makes it GONE.
                holder.setGone(R.id.cfl_2, true);
                holder.setGone(R.id.cfl_3, false);
                holder.setGone(R.id.cfl_3_new, false);
                holder.setGone(R.id.tv_hold, false);
            } else {
                if (!TextUtils.isEmpty(cardVersion) && (TextUtils.equals(cardVersion, "CollectionCard_Cversion") || TextUtils.equals(cardVersion, "CollectionCard_Dversion"))) {
//                    C、D版本
                    holder.setGone(R.id.cfl_3, false);
                    holder.setGone(R.id.cfl_3_new, true);
                    mIMagerLayoutParams.height = DensityUtil.dp2px(mContext, 170);
                } else {
//                    A、B版本
                    holder.setGone(R.id.cfl_3_new, false);
                    holder.setGone(R.id.cfl_3, true);
                    mIMagerLayoutParams.height = DensityUtil.dp2px(mContext, 163);
                }

                holder.setGone(R.id.cfl_2, false);
                // setVisible(false) leaves tv_hold INVISIBLE, still taking space, whereas mode 2
                // makes it GONE.
                holder.setVisible(R.id.tv_hold, false);
            }
            // Reassigning the params applies the new height; changing the field alone does not
            // request a layout.
            mAdvertPic.setLayoutParams(mIMagerLayoutParams);
            ImageLoader.loadWithWidth(mContext, item.getAdvert().getImageUrl(), 540, mAdvertPic);
            mAdvertPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // The position is read at click time, so it follows moves since binding.
                        // It is RecyclerView.NO_POSITION (-1) once the row is removed and is
                        // passed on unchanged.
                        clickListener.onAdvertClick(item.getAdvert(), holder.getBindingAdapterPosition());
                    }
                }
            });
        } else if (holder.getItemViewType() < 100000 || holder.getItemViewType() >= 300000) {
            // Returns before anything in the row is bound. Everything below indexes getSkcs() from
            // 0 and relies on it being non-empty.
            if (item.getSkcs() == null || item.getSkcs().isEmpty()) {
                return;
            }
            // The first SKC flagged isSelect wins. When none is flagged, the first SKC is used, so
            // index always points at skcsBean inside getSkcs().
            CollectionSkcBean mCurrentSkcBean = null;
            int index = 0;
            for (int i = 0; i < item.getSkcs().size(); i++) {
                //            取被选中的色号
                if (item.getSkcs().get(i).isSelect()) {
                    mCurrentSkcBean = item.getSkcs().get(i);
                    index = i;
                    break;
                }
            }
            if (mCurrentSkcBean == null) {
                mCurrentSkcBean = item.getSkcs().get(0);
                index = 0;
            }
            final CollectionSkcBean skcsBean = mCurrentSkcBean;
            String appSkcDiscountPrice;
            String appSkcPromotionPriceDesc;
            // Prefers the display string from multiPrices and falls back to the flat getter only
            // when the map or its "appSkcDiscountPrice" entry is null. An entry whose display
            // string is empty is still used as is.
            if (skcsBean.getMultiPrices() != null && skcsBean.getMultiPrices().get("appSkcDiscountPrice") != null) {
                appSkcDiscountPrice = skcsBean.getMultiPrices().get("appSkcDiscountPrice").getShowPriceWithCur();
            } else {
                appSkcDiscountPrice = skcsBean.getAppSkcDiscountPrice();
            }
            // Strike-through price, in order: an "appSkcRetailPrice" entry with an empty display
            // string switches to the "appSkcPrice" entry; a non-empty one is used directly.
            // Without the map or that entry, the flat retail price is used unless empty, and then
            // the flat appSkcPrice.
            if (skcsBean.getMultiPrices() != null && skcsBean.getMultiPrices().get("appSkcRetailPrice") != null && TextUtils.isEmpty(skcsBean.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur())) {
                appSkcPromotionPriceDesc = skcsBean.getMultiPrices().get("appSkcPrice").getShowPriceWithCur();
            } else if (skcsBean.getMultiPrices() != null && skcsBean.getMultiPrices().get("appSkcRetailPrice") != null) {
                appSkcPromotionPriceDesc = skcsBean.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur();
            } else {
                if (TextUtils.isEmpty(skcsBean.getAppSkcRetailPrice())) {
                    appSkcPromotionPriceDesc = skcsBean.getAppSkcPrice();
                } else {
                    appSkcPromotionPriceDesc = skcsBean.getAppSkcRetailPrice();
                }
            }
            ImageView wish_btn = holder.getView(R.id.wish_btn);
            Object mIvAddBag = holder.getView(R.id.iv_add_bag);
            Object mIvAddBag2 = holder.getView(R.id.iv_add_bag2);
            ((ImageView) mIvAddBag).setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
            ((ImageView) mIvAddBag2).setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
            // Mode 3 hides the colour list, wish button, countdown, strike price and title, and
            // swaps iv_add_bag for iv_add_bag2. A value other than 2 or 3, including the initial
            // 0, skips both blocks, so only pictures and add-to-bag clicks get bound.
            if (currentPosition == 3) {
                LinearLayout.LayoutParams mPriceLayoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.view_price).getLayoutParams();
                mPriceLayoutParams.height = DensityUtil.dp2px(mContext, 4);
                LinearLayout.LayoutParams mPaddingLayoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.color_layout_padding).getLayoutParams();
                mPaddingLayoutParams.height = DensityUtil.dp2px(mContext, 4);
                holder.setGone(R.id.cfl_3, true);
                holder.setGone(R.id.cfl_2, false);
                LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.top_view).getLayoutParams();
                mLayoutParams.height = DensityUtil.dp2px(mContext, 163);
                holder.setGone(R.id.color_layout, false);
                wish_btn.setVisibility(View.GONE);
                ((View) mIvAddBag).setVisibility(View.GONE);
                ((View) mIvAddBag2).setVisibility(View.VISIBLE);
                holder.setGone(R.id.ll_count_down, false);
                holder.setGone(R.id.item_category_old_tv, false);
                holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color333333));
                holder.setGone(R.id.item_category_title_tv, false);
                holder.setText(R.id.item_category_new_tv, appSkcDiscountPrice);
                holder.setGone(R.id.ll_discount, false);


                holder.setGone(R.id.tv_new, false);
                holder.setGone(R.id.tv_local_sale, false);
                holder.setGone(R.id.tv_tag1, false);
                holder.setGone(R.id.tv_tag2, false);
                holder.setGone(R.id.iv_tag3, false);
                holder.setGone(R.id.tv_tag, false);
                holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color333333));

                if (skcsBean.getTagType() != 0) {
                    if (skcsBean.getTagType() == 1) {//flash sale
                        holder.setGone(R.id.iv_flash_sale, true);
                        holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.colorBlack));
                        holder.setBackgroundRes(R.id.ll_discount, R.drawable.shape_flash_sale_tag);
                    } else {
                        holder.setGone(R.id.iv_flash_sale, false);
                        holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.colorWhite));
                        holder.setBackgroundRes(R.id.ll_discount, R.drawable.shape_sale_tag);
                    }
                    if (!TextUtils.isEmpty(skcsBean.getDiscountRatio())) {
                        holder.setGone(R.id.ll_discount, true);
                        holder.setText(R.id.watermarket_tv, skcsBean.getDiscountRatio());
                    }
                } else if (!TextUtils.isEmpty(skcsBean.getNewTag())) {
                    holder.setGone(R.id.ll_discount, false);
                    holder.setText(R.id.item_category_title_tv, SpanUtil.getNewTagTitle(mContext, skcsBean.getNewTag(), skcsBean.getTitle(), holder.<TextView>getView(R.id.item_category_title_tv).getLineSpacingExtra()));
                }


                //                PreSale预售
                if (skcsBean.getPreSaleActivity() != null) {
                    // Runs after the tag and new-tag block, so a pre-sale SKC always loses the
                    // discount badge, even when tagType and discountRatio made it visible. The
                    // pre-sale price replaces the shown price only when a "preSalePrice" entry
                    // exists. Without one, the discount price stays but takes the pre-sale colour.
                    holder.setGone(R.id.ll_discount, false);
                    holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.colorC6382D));
                    if (skcsBean.getPreSaleActivity().getMultiPrices() != null && skcsBean.getPreSaleActivity().getMultiPrices().get("preSalePrice") != null) {
                        holder.setText(R.id.item_category_new_tv, skcsBean.getPreSaleActivity().getMultiPrices().get("preSalePrice").getShowPriceWithCur());
                    }
                    holder.setGone(R.id.item_category_old_tv, false);
                }


                // This is the last colour write in mode 3, so priceType 2 turns the price EB3C36
                // even over the pre-sale colour set just above.
                if (skcsBean.getPriceType() == 2) {
                    holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.colorEB3C36));
                }
            } else if (currentPosition == 2) {
                LinearLayout.LayoutParams mPriceLayoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.view_price).getLayoutParams();
                mPriceLayoutParams.height = DensityUtil.dp2px(mContext, 8);
                LinearLayout.LayoutParams mPaddingLayoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.color_layout_padding).getLayoutParams();
                mPaddingLayoutParams.height = DensityUtil.dp2px(mContext, 12);
                holder.setGone(R.id.cfl_2, true);
                holder.setGone(R.id.cfl_3, false);
                LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.top_view).getLayoutParams();
                mLayoutParams.height = DensityUtil.dp2px(mContext, 250);

                CollectionColorAdapter collectionColorAdapter = new CollectionColorAdapter(mContext, item.getSkcs(), skcsBean.getSkcCode());
                final RecyclerView color_list = holder.getView(R.id.color_list);
                final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                color_list.setLayoutManager(linearLayoutManager);
                color_list.setAdapter(collectionColorAdapter);
                collectionColorAdapter.setItemClickListener(new CollectionColorAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int selectPosition) {
                        if (clickListener != null) {
                            clickListener.onColorClick(holder.getBindingAdapterPosition(), selectPosition);
                        }
                    }
                });

                // Right after setLayoutManager nothing is laid out yet, so
                // findLastVisibleItemPosition returns RecyclerView.NO_POSITION (-1), and "more"
                // starts visible whenever there is at least one colour. The onScrolled check below
                // settles it, because RecyclerView also calls onScrolled with dx and dy of 0 after
                // a layout pass.
                if (linearLayoutManager.findLastVisibleItemPosition() < item.getSkcs().size() - 1) {
                    holder.setGone(R.id.more, true);
                } else {
                    holder.setGone(R.id.more, false);
                }

                // A single SKC hides the whole colour row; two or more show it.
                if (item.getSkcs().size() == 1) {
                    holder.setGone(R.id.color_layout, false);
                } else {
                    holder.setGone(R.id.color_layout, true);
                }

                // Rows are recycled, so listeners from an earlier bind would still point at that
                // bind's item and layout manager. Clearing first keeps exactly one "more" listener
                // per bind.
                color_list.clearOnScrollListeners();
                color_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        if (linearLayoutManager.findLastVisibleItemPosition() < item.getSkcs().size() - 1) {
                            holder.setGone(R.id.more, true);
                        } else {
                            holder.setGone(R.id.more, false);
                        }
                    }
                });
                // Brings the selected SKC, found above, into view in the colour list.
                color_list.scrollToPosition(index);

                wish_btn.setVisibility(View.VISIBLE);
                ((View) mIvAddBag).setVisibility(View.VISIBLE);
                ((View) mIvAddBag2).setVisibility(View.GONE);
                // The wish icon reflects isInWish of the selected SKC, not of the product as a
                // whole.
                wish_btn.setImageResource(skcsBean.isInWish() ? R.drawable.icon_detail_wish_checked_new : R.drawable.icon_detail_wish_unchecked);
                holder.setGone(R.id.item_category_title_tv, true);
                holder.setText(R.id.item_category_title_tv, skcsBean.getTitle());
                holder.setText(R.id.item_category_new_tv, appSkcDiscountPrice);
                holder.setText(R.id.item_category_old_tv, appSkcPromotionPriceDesc);
                TextView item_category_old_tv = holder.getView(R.id.item_category_old_tv);
                // setFlags replaces the paint's whole flag set, leaving only strike-through and
                // anti-aliasing.
                item_category_old_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // The struck-through price shows only when it is non-empty and differs as text
                // from the shown price. Identical strings hide it, so formatting must match for
                // equal prices.
                if (!TextUtils.isEmpty(appSkcPromotionPriceDesc) && !TextUtils.equals(appSkcDiscountPrice, appSkcPromotionPriceDesc)) {
                    holder.setGone(R.id.item_category_old_tv, true);
                } else {
                    holder.setGone(R.id.item_category_old_tv, false);
                }
                //                倒计时
                if (skcsBean.getCountDown() != null) {
                    holder.setGone(R.id.ll_count_down, true);
                    long countDown = skcsBean.getCountDown();
                    // 359999000 ms is 99 h 59 m 59 s (99 × 3600000 + 59 × 60000 + 59 × 1000), the
                    // most two digits per field can show, so larger values are pinned to 99:59:59.
                    // Hours are not split into days, so 30 hours shows as 30.
                    if (countDown > 359999000) {
                        holder.setText(R.id.tv_hour, "99");
                        holder.setText(R.id.tv_minute, "59");
                        holder.setText(R.id.tv_second, "59");
                    } else {
                        int hour = 0;
                        int minute = 0;
                        int second = 0;
                        // Worked example: 3723500 ms gives 1 hour, leaving 123500; that gives 2
                        // minutes, leaving 3500; that gives 3 seconds. The last 500 ms is dropped,
                        // not rounded. A field whose quotient is 0 keeps its initial 0.
                        if (countDown / hourMillis > 0) {
                            hour = (int) (countDown / (hourMillis));
                            countDown = countDown % (hourMillis);
                        }

                        if (countDown / minuteMillis > 0) {
                            minute = (int) (countDown / (minuteMillis));
                            countDown = countDown % (minuteMillis);
                        }

                        if ((countDown / secondMillis) > 0) {
                            second = (int) (countDown / (secondMillis));
                        }
                        holder.setText(R.id.tv_hour, formatTwoDigits(hour));
                        holder.setText(R.id.tv_minute, formatTwoDigits(minute));
                        holder.setText(R.id.tv_second, formatTwoDigits(second));
                    }
                } else {
                    holder.setGone(R.id.ll_count_down, false);
                }
                if (skcsBean.getLocalSaleFlag() == 1) {
                    holder.setGone(R.id.tv_local_sale, true);
                } else {
                    holder.setGone(R.id.tv_local_sale, false);
                }
                holder.setGone(R.id.ll_discount, false);


                holder.setGone(R.id.tv_new, false);
                holder.setGone(R.id.tv_tag1, false);
                holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color333333));

                // Becomes true only when tagType is non-zero and an exclusive-price activity name
                // exists. It then also goes to bindTagViews and stops priceType 2 from recolouring
                // the price below.
                boolean isExclusivePrice = false;
                // tagType takes precedence over newTag: the new-tag title span is applied only
                // when tagType is 0.
                if (skcsBean.getTagType() != 0) {
                    if (!TextUtils.isEmpty(skcsBean.getExclusivePriceAvtivityName())) {
                        isExclusivePrice = true;
                        holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.colorEB3C36));
                        holder.setGone(R.id.tv_tag1, true);
                        holder.setText(R.id.tv_tag1, skcsBean.getExclusivePriceAvtivityName());
                        holder.setGone(R.id.iv_flash_sale, false);
                        holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.colorWhite));
                        holder.setBackgroundRes(R.id.ll_discount, R.drawable.shape_sale_tag);
                    } else {
                        if (skcsBean.getTagType() == 1) {//flash sale
                            holder.setGone(R.id.iv_flash_sale, true);
                            holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.colorBlack));
                            holder.setBackgroundRes(R.id.ll_discount, R.drawable.shape_flash_sale_tag);
                        } else {
                            holder.setGone(R.id.iv_flash_sale, false);
                            holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.colorWhite));
                            holder.setBackgroundRes(R.id.ll_discount, R.drawable.shape_sale_tag);
                        }
                    }

                    if (!TextUtils.isEmpty(skcsBean.getDiscountRatio())) {
                        holder.setGone(R.id.ll_discount, true);
                        holder.setText(R.id.watermarket_tv, skcsBean.getDiscountRatio());
                    }
                } else if (!TextUtils.isEmpty(skcsBean.getNewTag())) {
                    holder.setGone(R.id.ll_discount, false);
                    if (!TextUtils.isEmpty(skcsBean.getNewTag())) {
                        holder.setText(R.id.item_category_title_tv, SpanUtil.getNewTagTitle(mContext, skcsBean.getNewTag(), skcsBean.getTitle(), holder.<TextView>getView(R.id.item_category_title_tv).getLineSpacingExtra()));
                    }
                }


                //                PreSale预售
                if (skcsBean.getPreSaleActivity() != null) {
                    holder.setGone(R.id.ll_discount, false);
                    holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.colorC6382D));
                    if (skcsBean.getPreSaleActivity().getMultiPrices() != null && skcsBean.getPreSaleActivity().getMultiPrices().get("preSalePrice") != null) {
                        holder.setText(R.id.item_category_new_tv, skcsBean.getPreSaleActivity().getMultiPrices().get("preSalePrice").getShowPriceWithCur());
                    }
                    holder.setGone(R.id.item_category_old_tv, false);
                }

                // Runs after the pre-sale block. For a non-exclusive SKC with priceType 2 the
                // EB3C36 colour overrides the pre-sale colour. With an exclusive-price name the
                // pre-sale colour stays, since EB3C36 was already applied before it.
                if (!isExclusivePrice && skcsBean.getPriceType() == 2) {
                    holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.colorEB3C36));
                }

                String shelfDaysTag = skcsBean.getSkcShelfDaysTag();
                if (TextUtils.isEmpty(shelfDaysTag)) {
                    holder.setGone(R.id.tv_tag, false);
                } else {
                    holder.setGone(R.id.tv_tag, true);
                    holder.setText(R.id.tv_tag, shelfDaysTag);
                }

                FontTextView tv_tag1 = holder.getView(R.id.tv_tag1);
                FontTextView tv_tag2 = holder.getView(R.id.tv_tag2);
                ImageView iv_tag3 = holder.getView(R.id.iv_tag3);

                List tags = skcsBean.getTags();
                bindTagViews(tv_tag1,tv_tag2,iv_tag3,tags,isExclusivePrice);


                // throttleFirst lets only the first emission in each 500 ms window reach
                // onWishClick, so a burst within that window calls it once.
                RxView
                        .a(holder.getView(R.id.wish_btn))
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object object) {
                                if (clickListener != null) {
                                    clickListener.onWishClick(holder.getBindingAdapterPosition());
                                }
                            }
                        });
            }


            //        商品图
            final CollectionPictureAdapter collectionPictureAdapter = new CollectionPictureAdapter(mContext, skcsBean.getMedias(), holder.getBindingAdapterPosition(), currencyCode);
            // The picture adapter above received the position at bind time; the callbacks below
            // read it again when they fire.
            final RecyclerView item_category_image_recyclerview = holder.getView(R.id.item_category_image_recyclerview);
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            item_category_image_recyclerview.setLayoutManager(linearLayoutManager);
            item_category_image_recyclerview.setAdapter(collectionPictureAdapter);
            // Removing before adding keeps touchListener registered exactly once, however often
            // this recycled view is rebound.
            item_category_image_recyclerview.removeOnItemTouchListener(touchListener);
            item_category_image_recyclerview.addOnItemTouchListener(touchListener);


            collectionPictureAdapter.setOnItemClickListener(new CollectionPictureAdapter.OnItemClickListener() {
                @Override
                public void onPictureClick() {
                    if (clickListener != null) {
                        clickListener.onPictureClick(holder.getBindingAdapterPosition());
                    }
                }

                @Override
                public void onPictureLoaded(View view) {
                    if (clickListener != null) {
                        // onFirstPictureClick fires only for the row at adapter position 0, each
                        // time one of its pictures reports loaded, and hands over this row's image
                        // list.
                        if (holder.getBindingAdapterPosition() == 0) {
                            clickListener.onFirstPictureClick(view, item_category_image_recyclerview);
                        }
                    }
                }
            });

            //清除所有 scroll 监听
            item_category_image_recyclerview.clearOnScrollListeners();
            SnapHelper mImageHelper = new PagerSnapHelper();
            // PagerSnapHelper.attachToRecyclerView throws IllegalStateException if the
            // RecyclerView already has an OnFlingListener. A helper attached on an earlier bind of
            // this recycled view leaves one behind, so it is cleared first to let a fresh helper
            // attach on every bind.
            item_category_image_recyclerview.setOnFlingListener(null);
            mImageHelper.attachToRecyclerView(item_category_image_recyclerview);
            item_category_image_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Fires on every change to idle, including after each snap. It passes the
                    // adapter created in this bind, which the listener captured.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && clickListener != null) {
                        clickListener.onPictureAdapterBound(collectionPictureAdapter);
                    }

                }

            });

            Object mIvAddBag_SOLID = holder.getView(R.id.iv_add_bag);
            ImageView iv_add_bag2_SOLID = holder.getView(R.id.iv_add_bag2);
            ((ImageView) mIvAddBag_SOLID).setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
            iv_add_bag2_SOLID.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
            ((ImageView) mIvAddBag_SOLID).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // isTwo is true when the product has more than one SKC. isAddBag is false
                        // because this is iv_add_bag, the button shown in mode 2; iv_add_bag2
                        // below, shown in mode 3, passes true.
                        clickListener.onSkcClick(skcsBean, false, holder.getBindingAdapterPosition(), item.getSkcs() != null && item.getSkcs().size() > 1);
                    }
                }
            });
            iv_add_bag2_SOLID.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onSkcClick(skcsBean, true, holder.getBindingAdapterPosition(), item.getSkcs() != null && item.getSkcs().size() > 1);
                    }
                }
            });
        } else if (holder.getItemViewType() >= 200000 && holder.getItemViewType() < 300000) {
            // Same guard as the first product branch: a null or empty SKC list binds nothing.
            if (item.getSkcs() == null || item.getSkcs().isEmpty()) {
                return;
            }
            CollectionSkcBean mCurrentSkcBean = null;
            int index = 0;
            for (int i = 0; i < item.getSkcs().size(); i++) {
                //            取被选中的色号
                if (item.getSkcs().get(i).isSelect()) {
                    mCurrentSkcBean = item.getSkcs().get(i);
                    index = i;
                    break;
                }
            }
            if (mCurrentSkcBean == null) {
                mCurrentSkcBean = item.getSkcs().get(0);
                index = 0;
            }
            final CollectionSkcBean skcsBean = mCurrentSkcBean;

            String appSkcDiscountPrice;
            String appSkcPromotionPriceDesc;
            // Same discount-price choice as the first product branch: the multiPrices entry wins
            // whenever it is non-null.
            if (skcsBean.getMultiPrices() != null && skcsBean.getMultiPrices().get("appSkcDiscountPrice") != null) {
                appSkcDiscountPrice = skcsBean.getMultiPrices().get("appSkcDiscountPrice").getShowPriceWithCur();
            } else {
                appSkcDiscountPrice = skcsBean.getAppSkcDiscountPrice();
            }
            //零售价为空时，划线价取appSkcPrice
            if (skcsBean.getMultiPrices() != null && skcsBean.getMultiPrices().get("appSkcRetailPrice") != null && TextUtils.isEmpty(skcsBean.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur())) {
                appSkcPromotionPriceDesc = skcsBean.getMultiPrices().get("appSkcPrice").getShowPriceWithCur();
            } else if (skcsBean.getMultiPrices() != null && skcsBean.getMultiPrices().get("appSkcRetailPrice") != null) {
                appSkcPromotionPriceDesc = skcsBean.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur();
            } else {
                if (TextUtils.isEmpty(skcsBean.getAppSkcRetailPrice())) {
                    appSkcPromotionPriceDesc = skcsBean.getAppSkcPrice();
                } else {
                    appSkcPromotionPriceDesc = skcsBean.getAppSkcRetailPrice();
                }
            }
            ImageView wish_btn = holder.getView(R.id.wish_btn);
            Object mIvAddBag = holder.getView(R.id.iv_add_bag);
            Object mIvAddBag2 = holder.getView(R.id.iv_add_bag2);
            ((ImageView) mIvAddBag).setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
            ((ImageView) mIvAddBag2).setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
            // Both modes set all four margins on these params and reapply them, so a recycled row
            // does not keep the other mode's badge offset.
            FrameLayout.LayoutParams discountLayoutParams = (FrameLayout.LayoutParams) holder.getView(R.id.ll_discount).getLayoutParams();
            if (currentPosition == 3) {
                discountLayoutParams.setMargins(DensityUtil.dp2px(mContext, 4), DensityUtil.dp2px(mContext, 4), 0, 0);
                holder.getView(R.id.ll_discount).setLayoutParams(discountLayoutParams);

                LinearLayout.LayoutParams mPriceLayoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.view_price).getLayoutParams();
                mPriceLayoutParams.height = DensityUtil.dp2px(mContext, 0);
                LinearLayout.LayoutParams mPaddingLayoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.color_layout_padding).getLayoutParams();
                mPaddingLayoutParams.height = DensityUtil.dp2px(mContext, 4);
                holder.getView(R.id.fl_price).setPadding(0, 0, DensityUtil.dp2px(mContext, 8), DensityUtil.dp2px(mContext, 0));
                holder.setGone(R.id.cfl_3, true);
                holder.setGone(R.id.cfl_2, false);
                LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.top_view).getLayoutParams();
                mLayoutParams.height = DensityUtil.dp2px(mContext, 170);
                // tv_out_stock shows only when stockFlag is exactly "0"; null, empty or any other
                // value hides it. Its text size is 10 here and 14 in mode 2.
                if (!TextUtils.isEmpty(skcsBean.getStockFlag()) && TextUtils.equals(skcsBean.getStockFlag(), "0")) {
                    holder.setGone(R.id.tv_out_stock, true);
                    FontTextView mTvOutStock2 = holder.getView(R.id.tv_out_stock);
                    mTvOutStock2.setTextSize(10);
                } else {
                    holder.setGone(R.id.tv_out_stock, false);
                }
                holder.setGone(R.id.color_layout, false);
                wish_btn.setVisibility(View.GONE);
                ((View) mIvAddBag).setVisibility(View.GONE);
                ((View) mIvAddBag2).setVisibility(View.VISIBLE);
                holder.setGone(R.id.ll_count_down, false);
                holder.setGone(R.id.item_category_old_tv, false);
                holder.setGone(R.id.item_category_title_tv, false);
                holder.setText(R.id.item_category_new_tv, appSkcDiscountPrice);
                holder.setGone(R.id.ll_discount, false);
                holder.setGone(R.id.iv_tag3, false);
                holder.setGone(R.id.bvp_tag, false);
                if (!TextUtils.isEmpty(appSkcPromotionPriceDesc) && !TextUtils.equals(appSkcDiscountPrice, appSkcPromotionPriceDesc)) {
                    // In this layout the price turns E20909 whenever a differing strike price
                    // exists, even though the strike price itself stays hidden in mode 3.
                    holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.colorE20909));
                } else {
                    holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                }
                // With tagType non-zero, the badge shows only if discountRatio is non-empty;
                // otherwise ll_discount stays GONE from the line above. With tagType 0, a
                // non-empty newTag reuses the same badge for the tag text in 1F1F1F.
                if (skcsBean.getTagType() != 0) {
                    if (skcsBean.getTagType() == 1) {//flash sale
                        holder.setGone(R.id.iv_flash_sale, true);
                        holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.colorE20909));
                    } else {
                        holder.setGone(R.id.iv_flash_sale, false);
                        holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.colorE20909));
                    }
                    if (!TextUtils.isEmpty(skcsBean.getDiscountRatio())) {
                        holder.setGone(R.id.ll_discount, true);
                        holder.setText(R.id.watermarket_tv, skcsBean.getDiscountRatio());
                    }
                } else if (!TextUtils.isEmpty(skcsBean.getNewTag())) {
                    holder.setGone(R.id.ll_discount, true);
                    holder.setGone(R.id.iv_flash_sale, false);
                    holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                    holder.setText(R.id.watermarket_tv, skcsBean.getNewTag());
                }

                //                PreSale预售
                if (skcsBean.getPreSaleActivity() != null) {
                    holder.setGone(R.id.ll_discount, false);
                    holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                    if (skcsBean.getPreSaleActivity().getMultiPrices() != null && skcsBean.getPreSaleActivity().getMultiPrices().get("preSalePrice") != null) {
                        holder.setText(R.id.item_category_new_tv, skcsBean.getPreSaleActivity().getMultiPrices().get("preSalePrice").getShowPriceWithCur());
                    }
                    holder.setGone(R.id.item_category_old_tv, false);
                }

            } else if (currentPosition == 2) {
                discountLayoutParams.setMargins(DensityUtil.dp2px(mContext, 8), DensityUtil.dp2px(mContext, 11), 0, 0);
                holder.getView(R.id.ll_discount).setLayoutParams(discountLayoutParams);

                LinearLayout.LayoutParams mPriceLayoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.view_price).getLayoutParams();
                mPriceLayoutParams.height = DensityUtil.dp2px(mContext, 8);
                LinearLayout.LayoutParams mPaddingLayoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.color_layout_padding).getLayoutParams();
                mPaddingLayoutParams.height = DensityUtil.dp2px(mContext, 0);
                holder.getView(R.id.fl_price).setPadding(0, DensityUtil.dp2px(mContext, 4), 0, DensityUtil.dp2px(mContext, 12));
                holder.setGone(R.id.cfl_2, true);
                holder.setGone(R.id.cfl_3, false);
                LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.top_view).getLayoutParams();
                mLayoutParams.height = DensityUtil.dp2px(mContext, 262);
                // Same stock rule as mode 3, with text size 14 for the larger card.
                if (!TextUtils.isEmpty(skcsBean.getStockFlag()) && TextUtils.equals(skcsBean.getStockFlag(), "0")) {
                    holder.setGone(R.id.tv_out_stock, true);
                    FontTextView mTvOutStock = holder.getView(R.id.tv_out_stock);
                    mTvOutStock.setTextSize(14);
                } else {
                    holder.setGone(R.id.tv_out_stock, false);
                }
                CollectionColorAdapter collectionColorAdapter = new CollectionColorAdapter(mContext, item.getSkcs(), skcsBean.getSkcCode());
                final RecyclerView color_list = holder.getView(R.id.color_list);
                final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                color_list.setLayoutManager(linearLayoutManager);
                color_list.setAdapter(collectionColorAdapter);
                collectionColorAdapter.setItemClickListener(new CollectionColorAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int selectPosition) {
                        if (clickListener != null) {
                            clickListener.onColorClick(holder.getBindingAdapterPosition(), selectPosition);
                        }
                    }
                });

                // Same as in the first product branch: this is -1 before layout, and the
                // onScrolled listener below corrects "more" once the list has been laid out.
                if (linearLayoutManager.findLastVisibleItemPosition() < item.getSkcs().size() - 1) {
                    holder.setGone(R.id.more, true);
                } else {
                    holder.setGone(R.id.more, false);
                }

                // One SKC hides the colour row; more show it.
                if (item.getSkcs().size() == 1) {
                    holder.setGone(R.id.color_layout, false);
                } else {
                    holder.setGone(R.id.color_layout, true);
                }

                // Drops the listener of the previous bind, which captured the old item and layout
                // manager.
                color_list.clearOnScrollListeners();
                color_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        if (linearLayoutManager.findLastVisibleItemPosition() < item.getSkcs().size() - 1) {
                            holder.setGone(R.id.more, true);
                        } else {
                            holder.setGone(R.id.more, false);
                        }
                    }
                });
                // Scrolls to the selected SKC so it is visible after binding.
                color_list.scrollToPosition(index);

                wish_btn.setVisibility(View.VISIBLE);
                ((View) mIvAddBag).setVisibility(View.VISIBLE);
                ((View) mIvAddBag2).setVisibility(View.GONE);
                // This layout uses its own wish icons; the state still comes from the selected
                // SKC.
                wish_btn.setImageResource(skcsBean.isInWish() ? R.drawable.ic_collection_b_wish_check : R.drawable.ic_collection_b_wish_uncheck);
                holder.setGone(R.id.item_category_title_tv, true);
                holder.setText(R.id.item_category_title_tv, skcsBean.getTitle());
                holder.setText(R.id.item_category_new_tv, appSkcDiscountPrice);
                holder.setText(R.id.item_category_old_tv, appSkcPromotionPriceDesc);
                TextView item_category_old_tv = holder.getView(R.id.item_category_old_tv);
                item_category_old_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                if (!TextUtils.isEmpty(appSkcPromotionPriceDesc) && !TextUtils.equals(appSkcDiscountPrice, appSkcPromotionPriceDesc)) {
                    holder.setGone(R.id.item_category_old_tv, true);
                    holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.colorE20909));
                } else {
                    holder.setGone(R.id.item_category_old_tv, false);
                    holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                }
                //                倒计时
                if (skcsBean.getCountDown() != null) {
                    holder.setGone(R.id.ll_count_down, true);
                    long countDown = skcsBean.getCountDown();
                    // Same cap as the first product branch: above 99:59:59 the fields are pinned
                    // rather than computed.
                    if (countDown > 359999000) {
                        holder.setText(R.id.tv_hour, "99");
                        holder.setText(R.id.tv_minute, "59");
                        holder.setText(R.id.tv_second, "59");
                    } else {
                        int hour = 0;
                        int minute = 0;
                        int second = 0;
                        // Each step takes the whole units and keeps the remainder for the next;
                        // leftover milliseconds below one second are dropped.
                        if (countDown / hourMillis > 0) {
                            hour = (int) (countDown / (hourMillis));
                            countDown = countDown % (hourMillis);
                        }

                        if (countDown / minuteMillis > 0) {
                            minute = (int) (countDown / (minuteMillis));
                            countDown = countDown % (minuteMillis);
                        }

                        if ((countDown / secondMillis) > 0) {
                            second = (int) (countDown / (secondMillis));
                        }
                        holder.setText(R.id.tv_hour, formatTwoDigits(hour));
                        holder.setText(R.id.tv_minute, formatTwoDigits(minute));
                        holder.setText(R.id.tv_second, formatTwoDigits(second));
                    }
                } else {
                    holder.setGone(R.id.ll_count_down, false);
                }


                // The badge starts GONE with colour E20909 so that the tag branches below only
                // have to turn it on; newTag switches the colour to 1F1F1F.
                holder.setGone(R.id.ll_discount, false);
                holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.colorE20909));
                // An exclusive-price activity name hides the flash-sale icon even when tagType is
                // 1; the badge text is still discountRatio.
                if (skcsBean.getTagType() != 0) {
                    if (!TextUtils.isEmpty(skcsBean.getExclusivePriceAvtivityName())) {
                        //如果活动用活动的名称，不用flashsale 标识
                        holder.setGone(R.id.iv_flash_sale, false);
                    } else {
                        if (skcsBean.getTagType() == 1) {//flash sale
                            holder.setGone(R.id.iv_flash_sale, true);
                        } else {
                            holder.setGone(R.id.iv_flash_sale, false);
                        }
                    }
                    if (!TextUtils.isEmpty(skcsBean.getDiscountRatio())) {
                        holder.setGone(R.id.ll_discount, true);
                        holder.setText(R.id.watermarket_tv, skcsBean.getDiscountRatio());
                    }
                } else if (!TextUtils.isEmpty(skcsBean.getNewTag())) {
                    holder.setGone(R.id.ll_discount, true);
                    holder.setGone(R.id.iv_flash_sale, false);
                    holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                    holder.setText(R.id.watermarket_tv, skcsBean.getNewTag());
                }

                //                PreSale预售
                if (skcsBean.getPreSaleActivity() != null) {
                    holder.setGone(R.id.ll_discount, false);
                    holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                    if (skcsBean.getPreSaleActivity().getMultiPrices() != null && skcsBean.getPreSaleActivity().getMultiPrices().get("preSalePrice") != null) {
                        holder.setText(R.id.item_category_new_tv, skcsBean.getPreSaleActivity().getMultiPrices().get("preSalePrice").getShowPriceWithCur());
                    }
                    holder.setGone(R.id.item_category_old_tv, false);
                }
                //有类型为2的活动时隐藏iv_tag3，否则按tags展示
                if (skcsBean.getActivities() != null && skcsBean.getActivities().size() > 0) {
                    boolean foundPreSale = false;
                    for (int i = 0; i < skcsBean.getActivities().size(); i++) {
                        // Stops at the first activity whose type is "2". Only when none matches
                        // does iv_tag3 follow the SKC tags.
                        if (TextUtils.equals("2", skcsBean.getActivities().get(i).getType())) {
                            foundPreSale = true;
                            holder.setGone(R.id.iv_tag3, false);
                            break;
                        }
                    }
                    if (!foundPreSale) {
                        bindTagImage(holder.getView(R.id.iv_tag3), skcsBean.getTags());
                    }
                } else {
                    bindTagImage(holder.getView(R.id.iv_tag3), skcsBean.getTags());
                }

                //                创建tag 集合
                List mTagList = buildTagList(skcsBean);
                // The banner is configured and fed only when buildTagList returns entries; an
                // empty list just hides bvp_tag. A new CollectionTagAdapter is created on every
                // bind.
                if (mTagList.size() == 0) {
                    holder.setGone(R.id.bvp_tag, false);
                } else {
//            Tag轮播
                    holder.setGone(R.id.bvp_tag, true);
                    NoTouchBannerViewPager bannerViewPager = holder.getView(R.id.bvp_tag);
                    CollectionTagAdapter collectionTagAdapter = new CollectionTagAdapter(mContext);
                    bannerViewPager.z(collectionTagAdapter);
                    bannerViewPager.E(1);
                    bannerViewPager.C(8);
                    bannerViewPager.A(false);
                    bannerViewPager.D(2500);
                    bannerViewPager.F(250);
                    bannerViewPager.e(mTagList);
                }


                RxView
                        .a(holder.getView(R.id.wish_btn))
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object object) {
                                if (clickListener != null) {
                                    clickListener.onWishClick(holder.getBindingAdapterPosition());
                                }
                            }
                        });
            }


            //        商品图
            final CollectionPictureAdapter collectionPictureAdapter = new CollectionPictureAdapter(mContext, skcsBean.getMedias(), holder.getBindingAdapterPosition(), currencyCode);
            final RecyclerView item_category_image_recyclerview = holder.getView(R.id.item_category_image_recyclerview);
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            item_category_image_recyclerview.setLayoutManager(linearLayoutManager);
            item_category_image_recyclerview.setAdapter(collectionPictureAdapter);
            // Remove-then-add so repeated binds of the same view never stack touchListener.
            item_category_image_recyclerview.removeOnItemTouchListener(touchListener);
            item_category_image_recyclerview.addOnItemTouchListener(touchListener);


            collectionPictureAdapter.setOnItemClickListener(new CollectionPictureAdapter.OnItemClickListener() {
                @Override
                public void onPictureClick() {
                    if (clickListener != null) {
                        clickListener.onPictureClick(holder.getBindingAdapterPosition());
                    }
                }

                @Override
                public void onPictureLoaded(View view) {
                    if (clickListener != null) {
                        if (holder.getBindingAdapterPosition() == 0) {
                            clickListener.onFirstPictureClick(view, item_category_image_recyclerview);
                        }
                    }
                }
            });

            //清除所有 scroll 监听
            item_category_image_recyclerview.clearOnScrollListeners();
            SnapHelper mImageHelper = new PagerSnapHelper();
            // Cleared for the same reason as in the first product branch: attaching a snap helper
            // while an OnFlingListener is set throws.
            item_category_image_recyclerview.setOnFlingListener(null);
            mImageHelper.attachToRecyclerView(item_category_image_recyclerview);
            item_category_image_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && clickListener != null) {
                        clickListener.onPictureAdapterBound(collectionPictureAdapter);
                    }

                }

            });

            Object mIvAddBag_SOLID = holder.getView(R.id.iv_add_bag);
            ImageView iv_add_bag2_SOLID = holder.getView(R.id.iv_add_bag2);
            ((ImageView) mIvAddBag_SOLID).setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
            iv_add_bag2_SOLID.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
            ((ImageView) mIvAddBag_SOLID).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onSkcClick(skcsBean, false, holder.getBindingAdapterPosition(), item.getSkcs() != null && item.getSkcs().size() > 1);
                    }
                }
            });
            iv_add_bag2_SOLID.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onSkcClick(skcsBean, true, holder.getBindingAdapterPosition(), item.getSkcs() != null && item.getSkcs().size() > 1);
                    }
                }
            });
        } else {
            // Null or empty SKCs stop binding here; the selection below needs at least one entry.
            if (item.getSkcs() == null || item.getSkcs().isEmpty()) {
                return;
            }
            CollectionSkcBean mCurrentSkcBean = null;
            int index = 0;
            for (int i = 0; i < item.getSkcs().size(); i++) {
                //            取被选中的色号
                if (item.getSkcs().get(i).isSelect()) {
                    mCurrentSkcBean = item.getSkcs().get(i);
                    index = i;
                    break;
                }
            }
            if (mCurrentSkcBean == null) {
                mCurrentSkcBean = item.getSkcs().get(0);
                index = 0;
            }
            final CollectionSkcBean skcsBean = mCurrentSkcBean;

            String appSkcDiscountPrice;
            String appSkcPromotionPriceDesc;
            // The multiPrices entry is used whenever present, even with an empty display string;
            // only a missing map or entry falls back.
            if (skcsBean.getMultiPrices() != null && skcsBean.getMultiPrices().get("appSkcDiscountPrice") != null) {
                appSkcDiscountPrice = skcsBean.getMultiPrices().get("appSkcDiscountPrice").getShowPriceWithCur();
            } else {
                appSkcDiscountPrice = skcsBean.getAppSkcDiscountPrice();
            }
            //零售价为空时，划线价取appSkcPrice
            if (skcsBean.getMultiPrices() != null && skcsBean.getMultiPrices().get("appSkcRetailPrice") != null && TextUtils.isEmpty(skcsBean.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur())) {
                appSkcPromotionPriceDesc = skcsBean.getMultiPrices().get("appSkcPrice").getShowPriceWithCur();
            } else if (skcsBean.getMultiPrices() != null && skcsBean.getMultiPrices().get("appSkcRetailPrice") != null) {
                appSkcPromotionPriceDesc = skcsBean.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur();
            } else {
                if (TextUtils.isEmpty(skcsBean.getAppSkcRetailPrice())) {
                    appSkcPromotionPriceDesc = skcsBean.getAppSkcPrice();
                } else {
                    appSkcPromotionPriceDesc = skcsBean.getAppSkcRetailPrice();
                }
            }
            ImageView wish_btn = holder.getView(R.id.wish_btn);
            Object mIvAddBag = holder.getView(R.id.iv_add_bag);
            Object mIvAddBag2 = holder.getView(R.id.iv_add_bag2);
            ((ImageView) mIvAddBag).setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
            ((ImageView) mIvAddBag2).setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
            FrameLayout.LayoutParams discountLayoutParams = (FrameLayout.LayoutParams) holder.getView(R.id.ll_discount).getLayoutParams();
            if (currentPosition == 3) {
                discountLayoutParams.setMargins(DensityUtil.dp2px(mContext, 4), DensityUtil.dp2px(mContext, 4), 0, 0);
                holder.getView(R.id.ll_discount).setLayoutParams(discountLayoutParams);

                LinearLayout.LayoutParams mPriceLayoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.view_price).getLayoutParams();
                mPriceLayoutParams.height = DensityUtil.dp2px(mContext, 0);
                LinearLayout.LayoutParams mPaddingLayoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.color_layout_padding).getLayoutParams();
                mPaddingLayoutParams.height = DensityUtil.dp2px(mContext, 4);
                // Mode 3 removes the top and bottom price padding and keeps 8 dp on the right.
                holder.getView(R.id.fl_price).setPadding(0, 0, DensityUtil.dp2px(mContext, 8), 0);
                holder.setGone(R.id.cfl_3, true);
                holder.setGone(R.id.cfl_2, false);
                LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.top_view).getLayoutParams();
                mLayoutParams.height = DensityUtil.dp2px(mContext, 170);
                holder.setGone(R.id.color_layout, false);
                wish_btn.setVisibility(View.GONE);
                ((View) mIvAddBag).setVisibility(View.GONE);
                ((View) mIvAddBag2).setVisibility(View.VISIBLE);
                holder.setGone(R.id.ll_count_down, false);
                holder.setGone(R.id.item_category_old_tv, false);
                holder.setGone(R.id.item_category_title_tv, false);
                holder.setText(R.id.item_category_new_tv, appSkcDiscountPrice);
                holder.setGone(R.id.ll_discount, false);
                holder.setGone(R.id.iv_tag3, false);
                holder.setGone(R.id.bvp_tag, false);
                // Colour follows whether a differing strike price exists, although mode 3 never
                // shows that strike price.
                if (!TextUtils.isEmpty(appSkcPromotionPriceDesc) && !TextUtils.equals(appSkcDiscountPrice, appSkcPromotionPriceDesc)) {
                    holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.colorE20909));
                } else {
                    holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                }
                // Same badge rules as mode 3 of the previous branch: the ratio needs a non-empty
                // discountRatio, and newTag is used only when tagType is 0.
                if (skcsBean.getTagType() != 0) {
                    if (skcsBean.getTagType() == 1) {//flash sale
                        holder.setGone(R.id.iv_flash_sale, true);
                        holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.colorE20909));
                    } else {
                        holder.setGone(R.id.iv_flash_sale, false);
                        holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.colorE20909));
                    }
                    if (!TextUtils.isEmpty(skcsBean.getDiscountRatio())) {
                        holder.setGone(R.id.ll_discount, true);
                        holder.setText(R.id.watermarket_tv, skcsBean.getDiscountRatio());
                    }
                } else if (!TextUtils.isEmpty(skcsBean.getNewTag())) {
                    holder.setGone(R.id.ll_discount, true);
                    holder.setGone(R.id.iv_flash_sale, false);
                    holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                    holder.setText(R.id.watermarket_tv, skcsBean.getNewTag());
                }

                //                PreSale预售
                if (skcsBean.getPreSaleActivity() != null) {
                    holder.setGone(R.id.ll_discount, false);
                    holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                    if (skcsBean.getPreSaleActivity().getMultiPrices() != null && skcsBean.getPreSaleActivity().getMultiPrices().get("preSalePrice") != null) {
                        holder.setText(R.id.item_category_new_tv, skcsBean.getPreSaleActivity().getMultiPrices().get("preSalePrice").getShowPriceWithCur());
                    }
                    holder.setGone(R.id.item_category_old_tv, false);
                }

            } else if (currentPosition == 2) {
                discountLayoutParams.setMargins(DensityUtil.dp2px(mContext, 8), DensityUtil.dp2px(mContext, 11), 0, 0);
                holder.getView(R.id.ll_discount).setLayoutParams(discountLayoutParams);

                LinearLayout.LayoutParams mPriceLayoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.view_price).getLayoutParams();
                // Height 0 in raw pixels, the same result as dp2px of 0.
                mPriceLayoutParams.height = 0;
                LinearLayout.LayoutParams mPaddingLayoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.color_layout_padding).getLayoutParams();
                mPaddingLayoutParams.height = DensityUtil.dp2px(mContext, 12);
                // Mode 2 here pads the price 8 dp above and below; the previous branch uses 4 and
                // 12.
                holder.getView(R.id.fl_price).setPadding(0, DensityUtil.dp2px(mContext, 8), 0, DensityUtil.dp2px(mContext, 8));
                holder.setGone(R.id.cfl_2, true);
                holder.setGone(R.id.cfl_3, false);
                LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.top_view).getLayoutParams();
                mLayoutParams.height = DensityUtil.dp2px(mContext, 262);
                CollectionColorAdapter collectionColorAdapter = new CollectionColorAdapter(mContext, item.getSkcs(), skcsBean.getSkcCode());
                final RecyclerView color_list = holder.getView(R.id.color_list);
                final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                color_list.setLayoutManager(linearLayoutManager);
                color_list.setAdapter(collectionColorAdapter);
                collectionColorAdapter.setItemClickListener(new CollectionColorAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int selectPosition) {
                        if (clickListener != null) {
                            clickListener.onColorClick(holder.getBindingAdapterPosition(), selectPosition);
                        }
                    }
                });

                // Returns -1 until the list is laid out; the onScrolled check below, also called
                // after layout, gives the final state of "more".
                if (linearLayoutManager.findLastVisibleItemPosition() < item.getSkcs().size() - 1) {
                    holder.setGone(R.id.more, true);
                } else {
                    holder.setGone(R.id.more, false);
                }

                if (item.getSkcs().size() == 1) {
                    holder.setGone(R.id.color_layout, false);
                } else {
                    holder.setGone(R.id.color_layout, true);
                }

                // Cleared so only this bind's listener, tied to this item's SKC count, updates
                // "more".
                color_list.clearOnScrollListeners();
                color_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        if (linearLayoutManager.findLastVisibleItemPosition() < item.getSkcs().size() - 1) {
                            holder.setGone(R.id.more, true);
                        } else {
                            holder.setGone(R.id.more, false);
                        }
                    }
                });
                color_list.scrollToPosition(index);

                wish_btn.setVisibility(View.VISIBLE);
                ((View) mIvAddBag).setVisibility(View.VISIBLE);
                ((View) mIvAddBag2).setVisibility(View.GONE);
                wish_btn.setImageResource(skcsBean.isInWish() ? R.drawable.ic_collection_b_wish_check : R.drawable.ic_collection_b_wish_uncheck);
                holder.setGone(R.id.item_category_title_tv, true);
                holder.setText(R.id.item_category_title_tv, skcsBean.getTitle());
                holder.setText(R.id.item_category_new_tv, appSkcDiscountPrice);
                holder.setText(R.id.item_category_old_tv, appSkcPromotionPriceDesc);
                TextView item_category_old_tv = holder.getView(R.id.item_category_old_tv);
                item_category_old_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                if (!TextUtils.isEmpty(appSkcPromotionPriceDesc) && !TextUtils.equals(appSkcDiscountPrice, appSkcPromotionPriceDesc)) {
                    holder.setGone(R.id.item_category_old_tv, true);
                    holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.colorE20909));
                } else {
                    holder.setGone(R.id.item_category_old_tv, false);
                    holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                }
                //                倒计时
                if (skcsBean.getCountDown() != null) {
                    holder.setGone(R.id.ll_count_down, true);
                    long countDown = skcsBean.getCountDown();
                    // Values over 359999000 ms, which is 99:59:59, are pinned to that display.
                    if (countDown > 359999000) {
                        holder.setText(R.id.tv_hour, "99");
                        holder.setText(R.id.tv_minute, "59");
                        holder.setText(R.id.tv_second, "59");
                    } else {
                        int hour = 0;
                        int minute = 0;
                        int second = 0;
                        // Example: 7260000 ms gives 2 hours and 1 minute with 0 seconds; the
                        // zero-quotient cases leave their field at 0.
                        if (countDown / hourMillis > 0) {
                            hour = (int) (countDown / (hourMillis));
                            countDown = countDown % (hourMillis);
                        }

                        if (countDown / minuteMillis > 0) {
                            minute = (int) (countDown / (minuteMillis));
                            countDown = countDown % (minuteMillis);
                        }

                        if ((countDown / secondMillis) > 0) {
                            second = (int) (countDown / (secondMillis));
                        }
                        holder.setText(R.id.tv_hour, formatTwoDigits(hour));
                        holder.setText(R.id.tv_minute, formatTwoDigits(minute));
                        holder.setText(R.id.tv_second, formatTwoDigits(second));
                    }
                } else {
                    holder.setGone(R.id.ll_count_down, false);
                }


                holder.setGone(R.id.ll_discount, false);
                holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.colorE20909));
                if (skcsBean.getTagType() != 0) {
                    // Exclusive-price name present: no flash-sale icon, whatever tagType says.
                    if (!TextUtils.isEmpty(skcsBean.getExclusivePriceAvtivityName())) {
                        //如果活动用活动的名称，不用flashsale 标识
                        holder.setGone(R.id.iv_flash_sale, false);
                    } else {
                        if (skcsBean.getTagType() == 1) {//flash sale
                            holder.setGone(R.id.iv_flash_sale, true);
                        } else {
                            holder.setGone(R.id.iv_flash_sale, false);
                        }
                    }
                    if (!TextUtils.isEmpty(skcsBean.getDiscountRatio())) {
                        holder.setGone(R.id.ll_discount, true);
                        holder.setText(R.id.watermarket_tv, skcsBean.getDiscountRatio());
                    }
                } else if (!TextUtils.isEmpty(skcsBean.getNewTag())) {
                    holder.setGone(R.id.ll_discount, true);
                    holder.setGone(R.id.iv_flash_sale, false);
                    holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                    holder.setText(R.id.watermarket_tv, skcsBean.getNewTag());
                }

                //                PreSale预售
                if (skcsBean.getPreSaleActivity() != null) {
                    holder.setGone(R.id.ll_discount, false);
                    holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                    if (skcsBean.getPreSaleActivity().getMultiPrices() != null && skcsBean.getPreSaleActivity().getMultiPrices().get("preSalePrice") != null) {
                        holder.setText(R.id.item_category_new_tv, skcsBean.getPreSaleActivity().getMultiPrices().get("preSalePrice").getShowPriceWithCur());
                    }
                    holder.setGone(R.id.item_category_old_tv, false);
                }
                //有类型为2的活动时隐藏iv_tag3，否则按tags展示
                if (skcsBean.getActivities() != null && skcsBean.getActivities().size() > 0) {
                    boolean foundPreSale = false;
                    for (int i = 0; i < skcsBean.getActivities().size(); i++) {
                        // First type "2" activity hides iv_tag3 and ends the scan; otherwise the
                        // tags decide.
                        if (TextUtils.equals("2", skcsBean.getActivities().get(i).getType())) {
                            foundPreSale = true;
                            holder.setGone(R.id.iv_tag3, false);
                            break;
                        }
                    }
                    if (!foundPreSale) {
                        bindTagImage(holder.getView(R.id.iv_tag3), skcsBean.getTags());
                    }
                } else {
                    bindTagImage(holder.getView(R.id.iv_tag3), skcsBean.getTags());
                }

                //                创建tag 集合
                List mTagList = buildTagList(skcsBean);
                // Empty tag list hides the banner without touching its adapter; otherwise it gets
                // a fresh adapter and the list.
                if (mTagList.size() == 0) {
                    holder.setGone(R.id.bvp_tag, false);
                } else {
//            Tag轮播
                    holder.setGone(R.id.bvp_tag, true);
                    NoTouchBannerViewPager bannerViewPager = holder.getView(R.id.bvp_tag);
                    CollectionTagAdapter collectionTagAdapter = new CollectionTagAdapter(mContext);
                    bannerViewPager.z(collectionTagAdapter);
                    bannerViewPager.E(1);
                    bannerViewPager.C(8);
                    bannerViewPager.A(false);
                    bannerViewPager.D(2500);
                    bannerViewPager.F(250);
                    bannerViewPager.e(mTagList);
                }


                RxView
                        .a(holder.getView(R.id.wish_btn))
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object object) {
                                if (clickListener != null) {
                                    clickListener.onWishClick(holder.getBindingAdapterPosition());
                                }
                            }
                        });
            }


            //        商品图
            final CollectionPictureAdapter collectionPictureAdapter = new CollectionPictureAdapter(mContext, skcsBean.getMedias(), holder.getBindingAdapterPosition(), currencyCode);
            final RecyclerView item_category_image_recyclerview = holder.getView(R.id.item_category_image_recyclerview);
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            item_category_image_recyclerview.setLayoutManager(linearLayoutManager);
            item_category_image_recyclerview.setAdapter(collectionPictureAdapter);
            // Keeps a single registration of touchListener across rebinds.
            item_category_image_recyclerview.removeOnItemTouchListener(touchListener);
            item_category_image_recyclerview.addOnItemTouchListener(touchListener);


            collectionPictureAdapter.setOnItemClickListener(new CollectionPictureAdapter.OnItemClickListener() {
                @Override
                public void onPictureClick() {
                    if (clickListener != null) {
                        clickListener.onPictureClick(holder.getBindingAdapterPosition());
                    }
                }

                @Override
                public void onPictureLoaded(View view) {
                    if (clickListener != null) {
                        if (holder.getBindingAdapterPosition() == 0) {
                            clickListener.onFirstPictureClick(view, item_category_image_recyclerview);
                        }
                    }
                }
            });

            //清除所有 scroll 监听
            item_category_image_recyclerview.clearOnScrollListeners();
            SnapHelper mImageHelper = new PagerSnapHelper();
            // Cleared so the new PagerSnapHelper can attach; one left over from an earlier bind
            // would make attach throw.
            item_category_image_recyclerview.setOnFlingListener(null);
            mImageHelper.attachToRecyclerView(item_category_image_recyclerview);
            item_category_image_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && clickListener != null) {
                        clickListener.onPictureAdapterBound(collectionPictureAdapter);
                    }

                }

            });

            Object mIvAddBag_SOLID = holder.getView(R.id.iv_add_bag);
            ImageView iv_add_bag2_SOLID = holder.getView(R.id.iv_add_bag2);
            ((ImageView) mIvAddBag_SOLID).setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
            iv_add_bag2_SOLID.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
            ((ImageView) mIvAddBag_SOLID).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onSkcClick(skcsBean, false, holder.getBindingAdapterPosition(), item.getSkcs() != null && item.getSkcs().size() > 1);
                    }
                }
            });
            iv_add_bag2_SOLID.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onSkcClick(skcsBean, true, holder.getBindingAdapterPosition(), item.getSkcs() != null && item.getSkcs().size() > 1);
                    }
                }
            });
        }
    }

    /**
     * Stores the currency code handed to each CollectionPictureAdapter created at bind; rows bound
     * earlier keep the value they were bound with.
     */
    public void setPageTag(String currencyCode) {
        this.currencyCode = currencyCode;
    }


    /**
     * Null is allowed: every callback checks the listener and does nothing without one.
     */
    public void setItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.clickListener = mOnItemClickListener;
    }

    /**
     * Sets the mode read by convert. Nothing is rebound here, so rows already on screen change
     * only when bound again.
     */
    public void setLayoutMode(int position) {
        currentPosition = position;
    }

}
