/*
 * Shows a home-page module's banner groups as a vertical list and sends exposure and click
 * tracking for them. bindHeadData stores the tab, theme and model, then passes the model's data
 * list to the adapter. The adapter's attach callback and its item-click listener read that same
 * list and the stored tab, site and theme values when they build events. A click either opens the
 * item's link or, when there is no link, opens a category screen through openCategory.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.HomeModuleBean;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.home.ModuleBaseHeaderView;
import com.dravetra.dravetra.ui.home.home.model.HomeCommonModel;

import java.util.List;

public class HomeActivityView extends ModuleBaseHeaderView {
    private HomeActivityModuleAdapter adapter;
    /**
     * Raw list shared with the attach callback. Each entry is cast to HomeCommonModuleBean and
     * looked up by the holder's layout position, so it must stay in the same order as the
     * adapter's data.
     */
    private List dataList;
    private String topTab;
    private String themeType;

    private RecyclerView recyclerView;
    /**
     * Last model passed to bindHeadData; exposure events read its request site id and send an
     * empty string while it is null.
     */
    private HomeCommonModel commonModel;

    public HomeActivityView(@NonNull Context context) {
        this(context, null);
    }

    public HomeActivityView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeActivityView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this view as root attaches the layout directly, so the returned view is
        // this container.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_home_activity, this);
        recyclerView = view.findViewById(R.id.rv_activity);
        // Stops the list from handling nested scrolling itself, so scroll gestures are left to any
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new HomeActivityModuleAdapter() {
            @Override
            public void onViewAttachedToWindow(BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                // Only a position inside dataList is tracked; the layout position can be -1 or
                // stale when the data has just changed.
                int position = holder.getLayoutPosition();
                if (position >= 0 && position < dataList.size()) {
                    //曝光埋点
                    HomeModuleBean.HomeCommonModuleBean homeCommonModuleBean = (HomeModuleBean.HomeCommonModuleBean) dataList.get(position);
                    if (homeCommonModuleBean == null || homeCommonModuleBean.getElementList() == null) {
                        return;
                    }
                    // Each element's report flag is set before its event is built, so an element
                    // sends one exposure event even when its row is detached and attached again.
                    // This holds only while the same bean objects stay in dataList.
                    for (int i = 0; i < homeCommonModuleBean.getElementList().size(); i++) {
                        if (!homeCommonModuleBean.getElementList().get(i).isReport()) {
                            homeCommonModuleBean.getElementList().get(i).setReport(true);
                            HomeModuleBean.ElementListBean elementListBean = homeCommonModuleBean.getElementList().get(i);

                            TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                                    .withEventName("activitybanner")
                                    .withEventCategory("home_page")
                                    .withEventAction("view")
                                    .withEventLabel("name", homeCommonModuleBean.getName())
                                    .withEventLabel("module_name", "subbanner")
                                    .withEventParam("banner", "")
                                    .withEventParam("position", ""+i)
                                    .withEventParam("top_tab", topTab)
                                    .withEventParam("requestSiteId", commonModel != null ? commonModel.getRequestSiteId() : "")
                                    .withEventParam("title", elementListBean.getName())
                                    .withEventParam("jump_url", elementListBean.getLinkUrl())
                                    .withEventParam("collectionid", elementListBean.getCollectionId())
                                    .withEventParam("image_url", elementListBean.getImageUrl())
                                    .withEventParam("hotzone", elementListBean.getBannerExt())
                                    .withUserParam("theme_type", themeType);
                            // The resource id is the external material id when the source is
                            // exactly "materialDemandManage"; for any other or empty source it is
                            // the element's own id.
                            String elementId = (!TextUtils.isEmpty(elementListBean.getExternalMaterialSource()) && TextUtils.equals(elementListBean.getExternalMaterialSource(), "materialDemandManage"))
                                    ? elementListBean.getExternalMaterialId() : elementListBean.getId();
                            trackEventBuilder.withEventParam("resource_id", elementId);

                            DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);
                        }
                    }
                }
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        // Clicks come from the adapter with the group name, the tapped element and its index;
        // parentPosition is not used here.
        adapter.setItemClickListener(new HomeActivityModuleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String bannerName, HomeModuleBean.ElementListBean elementBean, String targetUrl, String categoryId, int parentPosition, int currentPosition) {
                // A non-empty target URL takes priority; the category screen opens only when there
                // is no URL and a category id exists, so with neither, nothing opens but the click
                // is still logged.
                if (TextUtils.isEmpty(targetUrl)) {
                    if (!TextUtils.isEmpty(categoryId)) {
                        //跳转商品分类列表
                        openCategory(context, categoryId);
                    }
                } else {
                    //跳转链接
                    ARouterWithActionUtil.openUrl(context, targetUrl);
                }

                //点击埋点
                String imageUrl = elementBean.getImageUrl();
                // Drops everything after the first "?" so the logged image URL has no query, e.g.
                // "a.jpg?w=100" becomes "a.jpg"; an empty URL is logged unchanged.
                if (!TextUtils.isEmpty(imageUrl)) {
                    String[] arr = imageUrl.split("\\?");
                    if (arr.length > 0) {
                        imageUrl = arr[0];
                    }
                }
                // The label joins tab, group name and index, e.g. tab "all", name "Sale", index 2
                // gives "ActivityBanner_all_Sale_2", and the same string goes in two argument
                // slots.
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("Click", elementBean.getId(), imageUrl, imageUrl,
                        "ActivityBanner" + "_" + topTab + "_" + bannerName + "_" + currentPosition,
                        "App_homePage", "ActivityBanner" + "_" + topTab + "_" + bannerName + "_" + currentPosition,
                        "", "homePage");

                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("activitybanner")
                        .withEventCategory("home_page")
                        .withEventAction("click")
                        .withEventLabel("name", bannerName)
                        .withEventLabel("module_name", "subbanner")
                        .withEventParam("banner", "")
                        .withEventParam("position", ""+currentPosition)
                        .withEventParam("top_tab", topTab)
                        .withEventParam("title", elementBean.getName())
                        .withEventParam("image_url", elementBean.getImageUrl())
                        .withEventParam("jump_url", elementBean.getLinkUrl())
                        .withEventParam("collectionid", elementBean.getCollectionId());
                // Uses the same resource id choice as the exposure event, so view and click events
                // for one element can be matched.
                String elementId = (!TextUtils.isEmpty(elementBean.getExternalMaterialSource()) && TextUtils.equals(elementBean.getExternalMaterialSource(), "materialDemandManage"))
                        ? elementBean.getExternalMaterialId() : elementBean.getId();
                trackEventBuilder.withEventParam("resource_id", elementId);
                DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);
            }
        });
    }

    @Override
    public void bindHeadData(HomeCommonModel homeCommonModel, String topTab, Lifecycle lifecycle, int topPosition, Long startTime, String themeType) {
        // Tab and theme are saved before the null check, so later events use the newest values
        // even when the model is null.
        this.topTab = topTab;
        this.themeType = themeType;
        commonModel = homeCommonModel;
        // With a null model the method returns early, so the previous list and its visibility
        // remain on screen.
        if (commonModel == null) {
            return;
        }
        dataList = homeCommonModel.getData();
        adapter.setTopTab(topTab);
        // An empty or null list hides the RecyclerView instead of showing empty rows; dataList is
        // still replaced, so the attach callback stops matching the old rows.
        if (dataList != null && dataList.size() > 0) {
            recyclerView.setVisibility(VISIBLE);
            adapter.setTopTab(this.topTab);
            adapter.setNewData(dataList);
        } else {
            recyclerView.setVisibility(GONE);
        }
    }


    /**
     * Opens the category list screen chosen by SiteLanguageUtil for the current site and passes
     * the category id as the "categoryId" extra.
     */
    public void openCategory(Context context, String mCategoryId) {
        Intent intent = new Intent(context, SiteLanguageUtil.getCategoryActivityClass());
        intent.putExtra("categoryId", mCategoryId);
        intent.putExtra("is_h_f", true);
        // NEW_TASK lets the start work when the context passed in is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
