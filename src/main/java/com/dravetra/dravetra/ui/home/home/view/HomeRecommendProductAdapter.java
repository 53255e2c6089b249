/*
 * Feeds a RecyclerView home feed through BaseQuickAdapter with product cards and advertising
 * blocks, choosing one of nine item layouts: product, picture-and-text, video, and countdown or
 * title-text blocks in picture, banner or grid form. getDefItemViewType encodes the chosen layout
 * as a base constant plus the item's position; onCreateDefViewHolder decodes it by range to
 * inflate a layout, and convert decodes it by exact match to bind data. Countdown digits come from
 * the shared currentTime field, set through setCurrentTime, and a partial rebind with payload "1"
 * rewrites only those digits. Each click handler forwards to the one OnItemImageClick listener and
 * does nothing when none is set.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.HomeRecommendProductBean.AdvertisingImageListBean;
import com.dravetra.dravetra.core.bean.HomeRecommendProductBean.AdvertisingPositionDTOBean;
import com.dravetra.dravetra.core.bean.HomeRecommendProductBean.MediaBean;
import com.dravetra.dravetra.core.bean.HomeRecommendProductBean.ProductsBean;
import com.dravetra.dravetra.core.bean.HomeRecommendProductBean.RecommendDataListBean;
import com.dravetra.dravetra.core.bean.HomeRecommendProductBean.SkcBean;
import com.dravetra.dravetra.core.bean.ProductTagDetail;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.SpanUtil;
import com.dravetra.dravetra.core.widget.EmptyControlVideo;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.ui.service.TagListInternal;
import com.jakewharton.rxbinding2.view.RxView;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.zhpan.bannerview.BannerViewPager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Items are RecommendDataListBean values; a bean with dataType 0 is a product card, and any other
 * bean carries an AdvertisingPositionDTOBean whose type, countdownType and layoutStyle pick the
 * block layout. Callers construct it with a source tag and page name, register the click listener,
 * and push the current time in seconds through setCurrentTime. currentTime starts at 0, so until
 * it is set, a countdown whose start timestamp is positive falls outside its window and shows
 * 00:00:00.
 */
public class HomeRecommendProductAdapter extends BaseQuickAdapter<RecommendDataListBean, BaseViewHolder> {

    private String sourceTag;
    /**
     * Only read when building the video player's play tag, so players from different pages get
     * distinct tags.
     */
    private String pageName;

    /**
     * Fills three tag slots for one product from its raw tag keys: topTagView and sideTagView get
     * the text of the best match, and bottomTagImage loads the image of the best match. Each key
     * is looked up in the three maps held by the TagListInternal singleton, matches are sorted by
     * position, and the lowest position wins. skipTopTag leaves topTagView exactly as the caller
     * set it, which convert uses when it has already filled that view with an exclusive-price
     * activity name.
     */
    private void bindTagLabels(FontTextView topTagView, FontTextView sideTagView, ImageView bottomTagImage, List tags, boolean skipTopTag) {
        // With no tags the side and bottom slots are hidden, but the top slot is not touched, so
        // its visibility stays whatever the caller set before this call.
        if (tags == null || tags.size() == 0) {
            sideTagView.setVisibility(View.GONE);
            bottomTagImage.setVisibility(View.GONE);
            return;
        }
        // Any of the three maps may be null; each lookup below checks for that before use, so a
        // null map simply contributes no labels.
        Map<String, ProductTagDetail> topMap = TagListInternal.getInstance().getTopTagMap();
        Map<String, ProductTagDetail> sideMap = TagListInternal.getInstance().getSideTagMap();
        Map<String, ProductTagDetail> bottomMap = TagListInternal.getInstance().getBottomTagMap();
        List<ProductTagDetail> top = new ArrayList<>();
        List<ProductTagDetail> side = new ArrayList<>();
        List<ProductTagDetail> bottom = new ArrayList<>();
        // Each key is checked against all three maps independently, so one key can fill several
        // slots, and a key listed twice adds its detail twice; duplicates only matter if they sort
        // first.
        for (int i = 0; i < tags.size(); i++) {
            if (topMap != null && topMap.containsKey(tags.get(i)) && topMap.get(tags.get(i)) != null) {
                top.add(topMap.get(tags.get(i)));
            }
            if (sideMap != null && sideMap.containsKey(tags.get(i)) && sideMap.get(tags.get(i)) != null) {
                side.add(sideMap.get(tags.get(i)));
            }
            if (bottomMap != null && bottomMap.containsKey(tags.get(i)) && bottomMap.get(tags.get(i)) != null) {
                bottom.add(bottomMap.get(tags.get(i)));
            }
        }
        // Ascending by position: details with positions 3, 1 and 2 end up ordered 1, 2, 3, and
        // only the detail with position 1 is displayed.
        Collections.sort(top, new Comparator<ProductTagDetail>() {
            @Override
            public int compare(ProductTagDetail o1, ProductTagDetail o2) {
                return o1.getPosition() - o2.getPosition();
            }
        });
        Collections.sort(side, new Comparator<ProductTagDetail>() {
            @Override
            public int compare(ProductTagDetail o1, ProductTagDetail o2) {
                return o1.getPosition() - o2.getPosition();
            }
        });
        Collections.sort(bottom, new Comparator<ProductTagDetail>() {
            @Override
            public int compare(ProductTagDetail o1, ProductTagDetail o2) {
                return o1.getPosition() - o2.getPosition();
            }
        });
        // When skipTopTag is true the top slot keeps the caller's text and visibility, even if a
        // top tag matched.
        if (!skipTopTag) {
            if (top.size() > 0) {
                topTagView.setVisibility(View.VISIBLE);
                topTagView.setText(top.get(0).getContent());
            } else {
                topTagView.setVisibility(View.GONE);
            }
        }
        // The side slot shows the content of the lowest-position side detail, or is hidden when no
        // key matched a side entry.
        if (side.size() > 0) {
            sideTagView.setVisibility(View.VISIBLE);
            sideTagView.setText(side.get(0).getContent());
        } else {
            sideTagView.setVisibility(View.GONE);
        }
        // The bottom slot is image-only: the lowest-position bottom detail's image URL is loaded
        // through ImageLoader.
        if (bottom.size() > 0) {
            bottomTagImage.setVisibility(View.VISIBLE);
            ImageLoader.load(mContext, bottom.get(0).getImageUrlNew(), bottomTagImage);
        } else {
            bottomTagImage.setVisibility(View.GONE);
        }
    }

    /**
     * Current time in seconds, compared with activity timestamps that are divided by 1000 before
     * comparison; set from outside through setCurrentTime and read on every countdown bind.
     */
    private long currentTime;
    private long secondsPerHour = 60 * 60; // A hour has 3600 seconds
    private long secondsPerMinute = 60; // A minute has 60 seconds
    private long secondsPerSecond = 1; // A second has 1 second

    /**
     * Pads to two characters for the countdown display: 5 gives "05", 12 gives "12", and 0 gives
     * "00".
     */
    private String formatTwoDigits(int number) {
        return number >= 10 ? number + "" : "0" + number;
    }

    /**
     * View type bases; the adapter position is added to them.
     */
    private final int productViewTypeBase = 100000; // Product View Type
    private final int pictureTextViewTypeBase = 200000; // Picture And Text View Type
    private final int videoViewTypeBase = 300000; // Video View Type

    // Count Down
    private final int countDownPictureViewTypeBase = 400000; // Count Down：Picture Type
    /**
     * Bases are 100000 apart, so a type value decodes back to its base only while base plus
     * position stays under the next base, which requires fewer than 100000 positions.
     */
    private final int countDownBannerViewTypeBase = 500000; // Count Down：Banner Type
    private final int countDownGridViewTypeBase = 600000; // Count Down：Grid Type
    // Text
    private final int textPictureViewTypeBase = 700000; // Title Text：Picture Type
    private final int textBannerViewTypeBase = 800000; // Title Text：Banner Type
    private final int textGridViewTypeBase = 900000; // Title Text：Grid Type

