package com.dravetra.dravetra.ui.pdp;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.CommodityLinkBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductDetailCouponInfoResponse;
import com.dravetra.dravetra.core.bean.ProductTagDetail;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.widget.PushOpenNotificationNewDialog;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.detail.ProductCouponDialogActivity;
import com.dravetra.dravetra.ui.detail.ProductDetailNewContract;
import com.dravetra.dravetra.ui.detail.ProductDetailNewPresenter;
import com.dravetra.dravetra.ui.dialog.ChristmasDialog;
import com.dravetra.dravetra.ui.dialog.DraveTraDialog;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.dravetra.dravetra.ui.service.TagListInternal;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Product detail screen. It shows the colour and size pickers, the size-fit dialogs and the coupon
 * sheet, and hosts several auto popup variants driven by AutoPopupWindowQueryBean.DetailBean.
 */
public class PdpV2Activity extends BaseAbsActivity<ProductDetailNewPresenter> implements ProductDetailNewContract.View {
    @BindView(R.id.llProductColor)
    LinearLayout llProductColor;
    @BindView(R.id.rvProductColor)
    RecyclerView rvProductColor;
    @BindView(R.id.tvProductSizeGuide)
    FontTextView tvProductSizeGuide;//尺码指南

    @BindView(R.id.fonProductColor)
    FontTextView tvProductColor;//颜色

    @BindView(R.id.llPopup)
    LinearLayout llPopup;
    @BindView(R.id.ivPopupClose)
    ImageView ivPopupClose;
    @BindView(R.id.tvPopupBtn)
    FontTextView tvPopupBtn;
    @BindView(R.id.tvPopupDesc)
    FontTextView tvPopupDesc;


    @BindView(R.id.llAutoPush)
    LinearLayout llAutoPush;
    @BindView(R.id.tvAutoPush)
    FontTextView tvAutoPush;
    @BindView(R.id.tvAutoPushDes)
    FontTextView tvAutoPushDes;
    @BindView(R.id.ivAutoPush)
    ImageView ivAutoPush;

    private ProductDetailCouponInfoResponse productDetailCouponInfoBeans;
    private ProductDetailSizeNewAdapter sizeTagTopAdapter;
    private ProductDetailSizeNewAdapter sizeTagBottomAdapter;
    private ProductDetailColorNewAdapter colorTagAdapter;
    private ProductDetailBean.CommodityBean selectSkc;
    private String skcCode = "";
    PdpFitSizeWindow pdpFitSizeWindow;
    private List<ProductDetailBean.SkuBean> topSkuList;
    private List<ProductDetailBean.SkuBean> bottomSkuList;
    private boolean isShowInputErrorDialog = false;
    private boolean isShowRecommedndDialog = false;
    private CommodityLinkBean commodityLinkBean;
    /**
     * True while an auto popup is on screen. Every close path of the overlay, push dialog and
     * Christmas dialog clears it and then calls checkAutoPopupConditions.
     */
    private boolean isShowAutoPopup;

    /**
     * Set only when a type 1 popup sends the user to log in.
     */
    private String autoPopupActivityEvent;

    /**
     * 展示弹框
     */
    private void showAutoPopupWindow(final AutoPopupWindowQueryBean.DetailBean detailBean, final Integer ruleId) {
        // Fills and shows the in-page overlay popup, records a view event, and hides it again
        // after 10000 ms.
        tvPopupDesc.setText(detailBean.getCopywriting());
        tvPopupBtn.setText(detailBean.getButtonCopywriting());
        ivPopupClose.setOnClickListener(view -> {
            TrackEventBuilder builder = new TrackEventBuilder();
            // In all retaining_popup events, autoPopupType is sent empty for styles 0 and 1. link
            // is sent only for type 0 and copy_text only for type 2. The close, button and view
            // events of each variant share these rules.
            builder.withEventName("retaining_popup_close")
                    .withEventAction("click")
                    .withEventCategory("popup")
                    .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : "" + detailBean.getAutoPopupType())
                    .withEventParam("popupStyle", "" + detailBean.getStyle())
                    .withEventParam("activity_event", detailBean.getActivityEvent())
                    .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                    .withEventParam("ruleId", "" + ruleId)
                    .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                    .withEventParam("page_name", "product_detail_page");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
            llPopup.setVisibility(View.GONE);
            isShowAutoPopup = false;
            checkAutoPopupConditions();
        });

