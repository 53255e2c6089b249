/*
 * Shows a vertical list of featured sections, each a title over a nested list of cards drawn by
 * DiscoveryFeaturedCardItemAdapter. Each row holder builds its own card list and nested adapter
 * once. Binding refills that list from the section's card list and notifies the nested adapter.
 * Card and product clicks from the nested adapter are passed on unchanged to the listener set
 * here. That listener is read when a click arrives, so it can be set or replaced after rows are
 * bound.
 */
package com.dravetra.dravetra.ui.discovery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.DiscoveryResponse;
import com.dravetra.dravetra.language.view.FontTextView;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryFeaturedCardAdapter extends RecyclerView.Adapter<DiscoveryFeaturedCardAdapter.Holder> {
    private Context context;
    /**
     * Held by reference, not copied; getItemCount treats null as an empty list.
     */
    private List<DiscoveryResponse.FeaturedListBean> featuredList;
    /**
     * May stay null; every forwarding callback checks it at click time.
     */
    private OnItemClickListener onItemClickListener;

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_discovery_featured_card, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DiscoveryResponse.FeaturedListBean featuredListBean = featuredList.get(position);

        holder.tvTitle.setText(featuredListBean.getTitle());

        // Clearing first stops cards from a section previously bound to this recycled holder from
        // lingering; a null card list leaves the nested list empty.
        holder.cards.clear();
        if (featuredListBean.getCardList() != null) {
            holder.cards.addAll(featuredListBean.getCardList());
        }
        holder.cardAdapter.notifyDataSetChanged();
        // A new forwarding listener is set on each bind. It reads this adapter's listener field
        // when a click arrives, not when the row is bound.
        holder.cardAdapter.setOnItemClickListener(new DiscoveryFeaturedCardItemAdapter.OnItemClickListener() {
            @Override
            public void onSkcAddToBag(String skcCode, String cardTitle, DiscoveryResponse.SkcBean skc, int index) {
                if (onItemClickListener != null) {
                    onItemClickListener.onSkcAddToBag(skcCode, cardTitle, skc, index);
                }
            }

            @Override
            public void onSkcClick(String skcCode, String cardTitle, DiscoveryResponse.SkcBean skc, int index) {
                if (onItemClickListener != null) {
                    onItemClickListener.onSkcClick(skcCode, cardTitle, skc, index);
                }
            }

            @Override
            public void onCardClick(String collectId, String cardTitle) {
                if (onItemClickListener != null) {
                    onItemClickListener.onCardClick(collectId, cardTitle);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return null == featuredList ? 0 : featuredList.size();
    }

    public interface OnItemClickListener {
        void onCardClick(String collectId, String title);

        void onSkcClick(String skcCode, String title, DiscoveryResponse.SkcBean skc, int index);

        void onSkcAddToBag(String skcCode, String title, DiscoveryResponse.SkcBean skc, int index);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public DiscoveryFeaturedCardAdapter(Context context, List<DiscoveryResponse.FeaturedListBean> featuredList) {
        this.context = context;
        this.featuredList = featuredList;
    }

    /**
     * Inner, not static, so it can use the adapter's context. The nested adapter receives the same
     * cards list object, so refilling cards in onBindViewHolder changes what the nested adapter
     * shows.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        FontTextView tvTitle;
        @BindView(R.id.rv_card)
        RecyclerView rvCard;

        private List<DiscoveryResponse.CardListBean> cards;

        private DiscoveryFeaturedCardItemAdapter cardAdapter;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            cards = new ArrayList<>();
            cardAdapter = new DiscoveryFeaturedCardItemAdapter(context, cards);
            // LinearLayoutManager defaults to vertical, so the cards stack one under another.
            rvCard.setLayoutManager(new LinearLayoutManager(context));
            rvCard.setAdapter(cardAdapter);
        }

    }
}
