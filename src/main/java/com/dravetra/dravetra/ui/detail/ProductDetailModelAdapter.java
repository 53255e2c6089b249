/*
 * Binds one row per model, showing the photo, the name with its size, and a nested, wrapping list
 * of body measurements. The nested adapter receives the selected size as its unit system when it
 * is non-zero, and the default size otherwise. Both setters should therefore be called before rows
 * are bound or refreshed.
 */
package com.dravetra.dravetra.ui.detail;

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

public class ProductDetailModelAdapter extends BaseQuickAdapter<ModelResponse, BaseViewHolder> {

    private int selectedSize;
    private int defaultSize;

    public ProductDetailModelAdapter() {
        super(R.layout.item_product_detail_model);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelResponse item) {
        // A new flexbox layout manager and a new ModelInfoAdapter are created on every bind, so a
        // reused row never keeps the previous row's nested data.
        RecyclerView recyclerView = helper.getView(R.id.model_recycler);
        FlexboxLayoutManager flexboxLayoutManager = new MyFlexboxLayoutManager(mContext);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        ModelInfoAdapter modelInfoAdapter = new ModelInfoAdapter();
        recyclerView.setLayoutManager(flexboxLayoutManager);
        recyclerView.setAdapter(modelInfoAdapter);
        ImageLoader.load(mContext, item.getImage(), (ImageView) helper.getView(R.id.model_pic));
        helper.setText(R.id.model_size, item.getName() + ":");
        helper.setText(R.id.model_size_value, item.getSize());
        // Only non-null measurements are listed, always in the order height, weight, bust, waist,
        // hips. For example, a model with only height and waist shows two entries.
        ArrayList<ModelResponse.ModelInfo> modelInfoList = new ArrayList<>();
        if (item.getHeight() != null)
            modelInfoList.add(item.getHeight());
        if (item.getWeight() != null)
            modelInfoList.add(item.getWeight());
        if (item.getBust() != null)
            modelInfoList.add(item.getBust());
        if (item.getWaist() != null)
            modelInfoList.add(item.getWaist());
        if (item.getHips() != null)
            modelInfoList.add(item.getHips());
        // A selectedSize of 0 means nothing is chosen. selectedSize 0 with defaultSize 2 passes 2,
        // while selectedSize 1 passes 1.
        modelInfoAdapter.setUnitSystem(selectedSize == 0 ? defaultSize : selectedSize);
        modelInfoAdapter.setNewData(modelInfoList);
        // The divider is hidden only on the last row.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.setGone(R.id.view_line, false);
        } else {
            helper.setGone(R.id.view_line, true);
        }
    }


    /**
     * Only stores the value, and rows pick it up when they are rebound.
     */
    public void setSelectedSize(int selectedSize) {
        this.selectedSize = selectedSize;
    }

    public void setDefaultSize(int defaultSize) {
        this.defaultSize = defaultSize;
    }
}
