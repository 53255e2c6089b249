/*
 * Connects AccountActivity to its views: it assigns the title bar field and attaches a debouncing
 * click listener to each of six rows, and every listener calls onViewClicked. Each row view is
 * kept so that unbind can detach its listener. The lookups throw if an id is missing or has the
 * wrong type. The description strings are used in that error message. unbind clears everything
 * once, and a second call throws.
 */
package com.dravetra.dravetra.ui.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class AccountActivity_ViewBinding implements Unbinder {
  private AccountActivity target;

  private View viewAccountOrderHistoryTv;

  private View viewAccountWishlistTv;

  private View viewAccountWalletTv;

  private View viewAccountAddressTv;

  private View viewAccountSupportTv;

  private View viewAccountCommentTv;

  public AccountActivity_ViewBinding(AccountActivity target) {
    // With no source given, the lookups search the activity window's decor view, which holds the
    // whole content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    // Checks both that the id exists and that the view is a TopTitleBar, and fails at bind time
    // instead of at first use.
    target.mAccountTitleBar = Utils.findRequiredViewAsType(source, R.id.account_title_bar, "field 'mAccountTitleBar'", TopTitleBar.class);
    view = Utils.findRequiredView(source, R.id.account_order_history_tv, "method 'onViewClicked'");
    viewAccountOrderHistoryTv = view;
    // The debouncing listener filters rapid repeat clicks, so a double tap does not open a screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_wishlist_tv, "method 'onViewClicked'");
    viewAccountWishlistTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_wallet_tv, "method 'onViewClicked'");
    viewAccountWalletTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_address_tv, "method 'onViewClicked'");
    viewAccountAddressTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_support_tv, "method 'onViewClicked'");
    viewAccountSupportTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_comment_tv, "method 'onViewClicked'");
    viewAccountCommentTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountActivity target = this.target;
    // A null target means unbind already ran, so the second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccountTitleBar = null;

    // Clearing each listener drops the anonymous classes' hold on the activity, and nulling the
    // field drops the view.
    viewAccountOrderHistoryTv.setOnClickListener(null);
    viewAccountOrderHistoryTv = null;
    viewAccountWishlistTv.setOnClickListener(null);
    viewAccountWishlistTv = null;
    viewAccountWalletTv.setOnClickListener(null);
    viewAccountWalletTv = null;
    viewAccountAddressTv.setOnClickListener(null);
    viewAccountAddressTv = null;
    viewAccountSupportTv.setOnClickListener(null);
    viewAccountSupportTv = null;
    viewAccountCommentTv.setOnClickListener(null);
    viewAccountCommentTv = null;
  }
}
