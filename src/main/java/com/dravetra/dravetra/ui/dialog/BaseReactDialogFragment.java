/*
 * Shows a loading screen with a local loading image. The user cannot dismiss it by the back button
 * or by touching outside. The context saved in onAttach is used when the base class calls
 * initComponent. onStart then stretches the window to the full screen width and height.
 */
package com.dravetra.dravetra.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseDialogFragment;
import com.dravetra.dravetra.core.imageloader.ImageLoader;

public class BaseReactDialogFragment extends BaseDialogFragment {

    /**
     * Set in onAttach, so it is available once the fragment is attached.
     */
    private Context context;

    public static BaseReactDialogFragment newInstance() {
        BaseReactDialogFragment fragment = new BaseReactDialogFragment();
        return fragment;
    }

    @Override
    protected void initComponent(View view, Bundle savedInstanceState) {
        ImageView ivLoading = view.findViewById(R.id.dialog_loading_react);
        ImageLoader.loadLocalRes(context, R.drawable.ic_logo_image_loading, ivLoading);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        // Makes back presses leave the dialog open.
        dialog.setCancelable(false);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (getActivity() != null && dialog.getWindow() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Width is the display width in pixels and height fills the parent, so the overlay
            // covers the whole screen.
            dialog.getWindow().setLayout(displayMetrics.widthPixels, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    protected int setStyle() {
        return R.style.BottomDialogTheme;
    }

    @Override
    protected int setContentView() {
        return R.layout.layout_react_loading;
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return false;
    }

}
