/*
 * Shows a list of coupon entries, lets the user apply a typed code or pick a listed one, and
 * closes the host activity when that succeeds. The list arrives through setAdapterList, which may
 * run before or after the views exist. It is kept in a field and reaches the adapter only once
 * initComponent has set init. Taps and the apply button show the activity's loading dialog when it
 * is a BaseAbsActivity, then call the presenter, which answers through applyCouponSuccess, where
 * the dialog is dismissed. The tag argument decides which taps do anything, whether the code entry
 * row is shown, and where onEmpty leads.
 */
package com.dravetra.dravetra.ui.coupon;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.base.BaseAbsFragment;
import com.dravetra.dravetra.core.bean.CouponBean;
import com.dravetra.dravetra.core.eventbus.SwitchHomePageEvent;
import com.dravetra.dravetra.core.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CouponFragment extends BaseAbsFragment<CouponPresenter> implements CouponContract.View {

    private CouponAdapter couponAdapter;

    @BindView(R.id.coupon_edit)
    EditText mCouponEdit;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.coupon_lin)
    View coupon_lin;

    /**
     * Becomes true at the end of initComponent; until then setAdapterList only stores the list,
     * because the adapter and recycler view do not exist yet.
     */
    private boolean init;

    private List<CouponBean.UsableBean> list;

    /**
     * Read from the "tag" argument with the empty string as default, so the equals calls below
     * never see null.
     */
    private String tag = "";

    /**
     * Passes tag through the fragment arguments so it is still there when the fragment is
     * re-created; for example, getInstance("checkout") lets eligible rows call selectCoupon.
     */
    public static CouponFragment getInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);

        CouponFragment fragment = new CouponFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_coupon;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        if (bundle != null) {
            tag = bundle.getString("tag", "");
        }

        showLoading(recyclerView);

        couponAdapter = new CouponAdapter();

        // A tap does something only when the row's isBe_overdue flag is true and tag is
        // "checkout". Then the row's cart rule id goes to selectCoupon with the stored token and
        // cart id.
        couponAdapter.setOnItemClickListener((adapter, view, position) -> {

            CouponBean.UsableBean usableBean = couponAdapter.getItem(position);

            if (usableBean == null) {
                return;
            }

            if (usableBean.isBe_overdue()) {
                if ("checkout".equals(tag)) {
                    if (activity instanceof BaseAbsActivity) {
                        ((BaseAbsActivity) activity).setRecordReturn("Coupon", "Apply");
                    }
                    if (activity instanceof BaseAbsActivity) {
                        ((BaseAbsActivity) activity).showDialogLoading();
                    }

                    mPresenter.selectCoupon(mPresenter.readUserToken(), mPresenter.readUserCartId(), usableBean.getId_cart_rule());
                }
            }

        });

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(couponAdapter);

        // For the "usable" and "unusable" tags the code entry row is hidden, leaving only the
        // list.
        if (tag.equals("unusable") || tag.equals("usable")) {

            coupon_lin.setVisibility(View.GONE);

        }

        init = true;

        // Shows a list handed in before the views were built; if none has arrived yet, list is
        // null and nothing happens.
        setAdapterList(list);
    }

    @Override
    protected void onReload() {
    }

    @Override
    public void showCartRules(CouponBean data) {
    }

    /**
     * Can be called at any time: the list is always stored, but shown only after init, and null is
     * ignored. An empty list is still set on the adapter, and then the empty page covers it.
     */
    public void setAdapterList(List<CouponBean.UsableBean> data) {
        list = data;
        if (init && list != null) {

            showContent();

            if (couponAdapter != null) {
                couponAdapter.setNewData(list);
            }

            if (list.isEmpty()) {
                onEmptyPage();
            }

        }
    }

    @OnClick(R.id.coupon_apply)
    public void onViewClicked() {
        if (activity instanceof BaseAbsActivity) {
            ((BaseAbsActivity) activity).setRecordReturn("Coupon", "Apply");
        }
        // Input made only of whitespace trims to empty and gets the toast instead of a request.
        String coupon = mCouponEdit.getText().toString().trim();
        if (TextUtils.isEmpty(coupon)) {
            ToastUtil.showNormal_custom_time(activity, getString(R.string.coupon_edit_isnull), 2);
            return;
        }

        if (activity instanceof BaseAbsActivity) {
            ((BaseAbsActivity) activity).showDialogLoading();
        }

        mPresenter.applyCoupon(mPresenter.readUserToken(), mPresenter.readUserCartId(), coupon);
    }

    @Override
    public void applyCouponSuccess(boolean isSuccess, String message) {
        if (activity instanceof BaseAbsActivity) {
            ((BaseAbsActivity) activity).cancelDialogLoading();
        }

        // On success the toast text is left in ToastUtil.message rather than shown here, and the
        // activity finishes with RESULT_OK for its caller.
        if (isSuccess) {
            ToastUtil.message = getString(R.string.setted_successfully);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            ToastUtil.showNormal_custom_time(activity, message, 2);
        }
    }

    @Override
    public void onEmptyPage() {

        // Returns early when getLifecycleActivity gives null, before getString, which needs the
        // fragment attached to a context.
        if (getLifecycleActivity() == null) {
            return;
        }

        showEmpty(getString(R.string.your_coupon_is_empty), R.drawable.ic_coupon_empty_status, true, 120);
    }

    @Override
    public void onFailure(String msg) {
        showError();
        ToastUtil.showNormal_custom_time(activity, msg, 2);
    }

    @Override
    protected void onEmpty() {
        // From checkout the activity simply closes; on any other tag a SwitchHomePageEvent(0) is
        // posted on the default EventBus before the activity finishes.
        if (tag.equals("checkout")) {
            activity.finish();
        } else {
            EventBus.getDefault().post(new SwitchHomePageEvent(0));
            activity.finish();
        }
    }
}
