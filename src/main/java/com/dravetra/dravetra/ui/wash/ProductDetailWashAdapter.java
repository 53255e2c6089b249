/*
 * Turns a list of care labels into RecyclerView rows, each showing the label's icon and its
 * description text. onCreateViewHolder inflates one row and binds its views through Holder;
 * onBindViewHolder fills them from the list entry at the row's position.
 */
package com.dravetra.dravetra.ui.wash;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.language.view.FontTextView;

import java.util.List;

public class ProductDetailWashAdapter extends RecyclerView.Adapter<ProductDetailWashAdapter.Holder>  {
    private Context context;
    /**
     * Held by reference as passed in and may be null; getItemCount reports zero in that case, so
     * RecyclerView never asks to bind a row from a null list.
     */
    private List<ProductDetailBean.WashLabelBean> washLabels;

    public ProductDetailWashAdapter(Context context, List<ProductDetailBean.WashLabelBean> washLabels) {
        this.context = context;
        this.washLabels = washLabels;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Both views are rewritten on every bind because a holder is reused for other positions as
        // the list scrolls.
        ImageLoader.load(context, washLabels.get(position).getIcon(), holder.ivImage);
        holder.tvDes.setText(washLabels.get(position).getDescribe());
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int pos) {
        // Inflated with attachToRoot false so RecyclerView, not the inflater, adds the row to
        // parent, while the parent's layout params still apply to it.
        View mView = LayoutInflater.from(context).inflate(R.layout.item_product_detail_wash, parent, false);
        return new Holder(mView);
    }


    @Override
    public int getItemCount() {
        return washLabels == null ? 0 : washLabels.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_des)
        FontTextView tvDes;
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
