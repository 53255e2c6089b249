/*
 * Lists promotions vertically. Each row pairs a translated free-gift text with a horizontal strip
 * of product images, drawn by a nested PromtionItemAdapter built from that promotion's product
 * info models. The list comes from the constructor or from setPromotions, and rows are inflated
 * from item_promtion with their views bound through ButterKnife.
 */
package com.dravetra.dravetra.ui.checkout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.ActivityModel;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;

import java.util.List;

public class PromtionAdapter extends RecyclerView.Adapter<PromtionAdapter.Holder> {
    private Context context;
    private List<ActivityModel> promotions;

    public PromtionAdapter(Context context, List<ActivityModel> promotions) {
        this.context = context;
        this.promotions = promotions;
    }

    @Override
    public void onBindViewHolder(Holder holder, int i) {
        ActivityModel model = promotions.get(i);
        // A new inner adapter and layout manager are made on every bind, so a recycled row never
        // keeps the previous promotion's products.
        PromtionItemAdapter promtionItemAdapter = new PromtionItemAdapter(context, model.getProductInfoModels());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        holder.rvProductImgs.setLayoutManager(linearLayoutManager);
        holder.rvProductImgs.setAdapter(promtionItemAdapter);
        // Every row shows the same translated text, and only the image strip depends on the
        // promotion.
        holder.tvInfo.setText(LanguageChangeManager.getInstance().translate("promotion_details_freegift"));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return promotions == null ? 0 : promotions.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_promtion, viewGroup, false);
        return new Holder(view);
    }


    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_product_imgs)
        RecyclerView rvProductImgs;

        @BindView(R.id.tv_info)
        FontTextView tvInfo;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * This only swaps the list reference, and the RecyclerView redraws from it after the caller
     * notifies the adapter.
     */
    public void setPromotions(List<ActivityModel> promotions){
        this.promotions = promotions;
    }
}
