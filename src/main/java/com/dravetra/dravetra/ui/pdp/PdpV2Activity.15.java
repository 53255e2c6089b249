package com.dravetra.dravetra.ui.pdp;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.dravetra.dravetra.App;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.AttentiveReportBean;
import com.dravetra.dravetra.core.bean.CartResponse;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.HighLightBean;
import com.dravetra.dravetra.core.bean.HotMediaBean;
import com.dravetra.dravetra.core.bean.MeasurementListBean;
import com.dravetra.dravetra.core.bean.PdpFirstBean;
import com.dravetra.dravetra.core.bean.PopupWindowRuleListBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ShopLookBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.constant.Constant;
import com.dravetra.dravetra.core.eventbus.AddCartEvent;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.utils.ValueChangeUtil;
import com.dravetra.dravetra.core.widget.CircleImageView;
import com.dravetra.dravetra.core.widget.MyTypefaceSpan;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.detail.ProductDetailNewContract;
import com.dravetra.dravetra.ui.detail.ProductDetailNewPresenter;
import com.dravetra.dravetra.ui.dialog.DraveTraDialog;
import com.dravetra.dravetra.ui.rank.RankingListActivity;
import com.emarsys.Emarsys;
import com.emarsys.predict.api.model.CartItem;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class PdpV2Activity extends BaseAbsActivity<ProductDetailNewPresenter> implements ProductDetailNewContract.View {

    @BindView(R.id.tv_product_hotMedia_num)
    FontTextView tvProductHotMediaNum;
    @BindView(R.id.flBag)
    FrameLayout flBag;
    @BindView(R.id.animation_frame)
    FrameLayout animation_frame;
    @BindView(R.id.flBagNum)
    FrameLayout flBagNum;
    @BindView(R.id.tvBagNum)
    FontTextView tvBagNum;
    @BindView(R.id.rl_pdp_popup)
    RelativeLayout rlPdpPopup;
    @BindView(R.id.ll_hot_media)
    LinearLayout llHotMedia;
    @BindView(R.id.ll_rank)
    LinearLayout llRank;
    @BindView(R.id.tv_rank_des)
    FontTextView tvRankDes;


    @BindView(R.id.rvHighLightVideo)
    RecyclerView rvHighLightVideo;
    private ProductVideoHighLightAdapter videoHighLightAdapter;
    private List<HighLightBean.HighLightsBean> highLightVideoList;
    @BindView(R.id.ll_highLight)
    LinearLayout llHighLight;
    @BindView(R.id.nsv_high_light)
    NestedScrollView nsvHighLight;
    @BindView(R.id.tv_highLight_viewMore)
    FontTextView tvHighLightViewMore;

    PdpFitSizeWindow pdpFitSizeWindow;
    private MeasurementListBean.RecommendSizeResultBean recommendResult;
    private boolean isSubmitSizeFrom;
    private boolean isRecommendSizeFrom;
    private ProductDetailHotMediaNewAdapter hotMediaAdapter;
    private List<HotMediaBean.MediasBean> hotMediaList;
    private ActivityResultLauncher<Bundle> buyTogetherlauncher;
    private String name;
    private String ga_price;
    private String skcCode = "";
    private ProductDetailBean productDetailBean;
    private ProductDetailBean.CommodityBean selectSkc;
    private ProductDetailBean.SkuBean selectSku;
    private String uploadSkcCode = "";


    @Override
    public void cartAdd(CartResponse cartResponse, String resp, int entryCount, boolean hasEntry) {
        // The loading dialog is dismissed first on every outcome, including failure.
        cancelDialogLoading();
        if (hasEntry) {
            // The success path runs unless the response carries a popup check with isPopup true
            // and a non-empty desc. The else branch can therefore read getDesc() without null
            // checks.
            if (cartResponse == null || cartResponse.getCartAddCheck() == null || !cartResponse.getCartAddCheck().isPopup() || TextUtils.isEmpty(cartResponse.getCartAddCheck().getDesc())) {
                if (null != selectSku) {
                    // Any exception in reporting, including a null selectSkc or productDetailBean,
                    // is caught here, so the bag count and animation below still update.
                    try {
                        String price = "";
                        // Price prefers the discount price, falls back to the retail price, and
                        // stays "" when neither has a show price.
                        if (null != selectSku.getMultiPrices() && null != selectSku.getMultiPrices().get("discountPriceStr") && !TextUtils.isEmpty(
                                selectSku.getMultiPrices().get("discountPriceStr").getShowPrice())) {
                            ProductDetailBean.NewPriceBean priceBean = selectSku.getMultiPrices().get("discountPriceStr");
                            price = priceBean.getShowPrice();
                        } else if (null != selectSku.getMultiPrices() && null != selectSku.getMultiPrices().get("retailPriceStr") && !TextUtils.isEmpty(
                                selectSku.getMultiPrices().get("retailPriceStr").getShowPrice())) {
                            ProductDetailBean.NewPriceBean priceBean = selectSku.getMultiPrices().get("retailPriceStr");
                            price = priceBean.getShowPrice();
                        }
                        List<AttentiveReportBean> list = new ArrayList<>();
                        AttentiveReportBean attentiveReportBean = new AttentiveReportBean();
                        attentiveReportBean.setPrice(price);
                        attentiveReportBean.setSkcCode(selectSkc.getSkcCode());
                        attentiveReportBean.setSpuCode(productDetailBean.getSpuCode());
                        list.add(attentiveReportBean);
                        mPresenter.reportAttentiveEvent(mPresenter.readSavedSettingThirteen(), "add_to_cart", list);
                        if (SiteLanguageUtil.isEmarsysReportEnabled()) {
                            // An empty readSavedSettingThirteen sends a map with quantity "1"
                            // through t(); otherwise a one-item list is passed to f().a().
                            if (TextUtils.isEmpty(mPresenter.readSavedSettingThirteen())) {
                                Map<String, String> hits = new HashMap<>();
                                hits.put("item", selectSku.getSkuCode());
                                hits.put("price", price);
                                hits.put("quantity", "1");
                                Emarsys.t("cart", hits);
                            } else {
                                String finalPrice = price;
                                CartItem cartItem = new CartItem() {
                                    @Override
                                    public String getItemId() {
                                        return selectSku.getSkuCode();
                                    }

                                    @Override
                                    public double b() {
                                        // The price is parsed each time b() is called, not when
                                        // the item is built. A price string that is not a plain
                                        // number throws NumberFormatException at that call.
                                        return Double.parseDouble(finalPrice);
                                    }

                                    @Override
                                    public double a() {
                                        return 1;
                                    }
                                };
                                List<CartItem> cartItemList = new ArrayList<>();
                                cartItemList.add(cartItem);
                                Emarsys.f().a(cartItemList);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A silent record with "3" is posted only when a push type is set.
                if (!TextUtils.isEmpty(App.getInstance().getPushType())) {
                    mPresenter.postSilentRecord(App.getInstance().getPushType(), "3", mPresenter.readSavedSettingThirteen(), ga_price);
                }
                addBagAnimation();
                ValueChangeUtil.getInstance().setValueChanged(true);
                flBagNum.setVisibility(View.VISIBLE);
                // Counts above 99 show as "99+", so 100 displays "99+" and 99 displays "99".
                tvBagNum.setText(entryCount > 99 ? "99+" : entryCount + "");
                if (selectSku != null) {
                    DravetraAnalysisManager.getAppFlyAnalysisFactory().trackAddToCart(
                            ga_price,
                            selectSku.getSkuCode(),
                            SiteLanguageUtil.getCurrencyCode(),
                            "1",
                            mPresenter.readSavedSettingFourteen());
                }
                EventBus.c().l(new AddCartEvent());
                long timeInMillis = Calendar.getInstance().getTimeInMillis();
                long oldTimeInMillis = mPresenter.readSavedLongOne();
                // 24·60·60·1000 = 86,400,000 ms, which fits in an int. Activities are re-queried
                // only when at least a day has passed since the stored time. A stored time of 0
                // always passes.
                long daysTimeInMillis = 24 * 60 * 60 * 1000;
                if (timeInMillis - oldTimeInMillis >= daysTimeInMillis) {
                    List<String> skcCodeList = new ArrayList<>();
                    skcCodeList.add(skcCode);
                    mPresenter.querySkcActivities(mPresenter.readSavedSettingThirteen(), mPresenter.readSavedSettingTwentyNine(), skcCodeList);
                }
                // The flag is cleared so that only the add started from the size window closes it
                // and shows the toast.
                if (isRecommendSizeFrom) {
                    pdpFitSizeWindow.f();
                    isRecommendSizeFrom = false;
                    ToastUtil.showLongToastTranslated(this, "add_success", 2, true);
                }
            } else {
                DraveTraDialog.getInstance().showTipDialog(this, new DraveTraDialog.onDialogConfirm() {
                    @Override
                    public void confirm() {

                    }
                }, null, cartResponse.getCartAddCheck().getDesc(), false, 1);
            }
        } else {
            // With no entry, the server message in resp is shown as the toast.
            ToastUtil.showActivityToast(this, resp, 2);
        }
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Override
    public String getAbTestName() {
        return "";
    }

    @Override
    public Integer getAutoPopupPageId() {
        return Constant.PopupPageId.PRODUCT_DETAIL;
    }

    @Override
    public Integer getSubscribePopupPageId() {
        return Constant.PopupPageId.PRODUCT_DETAIL;
    }

    @Override
    public Integer getAutoPopupRuleId() {
        return Constant.PopupRuleKey.PRODUCT_DETAIL;
    }

    @Override
    public void checkShowAutoPopupWindow(List<PopupWindowRuleListBean.RuleListBean> ruleListBeanList) {
        // A null or empty rule list sends no popup query.
        if (ruleListBeanList == null || ruleListBeanList.size() == 0) {
            return;
        }
        mPresenter.queryPopupWindow6(mPresenter.readSavedSettingTwentyNine(), mPresenter.readSavedSettingThirteen(), ruleListBeanList);
    }

    @Override
    public void checkShowSubscribePopupWindow(TopPopInfoBean.PopupBean popupBean) {
        // No subscribe popup is loaded while readSavedSettingThirteen is empty.
        if (TextUtils.isEmpty(mPresenter.readSavedSettingThirteen())) {
            return;
        }
        mPresenter.loadNewsLetter(mPresenter.readSavedSettingThirteen(), mPresenter.readSavedSettingTwentyNine(), popupBean);
    }

    @Override
    public void getPdpFirstResult(PdpFirstBean pdpFirstBean) {
        // The rank row is hidden for a null result, rank 0 or an empty name.
        if (pdpFirstBean == null || pdpFirstBean.getRankNum() == 0 || TextUtils.isEmpty(pdpFirstBean.getName())) {
            llRank.setVisibility(View.GONE);
        } else {
            llRank.setVisibility(View.VISIBLE);
            // Ranks 1 to 3 get a suffix, so name "Swim" at rank 2 shows "Swim·No2"; rank 4 and
            // above show the name alone.
            tvRankDes.setText(pdpFirstBean.getRankNum() > 3 ? pdpFirstBean.getName() : pdpFirstBean.getName() + "·No" + pdpFirstBean.getRankNum());
            // setFlags replaces all paint flags, leaving only underline and anti-alias.
            tvRankDes.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            String skcSeoTitle = selectSkc != null && selectSkc.getSeo() != null ? selectSkc.getSeo().getSeoTitle() : "";
            TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                    .withEventName("toplist")
                    .withEventCategory("product_detail_page")
                    .withEventAction("view")
                    .withEventLabel("skccode", skcCode)
                    .withEventParam("name", pdpFirstBean.getName())
                    .withEventParam("skcseotitle", skcSeoTitle)
                    .withEventParam("position", pdpFirstBean.getRankNum() + "");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);

            // throttleFirst drops repeat taps within 500 ms of the first, so one burst opens one
            // ranking page.
            RxView.a(llRank).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    Bundle bundle = new Bundle();
                    bundle.putString("skcCode", skcCode);
                    openActivity(RankingListActivity.class, bundle);
                    // The SEO title is read again at click time because selectSkc may have changed
                    // since the view event.
                    String skcSeoTitle = selectSkc != null && selectSkc.getSeo() != null ? selectSkc.getSeo().getSeoTitle() : "";
                    TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                            .withEventName("toplist")
                            .withEventCategory("product_detail_page")
                            .withEventAction("click")
                            .withEventLabel("skccode", skcCode)
                            .withEventParam("name", pdpFirstBean.getName())
                            .withEventParam("skcseotitle", skcSeoTitle)
                            .withEventParam("position", pdpFirstBean.getRankNum() + "");
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
                }
            });
        }

    }

    @Override
    public void getHotMediaResult(HotMediaBean hotMediaBean) {
        if (hotMediaBean == null || hotMediaBean.getMedias() == null || hotMediaBean.getMedias().size() == 0) {
            llHotMedia.setVisibility(View.GONE);
        } else {
            llHotMedia.setVisibility(View.VISIBLE);

            //赋值
            if (hotMediaBean.getModelMap() != null) {
                // Each media gets the model map entry for its model code; a code absent from the
                // map leaves null.
                for (int i = 0; i < hotMediaBean.getMedias().size(); i++) {
                    hotMediaBean.getMedias().get(i).setModelMap(hotMediaBean
                            .getModelMap().get(hotMediaBean.getMedias().get(i).getModelCode()));
                }
            }

            // The header shows the server total, e.g. " (12)", which can differ from the number of
            // medias listed.
            tvProductHotMediaNum.setText(" (" + hotMediaBean.getTotal() + ")");
            hotMediaList.clear();
            hotMediaList.addAll(hotMediaBean.getMedias());
            hotMediaAdapter.notifyDataSetChanged();
            TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                    .withEventName("style_gallery")
                    .withEventCategory("product_detail_page")
                    .withEventAction("view")
                    .withEventParam("skccode", skcCode);
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
        }

    }

    /**
     * 推荐尺码判断
     *
     * @param view
     */
    public void controlEnterText(FontTextView view, MeasurementListBean.RecommendSizeResultBean recommendResult) {
        this.recommendResult = recommendResult;
        if (recommendResult != null && recommendResult.getSizeRecommendResult() != null) {
            String sizeRecommendInfo = LanguageChangeManager.getInstance().translate("sizerecommend_info");
            String recommendSize = recommendResult.getSizeRecommendResult();
            // The index is taken before replacement, so the span still lands on the size. For
            // example, "Your size is {size}" with "M" gives index 13 and styles characters 13 to
            // 14.
            int index = sizeRecommendInfo.indexOf("{size}");
            if (index != -1) {
                Typeface typeface = null;
                String fontStr;

                typeface = Typeface.createFromAsset(getResources().getAssets(), "fonts/Satoshi-Black.otf");
                fontStr = "";

                SpannableString spannableString = null;
                sizeRecommendInfo = sizeRecommendInfo.replace("{size}", recommendSize);
                spannableString = new SpannableString(sizeRecommendInfo);
                spannableString.setSpan(new MyTypefaceSpan(fontStr, typeface), index, index + recommendSize.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                view.setText(spannableString);
            } else {
                // With no {size} placeholder, the size is appended unstyled.
                sizeRecommendInfo += recommendSize;
                view.setText(sizeRecommendInfo);

            }
            // When the window exists and o() returns true, the result view event is sent on every
            // call instead of the once-per-skc size_fit event.
            if (pdpFitSizeWindow != null && pdpFitSizeWindow.o()) {
                if (isSubmitSizeFrom) {
                    pdpFitSizeWindow.showRecommendResult(recommendResult);
                }
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("size_fit_result")
                        .withEventCategory("product_detail_page")
                        .withEventAction("view")
                        .withEventParam("skccode", skcCode)
                        .withEventParam("recommended_size", recommendResult.getSizeRecommendResult());
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
            } else {
                // uploadSkcCode starts as "", so the size_fit view event fires once per distinct
                // skcCode. It does not fire again until skcCode changes, and never while skcCode
                // is "".
                if (uploadSkcCode != null && !uploadSkcCode.equals(skcCode)) {
                    uploadSkcCode = skcCode;
                    TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                            .withEventName("size_fit")
                            .withEventCategory("product_detail_page")
                            .withEventAction("view")
                            .withEventParam("skccode", skcCode)
                            .withEventParam("recommend_size", recommendResult.getSizeRecommendResult());
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
                }
            }
        } else {
            if (pdpFitSizeWindow == null || !pdpFitSizeWindow.o()) {
                if (uploadSkcCode != null && !uploadSkcCode.equals(skcCode)) {
                    uploadSkcCode = skcCode;
                    TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                            .withEventName("size_fit")
                            .withEventCategory("product_detail_page")
                            .withEventAction("view")
                            .withEventParam("skccode", skcCode);
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
                }
            }
            view.setText(LanguageChangeManager.getInstance().translate("sizerecommend_noinfo"));
        }

    }

    /**
     * 加入购物车
     *
     * @param cilLoading
     */
    public void dropAnimation(CircleImageView cilLoading) {
        // The guard stops an animation from starting on views of a destroyed activity.
        if (isDestroyed()) {
            return;
        }
        int[] start_location = new int[2];
        int[] end_location = new int[2];
        cilLoading.getLocationInWindow(start_location);
        flBag.getLocationInWindow(end_location);
        float fx1, fx2, fx3, fy1, fy2, fy3;
        fx1 = start_location[0];
        fy1 = start_location[1];
        // The end point sits 35 dp left of and above the bag's top-left corner.
        fx3 = end_location[0] - DensityUtil.dpToPx(this, 35.0f);
        fy3 = end_location[1] - DensityUtil.dpToPx(this, 35.0f);
        // The control point's x is fixed at three quarters of the screen width, whatever the start
        // position.
        fx2 = DensityUtil.getScreenWidth(this) * 0.75f;
        // fy2 is a vertical distance, not a window coordinate. For example, start y 1000 and bag y
        // 200 give fy2 = -320, which bends the curve above the window top.
        fy2 = (end_location[1] - start_location[1]) * 0.40f;

        AnimatorSet set = new AnimatorSet();
        // Alpha is held at 1 for the whole run.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(cilLoading, "alpha", new float[]{1.0f, 1.0f});
        //宽度变化：变小
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(cilLoading, "ScaleX", new float[]{1.0f, 0.2f});
        //高度变化：变小
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(cilLoading, "ScaleY", new float[]{1.0f, 0.2f});
        //二阶贝塞尔曲线路径
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        final float finalFx1 = fx1;
        final float finalFx2 = fx2;
        final float finalFx3 = fx3;
        final float finalFy1 = fy1;
        final float finalFy2 = fy2;
        final float finalFy3 = fy3;
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                float ft = (float) animation.getAnimatedValue();
                // Quadratic Bézier (1-t)²·P0 + 2t(1-t)·P1 + t²·P2 from the start point through the
                // control point to the end point. At t = 0.5, x = 0.25·fx1 + 0.5·fx2 + 0.25·fx3.
                float xing_x = (1 - ft) * (1 - ft) * finalFx1 + 2 * ft * (1 - ft) * finalFx2 + (ft) * (ft) * finalFx3;
                float xing_y = (1 - ft) * (1 - ft) * finalFy1 + 2 * ft * (1 - ft) * finalFy2 + (ft) * (ft) * finalFy3;
                cilLoading.setX(xing_x);
                cilLoading.setY(xing_y);
            }
        });
        // Path, alpha and both scales run together for 300 ms at a linear rate; the view shrinks
        // to 20% as it reaches the bag.
        set.play(valueAnimator).with(animator1).with(animator2).with(animator3);
        set.setDuration(300);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animator) {

            }

            @Override
            public void onAnimationEnd(@NonNull Animator animator) {
                // Android also calls onAnimationEnd after a cancel, so the frame is hidden and the
                // view removed either way before the bag shakes.
                animation_frame.setVisibility(View.GONE);
                animation_frame.removeView(cilLoading);
                shakeAnimation();
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animator) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animator) {

            }
        });
        set.setInterpolator(new LinearInterpolator());
        set.start();
    }

    /**
     * 淡入，停留后淡出
     */
    public void fadeAnimation() {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator animator = ObjectAnimator.ofFloat(rlPdpPopup, "alpha", new float[]{0.0f, 1.0f});
        animator.setDuration(2000);
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(rlPdpPopup, "alpha", new float[]{1.0f, 0.0f});
        animator4.setDuration(2000);
        // The fade-out waits for both the 5000 ms delay and the end of the fade-in, so it starts
        // at 5000 ms. The panel fades in over 0–2000 ms, stays fully shown until 5000 ms, and
        // fades out by 7000 ms. The accelerate interpolator applies to each child.
        set.play(animator4).after(5000).after(animator);
        set.setInterpolator(new AccelerateInterpolator());
        set.start();
    }


    public boolean filterByPackageName(Context context, Intent target, String pacakgeName) {
        boolean isInstalledPackage = false;
        // MATCH_ALL includes activities that are not default handlers.
        final List<ResolveInfo> pkgInfoList = context.getPackageManager().queryIntentActivities(target, PackageManager.MATCH_ALL);
        for (ResolveInfo info : pkgInfoList) {
            // Matching is a prefix test on the lower-cased package name, so pacakgeName must be
            // lower case to match. The first match wins and is written into target, changing the
            // caller's intent.
            if (info.activityInfo.packageName.toLowerCase().startsWith(pacakgeName)) {
                isInstalledPackage = true;
                target.setPackage(info.activityInfo.packageName);
                break;
            }
        }
        return isInstalledPackage;
    }

    @Override
    public void getSkcHighLightResult(HighLightBean highLightBean) {
        // Only the scroll container is hidden when there are no highlights; llHighLight keeps its
        // current visibility.
        if (highLightBean == null || highLightBean.getHighlights() == null || highLightBean.getHighlights().size() == 0) {
            nsvHighLight.setVisibility(View.GONE);
            return;
        }
        llHighLight.setVisibility(View.VISIBLE);
        nsvHighLight.setVisibility(View.VISIBLE);
        highLightVideoList.clear();
        highLightVideoList.addAll(highLightBean.getHighlights());
        videoHighLightAdapter.notifyDataSetChanged();
        // Both tags reset to false on every new list, so state from an earlier list does not carry
        // into initHighVideoVisible.
        nsvHighLight.setTag(false);
        tvHighLightViewMore.setTag(false);
        initHighVideoVisible(rvHighLightVideo);
    }

    @Override
    public void goToQuickBagFail(String resp) {
        cancelDialogLoading();
        ToastUtil.showActivityToast(this, resp, 2);
    }

    @Override
    public void goToQuickAddBag(ProductDetailBean productDetail, String mainSkcCode, ShopLookBean.ListBean
            shopLookInfo, int currentIndex) {
        cancelDialogLoading();
        if (productDetail != null) {
            Bundle bundle = new Bundle();
            // Product and look are passed as Gson JSON strings. skcCode is set to mainSkcCode as
            // well.
            bundle.putString("productData", new Gson().toJson(productDetail));
            bundle.putString("shopLookData", new Gson().toJson(shopLookInfo));
            bundle.putString("mainSkcCode", mainSkcCode);
            bundle.putString("skcCode", mainSkcCode);
            bundle.putString("lastPageName", "product_detail_page");
            bundle.putInt("shopLookIndex", currentIndex);
            buyTogetherlauncher.launch(bundle);
            // The transition is set right after launch so it applies to the sheet that launch
            // opens.
            overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
            showAnimation();
            TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                    .withEventName("buy_together_popup")
                    .withEventCategory("buy_together_popup")
                    .withEventAction("view")
                    .withEventParam("look_the_book_id", shopLookInfo.getLookId())
                    .withEventParam("from", "product_detail_page");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
        }
    }
}
