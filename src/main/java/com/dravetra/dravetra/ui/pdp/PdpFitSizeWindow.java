/*
 * Drives a bottom popup in which the shopper picks body measurements, sends them off, and sees a
 * recommended size. The window moves between three view modes kept in viewMode: entry (required
 * and optional measurement grids plus a submit bar), size selection (the option list for one
 * tapped measurement, with a search filter), and the recommendation result. updateViewMode is the
 * single place that turns the current mode into title text, visible sections and slide animations.
 * selectedMeasurement links a tapped grid item to the option list, and the chosen option is
 * written back onto that bean. The host supplies data through setMeasurements, bindCommodity and
 * showRecommendResult, and receives the submitted selections and the add-to-bag request through
 * WindowListener.
 */
package com.dravetra.dravetra.ui.pdp;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.MeasurementListBean.MeasurementBean;
import com.dravetra.dravetra.core.bean.MeasurementListBean.MeasurementItemBean;
import com.dravetra.dravetra.core.bean.MeasurementListBean.MeasurementSelectedBean;
import com.dravetra.dravetra.core.bean.MeasurementListBean.RecommendSizeResultBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.widget.BottomPopupWindow;
import com.dravetra.dravetra.core.widget.MyTypefaceSpan;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontEditText;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.jakewharton.rxbinding2.view.RxView;
import com.yanzhenjie.recyclerview.widget.SpaceItemDecoration;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

/**
 * 试穿面板
 */
public class PdpFitSizeWindow extends BottomPopupWindow {

    /**
     * Kept for image loading, layout managers, fonts and dp conversion in the methods below.
     */
    private Context context;

    /**
     * Host callback; submit and add-to-bag do nothing beyond their own tracking when it is null.
     */
    private WindowListener listener;

    private RelativeLayout loadingLayout;
    private LinearLayout bottomPopupLayout;
    private RecyclerView inputItemsRecyclerView;
    private RecyclerView mustInputRecyclerView;
    private RecyclerView sizeSelectRecyclerView;
    private LinearLayout submitLayout;
    private LinearLayout sizeSelectLayout;
    private LinearLayout successRecommendLayout;
    private TextView submitText;
    private View centerLine;
    private FontEditText searchEditText;
    private TextView titleText;
    private TextView introductionText;
    private ImageView closeIcon;
    private ImageView loadingImage;
    private ImageView modelFigureImage;
    private ImageView successRecommendImage;
    private NestedScrollView editScrollView;
    private TextView addToBagText;
    private TextView editMeasurementsText;
    private FontTextView bestFitSizeText;

    /**
     * Grid of optional measurements; mustInputAdapter holds the required ones, and both share the
     * same click handling.
     */
    private ModelSizeAdapter inputAdapter;
    private ModelSizeAdapter mustInputAdapter;

    /**
     * Shows the option list of whichever measurement is in selectedMeasurement.
     */
    private SizeSelectAdapter sizeSelectAdapter;

    /**
     * Set when a grid item is tapped and read when an option is picked, so an option always lands
     * on the measurement whose list is showing.
     */
    private MeasurementBean selectedMeasurement;

