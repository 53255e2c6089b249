/*
 * Shows a coupon pop-up with two faces inside one content layout: a promotional image, and a
 * coupon list with a title, description and shop-now button. Callers set guest, hasCoupon and the
 * coupon list, and then initComponent builds the view, picking localized text, image and link keys
 * for the guest, no-coupon or has-coupon case. setCoupons and setFlipped can be called again
 * afterwards to refresh the list or animate between the two faces. Button taps go to an optional
 * OnSubmitClickListener before the dialog acts on them.
 */
package com.dravetra.dravetra.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseDialogFragment;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.ui.coupon.adapter.CouponAdapter;

import java.util.ArrayList;
import java.util.List;

public class CouponV4Dialog extends BaseDialogFragment {

    private FrameLayout loadingLayout;

    private ImageView closeButton, loadingImage, couponBg;
    private FontTextView shopNowButton, titleText, descText;

    private LinearLayout contentLayout, couponListLayout;
    private RelativeLayout couponListContainer;
    private RecyclerView couponList;

    private View shadeView;

    private OnSubmitClickListener submitClickListener;

    private Context context;

    /**
     * hasCoupon is read only in initComponent, so it must be set before the view is built; flipped
     * only selects which face the flip animation reveals.
     */
    private boolean hasCoupon = false, flipped = false;

    /**
     * The list is shared with the adapter, and its size drives the list height and the coupon
     * count in the subtitle.
     */
    private List coupons = new ArrayList<>();

    CouponAdapter adapter;

    Animation flipAnimation = null;

    /**
     * Defaults to the guest case, which always starts on the image face whatever hasCoupon is.
     */
    private boolean guest = true;

    private void onCloseClick(View v) {
        if (null != submitClickListener) {
            submitClickListener.onCloseClick();
        }
        dismiss();
    }

    /**
     * The listener is told first; the link is opened only when it starts with the in-app hybrid
     * page prefix, so a null or other link just dismisses the dialog.
     */
    private void onShopNowClick(String link, View v) {
        if (null != submitClickListener) {
            submitClickListener.onShopNowClick();
        }

        if (link != null && link.startsWith("Dravetra://hybrid/page")) {
            ARouterWithActionUtil.openUrl(context, link);
        }
        dismiss();
    }

    /**
     * Unlike the other two handlers, a tap on the image face only notifies the listener and leaves
     * the dialog open.
     */
    private void onBackgroundClick(View v) {
        if (null != submitClickListener) {
            submitClickListener.onBackgroundClick();
        }
    }

    public void setGuest(boolean v) {
        guest = v;
    }


    public boolean isFlipped() {
        return flipped;
    }

    public static CouponV4Dialog newInstance(Context context) {
        return new CouponV4Dialog();
    }

    /**
     * Sizes the list container from the coupon count. With 3 coupons it is 140dp with the shade
     * overlay shown, with 1 it is 107dp with the shade hidden, and with 0 it is 107dp but
     * invisible, so the space stays reserved. Needs context and the views from initComponent.
     */
    private void updateCouponListHeight() {
        ViewGroup.LayoutParams couponListParams = couponListContainer.getLayoutParams();
        couponListContainer.setVisibility(View.VISIBLE);
        if (coupons.size() > 1) {
            shadeView.setVisibility(View.VISIBLE);
            couponListParams.height = DensityUtil.dip2px(context, 140);
        } else if (coupons.size() == 1) {
            shadeView.setVisibility(View.GONE);
            couponListParams.height = DensityUtil.dip2px(context, 107);
        } else {
            couponListParams.height = DensityUtil.dip2px(context, 107);
            couponListContainer.setVisibility(View.INVISIBLE);
        }
        couponListContainer.setLayoutParams(couponListParams);
    }

    /**
     * Can be called before or after the view exists: before, the list is only stored and
     * initComponent applies it later; after, the container is resized and the adapter refilled.
     */
    public void setCoupons(List coupons) {
        this.coupons = coupons;
        if (null != couponListContainer) {
            updateCouponListHeight();
        }

        if (null != adapter) {
            adapter.setItems(coupons);
        }
    }

