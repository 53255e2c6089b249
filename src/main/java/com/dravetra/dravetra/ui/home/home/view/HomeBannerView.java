/*
 * A home-page banner module that shows a pager of HomeCommonModuleBean items under a custom
 * HomeBannerIndicator and advances pages itself through a Handler instead of the pager's own loop.
 * bindHeadData takes the model's data list, sizes the pager from the first item's aspect ratio,
 * wires the indicator and pager, and on the first bind with data schedules an advance and sends a
 * one-time view event. The indicator's page-select callback and the adapter's progress callback
 * both re-arm the same FLAG_HOT message, so the current page decides when the next advance comes.
 * Clicks open a link or a collection screen and then send a click event, and lifecycle callbacks
 * pass pause, resume and destroy on to the pager.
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
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.HomeModuleBean;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.EmptyControlVideo;
import com.dravetra.dravetra.core.widget.HomeBannerIndicator;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.home.ModuleBaseHeaderView;
import com.dravetra.dravetra.ui.home.home.model.HomeCommonModel;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.MyBannerViewPager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class HomeBannerView extends ModuleBaseHeaderView implements LifecycleObserver {
    /**
     * Message code for advancing one page; every send and removal on autoScrollHandler uses it, so
     * removing it cancels any pending advance.
     */
    private final int FLAG_HOT = 256;
    private Context context2;
    private HomeBannerIndicator indicator;
    private MyBannerViewPager bannerViewPager;
    /**
     * Raw list of HomeCommonModuleBean items, cast at each use; it starts empty so callbacks
     * before the first bind return early, and bindHeadData replaces it by reference.
     */
    private List beanList = new ArrayList<>();
    private int bannerHeight;
    private String topTab;
    private String themeType;
    private HomeCommonModel homeModel;
    /**
     * Set in initView and cleared only by a bind that has data, so a bind with a null model or an
     * empty list leaves the first-bind work still pending.
     */
    private boolean isFirstBind;
    /**
     * Made with the no-argument constructor, so messages run on the looper of the thread that
     * builds the view.
     */
    private Handler autoScrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Guards against messages that arrive before the adapter is set or after the pager is
            // gone.
            if (bannerViewPager == null || bannerViewPager.getAdapter() == null) {
                return;
            }
            if (msg.what == FLAG_HOT) {
                int indexPosition = bannerViewPager.getCurrentItem();
                int size = bannerViewPager.getData().size();
                // Wraps to the first page, e.g. current 2 of 3 items gives (2 + 1) % 3 = 0.
                bannerViewPager.setCurrentItem((indexPosition + 1) % size);
            }
        }
    };

    public HomeBannerView(Context context) {
        this(context, null);
    }

    private void initView(Context context) {
        context2 = context;
        isFirstBind = true;
        // Inflating with this as the root attaches the layout to the view, which is why
        // findViewById on this finds the indicator.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_module_banner, this);
        indicator = findViewById(R.id.indicator);
        bannerViewPager = view.findViewById(R.id.banner_view);
        bannerViewPager.setNestedScrollingEnabled(false);
        // topTab is still null here because constructors run before any bind; bindHeadData passes
        // the real value to the adapter through setTopTab.
        HomeBannerViewBannerAdapter adapter = new HomeBannerViewBannerAdapter(context,topTab);
        bannerViewPager.setAdapter(adapter);
        // 8 is View.GONE; the pager's built-in indicator is hidden and HomeBannerIndicator is
        // shown instead.
        bannerViewPager.setIndicatorVisibility(8);
        // With the pager's own loop stopped and disabled, automatic paging is driven by
        // autoScrollHandler.
        bannerViewPager.stopLoop();
        bannerViewPager.setCanLoop(false);
        bannerViewPager.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // A click can report a position past the current list, so out-of-range positions
                // are dropped.
                if (beanList == null || position >= beanList.size()) return;
                HomeModuleBean.HomeCommonModuleBean bean = (HomeModuleBean.HomeCommonModuleBean) beanList.get(position);
                // An empty link means the item points at a collection, opened by its id; otherwise
                // the link is opened as a URL.
                if (TextUtils.isEmpty(bean.getLinkUrl())) {//查看商品
                    setGoCategoryActivity(bean.getCollectionId());
                } else {
                    ARouterWithActionUtil.openUrl(context, bean.getLinkUrl());
                }
                TrackEventBuilder builder = new TrackEventBuilder().withEventName("homebanner")
                        .withEventCategory("home_page")
                        .withEventAction("click")
                        .withEventLabel("name", bean.getName())
                        .withEventLabel("module_name", "homebanner")
                        .withEventParam("position", position + "")
                        .withEventParam("image_url", bean.getImageUrl())
                        .withEventParam("jump_url", bean.getLinkUrl())
                        .withEventParam("collectionid", bean.getCollectionId())
                        .withEventParam("top_tab",topTab);
               // resource_id is the external material id only when the source is exactly
               // "materialDemandManage", otherwise the bean's own id.
               builder.withEventParam("resource_id",
                        (!TextUtils.isEmpty(bean.getExternalMaterialSource())&&TextUtils.equals(bean.getExternalMaterialSource(),"materialDemandManage"))?
                                bean.getExternalMaterialId(): bean.getId());
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
            }
        });
        ((HomeBannerViewBannerAdapter)bannerViewPager.getAdapter()).setOnItemClickListener(new HomeBannerViewBannerAdapter.OnItemClickListener() {
            @Override
            public void onProgress(long position, EmptyControlVideo standardGSYVideoPlayer) {
                indicator.setProgress(position);
                // A stored progress above the new one means playback started over, e.g. stored
                // 9000 then reported 200, so an advance is sent at once, replacing any pending
                // one.
                if (standardGSYVideoPlayer.getProgress() > position) {//重复循环，需要播放下一个
                    autoScrollHandler.removeMessages(FLAG_HOT);
                    autoScrollHandler.sendEmptyMessage(FLAG_HOT);
                }
                // Stores the new value so the next call can compare against it.
                standardGSYVideoPlayer.setProgress(position);

            }
            @Override
            public void onItemClick(HomeModuleBean.HomeCommonModuleBean bean, int position) {
                if (TextUtils.isEmpty(bean.getLinkUrl())) {//查看商品
                    setGoCategoryActivity(bean.getCollectionId());
                } else {
                    ARouterWithActionUtil.openUrl(context, bean.getLinkUrl());
                }
                TrackEventBuilder builder = new TrackEventBuilder().withEventName("homebanner")
                        .withEventCategory("home_page")
                        .withEventAction("click")
                        .withEventLabel("name", bean.getName())
                        .withEventLabel("module_name", "homebanner")
                        .withEventParam("position", position + "")
                        .withEventParam("image_url", bean.getImageUrl())
                        .withEventParam("jump_url", bean.getLinkUrl())
                        .withEventParam("collectionid", bean.getCollectionId())
                        .withEventParam("top_tab",topTab);
                builder.withEventParam("resource_id",
                        (!TextUtils.isEmpty(bean.getExternalMaterialSource())&&TextUtils.equals(bean.getExternalMaterialSource(),"materialDemandManage"))?
                                bean.getExternalMaterialId(): bean.getId());
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
            }
        });

        indicator.setOnPageSelectListener(new HomeBannerIndicator.OnPageSelectListener() {
            @Override
            public void onPageSelected2(int position) {
                if (beanList == null || beanList.size() == 0) {
                    return;
                }
                if (position >= beanList.size()) return;
                int style = ((HomeModuleBean.HomeCommonModuleBean) beanList.get(position)).getStyle();
                // Clearing first keeps at most one advance pending when pages change quickly.
                autoScrollHandler.removeMessages(FLAG_HOT);
                // Pages of style 3 or 4 get no 5000 ms timer, leaving their advance to other
                // triggers such as the restart check in onProgress.
                if (style != 3 && style != 4) {
                    autoScrollHandler.sendEmptyMessageDelayed(FLAG_HOT, 5000);
                }
            }
        });
    }


    @Override
    public void bindHeadData(HomeCommonModel homeModel, String topTab,Lifecycle lifecycle,int  position,Long siteId,String themeType) {
        this.topTab = topTab;
        this.themeType = themeType;
        this.homeModel = homeModel;
        // Registered before the null check, so lifecycle callbacks reach the view even when the
        // model is null.
        lifecycle.addObserver(this);
        if (homeModel==null)return;
        // Drops an advance scheduled for the previous data; the null check is needed because
        // onDestroy clears the handler.
        if (autoScrollHandler != null) {
            autoScrollHandler.removeMessages(FLAG_HOT);
        }
        final List data = homeModel.getData();
        if (data != null && data.size() > 0) {
            beanList = data;
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) bannerViewPager.getLayoutParams();
            bannerViewPager.setVisibility(VISIBLE);
            try {
                // Height is screen width times item height over item width, rounded to two places
                // half-up, then truncated, e.g. 1080 × 400 / 750 = 576.00 gives 576; a zero width,
                // a non-numeric value or a null first item throws, and the catch sets 0,
                // collapsing the pager.
                bannerHeight = new BigDecimal("" + DensityUtil.getScreenWidth(context2)).multiply(new BigDecimal("" + ((HomeModuleBean.HomeCommonModuleBean) (data.get(0))).getHeight())).divide(new BigDecimal("" + ((HomeModuleBean.HomeCommonModuleBean) (data.get(0))).getWidth()), 2, RoundingMode.HALF_UP).intValue();
            } catch (Exception e) {
                bannerHeight = 0;
            }
            // Only the first item's ratio sizes the pager, so every page shares that height.
            layoutParams.height = bannerHeight;
            ((HomeBannerViewBannerAdapter) bannerViewPager.getAdapter()).setTopTab(topTab);
            ((HomeBannerViewBannerAdapter) bannerViewPager.getAdapter()).setIndicator(indicator);
            bannerViewPager.setLayoutParams(layoutParams);
            // The indicator is bound to the pager and list before create so it is ready when the
            // pages are built.
            indicator.bindPager(bannerViewPager, beanList,this.homeModel,topTab,themeType);
            indicator.setItemCount(beanList.size());
            // A single item has nothing to switch to, so the indicator is hidden.
            if (beanList.size() < 2) {
                indicator.setVisibility(View.GONE);
            } else {
                indicator.setVisibility(View.VISIBLE);
            }
            bannerViewPager.create(beanList);

            // Later binds only refresh the pages; paging after that is re-armed by the indicator's
            // page-select callback.
            if (isFirstBind) {
                isFirstBind = false;
                if (beanList.size() > 0) {
                    autoScrollHandler.removeMessages(FLAG_HOT);
                    HomeModuleBean.HomeCommonModuleBean bean = (HomeModuleBean.HomeCommonModuleBean) beanList.get(0);
                    // A null first item skips both the timer and the view event.
                    if (bean == null) return;
                    int style = bean.getStyle();
                    if (style != 3 && style != 4) {
                        autoScrollHandler.sendEmptyMessageDelayed(FLAG_HOT, 5000);
                    }
                    // The report flag lives on the bean, so the same bean object is reported at
                    // most once even if bound again.
                    if (bean.isReport()) return;
                    bean.setReport(true);
                    TrackEventBuilder builder = new TrackEventBuilder().withEventName("homebanner")
                            .withEventCategory("home_page")
                            .withEventAction("view")
                            .withEventLabel("name", bean.getName())
                            .withEventLabel("module_name", "homebanner")
                            .withEventParam("position",  0 + "")
                            .withEventParam("requestSiteId",this.homeModel!=null?this.homeModel.getRequestSiteId():"")//当前site_id
                            .withEventParam("image_url",  bean.getImageUrl())
                            .withEventParam("jump_url",  bean.getLinkUrl())
                            .withEventParam("top_tab", topTab)
                            .withEventParam("collectionid", bean.getCollectionId())
                            .withEventParam("hotzone",bean.getBannerExt())
                            .withUserParam("theme_type", themeType);
                    builder.withEventParam("resource_id",
                            (!TextUtils.isEmpty(bean.getExternalMaterialSource())&&TextUtils.equals(bean.getExternalMaterialSource(),"materialDemandManage"))?
                                    bean.getExternalMaterialId(): bean.getId());
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                }
            }
        } else {
            // With no data both the pager and the indicator are hidden, leaving the module empty.
            bannerViewPager.setVisibility(View.GONE);
            indicator.setVisibility(View.GONE);
        }
    }


    public HomeBannerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so initView runs once per instance before any bind.
     */
    public HomeBannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Releases the pager, drops every pending message so no advance fires after destroy, then
     * clears the handler; bindHeadData checks it for null afterwards.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(){
        if(bannerViewPager!=null){
            bannerViewPager.onDestroy();
        }
        autoScrollHandler.removeCallbacksAndMessages(null);
        autoScrollHandler=null;
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if(bannerViewPager!=null){
            bannerViewPager.onPause();
        }
    }
    /**
     * Resumes the pager only while a list is set.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if(bannerViewPager!=null&&beanList!=null){
            bannerViewPager.onResume();
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 跳转商品列表页
    ///////////////////////////////////////////////////////////////////////////
    public void setGoCategoryActivity(String categoryId){
        // The target screen class is chosen by SiteLanguageUtil; categoryId carries the collection
        // id taken from the bean.
        Intent intent = new Intent(context2, SiteLanguageUtil.getCollectionNewActivityClass());
        intent.putExtra("categoryId",categoryId);
        intent.putExtra("is_h_f",true);
        // context2 is the view's context, which need not be an Activity, and this flag lets
        // startActivity run from any context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context2.startActivity(intent);
    }
}
