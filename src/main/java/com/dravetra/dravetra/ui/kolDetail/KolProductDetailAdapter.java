/*
 * Binds KOL product beans into item_kol_product_detail rows showing image, category, new price
 * and, where it applies, a struck-through old price, and caps the list at two visible rows
 * whatever the data size.
 */
package com.dravetra.dravetra.ui.kolDetail;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.KolInfoBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;

public class KolProductDetailAdapter extends BaseQuickAdapter<KolInfoBean.KolProductBean, BaseViewHolder> {

    private Context context;

    @Override
    protected void convert(BaseViewHolder holder, KolInfoBean.KolProductBean bean) {

        ImageLoader.load(context, bean.getImageUrl(), (ImageView) holder.getView(R.id.iv_product));
        holder.setText(R.id.tv_tip, bean.getCategory());
        holder.setText(R.id.tv_new_price, bean.getNewPrice());
        // old price
        if (!TextUtils.isEmpty(bean.getOldPrice()) && !TextUtils.equals(bean.getNewPrice(), bean.getOldPrice())) {
            holder.setGone(R.id.tv_old_price, true);
            holder.setText(R.id.tv_old_price, bean.getOldPrice());
            TextView tvOldPrice = holder.getView(R.id.tv_old_price);
            // setFlags replaces all paint flags with strike-through plus anti-alias. Because the
            // else branch hides the view, a recycled row never shows a stale old price.
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            holder.setGone(R.id.tv_old_price, false);
        }

        // Clicks on rl_content go to the adapter's child-click listener, not its item-click
        // listener.
        holder.addOnClickListener(R.id.rl_content);
    }

    public KolProductDetailAdapter(Context context) {
        super(R.layout.item_kol_product_detail);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Caps rows at two. With five products only the first two bind; with zero or one, the real
        // count is used.
        return Math.min(getData().size(), 2);
    }
}
