/*
 * Renders each market-B module as a row holding two horizontal RecyclerViews: a tab strip driven
 * by the title adapter and a product carousel driven by the banner adapter. Both are fed from the
 * same per-holder items list, which holds the module's elements. Binding refills that list, passes
 * the tab name to the carousel and the selectable flag to the tab strip, and routes the carousel's
 * add-to-bag and view-more clicks to the outer OnItemClickListener. Tapping a tab marks it
 * selected, scrolls the carousel to the same index and logs the tap to two analytics channels.
 * selectable is read only during binding, while tabName is read both at bind time and when a tab
 * is tapped.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.HomeModuleBean;
import com.dravetra.dravetra.core.bean.HomeNewInBean;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;

import java.util.ArrayList;
import java.util.List;

public class HomeMarketBAdapter extends RecyclerView.Adapter<HomeMarketBAdapter.Holder> {
    private Context context;
    private List data;
    private OnItemClickListener onItemClickListener;
    /**
     * Passed on each bind to the title adapter as its divider visibility.
     */
    private boolean selectable;
    /**
     * Starts as an empty string, so setTopTab and the analytics receive null only if
     * setTabName(null) is called.
     */
    private String tabName;

    @Override
    public Holder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_model_market_b, parent, false);
        return new Holder(view);
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public HomeMarketBAdapter(Context context, List data) {
        this.context = context;
        this.data = data;
        tabName = "";
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        // data is a raw list, and each entry must be a HomeCommonModuleBean.
        HomeModuleBean.HomeCommonModuleBean homeCommonModuleBean = (HomeModuleBean.HomeCommonModuleBean) data.get(position);
        holder.items.clear();
        // Both inner adapters were built on this same items list, so one refill feeds the tabs and
        // the carousel alike, and tab index i and carousel index i come from the same element.
        holder.items.addAll(homeCommonModuleBean.getElementList());
        holder.bannerAdapter.setTopTab(tabName);
        holder.bannerAdapter.notifyDataSetChanged();
        holder.titleAdapter.setDividerVisible(selectable);
        holder.titleAdapter.notifyDataSetChanged();
        // Inside these callbacks the position parameter shadows the row position, so the outer
        // listener receives the carousel's own position, not the row index.
        holder.bannerAdapter.setOnItemClickListener(new HomeMarketBViewBannerAdapter.OnItemClickListener() {
            @Override
            public void onAddToBagClick(HomeNewInBean.NewInProductBean productBean, int position) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(productBean, position);
                }
            }

            @Override
            public void onViewMoreClick(HomeNewInBean.NewInProductBean productBean, String categoryId, int position, String categoryName) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickWithCategory(productBean, categoryId, position, categoryName);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(HomeNewInBean.NewInProductBean productBean, int position);

        void onItemClickWithCategory(HomeNewInBean.NewInProductBean productBean, String categoryId, int position, String categoryName);
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_product)
        RecyclerView rvProduct;
        @BindView(R.id.rv_title)
        RecyclerView rvTitle;

        private HomeMarketBViewTitleAdapter titleAdapter;
        private HomeMarketBViewBannerAdapter bannerAdapter;
        private List items;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            items = new ArrayList();
            bannerAdapter = new HomeMarketBViewBannerAdapter(context, items);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvProduct.setLayoutManager(mLayoutManager);
            rvProduct.setAdapter(bannerAdapter);

            titleAdapter = new HomeMarketBViewTitleAdapter(context, items);
            LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(context);
            mLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvTitle.setLayoutManager(mLayoutManager1);
            rvTitle.setAdapter(titleAdapter);
            titleAdapter.setOnItemClickListener(new HomeMarketBViewTitleAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The selection is stored on the title adapter and redrawn with a full notify.
                    // The carousel is then scrolled to the same adapter position, so tapping the
                    // tab at index 2 scrolls rvProduct to position 2.
                    titleAdapter.setSelectedPosition(position);
                    titleAdapter.notifyDataSetChanged();
                    rvProduct.smoothScrollToPosition(position);
                    // Each element is cast to ElementListBean by index, and the Firebase label is
                    // "product_carousels::" followed by that element's name.
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("homepage", "click",
                            "product_carousels::" + ((HomeModuleBean.ElementListBean) items.get(position)).getName(),
                            "Storefront_Event");
                    // tabName is read when the tab is tapped, so after a later setTabName, further
                    // taps report the new value.
                    TrackEventBuilder builder = new TrackEventBuilder()
                            .withEventName("hp_marketlist_prod_B_tab")
                            .withEventAction("click")
                            .withEventCategory("home_page")
                            .withEventLabel("module_name", "productlistB")
                            .withEventParam("top_tab", tabName)
                            .withEventParam("marketlist_prod_tabname", ((HomeModuleBean.ElementListBean) items.get(position)).getName());
                    DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
                }
            });
        }
    }
    
}
