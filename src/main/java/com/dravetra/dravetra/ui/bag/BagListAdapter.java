/*
 * Binds shopping-bag entries to one of two row layouts, choosing by the layout id that each
 * CartBean.DetailsBean carries. The constructor registers a MultiTypeDelegate whose item type is
 * that layout id, and convert dispatches on the same id to convertBagList or convertBagListClose.
 * Both fill in the name, colour and size, prices, watermark badge and image, and register
 * child-click ids so the hosting screen's item-child click listener receives taps. The second
 * layout adds sold-out styling and a header toggle, and has no quantity field.
 */
package com.dravetra.dravetra.ui.bag;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CartBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.DensityUtil;

public class BagListAdapter extends BaseQuickAdapter<CartBean.DetailsBean, BaseViewHolder> {

    /**
     * The constructor is package-private, so only code in this package can build the adapter. The
     * layout passed to super is only the default; once the delegate is set, the per-type layouts
     * registered below decide what is inflated.
     */
    BagListAdapter() {
        super(R.layout.layout_item_bag_list);
        MultiTypeDelegate<CartBean.DetailsBean> multiTypeDelegate = new MultiTypeDelegate<CartBean.DetailsBean>() {
            /**
             * The item type is the layout id carried by the data item.
             *
             * @param data data item
             * @return related item type
             */
            @Override
            protected int getItemType(CartBean.DetailsBean data) {
                return data.getLayoutId();
            }
        };
        // Each layout id is registered as both the type and the layout, so an item whose
        // getLayoutId returns one of these two values is inflated with exactly that layout.
        multiTypeDelegate
                .registerItemType(R.layout.layout_item_bag_list, R.layout.layout_item_bag_list)
                .registerItemType(R.layout.layout_item_bag_list_close, R.layout.layout_item_bag_list_close);

        setMultiTypeDelegate(multiTypeDelegate);
    }

    @Override
    protected void convert(BaseViewHolder holder, CartBean.DetailsBean item) {
        // The same id that picked the layout also picks the binder; an item whose id matches
        // neither layout is not bound here.
        if (item.getLayoutId() == R.layout.layout_item_bag_list) {
            convertBagList(holder, item);
        } else if (item.getLayoutId() == R.layout.layout_item_bag_list_close) {
            convertBagListClose(holder, item);
        }
    }

