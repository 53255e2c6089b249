/*
 * Hosts the shopping bag screen, a React Native component loaded from an asset bundle, under a
 * native title bar and a tappable overlay. The native side passes token and cartId as initial
 * props and sends them again as "refreshListData" on restart. It also sends keyboard show and
 * hide, and requests to close the price panel, to JS as device events. Public methods taking React
 * bridge types such as Callback and ReadableArray answer through those callbacks or drive native
 * views. The showBagPrice field ties them together: showBagPrice() sets it and onBackPressed reads
 * it. Stored data is read and written through the presenter.
 */
package com.dravetra.dravetra.ui.bag;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.dravetra.dravetra.App;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CartBean;
import com.dravetra.dravetra.core.bean.GAProductBean;
import com.dravetra.dravetra.core.bean.RecommendProductParentBean;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.ui.detail.ProductDetailActivity;
import com.dravetra.dravetra.ui.dialog.DraveTraDialog;
import com.dravetra.dravetra.ui.wishlist.WishListReactActivity;
import com.dravetra.tantan.TanTan;
import com.dravetra.tantan.util.EventParamBean;
import com.dravetra.tantan.util.TanTanParamBean;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.gyf.immersionbar.ImmersionBar;
import com.usebutton.merchant.ButtonMerchant;

import java.util.ArrayList;
import java.util.List;

public class BagReactActivity extends BaseAsyncReactActivity<BagReactPresenter> implements BagReactContract.View {
    /**
     * Overlay built in setViewTrans. Tapping it asks JS to close the price panel, and
     * showBagPrice() sets its bottom margin and visibility.
     */
    private View viewTitle;
    /**
     * Last visibility passed to showBagPrice(). While it is true, back closes the price panel
     * instead of the screen.
     */
    private boolean showBagPrice;
    private TopTitleBar mTitleBar;
    /**
     * Read from the "i_w_f_t_b" extra. When true, the wish button finishes this screen instead of
     * opening the wishlist.
     */
    private boolean mIsWishFromToBag = false;
    /**
     * Hidden height in pixels from the last "keyboard visible" report. It is converted with
     * DensityUtil.px2dip before it reaches JS.
     */
    private int keyboardHeight = 0;


    /**
     * Screen name passed to the GA helpers and to setGABasics.
     */
    public static final String ACTIVITY_NAME = "BagActivity";

    /**
     * Keyboard state from the previous layout pass. It starts false, so the first report sent is
     * the keyboard appearing.
     */
    boolean isVisiableForLast = false;

    IKeyBoardVisibleListener iKeyBoardVisibleListener;


