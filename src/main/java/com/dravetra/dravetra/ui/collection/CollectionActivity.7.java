package com.dravetra.dravetra.ui.collection;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.widget.PushOpenNotificationNewDialog;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.dialog.ChristmasDialog;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;
import java.util.concurrent.TimeUnit;

/**
 * Hosts the auto-popup surfaces on this page: an inline banner, a push-permission dialog, an
 * inline push bar and a Christmas dialog. Each one reports its views and clicks with page_name
 * "product_listing_page".
 */
public class CollectionActivity extends BaseAbsActivity<CollectionPresenter> implements CollectionContract.View
{

    @BindView
    ImageView     ivPopupClose;
    @BindView
    FontTextView  tvPopupBtn;
    @BindView
    FontTextView  tvPopupDesc;
    @BindView
    ImageView     ivAutoPush;
    @BindView
    FontTextView  tvAutoPush;
    @BindView
    LinearLayout  llAutoPush;
    @BindView
    LinearLayout  llPopup;
    @BindView
    FontTextView  tvAutoPushDes;
    private String autoPopupActivityEvent;
    private boolean isShowAutoPopup;
    /**
     * 3600 * 1000 = 3,600,000 ms, one hour.
     */
    private long    hourMillis = 3600 * 1000;


    /**
     * Shows the inline banner and hides it again after 10 s. autoPopupType selects the button
     * action: 0 opens the link, 1 joins the activity event (asking for login first) and 2 copies
     * text. Any other value does nothing on click, but the click is still tracked.
     */
    private void showAutoPopupWindow(AutoPopupWindowQueryBean.DetailBean bean,Integer ruleId)
    {
        tvPopupDesc.setText(bean.getCopywriting());
        tvPopupBtn.setText(bean.getButtonCopywriting());
        ivPopupClose.setOnClickListener(v -> onAutoPopupCloseClick(bean, ruleId, v));
        // throttleFirst lets only the first tap in each 500 ms window through, so a double tap
        // does not run the action or the tracking twice.
        RxView.a(tvPopupBtn).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>()
        {
            @Override
            public void accept(Object o) throws Exception
            {
                llPopup.setVisibility(View.GONE);
                // The flag is cleared before checkAutoPopupConditions() runs, so that call sees no
                // popup as showing.
                isShowAutoPopup=false;
                checkAutoPopupConditions();
                if (bean.getAutoPopupType()==1)
                {
                    // An empty cached name is treated as logged out. The event is kept in the
                    // field so it is still available when the login result with request code
                    // 100002 comes back.
                    if (TextUtils.isEmpty(mPresenter.getCachedNameI()))
                    {
                        autoPopupActivityEvent=bean.getActivityEvent();
                        Intent intent=new Intent(CollectionActivity.this, LoginActivity.class);
                        startActivityForResult(intent, 100002);
                    }
                    else
                    {
                        mPresenter.attendCustomize(bean.getActivityEvent());
                    }
                }
                else if (bean.getAutoPopupType()==0)
                {
                    if (TextUtils.isEmpty(bean.getLinkUrl()))
                    {
                        // This return also skips the click tracking below, so a tap with no link
                        // is not reported. The same holds for empty copy text under type 2.
                        return;
                    }
                    ARouterWithActionUtil.openUrl(CollectionActivity.this,bean.getLinkUrl());
                }
                else if (bean.getAutoPopupType()==2)
                {
                    if (TextUtils.isEmpty(bean.getCopyCopywriting()))
                    {
                        return;
                    }
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // The copied text is used as both the clip label and the clip content.
                    ClipData clip = ClipData.newPlainText(bean.getCopyCopywriting(), bean.getCopyCopywriting());
                    clipboard.setPrimaryClip(clip);
                    ToastUtil.showShortToastTranslated(CollectionActivity.this,"app_dialog_coupon_copied",2,true);
                }

                // autoPopupType is sent empty for styles 0 and 1. link is filled only for type 0
                // and copy_text only for type 2. For example, style 2 with type 0 sends
                // autoPopupType "0" and link set to the URL. A null ruleId is concatenated as the
                // string "null".
                TrackEventBuilder builderclick=new TrackEventBuilder().withEventName("retaining_popup_btn").withEventAction("click")
                        .withEventCategory("popup").withEventParam("autoPopupType",bean.getStyle()==0||bean.getStyle()==1?"":""+bean.getAutoPopupType())
                        .withEventParam("popupStyle",""+bean.getStyle()).withEventParam("activity_event",bean.getActivityEvent()).withEventParam("link",bean.getAutoPopupType()==0?bean.getLinkUrl():"")
                        .withEventParam("ruleId",""+ruleId).withEventParam("copy_text",bean.getAutoPopupType()==2?bean.getCopyCopywriting():"").withEventParam("page_name", "product_listing_page");
                DravetraAnalysisManager.getDravetraAnalysisFactory().track(builderclick);
            }
        });
        llPopup.setVisibility(View.VISIBLE);
        TrackEventBuilder builder=new TrackEventBuilder().withEventName("retaining_popup").withEventAction("view")
                .withEventCategory("popup").withEventParam("autoPopupType",bean.getStyle()==0||bean.getStyle()==1?"":bean.getAutoPopupType()+"")
                .withEventParam("popupStyle",bean.getStyle()+"").withEventParam("activity_event",bean.getActivityEvent())
                .withEventParam("link",bean.getAutoPopupType()==0?bean.getLinkUrl():"").withEventParam("ruleId",ruleId+"")
                .withEventParam("copy_text",bean.getAutoPopupType()==2?bean.getCopyCopywriting():"").withEventParam("page_name", "product_listing_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
        // The Handler is created on the calling thread's looper. After 10,000 ms it hides the
        // banner and re-runs the popup check, whether or not the user has already tapped.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup=false;
                checkAutoPopupConditions();
            }
        },10000);
    }

    /**
     * Shows the push-permission dialog. Both buttons dismiss it and release the popup slot before
     * tracking, and they differ only in the openPush call and the event name.
     */
    private void showAutoPushDialog(AutoPopupWindowQueryBean.DetailBean bean,Integer ruleId)
    {
        PushOpenNotificationNewDialog dialog = PushOpenNotificationNewDialog.newInstance(bean);
        dialog.setUpdateClickListener(new PushOpenNotificationNewDialog.OnUpdateClickListener()
        {
            @Override
            public void open()
            {
                openPush(CollectionActivity.this);
                dialog.dismiss();
                isShowAutoPopup=false;
                checkAutoPopupConditions();
                TrackEventBuilder builderclick=new TrackEventBuilder().withEventName("retaining_popup_btn").withEventAction("click")
                        .withEventCategory("popup").withEventParam("autoPopupType",bean.getStyle()==0||bean.getStyle()==1?"":""+bean.getAutoPopupType())
                        .withEventParam("popupStyle",""+bean.getStyle()).withEventParam("activity_event",bean.getActivityEvent()).withEventParam("link",bean.getAutoPopupType()==0?bean.getLinkUrl():"")
                        .withEventParam("ruleId",""+ruleId).withEventParam("copy_text",bean.getAutoPopupType()==2?bean.getCopyCopywriting():"").withEventParam("page_name", "product_listing_page");
                DravetraAnalysisManager.getDravetraAnalysisFactory().track(builderclick);
            }

            @Override
            public void close()
            {
                dialog.dismiss();
                isShowAutoPopup=false;
                checkAutoPopupConditions();
                TrackEventBuilder builder=new TrackEventBuilder().withEventName("retaining_popup_close").withEventAction("click")
                        .withEventCategory("popup").withEventParam("autoPopupType",bean.getStyle()==0||bean.getStyle()==1?"":bean.getAutoPopupType()+"")
                        .withEventParam("popupStyle",bean.getStyle()+"").withEventParam("activity_event",bean.getActivityEvent())
                        .withEventParam("link",bean.getAutoPopupType()==0?bean.getLinkUrl():"").withEventParam("ruleId",ruleId+"")
                        .withEventParam("copy_text",bean.getAutoPopupType()==2?bean.getCopyCopywriting():"").withEventParam("page_name", "product_listing_page");
                DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
            }
        });
        dialog.show(this.getSupportFragmentManager(), "PushOpenNotificationNewDialog");
        TrackEventBuilder builder=new TrackEventBuilder().withEventName("retaining_popup").withEventAction("view")
                .withEventCategory("popup").withEventParam("autoPopupType",bean.getStyle()==0||bean.getStyle()==1?"":bean.getAutoPopupType()+"")
                .withEventParam("popupStyle",bean.getStyle()+"").withEventParam("activity_event",bean.getActivityEvent())
                .withEventParam("link",bean.getAutoPopupType()==0?bean.getLinkUrl():"").withEventParam("ruleId",ruleId+"")
                .withEventParam("copy_text",bean.getAutoPopupType()==2?bean.getCopyCopywriting():"").withEventParam("page_name", "product_listing_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
    }

    /**
     * Shows the inline push bar. Its clicks are handled in onAutoPushButtonClick and
     * onAutoPushIconClick, so only the view is tracked here.
     */
    private void showAutoPushWindow(AutoPopupWindowQueryBean.DetailBean bean,Integer ruleId)
    {
        llAutoPush.setVisibility(View.VISIBLE);
        tvAutoPushDes.setText(bean.getCopywriting());
        tvAutoPush.setText(bean.getButtonCopywriting());
        tvAutoPush.setOnClickListener(v -> onAutoPushButtonClick(bean, ruleId, v));
        ivAutoPush.setOnClickListener(v -> onAutoPushIconClick(bean, ruleId, v));
        TrackEventBuilder builder=new TrackEventBuilder().withEventName("retaining_popup").withEventAction("view")
                .withEventCategory("popup").withEventParam("autoPopupType",bean.getStyle()==0||bean.getStyle()==1?"":bean.getAutoPopupType()+"")
                .withEventParam("popupStyle",bean.getStyle()+"").withEventParam("activity_event",bean.getActivityEvent())
                .withEventParam("link",bean.getAutoPopupType()==0?bean.getLinkUrl():"").withEventParam("ruleId",ruleId+"")
                .withEventParam("copy_text",bean.getAutoPopupType()==2?bean.getCopyCopywriting():"").withEventParam("page_name", "product_listing_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
    }

    private void showChristmasDialog(AutoPopupWindowQueryBean.DetailBean bean,Integer ruleId,Long countdown)
    {
        // The bean is passed as Gson JSON. A null ruleId becomes "" here, unlike the "null" text
        // produced by the concatenation used in the other tracking calls.
        ChristmasDialog dialog = ChristmasDialog.newInstance(new Gson().toJson(bean), ruleId!=null?ruleId+"":"", "product_listing_page",countdown);
        dialog.setClickListener(new ChristmasDialog.OnTabChangeClickListener()
        {
            @Override
            public void onCloseClick(AutoPopupWindowQueryBean.DetailBean bean)
            {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup=false;
                checkAutoPopupConditions();
            }

            @Override
            public void onSubmitClick(AutoPopupWindowQueryBean.DetailBean bean)
            {
                // Same action rules as the banner button, but no click tracking is sent from this
                // listener.
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup=false;
                checkAutoPopupConditions();
                if (bean.getAutoPopupType()==1)
                {
                    if (TextUtils.isEmpty(mPresenter.getCachedNameI()))
                    {
                        autoPopupActivityEvent=bean.getActivityEvent();
                        Intent intent=new Intent(CollectionActivity.this, LoginActivity.class);
                        startActivityForResult(intent, 100002);
                    }
                    else
                    {
                        mPresenter.attendCustomize(bean.getActivityEvent());
                    }
                }
                else if (bean.getAutoPopupType()==0)
                {
                    if (TextUtils.isEmpty(bean.getLinkUrl()))
                    {
                        return;
                    }
                    ARouterWithActionUtil.openUrl(CollectionActivity.this,bean.getLinkUrl());
                }
                else if (bean.getAutoPopupType()==2)
                {
                    if (TextUtils.isEmpty(bean.getCopyCopywriting()))
                    {
                        return;
                    }
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(bean.getCopyCopywriting(), bean.getCopyCopywriting());
                    clipboard.setPrimaryClip(clip);
                    ToastUtil.showShortToastTranslated(CollectionActivity.this,"popup_coupon_copy",2,true);
                }
            }
        });
        dialog.show(this.getSupportFragmentManager(), "christmasDialog");
    }

}
