/*
 * Answers the React settings screen, which is loaded from a packaged bundle. Row taps arrive in
 * handleEvent, while sign-in, sign-out and version requests arrive as EventBus events on the main
 * thread. EventBus registration lasts from initComponent to onDestroy, so events are received only
 * in that window. The version check runs through the presenter and ends in showAppUpdateMessage,
 * AppNoUpdate or onFailure. showAppUpdateMessage compares the server version with the installed
 * one and either offers the store page or reports the current version.
 */
package com.dravetra.dravetra.ui.support;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.GetVersionEventBean;
import com.dravetra.dravetra.core.bean.LogoutEventBean;
import com.dravetra.dravetra.core.bean.SettingLoginOrRegisterBean;
import com.dravetra.dravetra.core.bean.SettingUpdateBean;
import com.dravetra.dravetra.core.eventbus.LoginStatusChangeEvent;
import com.dravetra.dravetra.core.utils.APKVersionCodeUtils;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.core.widget.DataCleanManager;
import com.dravetra.dravetra.ui.dialog.DraveTraDialog;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;
import com.facebook.react.bridge.Callback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

/**
 * Hosts the settings React Native component (route /page/settingReact). Its rows come back through
 * SettingsModule.settingRowDidClicked into handleEvent; sign in, sign out and the version check come
 * as events from KPXRNMethodManager.
 */
public class SettingReactActivity extends BaseAsyncReactActivity<SettingReactPresenter> implements SettingReactContract.View {

    /**
     * Prefix passed to setRecordReturn with each recorded action name.
     */
    public static final String TAG = "Support";

    @Nullable
    @Override
    protected String getMainComponentName() {
        return "settings";
    }

