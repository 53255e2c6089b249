package com.dravetra.dravetra.ui.pdp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductGuideAttributeBean;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.detail.ProductDetailNewContract;
import com.dravetra.dravetra.ui.detail.ProductDetailNewPresenter;
import com.dravetra.dravetra.ui.login.LoginActivity;
import java.util.ArrayList;
import java.util.Map;

/**
 * Product detail page that handles color and size selection, auto popups and push prompts, coupon
 * taps, recommendations and page-view tracking. It uses ProductDetailNewPresenter for loading.
 */
public class PdpV2Activity extends BaseAbsActivity<ProductDetailNewPresenter> implements ProductDetailNewContract.View {

	@BindView(R.id.ll_popup)
	LinearLayout llPopup;
	@BindView(R.id.ll_auto_push)
	LinearLayout llAutoPush;

	@BindView(R.id.ll_product_size_top_info)
	LinearLayout llProductSizeTopInfo;
	@BindView(R.id.rv_product_size_top_info)
	RecyclerView rvProductSizeTopInfo;
	@BindView(R.id.ll_product_size_bottom_info)
	LinearLayout llProductSizeBottomInfo;
	@BindView(R.id.rv_product_size_bottom_info)
	RecyclerView rvProductSizeBottomInfo;
	@BindView(R.id.tv_size_select_tip)
	FontTextView tvSizeSelectTip;
	@BindView(R.id.tv_product_color)
	FontTextView tvProductColor;

	
	private boolean isShowAutoPopup;
	private boolean isUnSale;
	private ProductDetailBean.SkuBean showSkuInfo;

	private String skcCode = "";
	private String origionCagegoryId = "";
	private ProductDetailBean.CommodityBean selectSkc;
	private ProductDetailSizeNewAdapter sizeTagTopAdapter, sizeTagBottomAdapter;
	private ProductDetailColorNewAdapter colorTagAdapter;
	private ProductGuideTagAdapter sizeGuideTopAdapter, sizeGuideBottomAdapter;
	private String topSizeTitle, bottomSizeTitle;
	private String topSizeName = "", bottomSizeName = "";
	private ArrayList<ProductGuideAttributeBean> guideTopAttributeBeans = new ArrayList<>();
	private ArrayList<ProductGuideAttributeBean> guideBottomAttributeBeans = new ArrayList<>();
	private Dialog addCartPopDialog;
	private int couponInfoLoadingStatus = 0;

	private Map<String, ProductDetailBean.SkuBean> virtualSkuMap;
	private int mCurrentPage = 1;//当前页面
	private String recommendAbTest = "";
	private boolean isReportPageViewAgain;//二次上报pdppage标识
	private String recommendationId;
	private boolean isReportRecommendationId;
	private String recommendId;
	private String autoPopupActivityEvent;
	private boolean isToPush = false;

