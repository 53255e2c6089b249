/*
 * Lists the coupons a cart cannot use. initComponent parses the "couponListBean" argument with
 * Gson, keeps the unusable entries, marks each as type 2 and hands them to CouponSelfItemAdapter,
 * showing llEmpty instead of the list when there are none. Tapping an item records an analytics
 * event and posts a CouponTipEvent on the default EventBus. The class declares no subscriber
 * methods, and all four presenter callbacks here are empty.
 */
package com.dravetra.dravetra.ui.coupon.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsFragment;
import com.dravetra.dravetra.core.bean.CouponListBean;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.coupon.CouponSelfContract;
import com.dravetra.dravetra.ui.coupon.CouponSelfPresenter;
import com.dravetra.dravetra.ui.coupon.adapter.CouponSelfItemAdapter;
import com.dravetra.dravetra.ui.coupon.event.CouponTipEvent;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CouponSelfUnAvailableFragment extends BaseAbsFragment<CouponSelfPresenter> implements CouponSelfContract.View {

    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private CouponSelfItemAdapter adapter;
    private boolean usePoint = false;
    private boolean isShow = false;
    private boolean hasUnAvailable = false;
    private List<CouponListBean.ListBean> usableList = new ArrayList<>();
    /**
     * The adapter's data: every unusable coupon from the argument with type 2; unlike the usable
     * tab, no extra trailing entry is appended.
     */
    private List<CouponListBean.ListBean> unusableList = new ArrayList<>();
    private String couponId, cart2id;

    @Override
    protected int initContentView() {
        return R.layout.fragment_un_available_coupon;
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // Without arguments both lists stay empty, so only llEmpty is shown and couponId and
        // cart2id remain null.
        if (getArguments() != null) {
            couponId = getArguments().getString("couponId", "");
            cart2id = getArguments().getString("cart2id", "");
            usePoint = getArguments().getBoolean("usePoint", false);
            String couponListBeanStr = getArguments().getString("couponListBean");
            if (!TextUtils.isEmpty(couponListBeanStr)) {
                CouponListBean couponListBean = new Gson().fromJson(couponListBeanStr, CouponListBean.class);
                if (couponListBean != null) {
                    if (couponListBean.getUseableList() != null && couponListBean.getUseableList().size() > 0) {
                        usableList.addAll(couponListBean.getUseableList());
                    }
                    if (couponListBean.getUnUseableList() != null && couponListBean.getUnUseableList().size() > 0) {
                        unusableList.addAll(couponListBean.getUnUseableList());
                    }
                }
            }


        }

        // Only the unusable list decides between the list and the empty layout here.
        if (unusableList.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            rvCoupon.setVisibility(View.GONE);
        } else {
            rvCoupon.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }

        if (unusableList.size() > 0) {
            // Done before the adapter is created, so the adapter sees every entry already typed.
            for (int k = 0; k < unusableList.size(); k++) {
                unusableList.get(k).setType(2);
            }
        }

        // isShow and hasUnAvailable keep their initial false values in this class.
        adapter = new CouponSelfItemAdapter(mContext, unusableList, isShow, couponId, hasUnAvailable, cart2id, usePoint);
        rvCoupon.setLayoutManager(new LinearLayoutManager(mContext));
        rvCoupon.setAdapter(adapter);
        initView();
    }

    private void getData() {
    }

    /**
     * Must run after the adapter is assigned in initComponent, since it sets the adapter's item
     * listener.
     */
    private void initView() {
        adapter.setOnItemClickListener(new CouponSelfItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String id) {
                // Only the id's emptiness picks the event name: a null or empty id gives
                // "coupon_remove", anything else "select_coupon"; the id itself is sent as
                // couponcode along with cart2id.
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName(TextUtils.isEmpty(id) ? "coupon_remove" : "select_coupon")
                        .withEventCategory("coupon_list")
                        .withEventAction("click")
                        .withEventParam("couponcode", id)
                        .withEventParam("cart2id", cart2id);
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                // Posted after tracking, with an empty message and type "0" when the usePoint
                // argument was true, otherwise "1".
                EventBus.getDefault().post(new CouponTipEvent("", usePoint ? "0" : "1"));
            }
        });
    }

    @Override
    protected void onReload() {
        getData();
    }

    @Override
    public void queryCouponListResult(CouponListBean couponListBean) {
    }

    @Override
    public void useCouponResult(boolean flag, String tips) {

    }

    @Override
    public void onFailure(String error) {
    }

    @Override
    public void onEmptyPage() {
    }
}
