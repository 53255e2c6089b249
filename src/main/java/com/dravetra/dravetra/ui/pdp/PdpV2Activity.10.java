package com.dravetra.dravetra.ui.pdp;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import com.dravetra.dravetra.App;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductTagDetail;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.ChooserIntentUtil;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.detail.ProductDetailNewContract;
import com.dravetra.dravetra.ui.detail.ProductDetailNewPresenter;
import com.dravetra.dravetra.ui.dialog.BottomShareDialog2;
import com.dravetra.dravetra.ui.service.TagListInternal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PdpV2Activity extends BaseAbsActivity<ProductDetailNewPresenter> implements ProductDetailNewContract.View {

    /**
     * Message "what" value used for the popup countdown ticks on the handler.
     */
    private final static int POPUP_COUNT_DOWN = 1000009;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_banner_tag)
    ImageView ivBannerTag;
    @BindView(R.id.tv_new_tag)
    FontTextView tvNewTag;
    @BindView(R.id.iv_wish)
    ImageView ivWish;
    @BindView(R.id.tv_time_hour)
    FontTextView tvTimeHour;
    @BindView(R.id.tv_time_minute)
    FontTextView tvTimeMinute;
    @BindView(R.id.tv_time_seconds)
    FontTextView tvTimeSeconds;
    @BindView(R.id.ll_promotion)
    LinearLayout llPromotion;
    @BindView(R.id.tv_flash_sale_hour)
    FontTextView tvFlashSaleHour;
    @BindView(R.id.tv_flash_sale_minute)
    FontTextView tvFlashSaleMinute;
    @BindView(R.id.tv_flash_sale_second)
    FontTextView tvFlashSaleSecond;
    @BindView(R.id.ll_promotion_exclusive)
    LinearLayout llPromotionExclusive;
    @BindView(R.id.ll_promotion_tag)
    LinearLayout llPromotionTag;

    private long flashSaleCountTime;
    private long bfCountDownTime;
    private int popupCountDownTime;
    private ProductDetailBean.CommodityBean selectSkc;
    private ProductDetailBean.SkuBean showSkuInfo;
    private Map<String, ProductDetailBean.SkuBean> virtualSkuMap;

    private FontTextView tvHour1;
    private FontTextView tvHour2;
    private FontTextView tvMinute1;
    private FontTextView tvMinute2;
    private Dialog addCartPopDialog;
    private boolean isShowAutoPopup;
    private TextPaint promotionTextPaint;
    private String recommendId;
    private String recommendationId;
    private boolean isReportRecommendationId;
    private boolean isReportPageViewAgain;

    /**
     * 再次上报页面访问
     */
    private synchronized void reportPageViewAgain() {
        String fbSwitch = mPresenter.readSavedSettingTwentyNine();
        if (TextUtils.isEmpty(fbSwitch)) {
            return;
        }
        if (!isReportPageViewAgain) {
            return;
        }
        // The flag is cleared before the SKC and SKU null check, so a call made while either is
        // null still uses up the pending report and sends nothing.
        isReportPageViewAgain = false;
        boolean isLocalSale = false;
        if (selectSkc == null || showSkuInfo == null) {
            return;
        }
        String skcSeoTitle = "";
        if (selectSkc.getSeo() != null) {
            skcSeoTitle = selectSkc.getSeo().getSeoTitle();
        }
        String picVideoId = "";
        if (selectSkc.getMedias() != null && selectSkc.getMedias().size() > 0) {
            picVideoId = selectSkc.getMedias().get(0).getUniqueCode();
        }
        // When virtualSkuMap is set, it decides alone. Otherwise local-sale stock is looked up
        // only when the SKC has exactly one skusList entry; with zero or several entries it stays
        // 0.
        if (virtualSkuMap != null) {
            Iterator<Map.Entry<String, ProductDetailBean.SkuBean>> iterator = virtualSkuMap.entrySet().iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getValue().isHasLocalSaleStock()) {
                    isLocalSale = true;
                    break;
                }
            }
        } else {
            if (selectSkc.getSkusList() != null && selectSkc.getSkusList().size() == 1) {
                if (selectSkc.getSkusList().get(0).getSkus() != null) {
                    for (int i = 0; i < selectSkc.getSkusList().get(0).getSkus().size(); i++) {
                        if (selectSkc.getSkusList().get(0).getSkus().get(i).isHasLocalSaleStock()) {
                            isLocalSale = true;
                            break;
                        }
                    }
                }
            }
        }

        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("pdppage")
                .withEventCategory("product_detail_page")
                .withEventAction("page_view_again")
                .withEventLabel("skccode", selectSkc.getSkcCode())
                .withEventParam("skcseotitle", skcSeoTitle)
                .withEventParam("picturevideo_id", picVideoId)
                .withEventParam("new", selectSkc.isNewProduct() ? "1" : "0")
                .withEventParam("size_break", selectSkc.isSizeBreak() ? "1" : "0")
                .withEventParam("is_local_sale", isLocalSale ? "1" : "0")
                .withEventParam("recommendId", recommendId)
                .withEventParam("sale", !TextUtils.isEmpty(showSkuInfo.getRetailPrice()) && !TextUtils.isEmpty(showSkuInfo.getDiscountPrice()) && !TextUtils.equals(showSkuInfo.getRetailPrice(), showSkuInfo.getDiscountPrice()) ? "1" : "0")
                .withEventParam("flashsale", selectSkc.isFlashSale() ? "1" : "0")
                //facebook的5个参数
                .withEventParam("fbc", mPresenter.readSavedSettingTwentyTwo()) // click id
                .withEventParam("fbp", mPresenter.readSavedSettingTwentyThree())// browser id
                .withEventParam("event_id", mPresenter.readSavedSettingTwentyOne()) //事件id
                .withEventParam("pixel_id", mPresenter.readSavedSettingTwentySix()) //像素id
                .withEventParam("currency", mPresenter.readSavedSettingTwenty())
                .withEventParam("action_source", "app")

                //google的三个参数
                .withEventParam("gclid", mPresenter.readSavedSettingTwentyFive())
                .withEventParam("gbraid", mPresenter.readSavedSettingTwentyFour())
                .withEventParam("wbraid", mPresenter.readSavedSettingTwentySeven())
                .withEventParam("att", mPresenter.readSavedSettingNineteen())
        ;

        if (selectSkc.getPreSaleActivity() != null) {
            builder.withEventParam("presale_id", selectSkc.getPreSaleActivity().getPreSaleActId());
        }

        // recommendationId is added under the key "recommendId", which is already set from
        // recommendId above. This happens only on the first report sent by this activity; later
        // reports carry only recommendId.
        if (!isReportRecommendationId) {
            isReportRecommendationId = true;
            builder.withEventParam("recommendId", recommendationId);
        }
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
    }

    /**
     * 上报推送开启状态
     */
    private void reportPushEvent() {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(App.getInstance());
        boolean status = notificationManager.areNotificationsEnabled();
        // Notification permission is sent as the integer 1 or 0, not as a string.
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("push")
                .withEventCategory("push")
                .withEventAction("push")
                .withEventParam("status", status ? 1 : 0);
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
    }

    private void setAdaContent() {
        ivBack.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_back to previous page"));
        ivWish.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to wishlist"));
    }

    private void setCountDownFresh() {
        long countTime = bfCountDownTime;
        // The value is in seconds. For example, 3725 splits into 1 h, 2 min and 5 s.
        int hour = (int) (countTime / 3600);
        int minute = (int) ((countTime - hour * 3600) / 60);
        int second = (int) (countTime - hour * 3600 - minute * 60);
        tvTimeHour.setText(formatTime(hour));
        tvTimeMinute.setText(formatTime(minute));
        tvTimeSeconds.setText(formatTime(second));
    }

    private void setFlashSaleTime() {
        long countTime = flashSaleCountTime;
        // Same seconds split as the Black Friday countdown. For example, 59 gives 0 h, 0 min and
        // 59 s.
        int hour = (int) (countTime / 3600);
        int minute = (int) ((countTime - hour * 3600) / 60);
        int second = (int) (countTime - hour * 3600 - minute * 60);
        tvFlashSaleHour.setText(formatTime(hour));
        tvFlashSaleMinute.setText(formatTime(minute));
        tvFlashSaleSecond.setText(formatTime(second));

    }

    private void setPopupCountTime() {
        // Nothing is drawn until showAutoPopupDialog has bound the four digit views from a
        // countdown-enabled popup.
        if (tvHour1 != null && tvHour2 != null && tvMinute1 != null && tvMinute2 != null) {
            // Field names do not match what they show: tvHour1 and tvHour2 hold the minute digits,
            // and tvMinute1 and tvMinute2 hold the second digits. For example, 125 s shows "02"
            // and "05".
            int minute = popupCountDownTime / 60;
            int second = popupCountDownTime - minute * 60;

            if (minute >= 10) {
                tvHour1.setText(minute / 10 + "");
                tvHour2.setText(minute - (minute / 10) * 10 + "" + "");
            } else {
                tvHour1.setText("0");
                tvHour2.setText(minute + "" + "");
            }
            if (second >= 10) {
                tvMinute1.setText(second / 10 + "");
                tvMinute2.setText(second - (second / 10) * 10 + "");
            } else {
                tvMinute1.setText("0");
                tvMinute2.setText(second + "" + "");
            }
        }
    }

    private void setTagInfo(List<String> tagLabels, String proTags) {
        // With no labels, the method returns before anything is touched, so the new tag, banner
        // tag and promotion row keep their previous state.
        if (tagLabels == null || tagLabels.size() == 0) {
            return;
        }
        Map<String, ProductTagDetail> topTagMap = TagListInternal.getInstance().getTopTagMap();
        Map<String, ProductTagDetail> sideTagMap = TagListInternal.getInstance().getSideTagMap();
        Map<String, ProductTagDetail> bottomTagMap = TagListInternal.getInstance().getBottomTagMap();
        List<ProductTagDetail> topTagDetails = new ArrayList<>();
        List<ProductTagDetail> sideTagDetails = new ArrayList<>();
        List<ProductTagDetail> bottomTagDetails = new ArrayList<>();

        for (int i = 0; i < tagLabels.size(); i++) {
            if (topTagMap.containsKey(tagLabels.get(i)) && topTagMap.get(tagLabels.get(i)) != null) {
                ProductTagDetail tagDetail = topTagMap.get(tagLabels.get(i));
                topTagDetails.add(tagDetail);
            }
            if (sideTagMap.containsKey(tagLabels.get(i)) && sideTagMap.get(tagLabels.get(i)) != null) {
                ProductTagDetail tagDetail = sideTagMap.get(tagLabels.get(i));
                sideTagDetails.add(tagDetail);
            }
            if (bottomTagMap.containsKey(tagLabels.get(i)) && bottomTagMap.get(tagLabels.get(i)) != null) {
                ProductTagDetail tagDetail = bottomTagMap.get(tagLabels.get(i));
                bottomTagDetails.add(tagDetail);
            }
        }
        // Tags are sorted by ascending position; entries with equal positions keep their tagLabels
        // order.
        Collections.sort(topTagDetails, new Comparator<ProductTagDetail>() {
            @Override
            public int compare(ProductTagDetail o1, ProductTagDetail o2) {
                return o1.getPosition() - o2.getPosition();
            }
        });
        Collections.sort(sideTagDetails, new Comparator<ProductTagDetail>() {
            @Override
            public int compare(ProductTagDetail o1, ProductTagDetail o2) {
                return o1.getPosition() - o2.getPosition();
            }
        });

        Collections.sort(bottomTagDetails, new Comparator<ProductTagDetail>() {
            @Override
            public int compare(ProductTagDetail o1, ProductTagDetail o2) {
                return o1.getPosition() - o2.getPosition();
            }
        });

        List<ProductDetailBean.ExclusiveActivityBean> exclusiveActivityBeans = new ArrayList<>();
        if (selectSkc != null && selectSkc.getExclusiveActivityList() != null && selectSkc.getExclusiveActivityList().size() > 0) {
            for (int i = 0; i < selectSkc.getExclusiveActivityList().size(); i++) {
                // Exclusive activities with discount type 6 never become tags.
                if (selectSkc.getExclusiveActivityList().get(i).getDiscountType() != 6) {
                    exclusiveActivityBeans.add(selectSkc.getExclusiveActivityList().get(i));
                }
            }
        }

        // Exclusive activity names come before top tags. Within each group the order is ascending
        // position for tags and list order for activities.
        List<String> tagContentArr = new ArrayList<>();
        if (exclusiveActivityBeans.size() > 0) {
            for (int i = 0; i < exclusiveActivityBeans.size(); i++) {
                tagContentArr.add(exclusiveActivityBeans.get(i).getExclusivePriceAvtivityName());
            }
        }
        if (topTagDetails.size() > 0) {
            for (int i = 0; i < topTagDetails.size(); i++) {
                tagContentArr.add(topTagDetails.get(i).getContent());
            }
        }

        // The promotion row is rebuilt only while the exclusive block is hidden. Otherwise the tag
        // row and llPromotion keep whatever state they already had.
        if (llPromotionExclusive.getVisibility() == View.GONE) {
            llPromotion.setVisibility(View.GONE);
            llPromotionTag.setVisibility(View.GONE);
            if (tagContentArr.size() > 0) {

                int space = DensityUtil.dp2px(this, 8);
                int vPadding = DensityUtil.dp2px(this, 3);
                int topDesLength = DensityUtil.dp2px(this, 335 - 16);
                llPromotionTag.removeAllViews();
                boolean hasTag = false;
                int currentWidth = 0;
                for (int i = 0; i < tagContentArr.size(); i++) {
                    // Index i, not the number of tags added, decides the margin and the width
                    // exemption. If entry 0 is empty, the first tag shown still gets a left margin
                    // and can be dropped for width.
                    if (TextUtils.isEmpty(tagContentArr.get(i))) {
                        continue;
                    }
                    int des = (int) Layout.getDesiredWidth(tagContentArr.get(i), promotionTextPaint);
                    // Each tag adds its text width plus left and right padding, and one margin
                    // when it is not at index 0. With 8dp spacing, texts of 60dp and 50dp give
                    // 76dp and then 76 + 50 + 16 + 8 = 150dp, checked against 319dp.
                    currentWidth = currentWidth + des + space * 2 + (i == 0 ? 0 : space);
                    // The tag at index 0 is always added, even when it alone is wider than the
                    // limit. The first tag that does not fit ends the row, and no later, shorter
                    // tag is tried.
                    if (currentWidth > topDesLength && i != 0) {
                        // no room for more tags; the promotion row is still shown
                        llPromotionTag.setVisibility(View.VISIBLE);
                        llPromotion.setVisibility(View.VISIBLE);
                        break;
                    }
                    llPromotionTag.setVisibility(View.VISIBLE);
                    llPromotion.setVisibility(View.VISIBLE);
                    hasTag = true;
                    FontTextView tag = new FontTextView(PdpV2Activity.this);
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf");
                    tag.setTypeface(typeface);
                    tag.setTextColor(getResources().getColor(R.color.color1F1F1F));
                    tag.setTextSize(12);
                    tag.setText(tagContentArr.get(i));
                    tag.setPadding(space, vPadding, space, vPadding);
                    tag.setBackground(getResources().getDrawable(R.drawable.shape_exclusive_activity_tag_new));
                    llPromotionTag.addView(tag);
                    if (i != 0) {
                        // getLayoutParams is read after addView, because LinearLayout fills in its
                        // own LayoutParams when the view is added. Before that it would be null.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tag.getLayoutParams();
                        layoutParams.setMargins(space, 0, 0, 0);
                    }
                }
                if (hasTag) {
                    llPromotionTag.setVisibility(View.VISIBLE);
                    llPromotion.setVisibility(View.VISIBLE);
                }
                llPromotion.setOnClickListener(this::onPromotionClick);
            }
        }

        // Tag type 4 always shows the translated new label and overrides any side tag. Otherwise
        // only the first side tag, by position, is shown.
        if (selectSkc != null && selectSkc.getTagType() == 4) {
            // new
            tvNewTag.setVisibility(View.VISIBLE);
            tvNewTag.setText(LanguageChangeManager.getInstance().translate("pdp_new_label"));
            tvNewTag.setTextColor(getResources().getColor(R.color.color5AA05D));
        } else {
            if (sideTagDetails.size() <= 0) {
                tvNewTag.setVisibility(View.GONE);
            } else {
                tvNewTag.setVisibility(View.VISIBLE);
                tvNewTag.setText(sideTagDetails.get(0).getContent());
                tvNewTag.setTextColor(getResources().getColor(R.color.color999999));
            }
        }

        // Only the lowest-position bottom tag supplies the banner image.
        if (bottomTagDetails.size() > 0) {
            ivBannerTag.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(this, bottomTagDetails.get(0).getImageUrlNew(), ivBannerTag);
        } else {
            ivBannerTag.setVisibility(View.GONE);

        }
    }

    /**
     * 分享到ins应用
     */
    private void shareToInstagram(String picPath) {
        try {
            PackageManager packageManager = this.getPackageManager();
            String packageName = "com.instagram.android";

            Intent shareIntent = getShareIntent(picPath);

            List<ResolveInfo> appResolveInfoList = ChooserIntentUtil.getAppResolveInfoList(packageManager, shareIntent, packageName);
            // With no Instagram activity able to handle the share intent, this falls back to the
            // system chooser. Any exception during sharing is only printed.
            if (appResolveInfoList.isEmpty()) {
                // 如果没有检测到，直接分享到手机
                shareToPhone(picPath);
            } else {
                BottomShareDialog2 bottomShareDialog2 = new BottomShareDialog2();
                bottomShareDialog2.setAppList(appResolveInfoList);
                bottomShareDialog2.show(getSupportFragmentManager(), "shareDialog");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享到手机
     */
    private void shareToPhone(String picPath) {
        Intent shareIntent = getShareIntent(picPath);
        // Result code 1020 identifies this chooser when the result comes back.
        startActivityForResult(Intent.createChooser(shareIntent, LanguageChangeManager.getInstance().translate("share_title")), 1020);
    }

    private void showAutoPopupDialog(AutoPopupWindowQueryBean.DetailBean detailBean, Integer ruleId) {
        // A single Dialog is reused across calls. Its content view and listeners are replaced
        // every time the popup is shown.
        if (addCartPopDialog == null) {
            addCartPopDialog = new Dialog(PdpV2Activity.this);
        }
        if (addCartPopDialog.getWindow() == null) {
            return;
        }
        addCartPopDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // This dim amount of 0 is overwritten by the 0.7 set through the window attributes below,
        // since that is applied later.
        addCartPopDialog.getWindow().setDimAmount(0);
        View view = LayoutInflater.from(PdpV2Activity.this).inflate(R.layout.layout_dravetra_dialog_checkout_pop, null);

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCartPopDialog.dismiss();
                // The flag is reset before re-checking the conditions, so another auto popup can
                // be queued after this one closes.
                isShowAutoPopup = false;
                checkAutoPopupConditions();

                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("retaining_popup_close")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("autoPopupType",
                                detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ?
                                        "" :
                                        detailBean.getAutoPopupType() + ""
                        )
                        .withEventParam("popupStyle", detailBean.getStyle() + "")
                        .withEventParam("activity_event", detailBean.getActivityEvent())
                        .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                        .withEventParam("ruleId", ruleId + "")
                        .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                        .withEventParam("page_name", "product_detail_page")
                        ;
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
            }
        });
        ImageView ivPop = view.findViewById(R.id.iv_pop);
        ImageLoader.loadImage(this, detailBean.getBigImageSrc(), ivPop);
        TextView tvDesc = view.findViewById(R.id.tv_desc);
        tvDesc.setText(detailBean.getCopywriting());
        LinearLayout llConfirm = view.findViewById(R.id.ll_confirm);
        ImageView ivCopy = view.findViewById(R.id.iv_copy);
        if (detailBean.getAutoPopupType() == 2) {
            ivCopy.setVisibility(View.VISIBLE);
        } else {
            ivCopy.setVisibility(View.GONE);
        }
        TextView tvConfirm = view.findViewById(R.id.confirm);
        tvConfirm.setText(detailBean.getButtonCopywriting());


        llConfirm.setOnClickListener((confirmView) -> {
            onAutoPopupConfirm(detailBean, ruleId, confirmView);
        });

        LinearLayout llCountDown = view.findViewById(R.id.ll_count_down);
        if (detailBean.getCountdownEnable() == 1) {
            popupCountDownTime = detailBean.getCountdownDuration();
            llCountDown.setVisibility(View.VISIBLE);
            tvHour1 = view.findViewById(R.id.tv_hour_1);
            tvHour2 = view.findViewById(R.id.tv_hour_2);
            tvMinute1 = view.findViewById(R.id.tv_minute_1);
            tvMinute2 = view.findViewById(R.id.tv_minute_2);

            // Pending ticks are removed before scheduling, so showing the popup again does not run
            // two countdowns at once. The first tick comes 1000 ms after the initial draw.
            handler.removeMessages(POPUP_COUNT_DOWN);
            setPopupCountTime();
            handler.sendEmptyMessageDelayed(POPUP_COUNT_DOWN, 1000);
        } else {
            llCountDown.setVisibility(View.GONE);
        }


        // The dialog is not cancelable, so it can be dismissed only through the close button or
        // the confirm handler.
        addCartPopDialog.setCancelable(false);
        addCartPopDialog.setContentView(view);
        Window window = addCartPopDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DensityUtil.dp2px(this, 311);
        lp.dimAmount = 0.7f;
        window.setAttributes(lp);

        addCartPopDialog.show();

        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType",
                        detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ?
                                "" :
                                detailBean.getAutoPopupType() + ""
                )
                .withEventParam("popupStyle", detailBean.getStyle() + "")
                .withEventParam("activity_event", detailBean.getActivityEvent())
                .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                .withEventParam("ruleId", ruleId + "")
                .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                .withEventParam("page_name", "product_detail_page")
                ;
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
    }

}