    /**
     * Inflates popup_pdp_fitsize through the bottom popup base class; the listener may be null.
     */
    public PdpFitSizeWindow(Context context, WindowListener listener) {
        super(context, R.layout.popup_pdp_fitsize);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void initContentView(View contentView) {
        titleText = (TextView) contentView.findViewById(R.id.size_window_title);
        closeIcon = contentView.findViewById(R.id.iv_close);

        bottomPopupLayout = (LinearLayout) contentView.findViewById(R.id.bottom_popup_layout);
        loadingLayout = (RelativeLayout) contentView.findViewById(R.id.dialog_loading);
        loadingImage = (ImageView) contentView.findViewById(R.id.dialog_loading_img);
        editScrollView = (NestedScrollView) contentView.findViewById(R.id.editnested_scroll_view);
        introductionText = (TextView) contentView.findViewById(R.id.tv_input_introduction);
        mustInputRecyclerView = (RecyclerView) contentView.findViewById(R.id.rv_must_input_items);
        inputItemsRecyclerView = (RecyclerView) contentView.findViewById(R.id.rv_input_items);
        modelFigureImage = contentView.findViewById(R.id.iv_model_figure);
        centerLine = contentView.findViewById(R.id.center_line);
        submitLayout = contentView.findViewById(R.id.ll_submit);
        submitText = contentView.findViewById(R.id.tv_submit);
        sizeSelectLayout = contentView.findViewById(R.id.ll_size_select);
        searchEditText = contentView.findViewById(R.id.et_search);
        sizeSelectRecyclerView = contentView.findViewById(R.id.rv_size_selects);
        successRecommendLayout = contentView.findViewById(R.id.ll_success_recommend);
        successRecommendImage = contentView.findViewById(R.id.iv_success_recommend);
        addToBagText = contentView.findViewById(R.id.tv_add_to_bag);
        editMeasurementsText = contentView.findViewById(R.id.tv_edit_measurements);
        bestFitSizeText = contentView.findViewById(R.id.tv_best_fit_size);

        // Tapping a required measurement opens its option list: the mode flips to size selection,
        // the bean is remembered, and the panel slides in sideways. sizeSelectAdapter is created
        // further down but is read only at click time, so it already exists by then.
        mustInputAdapter = new ModelSizeAdapter(new ModelSizeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MeasurementBean measurementBean) {
                viewMode = MODE_SELECT_SIZE;
                selectedMeasurement = measurementBean;
                updateViewMode(true, true, true);
                // The adapter receives the same option list twice, through setItems and through
                // setNewData.
                sizeSelectAdapter.setItems(selectedMeasurement.getMeasurementTypes());
                sizeSelectAdapter.setNewData(selectedMeasurement.getMeasurementTypes());
            }
        });

        mustInputRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        mustInputRecyclerView.setAdapter(mustInputAdapter);

