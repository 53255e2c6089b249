/*
 * A home-page module header that lists carousel groups in a vertical RecyclerView with nested
 * scrolling turned off. The constructor inflates the layout and creates a HomeCarouselAdapter over
 * the items list. bindHeadData later clears and refills that same list object and then notifies
 * the adapter. Attaching an item reports a view event once per bean, and clicking an element opens
 * its link and reports a click event.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.HomeModuleBean;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.home.ModuleBaseHeaderView;
import com.dravetra.dravetra.ui.home.home.model.HomeCommonModel;

import java.util.ArrayList;
import java.util.List;

public class HomeCarouselView extends ModuleBaseHeaderView {
    private RecyclerView recyclerView;
    private HomeCarouselAdapter adapter;
    /**
     * Raw list of HomeCommonModuleBean entries. It is handed to the adapter once and after that is
     * only changed in place, never reassigned.
     */
    private List items;
    private Context context3;
    /**
     * topTab and themeType are written by bindHeadData and read later by the tracking callbacks,
     * so events carry the values from the most recent bind.
     */
    private String topTab;
    private String themeType;

    public HomeCarouselView(Context context) {
        this(context,null);
    }

    public HomeCarouselView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HomeCarouselView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context4) {
        context3 = context4;
        recyclerView =
                LayoutInflater.from(context3).inflate(R.layout.layout_home_new_in, this)
                .findViewById(R.id.rv_new_in);
        recyclerView.setLayoutManager(new LinearLayoutManager(context3));
        recyclerView.setNestedScrollingEnabled(false);
        items = new ArrayList<>();
        // The anonymous subclass hooks onViewAttachedToWindow so it can report view events with
        // this view's tab and theme values.
        adapter = new HomeCarouselAdapter(context3,items){
            @Override
            public void onViewAttachedToWindow(@NonNull Holder holder) {
                super.onViewAttachedToWindow(holder);
                int layoutPosition = holder.getLayoutPosition();
                // getLayoutPosition can return -1 when the holder has no layout position. The
                // upper bound also protects against items having shrunk since layout.
                if (layoutPosition >= 0 && layoutPosition < HomeCarouselView.this.items.size()) {
                    // The cast relies on bindHeadData filling items only with HomeCommonModuleBean
                    // objects.
                    HomeModuleBean.HomeCommonModuleBean listBean = (HomeModuleBean.HomeCommonModuleBean) HomeCarouselView.this.items.get(layoutPosition);
                    // the view event is reported only once per item
                    if (listBean.isReport()) {
                        return;
                    }
                    // The flag is stored on the bean itself. Re-attaching while the same bean is
                    // in the list stays silent, but a bind that supplies new bean objects reports
                    // again.
                    listBean.setReport(true);
                    TrackEventBuilder trackEventBuilder = new TrackEventBuilder().withEventName("imagetext_carousel").withEventAction("view").withEventCategory("home_page").withEventLabel("module_name", "imagetext_carousel").withEventParam("top_tab", HomeCarouselView.this.topTab).withUserParam("theme_type", HomeCarouselView.this.themeType);
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
                }
            }
        };

        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new HomeCarouselAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HomeModuleBean.ElementListBean data, int position) {
                // Navigation is skipped when the link is null or empty, but the click event below
                // is still tracked.
                if(!TextUtils.isEmpty(data.getLinkUrl())){
                    ARouterWithActionUtil.openUrl(context3,data.getLinkUrl());
                }
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder().withEventName("imagetext_carousel_button").withEventAction("click").withEventCategory("home_page").withEventLabel("module_name", "imagetext_carousel").withEventParam("top_tab", topTab).withEventParam("imagetext_carousel_single_sidetext", data.getSideText()).withEventParam("imagetext_carousel_single_url", data.getLinkUrl()).withEventParam("imagetext_carousel_single_image", data.getImageUrl()).withEventParam("position", "" + position).withEventParam("image_url", data.getImageUrl()).withEventParam("jump_url", data.getLinkUrl());
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
            }
        });
    }

    @Override
    public void bindHeadData(HomeCommonModel homeMallItemBean, String topTabName, Lifecycle lifecycle, int currentTabIndex, Long groupID, String themeType) {
        // Both values are stored before the null check, so even an early return updates what later
        // events report.
        topTab = topTabName;
        this.themeType = themeType;
        if (homeMallItemBean == null) {
            return;
        }
        List<HomeModuleBean.HomeCommonModuleBean> data = homeMallItemBean.getData();
        // A null or empty list only hides the RecyclerView. items keeps its previous contents and
        // the adapter is not notified.
        if (data == null || data.size() == 0) {
            recyclerView.setVisibility(GONE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        items.clear();
        items.addAll(data);
        adapter.setTopTab(topTabName);
        adapter.setThemeType(themeType);
        // Auto-scroll is on only when themeType equals "everyday". For example, "everyday" gives
        // true, while null, "" or any other text gives false.
        adapter.setAutoScroll(!TextUtils.isEmpty(themeType)?TextUtils.equals(themeType,"everyday"):false);
        // A full refresh is needed because the list was rebuilt in place rather than changed item
        // by item.
        adapter.notifyDataSetChanged();
    }
}
