/*
 * Binds each home-module element to one horizontal product carousel and reports a view event the
 * first time each product page is shown. onBindViewHolder copies the element's product references,
 * flags the last product as the view-more tile, moves the first product to the end, and passes the
 * result to the holder's BannerViewPager through its HomeMarketBViewProductAdapter. Clicks from
 * that inner adapter are forwarded to this adapter's OnItemClickListener together with the
 * element's collection id and name. The holder's page-change callback reads the same products list
 * that the bind fills, and it attaches topTab, stored by setTopTab, to every event it reports.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.HomeModuleBean;
import com.dravetra.dravetra.core.bean.HomeNewInBean;
import com.dravetra.dravetra.core.bean.PreSaleActivitiesBean;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one row per element; a row's content is entirely the carousel built in Holder.
 */
public class HomeMarketBViewBannerAdapter extends RecyclerView.Adapter<HomeMarketBViewBannerAdapter.Holder> {

    private Context context;
    private List<HomeModuleBean.ElementListBean> elements;
    private OnItemClickListener itemClickListener;

    /**
     * top_tab 的值
     */
    private String  topTab;

    /**
     * Only stored; it is read when a page is reported, so it should be set before pages are shown.
     */
    public void setTopTab(String topTab) {
        this.topTab = topTab;
    }

    public HomeMarketBViewBannerAdapter(Context context, List<HomeModuleBean.ElementListBean> elements) {
        this.context = context;
        this.elements = elements;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_market_b_view_banner, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        // addAll copies references, so setViewMore below changes the element's own product bean,
        // and the flag stays set on later binds.
        List<HomeNewInBean.NewInProductBean> productList = new ArrayList<>();
        if (elements.get(position).getProducts() != null
                && elements.get(position).getProducts().size() > 0) {
            productList.addAll(elements.get(position).getProducts());
            productList.get(productList.size() - 1).setViewMore(true);
        }
        // For products A, B, C, C is flagged view-more and the banner order becomes B, C, A; a
        // single product A is flagged and shown alone; no products gives an empty banner.
        List<HomeNewInBean.NewInProductBean> bannerList = new ArrayList<>();
        if (productList.size() > 0) {
            if (productList.size() > 1) {
                // 从第2项开始依次添加
                for (int i=1;i<productList.size();i++){
                    bannerList.add(productList.get(i));
                }

            }
            // 将第1项添加到最后
            bannerList.add(productList.get(0));
        }

        // The holder's products list is reused rather than replaced because the page callback
        // registered in Holder keeps a reference to this exact list.
        holder.products.clear();
        holder.products.addAll(bannerList);
        holder.bvpProduct.refreshData(holder.products);
        // The tab name is stored on the inner adapter so the page callback can read it back for
        // the event.
        holder.productAdapter.setTabName(elements.get(position).getName());
        holder.productAdapter.notifyDataSetChanged();
        // The listener is replaced on every bind so that its captured position points at the
        // element now shown in this holder.
        holder.productAdapter.setItemClickListener(new HomeMarketBViewProductAdapter.OnItemClickListener() {
            @Override
            public void onAddToBagClick(HomeNewInBean.NewInProductBean product, int bannerPosition) {
                if (itemClickListener != null) {
                    itemClickListener.onAddToBagClick(product, bannerPosition);
                }
            }

            @Override
            public void onItemClick(HomeNewInBean.NewInProductBean product, int bannerPosition) {
                if (itemClickListener != null) {
                    // Every tap on a page, not only on the view-more tile, is forwarded as
                    // onViewMoreClick with the element's collection id and name.
                    itemClickListener.onViewMoreClick(product,
                            elements.get(position).getCollectionId(),  bannerPosition, elements.get(position).getName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows, so onBindViewHolder is never called with it.
        return elements == null ? 0 : elements.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onViewMoreClick(HomeNewInBean.NewInProductBean product, String collectionId, int bannerPosition, String tabName);
        void onAddToBagClick(HomeNewInBean.NewInProductBean product, int bannerPosition);
    }

    /**
     * Inner class so the holder can use the outer adapter's context and topTab.
     */
    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.bvp_product)
        BannerViewPager bvpProduct;

        private HomeMarketBViewProductAdapter productAdapter;

        private List<HomeNewInBean.NewInProductBean> products;
        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Created before the callback is registered, so the callback's products reference is
            // never null after construction.
            products = new ArrayList<>();

            bvpProduct.setNestedScrollingEnabled(false);
            productAdapter = new HomeMarketBViewProductAdapter(context);
            bvpProduct.setAdapter(productAdapter);
            // 8 is the value of View.GONE, so the page indicator is hidden.
            bvpProduct.setIndicatorVisibility(8);
            bvpProduct.setAutoPlay(false);
            // An 8 dp gap between pages and 90 dp reveal on both sides let neighbouring products
            // peek in from the edges.
            bvpProduct.setPageMargin(DensityUtil.dip2px(context, 8.0F));
            bvpProduct.setPageStyle(8, 1.0F);
            bvpProduct.setRevealWidth(
                    DensityUtil.dip2px(context, 90.0F),
                    DensityUtil.dip2px(context, 90.0F)
            );
            // Called after all setters so the pager is built with this configuration; later binds
            // only change its data through refreshData.
            bvpProduct.create();
            // Fires for each page that becomes selected, including swipes back to an earlier page.
            bvpProduct.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Guards against a selection event for an index the current list does not
                    // have, such as after a bind with fewer products.
                    if (products == null || position>= products.size()) {
                        return;
                    }
                    HomeNewInBean.NewInProductBean product = products.get(position);
                    // 每个商品只上报一次曝光
                    if (product.isReport()){
                        return;
                    }
                    product.setReport(true);
                    //----------------- GA  --------------------------
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logProductClick("View",
                            TextUtils.isEmpty(product.getRecommendSkuCode()) ? product.getSkcCode() :
                                    product.getRecommendSkuCode(),
                            product.getName(),
                            product.getGa_price(),
                            "homepage_product_carousels",
                            "homepage_product_carousels",
                            "",
                            "homePage");
                    // Position is the page index as text, for example "0" for the first page,
                    // which after rotation is the element's second product when it has several.
                    TrackEventBuilder builder = new TrackEventBuilder()
                            .withEventName("hp_marketlist_prod_B")
                            .withEventAction("product_view")
                            .withEventCategory("home_page")
                            .withEventLabel("module_name", "productlistB")
                            .withEventParam("top_tab", topTab)
                            .withEventParam("marketlist_prod_tabname", productAdapter.getTabName())
                            .withEventParam("skccode",product.getSkcCode())
                            .withEventParam("position",position+"")
                            .withEventParam("price", product.getGa_price());
                    // 预售活动 id
                    String presale_id = null;
                    // Only the first activity whose type is "3" is used; the parameter is added
                    // only when a non-empty id is found.
                    if(!(product.getActivities()==null || product.getActivities().size()==0)){
                        for (int i=0;i<product.getActivities().size();i++){
                            if(TextUtils.equals("3",product.getActivities().get(i).getType())){
                                presale_id = product.getActivities().get(i).getActivityId();
                                break;
                            }
                        }
                        if(!TextUtils.isEmpty(presale_id)){
                            builder.withEventParam("presale_id",presale_id);
                        }
                    }
                    // Sent after the optional presale parameter is added, so it carries every
                    // parameter built above.
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                }
            });
        }
    }
}
