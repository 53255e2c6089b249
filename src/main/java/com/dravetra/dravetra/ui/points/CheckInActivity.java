/*
 * Runs the daily check-in screen: a web page loaded from the launching intent's page_url, and a
 * header showing the user's point total, its dollar value and a check-in button. On every onResume
 * it reads the stored token. With no token it shows zeros and the sign-up and log-in views. With a
 * token it disables the button and asks CheckInPresenter for the current state. The presenter
 * answers through setCheckIn, where funType 0 is a status load and 1 is a check-in attempt. The
 * private setCheckIn overload stores points, price and URL so the title bar's my-point action can
 * pass them to MyPointReactActivity.
 */
package com.dravetra.dravetra.ui.points;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CheckInBean;
import com.dravetra.dravetra.core.bean.CommonUrlParentBean;
import com.dravetra.dravetra.core.bean.PointDetailBean;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.ui.login.LoginNewActivity;
import com.just.agentweb.AgentWebUtils;
import com.just.agentweb.NestedScrollAgentWebView;

import java.lang.reflect.Method;

public class CheckInActivity extends BaseAbsActivity<CheckInPresenter> implements CheckInContract.View {

    @BindView(R.id.check_title_bar)
    TopTitleBar topTitleBar;
    @BindView(R.id.check_in_point_tv)
    TextView checkPointTv;
    @BindView(R.id.check_in_point_us)
    TextView checkPointUsTv;
    @BindView(R.id.check_in_sign)
    View checkSign;
    @BindView(R.id.check_in_login)
    View checkLogin;
    @BindView(R.id.check_in)
    ImageView checkIn;
    @BindView(R.id.webView)
    NestedScrollAgentWebView webView;

    /**
     * Copied from the latest CheckInBean by the private setCheckIn and sent as extras to
     * MyPointReactActivity; until a reply arrives they hold 0 and null.
     */
    private long total_points;
    private String pointUrl;
    private String point_price;


    @Override
    protected void initComponent(Bundle savedInstanceState) {
        topTitleBar.setTitleName(getString(R.string.check_in));
        topTitleBar.setOnActionBackClickListener(v -> finish());
        // The lambda reads the fields when clicked, not when registered, so it sends whatever the
        // latest setCheckIn stored; type is always "1".
        topTitleBar.setOnActionEditClickListener(getString(R.string.my_point), v -> {
            startActivity(new Intent(this, MyPointReactActivity.class)
                    .putExtra("total_points", total_points)
                    .putExtra("point_price", point_price)
                    .putExtra("point_url", pointUrl)
                    .putExtra("type", "1")
            );
        });
        topTitleBar.setEditTextColor(getResources().getColor(R.color.color333333));
        String shop_url = getIntent().getStringExtra("page_url");
        webView.setNestedScrollingEnabled(false);//禁止嵌套滚动
        webView.loadUrl(shop_url);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onResume() {
        webView.onResume();
        super.onResume();
        // TextUtils.isEmpty treats both null and "" as no token, so either case shows the
        // logged-out header.
        if (TextUtils.isEmpty(mPresenter.readUserToken())) {
            checkPointTv.setText("0");
            checkPointUsTv.setText("=US$0");
            checkIn.setVisibility(View.GONE);
            checkLogin.setVisibility(View.VISIBLE);
            checkSign.setVisibility(View.VISIBLE);
            topTitleBar.setEditTextVisible(false);
        } else {
            checkSign.setVisibility(View.GONE);
            checkLogin.setVisibility(View.GONE);
            // The button stays disabled until the status reply reaches the private setCheckIn,
            // which re-enables it only when the bean reports isCheck_in true, so it can't be
            // tapped while the state is unknown.
            checkIn.setEnabled(false);
            mPresenter.getCheckIn(mPresenter.readUserToken());
            topTitleBar.setEditTextVisible(true);
        }
    }

    @Override
    protected void onPause() {
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onReload() {
    }

    @Override
    protected int setContentView() {
        return R.layout.layout_check_in_header;
    }

    /**
     * check_in_sign opens LoginNewActivity with l_o_r "1" and check_in_login with "0"; check_in
     * shows a loading dialog that setCheckIn dismisses when the presenter replies.
     */
    @OnClick({R.id.check_in_sign, R.id.check_in_login, R.id.check_in})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_in_sign:
                startActivity(new Intent(this, LoginNewActivity.class)
                        .putExtra("l_o_r", "1"));
                break;
            case R.id.check_in_login:
                startActivity(new Intent(this, LoginNewActivity.class)
                        .putExtra("l_o_r", "0"));
                break;
            case R.id.check_in:
                showDialogLoading();
                mPresenter.checkIn(mPresenter.readUserToken());
                break;
        }
    }

    @Override
    public void setCheckIn(boolean isSuccess, int funType, CheckInBean bean, String msg, String type) {
        cancelDialogLoading();
        if (isSuccess && bean != null) {
            checkIn.setVisibility(View.VISIBLE);
            if (funType == 0) {
                if (bean.isCheck_in()) {
                    setCheckIn(bean, true);
                } else {
                    setCheckIn(bean, false);
                }
            } else if (funType == 1) {
                setCheckIn(bean, false);
            }
        } else {
            if (funType == 1 && bean != null) {
                setCheckIn(bean, false);
                ToastUtil.showNormal_custom_time(this, "You've already checked in, please come back tomorrow", 2);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void setCheckIn(CheckInBean bean, boolean isCheck) {
        if (isCheck) {
            checkIn.setImageResource(R.drawable.check_in);
            checkIn.setBackgroundColor(getResources().getColor(R.color.color333333));
        } else {
            checkIn.setImageResource(R.drawable.checked_in);
            checkIn.setBackgroundColor(getResources().getColor(R.color.color999999));
        }
        pointUrl = bean.getPoints_url();
        checkIn.setEnabled(isCheck);
        total_points = bean.getTotal_points();
        point_price = bean.getPoint_price();
        checkPointTv.setText(total_points + "");
        checkPointUsTv.setText("=" + point_price);
    }

    /**
     * This activity calls neither getAccount nor getCustomerPoints, so this callback and
     * setCustomerPoints do nothing.
     */
    @Override
    public void setCommonUrl(boolean isSuccess, CommonUrlParentBean bean, String errorMsg) {

    }

    @Override
    public void onFailure(String errorMsg) {
        // Uses the same duration argument of 2 as the already-checked-in toast.
        ToastUtil.showNormal_custom_time(this, errorMsg, 2);
    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void setCustomerPoints(PointDetailBean pointDetail) {

    }

    @Override
    public void onDestroy() {
        webView.onResume();
        try {
            Method method = AgentWebUtils.class.getDeclaredMethod("clearWebView", WebView.class);
            method.setAccessible(true);
            method.invoke(null, webView);
        } catch (Exception e) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
