/*
 * Shows a vertical list of home-page modules, each row a title, a horizontal strip of tabs and a
 * horizontal snapping strip of images, both strips built from the same element list. Each Holder
 * creates its two inner adapters once; onBindViewHolder refills their lists from the row's module
 * and sets the module name as their theme name. Scrolling the images to rest highlights the
 * matching tab, and tapping a tab scrolls both strips to that index. Image taps go up through
 * OnItemClickListener together with the module, while tabs and images send view and click
 * analytics events labelled from the outer themeName, module name and element name.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.HomeModuleBean;
import com.dravetra.dravetra.core.widget.PagerStartSnapHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeSubjectAAdapter extends RecyclerView.Adapter<HomeSubjectAAdapter.Holder> {

    /**
     * Held by reference, not copied: the caller fills and clears this same list and then calls
     * notifyDataSetChanged.
     */
    private List<HomeModuleBean.HomeCommonModuleBean> items;
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Starts as "" from the constructor and is read only when a tab or image attaches or a tab is
     * tapped, so a later setThemeName changes labels from then on; a null value would print as
     * "null" in the labels.
     */
    private String themeName;
    private boolean everyday;

    public void setEveryday(boolean everyday) {
        this.everyday = everyday;
    }

    /**
     * Carries the module as well as the tapped element so the listener can tell which row the
     * element came from.
     */
    public interface OnItemClickListener {
        void onItemClick(HomeModuleBean.HomeCommonModuleBean moduleBean, HomeModuleBean.ElementListBean bean,
                         int position, String collectionId, String linkUrl);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public HomeSubjectAAdapter(Context context, List<HomeModuleBean.HomeCommonModuleBean> items) {
        this.context = context;
        this.items = items;
        this.themeName = "";
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        HomeViewHelper.applyTitleStyle(holder.tvTitle);
        final HomeModuleBean.HomeCommonModuleBean moduleBean = items.get(position);
        holder.tvTitle.setText(moduleBean.getName());
        // Holders are recycled, so both lists are cleared before refilling; otherwise a reused row
        // would keep the previous module's elements ahead of its own. A module with no element
        // list gets empty strips.
        holder.titleItems.clear();
        if (moduleBean.getElementList() != null) {
            holder.titleItems.addAll(moduleBean.getElementList());
        }
        holder.titleAdapter.notifyDataSetChanged();

        // The image list holds the same elements in the same order as the tab list, so index i in
        // one strip matches index i in the other; the snap and tab-click syncing depend on that.
        holder.imageItems.clear();
        if (moduleBean.getElementList() != null) {
            holder.imageItems.addAll(moduleBean.getElementList());
        }
        // The inner adapters' theme name is the module name. The view-event labels combine it with
        // the outer themeName.
        holder.titleAdapter.setThemeName(moduleBean.getName());
        holder.imageAdapter.setThemeName(moduleBean.getName());
        holder.imageAdapter.notifyDataSetChanged();
        // A new listener is set on each bind so that it captures this row's moduleBean; a recycled
        // holder therefore reports the module it currently shows, not the one it was created for.
        holder.imageAdapter.setOnItemClickListener(new HomeSubjectAImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HomeModuleBean.ElementListBean bean, int position, String collectionId,
                                    String linkUrl) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(moduleBean, bean, position, collectionId, linkUrl);
                }
            }
        });
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_home_subject_a, parent, false);
        return new Holder(view);
    }

    /**
     * Not static: it uses the outer context and themeName, and each instance owns its own pair of
     * inner adapters and lists.
     */
    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rv_tab)
        RecyclerView rvTab;
        @BindView(R.id.rv_image)
        RecyclerView rvImage;

        private List<HomeModuleBean.ElementListBean> titleItems;
        private HomeSubjectATitleAdapter titleAdapter;

        private List<HomeModuleBean.ElementListBean> imageItems;
        private HomeSubjectAImageAdapter imageAdapter;

        private PagerStartSnapHelper snapHelper;

        /**
         * Everything here runs once per holder, so per-row data only reaches the inner adapters
         * through the lists and setters used in onBindViewHolder.
         */
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rvImage.setNestedScrollingEnabled(false);
            rvTab.setNestedScrollingEnabled(false);

            titleItems = new ArrayList<>();
            titleAdapter = new HomeSubjectATitleAdapter(context, titleItems) {
                @Override
                public void onViewAttachedToWindow(@NonNull HomeSubjectATitleAdapter.Holder holder) {
                    super.onViewAttachedToWindow(holder);
                    // The layout position can be -1 or past the list end if the list changed
                    // before layout, so it is range-checked before reading.
                    int position = holder.getLayoutPosition();
                    if (position >= 0 && position < titleItems.size()) {
                        HomeModuleBean.ElementListBean data = titleItems.get(position);
                        if (data != null) {
                            // Example: outer theme Summer, module Shoes and tab Boots give the
                            // label Banner_ThemeA_Navigation_Summer_Shoes_Boots_View.
                            DravetraAnalysisManager.getFirebaseAnalysisFactory().trackEvent(
                                    "App_homePage",
                                    "View",
                                    "Banner_ThemeA_Navigation_"
                                            + HomeSubjectAAdapter.this.themeName + "_" + titleAdapter.getThemeName()
                                            + "_" + data.getName() + "_View",
                                    "Dravetra_Event"
                            );
                        }
                    }
                }
            };
            LinearLayoutManager titleLayoutManager = new LinearLayoutManager(context);
            titleLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvTab.setLayoutManager(titleLayoutManager);
            rvTab.setAdapter(titleAdapter);

            imageItems = new ArrayList<>();
            imageAdapter = new HomeSubjectAImageAdapter(context, imageItems) {
                @Override
                public void onViewAttachedToWindow(@NonNull HomeSubjectAImageAdapter.Holder holder) {
                    super.onViewAttachedToWindow(holder);
                    int position = holder.getLayoutPosition();
                    if (position >= 0 && position < imageItems.size()) {
                        HomeModuleBean.ElementListBean data = imageItems.get(position);
                        String rawUrl = data.getImageUrl();
                        String shortUrl = rawUrl;
                        // drop the query part of the image url
                        if (!TextUtils.isEmpty(rawUrl)) {
                            // For "a.jpg?w=300" the split gives "a.jpg", and a url without '?'
                            // stays whole. For "?" alone, split drops both empty parts and returns
                            // an empty array, which the length check catches, leaving the raw url.
                            String[] spit = rawUrl.split("\\?");
                            if (spit.length > 0) {
                                shortUrl = spit[0];
                            }
                        }
                        DravetraAnalysisManager.getFirebaseAnalysisFactory().trackPromotion(
                                "View",
                                data.getId(),
                                shortUrl,
                                shortUrl,
                                "Banner_ThemeA_"
                                        + HomeSubjectAAdapter.this.themeName + "_" + imageAdapter.getThemeName()
                                        + "_" + data.getName() + "_View",
                                "App_homePage",
                                "Banner_ThemeA_"
                                        + HomeSubjectAAdapter.this.themeName + "_" + imageAdapter.getThemeName()
                                        + "_" + data.getName() + "_View",
                                "",
                                "homePage"
                        );
                    }
                }
            };
            LinearLayoutManager imageLayoutManager = new LinearLayoutManager(context);
            imageLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvImage.setLayoutManager(imageLayoutManager);
            rvImage.setAdapter(imageAdapter);

            // The snap helper settles rvImage on one item; the idle listener below asks the same
            // helper which view that is.
            snapHelper = new PagerStartSnapHelper();
            snapHelper.attachToRecyclerView(rvImage);
            rvImage.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Acting only on SCROLL_STATE_IDLE updates the tab once the images come to
                    // rest instead of on every frame of a drag or fling.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (recyclerView.getChildCount() <= 0) return;
                        try {
                            // select the tab matching the image snapped into place
                            if (recyclerView.getLayoutManager() == null) return;
                            View centerView = snapHelper.findSnapView(recyclerView.getLayoutManager());
                            if (centerView == null || centerView.getLayoutParams() == null) return;
                            // The snapped view's adapter position becomes the selected tab index,
                            // relying on the two lists sharing order; resting on image 2
                            // highlights and scrolls to tab 2.
                            int centerPosition = ((RecyclerView.LayoutParams)
                                    centerView.getLayoutParams()).getAbsoluteAdapterPosition();
                            titleAdapter.setSelectedPosition(centerPosition);
                            titleAdapter.notifyDataSetChanged();
                            rvTab.smoothScrollToPosition(centerPosition);
                        } catch (Exception e) {
                            // Any exception in the sync is printed and swallowed, so a failure
                            // only leaves the tab out of step with the images.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });

            titleAdapter.setOnItemClickListener(new HomeSubjectATitleAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // A tab tap drives both strips: highlight the tab, redraw the strip, and
                    // scroll tabs and images to the same index.
                    titleAdapter.setSelectedPosition(position);
                    titleAdapter.notifyDataSetChanged();
                    rvTab.smoothScrollToPosition(position);
                    rvImage.smoothScrollToPosition(position);
                    // The position comes from the tab's last bind, so it is checked against the
                    // current list before the element is read for the click label.
                    if (position >= titleItems.size()) return;
                    HomeModuleBean.ElementListBean data = titleItems.get(position);
                    if (data != null) {
                        DravetraAnalysisManager.getFirebaseAnalysisFactory().trackEvent(
                                "App_homePage",
                                "Click",
                                "Banner_ThemeA_Navigation_"
                                        + themeName + "_" + titleAdapter.getThemeName() + "_" + data.getName() + "_Click",
                                "Dravetra_Event"
                        );
                    }
                }
            });
        }
    }
}
