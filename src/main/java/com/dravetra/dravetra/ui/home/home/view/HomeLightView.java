/*
 * Hosts the product highlight module on the home page as a vertical list of HomeLightAdapter rows,
 * one per module bean. bindHeadData stores the tab and theme values, then replaces the rows in the
 * shared items list. The adapter subclass logs one view event per element the first time each row
 * attaches; a report flag on the bean stops repeats. Element clicks either open the element's link
 * or the category screen, and each click logs a click event.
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

public class HomeLightView extends ModuleBaseHeaderView {

    private RecyclerView recyclerView;

    private HomeLightAdapter adapter;
    /**
     * The same list instance is passed to the adapter, so bindHeadData refills it rather than
     * replacing it.
     */
    private List items;

    private Context hostContext;

    /**
     * Set by bindHeadData and read later by the tracking calls, so events carry the most recently
     * bound values.
     */
    private String topTab;
    private String themeType;

    public HomeLightView(Context context) {
        this(context, null);
    }

    public HomeLightView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HomeLightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);

        initView(context);
    }

    private void initView(Context context){

        hostContext = context;

        // Inflates the module layout directly into this view.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_home_new_in, this);

        recyclerView = view.findViewById(R.id.rv_new_in);
        recyclerView.setLayoutManager(new LinearLayoutManager(hostContext));
        // Turned off so the outer scrolling container handles scrolling instead of this inner
        // list.
        recyclerView.setNestedScrollingEnabled(false);

        items = new ArrayList();

        adapter = new HomeLightAdapter(hostContext, items) {
            @Override
            public void onViewAttachedToWindow(@NonNull Holder holder) {
                super.onViewAttachedToWindow(holder);

                // Bounds check guards against a position that is no longer valid for the current
                // items.
                int position = holder.getLayoutPosition();

                if (position < 0 || position >= HomeLightView.this.items.size()) {
                    return;
                }

                // The report flag is stored on the bean itself, so a row is reported once for as
                // long as that bean object stays in items.
                if (((HomeModuleBean.HomeCommonModuleBean) HomeLightView.this.items.get(position)).isReport()) {
                    return;
                }

                ((HomeModuleBean.HomeCommonModuleBean) HomeLightView.this.items.get(position)).setReport(true);


                // Only modules with at least one element produce events.
                if (((HomeModuleBean.HomeCommonModuleBean) HomeLightView.this.items.get(position)).getElementList() != null && ((HomeModuleBean.HomeCommonModuleBean) HomeLightView.this.items.get(position)).getElementList().size() > 0) {

                    for (int j = 0; j < ((HomeModuleBean.HomeCommonModuleBean) HomeLightView.this.items.get(position)).getElementList().size(); j++) {
                        HomeModuleBean.ElementListBean lightBean = ((HomeModuleBean.HomeCommonModuleBean) HomeLightView.this.items.get(position)).getElementList().get(j);

                        // Position j is the element's index within the module's element list, not
                        // its page or line.
                        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                                .withEventName("product_highlights")
                                .withEventAction("view")
                                .withEventCategory("home_page")
                                .withEventLabel("module_name","icon")
                                .withEventParam("top_tab", topTab)
                                .withEventParam("position", j + "")
                                .withEventParam("image_url", lightBean.getImageUrl())
                                .withEventParam("jump_url", lightBean.getLinkUrl())
                                .withEventParam("collectionid", lightBean.getCollectionId())
                                .withUserParam("theme_type", themeType);



                        DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);
                    }

                }
            }
        };
        recyclerView.setAdapter(adapter);

        adapter.setItemClickListener(new HomeLightAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HomeModuleBean.ElementListBean bean, int position) {

                // An element without a link opens the category screen for its collection id;
                // otherwise the link is routed as a URL.
                if(TextUtils.isEmpty(bean.getLinkUrl())){
                    setGoCategoryActivity(bean.getCollectionId());
                }else{
                    ARouterWithActionUtil.openUrl(hostContext, bean.getLinkUrl());
                }

                // The position here is whatever HomeListShowAdapter passed to the click listener.
                TrackEventBuilder analyticsBuilder = new TrackEventBuilder()
                        .withEventName("product_highlights")
                        .withEventAction("click")
                        .withEventCategory("home_page")
                        .withEventLabel("module_name", "icon")
                        .withEventParam("top_tab", topTab)
                        .withEventParam("product_highlights_name", bean.getCopywriting())
                        .withEventParam("product_highlights_url", bean.getLinkUrl())
                        .withEventParam("position", position + "")
                        .withEventParam("image_url", bean.getImageUrl())
                        .withEventParam("jump_url", bean.getLinkUrl())
                        .withEventParam("collectionid", bean.getCollectionId());

                DravetraAnalysisManager.getDravetraAnalysisFactory().track(analyticsBuilder);
            }
        });

    }

    @Override
    public void bindHeadData(HomeCommonModel model, String topTab, Lifecycle lifecycle, int order, Long position, String themeType) {

        // Stored before the null check, so later tracking uses these values even when no model
        // arrives.
        this.topTab = topTab;
        this.themeType = themeType;

        if(model == null){
            return;
        }

        List<HomeModuleBean.HomeCommonModuleBean> list = model.getData();

        // An empty or null list hides the list view but leaves the previous rows in items.
        if(list == null || list.size() == 0){
            recyclerView.setVisibility(View.GONE);

            return;
        }

        recyclerView.setVisibility(View.VISIBLE);

        // Clearing and refilling keeps the list instance the adapter holds.
        items.clear();
        items.addAll(list);

        // True only when themeType equals "everyday".
        adapter.setEveryday(!TextUtils.isEmpty(themeType) && TextUtils.equals(themeType, "everyday"));

        adapter.notifyDataSetChanged();
    }

    public void setGoCategoryActivity(String id) {
        // Opens the collection screen class chosen by SiteLanguageUtil, passing the id as
        // categoryId.
        Intent intent = new Intent(hostContext, SiteLanguageUtil.getCollectionNewActivityClass());
        intent.putExtra("categoryId", id);
        intent.putExtra("is_h_f", true);
        // Needed because hostContext may not be an Activity, and starting an activity from a
        // non-activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        hostContext.startActivity(intent);
    }
}
