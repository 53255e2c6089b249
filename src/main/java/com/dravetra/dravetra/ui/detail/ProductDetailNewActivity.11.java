package com.dravetra.dravetra.ui.detail;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductTagDetail;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.ChooserIntentUtil;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.widget.PushOpenNotificationNewDialog;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.dialog.BottomShareDialog2;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.dravetra.dravetra.ui.service.TagListInternal;
import com.jakewharton.rxbinding2.view.RxView;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 产品详情，新的样式
 */
public class ProductDetailNewActivity extends BaseAbsActivity<ProductDetailNewPresenter> implements ProductDetailNewContract.View {

    @BindView
    TextView tvName;
    @BindView
    LinearLayout llAutoPush;
    @BindView
    ImageView ivAutoPush;
    @BindView
    FontTextView tvAutoPush;
    @BindView
    FontTextView tvAutoPushDes;
    @BindView
    LinearLayout llPopup;
    @BindView
    FontTextView tvPopupDesc;
    @BindView
    FontTextView tvPopupBtn;
    @BindView
    ImageView ivPopupClose;
    private FontTextView tvHour1;
    private FontTextView tvHour2;
    private FontTextView tvMinute1;
    private FontTextView tvMinute2;
    private Dialog addCartPopDialog;
    @BindView
    LinearLayout llPromotionA;
    @BindView
    FontTextView tvPromotionA1;
    @BindView
    FontTextView tvPromotionA2;
    @BindView
    FontTextView tvPromotionA3;
    @BindView
    LinearLayout llPromotionAExclusive;

    @BindView
    LinearLayout llPromotionB;
    @BindView
    FontTextView tvPromotionB1;
    @BindView
    FontTextView tvPromotionB2;
    @BindView
    FontTextView tvPromotionB3;
    @BindView
    LinearLayout llPromotionBExclusive;
    @BindView
    ImageView ivBannerTag;

    private String skcCode = "";
    private String promotionType = "A";
    private ProductDetailBean.CommodityBean selectSkc;

    private String autoPopupActivityEvent;
    private boolean isShowAutoPopup;
    private int popupCountDownTime;

