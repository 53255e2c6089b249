package com.dravetra.dravetra.ui.collection;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CollectionSkcBean;
import com.dravetra.dravetra.core.bean.CollectionSpuBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.SpanUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;

/**
 * Collection page that lists a collection's products and advert slots in two or three columns.
 */
public class CollectionActivity extends BaseAbsActivity<CollectionPresenter> implements CollectionContract.View {

    String collectionurlname;//专题seo标题
    int recommendFlag;
    String collection_name;//专题名称
    String collection_id;//专题id
    String collection_type;//专题类型

    private int height;
    /**
     * Millisecond units used by the countdown split below.
     */
    private long h = 1000 * 60 * 60;// 1hour
    private long m = 1000 * 60;// 1 minute
    private long s = 1000;// 1 second
    private RecyclerView firstRecycleView;


    /**
     * 3 selects the compact layout and 2 the default. For any other value, neither layout block in
     * convert runs, and only the images and add-bag clicks are bound.
     */
    int spanCount = 2;

    /**
     * Binds advert rows and product rows. Product rows show the selected SKC's prices, tags and
     * images.
     */
    public class CollectionAdapter extends BaseQuickAdapter<CollectionSpuBean, BaseViewHolder> {
        public CollectionAdapter() {
            super(R.layout.item_collection);
        }

        @Override
        protected void convert(BaseViewHolder holder, CollectionSpuBean item) {
            //广告位条目
            if (holder.getItemViewType() >= 400000) {
                // Advert rows (view type 400000 and above) use only item.getAdvert(). The image
                // height matches the product image: 163 dp in three columns and 250 dp otherwise.
                ImageView advert = holder.getView(R.id.advert_pic);
                LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) advert.getLayoutParams();
                imageParams.height = DensityUtil.dp2px(CollectionActivity.this, spanCount == 3 ? 163 : 250);
                advert.setLayoutParams(imageParams);
                ImageLoader.loadImage(mContext, item.getAdvert().getImageUrl(), advert);
                advert.setOnClickListener(v -> {
                    // The click opens the advert link, then logs to Firebase and to the in-house
                    // tracker. The position is read at click time, so it reflects where the row is
                    // then.
                    ARouterWithActionUtil.openUrl(mContext, item.getAdvert().getJumpUrl());
                    //集合页专属GA
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().trackPromotion("Click",
                            item.getAdvert().getAdId(), item.getAdvert().getAdId(),
                            item.getAdvert().getAdId(), holder.getBindingAdapterPosition() + "",
                            "Eco_App_collection", "promo" + collection_name,
                            "", "CategoryActivity");
                    TrackEventBuilder mTrackData = new TrackEventBuilder().
                            withEventName("collection_banner").
                            withEventCategory("product_listing_page").
                            withEventAction("click").
                            withEventLabel("url", item.getAdvert().getJumpUrl()).
                            withEventParam("position", holder.getBindingAdapterPosition() + "").
                            withEventParam("image_url", item.getAdvert().getImageUrl()

                            );
                    DravetraAnalysisManager.getDravetraAnalysisFactory().track(mTrackData);

                });


            } else {
                // Rows whose SKC list is null or empty bind nothing in this branch.
                if (item.getSkcs() != null && !item.getSkcs().isEmpty()) {
                    CollectionSkcBean skc = null;
                    int colorSelectPosition = 0;
                    for (int i = 0; i < item.getSkcs().size(); i++) {
                        if (item.getSkcs().get(i).isSelect()) {
                            skc = item.getSkcs().get(i);
                            colorSelectPosition = i;
                            break;
                        }
                    }
                    // When no SKC is flagged as selected, the first one is shown, and its swatch
                    // becomes the scroll target.
                    if (skc == null) {
                        skc = item.getSkcs().get(0);
                        colorSelectPosition = 0;
                    }
                    //数据处理
                    int position = holder.getBindingAdapterPosition();
                    // Alias of the chosen SKC. The click handlers below capture it, so they act on
                    // the SKC that was selected when the row was bound.
                    CollectionSkcBean recommendBean = skc;
                    String discountPrice = null;
                    String skcPrice = null;
                    // The currency-formatted multi-price entry takes priority over the plain field
                    // whenever that entry exists.
                    if (recommendBean.getMultiPrices() != null
                            && recommendBean.getMultiPrices().get("appSkcDiscountPrice") != null) {
                        discountPrice = recommendBean.getMultiPrices()
                                .get("appSkcDiscountPrice").getShowPriceWithCur();
                    } else {
                        discountPrice = recommendBean.getAppSkcDiscountPrice();
                    }


                    // Struck-out price order: the multi-price retail entry is used when it has
                    // text. When that entry exists but its text is empty, the multi-price
                    // appSkcPrice is used instead. Without a retail entry, the plain fields are
                    // used, retail first and appSkcPrice when retail is empty.
                    if (recommendBean.getMultiPrices() != null
                            && recommendBean.getMultiPrices().get("appSkcRetailPrice") != null &&
                            TextUtils.isEmpty(recommendBean.getMultiPrices().
                                    get("appSkcRetailPrice").getShowPriceWithCur())) {
                        skcPrice = recommendBean.getMultiPrices().
                                get("appSkcPrice").getShowPriceWithCur();
                    } else if (recommendBean.getMultiPrices() != null
                            && recommendBean.getMultiPrices().get("appSkcRetailPrice") != null) {
                        skcPrice = recommendBean.getMultiPrices().
                                get("appSkcRetailPrice").getShowPriceWithCur();
                    } else {
                        if (TextUtils.isEmpty(recommendBean.getAppSkcRetailPrice())) {
                            skcPrice = recommendBean.getAppSkcPrice();
                        } else {
                            skcPrice = recommendBean.getAppSkcRetailPrice();
                        }
                    }

                    ImageView wishBtn = holder.getView(R.id.wish_btn);
                    ImageView ivAddBag = holder.getView(R.id.iv_add_bag);
                    ImageView ivAddBag2 = holder.getView(R.id.iv_add_bag2);
                    ivAddBag.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
                    ivAddBag2.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));

