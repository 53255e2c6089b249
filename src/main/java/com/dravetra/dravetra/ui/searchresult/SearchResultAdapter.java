/*
 * Binds each search-result filter group to a collapsible row whose body is either a nested list of
 * options or, for type 4, a price range slider. Each bind reads the group's show and show-more
 * flags to set the header color, arrow and visibility, then builds a fresh
 * SearchResultFilterItemAdapter and layout manager for the nested list. Option taps in the nested
 * list are forwarded through OnItemClickListener with both the outer and inner positions. Header
 * and more-link taps are registered as child clicks on this adapter itself. Slider moves write
 * begin and end prices straight back into the bound bean, and later binds read them from there.
 */
package com.dravetra.dravetra.ui.searchresult;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CollectionFilterBean;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.CollectionFilterSeekBar;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class SearchResultAdapter extends BaseQuickAdapter<CollectionFilterBean, BaseViewHolder> {

    /**
     * Receives option taps from every nested list; while it is null, option taps are dropped.
     */
    private OnItemClickListener itemClickListener;

    public SearchResultAdapter() {
        super(R.layout.item_search_result_filter);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionFilterBean item) {
        helper.setText(R.id.tv_name, item.getTypeName());
        // Expanded group: gray header, up arrow and no divider. The nested list is shown only when
        // it has options, and the more link follows isShowMore.
        if (item.isShow()) {
            try {
                // The resource lookups are wrapped so that a failure only logs and the rest of the
                // row still binds.
                helper.setBackgroundColor(R.id.ll_type, mContext.getResources().getColor(R.color.colorf2f2f2));
                helper.setImageDrawable(R.id.iv_arrow, mContext.getResources().getDrawable(R.drawable.icon_collection_filter_top));
            } catch (Exception e) {
                e.printStackTrace();
            }
            helper.setGone(R.id.view_line, false);
            // An empty or null option list hides both the list and the more link, so an expanded
            // group with no options shows just its header.
            if (item.getList() == null || item.getList().size() == 0) {
                helper.setGone(R.id.rv_item, false);
                helper.setGone(R.id.tv_more, false);
            } else {
                helper.setVisible(R.id.rv_item, true);
                helper.setGone(R.id.tv_more, item.isShowMore());
            }
        } else {
            // Collapsed group: white header, down arrow, divider shown, and the list and more link
            // removed.
            try {
                helper.setBackgroundColor(R.id.ll_type, mContext.getResources().getColor(R.color.colorWhite));
                helper.setImageDrawable(R.id.iv_arrow, mContext.getResources().getDrawable(R.drawable.icon_collection_filter_down));
            } catch (Exception e) {
                e.printStackTrace();
            }
            helper.setVisible(R.id.view_line, true);
            helper.setGone(R.id.rv_item, false);
            helper.setGone(R.id.tv_more, false);
        }
        int type = item.getType();
        // A new child adapter is built on every bind, so the options and their show-more cap
        // always come from the current bean.
        SearchResultFilterItemAdapter adapter = new SearchResultFilterItemAdapter(type, item.isShowMore());
        adapter.setNewData(item.getList());
        RecyclerView.LayoutManager manager;
        // Types 0, 2, 4, 5 and 6 get a single-column list, types 1, 7 and 8 get two columns, and
        // any other type, such as 3, gets three columns.
        if (type == 0 || type == 2 || type == 4 || type == 5 || type == 6) {
            manager = new LinearLayoutManager(mContext);
            ((RecyclerView) helper.getView(R.id.rv_item)).setLayoutManager(manager);
        } else if (type == 1 || type == 7 || type == 8) {
            manager = new GridLayoutManager(mContext, 2);
            ((RecyclerView) helper.getView(R.id.rv_item)).setLayoutManager(manager);
        } else {
            manager = new GridLayoutManager(mContext, 3);
            ((RecyclerView) helper.getView(R.id.rv_item)).setLayoutManager(manager);
        }

        ((RecyclerView) helper.getView(R.id.rv_item)).setAdapter(adapter);
        // Type 4 is a price range: the list and more link are hidden, and ll_price is shown only
        // while the group is expanded.
        if (item.getType() == 4) {
            helper.setGone(R.id.rv_item, false);
            helper.setGone(R.id.tv_more, false);
            if (item.isShow()) {
                helper.setGone(R.id.ll_price, true);
            } else {
                helper.setGone(R.id.ll_price, false);

            }
            CollectionFilterSeekBar seekBar = helper.getView(R.id.seek);
            seekBar.setCurrency(SiteLanguageUtil.getCurrentCurrencySymbol());
            // The bounds are widened to whole numbers: the minimum is floored and the maximum is
            // ceiled, so 10.4 to 89.2 becomes 10 to 90.
            seekBar.setMinValue(new BigDecimal(item.getSection().getMinSkcPrice()).setScale(0, RoundingMode.DOWN));
            seekBar.setMaxValue(new BigDecimal(item.getSection().getMaxSkcPrice()).setScale(0, RoundingMode.UP));
            // With no begin price, the left thumb sits at 0 and shows the floored minimum.
            if (item.getBeginPrice() == null) {
                seekBar.setLeftProgress(0);
                seekBar.setLeftValue(new BigDecimal(item.getSection().getMinSkcPrice()).setScale(0, RoundingMode.DOWN).intValue());
            } else {
                String minValue = "" + new BigDecimal(item.getSection().getMinSkcPrice()).setScale(0, RoundingMode.DOWN);
                String maxValue = "" + new BigDecimal(item.getSection().getMaxSkcPrice()).setScale(0, RoundingMode.UP);
                // Maps the saved begin price to a 0–100 percent of the range. With bounds 10 and
                // 90, a begin price of 30 gives (30-10)*100/80 = 25. When the bounds are equal,
                // the division is skipped, since it would divide by zero.
                int localProgress = new BigDecimal(maxValue).compareTo(new BigDecimal(minValue)) == 0 ? 0 : new BigDecimal(item.getBeginPrice()).subtract(new BigDecimal(minValue)).multiply(new BigDecimal(100)).divide(new BigDecimal(maxValue).subtract(new BigDecimal(minValue)), 2, RoundingMode.HALF_UP).intValue();
                // A begin price below the floored minimum gives a negative percent, which is
                // clamped to 0.
                seekBar.setLeftProgress(localProgress < 0 ? 0 : localProgress);
                seekBar.setLeftValue(new BigDecimal(item.getBeginPrice()).intValue());
            }
            // With no end price, the right thumb sits at 100 and shows the ceiled maximum.
            if (item.getEndPrice() == null) {
                seekBar.setRightProgress(100);
                seekBar.setRightValue(new BigDecimal(item.getSection().getMaxSkcPrice()).setScale(0, RoundingMode.UP).intValue());
            } else {
                String minValue = "" + new BigDecimal(item.getSection().getMinSkcPrice()).setScale(0, RoundingMode.DOWN);
                String maxValue = "" + new BigDecimal(item.getSection().getMaxSkcPrice()).setScale(0, RoundingMode.UP);
                // Same mapping for the end price. Equal bounds put the right thumb at 100, and a
                // price above the range is clamped to 100 below.
                int localProgress = new BigDecimal(maxValue).compareTo(new BigDecimal(minValue)) == 0 ? 100 : new BigDecimal(item.getEndPrice()).subtract(new BigDecimal(minValue)).multiply(new BigDecimal(100)).divide(new BigDecimal(maxValue).subtract(new BigDecimal(minValue)), 2, RoundingMode.HALF_UP).intValue();
                seekBar.setRightProgress(localProgress > 100 ? 100 : localProgress);
                seekBar.setRightValue(new BigDecimal(item.getEndPrice()).intValue());
            }

            // Reverses the mapping on every move and stores the prices in the bean, so the next
            // bind restores the thumbs from them. With bounds 10 and 90, progress 25 gives
            // 25*80/100 = 20, plus 10 = 30. The division rounds half up to a whole number.
            seekBar.setOnSeekBarChangeListener(new CollectionFilterSeekBar.OnSeekBarChangeListener() {
                @Override
                public void onRangeChanged(int localLogProgress, int rightLogProgress) {
                    String minValue = "" + new BigDecimal(item.getSection().getMinSkcPrice()).setScale(0, RoundingMode.DOWN);
                    String maxValue = "" + new BigDecimal(item.getSection().getMaxSkcPrice()).setScale(0, RoundingMode.UP);
                    int price = new BigDecimal(localLogProgress).multiply(new BigDecimal(maxValue).subtract(new BigDecimal(minValue))).divide(new BigDecimal(100), 0, RoundingMode.HALF_UP).add(new BigDecimal(minValue)).intValue();
                    item.setBeginPrice(price);
                    int hPrice = new BigDecimal(rightLogProgress).multiply(new BigDecimal(maxValue).subtract(new BigDecimal(minValue))).divide(new BigDecimal(100), 0, RoundingMode.HALF_UP).add(new BigDecimal(minValue)).intValue();
                    item.setEndPrice(hPrice);
                }
            });
        } else {
            // Every type other than 4 hides the price block.
            helper.setGone(R.id.ll_price, false);
        }
        // Only taps on an option's ll_content reach the listener. Each carries the option bean,
        // this row's absolute position, the option's position, the child adapter and the group
        // type.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                if (itemClickListener == null) {
                    return;
                }
                CollectionFilterBean.DataBean bean = (CollectionFilterBean.DataBean) quickAdapter.getItem(position);
                int viewId = view.getId();
                if (viewId == R.id.ll_content) {
                    itemClickListener.onItemClick(bean, helper.getAbsoluteAdapterPosition(), position, adapter, type);
                }
            }
        });
        // Header and more-link taps go to this adapter's own child-click listener, which the host
        // sets.
        helper.addOnClickListener(R.id.ll_type);
        helper.addOnClickListener(R.id.tv_more);
    }

    /**
     * The first position is the group row in this adapter, and the second is the option within the
     * nested list.
     */
    public interface OnItemClickListener {
        void onItemClick(CollectionFilterBean.DataBean bean, int topPosition, int position, SearchResultFilterItemAdapter adapter, int type);
    }

}
