/*
 * Wraps a cancel listener so that the wrapped listener runs at most once and is then dropped. Once
 * dropped, the dialog holding the wrapper no longer reaches it. Create the wrapper with wrap, set
 * it on a dialog, then call clearOnDetach with that dialog. When the dialog's window detaches, a
 * delegate that has not yet run is called once through onCancel and released.
 */
package com.dravetra.dravetra.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

public class DetachableDialogCancelListener implements DialogInterface.OnCancelListener {
    private DialogInterface.OnCancelListener delegateOrNull;

    public static DetachableDialogCancelListener wrap(DialogInterface.OnCancelListener delegate) {
        return new DetachableDialogCancelListener(delegate);
    }

    private DetachableDialogCancelListener(DialogInterface.OnCancelListener delegateOrNull) {
        this.delegateOrNull = delegateOrNull;
    }

    /**
     * Forwards only the first cancel. The reference is cleared afterwards, so later cancels and
     * the detach hook both do nothing.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        if (delegateOrNull != null) {
            delegateOrNull.onCancel(dialog);
            delegateOrNull = null;
        }
    }

    /**
     * Registers nothing if the dialog has no window or decor view; the delegate is then released
     * only by onCancel. OnWindowAttachListener needs API 18.
     */
    public void clearOnDetach(final Dialog dialog) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        if (decorView == null) {
            return;
        }
        decorView.getViewTreeObserver().addOnWindowAttachListener(new ViewTreeObserver.OnWindowAttachListener() {
            @Override
            public void onWindowAttached() {
            }

            @Override
            public void onWindowDetached() {
                if (delegateOrNull != null) {
                    delegateOrNull.onCancel(dialog);
                    delegateOrNull = null;
                }
            }
        });
    }
}
