/*
 * Binds one home collection row per CollectionSpuBean, showing the SKC whose isSelect flag is set.
 * The row gets that SKC's title, a current/old price pair with an optional discount badge, tags
 * looked up in three caller-supplied maps, a snapping picture carousel and a horizontal color
 * list. Each Holder builds its nested picture and color adapters once and refills their lists on
 * every bind. Clicks on pictures, colors, the wish icon and the bag icon go to the single
 * OnItemClickListener, and color swatches log a view event built from the source and section
 * strings.
 */
package com.dravetra.dravetra.ui.home;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.CollectionSkcBean;
import com.dravetra.dravetra.core.bean.CollectionSpuBean;
import com.dravetra.dravetra.core.bean.ProductTagDetail;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.GridItemDecoration;
import com.dravetra.dravetra.core.utils.SpanUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class HomeCollectionAdapter extends BaseQuickAdapter<CollectionSpuBean, HomeCollectionAdapter.Holder> {

    /**
     * Used for inflation, color resources and both nested adapters, so it must outlive the
     * adapter.
     */
    private Context context;

    /**
     * Lookup tables keyed by the entries of an SKC's tag list; found values are cast to
     * ProductTagDetail and feed tag1Text, tag2Text and tag3Icon respectively.
     */
    private Map leftTagMap;
    private Map rightTagMap;
    private Map imageTagMap;

    /**
     * Source and section are joined into the swatch view event label, e.g. source "banner",
     * section "new" and SKC code "A1" give "Home_banner_new_A1".
     */
    private String analysisSource;
    private String analysisSection;
    private String analysisCategory;

    private HomeCollectionAdapter.OnItemClickListener itemClickListener;

    public HomeCollectionAdapter(Context context, Map leftTagMap, Map rightTagMap, Map imageTagMap) {
        super(R.layout.item_home_collection);
        this.context = context;
        this.leftTagMap = leftTagMap;
        this.rightTagMap = rightTagMap;
        this.imageTagMap = imageTagMap;
    }

    @Override
    protected Holder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        View view = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        return new Holder(view);
    }

    @Override
    public HomeCollectionAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_collection, parent, false);
        return new HomeCollectionAdapter.Holder(view);
    }

    @Override
    protected void convert(HomeCollectionAdapter.Holder holder, CollectionSpuBean spu) {
        // Captured at bind time and reused by the color and wish click callbacks set below.
        int position = holder.getLayoutPosition();
        // setFlags replaces the whole flag set, so anti-aliasing is passed together with the
        // strike-through.
        holder.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        List<CollectionSkcBean> skcs = spu.getSkcs();

        // pos and skc come from the first SKC flagged isSelect; with no list or no flagged entry,
        // the method returns before any text, price or list is updated.
        int pos = 0;
        CollectionSkcBean skc = null;
        if (skcs != null) {
            for (int i = 0; i < skcs.size(); i++) {
                if (skcs.get(i).isSelect()) {
                    pos = i;
                    skc = skcs.get(i);
                    break;
                }
            }
        }
        if(skc==null) {
            return;
        }
        holder.productName.setText(skc.getTitle());
        // A formatted multi-currency discount price wins; otherwise the plain discount price
        // string is used.
        String newPrice = null;
        if (skc.getMultiPrices() != null && skc.getMultiPrices().get("appSkcDiscountPrice") != null) {
            newPrice = skc.getMultiPrices().get("appSkcDiscountPrice").getShowPriceWithCur();
        } else {
            newPrice = skc.getAppSkcDiscountPrice();
        }
        // Old price falls back to the regular price when the retail price has no display text
        String oldPrice = null;
        // Example: retail show text "" and appSkcPrice show text "$20" give an old price of "$20".
        if (skc.getMultiPrices() != null && skc.getMultiPrices().get("appSkcRetailPrice") != null && TextUtils.isEmpty(skc.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur()) && skc.getMultiPrices().get("appSkcPrice") != null) {
            oldPrice = skc.getMultiPrices().get("appSkcPrice").getShowPriceWithCur();
        } else if (skc.getMultiPrices() != null && skc.getMultiPrices().get("appSkcRetailPrice") != null) {
            oldPrice = skc.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur();
        } else if (TextUtils.isEmpty(skc.getAppSkcRetailPrice())) {
            oldPrice = skc.getAppSkcPrice();
        } else {
            oldPrice = skc.getAppSkcRetailPrice();
        }
        // Set when an exclusive price activity takes over tag1Text; tag binding then leaves
        // tag1Text alone.
        boolean isEx = false;
        // Reset on every bind because a recycled view may still carry the red used for exclusive
        // prices.
        holder.newPrice.setTextColor(context.getResources().getColor(R.color.color333333));
        // No real discount: a missing current price, or one equal to the old price (e.g. both
        // "$20"), shows only the old price, with no badge or strike-through.
        if (TextUtils.isEmpty(newPrice) || TextUtils.equals(newPrice, oldPrice)) {
            holder.discountLayout.setVisibility(View.GONE);
            holder.oldPrice.setVisibility(View.GONE);
            holder.tag2Text.setVisibility(View.GONE);
            holder.newPrice.setText(oldPrice);
            // The new tag is merged into the title as a span only in this branch; the discount
            // branch hides the separate newTag view instead.
            if (!TextUtils.isEmpty(skc.getNewTag())) {
                holder.productName.setText(SpanUtil.buildTagTitle(context, skc.getNewTag(), skc.getTitle(), holder.productName.getLineSpacingExtra()));
            }
        } else {
            holder.newTag.setVisibility(View.GONE);
            holder.discountLayout.setVisibility(View.VISIBLE);
            holder.oldPrice.setVisibility(View.VISIBLE);
            // An exclusive activity name turns the price red, fills tag1Text with the name, hides
            // the flash sale icon and uses a white-on-red badge.
            if (!TextUtils.isEmpty(skc.getExclusivePriceAvtivityName())) {
                holder.newPrice.setTextColor(context.getResources().getColor(R.color.colorEB3C36));
                holder.tag1Text.setVisibility(View.VISIBLE);
                holder.tag1Text.setText(skc.getExclusivePriceAvtivityName());
                holder.flashSaleIcon.setVisibility(View.GONE);
                isEx = true;
                holder.discountText.setTextColor(context.getResources().getColor(R.color.colorWhite));
                holder.discountLayout.setBackgroundColor(context.getResources().getColor(R.color.colorEB3C36));
            } else {
                holder.tag1Text.setVisibility(View.GONE);
                // Tag type 1 marks a flash sale, with its icon and a black-on-gold badge; any
                // other type gets the white-on-red badge.
                if (skc.getTagType() == 1) {
                    holder.flashSaleIcon.setVisibility(View.VISIBLE);
                    holder.discountText.setTextColor(context.getResources().getColor(R.color.colorBlack));
                    holder.discountLayout.setBackgroundColor(context.getResources().getColor(R.color.colorFFD700));
                } else {
                    holder.flashSaleIcon.setVisibility(View.GONE);
                    holder.discountText.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    holder.discountLayout.setBackgroundColor(context.getResources().getColor(R.color.colorEB3C36));
                }
            }
            holder.newPrice.setText(newPrice);
            holder.oldPrice.setText(oldPrice);
            // The translated phrase and the price are joined with no separator between them.
            holder.oldPrice.setContentDescription(LanguageChangeManager.getInstance().translate("Previous price was") + oldPrice);
            // Screen readers announce only the content description, not the struck-through text
            holder.oldPrice.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    // Clearing the node text stops the struck-through price from being read in
                    // addition to the description.
                    info.setText(null);
                    info.setContentDescription(holder.oldPrice.getContentDescription());
                }
            });
            holder.newPrice.setContentDescription(newPrice);
            // Even when the two prices differ, the badge is hidden if there is no discount ratio
            // text to show.
            if (!TextUtils.isEmpty(skc.getDiscountRatio())) {
                holder.discountText.setText(skc.getDiscountRatio());
            } else {
                holder.discountLayout.setVisibility(View.GONE);
            }
        }

        // Without tags, tag1Text is hidden only when the exclusive activity is not using it.
        if (skc.getTags() != null && skc.getTags().size() > 0) {
            bindTags(holder.tag1Text, holder.tag2Text, holder.tag3Icon, skc.getTags(), isEx);
        } else {
            if (!isEx) {
                holder.tag1Text.setVisibility(View.GONE);
            }
            holder.tag2Text.setVisibility(View.GONE);
            holder.tag3Icon.setVisibility(View.GONE);
        }

        // The carousel list is emptied first, so an SKC without medias shows no pictures rather
        // than the previous row's.
        holder.pictures.clear();
        if (skc.getMedias() != null) {
            holder.pictures.addAll(skc.getMedias());
        }
        holder.pictureAdapter.notifyDataSetChanged();
        // Reports the SKC at the color list's current selection, read when the click happens.
        holder.pictureAdapter.setOnItemClickListener(new HomeCollectionPictureAdapter.OnItemClickListener() {
            @Override
            public void onItemClick() {
                if (itemClickListener != null) {
                    itemClickListener.onPictureClicked(holder.skcs.get(holder.colorAdapter.getSelectedPosition()), holder.skcs.get(holder.colorAdapter.getSelectedPosition()).getSkcCode(), holder.colorAdapter.getSelectedPosition());
                }
            }
        });

        // The SKC list cannot be null here, since a selected SKC was found in it.
        holder.skcs.clear();
        holder.skcs.addAll(skcs);
        // The selection index is set after the list is refilled and before the redraw, so it
        // points into the new list.
        holder.colorAdapter.setSelectedPosition(pos);
        holder.colorAdapter.notifyDataSetChanged();
        // A single color needs no picker, so the row is hidden for one or zero SKCs.
        if (holder.skcs.size() <= 1) {
            holder.colorLayout.setVisibility(View.GONE);
        } else {
            holder.colorLayout.setVisibility(View.VISIBLE);
        }

        if (skc.isInWish()) {
            holder.wishIcon.setImageResource(R.drawable.icon_detail_wish_checked);
        } else {
            holder.wishIcon.setImageResource(R.drawable.icon_detail_wish_unchecked_new);
        }
        // Only reports the chosen code and color index along with the row position; the selection
        // itself is not changed here.
        holder.colorAdapter.setItemClickListener(new HomeCollectionColorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String skcCode, int colorPos) {
                if (itemClickListener != null) {
                    itemClickListener.onColorSelected(spu, skcCode, colorPos, position);
                }
            }
        });
        // Wish and bag clicks read the color selection when clicked, not the pos found during
        // binding.
        holder.wishIcon.setOnClickListener(v -> notifySpuClicked(spu, holder, position, v));
        holder.addBagIcon.setOnClickListener(v -> notifySkcClicked(holder, v));
    }


    /**
     * Caches the row's views and sets up the nested picture carousel and color list once, so later
     * binds only refill their data.
     */
    class Holder extends BaseViewHolder {
        private RecyclerView pictureList;
        private FontTextView tag2Text;
        private FontTextView tag1Text;
        private ImageView flashSaleIcon;
        private ImageView tag3Icon;
        private LinearLayout discountLayout;
        private FontTextView discountText;
        private FontTextView productName;
        private FlowLayout priceLayout;
        private FontTextView newPrice;
        private FontTextView oldPrice;
        private FrameLayout colorLayout;
        private RecyclerView colorList;
        private ImageView moreIcon;
        private ImageView wishIcon;
        private TextView newTag;
        private ImageView addBagIcon;

        private List pictures;
        private HomeCollectionPictureAdapter pictureAdapter;
        private List<CollectionSkcBean> skcs;
        private HomeCollectionColorAdapter colorAdapter;

        public Holder(@NonNull @NotNull View view) {
            super(view);
            pictureList = view.findViewById(R.id.rv_picture);
            tag2Text = view.findViewById(R.id.tv_tag2);
            tag1Text = view.findViewById(R.id.tv_tag1);
            flashSaleIcon = view.findViewById(R.id.iv_flash_sale);
            tag3Icon = view.findViewById(R.id.iv_tag3);
            discountLayout = view.findViewById(R.id.ll_discount);
            discountText = view.findViewById(R.id.tv_discount);
            productName = view.findViewById(R.id.tv_product_name);
            priceLayout = view.findViewById(R.id.fl_price);
            newPrice = view.findViewById(R.id.tv_new_price);
            oldPrice = view.findViewById(R.id.tv_old_price);
            colorLayout = view.findViewById(R.id.fl_color);
            colorList = view.findViewById(R.id.rv_color);
            moreIcon = view.findViewById(R.id.iv_more);
            wishIcon = view.findViewById(R.id.iv_wish);
            newTag = view.findViewById(R.id.tv_new);
            addBagIcon = view.findViewById(R.id.iv_add_bag);
            addBagIcon.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
            pictures = new ArrayList();
            pictureAdapter = new HomeCollectionPictureAdapter(context, pictures);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(RecyclerView.HORIZONTAL);
            pictureList.setLayoutManager(manager);
            pictureList.setAdapter(pictureAdapter);

            // Snaps the horizontal carousel so that one picture rests in view after each swipe.
            PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
            pagerSnapHelper.attachToRecyclerView(pictureList);

            skcs = new ArrayList<>();
            // Logs a view event each time a swatch is attached; the bounds check skips positions
            // of -1 or past the end of the list.
            colorAdapter = new HomeCollectionColorAdapter(context, skcs) {
                @Override
                public void onViewAttachedToWindow(@NonNull HomeCollectionColorAdapter.Holder holder) {
                    super.onViewAttachedToWindow(holder);
                    int position = holder.getLayoutPosition();
                    if (position >= 0 && position < skcs.size()) {
                        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent(
                                "App_homePage",
                                "View",
                                "Home_"+analysisSource+"_"+analysisSection + "_"+skcs.get(position).getSkcCode(),
                                "Dravetra_Event"
                        );
                    }
                }
            };
            LinearLayoutManager colorLayourManager = new LinearLayoutManager(context);
            colorLayourManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            colorList.setLayoutManager(colorLayourManager);
            // Adds 5 of horizontal spacing between swatches and none vertically.
            colorList.addItemDecoration(new GridItemDecoration(
                    new GridItemDecoration.Builder(context)
                            .setHorizontalSpacing(5)
                            .setVerticalSpacing(0)
            ));
            colorList.setAdapter(colorAdapter);
            // Show the "more" arrow while further colors are off-screen
            colorList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Example: with 5 colors and the last visible index at 3, 3 < 4 so the arrow
                    // shows; once index 4 is visible it hides.
                    int pos = colorLayourManager.findLastVisibleItemPosition();
                    if (pos < skcs.size() - 1) {
                        moreIcon.setVisibility(View.VISIBLE);
                    } else {
                        moreIcon.setVisibility(View.GONE);
                    }
                }
            });

        }


        /**
         * Despite its name, the flag means shown: true makes the view VISIBLE and false makes it
         * GONE, so it no longer takes up space.
         */
        @Override
        public BaseViewHolder setGone(int viewId, boolean visible) {
            View view = getView(viewId);
            if (view == null) return this;
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
            return this;
        }

        /**
         * Hides with INVISIBLE, keeping the view's space in the layout; an id with no view leaves
         * the holder unchanged.
         */
        @Override
        public BaseViewHolder setVisible(int viewId, boolean visible) {
            View view = getView(viewId);
            if (view == null) return this;
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            return this;
        }
    }


    /**
     * Reports the wish tap with the SPU, the currently selected SKC and both indexes; the SKC and
     * its index come from the same selected position.
     */
    private void notifySpuClicked(CollectionSpuBean spu, Holder holder, int spuPosition, View v) {
        if (itemClickListener != null) {
            int skcPosition = holder.colorAdapter.getSelectedPosition();
            CollectionSkcBean skc = holder.skcs.get(holder.colorAdapter.getSelectedPosition());
            itemClickListener.onSpuClicked(spu, skc, skcPosition, spuPosition);
        }
    }

    /**
     * Reports the bag tap with the selected SKC and its code.
     */
    private void notifySkcClicked(Holder holder, View v) {
        if (itemClickListener != null) {
            CollectionSkcBean skc = holder.skcs.get(holder.colorAdapter.getSelectedPosition());
            itemClickListener.onSkcSelected(skc, skc.getSkcCode());
        }
    }

    /**
     * Looks up each tag entry in all three maps, so one entry can feed more than one slot. Each
     * slot then shows only the lowest-position match, e.g. left matches with positions 3 and 1
     * show the content of position 1. An empty or null list changes no view.
     */
    private void bindTags(FontTextView leftTag, FontTextView rightTag, ImageView tag3Icon, List tagList, boolean isEx) {
        if (tagList != null && tagList.size() != 0) {
            List leftTags = new ArrayList();
            List rightTags = new ArrayList();
            List imageTags = new ArrayList();
            for (int i = 0; i < tagList.size(); i++) {
                if (leftTagMap != null && leftTagMap.containsKey(tagList.get(i)) && leftTagMap.get(tagList.get(i)) != null) {
                    leftTags.add((ProductTagDetail) leftTagMap.get(tagList.get(i)));
                }
                if (rightTagMap != null && rightTagMap.containsKey(tagList.get(i)) && rightTagMap.get(tagList.get(i)) != null) {
                    rightTags.add((ProductTagDetail) rightTagMap.get(tagList.get(i)));
                }
                if (imageTagMap != null && imageTagMap.containsKey(tagList.get(i)) && imageTagMap.get(tagList.get(i)) != null) {
                    imageTags.add((ProductTagDetail) imageTagMap.get(tagList.get(i)));
                }
            }

            Collections.sort(leftTags, new Comparator<ProductTagDetail>() {
                @Override
                public int compare(ProductTagDetail productTagDetail, ProductTagDetail t1) {
                    // Ascending order by position, so index 0 holds the smallest.
                    return productTagDetail.getPosition() - t1.getPosition();
                }
            });
            Collections.sort(rightTags, new Comparator<ProductTagDetail>() {
                @Override
                public int compare(ProductTagDetail productTagDetail, ProductTagDetail t1) {
                    return productTagDetail.getPosition() - t1.getPosition();
                }
            });
            Collections.sort(imageTags, new Comparator<ProductTagDetail>() {
                @Override
                public int compare(ProductTagDetail productTagDetail, ProductTagDetail t1) {
                    return productTagDetail.getPosition() - t1.getPosition();
                }
            });

            // An exclusive price keeps tag1Text for the activity name, so left tags are skipped.
            if (!isEx) {
                if (leftTags.size() > 0) {
                    leftTag.setVisibility(View.VISIBLE);
                    leftTag.setText(((ProductTagDetail) leftTags.get(0)).getContent());
                } else {
                    leftTag.setVisibility(View.GONE);
                }
            }

            if (rightTags.size() > 0) {
                rightTag.setVisibility(View.VISIBLE);
                rightTag.setText(((ProductTagDetail) rightTags.get(0)).getContent());
            } else {
                rightTag.setVisibility(View.GONE);
            }

            if (imageTags.size() > 0) {
                tag3Icon.setVisibility(View.VISIBLE);
                // Only the first image tag's URL is loaded into the icon.
                ImageLoader.load(context, ((ProductTagDetail) imageTags.get(0)).getImageUrl(), tag3Icon);
            } else {
                tag3Icon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Callbacks fired by row clicks; the adapter calls them only while a listener is set.
     */
    public interface OnItemClickListener {
        public void onSpuClicked(CollectionSpuBean spu, CollectionSkcBean skc, int skcPos, int spuPos);

        public void onSkcSelected(CollectionSkcBean skc, String skcCode);

        public void onColorSelected(CollectionSpuBean spu, String skcCode, int skcPos, int spuPos);

        public void onPictureClicked(CollectionSkcBean skc, String skcCode, int skcPos);
    }

    /**
     * Passing null turns off every click callback, since each call site checks for it.
     */
    public void setOnItemClickListener(HomeCollectionAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Read when a swatch is attached, so it should be set before rows are shown.
     */
    public void setSource(String source) {
        this.analysisSource = source;
    }

    public void setSection(String section) {
        this.analysisSection = section;
    }

    public void setCategory(String category) {
        this.analysisCategory = category;
    }
}
