/*
 * Coupon screen that works in one of two modes chosen by the "type" intent extra. With no type it
 * shows a single checkout CouponFragment in frameLayout and loads rules with getCartRules; with a
 * type it shows usable and unusable fragments in a tabbed ViewPager and loads with
 * getCartRulesByUser. The presenter answers through showCartRules, onEmptyPage or onFailure, which
 * push lists into whichever fragments the mode created, and applyCouponSuccess closes the screen
 * after a successful apply.
 */
package com.dravetra.dravetra.ui.coupon;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CouponBean;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.core.utils.ValueChangeUtil;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

/**
 * 优惠券
 */
public class CouponActivity extends BaseAbsActivity<CouponPresenter> implements CouponContract.View {
    private CouponTagAdapter adapter = null;
    @BindView(R.id.coupon_title_bar)
    TopTitleBar mCouponTitleBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    /**
     * Only the fragments of the current mode are created; the others stay null, which is why each
     * callback checks them before use.
     */
    private CouponFragment unUsableFragment, usableFragment, checkoutFragment;
    private String mFormType;
    @BindView(R.id.linearLayout)
    View linearLayout;

    @Override
    protected int setContentView() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // Read first, since both initComponent and initData branch on whether this extra is empty.
        mFormType = getIntent().getStringExtra("type");
        setGABasics(mPresenter.readUserToken(), "CouponActivity", mPresenter.readUserFBAppId());
        // The loading view stays until showCartRules, onEmptyPage or onFailure switches to content
        // or error.
        showLoading(linearLayout);
        mCouponTitleBar.setTitleName(getString(R.string.cuopon));
        mCouponTitleBar.setOnActionBackClickListener((view) -> {
            hiddenKeyboard();
            finish();
            setRecordReturn("Header", "Return");
        });
        if (TextUtils.isEmpty(mFormType)) {
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            checkoutFragment = CouponFragment.getInstance("checkout");
            getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, checkoutFragment).commitAllowingStateLoss();
        } else {
            frameLayout.setVisibility(View.GONE);
            unUsableFragment = CouponFragment.getInstance("unusable");
            usableFragment = CouponFragment.getInstance("usable");

            List<Fragment> fragments = new ArrayList<>();
            // Usable comes first, so page 0 and the first tab title both belong to the usable
            // fragment.
            fragments.add(usableFragment);
            fragments.add(unUsableFragment);
            List<String> titles = new ArrayList<>();
            titles.add(getString(R.string.coupon_usable_title));
            titles.add(getString(R.string.coupon_unusable_title));
            adapter = new CouponTagAdapter(getSupportFragmentManager(), fragments, titles, this);
            viewPager.setAdapter(adapter);

            tabLayout.setupWithViewPager(viewPager);
            // With two pages and a limit of 2, neither page is destroyed when the user swipes
            // between them.
            viewPager.setOffscreenPageLimit(titles.size());

            // Tabs only exist after setupWithViewPager, so custom views can be attached only after
            // that call.
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                tab.setCustomView(adapter.getTabView(i));
            }
            tabLayout.setOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // A selected tab gets the accent colour on its title and a visible underline;
                    // an unselected one reverts to grey text and hides the underline.
                    TextView textView = tab.getCustomView().findViewById(R.id.title);
                    textView.setTextColor(getResources().getColor(R.color.colorEAA018));
                    View view = tab.getCustomView().findViewById(R.id.border);
                    view.setVisibility(View.VISIBLE);
                    view.setBackgroundColor(getResources().getColor(R.color.colorEAA018));
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView textView = tab.getCustomView().findViewById(R.id.title);
                    textView.setTextColor(getResources().getColor(R.color.color333333));
                    View view = tab.getCustomView().findViewById(R.id.border);
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }
    }

    @Override
    protected void initData() {
        // Same mode switch as initComponent; onReload calls this again to retry after an error.
        if (TextUtils.isEmpty(mFormType))
            mPresenter.getCartRules(mPresenter.readUserToken(), mPresenter.readUserCartId());
        else
            mPresenter.getCartRulesByUser(mPresenter.readUserToken(), mPresenter.readUserCartId());
    }

    @Override
    protected void onReload() {
        initData();
    }

    @Override
    public void showCartRules(CouponBean couponBean) {
        showContent();
        List<CouponBean.UsableBean> usableList = couponBean.getUsable();
        List<CouponBean.UsableBean> unUsableList = couponBean.getUnusable();
        // Expects both lists to be non-null. The flag ends up true for usable coupons and false
        // for unusable ones, and CouponAdapter draws true items with the full-colour background
        // and false items greyed out.
        for (CouponBean.UsableBean bean : unUsableList) {
            bean.setBe_overdue(false);
        }
        for (CouponBean.UsableBean bean : usableList) {
            bean.setBe_overdue(true);
        }
        if (TextUtils.isEmpty(mFormType)) {
            // Checkout mode shows one list with all usable coupons first, then the unusable ones;
            // for example 2 usable and 3 unusable give 5 rows in that order.
            List<CouponBean.UsableBean> list = new ArrayList<>();
            list.addAll(usableList);
            list.addAll(unUsableList);
            if (checkoutFragment != null) {
                checkoutFragment.setAdapterList(list);
            }
        } else {
            if (usableFragment != null) {
                usableFragment.setAdapterList(usableList);
            }
            if (unUsableFragment != null) {
                unUsableFragment.setAdapterList(unUsableList);
            }
        }
    }

    @Override
    public void applyCouponSuccess(boolean success, String msg) {
        cancelDialogLoading();
        if (success) {
            // On success the message is left in the static ToastUtil.message and the bag refresh
            // flag is set before the screen closes; on failure the message is shown as a toast and
            // the screen stays open.
            ToastUtil.message = msg;
            ValueChangeUtil.getInstance().setBagRefresh(true);
            finish();
        } else {
            ToastUtil.showNormal_custom_time(this, msg, 2);
        }
    }

    @Override
    public void onEmptyPage() {
        // Clears each fragment that exists, so an empty reply does not leave rows from an earlier
        // response on screen.
        showContent();
        if (checkoutFragment != null) {
            checkoutFragment.setAdapterList(new ArrayList<>());
        }
        if (usableFragment != null) {
            usableFragment.setAdapterList(new ArrayList<>());
        }
        if (unUsableFragment != null) {
            unUsableFragment.setAdapterList(new ArrayList<>());
        }
    }

    @Override
    public void onFailure(String msg) {
        showError();
        ToastUtil.showNormal_custom_time(CouponActivity.this, msg, 2);
    }

    @Override
    public Resources getResources() {
        // Applies AutoSize's density conversion on every resource lookup, so colours read through
        // getResources, including those in the tab listener, use the adjusted density.
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        return super.getResources();
    }
}
