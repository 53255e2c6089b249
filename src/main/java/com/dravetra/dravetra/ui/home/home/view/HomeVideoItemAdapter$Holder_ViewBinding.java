/*
 * Binds a HomeVideoItemAdapter row's main image, the icon shown for videos and the view_divide_2
 * view, and clears them again. iv_image and iv_pic must be ImageViews and view_divide_2 may be any
 * view, or construction fails. unbind nulls all three fields and the target, and throws
 * IllegalStateException if the bindings are already cleared.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class HomeVideoItemAdapter$Holder_ViewBinding implements Unbinder {
   private HomeVideoItemAdapter.Holder target;

   @UiThread
   public HomeVideoItemAdapter$Holder_ViewBinding(HomeVideoItemAdapter.Holder target, View source) {
      this.target = target;
      target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
      target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
      target.viewDivide2 = Utils.findRequiredView(source, R.id.view_divide_2, "field 'viewDivide2'");
   }

   @Override
   public void unbind() {
      HomeVideoItemAdapter.Holder target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.ivImage = null;
         target.ivPic = null;
         target.viewDivide2 = null;
      }
   }
}
