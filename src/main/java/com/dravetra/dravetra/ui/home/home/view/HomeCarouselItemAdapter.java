package com.dravetra.dravetra.ui.home.home.view;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.HomeModuleBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.language.view.FontTextView;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

/**
 * Binds each carousel element's image, subtitle, sub-subtitle and button text into
 * item_home_carousel_item.
 */
public class HomeCarouselItemAdapter extends BaseBannerAdapter<HomeModuleBean.ElementListBean> {

    private Context context;

    public HomeCarouselItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected void d(BaseViewHolder<HomeModuleBean.ElementListBean> holder, HomeModuleBean.ElementListBean data, int position, int pageSize) {
        ImageView imageView = holder.a(R.id.iv_image);

        // Uses the Context passed to the constructor, not the holder's view context.
        ImageLoader.load(context, data.getImageUrl(), imageView);

        FontTextView tvName = (FontTextView) holder.a(R.id.tv_name);
        tvName.setText(data.getSubTitle());
        FontTextView tv_dec = (FontTextView) holder.a(R.id.tv_dec);
        tv_dec.setText(data.getSubSubtitle());

        FontTextView tvDesc = (FontTextView) holder.a(R.id.tv_shop_now);
        tvDesc.setText(data.getButton());
        // setFlags replaces every paint flag, so only anti-aliasing and underline remain on this
        // view, and any other flags are cleared on each bind.
        tvDesc.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public BannerHolder e(ViewGroup parent, View itemView, int viewType) {
        return new BannerHolder(itemView);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_home_carousel_item;
    }

    public class BannerHolder extends BaseViewHolder<HomeModuleBean.ElementListBean> {

        public BannerHolder(View itemView) {
            super(itemView);
        }
    }
}
