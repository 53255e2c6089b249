/*
 * Builds and shows confirm/cancel dialogs over an activity, each call creating a fresh Dialog
 * inside runOnUiThread. The shared instance from getInstance keeps no state between calls.
 * showDraveTraDialog picks one of four layouts by type and wires its buttons. The size-fit and
 * check-box variants inflate the style 2 layout and pass the finished view to showWindow, which
 * sets up the same 311dp wide, dimmed, transparent-backed window. Each button runs its callback
 * first and then dismisses the dialog.
 */
package com.dravetra.dravetra.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;

public class DraveTraDialog {
    /**
     * Created lazily by the synchronized getInstance. The field is public and reads null until the
     * first call.
     */
    public static volatile DraveTraDialog instance;

    public static synchronized DraveTraDialog getInstance() {
        if (instance == null) {
            instance = new DraveTraDialog();
        }
        return instance;
    }

    /**
     * Posts all view work to the UI thread, so it can be called from any thread. Types 1 to 4 pick
     * the layout with that number, and any other value falls back to style 1. isCancel decides
     * whether the user can cancel the dialog, for example with back.
     */
    public void showDraveTraDialog(Activity activity, onDialogConfirm onDialogConfirm, onDialogCancel onDialogCancel, String msg, boolean isCancel, int type){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Dialog dialog = new Dialog(activity);
                // Color 0 is fully transparent, so only the layout's own background shows. The
                // zero dim set here is overridden by the 0.7 applied below.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.getWindow().setDimAmount(0f);

                View view=null;
                switch (type){
                    case 1:
                        view = LayoutInflater.from(activity).inflate(R.layout.layout_dravetra_dialog_style_1, null);
                        break;
                    case 2:
                        view = LayoutInflater.from(activity).inflate(R.layout.layout_dravetra_dialog_style_2, null);
                        break;
                    case 3:
                        view = LayoutInflater.from(activity).inflate(R.layout.layout_dravetra_dialog_style_3, null);
                        break;
                    case 4:
                        view = LayoutInflater.from(activity).inflate(R.layout.layout_dravetra_dialog_style_4, null);
                        break;
                    default:
                        view = LayoutInflater.from(activity).inflate(R.layout.layout_dravetra_dialog_style_1, null);
                        break;
                }
                TextView dialog_content = view.findViewById(R.id.dialog_content);
                // A null or empty msg leaves the layout's default text and font in place.
                if (!TextUtils.isEmpty(msg)){
                    dialog_content.setText(msg);
                    // The typefaces are loaded from assets again on every call.
                    dialog_content.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/Muli-SemiBold.ttf"));
                }
                TextView confirm = view.findViewById(R.id.confirm);
                confirm.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/Muli-Bold.ttf"));
                confirm.setOnClickListener(v -> {
                    if (onDialogConfirm!=null){
                        onDialogConfirm.confirm();
                    }
                    dialog.dismiss();
                });
                // The cancel view is looked up and wired for every type except 1.
                if (type!=1){
                    TextView cancel = view.findViewById(R.id.cancel);
                    cancel.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/Muli-Bold.ttf"));
                    cancel.setOnClickListener(v -> {
                        if (onDialogCancel!=null){
                            onDialogCancel.cancel();
                        }
                        dialog.dismiss();
                    });
                }

                dialog.setCancelable(isCancel);
                dialog.setContentView(view);
                Window dialogWindow = dialog.getWindow();
                dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
                // FLAG_DIM_BEHIND together with dimAmount 0.7 darkens the activity behind the
                // dialog.
                dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                //获得窗体的属性
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                // Only the width is forced, to 311dp through DensityUtil.dip2px; the height
                // follows the layout.
                lp.width= DensityUtil.dip2px(activity,311);
                lp.dimAmount=0.7f;

                dialogWindow.setAttributes(lp);

                dialog.show();
            }
        });
    }

    // The screens call the dialog under these names too; each is the same dialog, picked by type.
    public void showDialog(Activity activity, onDialogConfirm onDialogConfirm, onDialogCancel onDialogCancel, String msg, boolean isCancel, int type) {
        showDraveTraDialog(activity, onDialogConfirm, onDialogCancel, msg, isCancel, type);
    }

    public void showConfirmDialog(Activity activity, onDialogConfirm onDialogConfirm, onDialogCancel onDialogCancel, String msg, boolean isCancel, int type) {
        showDraveTraDialog(activity, onDialogConfirm, onDialogCancel, msg, isCancel, type);
    }

    public void show(Activity activity, onDialogConfirm onDialogConfirm, onDialogCancel onDialogCancel, String msg, boolean isCancel, int type) {
        showDraveTraDialog(activity, onDialogConfirm, onDialogCancel, msg, isCancel, type);
    }

    public void showMessageDialog(Activity activity, onDialogConfirm onDialogConfirm, onDialogCancel onDialogCancel, String msg, boolean isCancel, int type) {
        showDraveTraDialog(activity, onDialogConfirm, onDialogCancel, msg, isCancel, type);
    }

    public void showPointsDialog(Activity activity, onDialogConfirm onDialogConfirm, onDialogCancel onDialogCancel, String msg, boolean isCancel, int type) {
        showDraveTraDialog(activity, onDialogConfirm, onDialogCancel, msg, isCancel, type);
    }

    public void showTipDialog(Activity activity, onDialogConfirm onDialogConfirm, onDialogCancel onDialogCancel, String msg, boolean isCancel, int type) {
        showDraveTraDialog(activity, onDialogConfirm, onDialogCancel, msg, isCancel, type);
    }

    /**
     * The size-fit dialog of the product page: type 100 tells that the entered measurements gave
     * no result, any other type that no size fits the product (skcCode). Confirm and cancel run
     * their callbacks; every way the dialog closes reports to onDialogDismiss.
     */
    public void showSizeFitDialog(Activity activity, onDialogConfirm onDialogConfirm, onDialogCancel onDialogCancel, onDialogDismiss onDialogDismiss, int type, String skcCode) {
        activity.runOnUiThread(() -> {
            Dialog dialog = new Dialog(activity);
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_dravetra_dialog_style_2, null);
            TextView dialogContent = view.findViewById(R.id.dialog_content);
            // The message comes from translate, with one of two keys chosen by type == 100.
            dialogContent.setText(LanguageChangeManager.getInstance().translate(type == 100 ? "size_fit_no_result" : "size_fit_recommended_size"));
            view.findViewById(R.id.confirm).setOnClickListener(v -> {
                if (onDialogConfirm != null) {
                    onDialogConfirm.confirm();
                }
                dialog.dismiss();
            });
            view.findViewById(R.id.cancel).setOnClickListener(v -> {
                if (onDialogCancel != null) {
                    onDialogCancel.cancel();
                }
                dialog.dismiss();
            });
            // This listener also fires after a button's own dismiss, so a confirm tap calls
            // onDialogConfirm and then onDialogDismiss. Cancelling with back, which is allowed
            // because showWindow gets true, calls only onDialogDismiss.
            dialog.setOnDismissListener(d -> {
                if (onDialogDismiss != null) {
                    onDialogDismiss.dismiss();
                }
            });
            showWindow(activity, dialog, view, true);
        });
    }

    /**
     * A confirm dialog with a check box under the message (tipContent its label, isCheck its first
     * state); confirm hands the box's state on.
     */
    public void showCheckDialog(Activity activity, onDialogParamConfirm onDialogParamConfirm, onDialogCancel onDialogCancel, String msg, boolean isCheck, String tipContent) {
        activity.runOnUiThread(() -> {
            Dialog dialog = new Dialog(activity);
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_dravetra_dialog_style_2, null);
            TextView dialogContent = view.findViewById(R.id.dialog_content);
            if (!TextUtils.isEmpty(msg)) {
                dialogContent.setText(msg);
            }
            // The check box is built in code and stacked under the inflated layout in a vertical
            // LinearLayout. That container, not the layout, becomes the dialog's content.
            CheckBox checkBox = new CheckBox(activity);
            checkBox.setText(tipContent);
            checkBox.setChecked(isCheck);
            LinearLayout content = new LinearLayout(activity);
            content.setOrientation(LinearLayout.VERTICAL);
            content.addView(view);
            content.addView(checkBox);
            view.findViewById(R.id.confirm).setOnClickListener(v -> {
                if (onDialogParamConfirm != null) {
                    // The box is read at tap time, so the callback receives the user's final
                    // choice rather than isCheck.
                    onDialogParamConfirm.confirm(checkBox.isChecked());
                }
                dialog.dismiss();
            });
            view.findViewById(R.id.cancel).setOnClickListener(v -> {
                if (onDialogCancel != null) {
                    onDialogCancel.cancel();
                }
                dialog.dismiss();
            });
            // Passing false makes this dialog non-cancelable, so only its two buttons close it.
            showWindow(activity, dialog, content, false);
        });
    }

    /**
     * Shared by the two newer dialogs. It repeats the window setup at the end of
     * showDraveTraDialog, with isCancel passed to setCancelable.
     */
    private void showWindow(Activity activity, Dialog dialog, View view, boolean isCancel) {
        dialog.setCancelable(isCancel);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = DensityUtil.dip2px(activity, 311);
        lp.dimAmount = 0.7f;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    public interface onDialogConfirm{
        void confirm();
    }
    public interface onDialogCancel{
        void cancel();
    }
    public interface onDialogDismiss {
        void dismiss();
    }
    /**
     * isCheck carries the check box state at the moment confirm was tapped.
     */
    public interface onDialogParamConfirm {
        void confirm(boolean isCheck);
    }
}
