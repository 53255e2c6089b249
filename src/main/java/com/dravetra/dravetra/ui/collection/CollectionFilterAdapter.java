/*
 * Renders each filter group as a collapsible row: a header with the group name and an arrow, and a
 * body that is either a price range slider (group code 9999) or a nested list of options. Groups
 * with code 13 show a three-column grid of picture cells, and every other code shows a wrapping
 * flexbox of chips. A fresh child adapter is built on every bind. Slider positions run from 0 to
 * 100 across the span between the floored min and ceiled max SKC price of the group's section.
 * Binding turns stored begin and end prices into positions, and dragging writes positions back as
 * prices on the bean.
 */
package com.dravetra.dravetra.ui.collection;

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
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CollectionFilterAdapter extends BaseQuickAdapter<CollectionDetailResponse.FilterMapBean, BaseViewHolder> {


    /**
     * May stay null; option taps are then ignored, because each child-click handler returns early.
     */
    private OnItemClickListener itemClickListener;

    public CollectionFilterAdapter() {
        super(R.layout.item_collection_filter);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionDetailResponse.FilterMapBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // The body shown depends on the group: a collapsed group hides both bodies, and so does an
        // expanded group with a null or empty list (even code 9999). Otherwise code 9999 shows
        // only the price block and any other code only the option list.
        if (item.isShow()) {
            helper.setImageResource(R.id.iv_arrow, R.drawable.icon_collection_filter_top);

            if (item.getList() == null || item.getList().size() == 0) {
                helper.setGone(R.id.rv_item, false);
                helper.setGone(R.id.ll_price, false);
            } else if (item.getCode() == 9999) {
                helper.setGone(R.id.rv_item, false);
                helper.setGone(R.id.ll_price, true);
            } else {
                helper.setGone(R.id.rv_item, true);
                helper.setGone(R.id.ll_price, false);
            }
        } else {
            helper.setImageResource(R.id.iv_arrow, R.drawable.icon_collection_filter_down);
            helper.setGone(R.id.rv_item, false);
            helper.setGone(R.id.ll_price, false);
        }

        // The slider is configured whether or not the group is expanded, so a collapsed price
        // group still has its range ready when opened.
        if (item.getCode() == 9999) {
            CollectionFilterSeekBar seekBar = helper.getView(R.id.seek);

            seekBar.setCurrency(SiteLanguageUtil.getCurrentCurrencySymbol());


            if (item.getSection() == null) {

                // Without a section the slider is reset and detached from any previous item, and
                // the header click is registered before the early return.
                seekBar.setLeftProgress(0);
                seekBar.setRightProgress(100);
                seekBar.setOnSeekBarChangeListener(new CollectionFilterSeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onRangeChanged(int leftProgress, int rightProgress) {
                    }
                });
                helper.addOnClickListener(R.id.ll_type);
                return;
            } else {
                // The range bounds are rounded outward to whole numbers; for example, a section of
                // 12.4 to 57.2 gives a slider from 12 to 58.
                seekBar.setMinValue(new BigDecimal(item.getSection().getMinSkcPrice()).setScale(0, RoundingMode.DOWN));
                seekBar.setMaxValue(new BigDecimal(item.getSection().getMaxSkcPrice()).setScale(0, RoundingMode.UP));
            }

            String leftStr;
            // With no begin price the left thumb sits at 0 and its label is the floored min.
            if (item.getBeginPrice() == null) {
                seekBar.setLeftProgress(0);
                leftStr = new BigDecimal(item.getSection().getMinSkcPrice()).setScale(0, RoundingMode.DOWN).toString();
            } else {
                leftStr = new BigDecimal(item.getSection().getMinSkcPrice()).setScale(0, RoundingMode.DOWN).toString();
                String rightStr = new BigDecimal(item.getSection().getMaxSkcPrice()).setScale(0, RoundingMode.UP).toString();
                // 右边的值减去左边的值,如果为0就设置进度值为0
                BigDecimal numberDiff = new BigDecimal(rightStr).subtract(new BigDecimal(leftStr));

                // Progress is (begin − min) × 100 / (max − min), rounded half up to two decimals
                // and then truncated by intValue. For example, min 12, max 58 and begin 30 give
                // 1800 / 46 = 39.13, so 39.
                int leftProgress = 0;
                if (numberDiff.compareTo(BigDecimal.ZERO) != 0) {
                    leftProgress = new BigDecimal(item.getBeginPrice())
                            .subtract(new BigDecimal(leftStr))
                            .multiply(new BigDecimal(100))
                            .divide(numberDiff, 2, BigDecimal.ROUND_HALF_UP)
                            .intValue();

                }
                // A begin price below the floored min gives a negative result, so it is clamped to
                // 0. No upper clamp is applied here.
                if (leftProgress < 0) {
                    leftProgress = 0;
                }

                seekBar.setLeftProgress(leftProgress);

                // The label shows the stored begin price itself rather than a value derived back
                // from the truncated progress.
                leftStr = new BigDecimal(item.getBeginPrice()).toString();
            }
            seekBar.setLeftValue(Integer.valueOf(leftStr));


            String rightStr;
            // With no end price the right thumb sits at 100 and its label is the ceiled max.
            if (item.getEndPrice() == null) {
                seekBar.setRightProgress(100);

                rightStr = new BigDecimal(item.getSection().getMaxSkcPrice()).setScale(0, RoundingMode.UP).toString();

            } else {

                // leftStr may now hold the begin price (assigned above), so it is reset to the
                // floored min to serve again as the base of the span.
                leftStr = new BigDecimal(item.getSection().getMinSkcPrice()).setScale(0, RoundingMode.DOWN).toString();
                rightStr = new BigDecimal(item.getSection().getMaxSkcPrice()).setScale(0, RoundingMode.UP).toString();
                // 右边的值减去左边的值,如果为0就设置进度值为100
                BigDecimal numberDiff = new BigDecimal(rightStr).subtract(new BigDecimal(leftStr));

                // Uses the same formula as the left side: min 12, max 58 and end 50 give 3800 / 46
                // = 82.61, so 82.
                int rightProgress = 100;
                if (numberDiff.compareTo(BigDecimal.ZERO) != 0) {
                    rightProgress = new BigDecimal(item.getEndPrice())
                            .subtract(new BigDecimal(leftStr))
                            .multiply(new BigDecimal(100))
                            .divide(numberDiff, 2, BigDecimal.ROUND_HALF_UP)
                            .intValue();

                }

                // An end price above the ceiled max would exceed 100, so it is clamped. No lower
                // clamp is applied.
                if (rightProgress > 100) {
                    rightProgress = 100;
                }
                seekBar.setRightProgress(rightProgress);
                rightStr = new BigDecimal(item.getEndPrice()).toString();
            }
            seekBar.setRightValue(Integer.valueOf(rightStr));


            // This maps the thumbs back to prices as round(progress × span / 100) + min, rounded
            // half up to a whole number. For example, progress 39 over span 46 gives 17.94,
            // rounded to 18, plus 12 gives 30, matching the begin price above. The results go
            // straight onto the bound bean; nothing here refreshes the row.
            seekBar.setOnSeekBarChangeListener(new CollectionFilterSeekBar.OnSeekBarChangeListener() {
                @Override
                public void onRangeChanged(int leftProgress, int rightProgress) {
                    // The bounds are recomputed from the captured item on each change, so the
                    // listener follows the section as it is when the thumb moves.
                    String leftStr = new BigDecimal(item.getSection().getMinSkcPrice()).setScale(0, RoundingMode.DOWN).toString();
                    String rightStr = new BigDecimal(item.getSection().getMaxSkcPrice()).setScale(0, RoundingMode.UP).toString();

                    BigDecimal numberDiff = new BigDecimal(rightStr).subtract(new BigDecimal(leftStr));
                    // 可设置的左边值和右边值相减是差值,传过来的左边值乘以原值 除以100得到值,之前的空间长度值
                    BigDecimal leftDiff = new BigDecimal(leftProgress).multiply(numberDiff);

                    int leftNew = leftDiff.divide(new BigDecimal(100), 0, BigDecimal.ROUND_HALF_UP).add(new BigDecimal(leftStr)).intValue();
                    item.setBeginPrice(leftNew);

                    BigDecimal rightDiff = new BigDecimal(rightProgress).multiply(numberDiff);
                    // Both prices use the floored min as base, so progress 100 lands exactly on
                    // the ceiled max.
                    int rightNew = rightDiff.divide(new BigDecimal(100), 0, BigDecimal.ROUND_HALF_UP).add(new BigDecimal(leftStr)).intValue();
                    item.setEndPrice(rightNew);
                }
            });
        } else {
            GridLayoutManager gridLayoutManager = null;
            FlexboxLayoutManager mlayoutManager = null;
            BaseQuickAdapter abstractTabFilterChildAdapter = null;
            BaseQuickAdapter.OnItemChildClickListener onItemClickListener = null;


            // The cast requires rv_item's parent in the item layout to be a LinearLayout;
            // otherwise a ClassCastException is thrown.
            LinearLayout.LayoutParams rvItemParams = (LinearLayout.LayoutParams) helper.getView(R.id.rv_item).getLayoutParams();
            // Picture groups use a three-column grid and a negative top margin of 16 dp that pulls
            // the list up under the header.
            if (item.getCode() == 13) {//判断为图片属性
                rvItemParams.setMargins(0, DensityUtil.dip2px(mContext, -16), DensityUtil.dip2px(mContext, 7), 0);
                helper.getView(R.id.rv_item).setLayoutParams(rvItemParams);

                //用于存放tag的 容器
                gridLayoutManager = new GridLayoutManager(mContext, 3);
                //设置 盛放item的rv
                ((RecyclerView) helper.getView(R.id.rv_item)).setLayoutManager(gridLayoutManager);

                // A new child adapter on every bind means the adapter handed to the listener is
                // always the one currently attached to this row.
                abstractTabFilterChildAdapter = new CollectionFilterItemPictureAdapter();
                //设置rv中的各个item数据
                abstractTabFilterChildAdapter.setNewData(item.getList());
                ((RecyclerView) helper.getView(R.id.rv_item)).setAdapter(abstractTabFilterChildAdapter);
                // A final copy is needed so the anonymous listener can capture the adapter.
                final BaseQuickAdapter finalAbstractTabFilterChildAdapter = abstractTabFilterChildAdapter;
                onItemClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (itemClickListener == null) {
                            return;
                        }
                        CollectionDetailResponse.FilterMapListBean filtermapListBean = (CollectionDetailResponse.FilterMapListBean) adapter.getItem(position);
                        if (view.getId() == R.id.ll_content) {
                            // The group position is read when the tap happens, so it reflects
                            // where the row sits then rather than at bind time.
                            itemClickListener.onPictureItemClick(item.getName(), filtermapListBean, helper.getAbsoluteAdapterPosition(), position, (CollectionFilterItemPictureAdapter) finalAbstractTabFilterChildAdapter, item.getCode());
                        }
                    }
                };
            } else {
                // All other codes flow chips left to right and wrap to new lines, with a 12 dp
                // negative top margin.
                rvItemParams.setMargins(DensityUtil.dip2px(mContext, 16), DensityUtil.dip2px(mContext, -12), DensityUtil.dip2px(mContext, 4), 0);
                helper.getView(R.id.rv_item).setLayoutParams(rvItemParams);

                //用于存放tag的 容器
                mlayoutManager = new MyFlexboxLayoutManager(mContext);
                //实现 横向排列
                mlayoutManager.setFlexDirection(FlexDirection.ROW);
                //实现 流式布局 自动换行
                mlayoutManager.setFlexWrap(FlexWrap.WRAP);
                //从起始位置对齐
                mlayoutManager.setJustifyContent(JustifyContent.FLEX_START);

                ((RecyclerView) helper.getView(R.id.rv_item)).setLayoutManager(mlayoutManager);

                // The group code is handed to the chip adapter, which gets no other information
                // about which group it serves.
                abstractTabFilterChildAdapter = new CollectionFilterItemAdapter(item.getCode());
                //设置rv中的各个item数据
                abstractTabFilterChildAdapter.setNewData(item.getList());
                ((RecyclerView) helper.getView(R.id.rv_item)).setAdapter(abstractTabFilterChildAdapter);
                final BaseQuickAdapter finalAbstractTabFilterChildAdapter1 = abstractTabFilterChildAdapter;
                onItemClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (itemClickListener == null) {
                            return;
                        }
                        CollectionDetailResponse.FilterMapListBean filtermapListBean = (CollectionDetailResponse.FilterMapListBean) adapter.getItem(position);
                        if (view.getId() == R.id.ll_content) {
                            itemClickListener.onFilterItemClick(item.getName(), filtermapListBean, helper.getAbsoluteAdapterPosition(), position, (CollectionFilterItemAdapter) finalAbstractTabFilterChildAdapter1, item.getCode());
                        }

                    }
                };
            }

            //设置抽屉中的点击事件
            abstractTabFilterChildAdapter.setOnItemChildClickListener(onItemClickListener);
        }
        // Header taps go to the adapter's child-click listener. It is registered on every bind,
        // before the early return above as well.
        helper.addOnClickListener(R.id.ll_type);
    }

    /**
     * Replaces any earlier listener; passing null turns option taps off.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Both callbacks receive the group name, the tapped option, the group row's adapter position,
     * the option's position in its group, the group's child adapter and the group code.
     */
    public interface OnItemClickListener {

        void onFilterItemClick(String name, CollectionDetailResponse.FilterMapListBean bean, int typePos, int

                childPos, CollectionFilterItemAdapter adapter, int code);

        void onPictureItemClick(String filter9999_name, CollectionDetailResponse.FilterMapListBean bean, int typePos, int childPos, CollectionFilterItemPictureAdapter adapter, int code);

    }
}
