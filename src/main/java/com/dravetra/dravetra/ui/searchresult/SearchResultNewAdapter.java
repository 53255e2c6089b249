/*
 * Binds search results into a RecyclerView. Each element is either an advert row or a product row,
 * and a product row shows one of its colour variants (skcs). getDefItemViewType gives every
 * position its own view type: 500000 plus the position for an advert, 200000 plus the position
 * otherwise. onCreateDefViewHolder inflates the advert layout or the product layout by that range.
 * convert does the full bind. onBindViewHolder also handles partial refreshes named by a payload:
 * "1" for the wish icon, "2" and "4" for a full row rebind, and "8" for the countdown only. The
 * shared layoutType field picks between the large layout (2) and the compact layout (3), and
 * buildTags and bindTagImage resolve tag codes through the TagListInternal tag maps. One shared
 * touchListener on every picture list stops a drag from also counting as a tap.
 */
package com.dravetra.dravetra.ui.searchresult;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.dravetra.dravetra.core.bean.CollectionNewTagBean;
import com.dravetra.dravetra.core.bean.CollectionSkcBean;
import com.dravetra.dravetra.core.bean.CollectionSpuBean;
import com.dravetra.dravetra.core.bean.ProductTagDetail;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.ui.collectionnew.CollectionColorAdapter;
import com.dravetra.dravetra.ui.collectionnew.CollectionPictureAdapter;
import com.dravetra.dravetra.ui.collectionnew.CollectionTagAdapter;
import com.dravetra.dravetra.ui.service.TagListInternal;
import com.jakewharton.rxbinding2.view.RxView;
import com.zhpan.bannerview.NoTouchBannerViewPager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Adapter over CollectionSpuBean rows, starting from an empty list. Every click is forwarded to
 * onItemClickListener with the row's current adapter position, so the host owns all data changes
 * and decides what to refresh.
 */
public class SearchResultNewAdapter extends BaseQuickAdapter<CollectionSpuBean, BaseViewHolder> {


    /**
     * Receives every row click. Each click path checks it for null first, so clicks are silently
     * dropped until setOnItemClickListener is called.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Only the values 2 and 3 change a product row's look. For any other value, convert and
     * payloads "2" and "4" skip both layout branches and wire only the picture list and the
     * add-to-bag buttons. Advert rows treat every value except 2 like the 170dp compact layout.
     */
    private int layoutType;
    private long dayMillis = 86400000L;
    /**
     * A long, so 100 * hourMillis is computed in long arithmetic. The countdown cap compares
     * against 100 * 3600000 - 1000 = 359,999,000 ms.
     */
    private long hourMillis = 3600000L;
    /**
     * Divisor for the minutes part of the countdown, applied after whole hours have been removed
     * with the modulo.
     */
    private long minuteMillis = 60000L;
    /**
     * Divisor for the seconds part. The milliseconds left after it are dropped, so 2,999 ms shows
     * as 2 seconds.
     */
    private long secondMillis = 1000L;

    /**
     * The listener is read when a click happens, not when the row is bound, so setting it after
     * rows are bound still takes effect for them.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Starts with an empty ArrayList as the data. Rows appear only after the host supplies data
     * through the base adapter.
     */
    public SearchResultNewAdapter(int layoutType) {
        super(new ArrayList());
        this.layoutType = layoutType;
    }

    /**
     * Only stores the value and does not notify the adapter. Bound rows keep their old layout
     * until they are rebound, for example by a change notification with payload "2" or an empty
     * payload.
     */
    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    /**
     * Gives each position a distinct view type. An advert at position 3 becomes 500003, and a
     * product at position 3 becomes 200003. RecyclerView pools recycled holders by view type, so a
     * holder is only reused for the same position and advert state. A null item counts as a
     * product row.
     */
    @Override
    protected int getDefItemViewType(int position) {
        if (getItem(position) != null && getItem(position).getAdvert() != null) {
            return 500000 + position;
        }
        return 200000 + position;
    }


