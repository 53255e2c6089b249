/*
 * Binds each city to a row of item_choose_country_dialog, showing its name and, only on entries
 * flagged needTitle, its uppercased first letter as a section header.
 */
package com.dravetra.dravetra.ui.dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CityBean;

public class ChooseCityAdapter extends BaseQuickAdapter<CityBean.cityBeans, BaseViewHolder> {

    public ChooseCityAdapter(){
        super(R.layout.item_choose_country_dialog);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, CityBean.cityBeans cityBeans) {
        // Rows are recycled, so unflagged rows must clear the title or they would show a stale
        // letter. An empty name would throw at charAt(0).
        if (cityBeans.isNeedTitle()){
            baseViewHolder.setText(R.id.title,  String.valueOf(cityBeans.getName().charAt(0)).toUpperCase());//取第一个值

        }else {
            baseViewHolder.setText(R.id.title,  "");
        }
        baseViewHolder.setText(R.id.name,  cityBeans.getName());
    }
}
