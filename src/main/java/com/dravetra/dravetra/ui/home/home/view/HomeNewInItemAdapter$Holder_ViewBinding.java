/*
 * Connects each view field of HomeNewInItemAdapter.Holder to its view in an inflated row, and
 * releases those links again. The constructor looks up every id in the source view and assigns the
 * matching field. unbind clears the same fields and may be called only once per binding. The
 * lookups use Butter Knife's Utils helpers, which throw if a required id is missing or has the
 * wrong view type, so the row layout must contain every id listed here.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;
import com.zhy.view.flowlayout.FlowLayout;

public class HomeNewInItemAdapter$Holder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind; null afterwards, which marks the binding as already
     * cleared.
     */
    private HomeNewInItemAdapter.Holder target;

    @UiThread
    public HomeNewInItemAdapter$Holder_ViewBinding(HomeNewInItemAdapter.Holder target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the view and casts it to the given class; the quoted field
        // name appears in the exception if the id is absent.
        target.llFlashSale = Utils.findRequiredViewAsType(source, R.id.ll_flash_sale, "field 'llFlashSale'", LinearLayout.class);
        // Fields typed as plain View use findRequiredView, because no cast is needed.
        target.viewFsStart = Utils.findRequiredView(source, R.id.view_fs_start, "field 'viewFsStart'");
        target.ivFsProduct = Utils.findRequiredViewAsType(source, R.id.iv_fs_product, "field 'ivFsProduct'", ImageView.class);
        target.llFsDiscount = Utils.findRequiredViewAsType(source, R.id.ll_fs_discount, "field 'llFsDiscount'", LinearLayout.class);
        target.ivFsFlashSale = Utils.findRequiredViewAsType(source, R.id.iv_fs_flash_sale, "field 'ivFsFlashSale'", ImageView.class);
        target.tvFsWaterMark = Utils.findRequiredViewAsType(source, R.id.tv_fs_water_mark, "field 'tvFsWaterMark'", FontTextView.class);
        target.ivFsAddBag = Utils.findRequiredViewAsType(source, R.id.iv_fs_add_bag, "field 'ivFsAddBag'", ImageView.class);
        target.tvFsName = Utils.findRequiredViewAsType(source, R.id.tv_fs_name, "field 'tvFsName'", FontTextView.class);
        target.flFsPrice = Utils.findRequiredViewAsType(source, R.id.fl_fs_price, "field 'flFsPrice'", FlowLayout.class);
        target.tvFsNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_fs_new_price, "field 'tvFsNewPrice'", FontTextView.class);
        target.tvFsOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_fs_old_price, "field 'tvFsOldPrice'", FontTextView.class);
        target.pbFsBar = Utils.findRequiredViewAsType(source, R.id.pb_fs_bar, "field 'pbFsBar'", ProgressBar.class);
        target.tvFsPercent = Utils.findRequiredViewAsType(source, R.id.tv_fs_percent, "field 'tvFsPercent'", FontTextView.class);
        target.viewFsEnd = Utils.findRequiredView(source, R.id.view_fs_end, "field 'viewFsEnd'");
        target.llFsMore = Utils.findRequiredViewAsType(source, R.id.ll_fs_more, "field 'llFsMore'", LinearLayout.class);
        target.tvFsViewMore = Utils.findRequiredViewAsType(source, R.id.tv_fs_view_more, "field 'tvFsViewMore'", FontTextView.class);
        target.tvFsShopNow = Utils.findRequiredViewAsType(source, R.id.tv_fs_shop_now, "field 'tvFsShopNow'", FontTextView.class);
        target.rlFsContent = Utils.findRequiredViewAsType(source, R.id.rl_fs_content, "field 'rlFsContent'", RelativeLayout.class);
        target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", FontTextView.class);
        target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", FontTextView.class);
    }

    @Override
    public void unbind() {
        HomeNewInItemAdapter.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so even a partial teardown leaves the binding
        // marked as cleared.
        this.target = null;

        // Every field set in the constructor is nulled here, so the holder keeps no view
        // references after unbinding.
        target.llFlashSale = null;
        target.viewFsStart = null;
        target.ivFsProduct = null;
        target.llFsDiscount = null;
        target.ivFsFlashSale = null;
        target.tvFsWaterMark = null;
        target.ivFsAddBag = null;
        target.tvFsName = null;
        target.flFsPrice = null;
        target.tvFsNewPrice = null;
        target.tvFsOldPrice = null;
        target.pbFsBar = null;
        target.tvFsPercent = null;
        target.viewFsEnd = null;
        target.llFsMore = null;
        target.tvFsViewMore = null;
        target.tvFsShopNow = null;
        target.rlFsContent = null;
        target.tvTag1 = null;
        target.tvNew = null;
    }
}
