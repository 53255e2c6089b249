package com.dravetra.dravetra.ui.detail;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.autopup.manager.SubscribePopupWindowManager;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.CouponBean;
import com.dravetra.dravetra.core.bean.PriceChangeBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductSubscribeUtilParentBean;
import com.dravetra.dravetra.core.bean.ProductVideoImgBean;
import com.dravetra.dravetra.core.bean.ReviewListBean;
import com.dravetra.dravetra.core.bean.ShippingLineBean;
import com.dravetra.dravetra.core.bean.SkcActivityBean;
import com.dravetra.dravetra.core.bean.SkcActivityCollectionBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.bean.UserNewsLetterBean;
import com.dravetra.dravetra.core.eventbus.BagAddItemFinishEvent;
import com.dravetra.dravetra.core.eventbus.ProductWishEvent;
import com.dravetra.dravetra.core.eventbus.ReviewSupportEvent;
import com.dravetra.dravetra.core.eventbus.ThemeChangeEvent;
import com.dravetra.dravetra.core.eventbus.TopBarRefreshDataEvent;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.dialog.SubscribeCustomerDialog;
import com.dravetra.dravetra.ui.dialog.WebToAppCouponDialog;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.dravetra.tasksdk.TaskSDK;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductDetailNewActivity extends BaseAbsActivity<ProductDetailNewPresenter> implements ProductDetailNewContract.View {

    @BindView
    ImageView ivWish;
    @BindView
    RelativeLayout detail_product_bag_num_relative;
    @BindView
    TextView tvSizeTip;
    @BindView
    NestedScrollView svInfo;
    @BindView
    ConsecutiveScrollerLayout slContent;
    @BindView
    FontTextView tvFlashSaleTitle;
    @BindView
    FontTextView tvFlashSaleDes;
    @BindView
    TextView tvBagNum;
    @BindView
    LinearLayout llFlashSale;

    private String categoryId = "";
    private String productId = "";
    private String skcCode = "";
    private String topSizeName = "";
    private String taskUrl;//task任务

    private ProductDetailBean.CommodityBean selectSkc;
    private ProductDetailBean.SkuBean selectSku;

    private List<ProductVideoImgBean> videoImgBeanList;//视频和图片拼接的数组

    private String collectionId, collectionName;

    private boolean isSubscribe;//是否订阅
    private boolean isCollectionFrom;//是否从收藏列表跳相关；
    private boolean isWishlist; //是否收藏商品，默认没有收藏；
    private boolean isUnSale;//是否下架，默认没有；
    private boolean isBagFrom;//是否从购物车过来
    private boolean isBagAddFrom;// 是否从加购后新开的pdp

    private ActivityResultLauncher<Bundle> launcher;
    private int taskId;

    private ProductDetailReviewsAdapter reviewsAdapter;
    private ArrayList<ReviewListBean> reviewsList = new ArrayList<>();

    private boolean isActivityVisiable = false;
    private String ga_price;
    private long endTime;//商品页消耗的时间记录
    private ShippingLineBean lineBean;
    private boolean isQueryShippingLine = false;
    private boolean needTask;

    //闪购
    private long flashSaleCountTime;
    private int flashSaleCountType;

    private String name;
    private boolean isBag;
    private boolean isToPush = false;

    @Override
    protected void onResume() {
        super.onResume();
        isActivityVisiable = true;
        // The push event is reported once, and the flag is cleared so later resumes do not report
        // it again.
        if (isToPush) {
            reportPushEvent();
            isToPush = false;
        }

        if (pageMonitor && endTime != 0) { //pdp页面消耗计时
            pageMonitor = false;
        }
        // The badge is hidden when the saved count is 0. Otherwise it is shown with that count.
        if (mPresenter.readSavedCountOne() == 0) {
            detail_product_bag_num_relative.setVisibility(View.GONE);
        } else {
            detail_product_bag_num_relative.setVisibility(View.VISIBLE);
            tvBagNum.setText(String.valueOf(mPresenter.readSavedCountOne()));
        }
        // needTask is cleared before either branch runs, so the task page view or the launcher
        // call happens once per request. Without overlay permission, the launcher is launched
        // instead of TaskSDK.startPageView.
        if (needTask) {
            needTask = false;
            if (!Settings.canDrawOverlays(this)) {
                Bundle bundle = new Bundle();
                launcher.launch(bundle);
            }else {
                TaskSDK.startPageView(taskUrl, taskId);
            }
        }

        if (videoImgBeanList != null) {
            for (int i = 0; i < videoImgBeanList.size(); i++) {
                // resume players that were left in the paused state (5)
                if (videoImgBeanList.get(i).getVideoPlayer() != null && videoImgBeanList.get(i).getVideoPlayer().getCurrentState() == 5) {
                    videoImgBeanList.get(i).getVideoPlayer().onVideoResume();
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen from the background also reports a page
        // view.
        productPageView();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThemeChangeEvent(ThemeChangeEvent event) {
        reportPageViewAgain();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopBarRefreshDataEvent(TopBarRefreshDataEvent event) {
        mPresenter.loadTopBarInfo(mPresenter.readTopBarSetting());
    }

    @OnClick(
            value = {R.id.detail_product_add_tv, R.id.detail_product_bag_image, R.id.iv_wish, R.id.iv_back, R.id.iv_livechat}
    )
    public void onViewClicked(View view) {
        TrackEventBuilder eventBuilder;
        switch (view.getId()) {
            case R.id.detail_product_add_tv:
                // A product that is off sale ignores the tap silently.
                if (isUnSale) {
                    return;
                }
                // No size chosen yet: the size tip is shown and select_size_tip is logged, and
                // nothing is added or subscribed.
                if (TextUtils.isEmpty(topSizeName) || selectSku == null) {
                    tvSizeTip.setVisibility(View.VISIBLE);
                    slContent.n0(
                            svInfo,
                            0);

                    TrackEventBuilder event = new TrackEventBuilder()
                            .withEventName("select_size_tip")
                            .withEventCategory("product_detail_page")
                            .withEventAction("view")
                            .withEventParam("skccode", skcCode);
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(event);
                    return;
                }

                // When isBag is false the button subscribes to the selected SKU instead of adding
                // it to the cart. When isSubscribe is already true, the tap does nothing.
                if (!isBag) {
                    if (!isSubscribe) {
                        // The value read here is used as the subscribe token. An empty one sends
                        // the user to login instead.
                        if (TextUtils.isEmpty(mPresenter.readSavedSettingThirteen())) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("loginType", 0);
                            bundle.putBoolean("login_need_show_site",false);
                            openActivity(LoginActivity.class, bundle);
                        } else {
                            showDialogLoading();
                            ProductSubscribeUtilParentBean parentBean = new ProductSubscribeUtilParentBean();
                            parentBean.setToken(mPresenter.readSavedSettingThirteen());
                            List<ProductSubscribeUtilParentBean.ProductSubscribeUtilBean> innerBeanList = new ArrayList<>();
                            ProductSubscribeUtilParentBean.ProductSubscribeUtilBean innerBean = new ProductSubscribeUtilParentBean.ProductSubscribeUtilBean();
                            innerBean.setProductId(productId);
                            innerBean.setProductSku(selectSku.getSkuCode());
                            innerBeanList.add(innerBean);
                            parentBean.setProductInfoList(innerBeanList);
                            mPresenter.submitSubscribe(
                                    mPresenter.readSavedSettingThirteen(),
                                    parentBean,
                                    selectSku.getSkuCode());
                        }
                    }
                    return;
                }

                EventBus.c().l("bag_refresh");
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_ProductDetailPage", "Click", "ADD TO BAG", "Dravetra_Event");
                // Returns only when productId, name and ga_price are all empty; any one being set
                // lets the add go ahead. The bag_refresh post and the Firebase log above have
                // already fired by this point.
                if (TextUtils.isEmpty(productId) && TextUtils.isEmpty(name) && TextUtils.isEmpty(ga_price)) {
                    return;
                }

                showDialogLoading();
                // selectSku cannot be null here, because the size check above returns when it is.
                mPresenter.addToCart(mPresenter.readSavedSettingThirteen(), mPresenter.readSavedSettingTwelve(), selectSku.getSkuCode(), SiteLanguageUtil.getIsoCode(), categoryId, isCollectionFrom, collectionName);
                String skcSeoTitle = "";
                if (selectSkc.getSeo() != null) {
                    skcSeoTitle = selectSkc.getSeo().getSeoTitle();
                }
                String price = "";
                // The tracked price prefers discountPrice's show price and falls back to
                // retailPriceStr's. It stays "" when neither has one.
                if (selectSku.getMultiPrices() != null && selectSku.getMultiPrices().get("discountPrice") != null && !TextUtils.isEmpty(selectSku.getMultiPrices().get("discountPrice").getShowPrice())) {
                    price = selectSku.getMultiPrices().get("discountPrice").getShowPrice();
                } else if (selectSku.getMultiPrices() != null && selectSku.getMultiPrices().get("retailPriceStr") != null && !TextUtils.isEmpty(selectSku.getMultiPrices().get("retailPriceStr").getShowPrice())) {
                    price = selectSku.getMultiPrices().get("retailPriceStr").getShowPrice();
                }
                eventBuilder = new TrackEventBuilder()
                        .withEventName("add_to_bag")
                        .withEventCategory("product_detail_page")
                        .withEventAction("click")
                        .withEventLabel("skucode", selectSku.getSkuCode())
                        .withEventParam("skccode", skcCode)
                        .withEventParam("skc_seotitle", skcSeoTitle)
                        .withEventParam("collectionid", collectionId)
                        .withEventParam("price", price)
                        .withEventParam("is_local_sale", selectSku.isHasLocalSaleStock() ? "1" : "0")
                        .withEventParam("fbc", mPresenter.readSavedSettingTwentyTwo())
                        .withEventParam("fbp", mPresenter.readSavedSettingTwentyThree())
                        .withEventParam("event_id", mPresenter.readSavedSettingTwentyOne())
                        .withEventParam("pixel_id", mPresenter.readSavedSettingTwentySix())
                        .withEventParam("currency", mPresenter.readSavedSettingTwenty())
                        .withEventParam("action_source", "app")
                        .withEventParam("gclid", mPresenter.readSavedSettingTwentyFive())
                        .withEventParam("gbraid", mPresenter.readSavedSettingTwentyFour())
                        .withEventParam("wbraid", mPresenter.readSavedSettingTwentySeven())
                        .withEventParam("att", mPresenter.readSavedSettingNineteen());//加购

                break;
            case R.id.iv_wish:
                if (TextUtils.isEmpty(mPresenter.readSavedSettingThirteen())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("loginType", 0);
                    bundle.putString("sourceName", "pdp_wishlist");
                    bundle.putBoolean("login_need_show_site",false);
                    openActivity(LoginActivity.class, bundle);
                    return;
                } else {
                    showDialogLoading();
                    // The flag passed is the opposite of the current state, so each tap toggles
                    // the wishlist.
                    if (isWishlist) {
                        mPresenter.addToWishlist(mPresenter.readSavedSettingThirteen(), this.productId, this.skcCode, false, -1);//收藏
                    } else {
                        mPresenter.addToWishlist(mPresenter.readSavedSettingThirteen(), this.productId, this.skcCode, true, -1);//收藏
                    }

                    eventBuilder = new TrackEventBuilder()
                            .withEventName("add_to_wishlist")
                            .withEventCategory("product_detail_page")
                            .withEventAction("click")
                            .withEventLabel("skccode", skcCode)
                            .withEventParam("collectionid", collectionId);

                }

                break;
            case R.id.detail_product_bag_image:
                // A PDP opened right after an add-to-bag posts BagAddItemFinishEvent and closes.
                // One opened from the bag just closes, returning to it. Any other opens the bag
                // list.
                if (isBagAddFrom) {
                    EventBus.c().l(
                            new BagAddItemFinishEvent());
                    finish();
                } else if (isBagFrom) {
                    finish();
                } else {
                    openActivity(SiteLanguageUtil.getBagListActivityClass());
                }
                return;
            case R.id.iv_livechat:
                goToChatActivity();
                return;
            case R.id.iv_back:
                onBackPressed();
                return;
            default:
                return;
        }

        // Every case that does not assign eventBuilder returns before this line. That is what lets
        // Java treat eventBuilder as definitely assigned here, so a new case that breaks without
        // setting it will not compile.
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void productWishEvent(ProductWishEvent event) {
        // The state is re-read through isInWishList() rather than taken from the event, so the
        // icon matches whatever the current check returns.
        isWishlist = isInWishList();
        if (isWishlist) {
            ivWish.setImageResource(R.drawable.icon_detail_wish_checked);
            return;
        }
        ivWish.setImageResource(R.drawable.icon_detail_wish_unchecked_new);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reviewSupportEvent(ReviewSupportEvent event) {
        if (reviewsList == null || reviewsAdapter == null || reviewsAdapter.getData() == null) {
            return;
        }
        ReviewListBean reviewListBean = null;
        int position = -1;
        // The review is matched by id. Entries with an empty id are skipped, so an event with an
        // empty id never matches.
        for (int i = 0; i < reviewsAdapter.getData().size(); i++) {
            ReviewListBean entity = reviewsAdapter.getData().get(i);
            if (entity != null && !TextUtils.isEmpty(entity.getId()) && TextUtils.equals(entity.getId(), event.getReviewId())) {
                reviewListBean = entity;
                position = i;
                break;
            }
        }

        if (reviewListBean == null) {
            return;
        }
        reviewListBean.setIsLike(event.getAction());
        // Action "1" adds one like. Any other action removes one, but never below 0.
        if (TextUtils.equals(event.getAction(), "1")) {
            reviewListBean.setLikeNum(reviewListBean.getLikeNum() + 1);
        } else {
            if (reviewListBean.getLikeNum() == 0) {
                reviewListBean.setLikeNum(0);
            } else {
                reviewListBean.setLikeNum(reviewListBean.getLikeNum() - 1);
            }
        }
        // Only the changed row is refreshed.
        reviewsAdapter.notifyItemChanged(position);
    }

    @Override
    public void queryPriceChangeResult(PriceChangeBean bean) {
        // Pending 100008 messages are removed first, so a repeated result cannot leave two delayed
        // messages queued at once.
        handler.removeMessages(100008);
        // A plan type or countdown stamp of 0 hides the flash-sale bar.
        if (bean == null
                || bean.getPlanType() == 0
                || bean.getCountDownStamp() == 0) {
            llFlashSale.setVisibility(View.GONE);
        } else {

            llFlashSale.setVisibility(View.VISIBLE);
            tvFlashSaleDes.setText(bean.getPlanDesc());
            tvFlashSaleTitle.setText(bean.getCountDownDesc());
            flashSaleCountTime = bean.getCountDownStamp();
            flashSaleCountType = bean.getPlanType();
            setFlashSaleTime();
            // The first delayed message is scheduled 1000 ms after the bar is filled.
            handler.sendEmptyMessageDelayed(100008, 1000);
        }
    }

    @Override
    public void queryBySkcsResult(SkcActivityBean result) {
        if (result == null
                || result.getActMap() == null
                || result.getActMap().get(skcCode) == null) {
            return;
        }

        // The entry for this skcCode is written back to JSON and parsed again so it can be read as
        // a List<SkcActivityCollectionBean>. A value that does not parse as that list lands in the
        // catch and is ignored.
        Gson gson = new Gson();
        String actMap = gson.toJson(result.getActMap().get(skcCode));
        if (TextUtils.isEmpty(actMap)) {
            return;
        }
        try {
            Type type = new TypeToken<List<SkcActivityCollectionBean>>() {
            }.getType();
            List<SkcActivityCollectionBean> skcActivityList = gson.fromJson(actMap, type);
            if (skcActivityList != null && skcActivityList.size() != 0) {
                // Only the first activity is used. Its collection is loaded as page 1 with 15
                // items, labelled with its displayDesc.
                SkcActivityCollectionBean bean = skcActivityList.get(0);
                if (bean.getCombinationInfo() == null) {
                    return;
                }
                String displayDesc = bean.getDisplayDesc();
                String collectionId = bean.getCombinationInfo().getCdCollectionId();
                if (TextUtils.isEmpty(collectionId)) {
                    return;
                }
                mPresenter.loadCollectionData(collectionId, 1, 15, displayDesc);
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void queryPopupWindow(String activityId, String inventCode, Integer page, AutoPopupWindowQueryBean result) {
        // A popup needs both a can-popup result and a detail object before the record check runs.
        if (result == null || !result.isCanPopup()) {
            return;
        }

        if (result.getDetail() == null) {
            return;
        }

        checkPopupWindowRecord(activityId, inventCode, page, result);
    }

    @Override
    public void queryShippingLine(ShippingLineBean lineBean) {
        // The flag and the bean are set before showSettingInfo() so that it sees this result.
        isQueryShippingLine = true;
        this.lineBean = lineBean;
        showSettingInfo();
    }

    @Override
    public void queryCouponListResult(List<CouponBean> result, String flag) {

    }

    @Override
    public void queryTurnLandResult(String turnland) {
        WebToAppCouponDialog webToAppCouponDialog = WebToAppCouponDialog.newInstance(turnland);
        webToAppCouponDialog.setOnSubmitClickListener(new WebToAppCouponDialog.OnSubmitClickListener() {
            @Override
            public void submit() {
                // Submitting the coupon dialog opens login with loginType 0.
                Intent intent = new Intent(ProductDetailNewActivity.this, LoginActivity.class);
                intent.putExtra("loginType", 0);
                startActivity(intent);
            }
        });
        webToAppCouponDialog.show(getSupportFragmentManager(), "webToAppCouponDialog");
    }

    @Override
    public void queryLooksLikeQtyResult(Map<String, String> result) {
    }

    @Override
    public void queryUserNewsLetterResult(UserNewsLetterBean userNewsLetterBean, TopPopInfoBean.PopupBean popup) {
        if (userNewsLetterBean == null) {
            return;
        }

        boolean alreadySubscribeWithEmail = userNewsLetterBean.getEmailAcceptsMarketing() == 1;
        boolean alreadySubscribeWithPhone = userNewsLetterBean.getSmsAcceptsMarketing() == 1;

        // Nothing is shown when the user already accepts marketing by both email and SMS. One
        // channel alone is not enough to skip.
        if (alreadySubscribeWithEmail && alreadySubscribeWithPhone) {
            return;
        }
        // image_url is sent as "-" unless a type 9 entry with a non-empty image URL exists. The
        // first such entry wins.
        String imgurl = "-";
        if (popup.getPopupTextList() != null && popup.getPopupTextList().size() > 0) {
            for (TopPopInfoBean.PopupTextListBean popupTextListBean : popup.getPopupTextList()) {
                if (popupTextListBean.getType() == 9 && !TextUtils.isEmpty(popupTextListBean.getmImgUrl())) {
                    imgurl = popupTextListBean.getmImgUrl();
                    break;
                }
            }
        }

        // When subscribe is closed, the popup manager is disabled and the view is still logged,
        // with popup_show "0". The other branch logs "1".
        if (!isSubscribeOpen()) {
            SubscribePopupWindowManager.getInstance().setEnabled(false);
            TrackEventBuilder eventBuilder = new TrackEventBuilder()
                    .withEventName("subscribe")
                    .withEventCategory("popup")
                    .withEventAction("view")
                    .withEventParam("page_name", "product_detail_page")
                    .withEventParam("subscribe_from", "auto")
                    .withEventParam("subscribe_popup_position", "0")
                    .withEventParam("image_url", imgurl)
                    .withEventParam("popup_show", "0");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
        } else {
            // The current time is saved before the dialog is shown.
            mPresenter.saveTimestamp(Calendar.getInstance().getTimeInMillis());
            SubscribeCustomerDialog subscribeCustomerDialog = SubscribeCustomerDialog.newInstance(popup.getPopupTextList(), "product_detail_page");
            subscribeCustomerDialog.show(getSupportFragmentManager(), "customerDialog");

            TrackEventBuilder eventBuilder = new TrackEventBuilder()
                    .withEventName("subscribe")
                    .withEventCategory("popup")
                    .withEventAction("view")
                    .withEventParam("page_name", "product_detail_page")
                    .withEventParam("subscribe_from", "auto")
                    .withEventParam("subscribe_popup_position", "0")
                    .withEventParam("image_url", imgurl)
                    .withEventParam("popup_show", "1");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
        }
    }

}
