/*
 * Hosts the React Native page that ends account deletion and signs the user out on the device.
 * When the component is set up, it clears stored user data through the presenter, resets the task
 * SDK user id, empties both wish-list id sets and posts login-status and home-refresh events for
 * any subscribers. The system back key and the title-bar back button both send the user to
 * MainActivity on the home tab instead of back through the deletion pages. The page itself is
 * "user_delete_result", loaded from an asset bundle with the token passed as an initial property.
 */
package com.dravetra.dravetra.ui.userdelete;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.eventbus.HomeRefreshEvent;
import com.dravetra.dravetra.core.eventbus.LoginStatusChangeEvent;
import com.dravetra.dravetra.core.eventbus.SwitchHomePageEvent;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.ui.main.MainActivity;
import com.dravetra.dravetra.ui.wishlist.WishListIdInternal;
import com.dravetra.tasksdk.TaskSDK;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

public class UserDeleteResultReactActivity extends BaseAsyncReactActivity<UserDeleteResultReactPresenter>
        implements UserDeleteResultReactContract.View {

    /**
     * The token is read from the data manager, which clearUserData also touches. What this returns
     * depends on whether it runs before or after initComponent.
     */
    @Override
    protected Bundle setInitProperties() {
        Bundle bundle = new Bundle();
        bundle.putString("token", mPresenter.getToken());

        return bundle;
    }

    /**
     * The same asset name is used as both path and URL, and it loads from packaged assets.
     */
    @Override
    protected RnBundle getBundle() {
        RnBundle bundle = new RnBundle();
        bundle.scriptType = BaseAsyncReactActivity.ScriptType.ASSET;
        bundle.scriptPath = "dravetra.user_delete_result.bundle";
        bundle.scriptUrl = "dravetra.user_delete_result.bundle";
        return bundle;
    }

    @Override
    protected void onReload() {}

    @Override
    @Nullable
    protected String getMainComponentName() {
        return "user_delete_result";
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    /**
     * Local sign-out runs here first, so the events posted at the end reach subscribers after the
     * stored data, task SDK id and wish-list ids are already cleared.
     */
    @Override
    protected void initComponent(Bundle savedInstanceState) {

        mPresenter.clearUserData();

        TaskSDK.setUserId("");

        // Both the native and React wish-list id sets are set to null.
        WishListIdInternal.getInstance().setWishListIds(null);
        WishListIdInternal.getInstance().setReactWishListIds(null);

        EventBus.getDefault().post(new LoginStatusChangeEvent());
        EventBus.getDefault().post(new HomeRefreshEvent());
    }

    /**
     * Leaving this page returns the user to the home tab, not to the earlier deletion steps.
     */
    @Override
    public void onBackPressed() {
        // SwitchHomePageEvent(0) goes out before MainActivity starts, so subscribers already
        // registered can switch to tab 0. FLAG_ACTIVITY_NEW_TASK starts MainActivity as a new
        // task, and finish then removes this page.
        EventBus.getDefault().post(new SwitchHomePageEvent(0));
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onFailure(String code) {

    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    protected View setTitleBarView() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_title_bar_line, null);
        TopTitleBar titleBar = view.findViewById(R.id.title_bar);
        titleBar.setTitleName(LanguageChangeManager.getInstance().translate("account_app_setting_delete_account"));
        // This repeats the system back-key handling, so both exits go home the same way.
        titleBar.setOnActionBackClickListener(view1 -> {
            EventBus.getDefault().post(new SwitchHomePageEvent(0));
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        });
        return view;
    }

}
