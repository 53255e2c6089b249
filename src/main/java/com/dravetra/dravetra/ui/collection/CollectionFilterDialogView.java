/*
 * Full-screen filter panel that slides in from the right over a list page, shows filter groups in
 * a RecyclerView and hands the user's choices back through OnApplyListener. setData copies the
 * caller's groups into the shared filterData list, which the adapter shows and the click handlers
 * change in place (checked flags, price bounds, expanded state). Apply walks filterData to build
 * request beans and a price section, calls onApply, then hides the panel, while reset clears all
 * checks and prices in place. Hiding goes through setViewVisibility, which calls dismiss and runs
 * slideOut, and the animating flag stops a second slide from starting while one runs. Most clicks
 * also log an analytics event whose category depends on filterType.
 */
package com.dravetra.dravetra.ui.collection;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.analysis.FirebaseAnalysisFactory;
import com.dravetra.dravetra.core.bean.CollectionDetailResponse;
import com.dravetra.dravetra.core.bean.CollectionFilterReqBean;
import com.dravetra.dravetra.core.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 商品列表筛选弹出窗View
 */
public class CollectionFilterDialogView extends FrameLayout {
    private TextView resetButton;
    private TextView applyButton;
    private View backgroundView;
    private RecyclerView filterList;
    private ImageView closeButton;
    private LinearLayout contentLayout;
    private LinearLayout containerLayout;
    /**
     * True from an animation's start callback until its end callback; while it is set, slideIn,
     * slideOut and background clicks do nothing.
     */
    private boolean animating;
    private CollectionFilterAdapter filterAdapter;
    /**
     * Assigned only once in initViews and afterwards only cleared and refilled, so the adapter and
     * every click handler keep working on this same list object.
     */
    private List<CollectionDetailResponse.FilterMapBean> filterData;
    private OnApplyListener applyListener;
    private OnPictureClickListener pictureClickListener;

    /**
     * 弹出窗类型：0为商品列表页，1为搜索结果页
     */
    private int filterType;

    public CollectionFilterDialogView(@NonNull @NotNull Context context) {
        this(context, null);
    }

