/*
 * Shows the user's points total and two fixed redeem tiers, 500 points for $5 and 1000 for $10, in
 * a list with a header and a footer. The first header values come from intent extras. Replies from
 * the presenter then arrive in setCheckIn, which rewrites the header and the adapter's total. A
 * tier's exchange button opens a confirm dialog, and confirming calls exchangeVoucher. A
 * successful reply with a non-empty s2 logs a Branch SPEND_CREDITS event and opens a result dialog
 * that links to the user's coupons. onResume starts a check-in request only when type is "0" and a
 * token exists.
 */
package com.dravetra.dravetra.ui.points;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CheckInBean;
import com.dravetra.dravetra.core.bean.CommonUrlParentBean;
import com.dravetra.dravetra.core.bean.MyPointBean;
import com.dravetra.dravetra.core.bean.PointDetailBean;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.ui.coupon.CouponActivity;
import com.dravetra.dravetra.ui.support.SupportDetailActivity;

import io.branch.referral.util.BRANCH_STANDARD_EVENT;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

public class MyPointActivity extends BaseAbsActivity<CheckInPresenter> implements CheckInContract.View {

    @BindView(R.id.activity_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.title_bar)
    TopTitleBar topTitleBar;

    /**
     * Used both for the FAQ link and as the target of setCommonUrl; an empty value falls back to
     * mPointUrl when the link is opened.
     */
    private MyPointAdapter pointAdapter;
    private TextView pointDetailTv, checkInPointUs;
    private String pointUrl;
    private String pageUrl, type;
    private final String mPointUrl = "https://app.example/help/points.html";
    private final String mPageUrl = "http://api.example/help/checkIn.html";

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String pointPrices = intent.getStringExtra("point_price");
        long totalPoints = intent.getLongExtra("total_points", 0);
        pointUrl = intent.getStringExtra("point_url");
        type = intent.getStringExtra("type");

