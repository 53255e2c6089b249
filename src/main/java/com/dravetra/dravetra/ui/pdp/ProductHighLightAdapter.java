/*
 * Shows product highlights as a RecyclerView list of image plus name, with an info icon on entries
 * that carry an explanation. Items arrive as a raw List of ProductDetailBean.HighLightBean
 * objects, cast on each bind. Taps go to one optional listener set through setOnItemClickListener,
 * and only for entries whose explanation is non-empty.
 */
package com.dravetra.dravetra.ui.pdp;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.language.view.FontTextView;

import java.util.List;

public class ProductHighLightAdapter extends RecyclerView.Adapter<ProductHighLightAdapter.Holder> {

    private Context context;
    /**
     * Untyped list kept as passed to the constructor. Every element must be a HighLightBean, or
     * the cast in onBindViewHolder throws ClassCastException.
     */
    private List items;
    private OnItemClickListener listener;

    public ProductHighLightAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_high_light, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        final ProductDetailBean.HighLightBean bean = (ProductDetailBean.HighLightBean) items.get(position);
        ImageLoader.load(context, bean.getImgUrl(), holder.ivImage);
        holder.tvName.setText(bean.getValue());
        // The icon is GONE exactly when the explanation is empty, matching the rule that decides
        // whether a tap is forwarded.
        holder.ivInfo.setVisibility(TextUtils.isEmpty(bean.getExplain()) ? View.GONE : View.VISIBLE);
        // A fresh click listener is set on each bind, so the captured bean and position follow
        // whatever item the recycled row now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is read at tap time, so a listener set after binding still
                // receives clicks. The position passed is the one captured at bind time.
                if (listener != null && !TextUtils.isEmpty(bean.getExplain())) {
                    listener.onItemClick(position, bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return null == items ? 0 : items.size();
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_name)
        FontTextView tvName;
        @BindView(R.id.iv_info)
        ImageView ivInfo;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // Fills the three @BindView fields through ProductHighLightAdapter$Holder_ViewBinding,
            // so the item layout must contain all three ids.
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Receives taps only for highlights whose explanation is non-empty.
     */
    public interface OnItemClickListener {

        void onItemClick(int position, ProductDetailBean.HighLightBean highLight);

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
