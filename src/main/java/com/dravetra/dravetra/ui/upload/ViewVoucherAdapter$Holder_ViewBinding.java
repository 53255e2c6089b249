/*
 * Fills and clears the single image field of a ViewVoucherAdapter holder. The constructor requires
 * iv_picture to exist as an ImageView in the item view, and unbind nulls it once, throwing if
 * called again after target is cleared.
 */
package com.dravetra.dravetra.ui.upload;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class ViewVoucherAdapter$Holder_ViewBinding implements Unbinder {
	private ViewVoucherAdapter.Holder target;

	@UiThread
	public ViewVoucherAdapter$Holder_ViewBinding(ViewVoucherAdapter.Holder target, View source) {
		this.target = target;

		target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
	}

	@Override
	public void unbind() {
		ViewVoucherAdapter.Holder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivPicture = null;
	}
}
