/*
 * Shows a product's coupons in one of two modes chosen by whether the intent has a "data" extra:
 * fixed views filled from at most two parcelled coupons, or a list rebuilt from JSON extras. In
 * the list mode, showItems turns the tag, exclusive and coupon data into typed rows held in items,
 * and the adapter's click callbacks index that same list by position. A guest who logs in from a
 * row comes back through onActivityResult, which redraws the rows and asks the presenter for
 * coupons again; the answer arrives in setCouponInfo, which redraws once more. The close button,
 * the top view and back all return RESULT_OK.
 */
package com.dravetra.dravetra.ui.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.ProductCouponDialogBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductDetailCouponInfoParentBean;
import com.dravetra.dravetra.core.bean.ProductDetailCouponInfoResponse;
import com.dravetra.dravetra.core.bean.ProductTagDetail;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.widget.WebViewRulePopupWindow;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog-style activity that lists the product's coupons. The older callers pass one or two
 * coupons in the "data" extra (fixed views); the others pass "couponData", "tagData" and
 * "exclusiveData" as JSON, shown as rows of ProductCouponDialogAdapter.
 */
public class ProductCouponDialogActivity extends BaseAbsActivity<ProductCouponDialogPresenter>
        implements ProductCouponDialogContract.View, ProductCouponDialogAdapter.OnItemClickListener {
    /**
     * Request code for the login screen, matched in onActivityResult so only a login result
     * triggers the refresh.
     */
    private static final int REQUEST_LOGIN = 100;


    @BindView(R.id.coupon_1_rule)
    TextView coupon_1_rule;
    @BindView(R.id.coupon_2_rule)
    TextView coupon_2_rule;
    @BindView(R.id.coupon_1_description)
    TextView coupon_1_description;
    @BindView(R.id.coupon_2_description)
    TextView coupon_2_description;
    @BindView(R.id.coupon_1_expire)
    TextView coupon_1_expire;
    @BindView(R.id.coupon_2_expire)
    TextView coupon_2_expire;
    @BindView(R.id.coupon_1_type)
    TextView coupon_1_type;
    @BindView(R.id.coupon_2_type)
    TextView coupon_2_type;
    @BindView(R.id.coupon_2_re)
    LinearLayout coupon_2_re;

    @BindView(R.id.or)
    TextView or;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ll_coupon_fixed)
    LinearLayout ll_coupon_fixed;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;

    private String skcCode;
    private ProductDetailCouponInfoResponse couponInfo;
    private List<ProductTagDetail> tagList;
    private List<ProductDetailBean.ExclusiveActivityBean> exclusiveList;
    /**
     * Final and refilled in place by showItems; it is passed to the adapter at creation and every
     * position-based callback reads rows from it.
     */
    private final List<ProductCouponDialogBean> items = new ArrayList<>();
    private ProductCouponDialogAdapter adapter;

    /**
     * Used only in the fixed mode, where it is replaced by the parcelled "data" list.
     */
    List<ProductDetailCouponInfoParentBean.ProductDetailCouponInfoBean> productDetailCouponInfoBeans = new ArrayList<>();


    @Override
    protected int setContentView() {
        return R.layout.activity_product_coupon_dialog;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onReload() {
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
        // The intent must carry extras; without a "data" key the list mode is used and the fixed
        // views stay hidden.
        if (!getIntent().getExtras().containsKey("data")) {
            showCouponData();
            return;
        }
        // The "data" list is used without null checks, so a caller that sends it must pass a
        // non-empty list.
        productDetailCouponInfoBeans = getIntent().getExtras().getParcelableArrayList("data");

        // Only the first two coupons are shown; a second one reveals the "or" divider and the
        // second card and switches to the plural title.
        if (productDetailCouponInfoBeans.size() > 1) {
            or.setVisibility(View.VISIBLE);
            coupon_2_re.setVisibility(View.VISIBLE);
            title.setText(getString(R.string.product_detail_coupons));
            if (!TextUtils.isEmpty(productDetailCouponInfoBeans.get(1).getReductionStr())) {
                // Every hyphen is dropped, so a reduction of "-$5" reads "$5 OFF".
                coupon_2_rule.setText(productDetailCouponInfoBeans.get(1).getReductionStr().replace("-", "") + " OFF");
            }
            if (!TextUtils.isEmpty(productDetailCouponInfoBeans.get(1).getMinimumAmountStr())) {
                coupon_2_description.setText(productDetailCouponInfoBeans.get(1).getMinimumAmountStr() );
            }
            if (!TextUtils.isEmpty(productDetailCouponInfoBeans.get(1).getDateTo())) {
                coupon_2_expire.setText("Expires on " + productDetailCouponInfoBeans.get(1).getDateTo());
            }
            if (!TextUtils.isEmpty(productDetailCouponInfoBeans.get(1).getCode())) {
                coupon_2_type.setText(productDetailCouponInfoBeans.get(1).getCode());
            }
        } else {
            title.setText(getString(R.string.product_detail_coupon));
        }
        // Coupon 0 is filled in both branches; each field keeps the layout's text when its string
        // is empty or null.
        if (!TextUtils.isEmpty(productDetailCouponInfoBeans.get(0).getReductionStr())) {
            coupon_1_rule.setText(productDetailCouponInfoBeans.get(0).getReductionStr().replace("-","") + " OFF");
        }
        if (!TextUtils.isEmpty(productDetailCouponInfoBeans.get(0).getMinimumAmountStr())) {
            coupon_1_description.setText(productDetailCouponInfoBeans.get(0).getMinimumAmountStr() );
        }
        if (!TextUtils.isEmpty(productDetailCouponInfoBeans.get(0).getDateTo())) {
            coupon_1_expire.setText("Expires on "+productDetailCouponInfoBeans.get(0).getDateTo());
        }
        if(!TextUtils.isEmpty(productDetailCouponInfoBeans.get(0).getCode())){
            coupon_1_type.setText(productDetailCouponInfoBeans.get(0).getCode());
        }

    }

    /**
     * The newer callers' extras: "couponData" is "" when there is no coupon info.
     */
    private void showCouponData() {
        ll_coupon_fixed.setVisibility(View.GONE);
        rvCoupon.setVisibility(View.VISIBLE);
        Bundle extras = getIntent().getExtras();
        skcCode = extras.getString("skcCode");
        Gson gson = new Gson();
        String couponData = extras.getString("couponData");
        // An empty or missing couponData leaves couponInfo null, so no coupon rows show until
        // setCouponInfo supplies one.
        couponInfo = TextUtils.isEmpty(couponData) ? null : gson.fromJson(couponData, ProductDetailCouponInfoResponse.class);
        // Gson returns null for a missing tagData or exclusiveData string, which showItems skips;
        // the anonymous TypeToken subclass keeps the list's element type for Gson.
        tagList = gson.fromJson(extras.getString("tagData"), new TypeToken<List<ProductTagDetail>>() {
        }.getType());
        exclusiveList = gson.fromJson(extras.getString("exclusiveData"), new TypeToken<List<ProductDetailBean.ExclusiveActivityBean>>() {
        }.getType());
        adapter = new ProductCouponDialogAdapter(this, items);
        adapter.setOnItemClickListener(this);
        rvCoupon.setLayoutManager(new LinearLayoutManager(this));
        rvCoupon.setAdapter(adapter);
        showItems();
    }

    /**
     * Rows: the tags, the exclusive activities, then the coupons; a guest sees the coupon banner
     * text with its login link above the coupons.
     */
    private void showItems() {
        // Clearing first lets setCouponInfo and onActivityResult call this again without
        // duplicating rows.
        items.clear();
        // Login is judged by a non-empty current user id, read again on each rebuild so a fresh
        // login shows at once.
        boolean isLogin = !TextUtils.isEmpty(mPresenter.getCurrentUserId());
        if (tagList != null) {
            for (ProductTagDetail tag : tagList) {
                tag.setLogin(isLogin);
                ProductCouponDialogBean bean = new ProductCouponDialogBean();
                // The row type codes used here are 0 for a tag, 1 for an exclusive activity, 2 for
                // a coupon and 3 for the guest banner.
                bean.setType(0);
                bean.setTagDetail(tag);
                items.add(bean);
            }
        }
        if (exclusiveList != null) {
            for (ProductDetailBean.ExclusiveActivityBean exclusive : exclusiveList) {
                ProductCouponDialogBean bean = new ProductCouponDialogBean();
                bean.setType(1);
                bean.setExclusiveActivityBean(exclusive);
                items.add(bean);
            }
        }
        // With two tags, one exclusive activity and three coupons, a guest with banner text set
        // gets tags at 0-1, the exclusive at 2, the banner at 3 and coupons at 4-6; a signed-in
        // user gets the coupons at 3-5.
        if (couponInfo != null && couponInfo.getCartRuleDtos() != null) {
            if (!isLogin && !TextUtils.isEmpty(couponInfo.getBannerDesc())) {
                ProductCouponDialogBean bean = new ProductCouponDialogBean();
                bean.setType(3);
                bean.setDescription(couponInfo.getBannerDesc());
                items.add(bean);
            }
            for (ProductDetailCouponInfoResponse.ProductDetailCouponInfoBean coupon : couponInfo.getCartRuleDtos()) {
                ProductCouponDialogBean bean = new ProductCouponDialogBean();
                bean.setType(2);
                bean.setCouponInfoBean(coupon);
                items.add(bean);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setCouponInfo(boolean isSuccess, ProductDetailCouponInfoResponse result, String retInfo) {
        // A failed fetch keeps the previous coupon info but still rebuilds, so the rows reflect
        // the current login state.
        if (isSuccess) {
            couponInfo = result;
        }
        showItems();
    }

    @Override
    public void getActivityUserInfoResult(int position, int userChanceCount) {
        // The position must point at a tag row, since only those carry a tag detail; only that row
        // is redrawn.
        items.get(position).getTagDetail().setValidCount(userChanceCount);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onTagClick(int position) {
        // A tag carries no link or rule text beyond what its row shows.
    }

    /**
     * "Shop now" opens the coupon's collection (its collectionId) by the app's collection route.
     */
    @Override
    public void onShopNowClick(int position) {
        Bundle bundle = new Bundle();
        // The position must be a coupon row, whose coupon bean supplies the id.
        bundle.putString("categoryId", items.get(position).getCouponInfoBean().getCollectionId());
        ARouterWithActionUtil.openPageByRoute(this, "/page/collection", bundle);
    }

    /**
     * As the product page's exclusive row does: the activity's rule text in a popup.
     */
    @Override
    public void onExclusiveClick(int position) {
        // Its description text goes under the "url" key with type 2, and the popup is anchored to
        // the list view.
        ProductDetailBean.ExclusiveActivityBean exclusive = items.get(position).getExclusiveActivityBean();
        Bundle bundle = new Bundle();
        bundle.putString("title", exclusive.getExclusivePriceAvtivityName());
        bundle.putString("url", exclusive.getExclusivePriceDesc());
        bundle.putInt("type", 2);
        WebViewRulePopupWindow rulePopupWindow = new WebViewRulePopupWindow(this);
        rulePopupWindow.bindArguments(bundle);
        rulePopupWindow.configurePopup(rvCoupon);
    }

    @Override
    public void onLoginClick() {
        // The result comes back to onActivityResult under REQUEST_LOGIN.
        startActivityForResult(new Intent(this, LoginActivity.class), REQUEST_LOGIN);
    }

    /**
     * Signed in, the rows show the user's state and the coupons are asked for again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOGIN && resultCode == RESULT_OK) {
            // Rows are rebuilt at once with the new login state from the old coupon info; the
            // presenter's fresh answer then arrives through setCouponInfo.
            showItems();
            mPresenter.fetchCouponInfo(skcCode, skcCode);
        }
    }

    @Override
    public void onFailure(String msg) {
    }

    @Override
    public void onEmptyPage() {
    }

    @OnClick({R.id.close_btn, R.id.top_view})
    public void onClick(View view) {
        // Both bound views close the dialog with RESULT_OK, the same result as back.
        if (view.getId() == R.id.close_btn || view.getId() == R.id.top_view) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Set before the superclass finishes the activity so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

}
