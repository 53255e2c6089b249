/*
 * Turns CollectionSpuBean rows into advert banners and product cards for a RecyclerView.
 * getDefItemViewType adds each row's position to a base from 100000 to 500000, chosen from the
 * advert field and cardVersion. onCreateDefViewHolder inflates one of five layouts from that base,
 * and convert fills a card on a full bind. onBindViewHolder handles partial refreshes: payload "1"
 * redraws the wish icon, "2" and "4" rebind the card body, and "8" redraws the countdown. Each
 * product path shows the first SKC whose isSelect() is true, or else the first SKC, in the
 * arrangement picked by currentPosition, and sends taps to clickListener.
 */
package com.dravetra.dravetra.ui.collectionnew;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.core.bean.CollctionAdvertBean;
import com.dravetra.dravetra.core.bean.CollectionNewTagBean;
import com.dravetra.dravetra.core.bean.CollectionSkcBean;
import com.dravetra.dravetra.core.bean.CollectionSpuBean;
import com.dravetra.dravetra.core.bean.ProductTagDetail;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.ui.service.TagListInternal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.SpanUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.zhpan.bannerview.NoTouchBannerViewPager;
import io.reactivex.functions.Consumer;
import java.util.concurrent.TimeUnit;

/**
 * Binds advert rows and three product row layouts, chosen by view-type range, each with a mode 2
 * and a mode 3 arrangement chosen by currentPosition.
 *
 * Binds product and advert cards for a collection list from CollectionSpuBean items. Every
 * position has its own view type, which encodes both the card layout and the position.
 * onBindViewHolder serves partial refreshes keyed by payload strings; full binds are left to the
 * base adapter.
 */
public class CollectionNewAdapter extends BaseQuickAdapter<CollectionSpuBean, BaseViewHolder> {

    /**
     * Row callbacks. Positions come from getBindingAdapterPosition at event time and can be -1 for
     * a removed row.
     *
     * Card callbacks. Every call site checks clickListener for null first, so with no listener
     * taps do nothing. Positions come from getBindingAdapterPosition() at event time and can be
     * NO_POSITION (-1) if the card has been removed in the meantime.
     */
    public interface OnItemClickListener {
        /**
         * isShowSize is true from iv_add_bag2 and false from iv_add_bag; isMultiColor is true when the
         * product has more than one SKC.
         *
         * isShowSize is false from the first bag button and true from the second. isMultiColor is
         * true when the product has more than one SKC.
         */
        void onSkcClick(CollectionSkcBean skcBean, boolean isShowSize, int position, boolean isMultiColor);

        /**
         * skcPosition is the index reported by CollectionColorAdapter within this product's SKC
         * list.
         *
         * spuPosition is the card's adapter position; skcPosition is the tapped index in the
         * colour strip.
         */
        void onColorClick(int spuPosition, int skcPosition);

        /**
         * Fired by a tap on wish_btn. The tap is wired only in the full arrangement
         * (currentPosition 2), because the compact arrangement hides the button. Taps pass through
         * RxView with throttleFirst(500 ms), so further taps within half a second of the first are
         * dropped. position is the card's adapter position at tap time.
         */
        void onWishClick(int position);

        /**
         * Fired when a card's CollectionPictureAdapter reports a picture tap. itemPos is the
         * card's adapter position, not the index of the tapped picture inside the strip; that
         * index is not passed on, because the picture adapter's callback takes no arguments.
         */
        void onPictureClick(int itemPos);

        /**
         * Fired by a tap on advert_pic. In convert the listener reads item.getAdvert() when the
         * tap happens. Payloads "2" and "4" pass the advert object they captured when the card was
         * bound.
         */
        void onAdvertClick(CollctionAdvertBean advert, int position);

        /**
         * Called every time a row's image list comes to rest.
         *
         * Called with the picture adapter created at bind, and again each time the picture strip
         * comes to rest.
         */
        void onPictureAdapterBound(CollectionPictureAdapter adapter);

        /**
         * Called from onPictureLoaded for the row at position 0, not from a tap.
         *
         * Called when a picture of the card at adapter position 0 reports loaded, together with
         * that card's picture strip.
         */
        void onFirstPictureClick(View view, RecyclerView recyclerView);
    }


    /**
     * Returns the row's position plus a base that names its layout. Adverts get 500000 when
     * cardVersion is "CollectionCard_Cversion" or "CollectionCard_Dversion", and 400000 otherwise.
     * Products get 200000 for the C value, 100000 for the D value and 300000 for anything else,
     * null included. Example: a product at position 7 with the D value gets 100007, and an advert
     * at position 3 with a null cardVersion gets 400003. Because the position is part of the type,
     * a recycled holder is handed only to a row with the same position and base.
     */
    @Override
    protected int getDefItemViewType(int position) {
        // getItem can return null. A null item is treated as a product row, because only a
        // non-null advert selects an advert base.
        CollectionSpuBean item = getItem(position);
        int viewType = position;
        if (item != null && item.getAdvert() != null) {
            // The C or D value gives 500000, which onCreateDefViewHolder inflates as
            // item_new_collection_advert_new. Every other cardVersion gives 400000 and
            // item_new_collection_advert. Example: an advert at position 3 with the C value yields
            // 500003.
            viewType += (!TextUtils.isEmpty(cardVersion)&&(TextUtils.equals(cardVersion, "CollectionCard_Cversion")||TextUtils.equals(cardVersion,"CollectionCard_Dversion")))? 500000: 400000;
        } else {
            // The nested ternary checks the C value first, then D. "CollectionCard_Cversion" gives
            // 200000 (inflated as item_collection_list_new_b), "CollectionCard_Dversion" gives
            // 100000 (item_collection_list_new_c), and null, empty or any other text gives 300000
            // (item_collection_list_new).
            viewType += (!TextUtils.isEmpty(cardVersion)&&TextUtils.equals(cardVersion,"CollectionCard_Cversion"))? 200000:(!TextUtils.isEmpty(cardVersion)&&TextUtils.equals(cardVersion,"CollectionCard_Dversion"))?100000:300000;
        }
        return viewType;
    }

