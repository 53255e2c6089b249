/*
 * Shows the cart's coupons as a bottom sheet, with a code entry field and an optional points
 * toggle. The intent supplies the coupon id, cart id, points state and JSON for the points
 * activity and the coupon lists; initComponent parses these with Gson and flattens the coupons
 * into one adapter list. No request is made here. Tapping a coupon, applying a typed code or
 * toggling points is each handed back through operationCoupon as a result intent, and the screen
 * finishes. The close icon and the dimmed top area return RESULT_OK with no extras, and analytics
 * events record the list view, coupon choices and closing.
 */
package com.dravetra.dravetra.ui.coupon;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.bean.CouponListBean;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.MultiPricesBean;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.SoftKeyBoardListener;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CouponSelfActivity extends BaseAbsActivity<CouponSelfPresenter> implements CouponSelfContract.View {

    @BindView(R.id.top_view)
    View vBg;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ll_point)
    LinearLayout llPoint;
    @BindView(R.id.iv_coupon_point)
    ImageView ivCouponPoint;
    @BindView(R.id.tv_coupon_point)
    FontTextView tvCouponPoint;
    @BindView(R.id.tv_coupon_point_amount)
    FontTextView tvCouponPointAmount;
    @BindView(R.id.tv_point_activity_desc)
    FontTextView tvPointActivityDesc;

    /**
     * couponId is passed to the adapter; cart2id is only sent as a tracking parameter.
     */
    private String couponId, cart2id;
    private CouponSelfAdapter adapter;
    private List<CouponListBean.ListBean> usableList = new ArrayList<>();
    private List<CouponListBean.ListBean> unusableList = new ArrayList<>();
    /**
     * Flattened list handed to the adapter: usable coupons tagged 0, then one blank bean tagged 1,
     * then unusable coupons tagged 2.
     */
    private List<CouponListBean.ListBean> mList;
    private boolean isShow = false;         //只有不可用优惠券时为 true
    private boolean hasUnAvailable = false; //优惠券是否有不可用信息

    /**
     * Initial points state from the intent. It picks the row's check icon, and the toggle sends
     * its opposite.
     */
    private boolean usePoint = false;

    /**
     * Parsed from the pointsActivityBeanStr extra; while it is null the points row is hidden.
     */
    private CartInfoBean.PointsActivityBean pointsActivityBean;

    private SoftKeyBoardListener softKeyBoardListener;

    /**
     * Must run after usePoint and pointsActivityBean are set, because it renders both.
     */
    @SuppressLint("CheckResult")
    private void initPoint() {
        if (pointsActivityBean == null) {
            llPoint.setVisibility(View.GONE);
        } else {
            llPoint.setVisibility(View.VISIBLE);
            ivCouponPoint.setImageResource(usePoint ? R.drawable.ic_coupon_point_check : R.drawable.ic_coupon_point_uncheck);
            tvPointActivityDesc.setText(pointsActivityBean.getActivityDesc());
            // The amount label is set only when a "pointsAmount" entry with a non-empty display
            // price exists; otherwise it keeps the text from the layout.
            if (pointsActivityBean.getMultiPrices() != null && pointsActivityBean.getMultiPrices().get("pointsAmount") != null && !TextUtils.isEmpty(pointsActivityBean.getMultiPrices().get("pointsAmount").getShowPriceWithCur())) {
                tvCouponPointAmount.setText("-" + pointsActivityBean.getMultiPrices().get("pointsAmount").getShowPriceWithCur());
            }

            String activityDesc = pointsActivityBean.getPointsDesc();
            String points = pointsActivityBean.getPointsNum();
            if (!TextUtils.isEmpty(activityDesc)) {
                // Example: pointsDesc "Use ${points} points" with pointsNum "200" becomes "Use 200
                // points", and the span below colours characters 4 to 7.
                if (points != null) {
                    activityDesc = activityDesc.replace("${points}", points);
                }
                SpannableString spannableString = new SpannableString(activityDesc);
                // indexOf returns the first occurrence, so if the same digits appear earlier in
                // the text, that earlier spot is coloured; a result of -1 (no points, or no match)
                // skips the span.
                int pointsStart = points == null ? -1 : activityDesc.indexOf(points);
                if (pointsStart >= 0) {
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorB78126)), pointsStart, pointsStart + points.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                tvCouponPoint.setText(spannableString);
            }

        }
        // throttleFirst keeps the first tap and drops any tap within the next 500 ms, so a double
        // tap sends one result.
        RxView.clicks(llPoint)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // The coupon code is left empty, and checkFlag is "0" when points are on
                        // or "1" when they are off, the opposite of the current state.
                        operationCoupon("", usePoint ? "0" : "1");
                    }
                });
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_coupon_new;
    }

    @Override
    public boolean showStatusBar() {
        return false;
    }

    @Override
    public void onEmptyPage() {
    }

    @Override
    protected void onReload() {
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentBar().statusBarAlpha(0.0f).statusBarDarkFont(true).init();

        couponId = getIntent().getStringExtra("couponId");
        cart2id = getIntent().getStringExtra("cart2id");
        // The font must exist at this asset path, or createFromAsset throws while the screen is
        // being created.
        etCode.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Regular.otf"));
        usePoint = getIntent().getBooleanExtra("usePoint", false);
        String pointsActivityBeanStr = getIntent().getStringExtra("pointsActivityBeanStr");
        if (!TextUtils.isEmpty(pointsActivityBeanStr)) {
            // Malformed JSON makes Gson throw here, during creation.
            pointsActivityBean = new Gson().fromJson(pointsActivityBeanStr, CartInfoBean.PointsActivityBean.class);
        }

        initPoint();

        String couponListBean = getIntent().getStringExtra("couponListBean");
        if (!TextUtils.isEmpty(couponListBean)) {
            // A null or empty sub-list leaves the matching local list empty.
            CouponListBean bean = new Gson().fromJson(couponListBean, CouponListBean.class);
            if (bean != null) {
                if (bean.getUseableList() != null && bean.getUseableList().size() > 0) {
                    usableList.addAll(bean.getUseableList());
                }
                if (bean.getUnUseableList() != null && bean.getUnUseableList().size() > 0) {
                    unusableList.addAll(bean.getUnUseableList());
                }
            }
        }
        // With no coupons at all, the empty view replaces the list.
        if (usableList.size() == 0 && unusableList.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            rvCoupon.setVisibility(View.GONE);
        } else {
            if (usableList.size() == 0 && unusableList.size() > 0) {
                isShow = true;
            }
            if (unusableList.size() > 0) {
                hasUnAvailable = true;
            }
            llEmpty.setVisibility(View.GONE);
            rvCoupon.setVisibility(View.VISIBLE);
        }
        mList = new ArrayList<>();
        if (usableList.size() > 0) {
            for (int i = 0; i < usableList.size(); i++) {
                usableList.get(i).setType(0);
            }
            mList.addAll(usableList);
        }
        // The blank entry tagged 1 is added even when both groups are empty. Example: 2 usable and
        // 1 unusable coupon give the tags [0, 0, 1, 2].
        CouponListBean.ListBean bean = new CouponListBean.ListBean();
        bean.setType(1);
        mList.add(bean);
        if (unusableList.size() > 0) {
            for (int i = 0; i < unusableList.size(); i++) {
                unusableList.get(i).setType(2);
            }
            mList.addAll(unusableList);
        }
        // Built only after mList, isShow and hasUnAvailable are final, since the adapter receives
        // them here.
        adapter = new CouponSelfAdapter(this, mList, isShow, couponId, hasUnAvailable);
        rvCoupon.setLayoutManager(new LinearLayoutManager(this));
        rvCoupon.setAdapter(adapter);
        adapter.setOnItemClickListener(new CouponSelfAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String couponCode) {
                // An empty code from the adapter is tracked as a removal and any other code as a
                // selection; either way the code is returned with an empty checkFlag.
                String eventName = TextUtils.isEmpty(couponCode) ? "coupon_remove" : "select_coupon";
                TrackEventBuilder b1 = new TrackEventBuilder()
                        .withEventName(eventName).withEventCategory("coupon_list").withEventAction("click")
                        .withEventParam("couponcode", couponCode)
                        .withEventParam("cart2id", cart2id);
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(b1);
                operationCoupon(couponCode, "");
            }
        });
        // Hides the view bound to R.id.view while the soft keyboard is up and shows it again when
        // the keyboard closes.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                view.setVisibility(View.VISIBLE);
            }
        });

        etCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Swaps the field background between the focused and unfocused drawables.
                etCode.setBackgroundResource(hasFocus ? R.drawable.shape_edit_stroke_333 : R.drawable.shape_home_dialog_checknow_bg);
            }
        });

        //设置高度占比
        RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) content.getLayoutParams();
        float heightPercent = 0.6F;
        // The params object is changed in place with a height from DensityUtil for a 0.6 fraction
        // of the screen, before the slide-in animation starts.
        contentParams.height = DensityUtil.getScreenHeightPercent(this, heightPercent);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bottom_dialog_in);
        content.startAnimation(animation);
        content.setVisibility(View.VISIBLE);
        // One list-view event with the cart id is sent each time the screen is created.
        TrackEventBuilder b1 = new TrackEventBuilder()
                .withEventName("coupon_list").withEventCategory("coupon_list").withEventAction("view")
                .withEventParam("cart2id", cart2id);
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(b1);
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.iv_close, R.id.tv_apply, R.id.top_view})
    public void onClick(View view) {
        switch (view.getId()) {
            // Close and the dimmed top area share this branch: both track "close" and finish with
            // RESULT_OK and no data, so the caller gets no couponCode or checkFlag extras.
            case R.id.iv_close:
            case R.id.top_view:
                TrackEventBuilder b2 = new TrackEventBuilder()
                        .withEventName("close").withEventCategory("coupon_list").withEventAction("click")
                        .withEventParam("cart2id", cart2id);
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(b2);
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.tv_apply:
                // Surrounding whitespace is trimmed; a blank entry shows a toast and keeps the
                // sheet open.
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showShortToast(this, LanguageChangeManager.getInstance().translate("app_checkout_coupon_empty_tip"), 2);
                } else {
                    operationCoupon(code, "");
                }
                break;
        }
    }

    @Override
    public void finish() {
        // vBg is hidden after super.finish, and the bottom slide animation replaces the default
        // exit transition.
        super.finish();
        vBg.setVisibility(View.GONE);
        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
    }

    @Override
    public void queryCouponListResult(CouponListBean result) {
    }

    @Override
    public void useCouponResult(boolean success, String coupon) {
    }

    @Override
    public void onFailure(String msg) {
    }

    /**
     * Packs the code and points flag into the result intent under couponCode and checkFlag, then
     * closes the sheet. Example: applying the typed code SAVE10 returns couponCode "SAVE10" with
     * an empty checkFlag, while tapping the points row with points on returns an empty couponCode
     * with checkFlag "0".
     */
    private void operationCoupon(String couponId, String type) {
        Intent intent = new Intent();
        intent.putExtra("couponCode", couponId);
        intent.putExtra("checkFlag", type);
        setResult(RESULT_OK, intent);
        finish();
    }
}
