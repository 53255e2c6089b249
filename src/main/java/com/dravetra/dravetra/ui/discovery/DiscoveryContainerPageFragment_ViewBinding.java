/*
 * Connects the discovery container fragment to its layout: the constructor finds each view by id
 * inside the given root and stores it in the matching fragment field, and unbind later clears all
 * of them. Binding must come first, and unbind may run only once per binding, since it forgets the
 * target before clearing the fields. The description string passed with each lookup names the
 * field in the error raised when a required view is absent.
 */
package com.dravetra.dravetra.ui.discovery;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.MyTabLayout;
import com.dravetra.dravetra.core.widget.NoAnimationScrollViewPager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.zhpan.bannerview.BannerViewPager;

public class DiscoveryContainerPageFragment_ViewBinding implements Unbinder {
	/**
	 * Set by the constructor and nulled by unbind; a null value marks bindings that were already
	 * cleared.
	 */
	private DiscoveryContainerPageFragment target;

	/**
	 * Every lookup here is required: Butter Knife's findRequiredViewAsType throws if the id is
	 * absent from source or the view is not of the given class, so the layout must contain all of
	 * these ids.
	 */
	@UiThread
	public DiscoveryContainerPageFragment_ViewBinding(DiscoveryContainerPageFragment target, View source) {
		this.target = target;

		target.flActivity = Utils.findRequiredViewAsType(source, R.id.fl_activity, "field 'flActivity'", FrameLayout.class);
		target.ivActivityClose = Utils.findRequiredViewAsType(source, R.id.iv_activity_close, "field 'ivActivityClose'",
				ImageView.class);
		target.flCouponPg = Utils.findRequiredViewAsType(source, R.id.fl_coupon_pg, "field 'flCouponPg'", FrameLayout.class);
		target.ivCouponPgLittle = Utils.findRequiredViewAsType(source, R.id.iv_coupon_pg_little, "field 'ivCouponPgLittle'",
				ImageView.class);
		target.ivActivityPicture = Utils.findRequiredViewAsType(source, R.id.iv_activity_picture, "field 'ivActivityPicture'",
				ImageView.class);
		target.flSideBar = Utils.findRequiredViewAsType(source, R.id.fl_sidebar, "field 'flSideBar'", FrameLayout.class);
		target.ivSideBar = Utils.findRequiredViewAsType(source, R.id.iv_sidebar, "field 'ivSideBar'", ImageView.class);
		target.ivSideBarClose = Utils.findRequiredViewAsType(source, R.id.iv_sidebar_close, "field 'ivSideBarClose'", ImageView
				.class);
		// findRequiredView skips the type check, so viewTitle is kept as a plain View.
		target.viewTitle = Utils.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
		target.bvSearch = Utils.findRequiredViewAsType(source, R.id.bv_search, "field 'bvSearch'", BannerViewPager.class);
		target.llPopup = Utils.findRequiredViewAsType(source, R.id.ll_popup, "field 'llPopup'", LinearLayout.class);
		target.ivPopupClose = Utils.findRequiredViewAsType(source, R.id.iv_popup_close, "field 'ivPopupClose'", ImageView.class);
		target.tvPopupDesc = Utils.findRequiredViewAsType(source, R.id.tv_popup_desc, "field 'tvPopupDesc'", FontTextView.class);
		target.tvPopupBtn = Utils.findRequiredViewAsType(source, R.id.tv_popup_btn, "field 'tvPopupBtn'", FontTextView.class);
		target.llAutoPush = Utils.findRequiredViewAsType(source, R.id.ll_auto_push, "field 'llAutoPush'", LinearLayout.class);
		target.tvAutoPushDes = Utils.findRequiredViewAsType(source, R.id.tv_auto_push_des, "field 'tvAutoPushDes'",
				FontTextView.class);
		target.tvAutoPush = Utils.findRequiredViewAsType(source, R.id.tv_auto_push, "field 'tvAutoPush'", FontTextView.class);
		target.ivAutoPush = Utils.findRequiredViewAsType(source, R.id.iv_auto_push, "field 'ivAutoPush'", ImageView.class);
		target.tbTheme = Utils.findRequiredViewAsType(source, R.id.tb_theme, "field 'tbTheme'", MyTabLayout.class);
		target.vpTheme = Utils.findRequiredViewAsType(source, R.id.vp_theme, "field 'vpTheme'", NoAnimationScrollViewPager
				.class);
		target.ivLiveChat = Utils.findRequiredViewAsType(source, R.id.iv_live_chat, "field 'ivLiveChat'", ImageView.class);
	}

	@Override
	public void unbind() {
		// Copied to a local so the field can be nulled first, turning any second unbind call into
		// the exception below.
		DiscoveryContainerPageFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Dropping each view reference lets the fragment outlive its view hierarchy without
		// holding on to these views.
		target.flActivity = null;
		target.ivActivityClose = null;
		target.flCouponPg = null;
		target.ivCouponPgLittle = null;
		target.ivActivityPicture = null;
		target.flSideBar = null;
		target.ivSideBar = null;
		target.ivSideBarClose = null;
		target.viewTitle = null;
		target.bvSearch = null;
		target.llPopup = null;
		target.ivPopupClose = null;
		target.tvPopupDesc = null;
		target.tvPopupBtn = null;
		target.llAutoPush = null;
		target.tvAutoPushDes = null;
		target.tvAutoPush = null;
		target.ivAutoPush = null;
		target.tbTheme = null;
		target.vpTheme = null;
		target.ivLiveChat = null;
	}
}
