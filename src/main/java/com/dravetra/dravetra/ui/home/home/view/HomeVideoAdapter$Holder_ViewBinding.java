/*
 * Binds a HomeVideoAdapter row's title text and its inner RecyclerView by id and clears them
 * again. Construction fails if tv_title or rv_product is absent or has the wrong type. unbind
 * nulls both fields and the target, and calling it twice throws IllegalStateException.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class HomeVideoAdapter$Holder_ViewBinding implements Unbinder {
   private HomeVideoAdapter.Holder target;

   @UiThread
   public HomeVideoAdapter$Holder_ViewBinding(HomeVideoAdapter.Holder target, View source) {
      this.target = target;
      target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
   }

   @Override
   public void unbind() {
      HomeVideoAdapter.Holder target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.tvTitle = null;
         target.rvProduct = null;
      }
   }
}