	private void onColorItemClick(BaseQuickAdapter adapter, View view, int position) {
		ProductDetailBean.CommodityBean commodityBean = colorTagAdapter.getItem(position);
		if (commodityBean == null)
			return;
		tvSizeSelectTip.setVisibility(View.GONE);
		checkShowSku(commodityBean);

		// skcCode and selectSkc are read only after checkShowSku has run. selectSkc is
		// dereferenced without a null check, so it must be set by this point.
		colorTagAdapter.setSelectedSkcCode(skcCode);
		// Rebinds every item so that both the previously selected and the newly selected color
		// cells redraw.
		colorTagAdapter.notifyItemRangeChanged(0, colorTagAdapter.getItemCount());
		tvProductColor.setText(selectSkc.getColor());

		TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
				.withEventName("changecolor").withEventCategory("product_detail_page").withEventAction("click")
				.withEventLabel("skccode", skcCode)
				.withEventParam("color", selectSkc.getColor());
		DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
	}
	private void onTopSizeItemClick(BaseQuickAdapter adapter, View view, int position) {
		ProductDetailBean.SkuBean bean = sizeTagTopAdapter.getItem(position);
		if (bean == null)
			return;
		// Link tags are handled before the isUnSale check, so they still open the linked product
		// when the item is not on sale.
		if (bean.isCommodityLink()) {
			showDialogLoading();
			mPresenter.loadMixMatchDetail(mPresenter.readSavedSettingThirteen(), bean.getSkcCode(), false, bean.getItemType(), "", "", "", "", "");

			if (bean.isCommodityLink()) {
				TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
						.withEventName("long_regular_tag").withEventCategory("product_detail_page").withEventAction("click")
						.withEventLabel("skccode", skcCode)
						.withEventParam("jump_skccode", bean.getSkcCode());
				DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
			}
		} else {
			if (isUnSale)
				return;
			// The size is stored before the checks run so they see the new selection. A top change
			// rechecks the bottom side's inventory, and the bottom handler mirrors this.
			topSizeName = bean.getSize();
			tvSizeSelectTip.setVisibility(View.GONE);
			checkSizeSku();
			checkBottomSizeInventory();

			sizeTagTopAdapter.setSelectedSize(topSizeName);
			// guideTopAttributeBeans is passed to the guide adapter only after showSizeInfo has
			// run on it.
			showSizeInfo(bean, llProductSizeTopInfo, rvProductSizeTopInfo, guideTopAttributeBeans, topSizeTitle);
			sizeGuideTopAdapter.setNewData(guideTopAttributeBeans);
			setBottomBtn();

			TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
					.withEventName("changesize").withEventCategory("product_detail_page").withEventAction("click")
					.withEventLabel("skccode", skcCode)
					.withEventParam("size", topSizeName)
					.withEventParam("color", selectSkc.getColor());
			DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
		}
	}

	private void onBottomSizeItemClick(BaseQuickAdapter adapter, View view, int position) {
		ProductDetailBean.SkuBean bean = sizeTagBottomAdapter.getItem(position);
		if (bean == null)
			return;
		if (bean.isCommodityLink()) {
			showDialogLoading();
			mPresenter.loadMixMatchDetail(mPresenter.readSavedSettingThirteen(), bean.getSkcCode(), false, bean.getItemType(), "", "", "", "", "");
			TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
					.withEventName("long_regular_tag").withEventCategory("product_detail_page").withEventAction("click")
					.withEventLabel("skccode", skcCode)
					.withEventParam("jump_skccode", bean.getSkcCode());
			DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
		} else {
			if (isUnSale)
				return;
			bottomSizeName = bean.getSize();
			tvSizeSelectTip.setVisibility(View.GONE);
			checkSizeSku();
			checkTopSizeInventory();

			sizeTagBottomAdapter.setSelectedSize(bottomSizeName);
			showSizeInfo(bean, llProductSizeBottomInfo, rvProductSizeBottomInfo, guideBottomAttributeBeans, bottomSizeTitle);
			sizeGuideBottomAdapter.setNewData(guideBottomAttributeBeans);
			setBottomBtn();

			TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
					.withEventName("changesize").withEventCategory("product_detail_page").withEventAction("click")
					.withEventLabel("skccode", skcCode)
					.withEventParam("size", bottomSizeName)
					.withEventParam("color", selectSkc.getColor());
			DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
		}
	}

	private void loadRecommendList(){
		// Pages are requested 20 items at a time. When checkAbSiteOpen() is false, the two
		// settings it gates are sent as empty strings, and the category ids are empty while
		// selectSkc is null.
		mPresenter.loadRecommendProducts(mPresenter.readSavedSettingThirteen(),  origionCagegoryId, skcCode,
				mCurrentPage, 20, recommendAbTest, checkAbSiteOpen() ? mPresenter.readSavedSettingNine() : "",  checkAbSiteOpen() ? mPresenter.readSavedSettingTwo() : "", mPresenter.readSavedSettingSeven(), mPresenter.readSavedSettingSix(),mPresenter.readSavedSettingFive(),
				selectSkc == null ? "" : selectSkc.getSecondaryCategoryId(),selectSkc != null ? selectSkc.getPrimaryCategoryId() : "");
	}

	// Banner clicks are swallowed on purpose.
	private static void ignoreBannerClickFirst(View view) {
	}

	private static void ignoreBannerClickSecond(View view) {
	}

	private static void ignoreBannerClickThird(View view) {
	}


