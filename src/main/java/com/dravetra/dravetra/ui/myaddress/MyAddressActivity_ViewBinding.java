/*
 * Assigns the activity's four view fields from a root view (the window's decor view by default)
 * and connects the add button to onViewClicked through a debouncing click listener. Required
 * lookups fail as soon as an id is missing from the layout or has the wrong type. unbind undoes
 * all of this: it clears the fields and the listener, and a second call throws.
 */
package com.dravetra.dravetra.ui.myaddress;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.RefreshLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class MyAddressActivity_ViewBinding implements Unbinder {
  private MyAddressActivity target;

  private View mMyAddressAddTvView;

  public MyAddressActivity_ViewBinding(MyAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAddressActivity_ViewBinding(final MyAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mMyAddressTitleBar = Utils.findRequiredViewAsType(source, R.id.my_address_title_bar, "field 'mMyAddressTitleBar'", TopTitleBar.class);
    target.mMyAddressRefresh = Utils.findRequiredViewAsType(source, R.id.my_address_refresh, "field 'mMyAddressRefresh'", RefreshLayout.class);
    target.mMyAddressListView = Utils.findRequiredViewAsType(source, R.id.my_address_list_view, "field 'mMyAddressListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.my_address_add_tv, "field 'mMyAddressAddTv' and method 'onViewClicked'");
    target.mMyAddressAddTv = Utils.castView(view, R.id.my_address_add_tv, "field 'mMyAddressAddTv'", TextView.class);
    // The button view is kept here so unbind can still detach its listener after the target's
    // field has been cleared.
    mMyAddressAddTvView = view;
    // The debouncing listener drops rapid repeat clicks, so one burst of taps opens the add screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyAddressActivity target = this.target;
    // target is nulled first, so a second unbind fails instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyAddressTitleBar = null;
    target.mMyAddressRefresh = null;
    target.mMyAddressListView = null;
    target.mMyAddressAddTv = null;

    mMyAddressAddTvView.setOnClickListener(null);
    mMyAddressAddTvView = null;
  }
}
