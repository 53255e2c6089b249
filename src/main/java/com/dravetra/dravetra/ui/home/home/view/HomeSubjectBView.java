/*
 * Builds its grid in code when constructed and refills it on each bindHeadData call. bindHeadData
 * flattens the element lists of every module in the model into one shared list, in module order,
 * which the image adapter reads by reference. It then hides the grid if nothing is left and
 * refreshes the adapter. Clicks come back from the adapter with the element's collection id and
 * link.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.dravetra.core.bean.HomeModuleBean;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.ui.home.ModuleBaseHeaderView;
import com.dravetra.dravetra.ui.home.home.model.HomeCommonModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Home module header (type 8) that shows the element images of its theme modules in a grid of two
 * columns. A tap opens the element's link, or the collection of its collection id when it has no
 * link.
 */
public class HomeSubjectBView extends ModuleBaseHeaderView {

    private RecyclerView subjectRecycler;
    private HomeSubjectAImageAdapter adapter;
    /**
     * The same instance is given to the adapter, so it is cleared and refilled in place. Assigning
     * a new list would not reach the adapter.
     */
    private final List<HomeModuleBean.ElementListBean> items = new ArrayList<>();

    public HomeSubjectBView(Context context) {
        this(context, null);
    }

    public HomeSubjectBView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeSubjectBView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor ends here, so the grid exists whether the view is built in code or
        // inflated.
        initView(context);
    }

    private void initView(final Context context) {
        subjectRecycler = new RecyclerView(context);
        subjectRecycler.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        subjectRecycler.setLayoutManager(new GridLayoutManager(context, 2));
        // Nested scrolling is off so scroll gestures go to the enclosing list rather than to this
        // grid.
        subjectRecycler.setNestedScrollingEnabled(false);
        addView(subjectRecycler);
        adapter = new HomeSubjectAImageAdapter(context, items);
        adapter.setOnItemClickListener(new HomeSubjectAImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HomeModuleBean.ElementListBean bean, int position, String collectionId, String linkUrl) {
                // A null or empty link opens the collection page for the id with is_h_f set; any
                // other link goes through the router.
                if (TextUtils.isEmpty(linkUrl)) {
                    Intent intent = new Intent(context, SiteLanguageUtil.getCollectionNewActivityClass());
                    intent.putExtra("categoryId", collectionId);
                    intent.putExtra("is_h_f", true);
                    // The context need not be an activity, and starting an activity from a
                    // non-activity context needs FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    ARouterWithActionUtil.openUrl(context, linkUrl);
                }
            }
        });
        subjectRecycler.setAdapter(adapter);
    }

    @Override
    public void bindHeadData(HomeCommonModel model, String themeName, Lifecycle lifecycle, int type,
                             Long categoryId, String zoneCode) {
        // A null model keeps what is shown; no elements hide the grid.
        if (model == null) {
            return;
        }
        // Example: modules with 3 elements, 2 elements and a null list give 5 cells, the three
        // first. A null data list gives none and hides the grid.
        items.clear();
        if (model.getData() != null) {
            for (HomeModuleBean.HomeCommonModuleBean moduleBean : model.getData()) {
                if (moduleBean != null && moduleBean.getElementList() != null) {
                    items.addAll(moduleBean.getElementList());
                }
            }
        }
        subjectRecycler.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        // Set before the refresh so cells bound by it see the new theme name.
        adapter.setThemeName(themeName);
        adapter.notifyDataSetChanged();
    }
}
