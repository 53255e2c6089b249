/*
 * Shows the address the user entered next to a suggested correction, covering city, postcode and
 * state. Suggested values that differ from the entry are wrapped in brackets and highlighted. The
 * entry and suggestion arrive as one JSON string through newInstance and are laid out in
 * initComponent. The tip text has a translated phrase highlighted in the same colour. Submit calls
 * the optional listener and dismisses, and close logs an analytics event and dismisses.
 */
package com.dravetra.dravetra.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseDialogFragment;
import com.dravetra.dravetra.core.bean.CleanAddressBean;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class CleanAddressDialog extends BaseDialogFragment {

    private Context context;
    private FontTextView enterAddressText;
    private FontTextView enterZipText;
    private FontTextView suggestAddressText;
    private FontTextView suggestZipText;
    private FontTextView submitText;
    private FontTextView enterStateText;
    private FontTextView suggestStateText;
    private FontTextView tipText;
    private ImageView closeIv;
    private OnSubmitClickListener submitListener;
    private LinearLayout contentRl;

    /**
     * 参数
     */
    public static CleanAddressDialog newInstance(String cleanAddressBeanStr) {
        CleanAddressDialog fragment = new CleanAddressDialog();
        Bundle args = new Bundle();
        args.putString("cleanAddressStr", cleanAddressBeanStr);
        fragment.setArguments(args);
        return fragment;
    }

    public void setSubmitListener(OnSubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    protected int setStyle() {
        return R.style.BottomDialogTheme;
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_clean_address;
    }

    @Override
    protected void initComponent(View view, Bundle savedInstanceState) {
        contentRl = view.findViewById(R.id.ll_content);
        enterStateText = view.findViewById(R.id.tv_enter_state);
        suggestStateText = view.findViewById(R.id.tv_suggest_state);
        closeIv = view.findViewById(R.id.iv_close);
        tipText = view.findViewById(R.id.tv_tip);
        enterAddressText = view.findViewById(R.id.tv_enter_address);
        enterZipText = view.findViewById(R.id.tv_enter_zip);
        suggestAddressText = view.findViewById(R.id.tv_suggest_address);
        suggestZipText = view.findViewById(R.id.tv_suggest_zip);
        submitText = view.findViewById(R.id.tv_submit);

        if (getArguments() == null) {
            return;
        }
        String cleanAddressBeanStr = getArguments().getString("cleanAddressStr");
        CleanAddressBean bean = new Gson().fromJson(cleanAddressBeanStr, CleanAddressBean.class);
        enterAddressText.setText(bean.getInput().getCity());
        enterZipText.setText(bean.getInput().getPostcode());
        // The entered state row is shown only when there is a state, and hidden otherwise.
        if (!TextUtils.isEmpty(bean.getInput().getState())) {
            enterStateText.setVisibility(View.VISIBLE);
            enterStateText.setText(bean.getInput().getState());
        } else {
            enterStateText.setVisibility(View.GONE);
        }
        // A suggested city is marked as a change only if it is non-empty and not equal to the
        // entered one. For example, input "Lyon" and suggestion "Paris" shows "[Paris]" in the
        // highlight colour.
        if (!TextUtils.isEmpty(bean.getSuggest().getCity()) && !TextUtils.equals(bean.getSuggest().getCity(), bean.getInput().getCity())) {
            suggestAddressText.setText("[" + bean.getSuggest().getCity() + "]");
            suggestAddressText.setTextColor(context.getResources().getColor(R.color.colorEB3C36));
        } else {
            suggestAddressText.setText(bean.getSuggest().getCity());
            suggestAddressText.setTextColor(context.getResources().getColor(R.color.color333333));
        }
        if (!TextUtils.isEmpty(bean.getSuggest().getPostcode()) && !TextUtils.equals(bean.getSuggest().getPostcode(), bean.getInput().getPostcode())) {
            suggestZipText.setText("[" + bean.getSuggest().getPostcode() + "]");
            suggestZipText.setTextColor(context.getResources().getColor(R.color.colorEB3C36));
        } else {
            suggestZipText.setText(bean.getSuggest().getPostcode());
            suggestZipText.setTextColor(context.getResources().getColor(R.color.color333333));
        }
        // Visibility depends on the suggested state name, but the next block decides the text and
        // colour.
        if (!TextUtils.isEmpty(bean.getSuggest().getState())) {
            suggestStateText.setVisibility(View.VISIBLE);
            suggestStateText.setText(bean.getSuggest().getState());
        } else {
            suggestStateText.setVisibility(View.GONE);
        }
        // States are compared by id, not name, and this block overwrites the text set just above.
        // For example, ids "5" and "7" show "[StateName]" highlighted, while equal ids show the
        // plain name.
        if (!TextUtils.isEmpty(bean.getSuggest().getStateId()) && !TextUtils.equals(bean.getSuggest().getStateId(), bean.getInput().getStateId())) {
            suggestStateText.setText("[" + bean.getSuggest().getState() + "]");
            suggestStateText.setTextColor(context.getResources().getColor(R.color.colorEB3C36));
        } else {
            suggestStateText.setText(bean.getSuggest().getState());
            suggestStateText.setTextColor(context.getResources().getColor(R.color.color333333));
        }

        String debt = LanguageChangeManager.getInstance().translate("checkout_address_verification_pop-up_content");
        String red = LanguageChangeManager.getInstance().translate("checkout_address_verification_red");
        SpannableString spannableString = new SpannableString(debt);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.colorEB3C36));
        // Colours only the first occurrence of the translated red phrase. If the phrase is absent,
        // the tip is shown without any colour.
        if (debt.contains(red)) {
            spannableString.setSpan(colorSpan, debt.indexOf(red), debt.indexOf(red) + red.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tipText.setText(spannableString);
        // Throttled to one tap per 500 ms so the submit callback cannot fire twice.
        RxView.clicks(submitText).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (submitListener != null) {
                    submitListener.submit();
                }
                // The listener runs before the dialog is dismissed.
                CleanAddressDialog.this.dismiss();
            }
        });
        // Unlike submit, the close button is not throttled.
        closeIv.setOnClickListener(view1 -> handleCloseClick(view1));
    }

    public interface OnSubmitClickListener {
        void submit();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        // The dialog cannot be cancelled with back or a tap outside, so only the two buttons close
        // it.
        dialog.setCancelable(false);
        DisplayMetrics dm = new DisplayMetrics();
        if (getActivity() != null && dialog.getWindow() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Full screen width and parent height are applied in onStart, once the dialog window
            // exists.
            dialog.getWindow().setLayout(dm.widthPixels, FrameLayout.LayoutParams.MATCH_PARENT);
        }
    }

    private void handleCloseClick(View view1) {
        // Logs the close event in its own category before dismissing the dialog.
        TrackEventBuilder close = new TrackEventBuilder()
                .withEventName("close")
                .withEventAction("click")
                .withEventCategory("city_post_dont_match_popup");
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(close);
        dismiss();
    }
}
