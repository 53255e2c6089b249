/*
 * Renders one product page of the carousel: image, title, new and old price and an add-to-bag
 * button, or a view-more panel in their place when the product is flagged view-more. bindData
 * fills the page and subscribes throttled click streams that forward the product and its page
 * position to the OnItemClickListener. tabName is only stored here so the owning adapter can read
 * it back.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.HomeNewInBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.jakewharton.rxbinding2.view.RxView;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class HomeMarketBViewProductAdapter extends BaseBannerAdapter<HomeNewInBean.NewInProductBean> {

    private Context context;
    private OnItemClickListener itemClickListener;
    /**
     * Set by the owning adapter on each bind and read back for event reporting; nothing in this
     * class uses it.
     */
    private String tabName;
    public HomeMarketBViewProductAdapter(Context context) {
        this.context = context;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {

        this.tabName = tabName;
    }

    /**
     * Called for each page shown; position is the page index within the banner's data.
     */
    @Override
    protected void bindData(BaseViewHolder holder, final HomeNewInBean.NewInProductBean product, final int position, int pageSize) {
        // The cast holds because createViewHolder returns a BannerHolder for every page.
        final BannerHolder h = (BannerHolder) holder;
        ImageView ivProduct = (ImageView) h.findView(R.id.iv_product);
        // Requests the image at a width of 320 for the product image view.
        ImageLoader.loadWithWidth(context, product.getImg_url(), 320, ivProduct);
        LinearLayout llViewMore = (LinearLayout) h.findView(R.id.ll_view_more);
        LinearLayout llPrice = (LinearLayout) h.findView(R.id.ll_price);
        ImageView ivAddBag = (ImageView) h.findView(R.id.iv_add_bag);
        final FontTextView tvTitle = (FontTextView) h.findView(R.id.tv_title);
        tvTitle.setText(product.getName());
        ivAddBag.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));//add to bag

        FontTextView tvNewPrice = (FontTextView) h.findView(R.id.tv_new_price);
        final FontTextView tvOldPrice = (FontTextView) h.findView(R.id.tv_old_price);
        String newPrice = product.getNewprice();
        String oldPrice = product.getOldprice();
        tvNewPrice.setText(newPrice);
        tvOldPrice.setText(oldPrice);
        // The spoken label is the translated prefix directly followed by the price, with no
        // separator added.
        tvOldPrice.setContentDescription(LanguageChangeManager.getInstance().translate("Previous price was")+oldPrice);//"previous price was"
        // Clearing the node text makes screen readers announce only the content description
        // instead of the raw struck-through price.
        tvOldPrice.setAccessibilityDelegate(new View.AccessibilityDelegate(){
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setText(null);
                info.setContentDescription(tvOldPrice.getContentDescription());
            }

        });
        tvNewPrice.setContentDescription(newPrice);
        // setFlags replaces all paint flags with these two, drawing the old price with a
        // strike-through line.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG);
        // The old price shows only when present and different from the new one, e.g. "$10" against
        // "$10" is hidden; INVISIBLE keeps its space so the layout does not shift.
        if (!TextUtils.isEmpty(oldPrice) && !TextUtils.equals(oldPrice, newPrice)) {
            tvOldPrice.setVisibility(View.VISIBLE);
        } else {
            tvOldPrice.setVisibility(View.INVISIBLE);
        }
        // A view-more page hides the add-to-bag button, price and title, using INVISIBLE so the
        // page keeps its size.
        if (product.isViewMore()) {
            llViewMore.setVisibility(View.VISIBLE);
            ivAddBag.setVisibility(View.INVISIBLE);
            llPrice.setVisibility(View.INVISIBLE);
            tvTitle.setVisibility(View.INVISIBLE);
        } else {
            llViewMore.setVisibility(View.INVISIBLE);
            ivAddBag.setVisibility(View.VISIBLE);
            llPrice.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.VISIBLE);
        }
        // throttleFirst passes the first tap and drops further taps for 500 ms, so a quick double
        // tap adds to bag once.
        RxView.clicks(ivAddBag)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (itemClickListener != null) {
                            itemClickListener.onAddToBagClick(product, position);
                        }
                    }
                });
        // Tapping anywhere on the page reports an item click with the same 500 ms throttle.
        RxView.clicks(holder.itemView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(product, position);
                        }
                    }
                });

    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_home_market_b_view_product;
    }

    /**
     * Every page uses one layout, so the view type is ignored.
     */
    @Override
    public BannerHolder createViewHolder(ViewGroup parent, View itemView, int pageSize) {
        return new BannerHolder(itemView);
    }

    public class BannerHolder extends BaseViewHolder<HomeNewInBean.NewInProductBean> {
        public BannerHolder(View itemView) {
            super(itemView);
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(HomeNewInBean.NewInProductBean product, int bannerPosition);
        void onAddToBagClick(HomeNewInBean.NewInProductBean product, int bannerPosition);
    }
}