        // throttleFirst drops taps within 500 ms of the last accepted one, so login, navigation or
        // the clipboard copy is not fired twice by a double tap.
        RxView.clicks(tvPopupBtn).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The popup is hidden, the flag cleared and the check re-run before the action
                // branch. This way the next popup is still considered when a branch returns early.
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
                // Type 1 needs a saved setting from the presenter. Without one, the activity event
                // is kept and the login screen opens with request code 100002. Type 0 opens the
                // link and type 2 copies text. Any other type only records the click.
                if (detailBean.getAutoPopupType() == 1) {
                    if (TextUtils.isEmpty(mPresenter.readSavedSettingThirteen())) {
                        autoPopupActivityEvent = detailBean.getActivityEvent();
                        Intent intent = new Intent(PdpV2Activity.this, LoginActivity.class);
                        startActivityForResult(intent, 100002);
                    } else {
                        mPresenter.checkCustomizeAttend(detailBean.getActivityEvent());
                    }
                } else if (detailBean.getAutoPopupType() == 0) {
                    // This return also skips the button-click event below, so an empty link
                    // records no click.
                    if (TextUtils.isEmpty(detailBean.getLinkUrl())) {
                        return;
                    }
                    ARouterWithActionUtil.openUrl(PdpV2Activity.this, detailBean.getLinkUrl());
                } else if (detailBean.getAutoPopupType() == 2) {
                    if (TextUtils.isEmpty(detailBean.getCopyCopywriting())) {
                        return;
                    }
                    ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // The copy text is used as both the clip label and the clip content.
                    cm.setPrimaryClip(ClipData.newPlainText(detailBean.getCopyCopywriting(), detailBean.getCopyCopywriting()));
                    ToastUtil.showShortToastTranslated(PdpV2Activity.this, "app_dialog_coupon_copied", 2, true);
                }


