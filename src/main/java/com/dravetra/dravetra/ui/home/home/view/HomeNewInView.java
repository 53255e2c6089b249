/*
 * Displays a home-page product module as a vertical list inside this view, and turns the list's
 * callbacks into navigation, an EventBus post and analytics events. The view owns the items list
 * and passes that same instance to the adapter when it is built. bindHeadData clears and refills
 * the list in place and then notifies the adapter, so the adapter and the exposure hook read the
 * same data. topTab and themeType are saved on each bind and read later by the click and exposure
 * callbacks, so callbacks fired before the first bind see null. A report flag on each item bean
 * limits exposure tracking to once per bean.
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
import com.dravetra.dravetra.core.bean.HomeModuleBean;
import com.dravetra.dravetra.core.bean.HomeNewInBean;
import com.dravetra.dravetra.core.eventbus.AddBagQuick;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.ProductABTestUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.home.ModuleBaseHeaderView;
import com.dravetra.dravetra.ui.home.home.model.HomeCommonModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeNewInView extends ModuleBaseHeaderView {

    private RecyclerView recyclerView;
    private HomeNewInAdapter adapter;

    /**
     * Holds the constructor's context and is used for the layout manager and the adapter; the
     * click callbacks use the captured constructor parameter instead.
     */
    private Context context9;
    /**
     * Raw list whose elements are always HomeModuleBean.HomeCommonModuleBean, because bindHeadData
     * adds only those; the exposure hook casts on that basis.
     */
    private List items;
    /**
     * True only after a non-empty bind whose themeType is exactly "everyday"; it is recomputed on
     * each such bind.
     */
    private boolean everyday;
    private String topTab;
    private String themeType;

    public HomeNewInView(Context context) {
        this(context, null);
    }

    public HomeNewInView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeNewInView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs in every constructor path, so the RecyclerView and adapter exist before any
        // bindHeadData call reaches them.
        initView(context);
    }

    private void initView(Context context) {
        context9 = context;
        // With a non-null root the inflated layout is attached to this view and inflate returns
        // that root, so moduleView is this view itself.
        View moduleView = LayoutInflater.from(context).inflate(R.layout.layout_home_new_in, this);
        recyclerView = moduleView.findViewById(R.id.rv_new_in);
        recyclerView.setLayoutManager(new LinearLayoutManager(context9));
        // Keeps the list out of nested scrolling with its parent, so the page that hosts this
        // module handles the scroll.
        recyclerView.setNestedScrollingEnabled(false);

        // Created once and never reassigned; bindHeadData only clears and refills it, so the
        // reference given to the adapter stays the one that is updated.
        items = new ArrayList();
        adapter = new HomeNewInAdapter(context9, items) {
            @Override
            public void onViewAttachedToWindow(Holder holder) {
                super.onViewAttachedToWindow(holder);
                // The layout position can be negative or fall outside the list, for example after
                // a rebind with fewer items; the bounds check skips such holders without tracking.
                int position = holder.getLayoutPosition();
                if (position >= 0 && position < HomeNewInView.this.items.size()) {
                    HomeModuleBean.HomeCommonModuleBean homeCommonModuleBean = (HomeModuleBean.HomeCommonModuleBean) HomeNewInView.this.items.get(position);

                    // 每个条目只上报一次曝光
                    if (homeCommonModuleBean.isReport()) {
                        return;
                    } else {
                        // The flag is set on the bean before tracking, so when the same bean
                        // scrolls away and back it returns early instead of reporting again.
                        homeCommonModuleBean.setReport(true);
                    }

                    TrackEventBuilder trackEventBuilder_view = new TrackEventBuilder().withEventName("hp_marketlist")
                            .withEventCategory("home_page")
                            .withEventAction("view")
                            .withEventLabel("module_name", "productlistA")
                            .withEventParam("top_tab", HomeNewInView.this.topTab)
                            .withEventParam("flash_sale_module", homeCommonModuleBean.getActivityId() == null ? "" : String.valueOf(homeCommonModuleBean.getActivityId()))
                            .withUserParam("theme_type", HomeNewInView.this.themeType);
                    DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder_view);
                }
            }
        };

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new HomeNewInAdapter.OnItemClickListener() {
            @Override
            public void onCollectionClick(String collectionUrl, int collectionName, String top_tab, boolean isMore) {
                // Opens the collection screen with the callback's top_tab value as "categoryId",
                // then logs a Firebase click labelled by isMore.
                Intent intent = new Intent(context, SiteLanguageUtil.getCollectionNewActivityClass());
                intent.putExtra("categoryId", top_tab);
                intent.putExtra("is_h_f", true);
                // This flag is needed for startActivity to work when the context passed in is not
                // an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

                if (isMore) {
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_homePage", "Click", "View more_click", "Dravetra_Event");
                } else {
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_homePage", "Click", "View all_click", "Dravetra_Event");
                }
            }

            @Override
            public void onProductClick(String title, HomeNewInBean.NewInProductBean newInProductBean, int position) {
                AddBagQuick addBagQuick = new AddBagQuick(title, "App_homePage", "quick_cart_atw_home_marketlist",
                        "carousel_quick_add_to_cart", "carousel_popup_add_to_cart", "home_page", "home_page",
                        "marketlist_prod_A");
                // Posted on the default EventBus; a subscriber to AddBagQuick acts on it, and this
                // view only supplies the title and the tracking labels.
                EventBus.getDefault().post(addBagQuick);

                String price = newInProductBean.getNewprice();
                String oldprice = newInProductBean.getOldprice();

                TrackEventBuilder trackEventBuilder_cart_popup = new TrackEventBuilder()
                        .withEventName("add_to_cart_popup")
                        .withEventAction("click")
                        .withEventCategory("marketlist_prod_A")
                        .withEventLabel("skccode", title)
                        .withEventLabel("module_name", "productlistA")
                        .withEventParam("page_name", "home_page")
                        .withEventParam("module_name", "marketlist_prod_A")
                        .withEventParam("skccode", title)
                        .withEventParam("first_picture", newInProductBean.getImg_url())
                        .withEventParam("price", price)
                        .withEventParam("price_off", oldprice)
                        .withEventParam("skc_seotitle", newInProductBean.getName())
                        .withEventParam("position", position)
                        .withEventParam("new", !TextUtils.isEmpty(newInProductBean.getNewTag()) ? "1" : "0")
                        .withEventParam("sale", !TextUtils.isEmpty(price) && !TextUtils.isEmpty(oldprice) && !TextUtils.equals(price, oldprice) ? "1" : "0") // 是否特价
                        .withEventParam("flashsale", newInProductBean.isFlashSale() ? "1" : "0"); // 是否秒杀

                DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder_cart_popup);
            }

            @Override
            public void onProductDetailClick(String firebaseCollectionName, HomeNewInBean.NewInProductBean newInProductBean, String skcCode, String collectionUrl, int position, Integer activityId, String activityName, boolean isFlashSale) {
                Bundle bundle = new Bundle();
                bundle.putString("categoryId", collectionUrl);
                bundle.putString("skcCode", skcCode);
                // A flash-sale product always uses the fixed name; otherwise topTab "women" and
                // firebaseCollectionName "new" give "home_marketlist_women_new".
                bundle.putString("collection_name", isFlashSale ? "homepage_category_flash_sale" : "home_marketlist_" + topTab + "_" + firebaseCollectionName);
                ProductABTestUtil.openProductDetail(context, newInProductBean.getItemType(), bundle);

                DravetraAnalysisManager.getFirebaseAnalysisFactory().logItemSelectWithSkuList("Click",
                        !TextUtils.isEmpty(newInProductBean.getRecommendSkuCode())
                                ? newInProductBean.getRecommendSkuCode() : newInProductBean.getSkcCode(),
                        newInProductBean.getName(),
                        newInProductBean.getGa_price(),
                        topTab + "_" + firebaseCollectionName,
                        !isFlashSale ? "home_marketlist_" + topTab + "_" + firebaseCollectionName : "homepage_category_flash_sale",
                        "",
                        "homePage");

                String trackSkccode = newInProductBean.getSkcCode();

                TrackEventBuilder trackEventBuilder_detail = new TrackEventBuilder()
                        .withEventName("hp_marketlist_prod")
                        .withEventCategory("home_page")
                        .withEventAction("click")
                        .withEventLabel("skccode", trackSkccode)
                        .withEventLabel("module_name", "productlistA")
                        .withEventParam("position", position + "")
                        .withEventParam("top_tab", topTab)
                        .withEventParam("price", TextUtils.isEmpty(newInProductBean.getNewprice()) ? newInProductBean.getOldprice() : newInProductBean.getNewprice())
                        .withEventParam("flash_sale_module", activityId == null ? "" : String.valueOf(activityId));

                // 取第一个类型为 "3" 的活动作为预售 id
                if (newInProductBean.getActivities() != null && newInProductBean.getActivities().size() > 0) {
                    // Stays null when no activity has type "3", and then the presale_id parameter
                    // is left out of the event.
                    String preSaleId = null;
                    for (int index = 0; index < newInProductBean.getActivities().size(); index++) {
                        if (TextUtils.equals("3", newInProductBean.getActivities().get(index).getType())) {
                            preSaleId = newInProductBean.getActivities().get(index).getActivityId();
                            break;
                        }
                    }
                    if (!TextUtils.isEmpty(preSaleId)) {
                        trackEventBuilder_detail.withEventParam("presale_id", preSaleId);
                    }
                }

                DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder_detail);
            }

            @Override
            public void onJumpUrl(String url) {
                // Opens URL jumps through the app's routing helper, using the constructor's
                // context.
                ARouterWithActionUtil.openUrl(context, url);
            }

        });
    }

    /**
     * 绑定首页通用模块
     */
    @Override
    public void bindHeadData(HomeCommonModel headData, String topTab, Lifecycle lifecycle, int indexPosition, Long trackTimestamp, String themeType) {
        // These are stored before the null check, so even a bind with null headData updates what
        // the callbacks read.
        this.topTab = topTab;
        this.themeType = themeType;

        if (headData == null) {
            return;
        }
        // new模块的时间戳，同一个模块中时间戳是一致的
        Long serverTimestamp = headData.getData() == null || headData.getData().size() == 0 ? null : headData.getData().get(0).getServerTimestamp();
        // A non-null trackTimestamp passed by the caller takes priority over the timestamp read
        // from the first bean.
        if (trackTimestamp != null) {
            serverTimestamp = trackTimestamp;
        }

        List<HomeModuleBean.HomeCommonModuleBean> data = headData.getData();
        if (data == null || data.size() == 0) {
            // With no data only the list is hidden; items and the adapter keep their previous
            // contents and are not notified.
            recyclerView.setVisibility(GONE);
        } else {
            for (int index = 0; index < data.size(); index++) {
                // Every bean gets the same timestamp; when neither source gives one, each bean is
                // set to 0.
                data.get(index).setServerTimestamp(serverTimestamp == null ? 0l : serverTimestamp);
            }
            recyclerView.setVisibility(VISIBLE);
            // The list is refilled in place so the adapter's reference sees the new beans.
            items.clear();
            items.addAll(data);
            adapter.setTopTab(topTab);
            adapter.setShimGone(headData.isLoad());
            adapter.setThemeType(themeType);
            // This reduces to themeType equal to "everyday": null, "" or "daily" give false, and
            // "everyday" gives true.
            everyday = !(TextUtils.isEmpty(themeType) || !TextUtils.equals(themeType, "everyday"));
            adapter.setEnabledFlag(everyday);
            // Rebinds every row; exposure flags on the beans carry over, so re-attached rows whose
            // bean is already flagged do not report again.
            adapter.notifyDataSetChanged();
        }
    }
}