                    // Three-column layout, tracked as "pure": smaller spacers and image height,
                    // and no wish button, colour swatches, countdown, old price or title. The
                    // second add-bag icon is used. Each view the two-column layout may show is set
                    // explicitly, because holders are reused when the layout switches.
                    if (spanCount == 3) {
                        LinearLayout.LayoutParams params0 = (LinearLayout.LayoutParams) holder.getView(R.id.view_price).getLayoutParams();
                        params0.height = DensityUtil.dp2px(mContext, 4);
                        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) holder.getView(R.id.color_layout_padding).getLayoutParams();
                        params1.height = DensityUtil.dp2px(mContext, 4);
                        holder.setGone(R.id.cfl_3, true);
                        holder.setGone(R.id.cfl_2, false);


                        LinearLayout.LayoutParams topView = (LinearLayout.LayoutParams) holder.getView(R.id.top_view).getLayoutParams();
                        topView.height = DensityUtil.dp2px(CollectionActivity.this, 163);

                        holder.setGone(R.id.color_layout, false);
                        wishBtn.setVisibility(View.GONE);
                        ivAddBag.setVisibility(View.GONE);
                        ivAddBag2.setVisibility(View.VISIBLE);
                        //倒计时
                        holder.setGone(R.id.ll_count_down, false);
                        holder.setGone(R.id.item_category_old_tv, false);
                        holder.setTextColor(R.id.item_category_new_tv, getResources().getColor(R.color.color333333));
                        //商品标题
                        holder.setGone(R.id.item_category_title_tv, false);
                        //最新价格
                        holder.setText(R.id.item_category_new_tv, discountPrice);
                        //秒杀折上标签
                        holder.setGone(R.id.ll_discount, false);
                        holder.setGone(R.id.tv_new, false);
                        holder.setGone(R.id.tv_local_sale, false);
                        holder.setGone(R.id.tv_tag1, false);
                        holder.setGone(R.id.tv_tag2, false);
                        holder.setGone(R.id.iv_tag3, false);
                        //folder day
                        holder.setGone(R.id.tv_tag, false);
                        holder.setTextColor(R.id.item_category_new_tv, getResources().getColor(R.color.color333333));
                        //new tag 区分秒杀和普通
                        if (recommendBean.getTagType() != 0) {
                            // Tag type 1 gets the flash-sale badge style, and any other non-zero
                            // type gets the plain sale style. The discount badge appears only when
                            // a ratio text exists; otherwise it stays hidden from above.
                            if (recommendBean.getTagType() == 1) {
                                holder.setGone(R.id.iv_flash_sale, true);
                                holder.setTextColor(R.id.watermarket_tv, getResources().getColor(R.color.colorBlack));
                                holder.setBackgroundRes(R.id.ll_discount, R.drawable.shape_flash_sale_tag);
                            } else {
                                holder.setGone(R.id.iv_flash_sale, false);
                                holder.setTextColor(R.id.watermarket_tv, getResources().getColor(R.color.colorWhite));
                                holder.setBackgroundRes(R.id.ll_discount, R.drawable.shape_sale_tag);
                            }
                            if (!TextUtils.isEmpty(recommendBean.getDiscountRatio())) {
                                holder.setGone(R.id.ll_discount, true);
                                holder.setText(R.id.watermarket_tv, recommendBean.getDiscountRatio());
                            }

                        } else {
                            // A new tag is shown only on rows with no sale tag type. It is drawn
                            // into the title span with the title's own extra line spacing, so the
                            // spacing stays the same.
                            if (!TextUtils.isEmpty(recommendBean.getNewTag())) {
                                holder.setGone(R.id.ll_discount, false);
                                TextView tvGoodTitle = holder.getView(R.id.item_category_title_tv);
                                float lineSpacing = tvGoodTitle.getLineSpacingExtra();
                                holder.setText(R.id.item_category_title_tv,
                                        SpanUtil.getNewTagSpan(CollectionActivity.this, recommendBean.getNewTag(),
                                                recommendBean.getTitle(), lineSpacing));
                            }
                        }

