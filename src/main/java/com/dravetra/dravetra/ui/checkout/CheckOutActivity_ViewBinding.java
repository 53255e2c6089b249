/*
 * Binds the checkout screen's views into the activity's fields and wires its click handling. The
 * constructor looks up each view by id under a root view, casts it to the field's declared type
 * and assigns it to the target activity. Six clickable views also get a debouncing listener that
 * forwards to the activity's single click handler, and their raw references are kept here. unbind
 * later clears every field and removes those listeners. It can only be called once per instance.
 */
package com.dravetra.dravetra.ui.checkout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.TopTitleBar;

/**
 * Implements Unbinder so the activity can release every binding in one call; one instance serves
 * one target and cannot be reused after unbind.
 */
public class CheckOutActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that null to detect a
   * repeated call.
   */
  private CheckOutActivity target;

  /**
   * Untyped references to the six clickable views, held only so unbind can detach their listeners;
   * the typed copies on the target are cleared separately.
   */
  private View checkoutShipInfoClickView;
  private View shopAddressImgView;
  private View checkoutBillInfoClickView;
  private View billAddressImgView;
  private View checkoutBtnSubmitView;
  private View bagCouponSelectView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's hierarchy can
   * be found by id; the content must already be set or the required lookups below throw.
   */
  public CheckOutActivity_ViewBinding(CheckOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id, or a view that cannot be cast to the field's class,
   * throws IllegalStateException naming the field, so the layout and the target's field types must
   * agree before this runs.
   */
  public CheckOutActivity_ViewBinding(final CheckOutActivity target, View source) {
    this.target = target;

    View view;
    target.checkout_title_bar = Utils.findRequiredViewAsType(source, R.id.checkout_title_bar, "field 'checkout_title_bar'", TopTitleBar.class);
    // Clickable views are fetched untyped first and then cast, because the same View object is
    // needed both for the typed field and for registering the listener; the description also names
    // the method so a failure message points at both.
    view = Utils.findRequiredView(source, R.id.checkout_ship_info_click, "field 'checkout_ship_info_click' and method 'onViewClicked'");
    target.checkout_ship_info_click = Utils.castView(view, R.id.checkout_ship_info_click, "field 'checkout_ship_info_click'", RelativeLayout.class);
    checkoutShipInfoClickView = view;
    // The debouncing listener ignores further clicks until a runnable it posts to the view has
    // run, which keeps a quick double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six listeners pass the clicked View to the same target method, so onViewClicked has
        // to tell them apart itself, for example by the view's id.
        target.onViewClicked(clicked);
      }
    });
    target.checkout_ship_info_select = Utils.findRequiredViewAsType(source, R.id.checkout_ship_info_select, "field 'checkout_ship_info_select'", TextView.class);
    target.shop_address_rll = Utils.findRequiredViewAsType(source, R.id.shop_address_rll, "field 'shop_address_rll'", RelativeLayout.class);
    target.shop_address_name = Utils.findRequiredViewAsType(source, R.id.shop_address_name, "field 'shop_address_name'", TextView.class);
    target.shop_address_address = Utils.findRequiredViewAsType(source, R.id.shop_address_address, "field 'shop_address_address'", TextView.class);
    target.shop_address_city = Utils.findRequiredViewAsType(source, R.id.shop_address_city, "field 'shop_address_city'", TextView.class);
    target.shop_address_country = Utils.findRequiredViewAsType(source, R.id.shop_address_country, "field 'shop_address_country'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_address_img, "field 'shop_address_img' and method 'onViewClicked'");
    target.shop_address_img = Utils.castView(view, R.id.shop_address_img, "field 'shop_address_img'", ImageView.class);
    shopAddressImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkout_bill_info_click, "field 'checkout_bill_info_click' and method 'onViewClicked'");
    target.checkout_bill_info_click = Utils.castView(view, R.id.checkout_bill_info_click, "field 'checkout_bill_info_click'", RelativeLayout.class);
    checkoutBillInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.checkout_bill_info_select = Utils.findRequiredViewAsType(source, R.id.checkout_bill_info_select, "field 'checkout_bill_info_select'", TextView.class);
    target.bill_address_rll = Utils.findRequiredViewAsType(source, R.id.bill_address_rll, "field 'bill_address_rll'", RelativeLayout.class);
    target.bill_address_name = Utils.findRequiredViewAsType(source, R.id.bill_address_name, "field 'bill_address_name'", TextView.class);
    target.bill_address_address = Utils.findRequiredViewAsType(source, R.id.bill_address_address, "field 'bill_address_address'", TextView.class);
    target.bill_address_city = Utils.findRequiredViewAsType(source, R.id.bill_address_city, "field 'bill_address_city'", TextView.class);
    target.bill_address_country = Utils.findRequiredViewAsType(source, R.id.bill_address_country, "field 'bill_address_country'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bill_address_img, "field 'bill_address_img' and method 'onViewClicked'");
    target.bill_address_img = Utils.castView(view, R.id.bill_address_img, "field 'bill_address_img'", ImageView.class);
    billAddressImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The shipping-method and payment-method rows are bound as fields only; no listener is
    // attached here, so any click handling for them has to be set up by the target.
    target.checkout_ship_method_click = Utils.findRequiredViewAsType(source, R.id.checkout_ship_method_click, "field 'checkout_ship_method_click'", RelativeLayout.class);
    target.checkout_payment_method_click = Utils.findRequiredViewAsType(source, R.id.checkout_payment_method_click, "field 'checkout_payment_method_click'", RelativeLayout.class);
    target.checkout_order_subtotal_price = Utils.findRequiredViewAsType(source, R.id.checkout_order_subtotal_price, "field 'checkout_order_subtotal_price'", TextView.class);
    target.checkout_shipping_price = Utils.findRequiredViewAsType(source, R.id.checkout_shipping_price, "field 'checkout_shipping_price'", TextView.class);
    target.checkout_tax_price = Utils.findRequiredViewAsType(source, R.id.checkout_tax_price, "field 'checkout_tax_price'", TextView.class);
    target.checkout_total_price = Utils.findRequiredViewAsType(source, R.id.checkout_total_price, "field 'checkout_total_price'", TextView.class);
    // Cast to TextView rather than a button class, so the layout element for submit may be any
    // TextView subclass.
    view = Utils.findRequiredView(source, R.id.checkout_btn_submit, "field 'checkout_btn_submit' and method 'onViewClicked'");
    target.checkout_btn_submit = Utils.castView(view, R.id.checkout_btn_submit, "field 'checkout_btn_submit'", TextView.class);
    checkoutBtnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.checkout_ship_method_context = Utils.findRequiredViewAsType(source, R.id.checkout_ship_method_context, "field 'checkout_ship_method_context'", TextView.class);
    target.checkoutSavingsTv = Utils.findRequiredViewAsType(source, R.id.checkout_savings_tv, "field 'checkoutSavingsTv'", TextView.class);
    target.checkout_linear = Utils.findRequiredViewAsType(source, R.id.checkout_linear, "field 'checkout_linear'", LinearLayout.class);
    // Bound with findRequiredView and no type, so the field only needs to be a View and any layout
    // element with this id is accepted.
    target.mTaxParent = Utils.findRequiredView(source, R.id.tax_parent, "field 'mTaxParent'");
    target.rlv_payment_method = Utils.findRequiredViewAsType(source, R.id.rlv_payment_method, "field 'rlv_payment_method'", RecyclerView.class);
    // The field name mBagCouponSelect differs from the id bag_coupon_select; the description uses
    // the field name so error messages match the Java field.
    view = Utils.findRequiredView(source, R.id.bag_coupon_select, "field 'mBagCouponSelect' and method 'onViewClicked'");
    target.mBagCouponSelect = Utils.castView(view, R.id.bag_coupon_select, "field 'mBagCouponSelect'", LinearLayout.class);
    bagCouponSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mBagCouponCodeTv = Utils.findRequiredViewAsType(source, R.id.bag_coupon_code_tv, "field 'mBagCouponCodeTv'", TextView.class);
    target.checkout_ship_method_sign = Utils.findRequiredViewAsType(source, R.id.checkout_ship_method_sign, "field 'checkout_ship_method_sign'", TextView.class);
    target.coupon_notify = Utils.findRequiredViewAsType(source, R.id.coupon_notify, "field 'coupon_notify'", ImageView.class);
    target.ship_method_rlv = Utils.findRequiredViewAsType(source, R.id.ship_method_rlv, "field 'ship_method_rlv'", RecyclerView.class);
  }

  /**
   * Reverses the constructor: clears the target, nulls every bound field, then detaches and drops
   * the six listeners.
   */
  @Override
  public void unbind() {
    CheckOutActivity target = this.target;
    // A second call finds target already null and throws, so each instance must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; the rest of the method works through the local copy.
    this.target = null;

    // After this, every one of these fields on the activity reads null, so code that runs after
    // unbind must not touch them without a check.
    target.checkout_title_bar = null;
    target.checkout_ship_info_click = null;
    target.checkout_ship_info_select = null;
    target.shop_address_rll = null;
    target.shop_address_name = null;
    target.shop_address_address = null;
    target.shop_address_city = null;
    target.shop_address_country = null;
    target.shop_address_img = null;
    target.checkout_bill_info_click = null;
    target.checkout_bill_info_select = null;
    target.bill_address_rll = null;
    target.bill_address_name = null;
    target.bill_address_address = null;
    target.bill_address_city = null;
    target.bill_address_country = null;
    target.bill_address_img = null;
    target.checkout_ship_method_click = null;
    target.checkout_payment_method_click = null;
    target.checkout_order_subtotal_price = null;
    target.checkout_shipping_price = null;
    target.checkout_tax_price = null;
    target.checkout_total_price = null;
    target.checkout_btn_submit = null;
    target.checkout_ship_method_context = null;
    target.checkoutSavingsTv = null;
    target.checkout_linear = null;
    target.mTaxParent = null;
    target.rlv_payment_method = null;
    target.mBagCouponSelect = null;
    target.mBagCouponCodeTv = null;
    target.checkout_ship_method_sign = null;
    target.coupon_notify = null;
    target.ship_method_rlv = null;

    // Each anonymous listener captures target, so leaving it attached would keep the activity
    // reachable from its views even after the fields are cleared.
    checkoutShipInfoClickView.setOnClickListener(null);
    checkoutShipInfoClickView = null;
    shopAddressImgView.setOnClickListener(null);
    shopAddressImgView = null;
    checkoutBillInfoClickView.setOnClickListener(null);
    checkoutBillInfoClickView = null;
    billAddressImgView.setOnClickListener(null);
    billAddressImgView = null;
    checkoutBtnSubmitView.setOnClickListener(null);
    checkoutBtnSubmitView = null;
    bagCouponSelectView.setOnClickListener(null);
    bagCouponSelectView = null;
  }
}
