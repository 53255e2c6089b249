/*
 * The same loading overlay as LoadingDialog, with the same layout, GIF, theme and outside-touch
 * rule. It differs only by overriding onKeyBack to return false, so keep the two classes in step
 * when changing either.
 */
package com.dravetra.dravetra.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseDialogFragment;
import com.dravetra.dravetra.core.imageloader.ImageLoader;

public class PayLoadingDialog extends BaseDialogFragment {
    @Override
    protected int setContentView() {
        return R.layout.layout_dialog_loading;
    }

    @Override
    protected void initComponent(View v, Bundle savedInstanceState) {
        ImageView img=v.findViewById(R.id.dialog_loading_img);
        ImageLoader.loadLocalGif(getActivity(),R.drawable.loading,img);
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected boolean onKeyBack() {
        return false;
    }

    @Override
    protected int setStyle() {
        return R.style.LoadingDialogTheme;
    }
}
