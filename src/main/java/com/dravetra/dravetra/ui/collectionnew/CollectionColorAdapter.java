/*
 * Shows color swatches for product variants. Each item is cast to CollectionSkcBean, its icon is
 * loaded into a circular image, and the swatch whose skcCode equals the code given to the
 * constructor shows its selection background. A tap only reports the position to the registered
 * listener. The adapter has no setter for selectedSkcCode, so the highlight stays on the code it
 * was built with.
 */
package com.dravetra.dravetra.ui.collectionnew;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CollectionSkcBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.widget.CircleImageView;

import java.util.List;

public class CollectionColorAdapter extends RecyclerView.Adapter<CollectionColorAdapter.Holder> {
    private Context context;
    /**
     * Raw list: onBindViewHolder casts each element to CollectionSkcBean without checking, so an
     * element of any other type throws ClassCastException.
     */
    private List items;
    private OnItemClickListener itemClickListener;
    private String selectedSkcCode;

    public CollectionColorAdapter(Context context, List items,String selectedSkcCode) {
        this.context = context;
        this.items = items;
        this.selectedSkcCode = selectedSkcCode;
    }


    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    @Override
    public CollectionColorAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_collection_color, parent,false);
        return new CollectionColorAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(CollectionColorAdapter.Holder holder, final int position) {


        final String clickSkcCodeView = ((CollectionSkcBean)items.get(position)).getSkcCode();
        // The params object is changed in place, with no setLayoutParams call. Each swatch wraps
        // its content in width and fills the parent's height.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)holder.itemView.getLayoutParams();
        params.width = ViewGroup.MarginLayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.MarginLayoutParams.MATCH_PARENT;
        holder.itemView.setVisibility(View.VISIBLE);

        ImageLoader.load(context, ((CollectionSkcBean)items.get(position)).getIconPath(), holder.ivColor);
        // TextUtils.equals treats two nulls as equal, so when the constructor was given a null
        // code, any item with a null skcCode is highlighted.
        if (TextUtils.equals(selectedSkcCode,clickSkcCodeView)){
            holder.viewBg.setVisibility(View.VISIBLE);
        }else {
            holder.viewBg.setVisibility(View.GONE);
        }
        // The click reports the position captured at bind time, and it does nothing while no
        // listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null){
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a NullPointerException.
        return items == null?0:items.size();
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.select_bg)
        View viewBg;
        @BindView(R.id.color)
        CircleImageView ivColor;
        public Holder(View itemView) {
            super(itemView);
            // Fills viewBg and ivColor from the row view before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
