/*
 * A bottom-anchored dialog fragment that shows one of two result panels, chosen by a boolean
 * passed through newInstance. initComponent looks up the views, reads that flag, sets which panel
 * is visible and wires three click streams. The background and the close icon call the listener's
 * dismiss. The view button calls onViewClick. All three then close the dialog. onStart makes the
 * dialog non-cancelable and sizes its window to screen width and full height. setContentView puts
 * the window at the bottom and sets its animation before returning the layout id.
 */
package com.dravetra.dravetra.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseDialogFragment;
import com.dravetra.dravetra.language.view.FontTextView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class AddReviewResultDialog extends BaseDialogFragment {

    private View bgView;
    private ImageView closeView;
    private Context context;
    private FontTextView viewButton;

    private OnItemClickListener itemClickListener;

    private LinearLayout successLayout;
    private LinearLayout failedLayout;

    private boolean granted;

    public AddReviewResultDialog() {
        super();
    }

    /**
     * The flag goes into the argument Bundle, so a re-created fragment still has it; initComponent
     * reads it back under the same "isGranted" key and defaults to false.
     */
    public static AddReviewResultDialog newInstance(boolean isGranted) {
        Bundle args = new Bundle();
        args.putBoolean("isGranted", isGranted);
        AddReviewResultDialog fragment = new AddReviewResultDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The listener is a plain field, not an argument, so a re-created fragment holds none until
     * this is called again; every click handler checks it for null first.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    @Override
    protected void initComponent(View view, Bundle savedInstanceState) {
        bgView = view.findViewById(R.id.view_bg);
        closeView = view.findViewById(R.id.iv_close);
        successLayout = view.findViewById(R.id.ll_review_success);
        failedLayout = view.findViewById(R.id.ll_review_failed);
        viewButton = view.findViewById(R.id.tv_view);
        // Without arguments the method returns before the click subscriptions, so both panels keep
        // their layout-file visibility and no click target reacts.
        if (getArguments() == null) {
            return;
        }
        granted = getArguments().getBoolean("isGranted", false);
        if (granted) {
            successLayout.setVisibility(View.VISIBLE);
            failedLayout.setVisibility(View.GONE);
        }else {
            successLayout.setVisibility(View.GONE);
            failedLayout.setVisibility(View.VISIBLE);
        }
        // throttleFirst lets the first click through and drops any further clicks for 500 ms, so a
        // quick double tap cannot call the listener twice. dismissAllowingStateLoss avoids an
        // exception when the click lands after the state has been saved.
        RxView.clicks(bgView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                if (itemClickListener != null) {
                    itemClickListener.dismiss();
                }
                dismissAllowingStateLoss();
            }
        });
        RxView.clicks(closeView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                if (itemClickListener != null) {
                    itemClickListener.dismiss();
                }
                dismissAllowingStateLoss();
            }
        });
        // Unlike the other two targets, this button reports onViewClick rather than dismiss, then
        // closes the dialog the same way.
        RxView.clicks(viewButton).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                if (itemClickListener != null) {
                    itemClickListener.onViewClick();
                }
                dismissAllowingStateLoss();
            }
        });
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
        // Back presses do not close the dialog, and setCanceledOnTouchOutside returns false, so
        // the click handlers in initComponent are how it closes.
        getDialog().setCancelable(false); // 弹窗不可取消

        // 宽度为屏幕宽度，高度铺满；需在onStart里设置，否则View还没绘制出来，设置无效
        DisplayMetrics dm = new DisplayMetrics();
        // With no activity or window, the dialog keeps its default size.
        if (getActivity() == null || dialog.getWindow() == null) {
            return;
        }
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The width is the full screen width in pixels from the display metrics, and the height is
        // MATCH_PARENT.
        dialog.getWindow().setLayout(dm.widthPixels, WindowManager.LayoutParams.MATCH_PARENT);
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
        Window window = getDialog().getWindow();
        window.setWindowAnimations(R.style.DravetraBottomDialogTheme);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The BOTTOM gravity is written into the window's attributes object before the layout id
        // is returned.
        attributes.gravity = Gravity.BOTTOM;
        return R.layout.dialog_add_review_result;
    }

    public interface OnItemClickListener {
        void dismiss();

        void onViewClick();
    }
}