	private void onCouponTagClick(View view) {
		// Coupon info not loaded yet: mark it pending and show the loading dialog
		if (couponInfoLoadingStatus == 0) {
			couponInfoLoadingStatus = 3;
			showDialogLoading();
		} else {
			showCouponDialog();
		}
	}

	private void onAutoPopupDialogClick(AutoPopupWindowQueryBean.DetailBean autoPopupBean, Integer ruleId,View view) {
		addCartPopDialog.dismiss();
		// The flag is cleared and conditions are rechecked before the popup type is handled, and
		// this happens even when the early returns below are taken.
		isShowAutoPopup = false;
		checkAutoPopupConditions();

		if (autoPopupBean.getAutoPopupType() == 1) {
			// An empty readSavedSettingThirteen value means the user must go through login first.
			// The activity event is held in autoPopupActivityEvent and the result arrives under
			// request code 100002.
			if (TextUtils.isEmpty(mPresenter.readSavedSettingThirteen())) {
				autoPopupActivityEvent = autoPopupBean.getActivityEvent();
				startActivityForResult(new Intent(this, LoginActivity.class), 100002);
			} else {
				mPresenter.checkCustomizeAttend(autoPopupBean.getActivityEvent());
			}
		} else if (autoPopupBean.getAutoPopupType() == 0) {
			// An empty link (type 0) or empty copy text (type 2) returns here, so no click event
			// is tracked. Other type values fall through and are still tracked.
			if (TextUtils.isEmpty(autoPopupBean.getLinkUrl()))
				return;
			ARouterWithActionUtil.openUrl(this, autoPopupBean.getLinkUrl());
		} else if (autoPopupBean.getAutoPopupType() == 2) {
			if (TextUtils.isEmpty(autoPopupBean.getCopyCopywriting()))
				return;
			ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			cm.setPrimaryClip(ClipData.newPlainText(autoPopupBean.getCopyCopywriting(), autoPopupBean.getCopyCopywriting()));
			ToastUtil.showShortToastTranslated(this, "app_dialog_coupon_copied" , 2,true);
		}


		// autoPopupType is blank for styles 0 and 1. link is filled only for type 0 and copy_text
		// only for type 2. A null ruleId is sent as the text "null". The three handlers below
		// build the same payload, so keep all four in step.
		TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
				.withEventName("retaining_popup_btn")
				.withEventAction("click")
				.withEventCategory("popup")
				.withEventParam("autoPopupType", autoPopupBean.getStyle() == 0 || autoPopupBean.getStyle() == 1 ? "" : autoPopupBean.getAutoPopupType() + "")
				.withEventParam("popupStyle", autoPopupBean.getStyle() + "")
				.withEventParam("activity_event", autoPopupBean.getActivityEvent())
				.withEventParam("link", autoPopupBean.getAutoPopupType() == 0 ? autoPopupBean.getLinkUrl() : "")
				.withEventParam("ruleId", ruleId + "")
				.withEventParam("copy_text", autoPopupBean.getAutoPopupType() == 2 ? autoPopupBean.getCopyCopywriting() : "")
				.withEventParam("page_name", "product_detail_page");
		DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
	}

	private void onAutoPopupWindowClose(AutoPopupWindowQueryBean.DetailBean autoPopupBean, Integer ruleId ,View view) {
		llPopup.setVisibility(View.GONE);
		isShowAutoPopup = false;
		checkAutoPopupConditions();

		TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
				.withEventName("retaining_popup_close")
				.withEventAction("click")
				.withEventCategory("popup")
				.withEventParam("autoPopupType", autoPopupBean.getStyle() == 0 || autoPopupBean.getStyle() == 1 ? "" : autoPopupBean.getAutoPopupType() + "")
				.withEventParam("popupStyle", autoPopupBean.getStyle() + "")
				.withEventParam("activity_event", autoPopupBean.getActivityEvent())
				.withEventParam("link", autoPopupBean.getAutoPopupType() == 0 ? autoPopupBean.getLinkUrl() : "")
				.withEventParam("ruleId", ruleId + "")
				.withEventParam("copy_text", autoPopupBean.getAutoPopupType() == 2 ? autoPopupBean.getCopyCopywriting() : "")
				.withEventParam("page_name", "product_detail_page");
		DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
	}

