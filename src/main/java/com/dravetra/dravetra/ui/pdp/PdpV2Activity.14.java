package com.dravetra.dravetra.ui.pdp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.AttendStateBean;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.eventbus.ActivitySwitchEvent;
import com.dravetra.dravetra.core.eventbus.SwitchHomePageEvent;
import com.dravetra.dravetra.core.eventbus.ThemeTabDialogEvent;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.DataUtil;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.widget.CircleImageView;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.detail.ProductDetailNewContract;
import com.dravetra.dravetra.ui.detail.ProductDetailNewPresenter;
import com.dravetra.dravetra.ui.dialog.CouponV4Dialog;
import com.dravetra.dravetra.ui.dialog.TabChangeDialog;
import com.dravetra.dravetra.ui.home.home.HomeBannerViewAdapter;
import com.dravetra.dravetra.ui.main.MainActivity;
import com.dravetra.dravetra.ui.share.ProductShareWindow;
import com.dravetra.dravetra.ui.share.ShareAppsGridAdapter;
import com.google.gson.Gson;
import com.zhpan.bannerview.BannerViewPager;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Results from ProductDetailNewPresenter arrive through the ProductDetailNewContract.View
 * callbacks below, such as attendsStateV2Result.
 */
public class PdpV2Activity extends BaseAbsActivity<ProductDetailNewPresenter>  implements ProductDetailNewContract.View {

    @BindView(R.id.rl_lighting_deals)
    RelativeLayout rlLightingDeals;
    @BindView(R.id.ll_popup)
    LinearLayout llPopup;
    @BindView(R.id.ll_top_bar)
    LinearLayout llTopBar;
    @BindView(R.id.banner_view)
    BannerViewPager bannerView;
    @BindView(R.id.ll_flash_sale)
    LinearLayout llFlashSale;
    @BindView(R.id.animation_frame)
    FrameLayout animation_frame;
    @BindView(R.id.tv_fit_guide_m1)
    FontTextView tvFitGuideM1;
    @BindView(R.id.tv_fit_guide_m2)
    FontTextView tvFitGuideM2;
    @BindView(R.id.tv_product_size_guide)
    FontTextView tvProductSizeGuide;
    @BindView(R.id.tv_size_tip)
    FontTextView tvSizeTip;
    private long bannerCurrentTime;
    private HomeBannerViewAdapter bannerViewAdapter;
    private String color_image_url;
    private boolean isShowAutoPopup;
    private String name;
    private String shareLink;
    private ProductDetailBean.CommodityBean selectSkc;
    /**
     * Set once the new-customer coupon dialog has been shown, so it is not shown again.
     */
    private boolean isShowNewCustomerCouponDialog = false;
    private boolean isNewCustomerQuery = false;

    CouponV4Dialog couponV4Dialog = null;

    /**
     * Set once the my-coupon popup query has been sent.
     */
    private boolean myCouponPopup = false;
    private String skcCode = "";
    ProductShareWindow productShareWindow = null;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void activitySwitchEvent(ActivitySwitchEvent event) {
        checkShowActivity();
    }

    /**
     * A null size reaches the dialog as an empty string.
     */
    private void showTabChangeDialog(AutoPopupWindowQueryBean.DetailBean bean, Integer size) {
        TabChangeDialog localTask = TabChangeDialog.newInstance(new Gson().toJson(bean), size != null ? size + "" : "", "product_detail_page");
        localTask.setOnTabChangeClickListener(new TabChangeDialog.OnTabChangeClickListener() {
            // Closing and submitting both hide the popup area, clear the flag and re-run the
            // auto-popup check, so later popups are not blocked.
            @Override
            public void onClose(AutoPopupWindowQueryBean.DetailBean showDetail) {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
            }

            @Override
            public void onSubmit(AutoPopupWindowQueryBean.DetailBean showDetail) {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
                // EventBus delivers these posts only to subscribers registered at this moment,
                // before MainActivity is opened.
                EventBus.getDefault().post(new ThemeTabDialogEvent());
                EventBus.getDefault().post(new SwitchHomePageEvent(0));
                openActivity(MainActivity.class);

            }
        });
        localTask.show(getSupportFragmentManager(), "tabChangeDialog");
    }