    private void convertBagListClose(BaseViewHolder holder, CartBean.DetailsBean item) {
        holder.setText(R.id.item_bag_title_tv, item.getName());
        holder.setText(R.id.item_bag_color_tv, item.getColor() + " / " + item.getSize());
        holder.setText(R.id.item_bag_new_tv, item.getNew_price());
        holder.setText(R.id.item_bag_old_tv, item.getOld_price());
        holder.setText(R.id.item_bag_image_tv, item.getWatermark());
        ((TextView) holder.getView(R.id.item_bag_old_tv)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // setFlags on the old price replaced every paint flag with just strike-through plus
        // anti-alias. TextUtils.equals also counts two nulls as equal, so "$20" against "$20"
        // makes the old price INVISIBLE, which keeps its space. The new-price colour is the same
        // in either branch.
        if (TextUtils.equals(item.getNew_price(), item.getOld_price())) {
            holder.setTextColor(R.id.item_bag_new_tv, mContext.getResources().getColor(R.color.color333333));
            holder.setVisible(R.id.item_bag_old_tv, false);

        } else {
            holder.setTextColor(R.id.item_bag_new_tv, mContext.getResources().getColor(R.color.color333333));
            holder.setVisible(R.id.item_bag_old_tv, true);
        }
        // setGone's boolean means visible, so an empty watermark removes the badge (GONE) and any
        // other text shows it.
        if (item.getWatermark().isEmpty())
            holder.setGone(R.id.item_bag_image_tv, false);
        else
            holder.setGone(R.id.item_bag_image_tv, true);

        ImageLoader.load(mContext, item.getImg_url(), (ImageView) holder.getView(R.id.item_bag_img));

        holder.setGone(R.id.view_parent, item.isShowCloseTitle());
        holder.setGone(R.id.item_bag_more_lin, item.isMore_lin_is_show());
        // Text colours and the sold-out label width (72 dp when out of stock, 79 dp otherwise,
        // converted by DensityUtil.dip2px) are set in both branches. Recycled rows would otherwise
        // keep an earlier item's values.
        View sold_out_tv = holder.getView(R.id.item_sold_out);
        if (item.getProduct_out() == 1) {//选中的货没有
            holder.setTextColor(R.id.item_bag_color_tv, mContext.getResources().getColor(R.color.color999999));
            holder.setTextColor(R.id.item_bag_title_tv, mContext.getResources().getColor(R.color.color999999));
            holder.setTextColor(R.id.item_bag_new_tv, mContext.getResources().getColor(R.color.color999999));
            holder.setTextColor(R.id.item_bag_old_tv, mContext.getResources().getColor(R.color.color999999));
            ViewGroup.LayoutParams params = sold_out_tv.getLayoutParams();
            params.width = DensityUtil.dip2px(sold_out_tv.getContext(), 72);
            sold_out_tv.setLayoutParams(params);
        } else {
            holder.setTextColor(R.id.item_bag_color_tv, mContext.getResources().getColor(R.color.color333333));
            holder.setTextColor(R.id.item_bag_title_tv, mContext.getResources().getColor(R.color.color333333));
            holder.setTextColor(R.id.item_bag_new_tv, mContext.getResources().getColor(R.color.color333333));
            holder.setTextColor(R.id.item_bag_old_tv, mContext.getResources().getColor(R.color.color333333));
            ViewGroup.LayoutParams params = sold_out_tv.getLayoutParams();
            params.width = DensityUtil.dip2px(sold_out_tv.getContext(), 79);
            sold_out_tv.setLayoutParams(params);
        }
        holder.setText(R.id.item_sold_out, item.getSale_message());

        // These ids include find and clear-all, which only this layout registers; taps on them
        // reach the item-child click listener with this row's position.
        holder.addOnClickListener(R.id.bag_item_find, R.id.bag_clear_all, R.id.item_bag_lin, R.id.item_bag_more_img, R.id.item_bag_more_wish, R.id.item_bag_more_del);
    }


    private void convertBagList(BaseViewHolder holder, CartBean.DetailsBean item) {
        holder.setText(R.id.item_bag_title_tv, item.getName());
        holder.setText(R.id.item_bag_color_tv, item.getColor() + " / " + item.getSize());
        holder.setText(R.id.item_bag_new_tv, item.getNew_price());
        holder.setText(R.id.item_bag_old_tv, item.getOld_price());
        // String.valueOf is needed because BaseViewHolder also has setText(int, int), which treats
        // the int as a string resource id.
        holder.setText(R.id.item_bag_num_edit, String.valueOf(item.getQuantity()));
        holder.setText(R.id.item_bag_image_tv, item.getWatermark());
        ((TextView) holder.getView(R.id.item_bag_old_tv)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        if (TextUtils.equals(item.getNew_price(), item.getOld_price())) {
            holder.setTextColor(R.id.item_bag_new_tv, mContext.getResources().getColor(R.color.color333333));
            holder.setVisible(R.id.item_bag_old_tv, false);
        } else {
            holder.setTextColor(R.id.item_bag_new_tv, mContext.getResources().getColor(R.color.color333333));
            holder.setVisible(R.id.item_bag_old_tv, true);
        }
        // The stock message is shown with its text only when it is non-null and non-empty;
        // otherwise the view is removed (GONE).
        if (item.getQuantity_message() != null && !item.getQuantity_message().isEmpty()) {
            holder.setGone(R.id.outStock, true);
            holder.setText(R.id.outStock, item.getQuantity_message());
        } else
            holder.setGone(R.id.outStock, false);

        if (item.getWatermark().isEmpty())
            holder.setGone(R.id.item_bag_image_tv, false);
        else
            holder.setGone(R.id.item_bag_image_tv, true);

        holder.setGone(R.id.item_bag_more_lin, item.isMore_lin_is_show());

        ImageLoader.load(mContext, item.getImg_url(), (ImageView) holder.getView(R.id.item_bag_img));
        holder.addOnClickListener(R.id.item_bag_in_tv)
                .addOnClickListener(R.id.item_bag_de_tv)
                .addOnClickListener(R.id.item_bag_lin)
                .addOnClickListener(R.id.item_bag_more_img)
                .addOnClickListener(R.id.item_bag_more_wish)
                .addOnClickListener(R.id.item_bag_more_del);
    }

}
