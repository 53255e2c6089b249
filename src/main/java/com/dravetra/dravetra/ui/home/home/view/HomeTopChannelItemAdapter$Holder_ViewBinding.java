/*
 * Binds a HomeTopChannelItemAdapter row's image and text views by id and clears them again.
 * Construction fails if iv_pic or tv_des is missing or has the wrong type. unbind nulls both
 * fields and the target, and a second unbind throws IllegalStateException.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class HomeTopChannelItemAdapter$Holder_ViewBinding implements Unbinder {
   private HomeTopChannelItemAdapter.Holder target;

   @UiThread
   public HomeTopChannelItemAdapter$Holder_ViewBinding(HomeTopChannelItemAdapter.Holder target, View source) {
      this.target = target;
      target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
      target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", FontTextView.class);
   }

   @Override
   public void unbind() {
      HomeTopChannelItemAdapter.Holder target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.ivPic = null;
         target.tvDes = null;
      }
   }
}