                        //预售（红色标签）
                        if (recommendBean.getPreSaleActivity() != null) {
                            // Pre-sale runs after the tag block, so it hides the discount badge
                            // and sets the price colour whatever the tag was. The pre-sale price
                            // replaces the discount price only when its multi-price entry exists.
                            holder.setGone(R.id.ll_discount, false);
                            holder.setTextColor(R.id.item_category_new_tv, getResources().getColor(R.color.colorC6382D));
                            if (recommendBean.getPreSaleActivity().getMultiPrices() != null
                                    && recommendBean.getPreSaleActivity().getMultiPrices().
                                    get("preSalePrice") != null) {
                                holder.setText(R.id.item_category_new_tv,
                                        recommendBean.getPreSaleActivity().getMultiPrices().
                                                get("preSalePrice").getShowPriceWithCur()
                                );

                            }
                            holder.setGone(R.id.item_category_old_tv, false);
                        }

                        //清仓（红色）
                        if (recommendBean.getPriceType() == 2) {
                            // Runs after pre-sale, so the clearance colour (price type 2)
                            // overrides the pre-sale colour.
                            holder.setTextColor(R.id.item_category_new_tv, getResources().getColor(R.color.colorEB3C36));
                        }


                    } else if (spanCount == 2) {
                        // Two-column default layout: larger spacers, 250 dp image, wish button,
                        // colour swatches and the first add-bag icon.
                        LinearLayout.LayoutParams params0 = (LinearLayout.LayoutParams) holder.getView(R.id.view_price).getLayoutParams();
                        params0.height = DensityUtil.dp2px(mContext, 8);
                        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) holder.getView(R.id.color_layout_padding).getLayoutParams();
                        params1.height = DensityUtil.dp2px(mContext, 12);
                        holder.setGone(R.id.cfl_2, true);
                        holder.setGone(R.id.cfl_3, false);
                        LinearLayout.LayoutParams topView = (LinearLayout.LayoutParams) holder.getView(R.id.top_view).getLayoutParams();
                        topView.height = DensityUtil.dp2px(CollectionActivity.this, 250);
                        // A new colour adapter is created on every bind, given the selected SKC
                        // code and this row's position.
                        ColorAdapter adapter = new ColorAdapter(CollectionActivity.this, skc.getSkcCode(), position);
                        RecyclerView colorList = holder.getView(R.id.color_list);
                        LinearLayoutManager colorLayoutManager = new LinearLayoutManager(mContext);
                        colorLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        colorList.setLayoutManager(colorLayoutManager);
                        colorList.setAdapter(adapter);
                        adapter.setSkcs(item.getSkcs());
                        // "more" is shown while the last SKC swatch is not in view. Right after
                        // setAdapter nothing is laid out yet, so this first check may see no
                        // visible item. The listener below checks again, because RecyclerView also
                        // calls onScrolled with 0, 0 when a layout changes the visible range.
                        if (colorLayoutManager.findLastVisibleItemPosition() < item.getSkcs().size() - 1) {
                            holder.setGone(R.id.more, true);
                        } else {
                            holder.setGone(R.id.more, false);
                        }
                        // A single SKC needs no swatch row.
                        if (item.getSkcs().size() == 1) {
                            holder.setGone(R.id.color_layout, false);
                        } else {
                            holder.setGone(R.id.color_layout, true);
                        }

