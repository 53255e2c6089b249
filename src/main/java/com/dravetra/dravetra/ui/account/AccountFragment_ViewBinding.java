/*
 * Binds six AccountFragment fields by id from a caller-supplied root view. It wires no click
 * listeners. Typed lookups fail if an id is missing or has another type. unbind nulls the same six
 * fields and throws if called a second time.
 */
package com.dravetra.dravetra.ui.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.RefreshLayout;

public class AccountFragment_ViewBinding implements Unbinder {
  private AccountFragment target;

  /**
   * The source view is supplied by the caller, so the lookups search that view's subtree.
   */
  public AccountFragment_ViewBinding(AccountFragment target, View source) {
    this.target = target;

    target.accountRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview_account, "field 'accountRecycler'", RecyclerView.class);
    target.accountRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_account, "field 'accountRefresh'", RefreshLayout.class);
    target.live_chat_tv = Utils.findRequiredViewAsType(source, R.id.live_chat_tv, "field 'live_chat_tv'", TextView.class);
    // This field is looked up as a plain View, so it has no type check.
    target.line9 = Utils.findRequiredView(source, R.id.line9, "field 'line9'");
    target.top_sign = Utils.findRequiredViewAsType(source, R.id.top_sign, "field 'top_sign'", LinearLayout.class);
    target.coupon_text = Utils.findRequiredViewAsType(source, R.id.coupon_text, "field 'coupon_text'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountFragment target = this.target;
    // Guards against a second unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountRecycler = null;
    target.accountRefresh = null;
    target.live_chat_tv = null;
    target.line9 = null;
    target.top_sign = null;
    target.coupon_text = null;
  }
}
