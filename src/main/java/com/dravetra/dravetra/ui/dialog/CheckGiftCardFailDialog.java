/*
 * Shows a failure image loaded from the URL given to newInstance. It has a close icon and a
 * confirm button that both act the same way: they call onConfirm when a listener is set, then
 * cancel the dialog. Back presses and outside touches do not close it. setContentView also centres
 * the window and sets its animation, and onStart stretches it to full screen width and height.
 */
package com.dravetra.dravetra.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseDialogFragment;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.language.view.FontTextView;

public class CheckGiftCardFailDialog extends BaseDialogFragment {

    private ImageView picImage;
    private FontTextView confirmButton;
    private ImageView closeIcon;

    /**
     * The URL is stored under "imgSrc", the same key initComponent reads it from.
     */
    public static CheckGiftCardFailDialog newInstance(String imgSrc) {
        CheckGiftCardFailDialog imageDialog = new CheckGiftCardFailDialog();
        Bundle bundle = new Bundle();
        bundle.putString("imgSrc", imgSrc);
        imageDialog.setArguments(bundle);
        return imageDialog;
    }

    private OnSelectClickListener selectListener;

    public void setSelectListener(OnSelectClickListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    protected void initComponent(View view, Bundle savedInstanceState) {

        Bundle arguments = getArguments();
        // Without arguments, no views are looked up and no click handlers are attached.
        if (arguments == null) {
            return;
        }
        picImage = view.findViewById(R.id.iv_pic);
        confirmButton = view.findViewById(R.id.tv_btn);
        closeIcon = view.findViewById(R.id.iv_close);

        // getContext() is used because this class keeps no context field of its own.
        ImageLoader.load(getContext(), arguments.getString("imgSrc"), picImage);
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener, onConfirm runs before the dialog is cancelled. Without one, the
                // tap only cancels.
                if (selectListener != null) {
                    selectListener.onConfirm();
                    cancel();
                }
                cancel();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button repeats the close icon's handling, so both report onConfirm.
                if (selectListener != null) {
                    selectListener.onConfirm();
                    cancel();
                }
                cancel();
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        // Back presses and outside touches do not close the dialog. The close and confirm taps are
        // what dismiss it.
        dialog.setCancelable(false);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (getActivity() != null && dialog.getWindow() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            dialog.getWindow().setLayout(displayMetrics.widthPixels, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    protected int setStyle() {
        return R.style.BottomDialogTheme;
    }

    @Override
    protected int setContentView() {
        // Relies on getDialog() and its window already existing when the base class asks for the
        // layout. Otherwise these calls throw a NullPointerException.
        getDialog().getWindow().setWindowAnimations(R.style.BottomAnimationsDialogTheme);
        // Centres the window, unlike a bottom-aligned placement.
        getDialog().getWindow().getAttributes().gravity = Gravity.CENTER;
        return R.layout.dialog_check_gift_card_fail;
    }

    @Override
    protected boolean onKeyBack() {
        return false;
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return false;
    }

    public interface OnSelectClickListener {

        void onConfirm();
    }
}
