/*
 * Binds SearchActivity's views and click handlers by id, and undoes this in unbind. The
 * constructor finds the edit text, clear icon and history list and stores them in the activity's
 * fields. It then wires the clear icon, the cancel text and the delete-history text to
 * onViewClicked through debouncing listeners, keeping each clicked view so its listener can be
 * removed later. unbind works once; a second call throws.
 */
package com.dravetra.dravetra.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view7f080555;

  private View view7f08055e;

  private View view7f080558;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // This form binds against the window's decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when the id is missing or has the wrong type; the string only
    // names the field in that error message.
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'mSearchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_edit_clear, "field 'mSearchEditClear' and method 'onViewClicked'");
    target.mSearchEditClear = Utils.castView(view, R.id.search_edit_clear, "field 'mSearchEditClear'", ImageView.class);
    view7f080555 = view;
    // The debouncing listener ignores taps that arrive right after an accepted one, so a quick
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSearchHistoryListView = Utils.findRequiredViewAsType(source, R.id.search_history_list_view, "field 'mSearchHistoryListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_tv, "method 'onViewClicked'");
    view7f08055e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_history_del_tv, "method 'onViewClicked'");
    view7f080558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Nulling target marks the binding as cleared, so a repeat call fails here before it touches
    // any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEdit = null;
    target.mSearchEditClear = null;
    target.mSearchHistoryListView = null;

    view7f080555.setOnClickListener(null);
    view7f080555 = null;
    view7f08055e.setOnClickListener(null);
    view7f08055e = null;
    view7f080558.setOnClickListener(null);
    view7f080558 = null;
  }
}
