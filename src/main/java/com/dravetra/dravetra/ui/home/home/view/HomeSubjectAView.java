/*
 * A home-page header view that shows a list of modules through HomeSubjectAAdapter. bindHeadData
 * stores the theme name, hides the list when there is no data, and otherwise refills the shared
 * list and passes the theme and the everyday flag to the adapter. A tapped image either opens the
 * collection screen for its collection id or routes to its link url, then sends a promotion click
 * labelled with theme, module and element names.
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
import com.dravetra.dravetra.ui.home.ModuleBaseHeaderView;
import com.dravetra.dravetra.ui.home.home.model.HomeCommonModel;

import java.util.ArrayList;
import java.util.List;

public class HomeSubjectAView extends ModuleBaseHeaderView {

    private Context viewContext;
    private RecyclerView subjectRecycler;
    private HomeSubjectAAdapter adapter;
    /**
     * The same list instance the adapter holds, so bindHeadData refills it in place instead of
     * replacing it.
     */
    private List<HomeModuleBean.HomeCommonModuleBean> items;
    private String themeName;

    public HomeSubjectAView(Context context) {
        this(context, null);
    }

    public HomeSubjectAView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeSubjectAView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context);
    }

    private void initView(Context context) {
        this.viewContext = context;
        // Inflated with this view as root, so the layout's children become children of this view.
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_home_subject_a,
                this);
        subjectRecycler = itemView.findViewById(R.id.rv_subject_a);
        subjectRecycler.setLayoutManager(new LinearLayoutManager(viewContext));
        subjectRecycler.setNestedScrollingEnabled(false);

        items = new ArrayList<>();
        adapter = new HomeSubjectAAdapter(viewContext, items) {
            @Override
            public void onViewAttachedToWindow(@NonNull Holder holder) {
                super.onViewAttachedToWindow(holder);
                int position = holder.getLayoutPosition();
                // Skips positions of -1 or beyond the list, which can occur if the list changed
                // since layout.
                if (position < 0 || position >= HomeSubjectAView.this.items.size()) return;
                HomeModuleBean.HomeCommonModuleBean bean = HomeSubjectAView.this.items.get(position);
                if (bean != null) {
                    // The label has no module name, so every attached module sends the same
                    // SubjectA_View event.
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().trackEvent(
                            "App_homePage",
                            "View",
                            "SubjectA_View",
                            "Dravetra_Event"
                    );
                }
            }
        };
        subjectRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new HomeSubjectAAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HomeModuleBean.HomeCommonModuleBean moduleBean, HomeModuleBean.ElementListBean bean,
                                    int position, String collectionId, String linkUrl) {
                // An empty link url means the tap targets a collection: the collection screen
                // opens with the collection id as categoryId; any other url goes to
                // ARouterWithActionUtil.openUrl.
                if (TextUtils.isEmpty(linkUrl)) {
                    Intent intent = new Intent(context,
                            SiteLanguageUtil.getCollectionNewActivityClass());
                    intent.putExtra("categoryId", collectionId);
                    intent.putExtra("is_h_f", true);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the view's context is
                    // not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    ARouterWithActionUtil.openUrl(context, linkUrl);
                }
                String rawUrl = bean.getImageUrl();
                String shortUrl = rawUrl;
                // drop the query part of the image url
                if (!TextUtils.isEmpty(rawUrl)) {
                    String[] spit = rawUrl.split("\\?");
                    if (spit.length > 0) {
                        shortUrl = spit[0];
                    }
                }
                // themeName is read at tap time, so it reflects the latest bindHeadData call;
                // theme Summer, module Shoes and element Boots give
                // Banner_ThemeA_Summer_Shoes_Boots_Click.
                DravetraAnalysisManager.getFirebaseAnalysisFactory().trackPromotion(
                        "Click",
                        bean.getId(),
                        shortUrl,
                        shortUrl,
                        "Banner_ThemeA_"
                                + themeName + "_" + moduleBean.getName() + "_" + bean.getName() + "_Click",
                        "App_homePage",
                        "Banner_ThemeA_"
                                + themeName + "_" + moduleBean.getName() + "_" + bean.getName() + "_Click",
                        "",
                        "homePage"
                );
            }
        });
    }

    @Override
    public void bindHeadData(final HomeCommonModel model, String themeName, Lifecycle lifecycle, final int type,
                             final Long categoryId, String zoneCode) {
        // Stored before the null check, so even a null model updates the theme used by later
        // clicks.
        this.themeName = themeName;
        // A null model returns without touching the list, which keeps whatever rows were shown
        // before.
        if (model == null) {
            return;
        }
        if (model.getData() == null || model.getData().size() == 0) {
            subjectRecycler.setVisibility(View.GONE);
            return;
        }
        subjectRecycler.setVisibility(View.VISIBLE);
        items.clear();
        items.addAll(model.getData());
        adapter.setThemeName(themeName);
        // everyday is true only for a zoneCode exactly equal to "everyday"; null or empty gives
        // false.
        adapter.setEveryday(!TextUtils.isEmpty(zoneCode) && TextUtils.equals(zoneCode, "everyday"));
        adapter.notifyDataSetChanged();
    }
}
