/*
 * Binds each CommonUrlBean to a support list row from layout_item_support_list, filling its icon,
 * title and version text.
 */
package com.dravetra.dravetra.ui.support;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CommonUrlParentBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;

public class SupportListAdapter extends BaseQuickAdapter<CommonUrlParentBean.CommonUrlBean, BaseViewHolder> {
    SupportListAdapter() {
        super(R.layout.layout_item_support_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonUrlParentBean.CommonUrlBean item) {
        ImageView iv = helper.getView(R.id.item_support_image);
        int image = item.getImage();
        // A non-zero local drawable id is used directly; 0 means no resource id, so the image is
        // loaded from getImgUrl through ImageLoader instead.
        if (image != 0) {
            iv.setImageResource(item.getImage());
        } else {
            ImageLoader.load(mContext, item. getImgUrl(), iv);
        }
        helper.setText(R.id.item_support_name_tv, item.getTitle());
        TextView tv = helper.getView(R.id.item_tv_support_version);
        // Set on every bind, so a reused row never shows the previous item's version.
        tv.setText(item.getVersionName());
    }
}
