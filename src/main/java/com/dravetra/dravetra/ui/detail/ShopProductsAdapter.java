/*
 * Shows a list of looks. Each row has a main image above a horizontal nested list of products, and
 * a per-row ShopProductItemAdapter drives that list. On every bind, the adapter pushes its shared
 * selection state into the row's inner adapter: product and size maps, selected skc, index,
 * colour, size and count, and the show-all flag. Clicks from the inner adapter and from the big
 * image are passed to one OnItemClickListener, which also receives the look's position.
 */
package com.dravetra.dravetra.ui.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.ShopLookBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.widget.NestedRecycleView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShopProductsAdapter extends RecyclerView.Adapter<ShopProductsAdapter.Holder> {

    private Context context;
    /**
     * Raw list whose elements onBindViewHolder casts to ShopLookBean.ListBean, so any other
     * element type fails at bind time.
     */
    private List lookList;
    private boolean showAll;
    private Map sizeMap;
    private Map productMap;
    private String selectedSkc;
    /**
     * Passed with selectedSkc to each row's inner adapter as its selected size.
     */
    private int selectedIndex;
    private String selectedColor;
    private String selectedSize;
    private int selectedCount;
    private ShopProductsAdapter.OnItemClickListener itemClickListener;

    public Map getSizeMap() {
        return sizeMap;
    }

    public Map getProductMap() {
        return productMap;
    }

    public String getSelectedSkc() {
        return selectedSkc;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getSelectedColor() {
        return selectedColor;
    }

    public String getSelectedSize() {
        return selectedSize;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public boolean isShowAll() {
        return showAll;
    }

    @Override
    public void onBindViewHolder(ShopProductsAdapter.Holder holder, int position) {
        // The cast follows from lookList being a raw List.
        ShopLookBean.ListBean look = (ShopLookBean.ListBean) lookList.get(position);
        ImageLoader.load(context, look.getMainImage(), holder.ivBigImg);
        // A recycled holder still holds the previous look's products, so the list is emptied
        // first. It is the same list object the inner adapter was built with, so changing it in
        // place and calling notifyDataSetChanged below refreshes that adapter.
        holder.products.clear();

        if (look.getProducts() != null && look.getProducts().size() != 0) {
            holder.products.addAll(look.getProducts());
        }
        // The state is set before notifyDataSetChanged, so the inner rows rebind with the current
        // maps, selection and highlight.
        holder.productAdapter.setSizeValidStates(getProductMap());
        holder.productAdapter.setSelectedSize(getSelectedIndex(), getSelectedSkc());
        holder.productAdapter.setBindEnabled(isShowAll());
        holder.productAdapter.setHighlight(getSelectedCount(), getSelectedColor(), getSelectedSize());
        holder.productAdapter.setSelectedStates(getSizeMap());
        holder.productAdapter.notifyDataSetChanged();
        // A new listener is set on every bind, replacing the one left by the holder's previous
        // look.
        holder.productAdapter.setClickListener(new ShopProductItemAdapter.SetOnClickListener() {
            @Override
            public void onAddBagClick(String skc, int position) {
                if (itemClickListener != null) {
                    itemClickListener.onLookImageClick(skc, position);
                }
            }

            @Override
            public void onProductImageClick(String skc, int position, ShopLookBean.ProductBean bean) {
                if (itemClickListener != null) {
                    itemClickListener.onProductItemSelected(skc, position, bean);
                }
            }

            @Override
            public void onSizeSelectChanged(int position, boolean isCheck, ShopLookBean.ProductBean bean) {
                if (itemClickListener != null) {
                    itemClickListener.onProductCheckChanged(position, isCheck, bean);
                }
            }

            @Override
            public void onSizeClick(ShopLookBean.ProductBean bean, int position) {
                if (itemClickListener != null) {
                    itemClickListener.onProductItemClick(bean, position);
                }
            }
        });
        holder.ivBigImg.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   // A look with no products ignores taps on its image.
                                                   // Otherwise the first product's skc and the position
                                                   // captured at bind time are reported.
                                                   if (itemClickListener != null && look.getProducts() != null && !look.getProducts().isEmpty()) {
                                                       itemClickListener.onLookImageClick((look.getProducts().get(0)).getSkcCode(), position);
                                                   }
                                               }
                                           }
        );
    }

    @Override
    public ShopProductsAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_pdp_shop_look_info_page, parent, false);
        return new ShopProductsAdapter.Holder(itemView);
    }

    @Override
    public int getItemCount() {
        // A list that has not been set counts as empty.
        int count = lookList == null ? 0 : lookList.size();
        return count;
    }

    /**
     * For every callback, lookIndex is the outer adapter position of the look the event came from.
     */
    interface OnItemClickListener {
        void onProductItemClick(ShopLookBean.ProductBean product, int lookIndex);

        void onProductItemSelected(String skcCode, int lookIndex, ShopLookBean.ProductBean product);

        void onProductCheckChanged(int lookIndex, boolean isCheck, ShopLookBean.ProductBean product);

        /**
         * 大图点击跳转
         */
        void onLookImageClick(String skcCode, int lookIndex);
    }

    /**
     * Each holder creates its own product list and inner adapter once, then reuses them across
     * binds.
     */
    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_big_img)
        ImageView ivBigImg;
        @BindView(R.id.rv_product)
        NestedRecycleView rvProduct;

        private List products;
        private ShopProductItemAdapter productAdapter;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            products = new ArrayList();
            // The inner adapter gets the empty list here, and onBindViewHolder fills it later.
            productAdapter = new ShopProductItemAdapter(context, products);
            // A horizontal, non-reversed layout, so products scroll side by side within one look.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            rvProduct.setAdapter(productAdapter);
            rvProduct.setLayoutManager(layoutManager);
        }
    }
}
