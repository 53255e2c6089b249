package com.dravetra.dravetra.ui.collection;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.binioter.guideview.GuideBuilder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.CollectionCountDownBean;
import com.dravetra.dravetra.core.bean.CollectionDetailResponse;
import com.dravetra.dravetra.core.bean.CollectionSkcBean;
import com.dravetra.dravetra.core.bean.CollectionSpuBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.eventbus.ProductWishEvent;
import com.dravetra.dravetra.core.eventbus.WishChangeEvent;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.MyImageSpan;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.CollectionComponent;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.quickAddCart.QuickAddCartReactActivity;
import com.dravetra.dravetra.ui.wishlist.WishListIdInternal;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectionActivity extends BaseAbsActivity<CollectionPresenter> implements CollectionContract.View {

    /**
     * This value is the handler message code for the countdown tick, not a delay; the tick itself
     * is sent after 1000 ms.
     */
    private static int FLASHSALECOUNTDOWN = 1 * 60 * 1000;
    @BindView
    ConstraintLayout clFirstSecond;

    @BindView
    TopTitleBar mCategoryTitleBar;

    private List<CollectionDetailResponse.FilterTagsBean> filterTagList;
    private FilterTagAdapter filterTagAdapter;
    String collectionurlname;
    private String needAnim = "1";
    String collection_name;
    int recommendFlag;
    @BindView
    LinearLayout llMenuLayout2;
    @BindView
    LinearLayout llMenuLayout;
    @BindView
    LinearLayout llFilterSecond;
    private boolean can_click_wish = true;
    @BindView
    FontTextView tvFilterFirst;
    @BindView
    FontTextView tvFilterSecond;
    private CollectionDetailResponse.FilterMapBean firstMapBean;
    private CollectionDetailResponse.FilterMapBean secondMapBean;
    private List<CollectionDetailResponse.FilterMapBean> filterDialogList;
    @BindView
    RelativeLayout dialog_rela;
    @BindView
    FrameLayout flBanner;
    @BindView
    RelativeLayout rlActiveLayout;
    @BindView
    RelativeLayout rlBanner;
    @BindView
    ImageView ivBannerImg;
    /**
     * h is one hour and s is one second, both in milliseconds.
     */
    private long h = 60 * 60 * 1000;
    private long s = 1 * 1000;
    private int height;
    private CollectionDetailResponse.AreasBean collectionCountDownAreaBean;
    private CollectionCountDownBean collectionCountDownBean;
    String collection_type;


    @Override
    public void setCollectionDetailSuccess(CollectionDetailResponse detailBean, List<CollectionDetailResponse.FilterMapBean> filterDialogList, boolean isFilterRefresh) {
        cancelDialogLoading();
        // The collection id, name, type and SEO URL are captured only from the first response. The
        // page view is sent here only if the start side already finished; isFirstInitFinish
        // records that this side is done.
        if (isFirstIn) {
            isFirstIn = false;
            collection_id = detailBean.getCollectionId();
            collection_name = detailBean.getName();
            collection_type = detailBean.getColType();
            if (detailBean.getSeo() != null) {
                collectionurlname = detailBean.getSeo().getSeoUrl();
            }
            isFirstInitFinish = true;
            if (isFirstStartFinish) {
                reportPageView();
            }
        }
        // A filter refresh keeps the title, the filter header and the tag list as they are; only
        // the banner below is re-evaluated.
        if (!isFilterRefresh) {
            if (this.filterDialogList == null) {
                this.filterDialogList = new ArrayList<>();
            }
            this.filterDialogList.clear();
            this.filterDialogList.addAll(filterDialogList);
            if (TextUtils.isEmpty(detailBean.getName())) {
                mCategoryTitleBar.setTitleName(LanguageChangeManager.getInstance().translate("app_collection_collection"));
            } else if (TextUtils.isEmpty(mCategoryTitleBar.getTitleName())) {
                mCategoryTitleBar.setTitleName(detailBean.getName());
            }
            // The two-filter header appears only when the first entry exists and is non-null;
            // otherwise the alternate menu layout is shown.
            if (detailBean.getFirstTwoFilters() == null || detailBean.getFirstTwoFilters().size() <= 0 || detailBean.getFirstTwoFilters().get(0) == null) {
                clFirstSecond.setVisibility(View.GONE);
                llMenuLayout.setVisibility(View.GONE);
                llMenuLayout2.setVisibility(View.VISIBLE);
            } else {
                llMenuLayout.setVisibility(View.VISIBLE);
                llMenuLayout2.setVisibility(View.GONE);
                clFirstSecond.setVisibility(View.VISIBLE);
                firstMapBean = detailBean.getFirstTwoFilters().get(0);
                tvFilterFirst.setText(firstMapBean == null ? "" : firstMapBean.getName());
                if (firstMapBean != null){
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_ProductList", "view", firstMapBean.getName() + "_" + collection_id + "_" + collection_name, "Dravetra_Event");
                }
                // The second filter slot needs both a second entry and a non-null value.
                if (detailBean.getFirstTwoFilters().size() > 1 && detailBean.getFirstTwoFilters().get(1) != null) {
                    llFilterSecond.setVisibility(View.VISIBLE);
                    secondMapBean = detailBean.getFirstTwoFilters().get(1);
                    tvFilterSecond.setText(secondMapBean == null ? "" : secondMapBean.getName());
                    if (secondMapBean != null){
                        DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_ProductList", "view", secondMapBean.getName() + "_" + collection_id + "_" + collection_name, "Dravetra_Event");
                    }
                } else {
                    llFilterSecond.setVisibility(View.GONE);
                }
            }
            filterTagList.clear();
            // A null tag list from the server leaves the adapter with an empty list.
            if (detailBean.getFilterTags() != null) {
                filterTagList.addAll(detailBean.getFilterTags());
            }
            filterTagAdapter.setNewData(filterTagList);
            if (filterTagList.size() > 0) {
                for (int i = 0; i < filterTagList.size(); i++) {
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_ProductList", "view", filterTagList.get(i).getName() + "_" + collection_id + "_" + collection_name, "Dravetra_Event");
                }
            }
        }
        if (detailBean.getBannerAppImageUrl()!=null && !detailBean.getBannerAppImageUrl().isEmpty() && !TextUtils.isEmpty(detailBean.getBannerAppImageUrl().get(0).getBannerUrl())) {
            // While the active layout is visible, the banner stays hidden even if an image URL
            // exists.
            if (rlActiveLayout.getVisibility() == View.VISIBLE) {
                rlBanner.setVisibility(View.GONE);
            } else {
                // The height is the screen width times 28/75 with integer division, the same ratio
                // as 420 to 1125 used below. For example, a width of 1080 gives 30240 / 75 = 403.
                int imageHeight = DensityUtil.getScreenWidth(this) * 28 / 75;
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivBannerImg.getLayoutParams();
                params.height = imageHeight;
                rlBanner.setVisibility(View.VISIBLE);
                String url = detailBean.getBannerAppImageUrl().get(0).getBannerUrl();
                // The webp format parameter is added only to png, jpg or jpeg URLs on the listed
                // CDN host. The contains check stops it from being appended twice.
                if(!TextUtils.isEmpty(url)
                        && url.contains("cdn-shopify.dravetra.com")
                        && (url.endsWith(".png") || url.endsWith(".jpg") || url.endsWith(".jpeg"))
                        && !url.contains("?x-oss-process=image/format,webp")){
                    url += "?x-oss-process=image/format,webp";
                }
                ImageLoader.loadImage(this, url, ivBannerImg);
                RxView.clicks(ivBannerImg)
                        .throttleFirst(1000, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) {
                                if (!TextUtils.isEmpty(detailBean.getBannerAppImageUrl().get(0).getPageUrl())) {
                                    ARouterWithActionUtil.openUrl(CollectionActivity.this, detailBean.getBannerAppImageUrl().get(0).getPageUrl());
                                }
                            }
                        });
                // Old hotspot views are cleared first, so a repeated call does not stack tappable
                // areas on top of each other.
                flBanner.removeAllViews();
                List<CollectionDetailResponse.AreasBean> areas = detailBean.getBannerAppImageUrl().get(0).getAreas();
                if (areas == null || areas.size() == 0) {
                    // An empty areas list ends the whole method here, after the banner image and
                    // click handler are already set.
                    return;
                }
                int with = DensityUtil.getScreenWidth(CollectionActivity.this);
                // The values are built from strings so the BigDecimal is exact rather than
                // carrying binary double error.
                BigDecimal bigDecimal = new BigDecimal("" + with);
                BigDecimal bannerWidth = new BigDecimal(1125);
                // scaleX maps area coordinates onto the screen, rounded HALF_UP to two places. For
                // example, 1080 / 1125 = 0.96.
                BigDecimal scaleX = bigDecimal.divide(bannerWidth, 2, RoundingMode.HALF_UP);

                BigDecimal bigDecimalHeight = new BigDecimal("" + imageHeight);
                BigDecimal bannerHeight = new BigDecimal(420);
                // For example, 403 / 420 = 0.9595, which rounds to 0.96. Because both scales are
                // rounded, an area's on-screen edge can drift a few pixels from the exact ratio.
                BigDecimal scaleY = bigDecimalHeight.divide(bannerHeight, 2, RoundingMode.HALF_UP);
                for (int i= 0;i<areas.size();i++) {
                    CollectionDetailResponse.AreasBean areasBean = areas.get(i);
                    // Areas with event type 5 get no tappable view. They are kept for
                    // addCollectionCountDownView, which runs here only if the countdown data has
                    // already arrived.
                    if (areasBean.getEventType()== 5){//倒计时
                        collectionCountDownAreaBean = areasBean;
                        if (collectionCountDownBean!= null){
                            addCollectionCountDownView();
                        }
                        continue;
                    }
                    View view = new View(this);
                    flBanner.addView(view);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                    BigDecimal widthBigdecimal = new BigDecimal("" + areasBean.getWidth());
                    BigDecimal width = widthBigdecimal.multiply(scaleX);
                    BigDecimal widthScale = new BigDecimal("" + areasBean.getScaleX());
                    // The area width is scaled by the screen ratio and then by the area's own
                    // scaleX, and intValue truncates. For example, 300 * 0.96 * 1 = 288.
                    layoutParams.width  = width.multiply(widthScale).intValue();
                    BigDecimal heightBigdecimal = new BigDecimal("" + areasBean.getHeight());
                    BigDecimal height = heightBigdecimal.multiply(scaleY);
                    BigDecimal heightScale = new BigDecimal("" + areasBean.getScaleY());
                    layoutParams.height = height.multiply(heightScale).intValue();

                    BigDecimal leftBigdecimal = new BigDecimal("" + areasBean.getLeft());
                    BigDecimal left = leftBigdecimal.multiply(scaleX);
                    BigDecimal topBigdecimal = new BigDecimal("" + areasBean.getTop());
                    BigDecimal top = topBigdecimal.multiply(scaleY);
                    layoutParams.setMargins(left.intValue(),top.intValue(),0,0);
                    RxView.clicks(view)
                            .throttleFirst(1000, TimeUnit.MILLISECONDS)
                            .subscribe(o -> clickAction(areasBean));
                    TrackEventBuilder trackEventBuilder;
                    // Only types 7 and 8 report a view event. Any other type skips tracking, but
                    // its tappable view was already added above.
                    if (areasBean.getEventType() == 7) {//push
                        trackEventBuilder = new TrackEventBuilder()
                                .withEventName("collection_banner")
                                .withEventCategory("product_listing_page")
                                .withEventAction("view")
                                .withEventParam("btn_type", "push");
                    } else if (areasBean.getEventType() == 8) {//日历
                        trackEventBuilder = new TrackEventBuilder()
                                .withEventName("collection_banner")
                                .withEventCategory("product_listing_page")
                                .withEventAction("view")
                                .withEventParam("btn_type", "calendar");
                    }else {
                        continue;
                    }
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder.withEventParam("collectionid", collection_id)
                            .withEventParam("collection_type", collection_type));
                }
            }
        } else {
            rlBanner.setVisibility(View.GONE);
        }
    }

    int spanCount = 2;

    @Override
    public void setCollectionSkcDetail(boolean isSuccess, CollectionSkcBean skcBean, CollectionSpuBean collectionSpuBean, int skcPosition, int positionSpu) {
        cancelDialogLoading();
        if (isSuccess) {
            for (int i = 0; i < collectionSpuBean.getSkcs().size(); i++) {
                collectionSpuBean.getSkcs().get(i).setSelect(false);
            }
            // The fresh SKC replaces the one at skcPosition and becomes the only selected SKC.
            // Payload "2" asks the adapter for a partial rebind of that SPU row.
            collectionSpuBean.getSkcs().set(skcPosition, skcBean);
            collectionSpuBean.getSkcs().get(skcPosition).setSelect(true);
            mAdapter.notifyItemChanged(positionSpu, "2");
            if (skcBean.getCountDown()!=null){
                // Removing any pending tick first keeps exactly one delayed message queued under
                // this code.
                handler.removeMessages(FLASHSALECOUNTDOWN);
                handler.sendEmptyMessageDelayed(FLASHSALECOUNTDOWN, 1000);
            }
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_collection;
    }

    @Override
    public void setQuickAddBag(ProductDetailBean productDetailBean, String skcCode, boolean showSscCode, int atwPosition, boolean skcChecked) {
        cancelDialogLoading();
        if (productDetailBean != null) {
            Intent intent = new Intent(this, QuickAddCartReactActivity.class);
            Bundle bundle = new Bundle();
            // The product travels to the quick-add screen as Gson JSON. Request code 200
            // identifies its result.
            bundle.putString("productData", new Gson().toJson(productDetailBean));
            bundle.putString("mainSkcCode", skcCode);
            bundle.putString("skcCode", skcCode);
            bundle.putString("lastPageName", "product detail page");
            bundle.putString("eventName", "popup_add_to_cart");
            bundle.putString("eventCategory", "product_listing_page");
            // A/B test ids are attached only when recommendFlag is 1 and the site check passes.
            if (recommendFlag == 1 && checkAbSiteOpen()) {
                bundle.putString("abtest_id", mPresenter.getAbTestId());
                bundle.putString("abtest_variant", mPresenter.getAbTestVariant());
            }
            bundle.putString("gaCategory", "App_ProductList");
            // The GA action and the log event below depend on whether the grid uses 3 columns.
            bundle.putString("gaAction", spanCount == 3 ? "quick_cart_atw_collection_pure" : "quick_cart_atw_collection_default");

            bundle.putBoolean("showSscCode", showSscCode);
            bundle.putInt("viewType", 2);
            bundle.putInt("isKol", 0);
            intent.putExtras(bundle);
            startActivityForResult(intent, 200);
            overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
            showAnimation();
            if (spanCount == 3) {
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_ProductList",
                        "quick_cart_view_collection_pure",
                        collection_id, "Dravetra_Event");
            } else {
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_ProductList",
                        "quick_cart_view_collection_default",
                        collection_id, "Dravetra_Event");
            }
        }
    }

    @Override
    public void setQuickAddBagFailed(String msg) {
        cancelDialogLoading();
        ToastUtil.showActivityToast(this, msg, 2);
    }

    @Override
    public void setServerTimestamp(AutoPopupWindowQueryBean.DetailBean bean, Integer queryNeedUrlJump, Long timeStamp) {
        // With no server timestamp, the dialog is not shown.
        if (timeStamp == null) {
            return;
        }
        showChristmasDialog(bean,queryNeedUrlJump,timeStamp);
    }

    @Override
    public void setTagData() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setText(TextView view, String text, String content, int source) {
        String color;
        // Only a 7-character value such as "#rrggbb" is used; any other length falls back to the
        // default. A 7-character string that is not hex makes parseInt throw.
        if (!TextUtils.isEmpty(content) && content.length() == 7) {
            color = content;
        } else {
            color = "#ff3200";
        }
        int red = Integer.parseInt(color.substring(1, 3), 16);
        int green = Integer.parseInt(color.substring(3, 5), 16);
        int blue = Integer.parseInt(color.substring(5, 7), 16);
        Resources resources = this.getResources();
        Bitmap icon = BitmapFactory.decodeResource(resources, source);
        Bitmap tintedIcon = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), icon.getConfig());
        Canvas canvas = new Canvas(tintedIcon);
        Paint paint = new Paint();
        // tint the icon by offsetting its RGB channels with the text color
        float[] matrixValues = new float[]{1.0F, 0.0F, 0.0F, 0.0F, (float) red, 0.0F, 1.0F, 0.0F, 0.0F, (float) green, 0.0F, 0.0F, 1.0F, 0.0F, (float) blue, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F};
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.set(matrixValues);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(icon, new Matrix(), paint);
        view.setTextColor(Color.parseColor(color));
        // The two leading spaces give the image span its own character to replace, with the second
        // space separating the icon from the text.
        String spanText = "  " + text;
        SpannableString spannable = new SpannableString(spanText);
        MyImageSpan imageSpan = new MyImageSpan(this, tintedIcon);
        // The span covers index 0 only, and 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
        spannable.setSpan(imageSpan, 0, 1, 17);
        view.setText(spannable);
    }

    @Override
    public void setWishResult(boolean isSuccess, boolean inWish, int spuPosition, int skcPosition,String msg) {
        // The wish button is re-enabled before the result is checked, so a failed request still
        // allows another tap.
        can_click_wish = true;
        cancelDialogLoading();
        // The SKC code is read before the success check, so spuPosition and skcPosition must still
        // index the adapter's current data.
        String skcCode = mAdapter.getData().get(spuPosition).getSkcs().get(skcPosition).getSkcCode();
        if (isSuccess) {
            EventBus.getDefault().l(new ProductWishEvent(skcCode, inWish));
            mAdapter.getData().get(spuPosition).getSkcs().get(skcPosition).setInWish(inWish);
            mAdapter.notifyItemChanged(spuPosition, "1");
            WishListIdInternal.getInstance().updateWishListId(inWish, skcCode);
            vibrate(50);
            CollectionSkcBean newSkc = mAdapter.getData().get(spuPosition).getSkcs().get(skcPosition);
            if (inWish) {
                // Tracking falls back to "0" when there is no appSkcPrice show price.
                String price = "0";
                if (newSkc.getMultiPrices() != null && newSkc.getMultiPrices().get("appSkcPrice") != null &&
                        !TextUtils.isEmpty(newSkc.getMultiPrices().get("appSkcPrice").getShowPrice())) {
                    price = newSkc.getMultiPrices().get("appSkcPrice").getShowPrice();
                }
                DravetraAnalysisManager.getAppFlyAnalysisFactory().trackAddToWishlist(price
                        , newSkc.getSkcCode(),
                        SiteLanguageUtil.getCurrencyCode(),
                        mPresenter.getWishTrackParam());
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logAddToWishlist(newSkc.getSkcCode(),
                        newSkc.getTitle(), "category",
                price,"1", "",
                        "CategoryActivity", "App_ProductList", "",
                        "add_to_wishlist_success");
            }
            // This event fires for both adding and removing, with status "1" or "0". The AppsFlyer
            // and Firebase calls above run only on add.
            TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                    .withEventName("add_to_wishlist").withEventCategory("product_listing_page")
                    .withEventAction("click").withEventParam("recommendId", newSkc.getRecommendationId())
                    .withEventParam("skccode", newSkc.getSkcCode()).withEventParam("status", inWish ? "1" : "0")
                    .withEventParam("collectionid", collection_id);
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
        } else {
            ToastUtil.showShortToast(this, msg, 2);
        }
    }

    public void showAnimation() {
        // The overlay fades in over 300 ms and is made clickable so it absorbs touches behind it.
        dialog_rela.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(dialog_rela, "alpha", 0f, 1f);
        animator.setDuration(300);
        animator.start();
        dialog_rela.setClickable(true);
    }

    /**
     * 显示新手指引
     */
    synchronized public void showGuideView(View ivAnim) {
        // "1" means the guide should not be shown.
        if (TextUtils.equals("1", needAnim)) {//不需要展示动画
            return;
        }
        // The flag is set and cached before the guide is built, so the guide appears at most once
        // even if building it fails.
        needAnim = "1";
        mPresenter.setCachedValue(needAnim);
        GuideBuilder builder = new GuideBuilder();
        builder.g(ivAnim)
                .c(150)
                .d(0).e(5);
        builder.f(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_ProductList",
                        "Click","collectonImg_slideTip_click", "Dravetra_Event");
            }
        });
        builder.a(new CollectionComponent());
        builder.b().k(CollectionActivity.this);
        DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_ProductList", "View", "collectonImg_slideTip_view", "Dravetra_Event");
    }


    @Override
    public boolean showStatusBar() {
        return false;
    }

    private boolean isFirstIn = true;
    private boolean isFirstStartFinish = false;
    private boolean isFirstInitFinish = false;
    String collection_id;
    CollectionAdapter mAdapter;

    public void vibrate(long milliseconds) {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // From API 26 the one-shot effect uses amplitude 1, the lowest value in the 1 to 255
        // range. Older versions use the duration-only call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, 1));
        } else {
            vibrator.vibrate(milliseconds);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wishChange(WishChangeEvent event) {
        // The presenter gets the latest wish ids even when the list is empty and nothing below
        // runs.
        List<String> data = WishListIdInternal.getInstance().getWishListIds();
        mPresenter.setWishSkcCodes(data);
        List<CollectionSpuBean> newData = mAdapter.getData();
        if (newData.size() == 0 || data == null || data.size() == 0) {
            return;
        }
        for (int i = 0; i < newData.size(); i++) {
            CollectionSpuBean collectionSpuBean = newData.get(i);
            if (collectionSpuBean.getSkcs() == null || collectionSpuBean.getSkcs().isEmpty()) {
                continue;
            }
            // Matching SKCs are only set to in-wish here and never cleared, so a removal elsewhere
            // does not untick an item through this path.
            for (CollectionSkcBean collectionSkcBean : collectionSpuBean.getSkcs()) {
                for (String skc : data) {
                    if (TextUtils.equals(collectionSkcBean.getSkcCode(), skc)) {
                        collectionSkcBean.setInWish(true);
                    }
                }
            }
        }
        mAdapter.setNewData(newData);
    }
}