        // Same flow as the required grid, for optional measurements.
        inputAdapter = new ModelSizeAdapter(new ModelSizeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MeasurementBean measurementBean) {
                viewMode = MODE_SELECT_SIZE;
                selectedMeasurement = measurementBean;
                updateViewMode(true, true, true);
                sizeSelectAdapter.setItems(selectedMeasurement.getMeasurementTypes());
                sizeSelectAdapter.setNewData(selectedMeasurement.getMeasurementTypes());
            }
        });

        inputItemsRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        inputItemsRecyclerView.setAdapter(inputAdapter);

        //提交按钮点击事件，防止快速多次点击
        Observable<Object> submit = RxView.clicks(submitText);
        // throttleFirst passes the first tap and drops any further taps within 900 ms, so one
        // quick double tap sends one request.
        submit.throttleFirst(900, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) {
                        // Nothing is sent while a required measurement has no chosen option;
                        // validateMeasurements marks those items as errors instead.
                        if (validateMeasurements()) {
                            List<MeasurementSelectedBean> measurementSelectedList = new ArrayList<>();
                            if (null != listener) {
                                // Required and optional beans are flattened into one list of
                                // (measurementId, measurementTypeId) pairs, required first.
                                // Unselected optional items are left out, so two required picks
                                // and one optional pick give three entries.
                                if (mustInputAdapter.getData() != null && mustInputAdapter.getData().size() > 0) {
                                    for (MeasurementBean measurementBean : mustInputAdapter.getData()) {
                                        if (measurementBean.getSelectedItem() != null) {
                                            MeasurementSelectedBean measurementSelectedBean = new MeasurementSelectedBean();
                                            measurementSelectedBean.setMeasurementId(measurementBean.getMeasurementId());
                                            measurementSelectedBean.setMeasurementTypeId(measurementBean.getSelectedItem().getMeasurementTypeId());
                                            measurementSelectedList.add(measurementSelectedBean);
                                        }
                                    }
                                }
                                if (inputAdapter.getData() != null && inputAdapter.getData().size() > 0) {
                                    for (MeasurementBean measurementBean : inputAdapter.getData()) {
                                        if (measurementBean.getSelectedItem() != null) {
                                            MeasurementSelectedBean measurementSelectedBean = new MeasurementSelectedBean();
                                            measurementSelectedBean.setMeasurementId(measurementBean.getMeasurementId());
                                            measurementSelectedBean.setMeasurementTypeId(measurementBean.getSelectedItem().getMeasurementTypeId());
                                            measurementSelectedList.add(measurementSelectedBean);
                                        }
                                    }
                                }
                                // The loading overlay goes up before the host is called and stays
                                // until hideLoading runs, for example when the window is closed.
                                showLoading(context);
                                listener.onSubmit(measurementSelectedList);
                            }
                        }
                    }
                });

        // Picking an option returns to entry mode with a sideways slide-out, stores the option on
        // the current measurement, clears its error flag, and redraws the grid it came from,
        // chosen by isRequired == 1.
        sizeSelectAdapter = new SizeSelectAdapter(new SizeSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MeasurementItemBean itemBean) {
                viewMode = MODE_DEFAULT;
                updateViewMode(true, true, false);
                selectedMeasurement.setSelectedItem(itemBean);
                selectedMeasurement.setVisiableError(false);
                refreshMeasurementAdapter(selectedMeasurement.getIsRequired() != null && selectedMeasurement.getIsRequired() == 1);
            }
        });

        sizeSelectRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        sizeSelectRecyclerView.setAdapter(sizeSelectAdapter);

        // Add to bag passes the SKU of the stored recommendation, so it needs recommendSizeResult
        // to be set, as it is after showRecommendResult. Taps are throttled to one per 800 ms.
        RxView.clicks(addToBagText).throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (listener != null) {
                            listener.onAddToBag(recommendSizeResult.getSkuCode());
                            TrackEventBuilder builder = new TrackEventBuilder()
                                    .withEventName("size_fit_result_add_to_bag")
                                    .withEventCategory("product_detail_page")
                                    .withEventAction("click")
                                    .withEventParam("skccode", skcCode)
                                    .withEventParam("skucode", recommendSizeResult.getSkuCode());
                            DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
                            // Only the mode field is reset here, with no call to updateViewMode,
                            // so the result view stays on screen until something else redraws it.
                            viewMode = MODE_DEFAULT;
                        }
                    }
                });
        // Returns from the result view to measurement entry with a downward slide, then swaps the
        // entry sections in. The tracked recommended size is read from the text on screen.
        RxView.clicks(editMeasurementsText).throttleFirst(600, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        viewMode = MODE_DEFAULT;
                        updateViewMode(true, false, false);

                        TrackEventBuilder builder = new TrackEventBuilder()
                                .withEventName("size_fit_result_add_info")
                                .withEventCategory("product_detail_page")
                                .withEventAction("click")
                                .withEventParam("skccode", skcCode)
                                .withEventParam("recommended_size", bestFitSizeText.getText().toString());
                        DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
                    }
                });
        // Closing goes through onCloseClick so tracking and loading cleanup happen before
        // dismissal.
        closeIcon.setOnClickListener(closeView -> {
            onCloseClick(closeView);
        });

        // Draws the initial entry layout without animation, which shows the submit sections
        // straight away.
        updateViewMode(false, false, false);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit filters the option list by the trimmed search text.
                sizeSelectAdapter.filter(searchEditText.getText().toString().trim());
            }
        });

        // The model image URL is read only here, so setModelImageUrl has an effect only if it is
        // called before the content view is set up. An empty URL keeps the layout's own image.
        if (!TextUtils.isEmpty(modelImageUrl)) {
            ImageLoader.loadImageWithPlaceholder(context, modelImageUrl, modelFigureImage, R.drawable.img_model_figure);
        }
    }

    @Override
    public void dismiss() {
        // Resets the mode so the close tracking and the next updateViewMode call treat the window
        // as being in entry mode again.
        viewMode = MODE_DEFAULT;
        super.dismiss();
    }

    /**
     * Opens the popup full height with a slide up from the bottom and back down on dismissal,
     * using the anchor-relative gravity held in gravityMode and exitGravityMode.
     */
    public void showAnimated(View v) {
        //自定义位移动画（从下往上）
        Animation showAnim = createTranslateAnimation(0f, 0f, 1f, 0f);
        Animation dismissAnim = createTranslateAnimation(0f, 0f, 0f, 1f);

        AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow();
        AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toDismiss();

        // -1 is the value of MATCH_PARENT.
        setHeight(-1);

        setPopupGravityMode(gravityMode, exitGravityMode);
        //设置背景颜色
        setBackground(new ColorDrawable(DEFAULT_BACKGROUND_COLOR));
        //设置位移动画
        setShowAnimation(showAnim);
        setDismissAnimation(dismissAnim);

        showPopupWindow();
    }

    /**
     * animate chooses whether the panel slides at all, reverse chooses a sideways slide over a
     * vertical one, and show chooses sliding in over sliding out. These flags apply only in entry
     * mode; the other two modes always slide in, sideways for size selection and vertically for
     * the result.
     */
    public void updateViewMode(boolean animate, boolean reverse, boolean show) {
        if (viewMode == MODE_DEFAULT) {
            titleText.setText(LanguageChangeManager.getInstance().translate("sizerecommend_measurements"));
            // With no recommendation yet the introduction line is hidden; otherwise
            // updateIntroduction may still hide it when its text has no size placeholder.
            if (recommendSizeResult != null) {
                introductionText.setVisibility(View.VISIBLE);
                updateIntroduction(recommendSizeResult.getSizeRecommendResult(), recommendSizeResult.getIsFullInComplete() == 1);
            } else {
                introductionText.setVisibility(View.GONE);
            }
            if (animate && !reverse) {
                startSlideAnimation(false, show, bottomPopupLayout);
            } else if (animate && reverse) {
                startSlideAnimation(true, show, bottomPopupLayout);
            }
            // Showing the entry sections is posted for 280 ms, just before the 300 ms slide ends,
            // so the content swaps while the panel is still moving. With animate false the delay
            // is 0, but it still runs after the current message.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> showSubmitView(), animate ? 280 : 0);
        } else if (viewMode == MODE_SELECT_SIZE) {
            // The title becomes the tapped measurement's name, which is why selectedMeasurement
            // must be set before this mode is drawn.
            titleText.setText(selectedMeasurement.getMeasurementName());
            startSlideAnimation(true, true, bottomPopupLayout);
            editScrollView.setVisibility(View.GONE);
            submitLayout.setVisibility(View.GONE);
            successRecommendLayout.setVisibility(View.GONE);
            sizeSelectLayout.setVisibility(View.VISIBLE);
        } else if (viewMode == MODE_RECOMMEND_RESULT) {
            titleText.setText(LanguageChangeManager.getInstance().translate("sizerecommend_measurements"));
            // imageSrc comes from bindCommodity; it stays empty if no commodity was bound.
            ImageLoader.load(context, imageSrc, successRecommendImage);
            startSlideAnimation(false, true, bottomPopupLayout);
            editScrollView.setVisibility(View.GONE);
            submitLayout.setVisibility(View.GONE);
            sizeSelectLayout.setVisibility(View.GONE);
            successRecommendLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Entry layout: scrollable measurement grids and submit bar visible, option list and result
     * hidden.
     */
    private void showSubmitView() {
        submitLayout.setVisibility(View.VISIBLE);
        sizeSelectLayout.setVisibility(View.GONE);
        successRecommendLayout.setVisibility(View.GONE);
        editScrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Latest recommendation from the host; it feeds the introduction text and the add-to-bag SKU.
     */
    RecommendSizeResultBean recommendSizeResult;

    public BasePopupWindow.GravityMode gravityMode;
    /**
     * gravityMode has no initializer of its own, so this chained assignment leaves both fields at
     * RELATIVE_TO_ANCHOR.
     */
    public BasePopupWindow.GravityMode exitGravityMode = gravityMode = BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR;

    /**
     * The three values that viewMode can hold.
     */
    private int MODE_DEFAULT = 100;
    private int MODE_SELECT_SIZE = 101;
    private int MODE_RECOMMEND_RESULT = 102;

    private int viewMode = MODE_DEFAULT;
    /**
     * Empty until bindCommodity runs; sent with tracking events.
     */
    String skcCode = "";
    String imageSrc = "";
    String modelImageUrl = "";

    /**
     * A null or empty list returns early and keeps whatever the grids showed before. Each bean is
     * sorted by isRequired == 1, and its first option with highlight == 1 is preselected.
     */
    public void setMeasurements(List<MeasurementBean> measurementBeans) {
        if (measurementBeans == null || measurementBeans.isEmpty()) {
            return;
        }
        List<MeasurementBean> requiredList = new ArrayList<>();
        List<MeasurementBean> optionalList = new ArrayList<>();
        for (MeasurementBean measurementBean : measurementBeans) {
            if (measurementBean.getIsRequired() != null && measurementBean.getIsRequired() == 1) {
                if (measurementBean.getMeasurementTypes() != null && measurementBean.getMeasurementTypes().size() > 0) {
                    for (MeasurementItemBean item : measurementBean.getMeasurementTypes()) {
                        if (item.getHighlight() == 1) {
                            measurementBean.setSelectedItem(item);
                            break;
                        }
                    }
                }
                requiredList.add(measurementBean);
            } else {
                if (measurementBean.getMeasurementTypes() != null && measurementBean.getMeasurementTypes().size() > 0) {
                    for (MeasurementItemBean item : measurementBean.getMeasurementTypes()) {
                        if (item.getHighlight() == 1) {
                            measurementBean.setSelectedItem(item);
                            break;
                        }
                    }
                }
                optionalList.add(measurementBean);
            }
        }

        // The divider between the two grids shows only when both groups have items, for example
        // one required and three optional.
        if (requiredList.isEmpty() || optionalList.isEmpty()) {
            centerLine.setVisibility(View.GONE);
        } else {
            centerLine.setVisibility(View.VISIBLE);
        }
        // The 8 dp spacing decoration is added only when none exists, so repeated calls do not
        // stack extra spacing.
        if(mustInputRecyclerView.getItemDecorationCount() == 0) {
            mustInputRecyclerView.addItemDecoration(new SpaceItemDecoration(0, 0, 0, DensityUtil.dip2px(context, 8f)));
        }
        if(inputItemsRecyclerView.getItemDecorationCount() == 0) {
            inputItemsRecyclerView.addItemDecoration(new SpaceItemDecoration(0, 0, 0, DensityUtil.dip2px(context, 8f)));
        }
        mustInputAdapter.setNewData(requiredList);
        inputAdapter.setNewData(optionalList);
    }

    public void setModelImageUrl(String modelImageUrl) {
        this.modelImageUrl = modelImageUrl;
    }

    /**
     * 校验必填项是否已选择
     */
    public boolean validateMeasurements() {
        // Every required bean without an option gets its error flag set, not just the first one.
        // An empty required list passes.
        boolean required = true;
        //必须输入的错误处理，需触发刷新
        List<MeasurementBean> measurementBeans = mustInputAdapter.getData();
        for (MeasurementBean measurementBean : measurementBeans) {
            if (measurementBean.getSelectedItem() == null) {
                measurementBean.setVisiableError(true);
                required = false;
            }
        }
        // Redraws the required grid so new error flags appear; flags are cleared only when an
        // option is picked.
        mustInputAdapter.notifyDataSetChanged();
        return required;
    }

    /**
     * Redraws the required grid or the optional grid, depending on which one the edited
     * measurement belongs to, so its new selection and cleared error show.
     */
    public void refreshMeasurementAdapter(boolean isMustInput) {
        if (isMustInput) {
            List<MeasurementBean> measurementBeans = mustInputAdapter.getData();
            for (MeasurementBean measurementBean : measurementBeans) {
                measurementBean.getMeasurementId();
                selectedMeasurement.getMeasurementId();
            }
            mustInputAdapter.notifyDataSetChanged();
        } else {
            List<MeasurementBean> measurementBeans = inputAdapter.getData();
            for (MeasurementBean measurementBean : measurementBeans) {
                measurementBean.getMeasurementId();
                selectedMeasurement.getMeasurementId();
            }
            inputAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 展示成功图
     */
    public void showRecommendResult(RecommendSizeResultBean sizeBean) {
        // Switches to the result mode and slides it in. A null bean still switches the mode but
        // leaves the previous best-fit text in place.
        this.recommendSizeResult = sizeBean;
        viewMode = MODE_RECOMMEND_RESULT;
        updateViewMode(false, false, true);
        if (recommendSizeResult != null) {
            bestFitSizeText.setText(sizeBean.getSizeRecommendResult());
        }
    }

    /**
     * Stores the recommendation and redraws the current mode without animation; in entry mode this
     * refreshes the introduction sentence.
     */
    public void setRecommendResult(RecommendSizeResultBean recommendResult) {
        this.recommendSizeResult = recommendResult;
        updateViewMode(false, false, false);
    }

    /**
     * isTop picks a horizontal slide (x from 1 to 0 in, 0 to 1 out), otherwise a vertical one (y
     * from 1 to 0 in, 0 to 1 out). isExpand picks the in or out animation, and each non-null view
     * runs it for 300 ms.
     */
    private void startSlideAnimation(boolean isTop, boolean isExpand, View... views) {
        //向上
        //展开
        Animation showAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f
        );

        if (isTop) {
            //水平滑入
            showAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 1f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f
            );
        }
        showAnimation.setDuration(300);

        //隐藏
        Animation dismissAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f
        );
        if (isTop) {
            //水平滑出
            dismissAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 1f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f
            );
        }
        dismissAnimation.setDuration(300);


        for (View v : views) {
            //设置动画
            if (v != null) {
                if (isExpand) {
                    v.startAnimation(showAnimation);
                } else {
                    v.startAnimation(dismissAnimation);
                }
            }
        }
    }

    /**
     * Stores the SKC code and the source of the first media with type 1. When no media matches,
     * imageSrc keeps its previous value.
     */
    public void bindCommodity(ProductDetailBean.CommodityBean bean) {
        if (bean != null) {
            this.skcCode = bean.getSkcCode();

            for (int i = 0; i < bean.getMedias().size(); i++) {
                if (bean.getMedias().get(i).getType() == 1) {
                    imageSrc = bean.getMedias().get(i).getSrc();
                    break;
                }
            }
        }
    }

    private void updateIntroduction(String recommendSize, boolean isFullInComplete) {

        // Picks the translated sentence for complete or incomplete data, replaces {size} with the
        // size, and sets the inserted size in the black Satoshi face. With "Fits {size} best" and
        // size "M", pos is 5, the text becomes "Fits M best", and characters 5 to 6 get the font.
        String content = isFullInComplete ? LanguageChangeManager.getInstance().translate("info_complete") : LanguageChangeManager.getInstance().translate("info_uncomplete");
        if (!TextUtils.isEmpty(recommendSize)) {
            int pos = content.indexOf("{size}");
            if (pos >= 0) {
                // The font is loaded from assets on every call.
                Typeface tf = Typeface.createFromAsset(context.getResources().getAssets(), "fonts/Satoshi-Black.otf");
                String resultstr = content.replace("{size}", recommendSize);
                SpannableString tfStr = new SpannableString(resultstr);
                tfStr.setSpan(new MyTypefaceSpan("", tf), pos, pos + (recommendSize.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                introductionText.setText(tfStr);
                return;
            }
        }

        // An empty size or a template without {size} hides the line, even though updateViewMode
        // made it visible just before.
        introductionText.setVisibility(View.GONE);

    }

    private void onCloseClick(View view) {
        //需要发送关闭的tracking
        hideLoading();
        TrackEventBuilder builder = null;
        // Entry mode logs a settings-close event; any other mode, size selection included, logs a
        // result-close event with the size text currently shown.
        if (viewMode == MODE_DEFAULT) {
            builder = new TrackEventBuilder()
                    .withEventName("size_fit_setting")
                    .withEventCategory("product_detail_page")
                    .withEventAction("close");
        } else {
            builder = new TrackEventBuilder()
                    .withEventName("size_fit_result")
                    .withEventCategory("product_detail_page")
                    .withEventAction("close")
                    .withEventParam("skccode", skcCode)
                    .withEventParam("recommended_size", bestFitSizeText.getText().toString());
        }
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
        dismiss();
    }

    /**
     * Shows the overlay and loads the loading drawable into it, using the Context passed in rather
     * than the stored one.
     */
    public void showLoading(Context context) {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
            ImageLoader.loadLocalRes(context, R.drawable.ic_dialog_image_loading, loadingImage);
        }
    }

    /**
     * Safe to call before the layout exists or while the overlay is already hidden.
     */
    public void hideLoading() {
        if (loadingLayout != null) {
            if (loadingLayout.getVisibility() != View.GONE) {
                loadingLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Implemented by the host: onSubmit receives the selected measurement pairs, and onAddToBag
     * receives the SKU of the recommended size.
     */
    public interface WindowListener {

        /**
         * 点击提交测量参数
         */
        void onSubmit(List<MeasurementSelectedBean> data);

        /**
         * 代表用户确认采用此尺码，需要添加到购物车
         */
        void onAddToBag(String skuCode);
    }
}
