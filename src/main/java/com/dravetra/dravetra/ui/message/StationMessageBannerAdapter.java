/*
 * Fills each banner page of the message overview with the mobile picture of its banner bean.
 * bindData finds the ImageView in item_station_message_banner and hands the URL to ImageLoader,
 * using that view's own context.
 */
package com.dravetra.dravetra.ui.message;

import android.widget.ImageView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.MessageConfigBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

/**
 * The banners at the top of the message overview: one picture per page (its mobile picture).
 */
public class StationMessageBannerAdapter extends BaseBannerAdapter<MessageConfigBean.MessageBannersBean> {

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_station_message_banner;
    }

    @Override
    protected void bindData(BaseViewHolder<MessageConfigBean.MessageBannersBean> holder,
                            MessageConfigBean.MessageBannersBean data, int position, int pageSize) {
        ImageView image = holder.findView(R.id.iv_banner);
        // position and pageSize are not used, so pages differ only in their picture.
        ImageLoader.load(image.getContext(), data.getPictureM(), image);
    }
}
