/*
 * Connects the view fields of a CheckOutSelfActivity to the views found under a given root view,
 * and later releases them. The constructor looks up each view by its resource id under the source
 * view and stores it in the matching field on the activity. Each lookup is required and ends the
 * constructor with an exception if it fails. unbind undoes this by setting every one of those
 * fields back to null and dropping the stored activity. The only state kept here is that activity
 * reference, which is non-null from construction until the first unbind call, so the calls must go
 * in that order and unbind works only once.
 */
package com.dravetra.dravetra.ui.checkout;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.CustomerConstraintLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.view.FontTextView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

/**
 * Implements Unbinder so the activity can keep this object as a plain Unbinder and release all its
 * views with one call, without knowing this concrete type.
 */
public class CheckOutSelfActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this object fills and later clears. It is set in the constructor and
   * nulled by the first unbind, and unbind uses that null to detect a repeated call.
   */
  private CheckOutSelfActivity target;

  /**
   * Marked for the UI thread because the constructor reads the view tree and writes view
   * references into the activity, and Android views should only be touched from the main thread.
   */
  @UiThread
  public CheckOutSelfActivity_ViewBinding(CheckOutSelfActivity target, View source) {
    // The target is stored before any lookup. If a later lookup throws, the constructor stops
    // there, and the fields already assigned stay set on the activity.
    this.target = target;

    // The lookups run in source order, and the first id that is missing or whose view has the
    // wrong class ends the constructor with an exception. The quoted field description is used
    // only to build that exception's message, so it has no effect when the lookup succeeds.
    target.topTitleBar = Utils.findRequiredViewAsType(source, R.id.top_title_bar, "field 'topTitleBar'", TopTitleBar.class);
    // The field name and the resource id use different words, and this line is the only link
    // between them. Renaming either side means updating this line and the matching line in unbind.
    target.llShoppingAddressTip = Utils.findRequiredViewAsType(source, R.id.ll_shipping_address_tip, "field 'llShoppingAddressTip'", LinearLayout.class);
    target.ivShippingAddressTip = Utils.findRequiredViewAsType(source, R.id.iv_shipping_address_tip, "field 'ivShippingAddressTip'", ImageView.class);
    target.tvShippingAddressAdd = Utils.findRequiredViewAsType(source, R.id.tv_shipping_address_add, "field 'tvShippingAddressAdd'", FontTextView.class);
    target.llShippingAddress = Utils.findRequiredViewAsType(source, R.id.ll_shipping_address, "field 'llShippingAddress'", LinearLayout.class);
    target.tvShippingAddressName = Utils.findRequiredViewAsType(source, R.id.tv_shipping_address_name, "field 'tvShippingAddressName'", FontTextView.class);
    target.tvShippingAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_shipping_address_phone, "field 'tvShippingAddressPhone'", FontTextView.class);
    target.tvShippingAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_shipping_address_1, "field 'tvShippingAddress1'", FontTextView.class);
    target.tvShippingAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_shipping_address_2, "field 'tvShippingAddress2'", FontTextView.class);
    target.tvShippingAddressPoBox = Utils.findRequiredViewAsType(source, R.id.tv_shipping_address_po_box, "field 'tvShippingAddressPoBox'", FontTextView.class);
    target.tvShippingAddressCountry = Utils.findRequiredViewAsType(source, R.id.tv_shipping_address_country, "field 'tvShippingAddressCountry'", FontTextView.class);
    target.rvShippingMethod = Utils.findRequiredViewAsType(source, R.id.rv_shipping_method, "field 'rvShippingMethod'", RecyclerView.class);
    target.tvShippingMethodRule = Utils.findRequiredViewAsType(source, R.id.tv_shipping_method_rule, "field 'tvShippingMethodRule'", FontTextView.class);
    target.tvShippingMethodTip = Utils.findRequiredViewAsType(source, R.id.tv_shipping_method_tip, "field 'tvShippingMethodTip'", FontTextView.class);
    target.llPaymentMethod = Utils.findRequiredViewAsType(source, R.id.ll_payment_method, "field 'llPaymentMethod'", LinearLayout.class);
    target.rvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.rv_payment_method, "field 'rvPaymentMethod'", RecyclerView.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    // findRequiredView is used here without a class argument, so the field receives a plain View
    // and no type check is made. Any kind of view with this id will bind.
    target.viewCoupon = Utils.findRequiredView(source, R.id.view_coupon, "field 'viewCoupon'");
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", FontTextView.class);
    target.ivCoupon = Utils.findRequiredViewAsType(source, R.id.iv_coupon, "field 'ivCoupon'", ImageView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", FontTextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", FontTextView.class);
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    target.ivSubmit = Utils.findRequiredViewAsType(source, R.id.iv_submit, "field 'ivSubmit'", ImageView.class);
    // The view found at this id must be an instance of CustomerConstraintLayout, not just a
    // ConstraintLayout. Otherwise the typed lookup fails even though the id exists.
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", CustomerConstraintLayout.class);
    target.tvSavingsPrice = Utils.findRequiredViewAsType(source, R.id.tv_savings_price, "field 'tvSavingsPrice'", FontTextView.class);
    target.tvShippingPrice = Utils.findRequiredViewAsType(source, R.id.tv_shipping_price, "field 'tvShippingPrice'", FontTextView.class);
    target.llSavings = Utils.findRequiredViewAsType(source, R.id.ll_savings, "field 'llSavings'", LinearLayout.class);
    target.llRewardPoint = Utils.findRequiredViewAsType(source, R.id.ll_reward_point, "field 'llRewardPoint'", LinearLayout.class);
    target.tvRewardPoint = Utils.findRequiredViewAsType(source, R.id.tv_reward_point, "field 'tvRewardPoint'", FontTextView.class);
    target.ivRewardPointTip = Utils.findRequiredViewAsType(source, R.id.iv_reward_point_tip, "field 'ivRewardPointTip'", ImageView.class);
    // The field name uses underscores, unlike its neighbours. The description string repeats it
    // exactly, so that any error message names the real field.
    target.dialog_rela = Utils.findRequiredViewAsType(source, R.id.dialog_rela, "field 'dialog_rela'", RelativeLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvShippingTip = Utils.findRequiredViewAsType(source, R.id.tv_shipping_tip, "field 'tvShippingTip'", FontTextView.class);
    target.llRetailPrice = Utils.findRequiredViewAsType(source, R.id.ll_retail_price, "field 'llRetailPrice'", LinearLayout.class);
    target.tvRetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_retail_price, "field 'tvRetailPrice'", FontTextView.class);
    target.ivRetailDown = Utils.findRequiredViewAsType(source, R.id.iv_retail_down, "field 'ivRetailDown'", ImageView.class);
    target.tvSubTotalTip = Utils.findRequiredViewAsType(source, R.id.tv_subtotal_tip, "field 'tvSubTotalTip'", FontTextView.class);
    target.tvSubTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_subtotal_price, "field 'tvSubTotalPrice'", FontTextView.class);
    target.ivSubtotalDown = Utils.findRequiredViewAsType(source, R.id.iv_subtotal_down, "field 'ivSubtotalDown'", ImageView.class);
    target.llPromtionsInfos = Utils.findRequiredViewAsType(source, R.id.ll_promtions_infos, "field 'llPromtionsInfos'", LinearLayout.class);
    target.rvPromtions = Utils.findRequiredViewAsType(source, R.id.rv_promtions, "field 'rvPromtions'", RecyclerView.class);
    target.tvTotalSavings = Utils.findRequiredViewAsType(source, R.id.tv_total_savings, "field 'tvTotalSavings'", FontTextView.class);
    target.ivSavingsDown = Utils.findRequiredViewAsType(source, R.id.iv_savings_down, "field 'ivSavingsDown'", ImageView.class);
    target.llCouponPoint = Utils.findRequiredViewAsType(source, R.id.ll_coupon_point, "field 'llCouponPoint'", LinearLayout.class);
    target.tvCouponPoint = Utils.findRequiredViewAsType(source, R.id.tv_coupon_point, "field 'tvCouponPoint'", FontTextView.class);
    target.llShippingMethod = Utils.findRequiredViewAsType(source, R.id.ll_shipping_method, "field 'llShippingMethod'", LinearLayout.class);
    target.ivShippingDown = Utils.findRequiredViewAsType(source, R.id.iv_shipping_down, "field 'ivShippingDown'", ImageView.class);
    target.rlGiftCard = Utils.findRequiredViewAsType(source, R.id.rl_gift_card, "field 'rlGiftCard'", RelativeLayout.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", FontTextView.class);
    target.tvCardBalance = Utils.findRequiredViewAsType(source, R.id.tv_card_balance, "field 'tvCardBalance'", FontTextView.class);
    target.tvCardRemove = Utils.findRequiredViewAsType(source, R.id.tv_card_remove, "field 'tvCardRemove'", FontTextView.class);
    target.rlGiftCardEmpty = Utils.findRequiredViewAsType(source, R.id.rl_gift_card_empty, "field 'rlGiftCardEmpty'", RelativeLayout.class);
    // The field tvApply is filled from the tv_gift_card_apply id. A search for either name alone
    // will not reveal this pairing.
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_gift_card_apply, "field 'tvApply'", FontTextView.class);
    // llGiftDeduction is filled from ll_gift_card_deduction, which is another case where the field
    // name and the id differ.
    target.llGiftDeduction = Utils.findRequiredViewAsType(source, R.id.ll_gift_card_deduction, "field 'llGiftDeduction'", LinearLayout.class);
    target.tvGiftDisPrice = Utils.findRequiredViewAsType(source, R.id.tv_gift_card_price, "field 'tvGiftDisPrice'", FontTextView.class);
    target.ivGiftCardDown = Utils.findRequiredViewAsType(source, R.id.iv_gift_card_down, "field 'ivGiftCardDown'", ImageView.class);
    target.llTax = Utils.findRequiredViewAsType(source, R.id.ll_tax, "field 'llTax'", LinearLayout.class);
    target.ivTaxInfo = Utils.findRequiredViewAsType(source, R.id.iv_tax_info, "field 'ivTaxInfo'", ImageView.class);
    target.tvTaxPrice = Utils.findRequiredViewAsType(source, R.id.tv_tax_price, "field 'tvTaxPrice'", FontTextView.class);
    target.ivTaxDown = Utils.findRequiredViewAsType(source, R.id.iv_tax_down, "field 'ivTaxDown'", ImageView.class);
    target.llCommon = Utils.findRequiredViewAsType(source, R.id.ll_common, "field 'llCommon'", LinearLayout.class);
    // Every view from llPreSale through tvPreShippingName is a required lookup like the rest. The
    // layout set on the activity must therefore contain all of these ids whether or not that part
    // of the screen is shown.
    target.llPreSale = Utils.findRequiredViewAsType(source, R.id.ll_pre_sale, "field 'llPreSale'", LinearLayout.class);
    target.tvPrePrice = Utils.findRequiredViewAsType(source, R.id.tv_pre_price, "field 'tvPrePrice'", FontTextView.class);
    target.tvPreRestTitle = Utils.findRequiredViewAsType(source, R.id.tv_pre_rest_title, "field 'tvPreRestTitle'", FontTextView.class);
    target.tvPreRestDes = Utils.findRequiredViewAsType(source, R.id.tv_pre_rest_des, "field 'tvPreRestDes'", FontTextView.class);
    target.tvPreProductTax = Utils.findRequiredViewAsType(source, R.id.tv_pre_product_tax, "field 'tvPreProductTax'", FontTextView.class);
    target.tvPreShippingTax = Utils.findRequiredViewAsType(source, R.id.tv_pre_shipping_tax, "field 'tvPreShippingTax'", FontTextView.class);
    target.tvPreRestAmount = Utils.findRequiredViewAsType(source, R.id.tv_pre_rest_amount, "field 'tvPreRestAmount'", FontTextView.class);
    target.tvPreSecondAmount = Utils.findRequiredViewAsType(source, R.id.tv_pre_second_amount, "field 'tvPreSecondAmount'", FontTextView.class);
    target.tvPreShippingAmount = Utils.findRequiredViewAsType(source, R.id.tv_pre_shipping_amount, "field 'tvPreShippingAmount'", FontTextView.class);
    target.tvPreTaxAmount = Utils.findRequiredViewAsType(source, R.id.tv_pre_tax_amount, "field 'tvPreTaxAmount'", FontTextView.class);
    target.llPreTaxAmount = Utils.findRequiredViewAsType(source, R.id.ll_pre_tax_amount, "field 'llPreTaxAmount'", LinearLayout.class);
    // This lookup and clBuyWith below it check against the androidx ConstraintLayout class. The
    // layout tag must be that class or a subclass of it.
    target.clNormal = Utils.findRequiredViewAsType(source, R.id.cl_normal, "field 'clNormal'", ConstraintLayout.class);
    target.llPre = Utils.findRequiredViewAsType(source, R.id.ll_pre, "field 'llPre'", LinearLayout.class);
    target.tvPrePayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pre_pay_amount, "field 'tvPrePayAmount'", FontTextView.class);
    // viewRoot is another untyped lookup, so the activity field holds a plain View.
    target.viewRoot = Utils.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
    target.tvShippingMethodPreTip = Utils.findRequiredViewAsType(source, R.id.tv_shipping_method_pre_tip, "field 'tvShippingMethodPreTip'", FontTextView.class);
    target.tvShippingAddressPreTip = Utils.findRequiredViewAsType(source, R.id.tv_shipping_address_pre_tip, "field 'tvShippingAddressPreTip'", FontTextView.class);
    target.tvPreShippingName = Utils.findRequiredViewAsType(source, R.id.tv_pre_shipping_name, "field 'tvPreShippingName'", FontTextView.class);
    // The views from clBuyWith through tvBuyWithProductRemove are all required, so removing any
    // one of their ids from the layout breaks the whole binding at this point.
    target.clBuyWith = Utils.findRequiredViewAsType(source, R.id.cl_buy_with, "field 'clBuyWith'", ConstraintLayout.class);
    // viewBuyWith is bound untyped, the same way as viewCoupon and viewLocalSale.
    target.viewBuyWith = Utils.findRequiredView(source, R.id.view_buy_with, "field 'viewBuyWith'");
    target.ivBuyWithQuestion = Utils.findRequiredViewAsType(source, R.id.iv_buy_with_question, "field 'ivBuyWithQuestion'", ImageView.class);
    target.tvBuyWithChange = Utils.findRequiredViewAsType(source, R.id.tv_buy_with_change, "field 'tvBuyWithChange'", FontTextView.class);
    target.ivBuyWithRefresh = Utils.findRequiredViewAsType(source, R.id.iv_buy_with_refresh, "field 'ivBuyWithRefresh'", ImageView.class);
    target.ivBuyWithProduct = Utils.findRequiredViewAsType(source, R.id.iv_buy_with_product, "field 'ivBuyWithProduct'", ImageView.class);
    target.tvBuyWithProductName = Utils.findRequiredViewAsType(source, R.id.tv_buy_with_product_name, "field 'tvBuyWithProductName'", FontTextView.class);
    target.tvBuyWithProductAdd = Utils.findRequiredViewAsType(source, R.id.tv_buy_with_product_add, "field 'tvBuyWithProductAdd'", FontTextView.class);
    target.tvBuyWithColor = Utils.findRequiredViewAsType(source, R.id.tv_buy_with_color, "field 'tvBuyWithColor'", FontTextView.class);
    target.tvBuyWithNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_buy_with_new_price, "field 'tvBuyWithNewPrice'", FontTextView.class);
    target.tvBuyWithOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_buy_with_old_price, "field 'tvBuyWithOldPrice'", FontTextView.class);
    target.ivBuyWithRefundable = Utils.findRequiredViewAsType(source, R.id.iv_buy_with_refundable, "field 'ivBuyWithRefundable'", ImageView.class);
    target.tvBuyWithRefundable = Utils.findRequiredViewAsType(source, R.id.tv_buy_with_refundable, "field 'tvBuyWithRefundable'", FontTextView.class);
    target.tvBuyWithProductRemove = Utils.findRequiredViewAsType(source, R.id.tv_buy_with_product_remove, "field 'tvBuyWithProductRemove'", FontTextView.class);
    target.tvLocalSale = Utils.findRequiredViewAsType(source, R.id.tv_local_sale, "field 'tvLocalSale'", FontTextView.class);
    // rvLocalSale is one of several RecyclerView fields. The binding only stores the view;
    // adapters and layout managers must be attached elsewhere after binding.
    target.rvLocalSale = Utils.findRequiredViewAsType(source, R.id.rv_local_sale, "field 'rvLocalSale'", RecyclerView.class);
    // viewLocalSale is untyped as well, so any view class declared in the layout with this id is
    // accepted.
    target.viewLocalSale = Utils.findRequiredView(source, R.id.view_local_sale, "field 'viewLocalSale'");
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", FontTextView.class);
    target.tvSeparate = Utils.findRequiredViewAsType(source, R.id.tv_separate, "field 'tvSeparate'", FontTextView.class);
    target.tvCombination = Utils.findRequiredViewAsType(source, R.id.tv_combination, "field 'tvCombination'", FontTextView.class);
    // svSeparate must be a HorizontalScrollView or a subclass, or the typed lookup fails.
    target.svSeparate = Utils.findRequiredViewAsType(source, R.id.sv_separate, "field 'svSeparate'", HorizontalScrollView.class);
    target.llShippingMethodLocalSale = Utils.findRequiredViewAsType(source, R.id.ll_shipping_method_local_sale, "field 'llShippingMethodLocalSale'", LinearLayout.class);
    target.rvShippingMethodLocalSale = Utils.findRequiredViewAsType(source, R.id.rv_shipping_method_local_sale, "field 'rvShippingMethodLocalSale'", RecyclerView.class);
    target.tvShippingTitle = Utils.findRequiredViewAsType(source, R.id.tv_shipping_title, "field 'tvShippingTitle'", FontTextView.class);
    target.llPopup = Utils.findRequiredViewAsType(source, R.id.ll_popup, "field 'llPopup'", LinearLayout.class);
    target.ivPopupClose = Utils.findRequiredViewAsType(source, R.id.iv_popup_close, "field 'ivPopupClose'", ImageView.class);
    target.tvPopupDesc = Utils.findRequiredViewAsType(source, R.id.tv_popup_desc, "field 'tvPopupDesc'", FontTextView.class);
    target.tvPopupBtn = Utils.findRequiredViewAsType(source, R.id.tv_popup_btn, "field 'tvPopupBtn'", FontTextView.class);
    target.llAutoPush = Utils.findRequiredViewAsType(source, R.id.ll_auto_push, "field 'llAutoPush'", LinearLayout.class);
    target.tvAutoPush = Utils.findRequiredViewAsType(source, R.id.tv_auto_push, "field 'tvAutoPush'", FontTextView.class);
    target.tvAutoPushDes = Utils.findRequiredViewAsType(source, R.id.tv_auto_push_des, "field 'tvAutoPushDes'", FontTextView.class);
    target.ivAutoPush = Utils.findRequiredViewAsType(source, R.id.iv_auto_push, "field 'ivAutoPush'", ImageView.class);
    // The view at this id must be the ConsecutiveScrollerLayout class from that scrolling library,
    // so the layout has to declare that exact class or a subclass.
    target.cslContent = Utils.findRequiredViewAsType(source, R.id.csl_content, "field 'cslContent'", ConsecutiveScrollerLayout.class);
    // This is the last lookup. Once it returns, every field listed here is non-null on the
    // activity.
    target.llOrders = Utils.findRequiredViewAsType(source, R.id.ll_orders, "field 'llOrders'", LinearLayout.class);
  }

  /**
   * Releases all view references held by the activity. It must be called at most once after
   * construction.
   */
  @Override
  public void unbind() {
    // Reads the field into a local first, so the field can be cleared before the views are
    // released while this method still has the activity to work on.
    CheckOutSelfActivity target = this.target;
    // A second call finds the field already null and throws. Callers that may unbind from more
    // than one path must make sure only one of them runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference first, so this object no longer keeps the activity reachable once it
    // returns.
    this.target = null;

    // Setting each view field to null lets the views be collected even while the activity object
    // itself is still referenced. Activity code that reads these fields after unbind will get
    // null.
    target.topTitleBar = null;
    target.llShoppingAddressTip = null;
    target.ivShippingAddressTip = null;
    target.tvShippingAddressAdd = null;
    target.llShippingAddress = null;
    target.tvShippingAddressName = null;
    target.tvShippingAddressPhone = null;
    target.tvShippingAddress1 = null;
    target.tvShippingAddress2 = null;
    target.tvShippingAddressPoBox = null;
    target.tvShippingAddressCountry = null;
    target.rvShippingMethod = null;
    target.tvShippingMethodRule = null;
    target.tvShippingMethodTip = null;
    target.llPaymentMethod = null;
    target.rvPaymentMethod = null;
    target.rvProduct = null;
    target.llCoupon = null;
    // Untyped view fields are cleared the same way as typed ones. The list follows the
    // constructor's order, and any field added there needs a matching line here.
    target.viewCoupon = null;
    target.tvCoupon = null;
    target.ivCoupon = null;
    target.tvTotal = null;
    target.tvSubmit = null;
    target.llSubmit = null;
    target.ivSubmit = null;
    target.clRoot = null;
    target.tvSavingsPrice = null;
    target.tvShippingPrice = null;
    target.llSavings = null;
    target.llRewardPoint = null;
    target.tvRewardPoint = null;
    target.ivRewardPointTip = null;
    // dialog_rela is cleared here under its own name, which keeps this block aligned one-to-one
    // with the constructor.
    target.dialog_rela = null;
    target.llBottom = null;
    target.tvShippingTip = null;
    target.llRetailPrice = null;
    target.tvRetailPrice = null;
    target.ivRetailDown = null;
    target.tvSubTotalTip = null;
    target.tvSubTotalPrice = null;
    target.ivSubtotalDown = null;
    target.llPromtionsInfos = null;
    target.rvPromtions = null;
    target.tvTotalSavings = null;
    target.ivSavingsDown = null;
    target.llCouponPoint = null;
    target.tvCouponPoint = null;
    target.llShippingMethod = null;
    target.ivShippingDown = null;
    target.rlGiftCard = null;
    target.tvCardNumber = null;
    target.tvCardBalance = null;
    target.tvCardRemove = null;
    target.rlGiftCardEmpty = null;
    target.tvApply = null;
    target.llGiftDeduction = null;
    target.tvGiftDisPrice = null;
    target.ivGiftCardDown = null;
    target.llTax = null;
    target.ivTaxInfo = null;
    target.tvTaxPrice = null;
    target.ivTaxDown = null;
    target.llCommon = null;
    // The pre-sale views are released along with the rest. None of them are kept alive for later
    // use.
    target.llPreSale = null;
    target.tvPrePrice = null;
    target.tvPreRestTitle = null;
    target.tvPreRestDes = null;
    target.tvPreProductTax = null;
    target.tvPreShippingTax = null;
    target.tvPreRestAmount = null;
    target.tvPreSecondAmount = null;
    target.tvPreShippingAmount = null;
    target.tvPreTaxAmount = null;
    target.llPreTaxAmount = null;
    target.clNormal = null;
    target.llPre = null;
    target.tvPrePayAmount = null;
    // viewRoot is cleared as well, so nothing from the bound layout stays reachable through the
    // activity fields.
    target.viewRoot = null;
    target.tvShippingMethodPreTip = null;
    target.tvShippingAddressPreTip = null;
    target.tvPreShippingName = null;
    // The clBuyWith group is cleared in the same order it was bound, which makes it easier to
    // compare this block with the constructor.
    target.clBuyWith = null;
    target.viewBuyWith = null;
    target.ivBuyWithQuestion = null;
    target.tvBuyWithChange = null;
    target.ivBuyWithRefresh = null;
    target.ivBuyWithProduct = null;
    target.tvBuyWithProductName = null;
    target.tvBuyWithProductAdd = null;
    target.tvBuyWithColor = null;
    target.tvBuyWithNewPrice = null;
    target.tvBuyWithOldPrice = null;
    target.ivBuyWithRefundable = null;
    target.tvBuyWithRefundable = null;
    target.tvBuyWithProductRemove = null;
    target.tvLocalSale = null;
    target.rvLocalSale = null;
    target.viewLocalSale = null;
    target.tvOther = null;
    target.tvSeparate = null;
    target.tvCombination = null;
    // The scroll view is dropped like the other views, and its scroll state is not saved by this
    // method.
    target.svSeparate = null;
    target.llShippingMethodLocalSale = null;
    target.rvShippingMethodLocalSale = null;
    target.tvShippingTitle = null;
    target.llPopup = null;
    target.ivPopupClose = null;
    target.tvPopupDesc = null;
    target.tvPopupBtn = null;
    target.llAutoPush = null;
    target.tvAutoPush = null;
    target.tvAutoPushDes = null;
    target.ivAutoPush = null;
    // The scroller layout is cleared near the end, matching its late position in the constructor.
    target.cslContent = null;
    // This is the last field cleared. After it, the activity holds none of the views listed in the
    // constructor, and this object holds no activity.
    target.llOrders = null;
  }
}
