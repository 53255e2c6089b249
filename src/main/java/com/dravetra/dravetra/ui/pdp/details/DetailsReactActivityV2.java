/*
 * Shows product details as a half-screen React Native page loaded from an asset bundle. Initial
 * props come from the intent's tab, desc, ci, pi and envFlag extras plus one translated string.
 * The desc, ci and pi keys match the tab keys DetailsHelper builds. Tapping the background,
 * dragging the sheet away, the title bar close button and back all set RESULT_OK before finishing,
 * and finish() plays a bottom slide animation.
 */
package com.dravetra.dravetra.ui.pdp.details;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.widget.DravetraDraggableLinearLayout;
import com.dravetra.dravetra.core.widget.DravetraTitleBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.facebook.react.BaseAsyncHalfReactActivity;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;
import com.gyf.immersionbar.ImmersionBar;

import org.jetbrains.annotations.Nullable;

public class DetailsReactActivityV2 extends BaseAsyncHalfReactActivity<DetailsReactPresenter>
        implements DetailsReactContract.View {
    @BindView(R.id.view_base_bg)
    View viewBaseBg;
    @BindView(R.id.base_parent)
    DravetraDraggableLinearLayout llParent;


    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so the bottom exit animation replaces the default one.
        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);

    }

    @Override
    protected RnBundle getBundle() {
        RnBundle bundle = new RnBundle();
        // The script is read from the app's assets, and the path and URL name the same bundle
        // file.
        bundle.scriptType = BaseAsyncReactActivity.ScriptType.ASSET;
        bundle.scriptPath = "dravetra.pdp_details.bundle";
        bundle.scriptUrl = "dravetra.pdp_details.bundle";
        return bundle;
    }

    @Nullable
    @Override
    protected String getMainComponentName() {
        // The component name that the bundle must register for the page to render.
        return "pdp_details";
    }

    @Override
    protected Bundle setInitProperties() {
        Bundle bundle = new Bundle();
        // A missing extra is passed on as a null value, which Bundle accepts.
        bundle.putString("tab", this.getIntent().getStringExtra("tab"));
        bundle.putString("desc", this.getIntent().getStringExtra("desc"));
        bundle.putString("ci", this.getIntent().getStringExtra("ci"));
        bundle.putString("pi", this.getIntent().getStringExtra("pi"));
        // Translated on the native side so the page receives text for the current language.
        bundle.putString("pdp_detail_EF", LanguageChangeManager.getInstance().translate("pdp_detail_EF"));
        bundle.putString("envFlag", this.getIntent().getStringExtra("envFlag"));
        return bundle;
    }

    @Override
    protected int setReactViewBackGround() {
        return R.color.white;
    }

    @Override
    protected void onReload() {

    }


    @Override
    protected void initData() {
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return new FirebaseScreenBean("pdp details page","DetailsReactActivityV2");
    }

    @Override
    public boolean showStatusBar() {
        return false;
    }


    @Override
    protected void initComponent(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentBar().statusBarAlpha(0).statusBarDarkFont(true).init();
        viewBaseBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        });

        llParent.setOnFinishListener(new DravetraDraggableLinearLayout.OnFinishListener() {
            @Override
            public void onFinish() {
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }


    @Override
    public void onEmptyPage() {

    }

    @Override
    public void onFailure(String s) {

    }

    @Override
    protected View setTitleBarView() {
        // Inflated with a null parent, so the root's layout_* attributes are not applied here and
        // the caller places the view.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_rn_title_bar, null);
        DravetraTitleBar titleBar = view.findViewById(R.id.title_bar);
        titleBar.setTitleName(LanguageChangeManager.getInstance().translate("pdp_details"));
        titleBar.setOnActionCloseClickListener(view1 -> {
            setResult(Activity.RESULT_OK);
            finish();
        });
        return view;
    }
}
