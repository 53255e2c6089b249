/*
 * RecyclerView adapter that lists address suggestions. Each row shows the item text with the first
 * occurrence of its highlight text tinted, an arrow for items whose type is "Container", and a
 * throttled click that passes the item to the registered listener.
 */
package com.dravetra.dravetra.ui.addaddress;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.AddressRelationListBean;
import com.dravetra.dravetra.language.view.FontTextView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class AddressSuggestAdapter extends RecyclerView.Adapter<AddressSuggestAdapter.Holder> {

    private Context context;

    private OnItemClickListener itemClickListener;

    /**
     * Untyped list; every element must be an AddressRelationListBean.RelationListBean, since
     * onBindViewHolder casts it.
     */
    private List items;

    public AddressSuggestAdapter(Context context, List list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_address_suggest, parent, false);
        return new Holder(contentView);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final AddressRelationListBean.RelationListBean data = (AddressRelationListBean.RelationListBean) items.get(position);
        if (TextUtils.isEmpty(data.getText())) {
            // Empty or null text clears the row instead of leaving text from a recycled view.
            holder.tvDesc.setText("");
        } else {
            SpannableString spannableString = new SpannableString(data.getText());
            // Only the first match is tinted: text "12 Main Street, Main" with highlight "Main"
            // spans indexes 3 to 7. A highlight not contained in the text leaves the string
            // untinted.
            if (!TextUtils.isEmpty(data.getHighlight()) && data.getText().contains(data.getHighlight())) {
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color1F1F1F)),  data.getText().indexOf(data.getHighlight()), data.getText().indexOf(data.getHighlight())  + data.getHighlight().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            holder.tvDesc.setText(spannableString);
        }
        // The comparison is exact and case-sensitive, so "container" hides the arrow.
        holder.ivArrow.setVisibility(!TextUtils.isEmpty(data.getType()) && TextUtils.equals("Container", data.getType()) ? View.VISIBLE : View.GONE);
        // throttleFirst passes the first tap and drops others within the next 500 ms, so a double
        // tap gives one callback.
        RxView.clicks(holder.llDesc)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The listener is read at tap time, so a listener set after binding still
                        // gets clicks.
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(data);
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_desc)
        LinearLayout llDesc;

        @BindView(R.id.tv_desc)
        FontTextView tvDesc;

        @BindView(R.id.iv_arrow)
        ImageView ivArrow;

        public Holder(View itemView) {
            super(itemView);
            // ButterKnife fills the annotated fields here through the matching Holder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {

        void onItemClick(AddressRelationListBean.RelationListBean data);
    }
}
