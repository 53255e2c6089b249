/*
 * Binds SplashActivity's count_down text view and bg image view with ButterKnife and routes clicks
 * on count_down to SplashActivity.onClick. The clicked view is kept in countDownView so that
 * unbind can detach its listener as well as clear the fields.
 */
package com.dravetra.dravetra.ui.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View countDownView;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.count_down, "field 'count_down' and method 'onClick'");
    target.count_down = Utils.castView(view, R.id.count_down, "field 'count_down'", TextView.class);
    countDownView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.count_down = null;
    target.bg = null;

    // The listener holds the target, so it is removed to release the activity.
    countDownView.setOnClickListener(null);
    countDownView = null;
  }
}
