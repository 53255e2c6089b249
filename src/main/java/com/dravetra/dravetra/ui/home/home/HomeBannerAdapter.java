/*
 * Banner adapter that shows one hot-search word per page in a text view from item_home_banner.
 * Each bind first applies the size chosen by setBigText, then the word, and the library builds
 * pages through createViewHolder.
 */
package com.dravetra.dravetra.ui.home.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.HotSearchResponse;
import com.dravetra.dravetra.language.view.FontTextView;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class HomeBannerAdapter extends BaseBannerAdapter<HotSearchResponse.SearchBean> {

    private boolean bigText;
    private Context context;

    public HomeBannerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Takes effect on the next bind; pages already shown keep their size until they are rebound.
     */
    public void setBigText(boolean bigText) {
        this.bigText = bigText;
    }

    @Override
    protected void bindData(BaseViewHolder holder, HotSearchResponse.SearchBean item, int position, int pageSize) {
        // The size is set before the null check, so a recycled page with no item still gets the
        // current size while keeping the text it already had.
        TextView textView = (FontTextView) ((BannerHolder) holder).findView(R.id.tv_tips);
        textView.setTextSize(bigText ? 14f : 12f);
        if (item == null) {
            return;
        }
        textView.setText(item.getHotWord());
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new BannerHolder(itemView);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_home_banner;
    }

    public class BannerHolder extends BaseViewHolder<HotSearchResponse.SearchBean> {
        public BannerHolder(View itemView) {
            super(itemView);
        }
    }

}