        topTitleBar.setTitleName(getString(R.string.my_points));
        topTitleBar.setOnActionBackClickListener(v -> finish());
        // pointUrl is read when the button is tapped, not when the listener is set, so a URL
        // delivered later by setCommonUrl is the one used.
        topTitleBar.setOnActionFaqClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("s_link", TextUtils.isEmpty(pointUrl) ? mPointUrl : pointUrl);
            bundle.putString("s_title", getString(R.string.dravetra_points));
            bundle.putBoolean("isShowBottom", true);
            openActivity(SupportDetailActivity.class, bundle);
        });

        pointAdapter = new MyPointAdapter();
        // Header and footer have to be added before the adapter is attached; getHeaderView also
        // fills pointDetailTv and checkInPointUs, which setHeaderText needs.
        pointAdapter.addHeaderView(getHeaderView());
        pointAdapter.addFooterView(getFooterView());
        pointAdapter.setTotalPoint(totalPoints);
        pointAdapter.setNewData(getData());

        pointAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MyPointBean changeBean = pointAdapter.getItem(position);
            // getItem can return null for a position outside the data, for example one that falls
            // on the header or footer.
            if (changeBean == null) return;
            showDialog(changeBean.getPoint() + "", changeBean.getPointPrice(), changeBean.getType());
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(pointAdapter);

        // Runs after getHeaderView has filled the header TextViews, so on this first call both are
        // non-null.
        setHeaderText(totalPoints + "", pointPrices);

        mPresenter.getAccount(mPresenter.readUserToken(), "account");
    }

    /**
     * Tiers are built locally rather than fetched: type "1" is 500 points and "$ 5", type "2" is
     * 1000 points and "$ 10"; the type is the value later sent to exchangeVoucher.
     */
    private List<MyPointBean> getData() {
        List<MyPointBean> beans = new ArrayList<>();

        MyPointBean pointBean = new MyPointBean();
        pointBean.setPoint(500);
        pointBean.setPointPrice("$ 5");
        pointBean.setPointNeed("500 Points");
        pointBean.setType("1");

        MyPointBean pointBean1 = new MyPointBean();
        pointBean1.setPoint(1000);
        pointBean1.setPointPrice("$ 10");
        pointBean1.setPointNeed("1000 Points");
        pointBean1.setType("2");

        beans.add(pointBean);
        beans.add(pointBean1);

        return beans;
    }

    /**
     * Null checks cover calls made before the header is inflated; the price is shown with a
     * leading "=", so "$ 3" becomes "=$ 3".
     */
    private void setHeaderText(String totalPoints, String pointPrices) {
        if (pointDetailTv != null) {
            pointDetailTv.setText(totalPoints);
        }
        if (checkInPointUs != null) {
            checkInPointUs.setText("=" + pointPrices);
        }
    }

    private View getHeaderView() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_point_detail_header, null);
        View pointDetail = view.findViewById(R.id.point_detail);
        pointDetailTv = (TextView) view.findViewById(R.id.point_detail_tv);
        checkInPointUs = (TextView) view.findViewById(R.id.check_in_point_us);

        pointDetail.setOnClickListener(v -> startActivity(new Intent(this, PointDetailReactActivity.class)));

        return view;
    }

    private View getFooterView() {
        return LayoutInflater.from(this).inflate(R.layout.layout_point_detail_footer, null);
    }

    @Override
    public void setCheckIn(boolean success, int result, CheckInBean beans, String s1, String s2) {
        // Clears the loading shown by the confirm button, whether the call succeeded or not.
        cancelDialogLoading();
        setHeaderText(String.valueOf(beans.getTotal_points()), beans.getPoint_price());
        // The adapter is given the new total, so a tier the user can no longer afford, for example
        // 1000 after dropping to 700, is redrawn as disabled.
        pointAdapter.setTotalPoint(beans.getTotal_points());
        pointAdapter.notifyDataSetChanged();

        // The event and result dialog appear only for a successful call with a non-empty s2;
        // otherwise only the header and list are updated.
        if (!success || s2 == null || s2.isEmpty()) return;
        // "1" matches the 500-point tier and logs "$5"; any other non-empty value logs "$10".
        if (s2.equals("1")) {
            setBranchEventWithoutBUO(this, BRANCH_STANDARD_EVENT.SPEND_CREDITS, "$5");
        } else {
            setBranchEventWithoutBUO(this, BRANCH_STANDARD_EVENT.SPEND_CREDITS, "$10");
        }
        showResultDialog();
    }

    @Override
    public void setCommonUrl(boolean success, CommonUrlParentBean beans, String s1) {
        if (success) {
            // Each entry overwrites the field whose title it matches, so if a title appears twice,
            // the last entry wins; entries with other titles are ignored.
            for (CommonUrlParentBean.CommonUrlBean bean : beans.getLists()) {
                if (bean.getTitle().equals("points_url")) {
                    pointUrl = bean.getPageUrl();
                } else if (bean.getTitle().equals("checkIn_url")) {
                    pageUrl = bean.getPageUrl();
                }
            }
        }
    }

    @Override
    public void onFailure(String message) {
        // Only the loading indicator is cleared; the header and list keep their last values.
        cancelDialogLoading();
    }

    /**
     * 先用AutoSize转换全局密度，再返回Resources
     *
     * @return Resources
     */
    @Override
    public Resources getResources() {
        AutoSizeCompat.autoConvertDensityOfGlobal((super.getResources()));
        return super.getResources();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including the first one after initComponent, so
        // a check-in is repeated whenever the screen resumes.
        if ("0".equals(type) && !TextUtils.isEmpty(mPresenter.readUserToken())) {
            mPresenter.getCheckIn(mPresenter.readUserToken());
        }
    }

    /**
     * Created once and reused; only its content view is replaced on each showing.
     */
    private Dialog resultDialog;

    /**
     * 结果弹框
     */
    private void showResultDialog() {
        if (resultDialog == null) {
            resultDialog = new Dialog(this);
        }
        // The view is inflated again each time, so the confirm listener always belongs to the
        // dialog currently shown.
        View resultView = LayoutInflater.from(this).inflate(R.layout.layout_point_result_dialog, null);
        TextView confirm = (TextView) resultView.findViewById(R.id.confirm);
        confirm.setOnClickListener(v -> {
            startActivity(new Intent(this, CouponActivity.class).putExtra("type", "user"));
            resultDialog.dismiss();
        });

        resultDialog.setCancelable(true);
        resultDialog.setContentView(resultView);
        Window resultWindow = resultDialog.getWindow();
        resultWindow.setBackgroundDrawable(new ColorDrawable(0));
        getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = resultWindow.getAttributes();
        // The window is sized 250 × 163 dp, converted to pixels for the current screen density.
        p.width = DensityUtil.dip2px(this, 250);
        p.height = DensityUtil.dip2px(this, 163);
        resultWindow.setAttributes(p);
        resultDialog.show();
    }

    private Dialog dialog;

    /**
     * 提示弹框
     */
    private void showDialog(String point, String price, String type) {
        // Reused like resultDialog; a new content view each time ties the positive button to the
        // tier just tapped.
        if (dialog == null) {
            dialog = new Dialog(this);
        }

        View confirmView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_usual_new, null);
        TextView message = confirmView.findViewById(R.id.usual_dialog_message);
        TextView positive = confirmView.findViewById(R.id.usual_dialog_positive);
        TextView negative = confirmView.findViewById(R.id.usual_dialog_negative);

        // For the first tier this reads "redeem 500", then a line break, then "points for $ 5
        // USD?".
        message.setText("Would you like to redeem " + point + "\npoints for " + price + " USD?");
        positive.setOnClickListener(v -> {
            // Loading is shown before the dialog closes and before the request; setCheckIn or
            // onFailure later clears it.
            showDialogLoading();
            dialog.dismiss();
            mPresenter.exchangeVoucher(mPresenter.readUserToken(), type);
        });
        negative.setOnClickListener(v -> {
            dialog.dismiss();
        });

        // The dialog cannot be cancelled, so the user has to choose one of the two buttons.
        dialog.setCancelable(false);
        dialog.setContentView(confirmView);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = DensityUtil.dip2px(this, 250);
        p.height = DensityUtil.dip2px(this, 142);
        window.setAttributes(p);
        dialog.show();
    }

    @Override
    public void setCustomerPoints(PointDetailBean beans) {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_recycler_view;
    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onReload() {

    }
}