    @Override
    protected RnBundle getBundle() {
        RnBundle bundle = new RnBundle();
        // The script type is ASSET, and the path and the URL carry the same bundle file name.
        bundle.scriptType = ScriptType.ASSET;
        bundle.scriptPath = "dravetra.settings.bundle";
        bundle.scriptUrl = "dravetra.settings.bundle";
        return bundle;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // Pairs with the unregister in onDestroy; without this call, none of the @Subscribe
        // methods below ever run.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onReload() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops events from being delivered to an activity that is already destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * A settings row: 1 rates the app, 2 clears the cache (answering 2 to the callback), 3 checks
     * for an update, 5 to 7 open the row's page. Type 4 and unlisted types do nothing.
     */
    public void handleEvent(int type, String url, String toolBarTitle, Callback callback) {
        switch (type) {
            case 1:
                setRecordReturn(TAG, "rate_app");
                Intent intent;
                try {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dravetra.dravetra"));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dravetra.dravetra"));
                    startActivity(intent);
                }
                break;
            case 2:
                setRecordReturn(TAG, "Clear Cache");
                DraveTraDialog.getInstance().showDraveTraDialog(this, new DraveTraDialog.onDialogConfirm() {
                    @Override
                    public void confirm() {
                        DataCleanManager.clearAllCache(SettingReactActivity.this);
                        // The callback is answered with 2 only after the user confirms and the
                        // cache is cleared; cancelling leaves it uninvoked.
                        callback.invoke(2);
                        ToastUtil.showNormal_custom_time(SettingReactActivity.this, "Clear finish", 2);
                    }
                }, new DraveTraDialog.onDialogCancel() {
                    @Override
                    public void cancel() {

                    }
                }, "Confirm to clear app’s cache?", false, 2);
                break;
            case 3:
                // The loading dialog is closed by whichever of showAppUpdateMessage, AppNoUpdate
                // or onFailure the request ends in.
                showDialogLoading();
                mPresenter.getAppUpdateMessage();
                break;
            case 5:
            case 6:
            case 7:
                // Rows 5 to 7 differ only in the url and title passed in, which
                // SupportDetailActivity receives as s_link and s_title.
                setRecordReturn(TAG, "Support::" + toolBarTitle);
                Bundle bundle = new Bundle();
                bundle.putString("s_link", url);
                bundle.putString("s_title", toolBarTitle);
                openActivity(SupportDetailActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOrRegister(SettingLoginOrRegisterBean bean) {
        Bundle bundle = new Bundle();
        // The bean's contents are not read; login always opens with loginType 0 and the site flag
        // set.
        bundle.putInt("loginType", 0);
        bundle.putBoolean("login_need_show_site", true);
        openActivity(LoginActivity.class, bundle);
    }

    /**
     * Signs out, tells the other screens, answers the React side and closes the settings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEventBean bean) {
        setRecordReturn(TAG, "Log Out");
        mPresenter.logout();
        // Posted after the presenter has cleared the stored sign-in values, so listeners already
        // see the signed-out state.
        EventBus.getDefault().post(new LoginStatusChangeEvent());
        // The callback is optional; when one is given, the React side is answered with 1.
        if (bean.getCallback() != null) {
            bean.getCallback().invoke(1);
        }
        finish();
    }

    /**
     * Type 1 is the version row of this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetVersion(GetVersionEventBean bean) {
        // Other types are ignored here.
        if (bean.getType() == 1) {
            showDialogLoading();
            mPresenter.getAppUpdateMessage();
        }
    }

    @Override
    public void showAppUpdateMessage(SettingUpdateBean bean) {
        cancelDialogLoading();
        // A missing mobile_update block yields a null version, which TextUtils.isEmpty treats as
        // "no update".
        String version = bean.getMobile_update() == null ? null : bean.getMobile_update().getVersion();
        String local = APKVersionCodeUtils.getVersionName(this);
        // Versions compare segment by segment as numbers.
        if (!TextUtils.isEmpty(version) && compareVersions(version, local) > 0) {
            // Updating goes through the store, as the rate row does.
            DraveTraDialog.getInstance().showDraveTraDialog(this, new DraveTraDialog.onDialogConfirm() {
                @Override
                public void confirm() {
                    // Type 1 reads none of url, title or callback, so nulls are passed for them.
                    handleEvent(1, null, null, null);
                }
            }, new DraveTraDialog.onDialogCancel() {
                @Override
                public void cancel() {

                }
            }, getString(R.string.check_app_title, version), false, 2);
        } else {
            AppNoUpdate();
        }
    }

    /**
     * Returns the sign of a minus b over dot-separated segments, stopping at the first segment
     * that differs. Example: 1.10 against 1.9 compares 10 with 9; the longer digit string wins, so
     * the result is positive. 1.0 against 1 compares "" with "", because 0 strips to empty and a
     * missing segment is empty, so the result is 0.
     */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = versionPart(x, i);
            String q = versionPart(y, i);
            // Without leading zeros, a longer digit string is the larger number, and equal lengths
            // compare correctly as text, so segments of any length compare without being parsed.
            int d = p.length() != q.length() ? Integer.compare(p.length(), q.length()) : p.compareTo(q);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static String versionPart(String[] parts, int i) {
        // A segment past the end of the array counts as empty, the same as zero.
        String s = i < parts.length ? parts[i].trim() : "";
        int end = 0;
        while (end < s.length() && s.charAt(end) >= '0' && s.charAt(end) <= '9') {
            end++;
        }
        // Only the leading digits are kept, so "3-beta" becomes "3"; a segment with no leading
        // digits, or one made only of zeros, becomes "".
        return s.substring(0, end).replaceFirst("^0+", "");
    }

    @Override
    public void AppNoUpdate() {
        cancelDialogLoading();
        // Also reached when the server reports no active update; it shows the installed version
        // name.
        ToastUtil.showNormal_custom_time(this, getString(R.string.support_check_version, APKVersionCodeUtils.getVersionName(this)), 2);
    }

    @Override
    public void onFailure(String msg) {
        // Only the loading dialog is closed; no message is shown.
        cancelDialogLoading();
    }

    @Override
    public void onEmptyPage() {

    }

    public FirebaseScreenBean getGA4ScreenName() {
        // Screen name and class name used for analytics reporting.
        return new FirebaseScreenBean("setting page", "SettingReactActivity");
    }
}
