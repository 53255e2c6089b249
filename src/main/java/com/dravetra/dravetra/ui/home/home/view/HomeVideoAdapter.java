/*
 * Shows video-and-picture group modules, each row a title above a horizontal strip of materials
 * drawn by a nested HomeVideoItemAdapter. Each Holder owns its own materials list and inner
 * adapter. onBindViewHolder refills that list from the module's component items and refreshes the
 * inner adapter, so a recycled row shows the new module. Material views are reported to analytics
 * once per material as they attach, tagged with topTab. Material clicks from the inner adapter are
 * passed up, together with the module bean, to this adapter's listener.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.HomeModuleBean;
import com.dravetra.dravetra.core.bean.MaterialIdBean;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;

import java.util.ArrayList;
import java.util.List;

public class HomeVideoAdapter extends RecyclerView.Adapter<HomeVideoAdapter.Holder>{
    private Context context;
    private List<HomeModuleBean.HomeCommonModuleBean> items;

    private OnItemClickListener itemClickListener;

    private String topTab;
    /**
     * Read only during binding and nothing here refreshes rows, so a change shows on rows bound
     * afterwards.
     */
    private boolean titleVisible = true;

    public void setTitleVisible(boolean titleVisible) {
        this.titleVisible = titleVisible;
    }

    public void setOnItemClickListener(OnItemClickListener li) {
        itemClickListener = li;
    }

    public void setTopTab(String topTab) {
        this.topTab = topTab;
    }

    public HomeVideoAdapter(Context context, List<HomeModuleBean.HomeCommonModuleBean> items) {
        this.context =context;
        this.items= items;
        // Starts empty rather than null, so events sent before setTopTab carry an empty top_tab.
        this.topTab = "";
    }
    @Override
    public HomeVideoAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_home_video, parent, false);
        return new HomeVideoAdapter.Holder(v);
    }

    @Override
    public void onBindViewHolder(final HomeVideoAdapter.Holder holder, int position) {
        // The shared title style is applied on every bind, before visibility and text are set.
        HomeViewHelper.applyTitleStyle(holder.tvTitle);
        holder.tvTitle.setVisibility(titleVisible ? View.VISIBLE : View.GONE);
        final HomeModuleBean.HomeCommonModuleBean moduleBean = items.get(position);
        holder.tvTitle.setText(moduleBean.getName());
        holder.moduleId = moduleBean.getId() + "";
        // The list is cleared and refilled in place because the inner adapter holds this same
        // object; a module without component info or items leaves the strip empty.
        holder.materials.clear();
        if (moduleBean.getComponentInfo() != null && moduleBean.getComponentInfo().getItems() != null) {
            holder.materials.addAll(moduleBean.getComponentInfo().getItems());
        }
        holder.itemAdapter.notifyDataSetChanged();
        // Replaced on every bind so clicks report the module now in this row, not one bound
        // earlier to the recycled holder.
        holder.itemAdapter.setOnItemClickListener(new HomeVideoItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String itemId) {
                if (itemClickListener != null) {
                    // position and itemId belong to the clicked material, not to this row.
                    itemClickListener.onItemClick(moduleBean, position, itemId);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rv_product)
        RecyclerView rvProduct;

        private String moduleId;
        private HomeVideoItemAdapter itemAdapter;
        /**
         * Owned by this holder and shared by reference with itemAdapter.
         */
        private List<MaterialIdBean> materials;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rvProduct.setNestedScrollingEnabled(false);
            this.materials = new ArrayList<>();
            this.itemAdapter = new HomeVideoItemAdapter(context, materials) {
                @Override
                public void onViewAttachedToWindow(Holder holder) {
                    super.onViewAttachedToWindow(holder);
                    // Layout positions outside the list, such as -1 for a detaching view, are
                    // ignored.
                    int position = holder.getLayoutPosition();
                    if (position < 0 || position >= materials.size()) {
                        return;
                    }

                    // each material is reported only once
                    if (materials.get(position).isReport()) {
                        return;
                    }

                    // The flag is set on the material bean before sending, so it stays set if the
                    // row is rebound with the same bean.
                    materials.get(position).setReport(true);
                    TrackEventBuilder builder = new TrackEventBuilder()
                            .withEventName("Video&Picture_group")
                            .withEventCategory("home_page")
                            .withEventAction("view")
                            .withEventLabel("module_name", "video&image_group")
                            .withEventParam("top_tab", topTab)
                            .withEventParam("position", position + "")
                            .withEventParam("jump_url", materials.get(position).getJumpUrl())
                            .withEventParam("collectionid", materials.get(position).getCollectionId());
                    // image_url carries the image source for type 0 and the Android video source
                    // for type 1; any other type, or missing info, sends no image_url.
                    if (materials.get(position).getMaterialInfo() != null) {
                        if (materials.get(position).getMaterialInfo().getMaterialType() == 0
                                && materials.get(position).getMaterialInfo().getImageInfo() != null) {
                            String imgUrl = materials.get(position).getMaterialInfo().getImageInfo().getImageSrc();
                            builder.withEventParam("image_url", imgUrl);
                        } else if (materials.get(position).getMaterialInfo().getMaterialType() == 1
                                && materials.get(position).getMaterialInfo().getVideoInfo() != null) {
                            String videoUrl = materials.get(position).getMaterialInfo().getVideoInfo().getAndroidVideoSrc();
                            builder.withEventParam("image_url", videoUrl);
                        }
                    }
                    DravetraAnalysisManager.getDravetraAnalysisFactory()
                            .trackEvent(builder);
                }
            };
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            // Materials scroll sideways inside the vertical list of groups.
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvProduct.setLayoutManager(layoutManager);
            rvProduct.setAdapter(itemAdapter);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(HomeModuleBean.HomeCommonModuleBean bean, int position, String itemId);
    }
}
