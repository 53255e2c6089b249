/*
 * Shows a coupon picker that slides up from the bottom with two tabs, available and unavailable
 * coupons, each backed by a fragment that gets the same arguments copied from the launching
 * intent. initComponent builds the tabs, registers with EventBus and records a view event, and
 * onDestroy unregisters. A CouponTipEvent returns the chosen coupon code and flag to the caller as
 * the activity result. The close button or the top area instead posts a CouponResultEvent and
 * returns RESULT_OK with no data. The selected tab's label is drawn in a bold font asset and every
 * other tab in a regular one.
 */
package com.dravetra.dravetra.ui.coupon;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CouponListBean;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.SoftKeyBoardListener;
import com.dravetra.dravetra.core.widget.NoAnimationViewPager;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.coupon.adapter.CouponTabAdapter;
import com.dravetra.dravetra.ui.coupon.event.CouponCheckEvent;
import com.dravetra.dravetra.ui.coupon.event.CouponResultEvent;
import com.dravetra.dravetra.ui.coupon.event.CouponTipEvent;
import com.dravetra.dravetra.ui.coupon.fragment.CouponSelfFragment;
import com.dravetra.dravetra.ui.coupon.fragment.CouponSelfUnAvailableFragment;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 优惠券
 */
public class CouponSelfTabActivity extends BaseAbsActivity<CouponSelfPresenter> implements CouponSelfContract.View {
    /**
     * Bound to top_view, which doubles as a click target that closes the screen; finish hides it.
     */
    @BindView(R.id.top_view)
    View vBg;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.view)
    View view;
    /**
     * Pager holding the two fragments; tbTheme builds its tabs from this pager's adapter.
     */
    @BindView(R.id.vp_theme)
    NoAnimationViewPager vpCoupon;
    @BindView(R.id.tb_theme)
    TabLayout tbTheme;

    private CouponTabAdapter adapter;
    private List<CouponListBean.ListBean> mList;
    private List<CouponListBean.ListBean> usableList = new ArrayList<>();
    private List<CouponListBean.ListBean> unusableList = new ArrayList<>();
    private boolean isShow = false;
    private boolean hasUnAvailable = false;
    private boolean usePoint = false;
    /**
     * couponId, cart2id, pointsActivityBeanStr, couponListBeanStr and code come from intent extras
     * and are passed on unchanged to both fragments; cart2id also tags the analytics events.
     */
    private String couponId;
    private String cart2id;
    private String pointsActivityBeanStr;
    private String couponListBeanStr;
    private String code;
    /**
     * The available fragment is page 0 and the unavailable one page 1; the tab labels and
     * setFontTabTxt indices depend on this order.
     */
    private Fragment availableFragment;
    private Fragment unAvailableFragment;
    private SoftKeyBoardListener softKeyBoardListener;
    /**
     * Set from the latest CouponTipEvent just before the screen returns them as result extras.
     */
    private String couponCode;
    private String checkFlag;

    @Override
    public boolean showStatusBar() {
        return false;
    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_tab_coupon_new;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // Makes the status bar fully transparent with dark icons so they stay readable over light
        // content.
        ImmersionBar.with(this).transparentBar().statusBarAlpha(0).statusBarDarkFont(true).init();

        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        couponId = getIntent().getStringExtra("couponId");
        cart2id = getIntent().getStringExtra("cart2id");
        pointsActivityBeanStr = getIntent().getStringExtra("pointsActivityBeanStr");
        usePoint = getIntent().getBooleanExtra("usePoint", false);
        couponListBeanStr = getIntent().getStringExtra("couponListBean");
        code = getIntent().getStringExtra("code");
        // Starts with no tabs; setupWithViewPager below creates one tab per adapter page.
        tbTheme.removeAllTabs();
        List<Fragment> fragmentList = new ArrayList<>();
        availableFragment = new CouponSelfFragment();
        unAvailableFragment = new CouponSelfUnAvailableFragment();
        fragmentList.add(availableFragment);
        fragmentList.add(unAvailableFragment);
        adapter = new CouponTabAdapter(getSupportFragmentManager(), this, fragmentList);
        vpCoupon.setAdapter(adapter);
        tbTheme.setupWithViewPager(vpCoupon);
        // The list always holds two fragments here, so both getTabAt calls return a tab and the
        // labels are always set.
        if (fragmentList.size() > 1) {
            tbTheme.getTabAt(0).setText(LanguageChangeManager.getInstance().translate("coupon_list_available"));
            tbTheme.getTabAt(1).setText(LanguageChangeManager.getInstance().translate("coupon_list_unavailable"));
            // The selection listener is not attached yet, so the initially selected first tab gets
            // its bold font here.
            setFontTabTxt(0);
        }
        // One Bundle instance is given to both fragments, so they read identical arguments.
        Bundle bundle = new Bundle();
        bundle.putString("couponId", couponId);
        bundle.putString("cart2id", cart2id);
        bundle.putBoolean("usePoint", usePoint);
        bundle.putString("pointsActivityBeanStr", pointsActivityBeanStr);
        bundle.putString("couponListBean", couponListBeanStr);
        bundle.putString("code", code);
        availableFragment.setArguments(bundle);
        unAvailableFragment.setArguments(bundle);
        // Only selection needs handling, because setFontTabTxt also resets every other tab to the
        // regular font.
        tbTheme.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        setFontTabTxt(0);
                        break;
                    case 1:
                        setFontTabTxt(1);
                        break;
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                tab.getCustomView();

            }
        });


        //监听键盘状态：键盘弹出时隐藏view，收起时显示
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int softKeyboardHeight) {
                view.setVisibility(View.GONE);

            }

            @Override
            public void keyBoardHide(int softKeyboardHeight) {

                view.setVisibility(View.VISIBLE);

            }
        });
        // The cast requires content to sit inside a RelativeLayout; its height is set from a 0.7
        // fraction of the screen height.
        RelativeLayout.LayoutParams topViewLp = (RelativeLayout.LayoutParams) content.getLayoutParams();
        topViewLp.height = DensityUtil.getScreenHeightPercent(this, 0.7f);
        // Plays the slide-in animation as the panel becomes visible.
        content.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bottom_dialog_in));
        content.setVisibility(View.VISIBLE);
        // Records that the coupon list was viewed, tagged with the cart id.
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder().withEventName("coupon_list").withEventCategory("coupon_list").withEventAction("view").withEventParam("cart2id", cart2id);
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);

    }


    @Override
    protected void initData() {

    }

    @Override
    protected void onReload() {
    }

    /**
     * Walks the TabLayout's first child, the strip of tab views, and changes the font of every
     * TextView inside each tab, so it depends on that internal view layout. With two tabs and
     * index 1, tab 0 gets Satoshi-Regular and tab 1 gets Satoshi-Black; an index with no matching
     * tab leaves all tabs regular. Each TextView gets a Typeface freshly created from assets.
     */
    private void setFontTabTxt(int index) {
        ViewGroup vg = (ViewGroup) tbTheme.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            if (j == index) {
                for (int i = 0; i < tabChildsCount; i++) {
                    View tabViewChild = vgTab.getChildAt(i);
                    if (tabViewChild instanceof TextView) {
                        ((TextView) tabViewChild).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Black.otf"));
                    }
                }
            } else {
                for (int i = 0; i < tabChildsCount; i++) {
                    View tabViewChild = vgTab.getChildAt(i);
                    if (tabViewChild instanceof TextView) {
                        ((TextView) tabViewChild).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Regular.otf"));
                    }
                }
            }
        }
    }


    /**
     * After finishing, hides the top area and swaps in the bottom animations so the panel slides
     * out.
     */
    @Override
    public void finish() {
        super.finish();
        vBg.setVisibility(View.GONE);
        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
    }

    @Override
    public void queryCouponListResult(CouponListBean couponListBean) {

    }

    @Override
    public void useCouponResult(boolean isUseSuccess, String msg) {

    }

    @Override
    public void onFailure(String msg) {

    }

    /**
     * Both the close icon and the top area close the screen. Listeners get a CouponResultEvent
     * before the close is tracked, and the result is RESULT_OK with no Intent, so the caller's
     * data is null.
     */
    @OnClick({R.id.iv_close, R.id.top_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_view:
            case R.id.iv_close:
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder().withEventName("close").withEventCategory("coupon_list").withEventAction("click").withEventParam("cart2id", cart2id);
                EventBus.getDefault().post(new CouponResultEvent());
                DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);
                setResult(RESULT_OK);
                finish();
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(CouponCheckEvent event) {
    }

    /**
     * Runs on the main thread. The event's message becomes couponCode and its type becomes
     * checkFlag; both are returned under those extra keys before the screen finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponTipEvent(CouponTipEvent event) {
        if (event != null) {
            Intent mIntent = new Intent();
            couponCode = event.getMessage();
            checkFlag = event.getType();
            mIntent.putExtra("couponCode", couponCode);
            mIntent.putExtra("checkFlag", checkFlag);
            setResult(RESULT_OK, mIntent);
            finish();
        }
    }


    /**
     * Unregisters so EventBus stops delivering events to the destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
