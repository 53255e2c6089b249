/*
 * Binds each city item to a row showing its name, an optional uppercase first-letter heading, and
 * a selected marker on the item whose id matches idCity.
 */
package com.dravetra.dravetra.ui.communityProfile;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CityBean;

public class CommunityProfileCityListAdapter extends BaseQuickAdapter<CityBean.cityBeans,BaseViewHolder> {
    private String idCity;


    public void setIdCity(String idCity){
        this.idCity=idCity;
    }

    public CommunityProfileCityListAdapter() {
        super(R.layout.item_community_profile_city);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CityBean.cityBeans item) {
        // Items flagged isNeedTitle get a heading, such as "P" for "paris". Other items set an
        // empty title, so a recycled row cannot keep an old letter.
        if (item.isNeedTitle()){
            helper.setText(R.id.title,String.valueOf(item.getName().charAt(0)).toUpperCase());
        }else {
            helper.setText(R.id.title,"");
        }
        helper.setText(R.id.name,item.getName());
        ((ImageView)helper.getView(R.id.select)).setSelected(item.getIdCity().equals(idCity));
    }
}
