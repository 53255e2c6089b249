/*
 * Shows the push-notification prompt dialog for an auto-popup detail bean, using the same layout
 * as the older scene-config variant. newInstance serializes the bean to JSON under "pushBean", and
 * initComponent parses it back. initComponent then fills the button text, tip text and large image
 * when each is non-empty, and binds close and open clicks to an optional listener. Outside taps do
 * not dismiss the dialog, and Back finishes the host activity. onStart sizes the window to three
 * quarters of the screen width.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseDialogFragment;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.language.view.FontTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class PushOpenNotificationNewDialog extends BaseDialogFragment {
    /**
     * Optional callbacks, checked for null on every click, so the dialog works without one.
     */
    private OnUpdateClickListener updateClickListener;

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
        return false;
    }

    /**
     * 得到對象，弹窗内容以 JSON 形式放入参数
     */
    public static PushOpenNotificationNewDialog newInstance(AutoPopupWindowQueryBean.DetailBean detail) {
        // The bean travels as a JSON string in the arguments, so it is restored when the fragment
        // is recreated. The key "pushBean" must stay the same here and in initComponent.
        PushOpenNotificationNewDialog pushOpenNotifiDialog = new PushOpenNotificationNewDialog();
        Bundle bundle = new Bundle();
        // A null detail serializes to the JSON text "null", which parses back to null. The dialog
        // then shows its layout defaults with no click handlers.
        String pushBean = new Gson().toJson(detail);
        bundle.putString("pushBean", pushBean);
        pushOpenNotifiDialog.setArguments(bundle);
        return pushOpenNotifiDialog;
    }

    public void setUpdateClickListener(OnUpdateClickListener updateClickListener) {
        this.updateClickListener = updateClickListener;
    }

    @Override
    protected void initComponent(View view, Bundle savedInstanceState) {
        Bundle bundle = this.getArguments();
        // Without arguments, nothing is parsed or bound, so the buttons have no effect.
        if (bundle == null) {
            return;
        }
        Type type = new TypeToken<AutoPopupWindowQueryBean.DetailBean>() {
        }.getType();
        AutoPopupWindowQueryBean.DetailBean pushBean = new Gson().fromJson(bundle.getString("pushBean"), type);

        ImageView ivContent = view.findViewById(R.id.iv_content);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        // Both text views are cast to FontTextView, so the layout must keep that type for tv_open
        // and tv_tip or this throws ClassCastException.
        TextView tvOpen = (FontTextView) view.findViewById(R.id.tv_open);
        // The open click is bound to this row container rather than the text, so taps anywhere in
        // the row trigger open().
        LinearLayout llOpen = view.findViewById(R.id.ll_open);
        TextView ftvTip = (FontTextView) view.findViewById(R.id.tv_tip);

        if (pushBean == null) {
            return;
        }
        // Each value replaces the layout default only when non-empty. An empty button text keeps
        // whatever the layout shows.
        if (!TextUtils.isEmpty(pushBean.getButtonCopywriting())) {
            tvOpen.setText(pushBean.getButtonCopywriting());
        }

        if (!TextUtils.isEmpty(pushBean.getCopywriting())) {
            ftvTip.setText(pushBean.getCopywriting());
        }

        if (!TextUtils.isEmpty(pushBean.getBigImageSrc())) {
            ImageLoader.load(getContext(), pushBean.getBigImageSrc(), ivContent);
        }
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss happens before close() is called. The listener must not expect the
                // dialog to still be showing.
                dismiss();
                if (updateClickListener != null) {
                    updateClickListener.close();
                }
            }
        });
        llOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Open leaves the dialog on screen. Dismissal, if wanted, is up to the listener.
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
        return new Dialog(activity, getTheme()) {
            @Override
            public void onBackPressed() {
                // Back finishes the host activity itself, and the listener's close() is not
                // called.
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
            // For example, a 1440 px wide display gives a 1080 px wide dialog, with the height
            // wrapping its content.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }


    public interface OnUpdateClickListener {
        void open();

        void close();
    }
}
