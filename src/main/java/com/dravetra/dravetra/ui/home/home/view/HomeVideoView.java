/*
 * Shows a home-page module as a vertical list of video and image groups. Tapping an item opens a
 * video list screen and logs a click event. The constructors run initView, which builds the
 * RecyclerView, the adapter and the list they share. bindHeadData later fills that list in place
 * and refreshes the adapter. topTab is written on each bind and read when a click is tracked.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.content.Context;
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
import com.dravetra.dravetra.core.bean.MaterialIdBean;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.home.ModuleBaseHeaderView;
import com.dravetra.dravetra.ui.home.home.model.HomeCommonModel;
import com.dravetra.dravetra.ui.videolist.VideoListActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class HomeVideoView extends ModuleBaseHeaderView {
    private Context context;
    private RecyclerView recyclerView;
    private HomeVideoAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so bindHeadData must change its contents
     * rather than assign a new list.
     */
    private List dataList;
    /**
     * Holds the navigation name from the latest bindHeadData call; a click before any bind tracks
     * a null top_tab.
     */
    private String topTab;

    public HomeVideoView(Context context) {
        this(context, null);
    }

    public HomeVideoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors chain to this one, so initView runs exactly once per instance
     * whichever constructor is used.
     */
    public HomeVideoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Passing this as the root attaches the inflated layout directly to this view.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_home_subject_a, this);
        recyclerView = view.findViewById(R.id.rv_subject_a);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        // With nested scrolling off, the list does not take part in nested scrolling, and an
        // enclosing scrolling container does the scrolling.
        recyclerView.setNestedScrollingEnabled(false);

        dataList = new ArrayList();
        adapter = new HomeVideoAdapter(this.context, dataList) {
            @Override
            public void onViewAttachedToWindow(Holder holder) {
                super.onViewAttachedToWindow(holder);
                if (holder.getLayoutPosition() >= 0) {
                    dataList.size();
                }
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new HomeVideoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HomeModuleBean.HomeCommonModuleBean homeCommonItemBean, int position, String name) {
                Bundle bundle = new Bundle();
                // The clicked group is serialized to JSON with Gson and sent along with the tapped
                // position for VideoListActivity to read.
                bundle.putString("videoListStr", new Gson().toJson(homeCommonItemBean));
                bundle.putInt("position", position);
                openActivity(VideoListActivity.class, bundle);
                TrackEventBuilder userTrackEventBuilder = new TrackEventBuilder().withEventName("Video&Picture_group")
                        .withEventCategory("home_page").withEventAction("click")
                        .withEventLabel("module_name", "video&image_group")
                        .withEventParam("top_tab", topTab)
                        .withEventParam("position",""+position);
                // The position is used as an index into the component items only when it is in
                // range; for example, position 3 with 2 items tracks only top_tab and position.
                if (homeCommonItemBean.getComponentInfo()!=null&& homeCommonItemBean.getComponentInfo().getItems()!=null&&homeCommonItemBean.getComponentInfo().getItems().size()>position){
                    userTrackEventBuilder.withEventParam("jump_url",homeCommonItemBean.getComponentInfo().getItems().get(position).getJumpUrl())
                            .withEventParam("collectionid",homeCommonItemBean.getComponentInfo().getItems().get(position).getCollectionId());
                    if (homeCommonItemBean.getComponentInfo().getItems().get(position).getMaterialInfo() != null) {
                        String materialUrl = "";
                        // Material type 0 reports the image source and type 1 the Android video
                        // source, both under the image_url key; any other type adds neither.
                        if (homeCommonItemBean.getComponentInfo().getItems().get(position).getMaterialInfo().getMaterialType() == 0) {
                            materialUrl = homeCommonItemBean.getComponentInfo().getItems().get(position).getMaterialInfo().getImageInfo().getImageSrc();
                            userTrackEventBuilder.withEventParam("image_url",materialUrl);
                        } else if (homeCommonItemBean.getComponentInfo().getItems().get(position).getMaterialInfo().getMaterialType() == 1) {
                            materialUrl = homeCommonItemBean.getComponentInfo().getItems().get(position).getMaterialInfo().getVideoInfo().getAndroidVideoSrc();
                            userTrackEventBuilder.withEventParam("image_url",materialUrl);
                        }
                    }
                }
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(userTrackEventBuilder);
            }
        });
    }

    @Override
    public void bindHeadData(HomeCommonModel tDatas, String navName, Lifecycle lifecycle, int pageType, Long categoryId, String innerName) {
        // topTab is stored before the null check, so later clicks use the newest navigation name
        // even if this call brings no data.
        topTab = navName;
        // A null model leaves the current items and the list's visibility unchanged.
        if (tDatas == null) {
            return;
        }
        // Empty data hides the list but keeps the previous items in dataList.
        if (tDatas.getData() == null || tDatas.getData().size() == 0) {
            recyclerView.setVisibility(View.GONE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        dataList.clear();
        dataList.addAll(tDatas.getData());
        adapter.setTopTab(navName);
        // The title is shown only when innerName is exactly "everyday".
        adapter.setTitleVisible(!TextUtils.isEmpty(innerName) && TextUtils.equals(innerName, "everyday"));
        // A full refresh is used because the whole list was replaced.
        adapter.notifyDataSetChanged();
    }
}
