/*
 * Binds each filter group of a collection page into a header row that expands to show either a
 * price range slider or a list of selectable options. convert decides what is visible from the
 * group's show flag, its code and whether it has options. Code 9999 groups drive a
 * CollectionFilterSeekBar, and the slider writes begin and end prices back onto the same
 * FilterMapBean as the user drags. Other groups get a nested adapter: a three-column grid for code
 * 13 and a wrapping flex row otherwise. Option taps and slider touch ends go through the single
 * OnItemClickListener, which is checked for null only when an event fires.
 */
package com.dravetra.dravetra.ui.collectionnew;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CollectionDetailResponse;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.CollectionFilterSeekBar;
import com.dravetra.dravetra.core.widget.MyFlexboxLayoutManager;
import com.dravetra.dravetra.ui.collection.CollectionFilterItemPictureAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Item layout item_collection_filter_new supplies the header, arrow, option list and price block
 * that convert refers to.
 */
public class CollectionNewFilterAdapter extends BaseQuickAdapter<CollectionDetailResponse.FilterMapBean, BaseViewHolder> {

    public CollectionNewFilterAdapter() {
        super(R.layout.item_collection_filter_new);
    }

    /**
     * Every bound row shares this listener and reads it only when an event fires, so it may be set
     * before or after data is shown.
     */
    private OnItemClickListener listener;

