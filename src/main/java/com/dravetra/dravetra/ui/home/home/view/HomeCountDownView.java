/*
 * A home header module that lists countdown image rows vertically through HomeCountDownAdapter.
 * initView inflates the layout, attaches an adapter subclass that logs a view event each time a
 * row is attached, and sets a click listener. The listener opens non-empty links and logs a click
 * event. bindHeadData copies the module's entries into the shared list, gives every entry one
 * common server time, and refreshes the adapter.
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
import com.dravetra.dravetra.ui.home.ModuleBaseHeaderView;
import com.dravetra.dravetra.ui.home.home.model.HomeCommonModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页图片倒计时View
 */
public class HomeCountDownView extends ModuleBaseHeaderView {

    //view相关
    private RecyclerView recyclerView;
    private List items;
    /**
     * Context that the adapter is built with and that links are opened from.
     */
    private Context context5;
    private HomeCountDownAdapter adapter;
    private String pageName;

    public HomeCountDownView(Context context) {
        this(context, null);
    }

    public HomeCountDownView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeCountDownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context5 = context;

        //查找View
        View view = LayoutInflater.from(context).inflate(R.layout.layout_home_subject_a, this);
        recyclerView = view.findViewById(R.id.rv_subject_a);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context5);
        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is off, so flings are not passed through the nested-scroll mechanism to
        // an enclosing scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        //创建Adapter
        items = new ArrayList();
        adapter = new HomeCountDownAdapter(context5, items) {
            @Override
            public void onViewAttachedToWindow(@NonNull HomeCountDownAdapter.Holder holder) {
                super.onViewAttachedToWindow(holder);
                // Layout position can be -1 or out of range after the list changes, so such rows
                // are skipped without logging.
                int position = holder.getLayoutPosition();
                if (position < 0 || position >= HomeCountDownView.this.items.size()) {
                    return;
                }
                HomeModuleBean.HomeCommonModuleBean moduleBean = (HomeModuleBean.HomeCommonModuleBean) HomeCountDownView.this.items.get(position);
                // The event name includes the row title, so each banner gets its own view event.
                DravetraAnalysisManager.getFirebaseAnalysisFactory().trackEvent("App_homePage", "View",
                        "Home_countdown_" + moduleBean.getTitle() + "_view", "Dravetra_Event");
            }
        };
        //item点击事件监听
        adapter.setOnItemClickListener(new HomeCountDownAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String linksUrl, String name) {
                // A null or empty link opens nothing and logs no click event.
                if (TextUtils.isEmpty(linksUrl)) {
                    return;
                }
                ARouterWithActionUtil.openUrl(context5, linksUrl);
                DravetraAnalysisManager.getFirebaseAnalysisFactory().trackEvent(
                            "App_homePage",
                            "Click",
                            "Home_countdown_" + name + "_click",
                            "Dravetra_Event"
                    );
            }
        });
        recyclerView.setAdapter(adapter);
    }


    /**
     * 绑定View数据
     *
     * @param pageName     打点page
     * @param data         模块数据
     */
    @Override
    public void bindHeadData(HomeCommonModel data, String pageName,
                             Lifecycle lifecycle, int type, Long postage, String countryCode) {
        this.pageName = pageName;
        // With null data, the previous rows and visibility stay as they are.
        if (data == null) {
            return;
        }
        // postage is used as the server time in milliseconds. If it is null, the first entry's
        // time is used instead, and if both are missing, 0 is stored.
        Long serverTime = postage;
        if (data.getData() == null || data.getData().size() == 0) {
            // With no entries the list is hidden, but the adapter keeps its old rows.
            recyclerView.setVisibility(GONE);
        } else {
            //未传入服务器时间时使用第一条数据的服务器时间
            if (serverTime == null) {
                serverTime = data.getData().get(0).getServerTimestamp();
            }
            recyclerView.setVisibility(VISIBLE);
            for (int i = 0; i < data.getData().size(); i++) {
                // Every entry gets the same time, so all rows count from one shared reference.
                data.getData().get(i).setServerTimestamp(serverTime == null ? 0 : serverTime);
            }
            items.clear();
            items.addAll(data.getData());
            adapter.notifyDataSetChanged();
        }
    }

}
