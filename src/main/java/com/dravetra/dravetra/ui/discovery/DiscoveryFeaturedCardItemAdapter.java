/*
 * Renders the cards of one featured section. Each card shows an image, a title, a view-all link
 * and a three-column grid of products drawn by DiscoveryFeaturedProductAdapter. Each holder owns a
 * products list that it shares by reference with its nested product adapter, and binding refills
 * that list. Product clicks are passed upward with the card's title added. Taps on the card image
 * or the view-all text both report onCardClick with the card's collect id and title. Only the card
 * at position 0 hides its divider.
 */
package com.dravetra.dravetra.ui.discovery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.DiscoveryResponse;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryFeaturedCardItemAdapter extends RecyclerView.Adapter<DiscoveryFeaturedCardItemAdapter.Holder> {

    private Context context;
    private List<DiscoveryResponse.CardListBean> cardList;
    private OnItemClickListener onItemClickListener;

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_discovery_featured_card_item, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        // The divider marks the boundary with the card before, so only position 0 hides it; the
        // else branch is needed because a recycled holder keeps whatever visibility it had last.
        if (position == 0){
            holder.viewDivide.setVisibility(View.GONE);
        }else {
            holder.viewDivide.setVisibility(View.VISIBLE);
        }

        DiscoveryResponse.CardListBean cardListBean = cardList.get(position);

        ImageLoader.loadImageWithPlaceholder(context, cardListBean.getBakUrl(), holder.ivCard, R.color.colorE0E0E0);
        holder.tvTitle.setText(cardListBean.getTitle());

        // Clearing drops products from the card previously bound to this recycled holder; a null
        // product list leaves the grid empty.
        holder.products.clear();
        holder.productAdapter.notifyDataSetChanged();
        if (cardListBean.getProductList() != null) {
            holder.products.addAll(cardListBean.getProductList());
        }
        // The product callbacks carry no card title, so it is captured from this card here. The
        // listener is replaced on every bind so the captured card matches the data now at this
        // position, while this adapter's own listener is still read only at click time.
        holder.productAdapter.setOnItemClickListener(new DiscoveryFeaturedProductAdapter.OnItemClickListener() {
            @Override
            public void onAddToBagClick(String skcCode, DiscoveryResponse.SkcBean skc, int index) {
                if (onItemClickListener != null) {
                    onItemClickListener.onSkcAddToBag(skcCode, cardListBean.getTitle(), skc, index);
                }
            }

            @Override
            public void onSkcClick(String skcCode, DiscoveryResponse.SkcBean skc, int index) {
                if (onItemClickListener != null) {
                    onItemClickListener.onSkcClick(skcCode, cardListBean.getTitle(), skc, index);
                }
            }
        });

        holder.tvViewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewAllClick(cardListBean, v);
            }
        });

        holder.ivCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCardImageClick(cardListBean, v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return null == cardList ? 0 : cardList.size();
    }

    public interface OnItemClickListener {
        /**
         * Has the same shape as DiscoveryFeaturedCardAdapter's listener, so that adapter can
         * forward each call one to one.
         */
        void onCardClick(String collectId, String title);

        void onSkcClick(String skcCode, String cardTitle, DiscoveryResponse.SkcBean skc, int index);

        void onSkcAddToBag(String skcCode, String cardTitle, DiscoveryResponse.SkcBean skc, int index);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public DiscoveryFeaturedCardItemAdapter(Context context, List<DiscoveryResponse.CardListBean> cardList) {
        this.context = context;
        this.cardList = cardList;
    }

    /**
     * Reports the card's collect id and title; nothing happens when no listener is set.
     */
    private void onViewAllClick(DiscoveryResponse.CardListBean cardListBean, View v) {
        if (null != onItemClickListener) {
            onItemClickListener.onCardClick(cardListBean.getCollectId(), cardListBean.getTitle());
        }
    }

    /**
     * Gives the same result as onViewAllClick, so both tap targets open the same card.
     */
    private void onCardImageClick(DiscoveryResponse.CardListBean cardListBean, View v) {
        if (null != onItemClickListener) {
            onItemClickListener.onCardClick(cardListBean.getCollectId(), cardListBean.getTitle());
        }
    }

    /**
     * Inner so it can use the adapter's context. Each holder creates its product adapter once, so
     * a later bind only swaps the contents of products.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_card)
        ImageView ivCard;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_view_all)
        TextView tvViewAll;
        @BindView(R.id.rv_product)
        RecyclerView rvProduct;
        @BindView(R.id.view_divide)
        View viewDivide;

        private List<DiscoveryResponse.ProductListBean> products;

        private DiscoveryFeaturedProductAdapter productAdapter;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            products = new ArrayList<>();
            productAdapter = new DiscoveryFeaturedProductAdapter(context, products);
            // Three products per row; the decoration is built with horizontal spacing 10 and
            // vertical spacing 0.
            rvProduct.setLayoutManager(new GridLayoutManager(context, 3));
            rvProduct.addItemDecoration(new GridItemDecoration(new GridItemDecoration.Builder(context)
                    .setHorizontalSpacing(10).setVerticalSpacing(0)));
            rvProduct.setAdapter(productAdapter);
        }

    }
}