    private void showTopBar(TopPopInfoBean topPop) {

        // Flash sale and lightning deals take precedence. While either is visible, the top bar
        // stays hidden whatever topPop holds.
        if(llFlashSale.getVisibility() ==View.VISIBLE || rlLightingDeals.getVisibility() ==View.VISIBLE){
            llTopBar.setVisibility(View.GONE);
            return;
        }

        if (topPop == null || topPop.getTopBar() == null || topPop.getTopBar().getActive()==0
                || topPop.getTopBar().getTopBarItems()==null || topPop.getTopBar().getTopBarItems().size()==0){
            llTopBar.setVisibility(View.GONE);
            return;
        }

        List<TopPopInfoBean.TopBarItemBean> topBarItemBeans = new ArrayList<>();
        for (int i = 0; i < topPop.getTopBar().getTopBarItems().size(); i++) {
            TopPopInfoBean.TopBarItemBean topBarItemBean = topPop.getTopBar().getTopBarItems().get(i);

            // Items whose countdown is anything other than 0, 1 or 2 are never added.
            boolean isAdd = false;
            // countdown 1 starts at the start time, 2 at the preheat start time, 0 always shows
            if (topBarItemBean.getCountdown()==1){
                // Java binds && tighter than ||, so an item with countdown 1 shows while start <=
                // now < end, or after its end only if isShow() is true. The branch for countdown 2
                // works the same way from the preheat start.
                isAdd = topBarItemBean.getStartTimestamp() <= topPop.getTopBar().getCurrentTimestamp()
                        && topPop.getTopBar().getCurrentTimestamp() < topBarItemBean.getEndTimestamp()
                        || topPop.getTopBar().getCurrentTimestamp() >= topBarItemBean.getEndTimestamp() && topBarItemBean.isShow();
            }else if (topBarItemBean.getCountdown()==2){
                isAdd = topBarItemBean.getPreheatStartTime() <= topPop.getTopBar().getCurrentTimestamp()
                        && topPop.getTopBar().getCurrentTimestamp() < topBarItemBean.getEndTimestamp()
                        || topPop.getTopBar().getCurrentTimestamp() >= topBarItemBean.getEndTimestamp() && topBarItemBean.isShow();
            }else if (topBarItemBean.getCountdown()==0){
                isAdd = true;
            }

            if (isAdd){
                topBarItemBeans.add(topBarItemBean);
            }
        }

        if (topBarItemBeans.size()==0){
            llTopBar.setVisibility(View.GONE);
            return;
        }

        llTopBar.setVisibility(View.VISIBLE);
        llTopBar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });

        TopPopInfoBean.TopBarInfoBean topBar = topPop.getTopBar();
        if (topBar == null) {
            return;
        }
        // An empty background leaves the current colour. A string Color.parseColor cannot read
        // falls back to black.
        if (!TextUtils.isEmpty(topBar.getBackground())) {
            try {
                llTopBar.setBackgroundColor(Color.parseColor(topBar.getBackground()));
            }catch (Exception | Error e){
                llTopBar.setBackgroundColor( getResources().getColor(R.color.colorBlack));

            }
        }

        // Any pending tick is removed before a new one is queued, so calling showTopBar again
        // leaves a single 1-second timer on this handler rather than two.
        handler.removeMessages(100004);
        // Integer division drops the last three digits, so 1700000123456 becomes 1700000123. The
        // field and the adapter get the same value.
        bannerCurrentTime = topPop.getTopBar().getCurrentTimestamp()/1000;
        bannerViewAdapter.setCurrentTime(topPop.getTopBar().getCurrentTimestamp()/1000);
        bannerViewAdapter.setDuration(topPop.getTopBar().getScrollRightTime());
        bannerView.O(topPop.getTopBar().getScrollUpTime());
        bannerView.A(topBarItemBeans);
        handler.sendEmptyMessageDelayed(100004, 1000);
    }
    /**
     * selectSkc must be set before sharing, because its SKC code is read for the share event after
     * the window opens.
     */
    private void toIntentShare() {

        Bundle bundle = new Bundle();
        bundle.putString("shareLink", shareLink);
        bundle.putString("skcCode", skcCode);
        bundle.putString("name", name);
        bundle.putString("color_image_url", color_image_url);
        productShareWindow = new ProductShareWindow(this, new ShareAppsGridAdapter.OnItemClickListener() {
            @Override
            public void onPopupDismiss(boolean actionResult) {
                if(!actionResult){
                    ToastUtil.showToast(PdpV2Activity.this,LanguageChangeManager.getInstance().translate("share_failed"),2);
                }
            }

            @Override
            public void onAppClick(ResolveInfo appInfo) {
                productShareWindow.setFinishOnShare(true);
                productShareWindow.dismiss();
                String packageName = appInfo.activityInfo.packageName;
                String className = appInfo.activityInfo.name;
                Intent target = new Intent(Intent.ACTION_SEND);
                target.setType("text/plain");
                target.putExtra(Intent.EXTRA_TEXT, shareLink);
                target.setClassName(packageName, className);
                // If the chosen app can no longer receive the intent, the tap has no further
                // effect.
                try {
                    PdpV2Activity.this.startActivityForResult(target, 1020);
                } catch (android.content.ActivityNotFoundException ex) {
                }
            }
        });

        productShareWindow.initShareView(bundle);
        productShareWindow.showWithAnimation(null);

        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("sys_share")
                .withEventCategory("product_detail_page")
                .withEventAction("view")
                .withUserParam("share_from","pdp_share")
                .withEventParam("skccode",selectSkc.getSkcCode());
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);

    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context. The "package:" URI opens
     * this app's own details screen.
     */
    public static void toApplicationInfo(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }



    /**
     * If the app details screen cannot be opened, the general settings screen is tried instead,
     * and a failure there is only logged.
     */
    private void toPermissionSetting(Context context) {
        try {
            toApplicationInfo(context);
        } catch (Exception e) {
            e.printStackTrace();
            // fall back to the system settings screen
            toSystemConfig(context);
        }
    }

    public static void toSystemConfig(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Each call adds a new 100dp circular image centred in animation_frame and makes the frame
     * visible.
     */
    public void addBagAnimation() {
        CircleImageView img_logo =new CircleImageView(PdpV2Activity.this);
        FrameLayout.LayoutParams params =new FrameLayout.LayoutParams(DensityUtil.dp2px(getApplicationContext(),100), DensityUtil.dp2px(getApplicationContext(),100));
        params.gravity=Gravity.CENTER;
        img_logo.setLayoutParams(params);
        animation_frame.addView(img_logo);
        ImageLoader.loadImage(PdpV2Activity.this,color_image_url,img_logo);
        animation_frame.setVisibility(View.VISIBLE);
        shapeScaleAnimation(img_logo);
    }

    @Override
    public void attendCustomizeResult(boolean isSuccess) {
        if (isSuccess) {
            ToastUtil.showToastByKey(this, "app_dialog_coupon_issued_tip", 2, true);
        }
    }

    @Override
    public void attendsStateV2Result(List<AttendStateBean> attendStates, boolean isNewCustomer, boolean isAttend, String message) {
        // A null list ends here. The message is toasted, and the dialog's loading state is stopped
        // only when isAttend is false.
        if (attendStates == null) {
            if (!isAttend) {
                if (couponV4Dialog != null && couponV4Dialog.isVisible()) {
                    couponV4Dialog.stopLoading();
                }
            }
            ToastUtil.showToast(this, message, 2);
            return;
        }
        boolean hasReceivedCoupon = false;
        if (attendStates.size() > 0) {
            for (AttendStateBean bean : attendStates) {
                // Any entry with coupon status "1" counts as an already received coupon, which
                // suppresses both the icon and the dialog.
                if (bean.getCouponStatus() != null && bean.getCouponStatus().equals("1")) {
                    hasReceivedCoupon = true;
                }
            }
        }
        if (!isAttend) {
            if (!hasReceivedCoupon) {
                if (!DataUtil.checkShowPopup(mPresenter.getPopupRecord())) {
                    setShowCouponIv(true, isNewCustomerQuery);
                } else if (!isShowNewCustomerCouponDialog) {
                    isShowNewCustomerCouponDialog = true;
                    showNewCustomerCouponDialog(isNewCustomer, false);
                    TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                            .withEventName("coupon_popup")
                            .withEventCategory("coupon_popup")
                            .withEventParam("new_old", isNewCustomer ? "new" : "old")
                            .withEventParam("page_type", "pdp")
                            .withEventAction("view");
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
                }
            }
        } else {
            setShowCouponIv(false, isNewCustomerQuery);
            // Codes are joined with a trailing comma, so "A" and "B" give "A,B,". An empty builder
            // logs an empty coupon_code.
            StringBuilder couponCodes = new StringBuilder();
            if (attendStates.size() > 0) {
                for (AttendStateBean bean : attendStates) {
                    if (bean.getCouponInfo() != null) {
                        couponCodes.append(bean.getCouponInfo().getCouponCode());
                        couponCodes.append(",");
                    }
                }
            }
            // The dialog is only updated, and the flip event only logged, while the dialog is
            // visible. Otherwise only the coupon icon is hidden.
            if (couponV4Dialog != null && couponV4Dialog.isVisible()) {
                couponV4Dialog.stopLoading();
                couponV4Dialog.setReceived(true);
                List<AttendStateBean> receivedCoupons = new ArrayList<>();
                for (AttendStateBean bean : attendStates) {
                    if (bean.getCouponInfo() != null) {
                        receivedCoupons.add(bean);
                    }
                }
                couponV4Dialog.setCouponList(receivedCoupons);
                // drop the trailing comma from the joined coupon codes
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("coupon_popup_flip")
                        .withEventCategory("coupon_popup")
                        .withEventParam("new_old", isNewCustomer ? "new" : "old")
                        .withEventParam("coupon_code", couponCodes.toString().trim().length() > 0
                                ? couponCodes.substring(0, couponCodes.toString().length() - 1) : "")
                        .withEventParam("page_type", "pdp")
                        .withEventAction("view");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
            }
        }
        // The my-coupon popup query runs at most once per activity instance, and only after a
        // non-null attend state list arrives.
        if (!myCouponPopup) {
            myCouponPopup = true;
            mPresenter.queryMyCouponPopup(mPresenter.getMyCouponPopupParams());
        }
    }

    /**
     * UTF-8 is supported on every Java platform, so the empty-string fallback is not reached in
     * practice. A null str still throws NullPointerException.
     */
    public static String urlEncode(String str) {
        try {
            return URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * Splits the screen width minus 76dp among the size tip (27%), the size guide (35%) and fit
     * guide M1 (38%). Width that a shorter label does not need passes on to the next one. Example:
     * a 1080px screen at density 3 leaves 852px, split as 230, 298 and 323.
     */
    public void calculateSetWidthMethod1(Context context) {

        double allWidth = DensityUtil.getScreenWidth(context) -DensityUtil.dp2px(context,76);

        int fitW1 = (int) (allWidth *0.27);
        int fitW2 = (int) (allWidth *0.38);
        int sizeGuideTvDouble = (int) (allWidth *0.35);

        // 26dp is the horizontal room a guide label needs besides its text, which is 78px at
        // density 3.
        int left_and_right_Padding = DensityUtil.dp2px(context,26);

        TextPaint textPaint1 = new TextPaint();
        textPaint1.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Medium.otf"));
        textPaint1.setTextSize(DensityUtil.sp2px(context, 12));
        // The int cast truncates, and the small pixel margins added to each measured width cover
        // that loss. The fonts and sizes here must match those the TextViews use, or the measured
        // widths drift.
        int totalTextWidth1 = (int) Layout.getDesiredWidth(tvFitGuideM1.getText().toString(), textPaint1)+8;
        int totalTextWidth2 = (int) Layout.getDesiredWidth(tvProductSizeGuide.getText().toString(), textPaint1)+3;

        TextPaint textPaint2 = new TextPaint();
        textPaint2.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Bold.otf"));
        textPaint2.setTextSize(DensityUtil.sp2px(context, 14));
        int totalTextWidth3 = (int) Layout.getDesiredWidth(tvSizeTip.getText().toString(), textPaint2) + 4;
        int remainDouble;
        int sizeTipTvDouble;
        int mSizeGuideTvDouble = 0;
        int tempWidth;
        if (totalTextWidth3 > fitW1) {
            sizeTipTvDouble = fitW1;
            remainDouble = 0;
        }else {
            sizeTipTvDouble = totalTextWidth3;
            remainDouble = fitW1 - totalTextWidth3;
        }

        // With the size guide shown, the size tip's leftover widens the guide's share, and the
        // guide's own leftover widens fit guide M1's.
        if (tvProductSizeGuide.getVisibility() ==View.VISIBLE){
            int mFitW1 = sizeGuideTvDouble + remainDouble;
            if (totalTextWidth2 > mFitW1 - left_and_right_Padding) {
                mSizeGuideTvDouble = mFitW1;
                remainDouble = 0;
            } else {
                mSizeGuideTvDouble = totalTextWidth2 + left_and_right_Padding;
                remainDouble = mFitW1- mSizeGuideTvDouble;
            }
            int mFitW2 = fitW2 + remainDouble;
            if (totalTextWidth1 > mFitW2 - left_and_right_Padding) {
                tempWidth = mFitW2;
            } else {
                tempWidth = totalTextWidth1 + left_and_right_Padding;
            }
        }else {
            int mFitW2 = fitW2+sizeGuideTvDouble;
            if (totalTextWidth1 > mFitW2 - left_and_right_Padding) {
                tempWidth = fitW2;
            } else {
                tempWidth = totalTextWidth1 + left_and_right_Padding;
            }
        }

        // These layout params are cast to LinearLayout.LayoutParams, so the labels must stay
        // inside LinearLayouts. Hidden labels keep their previous width.
        if(tvProductSizeGuide.getVisibility() ==View.VISIBLE){
            LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) tvProductSizeGuide.getLayoutParams();
            mParams.width = mSizeGuideTvDouble;
            tvProductSizeGuide.setLayoutParams(mParams);
        }
        if(tvFitGuideM1.getVisibility() ==View.VISIBLE){
            LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) tvFitGuideM1.getLayoutParams();
            mParams.width = tempWidth;
            tvFitGuideM1.setLayoutParams(mParams);
        }

        // The size tip width is set whether or not the other labels are visible.
        LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) tvSizeTip.getLayoutParams();
        mParams.width = sizeTipTvDouble;
        tvSizeTip.setLayoutParams(mParams);
    }

    /**
     * Sizes fit guide M2 to its text plus 28dp, capped at the screen width minus 52dp. On a 1080px
     * screen at density 3 the cap is 924px.
     */
    public void calculateSetWidthMethod2(Context context) {
        int fitW1 = DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 52);

        TextPaint textPaint1 = new TextPaint();
        textPaint1.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Medium.otf"));
        textPaint1.setTextSize(DensityUtil.sp2px(context, 12));
        int totalTextWidth1 = (int) Layout.getDesiredWidth(tvFitGuideM2.getText().toString(), textPaint1)+DensityUtil.dp2px(context,28);

        int tempWidth;
        if (totalTextWidth1 > fitW1) {
            tempWidth = fitW1;
        } else {
            tempWidth = totalTextWidth1;
        }
        LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) tvFitGuideM2.getLayoutParams();
        mParams.width = tempWidth;
        tvFitGuideM2.setLayoutParams(mParams);
    }

}
