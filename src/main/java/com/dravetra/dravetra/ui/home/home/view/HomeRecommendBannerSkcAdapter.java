/*
 * Shows one product per banner page, using only the first SKC of each item. The image is the first
 * media of type 1, and the price text prefers the discount price over the retail price. The price
 * turns red when that SKC has an exclusive price activity name. Items with no SKCs get a blank
 * grey price.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.HomeRecommendProductBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.List;

public class HomeRecommendBannerSkcAdapter extends BaseBannerAdapter<HomeRecommendProductBean.RespSpuListBean> {

    @Override
    protected void bindData(BaseViewHolder<HomeRecommendProductBean.RespSpuListBean> holder, HomeRecommendProductBean.RespSpuListBean itemData, int position, int size) {
        ImageView imageView = (ImageView) holder.findView(R.id.iv_image);

        // The cast requires the image's parent in item_home_recommend_banner_skc to be a
        // FrameLayout.
        FrameLayout.LayoutParams linearParams =(FrameLayout.LayoutParams) imageView.getLayoutParams();
        String appSkcRetailPrice = null;
        String appSkcDiscountPrice = null;
        String imgUrl = null;
        // 238dp is converted for the screen density, so a density of 3.0 gives about 714 pixels.
        linearParams.height = DensityUtil.dip2px(imageView.getContext(),238.0F);
        imageView.setLayoutParams(linearParams);
        // With no skcs the price is cleared, and loadImage still runs with a null url.
        if(itemData.getSkcs() != null && itemData.getSkcs().size() > 0){
            // 取第一个 skc 中类型为 1 的媒体作为图片
            List<HomeRecommendProductBean.MediaBean> imageMedias = itemData.getSkcs().get(0).getMedias();
            if(imageMedias != null){
                for (int i = 0; i < imageMedias.size() ; i++) {
                    // Only the first media of type 1 is used; if there is none, or medias is null,
                    // imgUrl stays null.
                    if(imageMedias.get(i).getType() == 1){
                        imgUrl = imageMedias.get(i).getSrc();
                        break;
                    }
                }
            }

            // Each price is looked up by key in the first SKC's multiPrices and is left null when
            // the map or the entry is missing.
            if(itemData.getSkcs().get(0).getMultiPrices() != null && itemData.getSkcs().get(0).getMultiPrices().get("appSkcDiscountPrice") != null){
                appSkcDiscountPrice = itemData.getSkcs().get(0).getMultiPrices().get("appSkcDiscountPrice").getShowPriceWithCur();
            }

            if(itemData.getSkcs().get(0).getMultiPrices() != null && itemData.getSkcs().get(0).getMultiPrices().get("appSkcRetailPrice") != null){
                appSkcRetailPrice = itemData.getSkcs().get(0).getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur();
            }

            // The price is red (EB3C36) when an exclusive price activity name is present, and grey
            // (333333) otherwise.
            if (TextUtils.isEmpty(itemData.getSkcs().get(0).getExclusivePriceActivityName())){
                holder.setTextColor(R.id.tv_style_price,imageView.getContext().getResources().getColor(R.color.color333333));
            }else {
                holder.setTextColor(R.id.tv_style_price,imageView.getContext().getResources().getColor(R.color.colorEB3C36));
            }
            // The discount price is shown when non-empty; otherwise the retail price is shown,
            // which may itself be null.
            if (!TextUtils.isEmpty(appSkcDiscountPrice)){
                holder.setText(R.id.tv_style_price,appSkcDiscountPrice);
            }else{
                holder.setText(R.id.tv_style_price,appSkcRetailPrice);
            }
        }else {
            // Both colour and text are reset so a reused holder does not keep a price from an
            // earlier item.
            holder.setTextColor(R.id.tv_style_price,imageView.getContext().getResources().getColor(R.color.color333333));
            holder.setText(R.id.tv_style_price,"");
        }

        ImageLoader.load(imageView.getContext(), imgUrl, imageView);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_home_recommend_banner_skc;
    }

    @Override
    public BannerHolder createViewHolder(ViewGroup parent, View view, int i) {
        return new BannerHolder(view);
    }

    public class  BannerHolder extends BaseViewHolder<HomeRecommendProductBean.RespSpuListBean> {
        public BannerHolder(View view) {
            super(view);
        }

    }

}
