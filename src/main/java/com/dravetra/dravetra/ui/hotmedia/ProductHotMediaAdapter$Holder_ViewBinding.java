/*
 * Connects each view field of ProductHotMediaAdapter.Holder to its view inside an inflated row,
 * and clears the fields again. The constructor looks up every id under the given source view,
 * checks the view's class and stores the view on the holder. unbind nulls the same fields. unbind
 * can run only once per binding, because a second call finds no target and throws.
 */
package com.dravetra.dravetra.ui.hotmedia;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.HotMediaControlVideo;
import com.dravetra.dravetra.language.view.FontTextView;
import com.github.chrisbanes.photoview.PhotoView;

public class ProductHotMediaAdapter$Holder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled. unbind sets this to null, and that null is what marks the
     * binding as cleared.
     */
    private ProductHotMediaAdapter.Holder target;

    @UiThread
    public ProductHotMediaAdapter$Holder_ViewBinding(ProductHotMediaAdapter.Holder target,
            View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view has a different class. The
        // quoted field name appears in that error. So the row layout must contain every id bound
        // below, each with the matching view class.
        target.pvPicture = Utils.findRequiredViewAsType(source, R.id.pv_picture, "field 'pvPicture'", PhotoView.class);
        target.ivPlaceHolder = Utils.findRequiredViewAsType(source, R.id.iv_place_holder, "field 'ivPlaceHolder'", ImageView.class);
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", HotMediaControlVideo.class);
        target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
        target.ivAddCart = Utils.findRequiredViewAsType(source, R.id.iv_add_cart, "field 'ivAddCart'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FontTextView.class);
        target.tvSizeName = Utils.findRequiredViewAsType(source, R.id.tv_size_name, "field 'tvSizeName'", FontTextView.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", FontTextView.class);
        target.tvHeightName = Utils.findRequiredViewAsType(source, R.id.tv_height_name, "field 'tvHeightName'", FontTextView.class);
        target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", FontTextView.class);
        target.tvBustName = Utils.findRequiredViewAsType(source, R.id.tv_bust_name, "field 'tvBustName'", FontTextView.class);
        target.tvBust = Utils.findRequiredViewAsType(source, R.id.tv_bust, "field 'tvBust'", FontTextView.class);
        target.tvWaistName = Utils.findRequiredViewAsType(source, R.id.tv_waist_name, "field 'tvWaistName'", FontTextView.class);
        target.tvWaist = Utils.findRequiredViewAsType(source, R.id.tv_waist, "field 'tvWaist'", FontTextView.class);
        target.tvHipsName = Utils.findRequiredViewAsType(source, R.id.tv_hips_name, "field 'tvHipsName'", FontTextView.class);
        target.tvHips = Utils.findRequiredViewAsType(source, R.id.tv_hips, "field 'tvHips'", FontTextView.class);
        target.flStart = Utils.findRequiredViewAsType(source, R.id.fl_start, "field 'flStart'", FrameLayout.class);
        target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
        target.ivCart = Utils.findRequiredViewAsType(source, R.id.iv_cart, "field 'ivCart'", ImageView.class);
    }

    @Override
    public void unbind() {
        ProductHotMediaAdapter.Holder target = this.target;
        // A second unbind on the same binding fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so any later unbind call
        // hits the check above.
        this.target = null;

        // Nulling every bound field means the holder no longer refers to the row's views after
        // unbinding.
        target.pvPicture = null;
        target.ivPlaceHolder = null;
        target.videoPlayer = null;
        target.ivVoice = null;
        target.ivAddCart = null;
        target.tvTitle = null;
        target.tvSizeName = null;
        target.tvSize = null;
        target.tvHeightName = null;
        target.tvHeight = null;
        target.tvBustName = null;
        target.tvBust = null;
        target.tvWaistName = null;
        target.tvWaist = null;
        target.tvHipsName = null;
        target.tvHips = null;
        target.flStart = null;
        target.ivStart = null;
        target.ivCart = null;
    }
}
