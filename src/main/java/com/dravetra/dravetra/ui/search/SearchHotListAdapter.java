/*
 * Binds hot search words into item_search_hot_list rows. The first three positions also show a
 * translated "hot" label in a bold-italic font read from the app assets, and every later row hides
 * that label.
 */
package com.dravetra.dravetra.ui.search;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.HotSearchResponse;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;

public class SearchHotListAdapter extends BaseQuickAdapter<HotSearchResponse.SearchBean, BaseViewHolder> {
    public SearchHotListAdapter() {
        super(R.layout.item_search_hot_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotSearchResponse.SearchBean item) {
        // Only positions 0, 1 and 2 get the label. The else branch is still needed because a
        // recycled holder may have shown the label at an earlier position.
        if (helper.getAbsoluteAdapterPosition() == 0 || helper.getAbsoluteAdapterPosition() == 1 || helper.getAbsoluteAdapterPosition() == 2) {
            helper.setText(R.id.tv_hot,  LanguageChangeManager.getInstance().translate("app_search_hot"));
            TextView tv_hot = helper.getView(R.id.tv_hot);
            // The font file is read from assets each time one of these rows is bound, and it is
            // applied with ITALIC style on top.
            tv_hot.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/Satoshi-Bold.otf"), Typeface.ITALIC);
            helper.setGone(R.id.tv_hot, true);
        } else {
            helper.setGone(R.id.tv_hot, false);
        }
        helper.setText(R.id.tv_name, item.getHotWord());
    }
}
