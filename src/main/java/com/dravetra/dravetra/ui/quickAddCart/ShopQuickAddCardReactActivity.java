/*
 * Runs a React Native quick-add screen as a sheet-style activity above a transparent, tap-to-close
 * mask, and passes it start-up props taken from the intent extras, site settings and presenter
 * user data. Native helpers open four child pages (size guide, similar products, promotions,
 * pre-sale rules) through result launchers. Each launch fades in the dialog_rela overlay, and each
 * result fades it out again. Wish, coupon and similar-product requests go through the presenter,
 * which answers through the View callbacks; those callbacks clear the loading dialog that the
 * request showed. The activity is registered on EventBus from initComponent until onDestroy, so
 * that a login change can push the new token to the JS side.
 */
package com.dravetra.dravetra.ui.quickAddCart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dravetra.dravetra.App;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.AttentiveReportBean;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductDetailCouponInfoResponse;
import com.dravetra.dravetra.core.bean.ProductTagDetail;
import com.dravetra.dravetra.core.bean.QuickAddEventBean;
import com.dravetra.dravetra.core.eventbus.AddCartEvent;
import com.dravetra.dravetra.core.eventbus.LoginStatusChangeEvent;
import com.dravetra.dravetra.core.eventbus.ProductWishEvent;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.detail.ProductCouponDialogActivity;
import com.dravetra.dravetra.ui.detail.WebViewDialogStyleActivity;
import com.dravetra.dravetra.ui.dialog.PdpPreSalePriceDetailDialog;
import com.dravetra.dravetra.ui.service.TagListInternal;
import com.dravetra.dravetra.ui.similar.ProductSimilarActivity;
import com.dravetra.dravetra.ui.sizeguide.ProductDetailSizeGuideActivity;
import com.dravetra.dravetra.ui.wishlist.WishListIdInternal;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopQuickAddCardReactActivity extends BaseAsyncReactActivity<ShopQuickAddCardReactPresenter> implements ShopQuickAddCardReactContract.View {
    /**
     * Registered in initComponent, like the other three launchers, so none of them may be launched
     * before that method has run.
     */
    private ActivityResultLauncher<Bundle> launcher;
    private ActivityResultLauncher<Bundle> showSimilarLauncher;
    private ActivityResultLauncher<Bundle> promotionLauncher;
    private ActivityResultLauncher<Bundle> preSaleRuleLauncher;
    /**
     * Set by the ViewBinding class. It is the overlay that showAnimation fades in and
     * hideAnimation fades out while a child page is open.
     */
    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;

    /**
     * moduleId, videoId, collectionId and skcCode are read from the intent in initComponent and
     * only build Firebase popup labels; when moduleId is empty, no popup_view or popup_click event
     * is logged.
     */
    private String moduleId;
    private String videoId;
    private String collectionId;
    private String skcCode;
    /**
     * rnCategoryId and rnSkcCode keep the last showSimilarView request, because
     * setProductSimilarProduct receives only the list; a second request made before the first one
     * answers overwrites them.
     */
    private String rnCategoryId;
    private String rnSkcCode;

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Override
    protected int setReactViewBackGround() {
        return R.color.white;
    }

    @Override
    protected View setTopMaskTransView() {
        // Shrinks the mask's background strip to 0.1 dp, converted to pixels for this screen's
        // density.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_shipping_top_trans, null);
        View bgView = view.findViewById(R.id.view_bg);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) bgView.getLayoutParams();
        layoutParams.height = DensityUtil.dip2px(this, 0.1f);
        bgView.setLayoutParams(layoutParams);
        // A tap anywhere on the mask closes the screen with RESULT_OK, like closePage, but without
        // the buy_together_popup track event.
        view.setOnClickListener(v -> {
            //全屏拦截、点击关闭
            if (!TextUtils.isEmpty(moduleId)) {
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("product::" + moduleId, "popup_click",
                        videoId + "::" + skcCode + "::" + collectionId + "::" + "null", "Dravetra_Event");
            }
            setResult(Activity.RESULT_OK);
            finish();
        });
        return view;
    }

    @Override
    protected View setTitleBarView() {
        return null;
    }

    @Nullable
    @Override
    protected String getMainComponentName() {
        // This must match the component name that the JS bundle registers, or React Native finds
        // nothing to render.
        return "shop_look_quick_add";
    }

    @Override
    protected void onReload() {

    }


    @Override
    protected RnBundle getBundle() {
        //析安卓RN 开发包的打包方式，判断用bundle文件是从哪里获
        RnBundle rnBundle = new RnBundle();
        // The bundle is loaded from the app assets, and path and url both hold the same asset file
        // name.
        rnBundle.scriptType = ScriptType.ASSET;
        rnBundle.scriptPath = "dravetra.shop_look_quick_add.bundle";
        rnBundle.scriptUrl = "dravetra.shop_look_quick_add.bundle";

        return rnBundle;
    }

    @Override
    protected Bundle setInitProperties() {

        //初始化给RN 传参的值
        Bundle bundle = new Bundle();
        // Extras are forwarded as they are; a missing string extra becomes a null entry and a
        // missing int becomes 0.
        bundle.putString("productData", getIntent().getStringExtra("productData"));
        bundle.putString("shopLookData", getIntent().getStringExtra("shopLookData"));
        bundle.putInt("shopLookIndex", getIntent().getIntExtra("shopLookIndex", 0));
        bundle.putString("productId", getIntent().getStringExtra("productId"));
        bundle.putString("selectedSkuNum", getIntent().getStringExtra("selectedSkuNum"));
        bundle.putString("skuId", getIntent().getStringExtra("skuId"));

        // The RN side reads these key names. "cartId" carries the cart id and "token"
        // carries the user token.
        bundle.putString("cartId", mPresenter.readUserCartId());
        bundle.putString("token", mPresenter.getUserToken());

        bundle.putString("lastPageName", getIntent().getStringExtra("lastPageName"));
        bundle.putString("currentCurrency", SiteLanguageUtil.getCurrencySymbolFallback());
        bundle.putString("mainSkcCode", getIntent().getStringExtra("mainSkcCode"));
        bundle.putString("skcCode", getIntent().getStringExtra("skcCode"));
        String skuCode = getIntent().getStringExtra("skuCode");
        // skuCode and viewType are put only when they are non-empty or non-zero, so the JS side
        // sees no key at all rather than an empty string or 0.
        if (!TextUtils.isEmpty(skuCode)) {
            bundle.putString("skuCode", skuCode);
        }
        bundle.putInt("isKol", getIntent().getIntExtra("isKol", 0));
        int viewType = getIntent().getIntExtra("viewType", 0);
        if (viewType != 0)
            bundle.putInt("viewType", viewType);
        //自定义
        String eventName = getIntent().getStringExtra("eventName");
        String eventCategory = getIntent().getStringExtra("eventCategory");
        // Stays "" unless eventName is present; otherwise it holds a QuickAddEventBean with the
        // event name and category, serialized by Gson.
        String selfStationReport= "";
        if (!TextUtils.isEmpty(eventName)) {
            QuickAddEventBean bean = new QuickAddEventBean();
            bean.setEventName(eventName);
            bean.setEventCategory(eventCategory);
            selfStationReport = new Gson().toJson(bean);
        }
        bundle.putString("selfSiteReport", selfStationReport);
        // The three tag groups from the shared tag list are serialized with fastjson, not Gson.
        bundle.putString("tagType1Config", JSON.toJSONString(TagListInternal.getInstance().getTopTags()));
        bundle.putString("tagType2Config", JSON.toJSONString(TagListInternal.getInstance().getSideTags()));
        bundle.putString("tagType3Config", JSON.toJSONString(TagListInternal.getInstance().getBottomTags()));
        bundle.putString("countryCode", SiteLanguageUtil.getIsoCode());
        bundle.putString("currency", SiteLanguageUtil.getCurrencyCode());
        bundle.putString("lang", SiteLanguageUtil.getCurrentLanguage());
        // Defaults to true when the caller did not set the extra.
        bundle.putBoolean("showSscCode", getIntent().getBooleanExtra("showSscCode", true));
        // Sent as the int 1 or 0, not as a boolean.
        bundle.putInt("usingSelfstation", SiteLanguageUtil.isEnabled() ? 1 : 0);
        return bundle;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void finish() {
        // The transition is set after super.finish(), so every close path (the mask tap and
        // closePage) slides out with the same animation.
        super.finish();
        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // Raises the overlay above the React view so that, once shown, it covers the sheet.
        dialog_rela.bringToFront();
        // Transparent status bar with dark icons, to match the white background from
        // setReactViewBackGround.
        ImmersionBar.with(this).transparentBar().statusBarAlpha(0.00f).statusBarDarkFont(true).init();
        getIntent().getStringExtra("mainSkcCode");
        if (getIntent().getIntExtra("isKol", 0) == 0) {
            getIntent().getStringExtra("skcCode");
        }


        // registerForActivityResult must be called before the activity is started. Each contract
        // copies the launch bundle into the extras and passes back the raw result intent; the
        // callback ignores it and only hides the overlay, whatever the result code.
        launcher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @NonNull
            @Override
            public Intent createIntent(@NonNull Context context, Bundle bundle) {
                Intent intent = new Intent(ShopQuickAddCardReactActivity.this, ProductDetailSizeGuideActivity.class);
                intent.putExtras(bundle);
                return intent;
            }

            @Override
            public Intent parseResult(int i, @Nullable Intent intent) {
                return intent;
            }
        }, intent -> {
            hideAnimation();
        });

        showSimilarLauncher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @NonNull
            @Override
            public Intent createIntent(@NonNull Context context, Bundle bundle) {
                Intent intent = new Intent(ShopQuickAddCardReactActivity.this, ProductSimilarActivity.class);
                intent.putExtras(bundle);
                return intent;
            }

            @Override
            public Intent parseResult(int i, @Nullable Intent intent) {
                return intent;
            }
        }, intent -> {
            hideAnimation();
        });

        promotionLauncher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @NonNull
            @Override
            public Intent createIntent(@NonNull Context context, Bundle bundle) {
                Intent intent = new Intent(ShopQuickAddCardReactActivity.this, ProductCouponDialogActivity.class);
                intent.putExtras(bundle);
                return intent;
            }

            @Override
            public Intent parseResult(int i, @Nullable Intent intent) {
                return intent;
            }
        }, intent -> {
            hideAnimation();
        });
        preSaleRuleLauncher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @NonNull
            @Override
            public Intent createIntent(@NonNull Context context, Bundle bundle) {
                Intent intent = new Intent(ShopQuickAddCardReactActivity.this, WebViewDialogStyleActivity.class);
                intent.putExtras(bundle);
                return intent;
            }

            @Override
            public Intent parseResult(int i, @Nullable Intent intent) {
                return intent;
            }
        }, intent -> {
            hideAnimation();
        });
        // Paired with the unregister call in onDestroy; this is what lets loginStatusChange
        // receive events.
        EventBus.getDefault().register(this);
        moduleId = getIntent().getStringExtra("moduleId");
        videoId = getIntent().getStringExtra("videoId");
        collectionId = getIntent().getStringExtra("collectionId");
        skcCode = getIntent().getStringExtra("skcCode");
        // The label joins the three values with "::", and a null value shows as the text "null".
        // For example, videoId "v1", skcCode "S1" and a missing collectionId give "v1::S1::null".
        if (!TextUtils.isEmpty(moduleId)) {
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("product::" + moduleId, "popup_view",
                    videoId + "::" + skcCode + "::" + collectionId, "Dravetra_Event");
        }

    }


    /**
     * Posts to the UI thread, so it may be called from any thread. The presenter reports back
     * through setWishResult, which clears the loading dialog and decides whether the callback is
     * invoked.
     */
    public void addWish(boolean isSelect, String skcCode, Callback callback) {
        runOnUiThread(() -> {
            showDialogLoading();
            mPresenter.addWishItem(mPresenter.getUserToken(), skcCode, isSelect, callback);
        });
    }

    /**
     * Reports the single item as an "add_to_cart" list. It tracks the push action with code "3"
     * only when the app has a push type recorded, and then posts AddCartEvent so other subscribers
     * can refresh their cart.
     */
    public void pushReport(String price, String skcCode, String spuCode) {
        runOnUiThread(() -> {
            List<AttentiveReportBean> attentiveReportBeans = new ArrayList<>();
            AttentiveReportBean bean = new AttentiveReportBean();
            bean.setSpuCode(spuCode);
            bean.setPrice(price);
            bean.setSkcCode(skcCode);
            attentiveReportBeans.add(bean);
            mPresenter.submitSkcList(mPresenter.getUserToken(), "add_to_cart", attentiveReportBeans);
            if (!TextUtils.isEmpty(App.getInstance().getPushType())) {
                mPresenter.trackAction(App.getInstance().getPushType(), "3", mPresenter.getUserToken(), price);
            }
            EventBus.getDefault().post(new AddCartEvent());
        });

    }

    public void showAnimation() {
        dialog_rela.setVisibility(View.VISIBLE);
        // Fades in over 300 ms. Making the overlay clickable lets it take touches, so they do not
        // reach the React view underneath.
        ObjectAnimator anim = ObjectAnimator.ofFloat(dialog_rela, "alpha", 0f, 1f);
        anim.setDuration(300);
        anim.start();
        dialog_rela.setClickable(true);
    }

    public void hideAnimation() {
        // Fades out over 200 ms. Clickable is cleared at once, but the overlay becomes GONE only
        // when the animation ends.
        ObjectAnimator anim = ObjectAnimator.ofFloat(dialog_rela, "alpha", 1f, 0f);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dialog_rela.setVisibility(View.GONE);
            }
        });
        anim.setDuration(200);
        anim.start();
        dialog_rela.setClickable(false);
    }

    public void vibrate(long milliseconds) {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // From API 26 a one-shot VibrationEffect is used with amplitude 1, the lowest of the 1–255
        // range; older devices use the duration-only overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, 1));
        } else {
            vibrator.vibrate(milliseconds);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. It pushes the current user token to RN after login changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginStatusChange(LoginStatusChangeEvent event) {
        noticeRnReLoad(mPresenter.getUserToken());
    }


    /**
     * Returns without emitting when the React context does not exist yet, so a login change that
     * happens before the JS has loaded is not delivered. The token is read again from the
     * presenter and emitted as "loginSuccessNofi".
     */
    public void noticeRnReLoad(String token) {
        if (getReactInstanceManager().getCurrentReactContext() == null) {
            return;
        }
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("token", mPresenter.getUserToken());

        getReactInstanceManager().getCurrentReactContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("loginSuccessNofi", writableMap);
    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public boolean showStatusBar() {
        return false;
    }


    public void closePage() {
        // Logs a close click in the buy_together_popup category, then the same Firebase
        // popup_click as the mask tap, before finishing with RESULT_OK.
        TrackEventBuilder builder = new TrackEventBuilder().withEventName("close").withEventAction("click").withEventCategory("buy_together_popup");
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
        if (!TextUtils.isEmpty(moduleId)) {
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("product::" + moduleId, "popup_click",
                    videoId + "::" + skcCode + "::" + collectionId + "::" + "null", "Dravetra_Event");
        }
        setResult(Activity.RESULT_OK);
        finish();
    }

    public void showPreSaleRuleDialog(String url) {
        runOnUiThread(() -> {
            // An empty url opens nothing and leaves the overlay hidden.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            Bundle bundles = new Bundle();
            bundles.putString("url", url);
            bundles.putString("title", LanguageChangeManager.getInstance().translate("app_orderTrack_rule"));
            // The page receives a translated rule title and type 2 along with the url.
            bundles.putInt("type", 2);
            preSaleRuleLauncher.launch(bundles);
            // Called right after launch, so it sets the opening transition of the child page.
            overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
            showAnimation();
        });
    }

    public void showPreSalePriceDialog(String title, String faceValue, String deposit, String expandDate) {
        runOnUiThread(() -> {
            // The dialog's create takes deposit before faceValue, while this method receives
            // faceValue before deposit; keep that mapping if either signature changes.
            PdpPreSalePriceDetailDialog.create(title, deposit, faceValue, expandDate).show(getSupportFragmentManager(), "preSaleDialog");
        });
    }

    public void showSizeGuide(String productSizeConvertBean, String sizeGuideMeasureResponse, String bodySizeGuideMeasureResponse) {
        // Returns only when all three size strings are empty; any one non-empty value opens the
        // size guide.
        if (TextUtils.isEmpty(productSizeConvertBean) && TextUtils.isEmpty(sizeGuideMeasureResponse) && TextUtils.isEmpty(bodySizeGuideMeasureResponse)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("productSizeConvertBean", productSizeConvertBean);
        bundle.putString("sizeGuideMeasureResponse", sizeGuideMeasureResponse);
        bundle.putString("bodySizeGuideMeasureResponse", bodySizeGuideMeasureResponse);
        launcher.launch(bundle);
        // The size guide slides in from the right, while the other child pages come in from the
        // bottom.
        overridePendingTransition(R.anim.right_activity_in, R.anim.right_activity_out);
        showAnimation();
    }

    public void showSimilarView(String skcCode, String categoryId) {
        // Returns only when both skcCode and categoryId are empty; otherwise up to 20 similar
        // products are requested for the presenter's country code.
        if (TextUtils.isEmpty(skcCode) && (TextUtils.isEmpty(categoryId))) {
            return;
        }
        showDialogLoading();
        rnSkcCode = skcCode;
        rnCategoryId = categoryId;
        mPresenter.loadSimilarProducts(mPresenter.getUserToken(), categoryId, skcCode, 20, mPresenter.getCountryCode());

    }

    @Override
    public void setProductSimilarProduct(List skcBeanList) {
        // Clears the loading dialog before the null check, so the spinner goes away even when no
        // list arrives.
        cancelDialogLoading();
        if (skcBeanList == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("origionCategoryId", rnCategoryId);
        bundle.putString("skcCode", rnSkcCode);
        // The whole list is serialized by Gson, and the stored category and skc are sent with it.
        bundle.putString("skcData", new Gson().toJson(skcBeanList));
        showSimilarLauncher.launch(bundle);
        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
        showAnimation();
    }

    public void showPromotionDialog(ProductDetailBean.CommodityBean commodityBean) {
        // commodityBean is read right away and so must not be null. setCouponInfo clears the
        // loading dialog when the presenter answers.
        showDialogLoading();
        mPresenter.loadCouponInfo(commodityBean.getSkcCode(), mPresenter.getUserToken(), commodityBean);
    }

    @Override
    public void setCouponInfo(boolean isCouponAvailable, ProductDetailCouponInfoResponse response,
                              String discountLabel, ProductDetailBean.CommodityBean commodityBean) {
        cancelDialogLoading();
        // Maps the product's tag names to entries in the shared tag list, in the product's tag
        // order. For example, tags ["new","sale"] against a list holding "sale" then "new" give
        // [new, sale]; a name held twice in the list is added twice.
        List<String> tags = commodityBean.getTags();
        List<ProductTagDetail> productTagDetails = new ArrayList<>();
        if (tags != null) {
            List<ProductTagDetail> tagListInternal = TagListInternal.getInstance().getTagList();
            for (int i = 0; i < tags.size(); i++) {
                for (int j = 0; j < tagListInternal.size(); j++) {
                    if (TextUtils.equals(tagListInternal.get(j).getName(), tags.get(i))) {
                        productTagDetails.add(tagListInternal.get(j));
                    }
                }
            }
        }
        Bundle bundle = new Bundle();
        // A null response is sent as "", not as the JSON text "null".
        bundle.putString("couponData", response == null ? "" : new Gson().toJson(response));
        bundle.putString("tagData", new Gson().toJson(productTagDetails));
        bundle.putString("skcCode", commodityBean.getSkcCode());
        bundle.putString("pageName", "shop_look_quick_add_cart");
        bundle.putString("exclusiveData", new Gson().toJson(commodityBean.getExclusiveActivityList()));
        promotionLauncher.launch(bundle);
        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
        showAnimation();
    }

    @Override
    public void setWishResult(boolean isSuccess, String productId, boolean isAdd, Callback callback) {
        cancelDialogLoading();
        // On failure only the loading dialog is cleared and the callback is never invoked. On
        // success the device vibrates for 50 ms, the local wish id set is updated,
        // ProductWishEvent is posted and the callback gets true.
        if (isSuccess) {
            vibrate(50);
            WishListIdInternal.getInstance().updateWishListId(isAdd, productId);
            EventBus.getDefault().post(new ProductWishEvent(productId, isAdd));
            callback.invoke(true);
        }
    }
}
