/*
 * Shows a vertical list of scenario banner items inside a home header module and routes taps on
 * them. init inflates the layout, gives the RecyclerView a LinearLayoutManager and a
 * HomeScenarioAdapter built over a list this view owns, and installs the click handler.
 * bindHeadData later refills that same list in place and notifies the adapter, so the adapter must
 * keep the list reference it was given. A tap opens the item's link URL if it has one, otherwise a
 * collection screen, and logs the click to both analytics factories, using the tabName stored by
 * the most recent bindHeadData call.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.content.Context;
import android.content.Intent;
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
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.home.ModuleBaseHeaderView;
import com.dravetra.dravetra.ui.home.home.model.HomeCommonModel;

import java.util.ArrayList;
import java.util.List;

public class HomeScenarioView extends ModuleBaseHeaderView {

    private RecyclerView recyclerView;

    /**
     * Shared with scenarioAdapter by reference; bindHeadData clears and refills it rather than
     * replacing it, so the adapter sees the new items.
     */
    private List scenarioList;

    private HomeScenarioAdapter scenarioAdapter;

    private Context context;

    /**
     * Set on every bindHeadData call, even a null model, and read only when an item is clicked; it
     * is null until the first bind.
     */
    private String tabName;

    public HomeScenarioView(Context context) {
        this(context , null);
    }

    public HomeScenarioView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs , 0);
    }

    public HomeScenarioView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        // Inflating with this as the root attaches the layout's views directly under this header
        // view.
        View mView = LayoutInflater.from(context).inflate(R.layout.layout_home_subject_a, this);
        recyclerView = mView.findViewById(R.id.rv_subject_a);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Turning nested scrolling off lets the enclosing scrolling parent handle the gesture
        // instead of this inner list.
        recyclerView.setNestedScrollingEnabled(false);
        scenarioList = new ArrayList<>();
        scenarioAdapter = new HomeScenarioAdapter(this.context, scenarioList);
        recyclerView.setAdapter(scenarioAdapter);
        scenarioAdapter.setOnItemClickListener(new HomeScenarioAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HomeModuleBean.ElementListBean elementListBean, int position) {
                // A link URL takes priority over a collection id; if both are empty nothing opens,
                // but the click is still logged below.
                if(!TextUtils.isEmpty(elementListBean.getLinkUrl())){
                    ARouterWithActionUtil.openUrl(context, elementListBean.getLinkUrl());
                } else if(!TextUtils.isEmpty(elementListBean.getCollectionId())){
                    Intent intent = new Intent(context, SiteLanguageUtil.getCollectionNewActivityClass());
                    intent.putExtra("categoryId", elementListBean.getCollectionId());
                    intent.putExtra("is_h_f", true);
                    // NEW_TASK lets startActivity work when the view's context is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }

                // The label carries the zero-based position, so a tap on the third item logs
                // "scenarioModule::image2".
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("homepage",
                            "click","scenarioModule::image" + position,"Dravetra_Event");

                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("scenario_module")
                        .withEventCategory("home_page")
                        .withEventAction("click")
                        .withEventLabel("module_name", "Scenebanner")
                        .withEventParam("top_tab", tabName)
                        .withEventParam("image_url", elementListBean.getImageUrl())
                        .withEventParam("image_text", elementListBean.getCopywriting())
                        .withEventParam("position", position + "");
                // Key and value are chosen by the same test: an empty link URL gives
                // "collectionid" with the collection id (which may also be empty), otherwise
                // "jump_url" with the link.
                trackEventBuilder.withEventParam(TextUtils.isEmpty(elementListBean.getLinkUrl()) ? "collectionid" : "jump_url",
                                TextUtils.isEmpty(elementListBean.getLinkUrl()) ? elementListBean.getCollectionId() : elementListBean.getLinkUrl());
                DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);
            }
        });

    }

    @Override
    public void bindHeadData(HomeCommonModel homeCommonModel, String tabName, Lifecycle lifecycle, int pos, Long updateTime, String themeType) {
        this.tabName = tabName;
        // A null model returns without touching visibility or the current items.
        if (  homeCommonModel == null) {
            return;
        }else if(homeCommonModel.getData() == null || homeCommonModel.getData().size() == 0){
            recyclerView.setVisibility(View.GONE);
        } else{
            recyclerView.setVisibility(View.VISIBLE);
            scenarioList.clear();
            scenarioList.addAll(homeCommonModel.getData());
            scenarioAdapter.setTopTab(tabName);
            scenarioAdapter.setThemeType(themeType);
            // The flag is true only for a themeType of exactly "everyday"; null or any other value
            // gives false.
            scenarioAdapter.setItemFlag(!TextUtils.isEmpty(themeType) && TextUtils.equals(themeType, "everyday"));
            scenarioAdapter.notifyDataSetChanged();
        }

    }
}
