package com.dravetra.dravetra.ui.videolist;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.VideoProductBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.language.view.FontTextView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Product strip under one video. A click forwards the product, its skc code, its item type and its
 * position.
 */
public class VideoListProductAdapter extends RecyclerView.Adapter<VideoListProductAdapter.Holder> {
    private Context context;
    private List productList;
    private OnItemClickListener itemClickListener;


    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public VideoListProductAdapter(Context context, List productList) {
        this.context = context;
        this.productList = productList;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_video_list_product, parent, false);
        return new Holder(v);
    }


    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        // The cast assumes every element is a ProductListBean.
        final VideoProductBean.ProductListBean product = (VideoProductBean.ProductListBean) productList.get(position);
        ImageLoader.load(context, product.getImageUrl(), holder.ivProduct);

        View viewDivide = holder.viewDivide;

        // Set on every bind because holders are recycled. Only the first item shows the divider.
        if (position == 0) {
            viewDivide.setVisibility(View.VISIBLE);
        } else {
            viewDivide.setVisibility(View.GONE);
        }


        // Each price stays null if any link in its lookup chain is missing.
        String discountPriceStr = null;
        String retailPriceStr = null;
        if (product.getPriceDetail() != null && product.getPriceDetail().getMultiPrices() != null && product.getPriceDetail().getMultiPrices().get("skcDiscountPriceStr") != null) {
            discountPriceStr = product.getPriceDetail().getMultiPrices().get("skcDiscountPriceStr").getShowPriceWithCur();
        }
        if (product.getPriceDetail() != null && product.getPriceDetail().getMultiPrices() != null && product.getPriceDetail().getMultiPrices().get("skcRetailPriceStr") != null) {
            retailPriceStr = product.getPriceDetail().getMultiPrices().get("skcRetailPriceStr").getShowPriceWithCur();
        }

        // With no discount price, the retail price is shown and the badge is hidden. The retail
        // price may itself be null.
        if (TextUtils.isEmpty(discountPriceStr)) {
            holder.tvDiscount.setVisibility(View.GONE);
            holder.tvPrice.setText(retailPriceStr);
        } else {
            holder.tvPrice.setText(discountPriceStr);
            // The badge needs a discount that differs from retail and a non-empty ratio. When the
            // discount equals the retail price, the badge is hidden even if a ratio is present.
            if (!TextUtils.equals(discountPriceStr, retailPriceStr) && product.getPriceDetail() != null && !TextUtils.isEmpty((product.getPriceDetail().getDiscountRatio()))) {
                holder.tvDiscount.setVisibility(View.VISIBLE);
                holder.tvDiscount.setText(product.getPriceDetail().getDiscountRatio());
            } else {
                holder.tvDiscount.setVisibility(View.GONE);
            }
        }

        // Taps arriving within 500 ms of an accepted tap are dropped. The reported position is the
        // one captured at bind time.
        RxView.a(holder.ivProduct)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (itemClickListener != null) {
                            itemClickListener.onProductClick(product, product.getSkcCode(), product.getItemType(), position);
                        }
                    }
                });

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return productList == null ? 0 : productList.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_divide)
        View viewDivide;
        @BindView(R.id.iv_product)
        ImageView ivProduct;
        @BindView(R.id.tv_discount)
        FontTextView tvDiscount;
        @BindView(R.id.tv_price)
        FontTextView tvPrice;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {

        void onProductClick(VideoProductBean.ProductListBean product, String skcCode, int itemType, int position);
    }
}
