/*
 * Renders one row per order for a RecyclerView: order number, status, total and date, plus a
 * product area chosen by product count. With two or more products, a nested horizontal list (the
 * inner OrderProductListAdapter) shows at most three thumbnails, and tapping any of them opens the
 * detail screen for the whole order. With one product, a detail block shows that product's fields
 * and image. The review buttons appear only for paid, shipped or delivered orders, and the review
 * and chat buttons are routed as child clicks to whichever item-child listener the owner sets. A
 * partial bind with payload "0" refreshes just the status text.
 */
package com.dravetra.dravetra.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.OrderBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailReactActivity;

import java.util.List;

public class OrderHistoryListAdapter extends BaseQuickAdapter<OrderBean.OrdersBean, BaseViewHolder> {

    OrderHistoryListAdapter() {
        super(R.layout.layout_item_order_history_list);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind through convert. A non-empty one, for example
        // from notifyItemChanged(position, "0"), updates only the views its payloads name and
        // leaves the rest as they were bound before.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            final OrderBean.OrdersBean ordersBean = getData().get(position);
            // Payloads are read as strings; "0" is the only key handled, and any other key is
            // ignored.
            for (String payload : (List<String>) (List) payloads) {
                switch (payload) {
                    case "0":
                        ((TextView) holder.getView(R.id.item_order_status_tv)).setText(ordersBean.getStatus());
                        break;
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, final OrderBean.OrdersBean item) {
        holder.setText(R.id.item_order_num_tv, "Order：#" + item.getId_order());
        holder.setText(R.id.item_order_status_tv, item.getStatus());
        holder.setText(R.id.item_order_total_tv, "Total：" + item.getTotal_paid());
        holder.setText(R.id.item_order_time_tv, item.getAdd_date());

        // A null product list leaves the product views as the recycled holder last had them.
        if (item.getProducts() != null) {
            // Example: an order with three products takes this branch, which shows the thumbnail
            // list and hides the single-product block and the rela view.
            if (item.getProducts().size() > 1) {
                holder.setGone(R.id.item_order_product_info, false);
                holder.setGone(R.id.item_order_product_list_view, true);
                holder.setGone(R.id.rela, true);

                RecyclerView productView = holder.getView(R.id.item_order_product_list_view);
                productView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                productView.setNestedScrollingEnabled(false);
                // A new inner adapter is built on every bind, so the list always holds this
                // order's products and never those of the row the holder showed before.
                OrderProductListAdapter adapter = new OrderProductListAdapter(item.getProducts());
                productView.setAdapter(adapter);
                // The tapped position is ignored: every thumbnail opens the detail of the
                // enclosing order, passing its id and status.
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("o_Id", item.getId_order());
                    bundle.putString("status", item.getStatus());
                    Intent intent = new Intent(mContext, OrderDetailReactActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                });
            } else {
                holder.setGone(R.id.item_order_product_info, true);
                holder.setGone(R.id.item_order_product_list_view, false);
                holder.setGone(R.id.rela, false);

                // Only the first product is shown here; an empty list skips filling the fields.
                if (item.getProducts().size() > 0) {
                    holder.setText(R.id.item_order_product_image_tv, item.getProducts().get(0).getWatermark());
                    holder.setText(R.id.item_order_product_title_tv, item.getProducts().get(0).getName());
                    holder.setText(R.id.item_order_product_size_tv, "Size：" + item.getProducts().get(0).getSize());
                    holder.setText(R.id.item_order_product_color_tv, "Color：" + item.getProducts().get(0).getColor());
                    holder.setText(R.id.item_order_product_qty_tv, "Qty：" + item.getProducts().get(0).getQuantity());
                    ImageLoader.load(mContext, item.getProducts().get(0).getImg_url(), (ImageView) holder.getView(R.id.item_order_image));

                    // The watermark label is hidden when its text is empty and shown otherwise, so
                    // getWatermark must not return null.
                    if (item.getProducts().get(0).getWatermark().isEmpty()) {
                        holder.setGone(R.id.item_order_product_image_tv, false);
                    } else {
                        holder.setGone(R.id.item_order_product_image_tv, true);
                    }
                }
            }
        }

        // Status is compared case-insensitively, so "Paid" and "PAID" both show the two review
        // buttons; the status must be non-null here.
        if (item.getStatus().toLowerCase().equals("paid") || item.getStatus().toLowerCase().equals("shipped")
                || item.getStatus().toLowerCase().equals("delivered")) {
            holder.setGone(R.id.review_btn, true);
            holder.setGone(R.id.review_btn_2, true);
        } else {
            holder.setGone(R.id.review_btn, false);
            holder.setGone(R.id.review_btn_2, false);
        }

        // These ids are only registered here; the clicks themselves are handled by the item-child
        // click listener set on this adapter.
        holder.addOnClickListener(R.id.review_btn);
        holder.addOnClickListener(R.id.review_btn_2);
        holder.addOnClickListener(R.id.chat_btn_2);
        holder.addOnClickListener(R.id.chat_btn);
    }

    /**
     * Thumbnail strip for orders with several products; getItemCount caps the visible cells at
     * three.
     */
    private static class OrderProductListAdapter extends BaseQuickAdapter<OrderBean.OrdersBean.ProductsBean, BaseViewHolder> {

        OrderProductListAdapter(@Nullable List<OrderBean.OrdersBean.ProductsBean> data) {
            super(R.layout.layout_item_order_product_list, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, OrderBean.OrdersBean.ProductsBean item) {
            ImageLoader.load(mContext, item.getImg_url(), (ImageView) holder.getView(R.id.item_order_product_image));

            // The overlay with the total count appears only when there are more than three
            // products, and only on the last visible cell (position 2). For example, five products
            // show three cells with the third labelled "5", while exactly three products show no
            // overlay.
            if (getData().size() > 3 && holder.getLayoutPosition() == getItemCount() - 1) {
                holder.setGone(R.id.item_order_product_more_bg, true);
                holder.setGone(R.id.item_order_product_more_tv, true);
                holder.setText(R.id.item_order_product_more_tv, String.valueOf(getData().size()));
            } else {
                holder.setGone(R.id.item_order_product_more_bg, false);
                holder.setGone(R.id.item_order_product_more_tv, false);
            }
        }

        @Override
        public int getItemCount() {
            // Caps the count at three cells whatever the list size; convert relies on this to find
            // the last cell.
            return getData().size() <= 3 ? getData().size() : 3;
        }
    }
}
