/*
 * Lists coupon package titles as tabs in a RecyclerView. The row at selectedPosition is drawn with
 * an arrow and the check title, and every other row as a shadowed card with the plain title. A tap
 * on either title reports the row's position to the registered listener. The adapter never changes
 * selectedPosition itself, so the caller must call setSelectedPosition and then notify the adapter
 * to redraw. Holder's views are filled by ButterKnife through
 * CouponPackageTitleAdapter$Holder_ViewBinding.
 */
package com.dravetra.dravetra.ui.couponpackage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CouponPackageBean;
import com.dravetra.dravetra.core.widget.MyShadowLayout;
import com.dravetra.dravetra.language.view.FontTextView;

import java.util.List;

public class CouponPackageTitleAdapter extends RecyclerView.Adapter<CouponPackageTitleAdapter.Holder> {

    private Context context;
    private List<CouponPackageBean.CouponPackageListBean> items;
    private OnItemClickListener itemClickListener;

    /**
     * Defaults to 0, so the first row looks selected until this is set; a value outside the list
     * selects no row.
     */
    private int selectedPosition;

    /**
     * Only stores the index; the rows change only after the caller notifies the adapter.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private void dispatchItemClick(int position, View view) {
        if (itemClickListener != null)
            itemClickListener.onItemClick(position);
    }

    /**
     * Only the list reference is stored, so later changes to that list show once the adapter is
     * notified.
     */
    public CouponPackageTitleAdapter(Context context, List<CouponPackageBean.CouponPackageListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows, so onBindViewHolder never reads it.
        return null == items ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CouponPackageBean.CouponPackageListBean bean = items.get(position);
        if (selectedPosition == position) {
            holder.ivArrow.setVisibility(View.VISIBLE);
            holder.cardBg.setVisibility(View.GONE);
            holder.tvCheckTitle.setVisibility(View.VISIBLE);
        } else {
            holder.ivArrow.setVisibility(View.GONE);
            holder.cardBg.setVisibility(View.VISIBLE);
            holder.tvCheckTitle.setVisibility(View.GONE);
        }
        holder.tvTitle.setText(bean.getCouponPackageTitle());
        holder.tvCheckTitle.setText(bean.getCouponPackageTitle());

        View viewDivide1 = holder.viewDivide1;
        // The first divider is shown only on the row at position 0.
        if (position == 0) {
            viewDivide1.setVisibility(View.VISIBLE);
        } else {
            viewDivide1.setVisibility(View.GONE);
        }

        // Both listeners capture the position passed to this bind and report that number when
        // tapped.
        holder.tvTitle.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        });

        holder.tvCheckTitle.setOnClickListener(v -> {
            dispatchItemClick(position, v);
        });
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.item_coupon_package_title, parent, false);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        FontTextView tvTitle;
        @BindView(R.id.tv_check_title)
        FontTextView tvCheckTitle;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.view_divide_1)
        View viewDivide1;
        @BindView(R.id.view_divide_2)
        View viewDivide2;

        @BindView(R.id.card_bg)
        MyShadowLayout cardBg;

        public Holder(View itemView) {
            super(itemView);
            // Fills the annotated fields below from itemView; a missing id throws while the holder
            // is being created.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Receives the position of the tapped title row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
