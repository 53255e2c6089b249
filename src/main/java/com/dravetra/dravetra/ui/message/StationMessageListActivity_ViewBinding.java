/*
 * Connects the activity's @BindView fields to the views found by id under the given root view, and
 * unbind sets those fields to null again. The constructor needs the layout inflated first.
 */
package com.dravetra.dravetra.ui.message;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.view.FontTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class StationMessageListActivity_ViewBinding implements Unbinder {
    private StationMessageListActivity target;

    @UiThread
    public StationMessageListActivity_ViewBinding(StationMessageListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name appears in that error.
        target.ttbBar = Utils.findRequiredViewAsType(source, R.id.ttb_bar, "field 'ttbBar'", TopTitleBar.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", SwipeRecyclerView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.tvEmptyTip = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip, "field 'tvEmptyTip'", FontTextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        StationMessageListActivity target = this.target;
        // A second unbind throws, because target is cleared before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ttbBar = null;
        target.rvData = null;
        target.llEmpty = null;
        target.tvEmptyTip = null;
        target.refreshLayout = null;
    }
}
