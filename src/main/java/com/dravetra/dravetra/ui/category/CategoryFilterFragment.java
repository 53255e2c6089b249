/*
 * A slide-in filter panel that shows price, women, kid, curve and color options as three-column
 * grids, then reports the chosen ids to a listener. Lists given to setData before the view is
 * built are what initComponent binds; otherwise the initial empty lists are used. Price allows one
 * choice and the other grids toggle each item. Women, kid and curve sections are hidden when empty
 * and can be collapsed from their headers, using each RecyclerView's clickable flag as its
 * expanded state. Confirm joins the checked ids into strings for the Interact listener and pops
 * the back stack; reset unchecks everything.
 */
package com.dravetra.dravetra.ui.category;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsFragment;
import com.dravetra.dravetra.core.bean.CategoryBean;
import com.dravetra.dravetra.core.bean.CategorySortsBean;
import com.dravetra.dravetra.core.bean.FilterBean;
import com.dravetra.dravetra.core.bean.FilterNewParentBean;

import java.util.ArrayList;
import java.util.List;

public class CategoryFilterFragment extends BaseAbsFragment<CategoryPresenter> implements CategoryContract.View, Animation.AnimationListener {

    @BindView(R.id.price_list)
    RecyclerView price_list;
    /**
     * The women, kid and curve adapters are created only when their list is non-empty, so they can
     * stay null; reset checks for that before touching them.
     */
    FliterAdapter fliterAdapter_price;
    FliterAdapter fliterAdapter_women;
    FliterAdapter fliterAdapter_kid;
    FliterAdapter fliterAdapter_curve;
    FliterAdapter fliterAdapter_color;
    /**
     * Set through setListener. While it is null, confirm does nothing at all and reset still
     * clears the checks but reports nothing.
     */
    Interact listener;
    @BindView(R.id.filter_cancel_tv)
    TextView filter_cancel_tv;
    @BindView(R.id.filter_confirm_tv)
    TextView filter_confirm_tv;
    @BindView(R.id.women_list)
    RecyclerView women_list;
    @BindView(R.id.women_img)
    ImageView women_img;
    @BindView(R.id.kid_list)
    RecyclerView kid_list;
    @BindView(R.id.kid_img)
    ImageView kid_img;
    @BindView(R.id.kid_linear)
    LinearLayout kid_linear;
    @BindView(R.id.women_linear)
    LinearLayout women_linear;
    @BindView(R.id.color_list)
    RecyclerView color_list;
    @BindView(R.id.curve_linear)
    LinearLayout curve_linear;
    @BindView(R.id.curve_list)
    RecyclerView curve_list;
    @BindView(R.id.curve_img)
    ImageView curve_img;

    /**
     * These start as empty lists so that initComponent and confirm work even if setData is never
     * called; setData replaces them with the caller's lists.
     */
    private List<FilterBean> filterBeanList_price = new ArrayList<>();
    private List<FilterBean> filterBeanList_women = new ArrayList<>();
    private List<FilterBean> filterBeanList_kid = new ArrayList<>();
    private List<FilterBean> filterBeanList_curve = new ArrayList<>();
    private List<FilterBean> filterBeanList_color = new ArrayList<>();

    /**
     * Number of non-empty sections among women, kid and curve, counted by setData. When it equals
     * 1, that single section keeps its arrow hidden and its header taps are ignored, so it stays
     * open.
     */
    private int sizeCount=0;

