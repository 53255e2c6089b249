/*
 * Shows a dialog asking the user to turn on push notifications, filled from a popup config stored
 * as JSON under the "pushBean" argument. The caller must put that JSON in the arguments before the
 * dialog is shown. initComponent parses the JSON with Gson and sets the button text, tip text and
 * image, each only when its value is non-empty. It then wires the close and open clicks to an
 * optional listener. onCreateDialog makes Back finish the host activity, and onStart sizes the
 * window to three quarters of the screen width.
 */
package com.dravetra.dravetra.core.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseDialogFragment;
import com.dravetra.dravetra.core.bean.PopupConfigBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.language.view.FontTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class PushOpenNotifiDialog extends BaseDialogFragment {
    /**
     * Optional callbacks. Both click handlers check for null, so the dialog still works when no
     * listener is set.
     */
    private OnUpdateClickListener updateClickListener;

    public void setOnUpdateClickListener(OnUpdateClickListener updateClickListener) {
        this.updateClickListener = updateClickListener;
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_open_push_notification;
    }

    @Override
    protected int setStyle() {
        return 0;
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        // Tapping outside does not dismiss the dialog. The only ways out are the close icon, Back,
        // or code in the listener.
        return false;
    }

    @Override
    protected void initComponent(View view, Bundle savedInstanceState) {
        Bundle bundle = this.getArguments();
        // With no arguments, the layout keeps its default texts and no click handlers are bound,
        // so the close and open buttons do nothing.
        if(bundle==null){
            return;
        }
        Type type = new TypeToken<PopupConfigBean.PushPopupSceneConfigListBean>() {
        }.getType();
        // Gson returns null when the "pushBean" string is missing, and the check below treats that
        // case the same as missing arguments.
        PopupConfigBean.PushPopupSceneConfigListBean pushBean = new Gson().fromJson(bundle.getString("pushBean"), type);

        ImageView ivContent = view.findViewById(R.id.iv_content);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        FontTextView tvOpen = view.findViewById(R.id.tv_open);
        FontTextView ftvTip = view.findViewById(R.id.tv_tip);

        if(pushBean==null){
            return;
        }
        // An empty or null value leaves the text from the layout in place. The same applies to the
        // tip and the image below.
        if (!TextUtils.isEmpty(pushBean.getBtnCopywriting())) {
            tvOpen.setText(pushBean.getBtnCopywriting());
        }

        if (!TextUtils.isEmpty(pushBean.getPopupCopywriting())) {
            ftvTip.setText(pushBean.getPopupCopywriting());


        }

        if (!TextUtils.isEmpty(pushBean.getPopupImageUrl())) {
            ImageLoader.load(getContext(), pushBean.getPopupImageUrl(), ivContent);
        }
        // Close dismisses first and then notifies the listener, so close() runs after the dialog
        // is already going away.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (updateClickListener != null) {
                    updateClickListener.close();
                }
            }
        });
        // Open does not dismiss the dialog. The listener must dismiss it if that is wanted.
        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (updateClickListener != null) {
                    updateClickListener.open();
                }
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Activity activity = getActivity();
        if (activity == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        // Back finishes the whole host activity rather than just closing the dialog, and close()
        // is not called on this path.
        return new Dialog(activity, getTheme()) {
            @Override
            public void onBackPressed() {
                activity.finish();
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Activity activity = getActivity();
        if (dialog != null && activity != null) {
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The width is 75% of the display width, truncated: a 1080 px wide screen gives 810
            // px. The height wraps the content. This runs in onStart because the dialog and its
            // window exist by then.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }


    /**
     * open() fires from the open button. close() fires after the close icon has dismissed the
     * dialog.
     */
    public interface OnUpdateClickListener {
        void open();

        void close();
    }
}
