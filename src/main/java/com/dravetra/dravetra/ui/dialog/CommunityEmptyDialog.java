/*
 * A small fixed-size dialog, 280 by 246 dp, anchored at the bottom with the bottom slide
 * animation. Its only control is an ok view that cancels it, and a touch outside also closes it.
 */
package com.dravetra.dravetra.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseDialogFragment;
import com.dravetra.dravetra.core.utils.DensityUtil;

public class CommunityEmptyDialog extends BaseDialogFragment {


    private TextView ok;

    /**
     * When the dialog starts, sets the window to 280 by 246 dp converted to pixels, the same size
     * setContentView writes into the layout params.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.getWindow().setLayout(DensityUtil.dip2px(getActivity(),280), DensityUtil.dip2px(getActivity(),246));
        }
    }


    @Override
    protected int setContentView() {
        final Window window = getDialog().getWindow();
        window.setWindowAnimations(R.style.BottomAnimationsDialogTheme);
        final WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = DensityUtil.dip2px(getActivity(),280);
        layoutParams.height = DensityUtil.dip2px(getActivity(),246);
        // 80 is Gravity.BOTTOM, so this fixed-size box sits at the bottom edge rather than in the
        // centre.
        layoutParams.gravity =80;
        return R.layout.layout_dialog_community_empty;
    }

    @Override
    protected void initComponent(View v, Bundle savedInstanceState) {
        ok=v.findViewById(R.id.ok);
        ok.setOnClickListener(v1 -> cancel());
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected int setStyle() {
        return R.style.BaseDialogTheme;
    }


}
