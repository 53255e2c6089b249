/*
 * Shows a vertical list of countdown modules inside a home header view and keeps their countdowns
 * ticking. bindHeadData stamps every module with one shared server time and keeps only those whose
 * countdown ends later than that time. It then starts a handler loop that adds 1000 ms to each
 * kept module's timestamp once a second and asks the adapter to refresh the whole range. The
 * adapter subclass reports a view event when an item is attached, and a report flag on each banner
 * or countdown limits this to once. The click listener opens a collection screen or routes a URL
 * by link type, then reports the click. The view observes the host lifecycle so that ON_DESTROY
 * removes any pending tick.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.HomeModuleBean;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.home.ModuleBaseHeaderView;
import com.dravetra.dravetra.ui.home.home.model.HomeCommonModel;

import java.util.ArrayList;
import java.util.List;

public class HomeSweaterSeasonView extends ModuleBaseHeaderView implements LifecycleObserver {

    private RecyclerView recyclerView;
    private HomeSweaterSeasonAdapter adapter;
    /**
     * This list object is handed to the adapter in initView and is never replaced, so bindHeadData
     * clears and refills it in place. The handler and the attach callback cast its elements to
     * HomeCommonModuleBean.
     */
    private List moduleBeans;
    private Context viewContext;
    private String pageName;
    /**
     * Set on each bindHeadData call and sent as the theme_type user parameter on view events only;
     * click events do not carry it.
     */
    private String themeType;

    // Advances every item's server time by one second and refreshes the countdowns.
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 100010 is the only message code handled, and the same code is used by removeMessages
            // in bindHeadData and onDestroy.
            if (msg.what == 100010) {
                for (int i = 0; i < moduleBeans.size(); i++) {
                    ((HomeModuleBean.HomeCommonModuleBean) moduleBeans.get(i)).setServerTimestamp(((HomeModuleBean.HomeCommonModuleBean) moduleBeans.get(i)).getServerTimestamp() + 1000);
                }
                // Passes the "count" payload with the range change rather than requesting a full
                // data-set change.
                adapter.notifyItemRangeChanged(0, moduleBeans.size(), "count");
                // Reschedules itself, so the loop runs until a message is removed. For example, a
                // module stamped 1,000,000 reads 1,003,000 after three ticks.
                sendEmptyMessageDelayed(100010, 1000);
            }
        }
    };

    public HomeSweaterSeasonView(Context context) {
        this(context, null);
    }

    public HomeSweaterSeasonView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Each of the three constructors reaches this one, so initView runs exactly once per instance.
     */
    public HomeSweaterSeasonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(final Context context) {
        this.viewContext = context;
        // Inflates the layout with this view as the parent, so the list lives inside this header.
        View headView = LayoutInflater.from(context).inflate(R.layout.layout_home_subject_a, this);
        recyclerView = headView.findViewById(R.id.rv_subject_a);
        recyclerView.setLayoutManager(new LinearLayoutManager(viewContext));
        // Turns off nested scrolling, so the inner list does not scroll on its own inside the
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        moduleBeans = new ArrayList();
        // The adapter shares moduleBeans with this view, so the handler's timestamp changes are
        // seen by the adapter on its next bind.
        adapter = new HomeSweaterSeasonAdapter(viewContext, moduleBeans) {
            // Reports a view event once per banner / countdown when it becomes visible.
            @Override
            public void onViewAttachedToWindow(Holder holder) {
                super.onViewAttachedToWindow(holder);

                // The layout position can be -1 or beyond the current list right after a rebind,
                // so the bounds check below guards the get call.
                int position = holder.getLayoutPosition();

                if (position >= 0 && position < moduleBeans.size()) {
                    HomeModuleBean.HomeCommonModuleBean bean = (HomeModuleBean.HomeCommonModuleBean) moduleBeans.get(position);
                    if (bean == null) {
                        return;
                    }
                    // In style 1, the banner and the countdown are reported as two separate
                    // events, with positions "0" and "1". Each one is sent only the first time its
                    // own report flag is false.
                    if (bean.getStyle() == 1) {
                        if (bean.getBanner() != null && !bean.getBanner().isReport()) {
                            bean.getBanner().setReport(true);
                            TrackEventBuilder builder = new TrackEventBuilder()
                                    .withEventName("countdown")
                                    .withEventCategory("home_page")
                                    .withEventAction("view")
                                    .withEventLabel("name", bean.getName())
                                    .withEventLabel("module_name", "countdown")
                                    .withEventParam("position", "0")
                                    .withEventParam("image_url", bean.getBanner().getImageUrl())
                                    .withEventParam("jump_url", bean.getBanner().getLinkUrl())
                                    .withEventParam("collectionid", bean.getBanner().getCollectionLinkId())
                                    .withEventParam("resource_id", bean.getId())
                                    .withUserParam("theme_type", themeType);
                            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                        }

                        if (bean.getCountdown() != null && !bean.getCountdown().isReport()) {
                            bean.getCountdown().setReport(true);
                            TrackEventBuilder builder = new TrackEventBuilder()
                                    .withEventName("countdown")
                                    .withEventCategory("home_page")
                                    .withEventAction("view")
                                    .withEventLabel("name", bean.getName())
                                    .withEventLabel("module_name", "countdown")
                                    .withEventParam("position", "1")
                                    .withEventParam("image_url", bean.getBanner() != null ? bean.getBanner().getImageUrl() : null)
                                    .withEventParam("jump_url", bean.getCountdown().getLinkUrl())
                                    .withEventParam("collectionid", bean.getCountdown().getCollectionLinkId())
                                    .withEventParam("resource_id", bean.getId())
                                    .withUserParam("theme_type", themeType);
                            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                        }
                    } else if (bean.getStyle() == 2 || bean.getStyle() == 3) {
                        if (bean.getBanner() != null && bean.getCountdown() != null && !bean.getBanner().isReport()) {
                            bean.getBanner().setReport(true);
                            TrackEventBuilder builder = new TrackEventBuilder()
                                    .withEventName("countdown")
                                    .withEventCategory("home_page")
                                    .withEventAction("view")
                                    .withEventLabel("name", bean.getName())
                                    .withEventLabel("module_name", "countdown")
                                    .withEventParam("position", "0")
                                    .withEventParam("image_url", bean.getBanner().getImageUrl())
                                    .withEventParam("jump_url", TextUtils.isEmpty(bean.getCountdown().getLinkUrl()) || TextUtils.isEmpty(bean.getCountdown().getButtonCopywriting()) ? bean.getBanner().getLinkUrl() : bean.getCountdown().getLinkUrl())
                                    .withEventParam("collectionid", TextUtils.isEmpty(bean.getCountdown().getCollectionLinkId()) || TextUtils.isEmpty(bean.getCountdown().getButtonCopywriting()) ? bean.getBanner().getCollectionLinkId() : bean.getCountdown().getCollectionLinkId())
                                    .withEventParam("resource_id", bean.getId())
                                    .withUserParam("theme_type", themeType);
                            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                        }
                    }
                }
            }
        };
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new HomeSweaterSeasonAdapter.OnItemClickListener() {
            @Override
            public void onBannerClick(HomeModuleBean.HomeCommonModuleBean bean, HomeModuleBean.HomeSweaterSeasonBannerBean banner) {
                // Link type 0 opens the collection screen with the categoryId extra, and link type
                // 1 opens the URL. Any other type, or an empty target, navigates nowhere but is
                // still tracked below.
                if (banner.getLinkType() == 0 && !TextUtils.isEmpty(banner.getCollectionLinkId())) {
                    Intent intent = new Intent(viewContext, SiteLanguageUtil.getCollectionNewActivityClass());
                    intent.putExtra("categoryId", banner.getCollectionLinkId());
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that may not be
                    // an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    viewContext.startActivity(intent);
                } else if (banner.getLinkType() == 1 && !TextUtils.isEmpty(banner.getLinkUrl())) {
                    ARouterWithActionUtil.openUrl(viewContext, banner.getLinkUrl());
                }
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("countdown")
                        .withEventCategory("home_page")
                        .withEventAction("click")
                        .withEventLabel("name", bean.getName())
                        .withEventLabel("module_name", "countdown")
                        .withEventParam("position", "0")
                        .withEventParam("image_url", banner.getImageUrl())
                        .withEventParam("jump_url", banner.getLinkUrl())
                        .withEventParam("collectionid", banner.getCollectionLinkId())
                        .withEventParam("resource_id", bean.getId());
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
            }

            @Override
            public void onCountdownClick(HomeModuleBean.HomeCommonModuleBean bean, HomeModuleBean.HomeSweaterSeasonCountdownBean countdown) {
                if (countdown.getLinkType() == 0 && !TextUtils.isEmpty(countdown.getCollectionLinkId())) {
                    Intent intent = new Intent(viewContext, SiteLanguageUtil.getCollectionNewActivityClass());
                    intent.putExtra("categoryId", countdown.getCollectionLinkId());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    viewContext.startActivity(intent);
                } else if (countdown.getLinkType() == 1 && !TextUtils.isEmpty(countdown.getLinkUrl())) {
                    ARouterWithActionUtil.openUrl(viewContext, countdown.getLinkUrl());
                }
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("countdown")
                        .withEventCategory("home_page")
                        .withEventAction("click")
                        .withEventLabel("name", bean.getName())
                        .withEventLabel("module_name", "countdown")
                        .withEventParam("position", bean.getStyle() == 1 ? "1" : "0")
                        .withEventParam("image_url", bean.getBanner() != null ? bean.getBanner().getImageUrl() : null)
                        .withEventParam("jump_url", bean.getCountdown().getLinkUrl())
                        .withEventParam("collectionid", bean.getCountdown().getCollectionLinkId())
                        .withEventParam("resource_id", bean.getId());
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
            }
        });
    }

    @Override
    public void bindHeadData(HomeCommonModel homeCommonModel, String name, Lifecycle lifecycle, int position, Long serverTimestamp, String themeType) {
        pageName = name;
        this.themeType = themeType;
        lifecycle.addObserver(this);
        // With a null model, the previous list, its visibility and any running tick are left
        // unchanged.
        if (homeCommonModel == null) {
            return;
        }
        // With no data, the list is hidden and moduleBeans keeps its previous contents.
        if (homeCommonModel.getData() == null || homeCommonModel.getData().size() == 0) {
            recyclerView.setVisibility(View.GONE);
            return;
        }
        List<HomeModuleBean.HomeCommonModuleBean> moduleBeanList = homeCommonModel.getData();
        Long firstTimestamp = moduleBeanList.get(0).getServerTimestamp();
        // When no server time is supplied, the first module's own timestamp is used as the base
        // for all modules.
        if (serverTimestamp == null) {
            serverTimestamp = firstTimestamp;
        }
        recyclerView.setVisibility(View.VISIBLE);
        for (int i = 0; i < homeCommonModel.getData().size(); i++) {
            // Every module gets the same base time, or 0 when both sources are null, so all
            // countdowns tick from one clock.
            homeCommonModel.getData().get(i).setServerTimestamp(serverTimestamp == null ? 0 : serverTimestamp);
        }
        moduleBeans.clear();
        // Keep only modules whose countdown has not ended yet.
        List<HomeModuleBean.HomeCommonModuleBean> tmpList = new ArrayList<>();
        for (int i = 0; i < homeCommonModel.getData().size(); i++) {
            HomeModuleBean.HomeCommonModuleBean bean = homeCommonModel.getData().get(i);
            // For example, with server time 1,600,000, an end of 1,700,000 is kept, while an end
            // of exactly 1,600,000 or a null countdown is dropped.
            if (bean.getCountdown() != null && bean.getCountdown().getActivityEndTimestamp() > (serverTimestamp == null ? 0 : serverTimestamp)) {
                tmpList.add(bean);
            }
        }
        moduleBeans.addAll(tmpList);
        adapter.setSourceTag(name);
        adapter.notifyDataSetChanged();
        // Removing before sending stops repeated binds from stacking loops. Two loops would add
        // 2000 ms per second and run the countdowns at double speed.
        handler.removeMessages(100010);
        handler.sendEmptyMessageDelayed(100010, 1000);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Removes the pending tick so the self-rescheduling loop stops when the host is destroyed.
        handler.removeMessages(100010);
    }
}