    /**
     * Returning to this screen sends the same token/cartId pair used at startup as
     * "refreshListData", so JS reloads the list. The event is skipped if no React context exists
     * yet.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        // 通知 RN 用当前的 token 和 cartId 刷新列表
        WritableMap params = Arguments.createMap();
        params.putString("token", mPresenter.readUserToken());
        if (TextUtils.isEmpty(mPresenter.readUserCartId())) {
            params.putString("cartId", "0");
        } else {
            params.putString("cartId", mPresenter.readUserCartId());
        }
        ReactContext reactContext = getReactInstanceManager().getCurrentReactContext();
        if (reactContext == null) {
            return;
        }
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("refreshListData", params);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {

        try {
            // Any exception from the Button attribution call is swallowed, so the rest of the
            // setup still runs.
            ButtonMerchant.trackIncomingIntent(this, this.getIntent());
        } catch (Exception e) {
        }

        setGABasics(mPresenter.readUserToken(), ACTIVITY_NAME, mPresenter.readUserFBAppId());
        //埋点打点统计
        TanTan.getDefaultInstance(this)
                .reportCommonEvent(new TanTanParamBean("view", "01")
                        , new EventParamBean("", "shopping_bag_page", "4001"));

        // Status bar made fully transparent with dark icons. setTitleBarView pads the title bar by
        // the status bar height so the title is not drawn under it.
        ImmersionBar.with(this)
                .reset()
                .statusBarAlpha(0)
                .statusBarDarkFont(true)
                .init();


        // 获取键盘隐藏show显示事件
        iKeyBoardVisibleListener = new IKeyBoardVisibleListener() {
            @Override
            public void onSoftKeyBoardVisible(boolean visible, int wholeHeight) {
                if (visible) {
                    // Kept in pixels here, but sent as dp under endCoordinates.height so JS reads
                    // a density-independent height.
                    keyboardHeight = wholeHeight;
                    WritableMap showParams = Arguments.createMap();

                    WritableMap endCoordinatesParams = Arguments.createMap();
                    endCoordinatesParams.putInt("height", DensityUtil.px2dip(BagReactActivity.this, keyboardHeight));

                    showParams.putMap("endCoordinates", endCoordinatesParams);

                    ReactContext reactContext = getReactInstanceManager().getCurrentReactContext();
                    reactContext
                            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                            .emit("showBoard", showParams);


                } else {
                    // Hiding carries no payload; JS only needs to know the keyboard is gone.
                    ReactContext reactContext = getReactInstanceManager().getCurrentReactContext();
                    reactContext
                            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                            .emit("hideBoard", null);

                }
            }
        };
        // Registered on this activity's decor view, so every global layout pass of the window is
        // checked.
        addOnSoftKeyBoardVisibleListener(this, iKeyBoardVisibleListener);

    }

    @Override
    protected Bundle setInitProperties() {

        Bundle bundle = new Bundle();
        bundle.putString("token", mPresenter.readUserToken());
        // TextUtils.isEmpty is true for both null and "", so a missing cart id reaches JS as "0",
        // the same rule onRestart uses.
        if (TextUtils.isEmpty(mPresenter.readUserCartId())) {
            bundle.putString("cartId", "0");
        } else {
            bundle.putString("cartId", mPresenter.readUserCartId());
        }
        return bundle;
    }

    @Override
    protected String getMainComponentName() {
        // 需与 js 中注册的组件名称一致
        return "bag_list";
    }

    @Override
    protected View setTitleBarView() {
        View titleView = LayoutInflater.from(this).inflate(R.layout.layout_title_bar_line_bag, null);
        mTitleBar = (TopTitleBar) titleView.findViewById(R.id.title_bar);
        mTitleBar.setTitleName(getString(R.string.Shopping_bag));
        // finish() does not stop this lambda, so setRecordReturn still records the back tap after
        // the Adjust event.
        mTitleBar.setOnActionBackClickListener(v -> {
            Adjust.trackEvent(new AdjustEvent("xdonpv"));
            BagReactActivity.this.finish();
            setRecordReturn("Header", "bag_Return");
        });
        // 从 wishList 跳过来时，点击右边按钮直接返回，不再跳 wishList
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mIsWishFromToBag = bundle.getBoolean("i_w_f_t_b", false);
        }


        // Each tap records a GA click first, then either returns to the wishlist this screen came
        // from or opens it with "i_b_f_t_w" set.
        mTitleBar.setOnActionWishClickListener(v -> {

            setGACommon("App_Bag", "Click", "btnWishlist", false);


            if (mIsWishFromToBag) {//直接返回
                finish();
            } else if (!mIsWishFromToBag) {
                Bundle bundle1 = new Bundle();
                bundle1.putBoolean("i_b_f_t_w", true);
                openActivity(WishListReactActivity.class, bundle1);
            }
        });
        // The top padding equals the status bar height, which makes up for the transparent status
        // bar set in initComponent.
        mTitleBar.setPadding(0, DensityUtil.getStatusBarHeight(this), 0, 0);
        return titleView;
    }

    @Override
    protected View setViewTrans() {
        // Kept in viewTitle so showBagPrice can later move it and show or hide it.
        viewTitle = LayoutInflater.from(this).inflate(R.layout.layout_view_trans, null);
        viewTitle.setOnClickListener(v -> {
            // 关闭价格详情
            ReactContext reactContext = getReactInstanceManager().getCurrentReactContext();
            reactContext
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("showBagPrice", false);

        });
        return viewTitle;
    }

    @Override
    protected RnBundle getBundle() {
        RnBundle bundle = new RnBundle();
        // ASSET type with the same name as path and URL, so the bundle is read from the app's
        // assets and not a server.
        bundle.scriptType = BaseAsyncReactActivity.ScriptType.ASSET;
        bundle.scriptPath = "dravetra.bag.bundle";
        bundle.scriptUrl = "dravetra.bag.bundle";
        return bundle;
    }

    @Override
    public void onBackPressed() {
        // Back only closes the panel here. showBagPrice stays true until showBagPrice(false, ...)
        // is called, so each back press re-sends the close event until then.
        if (showBagPrice) {
            ReactContext reactContext = getReactInstanceManager().getCurrentReactContext();
            reactContext
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("showBagPrice", false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    protected void onReload() {

    }

    /**
     * Reports page load time once: now minus App's pageStartTime, e.g. started at 1000 ms, now
     * 1850 → 850 ms. pageMonitor is then cleared, so later calls send nothing.
     */
    public void trackTime() {
        if (pageMonitor) {
            setGAPageMonitor("Page loading speed", System.currentTimeMillis() - App.getInstance().pageStartTime, "Bag", "Bag Page");
            pageMonitor = false;
        }
    }

