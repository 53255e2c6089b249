/*
 * Shows a home-page product-list module as a RecyclerView driven by HomeMarketCAdapter, and
 * reports analytics for what the user sees and taps. The view builds the adapter once, in its
 * constructor, around its own `items` list. Later, bindHeadData refills that same list in place,
 * stores the current top tab and theme, pushes them to the adapter and refreshes it. An attach
 * hook on the adapter sends one "view" event per item, using a report flag stored on the item's
 * bean. The click listener opens either a collection screen or product detail, then logs both a
 * custom tracking event and a Firebase event. Because topTab and themeType are read only when an
 * event fires, events carry the values from the most recent bind.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.analysis.FirebaseAnalysisFactory;
import com.dravetra.dravetra.core.bean.HomeModuleBean;
import com.dravetra.dravetra.core.bean.HomeNewInBean;
import com.dravetra.dravetra.core.bean.PreSaleActivitiesBean;
import com.dravetra.dravetra.core.utils.ProductABTestUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.home.ModuleBaseHeaderView;
import com.dravetra.dravetra.ui.home.home.model.HomeCommonModel;

import java.util.ArrayList;
import java.util.List;

public class HomeMarketCView extends ModuleBaseHeaderView {
    /**
     * Context this view was inflated with; used to build the layout manager and the adapter.
     */
    private Context context8;
    private RecyclerView recyclerView;
    /**
     * Handed to the adapter at construction and refilled in place by bindHeadData; the attach hook
     * indexes into this list by layout position.
     */
    private List<HomeModuleBean.HomeCommonModuleBean> items;
    private HomeMarketCAdapter adapter;
    /**
     * Set on every bindHeadData call, even when the module is null, and read lazily by the
     * listeners; null until the first bind.
     */
    private String topTab;
    private String themeType;
    /**
     * True only when the theme is exactly "everyday"; it decides whether the adapter enables its
     * view-all entry.
     */
    private boolean everyday;

    public HomeMarketCView(Context context) {
        this(context, null);
    }

    public HomeMarketCView(Context mcontext, @Nullable AttributeSet attrs) {
        this(mcontext, attrs, 0);
    }

    /**
     * Every constructor ends here, so initView runs once for each instance.
     */
    public HomeMarketCView(Context mcontext, @Nullable AttributeSet attrs, int defStyle) {
        super(mcontext, attrs, defStyle);
        initView(mcontext);
    }

    private void initView(Context mcontext) {
        context8 = mcontext;
        // Passing this view as the root attaches the inflated layout directly under this header
        // view.
        View view = LayoutInflater.from(mcontext).inflate(R.layout.layout_home_new_in, this);
        recyclerView = view.findViewById(R.id.rv_new_in);
        recyclerView.setLayoutManager(new LinearLayoutManager(context8));
        // With nested scrolling off, the list does not scroll on its own and moves with its
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        items = new ArrayList<>();
        // The subclass adds only the impression hook; binding and click dispatch stay in
        // HomeMarketCAdapter.
        adapter = new HomeMarketCAdapter(context8, items) {
            @Override
            public void onViewAttachedToWindow(Holder holder) {
                super.onViewAttachedToWindow(holder);
                // The layout position can be -1 or past the end of the list if it changed since
                // layout, so such positions are skipped instead of throwing.
                int index = holder.getLayoutPosition();
                if (index < 0 || index >= HomeMarketCView.this.items.size()) {
                    return;
                }
                // The flag lives on the bean, so each bean reports its view once; for example, a
                // row scrolled out and back in stays silent while it holds the same bean.
                if (HomeMarketCView.this.items.get(index).isReport()) {
                    return;
                }
                HomeMarketCView.this.items.get(index).setReport(true);
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("hp_marketlist_prod_C")
                        .withEventCategory("home_page")
                        .withEventAction("view")
                        .withEventLabel("module_name", "productlistC")
                        .withEventParam("top_tab", HomeMarketCView.this.topTab)
                        .withUserParam("theme_type", HomeMarketCView.this.themeType);
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                // The Firebase view event uses the item's name as its label.
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("homepage", "view", HomeMarketCView.this.items.get(index).getName(), "Dravetra_Event");

            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new HomeMarketCAdapter.OnItemClickListener() {
            @Override
            public void onViewAllClick(String tab, int position, String categoryId, boolean hasVideoBanner) {
                Intent intent = new Intent(mcontext, SiteLanguageUtil.getCollectionNewActivityClass());
                intent.putExtra("categoryId", categoryId);
                intent.putExtra("is_h_f", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mcontext.startActivity(intent);
                FirebaseAnalysisFactory firebaseAnalysisFactory = DravetraAnalysisManager.getFirebaseAnalysisFactory();
                // For example, tab "shoes" with a video banner logs action "video_start" with
                // label "shoes::view_more_banner" and event name suffix viewmore2; without a
                // banner it logs "click", "shoes::view_more" and viewmore1.
                if (hasVideoBanner) {
                    firebaseAnalysisFactory.logCategoryEventDefault("product_detail_page", "video_start", tab + "::view_more_banner", "Dravetra_Event");
                } else {
                    firebaseAnalysisFactory.logCategoryEventDefault("product_detail_page", "click", tab + "::view_more", "Dravetra_Event");
                }

                TrackEventBuilder builder2 = new TrackEventBuilder()
                        .withEventName(hasVideoBanner ? "hp_marketlist_prod_C_viewmore2" : "hp_marketlist_prod_C_viewmore1")
                        .withEventCategory("home_page")
                        .withEventAction("click")
                        .withEventLabel("module_name", "productlistC")
                        .withEventParam("top_tab", topTab);
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder2);
            }

            @Override
            public void onProductClick(String tab, HomeNewInBean.NewInProductBean productBean, String rankId, String categoryId, int position, Integer alog_time, String alogId) {
                // rankId is passed as the skcCode extra; with topTab "women" and tab "dress",
                // collection_name becomes "home_marketlist_women_dress".
                Bundle bundle = new Bundle();
                bundle.putString("categoryId", categoryId);
                bundle.putString("skcCode", rankId);
                bundle.putString("collection_name", "home_marketlist_" + topTab + "_" + tab);
                ProductABTestUtil.startProductDetail(mcontext, productBean.getItemType(), bundle);
                // The Firebase item id uses the recommended SKU code when one is present and falls
                // back to the SKC code.
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logItemSelectWithSkuList("Click", TextUtils.isEmpty(productBean.getRecommendSkuCode()) ? productBean.getSkcCode() : productBean.getRecommendSkuCode(),
                        productBean.getName(),
                        productBean.getGa_price(),
                        topTab + "_" + tab,
                        "hp_marketlist_prod_C_" + topTab + "_" + tab,
                        "",
                        "homePage");

                // The price parameter uses the new price, or the old price when the new one is
                // empty.
                TrackEventBuilder builder2 = new TrackEventBuilder()
                        .withEventName("hp_marketlist_prod_C")
                        .withEventCategory("home_page")
                        .withEventAction("click")
                        .withEventLabel("module_name", "productlistC")
                        .withEventParam("marketlist_prod_tabname", tab)
                        .withEventParam("skccode", productBean.getSkcCode())
                        .withEventParam("position", position + "")
                        .withEventParam("top_tab", topTab)
                        .withEventParam("price", TextUtils.isEmpty(productBean.getNewprice()) ? productBean.getOldprice() : productBean.getNewprice());
                // Only the first activity whose type equals "3" supplies presale_id;
                // TextUtils.equals handles null types, and no parameter is added when no matching
                // non-empty id is found.
                if (productBean.getActivities() != null && productBean.getActivities().size() > 0) {
                    String presaleId = null;
                    // first activity of type "3" is the pre-sale one
                    for (int index = 0; index < productBean.getActivities().size(); index++) {
                        PreSaleActivitiesBean activity = productBean.getActivities().get(index);
                        if (TextUtils.equals("3", activity.getType())) {
                            presaleId = activity.getActivityId();
                            break;
                        }
                    }
                    if (!TextUtils.isEmpty(presaleId)) {
                        builder2.withEventParam("presale_id", presaleId);
                    }
                }
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder2);

            }

        });
    }


    @Override
    public void bindHeadData(HomeCommonModel moduleBean, String topTab, Lifecycle lifecycle, int tabId, Long alogTime, String themeType) {
        this.topTab = topTab;
        this.themeType = themeType;
        if (moduleBean == null) {
            return;
        }
        List<HomeModuleBean.HomeCommonModuleBean> data = moduleBean.getData();
        if (data == null || data.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            return;
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
        // Clearing and then adding keeps the same list instance that the adapter and the attach
        // hook read.
        items.clear();
        items.addAll(data);
        adapter.setTopTab(topTab);
        // The shimmer is hidden according to the module's load flag.
        adapter.setHideShim(moduleBean.isLoad());
        adapter.setThemeType(themeType);
        // For example, "everyday" gives true, while null, "" or "Everyday" give false.
        everyday = !TextUtils.isEmpty(themeType) && TextUtils.equals(themeType, "everyday");
        adapter.setViewAllEnabled(everyday);
        // A full refresh runs last, so every row rebinds with the new data and with the tab and
        // theme set just above.
        adapter.notifyDataSetChanged();
    }
}
