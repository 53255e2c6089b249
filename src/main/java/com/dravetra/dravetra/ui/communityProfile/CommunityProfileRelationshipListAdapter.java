/*
 * Binds each relationship item to a row with its name and a selection marker that is on only for
 * the item whose id equals idCity. Items reuse the CityBean.cityBeans type, so the id is read
 * through getIdCity.
 */
package com.dravetra.dravetra.ui.communityProfile;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CityBean;

public class CommunityProfileRelationshipListAdapter extends BaseQuickAdapter<CityBean.cityBeans,BaseViewHolder> {
    private String idCity;


    public void setIdCity(String idCity){
        this.idCity=idCity;
    }

    public CommunityProfileRelationshipListAdapter() {
        super(R.layout.item_community_profile_relationship);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CityBean.cityBeans item) {
        helper.setText(R.id.name,item.getName());
        ((ImageView)helper.getView(R.id.select)).setSelected(item.getIdCity().equals(idCity));
    }
}
