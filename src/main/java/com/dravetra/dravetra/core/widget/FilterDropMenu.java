/*
 * A drop-down bar with a sort tab and a filter tab, both opening over one shared mask view. The
 * sort tab shows a list of sort options. The filter tab shows grids for price, three size sections
 * and color. setFilterData fills the grids, and each tap checks an option bean and updates a
 * running count shown on the filter tab. confirm gathers the checked ids into strings for
 * OnFilterListener.onFilter and saves them per section. changeListCheckStatus re-applies that
 * saved selection each time the panel opens, and any close that skips confirm puts the confirmed
 * count back on the tab. The view also hands out the list, refresh and empty-state views found in
 * the same inflated layout.
 */
package com.dravetra.dravetra.core.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.App;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CategorySortsBean;
import com.dravetra.dravetra.core.bean.FilterBean;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.ui.category.FliterAdapter;
import com.google.android.gms.analytics.HitBuilders;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every constructor inflates the full layout in init, so all view fields are set once construction
 * returns. setFilterData and setSortData then fill the two panels.
 */
public class FilterDropMenu extends LinearLayout {

    public static final int FILTER_PRICE = 1;
    public static final int FILTER_SIZE = 2;
    public static final int FILTER_COLOR = 3;

    private TextView mFilterMenuFilterTv;
    private TextView mFilterMenuSortTv;
    private LinearLayout mFilterLayout;
    private LinearLayout mSortLayout;
    private View mFilterMaskLayout;
    private OnFilterListener mOnFeaturedListener;
    private LinearLayout mMenuLayout;
    private View mMenuLine;
    private TextView category_all_number;
    private RecyclerView mSizeList;
    private RecyclerView mColorList;
    private RecyclerView mCurveList;
    private RecyclerView mPriceList;
    private RecyclerView mKidList;
    private LinearLayout kid_linear;
    private LinearLayout curve_linear;
    private LinearLayout women_linear;

    private RelativeLayout category_filter_no_products;
    private LinearLayout category_have_product;
    private ImageView women_img;
    private ImageView kid_img;
    private ImageView curve_img;
    /**
     * Gate for the filter tab: until setCan_click is called, taps on the tab are ignored and the
     * panel cannot open. Nothing in this class sets it back to false.
     */
    private boolean can_click = false;

    //category_fragment
    private RecyclerView mCategoryListView;
    private RefreshLayout mCategoryRefreshView;

    public RecyclerView getContentView() {
        return mCategoryListView;
    }

    public RefreshLayout getRefreshView() {
        return mCategoryRefreshView;
    }


    /**
     * Per-section option lists. After setFilterData they hold the same FilterBean objects the
     * adapters display, so check marks made in the grids are what confirm and reset read and
     * change.
     */
    private List<FilterBean> filterBeanList_price = new ArrayList<>();
    private List<FilterBean> filterBeanList_women = new ArrayList<>();
    private List<FilterBean> filterBeanList_kid = new ArrayList<>();
    private List<FilterBean> filterBeanList_curve = new ArrayList<>();
    private List<FilterBean> filterBeanList_color = new ArrayList<>();
    private List<String> mSizeIdList, mColorIdList;
    private String mPriceIdList = "";
    FliterAdapter fliterAdapter_price, fliterAdapter_women, fliterAdapter_kid, fliterAdapter_curve, fliterAdapter_color;
    private SortsListAdapter mSortsAdapter;
    /**
     * Number of size sections (women, kid, curve) that have at least one option, from 0 to 3. When
     * it is exactly 1, that section's header ignores taps and its arrow is hidden.
     */
    private int sizeCount = 0;

    /**
     * Last confirmed selection per section, mapping option id to option name. confirm fills these
     * maps and changeListCheckStatus reads them to re-check options when the panel opens.
     */
    private Map<String, String> confirmPrice = new HashMap<>();
    private Map<String, String> confirmWomen = new HashMap<>();
    private Map<String, String> confirmKid = new HashMap<>();
    private Map<String, String> confirmCurve = new HashMap<>();
    private Map<String, String> confirmColor = new HashMap<>();

    /**
     * Live count of checked options across all sections, shown on the filter tab while the panel
     * is open. Price adds at most one, because its grid is single-select.
     */
    private int initCount = 0;
    /**
     * Checked count as of the last panel open, which is the confirmed selection. It is put back on
     * the tab whenever the panel closes without confirm.
     */
    private int initFilterCount = 0;

    public TextView getAllNumber() {
        return category_all_number;
    }

    public RelativeLayout getCategoryFilterNoProducts() {
        return category_filter_no_products;
    }

    public LinearLayout getCategoryHaveProduct() {
        return category_have_product;
    }

    /**
     * One-way switch that lets the filter tab open the panel; calling it again changes nothing.
     */
    public void setCan_click() {
        this.can_click = true;
    }

    /**
     * All three constructors go through init, so the view behaves the same whether built in code
     * or inflated from XML.
     */
    public FilterDropMenu(Context context) {
        super(context);
        init(context);
    }

