/*
 * Binds each country to a row of item_choose_country_dialog. The name is always shown, and the
 * uppercased first letter appears in the title view only when isNeedTilte is set, forming a letter
 * header.
 */
package com.dravetra.dravetra.ui.dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CountryBean;

public class ChooseCountyAdapter extends BaseQuickAdapter<CountryBean.CountriesBean, BaseViewHolder> {

    public ChooseCountyAdapter(){
        super(R.layout.item_choose_country_dialog);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, CountryBean.CountriesBean countriesBean) {
        // Unflagged rows get an empty title so a recycled row doesn't keep an old letter; e.g. a
        // flagged Albania shows "A" and Algeria after it shows blank.
        if (countriesBean.isNeedTilte()){
            baseViewHolder.setText(R.id.title,  String.valueOf(countriesBean.getName().charAt(0)).toUpperCase());//取第一个值

        }else {
            baseViewHolder.setText(R.id.title,  "");
        }
        baseViewHolder.setText(R.id.name,  countriesBean.getName());
    }
}
