/*
 * Shows the coupon-code panel and the list of usable coupons for a cart, plus an optional
 * points-activity row. initComponent reads all input from fragment arguments, with JSON strings
 * parsed by Gson, builds the list and adapter, then calls initView and initPoint to attach
 * listeners. Applying or removing a code goes through the presenter's useCoupon; a successful
 * result triggers queryCouponList, whose answer marks the matching coupon as applied. The fragment
 * registers on the default EventBus in initComponent and unregisters in onDestroy, receiving
 * CouponCheckEvent and posting CouponTipEvent when the points row is tapped.
 */
package com.dravetra.dravetra.ui.coupon.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsFragment;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.bean.CouponListBean;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.ui.coupon.CouponSelfContract;
import com.dravetra.dravetra.ui.coupon.CouponSelfPresenter;
import com.dravetra.dravetra.ui.coupon.adapter.CouponSelfItemAdapter;
import com.dravetra.dravetra.ui.coupon.event.CouponCheckEvent;
import com.dravetra.dravetra.ui.coupon.event.CouponTipEvent;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CouponSelfFragment extends BaseAbsFragment<CouponSelfPresenter> implements CouponSelfContract.View {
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
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.editLayout)
    FrameLayout vEditLayout;
    @BindView(R.id.tv_result)
    FontTextView vSearchResultTxt;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Created once in initComponent; initView sets its item listener, so initView must run after
     * the assignment.
     */
    private CouponSelfItemAdapter adapter;
    /**
     * Read from the "usePoint" argument; it picks the points row's check icon and the type carried
     * by every posted CouponTipEvent.
     */
    private boolean usePoint = false;
    private boolean isShow = false;
    private boolean hasUnAvailable = false;
    /**
     * Backs the adapter: the coupons from the argument, each set to type 0, followed by one empty
     * bean of type 1. The remove paths reset checkFlag on every entry, that trailing bean
     * included.
     */
    private List<CouponListBean.ListBean> usableList = new ArrayList<>();
    /**
     * Filled from the argument; in this class it is only consulted when deciding isShow.
     */
    private List<CouponListBean.ListBean> unusableList = new ArrayList<>();
    /**
     * cart2id identifies the cart in every presenter call; a non-empty code puts the panel in its
     * applied state at start-up.
     */
    private String code, couponId, cart2id;
    /**
     * Stays null unless the "pointsActivityBeanStr" argument is non-empty; null hides the whole
     * points row.
     */
    private CartInfoBean.PointsActivityBean pointsActivityBean;

    @Override
    protected int initContentView() {
        return R.layout.fragment_coupon;
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    /**
     * Order matters: the lists are filled before any visibility decision, the trailing type-1 bean
     * is added only after the check-flag loop, and initView needs the adapter built just before
     * it.
     */
    @Override
    protected void initComponent(Bundle savedInstanceState) {
        if (getArguments() != null) {
            couponId = getArguments().getString("couponId", "");
            cart2id = getArguments().getString("cart2id", "");
            usePoint = getArguments().getBoolean("usePoint", false);
            // Read without a default, so it may be null; TextUtils.isEmpty below treats null and
            // "" the same.
            code = getArguments().getString("code");
            String pointsActivityBeanStr = getArguments().getString("pointsActivityBeanStr", "");
            if (!TextUtils.isEmpty(pointsActivityBeanStr)) {
                // A malformed JSON string makes Gson throw JsonSyntaxException here, which nothing
                // in this method catches.
                pointsActivityBean = new Gson().fromJson(pointsActivityBeanStr, CartInfoBean.PointsActivityBean.class);
            }

            String couponListBeanStr = getArguments().getString("couponListBean");
            if (!TextUtils.isEmpty(couponListBeanStr)) {
                CouponListBean couponListBean = new Gson().fromJson(couponListBeanStr, CouponListBean.class);
                if (couponListBean != null) {
                    // A null or empty list from the bean leaves the field list empty, never null.
                    if (couponListBean.getUseableList() != null && couponListBean.getUseableList().size() > 0) {
                        usableList.addAll(couponListBean.getUseableList());
                    }
                    if (couponListBean.getUnUseableList() != null && couponListBean.getUnUseableList().size() > 0) {
                        unusableList.addAll(couponListBean.getUnUseableList());
                    }
                }
            }

        }
        // EventBus throws if the same subscriber registers twice, so the check guards a repeated
        // initComponent on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        etCode.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/Satoshi-Regular.otf"));
        // Checked before the trailing bean is appended, so with no usable coupons llEmpty is shown
        // even though the adapter later receives one entry.
        if (usableList.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            rvCoupon.setVisibility(View.GONE);
        } else {
            if (usableList.size() == 0 && unusableList.size() > 0) {
                isShow = true;
            }
            rvCoupon.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }

        // Applied state: the code appears as plain text, the edit box is hidden and the button
        // shows the translated remove label.
        if (!TextUtils.isEmpty(code)) {
            vSearchResultTxt.setText(code);
            vSearchResultTxt.setVisibility(View.VISIBLE);
            vEditLayout.setBackgroundResource(R.drawable.shape_edit_stroke_333);
            etCode.setVisibility(View.GONE);
            tvApply.setText(LanguageChangeManager.getInstance().translate("coupon_list_removeBtn"));
        }

        // Any coupon whose checkFlag is "1" puts the panel in the applied state with its own code,
        // overriding the code argument; with several flagged coupons the last one in the list
        // wins.
        if (usableList.size() > 0) {
            for (int i = 0; i < usableList.size(); i++) {
                usableList.get(i).setType(0);
                if (TextUtils.equals(usableList.get(i).getCheckFlag(), "1")) {
                    tvApply.setText(LanguageChangeManager.getInstance().translate("coupon_list_removeBtn"));
                    vSearchResultTxt.setText(usableList.get(i).getCode());
                    vSearchResultTxt.setVisibility(View.VISIBLE);
                    vEditLayout.setBackgroundResource(R.drawable.shape_edit_stroke_333);
                    etCode.setVisibility(View.GONE);
                }
            }
        }

        // Appended after the loop so this empty bean is neither retyped to 0 nor tested for a
        // check flag.
        CouponListBean.ListBean listBean = new CouponListBean.ListBean();
        listBean.setType(1);
        usableList.add(listBean);

        adapter = new CouponSelfItemAdapter(mContext, usableList, isShow, couponId, hasUnAvailable, cart2id, usePoint);
        rvCoupon.setLayoutManager(new LinearLayoutManager(mContext));
        rvCoupon.setAdapter(adapter);
        initView();

        initPoint();
    }

    private void getData() {

    }

    /**
     * Fills the points row from pointsActivityBean and attaches its click handler; the handler is
     * attached to llPoint even when the row is hidden.
     */
    private void initPoint() {
        if (pointsActivityBean == null) {
            llPoint.setVisibility(View.GONE);
        } else {
            llPoint.setVisibility(View.VISIBLE);
            if (usePoint) {
                ivCouponPoint.setImageResource(R.drawable.ic_coupon_point_check);
            } else {
                ivCouponPoint.setImageResource(R.drawable.ic_coupon_point_uncheck);
            }
            tvPointActivityDesc.setText(pointsActivityBean.getActivityDesc());
            // The amount is set only when a "pointsAmount" price exists with a non-empty display
            // string, which gets a leading minus, e.g. "2.00" becomes "-2.00"; otherwise the view
            // keeps its layout text.
            if (pointsActivityBean.getMultiPrices() != null
                    && pointsActivityBean.getMultiPrices().get("pointsAmount") != null
                    && !TextUtils.isEmpty(pointsActivityBean.getMultiPrices().get("pointsAmount").getShowPriceWithCur())) {
                tvCouponPointAmount.setText(
                        "-" + pointsActivityBean.getMultiPrices().get("pointsAmount").getShowPriceWithCur()
                );
            }
            String pointsDesc = pointsActivityBean.getPointsDesc();
            String pointsNum = pointsActivityBean.getPointsNum();

            // "${points}" is replaced by pointsNum, and that number is coloured. For example, "Use
            // ${points} points" with "200" gives "Use 200 points" with indices 4 to 7 coloured.
            // Only the first occurrence of the number is coloured, even if it appears earlier in
            // the text. A null pointsNum, or a text without it, leaves the text uncoloured.
            if (!TextUtils.isEmpty(pointsDesc)) {
                if (pointsNum != null) {
                    pointsDesc = pointsDesc.replace("${points}", pointsNum);
                }
                SpannableString ss = new SpannableString(pointsDesc);
                int pointsStart = pointsNum == null ? -1 : pointsDesc.indexOf(pointsNum);
                if (pointsStart >= 0) {
                    ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorB78126)),
                            pointsStart, (pointsStart + pointsNum.length()),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                tvCouponPoint.setText(ss);
            }
        }

        // throttleFirst passes the first click in each 500 ms window and drops the rest, so a
        // quick double tap posts a single CouponTipEvent, with type "0" when usePoint is true and
        // "1" otherwise.
        RxView.clicks(llPoint).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        mPresenter.getUserToken();
                        EventBus.getDefault().post(new CouponTipEvent("", usePoint ? "0" : "1"));
                    }
                });
    }

    /**
     * Wires the code field's watcher and an item listener on the adapter; the listener here
     * ignores the id it receives.
     */
    private void initView() {
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides an earlier error tip; INVISIBLE keeps the tip's space so the
                // layout does not shift.
                tvTip.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The frame uses the empty-field background while the field is empty and the
                // outlined one once it has text.
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    vEditLayout.setBackgroundResource(R.drawable.shape_coupon_dialog_checknow_bg);
                } else {
                    vEditLayout.setBackgroundResource(R.drawable.shape_edit_stroke_333);
                }
            }
        });

        adapter.setOnItemClickListener(new CouponSelfItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String id) {
            }
        });
    }

    /**
     * The button's current label is the only apply/remove state: if it equals the translated
     * remove text, the applied coupon is cleared; otherwise the typed code is sent.
     */
    @OnClick({R.id.tv_apply})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_apply:
                if (TextUtils.equals(tvApply.getText().toString(), LanguageChangeManager.getInstance().translate("coupon_list_removeBtn"))) {
                    tvApply.setText(LanguageChangeManager.getInstance().translate("coupon_list_applyBtn"));
                    vSearchResultTxt.setVisibility(View.GONE);

                    if (TextUtils.isEmpty(etCode.getText().toString())) {
                        vEditLayout.setBackgroundResource(R.drawable.shape_coupon_dialog_checknow_bg);
                    } else {
                        vEditLayout.setBackgroundResource(R.drawable.shape_edit_stroke_333);
                    }
                    etCode.setVisibility(View.VISIBLE);
                    etCode.setHint(LanguageChangeManager.getInstance().translate("coupon_code_placeholder"));
                    // Clearing a non-empty field fires the watcher above, which hides tvTip and
                    // switches the frame to the empty-field background, replacing the choice made
                    // a few lines earlier.
                    etCode.setText("");

                    for (int i = 0; i < usableList.size(); i++) {
                        usableList.get(i).setCheckFlag("0");
                    }
                    // An empty code asks the presenter to drop the cart's coupon; the adapter then
                    // gets no selected id and "1", while the event-driven removal passes "0"
                    // instead.
                    mPresenter.useCoupon(cart2id, mPresenter.getUserToken(), "");
                    adapter.updateData(usableList, "", "1");
                } else {
                    // Trimmed, so a whitespace-only entry shows the empty-code toast and sends
                    // nothing.
                    String s = etCode.getText().toString().trim();
                    if (TextUtils.isEmpty(s)) {
                        ToastUtil.showShortToast(getActivity(), LanguageChangeManager.getInstance().translate("app_checkout_coupon_empty_tip"), 2);
                    } else {
                        // The outcome comes back through useCouponResult.
                        mPresenter.useCoupon(cart2id, mPresenter.getUserToken(), s);
                    }
                }

                break;
        }
    }

    @Override
    protected void onReload() {
        getData();
    }

    @Override
    public void queryCouponListResult(CouponListBean couponListBean) {
        // A null result or an empty usable list leaves the screen unchanged. Otherwise the
        // returned list gets its own trailing type-1 bean, and each entry whose code equals the
        // trimmed edit text is shown as applied and passed to the adapter with its id; the
        // usableList field keeps pointing at the old list.
        if (couponListBean == null) return;
        List<CouponListBean.ListBean> listBeans = couponListBean.getUseableList();
        if (listBeans != null && listBeans.size() > 0) {
            CouponListBean.ListBean listBean = new CouponListBean.ListBean();
            listBean.setType(1);
            listBeans.add(listBean);
            for (int i = 0; i < listBeans.size(); i++) {
                // Matching depends on etCode still holding the sent code; the apply paths hide the
                // field instead of clearing it, so that text survives.
                if (TextUtils.equals(listBeans.get(i).getCode(), etCode.getText().toString().trim())) {
                    vSearchResultTxt.setText(listBeans.get(i).getCode());
                    vSearchResultTxt.setVisibility(View.VISIBLE);
                    vEditLayout.setBackgroundResource(R.drawable.shape_edit_stroke_333);
                    etCode.setVisibility(View.GONE);
                    tvApply.setText(LanguageChangeManager.getInstance().translate("coupon_list_removeBtn"));
                    adapter.updateData(listBeans, listBeans.get(i).getId(), "1");
                }
            }
        }
    }

    @Override
    public void useCouponResult(boolean flag, String tips) {
        // On failure the presenter's message is shown, the frame turns red and the edit box
        // reappears so the code can be corrected.
        if (!flag) {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(tips);
            vEditLayout.setBackgroundResource(R.drawable.shape_edit_stroke_red);
            etCode.setVisibility(View.VISIBLE);
        } else {
            tvTip.setVisibility(View.INVISIBLE);
            // The refreshed list arrives through queryCouponListResult, which then marks the
            // coupon whose code matches the field.
            mPresenter.queryCouponList(cart2id, mPresenter.getUserToken());
            // A coupon applied through CouponCheckEvent also passes this test, because
            // onRefreshEvent wrote its code into the hidden field first.
            if (!TextUtils.isEmpty(etCode.getText().toString())) {
                vSearchResultTxt.setText(etCode.getText().toString().trim());
                vSearchResultTxt.setVisibility(View.VISIBLE);
                vEditLayout.setBackgroundResource(R.drawable.shape_edit_stroke_333);
                etCode.setVisibility(View.GONE);
                tvApply.setText(LanguageChangeManager.getInstance().translate("coupon_list_removeBtn"));
            }
        }
    }

    @Override
    public void onFailure(String error) {
    }

    @Override
    public void onEmptyPage() {
    }

    /**
     * Pairs with the registration in initComponent; until then EventBus keeps a reference to this
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 优惠券选中事件："0" 时使用该优惠码，否则取消已选优惠券
     *
     * @param couponCheckEvent 消息事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(CouponCheckEvent couponCheckEvent) {
        // The code is written into etCode and the field hidden for either type. For "0" the
        // visible state waits for useCouponResult, which reads that text back; for other types the
        // panel is reset exactly as in the remove branch of onClick.
        if (couponCheckEvent != null) {
            etCode.setText(couponCheckEvent.getCouponCode());
            etCode.setVisibility(View.GONE);
            if (TextUtils.equals(couponCheckEvent.getType(), "0")) {
                mPresenter.useCoupon(cart2id, mPresenter.getUserToken(), couponCheckEvent.getCouponCode());
            } else {
                tvApply.setText(LanguageChangeManager.getInstance().translate("coupon_list_applyBtn"));
                vSearchResultTxt.setVisibility(View.GONE);

                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    vEditLayout.setBackgroundResource(R.drawable.shape_coupon_dialog_checknow_bg);
                } else {
                    vEditLayout.setBackgroundResource(R.drawable.shape_edit_stroke_333);
                }
                etCode.setVisibility(View.VISIBLE);
                etCode.setHint(LanguageChangeManager.getInstance().translate("coupon_code_placeholder"));
                etCode.setText("");

                for (int i = 0; i < usableList.size(); i++) {
                    usableList.get(i).setCheckFlag("0");
                }
                mPresenter.useCoupon(cart2id, mPresenter.getUserToken(), "");
                adapter.updateData(usableList, "", "0");
            }
        }
    }
}