    public FilterDropMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FilterDropMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    //设置过滤数据、颜色
    public void setFilterData(List<FilterBean> price, List<FilterBean> size, List<FilterBean> size1, List<FilterBean> size2, List<FilterBean> color) {

        // price and color are copied with addAll, so they must not be null. The three size lists
        // may be null, in which case their field list is only cleared.
        filterBeanList_price.clear();
        filterBeanList_price.addAll(price);

        filterBeanList_color.clear();
        filterBeanList_color.addAll(color);

        // The adapters get the caller's lists while the fields hold copies of them. Both contain
        // the same bean objects, so checking a bean in a grid is seen through the field lists.
        fliterAdapter_price.setNewData(price);
        fliterAdapter_women.setNewData(size);
        fliterAdapter_kid.setNewData(size1);
        fliterAdapter_curve.setNewData(size2);
        fliterAdapter_color.setNewData(color);


        if (size == null) {
            filterBeanList_women.clear();
        } else {
            filterBeanList_women.clear();
            filterBeanList_women.addAll(size);
        }
        if (size1 == null) {
            filterBeanList_kid.clear();
        } else {
            filterBeanList_kid.clear();
            filterBeanList_kid.addAll(size1);
        }

        if (size2 == null) {
            filterBeanList_curve.clear();
        } else {
            filterBeanList_curve.clear();
            filterBeanList_curve.addAll(size2);
        }


        // Example: women has 5 options, kid none and curve 3. That gives a sizeCount of 2, so both
        // remaining headers stay collapsible.
        sizeCount = 0;
        if (filterBeanList_women != null && !filterBeanList_women.isEmpty()) {
            sizeCount++;
        }
        if (filterBeanList_kid != null && !filterBeanList_kid.isEmpty()) {
            sizeCount++;
        }
        if (filterBeanList_curve != null && !filterBeanList_curve.isEmpty()) {
            sizeCount++;
        }

        // A size section with no options hides its header row. For kid, the grid itself is hidden
        // here as well.
        if (filterBeanList_women == null || filterBeanList_women.isEmpty()) {
            women_linear.setVisibility(GONE);
        } else {
            women_linear.setVisibility(VISIBLE);
        }
        if (filterBeanList_kid == null || filterBeanList_kid.isEmpty()) {
            kid_linear.setVisibility(GONE);
            mKidList.setVisibility(GONE);
        } else {
            kid_linear.setVisibility(VISIBLE);
        }
        if (filterBeanList_curve == null || filterBeanList_curve.isEmpty()) {
            curve_linear.setVisibility(GONE);
        } else {
            curve_linear.setVisibility(VISIBLE);
        }
        // Toggles the women grid open, because mSizeList is first set non-clickable, which
        // commonEvent treats as collapsed.
        if (filterBeanList_women != null && !filterBeanList_women.isEmpty()) {
            mSizeList.setClickable(false);
            commonEvent(mSizeList, women_img);
        }
        // All arrows are shown first. When only one size section has options, its arrow is then
        // hidden, matching the header click handlers that do nothing while sizeCount is 1.
        women_img.setVisibility(VISIBLE);
        kid_img.setVisibility(VISIBLE);
        curve_img.setVisibility(VISIBLE);
        if (sizeCount == 1) {
            if (filterBeanList_women != null && !filterBeanList_women.isEmpty()) {
                women_img.setVisibility(GONE);
            } else if (filterBeanList_kid != null && !filterBeanList_kid.isEmpty()) {
                kid_img.setVisibility(GONE);
            } else if (filterBeanList_curve != null && !filterBeanList_curve.isEmpty()) {
                curve_img.setVisibility(GONE);
            }
        }

    }

    /**
     * Uses the list's clickable flag as its open state: clickable means expanded. An expanded list
     * gets the down arrow, is marked collapsed and shrinks away. A collapsed one gets the up
     * arrow, grows in and is marked expanded. Callers wanting a fixed result set the flag to the
     * opposite state first.
     */
    public void commonEvent(RecyclerView recyclerView, ImageView view) {
        if (recyclerView.isClickable()) {
            view.setBackgroundResource(R.drawable.ic_filter_down_new);
            recyclerView.setClickable(false);
            hideAnimation(recyclerView);
        } else {
            view.setBackgroundResource(R.drawable.ic_filter_up_new);
            showAnimation(recyclerView);
            recyclerView.setClickable(true);
        }
    }

