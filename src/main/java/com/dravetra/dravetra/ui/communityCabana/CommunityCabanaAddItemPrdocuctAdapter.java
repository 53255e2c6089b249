/*
 * Binds each selected CommunityProductBean into an item_add_item_product row with its name, final
 * price and image. The row's delete view is only registered as a child click, so the host's
 * child-click listener must handle removal.
 */
package com.dravetra.dravetra.ui.communityCabana;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CommunityProductBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;

/**
 * 添加item时，选择的product的适配器
 */
public class CommunityCabanaAddItemPrdocuctAdapter extends BaseQuickAdapter<CommunityProductBean, BaseViewHolder> {

    public CommunityCabanaAddItemPrdocuctAdapter() {
        // Passes null as the initial data, so rows appear only after data is handed to the adapter
        // later.
        super(R.layout.item_add_item_product, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityProductBean item) {

        //设置文案
        helper.setText(R.id.product_name, item.getProductName());
        // Shows getFinalPrice() as given, with no formatting applied here.
        helper.setText(R.id.product_price, item.getFinalPrice());

        ImageLoader.load(mContext, item.getImageUrl(), (ImageView) helper.getView(R.id.img));

        // Taps on the delete view reach the host's child-click listener with this row's position.
        helper.addOnClickListener(R.id.delete);
    }
}
