/*
 * Binds the views of the personal home screen's layout into fields of
 * CommunityPersonalHomeActivity and routes clicks on five of them to the activity's onViewClick.
 * The constructor looks up every view by id under a root view, stores each one on the activity,
 * and keeps its own reference to each clickable view. unbind later reverses both steps: it clears
 * the activity's fields and then removes the click listeners from the views it kept. The two steps
 * pair up, so unbind is only valid once after construction.
 */
package com.dravetra.dravetra.ui.communityPersonalHome;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.CircleImageView;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class CommunityPersonalHomeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared, which
   * unbind uses to reject a second call.
   */
  private CommunityPersonalHomeActivity target;

  /**
   * The five view fields keep the clickable views so unbind can remove their listeners after the
   * activity's own fields are nulled.
   */
  private View view7f0803cc;

  private View view7f0803ca;

  private View view7f0803cb;

  private View view7f080049;

  private View view7f080263;

  /**
   * Uses the activity window's decor view as the lookup root, so the content view must already be
   * set, or the required lookups below fail.
   */
  public CommunityPersonalHomeActivity_ViewBinding(CommunityPersonalHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommunityPersonalHomeActivity_ViewBinding(final CommunityPersonalHomeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field when the id is absent under source
    // or the view has a different type, so a layout change surfaces here at bind time.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TopTitleBar.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.tabLayout_2 = Utils.findRequiredViewAsType(source, R.id.tabLayout_2, "field 'tabLayout_2'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // Clickable views take two steps: the raw View is found first so it can be stored and given a
    // listener, then cast for the typed activity field.
    view = Utils.findRequiredView(source, R.id.linear_like, "field 'linear_like' and method 'onViewClick'");
    target.linear_like = Utils.castView(view, R.id.linear_like, "field 'linear_like'", LinearLayout.class);
    view7f0803cc = view;
    // ButterKnife's debouncing listener collapses rapid repeat taps before they reach the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views call the same onViewClick, so the activity must tell them apart
        // by the id of v.
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_follower, "field 'linear_follower' and method 'onViewClick'");
    target.linear_follower = Utils.castView(view, R.id.linear_follower, "field 'linear_follower'", LinearLayout.class);
    view7f0803ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_following, "field 'linear_following' and method 'onViewClick'");
    target.linear_following = Utils.castView(view, R.id.linear_following, "field 'linear_following'", LinearLayout.class);
    view7f0803cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.followingNum = Utils.findRequiredViewAsType(source, R.id.followingNum, "field 'followingNum'", TextView.class);
    target.followingNumTxT = Utils.findRequiredViewAsType(source, R.id.followingNumTxT, "field 'followingNumTxT'", TextView.class);
    target.followerNum = Utils.findRequiredViewAsType(source, R.id.followerNum, "field 'followerNum'", TextView.class);
    target.followerNumTxt = Utils.findRequiredViewAsType(source, R.id.followerNumTxt, "field 'followerNumTxt'", TextView.class);
    target.Likes = Utils.findRequiredViewAsType(source, R.id.Likes, "field 'Likes'", TextView.class);
    target.LikesTxt = Utils.findRequiredViewAsType(source, R.id.LikesTxt, "field 'LikesTxt'", TextView.class);
    target.Bio = Utils.findRequiredViewAsType(source, R.id.Bio, "field 'Bio'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_profile, "field 'edit_profile' and method 'onViewClick'");
    target.edit_profile = Utils.castView(view, R.id.edit_profile, "field 'edit_profile'", TextView.class);
    view7f080263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.userHead_person = Utils.findRequiredViewAsType(source, R.id.userHead_person, "field 'userHead_person'", CircleImageView.class);
    // The grade image next to the avatar is the fifth clickable view, while the avatar itself gets
    // no listener.
    view = Utils.findRequiredView(source, R.id.account_header_grade, "field 'account_header_grade' and method 'onViewClick'");
    target.account_header_grade = Utils.castView(view, R.id.account_header_grade, "field 'account_header_grade'", AppCompatImageView.class);
    view7f080049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.userHeadText_person = Utils.findRequiredViewAsType(source, R.id.userHeadText_person, "field 'userHeadText_person'", TextView.class);
  }

  @Override
  public void unbind() {
    CommunityPersonalHomeActivity target = this.target;
    // A second unbind throws here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding on to views after unbinding.
    target.title_bar = null;
    target.coordinatorLayout = null;
    target.tabLayout = null;
    target.tabLayout_2 = null;
    target.viewPager = null;
    target.linear_like = null;
    target.linear_follower = null;
    target.linear_following = null;
    target.followingNum = null;
    target.followingNumTxT = null;
    target.followerNum = null;
    target.followerNumTxt = null;
    target.Likes = null;
    target.LikesTxt = null;
    target.Bio = null;
    target.edit_profile = null;
    target.userHead_person = null;
    target.account_header_grade = null;
    target.appbar = null;
    target.userHeadText_person = null;

    // Each listener captures the final target, so removing it stops the views from keeping the
    // activity reachable.
    view7f0803cc.setOnClickListener(null);
    view7f0803cc = null;
    view7f0803ca.setOnClickListener(null);
    view7f0803ca = null;
    view7f0803cb.setOnClickListener(null);
    view7f0803cb = null;
    view7f080263.setOnClickListener(null);
    view7f080263 = null;
    view7f080049.setOnClickListener(null);
    view7f080049 = null;
  }
}