    /**
     * Stores the face and animates to it; until initComponent has run, the animation step returns
     * early, and the stored value is not used to choose the initial face.
     */
    public void setFlipped(boolean flipped) {
        this.flipped = flipped;
        startFlipAnimation();
    }


    public void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
    }

    public void setHasCoupon(boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    public void setOnSubmitClickListener(OnSubmitClickListener listener) {
        this.submitClickListener = listener;
    }

    /**
     * Shows the overlay and loads a local loading drawable into it; like hideLoading, this needs
     * loadingLayout, which is assigned only in initComponent.
     */
    public void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
        ImageLoader.loadLocalRes(context, R.drawable.ic_dialog_image_loading, loadingImage);
    }

    @Override
    public void onAttach(Context context1) {
        super.onAttach(context1);
        // Kept for image loading, dp conversion, the adapter and the animations, all of which run
        // after attach.
        this.context = context1;
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_new_customer_coupon;
    }



    @Override
    protected boolean onKeyBack() {
        return false;
    }


    @Override
    protected int setStyle() {
        // 设置dialog的显示样式
        return R.style.BottomDialogTheme;
    }

    @Override
    protected void initComponent(View mContentView, Bundle bundle) {

        contentLayout = mContentView.findViewById(R.id.ll_content_dialog);
        couponBg = mContentView.findViewById(R.id.tv_coupon_bg);
        loadingLayout = mContentView.findViewById(R.id.fl_loading);
        loadingImage = mContentView.findViewById(R.id.dialog_loading_img);

        couponListLayout = mContentView.findViewById(R.id.ll_coupon_list_dialog);
        titleText = mContentView.findViewById(R.id.tv_coupon_list_title);
        descText = mContentView.findViewById(R.id.tv_coupon_list_desc);
        couponListContainer = mContentView.findViewById(R.id.rl_coupon_list);
        couponList = mContentView.findViewById(R.id.rv_coupon_list);
        shadeView = mContentView.findViewById(R.id.view_shade);
        // The adapter is created here, so setCoupons only forwards to it once the view is built.
        adapter = new CouponAdapter(context);
        shopNowButton = mContentView.findViewById(R.id.tv_shop_now_btn);
        closeButton = mContentView.findViewById(R.id.tv_dialog_close);

        couponList.setLayoutManager(new LinearLayoutManager(context));

        adapter.setItems(coupons);

        // The empty handler makes the loading overlay consume taps, so they do not reach the views
        // beneath it while it is shown.
        loadingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // doNothin
            }
        });
        updateCouponListHeight();

        couponList.setAdapter(adapter);

        // Guests, and signed-in users without coupons, start on the image face; only a non-guest
        // with coupons starts on the list face.
        if (guest || !hasCoupon) {
            couponListLayout.setVisibility(View.GONE);
            couponBg.setVisibility(View.VISIBLE);
        } else {
            couponListLayout.setVisibility(View.VISIBLE);
            couponBg.setVisibility(View.GONE);
        }


        // Keys start with the guest set. A non-guest switches to the no-coupon set, and one with
        // coupons then replaces everything except the popup image with the has-coupon set. For
        // example, guest=false and hasCoupon=true use the peddlerpopup image with the
        // peddlerhascoupon background, texts and link.
        String bgUrl = LanguageChangeManager.getInstance().translate("newcouponpack_newguest_bg"),
                imgUrl = LanguageChangeManager.getInstance().translate("newcouponpack_newguestpopup_img"),
                title = LanguageChangeManager.getInstance().translate("newcouponpack_newguest_title"),
                subTitle = LanguageChangeManager.getInstance().translate("newcouponpack_newguest_subtitle"),
                buttonText = LanguageChangeManager.getInstance().translate("newcouponpack_newguest_btn");
        String linkUrl = LanguageChangeManager.getInstance().translate("newcouponpack_newguest_linkurl");

        if (!guest) {
            bgUrl = LanguageChangeManager.getInstance().translate("newcouponpack_peddlernocoupon_bg");
            imgUrl = LanguageChangeManager.getInstance().translate("newcouponpack_peddlerpopup_img");
            title = LanguageChangeManager.getInstance().translate("newcouponpack_peddlernocoupon_title");
            subTitle = LanguageChangeManager.getInstance().translate("newcouponpack_peddlernocoupon_subtitle");
            buttonText = LanguageChangeManager.getInstance().translate("newcouponpack_peddlernocoupon_btn");
            linkUrl = LanguageChangeManager.getInstance().translate("newcouponpack_peddlernocoupon_linkurl");
            if (hasCoupon) {
                bgUrl = LanguageChangeManager.getInstance().translate("newcouponpack_peddlerhascoupon_bg");
                title = LanguageChangeManager.getInstance().translate("newcouponpack_peddlerhascoupon_title");
                subTitle = LanguageChangeManager.getInstance().translate("newcouponpack_peddlerhascoupon_subtitle");
                buttonText = LanguageChangeManager.getInstance().translate("newcouponpack_peddlerhascoupon_btn");
                linkUrl = LanguageChangeManager.getInstance().translate("newcouponpack_peddlerhascoupon_linkurl");
            }
            // A subtitle such as "You have ${couponNum} coupons" with 3 stored coupons becomes
            // "You have 3 coupons"; guest subtitles are never substituted.
            if (!TextUtils.isEmpty(subTitle)) {
                if (subTitle.contains("${couponNum}")) {
                    subTitle = subTitle.replace("${couponNum}", coupons.size() + "");
                }
            }
        }

        // The image goes to the image face and the background to the list face, whichever face is
        // visible.
        ImageLoader.load(context, imgUrl, couponBg);
        ImageLoader.loadBackground(context, bgUrl, couponListLayout);

        titleText.setText(title);
        descText.setText(subTitle);
        shopNowButton.setText(buttonText);


        closeButton.setOnClickListener(v -> onCloseClick(v));
        // A copy is needed because linkUrl is reassigned above, and a lambda can only capture
        // effectively final locals.
        String finalLinkUrl = linkUrl;
        shopNowButton.setOnClickListener(v -> onShopNowClick(finalLinkUrl, v));
        couponBg.setOnClickListener(v -> onBackgroundClick(v));

    }

    /**
     * Plays flip-in on the whole content layout, and when it ends, swaps the two faces and plays
     * flip-out, so the change happens between the two halves. Returns early until the view is
     * built. showView and hiddenView are fixed when the call starts.
     */
    private void startFlipAnimation() {

        if (null == couponListLayout) {
            return;
        }
        flipAnimation = AnimationUtils.loadAnimation(context, R.anim.dialog_flip_in);
        View showView = flipped ? couponListLayout : couponBg;
        View hiddenView = flipped ? couponBg : couponListLayout;
        flipAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {


            }

            @Override
            public void onAnimationEnd(Animation animation) {

                flipAnimation = AnimationUtils.loadAnimation(context, R.anim.dialog_flip_out);
                hiddenView.setVisibility(View.GONE);
                showView.setVisibility(View.VISIBLE);
                contentLayout.startAnimation(flipAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {


            }
        });

        contentLayout.startAnimation(flipAnimation);
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        // When the fragment has no dialog, no window settings are applied.
        if (dialog == null) {
            return;
        }
        //点击空白处dialog不消失
        dialog.setCancelable(false);

        DisplayMetrics displayMetrics = new DisplayMetrics();

        if (null == getActivity() || null == dialog.getWindow()) {
            return;
        }

        // Reads the display size from the host activity so the window spans its full width and
        // matches the parent's height.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        dialog.getWindow().setLayout(displayMetrics.widthPixels, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Callbacks for the three taps; each one is optional, since every handler checks for a null
     * listener.
     */
    public interface OnSubmitClickListener {

        void onCloseClick();

        void onShopNowClick();

        void onBackgroundClick();

    }


    @Override
    protected boolean setCanceledOnTouchOutside() {
        return false;
    }


}
