/*
 * Shows product ranking lists as swipeable tabs and opens a product detail screen over them.
 * initComponent wires the title bar, tab strip, pager and result launcher. It then either fetches
 * the rank lists for the intent's skcCode through the presenter or, without one, builds a single
 * list locally from the intent's rankListId. Both paths end in getRankListInfoResult, which
 * rebuilds the adapter and custom tabs. getProductDetail asks the presenter for one product; on
 * success setProductDetail launches the detail screen while a dimming overlay fades in, and the
 * overlay fades out when that screen returns. Tab exposures and clicks are sent to Firebase
 * analytics.
 */
package com.dravetra.dravetra.ui.rank;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.RankListInfoBean;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.ProductABTestUtil;
import com.dravetra.dravetra.core.widget.MyTabLayout;
import com.dravetra.dravetra.core.widget.NoAnimationViewPager;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.ui.wishlist.WishListReactActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class RankingListActivity extends BaseAbsActivity<RankingListPresenter> implements RankingListContract.View {
    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;
    /**
     * Registered in initComponent; launch turns a bundle into an intent for the detail activity
     * class chosen by the bundle's itemType.
     */
    private ActivityResultLauncher<Bundle> launcher;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Main product code from the intent; when it is empty the screen was opened for a single rank
     * list id.
     */
    private String skcCode;
    @BindView(R.id.tl_data)
    MyTabLayout tlData;
    private RankTabAdapter tabAdapter;
    @BindView(R.id.ttl_bar)
    TopTitleBar ttlBar;
    /**
     * One title per rank list. The same list instance is passed to every RankTabAdapter, so
     * clearing it also changes the adapter's titles.
     */
    private List<String> titleList;
    @BindView(R.id.vp_data)
    NoAnimationViewPager vpData;

    @Override
    public void setProductDetail(ProductDetailBean bean, String skcCode, boolean bArrivalNotice, int itemType) {
        // Closes the dialog opened by getProductDetail; a null bean then does nothing more.
        cancelDialogLoading();
        if (bean != null) {
            Bundle mBundle = new Bundle();
            // The product travels as Gson JSON, alongside both the screen's main skcCode and the
            // clicked product's skcCode.
            mBundle.putString("productData", new Gson().toJson(bean));
            mBundle.putString("mainSkcCode", this.skcCode);
            mBundle.putString("skcCode", skcCode);
            mBundle.putString("lastPageName", "toplist_page");
            mBundle.putString("moduleName", "toplist_page");
            mBundle.putBoolean("showSscCode", bArrivalNotice);
            mBundle.putInt("viewType", 2);
            mBundle.putInt("isKol", 0);
            mBundle.putInt("itemType", itemType);
            this.launcher.launch(mBundle);
            // The bottom-in transition and the overlay fade start right after launch;
            // hideAnimation undoes the overlay when the result callback fires.
            overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
            showAnimation();
        }
    }

    @Override
    public void setProductDetail(String errMsg, boolean networkError) {
        cancelDialogLoading();
        // A network error shows the translated generic message; otherwise the server message is
        // shown only when it is non-empty.
        if (networkError) {
            ToastUtil.showActivityToastTranslated(this, "app_dialog_network_error", 2, true);
        } else if (!TextUtils.isEmpty(errMsg)) {
            ToastUtil.showActivityToast(this, errMsg, 2);
        }
    }

    // Reports a tab's exposure once each time it scrolls into view
    private synchronized void checkReportTitle() {
        // Each custom view's tag holds whether it was visible at the last check. For example, an
        // off-screen tab is tagged FALSE. When a scroll brings it into view the event fires and
        // the tag becomes TRUE, and later scrolls while it stays visible send nothing.
        Boolean reportValue;
        for (int index = 0; index < this.tlData.getTabCount(); index++) {
            TabLayout.Tab tab = tlData.getTabAt(index);
            if (tab != null) {
                View view = tab.getCustomView();
                if (view != null) {
                    Rect rect = new Rect();
                    // getGlobalVisibleRect returns false when no part of the view is on screen.
                    boolean isGlobal = view.getGlobalVisibleRect(rect);
                    if (isGlobal) {
                        if (view.getTag() == null || !((Boolean) view.getTag()).booleanValue()) {
                            // The label suffix is the tab's tag, which getRankListInfoResult sets
                            // to the tab title.
                            DravetraAnalysisManager.getFirebaseAnalysisFactory().trackEvent("App_rankPage", "View", "rankList_topTab_" + tab.getTag(), "Dravetra_Event");
                        }
                        reportValue = Boolean.TRUE;
                    } else {
                        reportValue = Boolean.FALSE;
                    }
                    view.setTag(reportValue);
                }
            }
        }
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    public void getProductDetail(String skcCode, int itemType) {
        // The dialog is closed again by either setProductDetail overload or by onFailure.
        showDialogLoading();
        this.mPresenter.loadProductDetail(this.mPresenter.getUserToken(), skcCode, false, itemType);
    }

    @Override
    public void getRankListInfoResult(RankListInfoBean rankListInfoBean) {
        List<String> str;
        // A null result switches to the error state, whose reload reruns the request through
        // onReload.
        if (rankListInfoBean == null) {
            showError();
            return;
        }
        showContent();
        this.titleList.clear();
        List<RankListInfoBean.RankListDTOListBean> list = rankListInfoBean.getRankListDTOList();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // A list without a type name is titled with its index, so the third such list
                // becomes "2"; the single local list built from rankListId gets "0".
                if (TextUtils.isEmpty(list.get(i).getRankListTypeName())) {
                    str = this.titleList;
                    str.add("" + i);
                } else {
                    str = this.titleList;
                    str.add(list.get(i).getRankListTypeName());
                }
            }
        }
        this.tabAdapter = new RankTabAdapter(getSupportFragmentManager(), this, this.titleList, list, this.skcCode);
        this.vpData.setAdapter(this.tabAdapter);
        // Setting the adapter makes the pager link from setupWithViewPager fill in plain tabs.
        // They are cleared here and replaced by custom-view tabs tagged with their titles.
        this.tlData.removeAllTabs();
        for (int i = 0; i < this.titleList.size(); i++) {
            TabLayout.Tab tab = this.tlData.newTab();
            tab.setCustomView(this.tabAdapter.createTabView(i));
            tab.setTag(this.titleList.get(i));
            this.tlData.addTab(tab);
        }
        // Every page is kept alive, so four lists keep four pages; with no titles the limit falls
        // back to 1.
        this.vpData.setOffscreenPageLimit(this.titleList.size() > 0 ? this.titleList.size() : 1);
        // With zero or one list the tab strip is hidden, leaving just the page.
        if (this.titleList.size() <= 1) {
            this.tlData.setVisibility(View.GONE);
        } else {
            this.tlData.setVisibility(View.VISIBLE);
        }
    }

    public void hideAnimation() {
        // Fades the overlay out over 200 ms and hides it only when the animation ends, but stops
        // it taking clicks at once.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.dialog_rela, "alpha", new float[]{1.0f, 0.0f});
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                RankingListActivity.this.dialog_rela.setVisibility(View.GONE);
            }
        });
        animator.setDuration(200);
        animator.start();
        dialog_rela.setClickable(false);
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // Transparent status bar with dark icons; the title bar is then padded by the status bar
        // height so its content sits below the bar.
        ImmersionBar.with(this).transparentBar().statusBarAlpha(0.0f).statusBarDarkFont(true).init();
        this.skcCode = getIntent().getStringExtra("skcCode");
        this.ttlBar.setPadding(0, DensityUtil.getStatusBarHeight(this), 0, 0);
        this.ttlBar.setTitleName(LanguageChangeManager.getInstance().translate("Mostpopular_pagetitle"));
        this.ttlBar.setOnActionBackClickListener(new TopTitleBar.OnActionClickListener() {
            @Override
            public void onAction(View v) {
                RankingListActivity.this.finish();
            }
        });
        this.ttlBar.setOnActionWishClickListener(new TopTitleBar.OnActionClickListener() {
            @Override
            public void onAction(View v) {
                RankingListActivity.this.openActivity(WishListReactActivity.class);
            }
        });
        this.titleList = new ArrayList<>();
        // Starts with a null bean list, so the pager has no pages until a result arrives.
        this.tabAdapter = new RankTabAdapter(getSupportFragmentManager(), this, this.titleList, null, this.skcCode);
        this.vpData.setAdapter(this.tabAdapter);
        this.tlData.setupWithViewPager(this.vpData);
        this.tlData.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Tabs without a custom view, such as the plain ones filled in by the pager link,
                // are skipped.
                if (tab.getCustomView() == null) {
                    return;
                }
                View view = tab.getCustomView();
                TextView tvTitle = view.findViewById(R.id.tv_title);
                tvTitle.setTypeface(Typeface.createFromAsset(RankingListActivity.this.getAssets(), "fonts/Satoshi-Bold.otf"));
                tvTitle.setTextColor(RankingListActivity.this.getResources().getColor(R.color.color666666));
                tab.getCustomView().findViewById(R.id.view_line).setVisibility(View.GONE);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    return;
                }
                FontTextView tvTitle = (FontTextView) tab.getCustomView().findViewById(R.id.tv_title);
                tvTitle.setTypeface(Typeface.createFromAsset(RankingListActivity.this.getAssets(), "fonts/Satoshi-Black.otf"));
                tvTitle.setTextColor(RankingListActivity.this.getResources().getColor(R.color.color333333));
                tvTitle.setVisibility(View.VISIBLE);
                tab.getCustomView().findViewById(R.id.view_line).setVisibility(View.VISIBLE);
                // Any selection is tracked as a click, including one from a swipe or from adding
                // the first custom tab.
                DravetraAnalysisManager.getFirebaseAnalysisFactory().trackEvent("App_rankPage", "Click", "rankList_topTab_" + tab.getTag(), "Dravetra_Event");
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        this.vpData.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }
        });
        this.launcher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @Override
            public Intent createIntent(Context context, Bundle input) {
                // The detail activity class depends on the itemType stored by setProductDetail,
                // and the whole bundle becomes the intent's extras.
                Intent intent = new Intent(RankingListActivity.this, ProductABTestUtil.getDetailActivityClass(input.getInt("itemType")));
                intent.putExtras(input);
                return intent;
            }

            @Override
            public Intent parseResult(int resultCode, Intent intent) {
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent intent) {
                // The returned intent is not read; any return from the detail screen only fades
                // the overlay out.
                RankingListActivity.this.hideAnimation();
            }
        });
        this.tlData.setOnMyScrollChangeListener(new MyTabLayout.OnMyScrollChangeListener() {
            @Override
            public void onScrolled(int x, int y, int oldX, int oldY) {
                // Every scroll of the tab strip reruns the exposure check.
                RankingListActivity.this.checkReportTitle();
            }
        });
        // Without skcCode no request is made. A one-item result holding only rankListId goes
        // straight to getRankListInfoResult, giving a single page and a hidden tab strip.
        if (TextUtils.isEmpty(this.skcCode)) {
            String rankListId = getIntent().getStringExtra("rankListId");
            RankListInfoBean.RankListDTOListBean bean = new RankListInfoBean.RankListDTOListBean();
            bean.setRankListId(rankListId);
            RankListInfoBean rankListInfoBean = new RankListInfoBean();
            List<RankListInfoBean.RankListDTOListBean> rankListDTOList = new ArrayList<>();
            rankListDTOList.add(bean);
            rankListInfoBean.setRankListDTOList(rankListDTOList);
            getRankListInfoResult(rankListInfoBean);
            return;
        }
        // The loading view covers the content until the presenter calls back.
        showLoading(this.llContent);
        this.mPresenter.loadRankListInfo(this.skcCode, this.mPresenter.getUserToken());
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onEmptyPage() {
    }

    @Override
    public void onFailure(String errMsg) {
        // Closes the loading dialog in case one is open before showing the message.
        cancelDialogLoading();
        ToastUtil.showActivityToast(this, errMsg, 2);
    }

    @Override
    protected void onReload() {
        // Repeats the rank list request for the current skcCode.
        this.mPresenter.loadRankListInfo(this.skcCode, this.mPresenter.getUserToken());
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_ranking_list;
    }

    public void showAnimation() {
        // The overlay is made visible before fading in over 300 ms, and clickable so touches do
        // not reach the list beneath it.
        this.dialog_rela.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.dialog_rela, "alpha", new float[]{0.0f, 1.0f});
        animator.setDuration(300);
        animator.start();
        this.dialog_rela.setClickable(true);
    }

    @Override
    public boolean showStatusBar() {
        return false;
    }
}
