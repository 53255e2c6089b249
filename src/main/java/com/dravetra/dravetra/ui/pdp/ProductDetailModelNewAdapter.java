/*
 * Renders each model card with its photo, an optional name and size line, and a nested flex list
 * of body measurements. Each bind builds a new wrapping row layout manager and a new
 * ProductModelInfoAdapter for the card. The card passes a unit type to that inner adapter, using
 * the selected position when one is set and otherwise the default position.
 */
package com.dravetra.dravetra.ui.pdp;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.ModelResponse;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.widget.MyFlexboxLayoutManager;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailModelNewAdapter extends BaseQuickAdapter<ModelResponse, BaseViewHolder> {
    /**
     * A value of 0 is read as "nothing selected", so the default position is used instead.
     */
    private int selectedPosition;
    private int defaultPosition;

    public ProductDetailModelNewAdapter() {
        super(R.layout.item_product_detail_model_new);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelResponse item) {
        RecyclerView modelInfoRecyclerView = helper.getView(R.id.model_recycler);
        // A new layout manager and inner adapter are created on every bind, so the inner list
        // never keeps data from a recycled card.
        FlexboxLayoutManager layoutManager = new MyFlexboxLayoutManager(mContext);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        ProductModelInfoAdapter productModelInfoAdapter = new ProductModelInfoAdapter();
        modelInfoRecyclerView.setLayoutManager(layoutManager);
        modelInfoRecyclerView.setAdapter(productModelInfoAdapter);
        ImageLoader.load(mContext,item.getImage(), (ImageView) helper.getView(R.id.model_pic));
        // The size line is shown only when both name and size are non-empty; e.g. name "Model" and
        // size "S" show "Model:" and "S".
        if (!TextUtils.isEmpty(item.getName()) && !TextUtils.isEmpty(item.getSize())) {
            helper.setGone(R.id.model_size_layout, true);
            helper.setText(R.id.model_size,item.getName() + ":");
            helper.setText(R.id.model_size_value,item.getSize());
        } else {
            helper.setGone(R.id.model_size_layout, false);
        }

        // Measurements are added in the order height, weight, bust, waist, hips; null entries are
        // skipped, so the list holds between zero and five items.
        List<ModelResponse.ModelInfo> modelInfos = new ArrayList<>();

        if(item.getHeight() != null){
            modelInfos.add(item.getHeight());
        }

        if(item.getWeight() != null){
            modelInfos.add(item.getWeight());
        }

        if(item.getBust() != null){
            modelInfos.add(item.getBust());
        }

        if(item.getWaist() != null){
            modelInfos.add(item.getWaist());
        }

        if(item.getHips() != null){
            modelInfos.add(item.getHips());
        }
        // Example: selected 0 and default 2 pass 2; selected 1 passes 1 whatever the default is.
        productModelInfoAdapter.setUnitType(selectedPosition == 0 ? defaultPosition : selectedPosition);
        productModelInfoAdapter.setNewData(modelInfos);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public void setDefaultPosition(int position) {
        defaultPosition = position;
    }

}
