/*
 * Shows a horizontal row of product images for one promotion, each sized from the screen width and
 * loaded by URL, and PromtionAdapter creates one of these adapters per promotion row. Rows are
 * inflated from item_promtion_prd, with the image bound through ButterKnife.
 */
package com.dravetra.dravetra.ui.checkout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.ActivityModel;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.widget.CornerImageView;

import java.util.List;

public class PromtionItemAdapter extends RecyclerView.Adapter<PromtionItemAdapter.Holder> {
    private Context context;
    private List<ActivityModel.ProductInfoModel> items;

    public PromtionItemAdapter(Context context, List<ActivityModel.ProductInfoModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(Holder viewHolder, int i) {
        ActivityModel.ProductInfoModel model = items.get(i);
        // The cast requires the image's parent to be a LinearLayout, and its width and height are
        // overwritten on every bind.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.ivProduct.getLayoutParams();
        int width = (int) (DensityUtil.getScreenWidth(context) * 0.09f);
        layoutParams.width = width;
        // Height is 1.5 times the width. On a 1080 px wide screen the width is (int) 97.2 = 97 and
        // the height is (int) 145.8 = 145.
        layoutParams.height = (int) (DensityUtil.getScreenWidth(context) * 0.09f * 1.5);
        viewHolder.ivProduct.setLayoutParams(layoutParams);
        // The width argument is the fixed 540, not the computed view width.
        ImageLoader.loadWithWidth(context, model.getProductImgUrl(), 540, viewHolder.ivProduct);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_promtion_prd, viewGroup, false);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_product)
        CornerImageView ivProduct;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
