/*
 * Finds the profile screen's views by resource id, stores them in the activity's fields and sends
 * clicks on seven views to the activity's single onClick. The constructor does all lookups and
 * listener wiring at once. unbind undoes this: it clears the activity's fields and detaches every
 * listener. The clickable views are also kept in this object's own fields, so unbind can reach the
 * rows the activity has no field for. Each instance can be unbound once; a second unbind throws.
 */
package com.dravetra.dravetra.ui.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.CircleImageView;
import com.dravetra.dravetra.core.widget.TopTitleBar;

/**
 * @see ProfileActivity
 */
public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private ProfileActivity target;

  /**
   * This and the other click-view fields exist only so unbind can remove the listeners later.
   */
  private View headImgClickView;

  private View bioParentClickView;

  private View firstParentClickView;

  private View lastParentClickView;

  private View nickParentClickView;

  private View birthdayParentClickView;

  private View genderParentClickView;

  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Searches the whole window's decor view, so the activity must already have set its content
    // view or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is of another type; the quoted text
    // names the binding in that error message.
    target.topTitleBar = Utils.findRequiredViewAsType(source, R.id.top_profile, "field 'topTitleBar'", TopTitleBar.class);
    View view;
    // A view that is both a field and a click target is looked up untyped once, then cast, so a
    // single lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.img_profile_head, "field 'headImg' and method 'onClick'");
    target.headImg = Utils.castView(view, R.id.img_profile_head, "field 'headImg'", CircleImageView.class);
    headImgClickView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive in quick succession.
    // Every click view calls the same onClick, so the activity must tell the rows apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.firstNameText = Utils.findRequiredViewAsType(source, R.id.text_profile_first_name, "field 'firstNameText'", TextView.class);
    target.lastNameText = Utils.findRequiredViewAsType(source, R.id.text_profile_last_name, "field 'lastNameText'", TextView.class);
    target.nickNameText = Utils.findRequiredViewAsType(source, R.id.text_profile_nick_name, "field 'nickNameText'", TextView.class);
    target.birthdayText = Utils.findRequiredViewAsType(source, R.id.text_profile_birthday, "field 'birthdayText'", TextView.class);
    target.right5View = Utils.findRequiredView(source, R.id.img_profile_right5, "field 'right5View'");
    target.genderText = Utils.findRequiredViewAsType(source, R.id.text_profile_gender, "field 'genderText'", TextView.class);
    target.parentLL = Utils.findRequiredViewAsType(source, R.id.ll_profile_parent, "field 'parentLL'", ViewGroup.class);
    target.tigView = Utils.findRequiredView(source, R.id.tv_profile_tig, "field 'tigView'");
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.text_profile_bio = Utils.findRequiredViewAsType(source, R.id.text_profile_bio, "field 'text_profile_bio'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_profile_bio_parent, "field 'rl_profile_bio_parent' and method 'onClick'");
    target.rl_profile_bio_parent = Utils.castView(view, R.id.rl_profile_bio_parent, "field 'rl_profile_bio_parent'", RelativeLayout.class);
    bioParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These rows have no field on the activity, only a click handler, so they are looked up
    // without a cast.
    view = Utils.findRequiredView(source, R.id.rl_profile_first_parent, "method 'onClick'");
    firstParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_profile_last_parent, "method 'onClick'");
    lastParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_profile_nick_parent, "method 'onClick'");
    nickParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_profile_birthday_parent, "method 'onClick'");
    birthdayParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_profile_gender_parent, "method 'onClick'");
    genderParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // Guards against a double unbind, which would otherwise call setOnClickListener on click-view
    // fields that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so any later call stops at the check above.
    this.target = null;

    target.topTitleBar = null;
    target.headImg = null;
    target.firstNameText = null;
    target.lastNameText = null;
    target.nickNameText = null;
    target.birthdayText = null;
    target.right5View = null;
    target.genderText = null;
    target.parentLL = null;
    target.tigView = null;
    target.divider = null;
    target.text_profile_bio = null;
    target.rl_profile_bio_parent = null;

    // The anonymous listeners capture the activity, so detaching them stops the views from keeping
    // the activity reachable.
    headImgClickView.setOnClickListener(null);
    headImgClickView = null;
    bioParentClickView.setOnClickListener(null);
    bioParentClickView = null;
    firstParentClickView.setOnClickListener(null);
    firstParentClickView = null;
    lastParentClickView.setOnClickListener(null);
    lastParentClickView = null;
    nickParentClickView.setOnClickListener(null);
    nickParentClickView = null;
    birthdayParentClickView.setOnClickListener(null);
    birthdayParentClickView = null;
    genderParentClickView.setOnClickListener(null);
    genderParentClickView = null;
  }
}
