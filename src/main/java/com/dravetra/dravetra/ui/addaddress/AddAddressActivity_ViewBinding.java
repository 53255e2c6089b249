/*
 * Connects the add-address activity's fields to views in its layout and routes clicks on twelve
 * views to the activity's single onViewClicked handler. The constructor looks up each view by id,
 * checks its type and stores it on the activity. Each clickable view is also kept locally with a
 * debouncing listener attached. unbind reverses this: it clears every activity field and detaches
 * every listener, and it may be called only once. Between the two calls the activity's view fields
 * are non-null; after unbind they are null again, so code that runs later must not touch them.
 */
package com.dravetra.dravetra.ui.addaddress;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.SwitchButton;
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private AddAddressActivity target;

  /**
   * Each of the twelve view fields keeps a view that received a click listener, so unbind can
   * remove that listener even after the activity's own fields are cleared.
   */
  private View view7f080076;

  private View view7f08008e;

  private View view7f08007c;

  private View view7f080087;

  private View view7f080089;

  private View view7f080077;

  private View view7f080079;

  private View view7f08007d;

  private View view7f08008f;

  private View view7f08008c;

  private View view7f08008a;

  private View view7f080081;

  /**
   * Uses the window's decor view as the search root, so the activity must already have set its
   * content view; otherwise the first required lookup throws.
   */
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view may be any root that contains every listed id. Lookups run in declaration
   * order, and the first missing or wrongly typed view stops binding with an exception whose
   * message includes the description string; fields set before it stay in place.
   */
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw result of findRequiredView until that view
    // is cast to the field type and stored in both the activity and the matching local field.
    View view;
    // The title bar is looked up and cast in one step because it gets no click listener.
    target.mAddAddressTitleBar = Utils.findRequiredViewAsType(source, R.id.add_address_title_bar, "field 'mAddAddressTitleBar'", TopTitleBar.class);
    // The description names both the field and onViewClicked, so a missing view's error message
    // says which binding needed it.
    view = Utils.findRequiredView(source, R.id.add_address_add_tv, "field 'mAddAddressAddTv' and method 'onViewClicked'");
    // castView throws here if the found view is not a TextView, instead of failing later at a
    // field access.
    target.mAddAddressAddTv = Utils.castView(view, R.id.add_address_add_tv, "field 'mAddAddressAddTv'", TextView.class);
    view7f080076 = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it, so
    // a quick double tap on this or any other debounced view reaches onViewClicked once. The
    // handler must tell views apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The country text and its hidden container are bound for display only and get no listener;
    // clicks on the country row come from add_address_country, bound at the end.
    target.mAddAddressCountryTv = Utils.findRequiredViewAsType(source, R.id.add_address_country_tv, "field 'mAddAddressCountryTv'", TextView.class);
    target.hide_view_country_rela = Utils.findRequiredViewAsType(source, R.id.hide_view_country_rela, "field 'hide_view_country_rela'", RelativeLayout.class);
    target.add_address_country_tv_hide = Utils.findRequiredViewAsType(source, R.id.add_address_country_tv_hide, "field 'add_address_country_tv_hide'", TextView.class);
    target.mAddAddressStateEdit = Utils.findRequiredViewAsType(source, R.id.add_address_state_edit, "field 'mAddAddressStateEdit'", EditText.class);
    target.mAddAddressStateTv = Utils.findRequiredViewAsType(source, R.id.add_address_state_tv, "field 'mAddAddressStateTv'", TextView.class);
    // The state row is a LinearLayout wrapper; clicks on the wrapper, not on the state text view,
    // reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.add_address_state, "field 'mAddAddressState' and method 'onViewClicked'");
    target.mAddAddressState = Utils.castView(view, R.id.add_address_state, "field 'mAddAddressState'", LinearLayout.class);
    view7f08008e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Name, address and city inputs are plain EditText bindings; their clear icons are bound
    // separately further down.
    target.mAddAddressFnEdit = Utils.findRequiredViewAsType(source, R.id.add_address_fn_edit, "field 'mAddAddressFnEdit'", EditText.class);
    target.mAddAddressLnEdit = Utils.findRequiredViewAsType(source, R.id.add_address_ln_edit, "field 'mAddAddressLnEdit'", EditText.class);
    target.mAddAddressAddress1Edit = Utils.findRequiredViewAsType(source, R.id.add_address_address1_edit, "field 'mAddAddressAddress1Edit'", EditText.class);
    target.mAddAddressAddress2Edit = Utils.findRequiredViewAsType(source, R.id.add_address_address2_edit, "field 'mAddAddressAddress2Edit'", EditText.class);
    target.mAddAddressCityEdit = Utils.findRequiredViewAsType(source, R.id.add_address_city_edit, "field 'mAddAddressCityEdit'", EditText.class);
    // The city row mirrors the state row: the LinearLayout is the click source, while the city
    // text view bound after it is display only.
    view = Utils.findRequiredView(source, R.id.add_address_city, "field 'mAddAddressCity' and method 'onViewClicked'");
    target.mAddAddressCity = Utils.castView(view, R.id.add_address_city, "field 'mAddAddressCity'", LinearLayout.class);
    view7f08007c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mAddAddressCityTv = Utils.findRequiredViewAsType(source, R.id.add_address_city_tv, "field 'mAddAddressCityTv'", TextView.class);
    target.mAddAddressPhoneNumEdit = Utils.findRequiredViewAsType(source, R.id.add_address_phone_num_edit, "field 'mAddAddressPhoneNumEdit'", EditText.class);
    target.mAddAddressPostCodeEdit = Utils.findRequiredViewAsType(source, R.id.add_address_post_code_edit, "field 'mAddAddressPostCodeEdit'", EditText.class);
    // Border views are bound as plain View, so any widget type with that id is accepted, while
    // each signal view must be a TextView.
    target.address_country_border = Utils.findRequiredView(source, R.id.address_country_border, "field 'address_country_border'");
    target.address_country_signal = Utils.findRequiredViewAsType(source, R.id.address_country_signal, "field 'address_country_signal'", TextView.class);
    target.address_fn_border = Utils.findRequiredView(source, R.id.address_fn_border, "field 'address_fn_border'");
    target.address_fn_signal = Utils.findRequiredViewAsType(source, R.id.address_fn_signal, "field 'address_fn_signal'", TextView.class);
    target.address_ln_border = Utils.findRequiredView(source, R.id.address_ln_border, "field 'address_ln_border'");
    target.address_ln_signal = Utils.findRequiredViewAsType(source, R.id.address_ln_signal, "field 'address_ln_signal'", TextView.class);
    target.address_address1_border = Utils.findRequiredView(source, R.id.address_address1_border, "field 'address_address1_border'");
    target.address_address1_signal = Utils.findRequiredViewAsType(source, R.id.address_address1_signal, "field 'address_address1_signal'", TextView.class);
    target.address_address2_border = Utils.findRequiredView(source, R.id.address_address2_border, "field 'address_address2_border'");
    target.address_address2_signal = Utils.findRequiredViewAsType(source, R.id.address_address2_signal, "field 'address_address2_signal'", TextView.class);
    // State and city each have a LinearLayout with edit in its id, plus a second border and signal
    // pair with edit in the name alongside the row pair. All of these are bound separately and
    // must all exist in the layout.
    target.add_address_edit_state = Utils.findRequiredViewAsType(source, R.id.add_address_edit_state, "field 'add_address_edit_state'", LinearLayout.class);
    target.hide_view_state_rela = Utils.findRequiredViewAsType(source, R.id.hide_view_state_rela, "field 'hide_view_state_rela'", RelativeLayout.class);
    target.add_address_state_tv_temp = Utils.findRequiredViewAsType(source, R.id.add_address_state_tv_temp, "field 'add_address_state_tv_temp'", TextView.class);
    target.address_state_border = Utils.findRequiredView(source, R.id.address_state_border, "field 'address_state_border'");
    target.address_state_signal = Utils.findRequiredViewAsType(source, R.id.address_state_signal, "field 'address_state_signal'", TextView.class);
    target.address_state_edit_signal = Utils.findRequiredViewAsType(source, R.id.address_state_edit_signal, "field 'address_state_edit_signal'", TextView.class);
    target.address_state_edit_border = Utils.findRequiredView(source, R.id.address_state_edit_border, "field 'address_state_edit_border'");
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
    // The field is bound to switch_btn, an id that does not follow the add_address naming, so a
    // rename of that id in the layout must be matched here.
    target.mAddAddressAsDefSwitch = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'mAddAddressAsDefSwitch'", SwitchButton.class);
    // Each clear icon is both an ImageView field and a click source sharing onViewClicked, so the
    // activity tells it apart from the inputs only by id.
    view = Utils.findRequiredView(source, R.id.add_address_fn_edit_clear, "field 'add_address_fn_edit_clear' and method 'onViewClicked'");
    target.add_address_fn_edit_clear = Utils.castView(view, R.id.add_address_fn_edit_clear, "field 'add_address_fn_edit_clear'", ImageView.class);
    view7f080087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_address_ln_edit_clear, "field 'add_address_ln_edit_clear' and method 'onViewClicked'");
    target.add_address_ln_edit_clear = Utils.castView(view, R.id.add_address_ln_edit_clear, "field 'add_address_ln_edit_clear'", ImageView.class);
    view7f080089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_address_address1_clear, "field 'add_address_address1_clear' and method 'onViewClicked'");
    target.add_address_address1_clear = Utils.castView(view, R.id.add_address_address1_clear, "field 'add_address_address1_clear'", ImageView.class);
    view7f080077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_address_address2_clear, "field 'add_address_address2_clear' and method 'onViewClicked'");
    target.add_address_address2_clear = Utils.castView(view, R.id.add_address_address2_clear, "field 'add_address_address2_clear'", ImageView.class);
    view7f080079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_address_city_clear, "field 'add_address_city_clear' and method 'onViewClicked'");
    target.add_address_city_clear = Utils.castView(view, R.id.add_address_city_clear, "field 'add_address_city_clear'", ImageView.class);
    view7f08007d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_address_state_clear, "field 'add_address_state_clear' and method 'onViewClicked'");
    target.add_address_state_clear = Utils.castView(view, R.id.add_address_state_clear, "field 'add_address_state_clear'", ImageView.class);
    view7f08008f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_address_post_code_clear, "field 'add_address_post_code_clear' and method 'onViewClicked'");
    target.add_address_post_code_clear = Utils.castView(view, R.id.add_address_post_code_clear, "field 'add_address_post_code_clear'", ImageView.class);
    view7f08008c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_address_phone_num_clear, "field 'add_address_phone_num_clear' and method 'onViewClicked'");
    target.add_address_phone_num_clear = Utils.castView(view, R.id.add_address_phone_num_clear, "field 'add_address_phone_num_clear'", ImageView.class);
    view7f08008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // add_address_country is bound only for clicks: no activity field receives it, so view7f080081
    // is its only reference and the only way unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.add_address_country, "method 'onViewClicked'");
    view7f080081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the activity's views and listeners. The target reference is cleared first, so a
   * repeated call fails at once.
   */
  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second call throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set back to null, including the eleven clickable
    // ones held as fields. Any later access to these fields throws NullPointerException.
    target.mAddAddressTitleBar = null;
    target.mAddAddressAddTv = null;
    target.mAddAddressCountryTv = null;
    target.hide_view_country_rela = null;
    target.add_address_country_tv_hide = null;
    target.mAddAddressStateEdit = null;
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
    target.mAddAddressPostCodeEdit = null;
    target.address_country_border = null;
    target.address_country_signal = null;
    target.address_fn_border = null;
    target.address_fn_signal = null;
    target.address_ln_border = null;
    target.address_ln_signal = null;
    target.address_address1_border = null;
    target.address_address1_signal = null;
    target.address_address2_border = null;
    target.address_address2_signal = null;
    target.add_address_edit_state = null;
    target.hide_view_state_rela = null;
    target.add_address_state_tv_temp = null;
    target.address_state_border = null;
    target.address_state_signal = null;
    target.address_state_edit_signal = null;
    target.address_state_edit_border = null;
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
    target.mAddAddressAsDefSwitch = null;
    target.add_address_fn_edit_clear = null;
    target.add_address_ln_edit_clear = null;
    target.add_address_address1_clear = null;
    target.add_address_address2_clear = null;
    target.add_address_city_clear = null;
    target.add_address_state_clear = null;
    target.add_address_post_code_clear = null;
    target.add_address_phone_num_clear = null;

    // Listeners are removed through the locally kept views, not through the activity's fields,
    // which were just nulled; removing them stops a late click from calling onViewClicked on an
    // unbound activity.
    view7f080076.setOnClickListener(null);
    view7f080076 = null;
    view7f08008e.setOnClickListener(null);
    view7f08008e = null;
    view7f08007c.setOnClickListener(null);
    view7f08007c = null;
    view7f080087.setOnClickListener(null);
    view7f080087 = null;
    view7f080089.setOnClickListener(null);
    view7f080089 = null;
    view7f080077.setOnClickListener(null);
    view7f080077 = null;
    view7f080079.setOnClickListener(null);
    view7f080079 = null;
    view7f08007d.setOnClickListener(null);
    view7f08007d = null;
    view7f08008f.setOnClickListener(null);
    view7f08008f = null;
    view7f08008c.setOnClickListener(null);
    view7f08008c = null;
    view7f08008a.setOnClickListener(null);
    view7f08008a = null;
    // The country row is handled like the others even though it had no activity field, so all
    // twelve listeners are detached.
    view7f080081.setOnClickListener(null);
    view7f080081 = null;
  }
}
