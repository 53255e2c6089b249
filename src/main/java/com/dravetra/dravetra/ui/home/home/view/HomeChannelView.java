/*
 * Home-tab header that inflates a vertical, non-nested RecyclerView of channels and fills it from
 * a HomeCommonModel in bindHeadData. The channels list is shared with HomeChannelAdapter, so
 * bindHeadData refills it in place and then notifies the adapter. A tap on a channel either routes
 * to the element's link or, if the link is empty, starts the collection activity with the
 * collection id. In both cases it then records a "category" click event that includes the topTab
 * stored by the last bindHeadData.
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

//tab频道头部
public class HomeChannelView extends ModuleBaseHeaderView {
    private Context context4;

    private RecyclerView channelList;

    /**
     * The same list instance is handed to the adapter, so it must be changed in place and never
     * reassigned.
     */
    private List channels;

    private HomeChannelAdapter adapter;

    /**
     * Null until the first bindHeadData call, so clicks before that are tracked with a null
     * top_tab.
     */
    private String topTab;

    public HomeChannelView(Context context) {
        this(context, null);
    }

    public HomeChannelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here, so initView runs exactly once for each constructor
     * path.
     */
    public HomeChannelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        context4 = context;
        // Passing this as the root attaches the inflated layout directly to this view.
        View view = LayoutInflater.from(context4).inflate(R.layout.layout_home_channel, this);
        channelList = view.findViewById(R.id.rv_channel);
        channels = new ArrayList();
        adapter = new HomeChannelAdapter(context4, channels);
        channelList.setLayoutManager(new LinearLayoutManager(context4));
        channelList.setAdapter(adapter);
        // Nested scrolling is turned off so the enclosing scrolling container drives the scroll
        // instead of the list.
        channelList.setNestedScrollingEnabled(false);

        adapter.setOnItemClickListener(new HomeChannelAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HomeModuleBean.ElementListBean item, String collectionId, int position) {
                // A non-empty link takes priority. Without one, the collection activity class
                // comes from SiteLanguageUtil and receives the collection id as "categoryId".
                if (!TextUtils.isEmpty(item.getLinkUrl())) {
                    ARouterWithActionUtil.openUrl(context, item.getLinkUrl());
                } else {
                    Intent intent = new Intent(context, SiteLanguageUtil.getCollectionNewActivityClass());
                    intent.putExtra("categoryId", collectionId);
                    intent.putExtra("is_h_f", true);
                    // NEW_TASK lets startActivity work when the context passed in is not an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }

                // Tracking runs after navigation in both branches. The position becomes a string
                // through concatenation, for example 3 becomes "3".
                TrackEventBuilder eventBuilder = new TrackEventBuilder()
                        .withEventName("category")
                        .withEventCategory("home_page")
                        .withEventAction("click")
                        .withEventLabel("name", item.getName())
                        .withEventLabel("module_name", "category")
                        .withEventParam("position", "" + position)
                        .withEventParam("jump_url", item.getLinkUrl())
                        .withEventParam("collectionid", item.getCollectionId())
                        .withEventParam("top_tab", topTab)
                        .withEventParam("image_url", item.getImageUrl());
                // resource_id carries the external material id only when the material source
                // equals "materialDemandManage". Otherwise, including when the source is empty, it
                // carries the element's own id.
                eventBuilder.withEventParam("resource_id", (!TextUtils.isEmpty(item.getExternalMaterialSource()) && TextUtils.equals(item.getExternalMaterialSource(), "materialDemandManage"))
                        ? item.getExternalMaterialId() : item.getId());
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
            }
        });
    }

    @Override
    public void bindHeadData(HomeCommonModel mHomeCommonModel, String tabName, Lifecycle lifecycle, int position, Long templateId, String templateIdS) {
        // The tab name is stored before the null checks, so tracking reflects the latest tab even
        // when the model is null.
        this.topTab = tabName;
        if (mHomeCommonModel == null) {
            return;
        }
        // Null data hides the list but leaves the previous channels in the shared list. They
        // reappear if a later call brings data.
        if (mHomeCommonModel.getData() == null) {
            channelList.setVisibility(GONE);
            return;
        }

        channelList.setVisibility(VISIBLE);
        // Clearing and then adding reuses the list the adapter holds. notifyDataSetChanged below
        // is what makes the new contents visible.
        channels.clear();
        channels.addAll(mHomeCommonModel.getData());
        adapter.setTopTab(tabName);
        adapter.setThemeType(templateIdS);
        adapter.notifyDataSetChanged();

    }
}
