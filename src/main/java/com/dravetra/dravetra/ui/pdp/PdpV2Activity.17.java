package com.dravetra.dravetra.ui.pdp;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.autopup.manager.SubscribePopupWindowManager;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.AttendStateBean;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.CouponBean;
import com.dravetra.dravetra.core.bean.MeasurementListBean;
import com.dravetra.dravetra.core.bean.PriceChangeBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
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
import com.dravetra.dravetra.core.utils.DataUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.HighLightGSYVideoPlayer;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.detail.ProductDetailNewContract;
import com.dravetra.dravetra.ui.detail.ProductDetailNewPresenter;
import com.dravetra.dravetra.ui.dialog.CouponV4Dialog;
import com.dravetra.dravetra.ui.dialog.SubscribeCustomerDialog;
import com.dravetra.dravetra.ui.dialog.WebToAppCouponDialog;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.dravetra.tasksdk.TaskSDK;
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

public class PdpV2Activity extends BaseAbsActivity<ProductDetailNewPresenter>
    implements ProductDetailNewContract.View {

  @BindView(R.id.ll_top_bar)
  LinearLayout llTopBar;
  @BindView(R.id.iv_wish)
  ImageView ivWish;
  @BindView(R.id.tv_flash_sale_title)
  FontTextView tvFlashSaleTitle;
  @BindView(R.id.tv_flash_sale_des)
  FontTextView tvFlashSaleDes;
  @BindView(R.id.ll_flash_sale)
  LinearLayout llFlashSale;
  private boolean isShowNewCustomerCouponDialog = false;
  private boolean isNewCustomerQuery = false;
  CouponV4Dialog couponV4Dialog = null;
  @BindView(R.id.tv_quick_ship_tip_end)
  FontTextView tvQuickShipTipEnd;

  @BindView(R.id.fl_coupon_pg)
  FrameLayout flCouponPg;
  @BindView(R.id.tv_bag_num)
  FontTextView tvBagNum;
  @BindView(R.id.fl_bag)
  FrameLayout flBagNum;
  private ProductDetailReviewsAdapterV2 reviewsAdapter;
  private String productId = "";
  private String skcCode = "";
  private String collectionId;
  private boolean isWishlist;
  private ShippingLineBean lineBean;
  private ArrayList<ReviewListBean> reviewsList = new ArrayList<>();
  private long endTime;
  private boolean isQueryShippingLine = false;
  private boolean isSeoToPdp = false;
  private String seoUrl;
  private String enterSource;
  private ProductDetailSizeNewAdapter sizeTagTopAdapter;
  private ActivityResultLauncher<Bundle> launcher;
  private boolean isToPush = false;
  private boolean isActivityVisiable = false;

  //活动条需要的变量
  private long flashSaleCountTime;
  private int flashSaleCountType;
  private String taskUrl;
  private int taskId;
  private boolean needTask;
  private boolean isBagFrom;
  private boolean isBagAddFrom;

  @Override
  protected void onReload() {
    // Pages entered through an SEO path reload by that path. All others reload by skcCode and
    // productId.
    if (isSeoToPdp) {
      mPresenter.loadSkcByJumpPath(seoUrl);
    } else {
      mPresenter.loadProductDetail(mPresenter.readSavedSettingThirteen(), skcCode, productId, "",
          "",
          "",
          enterSource, mPresenter.readPictureVideoAbTestVariant());
    }
  }

  @Override
  protected void onRestart() {
    super.onRestart();
  }

  @Override
  public void onRestoreInstanceState(@Nullable Bundle savedInstanceState,
      @Nullable PersistableBundle persistentState) {
    super.onRestoreInstanceState(savedInstanceState, persistentState);
  }

  @Override
  protected void onResume() {
    super.onResume();
    isActivityVisiable = true;
    // Cleared after reporting, so later resumes of the same page do not report the push again.
    if (isToPush) {
      reportPushEvent();
      isToPush = false;
    }
    // pageMonitor is cleared only after endTime becomes non-zero.
    if (pageMonitor && endTime != 0) {
      pageMonitor = false;
    }
    // A count of 0 hides the badge, and anything above 99 is capped. For example, 120 shows "99+"
    // and 5 shows "5".
    if (mPresenter.readSavedCountOne() == 0) {
      flBagNum.setVisibility(View.GONE);
    } else {
      flBagNum.setVisibility(View.VISIBLE);
      tvBagNum.setText(
          mPresenter.readSavedCountOne() > 99 ? "99+" : mPresenter.readSavedCountOne() + "");
    }
    if (needTask) {
      needTask = false;
      // needTask is cleared before the overlay check, so a missing permission triggers the
      // launcher only once. That resume then returns without calling TaskSDK.startPageView.
      if (!Settings.canDrawOverlays(this)) {
        launcher.launch(new Bundle());
        return;
      }
      TaskSDK.startPageView(taskUrl, taskId);
    }
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState,
      @NonNull PersistableBundle outPersistentState) {
    super.onSaveInstanceState(outState, outPersistentState);

  }

  @Override
  protected void onStart() {
    super.onStart();
    productPageView();
    boolean pageCouponShow = mPresenter.readSavedFlagFour();
    boolean vShow = flCouponPg.getVisibility() == View.VISIBLE;
    // This only ever hides the coupon entry. It runs when the entry is visible but the saved flag
    // is now false, and it never turns the entry on here.
    if (pageCouponShow != vShow && vShow) {
      setShowCouponIv(pageCouponShow, isNewCustomerQuery);
    }
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onThemeChangeEvent(ThemeChangeEvent event) {
    reportPageViewAgain();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onTopBarRefreshDataEvent(TopBarRefreshDataEvent event) {
    mPresenter.loadTopBarInfo(mPresenter.readSavedSettingTwentyNine());
  }

  @OnClick({R.id.iv_back, R.id.iv_wish, R.id.fl_bag})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        onBackPressed();
        break;
      case R.id.iv_wish:
        // An empty readSavedSettingThirteen() opens LoginActivity instead, with no loading dialog
        // and no tracking.
        if (TextUtils.isEmpty(mPresenter.readSavedSettingThirteen())) {
          Bundle bundle = new Bundle();
          bundle.putInt("loginType", 0);
          bundle.putString("sourceName", "pdp_wishlist");
          bundle.putBoolean("login_need_show_site", false);
          openActivity(LoginActivity.class, bundle);
          return;
        }
        showDialogLoading();
        // The current state is inverted and passed on: a wishlisted item sends false, otherwise
        // true. The "add_to_wishlist" event is tracked in both cases.
        if (isWishlist) {
          mPresenter.addToWishlist(mPresenter.readSavedSettingThirteen(), productId, skcCode, false,
              -1);
        } else {
          mPresenter.addToWishlist(mPresenter.readSavedSettingThirteen(), productId, skcCode, true,
              -1);
        }
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
            .withEventName("add_to_wishlist")
            .withEventCategory("product_detail_page")
            .withEventAction("click")
            .withEventLabel("skccode", skcCode)
            .withEventParam("collectionid", collectionId);
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
        break;
      case R.id.fl_bag:
        // isBagAddFrom takes precedence over isBagFrom. The event is posted before finish so it
        // goes out while this page still exists.
        if (isBagAddFrom) {
          //通知
          EventBus.getDefault().post(new BagAddItemFinishEvent());
          //finish
          finish();
          return;
        }
        if (isBagFrom) {
          finish();
          return;
        }
        openActivity(SiteLanguageUtil.getBagListActivityClass());
        break;
      default:
        break;
    }
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  public void productWishEvent(ProductWishEvent event) {
    // The state is re-read from isInWishList() rather than taken from the event, so the icon
    // follows the stored list.
    isWishlist = isInWishList();
    if (isWishlist) {
      ivWish.setImageResource(R.drawable.ic_product_v2_wished);
    } else {
      ivWish.setImageResource(R.drawable.ic_prodct_v2_wish);
    }
  }


  @Override
  public void queryBySkcsResult(SkcActivityBean skcActivityBean) {
    if (skcActivityBean == null
        || skcActivityBean.getActMap() == null
        || skcActivityBean.getActMap().get(skcCode) == null) {
      return;
    }
    // The map entry for the current skcCode is serialized back to JSON and parsed as a typed list.
    // Only the first element is used. Any parse failure is swallowed and no collection is loaded.
    String infoJson = new Gson().toJson(skcActivityBean.getActMap().get(skcCode));
    if (TextUtils.isEmpty(infoJson)) {
      return;
    }
    try {
      Type type = new TypeToken<List<SkcActivityCollectionBean>>() {
      }.getType();
      List<SkcActivityCollectionBean> skcActList = new Gson().fromJson(infoJson, type);
      if (skcActList == null || skcActList.size() == 0) {
        return;
      }
      SkcActivityCollectionBean activityCollectionBean = skcActList.get(0);
      if (activityCollectionBean.getCombinationInfo() == null) {
        return;
      }
      String description = activityCollectionBean.getDisplayDesc();
      // This local collectionId shadows the field, so the collectionid sent with wishlist tracking
      // does not change here.
      String collectionId = activityCollectionBean.getCombinationInfo().getCdCollectionId();
      if (TextUtils.isEmpty(collectionId)) {
        return;
      }
      mPresenter.loadCollectionData(collectionId, 1, 15, description);
    } catch (Exception e) {
    }
  }

  @Override
  public void queryCouponListResult(List<CouponBean> couponBeanList, String siteRegionId) {

    if (null != couponBeanList && couponBeanList.size() > 0) {
      List<AttendStateBean> attendStateBeans = new ArrayList<>();
      for (CouponBean couponBean : couponBeanList) {
        // Only type 2 coupons are copied into AttendStateBean, and only the fields the dialog
        // uses.
        if (couponBean.getType() != null && couponBean.getType() == 2) {//新客券给弹出来
          AttendStateBean attendStateBean = new AttendStateBean();
          AttendStateBean.CouponInfoBean couponInfoBean = new AttendStateBean.CouponInfoBean();
          couponInfoBean.setCouponCode(couponBean.getCouponCode());
          couponInfoBean.setCouponName(couponBean.getCouponName());
          couponInfoBean.setCollectionList(couponBean.getCollectionList());
          couponInfoBean.setGradeInfos(couponBean.getGradeInfos());
          couponInfoBean.setConditionStr(couponBean.getConditionStr());
          couponInfoBean.setExpiredDay(couponBean.getExpiredDay());
          couponInfoBean.setRedeemDay(couponBean.getRedeemDay());
          attendStateBean.setCouponInfo(couponInfoBean);
          attendStateBeans.add(attendStateBean);
        }
      }
      if (DataUtil.isTimeExpired(mPresenter.readSavedLongThree())) {
        // The new-customer dialog opens at most once per activity instance. It needs at least one
        // type 2 coupon and an expired readSavedLongThree() time.
        if (!attendStateBeans.isEmpty() && !isShowNewCustomerCouponDialog) {
          isShowNewCustomerCouponDialog = true;
          showNewCustomerCouponDialog(false, true);
          // couponV4Dialog starts as null and is not set anywhere in this class, so setCoupons
          // must come after showNewCustomerCouponDialog.
          couponV4Dialog.setCoupons(attendStateBeans);
        }
      }
    }
  }

  @Override
  public void queryLooksLikeQtyResult(Map<String, String> queryLookLikeQtyResult) {
  }

  @Override
  public void queryPopupWindow(String popupType, String takeUpNum,
      Integer priority, AutoPopupWindowQueryBean queryBean) {
    // A popup is only checked against records when it may pop and has a detail.
    if (queryBean == null || !queryBean.isCanPopup() || queryBean.getDetail() == null) {
      return;
    }
    checkPopupWindowRecord(popupType, takeUpNum, priority, queryBean);
  }

  @Override
  public void queryPriceChangeResult(PriceChangeBean countDownBean) {
    // Pending ticks are removed first, so repeated results never run two countdown loops. A
    // planType or countdown stamp of 0 hides the flash-sale bar.
    handler.removeMessages(100008);
    if (countDownBean == null || countDownBean.getPlanType() == 0
        || countDownBean.getCountDownStamp() == 0) {
      llFlashSale.setVisibility(View.GONE);
      return;
    }

    llFlashSale.setVisibility(View.VISIBLE);
    // The top bar is hidden while the flash sale shows, and the hide path above does not restore
    // it.
    llTopBar.setVisibility(View.GONE);
    tvFlashSaleDes.setText(countDownBean.getPlanDesc());
    tvFlashSaleTitle.setText(countDownBean.getCountDownDesc());
    flashSaleCountTime = countDownBean.getCountDownStamp();
    flashSaleCountType = countDownBean.getPlanType();
    setFlashSaleTime();
    // countdown tick every second
    handler.sendEmptyMessageDelayed(100008, 1000);

  }

  public void queryRecommendSizeBySizeList() {
    List<MeasurementListBean.AvailableSkusBean> availableSkusBeans;
    // Only SKUs with inventory are sent. An empty adapter sends nothing, but a list with no stock
    // sends an empty list.
    if (sizeTagTopAdapter.getData() == null) {
      return;
    }
    int size = sizeTagTopAdapter.getData().size();
    if (size > 0) {
      availableSkusBeans = new ArrayList<>();
      for (ProductDetailBean.SkuBean skuBean : sizeTagTopAdapter.getData()) {
        if (skuBean != null && skuBean.isHasInventory()) {
          MeasurementListBean.AvailableSkusBean skusBean = new MeasurementListBean.AvailableSkusBean();
          skusBean.setSkuCode(skuBean.getSkuCode());
          skusBean.setSize(skuBean.getSize());
          availableSkusBeans.add(skusBean);
        }
      }
      mPresenter.loadRecommendSize(availableSkusBeans, skcCode);
    }
  }

  @Override
  public void queryShippingLine(ShippingLineBean shippingLineBean) {
    // This is marked true even when the result is null. Text priority is: the type "230" entry's
    // latest delivery date, then defaultQuickDesc, then the no-time text. showSettingInfo runs on
    // every path.
    isQueryShippingLine = true;
    ShippingLineBean.TimeLinesBean shipBean = null;
    lineBean = shippingLineBean;
    if (shippingLineBean != null && shippingLineBean.getTimeLines() != null) {
      //先取出shippingType=230的return已经处理过可见时间的数据
      for (int i = 0; i < shippingLineBean.getTimeLines().size(); i++) {
        if (!TextUtils.isEmpty(shippingLineBean.getTimeLines().get(i).getShippingType()) &&
            TextUtils
                .equals(shippingLineBean.getTimeLines().get(i).getShippingType(), "230")) {
          shipBean = shippingLineBean.getTimeLines().get(i);
          break;
        }
      }
      if (shipBean != null) {
        tvQuickShipTipEnd.setText(LanguageChangeManager.getInstance().translate("PDP_QuickShip_time") + " " + shipBean.getEstimatedLatestDeliveryDate());
      } else if (TextUtils.isEmpty(shippingLineBean.getDefaultQuickDesc())) {
        tvQuickShipTipEnd.setText(LanguageChangeManager.getInstance().translate("PDP_QuickShip_notime"));
      } else {
        tvQuickShipTipEnd.setText(LanguageChangeManager.getInstance().translate("PDP_QuickShip_time") + " " + shippingLineBean.getDefaultQuickDesc());
      }
    } else {//没有可见时间 有defaultDesc再展示
      if (shippingLineBean == null || TextUtils.isEmpty(shippingLineBean.getDefaultQuickDesc())) {
        tvQuickShipTipEnd.setText(LanguageChangeManager.getInstance().translate("PDP_QuickShip_notime"));
      } else {
        tvQuickShipTipEnd.setText(
            LanguageChangeManager.getInstance().translate("PDP_QuickShip_time") + " " + shippingLineBean
                .getDefaultQuickDesc());
      }
    }
    showSettingInfo();
  }

  @Override
  public void queryTurnLandResult(String turnLandUrl) {
    WebToAppCouponDialog webToAppCouponDialog = WebToAppCouponDialog.newInstance(turnLandUrl);
    webToAppCouponDialog.setOnSubmitClickListener(new WebToAppCouponDialog.OnSubmitClickListener() {
      @Override
      public void submit() {
        // Submitting from the coupon dialog opens login with loginType 0.
        Intent intent = new Intent(PdpV2Activity.this, LoginActivity.class);
        intent.putExtra("loginType", 0);
        PdpV2Activity.this.startActivity(intent);
      }
    });
    webToAppCouponDialog.show(getSupportFragmentManager(), "webToAppCouponDialog");
  }

  @Override
  public void queryUserNewsLetterResult(UserNewsLetterBean userNewsLetterResult,
      TopPopInfoBean.PopupBean popupBean) {
    if (userNewsLetterResult == null) {
      return;
    }
    // Users who accept both email and SMS marketing (both equal to 1) get no popup and no
    // tracking.
    if (userNewsLetterResult.getEmailAcceptsMarketing() == 1 && userNewsLetterResult
        .getSmsAcceptsMarketing() == 1) {
      return;
    }
    // "-" is reported as image_url when no type 9 text entry carries an image.
    String imgUrl = "-";
    if (popupBean.getPopupTextList() != null && popupBean.getPopupTextList().size() > 0) {
      for (TopPopInfoBean.PopupTextListBean popupTextListBean : popupBean.getPopupTextList()) {
        if (popupTextListBean.getType() == 9 && !TextUtils.isEmpty(popupTextListBean.getmImgUrl())) {
          imgUrl = popupTextListBean.getmImgUrl();
          break;
        }
      }
    }
    // When subscription is closed, the automatic subscribe popup is disabled and a view is tracked
    // with popup_show "0".
    if (!isSubscribeOpen()) {
      //--商品页自动订阅弹窗消息--start--
      SubscribePopupWindowManager.getInstance().setEnabled(false);
      //--商品页自动订阅弹窗消息--end--
      TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
          .withEventName("subscribe")
          .withEventCategory("popup")
          .withEventAction("view")
          .withEventParam("page_name", "product_detail_page")
          .withEventParam("subscribe_from", "auto")
          .withEventParam("subscribe_popup_position", "0")
          .withEventParam("image_url", imgUrl)
          .withEventParam("popup_show", "0");
      DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
      return;
    }
    // The timestamp is saved before the dialog is shown, and popup_show "1" marks the shown case.
    mPresenter.saveTimestamp(Calendar.getInstance().getTimeInMillis());
    SubscribeCustomerDialog dialog = SubscribeCustomerDialog
        .newInstance(popupBean.getPopupTextList(), "product_detail_page");
    dialog.show(getSupportFragmentManager(), "customerDialog");
    TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
        .withEventName("subscribe")
        .withEventCategory("popup")
        .withEventAction("view")
        .withEventParam("page_name", "product_detail_page")
        .withEventParam("subscribe_from", "auto")
        .withEventParam("subscribe_popup_position", "0")
        .withEventParam("image_url", imgUrl)
        .withEventParam("popup_show", "1");
    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);

  }

  /**
   * This walks the tree depth first and releases every HighLightGSYVideoPlayer. It does not look
   * inside a player's own children.
   */
  public synchronized void releaseHighLightVideo(ViewGroup viewGroup) {
    int childCount = viewGroup.getChildCount();
    if (childCount == 0) {
      return;
    }
    for (int i = 0; i < childCount; i++) {
      View view = viewGroup.getChildAt(i);
      if (view instanceof HighLightGSYVideoPlayer) {
        ((HighLightGSYVideoPlayer) view).release();
      } else if (view instanceof ViewGroup) {
        releaseHighLightVideo((ViewGroup) view);
      }
    }
  }

  @Override
  public TrackEventBuilder reportDravetraChatEvent() {
    // This returns null when the flag is off, so callers must handle a null builder.
    if (!mPresenter.isFlagOn()) {
      return null;
    }
    TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
        .withEventName("chat_icon")
        .withEventCategory("chat_icon")
        .withEventAction("view")
        .withEventParam("page_name", "product_detail_page")
        .withEventParam("position", "1");
    return trackEventBuilder;
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  public void reviewSupportEvent(ReviewSupportEvent reviewSupportEvent) {
    int position = 0;
    if (reviewsList == null) {
      return;
    }
    if (reviewsAdapter == null || reviewsAdapter.getData() == null) {
      return;
    }
    ReviewListBean reviewListBean = null;
    for (int i = 0; i < reviewsAdapter.getData().size(); i++) {
      ReviewListBean item = reviewsAdapter.getData().get(i);
      if (item != null && !TextUtils.isEmpty(item.getId())) {
        // Matching is by review id. Entries that are null or have an empty id are skipped, and an
        // unmatched id changes nothing.
        if (TextUtils.equals(item.getId(), reviewSupportEvent.getReviewId())) {
          reviewListBean = item;
          position = i;
          break;
        }
      }
    }
    if (reviewListBean == null) {
      return;
    }
    reviewListBean.setIsLike(reviewSupportEvent.getAction());
    // Action "1" adds a like. Any other action removes one, with a floor of 0, so a count of 0
    // stays 0.
    if (TextUtils.equals(reviewSupportEvent.getAction(), "1")) {
      reviewListBean.setLikeNum(reviewListBean.getLikeNum() + 1);
    } else {
      if (reviewListBean.getLikeNum() == 0) {
        reviewListBean.setLikeNum(0);
      } else {
        reviewListBean.setLikeNum(reviewListBean.getLikeNum() - 1);
      }
    }
    reviewsAdapter.notifyItemChanged(position);
  }
}
