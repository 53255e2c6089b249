/*
 * Shows the size guide as the React Native component size_guide, loaded from a script in the app's
 * assets. Size, measurement and model data from the launching intent go to the component as
 * initial properties, along with site, live-chat and status-bar values. The screen sits in a
 * draggable container that moves with the finger and closes through the back path. The isVerAnim
 * extra decides whether finish slides the screen down or sideways.
 */
package com.dravetra.dravetra.ui.sizeguide;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.DraggableFrameLayout;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * 尺码指南
 */
public class ProductDetailSizeGuideActivity
        extends BaseAsyncReactActivity<ProductDetailSizeGuidePresenter>
        implements ProductDetailSizeGuideContract.View {

    // 尺码指南 组件名称
    private static final String REACT_COMPONENT_NAME = "size_guide";

    /**
     * Read from the intent in initComponent. True selects the bottom slide animation in finish;
     * false, which is also the result when the extra is absent, selects the side slide.
     */
    private boolean isVerAnim;


    @Override
    protected void initComponent(Bundle savedInstanceState) {
        /*沉浸式状态栏*/
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarAlpha(0f)
                .statusBarDarkFont(true)
                .init();
        isVerAnim = getIntent().getBooleanExtra("isVerAnim", false);
    }

    @Override
    protected void initData() {

    }

    @Nullable
    @Override
    protected String getMainComponentName() {
        return REACT_COMPONENT_NAME;
    }

    @Override
    protected RnBundle getBundle() {
        RnBundle bundle = new RnBundle();
        bundle.scriptType = ScriptType.ASSET;
        bundle.scriptPath = "dravetra.size_guide.bundle";
        bundle.scriptUrl = "dravetra.size_guide.bundle";
        return bundle;
    }

    @Override
    protected Bundle setInitProperties() {
        Bundle bundle = new Bundle();
        // Each value is the raw string the caller put in the intent, and an absent extra becomes
        // null. Three of them reach the component under a different key; for example,
        // productSizeConvertBean becomes sizeBean.
        bundle.putString("modelSizeBean", getIntent().getStringExtra("modelSizeBean"));
        bundle.putString("sizeBean", getIntent().getStringExtra("productSizeConvertBean"));
        bundle.putString("productMeasureBean", getIntent().getStringExtra("sizeGuideMeasureResponse"));
        bundle.putString("bodyMeasureBean", getIntent().getStringExtra("bodySizeGuideMeasureResponse"));
        // The caller sends an int, and only 1 turns on the new style, so 0, a missing extra or any
        // other number gives false.
        bundle.putBoolean("usingNewStyle",getIntent().getIntExtra("usingNewStyle",0)==1);
        bundle.putBoolean("isVerAnim", getIntent().getBooleanExtra("isVerAnim", false));
        bundle.putString("siteId", mPresenter.getSiteId());
        bundle.putBoolean("showLiveChat", mPresenter.isLiveChatEnabled());
        // These two flags compare SiteLanguageUtil's current id with "2" and "3". The siteId above
        // comes instead from the presenter's stored country info, which falls back to "1".
        bundle.putBoolean("isDeSite", TextUtils.equals(SiteLanguageUtil.getCurrentSiteId(), "2"));
        bundle.putBoolean("isFrSite", TextUtils.equals(SiteLanguageUtil.getCurrentSiteId(), "3"));
        bundle.putInt("statusBarHeight", DensityUtil.px2dip(this, DensityUtil.getStatusBarHeight(this)));
        return bundle;
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected Map<String, Object> setScrollFinishView() {
        Map<String, Object> map = new HashMap<>();
        View view = LayoutInflater.from(this).inflate(R.layout.layout_scroller_finish, null);
        DraggableFrameLayout draggableFrameLayout = view.findViewById(R.id.dfl_content);
        // Forwards each vertical drag offset, so the base parent layout moves with the drag.
        draggableFrameLayout.setScrollChangeYListener((y) -> {
            setBaseParentLayoutY(y);
        });
        // Dragging far enough to close goes through onBackPressed, so the caller gets RESULT_OK
        // just as with the back key.
        draggableFrameLayout.setOnFinishListener(() -> {
            onBackPressed();
        });
        draggableFrameLayout.setCanClose(true);
        map.put("view", draggableFrameLayout);
        map.put("type", 1);
        return map;
    }

    @Override
    public void finish() {
        super.finish();
        if (isVerAnim) {
            // Called right after super.finish, so the chosen pair of animations applies to this
            // exit.
            overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
        } else {
            overridePendingTransition(R.anim.right_activity_in, R.anim.right_activity_out);
        }
    }

    @Override
    public boolean showStatusBar() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // The result is set before the base class handles back, so it is in place when the
        // activity finishes.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    public void startChatActivity() {
        goToChatActivity();
    }


    public void startEmail(String email) {
        try {
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse("mailto:" + email));
            // customize email subject
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, LanguageChangeManager.getInstance().translate("account_app_entrance_contact_us"));
            startActivity(emailIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String msg) {
    }


    @Override
    public void onEmptyPage() {
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }
}
