/*
 * Connects CheckOutSelfV2Activity to its layout. The constructor looks up each view by resource id
 * under a root view and stores it, already cast, in a field of the activity. unbind later sets all
 * those same fields back to null. The binding keeps one piece of state, the activity reference. It
 * is non-null from construction until the first unbind call, it is what lets unbind reach the
 * fields, and it is what makes a second unbind fail. Calls must go construct first, then unbind at
 * most once.
 */
package com.dravetra.dravetra.ui.checkout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.CustomerConstraintLayout;
import com.dravetra.dravetra.core.widget.MarqueeTextView;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.view.FontTextView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

/**
 * Implements ButterKnife's Unbinder, so the owner can release the bound views with a single unbind
 * call. The class holds no view references of its own, only the activity whose fields it fills and
 * clears.
 */
public class CheckOutSelfV2Activity_ViewBinding implements Unbinder {
    /**
     * The activity whose view fields this binding fills. It is set in the constructor and set to
     * null by the first unbind, so null here means the bindings were already cleared.
     */
    private CheckOutSelfV2Activity activity;

    /**
     * Clears every view field the constructor filled. Only the first call does any work; any later
     * call throws, because the stored activity is null by then.
     */
    @Override
    public void unbind() {
        // Copied into a local before the field is cleared, so the lines below can still reach the
        // activity after this.activity becomes null.
        CheckOutSelfV2Activity activity = this.activity;
        // Guards against a second unbind: that call finds null here and fails with
        // IllegalStateException instead of returning quietly.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any view field, which marks the binding as spent; the view fields are
        // then nulled through the local copy.
        this.activity = null;
        // The fields nulled from here on are the same ones assigned in the constructor, in the
        // same order. After this runs, any activity code that still reads one of them gets null
        // and throws NullPointerException on use. A view added to the constructor needs a matching
        // line here, or the activity keeps holding that view after unbind.
        activity.topTitleBar = null;
        activity.ivShippingAddressTip = null;
        activity.llShippingAddressAdd = null;
        activity.llShippingAddress = null;
        activity.flShippingAddress = null;
        activity.tvShippingAddressName = null;
        activity.tvShippingAddressPhone = null;
        activity.tvShippingAddress1 = null;
        activity.tvShippingAddress2 = null;
        activity.tvShippingAddressPoBox = null;
        activity.tvShippingAddressCountry = null;
        activity.tvShippingAddressIncomplete = null;
        activity.rvShippingMethod = null;
        activity.llPaymentMethod = null;
        activity.rvPaymentMethod = null;
        activity.rvProduct = null;
        activity.llCoupon = null;
        activity.tvCouponGcardTitle = null;
        // viewCoupon is one of the fields held as a plain View; clearing it works the same way as
        // for the typed fields.
        activity.viewCoupon = null;
        activity.tvCoupon = null;
        activity.tvSubmit = null;
        activity.llSubmit = null;
        activity.ivSubmit = null;
        activity.clRoot = null;
        activity.llSubtotal = null;
        activity.tvSubTotalPrice = null;
        activity.tvSavingsPrice = null;
        activity.tvShippingPrice = null;
        activity.llTax = null;
        activity.ivTaxInfo = null;
        activity.tvTaxPrice = null;
        activity.llSavings = null;
        activity.llRewardPoint = null;
        activity.tvRewardPoint = null;
        activity.ivRewardPointTip = null;
        // The activity field is named dialog_rela, underscore included. Renaming it on the
        // activity means changing this line and its assignment in the constructor.
        activity.dialog_rela = null;
        activity.ivSecurity = null;
        activity.rlSecurityPayment = null;
        activity.llBottom = null;
        activity.tvShippingTip = null;
        activity.llRetailPrice = null;
        activity.tvRetailPrice = null;
        activity.llCommadiyTax = null;
        activity.tvCommadiyTaxPrice = null;
        activity.tvSubTotalTip = null;
        activity.llPre = null;
        activity.tvPrePayAmount = null;
        activity.tvTotalSavings = null;
        activity.tvTotal = null;
        activity.ivArrowDown = null;
        activity.clNormal = null;
        activity.tvCouponState = null;
        activity.llShippingMethod = null;
        activity.llShippingTax = null;
        activity.tvShippingTaxPrice = null;
        activity.llShippingDiscount = null;
        activity.tvShippingDiscountPrice = null;
        activity.llDiscount = null;
        activity.tvDiscountPrice = null;
        activity.tvOrderSummaryTitle = null;
        activity.llPoints = null;
        activity.tvPointsPrice = null;
        activity.tvPageTotalPrice = null;
        activity.llOrders = null;
        activity.llShippingMethodProduct = null;
        activity.localSaleLayout = null;
        activity.shippingAmtLine = null;
        activity.llShippingAmt = null;
        activity.llGiftDeduction = null;
        activity.tvGiftDisPrice = null;
        activity.llGiftCard = null;
        activity.tvGiftCardAmt = null;
        activity.llCommon = null;
        activity.llPreSale = null;
        activity.tvPrePrice = null;
        activity.tvPreRestTitle = null;
        activity.tvAddressNoSupportTip = null;
        activity.tvPreRestDes = null;
        activity.tvPreProductTax = null;
        activity.tvPreShippingTax = null;
        activity.tvPreRestAmount = null;
        activity.tvPreSecondAmount = null;
        activity.tvPreShippingAmount = null;
        activity.tvPreTaxAmount = null;
        activity.llPreTaxAmount = null;
        activity.viewRoot = null;
        activity.tvShippingAddressPreTip = null;
        activity.tvPreShippingName = null;
        activity.clBuyWith = null;
        activity.rcvBuyItWith = null;
        activity.ivBuyWithQuestion = null;
        activity.tvBuyWithSubTitle = null;
        activity.localLine = null;
        activity.ivShippingMethod = null;
        activity.ivShippingMethodLocalSale = null;
        activity.tvLocalSale = null;
        activity.rvLocalSale = null;
        activity.tvOrderItemsTitle = null;
        activity.tvOther = null;
        activity.tvSeparate = null;
        activity.tvCombination = null;
        activity.svSeparate = null;
        activity.llShippingMethodLocalSale = null;
        activity.rvShippingMethodLocalSale = null;
        activity.tvShippingAmount = null;
        activity.nsvPaymentMethod = null;
        activity.llPopup = null;
        activity.ivPopupClose = null;
        activity.tvPopupDesc = null;
        activity.tvPopupBtn = null;
        activity.llAutoPush = null;
        activity.tvAutoPush = null;
        activity.tvAutoPushDes = null;
        activity.ivAutoPush = null;
        activity.cslContent = null;
        activity.llTopBar = null;
        activity.tvText = null;
        activity.ivClose = null;
        activity.tvNoAddressInfo1 = null;
        activity.tvNoAddressInfo2 = null;
        activity.llOrderSummary = null;
        activity.viewBuyWith = null;
        activity.viewSpacer1 = null;
        activity.spacerPaymentMethod = null;
        activity.spacerSummary = null;
        activity.spacerBottom = null;
        activity.giftCardCouponeLine = null;
        activity.ivRetailDown = null;
        activity.ivSubtotalDown = null;
        activity.ivCommadiyTaxDown = null;
        activity.ivGiftCardDown = null;
        activity.ivShippingDown = null;
        activity.ivShippingTaxDown = null;
        activity.ivShippingDiscountDown = null;
        activity.ivSavingsDown = null;
        activity.ivDiscountDown = null;
        activity.ivPointsDown = null;
        activity.ivTaxDown = null;
        activity.ivTotalAmtDown = null;
        // The last two entries match the last two lookups in the constructor, so both lists end on
        // the same fields.
        activity.llPromtionsInfos = null;
        activity.rvPromtions = null;
    }

