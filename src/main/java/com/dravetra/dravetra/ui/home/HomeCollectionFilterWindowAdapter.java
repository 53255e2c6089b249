/*
 * Lists the options of one filter group as selectable chips. The filterType given at construction
 * decides how every row is drawn. Type 9 adds a color swatch matched from the option name. Type
 * 9999 labels rows by value, types 16 and 17 by title, and all other types by name. Checked
 * options get the checked background and visible close and vector icons. Taps report only the row
 * index, so the owner must toggle isChecked and rebind rows to show the change.
 */
package com.dravetra.dravetra.ui.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CollectionDetailResponse;
import com.dravetra.dravetra.core.widget.CircleImageView;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;

import java.util.List;

public class HomeCollectionFilterWindowAdapter extends RecyclerView.Adapter<HomeCollectionFilterWindowAdapter.Holder> {

    private Context context;

    /**
     * Raw list: each element is cast to FilterMapListBean during binding, so any other type fails
     * there. A null list yields zero rows.
     */
    private List items;

    /**
     * There is no setter, so this stays fixed for the adapter's life. It drives both the swatch
     * (type 9) and the label source (types 9999, 16 and 17).
     */
    private int filterType;

    private OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * filterType is stored as given and no value is rejected. An unknown type gets the name label
     * and no swatch.
     */
    public HomeCollectionFilterWindowAdapter(Context context, List items, int filterType) {
        this.context = context;
        this.items = items;
        this.filterType = filterType;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_collection_filter_window, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The cast is unchecked at compile time because items is a raw List.
        CollectionDetailResponse.FilterMapListBean filterMapListBean = (CollectionDetailResponse.FilterMapListBean)items.get(position);
        // Only type 9 shows the swatch. Every other type sets it to GONE, so it takes no space in
        // the row.
        if (filterType == 9) {
            holder.ivColor.setVisibility(View.VISIBLE);
            // Each branch lowercases the option name and compares it with a translated key, so
            // matching follows the current language. A translation containing capital letters can
            // never equal the lowercased name. Branches are tried in order and the first match
            // wins: a name Black whose translated key reads black selects colorBlack.
            if (!TextUtils.isEmpty(filterMapListBean.getName())
                    && TextUtils.equals(filterMapListBean.getName().toLowerCase(), LanguageChangeManager.getInstance().translate("app_collection_black"))) {
                holder.ivColor.setImageResource(R.color.colorBlack);
            } else if (!TextUtils.isEmpty(filterMapListBean.getName())
                    && TextUtils.equals(filterMapListBean.getName().toLowerCase(), LanguageChangeManager.getInstance().translate("app_collection_pink"))) {
                holder.ivColor.setImageResource(R.color.pink);
            } else if (!TextUtils.isEmpty(filterMapListBean.getName())
                    && TextUtils.equals(filterMapListBean.getName().toLowerCase(), LanguageChangeManager.getInstance().translate("app_collection_red"))) {
                holder.ivColor.setImageResource(R.color.red);
            } else if (!TextUtils.isEmpty(filterMapListBean.getName())
                    && TextUtils.equals(filterMapListBean.getName().toLowerCase(), LanguageChangeManager.getInstance().translate("app_collection_wine"))) {
                holder.ivColor.setImageResource(R.color.wine);
            } else if (!TextUtils.isEmpty(filterMapListBean.getName())
                    && TextUtils.equals(filterMapListBean.getName().toLowerCase(), LanguageChangeManager.getInstance().translate("app_collection_yellow"))) {
                holder.ivColor.setImageResource(R.color.yellow);
            } else if (!TextUtils.isEmpty(filterMapListBean.getName())
                    && TextUtils.equals(filterMapListBean.getName().toLowerCase(), LanguageChangeManager.getInstance().translate("app_collection_orange"))) {
                holder.ivColor.setImageResource(R.color.orange);
            } else if (!TextUtils.isEmpty(filterMapListBean.getName())
                    && TextUtils.equals(filterMapListBean.getName().toLowerCase(), LanguageChangeManager.getInstance().translate("app_collection_brown"))) {
                holder.ivColor.setImageResource(R.color.brown);
            } else if (!TextUtils.isEmpty(filterMapListBean.getName())
                    && TextUtils.equals(filterMapListBean.getName().toLowerCase(), LanguageChangeManager.getInstance().translate("app_collection_beige"))) {
                holder.ivColor.setImageResource(R.color.beige);
            } else if (!TextUtils.isEmpty(filterMapListBean.getName())
                    && TextUtils.equals(filterMapListBean.getName().toLowerCase(), LanguageChangeManager.getInstance().translate("app_collection_green"))) {
                holder.ivColor.setImageResource(R.color.green);
            } else if (!TextUtils.isEmpty(filterMapListBean.getName())
                    && TextUtils.equals(filterMapListBean.getName().toLowerCase(), LanguageChangeManager.getInstance().translate("app_collection_teal"))) {
                holder.ivColor.setImageResource(R.color.teal);
            } else if (!TextUtils.isEmpty(filterMapListBean.getName())
                    && TextUtils.equals(filterMapListBean.getName().toLowerCase(), LanguageChangeManager.getInstance().translate("app_collection_blue"))) {
                holder.ivColor.setImageResource(R.color.blue);
            } else if (!TextUtils.isEmpty(filterMapListBean.getName())
                    && TextUtils.equals(filterMapListBean.getName().toLowerCase(), LanguageChangeManager.getInstance().translate("app_collection_navy"))) {
                holder.ivColor.setImageResource(R.color.navy);
            } else if (!TextUtils.isEmpty(filterMapListBean.getName())
                    && TextUtils.equals(filterMapListBean.getName().toLowerCase(), LanguageChangeManager.getInstance().translate("app_collection_purple"))) {
                holder.ivColor.setImageResource(R.color.purple);
            } else if (!TextUtils.isEmpty(filterMapListBean.getName())
                    && TextUtils.equals(filterMapListBean.getName().toLowerCase(), LanguageChangeManager.getInstance().translate("app_collection_gray"))) {
                holder.ivColor.setImageResource(R.color.gray);
            } else if (!TextUtils.isEmpty(filterMapListBean.getName())
                    && TextUtils.equals(filterMapListBean.getName().toLowerCase(), LanguageChangeManager.getInstance().translate("app_collection_white"))) {
                holder.ivColor.setImageResource(R.color.colorWhite);
            } else if (!TextUtils.isEmpty(filterMapListBean.getName())
                    && TextUtils.equals(filterMapListBean.getName().toLowerCase(), LanguageChangeManager.getInstance().translate("app_collection_neon"))) {
                holder.ivColor.setImageResource(R.drawable.icon_collection_filter_neon);
            } else if (!TextUtils.isEmpty(filterMapListBean.getName())
                    && filterMapListBean.getName().toLowerCase().contains(LanguageChangeManager.getInstance().translate("app_dialog_multi"))) {
                // Unlike the exact-match branches above, this check uses contains, so a name that
                // includes the translated word gets the multi icon, as long as no earlier color
                // matched first.
                holder.ivColor.setImageResource(R.drawable.icon_collection_filter_multi);
            } else {
                // An empty name, or one that matches no color, also falls back to the multi icon.
                // Every type-9 path sets an image, so a recycled row never keeps its previous
                // swatch.
                holder.ivColor.setImageResource(R.drawable.icon_collection_filter_multi);
            }
        } else {
            holder.ivColor.setVisibility(View.GONE);
        }
        // Both branches set all three views. This matters because holders are recycled: leaving
        // one out would carry a previous row's checked look onto this row.
        if (filterMapListBean.isChecked()) {
            holder.flName.setBackground(context.getResources().getDrawable(R.drawable.shape_home_collection_filter_check));
            holder.ivClose.setVisibility(View.VISIBLE);
            holder.ivVector.setVisibility(View.VISIBLE);
        } else {
            holder.flName.setBackground(context.getResources().getDrawable(R.drawable.shape_home_collection_filter_uncheck));
            holder.ivClose.setVisibility(View.GONE);
            holder.ivVector.setVisibility(View.GONE);
        }
        // Label source by type: 9999 shows value, 16 and 17 show title, and any other type shows
        // name, including the type-9 color rows.
        if (filterType == 9999) {
            holder.tvName.setText(filterMapListBean.getValue());
        } else if (filterType == 16 || filterType == 17) {
            holder.tvName.setText(filterMapListBean.getTitle());
        } else {
            holder.tvName.setText(filterMapListBean.getName());
        }
        // position is captured at bind time. The listener receives only the index and reads the
        // option from its own list.
        holder.itemView.setOnClickListener((view) -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        });
    }

    /**
     * Holds the five row views. ButterKnife.bind fills them from the item layout once, when the
     * holder is created for a newly inflated row.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        FontTextView tvName;
        @BindView(R.id.fl_name)
        LinearLayout flName;
        @BindView(R.id.iv_close)
        ImageView ivClose;
        @BindView(R.id.iv_vector)
        ImageView ivVector;
        @BindView(R.id.iv_color)
        CircleImageView ivColor;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
