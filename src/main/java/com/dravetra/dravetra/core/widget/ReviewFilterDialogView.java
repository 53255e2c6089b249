/*
 * Implements a full-screen review filter overlay: groups of options in a RecyclerView, inside a
 * panel that slides in from the right with close, reset and apply actions. setFilterData
 * deep-copies the caller's groups into the shared data list, so edits in the panel stay local
 * until Apply. Apply walks the checked options, sorts them by style into a rating number, SKC
 * codes or question-answer requests, and passes these to the listener with the group list, then
 * slides out. All showing and hiding should go through setViewVisibility, whose slide animations
 * set the animating flag, which blocks overlapping slides.
 */
package com.dravetra.dravetra.core.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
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
import com.dravetra.dravetra.core.bean.ReviewFilterBean;
import com.dravetra.dravetra.core.bean.ReviewQasRequestBean;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.ui.review.ReviewFilterAdapter;
import com.dravetra.dravetra.ui.review.ReviewFilterItemAdapter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ReviewFilterDialogView extends FrameLayout {
    private ImageView closeButton;
    private View backgroundView;
    private RecyclerView recyclerView;
    private TextView resetButton;
    private TextView applyButton;
    private LinearLayout contentLayout;
    private LinearLayout containerLayout;
    private ReviewFilterAdapter adapter;
    /**
     * The same list instance is handed to the adapter, and setFilterData clears and refills it in
     * place. Anything holding this list sees those changes.
     */
    private List data;
    private String scene;

    /**
     * True while a slide runs. Slide requests and container taps made during that time are
     * ignored.
     */
    private boolean animating;
    private OnApplyListener applyListener;

    /**
     * Counts every checked option and keeps only one rating: if options of style 1 are checked in
     * two groups, the later group's rateNum wins. The rating stays 0 when none is checked.
     */
    private void applyFilters() {
        List<ReviewQasRequestBean> list = new ArrayList();
        List<String> skcList = new ArrayList<>();
        int ratenum = 0;
        int checkNumNum = 0;
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < ((ReviewFilterBean.ListBean) data.get(i)).getOptions().size(); j++) {
                ReviewFilterBean.OptionBean optionBean = ((ReviewFilterBean.ListBean) data.get(i)).getOptions().get(j);
                if (optionBean.isChecked()) {
                    checkNumNum++;
                    if (optionBean.getStyle() == 1) {
                        ratenum = optionBean.getRateNum();
                    } else if (optionBean.getStyle() == 2) {
                        skcList.add(optionBean.getSkcCode());
                    } else {
                        ReviewQasRequestBean requestBean = new ReviewQasRequestBean();
                        requestBean.setAnswer(optionBean.getOption());
                        requestBean.setTitle(((ReviewFilterBean.ListBean) data.get(i)).getTitle());
                        list.add(requestBean);
                    }
                }
            }
        }
        if (applyListener != null) {
            // setFilterData clears data first, so it must read from this separate copy. Afterwards
            // data holds fresh copies with the same checked states, and the listener receives the
            // earlier bean objects.
            List applied = new ArrayList(data);
            setFilterData(applied, scene);
            // setFilterData reopens only the first two groups, so each group's expanded state is
            // copied back from the applied beans to keep what the user had open.
            for (int i = 0; i < data.size(); i++) {
                ((ReviewFilterBean.ListBean) data.get(i)).setShow(((ReviewFilterBean.ListBean) applied.get(i)).isShow());
            }
            applyListener.onApply(applied, list, ratenum, checkNumNum, skcList);
        }
        // The panel slides out even when no listener is set, in which case nothing is sent.
        setViewVisibility(GONE);
        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_review", "Click", "review_filter_apply", "Dravetra_Event");
    }

    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_collection_filter, this);
        closeButton = view.findViewById(R.id.iv_close);
        backgroundView = view.findViewById(R.id.view_bg);
        ((LinearLayout.LayoutParams) backgroundView.getLayoutParams()).height = DensityUtil.getStatusBarHeight(context);
        recyclerView = view.findViewById(R.id.rv_data);
        resetButton = view.findViewById(R.id.tv_reset);
        applyButton = view.findViewById(R.id.tv_apply);
        contentLayout = view.findViewById(R.id.ll_content);
        containerLayout = view.findViewById(R.id.ll_container);
        data = new ArrayList();
        adapter = new ReviewFilterAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.setNewData(data);
        recyclerView.setAdapter(adapter);
    }

    private void onCloseClicked(View view) {
        setViewVisibility(GONE);
    }

    private void onResetClicked(View view) {
        resetFilters();
    }

    private void onApplyClicked(View view) {
        applyFilters();
    }

    private void onContainerClicked(View view) {
        if (animating) return;
        setViewVisibility(GONE);
    }

    /**
     * Only unchecks the options and refreshes the list. The listener hears nothing until Apply,
     * which would then send empty selections, a rating of 0 and a count of 0.
     */
    private void resetFilters() {
        if (data == null || data.size() == 0) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < ((ReviewFilterBean.ListBean) data.get(i)).getOptions().size(); j++) {
                ReviewFilterBean.OptionBean optionBean = ((ReviewFilterBean.ListBean) data.get(i)).getOptions().get(j);
                optionBean.setChecked(false);
            }
        }
        adapter.notifyDataSetChanged();
        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_review", "Click", "review_filter_reset", "Dravetra_Event");
    }

    private void bindListeners() {
        adapter.setFilterItemClickListener(new ReviewFilterAdapter.OnItemClickListener() {
            @Override
            public void onOptionClick(ReviewFilterBean.OptionBean optionBean, int po, int position, ReviewFilterItemAdapter optionAdapter) {
                // Ignores positions beyond the clicked group's option list.
                if (position >= ((ReviewFilterBean.ListBean) data.get(po)).getOptions().size()) {
                    return;
                }
                // Every option in the clicked group's adapter is cleared before the clicked one is
                // flipped. When the clicked option is one of them, it always ends checked, and its
                // group holds at most one checked option.
                for (int i = 0; i < optionAdapter.getData().size(); i++) {
                    optionAdapter.getData().get(i).setChecked(false);
                }
                optionBean.setChecked(!optionBean.isChecked());
                // The analytics event name embeds the group title and the option's rateNum.
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_review", "Click", "review_filter_item_" + ((ReviewFilterBean.ListBean) data.get(po)).getTitle() + "_" + optionBean.getRateNum(), "Dravetra_Event");
                optionAdapter.notifyDataSetChanged();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (position >= adapter.getItemCount()) {
                    return;
                }
                ReviewFilterBean.ListBean item = (ReviewFilterBean.ListBean) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                switch (view.getId()) {
                    // Tapping a group's header row toggles whether that group is expanded.
                    case R.id.ll_type:
                        item.setShow(!item.isShow());
                        ReviewFilterDialogView.this.adapter.notifyDataSetChanged();
                        break;

                }
            }
        });
        closeButton.setOnClickListener(this::onCloseClicked);
        resetButton.setOnClickListener(this::onResetClicked);
        applyButton.setOnClickListener(this::onApplyClicked);
        containerLayout.setOnClickListener(this::onContainerClicked);
    }

    /**
     * Copies each group and each option into new beans, carrying over only the fields set below,
     * so any other field is dropped. The first two groups open expanded and the rest collapsed:
     * four groups give true, true, false, false. A null list empties the panel.
     */
    public void setFilterData(List list, String scene) {
        this.scene = scene;
        data.clear();
        if (list == null) {
            adapter.notifyDataSetChanged();
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            ReviewFilterBean.ListBean bean = new ReviewFilterBean.ListBean();
            ReviewFilterBean.ListBean item = (ReviewFilterBean.ListBean) list.get(i);
            if (i < 2) {
                bean.setShow(true);
            } else {
                bean.setShow(false);
            }
            bean.setTitle(item.getTitle());
            bean.setStyle(item.getStyle());
            List<ReviewFilterBean.OptionBean> options = new ArrayList<>();
            for (int j = 0; j < item.getOptions().size(); j++) {

                ReviewFilterBean.OptionBean optionBean = item.getOptions().get(j);
                ReviewFilterBean.OptionBean optionBean1 = new ReviewFilterBean.OptionBean();
                optionBean1.setOption(optionBean.getOption());
                optionBean1.setQuantity(optionBean.getQuantity());
                optionBean1.setStyle(optionBean.getStyle());
                optionBean1.setRateNum(optionBean.getRateNum());
                optionBean1.setChecked(optionBean.isChecked());
                optionBean1.setSortNum(optionBean.getSortNum());
                optionBean1.setColor(optionBean.getColor());
                optionBean1.setSkcIconImage(optionBean.getSkcIconImage());
                optionBean1.setSkcCode(optionBean.getSkcCode());
                options.add(optionBean1);
            }
            bean.setOptions(options);
            data.add(bean);
        }
        adapter.setNewData(data);
    }

    /**
     * Slides the panel from its place to its own measured width off to the right, then hides the
     * whole view when the slide ends. A call made during a running slide is dropped, so the view
     * stays visible.
     */
    public void slideOut(long duration) {
        if (animating) return;
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(contentLayout, "translationX", 0, contentLayout.getMeasuredWidth()));
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animating = false;
                ReviewFilterDialogView.this.setVisibility(GONE);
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
     * The caller must make the view visible first, as setViewVisibility does. If the panel has
     * never been measured, its width reads 0 and it appears without sliding.
     */
    public void slideIn(long duration) {
        if (animating) return;
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(contentLayout, "translationX", contentLayout.getMeasuredWidth(), 0));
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

    public ReviewFilterDialogView(@NonNull @NotNull Context context) {
        this(context, null);
    }

    public ReviewFilterDialogView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here. initViews must run before bindListeners, because the listeners
     * need the adapter and buttons it creates.
     */
    public ReviewFilterDialogView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        bindListeners();
    }

    public void setOnApplyListener(OnApplyListener applyListener) {
        this.applyListener = applyListener;
    }

    public interface OnApplyListener {
        /**
         * list is the group beans, qaslist holds one entry per checked option whose style is
         * neither 1 nor 2, ratenum is the selected rating or 0, checkNum counts all checked
         * options, and skcList holds the checked style-2 codes.
         */
        void onApply(List list, List<ReviewQasRequestBean> qaslist, int ratenum, int checkNum, List<String> skcList);
    }

    /**
     * VISIBLE shows the view at once and then slides the panel in. Any other value, INVISIBLE
     * included, slides it out and ends with GONE after 300 ms.
     */
    public void setViewVisibility(int visibility) {
        if (visibility == VISIBLE) {
            this.setVisibility(visibility);
            slideIn(300);
        } else {
            slideOut(300);
        }
    }

}
