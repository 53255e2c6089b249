/*
 * Feeds attachment images into a RecyclerView. Each item is read from a shared list, cast to
 * AttachmentVosBean, and its file URL is loaded into the cell's image through ImageLoader. The
 * list is held by reference, so its owner changes it in place and then notifies the adapter.
 */
package com.dravetra.dravetra.ui.upload;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.AttachmentVosBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;

import java.util.List;

public class ViewVoucherAdapter extends RecyclerView.Adapter<ViewVoucherAdapter.Holder> {

    private Context context;
    /**
     * Raw list: onBindViewHolder casts each element, so any element that is not an
     * AttachmentVosBean fails with ClassCastException.
     */
    private List items;

    @Override
    public void onBindViewHolder(Holder viewHolder, int i) {
        AttachmentVosBean uploadVoucherBean = (AttachmentVosBean) items.get(i);
        ImageLoader.load(context,uploadVoucherBean.getFileUrl(), viewHolder.ivPicture);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View layout = LayoutInflater.from(context).inflate(R.layout.item_view_voucher, viewGroup, false);
        return new Holder(layout);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the grid shows no cells.
        return items == null ? 0 : items.size();
    }

    public ViewVoucherAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_picture)
        ImageView ivPicture;

        public Holder(View itemView) {
            super(itemView);
            // Fills ivPicture through the generated holder binding, which throws if the item
            // layout lacks an iv_picture ImageView.
            ButterKnife.bind(this, itemView);
        }
    }
}
