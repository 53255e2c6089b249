/*
 * Renders one section per sub-module, each holding a nested three-column product grid and a
 * view-all link, and can tint every section's content area from a color string. Each Holder owns
 * its own product list and DiscoveryNewInProductItemAdapter. Both are created once with the holder
 * and refilled on every bind, so a recycled holder reuses its inner grid. Taps in the inner grid
 * are passed outward through this adapter's OnItemClickListener with the section title added. A
 * view-all tap passes the section's collect id and title.
 */
package com.dravetra.dravetra.ui.discovery;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.DiscoveryResponse;
import com.dravetra.dravetra.core.utils.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryNewInProductAdapter extends RecyclerView.Adapter<DiscoveryNewInProductAdapter.Holder> {

    private Context context;
    private List<DiscoveryResponse.SubModuleListBean> items;
    /**
     * Color string applied to the content area of every section. It is read at bind time, so
     * changing it affects only the sections bound afterwards.
     */
    private String contentBackgroundColor;
    private OnItemClickListener listener;

    public void setContentBackgroundColor(String contentBackgroundColor) {
        this.contentBackgroundColor = contentBackgroundColor;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public DiscoveryNewInProductAdapter(Context context, List<DiscoveryResponse.SubModuleListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no sections are shown.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DiscoveryResponse.SubModuleListBean item = items.get(position);
        // The list is cleared and refilled in place because the holder's inner adapter was built
        // on this same list object. A null or empty product list leaves an empty grid.
        holder.products.clear();
        if (item.getProductList() != null && item.getProductList().size() > 0){
            holder.products.addAll(item.getProductList());
        }
        // The whole product set may have changed, so the inner grid is fully refreshed instead of
        // by item.
        holder.productAdapter.notifyDataSetChanged();
        // A null or empty string leaves the background alone. A value such as "#F6F6F6" is
        // applied, while a string Color.parseColor cannot read throws IllegalArgumentException and
        // is ignored.
        if (!TextUtils.isEmpty(contentBackgroundColor)){
            try {
                holder.llContent.setBackgroundColor(Color.parseColor(contentBackgroundColor));
            } catch (IllegalArgumentException e) {
                // Unsupported color format: keep the layout's default background.
            }
        }
        // The inner listener is replaced on every bind so that its captured item, and with it the
        // title passed outward, belongs to the section this holder now shows.
        holder.productAdapter.setOnItemClickListener(new DiscoveryNewInProductItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(DiscoveryResponse.SkcBean skc,String skcCode, int itemPosition) {
                if (null != listener){
                    listener.onProductItemClick(item.getTitle(), skc,skcCode, itemPosition);
                }
            }

            @Override
            public void onAddBagClick(DiscoveryResponse.SkcBean skc, String skcCode, int itemPosition) {
                if (null != listener){
                    listener.onProductAddBagClick(item.getTitle(), skc,skcCode, itemPosition);
                }
            }


        });
        // A view-all tap passes the section's collect id and title together.
        holder.tvViewAll.setOnClickListener((View view) -> {
            if (null != listener){
                listener.onViewAll(item.getCollectId(), item.getTitle());
            }
        });
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_discovery_new_in_product, parent, false);
        return new Holder(view);
    }

    /**
     * Section-level events. The product callbacks add the section title to what the inner grid
     * reports.
     */
    public interface OnItemClickListener {
        void onViewAll(String id, String title);
        void onProductItemClick(String title, DiscoveryResponse.SkcBean skc,String skcCode, int position);
        void onProductAddBagClick(String title, DiscoveryResponse.SkcBean skc,String skcCode, int position);
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_product)
        RecyclerView rvProduct;
        @BindView(R.id.tv_view_all)
        TextView tvViewAll;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        /**
         * The list shared with productAdapter. onBindViewHolder changes its contents but never
         * replaces it.
         */
        private List<DiscoveryResponse.ProductListBean> products;
        private DiscoveryNewInProductItemAdapter productAdapter;
        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            products = new ArrayList<>();
            productAdapter = new DiscoveryNewInProductItemAdapter(context, products);
            // The grid has three columns, and the inner adapter shows at most nine items, so a
            // section has no more than three rows.
            rvProduct.setLayoutManager(new GridLayoutManager(context, 3));
            // The spacing decoration is added once here. Adding it again on each bind would stack
            // the spacing on recycled holders.
            GridItemDecoration spaceItemDecoration1 = new GridItemDecoration(new GridItemDecoration.Builder(context).setHorizontalSpacing(10).setVerticalSpacing(10));
            rvProduct.addItemDecoration(spaceItemDecoration1);
            rvProduct.setAdapter(productAdapter);
        }
    }
}
