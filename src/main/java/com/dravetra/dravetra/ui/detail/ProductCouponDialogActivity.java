package com.dravetra.dravetra.ui.detail;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.ProductDetailCouponInfoParentBean;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog-style activity that lists one or two product coupons from the "data" extra.
 */
public class ProductCouponDialogActivity extends Activity {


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

    /**
     * Replaced in onCreate by the list from the intent; this initial empty list is never read.
     */
    List<ProductDetailCouponInfoParentBean.ProductDetailCouponInfoBean> productDetailCouponInfoBeans = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The transparent status bar is set before setContentView, so it applies from the first
        // frame.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
        setContentView(R.layout.activity_product_coupon_dialog);
        // The fields are null until this bind runs, so no view can be touched before it.
        ButterKnife.bind(this);
        // getExtras() and the "data" list are used without null checks, so the caller must always
        // pass a non-empty list.
        productDetailCouponInfoBeans = getIntent().getExtras().getParcelableArrayList("data");

        // Only items 0 and 1 are ever shown; any later coupons are ignored.
        if (productDetailCouponInfoBeans.size() > 1) {
            or.setVisibility(View.VISIBLE);
            coupon_2_re.setVisibility(View.VISIBLE);
            title.setText(getString(R.string.product_detail_coupons));
            if (!TextUtils.isEmpty(productDetailCouponInfoBeans.get(1).getReductionStr())) {
                // The minus sign is dropped from the reduction, for example "-$10" becomes "$10
                // OFF".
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
            // With a single coupon, the "or" separator and the second block keep the visibility
            // set in the layout.
            title.setText(getString(R.string.product_detail_coupon));
        }
        // Index 0 is read unconditionally, so this requires at least one coupon.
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

    @OnClick({R.id.close_btn, R.id.top_view})
    public void onClick(View view) {
        // Both the close button and the area above the dialog dismiss it with RESULT_OK.
        if (view.getId() == R.id.close_btn || view.getId() == R.id.top_view) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back also reports RESULT_OK, so the caller sees the same result however the dialog is
        // closed.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

}
