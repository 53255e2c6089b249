/*
 * Wires the collection fragment's layout views into its fields and releases them again. The
 * constructor looks up 21 views by id from the given root and assigns each one to the matching
 * fragment field. unbind nulls the same 21 fields. The views cover sorting, filtering, the product
 * list, refreshing, the empty state, the price range, the reset and apply buttons, their
 * backgrounds, and the content and dialog containers.
 */
package com.dravetra.dravetra.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.CollectionFilterSeekBar;
import com.dravetra.dravetra.core.widget.MyRecycleView;
import com.dravetra.dravetra.language.view.FontTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeCollectionFragment_ViewBinding implements Unbinder {
  /**
   * Set before any lookup in the constructor, and null after unbind.
   */
  private HomeCollectionFragment target;

  @UiThread
  public HomeCollectionFragment_ViewBinding(HomeCollectionFragment target, View source) {
    this.target = target;

    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    target.rvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'rvFilter'", MyRecycleView.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.viewDivide = Utils.findRequiredView(source, R.id.view_divide, "field 'viewDivide'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.llFilterItem = Utils.findRequiredViewAsType(source, R.id.ll_filter_item, "field 'llFilterItem'", LinearLayout.class);
    target.rvFilterItem = Utils.findRequiredViewAsType(source, R.id.rv_filter_item, "field 'rvFilterItem'", RecyclerView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    // Field and id names differ here: seekBar is bound from id seek. Renaming on either side must
    // keep the layout id and the fragment field in step.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek, "field 'seekBar'", CollectionFilterSeekBar.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", FontTextView.class);
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvApply'", FontTextView.class);
    target.viewFilterBg = Utils.findRequiredView(source, R.id.view_filter_bg, "field 'viewFilterBg'");
    target.llSortItem = Utils.findRequiredViewAsType(source, R.id.ll_sort_item, "field 'llSortItem'", LinearLayout.class);
    target.rvSortItem = Utils.findRequiredViewAsType(source, R.id.rv_sort_item, "field 'rvSortItem'", RecyclerView.class);
    target.viewSortBg = Utils.findRequiredView(source, R.id.view_sort_bg, "field 'viewSortBg'");
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.dialog_rela = Utils.findRequiredViewAsType(source, R.id.dialog_rela, "field 'dialog_rela'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copying the target and nulling it first makes a repeated unbind throw Bindings already
    // cleared instead of nulling the fields twice.
    HomeCollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the old view tree, so those views are
    // not kept alive after the fragment's view goes away. The fragment must not use these fields
    // after unbind until a new binding sets them again.
    target.llSort = null;
    target.tvSort = null;
    target.ivSort = null;
    target.rvFilter = null;
    target.rvProduct = null;
    target.ivImage = null;
    target.viewDivide = null;
    target.refreshLayout = null;
    target.llEmpty = null;
    target.llFilterItem = null;
    target.rvFilterItem = null;
    target.llPrice = null;
    target.seekBar = null;
    target.tvReset = null;
    target.tvApply = null;
    target.viewFilterBg = null;
    target.llSortItem = null;
    target.rvSortItem = null;
    target.viewSortBg = null;
    target.llContent = null;
    target.dialog_rela = null;
  }
}
