/*
 * Full-width, non-cancelable error dialog on BaseDialogFragment, closed through its close image.
 * setContentView adjusts the window's animation and gravity before returning the layout.
 * initComponent wires the close button, and onStart sizes the window once the dialog exists.
 */
package com.dravetra.dravetra.core.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseDialogFragment;

public class LabelTypeErrorDialog extends BaseDialogFragment {

    private ImageView closeButton;

    public static LabelTypeErrorDialog newInstance() {
        return new LabelTypeErrorDialog();
    }

    private void onCloseClick(View view){
        dismissAllowingStateLoss();
    }

    @Override
    protected int setStyle() {
        return R.style.BottomDialogTheme;
    }

    @Override
    protected int setContentView() {
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setWindowAnimations(R.style.BottomAnimationsDialogTheme);
        // The attributes object is changed in place to centre the window before the layout id is
        // returned.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        return R.layout.layout_label_type_error;
    }

    @Override
    protected void initComponent(View rootView, Bundle savedInstanceState) {
        closeButton = (ImageView) rootView.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(v -> onCloseClick(v));
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if(dialog == null){
            return;
        }
        // With setCancelable(false) and setCanceledOnTouchOutside returning false, neither back
        // press nor outside taps dismiss it; the close button's dismissAllowingStateLoss is the
        // dismissal path shown here.
        dialog.setCancelable(false);
        DisplayMetrics dm = new DisplayMetrics();
        if(getActivity() != null && dialog.getWindow() != null){
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width is the display width in pixels and height matches the parent.
            dialog.getWindow().setLayout(dm.widthPixels, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }
}
