package com.dravetra.dravetra.ui.pdp;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.SharedElementCallback;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ShippingLineBean;
import com.dravetra.dravetra.core.eventbus.WishChangeEvent;
import com.dravetra.dravetra.core.eventbus.WishLookIdsChangeEvent;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.CircleImageView;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.ui.detail.ProductDetailNewContract;
import com.dravetra.dravetra.ui.detail.ProductDetailNewPresenter;
import com.dravetra.dravetra.ui.dialog.ReviewDialog;
import java.util.Calendar;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PdpV2Activity extends BaseAbsActivity<ProductDetailNewPresenter> implements ProductDetailNewContract.View {

    @BindView
    RelativeLayout dialog_rela;

    @BindView
    ImageView ivWish;

    @BindView
    FontTextView tvShippingNew2;

    @BindView
    LinearLayout llBuyTogether;

    @BindView
    LinearLayout llFitSize;

    @BindView
    FontTextView tvProductSizeGuide;

    @BindView
    FontTextView tvFitGuideM1;

    @BindView
    View viewMargin;
    String shippingPrompt = "";

    private ShippingLineBean lineBean;

    private boolean isSubmitSizeFrom;

    private PdpShopLookAdapter lookAdapter;

    private boolean isWishlist;
    private ProductDetailBean.SkuBean selectSku;


    public void shapeScaleAnimation(CircleImageView circleImageView) {

        // An animation must not start on a destroyed activity.
        if (isDestroyed()) return;

        AnimatorSet animatorSet = new AnimatorSet();
        // Scales up to double size and back within 300 ms, then starts the drop.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(circleImageView, "ScaleX", 1f, 2f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(circleImageView, "ScaleY", 1f, 2f, 1f);

        ObjectAnimator translationX = ObjectAnimator.ofFloat(circleImageView, "alpha", 1f, 1f);
        animatorSet.play(scaleX).with(scaleY).with(translationX);
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.start();

        // The listener is added after start(), which still works because a 300 ms set cannot end
        // before this call returns.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                dropAnimation(circleImageView);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    public boolean showStatusBar() {
        return false;
    }

    public void showAnimation() {
        dialog_rela.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(dialog_rela, "alpha", 0f, 1f).setDuration(300);
        animator.start();
        // Clickable so the faded-in overlay takes touches meant for the page underneath.
        dialog_rela.setClickable(true);

    }

    /**
     * Resets the line to the generic prompt first, so every early return below leaves that prompt
     * showing.
     */
    public void showPdpShippingInfoSubTitle(boolean isFastSelect) {
        tvShippingNew2.setText(shippingPrompt);
        if (selectSku == null) return;
        if (!selectSku.isHasInventory()) return;

        ShippingLineBean.TimeLinesBean shipLocalBean = null;
        if (lineBean != null && lineBean.getTimeLines() != null) {
            //筛选出本地配送timeLines数据
            for (int i = 0; i < lineBean.getTimeLines().size(); i++) {
                // Only the first time line whose shipping type matches is used: "230" for the fast
                // option, "110" otherwise.
                if (isFastSelect) {
                    if (!TextUtils.isEmpty(lineBean.getTimeLines().get(i).getShippingType()) && TextUtils.equals(lineBean.getTimeLines().get(i).getShippingType(), "230")) {
                        shipLocalBean = lineBean.getTimeLines().get(i);
                        break;
                    }
                } else {
                    if (!TextUtils.isEmpty(lineBean.getTimeLines().get(i).getShippingType()) && TextUtils.equals(lineBean.getTimeLines().get(i).getShippingType(), "110")) {
                        shipLocalBean = lineBean.getTimeLines().get(i);
                        break;
                    }
                }
            }
        } else {
            // With no time lines at all, only the fast option has a fallback text.
            if (!isFastSelect) return;
            if (lineBean != null && !TextUtils.isEmpty(lineBean.getDefaultQuickDesc())) {
                tvShippingNew2.setText(LanguageChangeManager.getInstance().translate("estdelivery") + lineBean.getDefaultQuickDesc());
            }
            return;
        }

        if (isFastSelect) {
            if (shipLocalBean != null) {//极速送货

                if (!TextUtils.isEmpty(shipLocalBean.getDeliveryDateDesc())) {
                    // The {time} placeholder is filled in, and then the first occurrence of the
                    // inserted text is coloured. For example, "Arrives {time}" with "Mon 5"
                    // becomes "Arrives Mon 5" with characters 8 to 13 coloured.
                    String text = shipLocalBean.getDeliveryDateDesc().replace("{time}", shipLocalBean.getDeliveryDateReplace());
                    SpannableString spannableString = new SpannableString(text);
                    ForegroundColorSpan relateSpan = new ForegroundColorSpan(getResources().getColor(R.color.color1F1F1F));
                    spannableString.setSpan(relateSpan, text.indexOf(shipLocalBean.getDeliveryDateReplace()), text.indexOf(shipLocalBean.getDeliveryDateReplace()) + shipLocalBean.getDeliveryDateReplace().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvShippingNew2.setText(spannableString);
                } else
                    return;
            } else {
                // Reached only when time lines exist but none matched, so lineBean is non-null
                // here.
                if (TextUtils.isEmpty(lineBean.getDefaultQuickDesc()))
                    return;

                tvShippingNew2.setText(LanguageChangeManager.getInstance().translate("estdelivery") + lineBean.getDefaultQuickDesc());
            }
        } else {
            //常规送货
            if (selectSku.getPreSaleFlag() == 1)
                return;

            if (shipLocalBean != null) {
                if (!TextUtils.isEmpty(shipLocalBean.getDeliveryDateDesc())) {
                    String text = shipLocalBean.getDeliveryDateDesc().replace("{time}", shipLocalBean.getDeliveryDateReplace());
                    SpannableString spannableString = new SpannableString(text);
                    ForegroundColorSpan relateSpan = new ForegroundColorSpan(getResources().getColor(R.color.color1F1F1F));
                    spannableString.setSpan(relateSpan, text.indexOf(shipLocalBean.getDeliveryDateReplace()), text.indexOf(shipLocalBean.getDeliveryDateReplace()) + shipLocalBean.getDeliveryDateReplace().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvShippingNew2.setText(spannableString);
                } else
                    return;
            }


        }

    }


    public void showReviewDialog() {


        // Once the second flag is saved, the review dialog never shows again.
        if (mPresenter.readSavedFlagTwo())
            return;

        boolean flagOne = mPresenter.readSavedFlagOne();
        long time = mPresenter.readSavedLongTwo();
        long now = Calendar.getInstance().getTimeInMillis();
        ReviewDialog reviewDialog = ReviewDialog.newInstance();
        reviewDialog.setListener(new ReviewDialog.OnSelectClickListener() {
            @Override
            public void onSelect(Boolean agreeRate, Boolean neverShow, long showTime) {
                // Settings are saved only when the user agrees to rate or opts out. Dismissing any
                // other way leaves them unchanged, so the dialog can come back.
                if (agreeRate || neverShow) {
                    mPresenter.saveCompoundSettings(true, neverShow, showTime);
                }
            }
        });
        // Shows when the first flag is unset, or when at least 7776000000 ms have passed since the
        // saved time. 7776000000 / 86400000 = 90 days.
        if (!flagOne || (flagOne && now - time >= 7776000000L)) {
            //先显示再变更标志位
            reviewDialog.show(getSupportFragmentManager(), "ReviewDialog");
            //变更标志位
            mPresenter.saveFlagThree(true);
            mPresenter.saveLongSettingThree(now);
        }

    }

    public void showWebPop(String url, String name) {
        Intent intent = new Intent(this, WebViewDialogStyleActivityV2.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("url", url);
        mBundle.putString("title", name);
        mBundle.putInt("type", 2);
        intent.putExtras(mBundle);
        // Request code 200. The dimming overlay is shown together with the pop-up page.
        startActivityForResult(intent, 200);
        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
        showAnimation();

    }

    public void sizeGuideEnterByLanguage(boolean isShow) {
        String currentSite = SiteLanguageUtil.getCurrentLanguage();
        if (isShow) {
            // An empty language leaves the size-guide views as they are.
            if (TextUtils.isEmpty(currentSite)) return;
            if (!TextUtils.isEmpty(currentSite)) {
                // en-GB gets a 20 dp icon with 4 dp padding and the single guide text. Every other
                // language gets the fit-size row instead.
                if (TextUtils.equals("en-GB", currentSite)) {//UK
                    int d20 = DensityUtil.dp2px(this, 20);
                    Drawable drawableLeft = ContextCompat.getDrawable(this, R.drawable.icon_size_guide);
                    if (drawableLeft != null) {
                        drawableLeft.setBounds(0, 0, d20, d20);
                    }
                    tvProductSizeGuide.setCompoundDrawablePadding(DensityUtil.dp2px(this, 4));
                    tvProductSizeGuide.setCompoundDrawables(drawableLeft, null, null, null);
                    tvFitGuideM1.setVisibility(View.VISIBLE);
                    llFitSize.setVisibility(View.GONE);
                    viewMargin.setVisibility(View.VISIBLE);

                    calculateSetWidthMethod1(this);
                } else {
                    llFitSize.setVisibility(View.VISIBLE);
                    viewMargin.setVisibility(View.GONE);

                    calculateSetWidthMethod2(this);
                    tvFitGuideM1.setVisibility(View.GONE);
                }
            }
        } else {
            llFitSize.setVisibility(View.GONE);
            tvFitGuideM1.setVisibility(View.GONE);
        }
    }


    @Override
    public void submitMeasurementsResult(boolean isSuccess) {
        if (isSuccess) {
            queryRecommendSizeBySizeList();
            // The flag is set only after a successful submit, once the recommended-size query has
            // been issued.
            isSubmitSizeFrom = true;
        } else {
            ToastUtil.showActivityToastTranslated(this, "sys_failed", 2, true);
        }


    }

    public void vibrate(long time) {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        //VibrationEffect 仅在 API 26 及以上可用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Amplitude 1 is the weakest non-zero strength in the 1 to 255 range.
            vibrator.vibrate(VibrationEffect.createOneShot(time, 1));
        } else
            vibrator.vibrate(time);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wishChange(WishChangeEvent event) {
        // Re-read on every wish event rather than toggled, so the icon follows the stored state
        // even when the change came from another screen.
        isWishlist = isInWishList();
        ivWish.setImageResource(isWishlist ? R.drawable.ic_product_v2_wished : R.drawable.ic_prodct_v2_wish);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wishLookIdsChange(WishLookIdsChangeEvent event) {
        // Skipped until the buy-together section exists and is visible, since there is nothing on
        // screen to refresh.
        if (llBuyTogether == null || lookAdapter == null || llBuyTogether.getVisibility() != View.VISIBLE)
            return;
        lookAdapter.refreshWishIds();
        lookAdapter.notifyDataSetChanged();
    }

    @TargetApi(21)
    class TransitionCallBack extends SharedElementCallback {
        /**
         * 当拍摄完共享元素照片之后，会建立一个ImageView进行动画的展示，
         * 此时会回调此方法，我们可以改变ImageView的属性，则此时看到的共享元素动画就会改变
         */
        @Override
        public Parcelable onCaptureSharedElementSnapshot(final View sharedElement,
                                                         final Matrix viewToGlobalMatrix, final RectF screenBounds) {
            // Forces full opacity so the snapshot is not captured from a faded or hidden view.
            sharedElement.setAlpha(1.0f);
            return super.onCaptureSharedElementSnapshot(sharedElement, viewToGlobalMatrix, screenBounds);
        }


    }


}
