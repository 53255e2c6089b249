/*
 * Shows a modal notice with two buttons and passes each tap to a single listener set by the
 * caller. The listener is read when a button is tapped, so it may be set at any time before a tap.
 * With no listener set, close still dismisses the dialog and submit does nothing.
 */
package com.dravetra.dravetra.ui.support;

import android.os.Bundle;
import android.view.View;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseDialogFragment;

/**
 * Tells that the CMS page needs a newer app version: update opens the store (submit), close leaves
 * the page (close). Back and taps outside do not dismiss it.
 */
public class CmsUpdateVersionDialog extends BaseDialogFragment {

    private OnUpdateClickListener onUpdateClickListener;

    public static CmsUpdateVersionDialog newInstance() {
        return new CmsUpdateVersionDialog();
    }

    public void setOnUpdateClickListener(OnUpdateClickListener onUpdateClickListener) {
        this.onUpdateClickListener = onUpdateClickListener;
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_cms_update_version;
    }

    @Override
    protected void initComponent(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.cms_update_close).setOnClickListener(v -> {
            // The state-loss variant lets the dismiss go through even after the host has saved its
            // state.
            dismissAllowingStateLoss();
            if (onUpdateClickListener != null) {
                onUpdateClickListener.close();
            }
        });
        view.findViewById(R.id.cms_update_submit).setOnClickListener(v -> {
            // Submit leaves the dialog showing; only the listener's own action changes the screen.
            if (onUpdateClickListener != null) {
                onUpdateClickListener.submit();
            }
        });
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected int setStyle() {
        return 0;
    }

    @Override
    protected boolean onKeyBack() {
        return false;
    }

    public interface OnUpdateClickListener {
        void close();

        void submit();
    }
}
