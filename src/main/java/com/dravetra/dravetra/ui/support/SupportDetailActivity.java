/*
 * Shows a support page in a WebView hosted by AgentWeb and, for signed-out users, an optional
 * bottom bar that leads to sign-up or login. initComponent reads the link, title and flags from
 * the intent extras, wires the title bar, starts loading the link, then replaces the WebView's
 * client. initData asks the presenter for the "setting" common URLs, and setCommonUrl stores the
 * service mail address that the WebView client compares tapped links against. A successful login
 * posts a SwitchHomePageEvent and finishes, and that event, from any sender, also closes this
 * screen through onHomePageEvent.
 */
package com.dravetra.dravetra.ui.support;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravetra.dravetra.App;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CommonUrlParentBean;
import com.dravetra.dravetra.core.eventbus.SwitchHomePageEvent;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.ui.login.LoginNewActivity;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebCreator;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SupportDetailActivity extends BaseAbsActivity<SupportDetailPresenter> implements SupportDetailContract.View {

    @BindView(R.id.support_detail_title_bar)
    TopTitleBar mSupportDetailTitleBar;

    @BindView(R.id.support_detail_root_view)
    LinearLayout mSupportDetailRootView;

    @BindView(R.id.bottom_parent)
    View bottomParent;

    @BindView(R.id.webView_parent)
    RelativeLayout webView_parent;//WebView父布局

    @BindView(R.id.line1)
    View lineView;

    private AgentWeb mAgentWeb;
    private String emailAddress;
    private String link;
    private boolean isShowBottom=false;

    @Override
    protected void initComponent(Bundle savedInstanceState) {

        // Paired with the unregister in onDestroy, so onHomePageEvent can finish this screen
        // whenever a SwitchHomePageEvent is posted, including the one this screen posts after a
        // login.
        EventBus.getDefault().register(this);
        setGABasics(mPresenter.readUserToken(),"SupportDetailActivity",mPresenter.readUserFBAppId());
        ImmersionBar.with(this).statusBarColor(R.color.colorWhite).fitsSystemWindows(true).autoStatusBarDarkModeEnable(true,0.3f).keyboardEnable(true).init();
        // Views must be bound before the title bar calls below, otherwise mSupportDetailTitleBar
        // is still null.
        ButterKnife.bind(this);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // link falls back to an empty string when the key is missing; with no extras at all it
            // stays null and go(link) receives null.
            link = bundle.getString("s_link","");
            isShowBottom = bundle.getBoolean("isShowBottom",false);
            mSupportDetailTitleBar.setTitleName(bundle.getString("s_title",""));
            // The FAQ action is wired only when the title equals the after_pay string; it reopens
            // this activity with the afterPay_FAQ extra as its link and no isShowBottom flag, so
            // the bottom bar stays hidden on that page.
            if (getString(R.string.after_pay).equals(bundle.getString("s_title",""))){
                mSupportDetailTitleBar.setOnActionFaqClickListener(new TopTitleBar.OnActionClickListener() {
                    @Override
                    public void onAction(View view) {
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("s_link",bundle.getString("afterPay_FAQ",""));
                        bundle2.putString("s_title",getString(R.string.after_pay_faq));
                        openActivity(SupportDetailActivity.class, bundle2);
                    }
                });
            }
        }
        // The Header/click/Return analytics event is sent after finish() is called, since finish()
        // does not end the listener.
        mSupportDetailTitleBar.setOnActionBackClickListener(v -> {
            finish();
            // ****************** 对跳转进行监听 ******************************
            String labelStr = "Return";
            Tracker tracker = ((App) getApplication()).getTracker(App.TrackerName.APP_TRACKER);
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("Header")
                    .setAction("click")
                    .setLabel(labelStr)
                    .setValue(1)
                    .build());
        });

        // Creates the WebView inside webView_parent at full size with an orange progress indicator
        // and starts loading link at once.
        mAgentWeb = AgentWeb.with(this)//
                .setAgentWebParent(webView_parent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))//
                .useDefaultIndicator(
                        getResources().getColor(R.color.colorOrange)
                )// 使用默认进度条
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()//
                .ready()//
                .go(link);

        // Must run after the AgentWeb is built, because it reaches into it for the WebView;
        // setWebViewClient replaces whatever client the WebView had.
        setWebViewClient();
    }

    /**
     * Reads AgentWeb's declared field mWebCreator by reflection to get the WebView, turns off
     * caching and installs a client that stops every in-page navigation. If the field is absent or
     * not a WebCreator nothing changes, and any exception is only printed.
     */
    private void setWebViewClient(){
        //使用反射api强制 设置WebviewClient
        try {
            Field mWebCreatord = mAgentWeb.getClass().getDeclaredField("mWebCreator");
            mWebCreatord.setAccessible(true);
            Object mWebCreator = mWebCreatord.get(mAgentWeb);
            if (mWebCreator instanceof WebCreator) {
                WebView webView = ((WebCreator) mWebCreator).getWebView();
                //不使用缓存
                webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                webView.setWebViewClient(new WebViewClient() {

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Returning true cancels the navigation, so on this overload every link
                        // does nothing.
                        return true;
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        // Nothing opens until setCommonUrl has stored the mail address; for
                        // example, a tapped URL whose last path segment equals that address
                        // becomes an ACTION_SENDTO mailto intent with the contact_us subject.
                        if (!TextUtils.isEmpty(emailAddress)){
                            try {
                                if (request.getUrl().getLastPathSegment() != null && request.getUrl().getLastPathSegment().toString().contains(emailAddress)){
                                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                                    intent.setData(Uri.parse("mailto:" + request.getUrl().getLastPathSegment().toString()));
                                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.contact_us));//此处可为邮件设定内容
                                    startActivity(intent);
                                }
                            } catch (Exception e) {
                                // Errors here, such as no app handling mailto, are only printed.
                                e.printStackTrace();
                            }
                        }
                        // Returns true in every case, so the WebView never leaves the loaded page.
                        return true;
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.sign_up_tv, R.id.login_new_btn})
    public void onClick(View v) {
        // sign_up_tv passes 1 and login_new_btn passes 0 to skipLogin.
        switch (v.getId()) {
            case R.id.sign_up_tv:
                skipLogin(1);
                break;
            case R.id.login_new_btn:
                skipLogin(0);
                break;
            default:
                break;
        }
    }


    /**
     * Starts LoginNewActivity with request code 1, passing the flag as a string in l_o_r and a
     * long 0 in fromSupportDetail; onActivityResult checks for that code.
     */
    private void skipLogin(int login_old) {
        Intent intent = new Intent(SupportDetailActivity.this, LoginNewActivity.class);
        intent.putExtra("l_o_r", ""+login_old);
        intent.putExtra("fromSupportDetail", (long) 0);
        startActivityForResult(intent,1);
    }

    @Override
    protected void initData() {
        // The reply arrives in setCommonUrl; until then emailAddress is null and the WebView
        // client ignores mail links.
        mPresenter.getCommonUrl(mPresenter.readUserToken(), "setting");
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_support_detail;
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
        // Checked on every resume, so the bar disappears once a token exists after login: it shows
        // only when the caller asked for it and no token is stored.
        if (isShowBottom&&TextUtils.isEmpty(mPresenter.readUserToken())){
            bottomParent.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
        }else {
            bottomParent.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // mAgentWeb is set in initComponent, so these lifecycle calls rely on it having run.
        mAgentWeb.getWebLifeCycle().onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onEmptyPage() {
        /*这个方法是空数据，onFailure是请求失败。*/
    }

    @Override
    public void onFailure(String msg) {
        /*这个方法是请求失败*/
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the login started by skipLogin (code 1) returning RESULT_OK switches home and
        // closes this screen; a cancelled login leaves it open.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK){
            switchHomePage();
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//定义方法来接收事件
    public void onHomePageEvent(SwitchHomePageEvent switchHomePageEvent) {
        finish();
    }

    public void switchHomePage() {
        // Every registered subscriber receives the event, this activity included, so its own
        // onHomePageEvent also calls finish.
        EventBus.getDefault().post(new SwitchHomePageEvent(0));
    }

    @Override
    public void setCommonUrl(boolean isSucceed, CommonUrlParentBean bean, String retInfo) {
        // On failure emailAddress keeps its previous value and retInfo is not used.
        if (isSucceed) {
           emailAddress =  bean.getServiceMail();
        }
    }

}
