/*
 * Looks up fourteen views in the given root by resource id and assigns them to
 * BagListReactActivity's fields, then sets the same fields back to null in unbind. Every lookup is
 * required, so the constructor needs a root that already holds all fourteen ids with matching view
 * classes. Unbind can run only once, and the fields stay valid from construction until then.
 */
package com.dravetra.dravetra.ui.bag;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class BagListReactActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the activity; unbind sets it to null, which marks the binding
     * as cleared.
     */
    private BagListReactActivity target;

    @UiThread
    public BagListReactActivity_ViewBinding(BagListReactActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field when the id is absent or
        // the view has another class, so a layout change that drops or retypes any of these ids
        // breaks the constructor.
        target.dialog_rela = Utils.findRequiredViewAsType(source, R.id.dialog_rela, "field 'dialog_rela'", RelativeLayout.class);
        target.flActivity = Utils.findRequiredViewAsType(source, R.id.fl_activity, "field 'flActivity'", FrameLayout.class);
        target.ivActivityClose = Utils.findRequiredViewAsType(source, R.id.iv_activity_close, "field 'ivActivityClose'", ImageView.class);
        target.ivActivityPicture = Utils.findRequiredViewAsType(source, R.id.iv_activity_picture, "field 'ivActivityPicture'", ImageView.class);
        target.llPopup = Utils.findRequiredViewAsType(source, R.id.ll_popup, "field 'llPopup'", LinearLayout.class);
        target.ivPopupClose = Utils.findRequiredViewAsType(source, R.id.iv_popup_close, "field 'ivPopupClose'", ImageView.class);
        // These lookups are typed as FontTextView, so the layout must declare these ids with that
        // class or a subclass.
        target.tvPopupDesc = Utils.findRequiredViewAsType(source, R.id.tv_popup_desc, "field 'tvPopupDesc'", FontTextView.class);
        target.tvPopupBtn = Utils.findRequiredViewAsType(source, R.id.tv_popup_btn, "field 'tvPopupBtn'", FontTextView.class);
        target.llAutoPush = Utils.findRequiredViewAsType(source, R.id.ll_auto_push, "field 'llAutoPush'", LinearLayout.class);
        target.tvAutoPushDes = Utils.findRequiredViewAsType(source, R.id.tv_auto_push_des, "field 'tvAutoPushDes'", FontTextView.class);
        target.tvAutoPush = Utils.findRequiredViewAsType(source, R.id.tv_auto_push, "field 'tvAutoPush'", FontTextView.class);
        target.ivAutoPush = Utils.findRequiredViewAsType(source, R.id.iv_auto_push, "field 'ivAutoPush'", ImageView.class);
        target.flCouponPg = Utils.findRequiredViewAsType(source, R.id.fl_coupon_pg, "field 'flCouponPg'", FrameLayout.class);
        target.ivCouponPgLittle = Utils.findRequiredViewAsType(source, R.id.iv_coupon_pg_little, "field 'ivCouponPgLittle'", ImageView.class);
    }

    @Override
    public void unbind() {
        BagListReactActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views; code in the activity
        // that reads them after unbind sees null.
        target.dialog_rela = null;
        target.flActivity = null;
        target.ivActivityClose = null;
        target.ivActivityPicture = null;
        target.llPopup = null;
        target.ivPopupClose = null;
        target.tvPopupDesc = null;
        target.tvPopupBtn = null;
        target.llAutoPush = null;
        target.tvAutoPushDes = null;
        target.tvAutoPush = null;
        target.ivAutoPush = null;
        target.flCouponPg = null;
        target.ivCouponPgLittle = null;
    }
}