    /**
     * Fills the promotion rows, the name line and the bottom banner from the product's tag names.
     * With no tag names only the plain title is set, and the promotion rows and banner keep
     * whatever state they had.
     */
    private void setTagInfo(List<String> tagNames, String title) {
        if (tagNames == null || tagNames.size() == 0) {
            tvName.setText(title);
            return;
        }
        Map<String, ProductTagDetail> topTagMap = TagListInternal.getInstance().getTopTagMap();
        Map<String, ProductTagDetail> sideTagMap = TagListInternal.getInstance().getSideTagMap();
        Map<String, ProductTagDetail> bottomTagMap = TagListInternal.getInstance().getBottomTagMap();
        List<ProductTagDetail> topTagList = new ArrayList<>();
        List<ProductTagDetail> sideTagList = new ArrayList<>();
        List<ProductTagDetail> bottomTagList = new ArrayList<>();
        for (int i = 0; i < tagNames.size(); i++) {
            // A tag name can match in more than one map and is then added to each list. Entries
            // present with a null value are skipped.
            if (topTagMap.containsKey(tagNames.get(i)) && topTagMap.get(tagNames.get(i)) != null) {
                topTagList.add(topTagMap.get(tagNames.get(i)));
            }
            if (sideTagMap.containsKey(tagNames.get(i)) && sideTagMap.get(tagNames.get(i)) != null) {
                sideTagList.add(sideTagMap.get(tagNames.get(i)));
            }
            if (bottomTagMap.containsKey(tagNames.get(i)) && bottomTagMap.get(tagNames.get(i)) != null) {
                bottomTagList.add(bottomTagMap.get(tagNames.get(i)));
            }
        }

        // Each list is sorted by position in ascending order, so index 0 is the lowest position.
        // Only index 0 is used for the side and bottom lists.
        Collections.sort(topTagList, new Comparator<ProductTagDetail>() {
            @Override
            public int compare(ProductTagDetail o1, ProductTagDetail o2) {
                return o1.getPosition() - o2.getPosition();
            }
        });

        Collections.sort(sideTagList, new Comparator<ProductTagDetail>() {
            @Override
            public int compare(ProductTagDetail o1, ProductTagDetail o2) {
                return o1.getPosition() - o2.getPosition();
            }
        });

        Collections.sort(bottomTagList, new Comparator<ProductTagDetail>() {
            @Override
            public int compare(ProductTagDetail o1, ProductTagDetail o2) {
                return o1.getPosition() - o2.getPosition();
            }
        });

        //exclusivePriceList
        List<ProductDetailBean.ExclusiveActivityBean> exclusivePriceList = new ArrayList<>();
        // Exclusive activities with discountType 6 never become labels. The rest come first, ahead
        // of any top tags.
        if (selectSkc != null && selectSkc.getExclusiveActivityList() != null && selectSkc.getExclusiveActivityList().size() > 0) {
            for (int i = 0; i < selectSkc.getExclusiveActivityList().size(); i++) {
                if (selectSkc.getExclusiveActivityList().get(i).getDiscountType() != 6) {
                    exclusivePriceList.add(selectSkc.getExclusiveActivityList().get(i));
                }
            }
        }

        List<String> promotionLabel = new ArrayList<>();
        if (exclusivePriceList.size() > 0) {
            for (int i = 0; i < exclusivePriceList.size(); i++) {
                promotionLabel.add(exclusivePriceList.get(i).getExclusivePriceAvtivityName());
            }
        }

        if (topTagList.size() > 0) {
            for (int i = 0; i < topTagList.size(); i++) {
                promotionLabel.add(topTagList.get(i).getContent());
            }
        }

        // Labels are written only when both exclusive rows are hidden. If either is visible, the
        // text views keep their previous content.
        if (llPromotionAExclusive.getVisibility() == View.GONE && llPromotionBExclusive.getVisibility() == View.GONE) {
            tvPromotionA1.setVisibility(View.GONE);
            tvPromotionA2.setVisibility(View.GONE);
            tvPromotionA3.setVisibility(View.GONE);
            tvPromotionB1.setVisibility(View.GONE);
            tvPromotionB2.setVisibility(View.GONE);
            tvPromotionB3.setVisibility(View.GONE);

            // If the first label is missing or empty, neither row's visibility changes and the
            // view event below is not logged, even when later labels exist.
            String promotionString = promotionLabel.size() > 0 ? promotionLabel.get(0) : null;
            if (!TextUtils.isEmpty(promotionString)) {

                // Any promotionType other than "A" selects row B.
                if (TextUtils.equals(promotionType, "A")) {
                    llPromotionA.setVisibility(View.VISIBLE);
                    llPromotionB.setVisibility(View.GONE);
                    tvPromotionA1.setVisibility(View.VISIBLE);
                    tvPromotionA1.setText(promotionString);
                    llPromotionA.setOnClickListener(view -> onPromotionAClick(view));

                } else {
                    llPromotionB.setVisibility(View.VISIBLE);
                    llPromotionA.setVisibility(View.GONE);
                    llPromotionB.setOnClickListener(view -> onPromotionBClick(view));
                    tvPromotionB1.setVisibility(View.VISIBLE);
                    tvPromotionB1.setText(promotionString);
                }

                DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_ProductDetailPage", "View", "pdp_promo_tags", "Dravetra_Event", skcCode);
            }
            // The second and third labels go into both rows whatever promotionType is. Only the
            // row that is made visible shows them.
            String promotionStringA2 = promotionLabel.size() > 1 ? promotionLabel.get(1) : null;
            if (!TextUtils.isEmpty(promotionStringA2)) {
                tvPromotionA2.setVisibility(View.VISIBLE);
                tvPromotionA2.setText(promotionStringA2);

                tvPromotionB2.setVisibility(View.VISIBLE);
                tvPromotionB2.setText(promotionStringA2);
            }
            String promotionStringA3 = promotionLabel.size() > 2 ? promotionLabel.get(2) : null;
            if (!TextUtils.isEmpty(promotionStringA3)) {
                tvPromotionA3.setVisibility(View.VISIBLE);
                tvPromotionA3.setText(promotionStringA3);

                tvPromotionB3.setVisibility(View.VISIBLE);
                tvPromotionB3.setText(promotionStringA3);
            }
        }

        // The first side tag is passed to addProductSpecialTag together with the title, instead of
        // setting the title directly.
        if (sideTagList.size() > 0) {
            addProductSpecialTag(sideTagList.get(0).getContent(), title);
        } else {
            tvName.setText(title);
        }

        // Only the first bottom tag's image is loaded. Without bottom tags the banner is hidden.
        if (bottomTagList.size() > 0) {
            ivBannerTag.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(this, bottomTagList.get(0).getImageUrl(), ivBannerTag);
        } else {
            ivBannerTag.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a share dialog listing the matched Instagram apps. If none match, it falls back to the
     * system chooser. Any exception is printed and the share is dropped.
     */
    private void shareToInstagram(String shareUrl) {
        try {
            List appInfos = ChooserIntentUtil.getMatchedApps(getPackageManager(), getShareIntent(shareUrl), "com.instagram.android");
            if (appInfos.isEmpty()) {
                shareToPhone(shareUrl);
            } else {
                BottomShareDialog2 capitalListDialog = new BottomShareDialog2();
                capitalListDialog.setAppList(appInfos);
                capitalListDialog.show(getSupportFragmentManager(), "shareDialog");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void shareToPhone(String shareUrl) {
        startActivity(Intent.createChooser(getShareIntent(shareUrl), "Share to"));
    }

    /**
     * Shows the inline auto-push bar and logs a popup view event.
     */
    private void showAutoPushWindow(AutoPopupWindowQueryBean.DetailBean detailBean, Integer ruleId) {
        llAutoPush.setVisibility(View.VISIBLE);
        tvAutoPushDes.setText(detailBean.getCopywriting());
        tvAutoPush.setText(detailBean.getButtonCopywriting());
        tvAutoPush.setOnClickListener(v -> onAutoPushClick(detailBean, ruleId, v));

        ivAutoPush.setOnClickListener(v -> onAutoPushImageClick(detailBean, ruleId, v));


        // The tracking rules here are the same for every popup event in this class. autoPopupType
        // is blank for style 0 or 1. link is filled only for type 0, and copy_text only for type
        // 2.
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                .withEventParam("popupStyle", detailBean.getStyle() + "")
                .withEventParam("activity_event", detailBean.getActivityEvent())
                .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                .withEventParam("ruleId", ruleId + "")
                .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                .withEventParam("page_name", "product_detail_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().f(trackEventBuilder);
    }

    /**
     * Shows the modal auto popup. The Dialog is created once and reused, so each call replaces its
     * content view.
     */
    private void showAutoPopupDialog(AutoPopupWindowQueryBean.DetailBean bean, Integer ruleId) {
        if (addCartPopDialog == null) {
            addCartPopDialog = new Dialog(this);
        }
        // A dialog without a window cannot be styled or shown, so the popup is skipped entirely.
        if (addCartPopDialog.getWindow() == null) {
            return;
        }
        // 去掉Dialog默认的padding
        addCartPopDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置Dialog的遮罩层
        addCartPopDialog.getWindow().setDimAmount(0f);

        // Inflated without a parent, so the root's layout params are ignored. The width is set
        // through the window attributes below.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dravetra_dialog_checkout_pop, null);
        ImageView close = view.findViewById(R.id.iv_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCartPopDialog.dismiss();
                isShowAutoPopup = false;
                checkAutoPopupConditions();

                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("retaining_popup_close")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("autoPopupType", bean.getStyle() == 0 || bean.getStyle() == 1 ? "" : bean.getAutoPopupType() + "")
                        .withEventParam("popupStyle", bean.getStyle() + "")
                        .withEventParam("activity_event", bean.getActivityEvent())
                        .withEventParam("link", bean.getAutoPopupType() == 0 ? bean.getLinkUrl() : "")
                        .withEventParam("ruleId", ruleId + "")
                        .withEventParam("copy_text", bean.getAutoPopupType() == 2 ? bean.getCopyCopywriting() : "")
                        .withEventParam("page_name", "product_detail_page");
                DravetraAnalysisManager.getDravetraAnalysisFactory().f(trackEventBuilder);
            }
        });

        ImageView ivPop = view.findViewById(R.id.iv_pop);
        ImageLoader.loadImage(this, bean.getBigImageSrc(), ivPop);

        TextView tvDesc = view.findViewById(R.id.tv_desc);
        tvDesc.setText(bean.getCopywriting());

        LinearLayout llConfirm = view.findViewById(R.id.ll_confirm);
        ImageView ivCopy = view.findViewById(R.id.iv_copy);
        if (bean.getAutoPopupType() == 2) {
            ivCopy.setVisibility(View.VISIBLE);
        } else {
            ivCopy.setVisibility(View.GONE);
        }
        TextView confirm = view.findViewById(R.id.confirm);
        confirm.setText(bean.getButtonCopywriting());
        llConfirm.setOnClickListener(v -> onAutoPopupDialogConfirmClick(bean, ruleId, v));

        LinearLayout llTime = view.findViewById(R.id.ll_count_down);
        // When countdown is enabled, the hour and minute fields are rebound to this dialog's
        // views. Any pending tick message is removed first so a repeated show does not run two
        // countdowns. The first tick comes 1000 ms after the initial render.
        if (bean.getCountdownEnable() == 1) {
            popupCountDownTime = bean.getCountdownDuration();
            llTime.setVisibility(View.VISIBLE);
            tvHour1 = view.findViewById(R.id.tv_hour_1);
            tvHour2 = view.findViewById(R.id.tv_hour_2);
            tvMinute1 = view.findViewById(R.id.tv_minute_1);
            tvMinute2 = view.findViewById(R.id.tv_minute_2);
            handler.removeMessages(1000009);
            setPopupCountTime();
            handler.sendEmptyMessageDelayed(1000009, 1000);
        } else {
            llTime.setVisibility(View.GONE);
        }

        // Not cancelable, so back and outside taps do not close it. Only the close button and the
        // confirm handler can dismiss it.
        addCartPopDialog.setCancelable(false);
        addCartPopDialog.setContentView(view);

        Window window = addCartPopDialog.getWindow();
        // 去掉Dialog默认的padding
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // 设置Dialog的遮罩层
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Fixed width in pixels. For example, at a density of 3.0, 311 dp is about 933 px.
        lp.width = DensityUtil.dp2px(this, 311);
        // This overrides the setDimAmount(0f) above, so the final dim behind the dialog is 0.7.
        lp.dimAmount = 0.7f;  // 设置透明度
        window.setAttributes(lp);
        addCartPopDialog.show();

        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", bean.getStyle() == 0 || bean.getStyle() == 1 ? "" : bean.getAutoPopupType() + "")
                .withEventParam("popupStyle", bean.getStyle() + "")
                .withEventParam("activity_event", bean.getActivityEvent())
                .withEventParam("link", bean.getAutoPopupType() == 0 ? bean.getLinkUrl() : "")
                .withEventParam("ruleId", ruleId + "")
                .withEventParam("copy_text", bean.getAutoPopupType() == 2 ? bean.getCopyCopywriting() : "")
                .withEventParam("page_name", "product_detail_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().f(trackEventBuilder);
    }

    /**
     * Shows the inline auto popup bar with a button and close icon, then hides it after 10 s.
     */
    private void showAutoPopupWindow(AutoPopupWindowQueryBean.DetailBean detailBean, Integer ruleId) {
        tvPopupDesc.setText(detailBean.getCopywriting());
        tvPopupBtn.setText(detailBean.getButtonCopywriting());
        ivPopupClose.setOnClickListener(v -> onAutoPopupWindowCloseClick(detailBean, ruleId, v));
        // throttleFirst lets only the first tap in any 500 ms pass through, so fast double taps do
        // not run the action twice.
        RxView.clicks(tvPopupBtn).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // The bar is hidden and the flag cleared before the action, so
                // checkAutoPopupConditions sees no popup showing.
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
                if (detailBean.getAutoPopupType() == 1) {
                    // An empty saved setting sends the user to login. The activity event is kept
                    // on the activity so it is still known once login returns. Otherwise
                    // attendance is checked right away.
                    if (TextUtils.isEmpty(mPresenter.readSavedSettingThirteen())) {
                        autoPopupActivityEvent = detailBean.getActivityEvent();
                        Intent intent = new Intent(ProductDetailNewActivity.this, LoginActivity.class);
                        // request code for login started from the auto popup
                        startActivityForResult(intent, 100002);
                    } else {
                        mPresenter.checkCustomizeAttend(detailBean.getActivityEvent());
                    }
                } else if (detailBean.getAutoPopupType() == 0) {
                    // Returning here also skips the click event below, so an empty link means the
                    // tap is not tracked.
                    if (TextUtils.isEmpty(detailBean.getLinkUrl())) {
                        return;
                    }
                    ARouterWithActionUtil.openUrl(ProductDetailNewActivity.this, detailBean.getLinkUrl());
                } else if (detailBean.getAutoPopupType() == 2) {
                    // As above, an empty copy text returns before the click event is logged.
                    if (TextUtils.isEmpty(detailBean.getCopyCopywriting())) {
                        return;
                    }
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // The copied text is used as both the clip label and its content.
                    clipboard.setPrimaryClip(ClipData.newPlainText(detailBean.getCopyCopywriting(), detailBean.getCopyCopywriting()));
                    ToastUtil.showShortToastTranslated(ProductDetailNewActivity.this, "app_dialog_coupon_copied", 2, true);
                }

                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("retaining_popup_btn")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                        .withEventParam("popupStyle", detailBean.getStyle() + "")
                        .withEventParam("activity_event", detailBean.getActivityEvent())
                        .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                        .withEventParam("ruleId", ruleId + "")
                        .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                        .withEventParam("page_name", "product_detail_page");
                DravetraAnalysisManager.getDravetraAnalysisFactory().f(trackEventBuilder);
            }
        });
        llPopup.setVisibility(View.VISIBLE);
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                .withEventParam("popupStyle", detailBean.getStyle() + "")
                .withEventParam("activity_event", detailBean.getActivityEvent())
                .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                .withEventParam("ruleId", ruleId + "")
                .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                .withEventParam("page_name", "product_detail_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().f(trackEventBuilder);

        // hide the popup automatically after ten seconds
        Handler handler = new Handler();
        // This uses a new local Handler, not the countdown handler field, so removeMessages on
        // that field does not cancel this hide. After 10000 ms it hides the bar and rechecks the
        // conditions, even if the button already closed it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
            }
        }, 10000);
    }

