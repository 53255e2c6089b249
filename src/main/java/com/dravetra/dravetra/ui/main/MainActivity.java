/*
 * Hosts the app's bottom-tab screen. Tab fragments share one content container: each is created
 * the first time its tab is picked, and after that it is only hidden or shown, so it keeps its
 * view and state between switches. Tab clicks, EventBus events and presenter callbacks all lead to
 * setTabSelection, which hides every existing fragment before showing or adding the chosen one and
 * keeps community_select and community_wishList matched to the visible tab. initComponent wires up
 * the attribution, push-token and analytics SDKs, counts app opens and starts the React Native
 * context. onResume replays any deep-link fields stored by the presenter and then clears them. The
 * activity receives events from its register call in initComponent until the unregister call in
 * onDestroy.
 */
package com.dravetra.dravetra.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.adjust.sdk.Adjust;
import com.dravetra.dravetra.App;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.base.BaseAbsFragment;
import com.dravetra.dravetra.core.bean.CampaignBean;
import com.dravetra.dravetra.core.bean.JpushProductBean;
import com.dravetra.dravetra.core.data.DataManager;
import com.dravetra.dravetra.core.eventbus.BranchEvent;
import com.dravetra.dravetra.core.eventbus.CommunityHomeRefreshEvent;
import com.dravetra.dravetra.core.eventbus.CommunityRefreshBottomMessageEvent;
import com.dravetra.dravetra.core.eventbus.CommunityRefreshEvent;
import com.dravetra.dravetra.core.eventbus.CouponDialogEvent;
import com.dravetra.dravetra.core.eventbus.IsShowCommunityEvent;
import com.dravetra.dravetra.core.eventbus.MainSwitchPageEvent;
import com.dravetra.dravetra.core.eventbus.PreLoadServiceEvent;
import com.dravetra.dravetra.core.eventbus.SelectCabanaEvent;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.core.widget.BottomNavigationBar;
import com.dravetra.dravetra.core.widget.CouponDialog;
import com.dravetra.dravetra.ui.account.AccountReactFragment;
import com.dravetra.dravetra.ui.bag.BagReactActivity;
import com.dravetra.dravetra.ui.category.CategoryActivity;
import com.dravetra.dravetra.ui.communityArticleDetail.CommunityArticleDetailActivity;
import com.dravetra.dravetra.ui.communityCabana.CommunityCabanaFragment;
import com.dravetra.dravetra.ui.communityTopic.CommunityTopicDetailActivity;
import com.dravetra.dravetra.ui.detail.ProductDetailActivity;
import com.dravetra.dravetra.ui.home.HomeFragment;
import com.dravetra.dravetra.ui.login.LoginNewActivity;
import com.dravetra.dravetra.ui.navigation.NavigationNewFragment;
import com.dravetra.dravetra.ui.wishlist.WishListReactFragment;
import com.dravetra.tantan.TanTan;
import com.dravetra.tantan.util.EventParamBean;
import com.facebook.react.BaseReactAsynFragment;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.usebutton.merchant.ButtonMerchant;

