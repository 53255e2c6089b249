/*
 * Binds each state to a row of item_choose_country_dialog, showing its name and, when isNeedTitle
 * is set, its uppercased first letter as a section header.
 */
package com.dravetra.dravetra.ui.dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.StateBean;

public class ChooseStateAdapter extends BaseQuickAdapter<StateBean.StatesBean, BaseViewHolder> {

    public ChooseStateAdapter(){
        super(R.layout.item_choose_country_dialog);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, StateBean.StatesBean statesBean) {
        // The else branch clears the title for recycled rows. An empty name would throw at
        // charAt(0).
        if (statesBean.isNeedTitle()){
            baseViewHolder.setText(R.id.title,  String.valueOf(statesBean.getName().charAt(0)).toUpperCase());//取第一个值

        }else {
            baseViewHolder.setText(R.id.title,  "");
        }
        baseViewHolder.setText(R.id.name,  statesBean.getName());
    }
}
