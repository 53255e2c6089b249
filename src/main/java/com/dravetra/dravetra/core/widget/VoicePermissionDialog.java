/*
 * Shared single instance that shows a dialog built from the dialog_voice_permission layout, with a
 * go-to-setting button and a not-now button. Each button calls the matching method of the listener
 * set through setSettingListener, if there is one, and then dismisses the dialog. The dialog is
 * built on the activity's UI thread and cannot be cancelled. Because the instance is shared, the
 * listener in use is the last one set by any caller.
 */
package com.dravetra.dravetra.core.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class VoicePermissionDialog {


    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    public volatile static VoicePermissionDialog instance;

    private SettingPermissionClickListener settingListener;

    /**
     * Synchronization keeps two threads from creating two instances on the first call.
     */
    public static synchronized VoicePermissionDialog getInstance() {
        if (instance == null) {
            instance = new VoicePermissionDialog();
        }
        return instance;
    }

    //设置监听事件
    public void setSettingListener(SettingPermissionClickListener settingListener) {
        // Replaces any listener set earlier, including one from another screen; null leaves both
        // buttons only dismissing.
        this.settingListener = settingListener;
    }


    public void showPermissionDialog(Activity activity) {
        // Lets callers on any thread request the dialog, since views must be created on the UI
        // thread.
        activity.runOnUiThread(new Runnable() {//在主线程中运行
            @Override
            public void run() {
                // A new Dialog is built on every call, so two calls show two dialogs.
                Dialog dialog = new Dialog(activity);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.getWindow().setDimAmount(0f);
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_voice_permission, null);
                FontTextView   ensureButton = view.findViewById(R.id.tv_goto_setting);
                FontTextView    cancelButton = view.findViewById(R.id.tv_not_right_now);
                ensureButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (settingListener != null) {
                            settingListener.onGoToSetting();
                        }
                        dialog.dismiss();
                    }
                });

                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (settingListener != null) {
                            settingListener.close();
                        }
                        dialog.dismiss();
                    }
                });
                // Back press and outside touches do not close it, which leaves the two buttons as
                // its way out.
                dialog.setCancelable(false);
                dialog.setContentView(view);
                Window window = dialog.getWindow();

                window.setBackgroundDrawable(new ColorDrawable(0));
                // The dim amount set here replaces the 0 set earlier, so the screen behind is
                // darkened to 70%.
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                WindowManager.LayoutParams params = window.getAttributes();
                params.dimAmount = 0.7f;
                window.setAttributes(params);
                dialog.show();
            }
        });

    }

    public interface onDialogConfirm {
    }

    public interface onDialogCancel {
    }

    /**
     * onGoToSetting is called from the go-to-setting button and close from the not-now button,
     * each before the dialog is dismissed.
     */
    public interface SettingPermissionClickListener {
        void onGoToSetting();


        void close();

    }

}
