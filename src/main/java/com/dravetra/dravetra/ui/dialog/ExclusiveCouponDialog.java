/*
 * Shows a centered, non-cancelable dialog for one exclusive coupon, with its title, code and
 * validity text and two actions. newInstance serializes the coupon bean to JSON in the fragment
 * arguments, and initComponent parses it back and fills the text views. Either action calls the
 * optional SetOnClickListener and then cancels the dialog.
 */
package com.dravetra.dravetra.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseDialogFragment;
import com.dravetra.dravetra.core.bean.ExclusiveCouponBean;
import com.dravetra.dravetra.language.view.FontTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ExclusiveCouponDialog extends BaseDialogFragment {

    private FontTextView tipText, rateText, descText, timeText, rememberText, putInMyAccountText;

    private ExclusiveCouponBean.CouponInfoBean couponInfo;

    private SetOnClickListener onClickListener;

    /**
     * Besides returning the layout id, this sets the window's animation style and centers the
     * window, so it relies on the dialog already existing when it is called.
     */
    @Override
    protected int setContentView() {
        Window window = getDialog().getWindow();
        window.setWindowAnimations(R.style.BottomAnimationsDialogTheme);  //添加动画
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        return R.layout.dialog_exclusive_coupon;
    }

    /**
     * Passing the bean as a JSON string in the arguments lets initComponent read it back from
     * getArguments, including after the fragment is recreated.
     */
    public static ExclusiveCouponDialog newInstance(ExclusiveCouponBean couponBean) {
        ExclusiveCouponDialog dialog = new ExclusiveCouponDialog();
        Bundle bundle = new Bundle();
        String couponData = new Gson().toJson(couponBean, new TypeToken<ExclusiveCouponBean>() {
        }.getType());
        bundle.putString("couponBean", couponData);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setOnClickListener(SetOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected boolean onKeyBack() {
        return false;
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected int setStyle() {
        // 设置dialog的显示样式
        return R.style.BottomDialogTheme;
    }

    @Override
    protected void initComponent(View mContentView, Bundle bundle) {
        Bundle arguments = getArguments();
        // Without arguments, no views are looked up and no click handlers are set.
        if (null == arguments) {
            return;
        }
        Type type = new TypeToken<ExclusiveCouponBean>() {
        }.getType();
        ExclusiveCouponBean couponBean = new Gson().fromJson(arguments.getString("couponBean"), type);
        rateText = mContentView.findViewById(R.id.tv_rate);
        descText = mContentView.findViewById(R.id.tv_desc);
        timeText = mContentView.findViewById(R.id.tv_time);
        tipText = mContentView.findViewById(R.id.tv_tip);
        rememberText = mContentView.findViewById(R.id.tv_remember);
        putInMyAccountText = mContentView.findViewById(R.id.tv_put_in_my_account);

        // couponInfo stays null when the bean has none; the text views then keep their layout
        // defaults, and the put-in-account callback receives null.
        if (null != couponBean.getCouponInfo()) {
            couponInfo = couponBean.getCouponInfo();
        }

        if (null != couponInfo) {
            timeText.setText(couponInfo.getTimeDesc());
            rateText.setText(couponInfo.getTitle());
            // The description view shows the coupon code rather than a description.
            descText.setText(couponInfo.getCouponCode());
        }

        rememberText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onRemember();
                }
                // The listener runs before the dialog is cancelled, so it sees the tap while the
                // dialog is still showing.
                ExclusiveCouponDialog.this.cancel();
            }
        });


        putInMyAccountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onPutInMyAccount(couponInfo);
                }
                ExclusiveCouponDialog.this.cancel();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        // With no dialog, neither cancelability nor window size is changed.
        if (dialog == null) {
            return;
        }
        //点击空白处dialog不消失
        dialog.setCancelable(false);

        DisplayMetrics displayMetrics = new DisplayMetrics();

        if (null == getActivity() || null == dialog.getWindow()) {
            return;
        }

        // Uses the display width from the host activity so the window spans the full screen width
        // and matches the parent's height.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        dialog.getWindow().setLayout( displayMetrics.widthPixels, ViewGroup.LayoutParams.MATCH_PARENT);
    }


    /**
     * Both callbacks are optional; each click handler checks for a null listener before calling.
     */
    public interface SetOnClickListener {

        void onRemember();

        void onPutInMyAccount(ExclusiveCouponBean.CouponInfoBean couponInfo);

    }


}
