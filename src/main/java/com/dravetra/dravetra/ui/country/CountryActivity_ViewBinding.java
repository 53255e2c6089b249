/*
 * Binds CountryActivity's annotated view fields. The constructor looks up each required view in
 * source by id and assigns it to the matching field, and unbind sets every one of those fields
 * back to null. target is cleared on unbind, so a second call throws.
 */
package com.dravetra.dravetra.ui.country;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.SideBarLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.view.FontTextView;
import com.yanzhenjie.recyclerview.widget.StickyNestedScrollView;

public class CountryActivity_ViewBinding implements Unbinder {
	/**
	 * Null once unbind has run; this is what the second-call check in unbind relies on.
	 */
	private CountryActivity target;

	@Override
	public void unbind() {
		CountryActivity target = this.target;
		// Guards against a repeated unbind, which would otherwise null the fields of an already
		// released activity.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ttlBar = null;
		target.etCountry = null;
		target.tvCancel = null;
		target.svSearch = null;
		target.rvSearch = null;
		target.rlContent = null;
		target.svRecycle = null;
		target.recyclerView = null;
		target.sideBar = null;
	}

	@UiThread
	public CountryActivity_ViewBinding(CountryActivity target, View source) {
		this.target = target;

		// Each lookup requires the id to be present in source with the given type. The quoted
		// field name is passed along with it.
		target.ttlBar = Utils.findRequiredViewAsType(source, R.id.ttl_bar, "field 'ttlBar'", TopTitleBar.class);
		target.etCountry = Utils.findRequiredViewAsType(source, R.id.et_country, "field 'etCountry'", EditText.class);
		target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", FontTextView.class);
		target.svSearch = Utils.findRequiredViewAsType(source, R.id.sv_search, "field 'svSearch'", StickyNestedScrollView.class);
		target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
		target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
		target.svRecycle = Utils.findRequiredViewAsType(source, R.id.sv_recycle, "field 'svRecycle'", StickyNestedScrollView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
		target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sideBar'", SideBarLayout.class);
	}
}
