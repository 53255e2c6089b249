/*
 * Binds a list of new-in product beans to rows, where each row is either a "view more" tile or a
 * product card. For a card, onBindViewHolder loads the image and name, sets prices and their
 * accessibility text, and picks the discount badge style from the price type and tag type. It then
 * adds flash-sale progress, and finally lets a pre-sale activity override prices and badges. Every
 * bind also registers click handlers, throttled to 500 ms, that forward to the optional
 * OnItemClickListener. Holder fields are filled by ButterKnife when each holder is created. The
 * setters only store values; of these, only topTab can be read back, through getTopTab.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.HomeNewInBean;
import com.dravetra.dravetra.core.bean.MultiPricesBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.SpanUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.jakewharton.rxbinding2.view.RxView;
import com.zhy.view.flowlayout.FlowLayout;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeNewInItemAdapter extends RecyclerView.Adapter<HomeNewInItemAdapter.Holder> {
    private Context context;
    private List<HomeNewInBean.NewInProductBean> items;
    private String category;
    /**
     * themeType and topTab start as empty strings rather than null.
     */
    private String themeType = "";
    private String topTab = "";

    /**
     * Optional; each click handler checks it for null when the click fires, so it can be set after
     * rows are bound.
     */
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onProductClick(HomeNewInBean.NewInProductBean product, String category, int position);

        void onViewMoreClick(int position);

        void onAddToBagClick(String skcCode, HomeNewInBean.NewInProductBean product, int position);
    }

    public String getTopTab() {
        return topTab;
    }

    private String moduleName = "";

    public HomeNewInItemAdapter(Context context, List<HomeNewInBean.NewInProductBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // The bean and the position are captured when the row is bound and reused by the click
        // handlers registered below.
        final HomeNewInBean.NewInProductBean product = items.get(position);
        //增加添加购物车btn的description
        holder.ivFsAddBag.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
        // For a view-more bean, only the "more" tile is shown and none of its product fields are
        // read.
        if (product.isViewMore()) {
            holder.rlFsContent.setVisibility(View.GONE);
            holder.llFsMore.setVisibility(View.VISIBLE);
        } else {
            holder.rlFsContent.setVisibility(View.VISIBLE);
            holder.llFsMore.setVisibility(View.GONE);

            // The product image is requested at a width of 320.
            ImageLoader.loadWithWidth(context,
                    product.getImg_url(),
                    320,
                    holder.ivFsProduct);
            holder.tvFsName.setText(product.getName());

            String newPrice = product.getNewprice();
            String oldPrice = product.getOldprice();
            holder.tvFsNewPrice.setText(newPrice);
            holder.tvFsOldPrice.setText(oldPrice);

            // The old price is spoken as the translated prefix plus the price; the delegate clears
            // the node text so a screen reader reads only this description.
            holder.tvFsOldPrice.setContentDescription(LanguageChangeManager.getInstance().translate("Previous price was") + oldPrice);
            holder.tvFsOldPrice.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    //去掉当前的文本
                    info.setText(null);
                    //设置自定义的文本
                    info.setContentDescription(holder.tvFsOldPrice.getContentDescription());
                }
            });

            holder.tvFsNewPrice.setContentDescription(newPrice);

            //增加删除线
            holder.tvFsOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // For example, old "$20" and new "$15" shows the old price; "$15" and "$15", or an
            // empty old price, hides it.
            if (!TextUtils.isEmpty(oldPrice) && !TextUtils.equals(oldPrice, newPrice)) {
                holder.tvFsOldPrice.setVisibility(View.VISIBLE);
            } else {
                holder.tvFsOldPrice.setVisibility(View.GONE);
            }


            // The badge, tag and new label are reset on each bind because rows are recycled; the
            // branches below turn on only what applies.
            holder.llFsDiscount.setVisibility(View.GONE);
            holder.tvTag1.setVisibility(View.GONE);
            holder.tvNew.setVisibility(View.GONE);
            //成交价和折扣标签
            if (product.getPriceType() == 1) {//专属价格
                //专属折扣价标签为专享标识，不展示flash，展示专属文本
                holder.ivFsFlashSale.setVisibility(View.GONE);
                // Price type 1 is checked before tag type, so an exclusive price always gets the
                // white badge and shows the activity name in tvTag1.
                holder.tvFsWaterMark.setTextColor(context.getResources().getColor(R.color.colorWhite));
                holder.llFsDiscount.setBackground(context.getResources().getDrawable(R.drawable.shape_sale_tag));
                holder.tvTag1.setVisibility(View.VISIBLE);
                holder.tvTag1.setText(product.getExclusivePriceAvtivityName());
            } else if (product.getTagType() == 1) {//FlashSale 或则正常折扣
                // Tag type 1 shows the flash icon, with black badge text on the flash-sale
                // background.
                holder.ivFsFlashSale.setVisibility(View.VISIBLE);
                holder.tvFsWaterMark.setTextColor(context.getResources().getColor(R.color.colorBlack));
                holder.llFsDiscount.setBackground(context.getResources().getDrawable(R.drawable.shape_flash_sale_tag));
            } else {//New in tag
                // A new tag is drawn into the name text. The flash icon and badge styling are reset
                // either way.
                if (!TextUtils.isEmpty(product.getNewTag())) {
                    // The new tag is prefixed to the name as a span; with no tag, the name set
                    // earlier stays.
                    holder.tvFsName.setText(SpanUtil.buildTagText(context, product.getNewTag(), product.getName()));
                }
                holder.ivFsFlashSale.setVisibility(View.GONE);
                holder.tvFsWaterMark.setTextColor(context.getResources().getColor(R.color.colorWhite));
                holder.llFsDiscount.setBackground(context.getResources().getDrawable(R.drawable.shape_sale_tag));
            }
            // The badge becomes visible only when a discount ratio exists, whichever branch styled
            // it above.
            if (!TextUtils.isEmpty(product.getDiscountRatio())) {
                holder.llFsDiscount.setVisibility(View.VISIBLE);
                holder.tvFsWaterMark.setText(product.getDiscountRatio());
            }

            //flash sale
            if (product.getPriceType() == 2) {
                // Price type 2 shows the progress text; the bar is shown only when a progress
                // value is present.
                holder.tvFsPercent.setVisibility(View.VISIBLE);
                holder.pbFsBar.setVisibility(View.VISIBLE);
                holder.tvFsPercent.setText(product.getFlashProgressDesc());
                if (TextUtils.isEmpty(product.getFlashProgress())) {
                    holder.pbFsBar.setVisibility(View.GONE);
                } else {
                    holder.pbFsBar.setVisibility(View.VISIBLE);
                    // The "%" is stripped and intValue truncates, so "37.8%" gives 37; a
                    // non-numeric value throws NumberFormatException.
                    BigDecimal bigDecimal = new BigDecimal(product.getFlashProgress().replace("%", ""));
                    int process = bigDecimal.intValue();
                    holder.pbFsBar.setProgress(process);
                }
                // Flash-sale prices use the same red as exclusive prices.
                holder.tvFsNewPrice.setTextColor(context.getResources().getColor(R.color.colorEB3C36));
            } else {
                holder.tvFsPercent.setVisibility(View.GONE);
                holder.pbFsBar.setVisibility(View.GONE);
                // Outside flash sale, price type 1 keeps the red price and every other type uses
                // the dark grey.
                if (product.getPriceType() == 1) {
                    holder.tvFsNewPrice.setTextColor(context.getResources().getColor(R.color.colorEB3C36));
                } else {
                    holder.tvFsNewPrice.setTextColor(context.getResources().getColor(R.color.color333333));
                }
            }
            // Pre-sale is applied last, so it overrides the badge, the price color and the old
            // price whatever was set above.
            if (product.getPreSaleActivity() != null) {
                holder.llFsDiscount.setVisibility(View.GONE);
                holder.tvFsNewPrice.setTextColor(context.getResources().getColor(R.color.colorC6382D));
                // The new price is replaced only when a "preSalePrice" entry exists; otherwise the
                // regular new price stays.
                if (product.getPreSaleActivity().getMultiPrices() != null
                        && product.getPreSaleActivity().getMultiPrices().get("preSalePrice") != null) {
                    holder.tvFsNewPrice.setText(product.getPreSaleActivity().getMultiPrices().get("preSalePrice").getShowPriceWithCur());
                }
                holder.tvFsOldPrice.setVisibility(View.GONE);
            }
        }


        // For example, with three items the start spacer shows on row 0 and the end spacer on row
        // 2; a single row shows both.
        holder.viewFsStart.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.viewFsEnd.setVisibility(position == items.size() - 1 ? View.VISIBLE : View.GONE);

        // throttleFirst passes the first click and drops any further clicks within the next 500
        // ms.
        RxView.clicks(holder.rlFsContent)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (itemClickListener != null) {
                            // The product's SKC code is passed as the category argument.
                            itemClickListener.onProductClick(product, product.getSkcCode(), position);
                        }
                    }
                });

        RxView.clicks(holder.llFsMore)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (itemClickListener != null) {
                            itemClickListener.onViewMoreClick(position);
                        }
                    }
                });

        // Add to bag passes the product's SKC code together with the bean and the position
        // captured at bind.
        RxView.clicks(holder.ivFsAddBag)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (itemClickListener != null) {
                            itemClickListener.onAddToBagClick(product.getSkcCode(), product, position);
                        }
                    }
                });
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_new_in_item, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    /**
     * Each annotated field is filled from the row view by ButterKnife.bind in the constructor.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_fs_product)
        ImageView ivFsProduct;
        @BindView(R.id.ll_fs_discount)
        LinearLayout llFsDiscount;

        @BindView(R.id.iv_fs_flash_sale)
        ImageView ivFsFlashSale;
        @BindView(R.id.tv_fs_water_mark)
        FontTextView tvFsWaterMark;

        @BindView(R.id.iv_fs_add_bag)
        ImageView ivFsAddBag;
        @BindView(R.id.tv_fs_name)
        FontTextView tvFsName;
        @BindView(R.id.fl_fs_price)
        FlowLayout flFsPrice;
        @BindView(R.id.tv_fs_new_price)
        FontTextView tvFsNewPrice;
        @BindView(R.id.tv_fs_old_price)
        FontTextView tvFsOldPrice;

        @BindView(R.id.pb_fs_bar)
        ProgressBar pbFsBar;
        @BindView(R.id.tv_fs_percent)
        FontTextView tvFsPercent;

        @BindView(R.id.ll_flash_sale)
        LinearLayout llFlashSale;
        @BindView(R.id.view_fs_start)
        View viewFsStart;
        @BindView(R.id.view_fs_end)
        View viewFsEnd;

        @BindView(R.id.ll_fs_more)
        LinearLayout llFsMore;
        @BindView(R.id.tv_fs_view_more)
        FontTextView tvFsViewMore;
        @BindView(R.id.tv_fs_shop_now)
        FontTextView tvFsShopNow;
        @BindView(R.id.rl_fs_content)
        RelativeLayout rlFsContent;
        @BindView(R.id.tv_tag1)
        FontTextView tvTag1;

        @BindView(R.id.tv_new)
        FontTextView tvNew;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * This value is what getTopTab returns.
     */
    public void setTopTab(String topTab) {
        this.topTab = topTab;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setThemeType(String themeType) {
        this.themeType = themeType;
    }
}
