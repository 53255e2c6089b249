/*
 * Binds the activity's seven view fields to the views with matching ids inside the given root
 * view. The Butterknife lookups throw if a required id is missing or if the view found has the
 * wrong type. unbind sets the fields back to null and may run only once.
 */
package com.dravetra.dravetra.ui.similar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.DraggableFrameLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductSimilarActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind, which marks the bindings as cleared.
     */
    private ProductSimilarActivity activity;

    @Override
    public void unbind() {
        // A second unbind finds the reference already null and throws. The first call nulls it
        // before clearing the view fields.
        ProductSimilarActivity target = activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;
        target.topView = null;
        target.ivClose = null;
        target.refreshLayout = null;
        target.rvProduct = null;
        target.dialog_rela = null;
        target.llProductSimilar = null;
        target.draggableFrameLayout = null;
    }

    @UiThread
    public ProductSimilarActivity_ViewBinding(ProductSimilarActivity target, View source) {
        this.activity = target;
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
        target.dialog_rela = Utils.findRequiredViewAsType(source, R.id.dialog_rela, "field 'dialog_rela'", RelativeLayout.class);
        target.llProductSimilar = Utils.findRequiredViewAsType(source, R.id.ll_product_similar, "field 'llProductSimilar'", LinearLayout.class);
        target.draggableFrameLayout = Utils.findRequiredViewAsType(source, R.id.dfl_content, "field 'draggableFrameLayout'", DraggableFrameLayout.class);
    }
}
