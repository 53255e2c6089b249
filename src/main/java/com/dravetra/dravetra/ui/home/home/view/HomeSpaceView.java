/*
 * Home module that shows the spacer rows of HomeSpaceAdapter in a vertical list. initView inflates
 * the layout, finds the RecyclerView and attaches an adapter that shares this view's items list.
 * bindHeadData replaces the contents of that list with the model's data and refreshes, or hides
 * the list when there is no data.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.HomeModuleBean;
import com.dravetra.dravetra.ui.home.ModuleBaseHeaderView;
import com.dravetra.dravetra.ui.home.home.model.HomeCommonModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 间距设置
 */
public class HomeSpaceView extends ModuleBaseHeaderView {

    //control
    private RecyclerView recyclerView;
    //data
    private List items;
    //other
    private Context viewContext;
    private HomeSpaceAdapter adapter;

    public HomeSpaceView(Context context) {
        this(context, null);
    }

    public HomeSpaceView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeSpaceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.viewContext = context;

        //层级
        LayoutInflater.from(context).inflate(R.layout.layout_home_new_in, this);
        //控件
        recyclerView = findViewById(R.id.rv_new_in);
        recyclerView.setLayoutManager(new LinearLayoutManager(viewContext));
        // Nested scrolling is off, so this inner list does not take scroll gestures on its own.
        recyclerView.setNestedScrollingEnabled(false);

        //数据
        items = new ArrayList();

        //适配器
        adapter = new HomeSpaceAdapter(viewContext, items);
        // The adapter holds the same items list, so the clear and addAll in bindHeadData change
        // exactly what it renders.
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void bindHeadData(HomeCommonModel viewData, String pageName, Lifecycle lifecycle, int minSize, Long time, String themeType) {
        //数据检查
        if (viewData == null) {
            // A null model keeps whatever was shown before.
            return;
        }

        //显示数据
        final List<HomeModuleBean.HomeCommonModuleBean> data = viewData.getData();
        // Null or empty data hides the list without clearing items, so the earlier rows stay in
        // the adapter while hidden.
        if (data == null || data.size() == 0) {
            recyclerView.setVisibility(GONE);
            return;
        }
        recyclerView.setVisibility(VISIBLE);

        // The whole list is replaced and then fully refreshed, not diffed.
        items.clear();
        items.addAll(data);
        adapter.notifyDataSetChanged();

    }

}
