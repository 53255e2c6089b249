/*
 * Binds the sixteen views of the account screen into the fields of an AccountReactFragment and
 * clears them again. The constructor looks up each view by id in the given root and casts it to
 * the field's type. unbind() then nulls every one of those fields and can be called only once per
 * binding object.
 */
package com.dravetra.dravetra.ui.account;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class AccountReactFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind(); a null value here marks the binding as already cleared.
     */
    private AccountReactFragment target;

    @UiThread
    public AccountReactFragment_ViewBinding(AccountReactFragment target, View source) {
        this.target = target;

        // Each lookup is required: if the id is absent from source or the view is not of the given
        // class, ButterKnife throws, and the quoted field name appears in the error so the failing
        // field can be found.
        target.flActivity = Utils.findRequiredViewAsType(source, R.id.fl_activity, "field 'flActivity'", FrameLayout.class);
        target.ivActivityClose = Utils.findRequiredViewAsType(source, R.id.iv_activity_close, "field 'ivActivityClose'", ImageView.class);
        target.flCouponPg = Utils.findRequiredViewAsType(source, R.id.fl_coupon_pg, "field 'flCouponPg'", FrameLayout.class);
        target.ivCouponPgLittle = Utils.findRequiredViewAsType(source, R.id.iv_coupon_pg_little, "field 'ivCouponPgLittle'", ImageView.class);
        target.ivActivityPicture = Utils.findRequiredViewAsType(source, R.id.iv_activity_picture, "field 'ivActivityPicture'", ImageView.class);
        target.flSideBar = Utils.findRequiredViewAsType(source, R.id.fl_sidebar, "field 'flSideBar'", FrameLayout.class);
        target.ivSideBar = Utils.findRequiredViewAsType(source, R.id.iv_sidebar, "field 'ivSideBar'", ImageView.class);
        target.ivSideBarClose = Utils.findRequiredViewAsType(source, R.id.iv_sidebar_close, "field 'ivSideBarClose'", ImageView.class);
        target.llPopup = Utils.findRequiredViewAsType(source, R.id.ll_popup, "field 'llPopup'", LinearLayout.class);
        target.ivPopupClose = Utils.findRequiredViewAsType(source, R.id.iv_popup_close, "field 'ivPopupClose'", ImageView.class);
        target.tvPopupDesc = Utils.findRequiredViewAsType(source, R.id.tv_popup_desc, "field 'tvPopupDesc'", FontTextView.class);
        target.tvPopupBtn = Utils.findRequiredViewAsType(source, R.id.tv_popup_btn, "field 'tvPopupBtn'", FontTextView.class);
        target.llAutoPush = Utils.findRequiredViewAsType(source, R.id.ll_auto_push, "field 'llAutoPush'", LinearLayout.class);
        target.tvAutoPush = Utils.findRequiredViewAsType(source, R.id.tv_auto_push, "field 'tvAutoPush'", FontTextView.class);
        target.tvAutoPushDes = Utils.findRequiredViewAsType(source, R.id.tv_auto_push_des, "field 'tvAutoPushDes'", FontTextView.class);
        target.ivAutoPush = Utils.findRequiredViewAsType(source, R.id.iv_auto_push, "field 'ivAutoPush'", ImageView.class);
    }

    @Override
    public void unbind() {
        AccountReactFragment target = this.target;
        // A second unbind() on the same object fails here rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first makes the check above trip on any later call, while the
        // local copy is still used to clear the fields below.
        this.target = null;

        // After this the fragment's view fields are null, so code that touches them after unbind()
        // gets a NullPointerException.
        target.flActivity = null;
        target.ivActivityClose = null;
        target.flCouponPg = null;
        target.ivCouponPgLittle = null;
        target.ivActivityPicture = null;
        target.flSideBar = null;
        target.ivSideBar = null;
        target.ivSideBarClose = null;
        target.llPopup = null;
        target.ivPopupClose = null;
        target.tvPopupDesc = null;
        target.tvPopupBtn = null;
        target.llAutoPush = null;
        target.tvAutoPush = null;
        target.tvAutoPushDes = null;
        target.ivAutoPush = null;
    }
}