    /**
     * Inflates the layout named by the view type's base, testing the highest ranges first. 500000
     * and up gives the newer advert layout, 400000 to 499999 the older advert layout, 100000 to
     * 199999 item_collection_list_new_c and 200000 to 299999 item_collection_list_new_b. Anything
     * else, which covers 300000 to 399999, gives item_collection_list_new. The position part of
     * the type never affects the choice. Views are inflated with attachToRoot false, so
     * RecyclerView can attach them itself.
     */
    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Both advert layouts sit at 400000 and above, so this outer test keeps every product type
        // away from the advert inflations.
        if (viewType >= 400000) {
            if (viewType >= 500000) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_new_collection_advert_new, parent, false);
            } else {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_new_collection_advert, parent, false);
            }
        } else if (viewType >= 100000 && viewType < 200000) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_collection_list_new_c, parent, false);
        } else if (viewType >= 200000 && viewType < 300000) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_collection_list_new_b, parent, false);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_collection_list_new, parent, false);
        }
        // Every view type gets a plain BaseViewHolder. The binding code later looks views up by id
        // inside it, so each layout must contain every id that its branch reads.
        BaseViewHolder viewHolder = new BaseViewHolder(view);
        return viewHolder;
    }

    /**
     * Passed to each CollectionPictureAdapter when a card is bound. setPageTag replaces the value,
     * but a strip already built keeps the adapter made with the earlier value until its card is
     * bound again.
     */
    private String currencyCode;
    //1小时的毫秒数
    //1分钟的毫秒数
    //1秒的毫秒数
    /**
     * Multiplied in int arithmetic; 1000*60*60*24 = 86,400,000, which stays below
     * Integer.MAX_VALUE.
     *
     * Unit sizes used to split a countdown: 3,600,000 ms per hour, 60,000 per minute and 1,000 per
     * second.
     */
    private long dayMillis = 1000 * 60 * 60 * 24, hourMillis = 1000 * 60 * 60, minuteMillis = 1000 * 60, secondMillis = 1000;//1天的毫秒数

    /**
     * May be null; every call site checks before use.
     *
     * 监听
     */
    private OnItemClickListener clickListener;
    /**
     * Handles partial refreshes. An empty payload list goes to the base class for a full bind.
     * Otherwise only the first payload is read, through toString(), so an Integer 2 and the String
     * "2" act alike. "1" redraws the wish icon, "2" and "4" redo the whole product or advert body
     * without going through convert, and "8" redraws the countdown. Any other payload changes
     * nothing and leaves the card as it was.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty list means RecyclerView asked for a full bind. super falls back to the
        // two-argument bind, which in this base adapter calls convert for data rows.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Update data
            CollectionSpuBean data;
            final CollectionSpuBean bean;
            // When RecyclerView merges several notifyItemChanged payloads into one bind, only the
            // first counts. Example: a "1" followed by an "8" redraws just the wish icon, and the
            // timer waits for the next countdown bind.
            String payload = payloads.get(0).toString();
            // Payload "1" touches only wish_btn, setting its visibility and its icon.
            // Precondition: the row holds at least one SKC, because the fallback reads get(0)
            // without a size check.
            if(TextUtils.equals("1", payload)){
                data = getData().get(position);
                CollectionSkcBean item = null;
                // The chosen SKC is the first one flagged isSelect(). Every bind path in this
                // adapter makes the same choice, so the icon matches the SKC whose price and
                // pictures the card shows.
                for (int i = 0; i < data.getSkcs().size(); i++) {
                    if (data.getSkcs().get(i).isSelect()) {
                        item = data.getSkcs().get(i);
                        break;
                    }
                }
                // With no SKC flagged, the first SKC stands in. Example: with three SKCs and none
                // selected, the wish state comes from index 0.
                if (item == null) {
                    item = data.getSkcs().get(0);
                }
                ImageView wishView = holder.getView(R.id.wish_btn);
                boolean isWish = item.isInWish();
                // The button stays GONE in the compact arrangement, as the full bind leaves it,
                // and is made visible otherwise.
                wishView.setVisibility(currentPosition == 3 ? View.GONE : View.VISIBLE);
                // C and D cards use the ic_collection_b icon pair, and every other cardVersion
                // uses the icon_detail pair; inWish picks checked or unchecked within the pair.
                // Example: a null cardVersion with inWish true gives icon_detail_wish_checked_new.
                // The full binds pick the same pair for each layout, because a card's layout comes
                // from the same cardVersion.
                wishView.setImageResource(isWish ?( !TextUtils.isEmpty(cardVersion)&&(TextUtils.equals(cardVersion,"CollectionCard_Cversion")||TextUtils.equals(cardVersion,"CollectionCard_Dversion"))?R.drawable.ic_collection_b_wish_check: R.drawable.icon_detail_wish_checked_new): (!TextUtils.isEmpty(cardVersion)&&(TextUtils.equals(cardVersion,"CollectionCard_Cversion")||TextUtils.equals(cardVersion,"CollectionCard_Dversion")) ?R.drawable.ic_collection_b_wish_uncheck: R.drawable.icon_detail_wish_unchecked));
            }else if(TextUtils.equals("2", payload)){
                data = getData().get(position);
                // bean and data refer to the same row object. The first bag listener reads the SKC
                // count through data and the second through bean, so both see the row's current
                // SKC list when tapped.
                bean = data;
                // The holder's view type picks the branch using the same ranges that chose its
                // layout. Each branch therefore looks up only the ids that its own layout
                // inflated.
                int viewType = holder.getItemViewType();
                CollectionSkcBean item;
                String currentPrice;
                String minPrice;
                // Types below 400000 are product cards. The else branch at the end handles advert
                // rows.
                if (viewType < 400000) {
                    // Default-layout branch for item_collection_list_new. While positions stay
                    // below 100000, product types never fall below 100000, so this branch serves
                    // the 300000 to 399999 range.
                    if (viewType < 100000 || viewType >= 300000) {
                        int spuPosition = 0;
                        // A product with a null or empty SKC list returns before any view is
                        // touched, so the card keeps whatever the previous bind drew.
                        if (data.getSkcs() == null || data.getSkcs().isEmpty()) {
                            return;
                        }
                        item = null;
                        // spuPosition records the index of the chosen SKC, so that the colour
                        // strip can be scrolled to it. It stays 0 when the first SKC is used as
                        // the fallback.
                        for (int i = 0; i < data.getSkcs().size(); i++) {
                            if (data.getSkcs().get(i).isSelect()) {
                                item = data.getSkcs().get(i);
                                spuPosition = i;
                                break;
                            }
                        }
                        if (item == null) {
                            item = data.getSkcs().get(0);
                            spuPosition = 0;
                        }

                        currentPrice = "";
                        minPrice = "";

                        // The shown price prefers the appSkcDiscountPrice entry of the multi-price
                        // map and uses its getShowPriceWithCur() text. It falls back to the flat
                        // appSkcDiscountPrice field when the map or the entry is missing.
                        if (item.getMultiPrices() != null && item.getMultiPrices().get("appSkcDiscountPrice") != null) {
                            currentPrice = item.getMultiPrices().get("appSkcDiscountPrice").getShowPriceWithCur();
                        } else {
                            currentPrice = item.getAppSkcDiscountPrice();
                        }

                        // The strike price follows three rules in order. If the map's
                        // appSkcRetailPrice entry exists with empty text and an appSkcPrice entry
                        // exists, that entry's text is used. Else, if the retail entry exists, its
                        // text is used even when empty. Otherwise the flat fields decide:
                        // appSkcRetailPrice, or appSkcPrice when that is empty. Example: retail
                        // text "" with appSkcPrice text "$30" gives "$30". A missing map with flat
                        // retail "" and flat price "$30" also gives "$30".
                        if (item.getMultiPrices() != null && item.getMultiPrices().get("appSkcRetailPrice") != null && TextUtils.isEmpty(item.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur()) && item.getMultiPrices().get("appSkcPrice") != null) {
                            minPrice = item.getMultiPrices().get("appSkcPrice").getShowPriceWithCur();
                        } else if(item.getMultiPrices() != null && item.getMultiPrices().get("appSkcRetailPrice") != null){
                            minPrice = item.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur();
                        } else {
                            if (TextUtils.isEmpty(item.getAppSkcRetailPrice())) {
                                minPrice = item.getAppSkcPrice();
                            } else {
                                minPrice = item.getAppSkcRetailPrice();
                            }
                        }

                        // The three buttons are looked up once here. Which bag button shows
                        // depends on the arrangement below. Both bag buttons get the same
                        // translated description, so either is announced alike by accessibility
                        // services.
                        ImageView wishView = holder.getView(R.id.wish_btn);
                        ImageView bagView2 = holder.getView(R.id.iv_add_bag);
                        ImageView bagView3 = holder.getView(R.id.iv_add_bag2);
                        bagView2.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
                        bagView3.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
                        // 设置内容
                        if (currentPosition == 3) {
                            ((LinearLayout.LayoutParams) holder.getView(R.id.view_price).getLayoutParams()).height = DensityUtil.dip2px(mContext, 4f);
                            ((LinearLayout.LayoutParams) holder.getView(R.id.color_layout_padding).getLayoutParams()).height = DensityUtil.dip2px(mContext, 4f);
                            // In this BaseViewHolder, setGone(id, true) makes the view VISIBLE and
                            // setGone(id, false) makes it GONE. The compact arrangement therefore
                            // shows cfl_3 and hides cfl_2, and the full arrangement does the
                            // reverse, so each of the two arrangements shows exactly one of these
                            // frames.
                            holder.setGone(R.id.cfl_3, true);
                            holder.setGone(R.id.cfl_2, false);
                            ((LinearLayout.LayoutParams) holder.getView(R.id.top_view).getLayoutParams()).height = DensityUtil.dip2px(mContext, 163f);
                            // The compact arrangement hides the colour row, countdown, strike
                            // price, title, discount badge and every tag view. It shows
                            // iv_add_bag2 in place of the wish button and iv_add_bag. The tag
                            // rules that follow may show the discount badge again.
                            holder.setGone(R.id.color_layout, false);
                            wishView.setVisibility(View.GONE);
                            bagView2.setVisibility(View.GONE);
                            bagView3.setVisibility(View.VISIBLE);
                            holder.setGone(R.id.ll_count_down, false);
                            holder.setGone(R.id.item_category_old_tv, false);
                            holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color333333));
                            holder.setGone(R.id.item_category_title_tv, false);
                            // The plain current price is written first. A pre-sale price further
                            // down may replace it.
                            holder.setText(R.id.item_category_new_tv, currentPrice);
                            holder.setGone(R.id.ll_discount, false);
                            holder.setGone(R.id.tv_new, false);
                            holder.setGone(R.id.tv_local_sale, false);
                            holder.setGone(R.id.tv_tag1, false);
                            holder.setGone(R.id.tv_tag2, false);
                            holder.setGone(R.id.iv_tag3, false);
                            holder.setGone(R.id.tv_tag, false);
                            // The price colour is reset to color333333 again, right before the
                            // tag, pre-sale and price-type rules, any of which may change it.
                            holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color333333));
                            // A non-zero tagType styles the discount badge. Type 1 gets the
                            // flash-sale icon, black text and the flash-sale background. Any other
                            // non-zero type hides the icon and uses white text on the sale
                            // background. The badge itself appears only when discountRatio is
                            // non-empty, so styling without a ratio stays hidden.
                            if (item.getTagType() != 0) {
                                // 秒杀
                                if (item.getTagType() == 1) {
                                    holder.setGone(R.id.iv_flash_sale, true);
                                    holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.colorBlack));
                                    holder.setBackgroundRes(R.id.ll_discount, R.drawable.shape_flash_sale_tag);
                                } else {
                                    holder.setGone(R.id.iv_flash_sale, false);
                                    // 活动
                                    holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.colorWhite));
                                    holder.setBackgroundRes(R.id.ll_discount, R.drawable.shape_sale_tag);
                                }
                                if (!TextUtils.isEmpty(item.getDiscountRatio())) {
                                    holder.setGone(R.id.ll_discount, true);
                                    holder.setText(R.id.watermarket_tv, item.getDiscountRatio());
                                }
                            } else {
                                // With tagType 0, a non-empty newTag is drawn into the title
                                // through SpanUtil.buildTagTitle, which is passed the title view's
                                // extra line spacing. The badge stays hidden in that case.
                                if (!TextUtils.isEmpty(item.getNewTag())) {
                                    holder.setGone(R.id.ll_discount, false);
                                    // 新品
                                    TextView description = holder.getView(R.id.item_category_title_tv);
                                    holder.setText(R.id.item_category_title_tv, SpanUtil.buildTagTitle(mContext, item.getNewTag(), item.getTitle(), description.getLineSpacingExtra()));
                                }
                            }

                            // A pre-sale activity overrides the badge and the strike price: both
                            // are hidden and the price turns colorC6382D. The price text becomes
                            // the preSalePrice entry when the activity's multi-price map has one.
                            // Without that entry, the plain current price written earlier stays.
                            if (item.getPreSaleActivity() != null) {
                                holder.setGone(R.id.ll_discount, false);
                                holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.colorC6382D));
                                if (item.getPreSaleActivity().getMultiPrices() != null && item.getPreSaleActivity().getMultiPrices().get("preSalePrice") != null) {
                                    holder.setText(R.id.item_category_new_tv, item.getPreSaleActivity().getMultiPrices().get("preSalePrice").getShowPriceWithCur());
                                }
                                holder.setGone(R.id.item_category_old_tv, false);
                            }

                            // priceType 2 is checked last, so its colorEB3C36 wins over the
                            // pre-sale colour set just before. Example: a pre-sale SKC with
                            // priceType 2 shows the pre-sale price in colorEB3C36.
                            if (item.getPriceType() == 2) {
                                holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.colorEB3C36));
                            }
                        } else if (currentPosition == 2) {
                            ((LinearLayout.LayoutParams) holder.getView(R.id.view_price).getLayoutParams()).height = DensityUtil.dip2px(mContext, 8f);
                            ((LinearLayout.LayoutParams) holder.getView(R.id.color_layout_padding).getLayoutParams()).height = DensityUtil.dip2px(mContext, 12f);
                            // Full arrangement for the default layout: cfl_2 is shown and cfl_3
                            // hidden, and top_view gets the taller 250 dp image area.
                            holder.setGone(R.id.cfl_2, true);
                            holder.setGone(R.id.cfl_3, false);
                            ((LinearLayout.LayoutParams) holder.getView(R.id.top_view).getLayoutParams()).height = DensityUtil.dip2px(mContext, 250f);
                            // A new CollectionColorAdapter is built on every bind from the
                            // product's whole SKC list and the chosen SKC's code. It replaces
                            // whatever adapter this recycled strip held. A fresh horizontal
                            // LinearLayoutManager goes with it, so the colours run in a single
                            // row.
                            CollectionColorAdapter tempAdapter = new CollectionColorAdapter(mContext, data.getSkcs(), item.getSkcCode());
                            RecyclerView colorRecyclerView = holder.getView(R.id.color_list);
                            LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
                            layoutManager1.setOrientation(RecyclerView.HORIZONTAL);
                            colorRecyclerView.setLayoutManager(layoutManager1);
                            colorRecyclerView.setAdapter(tempAdapter);
                            // The colour tap is reported with the card's adapter position read at
                            // tap time. A card that has moved since it was bound still reports its
                            // current row.
                            tempAdapter.setItemClickListener(new CollectionColorAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(int colorPosition) {
                                    if (clickListener != null) {
                                        clickListener.onColorClick(holder.getBindingAdapterPosition(), colorPosition);
                                    }
                                }
                            });

                            // 'more' is shown while the last visible colour is not the last SKC.
                            // Right after setAdapter, the new layout manager has no children, so
                            // findLastVisibleItemPosition returns -1 and 'more' starts visible.
                            // The onScrolled listener corrects it after a layout. Example: 5 SKCs
                            // with indices 0 to 3 on screen give 3 < 4, so 'more' shows.
                            if (layoutManager1.findLastVisibleItemPosition() < data.getSkcs().size() - 1) {
                                holder.setGone(R.id.more, true);
                            } else {
                                holder.setGone(R.id.more, false);
                            }

                            // A single SKC hides the whole colour row, since there is nothing to
                            // choose between; two or more SKCs show it.
                            if (data.getSkcs().size() == 1) {
                                holder.setGone(R.id.color_layout, false);
                            } else {
                                holder.setGone(R.id.color_layout, true);
                            }

                            // The strip is recycled with its card, so listeners from earlier binds
                            // are removed before one is added. Otherwise each bind would add
                            // another listener still tied to an earlier layout manager and row.
                            colorRecyclerView.clearOnScrollListeners();
                            colorRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                    super.onScrollStateChanged(recyclerView, newState);
                                }

                                @Override
                                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                    // Re-checks 'more' on every scroll. RecyclerView also calls
                                    // onScrolled with dx and dy of 0 after a layout that changes
                                    // the visible range, which fixes the initial -1 result.
                                    // Example: with 6 SKCs, scrolling until index 5 is visible
                                    // hides 'more'.
                                    super.onScrolled(recyclerView, dx, dy);
                                    if (layoutManager1.findLastVisibleItemPosition() < data.getSkcs().size() - 1) {
                                        holder.setGone(R.id.more, true);
                                    } else {
                                        holder.setGone(R.id.more, false);
                                    }
                                }
                            });
                            // Brings the chosen colour into view; with spuPosition 0 the strip
                            // stays at its start.
                            colorRecyclerView.scrollToPosition(spuPosition);
                            // 设置wish
                            wishView.setVisibility(View.VISIBLE);
                            // Full arrangement shows the wish button and iv_add_bag and hides
                            // iv_add_bag2, the reverse of the compact arrangement.
                            bagView2.setVisibility(View.VISIBLE);
                            bagView3.setVisibility(View.GONE);
                            // This branch uses the icon_detail pair. That matches what payload "1"
                            // picks when cardVersion is neither the C nor the D value, which is
                            // the only cardVersion that produces this layout.
                            wishView.setImageResource(item.isInWish() ? R.drawable.icon_detail_wish_checked_new : R.drawable.icon_detail_wish_unchecked);
                            // 设置内容
                            holder.setGone(R.id.item_category_title_tv, true);
                            // The title starts as plain text. A non-empty newTag on a tagType-0
                            // SKC replaces it further down with the tagged title.
                            holder.setText(R.id.item_category_title_tv, item.getTitle());
                            holder.setText(R.id.item_category_new_tv, currentPrice);
                            holder.setText(R.id.item_category_old_tv, minPrice);
                            TextView oldPrice = holder.getView(R.id.item_category_old_tv);
                            // setFlags replaces the paint's whole flag set with strike-through
                            // plus anti-aliasing, so any other paint flag on this view is cleared.
                            oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            // The strike price shows only when it is non-empty and its text
                            // differs from the current price. Example: "$20" against "$20" hides
                            // it, while a current "$20" against "$25" shows "$25" struck through.
                            if (!TextUtils.isEmpty(minPrice) && !TextUtils.equals(currentPrice, minPrice)) {
                                holder.setGone(R.id.item_category_old_tv, true);
                            } else {
                                holder.setGone(R.id.item_category_old_tv, false);
                            }

                            // A null countdown hides the timer. A value is treated as the
                            // milliseconds left and is split using the unit fields.
                            if (item.getCountDown() != null) {
                                //秒杀倒计时
                                holder.setGone(R.id.ll_count_down, true);
                                long time = item.getCountDown();
                                // Values above 359,999,000 ms, which is 99 h 59 min 59 s, are
                                // clamped to 99:59:59, so the hour field never needs a third
                                // digit.
                                if(time > 359999000L) {
                                    holder.setText(R.id.tv_hour, "99");
                                    holder.setText(R.id.tv_minute, "59");
                                    holder.setText(R.id.tv_second, "59");
                                } else {
                                    // Each unit is taken off with division and remainder. Example:
                                    // 3,725,000 ms gives 1 hour with 125,000 left, then 2 minutes
                                    // with 5,000 left, then 5 seconds, shown as 01:02:05. Leftover
                                    // milliseconds under a second are dropped. Zero or a negative
                                    // value shows 00:00:00, because every quotient test fails.
                                    int hour = 0;
                                    int minute = 0;
                                    int second = 0;
                                    if (time / hourMillis > 0) {
                                        hour = (int) (time / hourMillis);
                                        time = time % hourMillis;
                                    }

                                    if (time / minuteMillis > 0) {
                                        minute = (int) (time / minuteMillis);
                                        time = time % minuteMillis;
                                    }

                                    if (time / secondMillis > 0) {
                                        second = (int) (time / secondMillis);
                                    }

                                    // formatTwoDigits pads single digits, so 5 becomes "05". The
                                    // clamp keeps hours at 99 or below, so two digits always
                                    // suffice.
                                    holder.setText(R.id.tv_hour, formatTwoDigits(hour));
                                    holder.setText(R.id.tv_minute, formatTwoDigits(minute));
                                    holder.setText(R.id.tv_second, formatTwoDigits(second));
                                }
                            } else {
                                holder.setGone(R.id.ll_count_down, false);
                            }
                            // 国内发货状态
                            if(item.getLocalSaleFlag() == 1){
                                holder.setGone(R.id.tv_local_sale, true);
                                holder.setText(R.id.tv_local_sale, LanguageChangeManager.getInstance().translate("tag_localSale") + " " + item.getLocalSaleDeliveryTime());
                            } else {
                                holder.setGone(R.id.tv_local_sale, false);
                            }

                            // The badge, the new-tag label and tv_tag1 are hidden and the price
                            // colour is reset before the tag rules run. A recycled card therefore
                            // does not keep the previous product's labels.
                            holder.setGone(R.id.ll_discount, false);
                            holder.setGone(R.id.tv_new, false);
                            holder.setGone(R.id.tv_tag1, false);
                            holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color333333));
                            // priceTypeSale becomes true only when tagType is non-zero and an
                            // exclusive-price activity name is present. It blocks the priceType-2
                            // colour further down, and it is passed to bindTagViews, which then
                            // leaves tv_tag1 showing the activity name.
                            boolean priceTypeSale = false;
                            // An exclusive-price activity takes precedence over flash sale. An SKC
                            // with tagType 1 and an activity name gets the activity styling, no
                            // flash icon, and its name in tv_tag1.
                            if (item.getTagType() != 0) {
                                // 秒杀
                                if (!TextUtils.isEmpty(item.getExclusivePriceAvtivityName())) {
                                    priceTypeSale = true;
                                    holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.colorEB3C36));
                                    holder.setGone(R.id.tv_tag1, true);
                                    holder.setText(R.id.tv_tag1, item.getExclusivePriceAvtivityName());
                                    holder.setGone(R.id.iv_flash_sale, false);
                                    holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.colorWhite));
                                    holder.setBackgroundRes(R.id.ll_discount, R.drawable.shape_sale_tag);
                                } else if (item.getTagType() == 1) {
                                    holder.setGone(R.id.iv_flash_sale, true);
                                    holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.colorBlack));
                                    holder.setBackgroundRes(R.id.ll_discount, R.drawable.shape_flash_sale_tag);
                                } else {
                                    holder.setGone(R.id.iv_flash_sale, false);
                                    // 活动
                                    holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.colorWhite));
                                    holder.setBackgroundRes(R.id.ll_discount, R.drawable.shape_sale_tag);
                                }
                                // Whichever styling branch ran, the badge appears only with a
                                // non-empty discount ratio, which becomes its text.
                                if (!TextUtils.isEmpty(item.getDiscountRatio())) {
                                    holder.setGone(R.id.ll_discount, true);
                                    holder.setText(R.id.watermarket_tv, item.getDiscountRatio());
                                }
                            } else {
                                // tagType 0 with a new tag writes the tagged title; in this
                                // arrangement the title view was made visible earlier, so the tag
                                // shows inside the title.
                                if (!TextUtils.isEmpty(item.getNewTag())) {
                                    holder.setGone(R.id.ll_discount, false);
                                    // 新品
                                    TextView descView = holder.getView(R.id.item_category_title_tv);
                                    holder.setText(R.id.item_category_title_tv, SpanUtil.buildTagTitle(mContext, item.getNewTag(), item.getTitle(), descView.getLineSpacingExtra()));
                                }
                            }

                            // Pre-sale runs after the tag rules, so it can hide a badge they
                            // showed, and it replaces the price colour with colorC6382D.
                            if (item.getPreSaleActivity() != null) {
                                holder.setGone(R.id.ll_discount, false);
                                holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.colorC6382D));
                                if (item.getPreSaleActivity().getMultiPrices() != null && item.getPreSaleActivity().getMultiPrices().get("preSalePrice") != null) {
                                    holder.setText(R.id.item_category_new_tv, item.getPreSaleActivity().getMultiPrices().get("preSalePrice").getShowPriceWithCur());
                                }
                                holder.setGone(R.id.item_category_old_tv, false);
                            }

                            // An exclusive-price SKC keeps the colorEB3C36 it already has.
                            // Otherwise priceType 2 sets that colour, overriding the pre-sale
                            // colour.
                            if (!priceTypeSale && item.getPriceType() == 2) {
                                holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.colorEB3C36));
                            }
                            // 设置标签
                            String tagStr = item.getSkcShelfDaysTag();
                            // An empty shelf-days tag hides tv_tag; otherwise its text is shown as
                            // given.
                            if (TextUtils.isEmpty(tagStr)) {
                                holder.setGone(R.id.tv_tag, false);
                            } else {
                                holder.setGone(R.id.tv_tag, true);
                                holder.setText(R.id.tv_tag, tagStr);
                            }

                            // 配置三个tag标签
                            FontTextView tag1 = holder.getView(R.id.tv_tag1);
                            FontTextView tag2 = holder.getView(R.id.tv_tag2);
                            ImageView tag3 = holder.getView(R.id.iv_tag3);

                            ArrayList<String> list = item.getTags();
                            // bindTagViews fills tv_tag1, tv_tag2 and iv_tag3 from the SKC's tag
                            // codes. Passing priceTypeSale as its isLocalSale argument keeps
                            // tv_tag1 on the activity name when one was set earlier.
                            bindTagViews(tag1, tag2, tag3, list, priceTypeSale);

                            // The wish tap goes through RxView.clicks with throttleFirst: the
                            // first tap opens a 500 ms window in which later taps are dropped. A
                            // new subscription is made each time this arrangement is bound.
                            RxView.clicks(holder.getView(R.id.wish_btn)).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    if (clickListener != null) {
                                        clickListener.onWishClick(holder.getBindingAdapterPosition());
                                    }
                                }
                            });
                        }

                        // The picture adapter is built from the chosen SKC's media list, so a
                        // different colour's pictures appear only after a rebind with the new
                        // selection. It also receives the card's adapter position at bind time and
                        // the current currencyCode.
                        CollectionPictureAdapter pictureAdapter = new CollectionPictureAdapter(mContext, item.getMedias(), holder.getBindingAdapterPosition(), currencyCode);
                        RecyclerView imageRecyclerView = holder.getView(R.id.item_category_image_recyclerview);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        imageRecyclerView.setLayoutManager(layoutManager);
                        imageRecyclerView.setAdapter(pictureAdapter);
                        // The touch listener is one instance shared by every picture strip.
                        // Removing it first keeps it from being registered twice when this strip
                        // is bound again.
                        imageRecyclerView.removeOnItemTouchListener(touchListener);
                        imageRecyclerView.addOnItemTouchListener(touchListener);
                        // In this branch of payload "2", the listener learns about the new picture
                        // adapter right away, and again each time the strip comes to rest.
                        if (clickListener != null) {
                            clickListener.onPictureAdapterBound(pictureAdapter);
                        }

                        // The picture callbacks read clickListener at event time, so a listener
                        // set after this bind still receives them.
                        pictureAdapter.setOnItemClickListener(new CollectionPictureAdapter.OnItemClickListener() {
                            @Override
                            public void onPictureClick() {
                                if (clickListener != null) {
                                    clickListener.onPictureClick(holder.getBindingAdapterPosition());
                                }
                            }

                            @Override
                            public void onPictureLoaded(View view) {
                                // Only the card at adapter position 0 forwards picture-load
                                // events, handing over the loaded view together with this card's
                                // strip. Loads in any other card are ignored.
                                if (clickListener != null && holder.getBindingAdapterPosition() == 0) {
                                    clickListener.onFirstPictureClick(view, imageRecyclerView);
                                }
                            }
                        });
                        // Clearing scroll listeners removes the idle listener left by earlier
                        // binds, which would otherwise still report the old picture adapter.
                        imageRecyclerView.clearOnScrollListeners();
                        // 先清空 fling 监听，再绑定 SnapHelper
                        SnapHelper linearSnapHelper1 = new PagerSnapHelper();
                        // PagerSnapHelper.attachToRecyclerView throws IllegalStateException when
                        // the RecyclerView already has a fling listener, such as the helper
                        // attached on a previous bind. That is why the fling listener is cleared
                        // first.
                        imageRecyclerView.setOnFlingListener(null);
                        linearSnapHelper1.attachToRecyclerView(imageRecyclerView);

                        // Each time the strip becomes idle, for example after a swipe and the
                        // pager snap, onPictureAdapterBound receives this card's picture adapter
                        // again.
                        imageRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    if (clickListener != null) {
                                        clickListener.onPictureAdapterBound(pictureAdapter);
                                    }
                                }
                            }
                        });

                        ImageView cartView1 = holder.getView(R.id.iv_add_bag);
                        ImageView cartView2 = holder.getView(R.id.iv_add_bag2);
                        cartView1.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
                        cartView2.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
                        // selectedSkc is fixed at bind. The bag buttons keep reporting this SKC
                        // until the card is bound again.
                        final CollectionSkcBean selectedSkc = item;
                        cartView1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (clickListener != null) {
                                    // isMultiColor is true only when there is more than one SKC,
                                    // and a null list gives false. This first bag button always
                                    // reports isShowSize false.
                                    clickListener.onSkcClick(selectedSkc, false, holder.getBindingAdapterPosition(), data.getSkcs() == null ? false : data.getSkcs().size() > 1);
                                }
                            }
                        });

                        View.OnClickListener listener = new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                if (clickListener != null) {
                                    // The second bag button sends the same SKC with isShowSize
                                    // true. It is the bag button shown in the compact arrangement.
                                    clickListener.onSkcClick(selectedSkc, true, holder.getBindingAdapterPosition(), bean.getSkcs() == null ? false : bean.getSkcs().size() > 1);
                                }

                            }
                        };
                        cartView2.setOnClickListener(listener);
                    } else if (viewType >= 200000) {
                        // Same guard as the default branch: with no SKCs, the card is left
                        // untouched.
                        if (data.getSkcs() == null || data.getSkcs().isEmpty()) {
                            return;
                        }
                        CollectionSkcBean item1 = null;
                        // k holds the chosen SKC's index and is used later to scroll the colour
                        // strip; the fallback sets it back to 0.
                        int k = 0;
                        for (int i = 0; i < data.getSkcs().size(); i++) {
                            if (data.getSkcs().get(i).isSelect()) {
                                item1 = data.getSkcs().get(i);
                                k = i;
                                break;
                            }
                        }
                        if (item1 == null) {
                            item1 = data.getSkcs().get(0);
                            k = 0;
                        }
                        currentPrice = "";
                        minPrice = "";
                        if (item1.getMultiPrices() != null && item1.getMultiPrices().get("appSkcDiscountPrice") != null) {
                            currentPrice = item1.getMultiPrices().get("appSkcDiscountPrice").getShowPriceWithCur();
                        } else {
                            currentPrice = item1.getAppSkcDiscountPrice();
                        }
                        // Same strike-price rules as the default branch. Example: a map whose
                        // retail entry reads "$40" gives "$40" even when an appSkcPrice entry also
                        // exists.
                        if (item1.getMultiPrices() != null && item1.getMultiPrices().get("appSkcRetailPrice") != null && TextUtils.isEmpty(item1.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur()) && item1.getMultiPrices().get("appSkcPrice") != null) {
                            minPrice = item1.getMultiPrices().get("appSkcPrice").getShowPriceWithCur();
                        } else if(item1.getMultiPrices() != null && item1.getMultiPrices().get("appSkcRetailPrice") != null){
                            minPrice = item1.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur();
                        } else {
                            if (TextUtils.isEmpty(item1.getAppSkcRetailPrice())) {
                                minPrice = item1.getAppSkcPrice();
                            } else {
                                minPrice = item1.getAppSkcRetailPrice();
                            }
                        }
                        ImageView wishView = holder.getView(R.id.wish_btn);
                        ImageView bagView2 = holder.getView(R.id.iv_add_bag);
                        ImageView bagView3 = holder.getView(R.id.iv_add_bag2);
                        bagView2.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
                        bagView3.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
                        // 设置内容
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.getView(R.id.ll_discount).getLayoutParams();
                        // Compact arrangement of this layout: the badge sits 4 dp from the
                        // top-left corner, the price spacer drops to 0, the price row gets 8 dp of
                        // right padding, and the image area is 170 dp tall.
                        if (currentPosition == 3) {
                            layoutParams.setMargins(DensityUtil.dip2px(mContext, 4f), DensityUtil.dip2px(mContext, 4f), 0, 0);
                            // setLayoutParams is called after the margins change, so the view
                            // requests a new layout with them.
                            holder.getView(R.id.ll_discount).setLayoutParams(layoutParams);
                            ((LinearLayout.LayoutParams) holder.getView(R.id.view_price).getLayoutParams()).height = DensityUtil.dip2px(mContext, 0f);
                            ((LinearLayout.LayoutParams) holder.getView(R.id.color_layout_padding).getLayoutParams()).height = DensityUtil.dip2px(mContext, 4f);
                            holder.getView(R.id.fl_price).setPadding(0, 0, DensityUtil.dip2px(mContext, 8f), DensityUtil.dip2px(mContext, 0f));
                            holder.setGone(R.id.cfl_3, true);
                            holder.setGone(R.id.cfl_2, false);
                            ((LinearLayout.LayoutParams) holder.getView(R.id.top_view).getLayoutParams()).height = DensityUtil.dip2px(mContext, 170f);

                            // A stockFlag of exactly "0" shows the out-of-stock label, at text
                            // size 10 here and 14 in the full arrangement. Null, empty or any
                            // other flag hides it.
                            if (!TextUtils.isEmpty(item1.getStockFlag()) && TextUtils.equals(item1.getStockFlag(), "0")) {
                                holder.setGone(R.id.tv_out_stock, true);
                                FontTextView textView = holder.getView(R.id.tv_out_stock);
                                textView.setTextSize(10);
                            } else {
                                holder.setGone(R.id.tv_out_stock, false);
                            }

                            // Compact hides the colour row, wish button, iv_add_bag, countdown,
                            // strike price, title, badge, tag image and tag banner; of the
                            // buttons, only iv_add_bag2 stays.
                            holder.setGone(R.id.color_layout, false);
                            wishView.setVisibility(View.GONE);
                            bagView2.setVisibility(View.GONE);
                            bagView3.setVisibility(View.VISIBLE);
                            holder.setGone(R.id.ll_count_down, false);
                            holder.setGone(R.id.item_category_old_tv, false);
                            holder.setGone(R.id.item_category_title_tv, false);
                            holder.setText(R.id.item_category_new_tv, currentPrice);
                            holder.setGone(R.id.ll_discount, false);
                            holder.setGone(R.id.iv_tag3, false);
                            holder.setGone(R.id.bvp_tag, false);
                            // The price turns colorE20909 when a different, non-empty strike price
                            // exists, even though the strike price itself stays hidden in this
                            // arrangement. Otherwise it is color1F1F1F.
                            holder.setTextColor(R.id.item_category_new_tv, !TextUtils.isEmpty(minPrice) && !TextUtils.equals(currentPrice, minPrice) ?mContext.getResources().getColor(R.color.colorE20909) : mContext.getResources().getColor(R.color.color1F1F1F));
                            // In this layout both tagType branches colour the badge text
                            // colorE20909. They differ only in that tagType 1 shows the flash-sale
                            // icon.
                            if (item1.getTagType() != 0) {
                                // 秒杀
                                if (item1.getTagType() == 1) {
                                    holder.setGone(R.id.iv_flash_sale, true);
                                    holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.colorE20909));
                                } else {
                                    holder.setGone(R.id.iv_flash_sale, false);
                                    // 活动
                                    holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.colorE20909));
                                }
                                if (!TextUtils.isEmpty(item1.getDiscountRatio())) {
                                    holder.setGone(R.id.ll_discount, true);
                                    holder.setText(R.id.watermarket_tv, item1.getDiscountRatio());
                                }
                            } else {
                                // Here a new tag becomes the badge text in color1F1F1F with the
                                // flash icon hidden, instead of being drawn into the title as in
                                // the default layout.
                                if (!TextUtils.isEmpty(item1.getNewTag())) {
                                    holder.setGone(R.id.ll_discount, true);
                                    holder.setGone(R.id.iv_flash_sale, false);
                                    holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                                    // 新品
                                    holder.setText(R.id.watermarket_tv, item1.getNewTag());
                                }
                            }
                            // Pre-sale hides the badge and strike price, sets color1F1F1F, and
                            // swaps in the preSalePrice text when the activity's map has that
                            // entry.
                            if (item1.getPreSaleActivity() != null) {
                                holder.setGone(R.id.ll_discount, false);
                                holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                                if (item1.getPreSaleActivity().getMultiPrices() != null && item1.getPreSaleActivity().getMultiPrices().get("preSalePrice") != null) {
                                    holder.setText(R.id.item_category_new_tv, item1.getPreSaleActivity().getMultiPrices().get("preSalePrice").getShowPriceWithCur());
                                }
                                holder.setGone(R.id.item_category_old_tv, false);
                            }
                        } else if (currentPosition == 2) {
                            // Full arrangement: the badge margin is 8 dp left and 8 + 3 = 11 dp
                            // top, the price row has 4 dp top and 12 dp bottom padding, and the
                            // image area is 262 dp.
                            layoutParams.setMargins(DensityUtil.dip2px(mContext, 8f), DensityUtil.dip2px(mContext, 8f+3f), 0, 0);
                            holder.getView(R.id.ll_discount).setLayoutParams(layoutParams);
                            ((LinearLayout.LayoutParams) holder.getView(R.id.view_price).getLayoutParams()).height = DensityUtil.dip2px(mContext, 8f);
                            ((LinearLayout.LayoutParams) holder.getView(R.id.color_layout_padding).getLayoutParams()).height = DensityUtil.dip2px(mContext, 0f);
                            holder.getView(R.id.fl_price).setPadding(0, DensityUtil.dip2px(mContext, 4f), 0, DensityUtil.dip2px(mContext, 12f));
                            holder.setGone(R.id.cfl_2, true);
                            holder.setGone(R.id.cfl_3, false);
                            ((LinearLayout.LayoutParams) holder.getView(R.id.top_view).getLayoutParams()).height = DensityUtil.dip2px(mContext, 262f);

                            // Out-of-stock uses text size 14 in this arrangement.
                            if (!TextUtils.isEmpty(item1.getStockFlag()) && TextUtils.equals(item1.getStockFlag(), "0")) {
                                holder.setGone(R.id.tv_out_stock, true);
                                FontTextView textView = holder.getView(R.id.tv_out_stock);
                                textView.setTextSize(14);
                            } else {
                                holder.setGone(R.id.tv_out_stock, false);
                            }

                            // The colour strip is rebuilt from scratch as in the default layout,
                            // with the adapter told which SKC code is selected.
                            CollectionColorAdapter tempAdapter = new CollectionColorAdapter(mContext, data.getSkcs(), item1.getSkcCode());
                            RecyclerView colorRecyclerView = holder.getView(R.id.color_list);
                            LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
                            layoutManager1.setOrientation(RecyclerView.HORIZONTAL);
                            colorRecyclerView.setLayoutManager(layoutManager1);
                            colorRecyclerView.setAdapter(tempAdapter);
                            tempAdapter.setItemClickListener(new CollectionColorAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(int colorPosition) {
                                    if (clickListener != null) {
                                        clickListener.onColorClick(holder.getBindingAdapterPosition(), colorPosition);
                                    }
                                }
                            });
                            // Initial 'more' check. With 3 SKCs and nothing laid out yet, -1 < 2
                            // shows 'more' until a layout pass updates it through onScrolled.
                            if (layoutManager1.findLastVisibleItemPosition() < data.getSkcs().size() - 1) {
                                holder.setGone(R.id.more, true);
                            } else {
                                holder.setGone(R.id.more, false);
                            }
                            if (data.getSkcs().size() == 1) {
                                holder.setGone(R.id.color_layout, false);
                            } else {
                                holder.setGone(R.id.color_layout, true);
                            }
                            colorRecyclerView.clearOnScrollListeners();
                            // The new listener holds this bind's layout manager and row, so 'more'
                            // follows only the strip's current adapter.
                            colorRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                    super.onScrollStateChanged(recyclerView, newState);
                                }

                                @Override
                                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                    super.onScrolled(recyclerView, dx, dy);
                                    if (layoutManager1.findLastVisibleItemPosition() < data.getSkcs().size() - 1) {
                                        holder.setGone(R.id.more, true);
                                    } else {
                                        holder.setGone(R.id.more, false);
                                    }
                                }
                            });
                            // scrollToPosition(k) brings the chosen colour into view. Called
                            // before layout, it takes effect on the strip's next layout pass.
                            colorRecyclerView.scrollToPosition(k);
                            // 设置wish
                            wishView.setVisibility(View.VISIBLE);
                            bagView2.setVisibility(View.VISIBLE);
                            bagView3.setVisibility(View.GONE);
                            // C and D layouts use the ic_collection_b icon pair, the same pair
                            // payload "1" picks for them.
                            wishView.setImageResource(item1.isInWish() ? R.drawable.ic_collection_b_wish_check : R.drawable.ic_collection_b_wish_uncheck);
                            // 设置内容
                            holder.setGone(R.id.item_category_title_tv, true);
                            holder.setText(R.id.item_category_title_tv, item1.getTitle());
                            holder.setText(R.id.item_category_new_tv, currentPrice);
                            holder.setText(R.id.item_category_old_tv, minPrice);
                            TextView oldPrice = holder.getView(R.id.item_category_old_tv);
                            oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            // In this layout the strike-price test also sets the price colour:
                            // colorE20909 next to a struck-through price, color1F1F1F otherwise.
                            // Example: a current "$18" with strike "$24" shows $18 in colorE20909
                            // beside a struck-through $24.
                            if (!TextUtils.isEmpty(minPrice) && !TextUtils.equals(currentPrice, minPrice)) {
                                holder.setGone(R.id.item_category_old_tv, true);
                                holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.colorE20909));
                            } else {
                                holder.setGone(R.id.item_category_old_tv, false);
                                holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                            }

                            // The countdown uses the same clamp and split as the default layout.
                            // Example: 59,999 ms shows 00:00:59, because 59,999 / 60,000 is 0 and
                            // 59,999 / 1,000 is 59.
                            if (item1.getCountDown() != null) {
                                //秒杀倒计时
                                holder.setGone(R.id.ll_count_down, true);
                                long time = item1.getCountDown();
                                if(time > 359999000L) {
                                    holder.setText(R.id.tv_hour, "99");
                                    holder.setText(R.id.tv_minute, "59");
                                    holder.setText(R.id.tv_second, "59");
                                } else {
                                    int hour = 0;
                                    int minute = 0;
                                    int second = 0;
                                    if (time / hourMillis > 0) {
                                        hour = (int) (time / hourMillis);
                                        time = time % hourMillis;
                                    }

                                    if (time / minuteMillis > 0) {
                                        minute = (int) (time / minuteMillis);
                                        time = time % minuteMillis;
                                    }

                                    if (time / secondMillis > 0) {
                                        second = (int) (time / secondMillis);
                                    }

                                    holder.setText(R.id.tv_hour, formatTwoDigits(hour));
                                    holder.setText(R.id.tv_minute, formatTwoDigits(minute));
                                    holder.setText(R.id.tv_second, formatTwoDigits(second));
                                }
                            } else {
                                holder.setGone(R.id.ll_count_down, false);
                            }

                            // The badge is hidden and its text set to colorE20909 before the tag
                            // rules; a new tag switches the text to color1F1F1F.
                            holder.setGone(R.id.ll_discount, false);
                            holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.colorE20909));
                            // An exclusive-price name hides the flash icon even for tagType 1, so
                            // only tagType 1 without such a name shows it. The discount ratio
                            // still decides whether the badge appears.
                            if (item1.getTagType() != 0) {
                                // 秒杀
                                if (!TextUtils.isEmpty(item1.getExclusivePriceAvtivityName())) {
                                    holder.setGone(R.id.iv_flash_sale, false);
                                } else if (item1.getTagType() == 1) {
                                    holder.setGone(R.id.iv_flash_sale, true);
                                } else {
                                    holder.setGone(R.id.iv_flash_sale, false);
                                }

                                if (!TextUtils.isEmpty(item1.getDiscountRatio())) {
                                    holder.setGone(R.id.ll_discount, true);
                                    holder.setText(R.id.watermarket_tv, item1.getDiscountRatio());
                                }
                            } else {
                                // Without a tagType, a non-empty new tag shows the badge with the
                                // tag as its text and no flash icon.
                                if (!TextUtils.isEmpty(item1.getNewTag())) {
                                    holder.setGone(R.id.ll_discount, true);
                                    holder.setGone(R.id.iv_flash_sale, false);
                                    holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                                    // 新品
                                    holder.setText(R.id.watermarket_tv, item1.getNewTag());
                                }
                            }
                            // Pre-sale is applied after the badge rules, so it wins over them and
                            // over the strike price.
                            if (item1.getPreSaleActivity() != null) {
                                holder.setGone(R.id.ll_discount, false);
                                holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                                if (item1.getPreSaleActivity().getMultiPrices() != null && item1.getPreSaleActivity().getMultiPrices().get("preSalePrice") != null) {
                                    holder.setText(R.id.item_category_new_tv, item1.getPreSaleActivity().getMultiPrices().get("preSalePrice").getShowPriceWithCur());
                                }
                                holder.setGone(R.id.item_category_old_tv, false);
                            }
                            // isPreSale becomes true when any activity has type "2". The loop
                            // stops at the first match, and a null or empty activity list leaves
                            // it false.
                            boolean isPreSale = false;
                            if (item1.getActivities() != null && item1.getActivities().size() > 0) {
                                for (int i = 0; i < item1.getActivities().size(); i++) {
                                    if (TextUtils.equals("2", item1.getActivities().get(i).getType())) {
                                        isPreSale = true;
                                        break;
                                    }
                                }
                            }
                            // Such an activity hides the tag image. Otherwise bindTagImage shows
                            // the first bottom-map tag whose showText is 0, or hides the image
                            // when there is none.
                            if (isPreSale) {
                                holder.setGone(R.id.iv_tag3, false);
                            } else {
                                ImageView tagView2 = holder.getView(R.id.iv_tag3);
                                bindTagImage(tagView2, item1.getTags());
                            }
                            // buildTagList returns zero, one or two labels, never more. An empty
                            // result hides the tag banner. Otherwise the banner gets a new
                            // CollectionTagAdapter on every bind and is created with the labels.
                            List mTags = buildTagList(item1);
                            if (mTags.size() == 0) {
                                holder.setGone(R.id.bvp_tag, false);
                            } else {
                                holder.setGone(R.id.bvp_tag, true);
                                // The banner is configured on each bind before create: looping
                                // off, an interval of 2500 and a scroll duration of 250. With at
                                // most two labels and no looping, it shows at most one change.
                                NoTouchBannerViewPager indicatorViewPager = holder.getView(R.id.bvp_tag);
                                indicatorViewPager.setAdapter(new CollectionTagAdapter(mContext));
                                indicatorViewPager.setOrientation(1);
                                indicatorViewPager.setIndicatorVisibility(8);
                                indicatorViewPager.setCanLoop(false);
                                indicatorViewPager.setInterval(2500);
                                indicatorViewPager.setScrollDuration(250);
                                indicatorViewPager.create(mTags);
                            }
                            // Only the full arrangement wires the wish tap, with the same 500 ms
                            // throttle as the default layout.
                            RxView.clicks(holder.getView(R.id.wish_btn)).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    if (clickListener != null) {
                                        clickListener.onWishClick(holder.getBindingAdapterPosition());
                                    }
                                }
                            });
                        }

                        // The picture strip is rebuilt after the arrangement block, so it is bound
                        // in both arrangements.
                        CollectionPictureAdapter pictureAdapter = new CollectionPictureAdapter(mContext, item1.getMedias(), holder.getBindingAdapterPosition(), currencyCode);
                        RecyclerView imageRecyclerView = holder.getView(R.id.item_category_image_recyclerview);

                        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        imageRecyclerView.setLayoutManager(layoutManager);

                        imageRecyclerView.setAdapter(pictureAdapter);
                        imageRecyclerView.removeOnItemTouchListener(touchListener);
                        imageRecyclerView.addOnItemTouchListener(touchListener);
                        // This branch also reports the new picture adapter immediately, as the
                        // default branch of this payload does.
                        if(clickListener != null) clickListener.onPictureAdapterBound(pictureAdapter);
                        pictureAdapter.setOnItemClickListener(new CollectionPictureAdapter.OnItemClickListener() {
                            @Override
                            public void onPictureClick() {
                                if (clickListener != null) {
                                    clickListener.onPictureClick(holder.getBindingAdapterPosition());
                                }
                            }
                            @Override
                            public void onPictureLoaded(View view) {
                                if(clickListener != null && holder.getBindingAdapterPosition() == 0){
                                    clickListener.onFirstPictureClick(view, imageRecyclerView);
                                }
                            }
                        });


                        imageRecyclerView.clearOnScrollListeners();

                        // 先清空 fling 监听，再绑定 SnapHelper
                        SnapHelper linearSnapHelper1 = new PagerSnapHelper();
                        // Clearing the fling listener before attaching a new PagerSnapHelper
                        // avoids the exception that attach throws while a helper from an earlier
                        // bind is still set.
                        imageRecyclerView.setOnFlingListener(null);
                        linearSnapHelper1.attachToRecyclerView(imageRecyclerView);

                        // Idle events hand this bind's picture adapter to the listener again.
                        imageRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    if (clickListener != null) {
                                        clickListener.onPictureAdapterBound(pictureAdapter);
                                    }
                                }
                            }
                        });

                        ImageView cartView1 = holder.getView(R.id.iv_add_bag);
                        ImageView cartView2 = holder.getView(R.id.iv_add_bag2);
                        cartView1.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
                        cartView2.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
                        // The bag buttons of this layout capture item1 at bind and report it until
                        // the next bind.
                        final CollectionSkcBean selectedSkc = item1;
                        cartView1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (clickListener != null) {
                                    clickListener.onSkcClick(selectedSkc, false, holder.getBindingAdapterPosition(), data.getSkcs() == null ? false : data.getSkcs().size() > 1);
                                }
                            }
                        });

                        View.OnClickListener listener = new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                if (clickListener != null) {
                                    clickListener.onSkcClick(selectedSkc, true, holder.getBindingAdapterPosition(), bean.getSkcs() == null ? false : bean.getSkcs().size() > 1);
                                }
                            }
                        };
                        cartView2.setOnClickListener(listener);
                    } else {
                        // With no SKCs, nothing on the card is rebound.
                        if (data.getSkcs() == null || data.getSkcs().isEmpty()) {
                            return;
                        }
                        CollectionSkcBean item2 = null;
                        // j holds the chosen SKC's index for scrolling the colour strip.
                        int j = 0;
                        for (int i = 0; i < data.getSkcs().size(); i++) {
                            if (data.getSkcs().get(i).isSelect()) {
                                item2 = data.getSkcs().get(i);
                                j = i;
                                break;
                            }
                        }
                        if (item2 == null) {
                            item2 = data.getSkcs().get(0);
                            j = 0;
                        }

                        currentPrice = "";
                        minPrice = "";

                        if (item2.getMultiPrices() != null && item2.getMultiPrices().get("appSkcDiscountPrice") != null) {
                            currentPrice = item2.getMultiPrices().get("appSkcDiscountPrice").getShowPriceWithCur();
                        } else {
                            currentPrice = item2.getAppSkcDiscountPrice();
                        }

                        if (item2.getMultiPrices() != null && item2.getMultiPrices().get("appSkcRetailPrice") != null && TextUtils.isEmpty(item2.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur()) && item2.getMultiPrices().get("appSkcPrice") != null) {
                            minPrice = item2.getMultiPrices().get("appSkcPrice").getShowPriceWithCur();
                        } else if(item2.getMultiPrices() != null && item2.getMultiPrices().get("appSkcRetailPrice") != null){
                            minPrice = item2.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur();
                        } else {
                            if (TextUtils.isEmpty(item2.getAppSkcRetailPrice())) {
                                minPrice = item2.getAppSkcPrice();
                            } else {
                                minPrice = item2.getAppSkcRetailPrice();
                            }
                        }

                        ImageView wishView = holder.getView(R.id.wish_btn);
                        ImageView bagView2 = holder.getView(R.id.iv_add_bag);
                        ImageView bagView3 = holder.getView(R.id.iv_add_bag2);
                        bagView2.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
                        bagView3.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
                        // 设置内容
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.getView(R.id.ll_discount).getLayoutParams();
                        // Compact arrangement of this layout, matching the C layout's: 4 dp badge
                        // margin, 170 dp image area and 8 dp right padding on the price row.
                        // Unlike the C layout, it does not touch tv_out_stock.
                        if (currentPosition == 3) {
                            layoutParams.setMargins(DensityUtil.dip2px(mContext, 4f), DensityUtil.dip2px(mContext, 4f), 0, 0);
                            holder.getView(R.id.ll_discount).setLayoutParams(layoutParams);
                            ((LinearLayout.LayoutParams) holder.getView(R.id.view_price).getLayoutParams()).height = DensityUtil.dip2px(mContext, 0f);
                            ((LinearLayout.LayoutParams) holder.getView(R.id.color_layout_padding).getLayoutParams()).height = DensityUtil.dip2px(mContext, 4f);
                            // Only the right padding of fl_price is non-zero here; the top and
                            // bottom are 0.
                            holder.getView(R.id.fl_price).setPadding(0, 0, DensityUtil.dip2px(mContext, 8f), 0);
                            holder.setGone(R.id.cfl_3, true);
                            holder.setGone(R.id.cfl_2, false);
                            ((LinearLayout.LayoutParams) holder.getView(R.id.top_view).getLayoutParams()).height = DensityUtil.dip2px(mContext, 170f);

                            holder.setGone(R.id.color_layout, false);
                            wishView.setVisibility(View.GONE);
                            bagView2.setVisibility(View.GONE);
                            bagView3.setVisibility(View.VISIBLE);
                            holder.setGone(R.id.ll_count_down, false);
                            holder.setGone(R.id.item_category_old_tv, false);
                            holder.setGone(R.id.item_category_title_tv, false);
                            holder.setText(R.id.item_category_new_tv, currentPrice);
                            holder.setGone(R.id.ll_discount, false);
                            holder.setGone(R.id.iv_tag3, false);
                            holder.setGone(R.id.bvp_tag, false);
                            holder.setTextColor(R.id.item_category_new_tv, !TextUtils.isEmpty(minPrice) && !TextUtils.equals(currentPrice, minPrice) ?mContext.getResources().getColor(R.color.colorE20909) : mContext.getResources().getColor(R.color.color1F1F1F));
                            if (item2.getTagType() != 0) {
                                // 秒杀
                                if (item2.getTagType() == 1) {
                                    holder.setGone(R.id.iv_flash_sale, true);
                                    holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.colorE20909));
                                } else {
                                    holder.setGone(R.id.iv_flash_sale, false);
                                    // 活动
                                    holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.colorE20909));
                                }
                                if (!TextUtils.isEmpty(item2.getDiscountRatio())) {
                                    holder.setGone(R.id.ll_discount, true);
                                    holder.setText(R.id.watermarket_tv, item2.getDiscountRatio());
                                }
                            } else {
                                if (!TextUtils.isEmpty(item2.getNewTag())) {
                                    holder.setGone(R.id.ll_discount, true);
                                    holder.setGone(R.id.iv_flash_sale, false);
                                    holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                                    // 新品
                                    holder.setText(R.id.watermarket_tv, item2.getNewTag());
                                }
                            }
                            if (item2.getPreSaleActivity() != null) {
                                holder.setGone(R.id.ll_discount, false);
                                holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                                if (item2.getPreSaleActivity().getMultiPrices() != null && item2.getPreSaleActivity().getMultiPrices().get("preSalePrice") != null) {
                                    holder.setText(R.id.item_category_new_tv, item2.getPreSaleActivity().getMultiPrices().get("preSalePrice").getShowPriceWithCur());
                                }
                                holder.setGone(R.id.item_category_old_tv, false);
                            }
                        } else if (currentPosition == 2) {
                            // The full arrangement differs from the C layout's. view_price is set
                            // to 0 directly, the colour padding is 12 dp, and the price row gets 8
                            // dp top and bottom padding. The badge margin and the 262 dp image
                            // area are the same.
                            layoutParams.setMargins(DensityUtil.dip2px(mContext, 8f), DensityUtil.dip2px(mContext, 8f+3f), 0, 0);
                            holder.getView(R.id.ll_discount).setLayoutParams(layoutParams);
                            ((LinearLayout.LayoutParams) holder.getView(R.id.view_price).getLayoutParams()).height = 0;
                            ((LinearLayout.LayoutParams) holder.getView(R.id.color_layout_padding).getLayoutParams()).height = DensityUtil.dip2px(mContext, 12f);
                            holder.getView(R.id.fl_price).setPadding(0, DensityUtil.dip2px(mContext, 8f), 0, DensityUtil.dip2px(mContext, 8f));
                            holder.setGone(R.id.cfl_2, true);
                            holder.setGone(R.id.cfl_3, false);
                            ((LinearLayout.LayoutParams) holder.getView(R.id.top_view).getLayoutParams()).height = DensityUtil.dip2px(mContext, 262f);

                            // A new colour adapter and layout manager are attached on every bind,
                            // as in the other layouts.
                            CollectionColorAdapter tempAdapter = new CollectionColorAdapter(mContext, data.getSkcs(), item2.getSkcCode());
                            RecyclerView colorRecyclerView = holder.getView(R.id.color_list);
                            LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
                            layoutManager1.setOrientation(RecyclerView.HORIZONTAL);
                            colorRecyclerView.setLayoutManager(layoutManager1);
                            colorRecyclerView.setAdapter(tempAdapter);
                            tempAdapter.setItemClickListener(new CollectionColorAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(int colorPosition) {
                                    if (clickListener != null) {
                                        clickListener.onColorClick(holder.getBindingAdapterPosition(), colorPosition);
                                    }
                                }
                            });
                            // The first 'more' check runs before any layout, so it starts visible
                            // whenever there is at least one SKC, and onScrolled corrects it.
                            if (layoutManager1.findLastVisibleItemPosition() < data.getSkcs().size() - 1) {
                                holder.setGone(R.id.more, true);
                            } else {
                                holder.setGone(R.id.more, false);
                            }
                            if (data.getSkcs().size() == 1) {
                                holder.setGone(R.id.color_layout, false);
                            } else {
                                holder.setGone(R.id.color_layout, true);
                            }
                            colorRecyclerView.clearOnScrollListeners();
                            colorRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                    super.onScrollStateChanged(recyclerView, newState);
                                }

                                @Override
                                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                    super.onScrolled(recyclerView, dx, dy);
                                    if (layoutManager1.findLastVisibleItemPosition() < data.getSkcs().size() - 1) {
                                        holder.setGone(R.id.more, true);
                                    } else {
                                        holder.setGone(R.id.more, false);
                                    }
                                }
                            });
                            // j is 0 for an unselected product, which leaves the strip at its
                            // start.
                            colorRecyclerView.scrollToPosition(j);
                            // 设置wish
                            wishView.setVisibility(View.VISIBLE);
                            bagView2.setVisibility(View.VISIBLE);
                            bagView3.setVisibility(View.GONE);
                            // Same C/D icon pair as the C layout.
                            wishView.setImageResource(item2.isInWish() ? R.drawable.ic_collection_b_wish_check : R.drawable.ic_collection_b_wish_uncheck);
                            // 设置内容
                            holder.setGone(R.id.item_category_title_tv, true);
                            holder.setText(R.id.item_category_title_tv, item2.getTitle());
                            holder.setText(R.id.item_category_new_tv, currentPrice);
                            holder.setText(R.id.item_category_old_tv, minPrice);
                            TextView oldPrice = holder.getView(R.id.item_category_old_tv);
                            oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            // Example: current "¥99" with strike "¥129" shows both, the first in
                            // colorE20909; matching texts hide the strike and use color1F1F1F.
                            if (!TextUtils.isEmpty(minPrice) && !TextUtils.equals(currentPrice, minPrice)) {
                                holder.setGone(R.id.item_category_old_tv, true);
                                holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.colorE20909));
                            } else {
                                holder.setGone(R.id.item_category_old_tv, false);
                                holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                            }

                            // Example for the countdown: 7,200,000 ms gives exactly 2 hours, with
                            // 0 left for minutes and seconds, shown as 02:00:00.
                            if (item2.getCountDown() != null) {
                                //秒杀倒计时
                                holder.setGone(R.id.ll_count_down, true);
                                long time = item2.getCountDown();
                                if(time > 359999000L) {
                                    holder.setText(R.id.tv_hour, "99");
                                    holder.setText(R.id.tv_minute, "59");
                                    holder.setText(R.id.tv_second, "59");
                                } else {
                                    int hour = 0;
                                    int minute = 0;
                                    int second = 0;
                                    if (time / hourMillis > 0) {
                                        hour = (int) (time / hourMillis);
                                        time = time % hourMillis;
                                    }

                                    if (time / minuteMillis > 0) {
                                        minute = (int) (time / minuteMillis);
                                        time = time % minuteMillis;
                                    }

                                    if (time / secondMillis > 0) {
                                        second = (int) (time / secondMillis);
                                    }

                                    holder.setText(R.id.tv_hour, formatTwoDigits(hour));
                                    holder.setText(R.id.tv_minute, formatTwoDigits(minute));
                                    holder.setText(R.id.tv_second, formatTwoDigits(second));
                                }
                            } else {
                                holder.setGone(R.id.ll_count_down, false);
                            }

                            // The badge starts hidden with colorE20909 text before the tag rules,
                            // so a recycled card does not keep the previous product's badge.
                            holder.setGone(R.id.ll_discount, false);
                            holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.colorE20909));
                            if (item2.getTagType() != 0) {
                                // 秒杀
                                if (!TextUtils.isEmpty(item2.getExclusivePriceAvtivityName())) {
                                    holder.setGone(R.id.iv_flash_sale, false);
                                } else if (item2.getTagType() == 1) {
                                    holder.setGone(R.id.iv_flash_sale, true);
                                } else {
                                    holder.setGone(R.id.iv_flash_sale, false);
                                }

                                if (!TextUtils.isEmpty(item2.getDiscountRatio())) {
                                    holder.setGone(R.id.ll_discount, true);
                                    holder.setText(R.id.watermarket_tv, item2.getDiscountRatio());
                                }
                            } else {
                                if (!TextUtils.isEmpty(item2.getNewTag())) {
                                    holder.setGone(R.id.ll_discount, true);
                                    holder.setGone(R.id.iv_flash_sale, false);
                                    holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                                    // 新品
                                    holder.setText(R.id.watermarket_tv, item2.getNewTag());
                                }
                            }
                            if (item2.getPreSaleActivity() != null) {
                                holder.setGone(R.id.ll_discount, false);
                                holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                                if (item2.getPreSaleActivity().getMultiPrices() != null && item2.getPreSaleActivity().getMultiPrices().get("preSalePrice") != null) {
                                    holder.setText(R.id.item_category_new_tv, item2.getPreSaleActivity().getMultiPrices().get("preSalePrice").getShowPriceWithCur());
                                }
                                holder.setGone(R.id.item_category_old_tv, false);
                            }
                            // Activity type "2" hides the tag image; the search ends at the first
                            // match.
                            boolean isPreSale = false;
                            if (item2.getActivities() != null && item2.getActivities().size() > 0) {
                                for (int i = 0; i < item2.getActivities().size(); i++) {
                                    if (TextUtils.equals("2", item2.getActivities().get(i).getType())) {
                                        isPreSale = true;
                                        break;
                                    }
                                }
                            }
                            if (isPreSale) {
                                holder.setGone(R.id.iv_tag3, false);
                            } else {
                                ImageView tagView2 = holder.getView(R.id.iv_tag3);
                                bindTagImage(tagView2, item2.getTags());
                            }
                            // At most two labels come back from buildTagList, so the banner holds
                            // one or two pages when shown.
                            List mTags = buildTagList(item2);
                            if (mTags.size() == 0) {
                                holder.setGone(R.id.bvp_tag, false);
                            } else {
                                holder.setGone(R.id.bvp_tag, true);
                                NoTouchBannerViewPager indicatorViewPager = holder.getView(R.id.bvp_tag);
                                indicatorViewPager.setAdapter(new CollectionTagAdapter(mContext));
                                indicatorViewPager.setOrientation(1);
                                indicatorViewPager.setIndicatorVisibility(8);
                                indicatorViewPager.setCanLoop(false);
                                indicatorViewPager.setInterval(2500);
                                indicatorViewPager.setScrollDuration(250);
                                indicatorViewPager.create(mTags);
                            }
                            // Wish taps are throttled to one per 500 ms window and read
                            // clickListener at tap time.
                            RxView.clicks(holder.getView(R.id.wish_btn)).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    if (clickListener != null) {
                                        clickListener.onWishClick(holder.getBindingAdapterPosition());
                                    }
                                }
                            });
                        }

                        // This branch does not call onPictureAdapterBound at bind. The listener
                        // first hears of this adapter when the strip next becomes idle.
                        CollectionPictureAdapter pictureAdapter = new CollectionPictureAdapter(mContext, item2.getMedias(), holder.getBindingAdapterPosition(), currencyCode);
                        RecyclerView imageRecyclerView = holder.getView(R.id.item_category_image_recyclerview);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        imageRecyclerView.setLayoutManager(layoutManager);
                        imageRecyclerView.setAdapter(pictureAdapter);
                        imageRecyclerView.removeOnItemTouchListener(touchListener);
                        imageRecyclerView.addOnItemTouchListener(touchListener);
                        // Picture taps and loads read the card's adapter position when they
                        // happen, not the position at bind.
                        pictureAdapter.setOnItemClickListener(new CollectionPictureAdapter.OnItemClickListener() {
                            @Override
                            public void onPictureClick() {
                                if (clickListener != null) {
                                    clickListener.onPictureClick(holder.getBindingAdapterPosition());
                                }
                            }

                            @Override
                            public void onPictureLoaded(View view) {
                                if(clickListener != null && holder.getBindingAdapterPosition() == 0){
                                    clickListener.onFirstPictureClick(view, imageRecyclerView);
                                }
                            }
                        });

                        imageRecyclerView.clearOnScrollListeners();

                        // 先清空 fling 监听，再绑定 SnapHelper
                        SnapHelper linearSnapHelper1 = new PagerSnapHelper();
                        // The old fling listener is cleared so the new PagerSnapHelper can attach.
                        imageRecyclerView.setOnFlingListener(null);
                        linearSnapHelper1.attachToRecyclerView(imageRecyclerView);

                        imageRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    if (clickListener != null) {
                                        clickListener.onPictureAdapterBound(pictureAdapter);
                                    }
                                }
                            }
                        });


                        ImageView cartView1 = holder.getView(R.id.iv_add_bag);
                        ImageView cartView2 = holder.getView(R.id.iv_add_bag2);
                        cartView1.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
                        cartView2.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
                        // selectedSkc is item2 as chosen at bind time.
                        final CollectionSkcBean selectedSkc = item2;
                        cartView1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (clickListener != null) {
                                    clickListener.onSkcClick(selectedSkc, false, holder.getBindingAdapterPosition(), data.getSkcs() == null ? false : data.getSkcs().size() > 1);
                                }
                            }
                        });

                        View.OnClickListener listener = new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                if (clickListener != null) {
                                    clickListener.onSkcClick(selectedSkc, true, holder.getBindingAdapterPosition(), bean.getSkcs() == null ? false : bean.getSkcs().size() > 1);
                                }

                            }
                        };
                        cartView2.setOnClickListener(listener);
                    }

                } else {
                    // Advert rows: the advert bean is captured here and passed to onAdvertClick,
                    // so a tap reports the advert as it was at bind.
                    final CollctionAdvertBean advert = data.getAdvert();
                    ImageView adView = holder.getView(R.id.advert_pic);
                    // advert_pic must sit in a RelativeLayout for this cast to hold, in both
                    // advert layouts.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) adView.getLayoutParams();
                    // Only currentPosition 2 picks the tall advert; every other value, 0 included,
                    // takes the compact sizes. Heights: 250 + 12 = 262 dp for C and D, 250 dp
                    // otherwise.
                    if (currentPosition == 2) {
                        layoutParams.height = DensityUtil.dip2px(mContext, (!TextUtils.isEmpty(cardVersion) && (TextUtils.equals(cardVersion, "CollectionCard_Cversion")||TextUtils.equals(cardVersion, "CollectionCard_Dversion"))) ? 250f+12f : 250f);
                        holder.setGone(R.id.cfl_2, true);
                        holder.setGone(R.id.cfl_3, false);
                        holder.setGone(R.id.cfl_3_new, false);
                        // tv_hold is GONE here. The other arrangement makes it INVISIBLE, because
                        // in this BaseViewHolder setVisible(id, false) means INVISIBLE, so the
                        // view keeps its space.
                        holder.setGone(R.id.tv_hold, false);
                    } else {
                        // Compact adverts: C and D show cfl_3_new at 163 + 7 = 170 dp, and other
                        // versions show cfl_3 at 163 dp.
                        if (!TextUtils.isEmpty(cardVersion) && (TextUtils.equals(cardVersion, "CollectionCard_Cversion")||TextUtils.equals(cardVersion, "CollectionCard_Dversion"))) {
                            holder.setGone(R.id.cfl_3, false);
                            holder.setGone(R.id.cfl_3_new, true);
                            layoutParams.height = DensityUtil.dip2px(mContext, 163f+7f);
                        } else {
                            holder.setGone(R.id.cfl_3_new, false);
                            holder.setGone(R.id.cfl_3, true);
                            layoutParams.height = DensityUtil.dip2px(mContext, 163f);
                        }
                        holder.setGone(R.id.cfl_2, false);
                        // INVISIBLE rather than GONE, so tv_hold still takes part in the compact
                        // advert's layout.
                        holder.setVisible(R.id.tv_hold, false);
                    }
                    // The changed params are set back on the view so the new height takes effect.
                    adView.setLayoutParams(layoutParams);
                    // The advert image is loaded from its URL again on every rebind through this
                    // payload.
                    ImageLoader.loadWithWidth(mContext, advert.getImageUrl(), 540,adView);
                    View.OnClickListener listener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (clickListener != null) {
                                clickListener.onAdvertClick(advert, holder.getBindingAdapterPosition());
                            }
                        }
                    };
                    // A new click listener replaces the one from the previous bind of this view.
                    adView.setOnClickListener(listener);
                }
                return;
            }else if(TextUtils.equals("4", payload)){
                // Returns without changes when the list has shrunk below this position, so
                // get(position) cannot run past its end.
                if (position >= getData().size()) {
                    return;
                }
                data = getData().get(position);
                bean = data;
                // The view type, not the data, picks the branch, which keeps each branch on the
                // ids of the layout this holder inflated.
                int viewType = holder.getItemViewType();
                CollectionSkcBean item;
                String currentPrice;
                String minPrice;
                if (viewType < 400000) {
                    // Default-layout branch of payload "4", same ranges as payload "2".
                    if (viewType < 100000 || viewType >= 300000) {
                        int spuPosition = 0;
                        // A product without SKCs leaves the card as it was.
                        if (data.getSkcs() == null || data.getSkcs().isEmpty()) {
                            return;
                        }
                        item = null;
                        for (int i = 0; i < data.getSkcs().size(); i++) {
                            if (data.getSkcs().get(i).isSelect()) {
                                item = data.getSkcs().get(i);
                                spuPosition = i;
                                break;
                            }
                        }
                        // Fallback to the first SKC when none is selected; spuPosition goes back
                        // to 0 with it.
                        if (item == null) {
                            item = data.getSkcs().get(0);
                            spuPosition = 0;
                        }

                        currentPrice = "";
                        minPrice = "";

                        // Current price: the map entry's text when present, the flat field
                        // otherwise.
                        if (item.getMultiPrices() != null && item.getMultiPrices().get("appSkcDiscountPrice") != null) {
                            currentPrice = item.getMultiPrices().get("appSkcDiscountPrice").getShowPriceWithCur();
                        } else {
                            currentPrice = item.getAppSkcDiscountPrice();
                        }

                        // Strike price example: a map holding only appSkcDiscountPrice, without a
                        // retail entry, falls through to the flat retail field, then to the flat
                        // appSkcPrice when the retail field is empty.
                        if (item.getMultiPrices() != null && item.getMultiPrices().get("appSkcRetailPrice") != null && TextUtils.isEmpty(item.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur()) && item.getMultiPrices().get("appSkcPrice") != null) {
                            minPrice = item.getMultiPrices().get("appSkcPrice").getShowPriceWithCur();
                        } else if(item.getMultiPrices() != null && item.getMultiPrices().get("appSkcRetailPrice") != null){
                            minPrice = item.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur();
                        } else {
                            if (TextUtils.isEmpty(item.getAppSkcRetailPrice())) {
                                minPrice = item.getAppSkcPrice();
                            } else {
                                minPrice = item.getAppSkcRetailPrice();
                            }
                        }

                        // The same three button views are reused in both arrangements; only their
                        // visibility differs.
                        ImageView wishView = holder.getView(R.id.wish_btn);
                        ImageView bagView2 = holder.getView(R.id.iv_add_bag);
                        ImageView bagView3 = holder.getView(R.id.iv_add_bag2);
                        bagView2.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
                        bagView3.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));

                        // 设置内容
                        if (currentPosition == 3) {
                            ((LinearLayout.LayoutParams) holder.getView(R.id.view_price).getLayoutParams()).height = DensityUtil.dip2px(mContext, 4f);
                            ((LinearLayout.LayoutParams) holder.getView(R.id.color_layout_padding).getLayoutParams()).height = DensityUtil.dip2px(mContext, 4f);
                            // cfl_3 shown and cfl_2 hidden mark the compact arrangement.
                            holder.setGone(R.id.cfl_3, true);
                            holder.setGone(R.id.cfl_2, false);
                            ((LinearLayout.LayoutParams) holder.getView(R.id.top_view).getLayoutParams()).height = DensityUtil.dip2px(mContext, 163f);
                            holder.setGone(R.id.color_layout, false);
                            wishView.setVisibility(View.GONE);
                            bagView2.setVisibility(View.GONE);
                            bagView3.setVisibility(View.VISIBLE);
                            holder.setGone(R.id.ll_count_down, false);
                            holder.setGone(R.id.item_category_old_tv, false);
                            holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color333333));
                            holder.setGone(R.id.item_category_title_tv, false);
                            holder.setText(R.id.item_category_new_tv, currentPrice);
                            holder.setGone(R.id.ll_discount, false);
                            holder.setGone(R.id.tv_new, false);
                            holder.setGone(R.id.tv_local_sale, false);
                            holder.setGone(R.id.tv_tag1, false);
                            holder.setGone(R.id.tv_tag2, false);
                            holder.setGone(R.id.iv_tag3, false);
                            holder.setGone(R.id.tv_tag, false);
                            holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color333333));
                            // Flash sale (tagType 1) versus other activity types, exactly as
                            // payload "2" styles them in this layout.
                            if (item.getTagType() != 0) {
                                // 秒杀
                                if (item.getTagType() == 1) {
                                    holder.setGone(R.id.iv_flash_sale, true);
                                    holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.colorBlack));
                                    holder.setBackgroundRes(R.id.ll_discount, R.drawable.shape_flash_sale_tag);
                                } else {
                                    holder.setGone(R.id.iv_flash_sale, false);
                                    // 活动
                                    holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.colorWhite));
                                    holder.setBackgroundRes(R.id.ll_discount, R.drawable.shape_sale_tag);
                                }
                                if (!TextUtils.isEmpty(item.getDiscountRatio())) {
                                    holder.setGone(R.id.ll_discount, true);
                                    holder.setText(R.id.watermarket_tv, item.getDiscountRatio());
                                }
                            } else {
                                if (!TextUtils.isEmpty(item.getNewTag())) {
                                    holder.setGone(R.id.ll_discount, false);
                                    // 新品
                                    TextView description = holder.getView(R.id.item_category_title_tv);
                                    holder.setText(R.id.item_category_title_tv, SpanUtil.buildTagTitle(mContext, item.getNewTag(), item.getTitle(), description.getLineSpacingExtra()));
                                }
                            }

                            // Pre-sale hides the badge and the strike price and uses the
                            // preSalePrice text when its map has that entry.
                            if (item.getPreSaleActivity() != null) {
                                holder.setGone(R.id.ll_discount, false);
                                holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.colorC6382D));
                                if (item.getPreSaleActivity().getMultiPrices() != null && item.getPreSaleActivity().getMultiPrices().get("preSalePrice") != null) {
                                    holder.setText(R.id.item_category_new_tv, item.getPreSaleActivity().getMultiPrices().get("preSalePrice").getShowPriceWithCur());
                                }
                                holder.setGone(R.id.item_category_old_tv, false);
                            }

                            // priceType 2 comes last, so its colour overrides the pre-sale colour.
                            if (item.getPriceType() == 2) {
                                holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.colorEB3C36));
                            }

                        }
                        else if (currentPosition == 2) {
                            ((LinearLayout.LayoutParams) holder.getView(R.id.view_price).getLayoutParams()).height = DensityUtil.dip2px(mContext, 8f);
                            ((LinearLayout.LayoutParams) holder.getView(R.id.color_layout_padding).getLayoutParams()).height = DensityUtil.dip2px(mContext, 12f);
                            // The full arrangement swaps the frames and restores the 250 dp image
                            // area.
                            holder.setGone(R.id.cfl_2, true);
                            holder.setGone(R.id.cfl_3, false);
                            ((LinearLayout.LayoutParams) holder.getView(R.id.top_view).getLayoutParams()).height = DensityUtil.dip2px(mContext, 250f);
                            // The colour adapter is told the chosen SKC's code so it can mark that
                            // colour.
                            CollectionColorAdapter tempAdapter = new CollectionColorAdapter(mContext, data.getSkcs(), item.getSkcCode());
                            RecyclerView colorRecyclerView = holder.getView(R.id.color_list);
                            LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
                            layoutManager1.setOrientation(RecyclerView.HORIZONTAL);
                            colorRecyclerView.setLayoutManager(layoutManager1);
                            colorRecyclerView.setAdapter(tempAdapter);
                            tempAdapter.setItemClickListener(new CollectionColorAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(int colorPosition) {
                                    if (clickListener != null) {
                                        clickListener.onColorClick(holder.getBindingAdapterPosition(), colorPosition);
                                    }
                                }
                            });

                            // 'more' visible while colours remain off screen. Example: 2 SKCs,
                            // both visible, give 1 < 1 false, so 'more' hides.
                            if (layoutManager1.findLastVisibleItemPosition() < data.getSkcs().size() - 1) {
                                holder.setGone(R.id.more, true);
                            } else {
                                holder.setGone(R.id.more, false);
                            }

                            // A single-SKC product hides the colour row.
                            if (data.getSkcs().size() == 1) {
                                holder.setGone(R.id.color_layout, false);
                            } else {
                                holder.setGone(R.id.color_layout, true);
                            }

                            // Old scroll listeners go first, so only this bind's listener updates
                            // 'more'.
                            colorRecyclerView.clearOnScrollListeners();
                            colorRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                    super.onScrollStateChanged(recyclerView, newState);
                                }

                                @Override
                                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                    super.onScrolled(recyclerView, dx, dy);
                                    if (layoutManager1.findLastVisibleItemPosition() < data.getSkcs().size() - 1) {
                                        holder.setGone(R.id.more, true);
                                    } else {
                                        holder.setGone(R.id.more, false);
                                    }
                                }
                            });
                            // Scrolls the colour strip to the selected SKC's index.
                            colorRecyclerView.scrollToPosition(spuPosition);
                            // 设置wish
                            wishView.setVisibility(View.VISIBLE);
                            bagView2.setVisibility(View.VISIBLE);
                            bagView3.setVisibility(View.GONE);
                            // icon_detail pair for the default layout, as in payload "2".
                            wishView.setImageResource(item.isInWish() ? R.drawable.icon_detail_wish_checked_new : R.drawable.icon_detail_wish_unchecked);
                            // 设置内容
                            holder.setGone(R.id.item_category_title_tv, true);
                            holder.setText(R.id.item_category_title_tv, item.getTitle());
                            holder.setText(R.id.item_category_new_tv, currentPrice);
                            holder.setText(R.id.item_category_old_tv, minPrice);
                            TextView oldPrice = holder.getView(R.id.item_category_old_tv);
                            oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            // The strike price appears only when it differs from the current price
                            // and is non-empty.
                            if (!TextUtils.isEmpty(minPrice) && !TextUtils.equals(currentPrice, minPrice)) {
                                holder.setGone(R.id.item_category_old_tv, true);
                            } else {
                                holder.setGone(R.id.item_category_old_tv, false);
                            }

                            if (item.getCountDown() != null) {
                                //秒杀倒计时
                                holder.setGone(R.id.ll_count_down, true);
                                long time = item.getCountDown();
                                // The clamp keeps very long countdowns at 99:59:59.
                                if(time > 359999000L) {
                                    holder.setText(R.id.tv_hour, "99");
                                    holder.setText(R.id.tv_minute, "59");
                                    holder.setText(R.id.tv_second, "59");
                                } else {
                                    // Example: 86,399,000 ms gives 23 h with 3,599,000 left, then
                                    // 59 min with 59,000 left, then 59 s, shown as 23:59:59.
                                    int hour = 0;
                                    int minute = 0;
                                    int second = 0;
                                    if (time / hourMillis > 0) {
                                        hour = (int) (time / hourMillis);
                                        time = time % hourMillis;
                                    }

                                    if (time / minuteMillis > 0) {
                                        minute = (int) (time / minuteMillis);
                                        time = time % minuteMillis;
                                    }

                                    if (time / secondMillis > 0) {
                                        second = (int) (time / secondMillis);
                                    }

                                    holder.setText(R.id.tv_hour, formatTwoDigits(hour));
                                    holder.setText(R.id.tv_minute, formatTwoDigits(minute));
                                    holder.setText(R.id.tv_second, formatTwoDigits(second));
                                }
                            } else {
                                holder.setGone(R.id.ll_count_down, false);
                            }
                            // 国内发货状态
                            if(item.getLocalSaleFlag() == 1){
                                // Flag 1 shows the translated local-sale label, followed by a
                                // space and the delivery time, as payload "2" does.
                                holder.setGone(R.id.tv_local_sale, true);
                                holder.setText(R.id.tv_local_sale, LanguageChangeManager.getInstance().translate("tag_localSale") + " " + item.getLocalSaleDeliveryTime());
                            } else {
                                holder.setGone(R.id.tv_local_sale, false);
                            }

                            // Labels are reset before the tag rules so a recycled card starts
                            // clean.
                            holder.setGone(R.id.ll_discount, false);
                            holder.setGone(R.id.tv_new, false);
                            holder.setGone(R.id.tv_tag1, false);
                            holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color333333));
                            // true only for an exclusive-price activity name on a non-zero
                            // tagType. It keeps tv_tag1 and the price colour from being
                            // overwritten later.
                            boolean priceTypeSale = false;
                            if (item.getTagType() != 0) {
                                // 秒杀
                                if (!TextUtils.isEmpty(item.getExclusivePriceAvtivityName())) {
                                    priceTypeSale = true;
                                    holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.colorEB3C36));
                                    holder.setGone(R.id.tv_tag1, true);
                                    holder.setText(R.id.tv_tag1, item.getExclusivePriceAvtivityName());
                                    holder.setGone(R.id.iv_flash_sale, false);
                                    holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.colorWhite));
                                    holder.setBackgroundRes(R.id.ll_discount, R.drawable.shape_sale_tag);
                                } else if (item.getTagType() == 1) {
                                    holder.setGone(R.id.iv_flash_sale, true);
                                    holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.colorBlack));
                                    holder.setBackgroundRes(R.id.ll_discount, R.drawable.shape_flash_sale_tag);
                                } else {
                                    holder.setGone(R.id.iv_flash_sale, false);
                                    // 活动
                                    holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.colorWhite));
                                    holder.setBackgroundRes(R.id.ll_discount, R.drawable.shape_sale_tag);
                                }
                                // The discount ratio alone decides whether the badge shows.
                                if (!TextUtils.isEmpty(item.getDiscountRatio())) {
                                    holder.setGone(R.id.ll_discount, true);
                                    holder.setText(R.id.watermarket_tv, item.getDiscountRatio());
                                }
                            } else {
                                if (!TextUtils.isEmpty(item.getNewTag())) {
                                    holder.setGone(R.id.ll_discount, false);
                                    // 新品
                                    TextView descView = holder.getView(R.id.item_category_title_tv);
                                    holder.setText(R.id.item_category_title_tv, SpanUtil.buildTagTitle(mContext, item.getNewTag(), item.getTitle(), descView.getLineSpacingExtra()));
                                }
                            }

                            // Pre-sale runs after the tag rules and can hide what they showed.
                            if (item.getPreSaleActivity() != null) {
                                holder.setGone(R.id.ll_discount, false);
                                holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.colorC6382D));
                                if (item.getPreSaleActivity().getMultiPrices() != null && item.getPreSaleActivity().getMultiPrices().get("preSalePrice") != null) {
                                    holder.setText(R.id.item_category_new_tv, item.getPreSaleActivity().getMultiPrices().get("preSalePrice").getShowPriceWithCur());
                                }
                                holder.setGone(R.id.item_category_old_tv, false);
                            }

                            // priceType 2 colours the price unless the exclusive-price branch
                            // already did.
                            if (!priceTypeSale && item.getPriceType() == 2) {
                                holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.colorEB3C36));
                            }
                            // 设置标签
                            String tagStr = item.getSkcShelfDaysTag();
                            // A shelf-days tag, when present, is shown as given in tv_tag.
                            if (TextUtils.isEmpty(tagStr)) {
                                holder.setGone(R.id.tv_tag, false);
                            } else {
                                holder.setGone(R.id.tv_tag, true);
                                holder.setText(R.id.tv_tag, tagStr);
                            }

                            // 配置三个tag标签
                            FontTextView tag1 = holder.getView(R.id.tv_tag1);
                            FontTextView tag2 = holder.getView(R.id.tv_tag2);
                            ImageView tag3 = holder.getView(R.id.iv_tag3);

                            ArrayList<String> list = item.getTags();
                            // The tag views are filled after tv_tag1 may hold the activity name;
                            // the flag tells bindTagViews to leave it.
                            bindTagViews(tag1, tag2, tag3, list, priceTypeSale);

                            // Throttled wish tap, first tap per 500 ms passed on.
                            RxView.clicks(holder.getView(R.id.wish_btn)).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    if (clickListener != null) {
                                        clickListener.onWishClick(holder.getBindingAdapterPosition());
                                    }
                                }
                            });
                        }

                        // The picture adapter gets the card's adapter position at this moment and
                        // the current currencyCode.
                        CollectionPictureAdapter pictureAdapter = new CollectionPictureAdapter(mContext, item.getMedias(), holder.getBindingAdapterPosition(), currencyCode);
                        RecyclerView imageRecyclerView = holder.getView(R.id.item_category_image_recyclerview);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        imageRecyclerView.setLayoutManager(layoutManager);
                        imageRecyclerView.setAdapter(pictureAdapter);
                        // Removing before adding keeps the shared touch listener registered once
                        // on this strip.
                        imageRecyclerView.removeOnItemTouchListener(touchListener);
                        imageRecyclerView.addOnItemTouchListener(touchListener);
                        pictureAdapter.setOnItemClickListener(new CollectionPictureAdapter.OnItemClickListener() {
                            @Override
                            public void onPictureClick() {
                                if (clickListener != null) {
                                    clickListener.onPictureClick(holder.getBindingAdapterPosition());
                                }
                            }

                            @Override
                            public void onPictureLoaded(View view) {
                                // Only the card at adapter position 0 forwards picture loads.
                                if(clickListener != null && holder.getBindingAdapterPosition() == 0){
                                    clickListener.onFirstPictureClick(view, imageRecyclerView);
                                }
                            }
                        });
                        imageRecyclerView.clearOnScrollListeners();
                        // 先清空 fling 监听，再绑定 SnapHelper
                        SnapHelper linearSnapHelper1 = new PagerSnapHelper();
                        // Cleared so that the new PagerSnapHelper can attach without an exception.
                        imageRecyclerView.setOnFlingListener(null);
                        linearSnapHelper1.attachToRecyclerView(imageRecyclerView);
                        // The listener sees this adapter only when the strip becomes idle, because
                        // this payload does not report it at bind.
                        imageRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    if (clickListener != null) {
                                        clickListener.onPictureAdapterBound(pictureAdapter);
                                    }
                                }
                            }
                        });

                        ImageView cartView1 = holder.getView(R.id.iv_add_bag);
                        ImageView cartView2 = holder.getView(R.id.iv_add_bag2);
                        cartView1.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
                        cartView2.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
                        // Bag taps report the SKC chosen at bind.
                        final CollectionSkcBean selectedSkc = item;
                        cartView1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (clickListener != null) {
                                    clickListener.onSkcClick(selectedSkc, false, holder.getBindingAdapterPosition(), data.getSkcs() == null ? false : data.getSkcs().size() > 1);
                                }
                            }
                        });
                        View.OnClickListener listener = new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                if (clickListener != null) {
                                    // isMultiColor is read from the row's SKC list at tap time; a
                                    // null list counts as single-colour.
                                    clickListener.onSkcClick(selectedSkc, true, holder.getBindingAdapterPosition(), bean.getSkcs() == null ? false : bean.getSkcs().size() > 1);
                                }

                            }
                        };
                        cartView2.setOnClickListener(listener);

                    } else if (viewType >= 200000) {
                        // C-layout branch: a product without SKCs is left untouched.
                        if (data.getSkcs() == null || data.getSkcs().isEmpty()) {
                            return;
                        }
                        CollectionSkcBean item1 = null;
                        // Selected SKC or the first, with k tracking its index.
                        int k = 0;
                        for (int i = 0; i < data.getSkcs().size(); i++) {
                            if (data.getSkcs().get(i).isSelect()) {
                                item1 = data.getSkcs().get(i);
                                k = i;
                                break;
                            }
                        }
                        if (item1 == null) {
                            item1 = data.getSkcs().get(0);
                            k = 0;
                        }
                        currentPrice = "";
                        minPrice = "";
                        if (item1.getMultiPrices() != null && item1.getMultiPrices().get("appSkcDiscountPrice") != null) {
                            currentPrice = item1.getMultiPrices().get("appSkcDiscountPrice").getShowPriceWithCur();
                        } else {
                            currentPrice = item1.getAppSkcDiscountPrice();
                        }
                        // Strike price rules as in the other branches: a present retail entry wins
                        // unless its text is empty and an appSkcPrice entry exists.
                        if (item1.getMultiPrices() != null && item1.getMultiPrices().get("appSkcRetailPrice") != null && TextUtils.isEmpty(item1.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur()) && item1.getMultiPrices().get("appSkcPrice") != null) {
                            minPrice = item1.getMultiPrices().get("appSkcPrice").getShowPriceWithCur();
                        } else if(item1.getMultiPrices() != null && item1.getMultiPrices().get("appSkcRetailPrice") != null){
                            minPrice = item1.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur();
                        } else {
                            if (TextUtils.isEmpty(item1.getAppSkcRetailPrice())) {
                                minPrice = item1.getAppSkcPrice();
                            } else {
                                minPrice = item1.getAppSkcRetailPrice();
                            }
                        }
                        ImageView wishView = holder.getView(R.id.wish_btn);
                        ImageView bagView2 = holder.getView(R.id.iv_add_bag);
                        ImageView bagView3 = holder.getView(R.id.iv_add_bag2);
                        bagView2.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
                        bagView3.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
                        // 设置内容
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.getView(R.id.ll_discount).getLayoutParams();
                        // Compact arrangement: 4 dp badge margin, 0 spacer, 170 dp image area.
                        if (currentPosition == 3) {
                            layoutParams.setMargins(DensityUtil.dip2px(mContext, 4f), DensityUtil.dip2px(mContext, 4f), 0, 0);
                            holder.getView(R.id.ll_discount).setLayoutParams(layoutParams);
                            ((LinearLayout.LayoutParams) holder.getView(R.id.view_price).getLayoutParams()).height = DensityUtil.dip2px(mContext, 0f);
                            ((LinearLayout.LayoutParams) holder.getView(R.id.color_layout_padding).getLayoutParams()).height = DensityUtil.dip2px(mContext, 4f);
                            holder.getView(R.id.fl_price).setPadding(0, 0, DensityUtil.dip2px(mContext, 8f), DensityUtil.dip2px(mContext, 0f));
                            holder.setGone(R.id.cfl_3, true);
                            holder.setGone(R.id.cfl_2, false);
                            ((LinearLayout.LayoutParams) holder.getView(R.id.top_view).getLayoutParams()).height = DensityUtil.dip2px(mContext, 170f);

                            // Out-of-stock only for a stockFlag of "0", at size 10 here.
                            if (!TextUtils.isEmpty(item1.getStockFlag()) && TextUtils.equals(item1.getStockFlag(), "0")) {
                                holder.setGone(R.id.tv_out_stock, true);
                                FontTextView textView = holder.getView(R.id.tv_out_stock);
                                textView.setTextSize(10);
                            } else {
                                holder.setGone(R.id.tv_out_stock, false);
                            }

                            holder.setGone(R.id.color_layout, false);
                            wishView.setVisibility(View.GONE);
                            bagView2.setVisibility(View.GONE);
                            bagView3.setVisibility(View.VISIBLE);
                            holder.setGone(R.id.ll_count_down, false);
                            holder.setGone(R.id.item_category_old_tv, false);
                            holder.setGone(R.id.item_category_title_tv, false);
                            holder.setText(R.id.item_category_new_tv, currentPrice);
                            holder.setGone(R.id.ll_discount, false);
                            holder.setGone(R.id.iv_tag3, false);
                            holder.setGone(R.id.bvp_tag, false);
                            // The price colour signals a discount even though the strike price
                            // stays hidden in compact.
                            holder.setTextColor(R.id.item_category_new_tv, !TextUtils.isEmpty(minPrice) && !TextUtils.equals(currentPrice, minPrice) ?mContext.getResources().getColor(R.color.colorE20909) : mContext.getResources().getColor(R.color.color1F1F1F));
                            // Both tag types colour the badge text colorE20909; only tagType 1
                            // shows the flash icon.
                            if (item1.getTagType() != 0) {
                                // 秒杀
                                if (item1.getTagType() == 1) {
                                    holder.setGone(R.id.iv_flash_sale, true);
                                    holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.colorE20909));
                                } else {
                                    holder.setGone(R.id.iv_flash_sale, false);
                                    // 活动
                                    holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.colorE20909));
                                }
                                if (!TextUtils.isEmpty(item1.getDiscountRatio())) {
                                    holder.setGone(R.id.ll_discount, true);
                                    holder.setText(R.id.watermarket_tv, item1.getDiscountRatio());
                                }
                            } else {
                                // A new tag becomes the badge text in this layout.
                                if (!TextUtils.isEmpty(item1.getNewTag())) {
                                    holder.setGone(R.id.ll_discount, true);
                                    holder.setGone(R.id.iv_flash_sale, false);
                                    holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                                    // 新品
                                    holder.setText(R.id.watermarket_tv, item1.getNewTag());
                                }
                            }
                            // Pre-sale overrides badge, strike price and price colour.
                            if (item1.getPreSaleActivity() != null) {
                                holder.setGone(R.id.ll_discount, false);
                                holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                                if (item1.getPreSaleActivity().getMultiPrices() != null && item1.getPreSaleActivity().getMultiPrices().get("preSalePrice") != null) {
                                    holder.setText(R.id.item_category_new_tv, item1.getPreSaleActivity().getMultiPrices().get("preSalePrice").getShowPriceWithCur());
                                }
                                holder.setGone(R.id.item_category_old_tv, false);
                            }
                        } else if (currentPosition == 2) {
                            // Full arrangement: badge margin 8 dp by 11 dp, price padding 4 dp top
                            // and 12 dp bottom, 262 dp image area.
                            layoutParams.setMargins(DensityUtil.dip2px(mContext, 8f), DensityUtil.dip2px(mContext, 8f+3f), 0, 0);
                            holder.getView(R.id.ll_discount).setLayoutParams(layoutParams);
                            ((LinearLayout.LayoutParams) holder.getView(R.id.view_price).getLayoutParams()).height = DensityUtil.dip2px(mContext, 8f);
                            ((LinearLayout.LayoutParams) holder.getView(R.id.color_layout_padding).getLayoutParams()).height = DensityUtil.dip2px(mContext, 0f);
                            holder.getView(R.id.fl_price).setPadding(0, DensityUtil.dip2px(mContext, 4f), 0, DensityUtil.dip2px(mContext, 12f));
                            holder.setGone(R.id.cfl_2, true);
                            holder.setGone(R.id.cfl_3, false);
                            ((LinearLayout.LayoutParams) holder.getView(R.id.top_view).getLayoutParams()).height = DensityUtil.dip2px(mContext, 262f);

                            // Out-of-stock label at size 14 in the full arrangement.
                            if (!TextUtils.isEmpty(item1.getStockFlag()) && TextUtils.equals(item1.getStockFlag(), "0")) {
                                holder.setGone(R.id.tv_out_stock, true);
                                FontTextView textView = holder.getView(R.id.tv_out_stock);
                                textView.setTextSize(14);
                            } else {
                                holder.setGone(R.id.tv_out_stock, false);
                            }

                            // A fresh colour adapter for this bind, marked with item1's SKC code.
                            CollectionColorAdapter tempAdapter = new CollectionColorAdapter(mContext, data.getSkcs(), item1.getSkcCode());
                            RecyclerView colorRecyclerView = holder.getView(R.id.color_list);
                            LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
                            layoutManager1.setOrientation(RecyclerView.HORIZONTAL);
                            colorRecyclerView.setLayoutManager(layoutManager1);
                            colorRecyclerView.setAdapter(tempAdapter);
                            tempAdapter.setItemClickListener(new CollectionColorAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(int colorPosition) {
                                    if (clickListener != null) {
                                        clickListener.onColorClick(holder.getBindingAdapterPosition(), colorPosition);
                                    }
                                }
                            });
                            // Initial 'more' check, corrected by onScrolled after the first
                            // layout.
                            if (layoutManager1.findLastVisibleItemPosition() < data.getSkcs().size() - 1) {
                                holder.setGone(R.id.more, true);
                            } else {
                                holder.setGone(R.id.more, false);
                            }
                            if (data.getSkcs().size() == 1) {
                                holder.setGone(R.id.color_layout, false);
                            } else {
                                holder.setGone(R.id.color_layout, true);
                            }
                            // Removing old scroll listeners keeps exactly one 'more' updater on
                            // the strip.
                            colorRecyclerView.clearOnScrollListeners();
                            colorRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                    super.onScrollStateChanged(recyclerView, newState);
                                }

                                @Override
                                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                    super.onScrolled(recyclerView, dx, dy);
                                    if (layoutManager1.findLastVisibleItemPosition() < data.getSkcs().size() - 1) {
                                        holder.setGone(R.id.more, true);
                                    } else {
                                        holder.setGone(R.id.more, false);
                                    }
                                }
                            });
                            // Scrolls to the selected colour index k.
                            colorRecyclerView.scrollToPosition(k);
                            // 设置wish
                            wishView.setVisibility(View.VISIBLE);
                            bagView2.setVisibility(View.VISIBLE);
                            bagView3.setVisibility(View.GONE);
                            // The ic_collection_b pair, as for C and D layouts elsewhere.
                            wishView.setImageResource(item1.isInWish() ? R.drawable.ic_collection_b_wish_check : R.drawable.ic_collection_b_wish_uncheck);
                            // 设置内容
                            holder.setGone(R.id.item_category_title_tv, true);
                            holder.setText(R.id.item_category_title_tv, item1.getTitle());
                            holder.setText(R.id.item_category_new_tv, currentPrice);
                            holder.setText(R.id.item_category_old_tv, minPrice);
                            TextView oldPrice = holder.getView(R.id.item_category_old_tv);
                            oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            // The price colour follows whether a distinct strike price is shown.
                            if (!TextUtils.isEmpty(minPrice) && !TextUtils.equals(currentPrice, minPrice)) {
                                holder.setGone(R.id.item_category_old_tv, true);
                                holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.colorE20909));
                            } else {
                                holder.setGone(R.id.item_category_old_tv, false);
                                holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                            }

                            if (item1.getCountDown() != null) {
                                //秒杀倒计时
                                holder.setGone(R.id.ll_count_down, true);
                                long time = item1.getCountDown();
                                // Clamp for countdowns longer than 99:59:59.
                                if(time > 359999000L) {
                                    holder.setText(R.id.tv_hour, "99");
                                    holder.setText(R.id.tv_minute, "59");
                                    holder.setText(R.id.tv_second, "59");
                                } else {
                                    // Example: 61,000 ms gives 0 h, then 1 min with 1,000 left,
                                    // then 1 s, shown as 00:01:01.
                                    int hour = 0;
                                    int minute = 0;
                                    int second = 0;
                                    if (time / hourMillis > 0) {
                                        hour = (int) (time / hourMillis);
                                        time = time % hourMillis;
                                    }

                                    if (time / minuteMillis > 0) {
                                        minute = (int) (time / minuteMillis);
                                        time = time % minuteMillis;
                                    }

                                    if (time / secondMillis > 0) {
                                        second = (int) (time / secondMillis);
                                    }

                                    holder.setText(R.id.tv_hour, formatTwoDigits(hour));
                                    holder.setText(R.id.tv_minute, formatTwoDigits(minute));
                                    holder.setText(R.id.tv_second, formatTwoDigits(second));
                                }
                            } else {
                                holder.setGone(R.id.ll_count_down, false);
                            }

                            // Badge hidden and coloured before the tag rules.
                            holder.setGone(R.id.ll_discount, false);
                            holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.colorE20909));
                            // An exclusive name hides the flash icon whatever the tagType.
                            if (item1.getTagType() != 0) {
                                // 秒杀
                                if (!TextUtils.isEmpty(item1.getExclusivePriceAvtivityName())) {
                                    holder.setGone(R.id.iv_flash_sale, false);
                                } else if (item1.getTagType() == 1) {
                                    holder.setGone(R.id.iv_flash_sale, true);
                                } else {
                                    holder.setGone(R.id.iv_flash_sale, false);
                                }

                                if (!TextUtils.isEmpty(item1.getDiscountRatio())) {
                                    holder.setGone(R.id.ll_discount, true);
                                    holder.setText(R.id.watermarket_tv, item1.getDiscountRatio());
                                }
                            } else {
                                if (!TextUtils.isEmpty(item1.getNewTag())) {
                                    holder.setGone(R.id.ll_discount, true);
                                    holder.setGone(R.id.iv_flash_sale, false);
                                    holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                                    // 新品
                                    holder.setText(R.id.watermarket_tv, item1.getNewTag());
                                }
                            }
                            if (item1.getPreSaleActivity() != null) {
                                holder.setGone(R.id.ll_discount, false);
                                holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                                if (item1.getPreSaleActivity().getMultiPrices() != null && item1.getPreSaleActivity().getMultiPrices().get("preSalePrice") != null) {
                                    holder.setText(R.id.item_category_new_tv, item1.getPreSaleActivity().getMultiPrices().get("preSalePrice").getShowPriceWithCur());
                                }
                                holder.setGone(R.id.item_category_old_tv, false);
                            }
                            // Any activity of type "2" sets isPreSale, which hides the tag image.
                            boolean isPreSale = false;
                            if (item1.getActivities() != null && item1.getActivities().size() > 0) {
                                for (int i = 0; i < item1.getActivities().size(); i++) {
                                    if (TextUtils.equals("2", item1.getActivities().get(i).getType())) {
                                        isPreSale = true;
                                        break;
                                    }
                                }
                            }
                            // Without such an activity, bindTagImage decides, hiding the image
                            // when no bottom-map tag with showText 0 matches.
                            if (isPreSale) {
                                holder.setGone(R.id.iv_tag3, false);
                            } else {
                                ImageView tagView2 = holder.getView(R.id.iv_tag3);
                                bindTagImage(tagView2, item1.getTags());
                            }
                            // An empty label list hides the banner.
                            List mTags = buildTagList(item1);
                            if (mTags.size() == 0) {
                                holder.setGone(R.id.bvp_tag, false);
                            } else {
                                // The banner is shown and rebuilt with a new adapter on every
                                // bind.
                                holder.setGone(R.id.bvp_tag, true);
                                NoTouchBannerViewPager indicatorViewPager = holder.getView(R.id.bvp_tag);
                                indicatorViewPager.setAdapter(new CollectionTagAdapter(mContext));
                                indicatorViewPager.setOrientation(1);
                                indicatorViewPager.setIndicatorVisibility(8);
                                indicatorViewPager.setCanLoop(false);
                                indicatorViewPager.setInterval(2500);
                                indicatorViewPager.setScrollDuration(250);
                                indicatorViewPager.create(mTags);
                            }
                            // The wish tap is wired only in the full arrangement.
                            RxView.clicks(holder.getView(R.id.wish_btn)).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    if (clickListener != null) {
                                        clickListener.onWishClick(holder.getBindingAdapterPosition());
                                    }
                                }
                            });
                        }

                        // The picture strip is bound for both arrangements, with the same adapter
                        // setup as payload "2".
                        CollectionPictureAdapter pictureAdapter = new CollectionPictureAdapter(mContext, item1.getMedias(), holder.getBindingAdapterPosition(), currencyCode);
                        RecyclerView imageRecyclerView = holder.getView(R.id.item_category_image_recyclerview);

                        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        imageRecyclerView.setLayoutManager(layoutManager);

                        imageRecyclerView.setAdapter(pictureAdapter);
                        // The shared touch listener is removed first, so it is not registered
                        // twice.
                        imageRecyclerView.removeOnItemTouchListener(touchListener);
                        imageRecyclerView.addOnItemTouchListener(touchListener);
                        pictureAdapter.setOnItemClickListener(new CollectionPictureAdapter.OnItemClickListener() {
                            @Override
                            public void onPictureClick() {
                                if (clickListener != null) {
                                    clickListener.onPictureClick(holder.getBindingAdapterPosition());
                                }
                            }

                            @Override
                            public void onPictureLoaded(View view) {
                                // Picture loads reach the listener only for the card at position
                                // 0.
                                if(clickListener != null && holder.getBindingAdapterPosition() == 0){
                                    clickListener.onFirstPictureClick(view, imageRecyclerView);
                                }
                            }
                        });
                        imageRecyclerView.clearOnScrollListeners();

                        // 先清空 fling 监听，再绑定 SnapHelper
                        SnapHelper linearSnapHelper1 = new PagerSnapHelper();
                        // Cleared so attachToRecyclerView does not throw for an existing fling
                        // listener.
                        imageRecyclerView.setOnFlingListener(null);
                        linearSnapHelper1.attachToRecyclerView(imageRecyclerView);


                        imageRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    if (clickListener != null) {
                                        clickListener.onPictureAdapterBound(pictureAdapter);
                                    }
                                }
                            }
                        });

                        ImageView cartView1 = holder.getView(R.id.iv_add_bag);
                        ImageView cartView2 = holder.getView(R.id.iv_add_bag2);
                        cartView1.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
                        cartView2.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
                        // The bag listeners hold item1 from this bind.
                        final CollectionSkcBean selectedSkc = item1;
                        cartView1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (clickListener != null) {
                                    // isShowSize false from iv_add_bag; isMultiColor from the
                                    // current SKC count.
                                    clickListener.onSkcClick(selectedSkc, false, holder.getBindingAdapterPosition(), data.getSkcs() == null ? false : data.getSkcs().size() > 1);
                                }
                            }
                        });
                        View.OnClickListener listener = new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                if (clickListener != null) {
                                    clickListener.onSkcClick(selectedSkc, true, holder.getBindingAdapterPosition(), bean.getSkcs() == null ? false : bean.getSkcs().size() > 1);
                                }

                            }
                        };
                        cartView2.setOnClickListener(listener);

                    } else {
                        // D-layout branch: nothing is rebound without SKCs.
                        if (data.getSkcs() == null || data.getSkcs().isEmpty()) {
                            return;
                        }
                        CollectionSkcBean item2 = null;
                        // j starts at 0 and takes the selected SKC's index when one is flagged.
                        int j = 0;
                        for (int i = 0; i < data.getSkcs().size(); i++) {
                            if (data.getSkcs().get(i).isSelect()) {
                                item2 = data.getSkcs().get(i);
                                j = i;
                                break;
                            }
                        }
                        if (item2 == null) {
                            item2 = data.getSkcs().get(0);
                            j = 0;
                        }

                        currentPrice = "";
                        minPrice = "";

                        if (item2.getMultiPrices() != null && item2.getMultiPrices().get("appSkcDiscountPrice") != null) {
                            currentPrice = item2.getMultiPrices().get("appSkcDiscountPrice").getShowPriceWithCur();
                        } else {
                            currentPrice = item2.getAppSkcDiscountPrice();
                        }

                        // Strike price: the empty-retail case falls back to the appSkcPrice entry
                        // only when the map has one.
                        if (item2.getMultiPrices() != null && item2.getMultiPrices().get("appSkcRetailPrice") != null && TextUtils.isEmpty(item2.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur()) && item2.getMultiPrices().get("appSkcPrice") != null) {
                            minPrice = item2.getMultiPrices().get("appSkcPrice").getShowPriceWithCur();
                        } else if(item2.getMultiPrices() != null && item2.getMultiPrices().get("appSkcRetailPrice") != null){
                            minPrice = item2.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur();
                        } else {
                            if (TextUtils.isEmpty(item2.getAppSkcRetailPrice())) {
                                minPrice = item2.getAppSkcPrice();
                            } else {
                                minPrice = item2.getAppSkcRetailPrice();
                            }
                        }

                        ImageView wishView = holder.getView(R.id.wish_btn);
                        ImageView bagView2 = holder.getView(R.id.iv_add_bag);
                        ImageView bagView3 = holder.getView(R.id.iv_add_bag2);
                        bagView2.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
                        bagView3.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
                        // 设置内容
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.getView(R.id.ll_discount).getLayoutParams();
                        // Compact arrangement of the D layout, matching its payload "2" version.
                        if (currentPosition == 3) {
                            layoutParams.setMargins(DensityUtil.dip2px(mContext, 4f), DensityUtil.dip2px(mContext, 4f), 0, 0);
                            holder.getView(R.id.ll_discount).setLayoutParams(layoutParams);
                            ((LinearLayout.LayoutParams) holder.getView(R.id.view_price).getLayoutParams()).height = DensityUtil.dip2px(mContext, 0f);
                            ((LinearLayout.LayoutParams) holder.getView(R.id.color_layout_padding).getLayoutParams()).height = DensityUtil.dip2px(mContext, 4f);
                            // The price row gets only 8 dp of right padding.
                            holder.getView(R.id.fl_price).setPadding(0, 0, DensityUtil.dip2px(mContext, 8f), 0);
                            holder.setGone(R.id.cfl_3, true);
                            holder.setGone(R.id.cfl_2, false);
                            ((LinearLayout.LayoutParams) holder.getView(R.id.top_view).getLayoutParams()).height = DensityUtil.dip2px(mContext, 170f);

                            holder.setGone(R.id.color_layout, false);
                            wishView.setVisibility(View.GONE);
                            bagView2.setVisibility(View.GONE);
                            bagView3.setVisibility(View.VISIBLE);
                            holder.setGone(R.id.ll_count_down, false);
                            holder.setGone(R.id.item_category_old_tv, false);
                            holder.setGone(R.id.item_category_title_tv, false);
                            holder.setText(R.id.item_category_new_tv, currentPrice);
                            holder.setGone(R.id.ll_discount, false);
                            holder.setGone(R.id.iv_tag3, false);
                            holder.setGone(R.id.bvp_tag, false);
                            // Example: current and strike both "$10" give color1F1F1F; different
                            // texts give colorE20909.
                            holder.setTextColor(R.id.item_category_new_tv, !TextUtils.isEmpty(minPrice) && !TextUtils.equals(currentPrice, minPrice) ?mContext.getResources().getColor(R.color.colorE20909) : mContext.getResources().getColor(R.color.color1F1F1F));
                            if (item2.getTagType() != 0) {
                                // 秒杀
                                if (item2.getTagType() == 1) {
                                    holder.setGone(R.id.iv_flash_sale, true);
                                    holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.colorE20909));
                                } else {
                                    holder.setGone(R.id.iv_flash_sale, false);
                                    // 活动
                                    holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.colorE20909));
                                }
                                if (!TextUtils.isEmpty(item2.getDiscountRatio())) {
                                    holder.setGone(R.id.ll_discount, true);
                                    holder.setText(R.id.watermarket_tv, item2.getDiscountRatio());
                                }
                            } else {
                                if (!TextUtils.isEmpty(item2.getNewTag())) {
                                    holder.setGone(R.id.ll_discount, true);
                                    holder.setGone(R.id.iv_flash_sale, false);
                                    holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                                    // 新品
                                    holder.setText(R.id.watermarket_tv, item2.getNewTag());
                                }
                            }
                            if (item2.getPreSaleActivity() != null) {
                                holder.setGone(R.id.ll_discount, false);
                                holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                                if (item2.getPreSaleActivity().getMultiPrices() != null && item2.getPreSaleActivity().getMultiPrices().get("preSalePrice") != null) {
                                    holder.setText(R.id.item_category_new_tv, item2.getPreSaleActivity().getMultiPrices().get("preSalePrice").getShowPriceWithCur());
                                }
                                holder.setGone(R.id.item_category_old_tv, false);
                            }
                        } else if (currentPosition == 2) {
                            // Full arrangement: 262 dp image area, view_price at 0, colour padding
                            // 12 dp.
                            layoutParams.setMargins(DensityUtil.dip2px(mContext, 8f), DensityUtil.dip2px(mContext, 8f+3f), 0, 0);
                            holder.getView(R.id.ll_discount).setLayoutParams(layoutParams);
                            ((LinearLayout.LayoutParams) holder.getView(R.id.view_price).getLayoutParams()).height = 0;
                            ((LinearLayout.LayoutParams) holder.getView(R.id.color_layout_padding).getLayoutParams()).height = DensityUtil.dip2px(mContext, 12f);
                            // 8 dp above and below the price row in this layout, unlike 4 and 12
                            // in the C layout.
                            holder.getView(R.id.fl_price).setPadding(0, DensityUtil.dip2px(mContext, 8f), 0, DensityUtil.dip2px(mContext, 8f));
                            holder.setGone(R.id.cfl_2, true);
                            holder.setGone(R.id.cfl_3, false);
                            ((LinearLayout.LayoutParams) holder.getView(R.id.top_view).getLayoutParams()).height = DensityUtil.dip2px(mContext, 262f);

                            // The colour adapter is replaced on each bind.
                            CollectionColorAdapter tempAdapter = new CollectionColorAdapter(mContext, data.getSkcs(), item2.getSkcCode());
                            RecyclerView colorRecyclerView = holder.getView(R.id.color_list);
                            LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
                            layoutManager1.setOrientation(RecyclerView.HORIZONTAL);
                            colorRecyclerView.setLayoutManager(layoutManager1);
                            colorRecyclerView.setAdapter(tempAdapter);
                            tempAdapter.setItemClickListener(new CollectionColorAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(int colorPosition) {
                                    if (clickListener != null) {
                                        clickListener.onColorClick(holder.getBindingAdapterPosition(), colorPosition);
                                    }
                                }
                            });
                            // 'more' starts visible until layout gives a real last-visible index.
                            if (layoutManager1.findLastVisibleItemPosition() < data.getSkcs().size() - 1) {
                                holder.setGone(R.id.more, true);
                            } else {
                                holder.setGone(R.id.more, false);
                            }
                            if (data.getSkcs().size() == 1) {
                                holder.setGone(R.id.color_layout, false);
                            } else {
                                holder.setGone(R.id.color_layout, true);
                            }
                            colorRecyclerView.clearOnScrollListeners();
                            colorRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                    super.onScrollStateChanged(recyclerView, newState);
                                }

                                @Override
                                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                    super.onScrolled(recyclerView, dx, dy);
                                    if (layoutManager1.findLastVisibleItemPosition() < data.getSkcs().size() - 1) {
                                        holder.setGone(R.id.more, true);
                                    } else {
                                        holder.setGone(R.id.more, false);
                                    }
                                }
                            });
                            // The selected colour is scrolled into view.
                            colorRecyclerView.scrollToPosition(j);
                            // 设置wish
                            wishView.setVisibility(View.VISIBLE);
                            bagView2.setVisibility(View.VISIBLE);
                            bagView3.setVisibility(View.GONE);
                            // The ic_collection_b pair for the D layout.
                            wishView.setImageResource(item2.isInWish() ? R.drawable.ic_collection_b_wish_check : R.drawable.ic_collection_b_wish_uncheck);
                            // 设置内容
                            holder.setGone(R.id.item_category_title_tv, true);
                            holder.setText(R.id.item_category_title_tv, item2.getTitle());
                            holder.setText(R.id.item_category_new_tv, currentPrice);
                            holder.setText(R.id.item_category_old_tv, minPrice);
                            TextView oldPrice = holder.getView(R.id.item_category_old_tv);
                            oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            // The strike price and its colour are set together.
                            if (!TextUtils.isEmpty(minPrice) && !TextUtils.equals(currentPrice, minPrice)) {
                                holder.setGone(R.id.item_category_old_tv, true);
                                holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.colorE20909));
                            } else {
                                holder.setGone(R.id.item_category_old_tv, false);
                                holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                            }

                            if (item2.getCountDown() != null) {
                                //秒杀倒计时
                                holder.setGone(R.id.ll_count_down, true);
                                long time = item2.getCountDown();
                                // Clamp at 359,999,000 ms.
                                if(time > 359999000L) {
                                    holder.setText(R.id.tv_hour, "99");
                                    holder.setText(R.id.tv_minute, "59");
                                    holder.setText(R.id.tv_second, "59");
                                } else {
                                    // Division then remainder for hours, minutes and seconds;
                                    // milliseconds under a second are dropped.
                                    int hour = 0;
                                    int minute = 0;
                                    int second = 0;
                                    if (time / hourMillis > 0) {
                                        hour = (int) (time / hourMillis);
                                        time = time % hourMillis;
                                    }

                                    if (time / minuteMillis > 0) {
                                        minute = (int) (time / minuteMillis);
                                        time = time % minuteMillis;
                                    }

                                    if (time / secondMillis > 0) {
                                        second = (int) (time / secondMillis);
                                    }

                                    holder.setText(R.id.tv_hour, formatTwoDigits(hour));
                                    holder.setText(R.id.tv_minute, formatTwoDigits(minute));
                                    holder.setText(R.id.tv_second, formatTwoDigits(second));
                                }
                            } else {
                                holder.setGone(R.id.ll_count_down, false);
                            }

                            // The badge starts hidden with colorE20909 text.
                            holder.setGone(R.id.ll_discount, false);
                            holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.colorE20909));
                            // An exclusive name wins over the flash-sale icon; the discount ratio
                            // decides whether the badge shows.
                            if (item2.getTagType() != 0) {
                                // 秒杀
                                if (!TextUtils.isEmpty(item2.getExclusivePriceAvtivityName())) {
                                    holder.setGone(R.id.iv_flash_sale, false);
                                } else if (item2.getTagType() == 1) {
                                    holder.setGone(R.id.iv_flash_sale, true);
                                } else {
                                    holder.setGone(R.id.iv_flash_sale, false);
                                }

                                if (!TextUtils.isEmpty(item2.getDiscountRatio())) {
                                    holder.setGone(R.id.ll_discount, true);
                                    holder.setText(R.id.watermarket_tv, item2.getDiscountRatio());
                                }
                            } else {
                                if (!TextUtils.isEmpty(item2.getNewTag())) {
                                    holder.setGone(R.id.ll_discount, true);
                                    holder.setGone(R.id.iv_flash_sale, false);
                                    holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                                    // 新品
                                    holder.setText(R.id.watermarket_tv, item2.getNewTag());
                                }
                            }
                            if (item2.getPreSaleActivity() != null) {
                                holder.setGone(R.id.ll_discount, false);
                                holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                                if (item2.getPreSaleActivity().getMultiPrices() != null && item2.getPreSaleActivity().getMultiPrices().get("preSalePrice") != null) {
                                    holder.setText(R.id.item_category_new_tv, item2.getPreSaleActivity().getMultiPrices().get("preSalePrice").getShowPriceWithCur());
                                }
                                holder.setGone(R.id.item_category_old_tv, false);
                            }
                            // isPreSale is false for a null or empty activity list.
                            boolean isPreSale = false;
                            if (item2.getActivities() != null && item2.getActivities().size() > 0) {
                                for (int i = 0; i < item2.getActivities().size(); i++) {
                                    if (TextUtils.equals("2", item2.getActivities().get(i).getType())) {
                                        isPreSale = true;
                                        break;
                                    }
                                }
                            }
                            // A type "2" activity hides the tag image; otherwise bindTagImage
                            // picks it.
                            if (isPreSale) {
                                holder.setGone(R.id.iv_tag3, false);
                            } else {
                                ImageView tagView2 = holder.getView(R.id.iv_tag3);
                                bindTagImage(tagView2, item2.getTags());
                            }
                            // The label list has zero to two entries.
                            List mTags = buildTagList(item2);
                            if (mTags.size() == 0) {
                                holder.setGone(R.id.bvp_tag, false);
                            } else {
                                holder.setGone(R.id.bvp_tag, true);
                                NoTouchBannerViewPager indicatorViewPager = holder.getView(R.id.bvp_tag);
                                indicatorViewPager.setAdapter(new CollectionTagAdapter(mContext));
                                indicatorViewPager.setOrientation(1);
                                indicatorViewPager.setIndicatorVisibility(8);
                                indicatorViewPager.setCanLoop(false);
                                indicatorViewPager.setInterval(2500);
                                indicatorViewPager.setScrollDuration(250);
                                indicatorViewPager.create(mTags);
                            }
                            // Throttled wish tap for the full arrangement.
                            RxView.clicks(holder.getView(R.id.wish_btn)).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    if (clickListener != null) {
                                        clickListener.onWishClick(holder.getBindingAdapterPosition());
                                    }
                                }
                            });
                        }

                        // The picture strip uses item2's media list.
                        CollectionPictureAdapter pictureAdapter = new CollectionPictureAdapter(mContext, item2.getMedias(), holder.getBindingAdapterPosition(), currencyCode);
                        RecyclerView imageRecyclerView = holder.getView(R.id.item_category_image_recyclerview);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        imageRecyclerView.setLayoutManager(layoutManager);
                        imageRecyclerView.setAdapter(pictureAdapter);
                        // One shared touch listener, removed before it is added.
                        imageRecyclerView.removeOnItemTouchListener(touchListener);
                        imageRecyclerView.addOnItemTouchListener(touchListener);
                        pictureAdapter.setOnItemClickListener(new CollectionPictureAdapter.OnItemClickListener() {
                            @Override
                            public void onPictureClick() {
                                if (clickListener != null) {
                                    clickListener.onPictureClick(holder.getBindingAdapterPosition());
                                }
                            }

                            @Override
                            public void onPictureLoaded(View view) {
                                if(clickListener != null && holder.getBindingAdapterPosition() == 0){
                                    clickListener.onFirstPictureClick(view, imageRecyclerView);
                                }
                            }
                        });

                        imageRecyclerView.clearOnScrollListeners();

                        // 先清空 fling 监听，再绑定 SnapHelper
                        SnapHelper linearSnapHelper1 = new PagerSnapHelper();
                        // The fling listener is reset before the snap helper attaches.
                        imageRecyclerView.setOnFlingListener(null);
                        linearSnapHelper1.attachToRecyclerView(imageRecyclerView);

                        // Idle strips report this adapter to the listener.
                        imageRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    if (clickListener != null) {
                                        clickListener.onPictureAdapterBound(pictureAdapter);
                                    }
                                }
                            }
                        });


                        ImageView cartView1 = holder.getView(R.id.iv_add_bag);
                        ImageView cartView2 = holder.getView(R.id.iv_add_bag2);
                        cartView1.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
                        cartView2.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
                        // Bag taps report item2 as chosen at bind.
                        final CollectionSkcBean selectedSkc = item2;
                        cartView1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (clickListener != null) {
                                    clickListener.onSkcClick(selectedSkc, false, holder.getBindingAdapterPosition(), data.getSkcs() == null ? false : data.getSkcs().size() > 1);
                                }
                            }
                        });

                        View.OnClickListener listener = new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                if (clickListener != null) {
                                    // The second bag button passes isShowSize true.
                                    clickListener.onSkcClick(selectedSkc, true, holder.getBindingAdapterPosition(), bean.getSkcs() == null ? false : bean.getSkcs().size() > 1);
                                }

                            }
                        };
                        cartView2.setOnClickListener(listener);
                    }

                } else {
                    // Advert rows in payload "4", handled as in payload "2".
                    final CollctionAdvertBean advert = data.getAdvert();
                    ImageView adView = holder.getView(R.id.advert_pic);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) adView.getLayoutParams();
                    // Only currentPosition 2 gives the tall advert.
                    if (currentPosition == 2) {
                        layoutParams.height = DensityUtil.dip2px(mContext, (!TextUtils.isEmpty(cardVersion) && (TextUtils.equals(cardVersion, "CollectionCard_Cversion")||TextUtils.equals(cardVersion, "CollectionCard_Dversion"))) ? (250f + 12f): 250f);
                        holder.setGone(R.id.cfl_2, true);
                        holder.setGone(R.id.cfl_3, false);
                        holder.setGone(R.id.cfl_3_new, false);
                        holder.setGone(R.id.tv_hold, false);
                    } else {
                        // C and D compact adverts show cfl_3_new at 170 dp; others show cfl_3 at
                        // 163 dp.
                        if (!TextUtils.isEmpty(cardVersion) && (TextUtils.equals(cardVersion, "CollectionCard_Cversion")||TextUtils.equals(cardVersion, "CollectionCard_Dversion"))) {
                            holder.setGone(R.id.cfl_3, false);
                            holder.setGone(R.id.cfl_3_new, true);
                            layoutParams.height = DensityUtil.dip2px(mContext, 163f + 7f);
                        } else {
                            holder.setGone(R.id.cfl_3_new, false);
                            holder.setGone(R.id.cfl_3, true);
                            layoutParams.height = DensityUtil.dip2px(mContext, 163f);
                        }
                        holder.setGone(R.id.cfl_2, false);
                        // INVISIBLE keeps tv_hold's space in the compact advert.
                        holder.setVisible(R.id.tv_hold, false);
                    }
                    // The height change is applied by setting the params back.
                    adView.setLayoutParams(layoutParams);

                    // The advert image reloads on each rebind.
                    ImageLoader.loadWithWidth(mContext, advert.getImageUrl(), 540, adView);
                    View.OnClickListener listener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (clickListener != null) {
                                clickListener.onAdvertClick(advert, holder.getBindingAdapterPosition());
                            }
                        }
                    };
                    adView.setOnClickListener(listener);
                }
            }else if(TextUtils.equals("8", payload)){
                // Countdown tick. Only full-arrangement cards (currentPosition 2) with a non-empty
                // SKC list refresh, and only the timer views change.
                if (currentPosition == 2) {
                    // The countdown refresh runs only in the full arrangement, because the compact
                    // one keeps the timer hidden.
                    int viewType = holder.getItemViewType();
                    // 100000 to 399999 covers all three product layouts; advert types, 400000 and
                    // up, are skipped.
                    if (viewType >= 100000 && viewType < 400000) {
                        // The row is read by position without a bounds check, so position must lie
                        // within getData().
                        data = getData().get(position);
                        if (data.getSkcs() == null || data.getSkcs().isEmpty()) {
                            return;
                        }
                        // Same SKC choice as the full bind, so the timer matches the SKC the card
                        // shows.
                        CollectionSkcBean item3 = null;
                        for (int i = 0; i < data.getSkcs().size(); i++) {
                            if (data.getSkcs().get(i).isSelect()) {
                                item3 = data.getSkcs().get(i);
                                break;
                            }
                        }
                        if (item3 == null) {
                            item3 = data.getSkcs().get(0);
                        }

                        // Only ll_count_down's visibility and the three timer texts change;
                        // prices, tags and listeners stay as they were.
                        if (item3.getCountDown() != null) {
                            //秒杀倒计时
                            holder.setGone(R.id.ll_count_down, true);
                            long time = item3.getCountDown();
                            // Example: 400,000,000 ms exceeds the limit and shows 99:59:59.
                            if(time > 359999000L) {
                                holder.setText(R.id.tv_hour, "99");
                                holder.setText(R.id.tv_minute, "59");
                                holder.setText(R.id.tv_second, "59");
                            } else {
                                // Example: 45,000 ms gives 0 hours and 0 minutes, then 45 seconds,
                                // shown as 00:00:45.
                                int hour = 0;
                                int minute = 0;
                                int second = 0;
                                if (time / hourMillis > 0) {
                                    hour = (int) (time / hourMillis);
                                    time = time % hourMillis;
                                }

                                if (time / minuteMillis > 0) {
                                    minute = (int) (time / minuteMillis);
                                    time = time % minuteMillis;
                                }

                                if (time / secondMillis > 0) {
                                    second = (int) (time / secondMillis);
                                }

                                // Two-digit texts, so 9 shows as "09".
                                holder.setText(R.id.tv_hour, formatTwoDigits(hour));
                                holder.setText(R.id.tv_minute, formatTwoDigits(minute));
                                holder.setText(R.id.tv_second, formatTwoDigits(second));
                            }
                        } else {
                            holder.setGone(R.id.ll_count_down, false);
                        }
                    }
                }
            }
        }

    }

    /**
     * Starts with an empty data list, so rows arrive later through the base adapter's data
     * methods. currentPosition picks the arrangement, currencyCode goes to each picture adapter,
     * and cardVersion sets every row's view type base. cardVersion is assigned only here, so it
     * holds for the adapter's lifetime.
     */
    public CollectionNewAdapter(int currentPosition, String currencyCode, String cardVersion) {
        // The base adapter owns the list; getData() returns it in the bind paths.
        super(new ArrayList<>());
        this.currentPosition = currentPosition;
        this.currencyCode = currencyCode;
        this.cardVersion = cardVersion;
    }


    /**
     * Full bind. The view type picks one of four branches (advert, default, C layout, D layout)
     * and currentPosition picks the arrangement inside each product branch. After the arrangement
     * block, a product branch always rebuilds the picture strip and the two bag listeners,
     * whatever currentPosition is. In convert, onPictureAdapterBound fires only from the idle
     * listener, not at bind.
     */
    @Override
    protected void convert(BaseViewHolder holder, final CollectionSpuBean item) {
        // Advert branch for types 400000 and up.
        if (holder.getItemViewType() >= 400000) {//广告位
            ImageView mAdvertPic = holder.getView(R.id.advert_pic);
            RelativeLayout.LayoutParams mIMagerLayoutParams = (RelativeLayout.LayoutParams) mAdvertPic.getLayoutParams();
            // Only currentPosition 2 gets the tall advert. Example: mode 3 with the D value gives
            // cfl_3_new at 170 dp, and mode 3 with a null cardVersion gives cfl_3 at 163 dp.
            if (currentPosition == 2) {
//                cardVersion为空时按A版本处理
                if (!TextUtils.isEmpty(cardVersion) && (TextUtils.equals(cardVersion, "CollectionCard_Cversion") || TextUtils.equals(cardVersion, "CollectionCard_Dversion"))) {
//                    C、D版本
                    mIMagerLayoutParams.height = DensityUtil.dip2px(mContext, 262);
                } else {
//                    A、B版本
                    mIMagerLayoutParams.height = DensityUtil.dip2px(mContext, 250);
                }
                // Full advert: cfl_2 shown, both compact frames and tv_hold gone.
                holder.setGone(R.id.cfl_2, true);
                holder.setGone(R.id.cfl_3, false);
                holder.setGone(R.id.cfl_3_new, false);
                holder.setGone(R.id.tv_hold, false);
            } else {
                // Compact advert for every currentPosition other than 2.
                if (!TextUtils.isEmpty(cardVersion) && (TextUtils.equals(cardVersion, "CollectionCard_Cversion") || TextUtils.equals(cardVersion, "CollectionCard_Dversion"))) {
//                    C、D版本
                    holder.setGone(R.id.cfl_3, false);
                    holder.setGone(R.id.cfl_3_new, true);
                    mIMagerLayoutParams.height = DensityUtil.dip2px(mContext, 170);
                } else {
//                    A、B版本
                    holder.setGone(R.id.cfl_3_new, false);
                    holder.setGone(R.id.cfl_3, true);
                    mIMagerLayoutParams.height = DensityUtil.dip2px(mContext, 163);
                }

                holder.setGone(R.id.cfl_2, false);
                // setVisible(false) leaves tv_hold INVISIBLE, keeping its space.
                holder.setVisible(R.id.tv_hold, false);
            }
            mAdvertPic.setLayoutParams(mIMagerLayoutParams);
            // getAdvert() is non-null here, because getDefItemViewType gives a type of 400000 or
            // more only to rows whose advert was non-null when the type was computed.
            ImageLoader.loadWithWidth(mContext, item.getAdvert().getImageUrl(), 540, mAdvertPic);
            mAdvertPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // The tap reads item.getAdvert() when it happens, from the row bound here.
                        clickListener.onAdvertClick(item.getAdvert(), holder.getBindingAdapterPosition());
                    }
                }
            });
        } else if (holder.getItemViewType() < 100000 || holder.getItemViewType() >= 300000) {
            // Default layout on a full bind. A product with a null or empty SKC list returns
            // before any view is set, so the card keeps what it showed before.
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
            // With nothing flagged, the first SKC and index 0 are used, so the colour strip stays
            // at its start.
            if (mCurrentSkcBean == null) {
                mCurrentSkcBean = item.getSkcs().get(0);
                index = 0;
            }
            // skcsBean is the final copy read by the listeners; they report this SKC until the
            // card is bound again.
            final CollectionSkcBean skcsBean = mCurrentSkcBean;
            String appSkcDiscountPrice;
            String appSkcPromotionPriceDesc;
            // The shown price comes from the map's appSkcDiscountPrice entry, or the flat field
            // when the map or the entry is missing.
            if (skcsBean.getMultiPrices() != null && skcsBean.getMultiPrices().get("appSkcDiscountPrice") != null) {
                appSkcDiscountPrice = skcsBean.getMultiPrices().get("appSkcDiscountPrice").getShowPriceWithCur();
            } else {
                appSkcDiscountPrice = skcsBean.getAppSkcDiscountPrice();
            }
            // Example: a map with a retail entry reading "$59" gives "$59"; with no map, a
            // non-empty flat retail price wins over the flat appSkcPrice.
            if (skcsBean.getMultiPrices() != null && skcsBean.getMultiPrices().get("appSkcRetailPrice") != null && TextUtils.isEmpty(skcsBean.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur()) && skcsBean.getMultiPrices().get("appSkcPrice") != null) {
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
            // The bag buttons are held as Object and cast where used; both get the translated
            // description.
            ImageView wish_btn = holder.getView(R.id.wish_btn);
            Object mIvAddBag = holder.getView(R.id.iv_add_bag);
            Object mIvAddBag2 = holder.getView(R.id.iv_add_bag2);
            ((ImageView) mIvAddBag).setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
            ((ImageView) mIvAddBag2).setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
            // Compact arrangement (currentPosition 3) of the default layout. Payloads "2" and "4"
            // set the same view states for this layout.
            if (currentPosition == 3) {
                LinearLayout.LayoutParams mPriceLayoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.view_price).getLayoutParams();
                mPriceLayoutParams.height = DensityUtil.dip2px(mContext, 4);
                LinearLayout.LayoutParams mPaddingLayoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.color_layout_padding).getLayoutParams();
                mPaddingLayoutParams.height = DensityUtil.dip2px(mContext, 4);
                // cfl_3 shown and cfl_2 hidden, as in the compact partial binds.
                holder.setGone(R.id.cfl_3, true);
                holder.setGone(R.id.cfl_2, false);
                LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.top_view).getLayoutParams();
                mLayoutParams.height = DensityUtil.dip2px(mContext, 163);
                // Compact hides the colour row and wish button and keeps only iv_add_bag2.
                holder.setGone(R.id.color_layout, false);
                wish_btn.setVisibility(View.GONE);
                ((View) mIvAddBag).setVisibility(View.GONE);
                ((View) mIvAddBag2).setVisibility(View.VISIBLE);
                holder.setGone(R.id.ll_count_down, false);
                holder.setGone(R.id.item_category_old_tv, false);
                holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color333333));
                holder.setGone(R.id.item_category_title_tv, false);
                // The plain current price first; pre-sale may replace it.
                holder.setText(R.id.item_category_new_tv, appSkcDiscountPrice);
                holder.setGone(R.id.ll_discount, false);


                holder.setGone(R.id.tv_new, false);
                holder.setGone(R.id.tv_local_sale, false);
                holder.setGone(R.id.tv_tag1, false);
                holder.setGone(R.id.tv_tag2, false);
                holder.setGone(R.id.iv_tag3, false);
                holder.setGone(R.id.tv_tag, false);
                holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color333333));

                // Non-zero tagType styles the badge, and a non-empty discount ratio shows it.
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
                    // On a full bind the new-tag title comes from SpanUtil.getNewTagTitle, while
                    // payloads "2" and "4" use SpanUtil.buildTagTitle for the same case.
                    holder.setText(R.id.item_category_title_tv, SpanUtil.getNewTagTitle(mContext, skcsBean.getNewTag(), skcsBean.getTitle(), holder.<TextView>getView(R.id.item_category_title_tv).getLineSpacingExtra()));
                }


                //                PreSale预售
                if (skcsBean.getPreSaleActivity() != null) {
                    // Pre-sale hides badge and strike price and uses colorC6382D.
                    holder.setGone(R.id.ll_discount, false);
                    holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.colorC6382D));
                    if (skcsBean.getPreSaleActivity().getMultiPrices() != null && skcsBean.getPreSaleActivity().getMultiPrices().get("preSalePrice") != null) {
                        holder.setText(R.id.item_category_new_tv, skcsBean.getPreSaleActivity().getMultiPrices().get("preSalePrice").getShowPriceWithCur());
                    }
                    holder.setGone(R.id.item_category_old_tv, false);
                }


                // priceType 2 overrides the pre-sale colour with colorEB3C36.
                if (skcsBean.getPriceType() == 2) {
                    holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.colorEB3C36));
                }
            } else if (currentPosition == 2) {
                LinearLayout.LayoutParams mPriceLayoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.view_price).getLayoutParams();
                mPriceLayoutParams.height = DensityUtil.dip2px(mContext, 8);
                LinearLayout.LayoutParams mPaddingLayoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.color_layout_padding).getLayoutParams();
                mPaddingLayoutParams.height = DensityUtil.dip2px(mContext, 12);
                // The full arrangement swaps the frames and sets the 250 dp image area.
                holder.setGone(R.id.cfl_2, true);
                holder.setGone(R.id.cfl_3, false);
                LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.top_view).getLayoutParams();
                mLayoutParams.height = DensityUtil.dip2px(mContext, 250);

                // A new colour adapter for the product's SKCs, marking the chosen code.
                CollectionColorAdapter collectionColorAdapter = new CollectionColorAdapter(mContext, item.getSkcs(), skcsBean.getSkcCode());
                final RecyclerView color_list = holder.getView(R.id.color_list);
                final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                color_list.setLayoutManager(linearLayoutManager);
                color_list.setAdapter(collectionColorAdapter);
                // The colour tap reports the card's position at tap time and the tapped colour
                // index.
                collectionColorAdapter.setItemClickListener(new CollectionColorAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int selectPosition) {
                        if (clickListener != null) {
                            clickListener.onColorClick(holder.getBindingAdapterPosition(), selectPosition);
                        }
                    }
                });

                // Before the first layout the last visible index is -1, so 'more' starts visible
                // and onScrolled corrects it. Example: 4 SKCs with all visible give 3 < 3 false,
                // so 'more' hides.
                if (linearLayoutManager.findLastVisibleItemPosition() < item.getSkcs().size() - 1) {
                    holder.setGone(R.id.more, true);
                } else {
                    holder.setGone(R.id.more, false);
                }

                // One SKC hides the colour row.
                if (item.getSkcs().size() == 1) {
                    holder.setGone(R.id.color_layout, false);
                } else {
                    holder.setGone(R.id.color_layout, true);
                }

                // Removing old scroll listeners avoids stacking one per bind on this recycled
                // strip.
                color_list.clearOnScrollListeners();
                color_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Reads the SKC list from the row captured at this bind.
                        if (linearLayoutManager.findLastVisibleItemPosition() < item.getSkcs().size() - 1) {
                            holder.setGone(R.id.more, true);
                        } else {
                            holder.setGone(R.id.more, false);
                        }
                    }
                });
                // Scrolls to the selected colour's index.
                color_list.scrollToPosition(index);

                wish_btn.setVisibility(View.VISIBLE);
                ((View) mIvAddBag).setVisibility(View.VISIBLE);
                ((View) mIvAddBag2).setVisibility(View.GONE);
                // The icon_detail pair, same as payload "1" for this layout.
                wish_btn.setImageResource(skcsBean.isInWish() ? R.drawable.icon_detail_wish_checked_new : R.drawable.icon_detail_wish_unchecked);
                holder.setGone(R.id.item_category_title_tv, true);
                holder.setText(R.id.item_category_title_tv, skcsBean.getTitle());
                holder.setText(R.id.item_category_new_tv, appSkcDiscountPrice);
                holder.setText(R.id.item_category_old_tv, appSkcPromotionPriceDesc);
                TextView item_category_old_tv = holder.getView(R.id.item_category_old_tv);
                item_category_old_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // The strike price shows only when non-empty and different from the current price.
                if (!TextUtils.isEmpty(appSkcPromotionPriceDesc) && !TextUtils.equals(appSkcDiscountPrice, appSkcPromotionPriceDesc)) {
                    holder.setGone(R.id.item_category_old_tv, true);
                } else {
                    holder.setGone(R.id.item_category_old_tv, false);
                }
                //                倒计时
                if (skcsBean.getCountDown() != null) {
                    // A non-null countdown shows the timer.
                    holder.setGone(R.id.ll_count_down, true);
                    long countDown = skcsBean.getCountDown();
                    // The int literal is widened to long for the comparison; 359,999,000 fits in
                    // an int.
                    if (countDown > 359999000) {
                        holder.setText(R.id.tv_hour, "99");
                        holder.setText(R.id.tv_minute, "59");
                        holder.setText(R.id.tv_second, "59");
                    } else {
                        int hour = 0;
                        int minute = 0;
                        int second = 0;
                        // Example: 10,830,000 ms gives 3 h with 30,000 left, then 0 min, then 30
                        // s, shown as 03:00:30.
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
                        // Hours stay at two digits because of the clamp.
                        holder.setText(R.id.tv_hour, formatTwoDigits(hour));
                        holder.setText(R.id.tv_minute, formatTwoDigits(minute));
                        holder.setText(R.id.tv_second, formatTwoDigits(second));
                    }
                } else {
                    holder.setGone(R.id.ll_count_down, false);
                }
                if (skcsBean.getLocalSaleFlag() == 1) {
                    holder.setGone(R.id.tv_local_sale, true);
                    holder.setText(R.id.tv_local_sale, LanguageChangeManager.getInstance().translate("tag_localSale") + " " + skcsBean.getLocalSaleDeliveryTime());
                } else {
                    holder.setGone(R.id.tv_local_sale, false);
                }
                // Badge, new-tag label and tv_tag1 reset before the tag rules.
                holder.setGone(R.id.ll_discount, false);


                holder.setGone(R.id.tv_new, false);
                holder.setGone(R.id.tv_tag1, false);
                holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color333333));

                // Set only for an exclusive-price activity name on a non-zero tagType; it protects
                // tv_tag1 and the price colour.
                boolean isExclusivePrice = false;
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

                    // A non-empty discount ratio shows the badge, whatever styling was chosen.
                    if (!TextUtils.isEmpty(skcsBean.getDiscountRatio())) {
                        holder.setGone(R.id.ll_discount, true);
                        holder.setText(R.id.watermarket_tv, skcsBean.getDiscountRatio());
                    }
                } else if (!TextUtils.isEmpty(skcsBean.getNewTag())) {
                    // tagType 0 with a new tag puts the tag into the title.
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

                // priceType 2 applies unless the exclusive-price colour was already set.
                if (!isExclusivePrice && skcsBean.getPriceType() == 2) {
                    holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.colorEB3C36));
                }

                // An empty shelf-days tag hides tv_tag.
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

                // isExclusivePrice goes in as bindTagViews' isLocalSale, so tv_tag1 keeps the
                // activity name.
                List tags = skcsBean.getTags();
                bindTagViews(tv_tag1,tv_tag2,iv_tag3,tags,isExclusivePrice);


                // Full arrangement only; the first tap per 500 ms reaches onWishClick.
                RxView
                        .clicks(holder.getView(R.id.wish_btn))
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
            // The picture strip is bound after the arrangement block, whatever currentPosition is.
            final RecyclerView item_category_image_recyclerview = holder.getView(R.id.item_category_image_recyclerview);
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            item_category_image_recyclerview.setLayoutManager(linearLayoutManager);
            item_category_image_recyclerview.setAdapter(collectionPictureAdapter);
            // One shared touch listener, removed before it is added so it is not registered twice.
            item_category_image_recyclerview.removeOnItemTouchListener(touchListener);
            item_category_image_recyclerview.addOnItemTouchListener(touchListener);


            // The picture callbacks read clickListener and the adapter position when they fire.
            collectionPictureAdapter.setOnItemClickListener(new CollectionPictureAdapter.OnItemClickListener() {
                @Override
                public void onPictureClick() {
                    if (clickListener != null) {
                        clickListener.onPictureClick(holder.getBindingAdapterPosition());
                    }
                }

                @Override
                public void onPictureLoaded(View view) {
                    // Only the card at adapter position 0 forwards a loaded picture.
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
            // A fling listener left by an earlier bind's helper would make attachToRecyclerView
            // throw, so it is cleared first.
            item_category_image_recyclerview.setOnFlingListener(null);
            mImageHelper.attachToRecyclerView(item_category_image_recyclerview);
            // In convert this idle listener is the only place onPictureAdapterBound is called.
            item_category_image_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && clickListener != null) {
                        clickListener.onPictureAdapterBound(collectionPictureAdapter);
                    }

                }

            });

            // The first bag button sends isShowSize false, the second true; both report skcsBean.
            Object mIvAddBag_SOLID = holder.getView(R.id.iv_add_bag);
            ImageView iv_add_bag2_SOLID = holder.getView(R.id.iv_add_bag2);
            ((ImageView) mIvAddBag_SOLID).setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
            iv_add_bag2_SOLID.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
            ((ImageView) mIvAddBag_SOLID).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // isMultiColor is true for more than one SKC, false for a null list.
                        clickListener.onSkcClick(skcsBean, false, holder.getBindingAdapterPosition(), item.getSkcs() != null && item.getSkcs().size() > 1);
                    }
                }
            });
            iv_add_bag2_SOLID.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // iv_add_bag2 is the bag button shown in the compact arrangement.
                        clickListener.onSkcClick(skcsBean, true, holder.getBindingAdapterPosition(), item.getSkcs() != null && item.getSkcs().size() > 1);
                    }
                }
            });
        } else if (holder.getItemViewType() >= 200000 && holder.getItemViewType() < 300000) {
            // C layout (200000 to 299999) on a full bind; no SKCs means nothing is set.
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
            // The chosen SKC, held final for the listeners.
            final CollectionSkcBean skcsBean = mCurrentSkcBean;

            String appSkcDiscountPrice;
            String appSkcPromotionPriceDesc;
            // Current price from the map entry or the flat field.
            if (skcsBean.getMultiPrices() != null && skcsBean.getMultiPrices().get("appSkcDiscountPrice") != null) {
                appSkcDiscountPrice = skcsBean.getMultiPrices().get("appSkcDiscountPrice").getShowPriceWithCur();
            } else {
                appSkcDiscountPrice = skcsBean.getAppSkcDiscountPrice();
            }
            //零售价为空时，划线价取appSkcPrice
            if (skcsBean.getMultiPrices() != null && skcsBean.getMultiPrices().get("appSkcRetailPrice") != null && TextUtils.isEmpty(skcsBean.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur()) && skcsBean.getMultiPrices().get("appSkcPrice") != null) {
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
            // ll_discount must sit in a FrameLayout for this cast to hold; its margins differ by
            // arrangement.
            FrameLayout.LayoutParams discountLayoutParams = (FrameLayout.LayoutParams) holder.getView(R.id.ll_discount).getLayoutParams();
            // Compact arrangement of the C layout.
            if (currentPosition == 3) {
                discountLayoutParams.setMargins(DensityUtil.dip2px(mContext, 4), DensityUtil.dip2px(mContext, 4), 0, 0);
                holder.getView(R.id.ll_discount).setLayoutParams(discountLayoutParams);

                LinearLayout.LayoutParams mPriceLayoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.view_price).getLayoutParams();
                mPriceLayoutParams.height = DensityUtil.dip2px(mContext, 0);
                LinearLayout.LayoutParams mPaddingLayoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.color_layout_padding).getLayoutParams();
                mPaddingLayoutParams.height = DensityUtil.dip2px(mContext, 4);
                holder.getView(R.id.fl_price).setPadding(0, 0, DensityUtil.dip2px(mContext, 8), DensityUtil.dip2px(mContext, 0));
                holder.setGone(R.id.cfl_3, true);
                holder.setGone(R.id.cfl_2, false);
                LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.top_view).getLayoutParams();
                mLayoutParams.height = DensityUtil.dip2px(mContext, 170);
                // A stockFlag of "0" shows out-of-stock at size 10.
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
                // colorE20909 when a distinct strike price exists, color1F1F1F otherwise, even
                // with the strike hidden.
                if (!TextUtils.isEmpty(appSkcPromotionPriceDesc) && !TextUtils.equals(appSkcDiscountPrice, appSkcPromotionPriceDesc)) {
                    holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.colorE20909));
                } else {
                    holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                }
                // Both tag types use colorE20909 badge text; tagType 1 also shows the flash icon.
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
                    // A new tag is shown as badge text in this layout.
                    holder.setGone(R.id.ll_discount, true);
                    holder.setGone(R.id.iv_flash_sale, false);
                    holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                    holder.setText(R.id.watermarket_tv, skcsBean.getNewTag());
                }

                //                PreSale预售
                if (skcsBean.getPreSaleActivity() != null) {
                    // Pre-sale hides the badge and strike price and uses color1F1F1F.
                    holder.setGone(R.id.ll_discount, false);
                    holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                    if (skcsBean.getPreSaleActivity().getMultiPrices() != null && skcsBean.getPreSaleActivity().getMultiPrices().get("preSalePrice") != null) {
                        holder.setText(R.id.item_category_new_tv, skcsBean.getPreSaleActivity().getMultiPrices().get("preSalePrice").getShowPriceWithCur());
                    }
                    holder.setGone(R.id.item_category_old_tv, false);
                }

            } else if (currentPosition == 2) {
                // Full arrangement: badge margin 8 dp left, 11 dp top.
                discountLayoutParams.setMargins(DensityUtil.dip2px(mContext, 8), DensityUtil.dip2px(mContext, 11), 0, 0);
                holder.getView(R.id.ll_discount).setLayoutParams(discountLayoutParams);

                LinearLayout.LayoutParams mPriceLayoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.view_price).getLayoutParams();
                mPriceLayoutParams.height = DensityUtil.dip2px(mContext, 8);
                LinearLayout.LayoutParams mPaddingLayoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.color_layout_padding).getLayoutParams();
                mPaddingLayoutParams.height = DensityUtil.dip2px(mContext, 0);
                holder.getView(R.id.fl_price).setPadding(0, DensityUtil.dip2px(mContext, 4), 0, DensityUtil.dip2px(mContext, 12));
                holder.setGone(R.id.cfl_2, true);
                holder.setGone(R.id.cfl_3, false);
                LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.top_view).getLayoutParams();
                mLayoutParams.height = DensityUtil.dip2px(mContext, 262);
                // Out-of-stock at size 14 in the full arrangement.
                if (!TextUtils.isEmpty(skcsBean.getStockFlag()) && TextUtils.equals(skcsBean.getStockFlag(), "0")) {
                    holder.setGone(R.id.tv_out_stock, true);
                    FontTextView mTvOutStock = holder.getView(R.id.tv_out_stock);
                    mTvOutStock.setTextSize(14);
                } else {
                    holder.setGone(R.id.tv_out_stock, false);
                }
                // A new colour adapter for each bind.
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

                // 'more' starts visible before the first layout.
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

                // Only this bind's scroll listener remains on the colour strip.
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
                // Scrolls to the selected colour.
                color_list.scrollToPosition(index);

                wish_btn.setVisibility(View.VISIBLE);
                ((View) mIvAddBag).setVisibility(View.VISIBLE);
                ((View) mIvAddBag2).setVisibility(View.GONE);
                // The ic_collection_b pair for the C layout.
                wish_btn.setImageResource(skcsBean.isInWish() ? R.drawable.ic_collection_b_wish_check : R.drawable.ic_collection_b_wish_uncheck);
                holder.setGone(R.id.item_category_title_tv, true);
                holder.setText(R.id.item_category_title_tv, skcsBean.getTitle());
                holder.setText(R.id.item_category_new_tv, appSkcDiscountPrice);
                holder.setText(R.id.item_category_old_tv, appSkcPromotionPriceDesc);
                TextView item_category_old_tv = holder.getView(R.id.item_category_old_tv);
                item_category_old_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // Strike price and price colour are decided together.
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
                    // Clamp to 99:59:59.
                    if (countDown > 359999000) {
                        holder.setText(R.id.tv_hour, "99");
                        holder.setText(R.id.tv_minute, "59");
                        holder.setText(R.id.tv_second, "59");
                    } else {
                        int hour = 0;
                        int minute = 0;
                        int second = 0;
                        // Division and remainder per unit; sub-second leftovers are dropped.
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


                // Badge hidden with colorE20909 text before the tag rules.
                holder.setGone(R.id.ll_discount, false);
                holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.colorE20909));
                // An exclusive name suppresses the flash icon.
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
                    // The discount ratio shows the badge.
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
                    // The flag lets the loop stop at the first type "2" activity and still decide
                    // afterwards whether bindTagImage must run.
                    boolean foundPreSale = false;
                    for (int i = 0; i < skcsBean.getActivities().size(); i++) {
                        if (TextUtils.equals("2", skcsBean.getActivities().get(i).getType())) {
                            foundPreSale = true;
                            holder.setGone(R.id.iv_tag3, false);
                            break;
                        }
                    }
                    // No type "2" activity: bindTagImage shows or hides the image.
                    if (!foundPreSale) {
                        bindTagImage(holder.getView(R.id.iv_tag3), skcsBean.getTags());
                    }
                } else {
                    // A null or empty activity list also goes to bindTagImage.
                    bindTagImage(holder.getView(R.id.iv_tag3), skcsBean.getTags());
                }

                //                创建tag 集合
                List mTagList = buildTagList(skcsBean);
                // An empty label list hides the banner.
                if (mTagList.size() == 0) {
                    holder.setGone(R.id.bvp_tag, false);
                } else {
//            Tag轮播
                    holder.setGone(R.id.bvp_tag, true);
                    NoTouchBannerViewPager bannerViewPager = holder.getView(R.id.bvp_tag);
                    // A new tag adapter on each bind; the banner does not loop.
                    CollectionTagAdapter collectionTagAdapter = new CollectionTagAdapter(mContext);
                    bannerViewPager.setAdapter(collectionTagAdapter);
                    bannerViewPager.setOrientation(1);
                    bannerViewPager.setIndicatorVisibility(8);
                    bannerViewPager.setCanLoop(false);
                    bannerViewPager.setInterval(2500);
                    bannerViewPager.setScrollDuration(250);
                    bannerViewPager.create(mTagList);
                }


                // Wish taps are throttled to one per 500 ms.
                RxView
                        .clicks(holder.getView(R.id.wish_btn))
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
            // The picture strip is rebuilt for every arrangement.
            final RecyclerView item_category_image_recyclerview = holder.getView(R.id.item_category_image_recyclerview);
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            item_category_image_recyclerview.setLayoutManager(linearLayoutManager);
            item_category_image_recyclerview.setAdapter(collectionPictureAdapter);
            // The shared touch listener is removed first.
            item_category_image_recyclerview.removeOnItemTouchListener(touchListener);
            item_category_image_recyclerview.addOnItemTouchListener(touchListener);


            // Picture callbacks read state at event time.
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
            // Reset before the new PagerSnapHelper attaches.
            item_category_image_recyclerview.setOnFlingListener(null);
            mImageHelper.attachToRecyclerView(item_category_image_recyclerview);
            item_category_image_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // The idle state reports this card's picture adapter.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && clickListener != null) {
                        clickListener.onPictureAdapterBound(collectionPictureAdapter);
                    }

                }

            });

            // Bag buttons for the C layout on a full bind.
            Object mIvAddBag_SOLID = holder.getView(R.id.iv_add_bag);
            ImageView iv_add_bag2_SOLID = holder.getView(R.id.iv_add_bag2);
            ((ImageView) mIvAddBag_SOLID).setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
            iv_add_bag2_SOLID.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
            ((ImageView) mIvAddBag_SOLID).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // The first bag button reports isShowSize false.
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
            // D layout (100000 to 199999) on a full bind; no SKCs means nothing is set.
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
            // The chosen SKC is kept final for the listeners.
            final CollectionSkcBean skcsBean = mCurrentSkcBean;

            String appSkcDiscountPrice;
            String appSkcPromotionPriceDesc;
            if (skcsBean.getMultiPrices() != null && skcsBean.getMultiPrices().get("appSkcDiscountPrice") != null) {
                appSkcDiscountPrice = skcsBean.getMultiPrices().get("appSkcDiscountPrice").getShowPriceWithCur();
            } else {
                appSkcDiscountPrice = skcsBean.getAppSkcDiscountPrice();
            }
            //零售价为空时，划线价取appSkcPrice
            if (skcsBean.getMultiPrices() != null && skcsBean.getMultiPrices().get("appSkcRetailPrice") != null && TextUtils.isEmpty(skcsBean.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur()) && skcsBean.getMultiPrices().get("appSkcPrice") != null) {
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
            // ll_discount's FrameLayout params take margins by arrangement.
            FrameLayout.LayoutParams discountLayoutParams = (FrameLayout.LayoutParams) holder.getView(R.id.ll_discount).getLayoutParams();
            // Compact arrangement of the D layout; unlike the C layout, it leaves tv_out_stock
            // alone.
            if (currentPosition == 3) {
                discountLayoutParams.setMargins(DensityUtil.dip2px(mContext, 4), DensityUtil.dip2px(mContext, 4), 0, 0);
                holder.getView(R.id.ll_discount).setLayoutParams(discountLayoutParams);

                LinearLayout.LayoutParams mPriceLayoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.view_price).getLayoutParams();
                mPriceLayoutParams.height = DensityUtil.dip2px(mContext, 0);
                LinearLayout.LayoutParams mPaddingLayoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.color_layout_padding).getLayoutParams();
                mPaddingLayoutParams.height = DensityUtil.dip2px(mContext, 4);
                // Only the right padding of 8 dp on the price row.
                holder.getView(R.id.fl_price).setPadding(0, 0, DensityUtil.dip2px(mContext, 8), 0);
                holder.setGone(R.id.cfl_3, true);
                holder.setGone(R.id.cfl_2, false);
                LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.top_view).getLayoutParams();
                mLayoutParams.height = DensityUtil.dip2px(mContext, 170);
                holder.setGone(R.id.color_layout, false);
                wish_btn.setVisibility(View.GONE);
                ((View) mIvAddBag).setVisibility(View.GONE);
                ((View) mIvAddBag2).setVisibility(View.VISIBLE);
                holder.setGone(R.id.ll_count_down, false);
                holder.setGone(R.id.item_category_old_tv, false);
                holder.setGone(R.id.item_category_title_tv, false);
                holder.setText(R.id.item_category_new_tv, appSkcDiscountPrice);
                holder.setGone(R.id.ll_discount, false);
                // Compact hides the tag image and banner.
                holder.setGone(R.id.iv_tag3, false);
                holder.setGone(R.id.bvp_tag, false);
                // The price colour marks a discount even with the strike hidden.
                if (!TextUtils.isEmpty(appSkcPromotionPriceDesc) && !TextUtils.equals(appSkcDiscountPrice, appSkcPromotionPriceDesc)) {
                    holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.colorE20909));
                } else {
                    holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                }
                // Both tag types colour the badge text colorE20909.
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
                    // A new tag becomes the badge text.
                    holder.setGone(R.id.ll_discount, true);
                    holder.setGone(R.id.iv_flash_sale, false);
                    holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                    holder.setText(R.id.watermarket_tv, skcsBean.getNewTag());
                }

                //                PreSale预售
                if (skcsBean.getPreSaleActivity() != null) {
                    // Pre-sale wins over the badge and strike price.
                    holder.setGone(R.id.ll_discount, false);
                    holder.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color1F1F1F));
                    if (skcsBean.getPreSaleActivity().getMultiPrices() != null && skcsBean.getPreSaleActivity().getMultiPrices().get("preSalePrice") != null) {
                        holder.setText(R.id.item_category_new_tv, skcsBean.getPreSaleActivity().getMultiPrices().get("preSalePrice").getShowPriceWithCur());
                    }
                    holder.setGone(R.id.item_category_old_tv, false);
                }

            } else if (currentPosition == 2) {
                // Full arrangement: badge margin 8 dp by 11 dp.
                discountLayoutParams.setMargins(DensityUtil.dip2px(mContext, 8), DensityUtil.dip2px(mContext, 11), 0, 0);
                holder.getView(R.id.ll_discount).setLayoutParams(discountLayoutParams);

                LinearLayout.LayoutParams mPriceLayoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.view_price).getLayoutParams();
                // view_price is set to 0 directly.
                mPriceLayoutParams.height = 0;
                LinearLayout.LayoutParams mPaddingLayoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.color_layout_padding).getLayoutParams();
                mPaddingLayoutParams.height = DensityUtil.dip2px(mContext, 12);
                // 8 dp above and below the price row in this layout.
                holder.getView(R.id.fl_price).setPadding(0, DensityUtil.dip2px(mContext, 8), 0, DensityUtil.dip2px(mContext, 8));
                holder.setGone(R.id.cfl_2, true);
                holder.setGone(R.id.cfl_3, false);
                LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.top_view).getLayoutParams();
                mLayoutParams.height = DensityUtil.dip2px(mContext, 262);
                // A new colour adapter per bind.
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

                // 'more' is corrected by onScrolled after layout.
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
                // Scrolls to the chosen colour.
                color_list.scrollToPosition(index);

                wish_btn.setVisibility(View.VISIBLE);
                ((View) mIvAddBag).setVisibility(View.VISIBLE);
                ((View) mIvAddBag2).setVisibility(View.GONE);
                // The ic_collection_b icon pair.
                wish_btn.setImageResource(skcsBean.isInWish() ? R.drawable.ic_collection_b_wish_check : R.drawable.ic_collection_b_wish_uncheck);
                holder.setGone(R.id.item_category_title_tv, true);
                holder.setText(R.id.item_category_title_tv, skcsBean.getTitle());
                holder.setText(R.id.item_category_new_tv, appSkcDiscountPrice);
                holder.setText(R.id.item_category_old_tv, appSkcPromotionPriceDesc);
                TextView item_category_old_tv = holder.getView(R.id.item_category_old_tv);
                item_category_old_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // Example: matching prices hide the strike and use color1F1F1F.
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
                    // Clamp at 359,999,000 ms.
                    if (countDown > 359999000) {
                        holder.setText(R.id.tv_hour, "99");
                        holder.setText(R.id.tv_minute, "59");
                        holder.setText(R.id.tv_second, "59");
                    } else {
                        int hour = 0;
                        int minute = 0;
                        int second = 0;
                        // Example: 999 ms shows 00:00:00, since every quotient is 0.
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


                // Badge reset before the tag rules.
                holder.setGone(R.id.ll_discount, false);
                holder.setTextColor(R.id.watermarket_tv, mContext.getResources().getColor(R.color.colorE20909));
                // An exclusive name hides the flash icon.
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
                    // Set when a type "2" activity is found.
                    boolean foundPreSale = false;
                    for (int i = 0; i < skcsBean.getActivities().size(); i++) {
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
                // The banner is hidden when no label applies.
                if (mTagList.size() == 0) {
                    holder.setGone(R.id.bvp_tag, false);
                } else {
//            Tag轮播
                    holder.setGone(R.id.bvp_tag, true);
                    NoTouchBannerViewPager bannerViewPager = holder.getView(R.id.bvp_tag);
                    CollectionTagAdapter collectionTagAdapter = new CollectionTagAdapter(mContext);
                    bannerViewPager.setAdapter(collectionTagAdapter);
                    bannerViewPager.setOrientation(1);
                    bannerViewPager.setIndicatorVisibility(8);
                    bannerViewPager.setCanLoop(false);
                    bannerViewPager.setInterval(2500);
                    bannerViewPager.setScrollDuration(250);
                    bannerViewPager.create(mTagList);
                }


                // Throttled wish tap.
                RxView
                        .clicks(holder.getView(R.id.wish_btn))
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
            // The picture strip uses the chosen SKC's media list.
            final RecyclerView item_category_image_recyclerview = holder.getView(R.id.item_category_image_recyclerview);
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            item_category_image_recyclerview.setLayoutManager(linearLayoutManager);
            item_category_image_recyclerview.setAdapter(collectionPictureAdapter);
            // The shared touch listener is added once.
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
                    // Loads are forwarded only for position 0.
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
            // The fling listener is cleared before the snap helper attaches.
            item_category_image_recyclerview.setOnFlingListener(null);
            mImageHelper.attachToRecyclerView(item_category_image_recyclerview);
            item_category_image_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Idle strips report the picture adapter.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && clickListener != null) {
                        clickListener.onPictureAdapterBound(collectionPictureAdapter);
                    }

                }

            });

            // Bag buttons report skcsBean.
            Object mIvAddBag_SOLID = holder.getView(R.id.iv_add_bag);
            ImageView iv_add_bag2_SOLID = holder.getView(R.id.iv_add_bag2);
            ((ImageView) mIvAddBag_SOLID).setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
            iv_add_bag2_SOLID.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
            ((ImageView) mIvAddBag_SOLID).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // isShowSize false from iv_add_bag.
                        clickListener.onSkcClick(skcsBean, false, holder.getBindingAdapterPosition(), item.getSkcs() != null && item.getSkcs().size() > 1);
                    }
                }
            });
            iv_add_bag2_SOLID.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // isShowSize true from iv_add_bag2.
                        clickListener.onSkcClick(skcsBean, true, holder.getBindingAdapterPosition(), item.getSkcs() != null && item.getSkcs().size() > 1);
                    }
                }
            });
        }
    }

    /**
     * Despite the name, this replaces currencyCode. It affects only picture adapters made by later
     * binds.
     */
    public void setPageTag(String currencyCode) {
        this.currencyCode = currencyCode;
    }


    /**
     * Listeners registered during binds read this field at tap time, so a new listener, or null to
     * silence taps, takes effect at once for every bound card.
     */
    public void setItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.clickListener = mOnItemClickListener;
    }

    /**
     * Changes currentPosition for later binds only. Cards on screen keep their arrangement until
     * they are bound again, fully or with payload "2" or "4".
     */
    public void setLayoutMode(int position) {
        currentPosition = position;
    }
    /**
     * Layout mode set through setLayoutMode. convert has arrangements for 2 and 3 only; other
     * values, including this initial 0, get neither.
     *
     * Fixed at construction. For product cards, 2 selects the full arrangement with the colour
     * strip and wish button, and 3 selects the compact arrangement. Any other value leaves the
     * card body untouched, and only the pictures and bag buttons are rebound.
     */
    private int currentPosition = 0;

    /**
     * Pads values below 10 with a leading zero: 7 gives "07", 12 gives "12". The countdown code
     * never passes a negative, because each unit is set only when its quotient is positive.
     */
    private String formatTwoDigits(int i) {
        return i >= 10 ? i + "" : "0" + i;
    }

    /**
     * Read only by the advert branch; null or empty gives the A/B heights.
     *
     * Compared against "CollectionCard_Cversion" and "CollectionCard_Dversion". Null, empty or any
     * other value selects the default product and advert layouts.
     */
    private String cardVersion;

    /**
     * Builds up to two labels for the tag banner and stops as soon as two are collected. In order:
     * the lowest-position bottom-map tag with showText 1 (type 0); the exclusive-price name on a
     * non-zero tagType (type 1); only without that name, the lowest-position top-map tag (type 1);
     * the local-sale label for flag 1 (type 2); and the lowest-position side-map tag (type 3). A
     * null SKC gives an empty list.
     */
    private List buildTagList(CollectionSkcBean skcBean) {
        List<CollectionNewTagBean> tagList = new ArrayList<>();
        if (skcBean != null) {
            if (skcBean.getTags() != null && skcBean.getTags().size() > 0) {
                List<String> list = skcBean.getTags();
                // The maps come from the TagListInternal singleton on each call; a null map
                // matches nothing.
                Map<String, ProductTagDetail> mapTag = TagListInternal.getInstance().getBottomTagMap();
                List<ProductTagDetail> listTag = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    // Tag codes missing from the map, or mapped to null, are skipped.
                    if (mapTag != null && mapTag.containsKey(list.get(i))) {
                        if (mapTag.get(list.get(i)) != null) {
                            // Only bottom tags with showText 1 become text here. bindTagImage
                            // takes the showText 0 ones as an image, so one bottom tag never
                            // appears both ways.
                            if (mapTag.get(list.get(i)).getShowText() == 1) {
                                listTag.add(mapTag.get(list.get(i)));
                            }
                        }
                    }
                }
                // Sorted ascending by position, so index 0 has the smallest position. Ties keep
                // their order from the SKC's tag list, because Collections.sort is stable.
                Collections.sort(listTag, new Comparator<ProductTagDetail>() {
                    @Override
                    public int compare(ProductTagDetail o1, ProductTagDetail o2) {
                        return o1.getPosition() - o2.getPosition();
                    }
                });
                // Only the lowest-position tag is kept; the rest are dropped.
                if (listTag.size() > 0) {
                    ProductTagDetail tagDetail = listTag.get(0);
                    CollectionNewTagBean tagBean = new CollectionNewTagBean();
                    tagBean.setTagType(0);
                    tagBean.setTagName(tagDetail.getContent());
                    tagList.add(tagBean);
                }
            }
            boolean exclusive = false;
            // Any non-null name counts, even an empty one, and sets exclusive so the top-map step
            // is skipped.
            if (skcBean.getTagType() != 0 && skcBean.getExclusivePriceAvtivityName() != null) {
                exclusive = true;
                CollectionNewTagBean tagBean = new CollectionNewTagBean();
                tagBean.setTagType(1);
                tagBean.setTagName(skcBean.getExclusivePriceAvtivityName());
                tagList.add(tagBean);
            }
            // Returning once two labels exist caps the list at two; the later checks repeat this.
            if (tagList.size() >= 2) {
                return tagList;
            }
            // Top-map tags share type 1 with the exclusive name and are looked up only without
            // such a name, so at most one type-1 label is added.
            if (exclusive == false) {
                if (skcBean.getTags() != null && skcBean.getTags().size() > 0) {
                    List<String> list = skcBean.getTags();
                    // Top-map entries are taken without a showText filter.
                    Map<String, ProductTagDetail> mapTag = TagListInternal.getInstance().getTopTagMap();
                    List<ProductTagDetail> listTag = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        if (mapTag != null && mapTag.containsKey(list.get(i))) {
                            if (mapTag.get(list.get(i)) != null) {
                                listTag.add(mapTag.get(list.get(i)));
                            }
                        }
                    }
                    Collections.sort(listTag, new Comparator<ProductTagDetail>() {
                        @Override
                        public int compare(ProductTagDetail o1, ProductTagDetail o2) {
                            return o1.getPosition() - o2.getPosition();
                        }
                    });
                    if (listTag.size() > 0) {
                        ProductTagDetail tagDetail = listTag.get(0);
                        CollectionNewTagBean tagBean = new CollectionNewTagBean();
                        tagBean.setTagType(1);
                        tagBean.setTagName(tagDetail.getContent());
                        tagList.add(tagBean);
                    }
                }
            }

            // Two labels, such as a bottom tag plus a top tag, end the search here.
            if (tagList.size() >= 2) {
                return tagList;
            }
            // Flag 1 adds a local-sale label. Example: with delivery time "X" the text is the
            // translated label, a space and "X"; an empty time gives the label alone.
            if (skcBean.getLocalSaleFlag() == 1) {
                CollectionNewTagBean tagBean = new CollectionNewTagBean();
                tagBean.setTagType(2);
                // The label text depends only on whether the delivery time is empty.
                tagBean.setTagName(TextUtils.isEmpty(skcBean.getLocalSaleDeliveryTime()) ? LanguageChangeManager.getInstance().translate("tag_localSale") : LanguageChangeManager.getInstance().translate("tag_localSale") + " " + skcBean.getLocalSaleDeliveryTime());
                tagList.add(tagBean);
            }

            if (tagList.size() >= 2) {
                return tagList;
            }
            // The side map is the last source and fills the second slot only when one label exists
            // so far, or the first when none does.
            if (skcBean.getTags() != null && skcBean.getTags().size() > 0) {
                List<String> list = skcBean.getTags();
                // Side-map entries are also taken without a showText filter, as type 3.
                Map<String, ProductTagDetail> mapTag = TagListInternal.getInstance().getSideTagMap();
                List<ProductTagDetail> listTag = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if (mapTag != null && mapTag.containsKey(list.get(i))) {
                        if (mapTag.get(list.get(i)) != null) {
                            listTag.add(mapTag.get(list.get(i)));
                        }
                    }
                }
                Collections.sort(listTag, new Comparator<ProductTagDetail>() {
                    @Override
                    public int compare(ProductTagDetail o1, ProductTagDetail o2) {
                        return o1.getPosition() - o2.getPosition();
                    }
                });
                // The smallest-position side tag is added.
                if (listTag.size() > 0) {
                    ProductTagDetail tagDetail = listTag.get(0);
                    CollectionNewTagBean tagBean = new CollectionNewTagBean();
                    tagBean.setTagType(3);
                    tagBean.setTagName(tagDetail.getContent());
                    tagList.add(tagBean);
                }
            }
        }
        // The list may be empty; callers hide the banner then.
        return tagList;
    }

    /**
     * Shows one tag image from the bottom map. Among the SKC's tag codes that map to entries with
     * showText 0, the one with the smallest position is loaded into ivTag. No codes, no matching
     * entries or a null map hide the image.
     */
    private void bindTagImage(ImageView ivTag, List<String> tags) {
        // Null or empty tag codes hide the image at once.
        if (tags == null || tags.size() == 0) {
            ivTag.setVisibility(View.GONE);
        } else {
            Map<String, ProductTagDetail> mapTag = TagListInternal.getInstance().getBottomTagMap();
            List<ProductTagDetail> listTag = new ArrayList<>();
            for (int i = 0; i < tags.size(); i++) {
                if (mapTag != null && mapTag.containsKey(tags.get(i))) {
                    if (mapTag.get(tags.get(i)) != null) {
                        // Only showText 0 entries qualify, the complement of buildTagList's
                        // bottom-map filter.
                        if (mapTag.get(tags.get(i)).getShowText() == 0) {
                            listTag.add(mapTag.get(tags.get(i)));
                        }
                    }

                }
            }
            // No qualifying entry hides the image.
            if (listTag.size() == 0) {
                ivTag.setVisibility(View.GONE);
            } else {
                Collections.sort(listTag, new Comparator<ProductTagDetail>() {
                    @Override
                    public int compare(ProductTagDetail o1, ProductTagDetail o2) {
                        return o1.getPosition() - o2.getPosition();
                    }
                });
                if (listTag.size() > 0) {
                    ivTag.setVisibility(View.VISIBLE);
                    // The view is made visible and the entry's getImageUrlNew() is loaded into it.
                    ImageLoader.load(mContext, listTag.get(0).getImageUrlNew(), ivTag);
                } else {
                    ivTag.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Fills three tag views from the SKC's tag codes, each with the lowest-position match from one
     * map. The top map gives tvTag1's text, the side map tvTag2's text and the bottom map ivTag's
     * image, with no showText filter. A view with no match is hidden. When isLocalSale is true,
     * tvTag1 is left as the caller set it; callers pass their exclusive-price flag here.
     */
    private void bindTagViews(FontTextView tvTag1, FontTextView tvTag2, ImageView ivTag, List<String> tags, boolean isLocalSale) {
        // With no tag codes, tvTag2 and ivTag are hidden, and tvTag1 too unless isLocalSale
        // protects it.
        if (tags == null || tags.size() == 0) {
            tvTag2.setVisibility(View.GONE);
            ivTag.setVisibility(View.GONE);
            // A protected tvTag1 keeps the activity name written before this call.
            if (!isLocalSale) {
                tvTag1.setVisibility(View.GONE);
            }
        } else {
            // All three maps are fetched from TagListInternal on each call.
            Map<String, ProductTagDetail> mapTag0 = TagListInternal.getInstance().getTopTagMap();
            Map<String, ProductTagDetail> mapTag1 = TagListInternal.getInstance().getSideTagMap();
            Map<String, ProductTagDetail> mapTag2 = TagListInternal.getInstance().getBottomTagMap();
            List<ProductTagDetail> listTag0 = new ArrayList<>();
            List<ProductTagDetail> listTag1 = new ArrayList<>();
            List<ProductTagDetail> listTag2 = new ArrayList<>();

            // One pass checks each code against all three maps, so a code listed in several maps
            // can fill more than one view.
            for (int i = 0; i < tags.size(); i++) {
                if (mapTag0 != null && mapTag0.containsKey(tags.get(i))) {
                    if (mapTag0.get(tags.get(i)) != null) {
                        listTag0.add(mapTag0.get(tags.get(i)));
                    }
                }
                if (mapTag1 != null && mapTag1.containsKey(tags.get(i))) {
                    if (mapTag1.get(tags.get(i)) != null) {
                        listTag1.add(mapTag1.get(tags.get(i)));
                    }
                }
                if (mapTag2 != null && mapTag2.containsKey(tags.get(i))) {
                    if (mapTag2.get(tags.get(i)) != null) {
                        listTag2.add(mapTag2.get(tags.get(i)));
                    }
                }
            }
            // Each list is sorted by position, and only its first entry is used.
            Collections.sort(listTag0, new Comparator<ProductTagDetail>() {
                @Override
                public int compare(ProductTagDetail o1, ProductTagDetail o2) {
                    return o1.getPosition() - o2.getPosition();
                }
            });
            Collections.sort(listTag1, new Comparator<ProductTagDetail>() {
                @Override
                public int compare(ProductTagDetail o1, ProductTagDetail o2) {
                    return o1.getPosition() - o2.getPosition();
                }
            });
            Collections.sort(listTag2, new Comparator<ProductTagDetail>() {
                @Override
                public int compare(ProductTagDetail o1, ProductTagDetail o2) {
                    return o1.getPosition() - o2.getPosition();
                }
            });

            // tvTag1 is touched only when isLocalSale is false.
            if (!isLocalSale) {
                if (listTag0.size() > 0) {
                    tvTag1.setVisibility(View.VISIBLE);
                    ProductTagDetail tagDetail0 = listTag0.get(0);
                    tvTag1.setText(tagDetail0.getContent());
                } else {
                    tvTag1.setVisibility(View.GONE);
                }
            }
            // The side-map match, if any, becomes tvTag2's text.
            if (listTag1.size() > 0) {
                tvTag2.setVisibility(View.VISIBLE);
                ProductTagDetail tagDetail1 = listTag1.get(0);
                tvTag2.setText(tagDetail1.getContent());
            } else {
                tvTag2.setVisibility(View.GONE);
            }

            // The bottom-map match is loaded as an image; this path shows bottom tags whatever
            // their showText.
            if (listTag2.size() > 0) {
                ivTag.setVisibility(View.VISIBLE);
                ProductTagDetail tagDetail2 = listTag2.get(0);
                ImageLoader.load(mContext, tagDetail2.getImageUrlNew(), ivTag);
            } else {
                ivTag.setVisibility(View.GONE);
            }

        }
    }

    // Intercepts the up event after a drag of more than 12px so the gesture is not taken as a click.
    private RecyclerView.OnItemTouchListener touchListener = new  RecyclerView.OnItemTouchListener() {
        // Point of the previous event in the current gesture.
        float lastX;
        float lastY;
        // dx and dy add up the absolute movement along each axis since the last ACTION_DOWN, so a
        // drag back and forth counts in full.
        float dx;
        float dy;

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {
            // A new gesture resets the point and both totals. One instance serves every strip, so
            // each down starts fresh whichever strip it lands on.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                lastX = event.getX();
                lastY = event.getY();
                dx = 0;
                dy = 0;
            }
            // Example: after a down at x = 100, moves to 105, 101 and 107 add 5, 4 and 6, giving
            // dx = 15.
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                float dx1=Math.abs(event.getX()-lastX);
                dx=dx+dx1;
                float dy1=Math.abs(event.getY()-lastY);
                dy=dy+dy1;
                lastX=event.getX();
                lastY=event.getY();
            }
            // The up event adds its own last step. Either total above 12 returns true, so
            // RecyclerView takes the up event and the touched child receives a cancel instead.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                float dx1=Math.abs(event.getX()-lastX);
                dx=dx+dx1;
                float dy2=Math.abs(event.getY()-lastY);
                dy=dy+dy2;
                // Example: a tap that drifts 3 px returns false and the picture click goes
                // through; the 15 px drag from the example above returns true.
                return dx > 12 || dy > 12;
            }
            // Down, move and any other action return false, so this listener only ever takes over
            // at the up event.
            return false;
        }

        // Nothing is left of the gesture once the up event is taken, so this stays empty.
        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    };

}
