/*
 * Shows a bottom popup that lists payment methods and reports a tapped one to a listener.
 * initContentView finds the views, and bindData then parses the methods from a JSON string in a
 * bundle, builds the adapter and finally wires the listeners. Instalment details may arrive before
 * or after bindData. updateInstalments stores them while no adapter exists, and bindData merges
 * them in; otherwise they are merged at once and the list is refreshed. Dragging the title area
 * moves the dialog page, and finishing the drag dismisses the popup.
 */
package com.dravetra.dravetra.ui.orderdetail;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.dravetra.core.bean.InstalmentsBean;
import com.dravetra.dravetra.core.bean.SelfPaymentsBean;
import com.dravetra.dravetra.core.widget.BottomPopupWindow;
import com.dravetra.dravetra.core.widget.PWindowTitleScrollRelativeLayout;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class EditPayMethodPopupWindow extends BottomPopupWindow {

    private ImageView closeButton;
    private RecyclerView payMethodList;
    PWindowTitleScrollRelativeLayout titleScrollLayout;
    LinearLayout dialogPage;
    private OnClickPayMethodListener clickListener;
    private EditPayMethodSelfStationAdapter adapter;
    /**
     * Positions the popup relative to its anchor unless changed before showWithAnimation.
     */
    public BasePopupWindow.GravityMode showGravityMode = BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR;
    /**
     * Copies the show mode's value when the object is built, so a later change to showGravityMode
     * does not carry over here.
     */
    public BasePopupWindow.GravityMode dismissGravityMode = showGravityMode;
    SelfPaymentsBean.PaymentsBean selectedPayment = null;
    private List<SelfPaymentsBean.PaymentsBean> payMethods = new ArrayList<>();
    /**
     * Raw list of InstalmentsBean, set only when updateInstalments runs before bindData has
     * created the adapter; bindData merges it afterwards.
     */
    private List instalmentsList;
    private Context context;

    public EditPayMethodPopupWindow(Context context) {
        super(context, com.dravetra.dravetra.R.layout.popwindow_edit_pay_method);
        this.context = context;
    }

    public EditPayMethodPopupWindow(Context context, OnClickPayMethodListener listener) {
        super(context, com.dravetra.dravetra.R.layout.popwindow_edit_pay_method);
        this.context = context;
        this.clickListener = listener;
    }

    @Override
    public void initContentView(View contentView) {
        closeButton = (ImageView) contentView.findViewById(com.dravetra.dravetra.R.id.iv_close);
        payMethodList = (RecyclerView) contentView.findViewById(com.dravetra.dravetra.R.id.rv_pay_method);
        titleScrollLayout = (PWindowTitleScrollRelativeLayout) contentView.findViewById(com.dravetra.dravetra.R.id.product_title_bar_scroll);
        dialogPage = (LinearLayout) contentView.findViewById(com.dravetra.dravetra.R.id.ll_dialog_page);
    }

    /**
     * Needs the adapter, so it only works after bindData has created it; bindData calls it as its
     * last step.
     */
    public void setupListeners() {
        titleScrollLayout.setScrollChangeYListener(new PWindowTitleScrollRelativeLayout.OnScrollChangeYListener() {
            @Override
            public void onScrollY(float y) {
                // Moves the page with the drag offset reported by the title area.
                dialogPage.setY(y);
            }
        });

        titleScrollLayout.setOnFinishListener(new PWindowTitleScrollRelativeLayout.OnFinishListener() {
            @Override
            public void onFinish() {
                dismiss();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is looked up in payMethods, the same list given to the adapter
                // through setNewData.
                SelfPaymentsBean.PaymentsBean paymentsBean = payMethods.get(position);
                if (clickListener != null){
                    clickListener.onPayMethodClick(paymentsBean);
                }
            }
        });
        closeButton.setOnClickListener(v -> onCloseClicked(v));
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * Reads beanListStr as a JSON array of PaymentsBean, payWay as the selected pay type, and the
     * hasSupport and isShowGooglePay flags. Parsed entries are appended to payMethods, and a
     * missing or empty string leaves the list unchanged.
     */
    public void bindData(Bundle bundle) {
        String beanListStr = bundle.getString("beanListStr");
        if (!TextUtils.isEmpty(beanListStr)) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // PaymentsBean objects rather than generic maps.
            Type listType = new TypeToken<List<SelfPaymentsBean.PaymentsBean>>() {
            }.getType();
            payMethods.addAll(new Gson().fromJson(beanListStr, listType));
        }
        String payWay = bundle.getString("payWay");
        boolean isSupport = bundle.getBoolean("hasSupport");
        boolean isShowGooglePay = bundle.getBoolean("isShowGooglePay");
        adapter = new EditPayMethodSelfStationAdapter();
        payMethodList.setLayoutManager(new LinearLayoutManager(context));
        payMethodList.setAdapter(adapter);

        // Merges instalments stored by an earlier updateInstalments call, keyed and copied exactly
        // as in that method.
        if (instalmentsList != null && payMethods != null) {
            Map<String, InstalmentsBean> instalmentBeanMap = new HashMap<>();
            for (InstalmentsBean instalmentsBean : (List<InstalmentsBean>) instalmentsList) {
                instalmentBeanMap.put(instalmentsBean.getPaymentMethod() + instalmentsBean.getPaymentChannel(), instalmentsBean);
            }
            for (SelfPaymentsBean.PaymentsBean paymentsBean : payMethods) {
                InstalmentsBean instalmentsBean = instalmentBeanMap.get(paymentsBean.getPayType() + paymentsBean.getPaymentChannel());// 找到支持分期付的方式
                if (instalmentsBean != null) {
                    if (!TextUtils.isEmpty(paymentsBean.getSupportInstalment()) && TextUtils.equals(paymentsBean.getSupportInstalment(), "1")) {
                        paymentsBean.setNewDescription(instalmentsBean.getDescription());
                        paymentsBean.setInstallmentItemAmount(instalmentsBean.getInstallmentItemAmount());
                        paymentsBean.setTotalPeriods(instalmentsBean.getTotalPeriods());
                    }
                    paymentsBean.setLearnMoreUrl(instalmentsBean.getLearnMoreUrl());
                }
            }
        }
        // The settings go in before setNewData, so the first bind of every row already sees them.
        adapter.setSelectedPayType(payWay);
        adapter.setShowGooglePay(isShowGooglePay);
        adapter.setSupportInstalment(isSupport);
        adapter.setNewData(payMethods);
        setupListeners();
    }

    public void setOnClickPayMethodListener(OnClickPayMethodListener listener) {
        this.clickListener = listener;
    }

    public void showWithAnimation(View view) {
        AnimationHelper.asAnimation().withScale(ScaleConfig.BOTTOM_TO_TOP).toShow();
        AnimationHelper.asAnimation().withScale(ScaleConfig.BOTTOM_TO_TOP).toDismiss();

        // The enter animation moves on y from 1 to 0 and the exit from 0 to 1, so the popup leaves
        // the way it came in.
        Animation enterAnimation1 = createTranslateAnimation(0f, 0f, 1f, 0);
        Animation exitAnimation1 = createTranslateAnimation(0f, 0f, 0f, 1f);

        // -1 is the value of LayoutParams.MATCH_PARENT.
        setHeight(-1);
        setPopupGravityMode(showGravityMode, dismissGravityMode);
        setBackground(new ColorDrawable(BasePopupWindow.DEFAULT_BACKGROUND_COLOR));
        setShowAnimation(enterAnimation1);
        setDismissAnimation(exitAnimation1);
        showPopupWindow();
    }

    /**
     * Ignores a null or empty list and keeps the current instalment details.
     */
    public void updateInstalments(List list) {
        if (list == null || list.size() == 0){
            return;
        }
        // Before bindData there is no adapter, so the list is only stored; a later call of this
        // kind replaces what was stored.
        if (payMethods == null || adapter == null) {
            this.instalmentsList = list;
            return;
        }
        // Keys join method and channel as text, so an instalment with method "X" and channel "Y"
        // gets key "XY" and matches a payment with pay type "X" and channel "Y". A null part joins
        // as the text null. When two instalments share a key, the later one wins.
        Map<String, InstalmentsBean> instalmentBeanMap = new HashMap<>();
        for (InstalmentsBean instalmentsBean : (List<InstalmentsBean>) list) {
            instalmentBeanMap.put(instalmentsBean.getPaymentMethod() + instalmentsBean.getPaymentChannel(), instalmentsBean);
        }

        for (SelfPaymentsBean.PaymentsBean paymentsBean : payMethods) {
            InstalmentsBean instalmentsBean = instalmentBeanMap.get(paymentsBean.getPayType() + paymentsBean.getPaymentChannel());// 找到支持分期付的方式
            // The learn-more URL is copied for every match, but the description, amount and
            // periods are copied only when the payment's supportInstalment is "1".
            if (instalmentsBean != null) {
                if (!TextUtils.isEmpty(paymentsBean.getSupportInstalment()) && TextUtils.equals(paymentsBean.getSupportInstalment(), "1")) {
                    paymentsBean.setNewDescription(instalmentsBean.getDescription());
                    paymentsBean.setInstallmentItemAmount(instalmentsBean.getInstallmentItemAmount());
                    paymentsBean.setTotalPeriods(instalmentsBean.getTotalPeriods());
                }
                paymentsBean.setLearnMoreUrl(instalmentsBean.getLearnMoreUrl());
            }
        }
        // Re-binds all rows, so convert picks up the fields just filled in.
        adapter.setNewData(payMethods);
        adapter.notifyDataSetChanged();
    }


    /**
     * Receives the tapped payment; the popup itself neither dismisses nor changes the selection on
     * a tap.
     */
    public interface OnClickPayMethodListener {
        void onPayMethodClick(SelfPaymentsBean.PaymentsBean selectedPayment);
    }
}
