/*
 * Shows a full-screen prompt asking the user to turn on notifications, with one of six localized
 * layouts picked from the current site id. Tapping "allow" first checks whether notifications are
 * already enabled. Below Android 13 it sends the user to system settings. On Android 13 and later
 * it requests POST_NOTIFICATIONS through RxPermissions, and opens settings only when the system
 * will no longer show its own prompt. The click handlers rely on the context stored in onAttach,
 * and each dismissal calls the optional listener before the base class handles it.
 */
package com.dravetra.dravetra.ui.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseDialogFragment;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class NotificationPermissionDialog extends BaseDialogFragment {
    /**
     * Set in onAttach and read by the click handlers; it is null until the fragment is attached.
     */
    private Context context;
    private ImageView imageBackground;
    private LinearLayout usLayout;
    private LinearLayout deLayout;
    private LinearLayout frLayout;
    private LinearLayout ukLayout;
    private LinearLayout auLayout;
    private LinearLayout itLayout;
    private FontTextView allowText;
    private FontTextView laterText;
    /**
     * Optional; when set, it is called from onDismiss on every dismissal, whichever button caused
     * it.
     */
    private OnDismissListener dismissListener;

    /**
     * Takes no arguments, because the layout variant is chosen from the site id when the view is
     * built, not from a bundle.
     */
    public static NotificationPermissionDialog create(){
        return new NotificationPermissionDialog();
    }

    public void setOnDismissListener(OnDismissListener l) {
        dismissListener = l;
    }


    /**
     * 打开设置系统通知管理页面（优先打开应用自身）
     */
    private void openPush(Context context) {
        // On API 26 and later this opens the app's own notification settings screen; older
        // versions have no such action, so they fall back to the app details screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);

            //这种方案适用于 API 26, 即8.0（含8.0）以上可以用
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.getApplicationInfo().uid);

            // NEW_TASK lets startActivity succeed even when the context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            toPermissionSetting(context);
        }
    }




    /**
     * 强制打开应用程序内部的权限页，达到授予通知权限的功能
     */

    public static void toApplicationInfo(Context context) {
        // Opens the system app details screen for this package, addressed by a "package:" URI
        // built from the package name.
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(localIntent);
    }

    private void toPermissionSetting(Context context) {

        // If starting the app details screen throws (for example, no activity handles it), the
        // exception is logged and the general settings screen is tried instead.
        try {
            toApplicationInfo(context);
        } catch (Exception e) {
            e.printStackTrace();
            toSystemConfig(context);
        }
    }

    /**
     * 没有找到appinfo的页面，则去到总的settting界面
     */
    public static void toSystemConfig(Context context) {
        // A failure here is only logged, so the dialog stays open with no settings screen shown.
        try {
            Intent mIntent = new Intent(Settings.ACTION_SETTINGS);
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void initComponent(View view, Bundle savedInstanceState) {

        // Without a host activity, setup stops here: no views are bound and neither button gets a
        // listener.
        if (getActivity() == null) {
            return;
        }
        imageBackground = view.findViewById(R.id.iv_bg);
        usLayout = view.findViewById(R.id.ll_us);
        deLayout = view.findViewById(R.id.ll_de);
        frLayout = view.findViewById(R.id.ll_fr);
        ukLayout = view.findViewById(R.id.ll_uk);
        auLayout = view.findViewById(R.id.ll_au);
        itLayout = view.findViewById(R.id.ll_it);
        allowText = view.findViewById(R.id.tv_allow);
        laterText = view.findViewById(R.id.tv_later);

        allowText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If notifications are already on, there is nothing to request, so the dialog
                // simply closes.
                boolean isOpened = NotificationManagerCompat.from(context).areNotificationsEnabled();
                if (isOpened) {
                    dismissAllowingStateLoss();
                    return;
                }

                // Before Android 13 there is no runtime notification permission, so changing the
                // system settings is the only route.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    openPush(context);
                    return;
                }


                // On Android 13 and later the permission can be granted while notifications are
                // still switched off in settings; in that case the dialog closes without opening
                // settings.
                boolean popupsNotification = ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
                if (popupsNotification) {
                    dismissAllowingStateLoss();
                    return;
                }


                // RxPermissions needs a FragmentActivity, so the request is skipped if the
                // fragment has been detached since the click.
                if (getActivity() == null) {
                    dismissAllowingStateLoss();
                    return;
                }
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                rxPermissions.request(Manifest.permission.POST_NOTIFICATIONS)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) {
                                if (granted) {
                                    dismissAllowingStateLoss();
                                } else {
                                    try {
                                        FragmentActivity fragmentActivity = getActivity();

                                        if (fragmentActivity == null) {
                                            return;
                                        }


                                        // After a denial, if the system will not show a rationale
                                        // and the permission is still missing, the prompt is
                                        // treated as blocked, so the user is sent to settings.
                                        // Otherwise the dialog stays open, so "allow" can ask
                                        // again.
                                        boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(fragmentActivity, Manifest.permission.POST_NOTIFICATIONS);
                                        if (!shouldShowRequestPermissionRationale && ContextCompat.checkSelfPermission(fragmentActivity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                                            openPush(context);
                                        }

                                    } catch (Exception exception) {
                                        exception.printStackTrace();
                                    }
                                }

                            }
                        });


            }
        });

        laterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        // Each branch shows exactly one of the six layouts and hides the other five. For example,
        // "8" shows the UK layout. "6", "14" and "9" share the AU layout. An empty or unmatched id
        // falls through to the US layout.
        String currentSiteId = SiteLanguageUtil.getCurrentSiteId();
        if (!TextUtils.isEmpty(currentSiteId) && currentSiteId.equals("5")) {
            //意大利
            imageBackground.setImageResource(R.drawable.ic_notification_permission_us);
            usLayout.setVisibility(View.GONE);
            deLayout.setVisibility(View.GONE);
            frLayout.setVisibility(View.GONE);
            ukLayout.setVisibility(View.GONE);
            auLayout.setVisibility(View.GONE);
            itLayout.setVisibility(View.VISIBLE);

        } else if (!TextUtils.isEmpty(currentSiteId) && currentSiteId.equals("2")) {
            //德国
            imageBackground.setImageResource(R.drawable.ic_notification_permission_us);
            usLayout.setVisibility(View.GONE);
            deLayout.setVisibility(View.VISIBLE);
            frLayout.setVisibility(View.GONE);
            ukLayout.setVisibility(View.GONE);
            auLayout.setVisibility(View.GONE);
            itLayout.setVisibility(View.GONE);

        } else if (!TextUtils.isEmpty(currentSiteId) && currentSiteId.equals("3")) {
            //法国
            imageBackground.setImageResource(R.drawable.ic_notification_permission_us);
            usLayout.setVisibility(View.GONE);
            deLayout.setVisibility(View.GONE);
            frLayout.setVisibility(View.VISIBLE);
            ukLayout.setVisibility(View.GONE);
            auLayout.setVisibility(View.GONE);
            itLayout.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(currentSiteId) && currentSiteId.equals("8")) {
            //英国
            imageBackground.setImageResource(R.drawable.ic_notification_permission_us);
            usLayout.setVisibility(View.GONE);
            deLayout.setVisibility(View.GONE);
            frLayout.setVisibility(View.GONE);
            ukLayout.setVisibility(View.VISIBLE);
            auLayout.setVisibility(View.GONE);
            itLayout.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(currentSiteId) && (currentSiteId.equals("6") || currentSiteId.equals("14") || currentSiteId.equals("9"))) {
            //澳大利亚
            if (currentSiteId.equals("9")) {
                // Site "9" uses the AU text with the US background image; "6" and "14" get the AU
                // background.
                imageBackground.setImageResource(R.drawable.ic_notification_permission_us);
            } else {
                imageBackground.setImageResource(R.drawable.ic_notification_permission_au);
            }
            usLayout.setVisibility(View.GONE);
            deLayout.setVisibility(View.GONE);
            frLayout.setVisibility(View.GONE);
            ukLayout.setVisibility(View.GONE);
            auLayout.setVisibility(View.VISIBLE);
            itLayout.setVisibility(View.GONE);
        } else {
            //美国
            imageBackground.setImageResource(R.drawable.ic_notification_permission_us);
            usLayout.setVisibility(View.VISIBLE);
            deLayout.setVisibility(View.GONE);
            frLayout.setVisibility(View.GONE);
            ukLayout.setVisibility(View.GONE);
            auLayout.setVisibility(View.GONE);
            itLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Keeps the host context for later use by the click handlers.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The listener runs before super.onDismiss, so it sees the dialog before the base class
        // finishes dismissal.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        super.onDismiss(dialog);
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Blocks cancelling, and when both the activity and the window exist, stretches the
            // window to fill the screen in both directions.
            dialog.setCancelable(false);
            if (getActivity() != null && dialog.getWindow() != null) {
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);

            }
        }
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected int setContentView() {
        // Besides returning the layout, this makes the status bar fully transparent with dark
        // icons each time the base class asks for the content view.
        ImmersionBar.with(this).transparentBar().statusBarAlpha(0.0f).statusBarDarkFont(true).init();
        return R.layout.dialog_notification_permission;
    }

    @Override
    protected int setStyle() {
        return R.style.BottomDialogTheme;
    }

    public interface OnDismissListener {
        void onDismiss();
    }

}
