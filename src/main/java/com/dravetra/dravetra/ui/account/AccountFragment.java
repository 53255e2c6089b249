/*
 * Shows the native account tab and keeps it in step with the sign-in state. loadAccount is the one
 * entry point, called on the first data load, on reload, when the tab becomes visible again and on
 * pull to refresh; by the stored token it either shows the visitor state or asks the presenter for
 * the account, the coupon count and the live chat flag. The presenter answers through the View
 * callbacks, which fill the product grid, the coupon line and the live chat row, and the callbacks
 * that end a request stop the refresh spinner.
 */
package com.dravetra.dravetra.ui.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsFragment;
import com.dravetra.dravetra.core.bean.AccountBean;
import com.dravetra.dravetra.core.bean.CommonUrlParentBean;
import com.dravetra.dravetra.core.bean.LiveChatOrAfterPayBean;
import com.dravetra.dravetra.core.bean.PhotoBean;
import com.dravetra.dravetra.core.bean.RecentlyViewedBean;
import com.dravetra.dravetra.core.bean.RecommendProductParentBean;
import com.dravetra.dravetra.core.widget.RefreshLayout;
import com.dravetra.dravetra.ui.detail.ProductDetailActivity;
import com.dravetra.dravetra.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The native account tab: sign-in bar for visitors, the account's recommended products, the coupon
 * line and the live chat entry. Pulling down reloads it.
 */
public class AccountFragment extends BaseAbsFragment<AccountPresenter> implements AccountContract.View {

    /**
     * Label passed to setRecordReturn with each recorded tap of this tab.
     */
    public static final String TAG = "My Account";

    @BindView(R.id.recyclerview_account)
    RecyclerView accountRecycler;
    @BindView(R.id.refresh_account)
    RefreshLayout accountRefresh;
    @BindView(R.id.live_chat_tv)
    TextView live_chat_tv;
    @BindView(R.id.line9)
    View line9;
    @BindView(R.id.top_sign)
    LinearLayout top_sign;
    @BindView(R.id.coupon_text)
    TextView coupon_text;

    private AccountListAdapter mAccountListAdapter;

    @Override
    protected int initContentView() {
        return R.layout.fragment_account;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        mAccountListAdapter = new AccountListAdapter();
        // Recommended products are laid out three per row.
        accountRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        accountRecycler.setAdapter(mAccountListAdapter);
        mAccountListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A null item opens nothing; otherwise the product id goes to the detail screen under
            // "p_id".
            RecentlyViewedBean.ProductsBean product = mAccountListAdapter.getItem(position);
            if (product != null) {
                Bundle bundle = new Bundle();
                bundle.putString("p_id", product.getId_product());
                openActivity(ProductDetailActivity.class, bundle);
            }
        });

        top_sign.setOnClickListener(v -> {
            setRecordReturn(TAG, "Sign In");
            Bundle bundle = new Bundle();
            // These are the same login extras that AccountReactFragment's goToLogin sends, so both
            // account tabs open sign-in the same way.
            bundle.putInt("loginType", 0);
            bundle.putBoolean("login_need_show_site", true);
            openActivity(LoginActivity.class, bundle);
        });
        live_chat_tv.setOnClickListener(v -> {
            setRecordReturn(TAG, "Live Chat");
            goToChatActivity();
        });
        // Pulling down runs the same load as showing the tab, so a visitor's pull just resets the
        // visitor view.
        accountRefresh.setOnRefreshListener(this::loadAccount);
    }

    @Override
    protected void initData(boolean isFirstLoad) {
        super.initData(isFirstLoad);
        loadAccount();
    }

    @Override
    protected void onReload() {
        loadAccount();
    }

    /**
     * Visitors see the sign-in bar and nothing is asked of the server; a signed-in user's account,
     * coupon line and live chat switch are loaded.
     */
    private void loadAccount() {
        // The token decides the whole path: an empty or null token means a visitor.
        String token = mPresenter.readUserToken();
        if (TextUtils.isEmpty(token)) {
            top_sign.setVisibility(View.VISIBLE);
            mAccountListAdapter.setNewData(new ArrayList<>());
            coupon_text.setVisibility(View.GONE);
            live_chat_tv.setVisibility(View.GONE);
            line9.setVisibility(View.GONE);
            // The visitor path sends no request, so no callback will come to stop the spinner; it
            // is stopped here.
            accountRefresh.setRefreshing(false);
            return;
        }
        top_sign.setVisibility(View.GONE);
        // Three separate requests; their answers come back separately through setAccountData,
        // setCouponInfo and isShowAfterpay.
        mPresenter.getAccount(token);
        mPresenter.getCouponInfo("", token);
        mPresenter.isShowAfterPay("", token);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Coming back to this tab reloads it, so a sign-in or sign-out made elsewhere shows at
        // once.
        if (!hidden) {
            loadAccount();
        }
    }

    @Override
    public void setAccountData(AccountBean accountBean) {
        accountRefresh.setRefreshing(false);
        // An empty grade is not stored, so the grade kept from before stays.
        if (!TextUtils.isEmpty(accountBean.getGrade())) {
            mPresenter.setGrade(accountBean.getGrade());
        }
        // The recommended products replace the grid's whole content.
        mAccountListAdapter.setNewData(accountBean.getRecommend_products());
    }

    @Override
    public void setRecommendProduct(boolean success, List<RecommendProductParentBean.RecommendProductBean> data) {
        // Nothing of this answer is shown; it only ends the refresh.
        accountRefresh.setRefreshing(false);
    }

    @Override
    public void setCommonUrl(boolean eventToSuccess, CommonUrlParentBean commonUrl, String urlKey) {
        // Nothing of this answer is shown; it only ends the refresh.
        accountRefresh.setRefreshing(false);
    }

    @Override
    public void setCouponInfo(boolean success, String count) {
        // On failure the coupon line is hidden rather than left showing an older count.
        if (success) {
            coupon_text.setText(count);
            coupon_text.setVisibility(View.VISIBLE);
        } else {
            coupon_text.setVisibility(View.GONE);
        }
    }

    @Override
    public void uploadPhoto(PhotoBean photoBean) {
        if (photoBean != null) {
            // The new photo's URL is stored through the presenter; a null answer changes nothing.
            mPresenter.saveUserPhoto(photoBean.getPhoto());
        }
    }

    /**
     * Live chat shows only when the server's live chat flag is 1.
     */
    @Override
    public void isShowAfterpay(boolean success, LiveChatOrAfterPayBean info) {
        boolean show = success && info != null && info.getLiveChatShowFlag() == 1;
        live_chat_tv.setVisibility(show ? View.VISIBLE : View.GONE);
        // The divider line9 appears and disappears together with the live chat row.
        line9.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void waitLoading() {

    }

    @Override
    public void onFailure(String msg) {
        // Any failed request ends the refresh so the spinner does not stay up.
        accountRefresh.setRefreshing(false);
    }

    @Override
    public void onEmptyPage() {
        accountRefresh.setRefreshing(false);
    }
}
