/*
 * ButterKnife binding for the ranking activity. The constructor looks up each annotated view in
 * the source view by id and assigns it to the matching activity field, and unbind sets those
 * fields back to null.
 */
package com.dravetra.dravetra.ui.rank;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.MyTabLayout;
import com.dravetra.dravetra.core.widget.NoAnimationViewPager;
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class RankingListActivity_ViewBinding implements Unbinder {
  private RankingListActivity target;

  @UiThread
  public RankingListActivity_ViewBinding(RankingListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when an id is absent or the view has
    // the wrong type, so a layout lacking any of these five views fails at bind time.
    target.ttlBar = Utils.findRequiredViewAsType(source, R.id.ttl_bar, "field 'ttlBar'", TopTitleBar.class);
    target.tlData = Utils.findRequiredViewAsType(source, R.id.tl_data, "field 'tlData'", MyTabLayout.class);
    target.vpData = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'vpData'", NoAnimationViewPager.class);
    target.dialog_rela = Utils.findRequiredViewAsType(source, R.id.dialog_rela, "field 'dialog_rela'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RankingListActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttlBar = null;
    target.tlData = null;
    target.vpData = null;
    target.dialog_rela = null;
    target.llContent = null;
  }
}
