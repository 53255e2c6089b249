/*
 * Shows a pre-sale price breakdown. create puts four ready-made strings (pre-sale price, saving,
 * deposit and final price) into the arguments bundle, and initComponent copies them into text
 * views. Cancelling is turned off in onStart, so the dialog closes only through the close icon or
 * the background view. The window spans the display width and is centred with the bottom slide
 * animation.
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
import android.widget.ImageView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseDialogFragment;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;

public class PdpPreSalePriceDetailDialog extends BaseDialogFragment {
    private ImageView closeIcon;
    private FontTextView prePriceText;
    private FontTextView depositText;
    private FontTextView savePriceText;
    private FontTextView finishPriceText;


    /**
     * The strings are shown as given, without formatting; the bundle keys written here must match
     * the ones read in initComponent.
     */
    public static PdpPreSalePriceDetailDialog create(String prePrice, String save, String deposit,String finish) {
        PdpPreSalePriceDetailDialog dialog = new PdpPreSalePriceDetailDialog();
        Bundle bundle = new Bundle();
        bundle.putString("prePrice", prePrice);
        bundle.putString("savePrice", save);
        bundle.putString("deposit", deposit);
        bundle.putString("finish", finish);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void initComponent(View view, Bundle savedInstanceState) {

        Bundle arguments = getArguments();
        // Without arguments nothing is bound and no close listener is set, so the close icon and
        // background view do nothing.
        if (arguments == null) {
            return;
        }
        closeIcon = view.findViewById(R.id.iv_close);
        prePriceText = view.findViewById(R.id.tv_pre_sale_price);
        depositText = view.findViewById(R.id.tv_posite_price);
        savePriceText = view.findViewById(R.id.tv_save_price);
        finishPriceText = view.findViewById(R.id.tv_finish_price);
        View bgView = view.findViewById(R.id.v_view);

        prePriceText.setText(arguments.getString("prePrice"));
        finishPriceText.setText(arguments.getString("finish"));
        // The saving line is the translated "app_Discount1" label followed directly by the saving
        // string, with no separator added.
        savePriceText.setText(LanguageChangeManager.getInstance().translate("app_Discount1")+arguments.getString("savePrice"));
        depositText.setText(arguments.getString("deposit"));

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               cancel();
            }
        });
        bgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {

            dialog.setCancelable(false);
            DisplayMetrics dm = new DisplayMetrics();
            if (getActivity() != null && dialog.getWindow() != null) {
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                // The width is the default display's width in pixels, read through the activity,
                // and the height fills the parent.
                dialog.getWindow().setLayout(dm.widthPixels, ViewGroup.LayoutParams.MATCH_PARENT);

            }
        }
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected int setContentView() {
        // Calls getDialog() without a null check, so this relies on the base class asking for the
        // layout only after the dialog exists. It also sets the bottom window animation and centre
        // gravity on the window attributes.
        Window window = getDialog().getWindow();
        window.setWindowAnimations(R.style.BottomAnimationsDialogTheme);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        return R.layout.dialog_pre_sale_price_detail;
    }

    @Override
    protected int setStyle() {
        return R.style.BottomDialogTheme;
    }
}
