/*
 * Connects the six view fields of HomeShopLookBigImgAdapter.Holder to views in a card layout and
 * clears them again. The constructor looks each id up under source and throws if a view is missing
 * or has the wrong type, naming the field in the message. unbind nulls the same fields and may run
 * only once per binding, because it clears target first and a second call therefore throws
 * IllegalStateException.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.NestedRecycleView;
import com.dravetra.dravetra.language.view.FontTextView;

public class HomeShopLookBigImgAdapter$Holder_ViewBinding implements Unbinder {
  private HomeShopLookBigImgAdapter.Holder target;

  @UiThread
  public HomeShopLookBigImgAdapter$Holder_ViewBinding(HomeShopLookBigImgAdapter.Holder target,
      View source) {
    this.target = target;

    target.ivBigImgBlur = Utils.findRequiredViewAsType(source, R.id.iv_big_img_blur, "field 'ivBigImgBlur'", ImageView.class);
    target.ivBigImgShow = Utils.findRequiredViewAsType(source, R.id.iv_big_img_show, "field 'ivBigImgShow'", ImageView.class);
    target.ivAddBag = Utils.findRequiredViewAsType(source, R.id.iv_add_bag, "field 'ivAddBag'", ImageView.class);
    target.rvSmallImg = Utils.findRequiredViewAsType(source, R.id.rv_small_img, "field 'rvSmallImg'", NestedRecycleView.class);
    target.rlTag = Utils.findRequiredViewAsType(source, R.id.rl_discount_tag, "field 'rlTag'", RelativeLayout.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_discount_rate, "field 'tvRate'", FontTextView.class);
  }

  @Override
  public void unbind() {
    HomeShopLookBigImgAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBigImgBlur = null;
    target.ivBigImgShow = null;
    target.ivAddBag = null;
    target.rvSmallImg = null;
    target.rlTag = null;
    target.tvRate = null;
  }
}
