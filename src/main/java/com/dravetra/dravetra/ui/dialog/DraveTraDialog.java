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
import android.widget.TextView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.DensityUtil;

/**
 * Builds and shows a plain Dialog from one of four layouts. It keeps no state of its own, so one
 * shared instance serves every caller.
 */
public class DraveTraDialog {
    public static volatile DraveTraDialog instance;

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized DraveTraDialog getInstance() {
        if (instance == null) {
            instance = new DraveTraDialog();
        }
        return instance;
    }

    public void showDraveTraDialog(Activity activity, onDialogConfirm onDialogConfirm, onDialogCancel onDialogCancel, String msg, boolean isCancel, int type){
        // Posts the work to the activity's UI thread, so this may be called from any thread. The
        // activity must be non-null.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Dialog dialog = new Dialog(activity);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.getWindow().setDimAmount(0f);

                View view=null;
                // Types 1 to 4 each pick a layout. Any other value falls back to the style 1
                // layout.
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
                // A null or empty message leaves the layout's own text and font in place.
                if (!TextUtils.isEmpty(msg)){
                    dialog_content.setText(msg);
                    dialog_content.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/Muli-SemiBold.ttf"));
                }
                TextView confirm = view.findViewById(R.id.confirm);
                confirm.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/Muli-Bold.ttf"));
                // The callback runs before the dialog is dismissed. Either callback may be null.
                confirm.setOnClickListener(v -> {
                    if (onDialogConfirm!=null){
                        onDialogConfirm.confirm();
                    }
                    dialog.dismiss();
                });
                // Type 1 gets no cancel button wiring.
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

                // When false, neither Back nor an outside touch closes the dialog. Only its
                // buttons do.
                dialog.setCancelable(isCancel);
                dialog.setContentView(view);
                Window dialogWindow = dialog.getWindow();
                dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
                dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                //获得窗体的属性
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width= DensityUtil.dip2px(activity,311);
                // Replaces the zero dim set when the dialog was created. With FLAG_DIM_BEHIND this
                // gives a 70% dark backdrop.
                lp.dimAmount=0.7f;

                dialogWindow.setAttributes(lp);

                dialog.show();
            }
        });
    }

    public interface onDialogConfirm{
        void confirm();
    }
    public interface onDialogCancel{
        void cancel();
    }
}