    /**
     * Shows the push-permission dialog. A new instance is created on each call.
     */
    private void showAutoPushDialog(AutoPopupWindowQueryBean.DetailBean detailBean, Integer ruleId) {
        PushOpenNotificationNewDialog dialog = PushOpenNotificationNewDialog.newInstance(detailBean);
        dialog.setUpdateClickListener(new PushOpenNotificationNewDialog.OnUpdateClickListener() {
            @Override
            public void close() {
                // Every close path clears isShowAutoPopup and then calls checkAutoPopupConditions,
                // so the next popup can be considered.
                dialog.dismiss();
                isShowAutoPopup = false;
                checkAutoPopupConditions();

                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("retaining_popup_close")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                        .withEventParam("popupStyle", detailBean.getStyle() + "")
                        .withEventParam("activity_event", detailBean.getActivityEvent())
                        .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                        .withEventParam("ruleId", ruleId + "")
                        .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                        .withEventParam("page_name", "product_detail_page");
                DravetraAnalysisManager.getDravetraAnalysisFactory().f(trackEventBuilder);
            }

            @Override
            public void open() {
                // Push is opened before the dialog is dismissed. Both paths then reset the flag
                // and log a click event.
                openPush(ProductDetailNewActivity.this);
                dialog.dismiss();
                isShowAutoPopup = false;
                checkAutoPopupConditions();

                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("retaining_popup_btn")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                        .withEventParam("popupStyle", detailBean.getStyle() + "")
                        .withEventParam("activity_event", detailBean.getActivityEvent())
                        .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                        .withEventParam("ruleId", ruleId + "")
                        .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                        .withEventParam("page_name", "product_detail_page");
                DravetraAnalysisManager.getDravetraAnalysisFactory().f(trackEventBuilder);
            }
        });
        dialog.show(getSupportFragmentManager(), "PushOpenNotificationNewDialog");

        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                .withEventParam("popupStyle", detailBean.getStyle() + "")
                .withEventParam("activity_event", detailBean.getActivityEvent())
                .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                .withEventParam("ruleId", ruleId + "")
                .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                .withEventParam("page_name", "product_detail_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().f(trackEventBuilder);
    }
}
