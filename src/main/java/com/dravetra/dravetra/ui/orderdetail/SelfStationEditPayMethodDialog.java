/*
 * Shows a bottom-sheet list of payment methods decoded from a JSON string argument, marks the
 * preselected pay type, and passes the row the user taps to a listener. Before the rows are handed
 * to the adapter, each method is matched to an instalment entry by joining its pay type and
 * channel. A matched method always takes the entry's learn-more link, and takes the description,
 * per-period amount and period count only when its own support flag is "1". The instalment list
 * must be set before initComponent runs, since that is the only place it is read. The listener is
 * read at tap time.
 */
package com.dravetra.dravetra.ui.orderdetail;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseDialogFragment;
import com.dravetra.dravetra.core.bean.InstalmentsBean;
import com.dravetra.dravetra.core.bean.SelfPaymentsBean;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelfStationEditPayMethodDialog extends BaseDialogFragment {

    /**
     * Row positions from the adapter index straight into this list, so its order must match the
     * rows shown.
     */
    private List<SelfPaymentsBean.PaymentsBean> payMethods;
    private View backgroundView;
    private ImageView closeIcon;
    private RecyclerView payMethodList;
    private EditPayMethodSelfStationAdapter payMethodAdapter;
    private Context context;
    /**
     * Stays null unless setInstalments is called, and then no instalment details are merged into
     * the rows.
     */
    private List<InstalmentsBean> instalments;

    /**
     * Taps made while this is null are ignored.
     */
    private OnClickPayMethodListener clickListener;

    @Override
    protected int setContentView() {
        return R.layout.dialog_edit_pay_method;
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected int setStyle() {
        return R.style.BottomDialogTheme;
    }


    @Override
    protected void initComponent(View v, Bundle savedInstanceState) {
        backgroundView = v.findViewById(R.id.view_bg);
        closeIcon = v.findViewById(R.id.iv_close);
        payMethodList = v.findViewById(R.id.rv_pay_method);

        // Without arguments only the three views are found: the list gets no adapter, and the
        // close icon and background get no click handlers.
        if (getArguments() == null) {
            return;
        }

        // Starts empty, so a missing or empty JSON string gives an empty list rather than null.
        payMethods = new ArrayList<>();
        String beanListStr = getArguments().getString("beanListStr");
        if (!TextUtils.isEmpty(beanListStr)) {
            Type listType = new TypeToken<List<SelfPaymentsBean.PaymentsBean>>() {
            }.getType();
            // The TypeToken carries the full generic type, so Gson builds PaymentsBean elements
            // instead of plain maps.
            payMethods.addAll(new Gson().<List<SelfPaymentsBean.PaymentsBean>>fromJson(beanListStr, listType));
        }
        String payWay = getArguments().getString("payWay");

        // getBoolean gives false when the key is absent, so both flags default to off.
        boolean hasSupport = getArguments().getBoolean("hasSupport");
        boolean isShowGooglePay = getArguments().getBoolean("isShowGooglePay");

        payMethodAdapter = new EditPayMethodSelfStationAdapter();
        payMethodList.setLayoutManager(new LinearLayoutManager(context));
        payMethodList.setAdapter(payMethodAdapter);
        payMethodAdapter.setSelectedPayType(payWay);
        payMethodAdapter.setShowGooglePay(isShowGooglePay);
        payMethodAdapter.setSupportInstalment(hasSupport);
        if (instalments != null && payMethods != null) {
            // Instalments are keyed by method plus channel with no separator, so method "card" and
            // channel "x" make the key "cardx". Each payment row then needs only one lookup. A
            // later instalment with the same key replaces an earlier one.
            Map<String, InstalmentsBean> instalmentMap = new HashMap<>();
            for (InstalmentsBean instalmentsBean : instalments) {
                instalmentMap.put(instalmentsBean.getPaymentMethod() + instalmentsBean.getPaymentChannel(), instalmentsBean);
            }
            for (SelfPaymentsBean.PaymentsBean paymentsBean : payMethods) {
                InstalmentsBean instalmentsBean = instalmentMap.get(paymentsBean.getPayType() + paymentsBean.getPaymentChannel());
                if (instalmentsBean != null) {
                    // Only a flag equal to "1" lets the description, amount and period count
                    // through. The learn-more link below is copied for any match, whatever the
                    // flag.
                    if (!TextUtils.isEmpty(paymentsBean.getSupportInstalment()) && TextUtils.equals(paymentsBean.getSupportInstalment(), "1")) {
                        paymentsBean.setNewDescription(instalmentsBean.getDescription());
                        paymentsBean.setInstallmentItemAmount(instalmentsBean.getInstallmentItemAmount());
                        paymentsBean.setTotalPeriods(instalmentsBean.getTotalPeriods());
                    }
                    paymentsBean.setLearnMoreUrl(instalmentsBean.getLearnMoreUrl());
                }
            }
        }
        // The rows already carry the merged instalment fields when the adapter receives them.
        payMethodAdapter.setNewData(payMethods);
        payMethodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the tapped row in payMethods, not through the adapter, so the listener
                // gets the same bean that was merged above.
                SelfPaymentsBean.PaymentsBean paymentsBean = payMethods.get(position);
                if (clickListener != null) {
                    clickListener.onPayMethodSelected(paymentsBean);
                }
            }
        });

        // The close icon and the background view both just dismiss the dialog.
        closeIcon.setOnClickListener(v1 -> onCloseClick(v1));

        backgroundView.setOnClickListener(v12 -> onBackgroundClick(v12));
    }

    @Override
    public void onAttach(Context context1) {
        super.onAttach(context1);
        this.context = context1;
    }

    public void setInstalments(List<InstalmentsBean> instalments) {
        this.instalments = instalments;
    }

    public void setOnClickPayMethodListener(OnClickPayMethodListener clickListener) {
        this.clickListener = clickListener;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onBackgroundClick(View view) {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        // Turns off cancelling with the back key each time the dialog starts. The close icon and
        // background view still dismiss it.
        dialog.setCancelable(false);
        DisplayMetrics dm = new DisplayMetrics();
        // With no activity or no window, sizing is skipped and the theme's default size stays.
        if (getActivity() == null) {
            return;
        }
        if (dialog.getWindow() == null) {
            return;
        }
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The width comes from the default display's pixel width, and the height fills the parent.
        dialog.getWindow().setLayout(dm.widthPixels, ViewGroup.LayoutParams.MATCH_PARENT);
    }


    /**
     * Receives the tapped PaymentsBean, including any instalment fields merged in initComponent.
     */
    public interface OnClickPayMethodListener {
        void onPayMethodSelected(SelfPaymentsBean.PaymentsBean payMethod);
    }
}
