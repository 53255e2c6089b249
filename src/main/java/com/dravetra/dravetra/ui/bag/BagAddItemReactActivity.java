/*
 * Hosts the React Native "Add_Item" screen and answers calls made from it. Its initial properties
 * carry the user token, the cart id and the "cartRuleId" extra. quickAddToCart loads a product
 * through the presenter, and setProductDetail then opens QuickAddCartReactActivity through
 * launcher while fading in the dialog_rela overlay. The overlay fades out when that activity
 * returns. The EventBus registration made in initComponent is undone in onDestroy.
 */
package com.dravetra.dravetra.ui.bag;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.BagAddItemFinishBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.ui.quickAddCart.QuickAddCartReactActivity;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * React Native screen "Add_Item" loaded from the asset dravetra.bag-add-item.bundle. It closes
 * itself when a BagAddItemFinishBean event is posted.
 */
public class BagAddItemReactActivity extends BaseAsyncReactActivity<BagAddItemReactPresenter> implements BagAddItemReactContract.View {
    /**
     * This overlay is shown while the quick-add sheet is open, and it is kept in front of the
     * React view.
     */
    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;
    /**
     * Opens QuickAddCartReactActivity with a Bundle of extras. It is set in initComponent and used
     * by setProductDetail.
     */
    private ActivityResultLauncher<Bundle> launcher;

    @Override
    protected RnBundle getBundle() {
        RnBundle rnBundle = new RnBundle();
        // The script is read from the app's assets, and its path and url are the same asset name.
        rnBundle.scriptType = ScriptType.ASSET;
        rnBundle.scriptPath = "dravetra.bag-add-item.bundle";
        rnBundle.scriptUrl = "dravetra.bag-add-item.bundle";
        return rnBundle;
    }

    @Override
    protected View setTitleBarView() {
        View titleBarView = LayoutInflater.from(this).inflate(R.layout.layout_title_bar_line,null);
        TopTitleBar titleBar = titleBarView.findViewById(R.id.title_bar);
        titleBar.setTitleName(getString(R.string.ADD_ITEM));
        // finish only schedules the close, so setRecordReturn still runs after it.
        titleBar.setOnActionBackClickListener(v->{
            finish();
            setRecordReturn("Header","Return");
        });
        return titleBarView;
    }

    @Override
    protected Bundle setInitProperties() {
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putString("token",mPresenter.readUserToken());
        // A missing "cartRuleId" extra is sent to the screen as 0.
        bundle.putInt("cartRuleId",intent.getIntExtra("cartRuleId",0));
        bundle.putString("cartId",mPresenter.readUserCartId());
        return bundle;
    }


    @Override
    public void onFailure(String msg) {

    }

    @Override
    protected void onReload() {

    }

    /**
     * Stores the bag item count through the presenter.
     */
    public void saveBagQuantity(int quantity){
        mPresenter.saveBagQuantity(quantity);
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setGABasics(mPresenter.readUserToken(),"Collections_ADD ITEM",mPresenter.readUserFBAppId());
        // This registration has to be matched by the unregister in onDestroy, or the bus keeps a
        // reference to the finished activity.
        EventBus.getDefault().register(this);
        // Brings the overlay above the React view that the base class adds, so that when it is
        // shown it covers that view.
        dialog_rela.bringToFront();
        // Registered here, before the activity starts, as AndroidX requires; the result only fades
        // the overlay out.
        launcher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @NonNull
            @Override
            public Intent createIntent(@NonNull Context context, Bundle s) {
                Intent intent = new Intent(BagAddItemReactActivity.this, QuickAddCartReactActivity.class);
                intent.putExtras(s);
                return intent;
            }

            @Override
            public Intent parseResult(int i, @Nullable Intent intent) {
                return intent;
            }
        }, intent -> hideAnimation());
    }

    @Subscribe
    public void finishCurrent(BagAddItemFinishBean bean){
        finish();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected String getMainComponentName() {
        return "Add_Item";
    }

    /**
     * Quick add of a product of the list (as BagListReactActivity.quickAddToCart): loads the
     * product, and setProductDetail opens the quick-add sheet. An empty skcCode does nothing.
     */
    public void quickAddToCart(String skcCode, int itemType) {
        // Posts to the main thread so that the loading dialog and the request start there,
        // whichever thread made the call.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(skcCode)) {
                    showDialogLoading();
                    mPresenter.getProductDetail(mPresenter.readUserToken(), skcCode, itemType);
                }
            }
        });
    }

    @Override
    public void setProductDetail(ProductDetailBean detailBean, String mainSkcCode, int itemType) {
        cancelDialogLoading();
        // If detailBean is null, only the loading dialog is closed; no sheet opens and the overlay
        // stays hidden.
        if (detailBean != null) {
            Bundle data = new Bundle();
            // The product is passed as Gson JSON. mainSkcCode fills both "mainSkcCode" and
            // "skcCode", and viewType is 2.
            data.putString("productData", new Gson().toJson(detailBean));
            data.putString("mainSkcCode", mainSkcCode);
            data.putString("skcCode", mainSkcCode);
            data.putInt("viewType", 2);
            data.putInt("itemType", itemType);
            launcher.launch(data);
            // Called right after launch, so the bottom slide animations apply to opening the
            // sheet.
            overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
            showAnimation();
        }
    }

    @Override
    public void setProductDetailFailed(String error) {
        cancelDialogLoading();
        ToastUtil.showActivityToast(BagAddItemReactActivity.this, error, 2);
    }

    public void showAnimation() {
        // The overlay fades from 0 to 1 over 300 ms. Making it clickable lets it take the taps, so
        // they do not reach the React view behind it.
        dialog_rela.setVisibility(View.VISIBLE);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(dialog_rela, "alpha", 0f, 1f);
        alpha.setDuration(300);
        alpha.start();
        dialog_rela.setClickable(true);
    }

    public void hideAnimation() {
        // The fade-out takes 200 ms, and the overlay is set to GONE only when the animation ends.
        // Clickability is turned off at once, so taps pass through during the fade.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(dialog_rela, "alpha", 1f, 0f);
        alpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dialog_rela.setVisibility(View.GONE);
            }
        });
        alpha.setDuration(200);
        alpha.start();
        dialog_rela.setClickable(false);
    }
}
