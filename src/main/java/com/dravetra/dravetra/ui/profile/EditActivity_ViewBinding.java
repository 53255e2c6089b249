/*
 * Connects EditActivity's annotated fields to views in its layout and sends clicks on save and
 * clear to its onClick. Lookups throw if a required view is missing or has the wrong type. unbind
 * clears the fields and listeners, and may run only once.
 */
package com.dravetra.dravetra.ui.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class EditActivity_ViewBinding implements Unbinder {
  private EditActivity target;

  /**
   * Kept so unbind can detach the save button's listener.
   */
  private View view2131232246;

  /**
   * Kept so unbind can detach the clear button's listener.
   */
  private View view2131231332;

  public EditActivity_ViewBinding(EditActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public EditActivity_ViewBinding(final EditActivity target, View source) {
    this.target = target;

    View view;
    target.topTitleBar = Utils.findRequiredViewAsType(source, R.id.top_profile, "field 'topTitleBar'", TopTitleBar.class);
    target.editInput = Utils.findRequiredViewAsType(source, R.id.edit_profile_input, "field 'editInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_profile_save, "field 'saveText' and method 'onClick'");
    target.saveText = Utils.castView(view, R.id.text_profile_save, "field 'saveText'", TextView.class);
    view2131232246 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_profile_clear, "field 'clearView' and method 'onClick'");
    target.clearView = view;
    view2131231332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
  }

  @Override
  public void unbind() {
    EditActivity target = this.target;
    // A second unbind fails here instead of clearing already-null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitleBar = null;
    target.editInput = null;
    target.saveText = null;
    target.clearView = null;
    target.count = null;

    // Removing the listeners drops the views' references back to the activity through
    // target.onClick.
    view2131232246.setOnClickListener(null);
    view2131232246 = null;
    view2131231332.setOnClickListener(null);
    view2131231332 = null;
  }
}
