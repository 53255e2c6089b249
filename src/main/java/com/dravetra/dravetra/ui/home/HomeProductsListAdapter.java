/*
 * Binds each product into a list cell. It sets the image height and loads the image URL, then
 * fills in the name, new price, old price and watermark text. The old price is struck through and
 * hidden when it equals the new price. The watermark label is hidden when its text is empty.
 */
package com.dravetra.dravetra.ui.home;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.HomeProductBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.DensityUtil;

public class HomeProductsListAdapter extends BaseQuickAdapter<HomeProductBean.ProductsBean,BaseViewHolder> {
    public HomeProductsListAdapter() {
        super(R.layout.layout_home_product_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeProductBean.ProductsBean item) {

        ImageView mImageItem=helper.getView(R.id.item_home_image);

        ViewGroup.LayoutParams layoutParams = mImageItem.getLayoutParams();
        // The image height comes from DensityUtil on every bind; the width is left to the layout.
        layoutParams.height= (int) DensityUtil.setHomeProductHeight(mContext);
        mImageItem.setLayoutParams(layoutParams);

        ImageLoader.load(mContext, item.getImg_url(), mImageItem);

        helper.setText(R.id.item_home_title_tv,item.getName());
        helper.setText(R.id.item_home_new_tv,item.getNewprice());
        helper.setText(R.id.item_home_old_tv,item.getOldprice());
        helper.setText(R.id.item_home_image_tv,item.getWatermark());
        TextView oldTV=helper.getView(R.id.item_home_old_tv);
        // setFlags replaces every paint flag with strike-through plus anti-aliasing. Rebinding a
        // recycled cell therefore gives the same result each time.
        oldTV.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG |Paint. ANTI_ALIAS_FLAG);

        // setGone shows the view when passed true and sets it GONE when passed false. Prices
        // "9.99" and "9.99" therefore hide the old price, while "9.99" and "12.00" show it. Two
        // null prices also count as equal.
        if (TextUtils.equals(item.getNewprice(),item.getOldprice())){

            // Both branches set the same new-price colour, so only the old price's visibility
            // depends on this check.
            helper.setTextColor(R.id.item_home_new_tv,mContext.getResources().getColor(R.color.colorMainTextBlack));
            helper.setGone(R.id.item_home_old_tv,false);
        }else {

            helper.setTextColor(R.id.item_home_new_tv,mContext.getResources().getColor(R.color.colorMainTextBlack));
            helper.setGone(R.id.item_home_old_tv,true);
        }

        // A null or empty watermark hides the label over the image, and any other text shows it.
        if (TextUtils.isEmpty(item.getWatermark())){
            helper.setGone(R.id.item_home_image_tv,false);
        }else {
            helper.setGone(R.id.item_home_image_tv,true);
        }
    }
}
