/*
 * Shows a rules page whose title comes from the language manager under the key
 * "couponpack_rules03" and whose body is the "activityRules" string extra of the starting intent.
 * The view fields are filled by RulesActivity_ViewBinding, and tapping either the background view
 * or the close icon finishes the activity.
 */
package com.dravetra.dravetra.ui.ticketpackage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class RulesActivity extends BaseAbsActivity<RulesPresenter> implements RulesContract.View {

  @BindView(R.id.view_bg) View viewbg;
  @BindView(R.id.tv_rules_title) TextView tvRTitle;
  @BindView(R.id.tv_rules_content) TextView tvRContent;
  @BindView(R.id.iv_rules_close) ImageView ivRClose;

  @Override protected int setContentView() {
    return R.layout.activity_rules;
  }

  @Override protected void initComponent(Bundle savedInstanceState) {
    // Makes the status bar fully transparent (alpha 0) with dark status bar icons.
    ImmersionBar.with(this).transparentBar().statusBarAlpha(0f).statusBarDarkFont(true).init();

    tvRTitle.setText(LanguageChangeManager.getInstance().translate("couponpack_rules03"));

    // When the intent has no "activityRules" extra this is null, and the content view shows no
    // text.
    String activityRules = getIntent().getStringExtra("activityRules");
    tvRContent.setText(activityRules);

    // Tapping the background or the close icon dismisses the page; repeated taps are throttled
    RxView.clicks(viewbg).throttleFirst(500L, TimeUnit.MILLISECONDS)
      .subscribe(new Consumer<Object>() {
        @Override public void accept(Object o) throws Exception {
          finish();
        }
      });

    // throttleFirst lets only the first click in each 500 ms window through, so a quick double tap
    // calls finish once.
    RxView.clicks(ivRClose).throttleFirst(500L, TimeUnit.MILLISECONDS)
      .subscribe(new Consumer<Object>() {
        @Override public void accept(Object o) throws Exception {
          finish();
        }
      });
  }

  @Override protected void initData() {

  }

  /**
   * Returns no screen bean for this page.
   */
  @Override public FirebaseScreenBean getGA4ScreenName() {
    return null;
  }

  @Override public boolean showStatusBar() {
    return false;
  }

  /**
   * The reload, empty-page and failure callbacks do nothing, because this page only shows text
   * handed in through the intent.
   */
  @Override protected void onReload() {}

  @Override public void onEmptyPage() {}

  @Override public void onFailure(String err) {}
}