    public void showBagPrice(boolean isVisible, int height) {
        // Set on the calling thread at once, while the view changes are posted to the UI thread.
        showBagPrice = isVisible;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isVisible) {
                    // The cast requires the overlay's parent to be a FrameLayout. The bottom
                    // margin is height dp in pixels, so the overlay stops that far above the
                    // screen bottom. When hiding, the margin is left as it was.
                    FrameLayout.LayoutParams parms = (FrameLayout.LayoutParams) viewTitle.getLayoutParams();
                    parms.setMargins(0, 0, 0, DensityUtil.dip2px(BagReactActivity.this, height));
                    viewTitle.setLayoutParams(parms);
                }
                viewTitle.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            }
        });
    }

    public void checkGaProduct(List<CartBean.DetailsBean> list) {
        // One GAProductBean per cart line, in list order, sent with the stored coupon id as the
        // start of checkout.
        List<GAProductBean> productBeans = new ArrayList<>();
        for (int i = 0, count = list.size(); i < count; i++) {
            CartBean.DetailsBean bean = list.get(i);
            productBeans.add(new GAProductBean(bean.getId_product(), bean.getId_product_attribute(), bean.getName(), bean.getQuantity(), bean.getAtrributes(), bean.getNew_price(), bean.getCategory(), Double.valueOf(bean.getGa_price()), bean.getSize(), bean.getColor(), bean.getSku()));
        }


        setGAStartCheckout(productBeans, mPresenter.readCouponId(), ACTIVITY_NAME);
    }

    public void gaCheckout() {
        // The cart id is sent as the event label.
        setGACommon("Begin Checkout", "Get CartID", mPresenter.readUserCartId(), true);
    }


    public void cleanCouponId() {
        mPresenter.cleanCouponId();
    }

    public void saveCouponId(String couponId) {
        mPresenter.saveCouponId(couponId);
    }


    public void clearCartCache() {
        mPresenter.cleanUserCartId();
    }

    public void readCouponId(Callback callback) {
        // Answers through the callback with whatever id is stored. There is no separate empty
        // case.
        callback.invoke(mPresenter.readCouponId());
    }


    //bag数量变动回调
    public void changeBagQuantity(Integer quantity) {

        // Runs on the UI thread because it changes the title. A null quantity, or a call before
        // the title bar exists, saves nothing.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mTitleBar != null && quantity != null) {
                    mPresenter.saveBagQuantity(quantity);
                    // Zero shows the plain title, while e.g. 3 shows the title followed by " (3)".
                    if (quantity == 0) {
                        mTitleBar.setTitleName(getString(R.string.Shopping_bag));
                    } else {
                        mTitleBar.setTitleName(getString(R.string.Shopping_bag) + " (" + quantity + ")");
                    }
                }
            }
        });
    }

    public void clearAllCart(String remark, ReadableArray address, Callback callback) {
        // Confirming invokes the callback with 1. Cancelling invokes nothing, so the callback is
        // never called in that case.
        DraveTraDialog.getInstance().showDraveTraDialog(BagReactActivity.this, new DraveTraDialog.onDialogConfirm() {
            @Override
            public void confirm() {
                callback.invoke(1);
            }
        }, new DraveTraDialog.onDialogCancel() {
            @Override
            public void cancel() {

            }
        }, remark, false, 2);
    }

    public void deleteCart(Callback callback) {
        // Same confirm dialog as clearAllCart, with a fixed removal question: 1 on confirm, no
        // answer on cancel.
        DraveTraDialog.getInstance().showDraveTraDialog(BagReactActivity.this, new DraveTraDialog.onDialogConfirm() {
            @Override
            public void confirm() {
                callback.invoke(1);
            }
        }, new DraveTraDialog.onDialogCancel() {
            @Override
            public void cancel() {

            }
        }, getString(R.string.want_to_remove), false, 2);
    }

    public void goProductDetail(String productId, String productName, String newPrice, Integer position) {

        RecommendProductParentBean.RecommendProductBean recommendProductBean = new RecommendProductParentBean.RecommendProductBean();
        recommendProductBean.setProductId(productId);
        recommendProductBean.setProductName(productName);
        recommendProductBean.setNewPrice(newPrice);
        // Only the product id and the "is_b_f" flag go to the detail screen. The name and price
        // are used just for the GA click below.
        Intent intent_detail = new Intent(BagReactActivity.this, ProductDetailActivity.class);
        intent_detail.putExtra("is_b_f", true);
        intent_detail.putExtra("p_id", recommendProductBean.getProductId());
        startActivity(intent_detail);

        try {
            // Navigation has already started, so a failure here, such as a null price, is only
            // logged. "$" is stripped, e.g. "$19.99" → "19.99".
            setGAProductClick(recommendProductBean.getProductId(), recommendProductBean.getProductName(), "bag", "variant", recommendProductBean.getNewPrice().replace("$", ""), 1, position, ACTIVITY_NAME, "ECO_App_Bag", "Product_" + recommendProductBean.getProductName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * visible is the new keyboard state. wholeHeight is the window height not covered by the
     * visible frame, in pixels.
     */
    interface IKeyBoardVisibleListener {
        void onSoftKeyBoardVisible(boolean visible, int wholeHeight);
    }

    /**
     * 添加对键盘状态监听的方法
     */
    public void addOnSoftKeyBoardVisibleListener(Activity activity, IKeyBoardVisibleListener iOnSoftKeyBoardVisibleListener) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                //可见区域大小
                final Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                //bottom是可见区域的最底部坐标（全面屏下）
                int bottom = rect.bottom;
                //高度差
                int hidden = decorView.getHeight() - bottom;
                // Counted as visible when the visible frame ends above 80% of the decor height.
                // Decor 2000 px, bottom 1200 → 0.6, visible, hidden 800. Bottom 1900 → 0.95, not
                // visible.
                boolean visible = (double) bottom / decorView.getHeight() < 0.80;
                //当前软键盘的显示状态与上一次不同时通知activity
                if (visible != isVisiableForLast) {
                    iOnSoftKeyBoardVisibleListener.onSoftKeyBoardVisible(visible, hidden);
                }
                // Updated on every pass, so the listener hears only changes and not every layout.
                isVisiableForLast = visible;
            }
        });

    }

}
