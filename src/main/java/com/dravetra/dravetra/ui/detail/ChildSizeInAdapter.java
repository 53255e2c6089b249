/*
 * List adapter for a row of size strings that split the screen width evenly; setBold picks bold or
 * regular font for every cell and can force the first cell bold.
 */
package com.dravetra.dravetra.ui.detail;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.DensityUtil;

public class ChildSizeInAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private boolean need_bold=false;
    private boolean need_first=false;
    private boolean need_check = false;
    public ChildSizeInAdapter() {
        super(R.layout.child_size_list);

    }

    public void setBold(boolean need,boolean needfi) {
        need_bold=need;
        need_first=needfi;

    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        TextView sp = baseViewHolder.getView(R.id.text_child_size_list);
        if(need_bold){
            sp.setTypeface(Typeface.createFromAsset(mContext.getAssets(),"fonts/Muli-Bold.ttf"));
        }else {
            sp.setTypeface(Typeface.createFromAsset(mContext.getAssets(),"fonts/Muli-Regular.ttf"));
        }
        // Applied after the general font so the first cell stays bold even when the others are
        // regular.
        if(baseViewHolder.getAdapterPosition()==0&&need_first){
            sp.setTypeface(Typeface.createFromAsset(mContext.getAssets(),"fonts/Muli-Bold.ttf"));
        }
        int size = getData().size();
        // Each cell gets the screen width less 10dp, split over the item count with the remainder
        // dropped: with a 1080px screen, 10dp as 30px and 5 items, each cell is (1080 - 30) / 5 =
        // 210px; convert only runs when there is data, so size is at least one.
        int widthPixels = (DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 10)) / size;
        ViewGroup.LayoutParams layoutParams = sp.getLayoutParams();
        layoutParams.width = widthPixels;
        sp.setLayoutParams(layoutParams);
        // The pattern removes non-breaking spaces, which trim would not strip, before trimming.
        baseViewHolder.setText(R.id.text_child_size_list,s.replaceAll("\\u00a0","").trim());
    }
}
