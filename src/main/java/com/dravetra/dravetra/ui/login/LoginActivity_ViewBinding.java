/*
 * Looks up each login-screen view it needs under a given root view, stores each one into a field
 * of the LoginActivity passed in, and attaches click handlers to two sign-in buttons. The
 * constructor does all the lookups and must run first. unbind() then undoes everything: it clears
 * every field it set and detaches both click handlers. The binding keeps the activity in `target`
 * and the two clickable views in its own fields, so unbind() can release them later. Only one
 * unbind is allowed; a second call throws.
 */
package com.dravetra.dravetra.ui.login;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.DraggableFrameLayout;
import com.dravetra.dravetra.core.widget.InputEditext;
import com.dravetra.dravetra.language.view.FontEditText;
import com.dravetra.dravetra.language.view.FontTextInputLayout;
import com.dravetra.dravetra.language.view.FontTextView;

/**
 * Pairs one LoginActivity with the views found under one root, from construction until unbind() is
 * called.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and set to null by unbind(); unbind() checks for null to detect a
     * second call.
     */
    private LoginActivity target;

    /**
     * Kept only so unbind() can remove the click listener it attached to this view.
     */
    private View fbLoginView;
    /**
     * Kept for the same reason as fbLoginView, for the second sign-in button.
     */
    private View googleSignInView;

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is not under `source` or
        // the view is not an ImageView; the quoted text only serves to name the field in that
        // error message.
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        // findRequiredView only checks that the view exists and returns a plain View, so fields
        // bound this way need no particular widget class.
        target.viewEmailTab = Utils.findRequiredView(source, R.id.view_email_tab, "field 'viewEmailTab'");
        target.viewTabLine = Utils.findRequiredView(source, R.id.view_tab_line, "field 'viewTabLine'");
        target.tvEmailTab = Utils.findRequiredViewAsType(source, R.id.tv_email_tab, "field 'tvEmailTab'", FontTextView.class);
        target.viewPhoneTab = Utils.findRequiredView(source, R.id.view_phone_tab, "field 'viewPhoneTab'");
        target.tvPhoneTab = Utils.findRequiredViewAsType(source, R.id.tv_phone_tab, "field 'tvPhoneTab'", FontTextView.class);
        // The field names here do not always follow the resource ids; for example the id
        // email_signal goes to email_signal, but the id login_new_btn_down_tv goes to
        // tv_loginwith.
        target.email_signal = Utils.findRequiredViewAsType(source, R.id.email_signal, "field 'email_signal'", RecyclerView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
        target.tv_loginwith = Utils.findRequiredViewAsType(source, R.id.login_new_btn_down_tv, "field 'tv_loginwith'", FontTextView.class);
        // The two credential inputs use the app's own InputEditext class, while the phone input
        // further down is a FontEditText; a layout that uses a different class for either would
        // fail this cast.
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", InputEditext.class);
        target.viewPasswordBorder = Utils.findRequiredView(source, R.id.view_password_border, "field 'viewPasswordBorder'");
        target.tvPasswordError = Utils.findRequiredViewAsType(source, R.id.tv_password_error, "field 'tvPasswordError'", FontTextView.class);
        target.viewAccountBorder = Utils.findRequiredView(source, R.id.view_account_border, "field 'viewAccountBorder'");
        target.tvAccountError = Utils.findRequiredViewAsType(source, R.id.tv_account_error, "field 'tvAccountError'", FontTextView.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", InputEditext.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", FontTextView.class);
        target.tvVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_verification_code, "field 'tvVerificationCode'", FontTextView.class);
        target.tilPassWord = Utils.findRequiredViewAsType(source, R.id.til_password, "field 'tilPassWord'", FontTextInputLayout.class);
        target.tilAccount = Utils.findRequiredViewAsType(source, R.id.til_account, "field 'tilAccount'", FontTextInputLayout.class);
        target.llSignal = Utils.findRequiredViewAsType(source, R.id.ll_signal, "field 'llSignal'", LinearLayout.class);
        target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", FontTextView.class);
        target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", FontTextView.class);
        target.llCountry = Utils.findRequiredViewAsType(source, R.id.ll_country, "field 'llCountry'", LinearLayout.class);
        // The resource id country_border has no "view_" prefix, unlike the other border views, yet
        // the field is viewCountryBorder.
        target.viewCountryBorder = Utils.findRequiredView(source, R.id.country_border, "field 'viewCountryBorder'");
        target.tvForgotPassword = Utils.findRequiredViewAsType(source, R.id.tv_forgot_password, "field 'tvForgotPassword'", FontTextView.class);
        target.llVerificationCode = Utils.findRequiredViewAsType(source, R.id.ll_verification_code, "field 'llVerificationCode'", LinearLayout.class);
        target.tvChangeTip = Utils.findRequiredViewAsType(source, R.id.tv_change_tip, "field 'tvChangeTip'", FontTextView.class);
        target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        target.tvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'tvAreaCode'", FontTextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", FontEditText.class);
        target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
        target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
        target.llPopup = Utils.findRequiredViewAsType(source, R.id.ll_popup, "field 'llPopup'", LinearLayout.class);
        target.ivPopupClose = Utils.findRequiredViewAsType(source, R.id.iv_popup_close, "field 'ivPopupClose'", ImageView.class);
        target.tvPopupDesc = Utils.findRequiredViewAsType(source, R.id.tv_popup_desc, "field 'tvPopupDesc'", FontTextView.class);
        target.tvPopupBtn = Utils.findRequiredViewAsType(source, R.id.tv_popup_btn, "field 'tvPopupBtn'", FontTextView.class);
        target.llAutoPush = Utils.findRequiredViewAsType(source, R.id.ll_auto_push, "field 'llAutoPush'", LinearLayout.class);
        target.tvAutoPush = Utils.findRequiredViewAsType(source, R.id.tv_auto_push, "field 'tvAutoPush'", FontTextView.class);
        target.tvAutoPushDes = Utils.findRequiredViewAsType(source, R.id.tv_auto_push_des, "field 'tvAutoPushDes'", FontTextView.class);
        target.ivAutoPush = Utils.findRequiredViewAsType(source, R.id.iv_auto_push, "field 'ivAutoPush'", ImageView.class);
        target.llPolicy = Utils.findRequiredViewAsType(source, R.id.ll_policy, "field 'llPolicy'", LinearLayout.class);
        target.ivPolicy = Utils.findRequiredViewAsType(source, R.id.iv_policy, "field 'ivPolicy'", ImageView.class);
        target.tvPolicy = Utils.findRequiredViewAsType(source, R.id.tv_policy, "field 'tvPolicy'", FontTextView.class);
        target.llNewsLetter = Utils.findRequiredViewAsType(source, R.id.ll_news_letter, "field 'llNewsLetter'", LinearLayout.class);
        target.ivNewsLetter = Utils.findRequiredViewAsType(source, R.id.iv_news_letter, "field 'ivNewsLetter'", ImageView.class);
        target.tvNewsLetter = Utils.findRequiredViewAsType(source, R.id.tv_news_letter, "field 'tvNewsLetter'", FontTextView.class);
        // These two tips are looked up as plain TextView, so the layout can use any TextView
        // subclass for them.
        target.tvTipsTop = Utils.findRequiredViewAsType(source, R.id.tv_tips_top, "field 'tvTipsTop'", TextView.class);
        target.tvTipsBottom = Utils.findRequiredViewAsType(source, R.id.tv_tips_bottom, "field 'tvTipsBottom'", TextView.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", NestedScrollView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.flClose = Utils.findRequiredViewAsType(source, R.id.fl_close, "field 'flClose'", FrameLayout.class);
        // The drag container must be the app's DraggableFrameLayout; any other FrameLayout in the
        // layout would fail the type check.
        target.dflContent = Utils.findRequiredViewAsType(source, R.id.dfl_content, "field 'dflContent'", DraggableFrameLayout.class);
        target.llEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
        target.viewAnim = Utils.findRequiredView(source, R.id.view_anim, "field 'viewAnim'");
        target.rlEmail = Utils.findRequiredViewAsType(source, R.id.rl_email, "field 'rlEmail'", RelativeLayout.class);
        target.llForgetVer = Utils.findRequiredViewAsType(source, R.id.ll_forget_ver, "field 'llForgetVer'", LinearLayout.class);
        target.flPolicy = Utils.findRequiredViewAsType(source, R.id.fl_policy, "field 'flPolicy'", FrameLayout.class);
        target.viewPolicyAnim = Utils.findRequiredView(source, R.id.view_policy_anim, "field 'viewPolicyAnim'");
        target.llPolicyContainer = Utils.findRequiredViewAsType(source, R.id.ll_policy_container, "field 'llPolicyContainer'", LinearLayout.class);
        target.dialog_rela = Utils.findRequiredViewAsType(source, R.id.dialog_rela, "field 'dialog_rela'", RelativeLayout.class);
        target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
        target.rlCouponBenefits = Utils.findRequiredViewAsType(source, R.id.rl_coupon_benefits, "field 'rlCouponBenefits'", RelativeLayout.class);
        target.llSignalCoupon = Utils.findRequiredViewAsType(source, R.id.ll_signal_coupon, "field 'llSignalCoupon'", LinearLayout.class);
        target.couponSignalText = Utils.findRequiredViewAsType(source, R.id.coupon_signal_text, "field 'couponSignalText'", TextView.class);
        // The id says iv_login_signal_coupon_icon but the field says ivLoginSignCouponIcon; when
        // renaming either one, keep this lookup in step with it.
        target.ivLoginSignCouponIcon = Utils.findRequiredViewAsType(source, R.id.iv_login_signal_coupon_icon, "field 'ivLoginSignCouponIcon'", ImageView.class);
        target.llMutilCoupon = Utils.findRequiredViewAsType(source, R.id.ll_mutil_coupon, "field 'llMutilCoupon'", LinearLayout.class);
        // The coupon area has three parallel groups of spacer, row, text and icon, with the
        // suffixes 1, 2 and 3; each group needs all four ids in the layout.
        target.viewSpace1 = Utils.findRequiredView(source, R.id.view_space1, "field 'viewSpace1'");
        target.llMutilCouponBenefit1 = Utils.findRequiredViewAsType(source, R.id.ll_mutil_coupon_benefit1, "field 'llMutilCouponBenefit1'", LinearLayout.class);
        target.couponTextBenefit1 = Utils.findRequiredViewAsType(source, R.id.coupon_text_benefit1, "field 'couponTextBenefit1'", TextView.class);
        target.ivLoginCouponIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_login_coupon_icon1, "field 'ivLoginCouponIcon1'", ImageView.class);
        target.viewSpace2 = Utils.findRequiredView(source, R.id.view_space2, "field 'viewSpace2'");
        target.llMutilCouponBenefit2 = Utils.findRequiredViewAsType(source, R.id.ll_mutil_coupon_benefit2, "field 'llMutilCouponBenefit2'", LinearLayout.class);
        target.couponTextBenefit2 = Utils.findRequiredViewAsType(source, R.id.coupon_text_benefit2, "field 'couponTextBenefit2'", TextView.class);
        target.ivLoginCouponIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_login_coupon_icon2, "field 'ivLoginCouponIcon2'", ImageView.class);
        target.viewSpace3 = Utils.findRequiredView(source, R.id.view_space3, "field 'viewSpace3'");
        target.llMutilCouponBenefit3 = Utils.findRequiredViewAsType(source, R.id.ll_mutil_coupon_benefit3, "field 'llMutilCouponBenefit3'", LinearLayout.class);
        target.couponTextBenefit3 = Utils.findRequiredViewAsType(source, R.id.coupon_text_benefit3, "field 'couponTextBenefit3'", TextView.class);
        target.ivLoginCouponIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_login_coupon_icon3, "field 'ivLoginCouponIcon3'", ImageView.class);
        // Click targets are not stored on the activity; here the description names the handler
        // method, so a missing button produces an error that points to onViewClicked.
        View view = Utils.findRequiredView(source, R.id.login_new_with_fb, "method 'onViewClicked'");
        fbLoginView = view;
        // DebouncingOnClickListener drops clicks that arrive before the listener has re-armed
        // after a previous click, so a fast double tap is delivered to onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both buttons call the same handler with the clicked view, so onViewClicked has
                // to tell them apart by the view it receives, for example by its id.
                target.onViewClicked(v);
            }
        });
        // The local `view` is reused; the first button is already saved in fbLoginView, so
        // overwriting it here loses nothing.
        view = Utils.findRequiredView(source, R.id.google_signIn_bt, "method 'onViewClicked'");
        googleSignInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Call once, when the activity's views are torn down; after this the activity's view fields
     * are null and any use of them fails.
     */
    @Override
    public void unbind() {
        // Reads the target into a local before clearing the field, so the nulling below still has
        // the activity to work on.
        LoginActivity target = this.target;
        // A second unbind() finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the binding's reference first means that if a later step throws, this binding
        // no longer points at the activity.
        this.target = null;

        // Each field the constructor set is set back to null here, in the same order, so the
        // activity stops holding on to the view tree; a field added to the constructor needs a
        // matching line here.
        target.ivClose = null;
        target.viewEmailTab = null;
        target.viewTabLine = null;
        target.tvEmailTab = null;
        target.viewPhoneTab = null;
        target.tvPhoneTab = null;
        target.email_signal = null;
        target.container = null;
        target.tv_loginwith = null;
        target.etEmail = null;
        target.viewPasswordBorder = null;
        target.tvPasswordError = null;
        target.viewAccountBorder = null;
        target.tvAccountError = null;
        target.etPassword = null;
        target.tvSubmit = null;
        target.tvVerificationCode = null;
        target.tilPassWord = null;
        target.tilAccount = null;
        target.llSignal = null;
        target.tvCountry = null;
        target.tvChange = null;
        target.llCountry = null;
        target.viewCountryBorder = null;
        target.tvForgotPassword = null;
        target.llVerificationCode = null;
        target.tvChangeTip = null;
        target.llPhone = null;
        target.tvAreaCode = null;
        target.etPhone = null;
        target.llAccount = null;
        target.llPassword = null;
        target.llPopup = null;
        target.ivPopupClose = null;
        target.tvPopupDesc = null;
        target.tvPopupBtn = null;
        target.llAutoPush = null;
        target.tvAutoPush = null;
        target.tvAutoPushDes = null;
        target.ivAutoPush = null;
        target.llPolicy = null;
        target.ivPolicy = null;
        target.tvPolicy = null;
        target.llNewsLetter = null;
        target.ivNewsLetter = null;
        target.tvNewsLetter = null;
        target.tvTipsTop = null;
        target.tvTipsBottom = null;
        target.rlContent = null;
        target.svContent = null;
        target.viewLine = null;
        target.flClose = null;
        target.dflContent = null;
        target.llEmail = null;
        target.viewAnim = null;
        target.rlEmail = null;
        target.llForgetVer = null;
        target.flPolicy = null;
        target.viewPolicyAnim = null;
        target.llPolicyContainer = null;
        target.dialog_rela = null;
        target.viewBg = null;
        target.rlCouponBenefits = null;
        target.llSignalCoupon = null;
        target.couponSignalText = null;
        target.ivLoginSignCouponIcon = null;
        target.llMutilCoupon = null;
        target.viewSpace1 = null;
        target.llMutilCouponBenefit1 = null;
        target.couponTextBenefit1 = null;
        target.ivLoginCouponIcon1 = null;
        target.viewSpace2 = null;
        target.llMutilCouponBenefit2 = null;
        target.couponTextBenefit2 = null;
        target.ivLoginCouponIcon2 = null;
        target.viewSpace3 = null;
        target.llMutilCouponBenefit3 = null;
        target.couponTextBenefit3 = null;
        target.ivLoginCouponIcon3 = null;

        // The anonymous listeners capture `target`, so as long as they stay attached, the buttons
        // keep the activity reachable; removing them releases that reference.
        fbLoginView.setOnClickListener(null);
        // Dropping the stored view as well means the binding holds no views after unbind().
        fbLoginView = null;
        googleSignInView.setOnClickListener(null);
        googleSignInView = null;
    }
}
