/*
 * Binds one look per row: a main image plus a blurred copy of it, an optional discount tag, a
 * horizontal strip of product thumbnails and an add-to-bag button. Thumbnail taps and add-to-bag
 * taps both go to one OnItemClickListener, together with the look, a product position and the
 * row's current layout position. The mode given at construction only changes background colors.
 */
package com.dravetra.dravetra.ui.shoplook;

import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.ShopLookBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ShopLookBigAdapter extends BaseQuickAdapter<ShopLookBean.ListBean, BaseViewHolder> {

    /**
     * Empty or "1" selects transparent backgrounds; any other value selects the colorF5F5F5 and
     * color50Black backgrounds.
     */
    private String mode;

    public ShopLookBigAdapter(String mode) {
        super(R.layout.item_shop_look_big);
        this.mode = mode;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopLookBean.ListBean item) {
        if (TextUtils.isEmpty(mode) || TextUtils.equals("1", mode)) {
            holder.setBackgroundColor(R.id.iv_img_show, mContext.getResources().getColor(R.color.colorTransparent));
            holder.setBackgroundColor(R.id.rv_small_img, mContext.getResources().getColor(R.color.colorTransparent));
        } else {
            holder.setBackgroundColor(R.id.iv_img_show, mContext.getResources().getColor(R.color.colorF5F5F5));
            holder.setBackgroundColor(R.id.rv_small_img, mContext.getResources().getColor(R.color.color50Black));

        }
        // 加载图片
        ImageLoader.load(mContext, item.getMainImage(), (ImageView) holder.getView(R.id.iv_img_show));
        // The same main image is loaded a second time into iv_img_blur with blur radius 25 and
        // downsampling 8, so that view shows a blurred version of the picture.
        Glide.with(mContext).load(item.getMainImage()).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 8))).into((ImageView) holder.getView(R.id.iv_img_blur));

        //是否显示折扣
        if (TextUtils.isEmpty(item.getDiscountTag())) {
            // In this adapter library setGone with false makes the view GONE, so an empty or null
            // tag removes the whole discount block.
            holder.setGone(R.id.rl_discount_tag, false);
        } else {
            holder.setGone(R.id.rl_discount_tag, true);
            holder.setText(R.id.tv_discount_rate, item.getDiscountTag());
            // The spoken text is the tag followed by the translated "%OFF" key; for example, a tag
            // of "30" yields "30" plus that translation.
            holder.getView(R.id.tv_discount_rate).setContentDescription("" + item.getDiscountTag() + LanguageChangeManager.getInstance().translate("%OFF"));
            holder.getView(R.id.tv_discount_rate).setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    // Clearing the node text makes accessibility services read only the content
                    // description, not the raw tag as well.
                    info.setText(null);
                    info.setContentDescription(holder.getView(R.id.tv_discount_rate).getContentDescription());
                }
            });
        }
        //加载商品图片
        RecyclerView rvSmallImg = holder.getView(R.id.rv_small_img);
        // A fresh list is used because ShopLookSmallAdapter removes out-of-stock and status-0
        // entries from the list it receives, so the look's own product list stays untouched. A
        // null or empty product list gives an empty strip.
        List<ShopLookBean.ProductBean> productList = new ArrayList<ShopLookBean.ProductBean>();
        if (item.getProducts() != null && item.getProducts().size() != 0) {
            productList.addAll(item.getProducts());
        }
        // A new adapter and layout manager are made on every bind, so a recycled row never shows
        // the previous look's products.
        ShopLookSmallAdapter shopLookSmallAdapter = new ShopLookSmallAdapter(mContext, productList);
        rvSmallImg.setAdapter(shopLookSmallAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSmallImg.setLayoutManager(linearLayoutManager);
        shopLookSmallAdapter.setOnClickListener(new ShopLookSmallAdapter.OnClickListener() {
            @Override
            public void onProductClick(String skcCode, int position) {
                if (onItemClickListener != null) {
                    // position indexes the filtered copy shown in the strip, which can differ from
                    // the same index in item.getProducts(). getLayoutPosition is read at tap time,
                    // so it gives the row's current place.
                    onItemClickListener.onProductClick(skcCode, item, position, holder.getLayoutPosition());
                }
            }
        });
        holder.getView(R.id.iv_add_bag).setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
        //添加至购物袋
        holder.getView(R.id.iv_add_bag).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null && item.getProducts() != null && item.getProducts().size() != 0) {
                    // Add to bag always takes the first entry of the unfiltered product list, with
                    // position 0, and does nothing when that list is null or empty.
                    onItemClickListener.onProductClick(item.getProducts().get(0).getSkcCode(), item, 0, holder.getLayoutPosition());
                }
            }
        });
    }

    interface OnItemClickListener {
        void onProductClick(String skcCode, ShopLookBean.ListBean listBean, int position, int positonBig);
    }
}
