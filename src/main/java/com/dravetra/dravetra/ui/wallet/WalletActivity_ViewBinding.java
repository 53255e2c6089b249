/*
 * Links WalletActivity's annotated fields and click handler to views in its layout and releases
 * them again on unbind. The constructor finds each required view by id, casts it and assigns it to
 * the activity. Clicks on the date field and the scan text go to onViewClicked through debouncing
 * listeners. Those two views are kept so unbind can remove their listeners. unbind clears the
 * target and every bound field, and a second call throws IllegalStateException.
 */
package com.dravetra.dravetra.ui.wallet;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View viewCardDateEdit;

  private View viewScanCardTv;

  public WalletActivity_ViewBinding(WalletActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // for the ids to resolve.
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    target.mWalletTitleBar = Utils.findRequiredViewAsType(source, R.id.wallet_title_bar, "field 'mWalletTitleBar'", TopTitleBar.class);
    target.cardNumberEdit = Utils.findRequiredViewAsType(source, R.id.card_number_edit, "field 'cardNumberEdit'", EditText.class);
    // The date field is both a bound field and a click target, so it is looked up once, then cast
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.card_date_edit, "field 'cardDateEdit' and method 'onViewClicked'");
    target.cardDateEdit = Utils.castView(view, R.id.card_date_edit, "field 'cardDateEdit'", EditText.class);
    viewCardDateEdit = view;
    // DebouncingOnClickListener ignores a second click that comes right after the first, so one
    // tap opens one picker or one scan.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cardCvvEdit = Utils.findRequiredViewAsType(source, R.id.card_cvv_edit, "field 'cardCvvEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.wallet_scan_card_tv, "method 'onViewClicked'");
    viewScanCardTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // Clearing target first means a repeated unbind fails here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWalletTitleBar = null;
    target.cardNumberEdit = null;
    target.cardDateEdit = null;
    target.cardCvvEdit = null;

    viewCardDateEdit.setOnClickListener(null);
    viewCardDateEdit = null;
    viewScanCardTv.setOnClickListener(null);
    viewScanCardTv = null;
  }
}
