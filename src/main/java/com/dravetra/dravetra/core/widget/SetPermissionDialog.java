/*
 * Shows a bottom dialog asking the user to open settings for a permission, with two buttons that
 * notify a SettingPermissionClickListener and then dismiss. Button views are bound in
 * initComponent; translated title, tip and button texts are set only when the dialog was built
 * with showTips true, otherwise the layout's own texts stay.
 */
package com.dravetra.dravetra.core.widget;

import android.os.Bundle;
import android.view.View;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseDialogFragment;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;

public class SetPermissionDialog extends BaseDialogFragment {
    FontTextView gotoSettingText = null;
    FontTextView notNowText = null;
    FontTextView titleText = null;
    FontTextView tipText = null;
    /**
     * Read in initComponent, so it must be set before the dialog's view is created.
     */
    boolean showTips;



    private SettingPermissionClickListener listener;


    /**
     * Leaves showTips false, so the layout's default texts are shown.
     */
    public static SetPermissionDialog newInstance(SettingPermissionClickListener listener) {
        SetPermissionDialog setPermissionDialog = new SetPermissionDialog();
        setPermissionDialog.setListener(listener);
        return setPermissionDialog;
    }

    public static SetPermissionDialog newInstanceWithTips(boolean showTips, SettingPermissionClickListener listener) {
        SetPermissionDialog dialog = new SetPermissionDialog();
        dialog.showTips = showTips;
        dialog.setListener(listener);
        return dialog;
    }

    /**
     * Does nothing for views not yet bound, which is the case before initComponent runs.
     */
    public void setButtonTexts() {
        if (gotoSettingText != null) {
            gotoSettingText.setText(LanguageChangeManager.getInstance().translate("Return_allow_accessphoto"));
        }
        if (notNowText != null) {
            notNowText.setText(LanguageChangeManager.getInstance().translate("Return_notallow_accessphoto"));
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_set_permission;
    }

    @Override
    protected int setStyle() {
        return R.style.BottomDialogTheme;
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        // Taps outside the dialog do not close it; only the two buttons do.
        return false;
    }

    public void setListener(SettingPermissionClickListener listener) {
        this.listener = listener;
    }

    public void setTitleAndTip() {
        if (tipText != null) {
            tipText.setText(LanguageChangeManager.getInstance().translate("Return_tips_accessphoto"));
        }
        if (titleText != null) {
            titleText.setText(LanguageChangeManager.getInstance().translate("Return_title_accessphoto"));
        }
    }

    @Override
    protected void initComponent(View parentView, Bundle savedInstanceState) {
        gotoSettingText = parentView.findViewById(R.id.tv_goto_setting);
        notNowText = parentView.findViewById(R.id.tv_not_right_now);
        titleText = parentView.findViewById(R.id.tv_title);
        tipText = parentView.findViewById(R.id.tv_tip);

        gotoSettingText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onGotoSettings();
                }
                // Dismisses whether or not a listener is set.
                dismiss();
            }
        });

        notNowText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The "not now" button reports through close() rather than a separate
                    // callback.
                    listener.close();
                }
                dismiss();
            }
        });
        // Runs after the views are bound, so the null checks inside both setters pass.
        if (showTips) {
            setTitleAndTip();
            setButtonTexts();
        }
    }

    public interface SettingPermissionClickListener {

        void onGotoSettings();

        void close();
    }
}
