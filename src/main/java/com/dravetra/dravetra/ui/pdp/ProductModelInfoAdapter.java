/*
 * Lists a model's body measurements as "name: value unit" rows, choosing metric or imperial values
 * by one adapter-wide unit type.
 */
package com.dravetra.dravetra.ui.pdp;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.ModelResponse;

public class ProductModelInfoAdapter extends BaseQuickAdapter<ModelResponse.ModelInfo, BaseViewHolder> {

    /**
     * 1 selects cm/kg; any other value selects in/lb.
     */
    private int unitType = 1;

    public ProductModelInfoAdapter() {
        super(R.layout.item_product_model_info);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelResponse.ModelInfo item) {

        helper.setText(R.id.guideName, item.getName() + ":");

        // In each system, length wins over weight. cmValue "175" shows "175 cm"; with an empty
        // cmValue and kgValue "60", the row shows "60 kg".
        if (unitType == 1) {
            helper.setText(R.id.guideValue,
                    TextUtils.isEmpty(item.getCmValue()) ? item.getKgValue() + " kg" : item.getCmValue() + " cm");
        } else {
            helper.setText(R.id.guideValue,
                    TextUtils.isEmpty(item.getInchValue()) ? item.getLbValue() + " lb" : item.getInchValue() + " in");
        }
    }

    /**
     * Only stores the value. Rows change when they are next bound.
     */
    public void setUnitType(int unitType) {
        this.unitType = unitType;
    }

}
