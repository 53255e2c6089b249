/*
 * List adapter for the left column of category names that highlights one row and reports row
 * clicks. setPosition stores the highlighted index and redraws every row, and convert styles each
 * row by comparing its adapter position with that index.
 */
package com.dravetra.dravetra.ui.navigation;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.NavigationBean;

public class ClassifyLeftAdapter extends BaseQuickAdapter<NavigationBean.CategoriesBean, BaseViewHolder> {


    public ClassifyLeftAdapter() {
        super(R.layout.layout_item_classify_left);
    }

    /**
     * Defaults to 0, so the first row is highlighted until setPosition is called.
     */
    private int pos;


    public void setPosition(int position) {
        pos = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, NavigationBean.CategoriesBean item) {
         TextView tv = helper.getView(R.id.classify_left_item_tv);
         // The name is shown in upper case using the default locale.
         tv.setText(item.getName().toUpperCase());
        LinearLayout lin = helper.getView(R.id.classify_left_item_lin);
        View view = helper.getView(R.id.classify_left_item_view);
        View viewLeft = helper.getView(R.id.classify_left_view);
        // The matching row gets a light grey background, a visible indicator view, a hidden left
        // view and the bold font; every other row gets a white background, the regular font and
        // the left view shown.
        if ( pos == helper.getAdapterPosition()) {
            lin.setBackgroundColor(Color.parseColor("#F9F9F9"));
            view.setVisibility(View.VISIBLE);
            viewLeft.setVisibility(View.INVISIBLE);
            tv.setTextColor(Color.parseColor("#333333"));
            // The font file is loaded from assets on every bind.
            tv.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/Muli-Bold.ttf"));
        } else {
            lin.setBackgroundColor(Color.parseColor("#ffffff"));
            view.setVisibility(View.INVISIBLE);
            viewLeft.setVisibility(View.VISIBLE);
            tv.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/Muli-Regular.ttf"));
            tv.setTextColor(Color.parseColor("#333333"));
        }

        // Registers the row container as a child click target so the hosting screen's child click
        // listener receives the tap.
        helper.addOnClickListener(R.id.classify_left_item_lin);
    }
}