    public CollectionFilterDialogView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollectionFilterDialogView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CollectionFilterDialogView, defStyleAttr, 0);
        // Reads the first attribute of the CollectionFilterDialogView styleable and defaults to 0
        // (product list); any value other than 0 or 1 makes every analytics branch below log
        // nothing.
        filterType = typedArray.getInt(0, 0);
        typedArray.recycle();
        //初始化视图
        initViews(context);
        //绑定事件监听器
        bindListeners();
    }

    private void initViews(Context context) {
        // Inflates with this view as root, so the layout's children become children of this
        // FrameLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_collection_filter, this);
        closeButton = view.findViewById(R.id.iv_close);
        this.backgroundView = view.findViewById(R.id.view_bg);
        //动态改变背景view的高度
        LinearLayout.LayoutParams layoutParams;
        layoutParams = (LinearLayout.LayoutParams) backgroundView.getLayoutParams();
        // Sizes the background spacer to the status bar height; the cast requires view_bg to sit
        // inside a LinearLayout in the layout.
        layoutParams.height = DensityUtil.getStatusBarHeight(context);
        filterList = view.findViewById(R.id.rv_data);
        resetButton = view.findViewById(R.id.tv_reset);
        applyButton = view.findViewById(R.id.tv_apply);
        contentLayout = view.findViewById(R.id.ll_content);
        containerLayout = view.findViewById(R.id.ll_container);
        //设置列表item
        filterData = new ArrayList<>();
        filterAdapter = new CollectionFilterAdapter();
        filterList.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets the same list object as filterData, so later changes to filterData only
        // need a notify call to show up.
        filterAdapter.setNewData(filterData);
        filterList.setAdapter(filterAdapter);
    }

    /**
     * 绑定事件监听器
     */
    private void bindListeners() {
        filterList.setOnTouchListener(new OnTouchListener() { //触摸列表时关闭键盘
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                // Returning false lets the RecyclerView still handle the touch and scroll; the
                // listener only hides the keyboard first.
                return false;
            }
        });
        //设置item点击监听事件
        filterAdapter.setOnItemClickListener(new CollectionFilterAdapter.OnItemClickListener() {

            // Picture groups are single-choice: tapping a checked picture unchecks it and reports
            // nothing. Tapping an unchecked one clears every other item in that sub-adapter,
            // checks it, and reports it through onPictureSelected (the name) and onFilterChanged
            // ("title:name"). For example, with Red checked in group Colour, tapping Blue leaves
            // only Blue checked and sends "Colour:Blue".
            @Override
            public void onPictureItemClick(String parentTitle, CollectionDetailResponse.FilterMapListBean item, int parentPos, int pos, CollectionFilterItemPictureAdapter itemTypeAdapter, int childPos) {
                // Returns on an out-of-range position before any item is touched or any analytics
                // call is made.
                if (pos >= filterData.get(parentPos).getList().size()){
                    return;
                }
                String pictureStr = "";
                if (item.isChecked()) {
                    item.setChecked(!item.isChecked());
                    //item选中状态存在数据源中
                    itemTypeAdapter.notifyItemRangeChanged(0, itemTypeAdapter.getItemCount(), "picture");
                } else {
                    //将其他item都置为未选中状态
                    for (int i = 0; i < itemTypeAdapter.getData().size(); i++) {
                        itemTypeAdapter.getData().get(i).setChecked(false);
                    }
                    item.setChecked(!item.isChecked());
                    itemTypeAdapter.notifyItemRangeChanged(0, itemTypeAdapter.getItemCount(), "picture");
                    pictureStr = item.getName();
                    //回调选中的图片名称
                    if (pictureClickListener != null) {
                        pictureClickListener.onPictureSelected(pictureStr);
                    }
                    //点击了某个滤镜
                    if (pictureClickListener != null) {
                        pictureClickListener.onFilterChanged(parentTitle + ":" + item.getName());
                    }
                }
                //FireBase埋点
                if (filterType == 0) {
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_ProductListPage_Filter", "Click",
                            "FilterPopUp_" + filterData.get(parentPos).getName() + "_" + item.getName(), "Dravetra_Event");
                } else if (filterType == 1) {
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_SearchResultPage_Filter", "Click",
                            "FilterPopUp_" + filterData.get(parentPos).getName() + "_" + item.getName(), "Dravetra_Event");
                }
            }

            // Non-picture items are multi-choice: each tap flips only the tapped item.
            // onFilterChanged fires only when the item ends up checked, never when it is
            // unchecked.
            @Override
            public void onFilterItemClick(String parentTitle, CollectionDetailResponse.FilterMapListBean item, int parentPos, int pos, CollectionFilterItemAdapter itemTypeAdapter, int childPos) {
                if (pos >= filterData.get(parentPos).getList().size()){
                    return;
                }
                //价格筛选
                if (childPos == 9999) {
                    //已填写价格，清空价格
                    if (filterData.get(parentPos).getBeginPrice() != null || filterData.get(parentPos).getEndPrice() != null) {
                        filterData.get(parentPos).setBeginPrice(null);
                        filterData.get(parentPos).setEndPrice(null);
                        itemTypeAdapter.notifyDataSetChanged();
                    } else {//选中滤镜
                        item.setChecked(!item.isChecked());
                        itemTypeAdapter.notifyDataSetChanged();
                        if (item.isChecked()) {
                            //点击了某个滤镜
                            if (pictureClickListener != null){
                                pictureClickListener.onFilterChanged(parentTitle+":"+item.getName());
                            }
                        }
                    }
                } else {
                    item.setChecked(!item.isChecked());
                    itemTypeAdapter.notifyDataSetChanged();
                    if (item.isChecked()){
                        //点击了某个滤镜
                        if (pictureClickListener != null){
                            pictureClickListener.onFilterChanged(parentTitle+":"+item.getName());
                        }
                    }
                }
                //FireBase埋点
                if (filterType == 0) {
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_ProductListPage_Filter", "Click",
                            "FilterPopUp_" + filterData.get(parentPos).getName() + "_" + item.getName(), "Dravetra_Event");
                } else if (filterType == 1) {
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_SearchResultPage_Filter", "Click",
                            "FilterPopUp_" + filterData.get(parentPos).getName() + "_" + item.getName(), "Dravetra_Event");
                }
            }
        });
        //点击事件监听器
        filterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns on out-of-range positions and null items before the item is used.
                if (position >= adapter.getItemCount()){
                    return;
                }
                CollectionDetailResponse.FilterMapBean item = (CollectionDetailResponse.FilterMapBean) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                switch (view.getId()) {
                    // Tapping a group header flips its expanded flag, and a full refresh redraws
                    // the group so its items are shown or hidden.
                    case R.id.ll_type:
                        item.setShow(!item.isShow());
                        filterAdapter.notifyDataSetChanged();
                        //FireBase埋点
                        if (filterType == 0) {
                            DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_ProductListPage_Filter", "Click",
                                    "FilterPopUp_" + item.getName(), "Dravetra_Event");
                        } else if (filterType == 1) {
                            DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_SearchResultPage_Filter", "Click",
                                    "FilterPopUp_" + item.getName(), "Dravetra_Event");
                        }
                        break;
                }
            }
        });
        //关闭按钮
        closeButton.setOnClickListener(view -> onCloseClick(view));
        //重置按钮
        resetButton.setOnClickListener(view -> onResetClick(view));
        //应用按钮
        applyButton.setOnClickListener(view -> onApplyClick(view));
        // Taps on the container layout close the panel through onBackgroundClick, which logs no
        // analytics event.
        containerLayout.setOnClickListener(view -> onBackgroundClick(view));
    }

    /**
     * 点击应用按钮
     */
    private void onApplyClick(View view) {
        // applyFilters already hides the panel and calls dismiss, so the APPLY event is logged
        // after that.
        applyFilters();
        //FireBase埋点
        if (filterType == 0) {
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_ProductListPage_Filter", "Click",
                    "FilterPopUp_APPLY", "Dravetra_Event");
        } else if (filterType == 1) {
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_SearchResultPage_Filter", "Click",
                    "FilterPopUp_APPLY", "Dravetra_Event");
        }
    }

    /**
     * 应用筛选器选择，通过监听器传递
     */
    private void applyFilters() {
        // Builds one CollectionFilterReqBean for each non-price group that has at least one
        // checked item, plus a price section from the price group; groups with nothing checked are
        // left out. checkCount counts every checked item, plus one if a price bound is set.
        // Example: group code 3 with items a and b checked gives conditionCode 3 and [a's value,
        // b's value]; a price group with begin 10 and no end gives min "10" and max from its
        // section, for a checkCount of 3.
        List<CollectionFilterReqBean> checkedFilterList = new ArrayList<>();
        // Passed to onApply even when no price is set, in which case its fields keep whatever a
        // fresh SectionBean holds.
        CollectionDetailResponse.SectionBean priceSectionBean = new CollectionDetailResponse.SectionBean();
        int checkCount = 0;
        for (int i = 0; i < filterData.size(); i++) {
            if (filterData.get(i).getCode() != 9999) {
                CollectionFilterReqBean bean = new CollectionFilterReqBean();
                int code = filterData.get(i).getCode();
                bean.setConditionCode(code);
                List<String> checkList = new ArrayList<>();
                for (int j = 0; j < filterData.get(i).getList().size(); j++) {
                    CollectionDetailResponse.FilterMapListBean bean0 = filterData.get(i).getList().get(j);
                    if (bean0.isChecked()) {
                        checkCount++;
                        //code为9、13、14时传名称，其他传value
                        if (code != 9 && code != 14 && code != 13) {
                            checkList.add(bean0.getValue());
                        } else {
                            checkList.add(bean0.getName());
                        }
                    }
                }
                if (checkList.size() != 0) {
                    bean.setConditionValue(checkList);
                    checkedFilterList.add(bean);
                }
            } else {//选择价格
                if (filterData.get(i).getBeginPrice() == null && filterData.get(i).getEndPrice() == null) {
                    continue;
                }
                // A price range counts as one selection whether one or both bounds are set.
                checkCount++;
                // A missing bound falls back to the section's own limit; a set bound is turned
                // into a string by concatenating it with "".
                priceSectionBean.setMinSkcPrice(filterData.get(i).getBeginPrice() == null ? filterData.get(i).getSection().getMinSkcPrice() : filterData.get(i).getBeginPrice() + "");
                priceSectionBean.setMaxSkcPrice(filterData.get(i).getEndPrice() == null ? filterData.get(i).getSection().getMaxSkcPrice() : filterData.get(i).getEndPrice() + "");
            }
        }
        if (applyListener != null) {
            // Passes filterData itself, so the listener receives the same list this view goes on
            // editing.
            applyListener.onApply(filterData, checkedFilterList, priceSectionBean, checkCount);
        }
        hideKeyboard();
        setViewVisibility(GONE);
    }

    /**
     * 点击关闭按钮
     */
    private void onCloseClick(View view) {
        hideKeyboard();
        setViewVisibility(GONE);
        //FireBase埋点
        if (filterType == 0) {
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_ProductListPage_Filter", "Close",
                    "FilterPopUp_Close", "Dravetra_Event");
        } else if (filterType == 1) {
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_SearchResultPage_Filter", "Close",
                    "FilterPopUp_Close", "Dravetra_Event");
        }
    }

    /**
     * 点击重置按钮
     */
    private void onResetClick(View view) {
        // Clears checks and prices in place and notifies the listener, but the panel stays open.
        resetFilters();
        if (applyListener != null) {
            applyListener.reset();
        }
        //FireBase埋点
        if (filterType == 0) {
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_ProductListPage_Filter", "Click",
                    "FilterPopUp_RESET", "Dravetra_Event");
        } else if (filterType == 1) {
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_SearchResultPage_Filter", "Click",
                    "FilterPopUp_RESET", "Dravetra_Event");
        }
    }

    /**
     * 数据源中所有选中的筛选器重置为false
     * 价格设置为null
     */
    private void resetFilters() {
        if (filterData == null || filterData.size() == 0) {
            return;
        }
        for (int i = 0; i < filterData.size(); i++) {
            // Expanded flags are left as they are; only price bounds and checked flags are
            // cleared.
            filterData.get(i).setBeginPrice(null);
            filterData.get(i).setEndPrice(null);
            for (int j = 0; j < filterData.get(i).getList().size(); j++) {
                filterData.get(i).getList().get(j).setChecked(false);
            }
        }
        filterAdapter.notifyDataSetChanged();
    }

    /**
     * 点击背景空白区域
     */
    private void onBackgroundClick(View view) {
        hideKeyboard();
        // The keyboard is hidden even when a running animation blocks the close.
        if (animating) return;
        setViewVisibility(GONE);
    }

    /**
     * 收起软键盘
     */
    protected void hideKeyboard() {
        // Requires the view's context to be an Activity, since the cast throws otherwise; if
        // peekDecorView returns null, nothing is hidden.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = ((Activity) getContext()).getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 往右侧滑出弹出框动画
     */
    public void slideOut(long duration) {
        // A call made while another slide runs is ignored entirely, so the view is not set to GONE
        // by it.
        if (animating) {
            return;
        }
        AnimatorSet set = new AnimatorSet();
        // Moves the content from its resting place to the right by its own measured width.
        set.play(ObjectAnimator.ofFloat(contentLayout, "translationX", 0.0f, contentLayout.getMeasuredWidth()));
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animating = false;
                // The whole view becomes GONE only after the slide ends, so the content stays
                // visible while it moves.
                setVisibility(GONE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                animating = true;
            }
        });
        set.setDuration(duration);
        set.start();
    }

    /**
     * 从右侧滑入弹出框
     */
    public void slideIn(long duration) {
        if (animating) {
            return;
        }
        AnimatorSet set = new AnimatorSet();
        // Starts the content one measured width to the right and brings it back to its resting
        // place; a width of 0 makes the content appear in place with no slide.
        set.play(ObjectAnimator.ofFloat(contentLayout, "translationX", contentLayout.getMeasuredWidth(), 0.0f));
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animating = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                animating = true;
            }
        });
        set.setDuration(duration);
        set.start();
    }

    /**
     * 设置数据
     */
    public void setData(List<CollectionDetailResponse.FilterMapBean> data) {
        // Rebuilds filterData from new group and item objects, so checking items here does not
        // change the caller's item objects, though the section objects are shared. Checked flags
        // and price bounds are carried over; the first two groups (indexes 0 and 1) start expanded
        // and the rest start collapsed.
        filterData.clear();
        // A null list leaves the panel empty after the refresh.
        if (data == null) {
            filterAdapter.notifyDataSetChanged();
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            CollectionDetailResponse.FilterMapBean filterBean = new CollectionDetailResponse.FilterMapBean();
            CollectionDetailResponse.FilterMapBean oldBean = data.get(i);
            //前2类展开
            if (i < 2) {
                filterBean.setShow(true);
            } else {
                filterBean.setShow(false);
            }
            filterBean.setCode(oldBean.getCode());
            filterBean.setEnglishName(oldBean.getEnglishName());
            filterBean.setName(oldBean.getName());
            filterBean.setSection(oldBean.getSection());
            filterBean.setSort(oldBean.getSort());
            filterBean.setBeginPrice(oldBean.getBeginPrice());
            filterBean.setEndPrice(oldBean.getEndPrice());
            List<CollectionDetailResponse.FilterMapListBean> listBeans = new ArrayList<>();
            for (int j = 0; j < oldBean.getList().size(); j++) {
                CollectionDetailResponse.FilterMapListBean listBean = oldBean.getList().get(j);
                CollectionDetailResponse.FilterMapListBean newListBean = new CollectionDetailResponse.FilterMapListBean();
                newListBean.setTitle(listBean.getTitle());
                newListBean.setName(listBean.getName());
                newListBean.setValue(listBean.getValue());
                newListBean.setBegin(listBean.getBegin());
                newListBean.setEnd(listBean.getEnd());
                newListBean.setChecked(listBean.isChecked());
                listBeans.add(newListBean);
            }
            filterBean.setList(listBeans);
            filterData.add(filterBean);
        }
        filterAdapter.setNewData(filterData);
    }

    /**
     * 添加应用筛选器的监听器
     */
    public void setOnApplyListener(OnApplyListener listener) {
        this.applyListener = listener;
    }

    /**
     * 添加图片点击时的回调方法
     */
    public void setOnPictureClickListener(OnPictureClickListener listener) {
        this.pictureClickListener = listener;
    }

    /**
     * 设置弹出框显示隐藏的同时，添加过渡动画
     */
    public void setViewVisibility(int visibility) {
        // Showing makes the view visible before the content slides in. Any other value, INVISIBLE
        // included, is treated as hide: dismiss is called, then slideOut, which sets GONE when it
        // ends.
        if (visibility == VISIBLE) {
            setVisibility(visibility);
            slideIn(300L);
        } else {
            if (applyListener != null) {
                applyListener.dismiss();
            }
            slideOut(300L);
        }
    }

    /**
     * 弹出窗监听器，当点击应用时，回调传递筛选数据
     */
    public interface OnApplyListener {
        /**
         * @param filterList         数据源
         * @param checkedFilterList  筛选条件
         * @param priceSectionBean   价格section
         * @param checkCount         选择记录总数
         */
        void onApply(List<CollectionDetailResponse.FilterMapBean> filterList, List<CollectionFilterReqBean> checkedFilterList,
                     CollectionDetailResponse.SectionBean priceSectionBean, int checkCount);

        void reset();

        void dismiss();
    }

    /**
     * 图片点击回调监听器
     */
    public interface OnPictureClickListener {
        /**
         * Called only when a picture becomes selected, with that picture's name.
         */
        void onPictureSelected(String pictureStr);
        void onFilterChanged(String filterStr);
    }
}