    /**
     * Grows the view's vertical scale from 0 to 1 over 50 ms. Visibility is set to VISIBLE only in
     * onAnimationEnd, after the animation finishes.
     */
    public void showAnimation(final View view) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f);
        //向动画设置监听
        alpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(VISIBLE);
            }
        });
        //设置动画执行时间
        alpha.setDuration(50);
        alpha.start();
    }

    /**
     * Shrinks the vertical scale from 1 to 0 over 50 ms, then marks the view GONE so it no longer
     * takes up layout space.
     */
    public void hideAnimation(final View view) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0f);
        alpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(GONE);
            }
        });
        alpha.setDuration(50);
        alpha.start();
    }

    private void init(final Context context) {
        // Inflates into this LinearLayout itself, so every findViewById below searches the
        // inflated layout.
        LayoutInflater.from(context).inflate(R.layout.layout_filter_drop_menu, this);
        mSizeIdList = new ArrayList<>();
        mColorIdList = new ArrayList<>();
        TextView cancelTv = findViewById(R.id.filter_cancel_tv);
        TextView confirmTv = findViewById(R.id.filter_confirm_tv);
        mFilterMenuSortTv = findViewById(R.id.filter_menu_sort_tv);
        mMenuLine = findViewById(R.id.menu_line);
        mMenuLayout = findViewById(R.id.menu_layout);
        category_all_number = findViewById(R.id.category_all_number);
        mFilterMenuFilterTv = findViewById(R.id.filter_menu_filter_tv);
        LinearLayout filterMenuSortLayout = findViewById(R.id.filter_menu_sort_layout);
        LinearLayout filterMenuFilterLayout = findViewById(R.id.filter_menu_filter_layout);
        mSortLayout = findViewById(R.id.sort_layout);
        mFilterLayout = findViewById(R.id.filter_layout);
        // Replaces the filter panel's height with a value from DensityUtil. The cast requires the
        // panel's layout params to be FrameLayout params.
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mFilterLayout.getLayoutParams();
        layoutParams.height = DensityUtil.setCategoryFilterHeight(context);
        mFilterLayout.setLayoutParams(layoutParams);
        RecyclerView sortsListView = findViewById(R.id.sorts_list_view);
        mFilterMaskLayout = findViewById(R.id.filter_menu_mask_layout);
        mPriceList = findViewById(R.id.price_list);
        mSizeList = findViewById(R.id.women_list);
        mKidList = findViewById(R.id.kid_list);
        mCurveList = findViewById(R.id.curve_list);
        mColorList = findViewById(R.id.color_list);
        kid_linear = findViewById(R.id.kid_linear);
        curve_linear = findViewById(R.id.curve_linear);
        women_linear = findViewById(R.id.women_linear);
        kid_img = findViewById(R.id.kid_img);
        curve_img = findViewById(R.id.curve_img);
        women_img = findViewById(R.id.women_img);
        //category_fragment
        category_filter_no_products = findViewById(R.id.category_filter_no_products);
        category_have_product = findViewById(R.id.category_have_product);
        mCategoryListView = findViewById(R.id.filter_menu_category_list_view);
        mCategoryRefreshView = findViewById(R.id.category_refresh_view);

        //sort
        sortsListView.setLayoutManager(new LinearLayoutManager(context));
        sortsListView.setHasFixedSize(true);
        mSortsAdapter = new SortsListAdapter();
        sortsListView.setAdapter(mSortsAdapter);

        //排序列表弹出事件
        filterMenuSortLayout.setOnClickListener(v -> {
            if (mOnFeaturedListener != null) {
                mOnFeaturedListener.onGASort();
            }
            // 隐藏排序列表
            if (mSortLayout.getVisibility() == View.VISIBLE) {
                mFilterMenuSortTv.setTextColor(getResources().getColor(R.color.colorMainTextBlack));
                Drawable top = ContextCompat.getDrawable(context, R.drawable.ic_sort);
                // setCompoundDrawables draws nothing without bounds, so each tab icon is first
                // given its minimum width and height.
                top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                mFilterMenuSortTv.setCompoundDrawables(top, null, null, null);
                mSortLayout.setVisibility(View.GONE);
                mSortLayout.setAnimation(AnimationUtils.loadAnimation(context, R.anim.filter_menu_out));
                mFilterMaskLayout.setVisibility(View.GONE);
                mFilterMaskLayout.setAnimation(AnimationUtils.loadAnimation(context, R.anim.filter_mask_out));
            } else {
                // 显示排序列表
                mFilterMenuSortTv.setTextColor(getResources().getColor(R.color.colorOrange));
                Drawable top = ContextCompat.getDrawable(context, R.drawable.ic_sort_selected);
                top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                mFilterMenuSortTv.setCompoundDrawables(top, null, null, null);
                mSortLayout.setVisibility(View.VISIBLE);
                mSortLayout.setAnimation(AnimationUtils.loadAnimation(context, R.anim.filter_menu_in));
                // 隐藏过滤器菜单
                if (mFilterLayout.getVisibility() == View.VISIBLE) {
                    mFilterMenuFilterTv.setTextColor(getResources().getColor(R.color.colorMainTextBlack));
                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_filter);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mFilterMenuFilterTv.setCompoundDrawables(drawable, null, null, null);
                    mFilterLayout.setVisibility(View.GONE);
                    // The filter panel closes here without confirm, so the tab shows the confirmed
                    // count instead of the live one.
                    setCount(initFilterCount);
                    mFilterLayout.setAnimation(AnimationUtils.loadAnimation(context, R.anim.filter_menu_out));
                }

                // 显示遮罩
                if (mFilterMaskLayout.getVisibility() == View.GONE) {
                    mFilterMaskLayout.setVisibility(View.VISIBLE);
                    mFilterMaskLayout.setAnimation(AnimationUtils.loadAnimation(context, R.anim.filter_mask_in));
                }
            }
        });
        //filter事件
        filterMenuFilterLayout.setOnClickListener(view -> {
            if (!can_click) return;

            if (mOnFeaturedListener != null) {
                mOnFeaturedListener.onGAFilter();
            }
            //隐藏过滤器菜单
            if (mFilterLayout.getVisibility() == View.VISIBLE) {
                mFilterMenuFilterTv.setTextColor(getResources().getColor(R.color.colorMainTextBlack));
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_filter);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mFilterMenuFilterTv.setCompoundDrawables(drawable, null, null, null);
                mFilterLayout.setVisibility(View.GONE);
                setCount(initFilterCount);
                mFilterLayout.setAnimation(AnimationUtils.loadAnimation(context, R.anim.filter_menu_out));
                mFilterMaskLayout.setVisibility(View.GONE);
                mFilterMaskLayout.setAnimation(AnimationUtils.loadAnimation(context, R.anim.filter_mask_out));
            }
            //显示筛选
            else {
                mFilterMenuFilterTv.setTextColor(getResources().getColor(R.color.colorOrange));
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_filter_selected);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mFilterMenuFilterTv.setCompoundDrawables(drawable, null, null, null);
                // Runs before the panel becomes visible. It re-checks the options from the last
                // confirm, rebuilds both counts and sets the expand state of the three size grids.
                changeListCheckStatus();
                mFilterLayout.setVisibility(View.VISIBLE);
                mFilterLayout.setAnimation(AnimationUtils.loadAnimation(context, R.anim.filter_menu_in));
                //隐藏排序列表
                if (mSortLayout.getVisibility() == View.VISIBLE) {
                    mFilterMenuSortTv.setTextColor(getResources().getColor(R.color.colorMainTextBlack));
                    Drawable top = ContextCompat.getDrawable(context, R.drawable.ic_sort);
                    top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                    mFilterMenuSortTv.setCompoundDrawables(top, null, null, null);
                    mSortLayout.setVisibility(View.GONE);
                    mSortLayout.setAnimation(AnimationUtils.loadAnimation(context, R.anim.filter_menu_out));
                }
                //显示遮罩
                if (mFilterMaskLayout.getVisibility() == View.GONE) {
                    mFilterMaskLayout.setVisibility(View.VISIBLE);
                    mFilterMaskLayout.setAnimation(AnimationUtils.loadAnimation(context, R.anim.filter_mask_in));
                }
            }
        });

        //点击遮罩
        mFilterMaskLayout.setOnClickListener(v -> {

            if (mSortLayout.getVisibility() == View.VISIBLE) {
                mFilterMenuSortTv.setTextColor(getResources().getColor(R.color.colorMainTextBlack));
                Drawable top = ContextCompat.getDrawable(context, R.drawable.ic_sort);
                top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                mFilterMenuSortTv.setCompoundDrawables(top, null, null, null);
                mSortLayout.setVisibility(View.GONE);
                mSortLayout.setAnimation(AnimationUtils.loadAnimation(context, R.anim.filter_menu_out));
            }

            if (mFilterLayout.getVisibility() == View.VISIBLE) {
                mFilterMenuFilterTv.setTextColor(getResources().getColor(R.color.colorMainTextBlack));
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_filter);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mFilterMenuFilterTv.setCompoundDrawables(drawable, null, null, null);
                mFilterLayout.setVisibility(View.GONE);
                setCount(initFilterCount);
                mFilterLayout.setAnimation(AnimationUtils.loadAnimation(context, R.anim.filter_menu_out));
            }

            mFilterMaskLayout.setVisibility(View.GONE);
            mFilterMaskLayout.setAnimation(AnimationUtils.loadAnimation(context, R.anim.filter_mask_out));
        });

        //取消按钮
        cancelTv.setOnClickListener(v -> {

            setGACommon("App_ProductList", "Click", "Filterbtn_Reset", false);

            reset();
        });

        //确认按钮
        confirmTv.setOnClickListener(v -> {
            mFilterMenuFilterTv.setTextColor(getResources().getColor(R.color.colorMainTextBlack));
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_filter);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mFilterMenuFilterTv.setCompoundDrawables(drawable, null, null, null);
            mFilterLayout.setVisibility(GONE);
            mFilterLayout.setAnimation(AnimationUtils.loadAnimation(context, R.anim.filter_menu_out));
            //隐藏遮罩
            mFilterMaskLayout.setVisibility(View.GONE);
            mFilterMaskLayout.setAnimation(AnimationUtils.loadAnimation(context, R.anim.filter_mask_out));

            setGACommon("App_ProductList", "Click", "Filterbtn_Confirm", false);

            confirm();
        });

        // Picking a sort option always closes the list and the mask. The selected mark and the
        // onSorts call, with the chosen item's sort value and name, happen only when a listener is
        // set.
        mSortsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 排序方式名称
            mFilterMenuSortTv.setTextColor(getResources().getColor(R.color.colorMainTextBlack));
            Drawable top = ContextCompat.getDrawable(getContext(), R.drawable.ic_sort);
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
            mFilterMenuSortTv.setCompoundDrawables(top, null, null, null);
            // 隐藏排序列表界面
            mSortLayout.setVisibility(View.GONE);
            mSortLayout.setAnimation(AnimationUtils.loadAnimation(context, R.anim.filter_menu_out));
            // 隐藏遮罩
            mFilterMaskLayout.setVisibility(View.GONE);
            mFilterMaskLayout.setAnimation(AnimationUtils.loadAnimation(context, R.anim.filter_mask_out));
            if (mOnFeaturedListener != null) {
                List<CategorySortsBean.SortsBean> sortsBeans = adapter.getData();
                // 列表界面显示选中样式
                mSortsAdapter.setCheckPos(position);
                // 排序方式回调
                mOnFeaturedListener.onSorts(sortsBeans.get(position).getSort(), sortsBeans.get(position).getName());
            }
        });

        fliterAdapter_price = new FliterAdapter();
        fliterAdapter_price.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Price is single-select. Tapping a checked price unchecks it and lowers the
                // count. Tapping an unchecked one checks it and unchecks all others, and isSelect
                // notes whether any price was already checked, so the count rises only going from
                // none to one. Example: count 2 with price A checked; tapping B keeps 2, tapping B
                // again gives 1.
                boolean isSelect = false;
                // 根据位置设置选择与反选
                //取消选中并设置默认值
                if (fliterAdapter_price.getData().get(position).isChecked()) {
                    fliterAdapter_price.getData().get(position).setChecked(false);
                    initCount--;
                } else {
                    for (int i = 0, len = fliterAdapter_price.getData().size(); i < len; i++) {
                        if (fliterAdapter_price.getData().get(i).isChecked()) {
                            isSelect = true;
                        }
                        if (i != position) {
                            fliterAdapter_price.getData().get(i).setChecked(false);
                        } else {
                            fliterAdapter_price.getData().get(i).setChecked(true);
                        }
                    }
                    if (!isSelect) {
                        initCount++;
                    }
                }
                setCount(initCount);
                // The whole list is refreshed because other rows may have been unchecked as well.
                fliterAdapter_price.notifyDataSetChanged();

                setGACommon("App_ProductList", "Click",
                        "Filterbtn_PRICE::" + fliterAdapter_price.getData().get(position).getName(), false);
            }
        });
        // A four-column grid with its own vertical scrolling turned off, so it never scrolls by
        // itself.
        mPriceList.setLayoutManager(new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // A change duration of zero makes a toggled check redraw at once instead of cross-fading.
        mPriceList.getItemAnimator().setChangeDuration(0);

        mPriceList.setAdapter(fliterAdapter_price);
        // Binds the field list at start-up; setFilterData later rebinds the adapter to the
        // caller's list.
        fliterAdapter_price.setNewData(filterBeanList_price);

        fliterAdapter_color = new FliterAdapter();
        fliterAdapter_color.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Color is multi-select. Each tap flips one option and moves the count by one,
                // with the direction taken from the state before the flip.
                FilterBean filterBean = (FilterBean) adapter.getData().get(position);
                boolean rebot = filterBean.isChecked();
                if (rebot) {
                    initCount--;
                } else {
                    initCount++;
                }
                setCount(initCount);

                filterBean.setChecked(!rebot);
                fliterAdapter_color.notifyItemChanged(position);

                setGACommon("App_ProductList", "Click",
                        "Filterbtn_COLOR::" + filterBean.getName(), false);
            }
        });
        mColorList.setLayoutManager(new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        mColorList.getItemAnimator().setChangeDuration(0);

        mColorList.setAdapter(fliterAdapter_color);
        fliterAdapter_color.setNewData(filterBeanList_color);

        fliterAdapter_women = new FliterAdapter();
        // Only the three size grids call setBorder; the price and color grids do not.
        fliterAdapter_women.setBorder();
        fliterAdapter_women.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FilterBean filterBean = (FilterBean) adapter.getData().get(position);
                boolean rebot = filterBean.isChecked();
                if (rebot) {
                    initCount--;
                } else {
                    initCount++;
                }
                setCount(initCount);
                filterBean.setChecked(!rebot);
                fliterAdapter_women.notifyItemChanged(position);

                setGACommon("App_ProductList", "Click",
                        "Filterbtn_WOMEN::" + filterBean.getName(), false);
            }
        });
        mSizeList.setLayoutManager(new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        mSizeList.getItemAnimator().setChangeDuration(0);

        mSizeList.setAdapter(fliterAdapter_women);
        // Starts non-clickable, which commonEvent reads as collapsed. The kid and curve grids
        // start the same way.
        mSizeList.setClickable(false);
        fliterAdapter_women.setNewData(filterBeanList_women);

        fliterAdapter_kid = new FliterAdapter();
        fliterAdapter_kid.setBorder();
        fliterAdapter_kid.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FilterBean filterBean = (FilterBean) adapter.getData().get(position);
                boolean rebot = filterBean.isChecked();
                if (rebot) {
                    initCount--;
                } else {
                    initCount++;
                }
                setCount(initCount);
                filterBean.setChecked(!rebot);
                fliterAdapter_kid.notifyItemChanged(position);

                setGACommon("App_ProductList", "Click",
                        "Filterbtn_KIDS::" + filterBean.getName(), false);
            }
        });
        mKidList.setLayoutManager(new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        mKidList.getItemAnimator().setChangeDuration(0);

        mKidList.setAdapter(fliterAdapter_kid);
        mKidList.setClickable(false);
        fliterAdapter_kid.setNewData(filterBeanList_kid);

        fliterAdapter_curve = new FliterAdapter();
        fliterAdapter_curve.setBorder();
        fliterAdapter_curve.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FilterBean filterBean = (FilterBean) adapter.getData().get(position);
                boolean rebot = filterBean.isChecked();
                if (rebot) {
                    initCount--;
                } else {
                    initCount++;
                }
                setCount(initCount);
                filterBean.setChecked(!rebot);
                fliterAdapter_curve.notifyItemChanged(position);

                setGACommon("App_ProductList", "Click",
                        "Filterbtn_CURVE::" + filterBean.getName(), false);
            }
        });
        mCurveList.setLayoutManager(new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        mCurveList.getItemAnimator().setChangeDuration(0);

        mCurveList.setAdapter(fliterAdapter_curve);
        mCurveList.setClickable(false);
        fliterAdapter_curve.setNewData(filterBeanList_curve);

        // Header taps expand or collapse their own grid, except when only one size section exists.
        women_linear.setOnClickListener(v -> {
            if (sizeCount == 1) return;
            commonEvent(mSizeList, women_img);
        });

        kid_linear.setOnClickListener(v -> {
            if (sizeCount == 1) return;
            commonEvent(mKidList, kid_img);
        });

        curve_linear.setOnClickListener(v -> {
            if (sizeCount == 1) return;
            commonEvent(mCurveList, curve_img);
        });
    }

    /**
     * Sends one Google Analytics event through the app's tracker, with screenName as category,
     * eventAction as action and eventLabel as label. The application context must be an App
     * instance for the cast to succeed.
     */
    protected void setGACommon(String screenName, String eventAction,
                               String eventLabel, boolean nointeraction) {
        App application = (App) getContext().getApplicationContext();
        application.getTracker(App.TrackerName.APP_TRACKER).send(new HitBuilders.EventBuilder()
                .setCategory(screenName)
                .setAction(eventAction)
                .setLabel(eventLabel)
                .setNonInteraction(nointeraction)//交互行为 -- 是否为自然浏览
                .build());
    }

    //确认
    public void confirm() {
        // The previous confirmed selection is dropped first, whether or not a listener is set.
        confirmPrice.clear();
        confirmWomen.clear();
        confirmKid.clear();
        confirmCurve.clear();
        confirmColor.clear();

        if (mOnFeaturedListener != null) {
            // checkedCount counts each checked option with a non-empty id across all five
            // sections. Options with an empty id are neither sent nor saved.
            int checkedCount = 0;
            StringBuilder price = new StringBuilder();
            // Price ids are appended with no separator. The single-select grid leaves at most one
            // price checked by tap, so the string normally holds one id or is empty.
            if (filterBeanList_price != null) {
                for (FilterBean bean : filterBeanList_price) {
                    if (bean.isChecked() && !TextUtils.isEmpty(bean.getId())) {
                        price.append(bean.getId());
                        confirmPrice.put(bean.getId(), bean.getName());
                        checkedCount++;
                    }
                }
            }

            // Women, kid and curve share one size string, joined with commas in that order.
            // Example: women 12 and 14 plus kid 30 give "12,14,30" and add 3 to checkedCount.
            StringBuilder size = new StringBuilder();
            if (filterBeanList_women != null) {
                for (FilterBean bean : filterBeanList_women) {
                    if (bean.isChecked() && !TextUtils.isEmpty(bean.getId())) {
                        checkedCount++;
                        // A comma is added only once the builder has content, so the string never
                        // starts with one.
                        if (TextUtils.isEmpty(size)) {
                            size.append(bean.getId());
                        } else {
                            size.append(",");
                            size.append(bean.getId());
                        }
                        confirmWomen.put(bean.getId(), bean.getName());
                    }
                }
            }

            if (filterBeanList_kid != null) {
                for (FilterBean bean : filterBeanList_kid) {
                    if (bean.isChecked() && !TextUtils.isEmpty(bean.getId())) {
                        checkedCount++;
                        if (TextUtils.isEmpty(size)) {
                            size.append(bean.getId());
                        } else {
                            size.append(",");
                            size.append(bean.getId());
                        }
                        confirmKid.put(bean.getId(), bean.getName());
                    }
                }
            }

            if (filterBeanList_curve != null) {
                for (FilterBean bean : filterBeanList_curve) {
                    if (bean.isChecked() && !TextUtils.isEmpty(bean.getId())) {
                        checkedCount++;
                        if (TextUtils.isEmpty(size)) {
                            size.append(bean.getId());
                        } else {
                            size.append(",");
                            size.append(bean.getId());
                        }
                        confirmCurve.put(bean.getId(), bean.getName());
                    }
                }
            }

            // Colors get their own comma-joined string, built the same way as the size string.
            StringBuilder color = new StringBuilder();
            if (filterBeanList_color != null) {
                for (FilterBean bean : filterBeanList_color) {
                    if (bean.isChecked() && !TextUtils.isEmpty(bean.getId())) {
                        checkedCount++;
                        if (TextUtils.isEmpty(color)) {
                            color.append(bean.getId());
                        } else {
                            color.append(",");
                            color.append(bean.getId());
                        }
                        confirmColor.put(bean.getId(), bean.getName());
                    }
                }
            }

            // A section with nothing checked is passed as an empty string.
            mOnFeaturedListener.onFilter(price.toString(), size.toString(), color.toString(), checkedCount);

        }

    }

    //重置
    public void reset() {
        // Each section is unchecked only when both its list and its adapter exist. Afterwards the
        // count goes to 0 and onReset tells the owner.
        if (filterBeanList_price != null && fliterAdapter_price != null) {
            for (FilterBean bean : filterBeanList_price) {
                bean.setChecked(false);
            }
            fliterAdapter_price.notifyDataSetChanged();
        }

        if (filterBeanList_women != null && fliterAdapter_women != null) {
            for (FilterBean bean : filterBeanList_women) {
                bean.setChecked(false);
            }
            fliterAdapter_women.notifyDataSetChanged();
        }

        if (filterBeanList_kid != null && fliterAdapter_kid != null) {
            for (FilterBean bean : filterBeanList_kid) {
                bean.setChecked(false);
            }
            fliterAdapter_kid.notifyDataSetChanged();
        }

        if (filterBeanList_curve != null && fliterAdapter_curve != null) {
            for (FilterBean bean : filterBeanList_curve) {
                bean.setChecked(false);
            }
            fliterAdapter_curve.notifyDataSetChanged();
        }

        if (filterBeanList_color != null && fliterAdapter_color != null) {
            for (FilterBean bean : filterBeanList_color) {
                bean.setChecked(false);
            }
            fliterAdapter_color.notifyDataSetChanged();
        }
        initCount = 0;
        setCount(initCount);

        if (mOnFeaturedListener != null) {
            mOnFeaturedListener.onReset();
        }
    }

    /**
     * Example: a count of 3 gives "FILTER(3)"; 0 or any negative value gives plain "FILTER".
     */
    public void setCount(int count) {
        if (count > 0) {
            mFilterMenuFilterTv.setText("FILTER(" + count + ")");
        } else {
            mFilterMenuFilterTv.setText("FILTER");
        }
    }

    /**
     * 排序列表
     */
    private static class SortsListAdapter extends BaseQuickAdapter<CategorySortsBean.SortsBean, BaseViewHolder> {
        // 选中位置
        private int mPos;

        /**
         * 构造函数
         */
        SortsListAdapter() {
            // Each sort row is inflated from layout_item_sorts.
            super(R.layout.layout_item_sorts);
        }

        /**
         * 显示选中样式
         *
         * @param pos 选中位置
         */
        void setCheckPos(int pos) {
            // Stores the selected row and redraws every row, so the previous selection loses its
            // mark.
            mPos = pos;
            notifyDataSetChanged();
        }

        /**
         * 数据填充
         * 处理 View 与 数据绑定
         *
         * @param helper ViewHolder 助手类
         * @param item   排序数据
         */
        @Override
        protected void convert(BaseViewHolder helper, CategorySortsBean.SortsBean item) {
            String name = item.getName();
            helper.setText(R.id.item_sorts_tv, name);

            // 根据选中位置判断单项是否被选中，显示选择样式
            if (mPos == helper.getLayoutPosition()) {
                helper.setVisible(R.id.item_sorts_checked_image, true);
                helper.setTypeface(R.id.item_sorts_tv, Typeface.createFromAsset(mContext.getAssets(), "fonts/Muli-Bold.ttf"));
            } else {
                helper.setVisible(R.id.item_sorts_checked_image, false);
                helper.setTypeface(R.id.item_sorts_tv, Typeface.createFromAsset(mContext.getAssets(), "fonts/Muli-Light.ttf"));
            }
        }
    }

    /**
     * onSorts is called on a sort choice. onGASort and onGAFilter are called on tab taps. onFilter
     * receives the price, size and color strings with the checked count on confirm, and onReset is
     * called after reset.
     */
    public interface OnFilterListener {
        void onSorts(String sort, String label);

        void onGASort();

        void onGAFilter();

        void onFilter(String price, String size, String color, int count);

        void onReset();
    }

    public void setOnFilterListener(OnFilterListener listener) {
        this.mOnFeaturedListener = listener;
    }

    /**
     * Appends to the adapter's current data, so a second call adds the options after the existing
     * ones.
     */
    public void setSortData(List<CategorySortsBean.SortsBean> sorts) {
        mSortsAdapter.addData(sorts);
    }

    /**
     * True while either panel is open: every path that opens a panel shows the mask, and every
     * close hides it.
     */
    public boolean isVisibility() {
        return mFilterMaskLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Hides the menu layout and its line; the open state of the panels is not changed.
     */
    public void setMenuGone() {
        mMenuLayout.setVisibility(View.GONE);
        mMenuLine.setVisibility(View.GONE);
    }

    /**
     * Does nothing when the mask is hidden. Otherwise it closes the same way as a mask tap,
     * putting the confirmed count back on the tab.
     */
    public void closeMenu() {
        if (mFilterMaskLayout.getVisibility() == View.VISIBLE) {
            // 隐藏排序列表
            if (mSortLayout.getVisibility() == View.VISIBLE) {
                mFilterMenuSortTv.setTextColor(getResources().getColor(R.color.colorMainTextBlack));
                Drawable top = ContextCompat.getDrawable(getContext(), R.drawable.ic_sort);
                top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                mFilterMenuSortTv.setCompoundDrawables(top, null, null, null);
                mSortLayout.setVisibility(View.GONE);
                mSortLayout.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.filter_menu_out));
            }

            // 隐藏过滤器菜单
            if (mFilterLayout.getVisibility() == View.VISIBLE) {
                mFilterMenuFilterTv.setTextColor(getResources().getColor(R.color.colorMainTextBlack));
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_filter);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mFilterMenuFilterTv.setCompoundDrawables(drawable, null, null, null);
                mFilterLayout.setVisibility(View.GONE);
                setCount(initFilterCount);
                mFilterLayout.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.filter_menu_out));
            }

            // 隐藏遮罩
            mFilterMaskLayout.setVisibility(View.GONE);
            mFilterMaskLayout.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.filter_mask_out));
        }
    }

    /**
     * 选中列表
     */
    private void changeListCheckStatus() {

        // Returns before any count or check changes if one of the five lists is null.
        if (filterBeanList_price == null || filterBeanList_women == null
                || filterBeanList_kid == null || filterBeanList_curve == null
                || filterBeanList_color == null) {
            return;
        }

        // Both counts restart at 0 and are rebuilt only from the confirmed maps, so checks left
        // from an unconfirmed earlier open are cleared. Example: one confirmed price and two
        // confirmed colors give 3, shown as "FILTER(3)".
        initCount = 0;
        initFilterCount = 0;

        //filterBeanList_price
        for (int i = 0; i < filterBeanList_price.size(); i++) {
            if (confirmPrice.containsKey(filterBeanList_price.get(i).getId())) {
                filterBeanList_price.get(i).setChecked(true);
                initCount++;
            } else {
                filterBeanList_price.get(i).setChecked(false);
            }
        }

        // Each section's list is handed back to its adapter after the loop so the grid redraws the
        // new check marks.
        fliterAdapter_price.setNewData(filterBeanList_price);

        //filterBeanList_women
        for (int i = 0; i < filterBeanList_women.size(); i++) {
            if (confirmWomen.containsKey(filterBeanList_women.get(i).getId())) {
                filterBeanList_women.get(i).setChecked(true);
                initCount++;
            } else {
                filterBeanList_women.get(i).setChecked(false);
            }
        }

        fliterAdapter_women.setNewData(filterBeanList_women);

        //filterBeanList_kid
        for (int i = 0; i < filterBeanList_kid.size(); i++) {
            if (confirmKid.containsKey(filterBeanList_kid.get(i).getId())) {
                filterBeanList_kid.get(i).setChecked(true);
                initCount++;
            } else {
                filterBeanList_kid.get(i).setChecked(false);
            }
        }

        fliterAdapter_kid.setNewData(filterBeanList_kid);

        //filterBeanList_curve
        for (int i = 0; i < filterBeanList_curve.size(); i++) {
            if (confirmCurve.containsKey(filterBeanList_curve.get(i).getId())) {
                filterBeanList_curve.get(i).setChecked(true);
                initCount++;
            } else {
                filterBeanList_curve.get(i).setChecked(false);
            }
        }

        fliterAdapter_curve.setNewData(filterBeanList_curve);

        //filterBeanList_color
        for (int i = 0; i < filterBeanList_color.size(); i++) {
            if (confirmColor.containsKey(filterBeanList_color.get(i).getId())) {
                filterBeanList_color.get(i).setChecked(true);
                initCount++;
            } else {
                filterBeanList_color.get(i).setChecked(false);
            }
        }

        fliterAdapter_color.setNewData(filterBeanList_color);

        initFilterCount = initCount;
        setCount(initFilterCount);

        // Every open ends with the women grid expanded and the curve and kid grids collapsed. Each
        // flag is set to the opposite of the wanted state just before commonEvent flips it.
        mSizeList.setClickable(false);
        commonEvent(mSizeList, women_img);

        mCurveList.setClickable(true);
        commonEvent(mCurveList, curve_img);

        mKidList.setClickable(true);
        commonEvent(mKidList, kid_img);

    }

}