    @UiThread
    public CheckOutSelfV2Activity_ViewBinding(CheckOutSelfV2Activity activity, View view) {
        // Stored first so that unbind can reach the activity later. The activity is not checked
        // for null; a null activity fails with NullPointerException at the first field assignment
        // below.
        this.activity = activity;
        // findRequiredViewAsType looks up the id and casts the result to the given class. A
        // missing id and a view of another type both end in IllegalStateException, and the message
        // includes the quoted field description. For example, a layout without R.id.top_title_bar
        // reports field 'topTitleBar'. The description string only feeds that message; it does not
        // choose which field is set.
        activity.topTitleBar = Utils.findRequiredViewAsType(view, R.id.top_title_bar, "field 'topTitleBar'", TopTitleBar.class);
        activity.ivShippingAddressTip = Utils.findRequiredViewAsType(view, R.id.iv_shipping_address_tip, "field 'ivShippingAddressTip'", ImageView.class);
        activity.llShippingAddressAdd = Utils.findRequiredViewAsType(view, R.id.ll_shipping_address_add, "field 'llShippingAddressAdd'", LinearLayout.class);
        activity.llShippingAddress = Utils.findRequiredViewAsType(view, R.id.ll_shipping_address, "field 'llShippingAddress'", LinearLayout.class);
        activity.flShippingAddress = Utils.findRequiredViewAsType(view, R.id.fl_shipping_address, "field 'flShippingAddress'", FrameLayout.class);
        // Address text views are bound as FontTextView. A view under these ids that is not a
        // FontTextView or a subclass of it fails the type check.
        activity.tvShippingAddressName = Utils.findRequiredViewAsType(view, R.id.tv_shipping_address_name, "field 'tvShippingAddressName'", FontTextView.class);
        activity.tvShippingAddressPhone = Utils.findRequiredViewAsType(view, R.id.tv_shipping_address_phone, "field 'tvShippingAddressPhone'", FontTextView.class);
        activity.tvShippingAddress1 = Utils.findRequiredViewAsType(view, R.id.tv_shipping_address_1, "field 'tvShippingAddress1'", FontTextView.class);
        activity.tvShippingAddress2 = Utils.findRequiredViewAsType(view, R.id.tv_shipping_address_2, "field 'tvShippingAddress2'", FontTextView.class);
        activity.tvShippingAddressPoBox = Utils.findRequiredViewAsType(view, R.id.tv_shipping_address_po_box, "field 'tvShippingAddressPoBox'", FontTextView.class);
        activity.tvShippingAddressCountry = Utils.findRequiredViewAsType(view, R.id.tv_shipping_address_country, "field 'tvShippingAddressCountry'", FontTextView.class);
        activity.tvShippingAddressIncomplete = Utils.findRequiredViewAsType(view, R.id.tv_shipping_address_incomplete, "field 'tvShippingAddressIncomplete'", FontTextView.class);
        // RecyclerView fields receive only the view here. This binding sets no adapter or layout
        // manager, so the lists stay empty until those are attached elsewhere.
        activity.rvShippingMethod = Utils.findRequiredViewAsType(view, R.id.rv_shipping_method, "field 'rvShippingMethod'", RecyclerView.class);
        activity.llPaymentMethod = Utils.findRequiredViewAsType(view, R.id.ll_payment_method, "field 'llPaymentMethod'", LinearLayout.class);
        activity.rvPaymentMethod = Utils.findRequiredViewAsType(view, R.id.rv_payment_method, "field 'rvPaymentMethod'", RecyclerView.class);
        activity.rvProduct = Utils.findRequiredViewAsType(view, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
        activity.llCoupon = Utils.findRequiredViewAsType(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
        activity.tvCouponGcardTitle = Utils.findRequiredViewAsType(view, R.id.tv_coupon_gcard_title, "field 'tvCouponGcardTitle'", FontTextView.class);
        // findRequiredView skips the cast, so viewCoupon is typed as plain View and accepts any
        // view the layout puts under R.id.view_coupon. Only a missing id makes it fail.
        activity.viewCoupon = Utils.findRequiredView(view, R.id.view_coupon, "field 'viewCoupon'");
        activity.tvCoupon = Utils.findRequiredViewAsType(view, R.id.tv_coupon, "field 'tvCoupon'", FontTextView.class);
        activity.tvSubmit = Utils.findRequiredViewAsType(view, R.id.tv_submit, "field 'tvSubmit'", FontTextView.class);
        activity.llSubmit = Utils.findRequiredViewAsType(view, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
        activity.ivSubmit = Utils.findRequiredViewAsType(view, R.id.iv_submit, "field 'ivSubmit'", ImageView.class);
        // clRoot is cast to the app's CustomerConstraintLayout; the cast accepts that class or any
        // subclass of it.
        activity.clRoot = Utils.findRequiredViewAsType(view, R.id.cl_root, "field 'clRoot'", CustomerConstraintLayout.class);
        activity.llSubtotal = Utils.findRequiredViewAsType(view, R.id.ll_subtotal, "field 'llSubtotal'", LinearLayout.class);
        activity.tvSubTotalPrice = Utils.findRequiredViewAsType(view, R.id.tv_subtotal_price, "field 'tvSubTotalPrice'", FontTextView.class);
        activity.tvSavingsPrice = Utils.findRequiredViewAsType(view, R.id.tv_savings_price, "field 'tvSavingsPrice'", FontTextView.class);
        activity.tvShippingPrice = Utils.findRequiredViewAsType(view, R.id.tv_shipping_price, "field 'tvShippingPrice'", FontTextView.class);
        activity.llTax = Utils.findRequiredViewAsType(view, R.id.ll_tax, "field 'llTax'", LinearLayout.class);
        activity.ivTaxInfo = Utils.findRequiredViewAsType(view, R.id.iv_tax_info, "field 'ivTaxInfo'", ImageView.class);
        activity.tvTaxPrice = Utils.findRequiredViewAsType(view, R.id.tv_tax_price, "field 'tvTaxPrice'", FontTextView.class);
        activity.llSavings = Utils.findRequiredViewAsType(view, R.id.ll_savings, "field 'llSavings'", LinearLayout.class);
        activity.llRewardPoint = Utils.findRequiredViewAsType(view, R.id.ll_reward_point, "field 'llRewardPoint'", LinearLayout.class);
        activity.tvRewardPoint = Utils.findRequiredViewAsType(view, R.id.tv_reward_point, "field 'tvRewardPoint'", FontTextView.class);
        activity.ivRewardPointTip = Utils.findRequiredViewAsType(view, R.id.iv_reward_point_tip, "field 'ivRewardPointTip'", ImageView.class);
        activity.dialog_rela = Utils.findRequiredViewAsType(view, R.id.dialog_rela, "field 'dialog_rela'", RelativeLayout.class);
        activity.ivSecurity = Utils.findRequiredViewAsType(view, R.id.iv_security, "field 'ivSecurity'", ImageView.class);
        activity.rlSecurityPayment = Utils.findRequiredViewAsType(view, R.id.rl_security_payment, "field 'rlSecurityPayment'", RelativeLayout.class);
        activity.llBottom = Utils.findRequiredViewAsType(view, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        activity.tvShippingTip = Utils.findRequiredViewAsType(view, R.id.tv_shipping_tip, "field 'tvShippingTip'", FontTextView.class);
        activity.llRetailPrice = Utils.findRequiredViewAsType(view, R.id.ll_retail_price, "field 'llRetailPrice'", LinearLayout.class);
        activity.tvRetailPrice = Utils.findRequiredViewAsType(view, R.id.tv_retail_price, "field 'tvRetailPrice'", FontTextView.class);
        activity.llCommadiyTax = Utils.findRequiredViewAsType(view, R.id.ll_commadiy_tax, "field 'llCommadiyTax'", LinearLayout.class);
        activity.tvCommadiyTaxPrice = Utils.findRequiredViewAsType(view, R.id.tv_commadiy_tax_price, "field 'tvCommadiyTaxPrice'", FontTextView.class);
        activity.tvSubTotalTip = Utils.findRequiredViewAsType(view, R.id.tv_subtotal_tip, "field 'tvSubTotalTip'", FontTextView.class);
        // Every lookup here is required, so ll_pre and the other pre ids further down must exist
        // in the layout even while that part of the screen is hidden.
        activity.llPre = Utils.findRequiredViewAsType(view, R.id.ll_pre, "field 'llPre'", LinearLayout.class);
        activity.tvPrePayAmount = Utils.findRequiredViewAsType(view, R.id.tv_pre_pay_amount, "field 'tvPrePayAmount'", FontTextView.class);
        activity.tvTotalSavings = Utils.findRequiredViewAsType(view, R.id.tv_total_savings, "field 'tvTotalSavings'", FontTextView.class);
        activity.tvTotal = Utils.findRequiredViewAsType(view, R.id.tv_total, "field 'tvTotal'", FontTextView.class);
        activity.ivArrowDown = Utils.findRequiredViewAsType(view, R.id.iv_arrow_down, "field 'ivArrowDown'", ImageView.class);
        // clNormal is bound as RelativeLayout despite its prefix, so the layout needs a
        // RelativeLayout, or a subclass of it, under R.id.cl_normal.
        activity.clNormal = Utils.findRequiredViewAsType(view, R.id.cl_normal, "field 'clNormal'", RelativeLayout.class);
        activity.tvCouponState = Utils.findRequiredViewAsType(view, R.id.tv_coupon_state, "field 'tvCouponState'", FontTextView.class);
        activity.llShippingMethod = Utils.findRequiredViewAsType(view, R.id.ll_shipping_method, "field 'llShippingMethod'", LinearLayout.class);
        activity.llShippingTax = Utils.findRequiredViewAsType(view, R.id.ll_shipping_tax, "field 'llShippingTax'", LinearLayout.class);
        activity.tvShippingTaxPrice = Utils.findRequiredViewAsType(view, R.id.tv_shipping_tax_price, "field 'tvShippingTaxPrice'", FontTextView.class);
        activity.llShippingDiscount = Utils.findRequiredViewAsType(view, R.id.ll_shipping_discount, "field 'llShippingDiscount'", LinearLayout.class);
        activity.tvShippingDiscountPrice = Utils.findRequiredViewAsType(view, R.id.tv_shipping_discount_price, "field 'tvShippingDiscountPrice'", FontTextView.class);
        activity.llDiscount = Utils.findRequiredViewAsType(view, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
        activity.tvDiscountPrice = Utils.findRequiredViewAsType(view, R.id.tv_discount_price, "field 'tvDiscountPrice'", FontTextView.class);
        // The id used here, R.id.order_summary_title, lacks the tv_ prefix of the field name.
        // Searching the layout for tv_order_summary_title would not find this view.
        activity.tvOrderSummaryTitle = Utils.findRequiredViewAsType(view, R.id.order_summary_title, "field 'tvOrderSummaryTitle'", FontTextView.class);
        activity.llPoints = Utils.findRequiredViewAsType(view, R.id.ll_points, "field 'llPoints'", LinearLayout.class);
        activity.tvPointsPrice = Utils.findRequiredViewAsType(view, R.id.tv_points_price, "field 'tvPointsPrice'", FontTextView.class);
        activity.tvPageTotalPrice = Utils.findRequiredViewAsType(view, R.id.tv_page_total_price, "field 'tvPageTotalPrice'", FontTextView.class);
        activity.llOrders = Utils.findRequiredViewAsType(view, R.id.ll_orders, "field 'llOrders'", LinearLayout.class);
        activity.llShippingMethodProduct = Utils.findRequiredViewAsType(view, R.id.ll_shipping_method_product, "field 'llShippingMethodProduct'", LinearLayout.class);
        activity.localSaleLayout = Utils.findRequiredViewAsType(view, R.id.local_sale_layout, "field 'localSaleLayout'", LinearLayout.class);
        // Another untyped lookup: shippingAmtLine is stored as a plain View, so any view class is
        // accepted under that id.
        activity.shippingAmtLine = Utils.findRequiredView(view, R.id.shipping_amt_line, "field 'shippingAmtLine'");
        activity.llShippingAmt = Utils.findRequiredViewAsType(view, R.id.ll_shipping_amt, "field 'llShippingAmt'", LinearLayout.class);
        // Field and id names differ on this line and the next. llGiftDeduction reads
        // ll_gift_card_deduction, and tvGiftDisPrice reads tv_gift_card_price. Trace them in the
        // layout by id, not by field name.
        activity.llGiftDeduction = Utils.findRequiredViewAsType(view, R.id.ll_gift_card_deduction, "field 'llGiftDeduction'", LinearLayout.class);
        activity.tvGiftDisPrice = Utils.findRequiredViewAsType(view, R.id.tv_gift_card_price, "field 'tvGiftDisPrice'", FontTextView.class);
        activity.llGiftCard = Utils.findRequiredViewAsType(view, R.id.ll_gift_card, "field 'llGiftCard'", LinearLayout.class);
        activity.tvGiftCardAmt = Utils.findRequiredViewAsType(view, R.id.tv_gift_card_amt, "field 'tvGiftCardAmt'", FontTextView.class);
        activity.llCommon = Utils.findRequiredViewAsType(view, R.id.ll_common, "field 'llCommon'", LinearLayout.class);
        activity.llPreSale = Utils.findRequiredViewAsType(view, R.id.ll_pre_sale, "field 'llPreSale'", LinearLayout.class);
        activity.tvPrePrice = Utils.findRequiredViewAsType(view, R.id.tv_pre_price, "field 'tvPrePrice'", FontTextView.class);
        activity.tvPreRestTitle = Utils.findRequiredViewAsType(view, R.id.tv_pre_rest_title, "field 'tvPreRestTitle'", FontTextView.class);
        activity.tvAddressNoSupportTip = Utils.findRequiredViewAsType(view, R.id.tv_address_no_support_tip, "field 'tvAddressNoSupportTip'", FontTextView.class);
        activity.tvPreRestDes = Utils.findRequiredViewAsType(view, R.id.tv_pre_rest_des, "field 'tvPreRestDes'", FontTextView.class);
        activity.tvPreProductTax = Utils.findRequiredViewAsType(view, R.id.tv_pre_product_tax, "field 'tvPreProductTax'", FontTextView.class);
        activity.tvPreShippingTax = Utils.findRequiredViewAsType(view, R.id.tv_pre_shipping_tax, "field 'tvPreShippingTax'", FontTextView.class);
        activity.tvPreRestAmount = Utils.findRequiredViewAsType(view, R.id.tv_pre_rest_amount, "field 'tvPreRestAmount'", FontTextView.class);
        activity.tvPreSecondAmount = Utils.findRequiredViewAsType(view, R.id.tv_pre_second_amount, "field 'tvPreSecondAmount'", FontTextView.class);
        activity.tvPreShippingAmount = Utils.findRequiredViewAsType(view, R.id.tv_pre_shipping_amount, "field 'tvPreShippingAmount'", FontTextView.class);
        activity.tvPreTaxAmount = Utils.findRequiredViewAsType(view, R.id.tv_pre_tax_amount, "field 'tvPreTaxAmount'", FontTextView.class);
        activity.llPreTaxAmount = Utils.findRequiredViewAsType(view, R.id.ll_pre_tax_amount, "field 'llPreTaxAmount'", LinearLayout.class);
        // viewRoot is untyped and separate from the view parameter. It is whichever view carries
        // R.id.view_root inside that root, or the root itself if it has that id.
        activity.viewRoot = Utils.findRequiredView(view, R.id.view_root, "field 'viewRoot'");
        activity.tvShippingAddressPreTip = Utils.findRequiredViewAsType(view, R.id.tv_shipping_address_pre_tip, "field 'tvShippingAddressPreTip'", FontTextView.class);
        activity.tvPreShippingName = Utils.findRequiredViewAsType(view, R.id.tv_pre_shipping_name, "field 'tvPreShippingName'", FontTextView.class);
        // clBuyWith is the only field typed as the androidx ConstraintLayout, rather than the
        // app's CustomerConstraintLayout used for clRoot.
        activity.clBuyWith = Utils.findRequiredViewAsType(view, R.id.cl_buy_with, "field 'clBuyWith'", ConstraintLayout.class);
        // The field uses an rcv prefix where the other lists use rv, and its id follows it as
        // rcv_buy_it_with.
        activity.rcvBuyItWith = Utils.findRequiredViewAsType(view, R.id.rcv_buy_it_with, "field 'rcvBuyItWith'", RecyclerView.class);
        activity.ivBuyWithQuestion = Utils.findRequiredViewAsType(view, R.id.iv_buy_with_question, "field 'ivBuyWithQuestion'", ImageView.class);
        activity.tvBuyWithSubTitle = Utils.findRequiredViewAsType(view, R.id.tv_buy_with_sub_title, "field 'tvBuyWithSubTitle'", FontTextView.class);
        activity.localLine = Utils.findRequiredView(view, R.id.local_line, "field 'localLine'");
        activity.ivShippingMethod = Utils.findRequiredViewAsType(view, R.id.iv_shipping_method, "field 'ivShippingMethod'", ImageView.class);
        activity.ivShippingMethodLocalSale = Utils.findRequiredViewAsType(view, R.id.iv_shipping_method_local_sale, "field 'ivShippingMethodLocalSale'", ImageView.class);
        activity.tvLocalSale = Utils.findRequiredViewAsType(view, R.id.tv_local_sale, "field 'tvLocalSale'", FontTextView.class);
        activity.rvLocalSale = Utils.findRequiredViewAsType(view, R.id.rv_local_sale, "field 'rvLocalSale'", RecyclerView.class);
        activity.tvOrderItemsTitle = Utils.findRequiredViewAsType(view, R.id.tv_order_items_title, "field 'tvOrderItemsTitle'", FontTextView.class);
        activity.tvOther = Utils.findRequiredViewAsType(view, R.id.tv_other, "field 'tvOther'", FontTextView.class);
        activity.tvSeparate = Utils.findRequiredViewAsType(view, R.id.tv_separate, "field 'tvSeparate'", FontTextView.class);
        activity.tvCombination = Utils.findRequiredViewAsType(view, R.id.tv_combination, "field 'tvCombination'", FontTextView.class);
        // svSeparate is a HorizontalScrollView, the only horizontally scrolling container bound in
        // this class.
        activity.svSeparate = Utils.findRequiredViewAsType(view, R.id.sv_separate, "field 'svSeparate'", HorizontalScrollView.class);
        activity.llShippingMethodLocalSale = Utils.findRequiredViewAsType(view, R.id.ll_shipping_method_local_sale, "field 'llShippingMethodLocalSale'", LinearLayout.class);
        activity.rvShippingMethodLocalSale = Utils.findRequiredViewAsType(view, R.id.rv_shipping_method_local_sale, "field 'rvShippingMethodLocalSale'", RecyclerView.class);
        activity.tvShippingAmount = Utils.findRequiredViewAsType(view, R.id.tv_shipping_amount, "field 'tvShippingAmount'", FontTextView.class);
        // nsvPaymentMethod is the only NestedScrollView bound here; the layout must declare that
        // class or a subclass of it under this id.
        activity.nsvPaymentMethod = Utils.findRequiredViewAsType(view, R.id.nsv_payment_method, "field 'nsvPaymentMethod'", NestedScrollView.class);
        activity.llPopup = Utils.findRequiredViewAsType(view, R.id.ll_popup, "field 'llPopup'", LinearLayout.class);
        activity.ivPopupClose = Utils.findRequiredViewAsType(view, R.id.iv_popup_close, "field 'ivPopupClose'", ImageView.class);
        activity.tvPopupDesc = Utils.findRequiredViewAsType(view, R.id.tv_popup_desc, "field 'tvPopupDesc'", FontTextView.class);
        activity.tvPopupBtn = Utils.findRequiredViewAsType(view, R.id.tv_popup_btn, "field 'tvPopupBtn'", FontTextView.class);
        activity.llAutoPush = Utils.findRequiredViewAsType(view, R.id.ll_auto_push, "field 'llAutoPush'", LinearLayout.class);
        activity.tvAutoPush = Utils.findRequiredViewAsType(view, R.id.tv_auto_push, "field 'tvAutoPush'", FontTextView.class);
        activity.tvAutoPushDes = Utils.findRequiredViewAsType(view, R.id.tv_auto_push_des, "field 'tvAutoPushDes'", FontTextView.class);
        activity.ivAutoPush = Utils.findRequiredViewAsType(view, R.id.iv_auto_push, "field 'ivAutoPush'", ImageView.class);
        // cslContent is cast to ConsecutiveScrollerLayout from the consecutivescroller library,
        // which is imported from its own package rather than the app's widget package.
        activity.cslContent = Utils.findRequiredViewAsType(view, R.id.csl_content, "field 'cslContent'", ConsecutiveScrollerLayout.class);
        activity.llTopBar = Utils.findRequiredViewAsType(view, R.id.ll_top_bar, "field 'llTopBar'", LinearLayout.class);
        // tvText is bound as the app's MarqueeTextView, unlike the other text fields, which use
        // FontTextView. The layout must use MarqueeTextView or a subclass of it at R.id.tv_text.
        activity.tvText = Utils.findRequiredViewAsType(view, R.id.tv_text, "field 'tvText'", MarqueeTextView.class);
        activity.ivClose = Utils.findRequiredViewAsType(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        activity.tvNoAddressInfo1 = Utils.findRequiredViewAsType(view, R.id.tv_no_address_info1, "field 'tvNoAddressInfo1'", FontTextView.class);
        activity.tvNoAddressInfo2 = Utils.findRequiredViewAsType(view, R.id.tv_no_address_info2, "field 'tvNoAddressInfo2'", FontTextView.class);
        activity.llOrderSummary = Utils.findRequiredViewAsType(view, R.id.ll_order_summary, "field 'llOrderSummary'", LinearLayout.class);
        // These six lookups are untyped, like viewCoupon, shippingAmtLine, viewRoot and localLine
        // above. The layout can therefore use any View class for these ids without changing this
        // code.
        activity.viewBuyWith = Utils.findRequiredView(view, R.id.view_buy_with, "field 'viewBuyWith'");
        activity.viewSpacer1 = Utils.findRequiredView(view, R.id.view_spacer1, "field 'viewSpacer1'");
        activity.spacerPaymentMethod = Utils.findRequiredView(view, R.id.spacer_payment_method, "field 'spacerPaymentMethod'");
        activity.spacerSummary = Utils.findRequiredView(view, R.id.spacer_summary, "field 'spacerSummary'");
        activity.spacerBottom = Utils.findRequiredView(view, R.id.spacer_bottom, "field 'spacerBottom'");
        activity.giftCardCouponeLine = Utils.findRequiredView(view, R.id.gift_card_coupone_line, "field 'giftCardCouponeLine'");
        // Twelve ImageView lookups follow, each reading an id that ends in _down; each view must
        // be an ImageView or a subclass of it.
        activity.ivRetailDown = Utils.findRequiredViewAsType(view, R.id.iv_retail_down, "field 'ivRetailDown'", ImageView.class);
        activity.ivSubtotalDown = Utils.findRequiredViewAsType(view, R.id.iv_subtotal_down, "field 'ivSubtotalDown'", ImageView.class);
        activity.ivCommadiyTaxDown = Utils.findRequiredViewAsType(view, R.id.iv_commadiy_tax_down, "field 'ivCommadiyTaxDown'", ImageView.class);
        activity.ivGiftCardDown = Utils.findRequiredViewAsType(view, R.id.iv_gift_card_down, "field 'ivGiftCardDown'", ImageView.class);
        activity.ivShippingDown = Utils.findRequiredViewAsType(view, R.id.iv_shipping_down, "field 'ivShippingDown'", ImageView.class);
        activity.ivShippingTaxDown = Utils.findRequiredViewAsType(view, R.id.iv_shipping_tax_down, "field 'ivShippingTaxDown'", ImageView.class);
        activity.ivShippingDiscountDown = Utils.findRequiredViewAsType(view, R.id.iv_shipping_discount_down, "field 'ivShippingDiscountDown'", ImageView.class);
        activity.ivSavingsDown = Utils.findRequiredViewAsType(view, R.id.iv_savings_down, "field 'ivSavingsDown'", ImageView.class);
        activity.ivDiscountDown = Utils.findRequiredViewAsType(view, R.id.iv_discount_down, "field 'ivDiscountDown'", ImageView.class);
        activity.ivPointsDown = Utils.findRequiredViewAsType(view, R.id.iv_points_down, "field 'ivPointsDown'", ImageView.class);
        activity.ivTaxDown = Utils.findRequiredViewAsType(view, R.id.iv_tax_down, "field 'ivTaxDown'", ImageView.class);
        activity.ivTotalAmtDown = Utils.findRequiredViewAsType(view, R.id.iv_total_amt_down, "field 'ivTotalAmtDown'", ImageView.class);
        // This line and the next keep the spelling of their ids, ll_promtions_infos and
        // rv_promtions. Renaming an id in the layout without changing these lines leaves the R.id
        // reference undefined and stops the build.
        activity.llPromtionsInfos = Utils.findRequiredViewAsType(view, R.id.ll_promtions_infos, "field 'llPromtionsInfos'", LinearLayout.class);
        // Last lookup. Once it returns, every field cleared in unbind holds a view, and the
        // activity can use them.
        activity.rvPromtions = Utils.findRequiredViewAsType(view, R.id.rv_promtions, "field 'rvPromtions'", RecyclerView.class);
    }
}
