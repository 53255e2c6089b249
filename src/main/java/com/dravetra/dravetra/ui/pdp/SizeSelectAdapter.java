/*
 * Shows measurement items as a single-selection list. Tapping a row toggles its highlight, clears
 * the highlight on every other shown row, and reports the selected item, or null, to the
 * OnItemClickListener. setItems keeps a master list. filter replaces the shown data with that list
 * or with the entries whose name contains the query. Filtered lists hold the same item objects as
 * the master list, so highlight changes are visible in both.
 */
package com.dravetra.dravetra.ui.pdp;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.MeasurementListBean;
import com.dravetra.dravetra.language.view.FontTextView;

import java.util.ArrayList;
import java.util.List;

public class SizeSelectAdapter extends BaseQuickAdapter<MeasurementListBean.MeasurementItemBean, BaseViewHolder> {

    private OnItemClickListener itemClickListener;
    private List<MeasurementListBean.MeasurementItemBean> items;

    /**
     * Only items in getData(), the rows currently shown, are updated. Rows hidden by a filter keep
     * their old highlight. Example: tapping a row whose highlight is 1 sets it to 0, and the
     * listener receives null.
     */
    private void onItemSelected(MeasurementListBean.MeasurementItemBean item, View view) {
        MeasurementListBean.MeasurementItemBean selectedItem = new MeasurementListBean.MeasurementItemBean();

        for (MeasurementListBean.MeasurementItemBean tempItem : getData()) {
            // Rows are matched by measurementTypeId, not by object identity. The matched row gets
            // the opposite of the tapped item's highlight (0→1, 1→0), and all others get 0.
            if (item.getMeasurementTypeId() == tempItem.getMeasurementTypeId()) {
                tempItem.setHighlight(item.getHighlight() == 0 ? 1 : 0);
                selectedItem = tempItem;
            } else {
                tempItem.setHighlight(0);
            }
        }

        if (itemClickListener != null) {
            itemClickListener.onItemClick(selectedItem.getHighlight() == 1 ? selectedItem : null);
        }
    }

    public void setItems(List<MeasurementListBean.MeasurementItemBean> items) {
        this.items = items;
    }

    /**
     * A null or empty master list makes this a no-op. An empty query restores the full master
     * list.
     */
    public void filter(final String str) {
        if (items != null && !items.isEmpty()) {
            if (TextUtils.isEmpty(str)) {
                setNewData(items);
            } else {
                final List<MeasurementListBean.MeasurementItemBean> filteredList = new ArrayList<>();
                items.forEach(measurement ->
                        addIfNameMatches(str, filteredList, measurement)
                );
                setNewData(filteredList);
            }
        }
    }

    /**
     * The match is case-sensitive and by substring: "M" matches "Medium" but not "small". Each
     * item's name must be non-null.
     */
    private static void addIfNameMatches(String str, List<MeasurementListBean.MeasurementItemBean> filteredList, MeasurementListBean.MeasurementItemBean measurement) {
        if (measurement.getMeasurementTypeName().contains(str)) {
            filteredList.add(measurement);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MeasurementListBean.MeasurementItemBean item) {
        ConstraintLayout layout = helper.getView(R.id.item_size_select);
        FontTextView text = helper.getView(R.id.tv_size_name);
        ImageView checkmark = helper.getView(R.id.iv_selected);
        text.setText(item.getMeasurementTypeName());
        // Only a highlight value of 1 counts as selected. Any other value renders as unselected.
        if (item.getHighlight() == 1) {
            checkmark.setVisibility(View.VISIBLE);
            // The typeface is loaded from assets on every bind of a row.
            text.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/Satoshi-Bold.otf"));
            text.setTextColor(mContext.getResources().getColor(R.color.color333333));
        } else {
            checkmark.setVisibility(View.GONE);
            text.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/Satoshi-Regular.otf"));
            text.setTextColor(mContext.getResources().getColor(R.color.color1F1F1F));
        }
        // The listener is rebound on each bind, so a recycled holder captures the item it
        // currently shows.
        layout.setOnClickListener(v -> onItemSelected(item, v));
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }


    /**
     * The row layout is passed to the base adapter. itemClickListener may be null, and then taps
     * only change highlights.
     */
    public SizeSelectAdapter(OnItemClickListener itemClickListener) {
        super(R.layout.item_size_select);
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(MeasurementListBean.MeasurementItemBean selectedItem);
    }

}