    /**
     * Rows are recycled, so every branch below sets the visibility of both rv_item and ll_price
     * explicitly and no state from a previously bound group survives.
     */
    @Override
    protected void convert(BaseViewHolder helper, CollectionDetailResponse.FilterMapBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // Expanded groups show the up arrow, and collapsed ones hide both content blocks whatever
        // their code.
        if (item.isShow()) {
            helper.setImageResource(R.id.iv_arrow, R.drawable.icon_collection_filter_top);
            if (item.getList() != null && item.getList().size() != 0) {
                // setGone(id, false) hides the view, so a code 9999 group shows only the price
                // block and any other group shows only its option list.
                if (item.getCode() == 9999) {
                    helper.setGone(R.id.rv_item, false);
                    helper.setGone(R.id.ll_price, true);
                } else {
                    helper.setGone(R.id.rv_item, true);
                    helper.setGone(R.id.ll_price, false);
                }
            } else {
                // An expanded group with a null or empty list shows neither block, so a price
                // group also needs a non-empty list to reveal its slider.
                helper.setGone(R.id.rv_item, false);
                helper.setGone(R.id.ll_price, false);
            }
        } else {
            helper.setImageResource(R.id.iv_arrow, R.drawable.icon_collection_filter_down);
            helper.setGone(R.id.rv_item, false);
            helper.setGone(R.id.ll_price, false);
        }
        // The slider and nested lists are configured even for collapsed groups, so expanding a
        // group only needs a visibility change.
        if (item.getCode() == 9999) {
            CollectionFilterSeekBar seek = helper.getView(R.id.seek);
            seek.setCurrency(SiteLanguageUtil.getCurrency());
            // Without a price section there are no bounds to map, so the slider keeps its currency
            // but gets no bounds, values or listeners.
            if (item.getSection() == null) {
                return;
            }
            // Bounds are widened to whole units: the minimum rounds down and the maximum rounds
            // up, so 12.70 to 198.20 becomes 12 to 199.
            seek.setMinValue(new BigDecimal(item.getSection().getMinSkcPrice()).setScale(0, RoundingMode.DOWN));
            seek.setMaxValue(new BigDecimal(item.getSection().getMaxSkcPrice()).setScale(0, RoundingMode.UP));
            // With no chosen begin price, the left thumb sits at 0 percent and shows the rounded
            // minimum.
            if (item.getBeginPrice() == null) {
                seek.setLeftProgress(0);
                seek.setLeftValue(new BigDecimal(item.getSection().getMinSkcPrice()).setScale(0, RoundingMode.DOWN).intValue());
            } else {
                String min = "" + new BigDecimal(item.getSection().getMinSkcPrice()).setScale(0, RoundingMode.DOWN);
                String max = "" + new BigDecimal(item.getSection().getMaxSkcPrice()).setScale(0, RoundingMode.UP);
                BigDecimal largeZ = new BigDecimal(max).subtract(new BigDecimal(min));

                int left = 0;
                // Progress is the begin price as a percentage of the rounded span, rounded half up
                // to two places and then truncated by intValue. For min 10, max 110 and begin 35
                // this gives (35 - 10) * 100 / 100 = 25. A zero span would divide by zero, so in
                // that case left stays 0.
                if (largeZ.compareTo(BigDecimal.ZERO) != 0) {
                    left = new BigDecimal(item.getBeginPrice()).subtract(new BigDecimal(min)).multiply(new BigDecimal(100)).divide(largeZ, 2, BigDecimal.ROUND_HALF_UP).intValue();
                }
                // A begin price below the rounded minimum gives a negative percentage, so it is
                // clamped to 0, while the displayed value still uses the raw begin price.
                left = left < 0 ? 0 : left;
                seek.setLeftProgress(left);
                seek.setLeftValue(new BigDecimal(item.getBeginPrice()).intValue());
            }
            if (item.getEndPrice() == null) {
                seek.setRightProgress(100);
                seek.setRightValue(new BigDecimal(item.getSection().getMaxSkcPrice()).setScale(0, RoundingMode.UP).intValue());
            } else {
                String min = "" + new BigDecimal(item.getSection().getMinSkcPrice()).setScale(0, RoundingMode.DOWN);
                String max = "" + new BigDecimal(item.getSection().getMaxSkcPrice()).setScale(0, RoundingMode.UP);
                BigDecimal largeZ = new BigDecimal(max).subtract(new BigDecimal(min));
                // The right thumb uses the same mapping and defaults to 100 when the span is zero.
                // For min 10, max 110 and end 90 this gives 80.
                int right = 100;
                if (largeZ.compareTo(BigDecimal.ZERO) != 0) {
                    right = new BigDecimal(item.getEndPrice()).subtract(new BigDecimal(min)).multiply(new BigDecimal(100)).divide(largeZ, 2, BigDecimal.ROUND_HALF_UP).intValue();
                }
                // End prices above the rounded maximum would exceed 100 percent, so they are
                // clamped to 100.
                right = right <= 100 ? right : 100;
                seek.setRightProgress(right);
                seek.setRightValue(new BigDecimal(item.getEndPrice()).intValue());
            }
            // The listener is replaced on every bind, so the callback always writes into the group
            // currently bound to this row.
            seek.setOnSeekBarChangeListener(new CollectionFilterSeekBar.OnSeekBarChangeListener() {
                @Override
                public void onRangeChanged(int left, int right) {
                    String min = "" + new BigDecimal(item.getSection().getMinSkcPrice()).setScale(0, RoundingMode.DOWN);
                    String max = "" + new BigDecimal(item.getSection().getMaxSkcPrice()).setScale(0, RoundingMode.UP);
                    // This inverts the mapping above: price = round(progress * span / 100) + min,
                    // rounded half up to whole units. For left 25, span 100 and min 10 it stores
                    // 35. The prices are only stored on the bean here and are not passed to the
                    // listener.
                    BigDecimal z = new BigDecimal(max).subtract(new BigDecimal(min));
                    BigDecimal l = new BigDecimal(left).multiply(z);
                    int beginPrice = l.divide(new BigDecimal(100), 0, BigDecimal.ROUND_HALF_UP).add(new BigDecimal(min)).intValue();
                    item.setBeginPrice(beginPrice);
                    BigDecimal r = new BigDecimal(right).multiply(z);
                    int endPrice = r.divide(new BigDecimal(100), 0, BigDecimal.ROUND_HALF_UP).add(new BigDecimal(min)).intValue();
                    item.setEndPrice(endPrice);
                }
            });
            // Reports onTouchEnd to the listener when the finger lifts or the gesture is
            // cancelled.
            seek.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        if (listener != null) {
                            listener.onTouchEnd();
                        }
                    }
                    // Returning false leaves the event unconsumed, so the seek bar still receives
                    // it and can move its thumbs.
                    return false;
                }
            });

        } else {
            // The cast needs rv_item's parent to be a LinearLayout. Margins are rewritten on every
            // bind because the two branches use different values.
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) helper.getView(R.id.rv_item).getLayoutParams(); //需要用layout的LayoutParams
            if (item.getCode() == 13) {//picture
                // For picture options, a negative 16 dp top margin pulls the grid upward, with a 7
                // dp right margin.
                linearParams.setMargins(0, DensityUtil.dip2px(mContext, -16), DensityUtil.dip2px(mContext, 7), 0);
                helper.getView(R.id.rv_item).setLayoutParams(linearParams);
                // A new layout manager and adapter are created on each bind, so the nested list
                // always shows this group's list.
                GridLayoutManager grid = new GridLayoutManager(mContext, 3);
                ((RecyclerView) helper.getView(R.id.rv_item)).setLayoutManager(grid);
                CollectionFilterItemPictureAdapter adapter = new CollectionFilterItemPictureAdapter();
                adapter.setNewData(item.getList());
                ((RecyclerView) helper.getView(R.id.rv_item)).setAdapter(adapter);
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                        if (listener == null) {
                            return;
                        }
                        CollectionDetailResponse.FilterMapListBean itemBean = (CollectionDetailResponse.FilterMapListBean) quickAdapter.getItem(position);
                        switch (view.getId()) {
                            case R.id.ll_content:
                                // Passes the parent row's absolute position, the tapped option's
                                // position, the nested adapter instance and the group code. Only
                                // taps on ll_content are forwarded.
                                listener.onPictureFilterClick(item.getName(), itemBean, helper.getAbsoluteAdapterPosition(), position, adapter, item.getCode());
                                break;

                        }
                    }
                });
            } else {
                // Non-picture options use a 16 dp left margin, a 12 dp upward shift and a 4 dp
                // right margin.
                linearParams.setMargins(DensityUtil.dip2px(mContext, 16), DensityUtil.dip2px(mContext, -12), DensityUtil.dip2px(mContext, 4), 0);
                helper.getView(R.id.rv_item).setLayoutParams(linearParams);
                // The flex row wraps options onto new lines and aligns them to the start.
                FlexboxLayoutManager flexboxLayoutManager = new MyFlexboxLayoutManager(mContext);
                flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
                flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
                ((RecyclerView) helper.getView(R.id.rv_item)).setLayoutManager(flexboxLayoutManager);
                // The nested adapter receives the group code as well as the group's options.
                CollectionFilterItemNewAdapter adapter = new CollectionFilterItemNewAdapter(item.getCode());
                adapter.setNewData(item.getList());
                ((RecyclerView) helper.getView(R.id.rv_item)).setAdapter(adapter);
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                        if (listener == null) {
                            return;
                        }
                        CollectionDetailResponse.FilterMapListBean itemBean = (CollectionDetailResponse.FilterMapListBean) quickAdapter.getItem(position);
                        switch (view.getId()) {
                            case R.id.ll_content:
                                listener.onNewFilterClick(item.getName(), itemBean, helper.getAbsoluteAdapterPosition(), position, adapter, item.getCode());
                                break;

                        }
                    }
                });
            }
        }
        // Header taps on ll_type go to the base adapter's item-child click listener, which is
        // separate from this class's OnItemClickListener.
        helper.addOnClickListener(R.id.ll_type);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Picture taps and other option taps arrive through different methods, each typed with its own
     * nested adapter.
     */
    public interface OnItemClickListener {
        void onPictureFilterClick(String name, CollectionDetailResponse.FilterMapListBean itemBean, int parentIndex, int position, CollectionFilterItemPictureAdapter adapter, int code);

        void onNewFilterClick(String name, CollectionDetailResponse.FilterMapListBean itemBean, int parentIndex, int position, CollectionFilterItemNewAdapter adapter, int code);

        void onTouchEnd();
    }
}