    /**
     * A non-empty payload list is handled here without calling convert. An empty list falls
     * through to the base adapter, which ends in convert. Only the first payload is examined, and
     * it is compared through toString(), so the String "2" and the Integer 2 select the same
     * branch. Any payload other than "1", "2", "4" or "8" changes nothing.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        // Only the first payload is used. Any further payloads merged into the same notification
        // are ignored.
        Object payload = payloads.get(0);
        CollectionSkcBean skcBean = null;
        CollectionSpuBean spuBean = null;

        //仅刷新收藏状态
        if (TextUtils.equals("1", payload.toString())) {
            // Payload "1" expects a non-empty skc list, because index 0 is read when no skc is
            // selected. It shows the heart unless layoutType is 3 and sets only its image from the
            // chosen skc's isInWish().
            spuBean = getData().get(position);
            // Takes the first skc flagged as selected. If several are flagged, later ones are
            // ignored here, just as in the full bind.
            for (int j = 0; j < spuBean.getSkcs().size(); j++) {
                if (spuBean.getSkcs().get(j).isSelect()) {
                    skcBean = spuBean.getSkcs().get(j);
                    break;
                }
            }
            //没有选中的就取第一个
            if (skcBean == null) {
                skcBean = spuBean.getSkcs().get(0);
            }

            // Only the wish button is touched. Price, tags and pictures keep what the last full
            // bind put there, which keeps a wish toggle cheap.
            ImageView go = holder.getView(R.id.wish_btn);

            boolean select = skcBean.isInWish();
            // The button is hidden for layoutType 3 and shown for any other value. This runs even
            // for rows that were bound in a layout that hid it.
            go.setVisibility(layoutType == 3 ? View.GONE : View.VISIBLE);
            go.setImageResource(select ? R.drawable.ic_collection_b_wish_check : R.drawable.ic_collection_b_wish_uncheck);
            return;
        }

        // Payload "2" repeats the whole bind of convert for one row, using the layoutType and bean
        // current at that moment. Unlike payload "4", it does not check the position against the
        // data size first.
        if (TextUtils.equals("2", payload.toString())) {
            final CollectionSpuBean bean = getData().get(position);
            // The view type carries the advert flag chosen in getDefItemViewType, so this test
            // needs no look at the bean.
            if (holder.getItemViewType() >= 500000) {//广告条
                ImageView advertPic = holder.getView(R.id.advert_pic);
                // The cast assumes advert_pic sits inside a RelativeLayout in the advert layout. A
                // different parent would throw ClassCastException here.
                RelativeLayout.LayoutParams parmas = (RelativeLayout.LayoutParams) advertPic.getLayoutParams();
                if (layoutType == 2) {
                    // The 262dp and 170dp heights match the top_view heights that product rows use
                    // in layouts 2 and 3, so adverts line up with the products beside them.
                    parmas.height = DensityUtil.dip2px(mContext, 262);
                    holder.setGone(R.id.cfl_2, true);
                    holder.setGone(R.id.cfl_3, false);
                    holder.setGone(R.id.cfl_3_new, false);
                    holder.setGone(R.id.tv_hold, false);
                } else {
                    holder.setGone(R.id.cfl_3, false);
                    holder.setGone(R.id.cfl_3_new, true);
                    parmas.height = DensityUtil.dip2px(mContext, 170);
                    holder.setGone(R.id.cfl_2, false);
                    // setVisible(false) makes tv_hold INVISIBLE, so it still takes up space in the
                    // compact layout, while the layout-2 branch removes it with setGone.
                    holder.setVisible(R.id.tv_hold, false);
                }
                advertPic.setLayoutParams(parmas);
                // Image is requested at width 540. getAdvert() is not null-checked, which holds
                // only because the view type was chosen from a non-null advert.
                ImageLoader.loadWithWidth(mContext, bean.getAdvert().getImageUrl(), 540, advertPic);
                // The lambda captures the bean from this bind but reads the position when clicked.
                // getBindingAdapterPosition returns -1 if the row has been removed in the
                // meantime.
                advertPic.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onAdvertClick(bean.getAdvert(), holder.getBindingAdapterPosition());
                    }
                });
            } else {
                // A product with no skcs returns before any view is touched, so the row keeps
                // whatever its last bind showed.
                if (bean.getSkcs() == null || bean.getSkcs().isEmpty()) {
                    return;
                }
                // Index of the chosen skc in the colour list, used later to scroll the colour
                // strip to it.
                int selectPosition = 0;
                for (int j = 0; j < bean.getSkcs().size(); j++) {
                    if (bean.getSkcs().get(j).isSelect()) {
                        selectPosition = j;
                        skcBean = bean.getSkcs().get(j);
                        break;
                    }
                }
                //没有选中的就取第一个
                if (skcBean == null) {
                    selectPosition = 0;
                    skcBean = bean.getSkcs().get(0);
                }
                // The display price prefers the currency-formatted "appSkcDiscountPrice" entry in
                // multiPrices and falls back to the flat getAppSkcDiscountPrice() value.
                String discountPrice = "";
                String retailPrice = "";
                if (skcBean.getMultiPrices() != null && skcBean.getMultiPrices().get("appSkcDiscountPrice") != null) {
                    discountPrice = skcBean.getMultiPrices().get("appSkcDiscountPrice").getShowPriceWithCur();
                } else {
                    discountPrice = skcBean.getAppSkcDiscountPrice();
                }

                // The retail price is resolved in three tiers. If the "appSkcRetailPrice" entry
                // exists but its text is empty and "appSkcPrice" exists, the latter is used. For
                // example, an empty retail entry with an "appSkcPrice" of 20.00 gives 20.00.
                // Otherwise, if the retail entry exists, its text is used, even when empty. With
                // no such entry, the flat retail price is used, or the flat appSkcPrice when that
                // is empty.
                if (skcBean.getMultiPrices() != null && skcBean.getMultiPrices().get("appSkcRetailPrice") != null && TextUtils.isEmpty(skcBean.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur()) && skcBean.getMultiPrices().get("appSkcPrice") != null) {
                    retailPrice = skcBean.getMultiPrices().get("appSkcPrice").getShowPriceWithCur();
                } else if (skcBean.getMultiPrices() != null && skcBean.getMultiPrices().get("appSkcRetailPrice") != null) {
                    retailPrice = skcBean.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur();
                } else {
                    if (TextUtils.isEmpty(skcBean.getAppSkcRetailPrice())) {
                        retailPrice = skcBean.getAppSkcPrice();
                    } else {
                        retailPrice = skcBean.getAppSkcRetailPrice();
                    }
                }
                ImageView go = holder.getView(R.id.wish_btn);
                ImageView addBag = holder.getView(R.id.iv_add_bag);
                ImageView addBag2 = holder.getView(R.id.iv_add_bag2);
                // Content descriptions are translated on every bind, so a language change shows up
                // the next time the row is bound.
                addBag.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
                addBag2.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));

                // ll_discount must be a direct child of a FrameLayout for this cast to succeed.
                FrameLayout.LayoutParams parmasTop = (FrameLayout.LayoutParams) holder.getView(R.id.ll_discount).getLayoutParams();
                // The compact layout hides the wish button, colour strip, countdown, old price,
                // title, image tag and tag banner, and shows only the second add-to-bag button.
                if (layoutType == 3) {
                    parmasTop.setMargins(DensityUtil.dip2px(mContext, 4), DensityUtil.dip2px(mContext, 4), 0, 0);
                    holder.getView(R.id.ll_discount).setLayoutParams(parmasTop);
                    // The heights of view_price and color_layout_padding are written into their
                    // existing LayoutParams objects. No setLayoutParams call follows.
                    LinearLayout.LayoutParams parmas1 = (LinearLayout.LayoutParams) holder.getView(R.id.view_price).getLayoutParams();
                    parmas1.height = DensityUtil.dip2px(mContext, 0);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.getView(R.id.color_layout_padding).getLayoutParams();
                    params.height = DensityUtil.dip2px(mContext, 4);

                    // Padding only on the right (8dp). The layout-2 branch instead pads top 4dp
                    // and bottom 12dp.
                    holder.getView(R.id.fl_price).setPadding(0, 0, DensityUtil.dip2px(mContext, 8), DensityUtil.dip2px(mContext, 0));
                    holder.setGone(R.id.cfl_3, true);
                    holder.setGone(R.id.cfl_2, false);
                    LinearLayout.LayoutParams parmas = (LinearLayout.LayoutParams) holder.getView(R.id.top_view).getLayoutParams();
                    parmas.height = DensityUtil.dip2px(mContext, 170);
                    holder.setGone(R.id.color_layout, false);
                    go.setVisibility(View.GONE);
                    addBag.setVisibility(View.GONE);
                    addBag2.setVisibility(View.VISIBLE);
                    holder.setGone(R.id.ll_count_down, false);
                    holder.setGone(R.id.item_category_old_tv, false);
                    holder.setGone(R.id.item_category_title_tv, false);

                    holder.setText(R.id.item_category_new_tv, discountPrice);
                    // The badge starts hidden so that only the tag checks below can reveal it.
                    // That keeps a recycled holder from showing a badge from an earlier state.
                    holder.setGone(R.id.ll_discount, false);//先隐藏
                    holder.setGone(R.id.iv_tag3, false);
                    holder.setGone(R.id.bvp_tag, false);
                    //红色还是灰色
                    //不是同一个就设置成红色的
                    if (!TextUtils.isEmpty(retailPrice) && !TextUtils.equals(discountPrice, retailPrice)) {
                        holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.colorE20909));
                    } else {
                        holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                    }
                    // For a non-zero tagType, the badge shows the discount ratio in red, and the
                    // flash icon appears only for tagType 1. For tagType 0, the badge shows the
                    // new-tag text in dark. An empty ratio or new tag leaves the badge hidden.
                    if (skcBean.getTagType() != 0) {//有打折标签
                        if (skcBean.getTagType() == 1) {//flash sale 闪电角标
                            holder.setGone(R.id.iv_flash_sale, true);
                            holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.colorE20909));
                        } else {
                            holder.setGone(R.id.iv_flash_sale, false);
                            holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.colorE20909));
                        }

                        if (!TextUtils.isEmpty(skcBean.getDiscountRatio())) {
                            holder.setGone(R.id.ll_discount, true);
                            holder.setText(R.id.watermarket_tv, skcBean.getDiscountRatio());
                        }
                    } else {//下方new 展示
                        if (!TextUtils.isEmpty(skcBean.getNewTag())) {
                            holder.setGone(R.id.ll_discount, true);
                            holder.setGone(R.id.iv_flash_sale, false);
                            holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                            holder.setText(R.id.watermarket_tv, skcBean.getNewTag());
                        }
                    }

                    // Pre-sale handling runs last because it overrides the earlier steps. It hides
                    // the badge and the old price, turns the price dark, and shows the
                    // "preSalePrice" text when that entry exists. If the entry is missing, the
                    // discount price stays.
                    if (skcBean.getPreSaleActivity() != null) {
                        holder.setGone(R.id.ll_discount, false);
                        holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                        if (skcBean.getPreSaleActivity().getMultiPrices() != null && skcBean.getPreSaleActivity().getMultiPrices().get("preSalePrice") != null) {
                            holder.setText(R.id.item_category_new_tv, skcBean.getPreSaleActivity().getMultiPrices().get("preSalePrice").getShowPriceWithCur());
                        }
                        holder.setGone(R.id.item_category_old_tv, false);
                    }

                } else if (layoutType == 2) {
                    parmasTop.setMargins(DensityUtil.dip2px(mContext, 8), DensityUtil.dip2px(mContext, 11), 0, 0);
                    holder.getView(R.id.ll_discount).setLayoutParams(parmasTop);
                    LinearLayout.LayoutParams parmas1 = (LinearLayout.LayoutParams) holder.getView(R.id.view_price).getLayoutParams();
                    parmas1.height = DensityUtil.dip2px(mContext, 8);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.getView(R.id.color_layout_padding).getLayoutParams();
                    params.height = DensityUtil.dip2px(mContext, 0);

                    holder.getView(R.id.fl_price).setPadding(0, DensityUtil.dip2px(mContext, 4), 0, DensityUtil.dip2px(mContext, 12));
                    holder.setGone(R.id.cfl_2, true);
                    holder.setGone(R.id.cfl_3, false);
                    LinearLayout.LayoutParams parmas = (LinearLayout.LayoutParams) holder.getView(R.id.top_view).getLayoutParams();
                    parmas.height = DensityUtil.dip2px(mContext, 262);
                    // The colour adapter gets the full skc list plus the selected skc code, so it
                    // can mark the current colour.
                    CollectionColorAdapter colorAdapter = new CollectionColorAdapter(mContext, bean.getSkcs(), skcBean.getSkcCode());
                    RecyclerView colorList = holder.getView(R.id.color_list);
                    LinearLayoutManager linearLayout = new LinearLayoutManager(mContext);
                    linearLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
                    // A new LinearLayoutManager and adapter are created on every bind. Nothing is
                    // carried over from the holder's previous bind.
                    colorList.setLayoutManager(linearLayout);
                    colorList.setAdapter(colorAdapter);
                    colorAdapter.setItemClickListener(new CollectionColorAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position1) {
                            if (onItemClickListener != null) {
                                // Reports the row's current position and the tapped colour index.
                                // The adapter does not change the selection itself, so the host
                                // must update isSelect and rebind the row.
                                onItemClickListener.onColorSelect(holder.getBindingAdapterPosition(), position1);
                            }
                        }
                    });
                    // This is evaluated right after setting a new adapter. If the strip has not
                    // been laid out yet, findLastVisibleItemPosition can return -1, which is below
                    // size - 1 and so shows the "more" indicator.
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) colorList.getLayoutManager();
                    int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                    if (lastPosition < bean.getSkcs().size() - 1) {
                        holder.setGone(R.id.more, true);
                    } else {
                        holder.setGone(R.id.more, false);
                    }
                    // A single colour hides the whole colour strip. Two or more colours show it.
                    if (bean.getSkcs().size() == 1) {
                        holder.setGone(R.id.color_layout, false);
                    } else {
                        holder.setGone(R.id.color_layout, true);
                    }
                    // Clearing first means the strip holds only the listener from this bind. Older
                    // listeners that captured previous beans would otherwise keep toggling "more".
                    colorList.clearOnScrollListeners();
                    colorList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                        }

                        @Override
                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                            // "more" stays visible while any colour is off-screen to the right.
                            // For example, with 5 colours, last visible index 2 is below 4, so it
                            // is shown. At index 4 it is hidden.
                            if (lastPosition < bean.getSkcs().size() - 1) {
                                holder.setGone(R.id.more, true);
                            } else {
                                holder.setGone(R.id.more, false);
                            }
                        }
                    });
                    // Brings the selected colour into view. selectPosition is 0 when no skc was
                    // flagged.
                    colorList.scrollToPosition(selectPosition);
                    go.setVisibility(View.VISIBLE);
                    addBag.setVisibility(View.VISIBLE);
                    addBag2.setVisibility(View.GONE);
                    boolean select = skcBean.isInWish();
                    go.setImageResource(select ? R.drawable.ic_collection_b_wish_check : R.drawable.ic_collection_b_wish_uncheck);

                    holder.setGone(R.id.item_category_title_tv, true);
                    holder.setText(R.id.item_category_title_tv, skcBean.getTitle());
                    holder.setText(R.id.item_category_new_tv, discountPrice);
                    holder.setText(R.id.item_category_old_tv, retailPrice);
                    //原价加删除线，两个价格不同时才显示
                    TextView oldPrice = holder.getView(R.id.item_category_old_tv);
                    // setFlags replaces every paint flag with just strikethrough and
                    // anti-aliasing, so any other flag set on this paint is cleared.
                    oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    // The struck-through old price appears only when it is non-empty and differs
                    // from the display price. The same test turns the display price red.
                    if (!TextUtils.isEmpty(retailPrice) && !TextUtils.equals(discountPrice, retailPrice)) {
                        holder.setGone(R.id.item_category_old_tv, true);
                        holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.colorE20909));
                    } else {
                        holder.setGone(R.id.item_category_old_tv, false);
                        holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                    }
                    //倒计时，超过100小时显示99:59:59

                    if (skcBean.getCountDown() != null) {
                        holder.setGone(R.id.ll_count_down, true);
                        // getCountDown() returns a boxed value, and it is unboxed here only after
                        // the null check above.
                        long countDown = skcBean.getCountDown();
                        if (countDown > 100 * hourMillis - 1000) {
                            holder.setText(R.id.tv_hour, 99 + "");
                            holder.setText(R.id.tv_minute, 59 + "");
                            holder.setText(R.id.tv_second, 59 + "");
                        } else {
                            int hour = 0;
                            // Each unit is split off only when its quotient is positive. Otherwise
                            // the remainder stays as it is and the unit stays 0.
                            if (countDown / hourMillis > 0) {
                                hour = (int) (countDown / hourMillis);
                                countDown = countDown % hourMillis;
                            }
                            int minute = 0;
                            if (countDown / minuteMillis > 0) {
                                minute = (int) (countDown / minuteMillis);
                                countDown = countDown % minuteMillis;
                            }
                            int second = 0;
                            if (countDown / secondMillis > 0) {
                                second = (int) (countDown / secondMillis);
                            }
                            holder.setText(R.id.tv_hour, formatTwoDigits(hour));
                            holder.setText(R.id.tv_minute, formatTwoDigits(minute));
                            holder.setText(R.id.tv_second, formatTwoDigits(second));
                        }
                    } else {
                        holder.setGone(R.id.ll_count_down, false);
                    }
                    // The badge is reset to hidden and red before the tag rules, so a reused
                    // holder doesn't keep an earlier dark "new" style.
                    holder.setGone(R.id.ll_discount, false);
                    holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.colorE20909));

                    // Unlike the compact layout, a non-empty exclusive-price activity name
                    // suppresses the flash icon even when tagType is 1. That name is instead shown
                    // as a tag by buildTags.
                    if (skcBean.getTagType() != 0) {
                        if (!TextUtils.isEmpty(skcBean.getExclusivePriceAvtivityName())) {
                            holder.setGone(R.id.iv_flash_sale, false);
                        } else {
                            if (skcBean.getTagType() == 1) {
                                holder.setGone(R.id.iv_flash_sale, true);
                            } else {
                                holder.setGone(R.id.iv_flash_sale, false);
                            }
                        }
                        // The discount ratio badge appears for any non-zero tagType whose ratio
                        // text is non-empty.
                        if (!TextUtils.isEmpty(skcBean.getDiscountRatio())) {
                            holder.setGone(R.id.ll_discount, true);
                            holder.setText(R.id.watermarket_tv, skcBean.getDiscountRatio());
                        }
                    } else {//下方new 展示
                        if (!TextUtils.isEmpty(skcBean.getNewTag())) {
                            holder.setGone(R.id.ll_discount, true);
                            holder.setGone(R.id.iv_flash_sale, false);
                            holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                            holder.setText(R.id.watermarket_tv, skcBean.getNewTag());
                        }
                    }

                    // Pre-sale wins over the discount badge and the old price, with the same steps
                    // as in the compact layout.
                    if (skcBean.getPreSaleActivity() != null) {
                        holder.setGone(R.id.ll_discount, false);
                        holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                        if (skcBean.getPreSaleActivity().getMultiPrices() != null && skcBean.getPreSaleActivity().getMultiPrices().get("preSalePrice") != null) {
                            holder.setText(R.id.item_category_new_tv, skcBean.getPreSaleActivity().getMultiPrices().get("preSalePrice").getShowPriceWithCur());
                        }
                        holder.setGone(R.id.item_category_old_tv, false);
                    }
                    // An activity of type "2" hides the image tag and skips bindTagImage. Only the
                    // first match matters, because the loop breaks.
                    boolean isShowFirtTag = false;
                    if (skcBean.getActivities() != null && skcBean.getActivities().size() > 0) {
                        for (int j = 0; j < skcBean.getActivities().size(); j++) {
                            if (TextUtils.equals("2", skcBean.getActivities().get(j).getType())) {
                                isShowFirtTag = true;
                                holder.setGone(R.id.iv_tag3, false);//隐藏图片标签
                                break;
                            }
                        }
                    }
                    if (isShowFirtTag == false) {
                        ImageView iv_tag3 = holder.getView(R.id.iv_tag3);
                        // With no type "2" activity, bindTagImage decides whether the image tag
                        // shows, based on the skc's tag codes.
                        bindTagImage(iv_tag3, skcBean.getTags());
                    }
                    // buildTags returns up to two entries. With none, the banner is hidden.
                    // Otherwise a fresh tag adapter is installed and the banner is rebuilt from
                    // the list on every bind.
                    List<CollectionNewTagBean> list = buildTags(skcBean);
                    if (list.size() == 0) {
                        holder.setGone(R.id.bvp_tag, false);
                    } else {
                        holder.setGone(R.id.bvp_tag, true);
                        NoTouchBannerViewPager viewPage = holder.getView(R.id.bvp_tag);
                        CollectionTagAdapter tagAdapter = new CollectionTagAdapter(mContext);
                        viewPage.setAdapter(tagAdapter);
                        viewPage.setOrientation(1);
                        viewPage.setIndicatorVisibility(8);
                        viewPage.setCanLoop(false);
                        viewPage.setInterval(2500);
                        viewPage.setScrollDuration(250);
                        viewPage.create(list);
                    }
                    // RxView.clicks installs its own click listener on wish_btn, replacing any
                    // earlier one. throttleFirst passes only the first tap in each 500 ms window,
                    // so a double tap sends one wish toggle.
                    RxView.clicks(holder.getView(R.id.wish_btn)).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            if (onItemClickListener != null) {
                                onItemClickListener.onWishClick(holder.getBindingAdapterPosition());
                            }
                        }
                    });
                }
                // Copied into a final local because skcBean is reassigned above, which would
                // otherwise stop the anonymous click listeners from capturing it.
                CollectionSkcBean finalSkcBean = skcBean;
                // The picture adapter receives the adapter position from bind time, so if rows
                // move without a rebind, that value no longer matches the row.
                CollectionPictureAdapter pictureAdapter = new CollectionPictureAdapter(mContext, skcBean.getMedias(), holder.getBindingAdapterPosition(), "0");
                RecyclerView pictureList = holder.getView(R.id.item_category_image_recyclerview);
                LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
                linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                pictureList.setLayoutManager(linearLayoutManager1);
                pictureList.setAdapter(pictureAdapter);
                // touchListener is one shared instance. Removing it before adding keeps a rebound
                // list from registering it twice.
                pictureList.removeOnItemTouchListener(touchListener);
                pictureList.addOnItemTouchListener(touchListener);
                pictureAdapter.setOnItemClickListener(new CollectionPictureAdapter.OnItemClickListener() {
                    @Override
                    public void onPictureClick() {
                        if (onItemClickListener != null) {
                            onItemClickListener.onPictureClick(holder.getBindingAdapterPosition());
                        }
                    }

                    @Override
                    public void onPictureLoaded(View v) {

                    }
                });
                // A new PagerSnapHelper is attached on every bind. The old fling listener must be
                // cleared first, because attachToRecyclerView throws IllegalStateException when
                // one is already set.
                SnapHelper snapHelper = new PagerSnapHelper();
                pictureList.setOnFlingListener(null);
                snapHelper.attachToRecyclerView(pictureList);
                // These are the same two views fetched earlier as addBag and addBag2. Only their
                // click listeners are new here.
                ImageView addBag3 = holder.getView(R.id.iv_add_bag);
                ImageView addBag4 = holder.getView(R.id.iv_add_bag2);
                addBag3.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
                addBag4.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
                // The first button reports isBuy false and the second reports isBuy true. The last
                // argument is true when the product has more than one skc, and the skc passed is
                // the one chosen at bind time.
                addBag3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onAddBagClick(finalSkcBean, false, holder.getBindingAdapterPosition(), bean.getSkcs() != null && bean.getSkcs().size() > 1 ? true : false);
                        }
                    }
                });
                addBag4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onAddBagClick(finalSkcBean, true, holder.getBindingAdapterPosition(), bean.getSkcs() != null && bean.getSkcs().size() > 1 ? true : false);
                        }
                    }
                });
            }
        } else if (TextUtils.equals("4", payload.toString())) {
            // Guards against a payload arriving for a position that no longer exists, for example
            // after the list shrank. Past this check, payload "4" does the same work as "2".
            if (position >= getData().size()) {
                return;
            }
            // Reads the current bean for the position, so the rebind reflects any data changes
            // made before the notification.
            final CollectionSpuBean bean = getData().get(position);
            if (holder.getItemViewType() >= 500000) {//广告条
                ImageView advertPic = holder.getView(R.id.advert_pic);
                // Same advert sizing as the full bind. The parent of advert_pic must be a
                // RelativeLayout.
                RelativeLayout.LayoutParams parmas = (RelativeLayout.LayoutParams) advertPic.getLayoutParams();
                if (layoutType == 2) {
                    parmas.height = DensityUtil.dip2px(mContext, 262);
                    holder.setGone(R.id.cfl_2, true);
                    holder.setGone(R.id.cfl_3, false);
                    holder.setGone(R.id.cfl_3_new, false);
                    holder.setGone(R.id.tv_hold, false);
                } else {
                    holder.setGone(R.id.cfl_3, false);
                    holder.setGone(R.id.cfl_3_new, true);
                    parmas.height = DensityUtil.dip2px(mContext, 170);
                    holder.setGone(R.id.cfl_2, false);
                    holder.setVisible(R.id.tv_hold, false);
                }
                advertPic.setLayoutParams(parmas);
                // The advert image is reloaded on every "4" refresh as well.
                ImageLoader.loadWithWidth(mContext, bean.getAdvert().getImageUrl(), 540, advertPic);
                advertPic.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onAdvertClick(bean.getAdvert(), holder.getBindingAdapterPosition());
                    }
                });
            } else {
                // Rows without skcs keep their current content and get no new listeners.
                if (bean.getSkcs() == null || bean.getSkcs().isEmpty()) {
                    return;
                }
                // Index of the chosen skc in the colour list, reused to scroll the colour strip.
                int selectPosition = 0;
                for (int j = 0; j < bean.getSkcs().size(); j++) {
                    if (bean.getSkcs().get(j).isSelect()) {
                        selectPosition = j;
                        skcBean = bean.getSkcs().get(j);
                        break;
                    }
                }
                //没有选中的就取第一个
                if (skcBean == null) {
                    selectPosition = 0;
                    skcBean = bean.getSkcs().get(0);
                }
                String discountPrice = "";
                String retailPrice = "";
                // Same price resolution as the full bind: the multiPrices entry first, then the
                // flat field.
                if (skcBean.getMultiPrices() != null && skcBean.getMultiPrices().get("appSkcDiscountPrice") != null) {
                    discountPrice = skcBean.getMultiPrices().get("appSkcDiscountPrice").getShowPriceWithCur();
                } else {
                    discountPrice = skcBean.getAppSkcDiscountPrice();
                }

                // Same three-tier retail fallback. An empty "appSkcRetailPrice" text switches to
                // "appSkcPrice" only when that entry exists.
                if (skcBean.getMultiPrices() != null && skcBean.getMultiPrices().get("appSkcRetailPrice") != null && TextUtils.isEmpty(skcBean.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur()) && skcBean.getMultiPrices().get("appSkcPrice") != null) {
                    retailPrice = skcBean.getMultiPrices().get("appSkcPrice").getShowPriceWithCur();
                } else if (skcBean.getMultiPrices() != null && skcBean.getMultiPrices().get("appSkcRetailPrice") != null) {
                    retailPrice = skcBean.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur();
                } else {
                    if (TextUtils.isEmpty(skcBean.getAppSkcRetailPrice())) {
                        retailPrice = skcBean.getAppSkcPrice();
                    } else {
                        retailPrice = skcBean.getAppSkcRetailPrice();
                    }
                }
                ImageView go = holder.getView(R.id.wish_btn);
                ImageView addBag = holder.getView(R.id.iv_add_bag);
                ImageView addBag2 = holder.getView(R.id.iv_add_bag2);
                addBag.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
                addBag2.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));

                // The cast needs ll_discount to sit in a FrameLayout.
                FrameLayout.LayoutParams parmasTop = (FrameLayout.LayoutParams) holder.getView(R.id.ll_discount).getLayoutParams();
                // The compact layout shows only the price, the optional discount or new badge, and
                // the second add-to-bag button.
                if (layoutType == 3) {
                    parmasTop.setMargins(DensityUtil.dip2px(mContext, 4), DensityUtil.dip2px(mContext, 4), 0, 0);
                    holder.getView(R.id.ll_discount).setLayoutParams(parmasTop);
                    LinearLayout.LayoutParams parmas1 = (LinearLayout.LayoutParams) holder.getView(R.id.view_price).getLayoutParams();
                    parmas1.height = DensityUtil.dip2px(mContext, 0);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.getView(R.id.color_layout_padding).getLayoutParams();
                    params.height = DensityUtil.dip2px(mContext, 4);

                    holder.getView(R.id.fl_price).setPadding(0, 0, DensityUtil.dip2px(mContext, 8), DensityUtil.dip2px(mContext, 0));
                    holder.setGone(R.id.cfl_3, true);
                    holder.setGone(R.id.cfl_2, false);
                    LinearLayout.LayoutParams parmas = (LinearLayout.LayoutParams) holder.getView(R.id.top_view).getLayoutParams();
                    parmas.height = DensityUtil.dip2px(mContext, 170);
                    holder.setGone(R.id.color_layout, false);
                    go.setVisibility(View.GONE);
                    addBag.setVisibility(View.GONE);
                    addBag2.setVisibility(View.VISIBLE);
                    holder.setGone(R.id.ll_count_down, false);
                    holder.setGone(R.id.item_category_old_tv, false);
                    holder.setGone(R.id.item_category_title_tv, false);

                    holder.setText(R.id.item_category_new_tv, discountPrice);
                    // Hidden first, so only a discount ratio or a new tag can reveal the badge.
                    holder.setGone(R.id.ll_discount, false);//先隐藏
                    holder.setGone(R.id.iv_tag3, false);
                    holder.setGone(R.id.bvp_tag, false);
                    //红色还是灰色
                    //不是同一个就设置成红色的
                    if (!TextUtils.isEmpty(retailPrice) && !TextUtils.equals(discountPrice, retailPrice)) {
                        holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.colorE20909));
                    } else {
                        holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                    }
                    // The flash icon shows only for tagType 1. The badge colour is red for any
                    // non-zero tagType and dark for the new-tag case.
                    if (skcBean.getTagType() != 0) {//有打折标签
                        if (skcBean.getTagType() == 1) {//flash sale 闪电角标
                            holder.setGone(R.id.iv_flash_sale, true);
                            holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.colorE20909));
                        } else {
                            holder.setGone(R.id.iv_flash_sale, false);
                            holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.colorE20909));
                        }

                        if (!TextUtils.isEmpty(skcBean.getDiscountRatio())) {
                            holder.setGone(R.id.ll_discount, true);
                            holder.setText(R.id.watermarket_tv, skcBean.getDiscountRatio());
                        }
                    } else {//下方new 展示
                        if (!TextUtils.isEmpty(skcBean.getNewTag())) {
                            holder.setGone(R.id.ll_discount, true);
                            holder.setGone(R.id.iv_flash_sale, false);
                            holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                            holder.setText(R.id.watermarket_tv, skcBean.getNewTag());
                        }
                    }

                    // Pre-sale overrides the badge, colour and old price, and swaps in the
                    // pre-sale price when it is present.
                    if (skcBean.getPreSaleActivity() != null) {
                        holder.setGone(R.id.ll_discount, false);
                        holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                        if (skcBean.getPreSaleActivity().getMultiPrices() != null && skcBean.getPreSaleActivity().getMultiPrices().get("preSalePrice") != null) {
                            holder.setText(R.id.item_category_new_tv, skcBean.getPreSaleActivity().getMultiPrices().get("preSalePrice").getShowPriceWithCur());
                        }
                        holder.setGone(R.id.item_category_old_tv, false);
                    }

                } else if (layoutType == 2) {
                    parmasTop.setMargins(DensityUtil.dip2px(mContext, 8), DensityUtil.dip2px(mContext, 11), 0, 0);
                    holder.getView(R.id.ll_discount).setLayoutParams(parmasTop);
                    LinearLayout.LayoutParams parmas1 = (LinearLayout.LayoutParams) holder.getView(R.id.view_price).getLayoutParams();
                    parmas1.height = DensityUtil.dip2px(mContext, 8);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.getView(R.id.color_layout_padding).getLayoutParams();
                    params.height = DensityUtil.dip2px(mContext, 0);

                    holder.getView(R.id.fl_price).setPadding(0, DensityUtil.dip2px(mContext, 4), 0, DensityUtil.dip2px(mContext, 12));
                    holder.setGone(R.id.cfl_2, true);
                    holder.setGone(R.id.cfl_3, false);
                    LinearLayout.LayoutParams parmas = (LinearLayout.LayoutParams) holder.getView(R.id.top_view).getLayoutParams();
                    parmas.height = DensityUtil.dip2px(mContext, 262);
                    // The selection is marked in the strip by skc code, not by index.
                    CollectionColorAdapter colorAdapter = new CollectionColorAdapter(mContext, bean.getSkcs(), skcBean.getSkcCode());
                    RecyclerView colorList = holder.getView(R.id.color_list);
                    LinearLayoutManager linearLayout = new LinearLayoutManager(mContext);
                    linearLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
                    colorList.setLayoutManager(linearLayout);
                    colorList.setAdapter(colorAdapter);
                    colorAdapter.setItemClickListener(new CollectionColorAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position1) {
                            if (onItemClickListener != null) {
                                onItemClickListener.onColorSelect(holder.getBindingAdapterPosition(), position1);
                            }
                        }
                    });
                    // This can report -1 before the first layout, which shows "more" until a
                    // scroll callback runs.
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) colorList.getLayoutManager();
                    int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                    if (lastPosition < bean.getSkcs().size() - 1) {
                        holder.setGone(R.id.more, true);
                    } else {
                        holder.setGone(R.id.more, false);
                    }
                    // The colour strip is shown only when there are at least two colours.
                    if (bean.getSkcs().size() == 1) {
                        holder.setGone(R.id.color_layout, false);
                    } else {
                        holder.setGone(R.id.color_layout, true);
                    }
                    // Drops any listener from an earlier bind before adding one that captures the
                    // current bean.
                    colorList.clearOnScrollListeners();
                    colorList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                        }

                        @Override
                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                            // Hides "more" once the last colour index is on screen.
                            if (lastPosition < bean.getSkcs().size() - 1) {
                                holder.setGone(R.id.more, true);
                            } else {
                                holder.setGone(R.id.more, false);
                            }
                        }
                    });
                    // Scrolls the strip so the selected colour is visible.
                    colorList.scrollToPosition(selectPosition);
                    go.setVisibility(View.VISIBLE);
                    addBag.setVisibility(View.VISIBLE);
                    addBag2.setVisibility(View.GONE);
                    // The wish icon reflects the chosen skc, not the product as a whole.
                    boolean select = skcBean.isInWish();
                    go.setImageResource(select ? R.drawable.ic_collection_b_wish_check : R.drawable.ic_collection_b_wish_uncheck);

                    holder.setGone(R.id.item_category_title_tv, true);
                    holder.setText(R.id.item_category_title_tv, skcBean.getTitle());
                    holder.setText(R.id.item_category_new_tv, discountPrice);
                    holder.setText(R.id.item_category_old_tv, retailPrice);
                    //原价加删除线，两个价格不同时才显示
                    TextView oldPrice = holder.getView(R.id.item_category_old_tv);
                    // Replaces all paint flags with strikethrough and anti-aliasing.
                    oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    // The old price is visible only when it is non-empty and differs from the
                    // display price.
                    if (!TextUtils.isEmpty(retailPrice) && !TextUtils.equals(discountPrice, retailPrice)) {
                        holder.setGone(R.id.item_category_old_tv, true);
                        holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.colorE20909));
                    } else {
                        holder.setGone(R.id.item_category_old_tv, false);
                        holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                    }
                    //倒计时，超过100小时显示99:59:59

                    if (skcBean.getCountDown() != null) {
                        holder.setGone(R.id.ll_count_down, true);
                        long countDown = skcBean.getCountDown();
                        if (countDown > 100 * hourMillis - 1000) {
                            holder.setText(R.id.tv_hour, 99 + "");
                            holder.setText(R.id.tv_minute, 59 + "");
                            holder.setText(R.id.tv_second, 59 + "");
                        } else {
                            int hour = 0;
                            if (countDown / hourMillis > 0) {
                                hour = (int) (countDown / hourMillis);
                                countDown = countDown % hourMillis;
                            }
                            int minute = 0;
                            if (countDown / minuteMillis > 0) {
                                minute = (int) (countDown / minuteMillis);
                                countDown = countDown % minuteMillis;
                            }
                            int second = 0;
                            if (countDown / secondMillis > 0) {
                                second = (int) (countDown / secondMillis);
                            }
                            holder.setText(R.id.tv_hour, formatTwoDigits(hour));
                            holder.setText(R.id.tv_minute, formatTwoDigits(minute));
                            holder.setText(R.id.tv_second, formatTwoDigits(second));
                        }
                    } else {
                        holder.setGone(R.id.ll_count_down, false);
                    }
                    // Badge reset before the tag rules, as in the full bind.
                    holder.setGone(R.id.ll_discount, false);
                    holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.colorE20909));

                    // A non-empty exclusive-price name hides the flash icon regardless of tagType.
                    if (skcBean.getTagType() != 0) {
                        if (!TextUtils.isEmpty(skcBean.getExclusivePriceAvtivityName())) {
                            holder.setGone(R.id.iv_flash_sale, false);
                        } else {
                            if (skcBean.getTagType() == 1) {
                                holder.setGone(R.id.iv_flash_sale, true);
                            } else {
                                holder.setGone(R.id.iv_flash_sale, false);
                            }
                        }
                        if (!TextUtils.isEmpty(skcBean.getDiscountRatio())) {
                            holder.setGone(R.id.ll_discount, true);
                            holder.setText(R.id.watermarket_tv, skcBean.getDiscountRatio());
                        }
                    } else {//下方new 展示
                        if (!TextUtils.isEmpty(skcBean.getNewTag())) {
                            holder.setGone(R.id.ll_discount, true);
                            holder.setGone(R.id.iv_flash_sale, false);
                            holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                            holder.setText(R.id.watermarket_tv, skcBean.getNewTag());
                        }
                    }

                    // Pre-sale hides the badge and the old price and shows the pre-sale price when
                    // present.
                    if (skcBean.getPreSaleActivity() != null) {
                        holder.setGone(R.id.ll_discount, false);
                        holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                        if (skcBean.getPreSaleActivity().getMultiPrices() != null && skcBean.getPreSaleActivity().getMultiPrices().get("preSalePrice") != null) {
                            holder.setText(R.id.item_category_new_tv, skcBean.getPreSaleActivity().getMultiPrices().get("preSalePrice").getShowPriceWithCur());
                        }
                        holder.setGone(R.id.item_category_old_tv, false);
                    }
                    // Any activity of type "2" hides the image tag.
                    boolean isShowFirtTag = false;
                    if (skcBean.getActivities() != null && skcBean.getActivities().size() > 0) {
                        for (int j = 0; j < skcBean.getActivities().size(); j++) {
                            if (TextUtils.equals("2", skcBean.getActivities().get(j).getType())) {
                                isShowFirtTag = true;
                                holder.setGone(R.id.iv_tag3, false);//隐藏图片标签
                                break;
                            }
                        }
                    }
                    if (isShowFirtTag == false) {
                        ImageView iv_tag3 = holder.getView(R.id.iv_tag3);
                        bindTagImage(iv_tag3, skcBean.getTags());
                    }
                    // At most two tags come back from buildTags. An empty result hides the banner.
                    List<CollectionNewTagBean> list = buildTags(skcBean);
                    if (list.size() == 0) {
                        holder.setGone(R.id.bvp_tag, false);
                    } else {
                        holder.setGone(R.id.bvp_tag, true);
                        NoTouchBannerViewPager viewPage = holder.getView(R.id.bvp_tag);
                        CollectionTagAdapter tagAdapter = new CollectionTagAdapter(mContext);
                        viewPage.setAdapter(tagAdapter);
                        viewPage.setOrientation(1);
                        viewPage.setIndicatorVisibility(8);
                        viewPage.setCanLoop(false);
                        viewPage.setInterval(2500);
                        viewPage.setScrollDuration(250);
                        viewPage.create(list);
                    }
                    // Replaces the wish button's click handling with a new throttled subscription.
                    RxView.clicks(holder.getView(R.id.wish_btn)).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            if (onItemClickListener != null) {
                                onItemClickListener.onWishClick(holder.getBindingAdapterPosition());
                            }
                        }
                    });
                }
                // Final copy captured by the add-to-bag listeners below.
                CollectionSkcBean finalSkcBean = skcBean;
                // The picture list gets a new adapter on every "4" refresh, which resets it to its
                // first picture.
                CollectionPictureAdapter pictureAdapter = new CollectionPictureAdapter(mContext, skcBean.getMedias(), holder.getBindingAdapterPosition(), "0");
                RecyclerView pictureList = holder.getView(R.id.item_category_image_recyclerview);
                LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
                linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                pictureList.setLayoutManager(linearLayoutManager1);
                pictureList.setAdapter(pictureAdapter);
                // Keeps exactly one registration of the shared drag-filtering listener.
                pictureList.removeOnItemTouchListener(touchListener);
                pictureList.addOnItemTouchListener(touchListener);
                pictureAdapter.setOnItemClickListener(new CollectionPictureAdapter.OnItemClickListener() {
                    @Override
                    public void onPictureClick() {
                        if (onItemClickListener != null) {
                            onItemClickListener.onPictureClick(holder.getBindingAdapterPosition());
                        }
                    }

                    @Override
                    public void onPictureLoaded(View v) {

                    }
                });
                SnapHelper snapHelper = new PagerSnapHelper();
                // Clearing the fling listener lets the new snap helper attach without an
                // exception.
                pictureList.setOnFlingListener(null);
                snapHelper.attachToRecyclerView(pictureList);
                ImageView addBag3 = holder.getView(R.id.iv_add_bag);
                ImageView addBag4 = holder.getView(R.id.iv_add_bag2);
                addBag3.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
                addBag4.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
                // First add-to-bag button, isBuy false.
                addBag3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onAddBagClick(finalSkcBean, false, holder.getBindingAdapterPosition(), bean.getSkcs() != null && bean.getSkcs().size() > 1 ? true : false);
                        }
                    }
                });
                // Second add-to-bag button, isBuy true, the one shown in the compact layout.
                addBag4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onAddBagClick(finalSkcBean, true, holder.getBindingAdapterPosition(), bean.getSkcs() != null && bean.getSkcs().size() > 1 ? true : false);
                        }
                    }
                });
            }
        } else if (TextUtils.equals("8", payload.toString())) { //只更新倒计时
            // Payload "8" applies only in layoutType 2 and skips advert holders and any type below
            // 200000, and rows with a null or empty skc list.
            if (layoutType == 2) {
                // The view type bounds filter out adverts before the bean is read, since advert
                // beans may have no skcs.
                if (holder.getItemViewType() < 200000 || holder.getItemViewType() >= 500000) {
                    return;
                }
                // Unlike payload "4", the position is not checked against the data size before
                // this read.
                final CollectionSpuBean bean = getData().get(position);
                if (bean.getSkcs() == null || bean.getSkcs().isEmpty()) {
                    return;
                }
                // The skc is chosen the same way as in the full bind, so the countdown matches the
                // colour currently shown.
                for (int j = 0; j < bean.getSkcs().size(); j++) {
                    if (bean.getSkcs().get(j).isSelect()) {
                        skcBean = bean.getSkcs().get(j);
                        break;
                    }
                }
                //没有选中的就取第一个
                if (skcBean == null) {
                    skcBean = bean.getSkcs().get(0);
                }
                // Only the countdown views are written, so a per-second refresh leaves the
                // pictures, colour strip and tags as they are.
                if (skcBean.getCountDown() != null) {
                    holder.setGone(R.id.ll_count_down, true);
                    long countDown = skcBean.getCountDown();
                    // The same cap applies: above 359,999,000 ms the timer is fixed at 99:59:59.
                    if (countDown > 100 * hourMillis - 1000) {
                        holder.setText(R.id.tv_hour, 99 + "");
                        holder.setText(R.id.tv_minute, 59 + "");
                        holder.setText(R.id.tv_second, 59 + "");
                    } else {
                        int hour = 0;
                        if (countDown / hourMillis > 0) {
                            hour = (int) (countDown / hourMillis);
                            countDown = countDown % hourMillis;
                        }
                        int minute = 0;
                        if (countDown / minuteMillis > 0) {
                            minute = (int) (countDown / minuteMillis);
                            countDown = countDown % minuteMillis;
                        }
                        int second = 0;
                        if (countDown / secondMillis > 0) {
                            second = (int) (countDown / secondMillis);
                        }
                        holder.setText(R.id.tv_hour, formatTwoDigits(hour));
                        holder.setText(R.id.tv_minute, formatTwoDigits(minute));
                        holder.setText(R.id.tv_second, formatTwoDigits(second));
                    }
                } else {
                    // With no countdown value, the timer row is removed.
                    holder.setGone(R.id.ll_count_down, false);
                }
            }
            // Payload "8" ends here in every layout. In layouts other than 2, it does nothing at
            // all.
            return;
        }

    }

    /**
     * Chooses the layout by the same 500000 threshold used in getDefItemViewType. Everything below
     * it, including 200000-based types, gets the product layout.
     */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= 500000) {
            return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_new_collection_advert_new, parent, false));
        } else {
            return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_collection_list_new_b, parent, false));
        }
    }

    /**
     * Full bind, reached through the base adapter for new holders and for notifications without a
     * payload. The advert part and the product part match the payload "2" path step for step.
     */
    @Override
    protected void convert(BaseViewHolder holder, CollectionSpuBean bean) {
        CollectionSkcBean skcBean = null;
        // Advert holders are recognised from their view type alone.
        if (holder.getItemViewType() >= 500000) {
            ImageView advertPic = holder.getView(R.id.advert_pic);
            // The advert height is set before loading, so the 540-wide image is fitted into a
            // 262dp or 170dp box.
            RelativeLayout.LayoutParams parmas = (RelativeLayout.LayoutParams) advertPic.getLayoutParams();
            if (layoutType == 2) {
                parmas.height = DensityUtil.dip2px(mContext, 262);
                holder.setGone(R.id.cfl_2, true);
                holder.setGone(R.id.cfl_3, false);
                holder.setGone(R.id.cfl_3_new, false);
                holder.setGone(R.id.tv_hold, false);
            } else {
                holder.setGone(R.id.cfl_3, false);
                holder.setGone(R.id.cfl_3_new, true);
                parmas.height = DensityUtil.dip2px(mContext, 170);
                holder.setGone(R.id.cfl_2, false);
                // INVISIBLE rather than GONE, so tv_hold still reserves its space in the non-2
                // layouts.
                holder.setVisible(R.id.tv_hold, false);
            }
            advertPic.setLayoutParams(parmas);
            ImageLoader.loadWithWidth(mContext, bean.getAdvert().getImageUrl(), 540, advertPic);
            // The click reports the advert bean and the row's position at click time. The position
            // is -1 if the row is gone.
            advertPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onAdvertClick(bean.getAdvert(), holder.getBindingAdapterPosition());
                    }
                }
            });
        } else {
            // Products without skcs are left with no bound views or listeners.
            if (bean.getSkcs() == null || bean.getSkcs().isEmpty()) {
                return;
            }
            // Here position is the index of the chosen skc within the colour list, not the adapter
            // position.
            int position = 0;
            for (int j = 0; j < bean.getSkcs().size(); j++) {
                if (bean.getSkcs().get(j).isSelect()) {
                    position = j;
                    skcBean = bean.getSkcs().get(j);
                    break;
                }
            }
            //没有选中的就取第一个
            if (skcBean == null) {
                position = 0;
                skcBean = bean.getSkcs().get(0);
            }
            String discountPrice = "";
            String retailPrice = "";
            // Display price: the "appSkcDiscountPrice" entry of multiPrices when present, else the
            // flat discount price.
            if (skcBean.getMultiPrices() != null && skcBean.getMultiPrices().get("appSkcDiscountPrice") != null) {
                discountPrice = skcBean.getMultiPrices().get("appSkcDiscountPrice").getShowPriceWithCur();
            } else {
                discountPrice = skcBean.getAppSkcDiscountPrice();
            }

            // Retail price: "appSkcPrice" replaces an empty "appSkcRetailPrice" text, then the
            // retail entry, then the flat retail price or the flat appSkcPrice.
            if (skcBean.getMultiPrices() != null && skcBean.getMultiPrices().get("appSkcRetailPrice") != null && TextUtils.isEmpty(skcBean.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur()) && skcBean.getMultiPrices().get("appSkcPrice") != null) {
                retailPrice = skcBean.getMultiPrices().get("appSkcPrice").getShowPriceWithCur();
            } else if (skcBean.getMultiPrices() != null && skcBean.getMultiPrices().get("appSkcRetailPrice") != null) {
                retailPrice = skcBean.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur();
            } else {
                if (TextUtils.isEmpty(skcBean.getAppSkcRetailPrice())) {
                    retailPrice = skcBean.getAppSkcPrice();
                } else {
                    retailPrice = skcBean.getAppSkcRetailPrice();
                }
            }
            ImageView go = holder.getView(R.id.wish_btn);
            ImageView addBag = holder.getView(R.id.iv_add_bag);
            ImageView addBag2 = holder.getView(R.id.iv_add_bag2);
            addBag.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
            addBag2.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));

            // The margin set next differs by layout: 4dp/4dp for compact, 8dp/11dp for large.
            FrameLayout.LayoutParams parmasTop = (FrameLayout.LayoutParams) holder.getView(R.id.ll_discount).getLayoutParams();
            // The compact grid cell hides everything except the price, the badge and the second
            // add-to-bag button.
            if (layoutType == 3) {
                parmasTop.setMargins(DensityUtil.dip2px(mContext, 4), DensityUtil.dip2px(mContext, 4), 0, 0);
                holder.getView(R.id.ll_discount).setLayoutParams(parmasTop);
                LinearLayout.LayoutParams parmas1 = (LinearLayout.LayoutParams) holder.getView(R.id.view_price).getLayoutParams();
                parmas1.height = DensityUtil.dip2px(mContext, 0);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.getView(R.id.color_layout_padding).getLayoutParams();
                params.height = DensityUtil.dip2px(mContext, 4);
                holder.getView(R.id.fl_price).setPadding(0, 0, DensityUtil.dip2px(mContext, 8), DensityUtil.dip2px(mContext, 0));
                holder.setGone(R.id.cfl_3, true);
                holder.setGone(R.id.cfl_2, false);
                LinearLayout.LayoutParams parmas = (LinearLayout.LayoutParams) holder.getView(R.id.top_view).getLayoutParams();
                parmas.height = DensityUtil.dip2px(mContext, 170);
                holder.setGone(R.id.color_layout, false);
                go.setVisibility(View.GONE);
                addBag.setVisibility(View.GONE);
                addBag2.setVisibility(View.VISIBLE);
                holder.setGone(R.id.ll_count_down, false);
                holder.setGone(R.id.item_category_old_tv, false);
                holder.setGone(R.id.item_category_title_tv, false);

                holder.setText(R.id.item_category_new_tv, discountPrice);
                // The badge stays hidden unless a discount ratio or new tag is found below.
                holder.setGone(R.id.ll_discount, false);//先隐藏
                holder.setGone(R.id.iv_tag3, false);
                holder.setGone(R.id.bvp_tag, false);
                //红色还是灰色
                //不是同一个就设置成红色的
                if (!TextUtils.isEmpty(retailPrice) && !TextUtils.equals(discountPrice, retailPrice)) {
                    holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.colorE20909));
                } else {
                    holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                }
                // A non-zero tagType uses the discount ratio text, with the flash icon only for
                // type 1. A zero tagType uses the new tag.
                if (skcBean.getTagType() != 0) {//有打折标签
                    if (skcBean.getTagType() == 1) {//flash sale 闪电角标
                        holder.setGone(R.id.iv_flash_sale, true);
                        holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.colorE20909));
                    } else {
                        holder.setGone(R.id.iv_flash_sale, false);
                        holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.colorE20909));
                    }

                    if (!TextUtils.isEmpty(skcBean.getDiscountRatio())) {
                        holder.setGone(R.id.ll_discount, true);
                        holder.setText(R.id.watermarket_tv, skcBean.getDiscountRatio());
                    }
                } else {//下方new 展示
                    if (!TextUtils.isEmpty(skcBean.getNewTag())) {
                        holder.setGone(R.id.ll_discount, true);
                        holder.setGone(R.id.iv_flash_sale, false);
                        holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                        holder.setText(R.id.watermarket_tv, skcBean.getNewTag());
                    }
                }

                // Pre-sale takes precedence, so it is applied after the badge and colour rules it
                // overrides.
                if (skcBean.getPreSaleActivity() != null) {
                    holder.setGone(R.id.ll_discount, false);
                    holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                    if (skcBean.getPreSaleActivity().getMultiPrices() != null && skcBean.getPreSaleActivity().getMultiPrices().get("preSalePrice") != null) {
                        holder.setText(R.id.item_category_new_tv, skcBean.getPreSaleActivity().getMultiPrices().get("preSalePrice").getShowPriceWithCur());
                    }
                    holder.setGone(R.id.item_category_old_tv, false);
                }

            } else if (layoutType == 2) {
                parmasTop.setMargins(DensityUtil.dip2px(mContext, 8), DensityUtil.dip2px(mContext, 11), 0, 0);
                holder.getView(R.id.ll_discount).setLayoutParams(parmasTop);
                LinearLayout.LayoutParams parmas1 = (LinearLayout.LayoutParams) holder.getView(R.id.view_price).getLayoutParams();
                parmas1.height = DensityUtil.dip2px(mContext, 8);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.getView(R.id.color_layout_padding).getLayoutParams();
                params.height = DensityUtil.dip2px(mContext, 0);
                holder.getView(R.id.fl_price).setPadding(0, DensityUtil.dip2px(mContext, 4), 0, DensityUtil.dip2px(mContext, 12));
                holder.setGone(R.id.cfl_2, true);
                holder.setGone(R.id.cfl_3, false);
                LinearLayout.LayoutParams parmas = (LinearLayout.LayoutParams) holder.getView(R.id.top_view).getLayoutParams();
                parmas.height = DensityUtil.dip2px(mContext, 262);
                // The colour adapter marks the selection by skc code.
                CollectionColorAdapter colorAdapter = new CollectionColorAdapter(mContext, bean.getSkcs(), skcBean.getSkcCode());
                RecyclerView colorList = holder.getView(R.id.color_list);
                LinearLayoutManager linearLayout = new LinearLayoutManager(mContext);
                linearLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
                colorList.setLayoutManager(linearLayout);
                colorList.setAdapter(colorAdapter);
                colorAdapter.setItemClickListener(new CollectionColorAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position1) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onColorSelect(holder.getBindingAdapterPosition(), position1);
                        }
                    }
                });
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) colorList.getLayoutManager();
                // May be -1 before the strip's first layout, which leaves "more" visible until it
                // scrolls.
                int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                if (lastPosition < bean.getSkcs().size() - 1) {
                    holder.setGone(R.id.more, true);
                } else {
                    holder.setGone(R.id.more, false);
                }
                // A product with one colour shows no colour strip.
                if (bean.getSkcs().size() == 1) {
                    holder.setGone(R.id.color_layout, false);
                } else {
                    holder.setGone(R.id.color_layout, true);
                }
                // Keeps only one scroll listener, bound to this bean.
                colorList.clearOnScrollListeners();
                colorList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                        // "more" is visible while the last colour index is still off-screen.
                        if (lastPosition < bean.getSkcs().size() - 1) {
                            holder.setGone(R.id.more, true);
                        } else {
                            holder.setGone(R.id.more, false);
                        }
                    }
                });
                // Uses the skc index found above to bring the selected colour into view.
                colorList.scrollToPosition(position);
                go.setVisibility(View.VISIBLE);
                addBag.setVisibility(View.VISIBLE);
                addBag2.setVisibility(View.GONE);
                boolean select = skcBean.isInWish();
                // The wish state comes from the chosen skc.
                go.setImageResource(select ? R.drawable.ic_collection_b_wish_check : R.drawable.ic_collection_b_wish_uncheck);
                holder.setGone(R.id.item_category_title_tv, true);
                holder.setText(R.id.item_category_title_tv, skcBean.getTitle());
                holder.setText(R.id.item_category_new_tv, discountPrice);
                holder.setText(R.id.item_category_old_tv, retailPrice);
                //原价加删除线，两个价格不同时才显示
                TextView oldPrice = holder.getView(R.id.item_category_old_tv);
                // Strikethrough replaces all other paint flags on the old-price text.
                oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // The old price is shown only for a non-empty retail price that differs from the
                // display price.
                if (!TextUtils.isEmpty(retailPrice) && !TextUtils.equals(discountPrice, retailPrice)) {
                    holder.setGone(R.id.item_category_old_tv, true);
                    holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.colorE20909));
                } else {
                    holder.setGone(R.id.item_category_old_tv, false);
                    holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                }

                // The countdown is shown only when the skc has one. Values are formatted as
                // two-digit hours, minutes and seconds, with a cap of 99:59:59.
                if (skcBean.getCountDown() != null) {
                    holder.setGone(R.id.ll_count_down, true);
                    long countDown = skcBean.getCountDown();
                    if (countDown > 100 * hourMillis - 1000) {
                        holder.setText(R.id.tv_hour, 99 + "");
                        holder.setText(R.id.tv_minute, 59 + "");
                        holder.setText(R.id.tv_second, 59 + "");
                    } else {
                        int hour = 0;
                        if (countDown / hourMillis > 0) {
                            hour = (int) (countDown / hourMillis);
                            countDown = countDown % hourMillis;
                        }
                        int minute = 0;
                        if (countDown / minuteMillis > 0) {
                            minute = (int) (countDown / minuteMillis);
                            countDown = countDown % minuteMillis;
                        }
                        int second = 0;
                        if (countDown / secondMillis > 0) {
                            second = (int) (countDown / secondMillis);
                        }
                        holder.setText(R.id.tv_hour, formatTwoDigits(hour));
                        holder.setText(R.id.tv_minute, formatTwoDigits(minute));
                        holder.setText(R.id.tv_second, formatTwoDigits(second));
                    }
                } else {
                    holder.setGone(R.id.ll_count_down, false);
                }

                // The badge is reset to hidden and red before the tag rules.
                holder.setGone(R.id.ll_discount, false);
                holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.colorE20909));

                if (skcBean.getTagType() != 0) {
                    // An exclusive-price activity name hides the flash icon. The name itself
                    // appears in the tag banner through buildTags.
                    if (!TextUtils.isEmpty(skcBean.getExclusivePriceAvtivityName())) {
                        holder.setGone(R.id.iv_flash_sale, false);
                    } else {
                        if (skcBean.getTagType() == 1) {
                            holder.setGone(R.id.iv_flash_sale, true);
                        } else {
                            holder.setGone(R.id.iv_flash_sale, false);
                        }
                    }
                    // A non-empty discount ratio shows the badge for any non-zero tagType.
                    if (!TextUtils.isEmpty(skcBean.getDiscountRatio())) {
                        holder.setGone(R.id.ll_discount, true);
                        holder.setText(R.id.watermarket_tv, skcBean.getDiscountRatio());
                    }
                } else {//下方new 展示
                    if (!TextUtils.isEmpty(skcBean.getNewTag())) {
                        holder.setGone(R.id.ll_discount, true);
                        holder.setGone(R.id.iv_flash_sale, false);
                        holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                        holder.setText(R.id.watermarket_tv, skcBean.getNewTag());
                    }
                }

                // Pre-sale overrides the badge, colour and old price.
                if (skcBean.getPreSaleActivity() != null) {
                    holder.setGone(R.id.ll_discount, false);
                    holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                    if (skcBean.getPreSaleActivity().getMultiPrices() != null && skcBean.getPreSaleActivity().getMultiPrices().get("preSalePrice") != null) {
                        holder.setText(R.id.item_category_new_tv, skcBean.getPreSaleActivity().getMultiPrices().get("preSalePrice").getShowPriceWithCur());
                    }
                    holder.setGone(R.id.item_category_old_tv, false);
                }
                // Set when an activity of type "2" exists. In that case the image tag stays
                // hidden.
                boolean isShowFirtTag = false;
                if (skcBean.getActivities() != null && skcBean.getActivities().size() > 0) {
                    for (int j = 0; j < skcBean.getActivities().size(); j++) {
                        if (TextUtils.equals("2", skcBean.getActivities().get(j).getType())) {
                            isShowFirtTag = true;
                            holder.setGone(R.id.iv_tag3, false);//隐藏图片标签
                            break;
                        }
                    }
                }
                if (isShowFirtTag == false) {
                    ImageView iv_tag3 = holder.getView(R.id.iv_tag3);
                    bindTagImage(iv_tag3, skcBean.getTags());
                }
                // Up to two text tags. A fresh banner adapter is created whenever there is at
                // least one.
                List<CollectionNewTagBean> list = buildTags(skcBean);
                if (list.size() == 0) {
                    holder.setGone(R.id.bvp_tag, false);
                } else {
                    holder.setGone(R.id.bvp_tag, true);
                    NoTouchBannerViewPager viewPage = holder.getView(R.id.bvp_tag);
                    CollectionTagAdapter tagAdapter = new CollectionTagAdapter(mContext);
                    viewPage.setAdapter(tagAdapter);
                    viewPage.setOrientation(1);
                    viewPage.setIndicatorVisibility(8);
                    viewPage.setCanLoop(false);
                    viewPage.setInterval(2500);
                    viewPage.setScrollDuration(250);
                    viewPage.create(list);
                }
                // Throttled wish click. Each bind installs a new subscription on wish_btn.
                RxView.clicks(holder.getView(R.id.wish_btn)).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onWishClick(holder.getBindingAdapterPosition());
                        }
                    }
                });
            }
            // Final copy so the add-to-bag listeners can capture the chosen skc.
            CollectionSkcBean finalSkcBean = skcBean;
            // The "0" argument and the bind-time position are passed straight to the picture
            // adapter.
            CollectionPictureAdapter pictureAdapter = new CollectionPictureAdapter(mContext, skcBean.getMedias(), holder.getBindingAdapterPosition(), "0");
            RecyclerView pictureList = holder.getView(R.id.item_category_image_recyclerview);
            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
            linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
            pictureList.setLayoutManager(linearLayoutManager1);
            pictureList.setAdapter(pictureAdapter);
            // The shared listener is removed and re-added so it is never registered twice on this
            // list.
            pictureList.removeOnItemTouchListener(touchListener);
            pictureList.addOnItemTouchListener(touchListener);
            pictureAdapter.setOnItemClickListener(new CollectionPictureAdapter.OnItemClickListener() {
                @Override
                public void onPictureClick() {
                    if (onItemClickListener != null) {
                        onItemClickListener.onPictureClick(holder.getBindingAdapterPosition());
                    }
                }

                @Override
                public void onPictureLoaded(View v) {
                }
            });
            SnapHelper snapHelper = new PagerSnapHelper();
            // Clears the previous snap helper's fling listener, since attaching a new one while
            // one is set throws.
            pictureList.setOnFlingListener(null);
            snapHelper.attachToRecyclerView(pictureList);
            ImageView addBag3 = holder.getView(R.id.iv_add_bag);
            ImageView addBag4 = holder.getView(R.id.iv_add_bag2);
            addBag3.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
            addBag4.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
            // Reports isBuy false for the large layout's button.
            addBag3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onAddBagClick(finalSkcBean, false, holder.getBindingAdapterPosition(), bean.getSkcs() != null && bean.getSkcs().size() > 1 ? true : false);
                    }
                }
            });
            // Reports isBuy true for the compact layout's button.
            addBag4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onAddBagClick(finalSkcBean, true, holder.getBindingAdapterPosition(), bean.getSkcs() != null && bean.getSkcs().size() > 1 ? true : false);
                    }
                }
            });
        }
    }


    /**
     * Pads single digits with a leading zero. For example, 7 gives "07", 12 gives "12", and 123
     * stays "123", which the 99-hour cap keeps from occurring.
     */
    private String formatTwoDigits(int num) {
        return num >= 10 ? num + "" : "0" + num;
    }


    /**
     * Collects at most two text tags for the banner, in priority order: the first top tag (type
     * 0), then an exclusive-price name or else the first side tag (type 1), then local sale (type
     * 2), then the first bottom tag (type 3). It returns early once two are collected. For
     * example, a top tag plus an exclusive name returns those two without checking side or local
     * tags. A null skc gives an empty list.
     */
    private List<CollectionNewTagBean> buildTags(CollectionSkcBean skcBean) {
        List<CollectionNewTagBean> result = new ArrayList();
        boolean isExclusivePriceAvtivity = false;
        // With a null skc, the method skips every step and returns the empty list.
        if (skcBean != null) {
            //第一个标签，取通用tag第一个
            if (skcBean.getTags() != null && skcBean.getTags().size() > 0) {
                List<String> showTag = skcBean.getTags();
                // Only codes present in the top map with a non-null entry whose getShowText() is 1
                // are candidates.
                Map<String, ProductTagDetail> tagsMap1 = TagListInternal.getInstance().getTopTagMap();
                List<ProductTagDetail> showTagBeans = new ArrayList<>(); //展示
                for (int i = 0; i < showTag.size(); i++) {
                    if (tagsMap1 != null && tagsMap1.containsKey(showTag.get(i)) && tagsMap1.get(showTag.get(i)) != null) {
                        if (tagsMap1.get(showTag.get(i)).getShowText() == 1) {
                            showTagBeans.add(tagsMap1.get(showTag.get(i)));
                        }
                    }
                }
                //排序
                Collections.sort(showTagBeans, new Comparator<ProductTagDetail>() {
                    @Override
                    public int compare(ProductTagDetail o1, ProductTagDetail o2) {
                        return o1.getPosition() - o2.getPosition();
                    }
                });
                // Only the best-ranked top tag is taken, whatever the number of matches.
                if (showTagBeans.size() > 0) {
                    ProductTagDetail showTagBean = showTagBeans.get(0);
                    CollectionNewTagBean tagBean = new CollectionNewTagBean();
                    tagBean.setTagType(0);
                    tagBean.setTagName(showTagBean.getContent());
                    result.add(tagBean);
                }
            }
            //第二个标签，取固定tag 为exclusivePriceAvtivityName
            if (skcBean.getTagType() != 0 && skcBean.getExclusivePriceAvtivityName() != null) {
                CollectionNewTagBean tagBean = new CollectionNewTagBean();
                tagBean.setTagType(1);
                tagBean.setTagName(skcBean.getExclusivePriceAvtivityName());
                result.add(tagBean);
                isExclusivePriceAvtivity = true;
            }
            // A top tag plus the exclusive name already fills both slots.
            if (result.size() >= 2) {//已经够了直接返回
                return result;
            }
            //第二个标签，取通用tag第一个
            if (isExclusivePriceAvtivity == false && skcBean.getTags() != null && skcBean.getTags().size() > 0) {
                List<String> showTag = skcBean.getTags();
                // Side-map entries are not filtered by getShowText(). Any code present with a
                // non-null entry qualifies.
                Map<String, ProductTagDetail> tagsMap1 = TagListInternal.getInstance().getSideTagMap();
                List<ProductTagDetail> showTagBeans = new ArrayList<>(); //展示
                for (int i = 0; i < showTag.size(); i++) {
                    if (tagsMap1 != null && tagsMap1.containsKey(showTag.get(i)) && tagsMap1.get(showTag.get(i)) != null) {
                        showTagBeans.add(tagsMap1.get(showTag.get(i)));
                    }
                }
                //排序
                Collections.sort(showTagBeans, new Comparator<ProductTagDetail>() {
                    @Override
                    public int compare(ProductTagDetail o1, ProductTagDetail o2) {
                        return o1.getPosition() - o2.getPosition();
                    }
                });
                if (showTagBeans.size() > 0) {
                    ProductTagDetail showTagBean = showTagBeans.get(0);
                    CollectionNewTagBean tagBean = new CollectionNewTagBean();
                    tagBean.setTagType(1);
                    tagBean.setTagName(showTagBean.getContent());
                    result.add(tagBean);
                }
            }
            // A top tag plus a side tag fills both slots.
            if (result.size() >= 2) {//已经够了直接返回
                return result;
            }
            //第三个标签，有本地发货标签
            if (skcBean.getLocalSaleFlag() == 1) {
                CollectionNewTagBean tagBean = new CollectionNewTagBean();
                tagBean.setTagType(2);
                tagBean.setTagName(LanguageChangeManager.getInstance().translate("tag_localSale") + " " + skcBean.getLocalSaleDeliveryTime());
                result.add(tagBean);
            }
            // Stops once two tags are collected, so a bottom tag is added only when at most one
            // slot is used.
            if (result.size() >= 2) {//已经够了直接返回
                return result;
            }
            //第四个标签
            if (skcBean.getTags() != null && skcBean.getTags().size() > 0) {
                List<String> showTag = skcBean.getTags();
                // The bottom map also feeds bindTagImage. Here its entries are used without a
                // getShowText() filter, so the same entry can appear both as text and as an image.
                Map<String, ProductTagDetail> tagsMap1 = TagListInternal.getInstance().getBottomTagMap();
                List<ProductTagDetail> showTagBeans = new ArrayList<>(); //展示
                for (int i = 0; i < showTag.size(); i++) {
                    if (tagsMap1 != null && tagsMap1.containsKey(showTag.get(i)) && tagsMap1.get(showTag.get(i)) != null) {
                        showTagBeans.add(tagsMap1.get(showTag.get(i)));
                    }
                }
                //排序
                Collections.sort(showTagBeans, new Comparator<ProductTagDetail>() {
                    @Override
                    public int compare(ProductTagDetail o1, ProductTagDetail o2) {
                        return o1.getPosition() - o2.getPosition();
                    }
                });
                // Adds the lowest-position bottom tag, which can bring the list to its maximum of
                // two.
                if (showTagBeans.size() > 0) {
                    ProductTagDetail showTagBean = showTagBeans.get(0);
                    CollectionNewTagBean tagBean = new CollectionNewTagBean();
                    tagBean.setTagType(3);
                    tagBean.setTagName(showTagBean.getContent());
                    result.add(tagBean);
                }
            }
        }
        return result;
    }

    /**
     * Shows the image of the best-ranked bottom-map tag whose getShowText() is 0, using the lowest
     * getPosition(). It hides the view when the list is null or empty, or when no code matches.
     */
    private void bindTagImage(ImageView ivTag, List<String> tags) {
        if (tags == null || tags.size() == 0) {
            ivTag.setVisibility(View.GONE);
            return;
        }
        // The map is looked up fresh on every call, so a later change to TagListInternal's maps
        // shows up on the next bind.
        Map<String, ProductTagDetail> tagsMap = TagListInternal.getInstance().getBottomTagMap();
        List<ProductTagDetail> showTag = new ArrayList<>(); //展示图片
        for (int index = 0; index < tags.size(); index++) {
            if (tagsMap != null && tagsMap.containsKey(tags.get(index)) && tagsMap.get(tags.get(index)) != null) {
                // Entries with getShowText() 0 are treated as image tags here, unlike the top tags
                // in buildTags, which require 1.
                if (tagsMap.get(tags.get(index)).getShowText() == 0) {
                    showTag.add(tagsMap.get(tags.get(index)));
                }
            }
        }
        // Hides the view when tags exist but none maps to an image entry.
        if (showTag.size() == 0) {
            ivTag.setVisibility(View.GONE);
            return;
        }
        //排序
        Collections.sort(showTag, new Comparator<ProductTagDetail>() {
            @Override
            public int compare(ProductTagDetail o1, ProductTagDetail o2) {
                return o1.getPosition() - o2.getPosition();
            }
        });
        if (showTag.size() > 0) {
            // The view is made visible before loading, so a reused holder shows the new image in
            // place of any earlier one.
            ivTag.setVisibility(View.VISIBLE);
            String imageUrl = showTag.get(0).getImageUrlNew();
            ImageLoader.load(mContext, imageUrl, ivTag);
        } else {
            ivTag.setVisibility(View.GONE);
        }
    }


    //累计滑动距离超过12时，抬起手指的事件被拦截，不当作点击
    private RecyclerView.OnItemTouchListener touchListener = new RecyclerView.OnItemTouchListener() {
        // One set of fields is shared by every picture list. They are reset on each ACTION_DOWN,
        // so each gesture starts from zero.
        private float lastX;
        private float lastY;
        // Running totals of absolute movement in pixels. A back-and-forth drag adds up both ways
        // rather than cancelling out.
        private float totalX = 0;
        private float totalY = 0;

        // Returns true only on ACTION_UP after more than 12 pixels of total movement on either
        // axis. Intercepting the up event makes RecyclerView cancel the touch for the picture
        // item, so its click does not fire. For example, moves of 5 then 8 pixels sideways total
        // 13, so the lift-off is swallowed. With 4 and 6 pixels, the total is 10, so the tap goes
        // through.
        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                totalX = 0;
                totalY = 0;
                lastX = e.getX();
                lastY = e.getY();
            }
            if (e.getAction() == MotionEvent.ACTION_MOVE) {
                // Adds the distance since the previous event and moves the reference point, so
                // each step is counted once.
                totalX += Math.abs(e.getX() - lastX);
                totalY += Math.abs(e.getY() - lastY);
                lastX = e.getX();
                lastY = e.getY();
            }
            if (e.getAction() == MotionEvent.ACTION_UP) {
                // Movement between the last MOVE and the lift-off is counted too, before the
                // threshold check.
                totalX += Math.abs(e.getX() - lastX);
                totalY += Math.abs(e.getY() - lastY);
                if (totalX > 12 || totalY > 12) {
                    return true;
                } else {
                    return false;
                }
            }
            // All other actions are never intercepted, so scrolling and snapping work as usual.
            return false;
        }

        // Nothing happens after an interception, because the only intercepted event is the final
        // ACTION_UP.
        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

        }

        // Ignored, so a child asking to block interception doesn't reset or stop the distance
        // tracking.
        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    };

    /**
     * The host implements this to receive every row action. Each position passed is the row's
     * binding adapter position at click time, which is -1 if the row has been removed.
     */
    public interface OnItemClickListener {
        /**
         * isBuy is false from iv_add_bag and true from iv_add_bag2. isShowMutiSpu is true when the
         * product has more than one skc. skcBean is the skc chosen when the row was bound.
         */
        void onAddBagClick(CollectionSkcBean skcBean, boolean isBuy, int position, boolean isShowMutiSpu);//加入购物车

        /**
         * position is the row, and pos is the index of the tapped colour within that row's skc
         * list.
         */
        void onColorSelect(int position, int pos);//切换颜色

        /**
         * Fired at most once per 500 ms window per button, and only in the large layout, where the
         * button is visible.
         */
        void onWishClick(int position);//心愿单

        /**
         * Fired through CollectionPictureAdapter. A tap that follows a drag of more than 12 pixels
         * is swallowed before it gets here.
         */
        void onPictureClick(int position);//点击图片

        /**
         * Receives the advert bean the row was bound with, and the row's current position.
         */
        void onAdvertClick(CollctionAdvertBean bean, int position);//广告条
    }
}
