/*
 * Binds the views of a fragment's layout to the fragment's fields and sends taps on four of those
 * views to its onViewClick method. The constructor looks up every view by id under the given root
 * view. The four tapped views are also kept here, so that unbind can detach their listeners later.
 * Call unbind once, when the views go away; it empties every bound field on the fragment, and a
 * second call throws.
 */
package com.dravetra.dravetra.ui.communityCabana;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.RefreshLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

/**
 * Holds the fragment only between construction and unbind; a null target marks the binding as
 * already cleared.
 */
public class CommunityCabanaFragment_ViewBinding implements Unbinder {
  private CommunityCabanaFragment target;

  /**
   * These four fields keep the tapped views. Two of them, topic_rela and vote_rela, have no field
   * on the fragment, so this is the only place their listeners can be reached from.
   */
  private View viewNewCabana;

  private View viewTopicRela;

  private View viewVoteRela;

  private View viewVoteContent;

  /**
   * Each findRequired lookup fails with an error that names the missing field or method, so a
   * layout without one of these ids cannot bind at all.
   */
  public CommunityCabanaFragment_ViewBinding(final CommunityCabanaFragment target, View source) {
    this.target = target;

    View view;
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TopTitleBar.class);
    target.article_list = Utils.findRequiredViewAsType(source, R.id.article_list, "field 'article_list'", RecyclerView.class);
    target.topic_list_new = Utils.findRequiredViewAsType(source, R.id.topic_list_new, "field 'topic_list_new'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", RefreshLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // newCabana is both a bound field and a tap target, so it is looked up once without a type,
    // then cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.newCabana, "field 'newCabana' and method 'onViewClick'");
    target.newCabana = Utils.castView(view, R.id.newCabana, "field 'newCabana'", ImageView.class);
    viewNewCabana = view;
    // The debouncing listener ignores further taps until the current one's reset has run, so a
    // quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.topic_linear = Utils.findRequiredViewAsType(source, R.id.topic_linear, "field 'topic_linear'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.banner_rela = Utils.findRequiredViewAsType(source, R.id.banner_rela, "field 'banner_rela'", RelativeLayout.class);
    target.article_container = Utils.findRequiredViewAsType(source, R.id.article_container, "field 'article_container'", LinearLayout.class);
    target.vote_container = Utils.findRequiredViewAsType(source, R.id.vote_container, "field 'vote_container'", LinearLayout.class);
    target.img_1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img_1'", ImageView.class);
    target.img_2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img_2'", ImageView.class);
    target.vote_txt = Utils.findRequiredViewAsType(source, R.id.vote_txt, "field 'vote_txt'", TextView.class);
    // This view is looked up only for its tap listener; the fragment gets no field for it.
    view = Utils.findRequiredView(source, R.id.topic_rela, "method 'onViewClick'");
    viewTopicRela = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vote_rela, "method 'onViewClick'");
    viewVoteRela = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // All four tap targets share one handler, so onViewClick must tell them apart by the id of the
    // view it receives.
    view = Utils.findRequiredView(source, R.id.vote_content, "method 'onViewClick'");
    viewVoteContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a repeated unbind hits
    // the null check instead of clearing things twice.
    CommunityCabanaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment holds no references to views that were bound.
    target.title_bar = null;
    target.article_list = null;
    target.topic_list_new = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.refresh = null;
    target.appbar = null;
    target.newCabana = null;
    target.coordinatorLayout = null;
    target.topic_linear = null;
    target.banner = null;
    target.banner_rela = null;
    target.article_container = null;
    target.vote_container = null;
    target.img_1 = null;
    target.img_2 = null;
    target.vote_txt = null;

    // Each anonymous listener captures the fragment, so a listener left on a view would keep the
    // fragment reachable through that view.
    viewNewCabana.setOnClickListener(null);
    viewNewCabana = null;
    viewTopicRela.setOnClickListener(null);
    viewTopicRela = null;
    viewVoteRela.setOnClickListener(null);
    viewVoteRela = null;
    viewVoteContent.setOnClickListener(null);
    viewVoteContent = null;
  }
}
