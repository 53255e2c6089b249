/*
 * Binds one address row from an AddressesBean: name, street with zip, city with province, country,
 * and a default indicator. It also registers three child views so that taps on them reach the
 * activity's child-click listener.
 */
package com.dravetra.dravetra.ui.myaddress;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.AddressBean;

public class MyAddressListAdapter extends BaseQuickAdapter<AddressBean.AddressesBean, BaseViewHolder> {
    MyAddressListAdapter() {
        super(R.layout.layout_item_my_address_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean.AddressesBean item) {
        helper.setText(R.id.item_my_address_name_tv, item.getFirst_name() + " " + item.getLast_name());
        helper.setText(R.id.item_my_address_2_tv, item.getAddress1() + " " + item.getAddress2() + " "
                + item.getZip());
        helper.setText(R.id.item_my_address_1_tv, item.getCity() + " " + item.getProvince());
        helper.setText(R.id.item_my_address_country_tv, item.getCountry_name());

        // is_default is parsed as an integer: 1 shows the checked icon and the default label,
        // while any other number, such as 0, shows the unchecked icon and the "set as default"
        // prompt.
        if (Integer.parseInt(item.getIs_default()) == 1) {
            helper.setImageResource(R.id.item_my_address_default_img, R.drawable.ic_address_checked);
            helper.setText(R.id.item_my_address_default_tv, mContext.getResources().getString(R.string.default_address));
            helper.setTextColor(R.id.item_my_address_default_tv, mContext.getResources().getColor(R.color.colorMainTextBlack));
        } else {
            helper.setImageResource(R.id.item_my_address_default_img, R.drawable.ic_address_check);
            helper.setText(R.id.item_my_address_default_tv, mContext.getResources().getString(R.string.set_as_default_address));
            helper.setTextColor(R.id.item_my_address_default_tv, mContext.getResources().getColor(R.color.colorFilterBlack));
        }
        // Without these registrations the activity's setOnItemChildClickListener would never
        // receive edit, delete or default taps; they are set again each time a row is bound.
        helper.addOnClickListener(R.id.item_my_address_edit_image)
                .addOnClickListener(R.id.item_my_address_del_image)
                .addOnClickListener(R.id.item_my_address_default_img);
    }
}