                TrackEventBuilder builder = new TrackEventBuilder();
                builder.withEventName("retaining_popup_btn")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : "" + detailBean.getAutoPopupType())
                        .withEventParam("popupStyle", "" + detailBean.getStyle())
                        .withEventParam("activity_event", detailBean.getActivityEvent())
                        .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                        .withEventParam("ruleId", "" + ruleId)
                        .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                        .withEventParam("page_name", "product_detail_page");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
            }
        });
        llPopup.setVisibility(View.VISIBLE);
        TrackEventBuilder builder = new TrackEventBuilder();
        builder.withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : "" + detailBean.getAutoPopupType())
                .withEventParam("popupStyle", "" + detailBean.getStyle())
                .withEventParam("activity_event", detailBean.getActivityEvent())
                .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                .withEventParam("ruleId", "" + ruleId)
                .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                .withEventParam("page_name", "product_detail_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
        // 10秒后自动关闭
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
            }
        }, 10000);
    }

    /**
     * 推送窗口
     */
    private void showAutoPushDialog(final AutoPopupWindowQueryBean.DetailBean detailBean, final Integer ruleId) {
        // Shows the notification-permission popup as a dialog fragment. Both buttons dismiss it,
        // clear the flag and re-run the popup check before recording the click.
        final PushOpenNotificationNewDialog dialog = PushOpenNotificationNewDialog.newInstance(detailBean);
        dialog.setUpdateClickListener(new PushOpenNotificationNewDialog.OnUpdateClickListener() {
            @Override
            public void close() {
                dialog.dismiss();
                isShowAutoPopup = false;
                checkAutoPopupConditions();
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder();
                trackEventBuilder.withEventName("retaining_popup_close")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : "" + detailBean.getAutoPopupType())
                        .withEventParam("popupStyle", "" + detailBean.getStyle())
                        .withEventParam("activity_event", detailBean.getActivityEvent())
                        .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                        .withEventParam("ruleId", "" + ruleId)
                        .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                        .withEventParam("page_name", "product_detail_page");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
            }

            @Override
            public void open() {
                // openPush is called before the dismiss, while the dialog is still attached.
                openPush(PdpV2Activity.this);
                dialog.dismiss();
                isShowAutoPopup = false;
                checkAutoPopupConditions();
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder();
                trackEventBuilder.withEventName("retaining_popup_btn")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : "" + detailBean.getAutoPopupType())
                        .withEventParam("popupStyle", "" + detailBean.getStyle())
                        .withEventParam("activity_event", detailBean.getActivityEvent())
                        .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                        .withEventParam("ruleId", "" + ruleId)
                        .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                        .withEventParam("page_name", "product_detail_page");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);

            }

        });
        dialog.show(getSupportFragmentManager(), "PushOpenNotificationNewDialog");
        TrackEventBuilder builder = new TrackEventBuilder();
        builder.withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : "" + detailBean.getAutoPopupType())
                .withEventParam("popupStyle", "" + detailBean.getStyle())
                .withEventParam("activity_event", detailBean.getActivityEvent())
                .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                .withEventParam("ruleId", "" + ruleId)
                .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                .withEventParam("page_name", "product_detail_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
    }

    /**
     * bottom显示
     */
    private void showAutoPushWindow(final AutoPopupWindowQueryBean.DetailBean detailBean, final Integer ruleId) {
        // Bottom banner variant. Unlike the other variants it never touches isShowAutoPopup, so
        // closing it does not re-run checkAutoPopupConditions.
        llAutoPush.setVisibility(View.VISIBLE);
        tvAutoPushDes.setText(detailBean.getCopywriting());
        tvAutoPush.setText(detailBean.getButtonCopywriting());
        tvAutoPush.setOnClickListener(view -> {
            // An empty link leaves the banner visible and records nothing.
            if (TextUtils.isEmpty(detailBean.getLinkUrl())) {
                return;
            }
            ARouterWithActionUtil.openUrl(PdpV2Activity.this, detailBean.getLinkUrl());

            TrackEventBuilder trackEventBuilder = new TrackEventBuilder();
            trackEventBuilder.withEventName("retaining_popup_btn")
                    .withEventAction("click")
                    .withEventCategory("popup")
                    .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : "" + detailBean.getAutoPopupType())
                    .withEventParam("popupStyle", "" + detailBean.getStyle())
                    .withEventParam("activity_event", detailBean.getActivityEvent())
                    .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                    .withEventParam("ruleId", "" + ruleId)
                    .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                    .withEventParam("page_name", "product_detail_page");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);

        });

        ivAutoPush.setOnClickListener(view -> {
            llAutoPush.setVisibility(View.GONE);
            TrackEventBuilder trackEventBuilder = new TrackEventBuilder();
            trackEventBuilder.withEventName("retaining_popup_close")
                    .withEventAction("click")
                    .withEventCategory("popup")
                    .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : "" + detailBean.getAutoPopupType())
                    .withEventParam("popupStyle", "" + detailBean.getStyle())
                    .withEventParam("activity_event", detailBean.getActivityEvent())
                    .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                    .withEventParam("ruleId", "" + ruleId)
                    .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                    .withEventParam("page_name", "product_detail_page");

            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
        });


        TrackEventBuilder builder = new TrackEventBuilder();
        builder.withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : "" + detailBean.getAutoPopupType())
                .withEventParam("popupStyle", "" + detailBean.getStyle())
                .withEventParam("activity_event", detailBean.getActivityEvent())
                .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                .withEventParam("ruleId", "" + ruleId)
                .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                .withEventParam("page_name", "product_detail_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
    }

    /**
     * 展示圣诞弹框
     */
    private void showChristmasDialog(final AutoPopupWindowQueryBean.DetailBean detailBean, final Integer rulId, final Long add_timestamp) {
        // The bean is passed as JSON. A null rule id becomes an empty string rather than "null".
        ChristmasDialog christmasDialog = ChristmasDialog.newInstance(new Gson().toJson(detailBean), rulId != null ? "" + rulId : "", "product_detail_page", add_timestamp);
        christmasDialog.setClickListener(new ChristmasDialog.OnTabChangeClickListener() {
            @Override
            public void onCloseClick(AutoPopupWindowQueryBean.DetailBean detailBean) {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
            }

            @Override
            public void onSubmitClick(AutoPopupWindowQueryBean.DetailBean detailBean) {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
                // Same branching as the overlay button, but no click event is recorded here and
                // the copy toast uses a different text key.
                if (detailBean.getAutoPopupType() == 1) {
                    if (TextUtils.isEmpty(mPresenter.readSavedSettingThirteen())) {
                        autoPopupActivityEvent = detailBean.getActivityEvent();
                        Intent intent = new Intent(PdpV2Activity.this, LoginActivity.class);
                        startActivityForResult(intent, 100002);
                    } else {
                        mPresenter.checkCustomizeAttend(detailBean.getActivityEvent());
                    }
                } else if (detailBean.getAutoPopupType() == 0) {
                    if (TextUtils.isEmpty(detailBean.getLinkUrl())) {
                        return;
                    }
                    ARouterWithActionUtil.openUrl(PdpV2Activity.this, detailBean.getLinkUrl());
                } else if (detailBean.getAutoPopupType() == 2) {
                    if (TextUtils.isEmpty(detailBean.getCopyCopywriting())) {
                        return;
                    }
                    ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(ClipData.newPlainText(detailBean.getCopyCopywriting(), detailBean.getCopyCopywriting()));
                    ToastUtil.showShortToastTranslated(PdpV2Activity.this, "popup_coupon_copy", 2, true);
                }
            }
        });
        christmasDialog.show(getSupportFragmentManager(), "christmasDialog");
    }


    /**
     * Fills the colour list and both size lists. A null or empty list returns before any view is
     * touched. A single colour hides the colour row.
     */
    private void showColorAndSizeInfo(List<ProductDetailBean.CommodityBean> reCommondSkcInfoList) {//全部颜色
        //展示颜色
        if (reCommondSkcInfoList == null || reCommondSkcInfoList.isEmpty())
            return;
        if (reCommondSkcInfoList.size() == 1) {
            llProductColor.setVisibility(View.GONE);
            rvProductColor.setVisibility(View.GONE);
        }
        // 该skc下有任一sku有库存，则标记该skc有库存
        for (int i = 0; i < reCommondSkcInfoList.size(); i++) {
            reCommondSkcInfoList.get(i).setHaveStock(false);
            boolean skuHaveStock = false;
            ProductDetailBean.CommodityBean commodityBean = reCommondSkcInfoList.get(i);
            // With exactly one group, its SKUs are scanned directly. With several groups, stock is
            // read from the virtual SKU map instead, and null map values are skipped.
            if (commodityBean.getSkusList().size() == 1) {
                List<ProductDetailBean.SkuBean> skuList = commodityBean.getSkusList().get(0).getSkus();
                for (int j = 0; j < skuList.size(); j++) {
                    if (skuList.get(j).isHasInventory()) {
                        skuHaveStock = true;
                        break;
                    }
                }
            } else if (commodityBean.getSkusList().size() > 1) {
                for (Map.Entry<String, ProductDetailBean.SkuBean> entry : commodityBean.getVirtualSkuMap().entrySet()) {
                    if (entry.getValue() != null) {
                        if (entry.getValue().isHasInventory()) {
                            skuHaveStock = true;

                            break;
                        }
                    }
                }
            }
            if (skuHaveStock) {
                reCommondSkcInfoList.get(i).setHaveStock(true);
            }
        }
        // selectSkc must be set before this runs, because its colour is read two lines below. The
        // selected code is given to the adapter before the data so the first bind already marks
        // it.
        colorTagAdapter.setSelectedSkcCode(skcCode);
        colorTagAdapter.setNewData(reCommondSkcInfoList);
        tvProductColor.setText(selectSkc.getColor());
        // With a commodity link, each size list gets one extra chip flagged as a commodity link
        // and carrying the link's skcCode. Range 0 goes to the top list and range 1 to the bottom
        // list. With two ranges both lists get a chip. With one range only the top list is
        // updated. With a null or empty range list neither adapter is updated.
        if (commodityLinkBean != null) {
            if (topSkuList != null) {
                if (commodityLinkBean.getSizeRanges() != null && commodityLinkBean.getSizeRanges().size() > 0) {
                    // The chip is added to a copy, so topSkuList never holds the synthetic entry
                    // and repeated calls do not add more chips.
                    List<ProductDetailBean.SkuBean> skuBeans = new ArrayList<>();
                    skuBeans.addAll(topSkuList);

                    ProductDetailBean.SkuBean skuBean = new ProductDetailBean.SkuBean();
                    skuBean.setCommodityLink(true);
                    skuBean.setSize(commodityLinkBean.getSizeRanges().get(0));
                    skuBean.setSkcCode(commodityLinkBean.getSkcCode());
                    skuBeans.add(skuBean);

                    sizeTagTopAdapter.setNewData(skuBeans);
                }
            }
            if (bottomSkuList != null) {
                if (commodityLinkBean.getSizeRanges() != null && commodityLinkBean.getSizeRanges().size() > 1) {
                    List<ProductDetailBean.SkuBean> skuBeans = new ArrayList<>();
                    skuBeans.addAll(bottomSkuList);

                    ProductDetailBean.SkuBean skuBean = new ProductDetailBean.SkuBean();
                    skuBean.setCommodityLink(true);
                    skuBean.setSize(commodityLinkBean.getSizeRanges().get(1));
                    skuBean.setSkcCode(commodityLinkBean.getSkcCode());
                    skuBeans.add(skuBean);

                    sizeTagBottomAdapter.setNewData(skuBeans);
                }
            }
        } else {
            if (topSkuList != null) {
                sizeTagTopAdapter.setNewData(topSkuList);
            }
            if (bottomSkuList != null) {
                sizeTagBottomAdapter.setNewData(bottomSkuList);
            }
        }
        // Runs after both size adapters hold their final data.
        setBottomBtn();
    }

    /**
     * Type 100 is the input-error dialog and any other type is the no-fit/recommended-size dialog.
     * Each has its own flag so a second call of the same kind is ignored while one is open. The
     * two kinds can still be open together.
     */
    private void showExceptionDialog(final int type) {
        if (type == 100 && isShowInputErrorDialog) {
            return;
        }
        if (type != 100 && isShowRecommedndDialog) {
            return;
        }
        if (type == 100) {
            isShowInputErrorDialog = true;
            TrackEventBuilder builder = new TrackEventBuilder();
            builder.withEventName("size_fit_no_result")
                    .withEventCategory("product_detail_page")
                    .withEventAction("view");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);

        } else {
            isShowRecommedndDialog = true;
            TrackEventBuilder builder = new TrackEventBuilder();
            builder.withEventName("size_fit_recommended_size")
                    .withEventCategory("product_detail_page")
                    .withEventAction("view")
                    .withEventParam("skccode", skcCode);
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
            // While the size guide entry is hidden, a toast replaces the dialog, because
            // confirming would open the size guide.
            if (tvProductSizeGuide.getVisibility() == View.GONE) {
                ToastUtil.showContextToastTranslated(getApplicationContext(), "noresult", 2, true);
                return;
            }
        }
        DraveTraDialog.getInstance().showSizeFitDialog(PdpV2Activity.this,
                new DraveTraDialog.onDialogConfirm() {
                    @Override
                    public void confirm() {
                        // Confirming the no-fit dialog closes the fit window and opens the size
                        // guide by simulating a tap on its entry.
                        if (type == 100) {
                            isShowInputErrorDialog = false;
                        } else {
                            isShowRecommedndDialog = false;
                            pdpFitSizeWindow.dismiss();
                            tvProductSizeGuide.performClick();
                        }
                        TrackEventBuilder builder = type == 100 ? new TrackEventBuilder().withEventName("size_fit_add_info")
                                .withEventCategory("product_detail_page")
                                .withEventAction("click") : new TrackEventBuilder().withEventName("no_fit_size_guide")
                                .withEventCategory("product_detail_page")
                                .withEventAction("click")
                                .withEventParam("skccode", skcCode);
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                    }
                },
                new DraveTraDialog.onDialogCancel() {
                    @Override
                    public void cancel() {
                        if (type == 100) {
                            isShowInputErrorDialog = false;
                            TrackEventBuilder builder = new TrackEventBuilder().withEventName("size_fit_not_now")
                                    .withEventCategory("product_detail_page")
                                    .withEventAction("click");
                            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);

                            if (pdpFitSizeWindow != null && pdpFitSizeWindow.isShowing()) {
                                pdpFitSizeWindow.dismiss();
                            }
                        } else {
                            isShowRecommedndDialog = false;
                            TrackEventBuilder builder = new TrackEventBuilder().withEventName("no_size_fit_try_again")
                                    .withEventCategory("product_detail_page")
                                    .withEventAction("click")
                                    .withEventParam("skccode", skcCode);
                            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);

                            // Two events with the same name are sent on this path, one with action
                            // click and one with action close.
                            TrackEventBuilder builder2 = new TrackEventBuilder().withEventName("no_size_fit_try_again")
                                    .withEventCategory("product_detail_page")
                                    .withEventAction("close")
                                    .withEventParam("skccode", skcCode);
                            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder2);
                        }

                    }
                },
                new DraveTraDialog.onDialogDismiss() {
                    @Override
                    public void dismiss() {
                        // Any dismissal clears both flags, whichever type was shown.
                        isShowInputErrorDialog = false;
                        isShowRecommedndDialog = false;
                    }
                }, type, skcCode);
    }

    /**
     * Opens the coupon sheet for the selected SKC and records one promotion event per shown
     * promotion. With no selected SKC it does nothing.
     */
    private void showCouponDialog() {
        if (selectSkc == null) {
            return;
        }
        List<String> selectTag = selectSkc.getTags();
        List<ProductTagDetail> tagList = new ArrayList<>();
        if (selectTag != null) {
            List<ProductTagDetail> listTags = TagListInternal.getInstance().getTagList();
            // Matched tags keep the order of the SKC's own tags. A name that matches several
            // entries in the global list adds each of them.
            for (int i = 0; i < selectTag.size(); i++) {
                for (int j = 0; j < listTags.size(); j++) {
                    if (TextUtils.equals(listTags.get(j).getName(), selectTag.get(i))) {
                        tagList.add(listTags.get(j));
                    }
                }
            }


        }
        Intent intent = new Intent(PdpV2Activity.this, ProductCouponDialogActivity.class);
        Bundle bundle = new Bundle();
        // No coupon data is passed as an empty string, not as JSON null.
        bundle.putString("couponData", productDetailCouponInfoBeans == null ? "" : new Gson().toJson(productDetailCouponInfoBeans));
        bundle.putString("tagData", new Gson().toJson(tagList));
        bundle.putString("skcCode", skcCode);
        bundle.putString("pageName", "product detail page");
        bundle.putString("exclusiveData", new Gson().toJson(selectSkc.getExclusiveActivityList()));
        intent.putExtras(bundle);
        // Request code 200. The transition override follows the start call so the sheet slides in
        // from the bottom.
        startActivityForResult(intent, 200);
        PdpV2Activity.this.overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
        showAnimation();
        List<TrackEventBuilder> promotionList = new ArrayList<>();
        if (tagList.size() > 0) {
            for (int i = 0; i < tagList.size(); i++) {
                TrackEventBuilder tagBuilder = new TrackEventBuilder().withEventName("promotion")
                        .withEventCategory("product_detail_page")
                        .withEventAction("click")
                        .withEventLabel("skccode", skcCode)
                        .withEventParam("name", tagList.get(i).getContent());

                promotionList.add(tagBuilder);
            }

        }
        // The exclusive activity adds one more promotion event after the tag events.
        if (selectSkc.getExclusiveActivity() != null) {

            TrackEventBuilder tagBuilder = new TrackEventBuilder().withEventName("promotion")
                    .withEventCategory("product_detail_page")
                    .withEventAction("click")
                    .withEventLabel("skccode", skcCode)
                    .withEventParam("name", selectSkc.getExclusiveActivity().getExclusivePriceAvtivityName());

            promotionList.add(tagBuilder);
        }

        // All promotion events go out in one batch, and the batch may be empty.
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvents(promotionList);
    }

}
