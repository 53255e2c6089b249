/*
 * Home page header module that lists resource images in a vertical RecyclerView with nested
 * scrolling off. bindHeadData copies the module's entries into a list shared with the adapter. A
 * view event is sent the first time each entry's row attaches, and a click on an entry with a link
 * opens it, then logs a Firebase promotion and a click event. Both events read the top tab, and
 * the view event also the theme type, from the last bind, so these must be set before rows appear.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.content.Context;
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
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.home.ModuleBaseHeaderView;
import com.dravetra.dravetra.ui.home.home.model.HomeCommonModel;

import java.util.ArrayList;
import java.util.List;

public class HomeResourceView extends ModuleBaseHeaderView {

    private Context context;

    private RecyclerView recyclerView;
    private HomeResourceAdapter adapter;
    /**
     * Owned here and handed to the adapter by reference, so refreshing it in place and then
     * calling notifyDataSetChanged updates the list.
     */
    private List<HomeModuleBean.HomeCommonModuleBean> items;

    private String topTab;
    private String themeType;

    public HomeResourceView(Context context) {
        this(context, null);
    }

    public HomeResourceView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeResourceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;

        // Inflating with this view as root attaches the layout directly to it.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_home_resource, this);
        recyclerView = view.findViewById(R.id.rv_resource);
        // Turning nested scrolling off keeps the list from taking part in nested scrolling with a
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);

        items = new ArrayList<>();
        adapter = new HomeResourceAdapter(this.context, items) {
            @Override
            public void onViewAttachedToWindow(final HomeResourceAdapter.Holder holder) {
                super.onViewAttachedToWindow(holder);
                // getLayoutPosition can be -1, or past the end of a list that shrank, so the range
                // check guards the lookup.
                final int position = holder.getLayoutPosition();

                if (position >= 0 && position < items.size()) {
                    final HomeModuleBean.HomeCommonModuleBean bean = items.get(position);
                    // The report flag lives on the bean, so a row scrolled off and back is
                    // reported only once per bean object; binding new bean objects allows
                    // reporting again.
                    if (bean.isReport())
                        return;

                    bean.setReport(true);

                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(
                            new TrackEventBuilder()
                                    .withEventName("resource")
                                    .withEventCategory("home_page")
                                    .withEventAction("view")
                                    .withEventLabel("name", bean.getName())
                                    .withEventLabel("module_name", "resource")
                                    .withEventParam("top_tab", topTab)
                                    .withEventParam("image_url", bean.getImageUrl())
                                    .withEventParam("resource_id", bean.getId())
                                    .withEventParam("jump_url", bean.getLinkUrl())
                                    .withUserParam("theme_type", themeType)
                    );
                }
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new HomeResourceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HomeModuleBean.HomeCommonModuleBean data, String linkUrl, int position) {
                // Entries without a link do nothing on click, not even analytics.
                if (TextUtils.isEmpty(linkUrl))
                    return;
                ARouterWithActionUtil.openUrl(context, linkUrl);

                // strip the query string from the image url
                String imageUrl = data.getImageUrl();
                if (!TextUtils.isEmpty(imageUrl)) {
                    // For "a.jpg?w=1" this gives "a.jpg". A url made only of question marks splits
                    // into an empty array, so the length check then keeps the original value.
                    String[] temp = imageUrl.split("\\?");
                    if (temp.length > 0) {
                        imageUrl = temp[0];
                    }
                }
                // Only this Firebase promotion log gets the stripped url; the click event below
                // keeps the full url with its query.
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logPromotion("Click", data.getId(),
                        imageUrl, imageUrl, "home_resource_" + topTab, "App_homePage", "home_resource_" + topTab, "", "homePage");

                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(
                        new TrackEventBuilder()
                                .withEventName("resource")
                                .withEventCategory("home_page")
                                .withEventAction("click")
                                .withEventLabel("name", data.getName())
                                .withEventLabel("module_name", "resource")
                                .withEventParam("top_tab", topTab)
                                .withEventParam("image_url", data.getImageUrl())
                                .withEventParam("resource_id", data.getId())
                                .withEventParam("jump_url", data.getLinkUrl())
                );
            }
        });
    }

    @Override
    public void bindHeadData(HomeCommonModel data, String top_tab, Lifecycle lifecycle, int threshold, Long date, String themeType) {
        // Tab and theme are stored before the null check, so even a null model changes what later
        // events report.
        this.topTab = top_tab;
        this.themeType = themeType;

        if (data == null)
            return;
        if (data.getData() == null) {
            // A model without entries hides the list but leaves the previous items in it.
            recyclerView.setVisibility(GONE);
        } else {
            recyclerView.setVisibility(VISIBLE);

            // Contents are replaced in place; assigning a new list would leave the adapter holding
            // the old one.
            items.clear();
            items.addAll(data.getData());
            adapter.notifyDataSetChanged();
        }
    }
}
