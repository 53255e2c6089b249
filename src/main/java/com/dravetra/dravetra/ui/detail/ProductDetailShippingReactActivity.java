/*
 * Shows shipping information as a React Native screen loaded from a bundle in the app assets,
 * passing the current site id as its initial property. A native title bar gives back navigation
 * and, when the live-chat switch is on, a chat button that opens chat and tracks the click. At
 * start the activity asks the presenter for the service email, which setCommonUrl stores so that
 * sendEmail can open a mail app.
 */
package com.dravetra.dravetra.ui.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.CommonUrlParentBean;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;

public class ProductDetailShippingReactActivity extends BaseAsyncReactActivity<ProductDetailShippingPresenter> implements ProductDetailShippingContract.View {

    TopTitleBar mTitleBar;

    private String emailAddress;

    /**
     * Names the component started from the bundle; it has to match the name that the bundle
     * registers.
     */
    @Override
    protected String getMainComponentName() {
        return "shipping_views";
    }

    @Override
    protected RnBundle getBundle() {
        RnBundle bundle = new RnBundle();
        // ASSET means the script is read from the app assets, with the path and URL both set to
        // the same file name.
        bundle.scriptType = BaseAsyncReactActivity.ScriptType.ASSET;
        bundle.scriptPath = "dravetra.shipping_views.bundle";
        bundle.scriptUrl = "dravetra.shipping_views.bundle";
        return bundle;
    }

    @Override
    protected Bundle setInitProperties() {
        Bundle bundle = new Bundle();
        // The site id is the only initial property the screen receives.
        bundle.putString("siteId", SiteLanguageUtil.getCurrentSiteId());
        return bundle;
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected void initData() {
        // Looks up the "setting" group with the user token. A successful reply fills emailAddress
        // for sendEmail.
        mPresenter.loadCommonUrl(mPresenter.getUserToken(), "setting");
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Override
    public TrackEventBuilder reportDravetraChatEvent() {
        // The view event for the chat icon is reported only when chat is enabled; otherwise the
        // base class decides what is reported.
        if (mPresenter.isChatEnabled()) {
            return new TrackEventBuilder()
                    .withEventName("chat_icon")
                    .withEventCategory("chat_icon")
                    .withEventAction("view")
                    .withEventParam("page_name", "shipping_detail_page")
                    .withEventParam("position", "0");
        }
        return super.reportDravetraChatEvent();
    }

    @SuppressLint("InflateParams")
    @Override
    protected View setTitleBarView() {
        View titleBarView = LayoutInflater.from(this).inflate(R.layout.layout_title_bar_line, null);
        mTitleBar = titleBarView.findViewById(R.id.title_bar);
        mTitleBar.setTitleName(LanguageChangeManager.getInstance().translate("account_app_entrance_shipping_info"));
        mTitleBar.setOnActionBackClickListener(v -> {
            // Back from the title bar returns RESULT_OK, matching the system back handling in
            // onBackPressed.
            setResult(Activity.RESULT_OK);
            finish();
        });
        // When the chat switch is off, no chat click listener is set.
        if (mPresenter.isChatEnabled()) {
            mTitleBar.setOnActionChatClickListener(v -> {
                // Chat opens first, then the click event is tracked with page shipping_detail_page
                // and position "0".
                goToChatActivity();
                TrackEventBuilder eventBuilder = new TrackEventBuilder()
                        .withEventName("chat_icon")
                        .withEventCategory("chat_icon")
                        .withEventAction("click")
                        .withEventParam("page_name", "shipping_detail_page")
                        .withEventParam("position", "0");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
            });
        }
        return titleBarView;
    }

    public void changeTitle(boolean makeBigger) {

    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }


    public void sendEmail() {
        // Does nothing until a successful setCommonUrl has stored an address. ACTION_SENDTO with a
        // mailto URI limits the choice to email apps, and the subject is the translated contact-us
        // label.
        if (!TextUtils.isEmpty(emailAddress)) {
            Intent data = new Intent(Intent.ACTION_SENDTO);
            data.setData(Uri.parse("mailto:" + emailAddress));
            data.putExtra(Intent.EXTRA_SUBJECT, LanguageChangeManager.getInstance().translate("account_app_entrance_contact_us"));
            startActivity(data);
        }
    }

    @Override
    public void setCommonUrl(boolean b, CommonUrlParentBean responseBean, String retInfo) {
        // A failed lookup keeps any earlier address and ignores retInfo.
        if (b) {
            emailAddress = responseBean.getServiceMail();
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super so the caller gets RESULT_OK when the activity finishes.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }
}
