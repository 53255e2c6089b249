/*
 * Binds ViewVoucherActivity's view fields to their layout ids and clears them again. The
 * constructor looks up each id in the source view and fails if a view is missing or has the wrong
 * type. unbind sets every field back to null. Only one unbind is allowed: a second call finds
 * target already cleared and throws.
 */
package com.dravetra.dravetra.ui.upload;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class ViewVoucherActivity_ViewBinding implements Unbinder {
	private ViewVoucherActivity target;

	@UiThread
	public ViewVoucherActivity_ViewBinding(ViewVoucherActivity target, View source) {
		this.target = target;

		// topView needs no type check because its field is a plain View; the other five fields are
		// checked against their declared classes.
		target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
		target.tvProvider = Utils.findRequiredViewAsType(source, R.id.tv_provider, "field 'tvProvider'", FontTextView.class);
		target.tvSheet = Utils.findRequiredViewAsType(source, R.id.tv_sheet, "field 'tvSheet'", FontTextView.class);
		target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
		target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
		target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
	}

	@Override
	public void unbind() {
		ViewVoucherActivity target = this.target;
		// A null target marks bindings already released.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.topView = null;
		target.tvProvider = null;
		target.tvSheet = null;
		target.rvPicture = null;
		target.llContent = null;
		target.ivClose = null;
	}
}
