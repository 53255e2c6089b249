package com.dravetra.dravetra.ui.detail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.HighLightBean;
import com.dravetra.dravetra.core.bean.HotMediaBean;
import com.dravetra.dravetra.core.bean.PdpFirstBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ShopLookBean;
import com.dravetra.dravetra.core.constant.Constant;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.widget.CircleImageView;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.rank.RankingListActivity;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionButton;
import io.reactivex.functions.Consumer;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Product detail screen. It shows the rank badge, the style gallery strip and the buy-together
 * popup, plays the add-to-bag and popup animations, and logs each view and click to both analytics
 * factories.
 */
public class ProductDetailNewActivity extends BaseAbsActivity<ProductDetailNewPresenter> implements
        ProductDetailNewContract.View {
    private String skcCode = "";
    private ActivityResultLauncher<Bundle> buyTogetherlauncher;

    private ProductDetailHotMediaAdapter hotMediaAdapter;
    private List<HotMediaBean.MediasBean> hotMediaList;

    private ProductDetailBean.CommodityBean selectSkc;

    @BindView(R.id.ll_hot_media)
    LinearLayout llHotMedia;
    @BindView(R.id.tv_hot_media_num)
    FontTextView tvHotMediaNum;

    @BindView(R.id.animation_frame)
    FrameLayout animation_frame;
    @BindView(R.id.detail_product_bag_image)
    ImageView detail_product_bag_image;
    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    @BindView(R.id.rl_pdp_popup)
    RelativeLayout rlPdpPopup;

    @BindView(R.id.ll_rank_num)
    LinearLayout llRankNum;
    @BindView(R.id.iv_rank_num)
    ImageView ivRankNum;
    @BindView(R.id.iv_rank_num_bg)
    ImageView ivRankNumBg;
    @BindView(R.id.tv_rank_num)
    FontTextView tvRankNum;
    @BindView(R.id.tv_rank_des)
    FontTextView tvRankDes;

    private FloatingActionButton shareButton;

    /**
     * Quadratic Bezier evaluator: B(t) = (1-t)^2*start + 2t(1-t)*control + t^2*end, on each axis.
     * The result is cast to int, which truncates toward zero.
     */
    public class BizierEvaluator2 implements TypeEvaluator<Point> {
        private Point controlPoint;

        public BizierEvaluator2(Point controlPoint) {
            this.controlPoint = controlPoint;
        }

        @Override
        public Point evaluate(float fraction, Point startValue, Point endValue) {
            // Worked example: start x 60, control x 60, end x 300 at fraction 0.5 gives 0.25*60 +
            // 0.5*60 + 0.25*300 = 120.
            int x = (int) ((1 - fraction) * (1 - fraction) * startValue.x + 2 * fraction * (1 - fraction) * controlPoint.x + fraction * fraction * endValue.x);
            int y = (int) ((1 - fraction) * (1 - fraction) * startValue.y + 2 * fraction * (1 - fraction) * controlPoint.y + fraction * fraction * endValue.y);
            Point point = new Point(x, y);
            return point;
        }
    }

    /**
     * Flies the circle from the add button toward the bag icon while it fades and shrinks. When it
     * lands, the circle is removed and the bag shakes.
     */
    public void dropAnimation(final CircleImageView circleImage) {
        // Do not start animations on a destroyed activity; the end callback would touch views that
        // are already torn down.
        if (isDestroyed()) {
            return;
        }
        int[] start_location = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
        circleImage.getLocationInWindow(start_location);// 这是获取购买按钮的在屏幕的X、Y坐标（这也是动画开始的坐标）

        //设置购物袋动画终点
        int[] end_location = new int[2];// 这是用来存储动画结束位置的X、Y坐标
        detail_product_bag_image.getLocationInWindow(end_location);// detail_product_bag_image是购物袋的ImageView

        // 计算位移
        Point startP = new Point();//起始坐标
        Point endP = new Point();//结束坐标
        startP.x = DensityUtil.dp2px(getApplicationContext(), 20.0f);
        // The end point is the offset from the circle's window position to the bag's. It is
        // applied through setX/setY, which use the parent's coordinates.
        startP.y = 0;
        endP.x = end_location[0] - start_location[0];// 动画结束的X坐标-动画开始的X坐标
        endP.y = end_location[1] - start_location[1];// 动画结束的Y坐标-动画开始的Y坐标
        Object[] objects = new Object[]{startP, endP};

        // The control point equals the start point, so the path bends near the start and runs
        // straighter toward the bag.
        Point controll = new Point(startP.x, startP.y);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator alpha = ObjectAnimator.ofFloat(circleImage, "alpha", 1.0f, 0f);
        // Scale runs from 0.4 to 0, not from 1, so the circle is already small when it starts to
        // move.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(circleImage, "ScaleX", 0.4f, 0);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(circleImage, "ScaleY", 0.4f, 0);
        // 沿贝塞尔曲线移动
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BizierEvaluator2(controll), objects);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Point p = (Point) animation.getAnimatedValue();
                circleImage.setX(p.x);
                circleImage.setY(p.y);
            }
        });
        animatorSet.play(valueAnimator).with(alpha).with(scaleX).with(scaleY);
        // Duration and interpolator on the set apply to all four child animators, so they stay in
        // step for 600 ms.
        animatorSet.setDuration(600);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            // A cancelled set also reaches onAnimationEnd, so the circle is removed and the bag
            // shakes on cancel too.
            @Override
            public void onAnimationEnd(Animator animation) {
                // 动画结束后移除小球
                animation_frame.setVisibility(View.GONE);
                animation_frame.removeView(circleImage);

                //购物袋抖动动画
                shakeAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.start();
    }

    /**
     * Fades out the dialog over 200 ms. The share button swaps in and the dialog is hidden only
     * once the fade ends.
     */
    public void hideAnimation() {
        //隐藏弹窗动画
        ObjectAnimator hideAnimation = ObjectAnimator.ofFloat(dialog_rela, "alpha", 1.0f, 0f);
        hideAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                shareButton.setVisibility(View.VISIBLE);
                ivShare.setVisibility(View.GONE);
                dialog_rela.setVisibility(View.GONE);
            }
        });
        hideAnimation.setDuration(200);
        hideAnimation.start();
        // Clicks are turned off at once, so the dialog stops taking taps while it is still fading.
        dialog_rela.setClickable(false);
    }

    public void fadeAnimation() {
        AnimatorSet fadeAnimation = new AnimatorSet();

        ObjectAnimator alpha_in = ObjectAnimator.ofFloat(rlPdpPopup, "alpha", 0f, 1.0f);
        alpha_in.setDuration(2000);
        ObjectAnimator alpha_out = ObjectAnimator.ofFloat(rlPdpPopup, "alpha", 1.0f, 0f);
        alpha_out.setDuration(2000);
        // Timeline: fade in over 0-2 s, fully visible over 2-5 s, fade out over 5-7 s. The 5000 ms
        // delay counts from the start of the set, not from the end of the fade-in.
        fadeAnimation.play(alpha_out).after(5000).after(alpha_in);
        fadeAnimation.setInterpolator(new AccelerateInterpolator());
        fadeAnimation.start();
    }

    /**
     * Points the intent at the first resolved activity whose package name starts with paymentName,
     * and returns true. It returns false, leaving the intent unchanged, when nothing resolves or
     * nothing matches.
     */
    public boolean filterByPackageName(Context context, Intent intent, String paymentName) {
        List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resInfoList) {
            // The package name is lowercased before matching but paymentName is not, so
            // paymentName must be lowercase to match.
            String packageName = resolveInfo.activityInfo.packageName.toLowerCase();
            if (packageName.startsWith(paymentName)) {
                intent.setPackage(resolveInfo.activityInfo.packageName);
                return true;
            }
        }
        return false;
    }


    @Override
    public void getPdpFirstResult(PdpFirstBean pdpFirst) {
        // A zero rank or an empty name hides the rank entry. A negative rank passes this check and
        // gets the "other" style.
        if (pdpFirst != null && pdpFirst.getRankNum() != 0 && !TextUtils.isEmpty(pdpFirst.getName())) {
            llRankNum.setVisibility(View.VISIBLE);

            int rankNum = pdpFirst.getRankNum();
            // 第一名和十名以后使用第一名的样式
            if (rankNum == 1 || rankNum > 10) {
                ivRankNum.setImageResource(R.drawable.ic_rank_new_1);
                ivRankNumBg.setImageResource(R.drawable.ic_rank_new_bg_1);
                tvRankNum.setTextColor(getResources().getColor(R.color.colorB77722));
            } else if (rankNum == 2) {
                ivRankNum.setImageResource(R.drawable.ic_rank_new_2);
                ivRankNumBg.setImageResource(R.drawable.ic_rank_new_bg_2);
                tvRankNum.setTextColor(getResources().getColor(R.color.color898782));
            } else if (rankNum == 3) {
                ivRankNum.setImageResource(R.drawable.ic_rank_new_3);
                ivRankNumBg.setImageResource(R.drawable.ic_rank_new_bg_3);
                tvRankNum.setTextColor(getResources().getColor(R.color.colorB97349));
            } else {
                ivRankNum.setImageResource(R.drawable.ic_rank_new_other);
                ivRankNumBg.setImageResource(R.drawable.ic_rank_new_other_bg);
                tvRankNum.setTextColor(getResources().getColor(R.color.color798993));
            }

            // Past rank 10 only the icon and the name show. The number text is still set below but
            // stays hidden.
            if (rankNum <= 10) {
                ivRankNumBg.setVisibility(View.VISIBLE);
                tvRankNum.setVisibility(View.VISIBLE);
            } else {
                ivRankNumBg.setVisibility(View.GONE);
                tvRankNum.setVisibility(View.GONE);
            }

            tvRankNum.setText(rankNum + "");

            tvRankDes.setText(pdpFirst.getName());

            DravetraAnalysisManager.getFirebaseAnalysisFactory()
                    .logSkcEvent("App_ProductDetailPage",
                            "View",
                            "rankList_entry_" + pdpFirst.getName(),
                            "Dravetra_Event", skcCode);

            String skcSeoTitle = "";
            if (selectSkc != null && selectSkc.getSeo() != null) {
                skcSeoTitle = selectSkc.getSeo().getSeoTitle();
            }

            TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                    .withEventName("toplist")
                    .withEventCategory("product_detail_page")
                    .withEventAction("view")
                    .withEventLabel("skccode", skcCode)
                    .withEventParam("name", pdpFirst.getName())
                    .withEventParam("skcseotitle", skcSeoTitle)
                    .withEventParam("position", (pdpFirst.getRankNum() + ""));
            DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);

            // throttleFirst drops further taps within 500 ms of the first, so the ranking list
            // opens only once per burst of taps.
            RxView.a(llRankNum)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object object) throws Exception {
                            Bundle rankingListBundle = new Bundle();
                            rankingListBundle.putString("skcCode", skcCode);
                            openActivity(RankingListActivity.class, rankingListBundle);

                            DravetraAnalysisManager.getFirebaseAnalysisFactory()
                                    .logSkcEvent("App_ProductDetailPage",
                                            "Click",
                                            "rankList_entry_" + pdpFirst.getName(),
                                            "Dravetra_Event", skcCode);

                            // The SEO title is read again at click time, so the event reflects the
                            // SKC selected when tapped, not when the entry was shown.
                            String skcSeoTitle = "";
                            if (selectSkc != null && selectSkc.getSeo() != null) {
                                skcSeoTitle = selectSkc.getSeo().getSeoTitle();
                            }

                            TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                                    .withEventName("toplist")
                                    .withEventCategory("product_detail_page")
                                    .withEventAction("click")
                                    .withEventLabel("skccode", skcCode)
                                    .withEventParam("name", pdpFirst.getName())
                                    .withEventParam("skcseotitle", skcSeoTitle)
                                    .withEventParam("position", (pdpFirst.getRankNum() + ""));
                            DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);
                        }
                    });
        } else {
            llRankNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void getHotMediaResult(HotMediaBean hotMedia) {
        // With no media, the gallery strip is hidden and neither analytics event is sent.
        if (hotMedia == null
                || hotMedia.getMedias() == null
                || hotMedia.getMedias().size() == 0) {
            llHotMedia.setVisibility(View.GONE);
            return;
        }
        if (hotMedia.getModelMap() != null) {
            // Each media gets its model looked up by modelCode. A code absent from the map leaves
            // that media with a null model.
            for (int i = 0; i < hotMedia.getMedias().size(); i++) {
                hotMedia.getMedias().get(i).setModelMap(hotMedia.getModelMap().get(hotMedia.getMedias().get(i).getModelCode()));
            }
        }
        llHotMedia.setVisibility(View.VISIBLE);
        // The count shows the reported total, which can differ from the number of items listed.
        tvHotMediaNum.setText("(" + hotMedia.getTotal() + ")");
        // The list is refilled in place, so the same instance is kept rather than replaced.
        hotMediaList.clear();
        hotMediaList.addAll(hotMedia.getMedias());
        hotMediaAdapter.notifyDataSetChanged();

        DravetraAnalysisManager.getFirebaseAnalysisFactory()
                .logEvent("App_ProductDetailPage",
                        "view",
                        "style_gallery",
                        "Dravetra_Event");

        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("style_gallery")
                .withEventCategory("product_detail_page")
                .withEventAction("view")
                .withEventParam("skccode", skcCode);
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);
    }

    @Override
    public void goToQuickAddBag(ProductDetailBean productData, String mainSkcCode, ShopLookBean.ListBean shopLookData, int shopLookIndex) {
        // The loading dialog is dismissed before the null check, so it closes even when no product
        // data arrived.
        cancelDialogLoading();
        if (productData != null) {
            Bundle bundle = new Bundle();
            bundle.putString("productData", new Gson().toJson(productData));
            bundle.putString("shopLookData", new Gson().toJson(shopLookData));
            bundle.putString("mainSkcCode", mainSkcCode);
            // The main SKC code is sent under both keys.
            bundle.putString("skcCode", mainSkcCode);
            bundle.putString("lastPageName", "product_detail_page");
            bundle.putInt("shopLookIndex", shopLookIndex);
            buyTogetherlauncher.launch(bundle);
            // Called right after launch, so the bottom slide transition applies to the screen
            // being opened.
            overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
            showAnimation();

            // These events dereference shopLookData and its first product. It must be non-null
            // with at least one product, or this throws after the screen has already launched.
            TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                    .withEventName("buy_together_popup")
                    .withEventCategory("buy_together_popup")
                    .withEventAction("view")
                    .withEventParam("look_the_book_id", shopLookData.getLookId())
                    .withEventParam("from", "product_detail_page");
            DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);

            // Label format: "buy_together::" + lookId + "::" + first product's SKC code.
            DravetraAnalysisManager.getFirebaseAnalysisFactory()
                    .logEvent("pdp_buy_together",
                            "popup_view",
                            "buy_together::" + shopLookData.getLookId() + "::" + shopLookData.getProducts().get(0).getSkcCode(), "Dravetra_Event");
        }
    }

    @Override
    public void goToQuickBagFail(String msg) {
        cancelDialogLoading();
        ToastUtil.showActivityToast(this, msg, 2);
    }

    @Override
    public void getSkcHighLightResult(HighLightBean skcHighLight) {

    }

    @Override
    public String getAbTestName() {
        return "";
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return new FirebaseScreenBean("product detail page", "ProductDetailNewActivity");
    }

    @Override
    public String getFirebaseScreenName() {
        return "ProductDetail";
    }

    @Override
    public Integer getAutoPopupPageId() {
        return Constant.PopupPageId.PRODUCT_DETAIL;
    }

    @Override
    public Integer getAutoPopupRuleId() {
        return Constant.PopupRuleKey.PRODUCT_DETAIL;
    }

    @Override
    public Integer getSubscribePopupPageId() {
        return Constant.PopupPageId.PRODUCT_DETAIL;
    }
}
