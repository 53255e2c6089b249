/*
 * Connects the views of a SearchResultActivity layout to the activity's fields, and later
 * disconnects them. The constructor looks up each id under the given source view and casts it to
 * the field's type. A missing id or a wrong type throws IllegalStateException with the quoted
 * field text in the message. unbind() sets every one of those fields and the stored target to
 * null, so it can run only once per binding, and the activity sees null in those fields
 * afterwards.
 */
package com.dravetra.dravetra.ui.searchresult;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontEditText;
import com.dravetra.dravetra.language.view.FontTextView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value means the bindings are already
   * gone.
   */
  private SearchResultActivity target;

  /**
   * Runs on the main thread once the activity's layout has been inflated under source. Each lookup
   * is required, so the layout must contain every listed id.
   */
  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
    this.target = target;

    // The quoted string is used only to build the error message when a lookup fails.
    target.rlSearchBoxNew = Utils.findRequiredViewAsType(source, R.id.rl_search_box_new, "field 'rlSearchBoxNew'", RelativeLayout.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel_search, "field 'ivCancel'", ImageView.class);
    target.etSearchResult = Utils.findRequiredViewAsType(source, R.id.et_search_result, "field 'etSearchResult'", FontEditText.class);
    target.rlContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'rlContentLayout'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.category_refresh_view, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNoProductsFilter = Utils.findRequiredViewAsType(source, R.id.no_products_filter, "field 'llNoProductsFilter'", LinearLayout.class);
    target.llNoProducts = Utils.findRequiredViewAsType(source, R.id.no_products, "field 'llNoProducts'", LinearLayout.class);
    target.rvHotWord = Utils.findRequiredViewAsType(source, R.id.hot_word_recycler_view, "field 'rvHotWord'", RecyclerView.class);
    // Field names need not match ids here: recyclerView reads filter_menu_category_list_view, and
    // clsProduct reads csl_product.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.filter_menu_category_list_view, "field 'recyclerView'", RecyclerView.class);
    target.clsProduct = Utils.findRequiredViewAsType(source, R.id.csl_product, "field 'clsProduct'", ConsecutiveScrollerLayout.class);
    target.tvAllNumber = Utils.findRequiredViewAsType(source, R.id.category_all_number, "field 'tvAllNumber'", FontTextView.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    // findRequiredView returns a plain View without a cast. This call and the other
    // findRequiredView calls bind fields declared only as View, with no narrower widget type.
    target.dialog_rela = Utils.findRequiredView(source, R.id.dialog_rela, "field 'dialog_rela'");
    target.svRelation = Utils.findRequiredViewAsType(source, R.id.sv_relation, "field 'svRelation'", NestedScrollView.class);
    target.rvRelation = Utils.findRequiredViewAsType(source, R.id.rv_relation, "field 'rvRelation'", RecyclerView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.ivSearchClear = Utils.findRequiredViewAsType(source, R.id.iv_search_clear, "field 'ivSearchClear'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", FontTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FontTextView.class);
    target.llUnSpecial = Utils.findRequiredViewAsType(source, R.id.ll_un_special, "field 'llUnSpecial'", LinearLayout.class);
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", FontTextView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", FontTextView.class);
    target.llLocalSale = Utils.findRequiredViewAsType(source, R.id.ll_local_sale, "field 'llLocalSale'", LinearLayout.class);
    target.tvLocalSale = Utils.findRequiredViewAsType(source, R.id.tv_local_sale, "field 'tvLocalSale'", FontTextView.class);
    target.llFilterSort = Utils.findRequiredViewAsType(source, R.id.ll_filter_sort, "field 'llFilterSort'", LinearLayout.class);
    target.viewFilter = Utils.findRequiredView(source, R.id.view_filter, "field 'viewFilter'");
    target.ivSpan2 = Utils.findRequiredViewAsType(source, R.id.iv_span_2, "field 'ivSpan2'", ImageView.class);
    target.ivSpan3 = Utils.findRequiredViewAsType(source, R.id.iv_span_3, "field 'ivSpan3'", ImageView.class);
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.viewFilterDivider = Utils.findRequiredView(source, R.id.view_filter_divider, "field 'viewFilterDivider'");
  }

  /**
   * Each field set in the constructor is set back to null here, so a field added to one list must
   * be added to the other.
   */
  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored activity before the fields means a repeat call fails at the check above,
    // and the binding no longer holds the activity.
    this.target = null;

    // From here on, the activity holds no references to these views. Any code that uses the fields
    // after unbind gets null.
    target.rlSearchBoxNew = null;
    target.ivCancel = null;
    target.etSearchResult = null;
    target.rlContentLayout = null;
    target.refreshLayout = null;
    target.llNoProductsFilter = null;
    target.llNoProducts = null;
    target.rvHotWord = null;
    target.recyclerView = null;
    target.clsProduct = null;
    target.tvAllNumber = null;
    target.rvRecommend = null;
    target.dialog_rela = null;
    target.svRelation = null;
    target.rvRelation = null;
    target.ivSearch = null;
    target.ivSearchClear = null;
    target.tvResult = null;
    target.tvTitle = null;
    target.llUnSpecial = null;
    target.llSort = null;
    target.tvSort = null;
    target.llFilter = null;
    target.tvFilter = null;
    target.llLocalSale = null;
    target.tvLocalSale = null;
    target.llFilterSort = null;
    target.viewFilter = null;
    target.ivSpan2 = null;
    target.ivSpan3 = null;
    target.viewStatus = null;
    target.viewFilterDivider = null;
  }
}
