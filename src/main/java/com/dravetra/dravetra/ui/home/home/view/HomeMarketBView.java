/*
 * Shows market-B product modules in a vertical list backed by HomeMarketBAdapter, or the
 * shimLayout view when there is nothing to show. bindHeadData filters the incoming modules,
 * refills the shared items list, and pushes the tab name and selectable flag to the adapter. The
 * adapter's view-attach hook reports each module's impression once, using a report flag stored on
 * the module bean. Item callbacks either post an AddBagQuick event for a quick add to bag, or open
 * a collection or product-detail screen, and each path records analytics.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.HomeModuleBean;
import com.dravetra.dravetra.core.bean.HomeNewInBean;
import com.dravetra.dravetra.core.bean.PreSaleActivitiesBean;
import com.dravetra.dravetra.core.eventbus.AddBagQuick;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.home.ModuleBaseHeaderView;
import com.dravetra.dravetra.ui.home.home.model.HomeCommonModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeMarketBView extends ModuleBaseHeaderView {

    private Context mContext;
    /**
     * This is the same list object handed to the adapter, so bindHeadData refills it in place and
     * the adapter sees the new modules after it is notified.
     */
    private List items;
    private HomeMarketBAdapter adapter;
    private RecyclerView recyclerView;
    private RelativeLayout shimLayout;
    /**
     * topTab and themeType are set by bindHeadData and read later by the attach and click
     * callbacks, so events report the values from the latest bind.
     */
    private String topTab;
    private String themeType;

    public HomeMarketBView(Context context) {
        this(context, null);
    }

    public HomeMarketBView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors delegate to this one, so initView runs once per instance, after the
     * superclass is set up.
     */
    public HomeMarketBView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        // The layout is inflated with this view as its root, so the layout's children become
        // children of this view.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_home_new_in, this);
        shimLayout = view.findViewById(R.id.rl_shim);
        recyclerView = view.findViewById(R.id.rv_new_in);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        items = new ArrayList<>();
        adapter = new HomeMarketBAdapter(mContext, (ArrayList) items) {
            @Override
            public void onViewAttachedToWindow(@NonNull Holder holder) {
                super.onViewAttachedToWindow(holder);
                // The layout position can be NO_POSITION or out of range while the layout is
                // changing, so it is checked against items before the cast.
                int position = holder.getLayoutPosition();
                if (position >= 0 && position < items.size()) {
                    // The flag is set before tracking and stays on the bean, so reattaching the
                    // same module, for example after scrolling it off screen and back, returns
                    // here without logging again.
                    if (((HomeModuleBean.HomeCommonModuleBean) items.get(position)).isReport()) {
                        return;
                    }
                    ((HomeModuleBean.HomeCommonModuleBean) items.get(position)).setReport(true);

                    TrackEventBuilder builder = new TrackEventBuilder()
                            .withEventName("hp_marketlist_prod_B")
                            .withEventAction("view")
                            .withEventCategory("home_page")
                            .withEventLabel("module_name", "productlistB")
                            .withEventParam("top_tab", topTab)
                            .withUserParam("theme_type", themeType);
                    DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
                }
            }
        };
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new HomeMarketBAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HomeNewInBean.NewInProductBean productBean, int position) {
                // The quick add to bag is handed off over the default EventBus, carrying the
                // product's skc code plus fixed source and tracking labels. Whichever subscriber
                // receives it carries out the bag flow.
                EventBus.getDefault().post(new AddBagQuick(productBean.getSkcCode(), "App_homePage", "quick_cart_atw_home_marketlist",
                        "carousel_quick_add_to_cart", "hp_marketlist_prod_B_popup_add_to_cart", "home_page",
                        "home_page", "marketlist_prod_B"));

                String price = productBean.getNewprice();
                String priceOff = productBean.getOldprice();
                // new is "1" when newTag is non-empty. sale is "1" only when both prices are
                // non-empty and differ: newprice "19.99" with oldprice "29.99" gives "1", while
                // equal or missing prices give "0".
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("add_to_cart_popup")
                        .withEventAction("click")
                        .withEventLabel("module_name", "productlistB")
                        .withEventCategory("marketlist_prod_B")
                        .withEventLabel("skccode", productBean.getSkcCode())
                        .withEventParam("page_name", "home_page")
                        .withEventParam("module_name", "marketlist_prod_B")
                        .withEventParam("skccode", productBean.getSkcCode())

                        .withEventParam("first_picture", productBean.getImg_url())
                        .withEventParam("price", price)
                        .withEventParam("price_off", priceOff)
                        .withEventParam("skc_seotitle", productBean.getName())
                        .withEventParam("page_name", "home_page")
                        .withEventParam("module_name", "marketlist_prod_B")

                        .withEventParam("position", position)
                        .withEventParam("new", !TextUtils.isEmpty(productBean.getNewTag()) ? "1" : "0")
                        .withEventParam("sale", !TextUtils.isEmpty(price) && !TextUtils.isEmpty(priceOff) && !TextUtils.equals(price, priceOff) ? "1" : "0")
                        .withEventParam("flashsale", productBean.isFlashSale() ? "1" : "0");
                DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
            }

            @Override
            public void onItemClickWithCategory(HomeNewInBean.NewInProductBean productBean, String categoryId, int position, String categoryName) {
                Intent intent;
                TrackEventBuilder builder;
                // A view-more item opens the collection screen for categoryId, and any other item
                // opens the product detail screen for its skc code. Each case builds its own
                // tracking event.
                if (productBean.isViewMore()) {
                    intent = new Intent(mContext, SiteLanguageUtil.getCollectionNewActivityClass());
                    intent.putExtra("categoryId", categoryId);
                    // This flag lets startActivity succeed even when mContext is not an Activity
                    // context, where starting without it throws.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                    builder = new TrackEventBuilder()
                            .withEventName("hp_marketlist_prod_B_viewmore")
                            .withEventAction("click")
                            .withEventCategory("home_page")
                            .withEventLabel("module_name", "productlistB")
                            .withEventParam("top_tab", topTab)
                            .withEventParam("marketlist_prod_tabname", categoryName);
                } else {
                    intent = new Intent(mContext, SiteLanguageUtil.getProductDetailActivityClass());
                    intent.putExtra("skcCode", productBean.getSkcCode());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);

                    builder = new TrackEventBuilder()
                            .withEventName("hp_marketlist_prod_B")
                            .withEventAction("click")
                            .withEventCategory("home_page")
                            .withEventLabel("module_name", "productlistB")
                            .withEventParam("top_tab", topTab)
                            .withEventParam("marketlist_prod_tabname", categoryName)
                            .withEventParam("skccode", productBean.getSkcCode())
                            .withEventParam("position", position + "")
                            .withEventParam("price", productBean.getGa_price());
                    // Only the first activity of type "3" supplies presale_id. A null or empty
                    // activity list, or no match, leaves the param out.
                    if (productBean.getActivities() != null && productBean.getActivities().size() > 0) {
                        String presaleID = null;
                        for (int i = 0; i < productBean.getActivities().size(); i++) {
                            // type "3" marks a presale activity
                            if (TextUtils.equals("3", productBean.getActivities().get(i).getType())) {
                                presaleID = productBean.getActivities().get(i).getActivityId();
                                break;
                            }
                        }
                        if (!TextUtils.isEmpty(presaleID)) {
                            builder.withEventParam("presale_id", presaleID);
                        }
                    }
                }

                DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
                // Firebase receives the recommend SKU when it is set and otherwise falls back to
                // the skc code, so an empty recommendSkuCode sends the skc code.
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logProductClick("Click", TextUtils.isEmpty(productBean.getRecommendSkuCode()) ? productBean.getSkcCode() : productBean.getRecommendSkuCode()
                        , productBean.getName()
                        , productBean.getGa_price()
                        , "homepage_product_carousels"
                        , "homepage_product_carousels"
                        , ""
                        , "homePage");
            }
        });
    }

    @Override
    public void bindHeadData(HomeCommonModel data, String tabName, Lifecycle lifecycle, int position, Long extraId, String themeType) {
        // topTab and themeType are stored before the null check, so tracking uses the latest
        // values even when data is null and the views are left unchanged.
        topTab = tabName;
        this.themeType = themeType;
        if (data == null) {
            return;
        }
        List<HomeModuleBean.HomeCommonModuleBean> list = data.getData();
        // A null or empty module list shows shimLayout whatever data.isLoad() returns. In the
        // filtered-empty case below, shimLayout is hidden once loading is reported.
        if (null == list || list.size() == 0) {
            recyclerView.setVisibility(GONE);
            shimLayout.setVisibility(VISIBLE);
            return;
        }

        // keep only modules whose elements all carry products
        List<HomeModuleBean.HomeCommonModuleBean> resultList = new ArrayList<>();
        // A module is kept only when it has at least one element and none of its elements has null
        // products. For example, a module with three elements whose second element has null
        // products is dropped.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getElementList() != null && list.get(i).getElementList().size() > 0) {
                boolean hasAll = true;
                for (int j = 0; j < list.get(i).getElementList().size(); j++) {
                    if (list.get(i).getElementList().get(j).getProducts() == null) {
                        hasAll = false;
                    }
                }
                if (hasAll) {
                    resultList.add(list.get(i));
                }
            }
        }

        if (resultList.size() == 0) {
            // When every module is filtered out, shimLayout stays visible until the model reports
            // it has loaded, and then both views are hidden.
            shimLayout.setVisibility(data.isLoad() ? GONE : VISIBLE);
            recyclerView.setVisibility(GONE);
            return;
        }

        shimLayout.setVisibility(GONE);
        recyclerView.setVisibility(VISIBLE);

        // The list is refilled in place because the adapter holds this same list. Clearing it
        // first drops the modules from the previous bind.
        items.clear();
        items.addAll(resultList);
        adapter.setTabName(tabName);
        // selectable is true only when themeType equals "everyday", so null or any other theme
        // gives false.
        adapter.setSelectable(!TextUtils.isEmpty(themeType) && TextUtils.equals(themeType, "everyday"));
        // The tab name and selectable flag are set before this notify so that the rows rebound by
        // it read the new values.
        adapter.notifyDataSetChanged();
    }
}