import io.branch.referral.Branch;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseAbsActivity<MainPresenter> implements MainContract.View {

    /**
     * Bound from the layout returned by setContentView. The click listener set in initComponent
     * maps this bar's tab constants to the fragment indexes used by setTabSelection.
     */
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar mBottomNavigationBar;

    /**
     * Each tab fragment stays null until its tab is first selected, which is why hideFragments and
     * setTabSelection null-check every one of them.
     */
    private HomeFragment mHomeFragment;
    private NavigationNewFragment mSearchFragment;
    private AccountReactFragment mAccountFragment;

    /**
     * Used as the analytics category in setRecordReturn and setGaCommunity calls.
     */
    public static final String TAG = "Bottom Nav";

    private FirebaseAnalytics mFirebaseAnalytics;

    private CommunityCabanaFragment communityCabanaFragment;

    /**
     * Set directly by MainActivity_MembersInjector.injectDataManager, so this field cannot be
     * private.
     */
    @Inject
    DataManager dataManager;

    /**
     * App-open count read from the presenter. initComponent increments and saves it only while the
     * stored value is below 8: a stored 7 becomes 8, and a stored 8 stays 8 from then on.
     */
    private int openNumber;

    /**
     * Armed by IsShowCommunityEvent and consumed once by the next onRestart.
     */
    private boolean need_guide;

    /**
     * Backs fragment index 3, which TAB_THREE selects.
     */
    private WishListReactFragment wishListReactFragment;

    @Override
    public void onEmptyPage() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initComponent(Bundle savedInstanceState) {
        dataManager.writeNeedCollectionAnim("0");
        // Both SDK calls share one try block that swallows any exception, so a failure here never
        // stops the rest of setup. If the Branch re-init throws, the Button intent tracking is
        // skipped.
        try {
            Branch.sessionBuilder(this).withCallback(branchReferralInitListener).reInit();
            ButtonMerchant.trackIncomingIntent(this, this.getIntent());
        } catch (Exception e) {
        }

        // Removes the window background, so only the content layout draws behind the tabs.
        getWindow().setBackgroundDrawable(null);

        openNumber = mPresenter.readAppOpenNumber();


        // Registered before the first setTabSelection and before any presenter request, so the
        // @Subscribe handlers below can receive events from this point on.
        EventBus.getDefault().register(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);

        //推送
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        // A failed task or a null result returns silently. Only a token that is
                        // actually present is passed to Adjust as the push token.
                        if (!task.isSuccessful()) {
                            return;
                        }
                        // Get new Instance ID token
                        if (null == task.getResult()) {
                            return;
                        }
                        Adjust.setPushToken(task.getResult().getToken(), MainActivity.this);
                    }
                });

        // Shows the home tab before the click listener is attached, so the container is never
        // empty.
        setTabSelection(0);
        // Maps bar tabs to fragment indexes: ONE to 0 (home), TWO to 1 (search), THREE to 3 (wish
        // list), FIVE to 5 (account) and SEVEN to 2 (community). FOUR opens the bag as a separate
        // activity and leaves the current fragment visible.
        mBottomNavigationBar.setOnTabClickListener(position -> {
            switch (position) {
                case BottomNavigationBar.TAB_ONE:
                    //首页
                    setTabSelection(0);

                    setRecordReturn(TAG, "Home");

                    setBranchEventCustom(MainActivity.this, "Home_Home");
                    break;
                case BottomNavigationBar.TAB_TWO:
                    //搜索
                    setTabSelection(1);

                    setRecordReturn(TAG, "Search");

                    setBranchEventCustom(MainActivity.this, "Home_Catogries");
                    break;
                case BottomNavigationBar.TAB_THREE:

                    setTabSelection(3);
                    setRecordReturn(TAG, "WishList");
                    setBranchEventCustom(MainActivity.this, "Home_Account");

                    break;
                case BottomNavigationBar.TAB_FOUR:
                    //我的购物袋页
                    openActivity(BagReactActivity.class);

                    setRecordReturn(TAG, "Cart");

                    setBranchEventCustom(MainActivity.this, "Home_Bag");

                    break;

                case BottomNavigationBar.TAB_FIVE:

                    setTabSelection(5);

                    setRecordReturn(TAG, "Account");

                    setBranchEventCustom(MainActivity.this, "Home_Account");

                    break;
                case BottomNavigationBar.TAB_SEVEN:
                    //CABANA
                    if (community_select) {
                        // community_select still describes the previous selection at this point,
                        // because setTabSelection resets it only afterwards. So tapping the
                        // community tab while it is already shown posts a home-feed refresh before
                        // re-selecting it.
                        EventBus.getDefault().post(new CommunityHomeRefreshEvent());
                    }
                    setTabSelection(2);

                    setBranchEventCustom(MainActivity.this, "Home_Cabana");

                    break;

            }
        });

        // Compares the stored count rather than openNumber. Both come from the same read, so they
        // agree here.
        if (mPresenter.readAppOpenNumber() < 8) {
            openNumber = openNumber + 1;
            mPresenter.recordAppOpenNumber(openNumber);
        }

        // Only a user not yet marked as invited triggers the isShowCommunity request, which passes
        // the stored user token.
        if (!mPresenter.isInvited()) {
            mPresenter.isShowCommunity(mPresenter.readUserToken());
        }

        // Runs only on first open. The first callback forwards the task's string, together with
        // the user token, to getGoogleDefer, and setGoogleDefer below handles a CampaignBean
        // result. The second callback ignores its string.
        if (mPresenter.isFirstOpen()) {
            CampaignTrackTask task = new CampaignTrackTask("CAMPAIGN_APP_ID_PLACEHOLDER", "CAMPAIGN_SECRET_PLACEHOLDER", this, 3, 2000, 10, new DDLcallback() {
                @Override
                public void execute(String s) {
                    mPresenter.getGoogleDefer(mPresenter.readUserToken(), s);
                }
            }, new DDLcallback() {
                @Override
                public void execute(String s) {

                }
            });
            task.execute();
        }

        // Applies the stored invite flag to the bottom bar at startup.
        setBottomBar();
        // Logs the stored cart id to analytics only when one exists.
        if (!TextUtils.isEmpty(mPresenter.readCartId())) {
            setGACommon("Entrance", "Get CartID", mPresenter.readCartId(), true);
        }

        ReactNativeHost reactNativeHost = ((ReactApplication) getApplication()).getReactNativeHost();
        ReactInstanceManager mReactInstanceManager = reactNativeHost.getReactInstanceManager();

        // Requests background creation of the React Native context only if creation has not
        // already begun, so the React-based tab fragments find it started and no second creation
        // request is made.
        if (!mReactInstanceManager.hasStartedCreatingInitialContext()) {
            mReactInstanceManager.createReactContextInBackground();
        }

        // 谈谈统计
        TanTan tanTan = TanTan.getDefaultInstance(this);
        // Reports a user event keyed by the stored user email.
        tanTan.reportUserEvent(null, new EventParamBean(mPresenter.readUserEmail()));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Sends the analytics basics (user token, screen name, app id) on every resume, not just
        // the first one.
        setGABasics(mPresenter.readUserToken(), "MainActivity", mPresenter.readUserFBAppId());

        //更新购物车数量
        mBottomNavigationBar.setTitleBagNum(mPresenter.readBagQuantity());

        // Deep-link fields stored by the presenter are handled once here, then cleanBranch clears
        // them, so returning to this screen does not reopen the same link.
        if (mPresenter.hasBranch()) {
            String _branchType = mPresenter.getBranchType();
            String _branchId = mPresenter.getBranchId();
            String _branchValue = mPresenter.getBranchValue();
            // Routing needs both a type and an id. Without both, the raw value only goes to Button
            // tracking in the outer else.
            if (!TextUtils.isEmpty(_branchType) && !TextUtils.isEmpty(_branchId)) {
                // Product and collection links pass the id, an isBranch flag and the raw value,
                // both as an extra and as intent data. A bag link passes only the data.
                if (_branchType.equals("productdetail")) {
                    Intent intent = new Intent(MainActivity.this, ProductDetailActivity.class);
                    intent.putExtra("p_id", _branchId);
                    intent.putExtra("isBranch", true);
                    intent.putExtra("value", _branchValue);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse(_branchValue));
                    startActivity(intent);
                } else if (_branchType.equals("collection")) {
                    Intent intent = new Intent(MainActivity.this, CategoryActivity.class);
                    intent.putExtra("cg_Id", _branchId);
                    intent.putExtra("isBranch", true);
                    intent.putExtra("value", _branchValue);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse(_branchValue));
                    startActivity(intent);
                } else if (_branchType.equals("bag")) {
                    Intent intent = new Intent(MainActivity.this, BagReactActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse(_branchValue));
                    startActivity(intent);
                } else {
                    // Any other type is only handed to Button tracking, and exceptions from that
                    // call are swallowed.
                    Intent intent = new Intent().setData(Uri.parse(_branchValue));
                    try {
                        ButtonMerchant.trackIncomingIntent(this, intent);
                    } catch (Exception e) {

                    }
                }
                // This second chain runs after the first one whatever the first chose. For an
                // invited user, a productdetail link therefore opens the product and then also
                // falls into the final else here, which tracks it with Button. A community link
                // switches tabs through onSelectCabanaEvent(null).
                if (mPresenter.isInvited()) {
                    if (_branchType.equals("community")) {
                        onSelectCabanaEvent(null);
                    } else if (_branchType.equals("communityTopicDetail")) {
                        Intent intent = new Intent(MainActivity.this, CommunityTopicDetailActivity.class);
                        intent.putExtra("topicId", _branchId);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else if (_branchType.equals("communityArticleDetail")) {
                        Intent intent = new Intent(MainActivity.this, CommunityArticleDetailActivity.class);
                        intent.putExtra("articleId", _branchId);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent().setData(Uri.parse(_branchValue));
                        try {
                            ButtonMerchant.trackIncomingIntent(this, intent);
                        } catch (Exception e) {

                        }
                    }
                }
            } else {
                Intent intent = new Intent().setData(Uri.parse(_branchValue));
                try {
                    ButtonMerchant.trackIncomingIntent(this, intent);
                } catch (Exception e) {

                }
            }
            // Runs after every path above, including the paths that only did tracking.
            mPresenter.cleanBranch();
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // need_guide comes from IsShowCommunityEvent. On the first restart after that event, an
        // invited user's first-open flag is saved, and the flag is dropped either way.
        if (need_guide) {
            need_guide = false;
            if (mPresenter.isInvited()) {
                if (mPresenter.isFirstOpen()) {
                    mPresenter.saveIsFirstOpen();
                }
            }
        }
    }

    public void setBottomBar() {
        // Pushes the presenter's invite flag into the bar, which is redrawn with or without the
        // invited-only parts.
        if (mPresenter.isInvited()) {
            mBottomNavigationBar.setIsInvited(true);
        } else {
            mBottomNavigationBar.setIsInvited(false);
        }
    }


    /**
     * Valid indexes are 0 (home), 1 (search), 2 (community), 3 (wish list) and 5 (account). Any
     * other index adds nothing and leaves every fragment hidden. Each call first sends a broadcast
     * with the push-library action, then hides and shows in one transaction. The commit allows
     * state loss, so a call made after the state is saved does not throw.
     */
    private void setTabSelection(int index) {
        Intent intent = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
        sendBroadcast(intent);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        hideFragments(transaction);

        // Both flags reset before the switch, so after it at most one of them is true. They are
        // read by the community tab click and by getIsShowWishList.
        community_select = false;
        community_wishList = false;
        switch (index) {
            case 0:
                if (mHomeFragment == null) {
                    mHomeFragment = new HomeFragment();
                    transaction.add(R.id.content_layout, mHomeFragment);
                } else {
                    transaction.show(mHomeFragment);
                }
                break;
            case 1:
                if (mSearchFragment == null) {
                    mSearchFragment = new NavigationNewFragment();
                    transaction.add(R.id.content_layout, mSearchFragment);
                } else {
                    transaction.show(mSearchFragment);
                }
                break;
            case 5:
                if (mAccountFragment == null) {
                    mAccountFragment = new AccountReactFragment();
                    transaction.add(R.id.content_layout, mAccountFragment);
                } else {
                    transaction.show(mAccountFragment);
                }
                break;
            case 2:
                //CABANA
                if (communityCabanaFragment == null) {
                    communityCabanaFragment = new CommunityCabanaFragment();
                    transaction.add(R.id.content_layout, communityCabanaFragment);
                } else {
                    transaction.show(communityCabanaFragment);
                }

                // The community and wish-list tabs log their own analytics event here. The other
                // tabs are logged by the click listener instead.
                setGaCommunity(TAG, "Cabana", TAG);
                community_select = true;
                break;
            case 3:
                //收藏
                if (wishListReactFragment == null) {
                    wishListReactFragment = new WishListReactFragment();
                    transaction.add(R.id.content_layout, wishListReactFragment);
                } else {
                    transaction.show(wishListReactFragment);
                }
                setGaCommunity(TAG, "WishList", TAG);
                community_wishList = true;
                break;
        }


        transaction.commitAllowingStateLoss();
    }

    /**
     * Record whether the community or wish-list tab is the visible one. Only setTabSelection
     * writes them.
     */
    private boolean community_select = false;
    private boolean community_wishList = false;

    public boolean getIsShowWishList() {
        return community_wishList;
    }

    /**
     * A popup rule was met while this screen is in front: the tab fragment shown now checks its
     * auto popups.
     */
    public void checkFragmentPopup() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // Hidden tab fragments are skipped, so only the visible tab, or another fragment that
            // is not hidden, is asked to check.
            if (fragment.isHidden()) {
                continue;
            }
            // Native and React fragments have separate base types, so each is cast on its own
            // branch. Fragments of any other kind are ignored.
            if (fragment instanceof BaseAbsFragment) {
                ((BaseAbsFragment) fragment).checkAutoPopupConditions();
            } else if (fragment instanceof BaseReactAsynFragment) {
                ((BaseReactAsynFragment) fragment).checkAutoPopupConditions();
            }
        }
    }

    /**
     * As checkFragmentPopup, for the subscribe popup of the tab fragment shown now.
     */
    public void checkFragmentSubscribePopup() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.isHidden()) {
                continue;
            }
            // Uses the same visible-only filter and the same cast split as checkFragmentPopup.
            if (fragment instanceof BaseAbsFragment) {
                ((BaseAbsFragment) fragment).checkSubscribePopupConditions();
            } else if (fragment instanceof BaseReactAsynFragment) {
                ((BaseReactAsynFragment) fragment).checkSubscribePopupConditions();
            }
        }
    }

    /**
     * Hides each tab fragment created so far. Null ones were never added to the manager, so they
     * are skipped.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (mHomeFragment != null) {
            transaction.hide(mHomeFragment);
        }
        if (mSearchFragment != null) {
            transaction.hide(mSearchFragment);
        }
        if (wishListReactFragment != null) {
            transaction.hide(wishListReactFragment);
        }

        if (mAccountFragment != null) {
            transaction.hide(mAccountFragment);
        }

        if (communityCabanaFragment != null) {
            transaction.hide(communityCabanaFragment);
        }
    }

    //切换到首页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomePageEvent(MainSwitchPageEvent event) {
        // MainSwitchPageEvent (SwitchHomePageEvent too) also reaches onCatergoryEvent and
        // onAccountEvent; position 1 goes to categories, 5 to the account, every other position
        // to home (this version has no discovery tab for the links' 3).
        if (event.getPosition() != 1 && event.getPosition() != 5) {
            setTabSelection(0);
            mBottomNavigationBar.setCheckedFalse();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponDialogEvent(CouponDialogEvent event) {
        // Type 0 shows the coupon dialog on this activity. Any other type shows it on the activity
        // that App reports as currently on top.
        if(event.getType()==0){
            new CouponDialog().showCommentDialog(this);
        } else {
            new CouponDialog().showCommentDialog(App.getInstance().getTopActivity());
        }
    }

    //切换到分类
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCatergoryEvent(MainSwitchPageEvent event) {
        if (event.getPosition() == 1) {
            setTabSelection(1);
            mBottomNavigationBar.setCheckedCatergory();
        }
    }

    //切换到账户
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountEvent(MainSwitchPageEvent event) {
        if (event.getPosition() == 5) {
            setTabSelection(5);
            mBottomNavigationBar.setCheckedAccount();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPreLoadServiceEvent(PreLoadServiceEvent event) {
        // Reacts only by asking App to stop its service. The event itself is not read.
        App.getInstance().serviceStop();
    }

    //切换到社区
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectCabanaEvent(SelectCabanaEvent event) {
        // Never reads its event, which is why code in this class calls it with null.
        setTabSelection(2);
        mBottomNavigationBar.setCabana();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityGlobalRefresh(CommunityRefreshEvent event) {
        // Removing the community fragment and clearing the field makes setTabSelection build a new
        // one. It is rebuilt right away only if community is the current tab, and otherwise on the
        // next visit.
        if (null != communityCabanaFragment) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();

            transaction.remove(communityCabanaFragment);
            transaction.commitAllowingStateLoss();
        }

        communityCabanaFragment = null;
        if(community_select){
            setTabSelection(2);
            mBottomNavigationBar.setCabana();
        }
    }

    //branch传递的值
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBranchEvent(BranchEvent event) {
        // Routes the same target types as onResume, but sets no intent data, has no bag target and
        // does no Button tracking. The community types apply only when the user is invited and the
        // type is neither product nor collection.
        if (!TextUtils.isEmpty(event.getBranchType()) && !TextUtils.isEmpty(event.getBranchId())) {
            if (event.getBranchType().equals("productdetail")) {
                Intent intent = new Intent(MainActivity.this, ProductDetailActivity.class);
                intent.putExtra("p_id", event.getBranchId());
                intent.putExtra("isBranch", true);
                intent.putExtra("value", event.getBranchValue());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else if (event.getBranchType().equals("collection")) {
                Intent intent = new Intent(MainActivity.this, CategoryActivity.class);
                intent.putExtra("cg_Id", event.getBranchId());
                intent.putExtra("isBranch", true);
                intent.putExtra("value", event.getBranchValue());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else if (mPresenter.isInvited()) {
                if (event.getBranchType().equals("community")) {
                    onSelectCabanaEvent(null);
                } else if (event.getBranchType().equals("communityTopicDetail")) {
                    Intent intent = new Intent(MainActivity.this, CommunityTopicDetailActivity.class);
                    intent.putExtra("topicId", event.getBranchId());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else if (event.getBranchType().equals("communityArticleDetail")) {
                    Intent intent = new Intent(MainActivity.this, CommunityArticleDetailActivity.class);
                    intent.putExtra("articleId", event.getBranchId());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIsShowCommunityEvent(IsShowCommunityEvent event) {
        // Only arms the flag here. onRestart does the work later.
        need_guide = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityRefreshBottomMessageEvent(CommunityRefreshBottomMessageEvent event) {
        // Calls the presenter but ignores the result, so this event changes nothing on screen
        // here.
        mPresenter.isInvited();
    }

    @Override
    protected void onDestroy() {
        // Resets the from-email flag before teardown and the push-open flag to "0" after it.
        // Unregistering matches the register call in initComponent.
        mPresenter.setFromEmail(false);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mPresenter.saveUserOpenIsJpush("0");
    }

    //返回键
    private static boolean mBackKeyPressed = false;

    @Override
    public void onBackPressed() {
        // The first press shows a hint for 2 seconds and sets the flag, and a Timer clears the
        // flag after 2000 ms. A second press inside that window finishes the activity and exits
        // the process.
        if (!mBackKeyPressed) {
            ToastUtil.showNormal_custom_time(this, getResources().getString(R.string.double_click_exit), 2);

            mBackKeyPressed = true;
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mBackKeyPressed = false;
                    timer.cancel();
                }
            }, 2000L);
        } else {
            finish();
            System.exit(0);
        }
    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    protected void onReload() {

    }


    @Override
    public void setCheckProductSuccess(boolean isSuccess, JpushProductBean jpushProductBean, String mType) {
        // An id of 0 means absent, and the product id wins. For example, product 0 with category
        // 12 opens category 12, while product 4 with category 12 opens product 4. A failed check
        // does nothing.
        if (isSuccess) {
            if (jpushProductBean.getId_product() != 0) {
                setGoProductDetailActivity(String.valueOf(jpushProductBean.getId_product()));
            } else if (jpushProductBean.getId_category() != 0) {
                setGoCategoryActivity(String.valueOf(jpushProductBean.getId_category()));
            }
        }
    }

    @Override
    public void setCheckCategorySuccess(boolean isSuccess, JpushProductBean jpushProductBean, String mType) {
        // Only a nonzero category id opens a screen. A zero id or a failed check does nothing.
        if (isSuccess) {
            if (jpushProductBean.getId_category() != 0) {
                setGoCategoryActivity(String.valueOf(jpushProductBean.getId_category()));
            }
        }
    }

    @Override
    public void setGoogleDefer(boolean result, CampaignBean bean) {
        // Routes only when the URL's source query parameter equals "google" exactly. variantId
        // takes priority over collection: source=google, variantId=5, productId=9 opens product
        // detail with both values, while source=google with only collection=7 opens category 7.
        if (result) {
            Uri uri = Uri.parse(bean.getUrl());
            String utm_source = uri.getQueryParameter("source");
            if (!TextUtils.isEmpty(utm_source)) {
                if (utm_source.equals("google")) {
                    String variantId = uri.getQueryParameter("variantId");
                    String productId = uri.getQueryParameter("productId");
                    String collection = uri.getQueryParameter("collection");

                    if (!TextUtils.isEmpty(variantId)) {
                        Intent intent = new Intent(this, ProductDetailActivity.class);
                        intent.putExtra("variantId", variantId);
                        if (!TextUtils.isEmpty(productId)) {
                            intent.putExtra("p_id", productId);
                        }
                        startActivity(intent);
                    } else if (!TextUtils.isEmpty(collection)) {
                        Intent intent = new Intent(this, CategoryActivity.class);
                        intent.putExtra("cg_Id", collection);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
            }
        }
    }

    @Override
    public void setMessageResult(boolean result) {
        if (result) {
            // Turns the community message marker on the bottom bar on or off to match the result.
            mBottomNavigationBar.setCommunityMessage(true);
        } else {
            mBottomNavigationBar.setCommunityMessage(false);
        }
    }

    @Override
    public void setIsInvited(boolean isInvite) {
        // Compares the stored flag with the new value before handleIsInvited saves it, so the bar
        // is rebuilt only on a change. For example, stored false and new true saves the value and
        // redraws the bar, while stored true and new true saves it again and leaves the bar alone.
        boolean setChange = false;
        if (mPresenter.isInvited() != isInvite) {
            setChange = true;
        }
        if (isInvite) {
            mPresenter.handleIsInvited(true);
        } else {
            mPresenter.handleIsInvited(false);
        }
        if (setChange) {
            setBottomBar();
        }

    }


    /**
     * Like the other setGo methods, this opens its target and then clears the stored welcome jump
     * by saving an empty string.
     */
    public void setGoCategoryActivity(String cg_Id) {
        Intent intent = new Intent(this, CategoryActivity.class);
        intent.putExtra("cg_Id", cg_Id);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        mPresenter.saveWelcomeJump("");
    }

    public void setGoProductDetailActivity(String p_id) {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        intent.putExtra("p_id", p_id);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        mPresenter.saveWelcomeJump("");
    }

    /**
     * The type extra is fixed at 0, and l_o_r is passed through unchanged. No NEW_TASK flag is set
     * here, unlike the other two setGo methods.
     */
    public void setGoLoginActivity(String l_o_r) {
        Intent intent = new Intent(this, LoginNewActivity.class);
        intent.putExtra("l_o_r", l_o_r);
        intent.putExtra("type", 0);
        startActivity(intent);

        mPresenter.saveWelcomeJump("");
    }
}
