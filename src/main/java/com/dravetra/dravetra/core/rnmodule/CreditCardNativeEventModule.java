/*
 * Serves the credit-card screen's JavaScript: it shows toasts on the UI thread, confirms card
 * deletion through a dialog, forwards GA click events and hands add-card requests to
 * CardListReactActivity. The deletion callback is invoked with 1 only on confirm, and a cancel
 * invokes nothing, so JavaScript gets no reply in that case.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;

import com.dravetra.dravetra.core.base.BaseReactJavaModule;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.ui.cardlist.CardListReactActivity;
import com.dravetra.dravetra.ui.dialog.DraveTraDialog;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;

public class CreditCardNativeEventModule extends BaseReactJavaModule {


    public CreditCardNativeEventModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // Scripts reach this module by this exact string.
        return "KPXCREDITCARDMANAGER";
    }

    /**
     * command：展示Toast 信息
     */

    @ReactMethod
    public void ShowNativeToastMessage(final String msg, final int type) {
        final Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Types 0, 1 and 2 pick normal, success and failure toasts; any other type shows
                // nothing.
                if (type == 0) {
                    ToastUtil.showNormal_custom_time(getCurrentActivity(), msg, 2);
                } else if (type == 1) {
                    ToastUtil.showSuccess_custom_time(getCurrentActivity(), msg, 2);
                } else if (type == 2) {
                    ToastUtil.showFail_custom_time(getCurrentActivity(), msg, 2);
                }
            }
        });
    }

    /**
     * command：删除卡 Alert
     */
    @ReactMethod
    public void alertWithTitle(String title, String msg, String content1, String content2, final Callback callback) {
        // The return marker is recorded before the dialog shows, and only msg appears in it; title
        // and both content strings are not passed on.
        setRecordReturn("My Account", "Credit Card::Del");
        DraveTraDialog.getInstance().showDraveTraDialog(getCurrentActivity(), new DraveTraDialog.onDialogConfirm() {
            @Override
            public void confirm() {
                callback.invoke(1);
            }
        }, new DraveTraDialog.onDialogCancel() {
            @Override
            public void cancel() {

            }
        }, msg, false, 4);
    }


    /**
     * command：GA
     */

    @ReactMethod
    public void GAEventClickActionWithCategoryName(String category, String action, String label) {
        // Forwards the three strings to the base-class GA helper with false as the last argument.
        setGACommon(category, action, label, false);
    }

    /**
     * command：添加信用卡
     */

    @ReactMethod
    public void addCreditCard(final Callback backMap) {
        // Nothing happens unless the card list screen is in front; the callback goes to it
        // unchanged.
        if (getCurrentActivity() instanceof CardListReactActivity) {
            ((CardListReactActivity) getCurrentActivity()).addCreditCard(backMap);
        }
    }
}