	private void onAutoPushClick(AutoPopupWindowQueryBean.DetailBean autoPopupBean, Integer ruleId,View view) {
		llAutoPush.setVisibility(View.GONE);
		openPush(this);
		isShowAutoPopup = false;
		checkAutoPopupConditions();
		TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
				.withEventName("retaining_popup_btn")
				.withEventAction("click")
				.withEventCategory("popup")
				.withEventParam("autoPopupType", autoPopupBean.getStyle() == 0 || autoPopupBean.getStyle() == 1 ? "" : autoPopupBean.getAutoPopupType() + "")
				.withEventParam("popupStyle", autoPopupBean.getStyle() + "")
				.withEventParam("activity_event", autoPopupBean.getActivityEvent())
				.withEventParam("link", autoPopupBean.getAutoPopupType() == 0 ? autoPopupBean.getLinkUrl() : "")
				.withEventParam("ruleId", ruleId + "")
				.withEventParam("copy_text", autoPopupBean.getAutoPopupType() == 2 ? autoPopupBean.getCopyCopywriting() : "")
				.withEventParam("page_name", "product_detail_page");
		DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
	}

	private void onAutoPushClose(AutoPopupWindowQueryBean.DetailBean autoPopupBean, Integer ruleId,View view) {
		llAutoPush.setVisibility(View.GONE);
		isShowAutoPopup = false;
		checkAutoPopupConditions();
		TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
				.withEventName("retaining_popup_close")
				.withEventAction("click")
				.withEventCategory("popup")
				.withEventParam("autoPopupType", autoPopupBean.getStyle() == 0 || autoPopupBean.getStyle() == 1 ? "" : autoPopupBean.getAutoPopupType() + "")
				.withEventParam("popupStyle", autoPopupBean.getStyle() + "")
				.withEventParam("activity_event", autoPopupBean.getActivityEvent())
				.withEventParam("link", autoPopupBean.getAutoPopupType() == 0 ? autoPopupBean.getLinkUrl() : "")
				.withEventParam("ruleId", ruleId + "")
				.withEventParam("copy_text", autoPopupBean.getAutoPopupType() == 2 ? autoPopupBean.getCopyCopywriting() : "")
				.withEventParam("page_name", "product_detail_page");
		DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
	}

	private void onProductCouponClick(View view) {
		// This follows the same status rule as onCouponTagClick: 0 means not loaded and 3 means
		// pending. Change both places together.
		if (couponInfoLoadingStatus == 0) {
			couponInfoLoadingStatus = 3;
			showDialogLoading();
		} else {
			showCouponDialog();
		}
	}

