/*
 * DialogFragment whose show() adds itself through a fresh transaction committed with state loss
 * allowed.
 */
package com.dravetra.dravetra.core.base;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class BaseDialogShowFragment extends DialogFragment {

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        // Unlike commit(), this does not throw if the host already saved its state; the add may
        // then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * The host activity, or null while the dialog is not attached.
     */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
