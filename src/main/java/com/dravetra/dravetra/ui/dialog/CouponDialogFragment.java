/*
 * Shows a fixed-width popup listing the coupons that are valid right now, each with a live
 * countdown, plus a close button, a shop button and tap-to-copy codes. initComponent parses the
 * coupon JSON from the arguments. It keeps the coupons whose start and end times bracket the
 * current time and hands them to an adapter subclass that reports each coupon's first appearance
 * once. A Handler ticks every second, pushes the new time into the adapter and rebinds all rows
 * with a payload. It re-posts itself until onDestroyView removes its messages. The close and shop
 * paths record analytics events and then dismiss the dialog; the copy path logs one.
 */
package com.dravetra.dravetra.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseDialogFragment;
import com.dravetra.dravetra.core.bean.CouponPopupBean;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CouponDialogFragment extends BaseDialogFragment {

    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.tv_shop)
    FontTextView tvShop;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    private Unbinder unbinder;

    private CouponDialogAdapter adapter;
    private List coupons;

    /**
     * The JSON string travels in the arguments bundle, and initComponent reads it back under the
     * same key.
     */
    public static CouponDialogFragment newInstance(String couponPopupBeanStr) {
        CouponDialogFragment fragment = new CouponDialogFragment();
        Bundle args = new Bundle();
        args.putString("couponPopupBeanStr", couponPopupBeanStr);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setStyle() {
        return 0;
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_coupon_dialog;
    }

    @Override
    protected void initComponent(View view, Bundle savedInstanceState) {
        // Binding comes first so that rlContent and the other fields exist. With no arguments, or
        // JSON that Gson maps to null (such as a null or empty string), the method stops before
        // any adapter or ticker is set up.
        unbinder = ButterKnife.bind(this, view);
        if(getArguments() == null) {
            return;
        }
        String couponPopupBeanStr = getArguments().getString("couponPopupBeanStr");
        final CouponPopupBean couponPopupBean = new Gson().fromJson(couponPopupBeanStr, CouponPopupBean.class);
        if(couponPopupBean == null) {
            return;
        }

        // One timestamp serves both the filter and the adapter's first countdown, so rows count
        // down from the same instant they were filtered by.
        long currentTime = Calendar.getInstance().getTimeInMillis();
        coupons = new ArrayList();
        if (couponPopupBean != null && couponPopupBean.getCoupons() != null && couponPopupBean.getCoupons().size() > 0) {
            for (CouponPopupBean.CouponsBean coupon : couponPopupBean.getCoupons()) {
                // Both bounds are inclusive, so a coupon whose end equals now is kept and shows 00
                // in every field. Both time strings must parse as longs, or this line throws.
                if (Long.parseLong(coupon.getValidStartTime())  <= currentTime && Long.parseLong(coupon.getValidEndTime()) >= currentTime ) {
                    coupons.add(coupon);
                }
            }
        }

        // The subclass, not CouponDialogAdapter itself, adds the view reporting. It receives the
        // filtered list, which may be empty.
        adapter = new my_adapter1(getContext(), coupons, couponPopupBean.getCouponBgColor(), couponPopupBean.getCouponTextBgColor(), couponPopupBean.getPopupBgColor() );

        // Set before setAdapter so the first binds count down from the filter instant instead of
        // from 0.
        adapter.setCurrentTime(currentTime);
        rvCoupon.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCoupon.setAdapter(adapter);

        // The first tick comes after one second. handleMessage uses adapter and coupons, and this
        // post comes after both are assigned.
        handler.sendEmptyMessageDelayed(1000009, 1000);

        // A missing or invalid color string keeps the layout's own background.
        String popupBgColor = couponPopupBean.getPopupBgColor();
        if (!TextUtils.isEmpty(popupBgColor)) {
            try {
                rlContent.setBackgroundColor(Color.parseColor(popupBgColor));
            } catch (IllegalArgumentException e) {
                // keep the layout's own background
            }
        }

        // throttleFirst lets one tap through per 500 ms, so a quick double tap does not log the
        // close twice.
        RxView.clicks(ivClose)
                .throttleFirst(500  , TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        TrackEventBuilder eventBuilder = new TrackEventBuilder()
                                .withEventName("close")
                                .withEventCategory("coupon_popup")
                                .withEventAction("click");
                        DravetraAnalysisManager.getDravetraAnalysisFactory().track(eventBuilder);
                        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("Valentine's_popup", "popup_close", "Valentine's_popup", "Dravetra_Event");
                        dismissAllowingStateLoss();
                    }
                });

        RxView.clicks(tvShop)
                .throttleFirst(500  , TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        TrackEventBuilder eventBuilder = new TrackEventBuilder()
                                .withEventName("btn")
                                .withEventCategory("coupon_popup")
                                .withEventAction("click");
                        DravetraAnalysisManager.getDravetraAnalysisFactory().track(eventBuilder);
                        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("Valentine's_popup", "click", "shop now", "Dravetra_Event");
                        // The target URL comes from the translation table under a key, not from
                        // the coupon data.
                        ARouterWithActionUtil.openUrl(getContext(), LanguageChangeManager.getInstance().translate("popup_coupon_btnURL"));
                        dismissAllowingStateLoss();
                    }
                });

        adapter.setOnItemClickListener(new CouponDialogAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String couponCode) {
                // The copy can arrive after the fragment detaches, when getContext returns null;
                // the guard skips the copy in that case.
                if (getContext() == null || getActivity() == null) {
                    return;
                }

                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // The code serves as both the clip label and the clip text.
                ClipData mClipData = ClipData.newPlainText(couponCode, couponCode);
                cm.setPrimaryClip(mClipData);
                Toast.makeText(getContext(), LanguageChangeManager.getInstance().translate("popup_coupon_copied"), Toast.LENGTH_SHORT).show();
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("Valentine's_popup", "click", "copy_coupon::"+couponCode, "Dravetra_Event");
            }
        });
    }

    /**
     * Reports each coupon's first on-screen appearance. The isReport flag lives on the bean, so a
     * row that scrolls out and back, or is rebound every second, is not reported again.
     */
    private class my_adapter1 extends CouponDialogAdapter {

        /* 也就是通过 复写   onViewAttachedToWindow 方法，能取到 当前显示的 position */
            public my_adapter1(  Context context , List coupons , String couponBgColor, String couponTextBgColor, String popupBgColor )
            {
                super(   context , coupons , couponBgColor, couponTextBgColor, popupBgColor);
            }

            @Override public void onViewAttachedToWindow(@NonNull Holder holder)
            {
                super.onViewAttachedToWindow(holder);

                 // coupons here is the fragment's own list, the same one handed to the adapter.
                 // The layout position can be -1 (RecyclerView.NO_POSITION) while layout is
                 // pending, and the range check skips that case.
                 int position = holder.getLayoutPosition();

                 if(position < 0 || position >= coupons.size()) {
                         return;
                 }

                final CouponPopupBean.CouponsBean coupon = (CouponPopupBean.CouponsBean)coupons.get(position);
                 if(coupon.isReport()){
                          return;
                 }
                coupon.setReport(true);

                TrackEventBuilder eventBuilder1 = new TrackEventBuilder()
                        .withEventName("conpon")
                        .withEventCategory("coupon_popup")
                        .withEventAction("view")
                        .withEventParam("position", position+"");
                DravetraAnalysisManager.getDravetraAnalysisFactory().track(eventBuilder1);
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("Valentine's_popup", "view", coupon.getCouponName(), "Dravetra_Event");
    }
        }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing every pending message before clearing handler means no tick runs afterwards. A
        // later tick would rebind rows of a destroyed view and dereference the now-null handler.
        unbinder.unbind();
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Activity activity = getActivity();
        if (dialog != null && activity != null) {
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width is fixed at 311dp converted to pixels, and height wraps the content. This is
            // done in onStart, when the dialog's window exists.
            dialog.getWindow().setLayout(DensityUtil.dip2px(getContext(), 311), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Created without a Looper argument, so it runs on the looper of the thread that creates the
     * fragment. Each tick re-posts the next one a second later, which keeps the countdown running
     * until onDestroyView.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1000009:
                    adapter.setCurrentTime(Calendar.getInstance().getTimeInMillis());
                    // A non-null payload routes RecyclerView through the payload bind, so every
                    // row's countdown is recomputed from the new time.
                    adapter.notifyItemRangeChanged(0, coupons.size(), "1");
                    handler.sendEmptyMessageDelayed(1000009, 1000L);
                    break;
            }
        }
    };
}
