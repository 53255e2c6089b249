/*
 * Shows the home page's channel modules as rows of a vertical list, and each row holds its own
 * nested RecyclerView of channel elements. The module's style picks the kind of row: style 3 gets
 * a two-column grid, style 4 a plain horizontal strip, and every other style a horizontal strip of
 * columns with a scroll progress bar. On bind, each row copies the module's elements into a list
 * it shares with its inner adapter, then refreshes that adapter. Element clicks go to the one
 * listener set on this adapter. Each inner adapter sends a view analytics event the first time an
 * element is attached, tagged with the current top tab and theme type.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.HomeModuleBean;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HomeChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each forwarding callback reads this field when a click happens, so it can be set or replaced
     * after rows are bound; while it is null, clicks are dropped.
     */
    private OnItemClickListener itemClickListener;

    /**
     * Used to inflate rows, to build the inner layout managers and to convert the dp margins to
     * pixels.
     */
    private Context context;

    /**
     * The caller's list is kept by reference, not copied. Each entry must be a
     * HomeModuleBean.HomeCommonModuleBean, or the casts in getItemViewType and onBindViewHolder
     * throw.
     */
    private List items;

    /**
     * Sent as top_tab on every view event; it is read when an element attaches, so a later set
     * only affects events not yet sent.
     */
    private String topTab;

    /**
     * Sent as the theme_type user parameter on every view event, and read at attach time in the
     * same way as topTab.
     */
    private String themeType;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setTopTab(String topTab) {
        this.topTab = topTab;
    }

    public void setThemeType(String themeType) {
        this.themeType = themeType;
    }

    /**
     * topTab and themeType start as empty strings, so events sent before the setters run never
     * carry null for them.
     */
    public HomeChannelAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
        topTab = "";
        themeType = "";
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows, so no bind call ever reads it.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    /**
     * Layout ids double as view types, so onCreateViewHolder can inflate the matching layout
     * straight from them. The size check keeps an out-of-range position from being cast. Such a
     * position, like any style other than 3 or 4 (for example 1, 2, 5 or 6), falls through to the
     * default layout.
     */
    @Override
    public int getItemViewType(int position) {
        if (items != null && items.size() > position
                && ((HomeModuleBean.HomeCommonModuleBean) items.get(position)).getStyle()== 3) {
            return R.layout.item_home_channel_new;
        }
        if (items != null && items.size() > position
                && ((HomeModuleBean.HomeCommonModuleBean) items.get(position)).getStyle()== 4) {
            return R.layout.item_home_channel_4;
        }
        return R.layout.item_home_channel;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Unlike getItemViewType, this line has no null or range check, so the list must hold this
        // position.
        HomeModuleBean.HomeCommonModuleBean moduleBean = (HomeModuleBean.HomeCommonModuleBean) items.get(position);
        List<HomeModuleBean.ElementListBean> elementList = moduleBean.getElementList();
        // The holder's class was fixed by the view type when it was created, and it picks the
        // branch here.
        if (holder instanceof NewHolder) {
            NewHolder newHolder = (NewHolder) holder;
            newHolder.name = moduleBean.getName();
            // The holder's list is the same object its inner adapter was built with. Clearing and
            // refilling it in place, then notifying, is what refreshes the inner row. A null
            // element list leaves the row empty.
            newHolder.items.clear();
            if (elementList != null) {
                newHolder.items.addAll(elementList);
            }
            newHolder.adapter.setShowText(moduleBean.getTitleShow());
            newHolder.adapter.notifyDataSetChanged();
            // A new forwarding callback is set on every bind, and it looks up itemClickListener at
            // click time rather than capturing it.
            newHolder.adapter.setItemClickListener(new HomeChannelItemNewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(HomeModuleBean.ElementListBean bean, String jumpUrl, int jumpType) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(bean, jumpUrl, jumpType);
                    }
                }
            });
        } else if (holder instanceof TopHolder) {
            TopHolder topHolder = (TopHolder) holder;
            topHolder.name = moduleBean.getName();
            topHolder.items.clear();
            if (elementList != null) {
                topHolder.items.addAll(elementList);
            }
            topHolder.adapter.setViewType(moduleBean.getTitleShow());
            topHolder.adapter.notifyDataSetChanged();
            topHolder.adapter.setOnItemClickListener(new HomeTopChannelItemAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(HomeModuleBean.ElementListBean bean, String jumpUrl, int jumpType) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(bean, jumpUrl, jumpType);
                    }
                }
            });
        } else if (holder instanceof Holder) {
            // Elements are regrouped into HomeChannelShowBean columns. Each column holds up to two
            // elements plus their indexes in the module's list, and the view events report those
            // indexes as position.
            Holder newHolder = (Holder) holder;
            newHolder.title = moduleBean.getName();
            newHolder.items.clear();
            if (elementList != null) {
                // Styles 1, 5 and 6 with at most three elements, and style 2 with at most four,
                // get one element per column, so a short list fills one line instead of two.
                if ((moduleBean.getStyle() == 1 || moduleBean.getStyle() == 5 || moduleBean.getStyle() == 6)&&elementList.size()<=3) {
                    for (int i = 0; i < elementList.size(); i++) {
                        HomeModuleBean.HomeChannelShowBean homeChannelShowBean = new HomeModuleBean.HomeChannelShowBean();
                        homeChannelShowBean.setElementBean1(elementList.get(i));
                        homeChannelShowBean.setPosition1(i);
                        newHolder.items.add(homeChannelShowBean);
                    }
                } else if (moduleBean.getStyle() == 2 && elementList.size() <= 4) {
                    for (int i = 0; i < elementList.size(); i++) {
                        HomeModuleBean.HomeChannelShowBean homeChannelShowBean = new HomeModuleBean.HomeChannelShowBean();
                        homeChannelShowBean.setElementBean1(elementList.get(i));
                        homeChannelShowBean.setPosition1(i);
                        newHolder.items.add(homeChannelShowBean);
                    }
                }else {
                    // Pair up elements two per column
                    Map<Integer, HomeModuleBean.HomeChannelShowBean> homeChannelShowBeanMap = new HashMap<>();
                    // Element i goes to column i / 2, slot i % 2. With five elements, columns 0
                    // and 1 get elements (0,1) and (2,3), and column 2 gets element 4 alone with
                    // no second element.
                    for (int i = 0; i < elementList.size(); i++) {
                        int mapIndex = i / 2;
                        int index = i % 2;
                        HomeModuleBean.HomeChannelShowBean homeChannelShowBean = homeChannelShowBeanMap.get(mapIndex);
                        if (null == homeChannelShowBean) {
                            homeChannelShowBean = new HomeModuleBean.HomeChannelShowBean();
                        }
                        if (index == 0) {
                            homeChannelShowBean.setElementBean1(elementList.get(i));
                            homeChannelShowBean.setPosition1(i);
                        } else {
                            homeChannelShowBean.setElementBean2(elementList.get(i));
                            homeChannelShowBean.setPosition2(i);
                        }
                        homeChannelShowBeanMap.put(mapIndex, homeChannelShowBean);
                    }
                    Set<Integer> keys = homeChannelShowBeanMap.keySet();
                    for (Integer key : keys) {
                        newHolder.items.add(homeChannelShowBeanMap.get(key));
                    }
                }
            }
            // Only the first column's first element decides the style 1 height below.
            newHolder.adapter.setStyle(moduleBean.getStyle());
            // For style 1, the image height follows the first element's aspect ratio at a width of
            // 106: height × 106 ÷ width, rounded to two decimals half-up, then truncated by
            // intValue. For example, width 200 and height 300 give 159. A missing first element,
            // an empty width or height, or a zero width (which would make divide throw) falls back
            // to 163.
            if (moduleBean.getStyle() == 1 && newHolder.items.size()>0) {
                int height;
                if (((HomeModuleBean.HomeChannelShowBean) newHolder.items.get(0)).getElementBean1()!=null
                        && !TextUtils.isEmpty(((HomeModuleBean.HomeChannelShowBean) newHolder.items.get(0)).getElementBean1().getWidth())
                        && !TextUtils.isEmpty(((HomeModuleBean.HomeChannelShowBean) newHolder.items.get(0)).getElementBean1().getHeight())
                        && new BigDecimal(((HomeModuleBean.HomeChannelShowBean) newHolder.items.get(0)).getElementBean1().getWidth()).compareTo(BigDecimal.ZERO)!=0) {
                    height = new BigDecimal(((HomeModuleBean.HomeChannelShowBean) newHolder.items.get(0)).getElementBean1().getHeight())
                            .multiply(new BigDecimal("106"))
                            .divide(new BigDecimal(((HomeModuleBean.HomeChannelShowBean) newHolder.items.get(0)).getElementBean1().getWidth()),2, RoundingMode.HALF_UP)
                            .intValue();
                }else{
                    height = 163;
                }
                newHolder.adapter.setImageHeight(height);
            }
            // Styles 5 and 6 use fixed heights. Any other style leaves the inner adapter with
            // whatever height it last had.
            if (moduleBean.getStyle()==5 && newHolder.items.size()>0) {
                newHolder.adapter.setImageHeight(106);
            }
             if (moduleBean.getStyle()==6 && newHolder.items.size()>0) {
                newHolder.adapter.setImageHeight(140);
            }
            newHolder.adapter.setShowTitle(moduleBean.getElementNameShow());
            newHolder.adapter.setTextMode(moduleBean.getTitleShow());
            newHolder.adapter.notifyDataSetChanged();
            // A recycled holder keeps its old scroll state, so the bar, the list position and the
            // summed offset are all reset here. The scroll listener reads the scrollOffset field
            // on every event, so the new array takes effect at once.
            newHolder.viewProgress.setTranslationX(0);
            newHolder.rvCategory.scrollToPosition(0);
            // && binds tighter than ||, so the bar shows when styles 1, 5 or 6 have more than
            // three columns, or style 2 has more than four. For example, style 1 with seven
            // elements gives four paired columns, so the bar shows; with five elements it gives
            // three columns and the bar stays hidden.
            if ((moduleBean.getStyle() == 1 || moduleBean.getStyle() == 5 || moduleBean.getStyle() == 6)
                    && newHolder.items.size()>3
                    || (moduleBean.getStyle() == 2 && newHolder.items.size() > 4)) {
                newHolder.flProgress.setVisibility(View.VISIBLE);
            } else {
                newHolder.flProgress.setVisibility(View.GONE);
            }
            if (moduleBean.getTitleShow() == 1) {
                // The cast requires flProgress's parent to be a LinearLayout. The existing margin
                // object is changed in place: 12 dp above the bar when titleShow is 1, and 27 dp
                // otherwise.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) newHolder.flProgress.getLayoutParams();
                params.setMargins(0, DensityUtil.dip2px(context, 12), 0, 0);
            }else{
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) newHolder.flProgress.getLayoutParams();
                params.setMargins(0, DensityUtil.dip2px(context, 27), 0, 0);
            }
            newHolder.scrollOffset = new int[1];
            // Like the other branches, this callback forwards the click and looks up the outer
            // listener only when a click happens.
            newHolder.adapter.setItemClickListener(new HomeChannelItemAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(HomeModuleBean.ElementListBean bean, String jumpUrl, int jumpType) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(bean, jumpUrl, jumpType);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than the two special layouts builds a Holder, which matches the
        // default in getItemViewType.
        if (viewType == R.layout.item_home_channel_new) {
            View v = LayoutInflater.from(this.context).inflate(R.layout.item_home_channel_new, parent, false);
            return new NewHolder(v);
        }  else if (viewType == R.layout.item_home_channel_4) {
            View v = LayoutInflater.from(this.context).inflate(R.layout.item_home_channel_4, parent, false);
            return new TopHolder(v);
        }else  {
            View v = LayoutInflater.from(this.context).inflate(R.layout.item_home_channel, parent, false);
            return new Holder(v);
        }
    }

    /**
     * Row for the column styles: a horizontal strip of HomeChannelShowBean columns, with a
     * progress bar that follows the horizontal scroll.
     */
    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_category)
        RecyclerView rvCategory;
        @BindView(R.id.view_progress)
        View viewProgress;
        @BindView(R.id.fl_progress)
        FrameLayout flProgress;

        private String title;
        private HomeChannelItemAdapter adapter;
        private List items;

        /**
         * A one-element array holding the pixels scrolled since the last bind; onBindViewHolder
         * replaces it on every bind.
         */
        private int[] scrollOffset = new int[1];

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            items = new ArrayList<>();
            rvCategory.setLayoutManager(layoutManager);
            rvCategory.setNestedScrollingEnabled(false);
            // The inner adapter gets this holder's items list itself, so onBindViewHolder can
            // refill it in place. Its attach hook sends one view event per element. The report
            // flag is set before tracking, so a later re-attach during scrolling sends nothing,
            // and the flag lives on the element bean, not on the holder.
            adapter = new HomeChannelItemAdapter(context, items) {
                @Override
                public void onViewAttachedToWindow(@NonNull HomeChannelItemAdapter.Holder holder) {
                    super.onViewAttachedToWindow(holder);
                    int position = holder.getLayoutPosition();
                    // The range check skips any attach position that the current list does not
                    // hold.
                    if (position >=0 && position < HomeChannelAdapter.Holder.this.items.size()) {
                        HomeModuleBean.HomeChannelShowBean item = (HomeModuleBean.HomeChannelShowBean) HomeChannelAdapter.Holder.this.items.get(position);
                        if (item!=null && item.getElementBean1() != null) {
                            HomeModuleBean.ElementListBean elementBean1 = item.getElementBean1();
                            if (!elementBean1.isReport()) {
                                elementBean1.setReport(true);
                                // The position sent is the element's index in the module's list,
                                // not the column index.
                                TrackEventBuilder builder = new TrackEventBuilder()
                                        .withEventName("category")
                                        .withEventCategory("home_page")
                                        .withEventAction("view")
                                        .withEventLabel("module_name", "category")
                                        .withEventLabel("name", elementBean1.getName())
                                        .withEventParam("name", elementBean1.getName())
                                        .withEventParam("jump_url", elementBean1.getLinkUrl())
                                        .withEventParam("top_tab", topTab)
                                        .withEventParam("collectionid", elementBean1.getCollectionId())
                                        .withEventParam("position", item.getPosition1() + "")
                                        .withEventParam("image_url",elementBean1.getImageUrl())
                                        .withUserParam("theme_type", themeType);
                                // An element whose external material source is
                                // "materialDemandManage" reports its external material id as
                                // resource_id; every other element reports its own id.
                                if (!TextUtils.isEmpty(elementBean1.getExternalMaterialSource())
                                        && TextUtils.equals(elementBean1.getExternalMaterialSource(), "materialDemandManage")) {
                                    builder.withEventParam("resource_id", elementBean1.getExternalMaterialId());
                                } else {
                                    builder.withEventParam("resource_id", elementBean1.getId());
                                }
                                DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
                            }
                        }
                        // The second element of a column is reported on its own. Its early return
                        // only skips its own event, because the first element has already been
                        // handled.
                        if (item != null && item.getElementBean2() != null) {
                            HomeModuleBean.ElementListBean elementBean2 = item.getElementBean2();
                            if (elementBean2.isReport()) {
                                return;
                            }
                            elementBean2.setReport(true);
                            TrackEventBuilder builder = new TrackEventBuilder()
                                    .withEventName("category")
                                    .withEventCategory("home_page")
                                    .withEventAction("view")
                                    .withEventLabel("module_name", "category")
                                    .withEventLabel("name", elementBean2.getName())
                                    .withEventParam("name", elementBean2.getName())
                                    .withEventParam("jump_url", elementBean2.getLinkUrl())
                                    .withEventParam("top_tab", topTab)
                                    .withEventParam("collectionid",elementBean2.getCollectionId())
                                    .withEventParam("position", item.getPosition2() + "")
                                    .withEventParam("image_url",elementBean2.getImageUrl())
                                    .withUserParam("theme_type", themeType);
                            builder.withEventParam("resource_id",
                                    !TextUtils.isEmpty(elementBean2.getExternalMaterialSource())
                                            && TextUtils.equals(elementBean2.getExternalMaterialSource(), "materialDemandManage")
                                            ?elementBean2.getExternalMaterialId():elementBean2.getId());
                            DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
                        }

                    }
                }
            };
            rvCategory.setAdapter(adapter);

            rvCategory.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // The bar's progress is the scrolled distance over the scrollable distance,
                    // with the visible width taken as the screen width rather than the strip's own
                    // width. For example, a 2000 px range on a 1080 px screen gives max 920. After
                    // 460 px of scrolling the ratio is 0.5, and with a 200 px track and an 80 px
                    // bar the bar moves 60 px.
                    float max = rvCategory.computeHorizontalScrollRange() - DensityUtil.getScreenWidth(context);
                    // The offset is summed from dx deltas, not read from the view. It only matches
                    // the strip if it starts at zero with the strip at position 0, which the reset
                    // in onBindViewHolder provides.
                    scrollOffset[0] += dx;
                    float ratio = scrollOffset[0] / max;
                    // 父容器宽度-滑块自身宽度
                    int rightOffset = ((ViewGroup) viewProgress.getParent()).getWidth() - viewProgress.getWidth();
                    viewProgress.setTranslationX(rightOffset * ratio);
                }
            });
        }
    }
    /**
     * Row for style 3: the module's elements placed directly, two per grid row, with no column
     * grouping.
     */
    class NewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_category)
        RecyclerView rvCategory;

        private String name;
        private HomeChannelItemNewAdapter adapter;
        private List items;

        public NewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            items = new ArrayList<>();
            adapter = new HomeChannelItemNewAdapter(context, items) {
                @Override
                public void onViewAttachedToWindow(@NonNull HomeChannelItemNewAdapter.Holder holder) {
                    super.onViewAttachedToWindow(holder);
                    int position = holder.getLayoutPosition();
                    if (position >=0 && position < NewHolder.this.items.size()) {
                        // Items here are the elements themselves, so the layout position is both
                        // the list index and the position that is reported.
                        HomeModuleBean.ElementListBean item = (HomeModuleBean.ElementListBean) NewHolder.this.items.get(position);
                        // Same once-per-element rule as Holder: the element's flag is checked and
                        // set before the event is sent.
                        if (item.isReport()) {
                            return;
                        }
                        item.setReport(true);
                        TrackEventBuilder builder = new TrackEventBuilder()
                                .withEventName("category")
                                .withEventCategory("home_page")
                                .withEventAction("view")
                                .withEventLabel("module_name", "category")
                                .withEventLabel("name", item.getName())
                                .withEventParam("name", item.getName())
                                .withEventParam("position", position + "")
                                .withEventParam("jump_url", item.getLinkUrl())
                                .withEventParam("top_tab", topTab)
                                .withEventParam("collectionid", item.getCollectionId())
                                .withEventParam("image_url",item.getImageUrl())
                                .withUserParam("theme_type", themeType);
                        builder.withEventParam("resource_id",
                                !TextUtils.isEmpty(item.getExternalMaterialSource())
                                        && TextUtils.equals(item.getExternalMaterialSource(), "materialDemandManage")
                                        ?item.getExternalMaterialId():item.getId());
                        DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);

                    }
                }
            };
            // Two spans, so each grid row shows two elements.
            rvCategory.setLayoutManager(new GridLayoutManager(context, 2));
            rvCategory.setAdapter(adapter);
        }
    }
    /**
     * Row for style 4: the elements in one horizontal strip without a progress bar. Its view
     * events follow the same rules as NewHolder.
     */
    class TopHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_category)
        RecyclerView rvCategory;

        private String name;
        private HomeTopChannelItemAdapter adapter;
        private List items;


        public TopHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            items = new ArrayList<>();
            adapter = new HomeTopChannelItemAdapter(context, items) {
                @Override
                public void onViewAttachedToWindow(@NonNull HomeTopChannelItemAdapter.Holder holder) {
                    super.onViewAttachedToWindow(holder);
                    int position = holder.getLayoutPosition();
                    if (position >=0 && position < TopHolder.this.items.size()) {
                        HomeModuleBean.ElementListBean item = (HomeModuleBean.ElementListBean) TopHolder.this.items.get(position);
                        if (item.isReport()) {
                            return;
                        }
                        item.setReport(true);
                        TrackEventBuilder builder = new TrackEventBuilder()
                                .withEventName("category")
                                .withEventCategory("home_page")
                                .withEventAction("view")
                                .withEventLabel("module_name", "category")
                                .withEventLabel("name", item.getName())
                                .withEventParam("name", item.getName())
                                .withEventParam("position", position + "")
                                .withEventParam("jump_url", item.getLinkUrl())
                                .withEventParam("top_tab", topTab)
                                .withEventParam("collectionid", item.getCollectionId())
                                .withEventParam("image_url",item.getImageUrl())
                                .withUserParam("theme_type", themeType);
                        builder.withEventParam("resource_id",
                                !TextUtils.isEmpty(item.getExternalMaterialSource())
                                        && TextUtils.equals(item.getExternalMaterialSource(), "materialDemandManage")
                                        ?item.getExternalMaterialId():item.getId());
                        DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);

                    }
                }
            };
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvCategory.setLayoutManager(linearLayoutManager);
            rvCategory.setAdapter(adapter);
        }
    }

    /**
     * Gets the clicked element with its jump URL and jump type, passed on unchanged from whichever
     * inner adapter raised the click.
     */
    public interface OnItemClickListener {
        void onItemClick(HomeModuleBean.ElementListBean bean, String jumpUrl, int jumpType);
    }
}
