/*
 * Account menu screen. initComponent sends the analytics basics, registers on EventBus, titles the
 * bar and makes the back button finish the screen. Six rows lead to onViewClicked, which opens the
 * matching screen or the store listing and records an event under TAG. A SwitchHomePageEvent
 * closes this screen. Registration in initComponent is balanced by the unregister in onDestroy.
 */
package com.dravetra.dravetra.ui.account;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.eventbus.SwitchHomePageEvent;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.ui.cardlist.CardListActivity;
import com.dravetra.dravetra.ui.myaddress.MyAddressActivity;
import com.dravetra.dravetra.ui.order.OrderHistoryReactActivity;
import com.dravetra.dravetra.ui.support.SupportActivity;
import com.dravetra.dravetra.ui.wishlist.WishListReactActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountActivity extends BaseAbsActivity<AccountPresenter> {

    /**
     * Used as the category argument of every setRecordReturn call in onViewClicked.
     */
    public final static String TAG = "My Account";

    /**
     * Passed to setGABasics as this screen's name.
     */
    public final static String ACTIVITY_NAME = "AccountActivity";

    /**
     * Filled in by AccountActivity_ViewBinding before initComponent uses it.
     */
    @BindView(R.id.account_title_bar)
    TopTitleBar mAccountTitleBar;

    @Override
    protected int setContentView() {
        return R.layout.activity_account;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {

        // The user token and the FB app id both come from the presenter, so mPresenter has to
        // exist when this runs.
        setGABasics(mPresenter.readUserToken(), ACTIVITY_NAME, mPresenter.readUserFBAppId());

        // Without a matching unregister, the default bus would keep a reference to the finished
        // activity, so this has to stay paired with onDestroy.
        EventBus.getDefault().register(this);

        mAccountTitleBar.setTitleName(getString(R.string.my_account));
        // The event is recorded after finish() is requested, under the "Header" category rather
        // than TAG.
        mAccountTitleBar.setOnActionBackClickListener(view -> {
            finish();
            setRecordReturn("Header", "Account_Return");
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onReload() {

    }

    /**
     * Each case opens its target screen and records an event under TAG. Only the rate case builds
     * an Intent itself.
     */
    @OnClick({R.id.account_wishlist_tv, R.id.account_order_history_tv, R.id.account_wallet_tv,
            R.id.account_address_tv, R.id.account_support_tv, R.id.account_comment_tv})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.account_wishlist_tv:
                openActivity(WishListReactActivity.class);
                setRecordReturn(TAG, "account_wishlist");
                break;
            case R.id.account_order_history_tv:
                openActivity(OrderHistoryReactActivity.class);
                setRecordReturn(TAG, "orderhistory");
                break;
            case R.id.account_wallet_tv:
                openActivity(CardListActivity.class);
                setRecordReturn(TAG, "credit_card");
                break;
            case R.id.account_address_tv:
                openActivity(MyAddressActivity.class);
                setRecordReturn(TAG, "myaddress");
                break;
            case R.id.account_support_tv:
                openActivity(SupportActivity.class);
                setRecordReturn(TAG, "Support");
                break;
            case R.id.account_comment_tv:
                // Recorded before either launch attempt, so the event counts even when the market
                // intent fails and the web fallback is used.
                setRecordReturn(TAG, "rate_app");
                // Open the Play Store app, falling back to the web page if it is missing
                try {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dravetra.dravetra"));
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dravetra.dravetra"));
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery means finish() runs on the UI thread even if the event is posted from a
     * background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomePageEvent(SwitchHomePageEvent event) {
        AccountActivity.this.finish();
    }

    public void onEmptyPage() {

    }

    public void onFailure(String msg) {

    }
}
