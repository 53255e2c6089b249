/*
 * Shows each home module as a row with a title and a horizontally paged carousel of its elements.
 * Each Holder builds its carousel once, with its own HomeCarouselItemAdapter and an element list
 * that onBindViewHolder refills from the bound module. The page-change callback and the click
 * listener both index into that list. The first time an element's page is selected, the element is
 * marked reported and a view event is sent. Taps on a page go to the OnItemClickListener with the
 * element and its page position.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.HomeModuleBean;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：图文轮播
 */
public class HomeCarouselAdapter extends RecyclerView.Adapter<HomeCarouselAdapter.Holder> {

    private Context context;
    /**
     * A raw list whose entries must each be a HomeCommonModuleBean, since onBindViewHolder casts
     * them. Null counts as empty.
     */
    private List items;
    private OnItemClickListener itemClickListener;
    /**
     * Read only when a Holder is constructed, so setAutoScroll must be called before rows are
     * created for it to take effect.
     */
    private boolean autoScroll;
    /**
     * topTab and themeType are read each time a page is selected, so later setter calls affect
     * later view events.
     */
    private String topTab;
    private String themeType;

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_home_carousel, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        HomeModuleBean.HomeCommonModuleBean item = (HomeModuleBean.HomeCommonModuleBean) items.get(position);

        HomeViewHelper.applyTitleStyle(holder.tvTitle);
        holder.tvTitle.setText(item.getName());

        // The holder's element list is refilled in place, so the callbacks created in its
        // constructor see this module's elements. getElementList must not return null, because
        // addAll would throw.
        holder.elements.clear();
        holder.elements.addAll(item.getElementList());
        holder.bvpBanner.refreshData(holder.elements);
        holder.itemAdapter.notifyDataSetChanged();
        // Set again on every bind so taps report elements of the module currently bound.
        holder.bvpBanner.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(View clickedView, int position) {
                if (itemClickListener != null){
                    itemClickListener.onItemClick((HomeModuleBean.ElementListBean) holder.elements.get(position),position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        FontTextView tvTitle;
        @BindView(R.id.bvp_banner)
        BannerViewPager bvpBanner;

        private List elements;

        private HomeCarouselItemAdapter itemAdapter;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // All pager options are set before create() below, and the page callback is registered
            // on the same pager.
            bvpBanner.setNestedScrollingEnabled(false);
            elements = new ArrayList();
            itemAdapter = new HomeCarouselItemAdapter(context);
            bvpBanner.setAdapter(itemAdapter);
            bvpBanner.setIndicatorVisibility(8);
            // Uses the adapter's autoScroll value at the moment this holder is made.
            bvpBanner.setAutoPlay(autoScroll);
            // When autoplay is on, pages advance every 2000 ms and each scroll lasts 300 ms.
            bvpBanner.setInterval(2000);
            bvpBanner.setScrollDuration(300);
            // The margin and reveal widths are converted from dp, so 37 dp of each neighbouring
            // page stays visible.
            bvpBanner.setPageMargin(DensityUtil.dip2px(context, 16f));
            bvpBanner.setPageStyle(8, 0.82f);
            bvpBanner.setRevealWidth(DensityUtil.dip2px(context, 37),DensityUtil.dip2px(context, 37));
            bvpBanner.create();
            bvpBanner.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    HomeModuleBean.ElementListBean item = (HomeModuleBean.ElementListBean) elements.get(position);
                    // The report flag lives on the element bean itself, so each bean object sends
                    // at most one view event, even across rebinds and repeated swipes.
                    if (item.isReport()) {
                        return;
                    }
                    item.setReport(true);
                    TrackEventBuilder standardEventBuilder = new TrackEventBuilder()
                            .withEventName("imagetext_carousel_single")
                            .withEventAction("view")
                            .withEventCategory("home_page")
                            .withEventLabel("module_name", "imagetext_carousel")
                            .withEventParam("top_tab", topTab)
                            .withEventParam("imagetext_carousel_single_sidetext", item.getSideText())
                            .withEventParam("imagetext_carousel_single_image", item.getImageUrl())
                            .withEventParam("position", position + "")
                            .withEventParam("image_url", item.getImageUrl())
                            .withEventParam("jump_url", item.getLinkUrl())
                            .withUserParam("theme_type", themeType);
                    DravetraAnalysisManager.getDravetraAnalysisFactory().track(standardEventBuilder);
                }
            });
        }
    }

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
    }

    public interface OnItemClickListener {
        void onItemClick(HomeModuleBean.ElementListBean item, int position);
    }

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
     * The list reference is kept as given. Later changes to it show only after a notify call.
     */
    public HomeCarouselAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

}
