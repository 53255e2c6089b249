/*
 * Shows model measurement rows in item_pdp_guide: each name followed by a colon and one value with
 * its unit. unitSystem picks the metric or the imperial pair, and setUnitSystem affects only rows
 * bound after the call.
 */
package com.dravetra.dravetra.ui.detail;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.ModelResponse;

public class ModelInfoAdapter extends BaseQuickAdapter<ModelResponse.ModelInfo, BaseViewHolder> {

    /**
     * Any value other than 1 selects inches and pounds.
     */
    private int unitSystem = 1; //1 cm kg ;2 inch lb

    public ModelInfoAdapter() {
        super(R.layout.item_pdp_guide);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelResponse.ModelInfo item) {
        helper.setText(R.id.guideName, item.getName() + ":");
        if (unitSystem == 1) {
            // The length value is preferred and weight is the fallback; for example, an empty cm
            // with kg "55" gives "55 kg", while cm "170" gives "170 cm".
            helper.setText(R.id.guideValue, TextUtils.isEmpty(item.getCmValue()) ? item.getKgValue() + " kg" : item.getCmValue() + " cm");
        } else {
            helper.setText(R.id.guideValue, TextUtils.isEmpty(item.getInchValue()) ? item.getLbValue() + " lb" : item.getInchValue() + " in");
        }
    }

    public void setUnitSystem(int unitSystem) {
        this.unitSystem = unitSystem;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}