                        // Holders are recycled, so listeners from earlier bindings are removed
                        // before one is added. Otherwise old listeners would keep toggling "more"
                        // from another item's SKC count.
                        colorList.clearOnScrollListeners();
                        colorList.addOnScrollListener(
                                new RecyclerView.OnScrollListener() {
                                    @Override
                                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                        super.onScrollStateChanged(recyclerView, newState);
                                    }

                                    @Override
                                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                        super.onScrolled(recyclerView, dx, dy);
                                        if (colorLayoutManager.findLastVisibleItemPosition() < item.getSkcs().size() - 1) {
                                            holder.setGone(R.id.more, true);
                                        } else {
                                            holder.setGone(R.id.more, false);
                                        }
                                    }
                                }
                        );
                        // Brings the selected swatch into view.
                        colorList.scrollToPosition(colorSelectPosition);

                        wishBtn.setVisibility(View.VISIBLE);
                        ivAddBag.setVisibility(View.VISIBLE);
                        ivAddBag2.setVisibility(View.GONE);
                        //wishIcon
                        wishBtn.setImageResource(recommendBean.isInWish() ? R.drawable.icon_detail_wish_checked_new : R.drawable.icon_detail_wish_unchecked);
                        //商品标题
                        holder.setGone(R.id.item_category_title_tv, true);
                        holder.setText(R.id.item_category_title_tv, recommendBean.getTitle());
                        //最新价格
                        holder.setText(R.id.item_category_new_tv, discountPrice);
                        //旧价格
                        holder.setText(R.id.item_category_old_tv, skcPrice);
                        TextView measuredPrice = holder.getView(R.id.item_category_old_tv);
                        measuredPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        // The strike-through flags are set on every bind. The old price is shown
                        // only when it has text and differs from the discount price.
                        if (!TextUtils.isEmpty(skcPrice) && !TextUtils.equals(discountPrice, skcPrice)) {
                            holder.setGone(R.id.item_category_old_tv, true);
                        } else {
                            holder.setGone(R.id.item_category_old_tv, false);
                        }
                        //1 倒计时
                        if (recommendBean.getCountDown() != null) {
                            holder.setGone(R.id.ll_count_down, true);
                            long timeS = recommendBean.getCountDown();
                            // The countdown is in milliseconds. 359999000 is 99 h + 59 min + 59 s
                            // (356400000 + 3540000 + 59000), the largest value the two-digit
                            // fields can show, so anything longer is pinned to 99:59:59.
                            if (timeS > 359999000L) {
                                //超过99:59:59处理
                                holder.setText(R.id.tv_hour, "99");
                                holder.setText(R.id.tv_minute, "59");
                                holder.setText(R.id.tv_second, "59");
                            } else {
                                // Splits the remaining milliseconds into whole hours, minutes and
                                // seconds, subtracting each part before taking the next. For
                                // example, 3723500 gives 1, 2 and 3, and the leftover 500 ms is
                                // dropped. hour * h is computed as long because h is long.
                                int hour = 0;
                                if (timeS / h > 0) {
                                    hour = (int) (timeS / h);
                                    timeS = timeS - hour * h;
                                }
                                int minite = 0;
                                if (timeS / m > 0) {
                                    minite = (int) (timeS / m);
                                    timeS = timeS - minite * m;
                                }
                                int second = 0;
                                if (timeS / s > 0) {
                                    second = (int) (timeS / s);
                                }
                                holder.setText(R.id.tv_hour, formatTime(hour));
                                holder.setText(R.id.tv_minute, formatTime(minite));
                                holder.setText(R.id.tv_second, formatTime(second));
                            }
                        } else {
                            holder.setGone(R.id.ll_count_down, false);
                        }

                        //2 local sale
                        if (recommendBean.getLocalSaleFlag() == 1) {
                            holder.setGone(R.id.tv_local_sale, true);
                        } else {
                            holder.setGone(R.id.tv_local_sale, false);
                        }
                        //3  折上标签
                        holder.setGone(R.id.ll_discount, false);

                        //6  new tag 区分秒杀和普通
                        boolean isExclusiveTag = false;
                        // Tag views and the price colour are reset first, so a recycled row does
                        // not keep a previous item's tag or red price.
                        holder.setGone(R.id.tv_new, false);
                        holder.setGone(R.id.tv_tag1, false);
                        holder.setTextColor(R.id.item_category_new_tv, getResources().getColor(R.color.color333333));
                        if (recommendBean.getTagType() != 0) {
                            // Within a sale tag type, an exclusive price activity name takes
                            // precedence over the flash-sale style: red price, the name in tv_tag1
                            // and the plain sale badge style. isExclusiveTag then skips the
                            // clearance colour below and is passed to setTagInfo.
                            if (!TextUtils.isEmpty(recommendBean.getExclusivePriceAvtivityName())) {
                                holder.setTextColor(R.id.item_category_new_tv, getResources().getColor(R.color.colorEB3C36));
                                isExclusiveTag = true;
                                holder.setGone(R.id.tv_tag1, true);
                                holder.setText(R.id.tv_tag1, recommendBean.getExclusivePriceAvtivityName());
                                holder.setGone(R.id.iv_flash_sale, false);
                                holder.setTextColor(R.id.watermarket_tv, getResources().getColor(R.color.colorWhite));
                                holder.setBackgroundRes(R.id.ll_discount, R.drawable.shape_sale_tag);
                            } else if (recommendBean.getTagType() == 1) {
                                holder.setGone(R.id.iv_flash_sale, true);
                                holder.setTextColor(R.id.watermarket_tv, getResources().getColor(R.color.colorBlack));
                                holder.setBackgroundRes(R.id.ll_discount, R.drawable.shape_flash_sale_tag);
                            } else {
                                holder.setGone(R.id.iv_flash_sale, false);
                                holder.setTextColor(R.id.watermarket_tv, getResources().getColor(R.color.colorWhite));
                                holder.setBackgroundRes(R.id.ll_discount, R.drawable.shape_sale_tag);
                            }
                            if (!TextUtils.isEmpty(recommendBean.getDiscountRatio())) {
                                holder.setGone(R.id.ll_discount, true);
                                holder.setText(R.id.watermarket_tv, recommendBean.getDiscountRatio());
                            }
                        } else {
                            if (!TextUtils.isEmpty(recommendBean.getNewTag())) {
                                holder.setGone(R.id.ll_discount, false);
                                TextView tvGoodTitle = holder.getView(R.id.item_category_title_tv);
                                float lineSpacing = tvGoodTitle.getLineSpacingExtra();
                                holder.setText(R.id.item_category_title_tv,
                                        SpanUtil.getNewTagSpan(CollectionActivity.this, recommendBean.getNewTag(),
                                                recommendBean.getTitle(), lineSpacing));
                            }
                        }

                        //预售（红色标签）
                        if (recommendBean.getPreSaleActivity() != null) {
                            holder.setGone(R.id.ll_discount, false);
                            holder.setTextColor(R.id.item_category_new_tv, getResources().getColor(R.color.colorC6382D));
                            if (recommendBean.getPreSaleActivity().getMultiPrices() != null
                                    && recommendBean.getPreSaleActivity().getMultiPrices().
                                    get("preSalePrice") != null) {
                                holder.setText(R.id.item_category_new_tv,
                                        recommendBean.getPreSaleActivity().getMultiPrices().
                                                get("preSalePrice").getShowPriceWithCur()
                                );

                            }
                            holder.setGone(R.id.item_category_old_tv, false);
                        }

                        //清仓（红色）
                        if (!isExclusiveTag) {
                            // Clearance red is skipped for exclusive rows, whose price was already
                            // set red above.
                            if (recommendBean.getPriceType() == 2) {
                                holder.setTextColor(R.id.item_category_new_tv, getResources().getColor(R.color.colorEB3C36));
                            }
                        }

                        //7.folder day
                        String tagFolder = recommendBean.getSkcShelfDaysTag();
                        // An empty shelf-days tag hides the view.
                        if (TextUtils.isEmpty(tagFolder)) {
                            holder.setGone(R.id.tv_tag, false);
                        } else {
                            holder.setGone(R.id.tv_tag, true);
                            holder.setText(R.id.tv_tag, tagFolder);

                        }
                        setTagInfo(holder.getView(R.id.tv_tag1), holder.getView(R.id.tv_tag2),
                                holder.getView(R.id.iv_tag3), recommendBean.getTags(), isExclusiveTag);
                        //收藏功能
                        holder.addOnClickListener(R.id.wish_btn);
                    }
                    //商品图片模块
                    PicAdapter adapter = new PicAdapter(CollectionActivity.this, position);
                    adapter.setMedias(recommendBean.getMedias());
                    RecyclerView mediaList = holder.getView(R.id.item_category_image_recyclerview);
                    LinearLayoutManager manager = new LinearLayoutManager(mContext);
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    mediaList.setLayoutManager(manager);
                    // The media adapter is new and starts at the first image, so the stored page
                    // is reset to 0. skc and recommendBean are the same object, so the listener
                    // below updates the same field.
                    skc.setMediaPosition(0);
                    mediaList.setAdapter(adapter);
                    mediaList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            // The first visible page is recorded when scrolling stops and when a
                            // new drag begins.
                            if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                                RecyclerView.LayoutManager layoutManager = mediaList.getLayoutManager();
                                if (layoutManager instanceof LinearLayoutManager) {
                                    int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                                    //对第一个可见条目赋值
                                    recommendBean.setMediaPosition(firstVisibleItemPosition);

                                }
                            }
                        }
                    });
                    SnapHelper mPagerSnapHelper2 = new PagerSnapHelper();
                    // attachToRecyclerView throws if the list already has a fling listener. A
                    // recycled holder still carries the snap helper from its previous binding, so
                    // the listener is cleared first.
                    mediaList.setOnFlingListener(null);
                    mPagerSnapHelper2.attachToRecyclerView(mediaList);
                    // Only the media list bound at adapter position 0 is kept in firstRecycleView.
                    if (holder.getBindingAdapterPosition() == 0) {
                        firstRecycleView = mediaList;
                    }
                    //加购按钮
                    ImageView addBag = holder.getView(R.id.iv_add_bag);
                    ImageView addBag2 = holder.getView(R.id.iv_add_bag2);
                    ivAddBag.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
                    ivAddBag2.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
                    // Add-bag icon for the two-column layout. addBag2 below does the same for the
                    // three-column layout and differs only in the Firebase label ("default" vs
                    // "pure").
                    addBag.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The loading dialog is shown before the quick-add request is sent.
                            showDialogLoading();
                            //直接调用加购接口
                            mPresenter.quickAddBag(mPresenter.getQuickAddSource(),
                                    recommendBean.getSkcCode(), false,
                                    recommendBean.getItemType(), recommendBean.isHotSupport());

                            // Tracking uses the plain price fields, not the multi-price entries
                            // shown on the card. Retail falls back to appSkcPrice when it is
                            // empty.
                            String discountPriceTemp = recommendBean.getAppSkcDiscountPrice();
                            String skcPriceTemp;
                            if (TextUtils.isEmpty(recommendBean.getAppSkcRetailPrice())) {
                                skcPriceTemp = recommendBean.getAppSkcPrice();
                            } else {
                                skcPriceTemp = recommendBean.getAppSkcRetailPrice();
                            }

                            // "sale" is "1" only when both prices have text and differ. "samebody"
                            // is "1" when the product has more than one SKC. The position is read
                            // at click time.
                            TrackEventBuilder mTrackData = new TrackEventBuilder().
                                    withEventName("quick_add_to_cart").
                                    withEventAction("click").
                                    withEventCategory("product_listing_page").
                                    withEventLabel("skccode",
                                            recommendBean.getSkcCode()).
                                    withEventParam("recommendId",
                                            recommendBean.getRecommendationId()).
                                    withEventParam("position",
                                            holder.getBindingAdapterPosition()).
                                    withEventParam("samebody",
                                            item.getSkcs() != null && item.getSkcs().size() > 1 ? "1" : "0").
                                    withEventParam("new",
                                            TextUtils.isEmpty(recommendBean.getNewTag()) ? "0" : "1").
                                    withEventParam("sale",
                                            TextUtils.isEmpty(discountPriceTemp) || TextUtils.isEmpty(skcPriceTemp) ? "0" :
                                                    (TextUtils.equals(discountPriceTemp, skcPriceTemp) ? "0" : "1")).
                                    withEventParam("new_support",
                                            recommendBean.isSupport() ? "1" : "0").
                                    withEventParam("view_mode",
                                            spanCount == 2 ? "default" : "pure").
                                    withEventParam("collection_seotitle",
                                            collectionurlname).
                                    withEventParam("collectionid",
                                            collection_id).
                                    withEventParam("collection_type",
                                            collection_type).
                                    withEventParam("change_picture",
                                            recommendBean.isChangeImg() ? "1" : "0").
                                    withEventParam("flashsale",
                                            recommendBean.isFlashSale() ? "1" : "0").
                                    withEventParam("bestseller_support",
                                            recommendBean.isHotSupport() ? "1" : "0").
                                    withEventParam("is_local_sale",
                                            recommendBean.getLocalSaleFlag() + "");
                            // isSameColorBreak returns a boxed Boolean. The parameter is sent only
                            // when it is set, and the null check comes first so the unboxing below
                            // cannot see null.
                            if (null != recommendBean.isSameColorBreak()) {
                                mTrackData.withEventParam("same_color_breakup",
                                        recommendBean.isSameColorBreak() ? "1" : "0");
                            }
                            // A/B parameters are added only when recommendFlag is 1 and
                            // checkAbSiteOpen() is true. The intervention falls back to "0" when
                            // the SKC has no A/B bean.
                            if (recommendFlag == 1 && checkAbSiteOpen()) {
                                mTrackData.withEventParam("abtest_id",
                                        mPresenter.getAbTestId());
                                mTrackData.withEventParam("abtest_variant",
                                        mPresenter.getAbTestVariant());
                                mTrackData.withEventParam("abtest_intervention",
                                        recommendBean.getAbTest() != null ? recommendBean.getAbTest().getAbTestIntervention() + "" : "0");
                            }
                            DravetraAnalysisManager.getDravetraAnalysisFactory().track(mTrackData);

                            DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent(
                                    "App_ProductList",
                                    "quick_cart_open_collection_default",
                                    collection_id,
                                    "Dravetra_Event");
                        }
                    });
                    addBag2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDialogLoading();
                            //直接调用加购接口
                            mPresenter.quickAddBag(mPresenter.getQuickAddSource(),
                                    recommendBean.getSkcCode(), false,
                                    recommendBean.getItemType(), recommendBean.isHotSupport());

                            // Same price fallback as the two-column handler, so both layouts
                            // report "sale" alike.
                            String discountPriceTemp = recommendBean.getAppSkcDiscountPrice();
                            String skcPriceTemp;
                            if (TextUtils.isEmpty(recommendBean.getAppSkcRetailPrice())) {
                                skcPriceTemp = recommendBean.getAppSkcPrice();
                            } else {
                                skcPriceTemp = recommendBean.getAppSkcRetailPrice();
                            }

                            TrackEventBuilder mTrackData = new TrackEventBuilder().
                                    withEventName("quick_add_to_cart").
                                    withEventAction("click").
                                    withEventCategory("product_listing_page").
                                    withEventLabel("skccode",
                                            recommendBean.getSkcCode()).
                                    withEventParam("recommendId",
                                            recommendBean.getRecommendationId()).
                                    withEventParam("position",
                                            holder.getBindingAdapterPosition()).
                                    withEventParam("samebody",
                                            item.getSkcs() != null && item.getSkcs().size() > 1 ? "1" : "0").
                                    withEventParam("new",
                                            TextUtils.isEmpty(recommendBean.getNewTag()) ? "0" : "1").
                                    withEventParam("sale",
                                            TextUtils.isEmpty(discountPriceTemp) || TextUtils.isEmpty(skcPriceTemp) ? "0" :
                                                    (TextUtils.equals(discountPriceTemp, skcPriceTemp) ? "0" : "1")).
                                    withEventParam("new_support",
                                            recommendBean.isSupport() ? "1" : "0").
                                    withEventParam("view_mode",
                                            spanCount == 2 ? "default" : "pure").
                                    withEventParam("collection_seotitle",
                                            collectionurlname).
                                    withEventParam("collectionid",
                                            collection_id).
                                    withEventParam("collection_type",
                                            collection_type).
                                    withEventParam("change_picture",
                                            recommendBean.isChangeImg() ? "1" : "0").
                                    withEventParam("flashsale",
                                            recommendBean.isFlashSale() ? "1" : "0").
                                    withEventParam("bestseller_support",
                                            recommendBean.isHotSupport() ? "1" : "0").
                                    withEventParam("is_local_sale",
                                            recommendBean.getLocalSaleFlag() + "");
                            if (null != recommendBean.isSameColorBreak()) {
                                mTrackData.withEventParam("same_color_breakup",
                                        recommendBean.isSameColorBreak() ? "1" : "0");
                            }
                            if (recommendFlag == 1 && checkAbSiteOpen()) {
                                mTrackData.withEventParam("abtest_id",
                                        mPresenter.getAbTestId());
                                mTrackData.withEventParam("abtest_variant",
                                        mPresenter.getAbTestVariant());
                                mTrackData.withEventParam("abtest_intervention",
                                        recommendBean.getAbTest() != null ? recommendBean.getAbTest().getAbTestIntervention() + "" : "0");
                            }
                            DravetraAnalysisManager.getDravetraAnalysisFactory().track(mTrackData);
                            //GA埋点
                            DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent(
                                    "App_ProductList",
                                    "quick_cart_open_collection_pure",
                                    collection_id,
                                    "Dravetra_Event");
                        }
                    });
                }

            }
        }

    }

}
