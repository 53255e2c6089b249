/*
 * Wraps a dismiss listener so that the wrapped listener runs at most once and is then dropped.
 * Once dropped, the dialog holding the wrapper no longer reaches it. After wrap, calling
 * clearOnDetach with the dialog also fires a delegate that has not yet run when the dialog's
 * window detaches, then releases it.
 */
package com.dravetra.dravetra.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

public class DetachableDialogDismissListener implements DialogInterface.OnDismissListener {
    private DialogInterface.OnDismissListener delegateOrNull;

    public static DetachableDialogDismissListener wrap(DialogInterface.OnDismissListener delegate) {
        return new DetachableDialogDismissListener(delegate);
    }

    private DetachableDialogDismissListener(DialogInterface.OnDismissListener delegateOrNull) {
        this.delegateOrNull = delegateOrNull;
    }

    /**
     * Registers nothing if the dialog has no window or decor view. OnWindowAttachListener needs
     * API 18.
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
                    delegateOrNull.onDismiss(dialog);
                    delegateOrNull = null;
                }
            }
        });
    }

    /**
     * Forwards only the first dismiss and then clears the reference, so the detach hook finds
     * nothing left to call.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (delegateOrNull != null) {
            delegateOrNull.onDismiss(dialog);
            delegateOrNull = null;
        }
    }
}
