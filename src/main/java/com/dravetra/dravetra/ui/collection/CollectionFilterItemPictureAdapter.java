/*
 * Binds filter option beans to rows that show a name, a remote picture and a radio-style check
 * icon. A full bind goes through convert. A bind that carries payloads only swaps the check icon,
 * so the name and picture stay as they were last bound. Taps on the row container are reported
 * through the adapter's child click callback.
 */
package com.dravetra.dravetra.ui.collection;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CollectionDetailResponse;
import com.dravetra.dravetra.core.imageloader.ImageLoader;

import java.util.List;

public class CollectionFilterItemPictureAdapter extends BaseQuickAdapter<CollectionDetailResponse.FilterMapListBean, BaseViewHolder> {
    public CollectionFilterItemPictureAdapter() {
        super(R.layout.item_collection_filter_picture);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionDetailResponse.FilterMapListBean item) {
        helper.setText(R.id.tv_name, item.getName());

        ImageView ivPicture = helper.getView(R.id.iv_picture);
        ImageLoader.load(mContext, item.getValue(), ivPicture);

        helper.setImageResource(R.id.iv_check, item.isChecked() ? R.drawable.ic_collection_radio_check : R.drawable.ic_collection_radio_uncheck);

        helper.addOnClickListener(R.id.ll_content);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List payloads) {
        // With no payloads this is a normal full bind, so the work goes to the base class, which
        // calls convert.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        CollectionDetailResponse.FilterMapListBean filterBean = getItem(position);
        // If no bean is found for the position, it falls back to the full bind instead of touching
        // the icon.
        if (filterBean == null) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        // A partial refresh resets only the check drawable from the bean's current checked state
        // and does not reload the picture.
        holder.setImageResource(R.id.iv_check, filterBean.isChecked() ? R.drawable.ic_collection_radio_check : R.drawable.ic_collection_radio_uncheck);
    }
}
