/*
 * Lists home scenario blocks, each with an optional title and its own nested vertical list of
 * pictures drawn by HomeScenarioItemAdapter. Every holder makes one inner adapter over a list it
 * owns; binding swaps that list's contents for the block's elements, passes down the item flag and
 * forwards inner clicks to this adapter's single listener. The inner adapter also sends a one-time
 * view event per element on first attach, tagged with the top tab and theme type set on this
 * adapter.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.HomeModuleBean;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;

import java.util.ArrayList;
import java.util.List;

public class HomeScenarioAdapter extends RecyclerView.Adapter<HomeScenarioAdapter.Holder> {
    private Context context;
    private List<HomeModuleBean.HomeCommonModuleBean> items;
    /**
     * Copied into a row's inner adapter only when that row is bound, so a change reaches showing
     * rows after their next bind.
     */
    private boolean itemFlag;

    private OnItemClickListener onItemClickListener;
    /**
     * Read when view events fire, not when rows bind, so a later setTopTab affects events from
     * rows already on screen.
     */
    private String topTab;
    private String themeType;

    public HomeScenarioAdapter(Context context, List<HomeModuleBean.HomeCommonModuleBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_scenario, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        final HomeModuleBean.HomeCommonModuleBean bean = items.get(position);

        HomeViewHelper.applyTitleStyle(holder.tvTitle);
        // Only a titleShow of exactly 1 shows the title; any other value hides it, though the text
        // is still set.
        holder.tvTitle.setVisibility((bean.getTitleShow() == 1) ? View.VISIBLE : View.GONE);
        holder.tvTitle.setText(bean.getTitleToCustomer());

        // Clearing first keeps a recycled holder from also showing the previous block's elements;
        // getElementList must not be null, since addAll of null throws.
        holder.elements.clear();
        holder.elements.addAll(bean.getElementList());
        holder.itemAdapter.setFlag(itemFlag);
        holder.itemAdapter.notifyDataSetChanged();
        // A new inner listener is set on every bind; it reads the outer listener at click time and
        // passes the element's position inside its block, not the block's position.
        holder.itemAdapter.setOnItemClickListener(new HomeScenarioItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HomeModuleBean.ElementListBean data, int position) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(data, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }

    public void setItemFlag(boolean flag) {
        this.itemFlag = flag;
    }

    /**
     * Each holder keeps one inner adapter and element list for its whole life, reusing them as the
     * holder is recycled across blocks.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        FontTextView tvTitle;
        @BindView(R.id.rv_picture)
        RecyclerView rvPicture;

        private HomeScenarioItemAdapter itemAdapter;
        private List<HomeModuleBean.ElementListBean> elements;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            elements = new ArrayList<>();
            itemAdapter = new HomeScenarioItemAdapter(context, elements){
                @Override
                public void onViewAttachedToWindow(final HomeScenarioItemAdapter.Holder holder) {
                    super.onViewAttachedToWindow(holder);
                    // getLayoutPosition may be -1 or past a shortened list, hence the range check.
                    final int position = holder.getLayoutPosition();

                    if (position >= 0 && position < elements.size()) {
                        HomeModuleBean.ElementListBean bean = elements.get(position);
                        // The report flag on the element stops repeat events when that same
                        // element attaches again.
                        if (bean.isReport())
                            return;

                        bean.setReport(true);

                        // The position is appended to the label, so element 2 logs
                        // "scenarioModule::image2".
                        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("homepage", "view",
                                "scenarioModule::image" + position, "Dravetra_Event");

                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(
                                new TrackEventBuilder()
                                        .withEventName("scenario_module")
                                        .withEventCategory("home_page")
                                        .withEventAction("view")
                                        .withEventLabel("module_name", "Scenebanner")
                                        .withEventParam("top_tab", topTab)
                                        .withEventParam("image_url", bean.getImageUrl())
                                        .withEventParam("image_text", bean.getCopywriting())
                                        .withEventParam("position", position + "")
                                        .withEventParam("jump_url", bean.getLinkUrl())
                                        .withEventParam("collectionid", bean.getCollectionId())
                                        .withUserParam("theme_type", themeType)
                        );
                    }
                }
            };
            rvPicture.setLayoutManager(new LinearLayoutManager(context));
            rvPicture.setAdapter(itemAdapter);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(HomeModuleBean.ElementListBean data, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setTopTab(String topTab) {
        this.topTab = topTab;
    }

    public void setThemeType(String themeType) {
        this.themeType = themeType;
    }
}
