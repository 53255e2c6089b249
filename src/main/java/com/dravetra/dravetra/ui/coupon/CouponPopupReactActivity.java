/*
 * Hosts the React Native "popup_coupon" component as a bottom sheet. The script is loaded from an
 * app asset, and the component receives the user token and cart id from the presenter plus the
 * sceneType and data extras from the launching intent. Dragging the sheet down or tapping the
 * transparent strip above it closes the screen. When couponUseStateDidChanged is called, the
 * stored sceneType decides which EventBus event is posted, and the screen then closes.
 */
package com.dravetra.dravetra.ui.coupon;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.eventbus.CheckoutCouponRefreshEvent;
import com.dravetra.dravetra.core.eventbus.CouponUseStateDidChangedEvent;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.widget.DraggableFrameLayout;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CouponPopupReactActivity extends BaseAsyncReactActivity<CouponPopupReactPresenter> implements CouponPopupReactContract.View {

    /**
     * Read from the intent in initComponent and carried on CouponUseStateDidChangedEvent when
     * sceneType is "bag"; null if the extra was absent.
     */
    private String bagHashCode;

    /**
     * Stays null until setInitProperties runs, because it is assigned there as a side effect of
     * building the props.
     */
    private String sceneType;

    @Override
    protected String getMainComponentName() {
        return "popup_coupon";
    }

    @Override
    public boolean showStatusBar() {
        return false;
    }

    @Override
    public void onEmptyPage() {
    }

    @Override
    protected void onReload() {
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentBar().statusBarAlpha(0.0f).statusBarDarkFont(true).init();
        bagHashCode = getIntent().getStringExtra("bagHashCode");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected RnBundle getBundle() {
        RnBundle bundle = new RnBundle();
        // Path and url name the same bundle file, and the ASSET script type loads it from the
        // app's assets.
        bundle.scriptType = ScriptType.ASSET;
        bundle.scriptPath = "dravetra.popup_coupon.bundle";
        bundle.scriptUrl = "dravetra.popup_coupon.bundle";
        return bundle;
    }

    @Override
    protected Bundle setInitProperties() {
        Bundle bundle = new Bundle();
        // Token and cart id are read from the presenter's DataManager each time the props are
        // built.
        bundle.putString("token", mPresenter.getToken());
        bundle.putString("cartId", mPresenter.getCartId());
        bundle.putString("sceneType", sceneType = getIntent().getStringExtra("sceneType"));
        bundle.putString("data", getIntent().getStringExtra("data"));
        return bundle;
    }

    @Override
    protected Map<String, Object> setScrollFinishView() {
        Map<String, Object> map = new HashMap<>();
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_scroller_finish, null);
        DraggableFrameLayout dfl_content = inflate.findViewById(R.id.dfl_content);
        // Drag offsets are forwarded to setBaseParentLayoutY so the sheet follows the finger, and
        // the finish callback goes through the overridden finish so the slide-out animation still
        // plays.
        dfl_content.setScrollChangeYListener(new DraggableFrameLayout.OnScrollChangeYListener() {
            @Override
            public void onScrollChanged(float y) {
                setBaseParentLayoutY(y);
            }
        });

        dfl_content.setOnFinishListener(new DraggableFrameLayout.OnFinishListener() {
            @Override
            public void onFinish() {
                finish();
            }
        });

        map.put("view", dfl_content);
        map.put("type", -1);
        return map;
    }

    @Override
    protected View setTopMaskTransView() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_shipping_top_trans, null);
        View view_bg = view.findViewById(R.id.view_bg);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view_bg.getLayoutParams();
        // The strip's height comes from DensityUtil with a 0.1 fraction of the screen height.
        params.height = DensityUtil.getScreenHeightPercent(this, 0.1F);
        view_bg.setLayoutParams(params);
        view.setOnClickListener(view1 -> {
            // Returns RESULT_OK with no data intent, so the caller receives no extras.
            setResult(RESULT_OK);
            finish();
        });
        return view;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the bottom slide animation replaces the default exit
        // transition; every close path in this class goes through here.
        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    public void couponUseStateDidChanged() {
        // "bag" posts the hash code read from the intent and "checkout" posts a refresh event with
        // no payload; both then close. Any other value, including a null sceneType, posts nothing
        // and leaves the popup open.
        if (!TextUtils.isEmpty(sceneType) && TextUtils.equals("bag", sceneType)) {
            CouponUseStateDidChangedEvent event = new CouponUseStateDidChangedEvent();
            event.setHashCode(bagHashCode);
            EventBus.getDefault().post(event);
            finish();
        } else if (!TextUtils.isEmpty(sceneType) && TextUtils.equals("checkout", sceneType)) {
            EventBus.getDefault().post(new CheckoutCouponRefreshEvent());
            finish();
        }
    }

    @Override
    public void onFailure(String msg) {
    }
}
