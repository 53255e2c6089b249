/*
 * Shows a list of sort options with at most one marked as chosen. setSelectedPosition stores a row
 * index and redraws every row, and convert compares each row's layout position with that index to
 * show or hide the check image and to switch the label between the bold and regular Satoshi faces
 * loaded from assets.
 */
package com.dravetra.dravetra.ui.collection;

import android.graphics.Typeface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CategorySortsBean;

public class CollectionSortListAdapter extends BaseQuickAdapter<CategorySortsBean.SortsBean,BaseViewHolder> {

    /**
     * -1 matches no layout position, so until a selection is set every row shows unchecked in the
     * regular font.
     */
    private int selectedPosition = -1;
    public CollectionSortListAdapter() {
        super(R.layout.item_sorts);
    }
    @Override
    protected void convert(BaseViewHolder helper, CategorySortsBean.SortsBean item) {
        helper.setText(R.id.item_sorts_tv,item.getName());
        if (selectedPosition==helper.getLayoutPosition()){
            helper.setVisible(R.id.item_sorts_checked_image,true);
            // The typeface is loaded from assets again on every bind of every row; nothing keeps
            // it between binds.
            Typeface typeface = Typeface.createFromAsset( mContext.getAssets(),"fonts/Satoshi-Bold.otf");
            helper.setTypeface(R.id.item_sorts_tv,typeface);
        } else {
            helper.setVisible(R.id.item_sorts_checked_image,false);
            Typeface typeface = Typeface.createFromAsset( mContext.getAssets(),"fonts/Satoshi-Regular.otf");
            helper.setTypeface(R.id.item_sorts_tv,typeface);

        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh is used because both the previously selected row and the new one must be
        // rebound to move the check mark.
        notifyDataSetChanged();
    }
}
