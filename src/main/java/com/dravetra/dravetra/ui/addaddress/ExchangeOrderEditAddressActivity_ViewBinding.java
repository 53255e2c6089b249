/*
 * Binds an address-editing activity's fields to views found under a root view, wires clear-button
 * taps back to the activity, and later undoes all of it. The constructor looks up each view by
 * resource id and stores it on the activity. Nine clear-button views get a debouncing click
 * listener that forwards to the activity's onViewClicked, and this class keeps them in its own
 * fields. unbind later detaches those listeners, nulls every bound field on the activity, and can
 * run only once per instance. Until the constructor finishes, the activity's view fields are
 * unset; after unbind they are null again.
 */
package com.dravetra.dravetra.ui.addaddress;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.SwitchButton;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.view.FontTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the activity and the clickable views between binding and unbinding, so the same instance
 * can reverse exactly what its constructor set up.
 */
public class ExchangeOrderEditAddressActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null here to detect that it has already
   * run.
   */
  private ExchangeOrderEditAddressActivity target;

  /**
   * The nine fields from here through idNumberClearView hold only the views that got a click
   * listener; unbind reads them to detach those listeners without another lookup.
   */
  private View fnClearView;

  private View lnClearView;

  private View address1ClearView;

  private View address2ClearView;

  private View cityClearView;

  private View postCodeClearView;

  private View phoneNumClearView;

  private View taxClearView;

  private View idNumberClearView;

  /**
   * Must run on the main thread because it touches views; source is the root the ids are searched
   * under, usually the activity's content view, so the layout must already be inflated.
   */
  @UiThread
  public ExchangeOrderEditAddressActivity_ViewBinding(ExchangeOrderEditAddressActivity target,
      View source) {
    this.target = target;

    // Each lookup searches source by id and casts to the given class; the quoted text names the
    // field in the exception raised if the id is absent or the view has another type, so a layout
    // change surfaces here at bind time, not at first use.
    target.mAddAddressTitleBar = Utils.findRequiredViewAsType(source, R.id.add_address_title_bar, "field 'mAddAddressTitleBar'", TopTitleBar.class);
    target.mAddAddressAddTv = Utils.findRequiredViewAsType(source, R.id.add_address_add_tv, "field 'mAddAddressAddTv'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.hide_view_country_rela = Utils.findRequiredViewAsType(source, R.id.hide_view_country_rela, "field 'hide_view_country_rela'", RelativeLayout.class);
    target.add_address_country_tv_hide = Utils.findRequiredViewAsType(source, R.id.add_address_country_tv_hide, "field 'add_address_country_tv_hide'", TextView.class);
    target.mAddAddressStateTv = Utils.findRequiredViewAsType(source, R.id.add_address_state_tv, "field 'mAddAddressStateTv'", TextView.class);
    target.mAddAddressState = Utils.findRequiredViewAsType(source, R.id.add_address_state, "field 'mAddAddressState'", LinearLayout.class);
    target.mAddAddressFnEdit = Utils.findRequiredViewAsType(source, R.id.add_address_fn_edit, "field 'mAddAddressFnEdit'", EditText.class);
    target.mAddAddressLnEdit = Utils.findRequiredViewAsType(source, R.id.add_address_ln_edit, "field 'mAddAddressLnEdit'", EditText.class);
    target.mAddAddressAddress1Edit = Utils.findRequiredViewAsType(source, R.id.add_address_address1_edit, "field 'mAddAddressAddress1Edit'", EditText.class);
    target.mAddAddressAddress2Edit = Utils.findRequiredViewAsType(source, R.id.add_address_address2_edit, "field 'mAddAddressAddress2Edit'", EditText.class);
    target.mAddAddressCityEdit = Utils.findRequiredViewAsType(source, R.id.add_address_city_edit, "field 'mAddAddressCityEdit'", EditText.class);
    target.mAddAddressCity = Utils.findRequiredViewAsType(source, R.id.add_address_city, "field 'mAddAddressCity'", LinearLayout.class);
    target.mAddAddressCityTv = Utils.findRequiredViewAsType(source, R.id.add_address_city_tv, "field 'mAddAddressCityTv'", TextView.class);
    target.mAddAddressPhoneNumEdit = Utils.findRequiredViewAsType(source, R.id.add_address_phone_num_edit, "field 'mAddAddressPhoneNumEdit'", EditText.class);
    // The hint_tv id is bound as a LinearLayout, so this field holds a container whatever its name
    // suggests.
    target.tvPhoneHint = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'tvPhoneHint'", LinearLayout.class);
    target.tvAreaCode = Utils.findRequiredViewAsType(source, R.id.area_code, "field 'tvAreaCode'", FontTextView.class);
    target.areaCodeLayout = Utils.findRequiredViewAsType(source, R.id.area_code_layout, "field 'areaCodeLayout'", RelativeLayout.class);
    target.ivAreaCode = Utils.findRequiredViewAsType(source, R.id.iv_area_code, "field 'ivAreaCode'", ImageView.class);
    target.mAddAddressPostCodeEdit = Utils.findRequiredViewAsType(source, R.id.add_address_post_code_edit, "field 'mAddAddressPostCodeEdit'", EditText.class);
    // The border views are looked up without a type argument, so they are stored as plain View and
    // need no particular widget class in the layout.
    target.address_fn_border = Utils.findRequiredView(source, R.id.address_fn_border, "field 'address_fn_border'");
    target.address_fn_signal = Utils.findRequiredViewAsType(source, R.id.address_fn_signal, "field 'address_fn_signal'", TextView.class);
    target.address_ln_border = Utils.findRequiredView(source, R.id.address_ln_border, "field 'address_ln_border'");
    target.address_ln_signal = Utils.findRequiredViewAsType(source, R.id.address_ln_signal, "field 'address_ln_signal'", TextView.class);
    target.address_address1_border = Utils.findRequiredView(source, R.id.address_address1_border, "field 'address_address1_border'");
    target.address_address1_signal = Utils.findRequiredViewAsType(source, R.id.address_address1_signal, "field 'address_address1_signal'", TextView.class);
    target.address_address2_border = Utils.findRequiredView(source, R.id.address_address2_border, "field 'address_address2_border'");
    target.address_address2_signal = Utils.findRequiredViewAsType(source, R.id.address_address2_signal, "field 'address_address2_signal'", TextView.class);
    target.hide_view_state_rela = Utils.findRequiredViewAsType(source, R.id.hide_view_state_rela, "field 'hide_view_state_rela'", RelativeLayout.class);
    target.add_address_state_tv_temp = Utils.findRequiredViewAsType(source, R.id.add_address_state_tv_temp, "field 'add_address_state_tv_temp'", TextView.class);
    target.add_address_state_tv_temp_layout = Utils.findRequiredViewAsType(source, R.id.add_address_state_tv_temp_layout, "field 'add_address_state_tv_temp_layout'", RelativeLayout.class);
    target.address_state_border = Utils.findRequiredView(source, R.id.address_state_border, "field 'address_state_border'");
    target.address_state_signal = Utils.findRequiredViewAsType(source, R.id.address_state_signal, "field 'address_state_signal'", TextView.class);
    target.add_address_edit_city = Utils.findRequiredViewAsType(source, R.id.add_address_edit_city, "field 'add_address_edit_city'", LinearLayout.class);
    target.hide_view_city_rela = Utils.findRequiredViewAsType(source, R.id.hide_view_city_rela, "field 'hide_view_city_rela'", RelativeLayout.class);
    target.add_address_city_tv_temp = Utils.findRequiredViewAsType(source, R.id.add_address_city_tv_temp, "field 'add_address_city_tv_temp'", TextView.class);
    target.address_city_border = Utils.findRequiredView(source, R.id.address_city_border, "field 'address_city_border'");
    target.address_city_signal = Utils.findRequiredViewAsType(source, R.id.address_city_signal, "field 'address_city_signal'", TextView.class);
    target.address_city_edit_signal = Utils.findRequiredViewAsType(source, R.id.address_city_edit_signal, "field 'address_city_edit_signal'", TextView.class);
    target.address_city_edit_border = Utils.findRequiredView(source, R.id.address_city_edit_border, "field 'address_city_edit_border'");
    target.address_post_code_signal = Utils.findRequiredViewAsType(source, R.id.address_post_code_signal, "field 'address_post_code_signal'", TextView.class);
    target.address_post_code_border = Utils.findRequiredView(source, R.id.address_post_code_border, "field 'address_post_code_border'");
    target.address_phone_num_signal = Utils.findRequiredViewAsType(source, R.id.address_phone_num_signal, "field 'address_phone_num_signal'", TextView.class);
    target.address_phone_num_border = Utils.findRequiredView(source, R.id.address_phone_num_border, "field 'address_phone_num_border'");
    // One local is reused for each clickable view: found, cast, remembered, then given a listener
    // before the next lookup overwrites it.
    View view;
    // The description names both the field and onViewClicked because a missing view would break
    // both the field binding and the click wiring.
    view = Utils.findRequiredView(source, R.id.add_address_fn_edit_clear, "field 'add_address_fn_edit_clear' and method 'onViewClicked'");
    // castView converts the view already found instead of searching again, and fails with the
    // quoted description if the view is not an ImageView.
    target.add_address_fn_edit_clear = Utils.castView(view, R.id.add_address_fn_edit_clear, "field 'add_address_fn_edit_clear'", ImageView.class);
    // Kept so unbind can clear this listener; the activity's own field is nulled first and could
    // not be used for that.
    fnClearView = view;
    // The debouncing listener keeps rapid repeat taps from reaching the handler each time; doClick
    // receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine clear buttons call the same method with the tapped view, so onViewClicked must
        // tell them apart, for example by the view's id.
        target.onViewClicked(v);
      }
    });
    // Same find, cast, remember and listen steps as the first-name clear button, for the last-name
    // field.
    view = Utils.findRequiredView(source, R.id.add_address_ln_edit_clear, "field 'add_address_ln_edit_clear' and method 'onViewClicked'");
    target.add_address_ln_edit_clear = Utils.castView(view, R.id.add_address_ln_edit_clear, "field 'add_address_ln_edit_clear'", ImageView.class);
    lnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern for the first address line's clear button.
    view = Utils.findRequiredView(source, R.id.add_address_address1_clear, "field 'add_address_address1_clear' and method 'onViewClicked'");
    target.add_address_address1_clear = Utils.castView(view, R.id.add_address_address1_clear, "field 'add_address_address1_clear'", ImageView.class);
    address1ClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern for the second address line's clear button.
    view = Utils.findRequiredView(source, R.id.add_address_address2_clear, "field 'add_address_address2_clear' and method 'onViewClicked'");
    target.add_address_address2_clear = Utils.castView(view, R.id.add_address_address2_clear, "field 'add_address_address2_clear'", ImageView.class);
    address2ClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern for the city clear button.
    view = Utils.findRequiredView(source, R.id.add_address_city_clear, "field 'add_address_city_clear' and method 'onViewClicked'");
    target.add_address_city_clear = Utils.castView(view, R.id.add_address_city_clear, "field 'add_address_city_clear'", ImageView.class);
    cityClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both arrow icons are bound as plain fields with no listener, so taps on them never reach
    // onViewClicked through this class.
    target.add_address_city_arrow = Utils.findRequiredViewAsType(source, R.id.add_address_city_arrow, "field 'add_address_city_arrow'", ImageView.class);
    target.add_address_state_arrow = Utils.findRequiredViewAsType(source, R.id.add_address_state_arrow, "field 'add_address_state_arrow'", ImageView.class);
    // Same pattern for the post-code clear button.
    view = Utils.findRequiredView(source, R.id.add_address_post_code_clear, "field 'add_address_post_code_clear' and method 'onViewClicked'");
    target.add_address_post_code_clear = Utils.castView(view, R.id.add_address_post_code_clear, "field 'add_address_post_code_clear'", ImageView.class);
    postCodeClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern for the phone-number clear button.
    view = Utils.findRequiredView(source, R.id.add_address_phone_num_clear, "field 'add_address_phone_num_clear' and method 'onViewClicked'");
    target.add_address_phone_num_clear = Utils.castView(view, R.id.add_address_phone_num_clear, "field 'add_address_phone_num_clear'", ImageView.class);
    phoneNumClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The TextInputLayout wrappers are bound separately from the EditText fields they contain, so
    // the activity can reach the wrapper and the input on their own.
    target.tilFirstName = Utils.findRequiredViewAsType(source, R.id.til_first_name, "field 'tilFirstName'", TextInputLayout.class);
    target.tilLastName = Utils.findRequiredViewAsType(source, R.id.til_last_name, "field 'tilLastName'", TextInputLayout.class);
    target.tvAddress1Hint = Utils.findRequiredViewAsType(source, R.id.tv_address_1_hint, "field 'tvAddress1Hint'", FontTextView.class);
    target.tvAddress2Hint = Utils.findRequiredViewAsType(source, R.id.tv_address_2_hint, "field 'tvAddress2Hint'", FontTextView.class);
    target.tilCity = Utils.findRequiredViewAsType(source, R.id.til_city, "field 'tilCity'", TextInputLayout.class);
    target.tvZipHint = Utils.findRequiredViewAsType(source, R.id.tv_zip_hint, "field 'tvZipHint'", FontTextView.class);
    target.tvStateTipStar = Utils.findRequiredViewAsType(source, R.id.tv_state_tip_star, "field 'tvStateTipStar'", FontTextView.class);
    target.tvAddAddressStateTemp = Utils.findRequiredViewAsType(source, R.id.tv_add_address_state_temp, "field 'tvAddAddressStateTemp'", FontTextView.class);
    target.tilTax = Utils.findRequiredViewAsType(source, R.id.til_tax, "field 'tilTax'", TextInputLayout.class);
    target.etTax = Utils.findRequiredViewAsType(source, R.id.et_tax, "field 'etTax'", EditText.class);
    // The tax clear button follows the same pattern as the address clear buttons, under its own
    // field names.
    view = Utils.findRequiredView(source, R.id.iv_tax_clear, "field 'ivTaxClear' and method 'onViewClicked'");
    target.ivTaxClear = Utils.castView(view, R.id.iv_tax_clear, "field 'ivTaxClear'", ImageView.class);
    taxClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Border and signal views for tax, ID number and PO box are bound like the address ones, as
    // plain View and FontTextView.
    target.viewTaxBorder = Utils.findRequiredView(source, R.id.view_tax_border, "field 'viewTaxBorder'");
    target.tvTaxSignal = Utils.findRequiredViewAsType(source, R.id.tv_tax_signal, "field 'tvTaxSignal'", FontTextView.class);
    target.llTax = Utils.findRequiredViewAsType(source, R.id.ll_tax, "field 'llTax'", LinearLayout.class);
    target.llIdNumber = Utils.findRequiredViewAsType(source, R.id.ll_id_number, "field 'llIdNumber'", LinearLayout.class);
    target.tilIdNumber = Utils.findRequiredViewAsType(source, R.id.til_id_number, "field 'tilIdNumber'", TextInputLayout.class);
    target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'etIdNumber'", EditText.class);
    // The ID-number clear button is the ninth and last view given a click listener here.
    view = Utils.findRequiredView(source, R.id.iv_id_number_clear, "field 'ivIdNumberClear' and method 'onViewClicked'");
    target.ivIdNumberClear = Utils.castView(view, R.id.iv_id_number_clear, "field 'ivIdNumberClear'", ImageView.class);
    idNumberClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewIdNumberBorder = Utils.findRequiredView(source, R.id.view_id_number_border, "field 'viewIdNumberBorder'");
    target.tvIdNumberSignal = Utils.findRequiredViewAsType(source, R.id.tv_id_number_signal, "field 'tvIdNumberSignal'", FontTextView.class);
    target.tvDot = Utils.findRequiredViewAsType(source, R.id.tv_dot, "field 'tvDot'", FontTextView.class);
    target.tvPhoneHintDot = Utils.findRequiredViewAsType(source, R.id.tv_phone_hint_dot, "field 'tvPhoneHintDot'", FontTextView.class);
    // The PO-box views are bound only as fields; the switch and its clear icon get no listener
    // from this class, so any reaction to them has to be set up by the activity.
    target.llPoBox = Utils.findRequiredViewAsType(source, R.id.ll_po_box, "field 'llPoBox'", LinearLayout.class);
    target.switchPoBox = Utils.findRequiredViewAsType(source, R.id.switch_po_box, "field 'switchPoBox'", SwitchButton.class);
    target.tilPoBox = Utils.findRequiredViewAsType(source, R.id.til_po_box, "field 'tilPoBox'", TextInputLayout.class);
    target.etPoBox = Utils.findRequiredViewAsType(source, R.id.et_po_box, "field 'etPoBox'", EditText.class);
    // Unlike the other clear icons, this one is cast directly to ImageView and not stored in a
    // field here, so unbind has no listener to remove for it.
    target.ivPoBoxClear = Utils.findRequiredViewAsType(source, R.id.iv_po_box_clear, "field 'ivPoBoxClear'", ImageView.class);
    target.viewPoBoxBorder = Utils.findRequiredView(source, R.id.view_po_box_border, "field 'viewPoBoxBorder'");
    target.tvPoBoxSignal = Utils.findRequiredViewAsType(source, R.id.tv_po_box_signal, "field 'tvPoBoxSignal'", FontTextView.class);
    target.rlPoBox = Utils.findRequiredViewAsType(source, R.id.rl_po_box, "field 'rlPoBox'", RelativeLayout.class);
    // The last lookup; once it returns, every field set above is non-null, because each lookup
    // either succeeds or throws.
    target.viewPoBox = Utils.findRequiredView(source, R.id.view_po_box, "field 'viewPoBox'");
  }

  /**
   * Clears everything the constructor set; after it returns, the activity must not touch any of
   * these view fields, since each is null.
   */
  @Override
  public void unbind() {
    // A local copy keeps the activity reachable for the nulling below, after the instance field
    // itself is cleared.
    ExchangeOrderEditAddressActivity target = this.target;
    // A second call finds the field already null and throws, so the listener removal below never
    // runs twice on views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling, so the instance is marked unbound even if a later step
    // throws.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree, so the views can be
    // freed once the layout is gone.
    target.mAddAddressTitleBar = null;
    target.mAddAddressAddTv = null;
    target.mScrollView = null;
    target.hide_view_country_rela = null;
    target.add_address_country_tv_hide = null;
    target.mAddAddressStateTv = null;
    target.mAddAddressState = null;
    target.mAddAddressFnEdit = null;
    target.mAddAddressLnEdit = null;
    target.mAddAddressAddress1Edit = null;
    target.mAddAddressAddress2Edit = null;
    target.mAddAddressCityEdit = null;
    target.mAddAddressCity = null;
    target.mAddAddressCityTv = null;
    target.mAddAddressPhoneNumEdit = null;
    target.tvPhoneHint = null;
    target.tvAreaCode = null;
    target.areaCodeLayout = null;
    target.ivAreaCode = null;
    target.mAddAddressPostCodeEdit = null;
    target.address_fn_border = null;
    target.address_fn_signal = null;
    target.address_ln_border = null;
    target.address_ln_signal = null;
    target.address_address1_border = null;
    target.address_address1_signal = null;
    target.address_address2_border = null;
    target.address_address2_signal = null;
    target.hide_view_state_rela = null;
    target.add_address_state_tv_temp = null;
    target.add_address_state_tv_temp_layout = null;
    target.address_state_border = null;
    target.address_state_signal = null;
    target.add_address_edit_city = null;
    target.hide_view_city_rela = null;
    target.add_address_city_tv_temp = null;
    target.address_city_border = null;
    target.address_city_signal = null;
    target.address_city_edit_signal = null;
    target.address_city_edit_border = null;
    target.address_post_code_signal = null;
    target.address_post_code_border = null;
    target.address_phone_num_signal = null;
    target.address_phone_num_border = null;
    target.add_address_fn_edit_clear = null;
    target.add_address_ln_edit_clear = null;
    target.add_address_address1_clear = null;
    target.add_address_address2_clear = null;
    target.add_address_city_clear = null;
    target.add_address_city_arrow = null;
    target.add_address_state_arrow = null;
    target.add_address_post_code_clear = null;
    target.add_address_phone_num_clear = null;
    target.tilFirstName = null;
    target.tilLastName = null;
    target.tvAddress1Hint = null;
    target.tvAddress2Hint = null;
    target.tilCity = null;
    target.tvZipHint = null;
    target.tvStateTipStar = null;
    target.tvAddAddressStateTemp = null;
    target.tilTax = null;
    target.etTax = null;
    target.ivTaxClear = null;
    target.viewTaxBorder = null;
    target.tvTaxSignal = null;
    target.llTax = null;
    target.llIdNumber = null;
    target.tilIdNumber = null;
    target.etIdNumber = null;
    target.ivIdNumberClear = null;
    target.viewIdNumberBorder = null;
    target.tvIdNumberSignal = null;
    target.tvDot = null;
    target.tvPhoneHintDot = null;
    target.llPoBox = null;
    target.switchPoBox = null;
    target.tilPoBox = null;
    target.etPoBox = null;
    target.ivPoBoxClear = null;
    target.viewPoBoxBorder = null;
    target.tvPoBoxSignal = null;
    target.rlPoBox = null;
    target.viewPoBox = null;

    // Each of the nine remembered views loses its listener and is then dropped, so the listeners
    // no longer hold the activity through the captured target.
    fnClearView.setOnClickListener(null);
    fnClearView = null;
    lnClearView.setOnClickListener(null);
    lnClearView = null;
    address1ClearView.setOnClickListener(null);
    address1ClearView = null;
    address2ClearView.setOnClickListener(null);
    address2ClearView = null;
    cityClearView.setOnClickListener(null);
    cityClearView = null;
    postCodeClearView.setOnClickListener(null);
    postCodeClearView = null;
    phoneNumClearView.setOnClickListener(null);
    phoneNumClearView = null;
    taxClearView.setOnClickListener(null);
    taxClearView = null;
    idNumberClearView.setOnClickListener(null);
    // After this, this instance holds no views and no activity; binding again needs a new
    // instance.
    idNumberClearView = null;
  }
}