    /**
     * Because the position is added to the base, every position gets its own view type, so
     * RecyclerView pools holders per position and a holder is only ever reused for the same
     * position. Example: an advertising bean at position 7 with type 0 yields 200007, which
     * onCreateDefViewHolder maps to the picture-and-text layout and convert matches as 7 + 200000.
     */
    @Override
    public int getDefItemViewType(int position) {
        // A missing bean, a product bean and an advertising bean without a DTO all fall back to
        // the product layout.
        RecommendDataListBean bean = getItem(position);
        if (bean == null) {
            return productViewTypeBase + position;
        }
        //Products
        if (bean.getDataType() == 0) {
            return productViewTypeBase + position;
        }
        //advertisement
        AdvertisingPositionDTOBean advertisingPositionDTO = bean.getAdvertisingPositionDTO();
        if (advertisingPositionDTO == null) {
            return productViewTypeBase + position;
        }
        //Picture And Text
        if (bean.getAdvertisingPositionDTO().getType() == 0) {
            return pictureTextViewTypeBase + position;
            //video
        } else if (bean.getAdvertisingPositionDTO().getType() == 2) {
            return videoViewTypeBase + position;
            //Count Down or Title Text
        } else {
            // countdownType 0 selects the countdown layouts and any other value selects the
            // title-text layouts; within each, layoutStyle 1, 2 and 3 mean picture, banner and
            // grid, and any other layoutStyle drops back to the product layout.
            if (bean.getAdvertisingPositionDTO().getCountdownType() == 0) {
                //Count Down -> Picture
                if (bean.getAdvertisingPositionDTO().getLayoutStyle() == 1) {
                    return countDownPictureViewTypeBase + position;
                    //Count Down -> Banner
                } else if (bean.getAdvertisingPositionDTO().getLayoutStyle() == 2) {
                    return countDownBannerViewTypeBase + position;
                    //Count Down -> Grid
                } else if (bean.getAdvertisingPositionDTO().getLayoutStyle() == 3) {
                    return countDownGridViewTypeBase + position;
                } else {
                    return productViewTypeBase + position;
                }
            } else {
                //Title Text -> Picture
                if (bean.getAdvertisingPositionDTO().getLayoutStyle() == 1) {
                    return textPictureViewTypeBase + position;
                    //Title Text -> Banner
                } else if (bean.getAdvertisingPositionDTO().getLayoutStyle() == 2) {
                    return textBannerViewTypeBase + position;
                    //Title Text -> Grid
                } else if (bean.getAdvertisingPositionDTO().getLayoutStyle() == 3) {
                    return textGridViewTypeBase + position;
                } else {
                    return productViewTypeBase + position;
                }
            }
        }
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType >= textGridViewTypeBase) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_home_recommend_not_count_down_3, parent, false);
        } else if (viewType >= textBannerViewTypeBase) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_home_recommend_not_count_down_2, parent, false);
        } else if (viewType >= textPictureViewTypeBase) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_home_recommend_not_count_down_1, parent, false);
        } else if (viewType >= countDownGridViewTypeBase) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_home_recommend_count_down_3, parent, false);
        } else if (viewType >= countDownBannerViewTypeBase) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_home_recommend_count_down_2, parent, false);
        } else if (viewType >= countDownPictureViewTypeBase) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_home_recommend_count_down_1, parent, false);
        } else if (viewType >= videoViewTypeBase) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_home_recommend_video, parent, false);
        } else if (viewType >= pictureTextViewTypeBase) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_home_recommend_picture_text, parent, false);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_home_recommend_product, parent, false);
        }
        return new BaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecommendDataListBean bean) {
        // Layout position is added to each base below to recover which layout the holder was
        // created for; convert must use the same position value that getDefItemViewType saw for
        // the equality checks to succeed.
        int position = holder.getLayoutPosition();
        //Products
        if (holder.getItemViewType() == position + productViewTypeBase) {
            // Product branch; the fonts are read from assets on every bind.
            ProductsBean product = bean.getProduct();
            ((TextView) holder.getView(R.id.tv_discount)).setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/Satoshi-Bold.otf"));
            ((TextView) holder.getView(R.id.tv_name)).setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/Satoshi-Medium.otf"));
            ((TextView) holder.getView(R.id.tv_price)).setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/Satoshi-Black.otf"));
            ((TextView) holder.getView(R.id.tv_old_price)).setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/Satoshi-Regular.otf"));
            ((TextView) holder.getView(R.id.tv_tag)).setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/Satoshi-Medium.otf"));
            ((TextView) holder.getView(R.id.tv_new)).setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/Satoshi-Bold.otf"));

            // tv_tag is hidden for every product card; the visible tag slots are tv_tag1, tv_tag2
            // and iv_tag3, filled later by bindTagLabels.
            holder.setGone(R.id.tv_tag, false);

            holder.setText(R.id.tv_name, product.getProductName());
            // Requests the product image at a width of 540 for the loader.
            ImageLoader.loadWithWidth(mContext, product.getImageUrl(), 540, (ImageView) holder.getView(R.id.iv_product));
            // Without a price detail the bind stops here, after name and image, so prices,
            // discount badge, tag labels and both click listeners are not bound for that card.
            if (product.getPriceDetail() == null) {
                return;
            }
            // The discounted price comes from the "skcDiscountPriceStr" entry and the retail price
            // from "skcRetailPriceStr"; a missing map or entry gives null, which TextUtils.isEmpty
            // treats like an empty string.
            String price = product.getPriceDetail().getMultiPrices() != null && product.getPriceDetail().getMultiPrices().get("skcDiscountPriceStr") != null ? product.getPriceDetail().getMultiPrices().get("skcDiscountPriceStr").getShowPriceWithCur() : null;
            String oldPrice = product.getPriceDetail().getMultiPrices() != null && product.getPriceDetail().getMultiPrices().get("skcRetailPriceStr") != null ? product.getPriceDetail().getMultiPrices().get("skcRetailPriceStr").getShowPriceWithCur() : null;
            // Four outcomes: neither price hides both views; only a retail price shows it as the
            // main price; a discount price that differs from a non-empty retail price shows both,
            // with the retail price struck through; otherwise only the discount price shows.
            // Example: price "$20" and oldPrice "$25" show both, while "$20" and "$20" show just
            // "$20".
            if (TextUtils.isEmpty(price)) {
                if (TextUtils.isEmpty(oldPrice)) {
                    holder.setGone(R.id.tv_price, false);
                    holder.setGone(R.id.tv_old_price, false);
                } else {
                    holder.setGone(R.id.tv_price, true);
                    holder.setText(R.id.tv_price, oldPrice);
                    holder.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.color333333));
                    holder.setGone(R.id.tv_old_price, false);
                    holder.getView(R.id.tv_price).setContentDescription(oldPrice);
                }
            } else {
                // TextUtils.equals compares the formatted strings, so two prices only count as
                // equal when their display text matches character for character.
                if (!TextUtils.isEmpty(oldPrice) && !TextUtils.equals(price, oldPrice)) {
                    holder.setGone(R.id.tv_price, true);
                    holder.setText(R.id.tv_price, price);
                    holder.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.color333333));
                    holder.setGone(R.id.tv_old_price, true);
                    holder.setText(R.id.tv_old_price, oldPrice);
                    // Screen readers get the translated "Previous price was" phrase followed by
                    // the retail price instead of just the struck-through number.
                    holder.getView(R.id.tv_old_price).setContentDescription(LanguageChangeManager.getInstance().translate("Previous price was") + oldPrice);
                    // The delegate clears the node text and reports only the content description,
                    // so a screen reader announces the description once rather than the raw text
                    // as well.
                    holder.getView(R.id.tv_old_price).setAccessibilityDelegate(new View.AccessibilityDelegate() {
                        @Override
                        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                            super.onInitializeAccessibilityNodeInfo(host, info);
                            info.setText(null);
                            info.setContentDescription(holder.getView(R.id.tv_old_price).getContentDescription());
                        }
                    });
                    holder.getView(R.id.tv_price).setContentDescription(price);
                    holder.setTextColor(R.id.tv_old_price, mContext.getResources().getColor(R.color.color999999));
                    ((TextView) holder.getView(R.id.tv_old_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                } else {
                    holder.setGone(R.id.tv_price, true);
                    holder.setText(R.id.tv_price, price);
                    holder.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.color333333));
                    holder.setGone(R.id.tv_old_price, false);
                    holder.getView(R.id.tv_price).setContentDescription(price);
                }
            }

            // The discount badge and first tag start hidden and the price starts dark grey; the
            // branches below turn them back on as the tag type and activities require, and later
            // colour settings override this default.
            holder.setGone(R.id.ll_discount, false);
            holder.setGone(R.id.tv_tag1, false);
            holder.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.color333333));
            boolean hasFirstTag = false;
            // Tag type 0 means no discount badge; a non-empty new tag is instead prepended to the
            // product name through SpanUtil, passing the name view's extra line spacing to the
            // span.
            if (product.getPriceDetail().getTagType() == 0) {
                holder.setGone(R.id.ll_discount, false);
                if (product.getPriceDetail() != null && !TextUtils.isEmpty(product.getPriceDetail().getNewTag())) {
                    holder.setText(R.id.tv_name, SpanUtil.prependTag(mContext, product.getPriceDetail().getNewTag(), product.getProductName(), ((TextView) holder.getView(R.id.tv_name)).getLineSpacingExtra()));
                }
            } else {
                // Any non-zero tag type hides the new marker and shows the discount badge, with
                // the discount ratio text shown only when it is non-empty.
                holder.setGone(R.id.tv_new, false);
                holder.setGone(R.id.ll_discount, true);
                if (!TextUtils.isEmpty(product.getPriceDetail().getDiscountRatio())) {
                    holder.setGone(R.id.tv_discount, true);
                    holder.setText(R.id.tv_discount, product.getPriceDetail().getDiscountRatio());
                } else {
                    holder.setGone(R.id.tv_discount, false);
                }
                // An exclusive-price activity name turns the price red, goes into tv_tag1 and sets
                // hasFirstTag so bindTagLabels does not overwrite it; the badge takes the plain
                // sale background with white text and no flash-sale icon.
                if (!TextUtils.isEmpty(product.getPriceDetail().getExclusivePriceActivityName())) {
                    holder.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.colorEB3C36));
                    holder.setGone(R.id.tv_tag1, true);
                    holder.setText(R.id.tv_tag1, product.getPriceDetail().getExclusivePriceActivityName());
                    hasFirstTag = true;
                    holder.setGone(R.id.iv_flash_sale, false);
                    holder.setTextColor(R.id.tv_discount, mContext.getResources().getColor(R.color.colorWhite));
                    holder.setBackgroundRes(R.id.ll_discount, R.drawable.shape_sale_tag);
                } else {
                    holder.setGone(R.id.tv_tag1, false);
                    // Without an exclusive activity, tag type 1 gets the flash-sale icon, black
                    // badge text and flash-sale background; every other non-zero type gets the
                    // plain sale look.
                    if (product.getPriceDetail().getTagType() == 1) {
                        holder.setGone(R.id.iv_flash_sale, true);
                        holder.setTextColor(R.id.tv_discount, mContext.getResources().getColor(R.color.colorBlack));
                        holder.setBackgroundRes(R.id.ll_discount, R.drawable.shape_flash_sale_tag);
                    } else {
                        holder.setGone(R.id.iv_flash_sale, false);
                        holder.setTextColor(R.id.tv_discount, mContext.getResources().getColor(R.color.colorWhite));
                        holder.setBackgroundRes(R.id.ll_discount, R.drawable.shape_sale_tag);
                    }
                }
            }
            // Pre-sale runs after the discount logic so it wins: it hides the badge and the old
            // price and recolours the price, and when a "preSalePrice" entry exists it replaces
            // the displayed price and its spoken description with that value.
            if (product.getPriceDetail() != null && product.getPriceDetail().getPreSaleActivity() != null) {
                holder.setGone(R.id.ll_discount, false);
                holder.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.colorC6382D));
                if (product.getPriceDetail().getPreSaleActivity().getMultiPrices() != null && product.getPriceDetail().getPreSaleActivity().getMultiPrices().get("preSalePrice") != null) {
                    holder.setText(R.id.tv_price, product.getPriceDetail().getPreSaleActivity().getMultiPrices().get("preSalePrice").getShowPriceWithCur());
                    holder.getView(R.id.tv_price).setContentDescription(product.getPriceDetail().getPreSaleActivity().getMultiPrices().get("preSalePrice").getShowPriceWithCur());
                }
                holder.setGone(R.id.tv_old_price, false);
            }
            // tv_tag1 is passed as the top slot, so when hasFirstTag is false a matching top tag
            // can replace the hidden tv_tag1 and show it.
            bindTagLabels((FontTextView) holder.getView(R.id.tv_tag1), (FontTextView) holder.getView(R.id.tv_tag2), (ImageView) holder.getView(R.id.iv_tag3), product.getTags(), hasFirstTag);

            // The position passed to the product click is the layout position captured at bind
            // time.
            holder.getView(R.id.fl_content).setOnClickListener(v -> HomeRecommendProductAdapter.this.onProductClick(product, position, v));
            holder.getView(R.id.iv_add_bag).setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
            // throttleFirst lets the first tap through and drops further taps for 1000 ms, so a
            // double tap produces one add-to-bag call.
            RxView.clicks(holder.getView(R.id.iv_add_bag))
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(
                            new Consumer<Object>() {
                                @Override
                                public void accept(Object o) {
                                    if (itemImageClickListener != null) {
                                        // Unlike the card click, this reads the binding adapter
                                        // position when the tap happens rather than using the
                                        // position captured at bind time.
                                        itemImageClickListener.onAddToBagClick(product, holder.getBindingAdapterPosition());
                                    }
                                }
                            }
                    );
            //Picture And Text
        } else if (holder.getItemViewType() == position + pictureTextViewTypeBase) {
            // The picture-and-text block sizes its frame, single image and banner to one height
            // derived from the screen width and the style.
            AdvertisingPositionDTOBean advertisingPositionDTO = bean.getAdvertisingPositionDTO();
            int type = advertisingPositionDTO.getStyle();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.fl_picture_text).getLayoutParams();
            FrameLayout.LayoutParams iv_picture_text = (FrameLayout.LayoutParams) holder.getView(R.id.iv_picture_text).getLayoutParams();
            FrameLayout.LayoutParams bv_picture_text = (FrameLayout.LayoutParams) holder.getView(R.id.bv_picture_text).getLayoutParams();
            // Multiplying before dividing keeps precision in integer math: with a screen width of
            // 1080, style 1 gives 1080 * 250 / 334 = 808, style 2 gives 1080, style 3 gives 1438
            // and style 4 gives 1616. Any other style keeps the heights from the inflated layout.
            if (type == 1) {
                layoutParams.height = DensityUtil.getScreenWidth(mContext) * 250 / 334;
                iv_picture_text.height = DensityUtil.getScreenWidth(mContext) * 250 / 334;
                bv_picture_text.height = DensityUtil.getScreenWidth(mContext) * 250 / 334;
            } else if (type == 2) {
                layoutParams.height = DensityUtil.getScreenWidth(mContext);
                iv_picture_text.height = DensityUtil.getScreenWidth(mContext);
                bv_picture_text.height = DensityUtil.getScreenWidth(mContext);
            } else if (type == 3) {
                layoutParams.height = DensityUtil.getScreenWidth(mContext) * 445 / 334;
                iv_picture_text.height = DensityUtil.getScreenWidth(mContext) * 445 / 334;
                bv_picture_text.height = DensityUtil.getScreenWidth(mContext) * 445 / 334;
            } else if (type == 4) {
                layoutParams.height = DensityUtil.getScreenWidth(mContext) * 500 / 334;
                iv_picture_text.height = DensityUtil.getScreenWidth(mContext) * 500 / 334;
                bv_picture_text.height = DensityUtil.getScreenWidth(mContext) * 500 / 334;
            }
            // The changed params are reapplied so each view requests a new layout with the new
            // height.
            holder.getView(R.id.fl_picture_text).setLayoutParams(layoutParams);
            holder.getView(R.id.iv_picture_text).setLayoutParams(iv_picture_text);
            holder.getView(R.id.bv_picture_text).setLayoutParams(bv_picture_text);
            List<AdvertisingImageListBean> advertisingImageList = advertisingPositionDTO.getAdvertisingImageList();
            // With no images both the single image and the banner are hidden, and no click
            // listener is set on the block.
            if (advertisingImageList == null || advertisingImageList.size() == 0) {
                holder.setGone(R.id.iv_picture_text, false);
                holder.setGone(R.id.bv_picture_text, false);
            } else {
                // Exactly one image uses the plain ImageView, and a tap reports that image's
                // collection id and link with page position -1.
                if (advertisingImageList.size() == 1) {
                    holder.setGone(R.id.iv_picture_text, true);
                    holder.setGone(R.id.bv_picture_text, false);
                    ImageLoader.loadWithWidth(mContext, advertisingImageList.get(0).getImageUrl(), 540, (ImageView) holder.getView(R.id.iv_picture_text));
                    holder.getView(R.id.fl_content).setOnClickListener(v -> {
                        HomeRecommendProductAdapter.this.onAdvertisingImageClick(advertisingImageList, advertisingPositionDTO, v);
                    });
                } else {
                    // Two or more images use the banner, and its adapter receives the computed
                    // block height.
                    holder.setGone(R.id.iv_picture_text, false);
                    holder.setGone(R.id.bv_picture_text, true);
                    BannerViewPager bv_picture_text_p = (BannerViewPager) holder.getView(R.id.bv_picture_text);
                    bv_picture_text_p.setAdapter(new HomeRecommendBannerAdapter(layoutParams.height));
                    // Indicator visibility 0 equals View.VISIBLE, so the page indicator is shown.
                    bv_picture_text_p.setIndicatorVisibility(0);
                    int roundingRadius = DensityUtil.dip2px(mContext, 6);
                    bv_picture_text_p.setRoundCorner(roundingRadius);
                    bv_picture_text_p.setIndicatorSliderRadius(DensityUtil.dip2px(mContext, 3f));
                    bv_picture_text_p.setIndicatorSliderColor(mContext.getResources().getColor(R.color.color50000000), mContext.getResources().getColor(R.color.colorWhite));
                    // Pages advance automatically every 3000 ms.
                    bv_picture_text_p.setInterval(3000);
                    int margin = DensityUtil.dip2px(mContext, 4);
                    bv_picture_text_p.setIndicatorMargin(margin, margin, margin, margin);
                    // Configuration calls come before create(), and the image list is handed over
                    // afterwards through refreshData.
                    bv_picture_text_p.create();
                    bv_picture_text_p.refreshData(advertisingImageList);
                    // A tap on a banner page reports that page's own collection id and link
                    // together with its index.
                    bv_picture_text_p.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                        @Override
                        public void onPageClick(View view, int position) {
                            if (itemImageClickListener != null) {
                                itemImageClickListener.onAdvertisingClick(advertisingImageList.get(position).getCollectionId(), advertisingImageList.get(position).getLinkUrl(), advertisingPositionDTO, position);
                            }
                        }
                    });
                    // A tap elsewhere on the block reads the banner's current page at tap time and
                    // reports that image.
                    holder.getView(R.id.fl_content).setOnClickListener(v -> {
                        HomeRecommendProductAdapter.this.onBannerImageClick(advertisingImageList, bv_picture_text_p, advertisingPositionDTO, v);
                    });
                }
            }
            // The title row is shown only for a non-empty title.
            if (TextUtils.isEmpty(advertisingPositionDTO.getTitle())) {
                holder.setGone(R.id.tv_picture_text, false);
            } else {
                holder.setGone(R.id.tv_picture_text, true);
                holder.setText(R.id.tv_picture_text, advertisingPositionDTO.getTitle());
            }

            //Count Down -> Picture
        } else if (holder.getItemViewType() == position + countDownPictureViewTypeBase) {
            // The countdown picture block uses fixed dp heights: a 100dp header, a 238dp main
            // image and three 76dp thumbnails.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.getView(R.id.iv_all_picture_top_bg).getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(mContext, 100);
            holder.getView(R.id.iv_all_picture_top_bg).setLayoutParams(layoutParams);
            FrameLayout.LayoutParams layoutParams0 = (FrameLayout.LayoutParams) holder.getView(R.id.iv_style_1).getLayoutParams();
            layoutParams0.height = DensityUtil.dip2px(mContext, 238);
            holder.getView(R.id.iv_style_1).setLayoutParams(layoutParams0);

            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) holder.getView(R.id.iv_style_2).getLayoutParams();
            layoutParams1.height = DensityUtil.dip2px(mContext, 76);
            holder.getView(R.id.iv_style_2).setLayoutParams(layoutParams1);
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) holder.getView(R.id.iv_style_3).getLayoutParams();
            layoutParams2.height = DensityUtil.dip2px(mContext, 76);
            holder.getView(R.id.iv_style_3).setLayoutParams(layoutParams2);
            LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) holder.getView(R.id.iv_style_4).getLayoutParams();
            layoutParams3.height = DensityUtil.dip2px(mContext, 76);
            holder.getView(R.id.iv_style_4).setLayoutParams(layoutParams3);

            AdvertisingPositionDTOBean advertisingPositionDTO = bean.getAdvertisingPositionDTO();
            // Background styles 2 and 3 select their own header art; any other value selects the
            // first one.
            int backgroundStyle = advertisingPositionDTO.getBackgroundStyle();

            holder.setText(R.id.tv_count_down_title, advertisingPositionDTO.getTitleCopywriting());
            holder.setText(R.id.tv_count_down_ends, advertisingPositionDTO.getToEndCopywriting());
            // A copywriting colour that Color.parseColor does not accept is ignored. An empty or
            // unparsable value keeps the layout colours and the untinted arrow.
            if (!TextUtils.isEmpty(advertisingPositionDTO.getCopywritingColor())) {
                try {
                    holder.setTextColor(R.id.tv_count_down_title, Color.parseColor(advertisingPositionDTO.getCopywritingColor()));
                    holder.setTextColor(R.id.tv_count_down_ends, Color.parseColor(advertisingPositionDTO.getCopywritingColor()));
                    // tintDrawable can throw NumberFormatException on bad hex digits, which
                    // extends IllegalArgumentException and is caught below as well; text colours
                    // set before the failure stay applied.
                    tintDrawable((ImageView) holder.getView(R.id.iv_count_down_arrow), advertisingPositionDTO.getCopywritingColor(), R.drawable.ic_arrow_home_count_down);
                } catch (IllegalArgumentException e) {
                    // Keep the layout colours.
                }
            }

            int imageId;
            if (backgroundStyle == 2) {
                imageId = R.drawable.ic_recommend_count_down_2;
            } else if (backgroundStyle == 3) {
                imageId = R.drawable.ic_recommend_count_down_3;
            } else {
                imageId = R.drawable.ic_recommend_count_down_1;
            }
            holder.setImageResource(R.id.iv_all_picture_top_bg, imageId);

            // Timestamps arrive in milliseconds and are divided by 1000 to match currentTime in
            // seconds; a missing timestamp counts as 0.
            long startTime = advertisingPositionDTO.getActivityStartTimestamp() == null ? 0 : advertisingPositionDTO.getActivityStartTimestamp() / 1000;
            long endTime = advertisingPositionDTO.getActivityEndTimestamp() == null ? 0 : advertisingPositionDTO.getActivityEndTimestamp() / 1000;
            // The countdown runs only inside the half-open window start <= now < end; at exactly
            // the end time, or with a missing end timestamp, it shows 00:00:00.
            if (startTime <= currentTime && currentTime < endTime) {
                long diff = endTime - currentTime;
                // 359999 seconds is 99 * 3600 + 59 * 60 + 59, the most that two-digit hour, minute
                // and second fields can show, so longer remaining times are clamped to 99:59:59.
                if (diff > 359999) {
                    holder.setText(R.id.tv_count_down_hour, "99");
                    holder.setText(R.id.tv_count_down_minute, "59");
                    holder.setText(R.id.tv_count_down_second, "59");
                } else {
                    int hour;
                    int minute;
                    int second;
                    // Hours, minutes and seconds are peeled off in turn. Example: a diff of 3725
                    // gives hour 1 and leaves 125, then minute 2 and leaves 5, then second 5,
                    // displayed as 01:02:05.
                    if (diff / secondsPerHour > 0) {
                        hour = (int) (diff / secondsPerHour);
                        diff = diff % secondsPerHour;
                    } else {
                        hour = 0;
                    }
                    if (diff / secondsPerMinute > 0) {
                        minute = (int) (diff / secondsPerMinute);
                        diff = diff % secondsPerMinute;
                    } else {
                        minute = 0;
                    }
                    if (diff / secondsPerSecond > 0) {
                        second = (int) (diff / secondsPerSecond);
                    } else {
                        second = 0;
                    }
                    holder.setText(R.id.tv_count_down_hour, formatTwoDigits(hour));
                    holder.setText(R.id.tv_count_down_minute, formatTwoDigits(minute));
                    holder.setText(R.id.tv_count_down_second, formatTwoDigits(second));
                }
            } else {
                // Before the window opens or after it closes all three fields read 00.
                holder.setText(R.id.tv_count_down_hour, "00");
                holder.setText(R.id.tv_count_down_minute, "00");
                holder.setText(R.id.tv_count_down_second, "00");
            }

            // Product images are filled only when the list holds at least four entries, and only
            // the first four are used; with fewer, the image views keep whatever the inflated
            // layout shows.
            if (advertisingPositionDTO.getRespSpuList() != null && advertisingPositionDTO.getRespSpuList().size() > 3) {

                if (advertisingPositionDTO.getRespSpuList().get(0).getSkcs() != null && advertisingPositionDTO.getRespSpuList().get(0).getSkcs().size() > 0) {
                    String url = null;
                    // The first media of type 1 in the first colour variant is used; with no such
                    // media the URL stays null and is passed to the loader as is.
                    List<MediaBean> medias = advertisingPositionDTO.getRespSpuList().get(0).getSkcs().get(0).getMedias();
                    if (medias != null) {
                        for (int i = 0; i < medias.size(); i++) {
                            if (medias.get(i).getType() == 1) {
                                url = medias.get(i).getSrc();
                                break;
                            }
                        }
                    }
                    // Thumbnails are requested at width 300.
                    ImageLoader.loadWithWidth(mContext, url, 300, (ImageView) holder.getView(R.id.iv_style_1));

                    SkcBean skcBean = advertisingPositionDTO.getRespSpuList().get(0).getSkcs().get(0);
                    // The first product's price prefers the "appSkcDiscountPrice" entry and falls
                    // back to "appSkcRetailPrice"; if both are missing the price text is set to
                    // null.
                    String price = skcBean.getMultiPrices() != null && skcBean.getMultiPrices().get("appSkcDiscountPrice") != null ? skcBean.getMultiPrices().get("appSkcDiscountPrice").getShowPriceWithCur() : null;
                    String oldPrice = skcBean.getMultiPrices() != null && skcBean.getMultiPrices().get("appSkcRetailPrice") != null ? skcBean.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur() : null;
                    // The price turns red when the first colour variant has an exclusive-price
                    // activity name and stays dark grey otherwise.
                    holder.setTextColor(R.id.tv_style_price, TextUtils.isEmpty(advertisingPositionDTO.getRespSpuList().get(0).getSkcs().get(0).getExclusivePriceActivityName()) ? mContext.getResources().getColor(R.color.color333333) : mContext.getResources().getColor(R.color.colorEB3C36));
                    if (!TextUtils.isEmpty(price)) {
                        holder.setText(R.id.tv_style_price, price);
                    } else {
                        holder.setText(R.id.tv_style_price, oldPrice);
                    }
                }
                // The second to fourth products contribute only an image; no price is shown for
                // them.
                if (advertisingPositionDTO.getRespSpuList().get(1).getSkcs() != null && advertisingPositionDTO.getRespSpuList().get(1).getSkcs().size() > 0) {
                    String url = null;
                    List<MediaBean> medias = advertisingPositionDTO.getRespSpuList().get(1).getSkcs().get(0).getMedias();
                    if (medias != null) {
                        for (int i = 0; i < medias.size(); i++) {
                            if (medias.get(i).getType() == 1) {
                                url = medias.get(i).getSrc();
                                break;
                            }
                        }
                    }
                    ImageLoader.loadWithWidth(mContext, url, 300, (ImageView) holder.getView(R.id.iv_style_2));
                }
                if (advertisingPositionDTO.getRespSpuList().get(2).getSkcs() != null && advertisingPositionDTO.getRespSpuList().get(2).getSkcs().size() > 0) {
                    String url = null;
                    List<MediaBean> medias = advertisingPositionDTO.getRespSpuList().get(2).getSkcs().get(0).getMedias();
                    if (medias != null) {
                        for (int i = 0; i < medias.size(); i++) {
                            if (medias.get(i).getType() == 1) {
                                url = medias.get(i).getSrc();
                                break;
                            }
                        }
                    }
                    ImageLoader.loadWithWidth(mContext, url, 300, (ImageView) holder.getView(R.id.iv_style_3));
                }
                if (advertisingPositionDTO.getRespSpuList().get(3).getSkcs() != null && advertisingPositionDTO.getRespSpuList().get(3).getSkcs().size() > 0) {
                    String url = null;
                    List<MediaBean> medias = advertisingPositionDTO.getRespSpuList().get(3).getSkcs().get(0).getMedias();
                    if (medias != null) {
                        for (int i = 0; i < medias.size(); i++) {
                            if (medias.get(i).getType() == 1) {
                                url = medias.get(i).getSrc();
                                break;
                            }
                        }
                    }
                    ImageLoader.loadWithWidth(mContext, url, 300, (ImageView) holder.getView(R.id.iv_style_4));
                }
            }

            // A tap anywhere on the block reports the block-level collection id and link with
            // position -1.
            holder.getView(R.id.fl_content).setOnClickListener(v -> {
                HomeRecommendProductAdapter.this.onCountDownPictureClick(advertisingPositionDTO, v);
            });

            //Count Down -> Banner
        } else if (holder.getItemViewType() == position + countDownBannerViewTypeBase) {
            // The countdown banner block shares the header, copywriting and countdown logic of the
            // picture block but shows its products in a 238dp banner.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.getView(R.id.iv_all_picture_top_bg).getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(mContext, 100);
            holder.getView(R.id.iv_all_picture_top_bg).setLayoutParams(layoutParams);

            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) holder.getView(R.id.bvp_image).getLayoutParams();
            layoutParams1.height = DensityUtil.dip2px(mContext, 238);
            holder.getView(R.id.bvp_image).setLayoutParams(layoutParams1);

            AdvertisingPositionDTOBean advertisingPositionDTO = bean.getAdvertisingPositionDTO();
            int backgroundStyle = advertisingPositionDTO.getBackgroundStyle();

            holder.setText(R.id.tv_count_down_title, advertisingPositionDTO.getTitleCopywriting());
            holder.setText(R.id.tv_count_down_ends, advertisingPositionDTO.getToEndCopywriting());
            if (!TextUtils.isEmpty(advertisingPositionDTO.getCopywritingColor())) {
                try {
                    holder.setTextColor(R.id.tv_count_down_title, Color.parseColor(advertisingPositionDTO.getCopywritingColor()));
                    holder.setTextColor(R.id.tv_count_down_ends, Color.parseColor(advertisingPositionDTO.getCopywritingColor()));
                    tintDrawable((ImageView) holder.getView(R.id.iv_count_down_arrow), advertisingPositionDTO.getCopywritingColor(), R.drawable.ic_arrow_home_count_down);
                } catch (IllegalArgumentException e) {
                    // Keep the layout colours.
                }
            }

            int imageId;
            if (backgroundStyle == 2) {
                imageId = R.drawable.ic_recommend_count_down_2;
            } else if (backgroundStyle == 3) {
                imageId = R.drawable.ic_recommend_count_down_3;
            } else {
                imageId = R.drawable.ic_recommend_count_down_1;
            }
            holder.setImageResource(R.id.iv_all_picture_top_bg, imageId);

            long startTime = advertisingPositionDTO.getActivityStartTimestamp() == null ? 0 : advertisingPositionDTO.getActivityStartTimestamp() / 1000;
            long endTime = advertisingPositionDTO.getActivityEndTimestamp() == null ? 0 : advertisingPositionDTO.getActivityEndTimestamp() / 1000;
            if (startTime <= currentTime && currentTime < endTime) {
                long diff = endTime - currentTime;
                if (diff > 359999) {
                    holder.setText(R.id.tv_count_down_hour, "99");
                    holder.setText(R.id.tv_count_down_minute, "59");
                    holder.setText(R.id.tv_count_down_second, "59");
                } else {
                    int hour;
                    int minute;
                    int second;
                    if (diff / secondsPerHour > 0) {
                        hour = (int) (diff / secondsPerHour);
                        diff = diff % secondsPerHour;
                    } else {
                        hour = 0;
                    }
                    if (diff / secondsPerMinute > 0) {
                        minute = (int) (diff / secondsPerMinute);
                        diff = diff % secondsPerMinute;
                    } else {
                        minute = 0;
                    }
                    if (diff / secondsPerSecond > 0) {
                        second = (int) (diff / secondsPerSecond);
                    } else {
                        second = 0;
                    }
                    holder.setText(R.id.tv_count_down_hour, formatTwoDigits(hour));
                    holder.setText(R.id.tv_count_down_minute, formatTwoDigits(minute));
                    holder.setText(R.id.tv_count_down_second, formatTwoDigits(second));
                }
            } else {
                holder.setText(R.id.tv_count_down_hour, "00");
                holder.setText(R.id.tv_count_down_minute, "00");
                holder.setText(R.id.tv_count_down_second, "00");
            }

            // The banner pages come straight from the product list through
            // HomeRecommendBannerSkcAdapter.
            BannerViewPager bv_picture_text_p = (BannerViewPager) holder.getView(R.id.bvp_image);
            bv_picture_text_p.setAdapter(new HomeRecommendBannerSkcAdapter());
            bv_picture_text_p.setIndicatorVisibility(0);
            int roundingRadius = DensityUtil.dip2px(mContext, 6);
            bv_picture_text_p.setRoundCorner(roundingRadius);
            bv_picture_text_p.setIndicatorSliderRadius(DensityUtil.dip2px(mContext, 3f));
            bv_picture_text_p.setIndicatorSliderColor(mContext.getResources().getColor(R.color.color50000000), mContext.getResources().getColor(R.color.colorWhite));
            bv_picture_text_p.setInterval(3000);
            int margin = DensityUtil.dip2px(mContext, 4);
            bv_picture_text_p.setIndicatorMargin(margin, margin, margin, margin);
            bv_picture_text_p.create();
            // The same list used by the picture and grid blocks is handed over, with no minimum
            // size check here.
            bv_picture_text_p.refreshData(advertisingPositionDTO.getRespSpuList());
            // Pages have no link of their own here: a page tap reports the block-level collection
            // id and link with the tapped page index.
            bv_picture_text_p.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                @Override
                public void onPageClick(View view, int position) {
                    if (itemImageClickListener != null) {
                        itemImageClickListener.onAdvertisingClick(advertisingPositionDTO.getCollectionId(), advertisingPositionDTO.getLinkUrl(), advertisingPositionDTO, position);
                    }
                }
            });
            // Each page change is reported to the listener with the new page index.
            bv_picture_text_p.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    if (itemImageClickListener != null) {
                        itemImageClickListener.onCountDownPageChanged(advertisingPositionDTO, position);
                    }
                }
            });
            // A tap outside the pages reports the block link with the banner's current page.
            holder.getView(R.id.fl_content).setOnClickListener(v -> {
                HomeRecommendProductAdapter.this.onCountDownBannerClick(advertisingPositionDTO, bv_picture_text_p, v);
            });

            //Count Down -> Grid
        } else if (holder.getItemViewType() == position + countDownGridViewTypeBase) {
            // The countdown grid block shows four equal 117dp images; it shares header,
            // copywriting and countdown logic with the other countdown blocks.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.getView(R.id.iv_all_picture_top_bg).getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(mContext, 100);
            holder.getView(R.id.iv_all_picture_top_bg).setLayoutParams(layoutParams);

            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) holder.getView(R.id.iv_style_two_1).getLayoutParams();
            layoutParams1.height = DensityUtil.dip2px(mContext, 117);
            holder.getView(R.id.iv_style_two_1).setLayoutParams(layoutParams1);
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) holder.getView(R.id.iv_style_two_2).getLayoutParams();
            layoutParams2.height = DensityUtil.dip2px(mContext, 117);
            holder.getView(R.id.iv_style_two_2).setLayoutParams(layoutParams2);
            LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) holder.getView(R.id.iv_style_two_3).getLayoutParams();
            layoutParams3.height = DensityUtil.dip2px(mContext, 117);
            holder.getView(R.id.iv_style_two_3).setLayoutParams(layoutParams3);
            LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) holder.getView(R.id.iv_style_two_4).getLayoutParams();
            layoutParams4.height = DensityUtil.dip2px(mContext, 117);
            holder.getView(R.id.iv_style_two_4).setLayoutParams(layoutParams4);

            AdvertisingPositionDTOBean advertisingPositionDTO = bean.getAdvertisingPositionDTO();
            int backgroundStyle = advertisingPositionDTO.getBackgroundStyle();

            holder.setText(R.id.tv_count_down_title, advertisingPositionDTO.getTitleCopywriting());
            holder.setText(R.id.tv_count_down_ends, advertisingPositionDTO.getToEndCopywriting());
            if (!TextUtils.isEmpty(advertisingPositionDTO.getCopywritingColor())) {
                try {
                    holder.setTextColor(R.id.tv_count_down_title, Color.parseColor(advertisingPositionDTO.getCopywritingColor()));
                    holder.setTextColor(R.id.tv_count_down_ends, Color.parseColor(advertisingPositionDTO.getCopywritingColor()));
                    tintDrawable((ImageView) holder.getView(R.id.iv_count_down_arrow), advertisingPositionDTO.getCopywritingColor(), R.drawable.ic_arrow_home_count_down);
                } catch (IllegalArgumentException e) {
                    // Keep the layout colours.
                }
            }

            int imageId;
            if (backgroundStyle == 2) {
                imageId = R.drawable.ic_recommend_count_down_2;
            } else if (backgroundStyle == 3) {
                imageId = R.drawable.ic_recommend_count_down_3;
            } else {
                imageId = R.drawable.ic_recommend_count_down_1;
            }
            holder.setImageResource(R.id.iv_all_picture_top_bg, imageId);

            long startTime = advertisingPositionDTO.getActivityStartTimestamp() == null ? 0 : advertisingPositionDTO.getActivityStartTimestamp() / 1000;
            long endTime = advertisingPositionDTO.getActivityEndTimestamp() == null ? 0 : advertisingPositionDTO.getActivityEndTimestamp() / 1000;
            if (startTime <= currentTime && currentTime < endTime) {
                long diff = endTime - currentTime;
                if (diff > 359999) {
                    holder.setText(R.id.tv_count_down_hour, "99");
                    holder.setText(R.id.tv_count_down_minute, "59");
                    holder.setText(R.id.tv_count_down_second, "59");
                } else {
                    int hour;
                    int minute;
                    int second;
                    if (diff / secondsPerHour > 0) {
                        hour = (int) (diff / secondsPerHour);
                        diff = diff % secondsPerHour;
                    } else {
                        hour = 0;
                    }
                    if (diff / secondsPerMinute > 0) {
                        minute = (int) (diff / secondsPerMinute);
                        diff = diff % secondsPerMinute;
                    } else {
                        minute = 0;
                    }
                    if (diff / secondsPerSecond > 0) {
                        second = (int) (diff / secondsPerSecond);
                    } else {
                        second = 0;
                    }
                    holder.setText(R.id.tv_count_down_hour, formatTwoDigits(hour));
                    holder.setText(R.id.tv_count_down_minute, formatTwoDigits(minute));
                    holder.setText(R.id.tv_count_down_second, formatTwoDigits(second));
                }
            } else {
                holder.setText(R.id.tv_count_down_hour, "00");
                holder.setText(R.id.tv_count_down_minute, "00");
                holder.setText(R.id.tv_count_down_second, "00");
            }

            // Same four-product rule as the picture block, but images only and no price.
            if (advertisingPositionDTO.getRespSpuList() != null && advertisingPositionDTO.getRespSpuList().size() > 3) {
                if (advertisingPositionDTO.getRespSpuList().get(0).getSkcs() != null && advertisingPositionDTO.getRespSpuList().get(0).getSkcs().size() > 0) {
                    String url = null;
                    List<MediaBean> medias = advertisingPositionDTO.getRespSpuList().get(0).getSkcs().get(0).getMedias();
                    if (medias != null) {
                        for (int i = 0; i < medias.size(); i++) {
                            if (medias.get(i).getType() == 1) {
                                url = medias.get(i).getSrc();
                                break;
                            }
                        }
                    }
                    ImageLoader.loadWithWidth(mContext, url, 300, (ImageView) holder.getView(R.id.iv_style_two_1));
                }
                if (advertisingPositionDTO.getRespSpuList().get(1).getSkcs() != null && advertisingPositionDTO.getRespSpuList().get(1).getSkcs().size() > 0) {
                    String url = null;
                    List<MediaBean> medias = advertisingPositionDTO.getRespSpuList().get(1).getSkcs().get(0).getMedias();
                    if (medias != null) {
                        for (int i = 0; i < medias.size(); i++) {
                            if (medias.get(i).getType() == 1) {
                                url = medias.get(i).getSrc();
                                break;
                            }
                        }
                    }
                    ImageLoader.loadWithWidth(mContext, url, 300, (ImageView) holder.getView(R.id.iv_style_two_2));
                }
                if (advertisingPositionDTO.getRespSpuList().get(2).getSkcs() != null && advertisingPositionDTO.getRespSpuList().get(2).getSkcs().size() > 0) {
                    String url = null;
                    List<MediaBean> medias = advertisingPositionDTO.getRespSpuList().get(2).getSkcs().get(0).getMedias();
                    if (medias != null) {
                        for (int i = 0; i < medias.size(); i++) {
                            if (medias.get(i).getType() == 1) {
                                url = medias.get(i).getSrc();
                                break;
                            }
                        }
                    }
                    ImageLoader.loadWithWidth(mContext, url, 300, (ImageView) holder.getView(R.id.iv_style_two_3));
                }
                if (advertisingPositionDTO.getRespSpuList().get(3).getSkcs() != null && advertisingPositionDTO.getRespSpuList().get(3).getSkcs().size() > 0) {
                    String url = null;
                    List<MediaBean> medias = advertisingPositionDTO.getRespSpuList().get(3).getSkcs().get(0).getMedias();
                    if (medias != null) {
                        for (int i = 0; i < medias.size(); i++) {
                            if (medias.get(i).getType() == 1) {
                                url = medias.get(i).getSrc();
                                break;
                            }
                        }
                    }
                    ImageLoader.loadWithWidth(mContext, url, 300, (ImageView) holder.getView(R.id.iv_style_two_4));
                }
            }

            // A block tap reports the block-level link with position -1.
            holder.getView(R.id.fl_content).setOnClickListener(v -> {
                HomeRecommendProductAdapter.this.onCountDownGridClick(advertisingPositionDTO, v);
            });

            //Title Text：Picture Type
        } else if (holder.getItemViewType() == position + textPictureViewTypeBase) {
            // The title-text picture block uses a shorter 54dp header and no countdown; image
            // heights match the countdown picture block.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.getView(R.id.iv_all_picture_top_bg).getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(mContext, 54);
            holder.getView(R.id.iv_all_picture_top_bg).setLayoutParams(layoutParams);
            FrameLayout.LayoutParams layoutParams0 = (FrameLayout.LayoutParams) holder.getView(R.id.iv_style_1).getLayoutParams();
            layoutParams0.height = DensityUtil.dip2px(mContext, 238);
            holder.getView(R.id.iv_style_1).setLayoutParams(layoutParams0);

            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) holder.getView(R.id.iv_style_2).getLayoutParams();
            layoutParams1.height = DensityUtil.dip2px(mContext, 76);
            holder.getView(R.id.iv_style_2).setLayoutParams(layoutParams1);
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) holder.getView(R.id.iv_style_3).getLayoutParams();
            layoutParams2.height = DensityUtil.dip2px(mContext, 76);
            holder.getView(R.id.iv_style_3).setLayoutParams(layoutParams2);
            LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) holder.getView(R.id.iv_style_4).getLayoutParams();
            layoutParams3.height = DensityUtil.dip2px(mContext, 76);
            holder.getView(R.id.iv_style_4).setLayoutParams(layoutParams3);

            AdvertisingPositionDTOBean advertisingPositionDTO = bean.getAdvertisingPositionDTO();

            holder.setText(R.id.tv_text_title, advertisingPositionDTO.getTitleCopywriting());
            int backgroundStyle = advertisingPositionDTO.getBackgroundStyle();
            int imageId;
            // Title-text blocks use background styles 5, 6 and 7 for their own art; any other
            // value selects the first title-text background.
            if (backgroundStyle == 5) {
                imageId = R.drawable.ic_recommend_not_count_2;
            } else if (backgroundStyle == 6) {
                imageId = R.drawable.ic_recommend_not_count_3;
            } else if (backgroundStyle == 7) {
                imageId = R.drawable.ic_recommend_not_count_4;
            } else {
                imageId = R.drawable.ic_recommend_not_count_1;
            }
            holder.setImageResource(R.id.iv_all_picture_top_bg, imageId);

            // The header icon is loaded only when an icon image object is present; otherwise the
            // view keeps its previous content.
            if (advertisingPositionDTO.getIconImage() != null) {
                ImageLoader.load(mContext, advertisingPositionDTO.getIconImage().getImageUrl(), (ImageView) holder.getView(R.id.iv_text_top_image));
            }

            if (advertisingPositionDTO.getRespSpuList() != null && advertisingPositionDTO.getRespSpuList().size() > 3) {

                if (advertisingPositionDTO.getRespSpuList().get(0).getSkcs() != null && advertisingPositionDTO.getRespSpuList().get(0).getSkcs().size() > 0) {
                    String url = null;
                    List<MediaBean> medias = advertisingPositionDTO.getRespSpuList().get(0).getSkcs().get(0).getMedias();
                    if (medias != null) {
                        for (int i = 0; i < medias.size(); i++) {
                            if (medias.get(i).getType() == 1) {
                                url = medias.get(i).getSrc();
                                break;
                            }
                        }
                    }
                    // The main image here is requested at width 540, while the three thumbnails
                    // use 300.
                    ImageLoader.loadWithWidth(mContext, url, 540, (ImageView) holder.getView(R.id.iv_style_1));

                    SkcBean skcBean = advertisingPositionDTO.getRespSpuList().get(0).getSkcs().get(0);
                    String price = skcBean.getMultiPrices() != null && skcBean.getMultiPrices().get("appSkcDiscountPrice") != null ? skcBean.getMultiPrices().get("appSkcDiscountPrice").getShowPriceWithCur() : null;
                    String oldPrice = skcBean.getMultiPrices() != null && skcBean.getMultiPrices().get("appSkcRetailPrice") != null ? skcBean.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur() : null;
                    holder.setTextColor(R.id.tv_style_price, TextUtils.isEmpty(advertisingPositionDTO.getRespSpuList().get(0).getSkcs().get(0).getExclusivePriceActivityName()) ? mContext.getResources().getColor(R.color.color333333) : mContext.getResources().getColor(R.color.colorEB3C36));
                    if (!TextUtils.isEmpty(price)) {
                        holder.setText(R.id.tv_style_price, price);
                    } else {
                        holder.setText(R.id.tv_style_price, oldPrice);
                    }
                }
                if (advertisingPositionDTO.getRespSpuList().get(1).getSkcs() != null && advertisingPositionDTO.getRespSpuList().get(1).getSkcs().size() > 0) {
                    String url = null;
                    List<MediaBean> medias = advertisingPositionDTO.getRespSpuList().get(1).getSkcs().get(0).getMedias();
                    if (medias != null) {
                        for (int i = 0; i < medias.size(); i++) {
                            if (medias.get(i).getType() == 1) {
                                url = medias.get(i).getSrc();
                                break;
                            }
                        }
                    }
                    ImageLoader.loadWithWidth(mContext, url, 300, (ImageView) holder.getView(R.id.iv_style_2));
                }
                if (advertisingPositionDTO.getRespSpuList().get(2).getSkcs() != null && advertisingPositionDTO.getRespSpuList().get(2).getSkcs().size() > 0) {
                    String url = null;
                    List<MediaBean> medias = advertisingPositionDTO.getRespSpuList().get(2).getSkcs().get(0).getMedias();
                    if (medias != null) {
                        for (int i = 0; i < medias.size(); i++) {
                            if (medias.get(i).getType() == 1) {
                                url = medias.get(i).getSrc();
                                break;
                            }
                        }
                    }
                    ImageLoader.loadWithWidth(mContext, url, 300, (ImageView) holder.getView(R.id.iv_style_3));
                }
                if (advertisingPositionDTO.getRespSpuList().get(3).getSkcs() != null && advertisingPositionDTO.getRespSpuList().get(3).getSkcs().size() > 0) {
                    String url = null;
                    List<MediaBean> medias = advertisingPositionDTO.getRespSpuList().get(3).getSkcs().get(0).getMedias();
                    if (medias != null) {
                        for (int i = 0; i < medias.size(); i++) {
                            if (medias.get(i).getType() == 1) {
                                url = medias.get(i).getSrc();
                                break;
                            }
                        }
                    }
                    ImageLoader.loadWithWidth(mContext, url, 300, (ImageView) holder.getView(R.id.iv_style_4));
                }
            }

            holder.getView(R.id.fl_content).setOnClickListener(v -> {
                HomeRecommendProductAdapter.this.onTextPictureClick(advertisingPositionDTO, v);
            });

            //Title Text：Banner Type
        } else if (holder.getItemViewType() == position + textBannerViewTypeBase) {
            // The title-text banner block combines the 54dp title header with the same banner
            // setup as the countdown banner block.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.getView(R.id.iv_all_picture_top_bg).getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(mContext, 54);
            holder.getView(R.id.iv_all_picture_top_bg).setLayoutParams(layoutParams);

            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) holder.getView(R.id.bvp_image).getLayoutParams();
            layoutParams1.height = DensityUtil.dip2px(mContext, 238);
            holder.getView(R.id.bvp_image).setLayoutParams(layoutParams1);

            AdvertisingPositionDTOBean advertisingPositionDTO = bean.getAdvertisingPositionDTO();

            holder.setText(R.id.tv_text_title, advertisingPositionDTO.getTitleCopywriting());
            int backgroundStyle = advertisingPositionDTO.getBackgroundStyle();
            int imageId;
            if (backgroundStyle == 5) {
                imageId = R.drawable.ic_recommend_not_count_2;
            } else if (backgroundStyle == 6) {
                imageId = R.drawable.ic_recommend_not_count_3;
            } else if (backgroundStyle == 7) {
                imageId = R.drawable.ic_recommend_not_count_4;
            } else {
                imageId = R.drawable.ic_recommend_not_count_1;
            }
            holder.setImageResource(R.id.iv_all_picture_top_bg, imageId);

            if (advertisingPositionDTO.getIconImage() != null) {
                ImageLoader.load(mContext, advertisingPositionDTO.getIconImage().getImageUrl(), (ImageView) holder.getView(R.id.iv_text_top_image));
            }

            BannerViewPager bv_picture_text_p = (BannerViewPager) holder.getView(R.id.bvp_image);
            bv_picture_text_p.setAdapter(new HomeRecommendBannerSkcAdapter());
            bv_picture_text_p.setIndicatorVisibility(0);
            int roundingRadius = DensityUtil.dip2px(mContext, 6);
            bv_picture_text_p.setRoundCorner(roundingRadius);
            bv_picture_text_p.setIndicatorSliderRadius(DensityUtil.dip2px(mContext, 3f));
            bv_picture_text_p.setIndicatorSliderColor(mContext.getResources().getColor(R.color.color50000000), mContext.getResources().getColor(R.color.colorWhite));
            bv_picture_text_p.setInterval(3000);
            int margin = DensityUtil.dip2px(mContext, 4);
            bv_picture_text_p.setIndicatorMargin(margin, margin, margin, margin);
            bv_picture_text_p.create();
            bv_picture_text_p.refreshData(advertisingPositionDTO.getRespSpuList());
            bv_picture_text_p.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                @Override
                public void onPageClick(View view, int position) {
                    if (itemImageClickListener != null) {
                        itemImageClickListener.onAdvertisingClick(advertisingPositionDTO.getCollectionId(), advertisingPositionDTO.getLinkUrl(), advertisingPositionDTO, position);
                    }
                }
            });
            bv_picture_text_p.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    if (itemImageClickListener != null) {
                        itemImageClickListener.onCountDownPageChanged(advertisingPositionDTO, position);
                    }
                }
            });

            holder.getView(R.id.fl_content).setOnClickListener(v -> {
                HomeRecommendProductAdapter.this.onTextBannerClick(advertisingPositionDTO, bv_picture_text_p, v);
            });

            //Video View Type
        } else if (holder.getItemViewType() == position + videoViewTypeBase) {
            // The video block shows a cover image and builds an autoplaying looped player with
            // touch controls disabled.
            EmptyControlVideo videoView = holder.getView(R.id.ecv_video);
            AdvertisingPositionDTOBean advertisingPositionDTO = bean.getAdvertisingPositionDTO();

            // The cover is loaded separately into its own ImageView at width 540.
            ImageLoader.loadWithWidth(mContext, advertisingPositionDTO.getVideoCoverImageUrl(), 540, (ImageView) holder.getView(R.id.iv_video));

            // setShowType is a static GSYVideoType setting, so it applies to every player built
            // afterwards, not just this one.
            GSYVideoType.setShowType(-4);

            // The play tag, built from the page name, and the play position together identify this
            // player to the library.
            new GSYVideoOptionBuilder()
                    .setIsTouchWiget(false)
                    .setUrl(advertisingPositionDTO.getAndroidVideoUrl())
                    .setVideoTitle("")
                    .setCacheWithPlay(true)
                    .setRotateViewAuto(true)
                    .setLockLand(true)
                    .setPlayTag("HomeRecommendView" + pageName)
                    .setShowFullAnimation(true)
                    .setNeedLockFull(true)
                    .setPlayPosition(position)
                    .build(videoView);

            videoView.setLooping(true);

            Rect rect = new Rect();
            // Playback starts at bind time only if some part of the player is currently on screen;
            // getGlobalVisibleRect returns false when it is fully hidden.
            boolean localVisible = videoView.getGlobalVisibleRect(rect);
            if (localVisible) {
                videoView.startPlayLogic();
            }

            // Taps go to a separate click layer, fl_click, reporting the block link with position
            // -1.
            holder.getView(R.id.fl_click).setOnClickListener(v -> {
                HomeRecommendProductAdapter.this.onVideoClick(advertisingPositionDTO, v);
            });

            //Title Text：Grid Type (also any other view type)
        } else {
            // This branch handles the title-text grid and any other type not matched above,
            // reading grid views that only the title-text grid layout is known to hold.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.getView(R.id.iv_all_picture_top_bg).getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(mContext, 54);
            holder.getView(R.id.iv_all_picture_top_bg).setLayoutParams(layoutParams);

            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) holder.getView(R.id.iv_style_two_1).getLayoutParams();
            layoutParams1.height = DensityUtil.dip2px(mContext, 117);
            holder.getView(R.id.iv_style_two_1).setLayoutParams(layoutParams1);
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) holder.getView(R.id.iv_style_two_2).getLayoutParams();
            layoutParams2.height = DensityUtil.dip2px(mContext, 117);
            holder.getView(R.id.iv_style_two_2).setLayoutParams(layoutParams2);
            LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) holder.getView(R.id.iv_style_two_3).getLayoutParams();
            layoutParams3.height = DensityUtil.dip2px(mContext, 117);
            holder.getView(R.id.iv_style_two_3).setLayoutParams(layoutParams3);
            LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) holder.getView(R.id.iv_style_two_4).getLayoutParams();
            layoutParams4.height = DensityUtil.dip2px(mContext, 117);
            holder.getView(R.id.iv_style_two_4).setLayoutParams(layoutParams4);

            AdvertisingPositionDTOBean advertisingPositionDTO = bean.getAdvertisingPositionDTO();

            holder.setText(R.id.tv_text_title, advertisingPositionDTO.getTitleCopywriting());
            int backgroundStyle = advertisingPositionDTO.getBackgroundStyle();
            int imageId;
            if (backgroundStyle == 5) {
                imageId = R.drawable.ic_recommend_not_count_2;
            } else if (backgroundStyle == 6) {
                imageId = R.drawable.ic_recommend_not_count_3;
            } else if (backgroundStyle == 7) {
                imageId = R.drawable.ic_recommend_not_count_4;
            } else {
                imageId = R.drawable.ic_recommend_not_count_1;
            }
            holder.setImageResource(R.id.iv_all_picture_top_bg, imageId);

            if (advertisingPositionDTO.getIconImage() != null) {
                ImageLoader.load(mContext, advertisingPositionDTO.getIconImage().getImageUrl(), (ImageView) holder.getView(R.id.iv_text_top_image));
            }

            // The click listener is only set when there are more than three items
            if (advertisingPositionDTO.getRespSpuList() != null && advertisingPositionDTO.getRespSpuList().size() > 3) {
                if (advertisingPositionDTO.getRespSpuList().get(0).getSkcs() != null && advertisingPositionDTO.getRespSpuList().get(0).getSkcs().size() > 0) {
                    String url = null;
                    List<MediaBean> medias = advertisingPositionDTO.getRespSpuList().get(0).getSkcs().get(0).getMedias();
                    if (medias != null) {
                        for (int i = 0; i < medias.size(); i++) {
                            if (medias.get(i).getType() == 1) {
                                url = medias.get(i).getSrc();
                                break;
                            }
                        }
                    }
                    ImageLoader.loadWithWidth(mContext, url, 300, (ImageView) holder.getView(R.id.iv_style_two_1));
                }
                if (advertisingPositionDTO.getRespSpuList().get(1).getSkcs() != null && advertisingPositionDTO.getRespSpuList().get(1).getSkcs().size() > 0) {
                    String url = null;
                    List<MediaBean> medias = advertisingPositionDTO.getRespSpuList().get(1).getSkcs().get(0).getMedias();
                    if (medias != null) {
                        for (int i = 0; i < medias.size(); i++) {
                            if (medias.get(i).getType() == 1) {
                                url = medias.get(i).getSrc();
                                break;
                            }
                        }
                    }
                    ImageLoader.loadWithWidth(mContext, url, 300, (ImageView) holder.getView(R.id.iv_style_two_2));
                }
                if (advertisingPositionDTO.getRespSpuList().get(2).getSkcs() != null && advertisingPositionDTO.getRespSpuList().get(2).getSkcs().size() > 0) {
                    String url = null;
                    List<MediaBean> medias = advertisingPositionDTO.getRespSpuList().get(2).getSkcs().get(0).getMedias();
                    if (medias != null) {
                        for (int i = 0; i < medias.size(); i++) {
                            if (medias.get(i).getType() == 1) {
                                url = medias.get(i).getSrc();
                                break;
                            }
                        }
                    }
                    ImageLoader.loadWithWidth(mContext, url, 300, (ImageView) holder.getView(R.id.iv_style_two_3));
                }
                if (advertisingPositionDTO.getRespSpuList().get(3).getSkcs() != null && advertisingPositionDTO.getRespSpuList().get(3).getSkcs().size() > 0) {
                    String url = null;
                    List<MediaBean> medias = advertisingPositionDTO.getRespSpuList().get(3).getSkcs().get(0).getMedias();
                    if (medias != null) {
                        for (int i = 0; i < medias.size(); i++) {
                            if (medias.get(i).getType() == 1) {
                                url = medias.get(i).getSrc();
                                break;
                            }
                        }
                    }
                    ImageLoader.loadWithWidth(mContext, url, 300, (ImageView) holder.getView(R.id.iv_style_two_4));
                }

                holder.getView(R.id.fl_content).setOnClickListener(v -> {
                    HomeRecommendProductAdapter.this.onTextGridClick(advertisingPositionDTO, v);
                });
            }
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Payload "1" refreshes just the countdown digits without rebinding images or
            // listeners; any other payload leaves the row unchanged.
            if (TextUtils.equals(payloads.get(0).toString(), "1")) {
                RecommendDataListBean bean = getItem(position);
                if (bean == null) {
                    return;
                }
                // Only the three countdown layouts react; products and other blocks ignore the
                // payload.
                if (holder.getItemViewType() == position + countDownPictureViewTypeBase || holder.getItemViewType() == position + countDownBannerViewTypeBase || holder.getItemViewType() == position + countDownGridViewTypeBase) {
                    AdvertisingPositionDTOBean advertisingPositionDTO = bean.getAdvertisingPositionDTO();
                    // The refresh additionally requires advertising type 1, so a countdown block
                    // whose type is another non-zero value other than 2 gets its digits at full
                    // bind but not on these ticks.
                    if (advertisingPositionDTO.getType() == 1 && advertisingPositionDTO.getCountdownType() == 0) {
                        long startTime = advertisingPositionDTO.getActivityStartTimestamp() == null ? 0 : advertisingPositionDTO.getActivityStartTimestamp() / 1000;
                        long endTime = advertisingPositionDTO.getActivityEndTimestamp() == null ? 0 : advertisingPositionDTO.getActivityEndTimestamp() / 1000;
                        // Same window, clamp and decomposition as in convert, so a tick at 3724
                        // seconds remaining shows 01:02:04.
                        if (startTime <= currentTime && currentTime < endTime) {
                            long diff = endTime - currentTime;
                            if (diff > 359999) {
                                holder.setText(R.id.tv_count_down_hour, "99");
                                holder.setText(R.id.tv_count_down_minute, "59");
                                holder.setText(R.id.tv_count_down_second, "59");
                            } else {
                                int hour;
                                int minute;
                                int second;
                                if (diff / secondsPerHour > 0) {
                                    hour = (int) (diff / secondsPerHour);
                                    diff = diff % secondsPerHour;
                                } else {
                                    hour = 0;
                                }
                                if (diff / secondsPerMinute > 0) {
                                    minute = (int) (diff / secondsPerMinute);
                                    diff = diff % secondsPerMinute;
                                } else {
                                    minute = 0;
                                }
                                if (diff / secondsPerSecond > 0) {
                                    second = (int) (diff / secondsPerSecond);
                                } else {
                                    second = 0;
                                }
                                holder.setText(R.id.tv_count_down_hour, formatTwoDigits(hour));
                                holder.setText(R.id.tv_count_down_minute, formatTwoDigits(minute));
                                holder.setText(R.id.tv_count_down_second, formatTwoDigits(second));
                            }
                        } else {
                            holder.setText(R.id.tv_count_down_hour, "00");
                            holder.setText(R.id.tv_count_down_minute, "00");
                            holder.setText(R.id.tv_count_down_second, "00");
                        }
                    }
                }
            }
        }
    }

    /**
     * Reports the product with the position captured when the card was bound.
     */
    private void onProductClick(ProductsBean bean, int position, View view) {
        if (itemImageClickListener != null) {
            itemImageClickListener.onProductClick(bean, position);
        }
    }

    /**
     * Used only when the list has exactly one image, so index 0 is the shown image; -1 signals no
     * page index.
     */
    private void onAdvertisingImageClick(List<AdvertisingImageListBean> advertisingImageList, AdvertisingPositionDTOBean advertisingPositionDTO, View view) {
        if (itemImageClickListener != null) {
            itemImageClickListener.onAdvertisingClick(advertisingImageList.get(0).getCollectionId(), advertisingImageList.get(0).getLinkUrl(), advertisingPositionDTO, -1);
        }
    }

    /**
     * The current banner page is read once per lookup at tap time and indexes the same image list
     * the banner was given.
     */
    private void onBannerImageClick(List<AdvertisingImageListBean> advertisingImageList, BannerViewPager bv_picture_text_p, AdvertisingPositionDTOBean advertisingPositionDTO, View view) {
        if (itemImageClickListener != null) {
            itemImageClickListener.onAdvertisingClick(advertisingImageList.get(bv_picture_text_p.getCurrentItem()).getCollectionId(), advertisingImageList.get(bv_picture_text_p.getCurrentItem()).getLinkUrl(), advertisingPositionDTO, bv_picture_text_p.getCurrentItem());
        }
    }

    /**
     * Countdown picture, countdown grid, title-text picture, video and title-text grid taps all
     * report block-level data with position -1.
     */
    private void onCountDownPictureClick(AdvertisingPositionDTOBean advertisingPositionDTO, View view) {
        if (itemImageClickListener != null) {
            itemImageClickListener.onAdvertisingClick(advertisingPositionDTO.getCollectionId(), advertisingPositionDTO.getLinkUrl(), advertisingPositionDTO, -1);
        }
    }

    /**
     * The banner variants pass the banner's current page as the position.
     */
    private void onCountDownBannerClick(AdvertisingPositionDTOBean advertisingPositionDTO, BannerViewPager bv_picture_text_p, View view) {
        if (itemImageClickListener != null) {
            itemImageClickListener.onAdvertisingClick(advertisingPositionDTO.getCollectionId(), advertisingPositionDTO.getLinkUrl(), advertisingPositionDTO, bv_picture_text_p.getCurrentItem());
        }
    }

    private void onCountDownGridClick(AdvertisingPositionDTOBean advertisingPositionDTO, View view) {
        if (itemImageClickListener != null) {
            itemImageClickListener.onAdvertisingClick(advertisingPositionDTO.getCollectionId(), advertisingPositionDTO.getLinkUrl(), advertisingPositionDTO, -1);
        }
    }

    private void onTextPictureClick(AdvertisingPositionDTOBean advertisingPositionDTO, View view) {
        if (itemImageClickListener != null) {
            itemImageClickListener.onAdvertisingClick(advertisingPositionDTO.getCollectionId(), advertisingPositionDTO.getLinkUrl(), advertisingPositionDTO, -1);
        }
    }

    private void onTextBannerClick(AdvertisingPositionDTOBean advertisingPositionDTO, BannerViewPager bv_picture_text_p, View view) {
        if (itemImageClickListener != null) {
            itemImageClickListener.onAdvertisingClick(advertisingPositionDTO.getCollectionId(), advertisingPositionDTO.getLinkUrl(), advertisingPositionDTO, bv_picture_text_p.getCurrentItem());
        }
    }

    private void onVideoClick(AdvertisingPositionDTOBean advertisingPositionDTO, View view) {
        if (itemImageClickListener != null) {
            itemImageClickListener.onAdvertisingClick(advertisingPositionDTO.getCollectionId(), advertisingPositionDTO.getLinkUrl(), advertisingPositionDTO, -1);
        }
    }

    private void onTextGridClick(AdvertisingPositionDTOBean advertisingPositionDTO, View view) {
        if (itemImageClickListener != null) {
            itemImageClickListener.onAdvertisingClick(advertisingPositionDTO.getCollectionId(), advertisingPositionDTO.getLinkUrl(), advertisingPositionDTO, -1);
        }
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    /**
     * Expected in seconds; the countdown branches compare it with timestamps divided by 1000. A
     * caller can combine this with a "1" payload notification to tick the digits.
     */
    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * May be null; every click path checks it first and drops the event when unset.
     */
    private OnItemImageClick itemImageClickListener;

    public void setItemImageClickListener(OnItemImageClick itemImageClickListener) {
        this.itemImageClickListener = itemImageClickListener;
    }

    /**
     * Passes layout id 0 to the base class because onCreateDefViewHolder inflates every layout
     * itself.
     */
    public HomeRecommendProductAdapter(String sourceTag, String pageName) {
        super(0);
        this.sourceTag = sourceTag;
        this.pageName = pageName;
    }

    /**
     * Callbacks for all user actions; the position argument is a banner page index, -1 for blocks
     * without pages, or the product's adapter position for product calls.
     */
    public interface OnItemImageClick {
        /**
         * Fired on each banner page selection in the countdown and title-text banner blocks.
         */
        void onCountDownPageChanged(AdvertisingPositionDTOBean bean, int position);

        /**
         * collectionId and linkUrl come from the tapped image or from the block, depending on the
         * layout.
         */
        void onAdvertisingClick(String collectionId, String linkUrl, AdvertisingPositionDTOBean bean, int position);

        /**
         * Fired by a tap on a product card.
         */
        void onProductClick(ProductsBean bean, int position);

        /**
         * Fired at most once per second per card by the add-to-bag button.
         */
        void onAddToBagClick(ProductsBean bean, int position);
    }

    /**
     * Tints a drawable resource with a "#rrggbb" color, using "#ff3200" when the value is not in that form.
     */
    private void tintDrawable(ImageView image, String colorValue, int drawableId) {
        // The colour must be exactly seven characters; an empty value or a value such as
        // "#80ff3200" with an alpha byte is replaced by "#ff3200" before parsing.
        if (TextUtils.isEmpty(colorValue) || colorValue.length() != 7) {
            colorValue = "#ff3200";
        }
        // Each pair of hex digits becomes a channel value from 0 to 255; "#1a2b3c" gives red 26,
        // green 43 and blue 60.
        int redColor = Integer.parseInt(colorValue.substring(1, 3), 16);
        int greenColor = Integer.parseInt(colorValue.substring(3, 5), 16);
        int blueColor = Integer.parseInt(colorValue.substring(5, 7), 16);
        // A new bitmap of the same size and config receives the tinted copy, leaving the decoded
        // resource bitmap unchanged.
        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), drawableId);
        Bitmap bitmapChange = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());

        Canvas canvas = new Canvas(bitmapChange);
        Paint paint = new Paint();
        // The fifth column adds each channel value as an offset to every pixel's red, green and
        // blue, with results clamped to 255, while alpha passes through unchanged. A black pixel
        // becomes exactly the given colour and a white pixel stays white.
        float[] colorMatrixArr = {
                1, 0, 0, 0, redColor,
                0, 1, 0, 0, greenColor,
                0, 0, 1, 0, blueColor,
                0, 0, 0, 1, 0};
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.set(colorMatrixArr);
        // The filter is built straight from the array, so the ColorMatrix object above has no
        // effect on the drawing.
        ColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrixArr);
        paint.setColorFilter(colorFilter);
        // An identity Matrix draws the source at its original size and position onto the new
        // bitmap.
        canvas.drawBitmap(bitmap, new Matrix(), paint);
        // The tinted bitmap replaces whatever image the view showed, including any set from its
        // layout.
        image.setImageBitmap(bitmapChange);
    }
}