	private void leftRightShakeTips(String tips) {
		tvSizeSelectTip.setVisibility(View.VISIBLE);
		// A non-empty tip only replaces the text and skips the shake. Null or empty input shakes
		// whatever text is already shown.
		if(!TextUtils.isEmpty(tips)){
			tvSizeSelectTip.setText(tips);
			return;
		}

		// Values are pixels. With 100 ms per pass, 3 repeats and REVERSE mode, the shake runs 4
		// passes (-20→20→-20→20→-20) over 400 ms and ends at -20, not at rest.
		ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(tvSizeSelectTip, "translationX", -20, 20);
		objectAnimator.setDuration(100);
		objectAnimator.setRepeatCount(3);
		objectAnimator.setRepeatMode(ObjectAnimator.REVERSE);
		objectAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// Required because the last reversed pass leaves the tip shifted 20 px left.
				tvSizeSelectTip.setTranslationX(0);
			}
		});
		objectAnimator.start();
	}

	/**
	 * 打开通知设置
	 */
	private void openPush(Context context) {
		// The flag is set before the app leaves for system settings.
		isToPush = true;
		// Android 8.0 and later open the app's notification settings screen. Older versions go
		// through toPermissionSetting instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			Intent intent = new Intent();
			intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
			intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
			intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.getApplicationInfo().uid);
			// NEW_TASK is added because the passed context is not required to be an Activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} else {
			toPermissionSetting(context);
		}
	}

	private void productPageView() {
		// Nothing is tracked until both the selected SKC and the shown SKU exist.
		if (selectSkc == null || showSkuInfo == null)
			return;
		String seoTitle = selectSkc.getSeo() != null ? selectSkc.getSeo().getSeoTitle() : "";
		String imgNo = "";
		// The first media entry's code is used. It stays empty when there is no media.
		if (selectSkc.getMedias() != null && selectSkc.getMedias().size() > 0) {
			imgNo = selectSkc.getMedias().get(0).getUniqueCode();
		}
		int isLocalSale = 0;
		// When virtualSkuMap is set it is the only source. Otherwise the SKU list is checked only
		// if it holds exactly one group. Any single SKU with local sale stock makes the flag 1.
		if (virtualSkuMap != null) {
			for (Map.Entry<String, ProductDetailBean.SkuBean> entry : virtualSkuMap.entrySet()) {
				ProductDetailBean.SkuBean cacheSkuBean = entry.getValue();
				if (cacheSkuBean.isHasLocalSaleStock()) {
					isLocalSale = 1;
					break;
				}
			}
		} else {
			if (selectSkc.getSkusList() != null && selectSkc.getSkusList().size() == 1 && selectSkc.getSkusList().get(0).getSkus() != null) {
				for (int i = 0; i < selectSkc.getSkusList().get(0).getSkus().size(); i++) {
					ProductDetailBean.SkuBean cacheSkuBean = selectSkc.getSkusList().get(0).getSkus().get(i);
					if (cacheSkuBean.isHasLocalSaleStock()) {
						isLocalSale = 1;
						break;
					}
				}
			}
		}
		TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
				.withEventName("pdppage")
				.withEventCategory("product_detail_page")
				.withEventAction("page_view")
				.withEventLabel("skccode", selectSkc.getSkcCode())
				.withEventParam("skcseotitle", seoTitle)
				.withEventParam("picturevideo_id", imgNo)
				.withEventParam("new",selectSkc.isNewProduct() ? "1" : "0")
				.withEventParam("size_break", selectSkc.isSizeBreak() ? "1" : "0")
				.withEventParam("is_local_sale", isLocalSale == 1 ? "1" : "0")
				.withEventParam("recommendId", recommendId)
				.withEventParam("sale",(!TextUtils.isEmpty(showSkuInfo.getRetailPrice()) && !TextUtils.isEmpty(showSkuInfo.getDiscountPrice()) && !TextUtils.equals(showSkuInfo.getRetailPrice(), showSkuInfo.getDiscountPrice()))?"1":"0")
				.withEventParam("flashsale",selectSkc.isFlashSale()?"1":"0")
				.withEventParam("fbc",mPresenter.readSavedSettingTwentyTwo())
				.withEventParam("fbp",mPresenter.readSavedSettingTwentyThree())
				.withEventParam("event_id",mPresenter.readSavedSettingTwentyOne())
				.withEventParam("pixel_id",mPresenter.readSavedSettingTwentySix())
				.withEventParam("currency",mPresenter.readSavedSettingTwenty())
				.withEventParam("action_source","app")
				.withEventParam("gclid",mPresenter.readSavedSettingTwentyFive())
				.withEventParam("gbraid",mPresenter.readSavedSettingTwentyFour())
				.withEventParam("wbraid",mPresenter.readSavedSettingTwentySeven())
				.withEventParam("is_pre_sale",checkPreSale()?"1":"0")
				.withEventParam("att",mPresenter.readSavedSettingNineteen());

		if (selectSkc.getLibraryManageIds() != null && selectSkc.getLibraryManageIds().size() > 0){
			trackEventBuilder.withEventParam("photograph_no",selectSkc.getLibraryManageIds().get(0));
		}
		if(selectSkc.getPreSaleActivity()!=null){
			trackEventBuilder.withEventParam("presale_id",selectSkc.getPreSaleActivity().getPreSaleActId());
		}
		// Only the first page view of this activity adds recommendationId, under the same
		// "recommendId" key already filled from recommendId above.
		if(!isReportRecommendationId){
			isReportRecommendationId = true;
			trackEventBuilder.withEventParam("recommendId",recommendationId);
		}
		DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
		// The flag is set before reportPageViewAgain runs, so that call sees it as true.
		isReportPageViewAgain = true;
		reportPageViewAgain();
	}
}
