/*
 * Shows a notification settings screen whose switch image mirrors whether the app may post
 * notifications. onResume rereads the system state each time the screen comes to the front, so the
 * image updates after the user returns from settings. Tapping the switch opens the app's
 * notification settings on Android 8.0 and later. On older versions it opens the app details page,
 * and falls back to the general settings page if that fails. The presenter and view callbacks are
 * empty.
 */
package com.dravetra.dravetra.ui.notification;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;

import com.dravetra.dravetra.App;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;

public class NotificationActivity extends BaseAbsActivity<NotificationPresenter> implements NotificationContract.View {

    @BindView(R.id.top_title_bar)
    TopTitleBar topTitleBar;

    @BindView(R.id.iv_switch)
    ImageView ivSwitch;

    @Override
    protected int setContentView() {
        return R.layout.activity_notification;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // The title is looked up by translation key, so it follows the current language.
        topTitleBar.setTitleName(LanguageChangeManager.getInstance().translate("account_app_notification_title"));
        topTitleBar.setOnActionBackClickListener(new TopTitleBar.OnActionClickListener() {
            @Override
            public void onAction(View view) {
                finish();
            }
        });

        ivSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPush(NotificationActivity.this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both states set an image, so the icon is replaced on every resume rather than kept from
        // before.
        if(NotificationManagerCompat.from(App.getInstance()).areNotificationsEnabled()){
            ivSwitch.setImageResource(R.drawable.ic_notification_open);
        }else{
            ivSwitch.setImageResource(R.drawable.ic_notification_close);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onReload() {

    }

    private void openPush(Context context) {
        // ACTION_APP_NOTIFICATION_SETTINGS exists only from API 26, so older versions take the
        // app-details route.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {  //8.0及以上
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            //这种方案适用于 API 26, 即8.0（含8.0）以上可以用
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.getApplicationInfo().uid);
            // NEW_TASK lets the intent start from any Context, not only from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } else {
            toPermissionSetting(context);
        }
    }

    /**
     * 跳转到权限设置界面
     */
    private void toPermissionSetting(Context context) {
        // Any exception from the app-details intent, such as no activity able to handle it, falls
        // through to the general settings page.
        try {
            toApplicationInfo(context);
        } catch (Exception e) {
            e.printStackTrace();
            toSystemConfig(context);
        }
    }

    /**
     * 跳到手机系统设置
     */
    public static void toSystemConfig(Context context) {
        // A failure here is only logged, so the tap then opens nothing.
        Intent mIntent = new Intent(Settings.ACTION_SETTINGS);
        try {
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到应用程序信息详情界面
     */
    public static void toApplicationInfo(Context context) {
        Intent appInfoIntent = new Intent();
        appInfoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appInfoIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI makes the details page open for this app only.
        appInfoIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(appInfoIntent);
    }

    @Override
    public void onFailure(String info) {

    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        // Returns null, so this screen supplies no GA4 screen data.
        return null;
    }
}
