/*
 * Shows grouped filter options as a side panel over the page, lets the user tick options, reset
 * them or apply them, and reports the chosen filters to an OnApplyListener. filterList holds the
 * dialog's own copies of the filter groups, and the adapter renders that same list instance, so
 * edits followed by notify calls show at once. Applying turns each group into a request bean with
 * a condition code, collects price bounds from type 4 groups and counts selections, then refreshes
 * the copies, calls the listener and slides out. Showing and hiding run through setViewVisibility,
 * which animates contentLayout horizontally; the animating flag blocks overlapping slides and mask
 * taps. pageType picks which analytics event names each click logs.
 */
package com.dravetra.dravetra.core.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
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
import com.dravetra.dravetra.core.bean.CollectionFilterBean;
import com.dravetra.dravetra.core.bean.CollectionFilterReqBean;
import com.dravetra.dravetra.core.bean.SearchResultResponse;
import com.dravetra.dravetra.ui.searchresult.SearchResultAdapter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SearchResultFilterDialog extends FrameLayout {
    private ImageView closeButton;
    private RecyclerView recyclerView;
    private TextView resetButton;
    private TextView applyButton;
    private LinearLayout contentLayout;
    private LinearLayout containerLayout;
    private SearchResultAdapter adapter;
    //0商品列表页面，1搜索结果页面
    private int pageType;

    /**
     * Raw list of CollectionFilterBean groups; it is the list instance handed to the adapter, so
     * it must be mutated in place rather than replaced.
     */
    private List filterList;
    private OnApplyListener applyListener;
    /**
     * True from the start to the end of a slide animation; slideIn, slideOut and mask taps do
     * nothing while it is set.
     */
    private boolean animating;

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates with this view as root, so the layout is attached directly under the
        // FrameLayout.
        View view = inflater.inflate(R.layout.dialog_search_result_filter, this);
        closeButton = view.findViewById(R.id.iv_close);
        recyclerView = view.findViewById(R.id.rv_data);
        resetButton = view.findViewById(R.id.tv_reset);
        applyButton = view.findViewById(R.id.tv_apply);
        contentLayout = view.findViewById(R.id.ll_content);
        containerLayout = view.findViewById(R.id.ll_container);
        // filterList is created before setNewData so the adapter shares it with setData and
        // submitFilter.
        filterList = new ArrayList();
        adapter = new SearchResultAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.setNewData(filterList);
        recyclerView.setAdapter(adapter);
    }

    private void initListeners() {
        adapter.setItemClickListener((bean, parentPos, pos, filterItemAdapter, type) -> {
            // parentPos selects the group in filterList and pos the option inside it; an option
            // index past the group's list is ignored.
            if (pos >= ((CollectionFilterBean) filterList.get(parentPos)).getList().size()) {
                return;
            }
            //只能选中其中一个
            if (type == 4 && !bean.isChecked()) {
                // A type 4 group allows one choice: tapping an unchecked option clears every
                // option in that group first, so if A is checked and B is tapped, A ends unchecked
                // and B checked. Tapping a checked type 4 option falls to the else branch and just
                // unchecks it, leaving none chosen.
                for (int i = 0; i < filterItemAdapter.getData().size(); i++) {
                    filterItemAdapter.getData().get(i).setChecked(false);
                }
                bean.setChecked(!bean.isChecked());
                // Several rows may have changed, so the whole inner list is redrawn; the
                // single-toggle branch below refreshes only row pos.
                filterItemAdapter.notifyDataSetChanged();
            } else {
                bean.setChecked(!bean.isChecked());
                filterItemAdapter.notifyItemChanged(pos);
            }
            // Only page types 0 and 1 log an event; any other value logs nothing.
            if (pageType == 0) {
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_ProductListPage_Filter", "Click", "FilterPopUp_" + ((CollectionFilterBean) filterList.get(parentPos)).getTypeName() + "_" + bean.getName(), "Dravetra_Event");

            } else if (pageType == 1) {
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_SearchResultPage_Filter", "Click", "FilterPopUp_" + ((CollectionFilterBean) filterList.get(parentPos)).getTypeName() + "_" + bean.getName(), "Dravetra_Event");

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is checked against the item count before getItem, which would
                // otherwise fail on a stale index.
                if (position >= adapter.getItemCount()) {
                    return;
                }
                CollectionFilterBean filterBean = (CollectionFilterBean) adapter.getItem(position);
                if (filterBean == null) {
                    return;
                }
                // Tapping the group header toggles its expanded state; the outer field adapter is
                // named explicitly because the parameter adapter shadows it.
                if (view.getId() == R.id.ll_type) {
                    filterBean.setShow(!filterBean.isShow());
                    SearchResultFilterDialog.this.adapter.notifyItemChanged(position);

                    if (pageType == 0) {
                        DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_ProductListPage_Filter", "Click", "FilterPopUp_" + filterBean.getTypeName(), "Dravetra_Event");
                    } else if (pageType == 1) {
                        DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_SearchResultPage_Filter", "Click", "FilterPopUp_" + filterBean.getTypeName(), "Dravetra_Event");
                    }
                }
                // The "more" control toggles isShowMore independently of the expanded state; both
                // ids are tested separately, not as alternatives.
                if (view.getId() == R.id.tv_more) {
                    filterBean.setShowMore(!filterBean.isShowMore());
                    SearchResultFilterDialog.this.adapter.notifyItemChanged(position);

                    if (pageType == 0) {
                        DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_ProductListPage_Filter", "Click", "FilterPopUp_VIEWMORE", "Dravetra_Event");

                    } else if (pageType == 1) {
                        DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_SearchResultPage_Filter", "Click", "FilterPopUp_VIEWMORE", "Dravetra_Event");

                    }
                }
            }
        });
        closeButton.setOnClickListener(this::onCloseClick);
        resetButton.setOnClickListener(this::onResetClick);
        applyButton.setOnClickListener(this::onApplyClick);
        // containerLayout acts as the dimmed mask around the content; tapping it closes the panel.
        containerLayout.setOnClickListener(this::onMaskClick);
    }

    private void onCloseClick(View view) {
        // No animating check here, but slideOut itself returns during a running slide, so the
        // close event is still logged even when nothing moves.
        setViewVisibility(GONE);
        if (pageType == 0) {
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_ProductListPage_Filter", "Close", "FilterPopUp_Close", "Dravetra_Event");
        } else if (pageType == 1) {
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_SearchResultPage_Filter", "Close", "FilterPopUp_Close", "Dravetra_Event");
        }
    }

    private void onResetClick(View view) {
        resetFilters();
        if (pageType == 0) {
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_ProductListPage_Filter", "Click", "FilterPopUp_RESET", "Dravetra_Event");
        } else if (pageType == 1) {
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_SearchResultPage_Filter", "Click", "FilterPopUp_RESET", "Dravetra_Event");
        }
    }

    private void onApplyClick(View view) {
        submitFilter();
        if (pageType == 0) {
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_ProductListPage_Filter", "Click", "FilterPopUp_APPLY", "Dravetra_Event");
        } else if (pageType == 1) {
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_SearchResultPage_Filter", "Click", "FilterPopUp_APPLY", "Dravetra_Event");
            // The search result page logs a second, separate event for the apply click.
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("APP_SearchResult", "click_search_result_filter", "FilterPopUp_APPLY", "Dravetra_Event");
        }
    }

    private void onMaskClick(View view) {
        // Ignores mask taps while a slide runs, so a tap during slide-in cannot start a slide-out.
        if (animating) {
            return;
        }
        setViewVisibility(GONE);
    }

    private void resetFilters() {
        // Nothing to clear when there are no groups.
        if (filterList == null || filterList.size() == 0) {
            return;
        }
        // Clears both price bounds and unchecks every option in every group; expanded and
        // show-more states are kept. The listener is not told; the cleared state only reaches it
        // on the next apply.
        for (int i = 0; i < filterList.size(); i++) {
            ((CollectionFilterBean) filterList.get(i)).setBeginPrice(null);
            ((CollectionFilterBean) filterList.get(i)).setEndPrice(null);
            for (int j = 0; j < ((CollectionFilterBean) filterList.get(i)).getList().size(); j++) {
                ((CollectionFilterBean) filterList.get(i)).getList().get(j).setChecked(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void submitFilter() {
        //筛选条件列表
        List<CollectionFilterReqBean> statisticsListReq = new ArrayList<>();
        //价格
        SearchResultResponse.SkcPriceAggre skcPriceAggre = new SearchResultResponse.SkcPriceAggre();
        //条件数量
        int totalCount = 0;
        // Walks each group once: type 4 groups feed only skcPriceAggre, all other groups may add
        // one request bean.
        for (int i = 0; i < filterList.size(); i++) {
            //价格区间
            if (((CollectionFilterBean) filterList.get(i)).getType() == 4) {
                // A price group counts as one selection if either bound is set; with no bound,
                // skcPriceAggre is passed on as constructed.
                if (((CollectionFilterBean) filterList.get(i)).getBeginPrice() != null
                        || ((CollectionFilterBean) filterList.get(i)).getEndPrice() != null) {
                    totalCount++;
                    // A missing bound falls back to the group's section range: with a begin price
                    // of 10 and no end price, the minimum becomes the string form of 10 and the
                    // maximum the section's maximum. The price is turned into a string by
                    // concatenation with "".
                    skcPriceAggre.setMinSkcPrice(((CollectionFilterBean) filterList.get(i)).getBeginPrice() == null ? ((CollectionFilterBean) filterList.get(i)).getSection().getMinSkcPrice() : ((CollectionFilterBean) filterList.get(i)).getBeginPrice() + "");
                    skcPriceAggre.setMaxSkcPrice(((CollectionFilterBean) filterList.get(i)).getEndPrice() == null ? ((CollectionFilterBean) filterList.get(i)).getSection().getMaxSkcPrice() : ((CollectionFilterBean) filterList.get(i)).getEndPrice() + "");
                }
            } else {
                CollectionFilterReqBean filter = new CollectionFilterReqBean();
                //相应筛选条件码
                switch (((CollectionFilterBean) filterList.get(i)).getType()) {
                    // Maps the group type to the condition code sent in the request, e.g. type 0
                    // to code 2 and type 2 to code 11; an unlisted type leaves the code unset.
                    case 0:
                        filter.setConditionCode(2);
                        break;
                    case 1:
                        filter.setConditionCode(1);
                        break;
                    case 2:
                        filter.setConditionCode(11);
                        break;
                    case 3:
                        filter.setConditionCode(9);
                        break;
                    case 5:
                        filter.setConditionCode(10);
                        break;
                    case 6:
                        filter.setConditionCode(6);
                        break;
                    case 7:
                        filter.setConditionCode(16);
                        break;
                    case 8:
                        filter.setConditionCode(17);
                        break;
                    default:
                        break;
                }
                //选中的值
                List<String> keys = new ArrayList<>();
                // Each checked option adds one to totalCount. Type 3 groups send the option's
                // name, all others its value; a type 0 group with two checked options yields one
                // bean with code 2, two keys and adds 2 to the count.
                for (int j = 0; j < ((CollectionFilterBean) filterList.get(i)).getList().size(); j++) {
                    if (((CollectionFilterBean) filterList.get(i)).getList().get(j).isChecked()) {
                        totalCount++;
                        keys.add(((CollectionFilterBean) filterList.get(i)).getType() == 3 ? ((CollectionFilterBean) filterList.get(i)).getList().get(j).getName() : ((CollectionFilterBean) filterList.get(i)).getList().get(j).getValue());
                    }
                }
                // Groups without a checked option are left out of the request entirely.
                if (keys.size() == 0) {
                    continue;
                }
                filter.setConditionValue(keys);
                statisticsListReq.add(filter);
            }
        }
        if (applyListener != null) {
            // applied is a new list holding the current beans, so the clear inside setData empties
            // only filterList, not applied. setData then rebuilds filterList from fresh copies, so
            // the beans given to the listener are no longer the ones the dialog edits.
            List applied = new ArrayList(filterList);
            setData(applied);
            // setData resets each group's expanded state by type, so it is restored here from
            // applied; indexes line up because setData adds one copy per entry in order.
            for (int i = 0; i < filterList.size(); i++) {
                ((CollectionFilterBean) filterList.get(i)).setShow(((CollectionFilterBean) applied.get(i)).isShow());
            }
            applyListener.onApply(applied, statisticsListReq, skcPriceAggre,totalCount);
        }
        // The panel closes even without a listener, in which case nothing is reported.
        setViewVisibility(GONE);
    }

    public SearchResultFilterDialog(@NonNull @NotNull Context context) {
        this(context, null);
    }

    public SearchResultFilterDialog(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchResultFilterDialog(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads the first attribute of the styleable array as pageType, defaulting to 0 when it is
        // absent or attrs is null.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.X, defStyleAttr, 0);
        pageType = typedArray.getInt(0, 0);
        typedArray.recycle();
        // initView must run first because initListeners uses the adapter and views it creates.
        initView(context);
        initListeners();
    }

    /**
     * 刷新页面
     */
    public void setData(List<CollectionFilterBean> beanList) {
        // Cleared first, so a null argument leaves an empty panel.
        filterList.clear();
        if (beanList == null) {
            adapter.notifyDataSetChanged();
            return;
        }
        //逐级拷贝数组
        for (int i = 0; i < beanList.size(); i++) {
            CollectionFilterBean bean = new CollectionFilterBean();
            // Expanded state is not copied: groups of type 0, 1 and 2 start expanded, all others
            // collapsed.
            bean.setShow(beanList.get(i).getType() == 0 || beanList.get(i).getType() == 1 || beanList.get(i).getType() == 2);
            bean.setShowMore(beanList.get(i).isShowMore());
            bean.setTypeName(beanList.get(i).getTypeName());
            bean.setSection(beanList.get(i).getSection());
            bean.setBeginPrice(beanList.get(i).getBeginPrice());
            bean.setEndPrice(beanList.get(i).getEndPrice());
            bean.setType(beanList.get(i).getType());
            List<CollectionFilterBean.DataBean> dataBeanList = new ArrayList<>();
            // Options are copied one by one with their checked state; each source group's
            // getList() is iterated, so it must not be null.
            for (int j = 0; j < beanList.get(i).getList().size(); j++) {
                CollectionFilterBean.DataBean dataBean = new CollectionFilterBean.DataBean();
                dataBean.setName(beanList.get(i).getList().get(j).getName());
                dataBean.setTitle(beanList.get(i).getList().get(j).getTitle());
                dataBean.setValue(beanList.get(i).getList().get(j).getValue());
                dataBean.setMinSkcPrice(beanList.get(i).getList().get(j).getMinSkcPrice());
                dataBean.setMaxSkcPrice(beanList.get(i).getList().get(j).getMaxSkcPrice());
                dataBean.setChecked(beanList.get(i).getList().get(j).isChecked());
                dataBeanList.add(dataBean);
            }
            bean.setList(dataBeanList);
            filterList.add(bean);
        }
        // Rebinds the adapter to the same filterList instance so it redraws from the new copies.
        adapter.setNewData(filterList);
    }

    public void setOnApplyListener(OnApplyListener l) {
        // Without a listener, apply only closes the panel.
        applyListener = l;
    }

    /**
     * 收起筛选视图
     */
    public void slideOut(long duration) {
        // A second call during a running slide is dropped rather than queued.
        if (animating) {
            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        // Moves the content from its resting place to one measured width to the right, off screen;
        // before the content has been measured the width is 0 and the move has no distance.
        ObjectAnimator outAnimator = ObjectAnimator.ofFloat(contentLayout, "translationX", 0, contentLayout.getMeasuredWidth());
        animatorSet.play(outAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animating = false;
                // The whole view is hidden only after the slide ends, so the content stays visible
                // while it moves.
                setVisibility(GONE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                animating = true;
            }
        });
        animatorSet.setDuration(duration);
        animatorSet.start();
    }

    public void slideIn(long duration) {
        if (animating) {
            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        // Starts one measured width to the right and ends at the resting position.
        ObjectAnimator outAnimator = ObjectAnimator.ofFloat(contentLayout, "translationX", contentLayout.getMeasuredWidth(), 0);
        animatorSet.play(outAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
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
        animatorSet.setDuration(duration);
        animatorSet.start();
    }

    /**
     * VISIBLE makes the view visible before sliding in so the motion can be seen; any other value
     * slides out and always ends at GONE, both over 300 ms.
     */
    public void setViewVisibility(int visibility) {
        if (visibility == VISIBLE) {
            setVisibility(visibility);
            slideIn(300);
        } else {
            slideOut(300);
        }
    }

    public interface OnApplyListener {
        /**
         * Receives the refreshed group copies, the request beans for groups with selections, the
         * price range and the total number of selections.
         */
        void onApply(List filterList, List requestBeans,
                     SearchResultResponse.SkcPriceAggre skcPriceAggre,int selectCount);
    }
}