    @Override
    protected int initContentView() {
        return R.layout.category_filter;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // The enter animation reports to this fragment's AnimationListener callbacks, which are
        // all empty; the exit animation has no listener.
        if (enter) {
            Animation enterAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left_in);
            enterAnim.setAnimationListener(this);
            return enterAnim;
        } else {
            return AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left_out);
        }
    }

    /**
     * Keeps the given references as they are, so later check changes and clear() act on the
     * caller's lists. Example: women and curve non-empty and kid null adds 2 to sizeCount.
     */
    public void setData(List<FilterBean> price, List<FilterBean> women, List<FilterBean> kid, List<FilterBean> curve, List<FilterBean> color) {
        this.filterBeanList_price = price;
        this.filterBeanList_women = women;
        this.filterBeanList_kid = kid;
        this.filterBeanList_curve =curve ;
        this.filterBeanList_color =color ;
        if(women != null && !women.isEmpty()) sizeCount++;
        if(kid != null && !kid.isEmpty()) sizeCount++;
        if(curve != null && !curve.isEmpty()) sizeCount++;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        fliterAdapter_price=new FliterAdapter();
        // Single choice: tapping the checked item unchecks it, tapping any other item checks it
        // and unchecks the rest, so at most one price stays checked through taps. Example: three
        // items with item 1 checked and item 2 tapped, the loop sets 0 and 1 false and 2 true.
        fliterAdapter_price.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //单选
                if (fliterAdapter_price.getData().get(position).isChecked()) {
                    fliterAdapter_price.getData().get(position).setChecked(false);
                } else {
                    for (int i = 0; i < fliterAdapter_price.getData().size(); i++) {
                        if (i != position) {
                            fliterAdapter_price.getData().get(i).setChecked(false);
                        } else {
                            fliterAdapter_price.getData().get(i).setChecked(true);
                        }
                    }
                }
                // A full refresh is used here because a tap can change two rows, the old choice
                // and the new one.
                fliterAdapter_price.notifyDataSetChanged();

                // The event label uses the tapped item's name whether the tap checked or unchecked
                // it.
                setGACommon("App_ProductList","Click","Filterbtn_PRICE::"+fliterAdapter_price.getData().get(position).getName(),
                        false);
            }
        });

        // Three columns per row, with the grid's own vertical scrolling turned off.
        price_list.setLayoutManager(new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        RecyclerView.ItemAnimator itemAnimator = price_list.getItemAnimator();
        // A change duration of 0 makes a toggled item redraw at once instead of cross-fading each
        // time its checked state flips.
        itemAnimator.setChangeDuration(0);
        price_list.setAdapter(fliterAdapter_price);
        fliterAdapter_price.setNewData(filterBeanList_price);


        fliterAdapter_color=new FliterAdapter();
        // Color allows many choices: each tap flips only the tapped item and refreshes only that
        // row.
        fliterAdapter_color.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FilterBean filterBean= (FilterBean) adapter.getData().get(position);
                filterBean.setChecked(!filterBean.isChecked());
                fliterAdapter_color.notifyItemChanged(position);

                setGACommon("App_ProductList","Click","Filterbtn_COLOR::"+filterBean.getName(),
                        false);

            }
        });

        color_list.setLayoutManager(new GridLayoutManager(getActivity(),3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        RecyclerView.ItemAnimator itemAnimator_color = color_list.getItemAnimator();
        itemAnimator_color.setChangeDuration(0);
        color_list.setAdapter(fliterAdapter_color);
        fliterAdapter_color.setNewData(filterBeanList_color);

        // An empty or null section is removed from the layout and its adapter is left null.
        if (filterBeanList_women==null || filterBeanList_women.isEmpty()) {
            women_linear.setVisibility(View.GONE);
        }else {
            fliterAdapter_women=new FliterAdapter();
            fliterAdapter_women.setBorder();
            fliterAdapter_women.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    FilterBean filterBean= (FilterBean) adapter.getData().get(position);
                    filterBean.setChecked(!filterBean.isChecked());
                    fliterAdapter_women.notifyItemChanged(position);

                    setGACommon("App_ProductList","Click","Filterbtn_WOMEN::"+filterBean.getName(),
                            false);
                }
            });
            women_list.setLayoutManager(new GridLayoutManager(getActivity(),3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            RecyclerView.ItemAnimator itemAnimator_women = women_list.getItemAnimator();
            itemAnimator_women.setChangeDuration(0);
            women_list.setAdapter(fliterAdapter_women);
            // Starting as not clickable marks the section as collapsed, so the commonEvent call
            // further down expands it and shows the up arrow.
            women_list.setClickable(false);
            fliterAdapter_women.setNewData(filterBeanList_women);
        }

        // Same setup as women: hidden when empty, otherwise a toggling grid that starts flagged as
        // collapsed.
        if (filterBeanList_kid==null || filterBeanList_kid.isEmpty()) {
            kid_linear.setVisibility(View.GONE);
        }else {
            fliterAdapter_kid=new FliterAdapter();
            fliterAdapter_kid.setBorder();
            fliterAdapter_kid.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    FilterBean filterBean= (FilterBean) adapter.getData().get(position);
                    filterBean.setChecked(!filterBean.isChecked());
                    fliterAdapter_kid.notifyItemChanged(position);

                    setGACommon("App_ProductList","Click","Filterbtn_KIDS::"+filterBean.getName(),
                            false);
                }
            });
            kid_list.setLayoutManager(new GridLayoutManager(getActivity(),3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            RecyclerView.ItemAnimator itemAnimator_kid = kid_list.getItemAnimator();
            itemAnimator_kid.setChangeDuration(0);
            kid_list.setAdapter(fliterAdapter_kid);
            kid_list.setClickable(false);
            fliterAdapter_kid.setNewData(filterBeanList_kid);
        }

        // Same setup as women and kid, for the curve options.
        if (filterBeanList_curve==null || filterBeanList_curve.isEmpty()) {
            curve_linear.setVisibility(View.GONE);
        }else {
            fliterAdapter_curve=new FliterAdapter();
            fliterAdapter_curve.setBorder();
            fliterAdapter_curve.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    FilterBean filterBean= (FilterBean) adapter.getData().get(position);
                    filterBean.setChecked(!filterBean.isChecked());
                    fliterAdapter_curve.notifyItemChanged(position);

                    setGACommon("App_ProductList","Click","Filterbtn_CURVE::"+filterBean.getName(),
                            false);
                }
            });
            curve_list.setLayoutManager(new GridLayoutManager(getActivity(),3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            RecyclerView.ItemAnimator itemAnimator_curve = curve_list.getItemAnimator();
            itemAnimator_curve.setChangeDuration(0);
            curve_list.setAdapter(fliterAdapter_curve);
            curve_list.setClickable(false);
            fliterAdapter_curve.setNewData(filterBeanList_curve);
        }



        // Each built section is toggled once, turning the collapsed flag set above into an
        // expanded list, so every shown section opens expanded.
        if (filterBeanList_women!=null && !filterBeanList_women.isEmpty()) {
            commonEvent(women_list,women_img);
        }
        if (filterBeanList_kid!=null && !filterBeanList_kid.isEmpty()) {
            commonEvent(kid_list,kid_img);
        }
       if (filterBeanList_curve!=null && !filterBeanList_curve.isEmpty()) {
            commonEvent(curve_list,curve_img);
       }
        // With exactly one section shown, the first non-empty one in the order women, kid, curve
        // loses its arrow, matching the header taps that click() ignores in this case.
        if(sizeCount==1){
            if(filterBeanList_women!=null && !filterBeanList_women.isEmpty()){
                women_img.setVisibility(View.GONE);
            }else {
                if (filterBeanList_kid!=null && !filterBeanList_kid.isEmpty()){
                    kid_img.setVisibility(View.GONE);
                }else{
                    if (filterBeanList_curve!=null && !filterBeanList_curve.isEmpty()){
                        curve_img.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Header rows toggle their section, cancel clears every choice, and confirm applies the
     * choices and closes the panel.
     */
    @OnClick({R.id.filter_cancel_tv, R.id.filter_confirm_tv,R.id.women_linear,R.id.kid_linear,R.id.curve_linear})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.filter_cancel_tv:
                setGACommon("App_ProductList","Click","Filterbtn_Reset",
                        false);
                reset();
                break;
            case R.id.filter_confirm_tv:
                setGACommon("App_ProductList","Click","Filterbtn_Confirm",
                        false);
                confirm();
                // Runs after confirm, so the listener has its filter strings before the fragment
                // is popped.
                returnBack();
                break;
            case R.id.women_linear:
                if(sizeCount==1) return;
                commonEvent(women_list,women_img);
                break;
            case R.id.kid_linear:
                if(sizeCount==1) return;
                commonEvent(kid_list,kid_img);
                break;

            case R.id.curve_linear:
                if(sizeCount==1) return;
                commonEvent(curve_list,curve_img);
                break;

        }
    }

    /**
     * Calls hideView first, then onFilter. Price ids are appended with no separator, which gives
     * one id while only one price is checked. Women, kid and curve ids share one comma list and
     * color has its own. Example: price p1 checked, women 10 and 11, kid 20 and no color gives
     * "p1", "10,11,20", "" and size 4.
     */
    public void confirm() {
        if (listener != null) {
            listener.hideView();
            // Counts every checked item with a non-empty id, across all five lists.
            int size = 0;//记录选中item个数
            StringBuilder price_sb = new StringBuilder(); //存放PRICE类型ID

            if (filterBeanList_price != null) {
                for (FilterBean filterBean : filterBeanList_price) {
                    if (filterBean.isChecked() && !TextUtils.isEmpty(filterBean.getId())) {
                        price_sb.append(filterBean.getId());
                        size++;
                    }
                }
            }
            StringBuilder category_sb = new StringBuilder(); //存放CATE类型ID
            if (filterBeanList_women != null) {
                for (FilterBean filterBean : filterBeanList_women) {
                    if (filterBean.isChecked() && !TextUtils.isEmpty(filterBean.getId())) {
                        size++;
                        // A comma goes only before ids after the first, whichever of women, kid or
                        // curve the first came from.
                        if (TextUtils.isEmpty(category_sb))
                            category_sb.append(filterBean.getId());
                        else
                            category_sb.append(",").append(filterBean.getId());
                    }
                }
            }
            if (filterBeanList_kid != null) {
                for (FilterBean filterBean : filterBeanList_kid) {
                    if (filterBean.isChecked() && !TextUtils.isEmpty(filterBean.getId())) {
                        size++;
                        if (TextUtils.isEmpty(category_sb))
                            category_sb.append(filterBean.getId());
                        else
                            category_sb.append(",").append(filterBean.getId());
                    }
                }
            }
            if (filterBeanList_curve != null) {
                for (FilterBean filterBean : filterBeanList_curve) {
                    if (filterBean.isChecked() && !TextUtils.isEmpty(filterBean.getId())) {
                        size++;
                        if (TextUtils.isEmpty(category_sb))
                            category_sb.append(filterBean.getId());
                        else
                            category_sb.append(",").append(filterBean.getId());
                    }
                }
            }

            // Color ids are built the same way but kept apart from the category string.
            StringBuilder color_sb=new StringBuilder();
            if (filterBeanList_color!=null) {
                for (FilterBean filterBean : filterBeanList_color) {
                    if (filterBean.isChecked() && !TextUtils.isEmpty(filterBean.getId())) {
                        size++;
                        if (TextUtils.isEmpty(color_sb))
                            color_sb.append(filterBean.getId());
                        else
                            color_sb.append(",").append(filterBean.getId());
                    }
                }
            }
            listener.onFilter(price_sb.toString(), category_sb.toString(),color_sb.toString() ,size);
        }
    }

    /**
     * Only lists that have an adapter are cleared, so a section that was never built keeps its
     * checked flags. The listener hears onReset even though the panel stays open.
     */
    public void reset() {
        if (filterBeanList_price != null && fliterAdapter_price != null) {
            for (FilterBean filterBean : filterBeanList_price) filterBean.setChecked(false);
            fliterAdapter_price.notifyDataSetChanged();
        }
        if (filterBeanList_women != null && fliterAdapter_women != null) {
            for (FilterBean filterBean : filterBeanList_women) filterBean.setChecked(false);
            fliterAdapter_women.notifyDataSetChanged();
        }
        if (filterBeanList_kid != null && fliterAdapter_kid != null) {
            for (FilterBean filterBean : filterBeanList_kid) filterBean.setChecked(false);
            fliterAdapter_kid.notifyDataSetChanged();
        }
        if (filterBeanList_curve != null && fliterAdapter_curve != null) {
            for (FilterBean filterBean : filterBeanList_curve) filterBean.setChecked(false);
            fliterAdapter_curve.notifyDataSetChanged();
        }
        if (filterBeanList_color != null && fliterAdapter_color != null) {
            for (FilterBean filterBean : filterBeanList_color) filterBean.setChecked(false);
            fliterAdapter_color.notifyDataSetChanged();
        }

        if (listener != null) {
            listener.onReset();
        }
    }

    /**
     * Pops the top back stack entry only when there is one, leaving the activity alone otherwise.
     */
    @Override
    public void returnBack() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        int count = fm.getBackStackEntryCount();
        if (count > 0) {
            fm.popBackStack();
        }
    }

    @Override
    protected void onReload() {
    }

    public void setListener(Interact listener) {
        this.listener = listener;
    }

    /**
     * A clickable list counts as expanded. Collapsing clears the flag before the animation and
     * shows the down icon. Expanding shows the up icon and sets the flag after starting the
     * animation. Visibility changes only when the 50 ms animation ends.
     */
    public void commonEvent(RecyclerView recyclerView,ImageView imageView){
        if (recyclerView.isClickable()) {
            imageView.setBackgroundResource(R.drawable.icon_filter_down);
            recyclerView.setClickable(false);
            hideAnimation(recyclerView);
        } else {
            imageView.setBackgroundResource(R.drawable.icon_filter_up);
            showAnimation(recyclerView);
            recyclerView.setClickable(true);
        }
    }

    /**
     * These presenter view callbacks do nothing here; the panel gets its data only through
     * setData.
     */
    @Override
    public void onEmptyPage() {

    }

    @Override
    public void onSearchNull() {

    }

    @Override
    public void setCategorySorts(List<CategorySortsBean.SortsBean> sorts) {

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void setCategoryNull(String categoryName) {

    }

    @Override
    public void setCategory(List<CategoryBean.ProductsBean> products, boolean hasMore, String categoryName, int totalCount) {

    }

    @Override
    public void setWishResult(boolean isSuccess, boolean isWished, int position, String msg) {

    }

    @Override
    public void setFilterSize(boolean isFilterLegal, FilterNewParentBean filterNewParentBean) {

    }

    @Override
    public void setCategorySortsFailed() {

    }

    @Override
    public void onSearch(List<CategoryBean.ProductsBean> products, boolean hasMore, int page) {

    }



    /**
     * Results of the panel: confirm calls hideView and then onFilter with the price, category and
     * color id strings and the checked count; reset calls onReset.
     */
    public interface Interact {
        void onFilter(String price, String category, String color, int size);

        void onReset();

        void hideView();
    }

    public void  showAnimation(final View view) {
        // Scales the view's height from 0 to full over 50 ms.
        ObjectAnimator oa = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f);
        oa.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The view becomes visible only when the animation ends, so a GONE view is not
                // drawn while it grows and appears at full size.
                view.setVisibility(View.VISIBLE);

            }

        });
        oa.setDuration(50);
        oa.start();

    }

    /**
     * 隐藏布局：沿y轴缩放收起，结束后设为GONE
     */
    public void  hideAnimation(final View view) {
        // The view is left at scale 0 and then made GONE, so the next showAnimation grows it again
        // from 0.
        ObjectAnimator oa = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0f);
        oa.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(View.GONE);

            }
        });
        oa.setDuration(50);
        oa.start();

    }
    /**
     * Empties the lists themselves, which are the caller's own objects when setData was used, and
     * then drops the references. After this, confirm and reset skip every section.
     */
    public void clear() {
        if (filterBeanList_price != null) {
            filterBeanList_price.clear();
            filterBeanList_price = null;
        }
        if (filterBeanList_women != null) {
            filterBeanList_women.clear();
            filterBeanList_women = null;
        }
        if (filterBeanList_kid != null) {
            filterBeanList_kid.clear();
            filterBeanList_kid = null;
        }
        if (filterBeanList_curve != null) {
            filterBeanList_curve.clear();
            filterBeanList_curve = null;
        }
        if (filterBeanList_color != null) {
            filterBeanList_color.clear();
            filterBeanList_color = null;
        }
    }

    /**
     * Callbacks for the enter animation set in onCreateAnimation; none of them does anything.
     */
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
