/*
 * Shows a video's product list with an overlay that fades in while a product detail screen opens.
 * initComponent registers a launcher for the detail screen and creates the adapter. It then calls
 * datainit, which parses the "listDataStr" JSON extra into productList and attaches the item, bag,
 * close and background handlers. Add-to-bag asks the presenter for product detail;
 * setProductDetail launches the detail screen and shows the overlay, which fades out again when
 * that screen returns. Wish toggles go through the presenter and come back in setWishResult, which
 * updates the shared wish id store, posts a ProductWishEvent and vibrates.
 */
package com.dravetra.dravetra.ui.product;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.VideoProductBean;
import com.dravetra.dravetra.core.eventbus.ProductWishEvent;
import com.dravetra.dravetra.core.utils.ProductABTestUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.dravetra.dravetra.ui.wishlist.WishListIdInternal;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class ProductActivity extends BaseAbsActivity<ProductPresenter> implements ProductContract.View {

    private RecyclerView recyclerView;
    /**
     * The list is handed to the adapter before it is filled, so datainit clears and refills this
     * same object and then notifies the adapter.
     */
    private List<VideoProductBean.ProductListBean> productList = new ArrayList<>();
    private ProductAdapter adapter;
    private TextView title;
    /**
     * Number of parsed products shown in the title; it stays 0 when the extra is missing or has no
     * product list, so the title ends in "(0)".
     */
    private int count;
    private VideoProductBean videoProductBean;

    private ActivityResultLauncher<Bundle> launcher;
    private String moduleId;
    private String videoId;
    private String collectionId;

    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;

    @BindView(R.id.iv_product_bag)
    ImageView ivProductBag;

    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.view_bg)
    View viewBg;

    private long timeGap;

    private long closetime;

    private boolean isclose;
    private boolean isreview;

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentBar()
                .statusBarAlpha(0.0f).statusBarDarkFont(true).init();

        // Raises the overlay above its siblings so that, once visible, it covers the list rather
        // than drawing beneath it.
        dialog_rela.bringToFront();
        // registerForActivityResult must run before the activity is started, so the launcher is
        // created here instead of when a detail arrives.
        launcher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @Override
            public Intent createIntent(Context context, Bundle bundle) {
                // A bundle without itemType uses 0, and the detail screen class is chosen from
                // that value; the whole bundle is then copied into the intent as extras.
                int itemType = bundle.getInt("itemType", 0);
                Intent i = new Intent(ProductActivity.this, ProductABTestUtil.getDetailActivityClass(itemType));
                i.putExtras(bundle);
                return i;
            }

            @Override
            public Intent parseResult(int resultCode, Intent intent) {
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent result) {
                hideAnimation();
            }
        });
        recyclerView = findViewById(R.id.rv_product);
        title = findViewById(R.id.tv_product_title_name);

        adapter = new ProductAdapter(this,productList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // datainit must run after the adapter exists, because it notifies the adapter and sets its
        // listener, and before the title is set, because it computes count.
        datainit();
        title.setText(LanguageChangeManager.getInstance().translate("app_video_product_list")+"("+count+")");

        // These extras are read after datainit, but the listeners read the fields when clicked, so
        // they see these values.
        moduleId = getIntent().getStringExtra("moduleId");

        videoId = getIntent().getStringExtra("videoId");

        collectionId = getIntent().getStringExtra("collectionId");

    }


    private void datainit() {
        String listDataStr = getIntent().getStringExtra("listDataStr");

        // A null, empty or digits-only string is skipped, so "42" is ignored while a JSON object
        // is parsed.
        if((!TextUtils.isEmpty(listDataStr))&&(!TextUtils.isDigitsOnly(listDataStr))) {
            Gson gson = new Gson();
            VideoProductBean videoProductBean1;
            videoProductBean1 = gson.fromJson(listDataStr, VideoProductBean.class);
            // If parsing yields no product list, no click handlers are attached, so the items,
            // bag, close and background views do nothing.
            if((videoProductBean1 != null)&&(videoProductBean1.getProductList() != null)){
                videoProductBean = videoProductBean1;
                productList.clear();
                productList.addAll(videoProductBean1.getProductList());
                count = productList.size();
                adapter.notifyDataSetChanged();

                adapter.setOnItemClickListener(new ProductAdapter.OnItemClickListener() {
                    @Override
                    public void onProductClick(String skcCode) {
                        Intent intent = new Intent(ProductActivity.this, SiteLanguageUtil.getProductDetailActivityClass());
                        intent.putExtra("skcCode", skcCode);
                        // The list name is built by concatenation: moduleId "12" gives "video_12",
                        // and a missing moduleId gives "video_null".
                        intent.putExtra("item_list_name", "video_"+moduleId);
                        ProductActivity.this.startActivity(intent);
                    }

                    @Override
                    public void onAddToBagClick(String skcCode,int position) {
                        // Empty codes are ignored. The loading dialog stays up until
                        // setProductDetail or setProductDetailFailed cancels it.
                        if (!TextUtils.isEmpty(skcCode)){
                            showDialogLoading();
                            mPresenter.loadProductDetail(mPresenter.getSessionToken(),skcCode,position);
                        }
                    }

                    @Override
                    public void onWishClick(int position, String skcCode, boolean isWished) {
                        // Without a session token the user is sent to login and nothing is
                        // toggled; the wish is not retried after login.
                        if (TextUtils.isEmpty(mPresenter.getSessionToken())) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("loginType", 0);
                            bundle.putBoolean("login_need_show_site", false);

                            openActivity(LoginActivity.class, bundle);
                            return;
                        }

                        // The skcCode argument is not used; the code is read from productList at
                        // position, and the request asks for the opposite of isWished.
                        VideoProductBean.ProductListBean entity=productList.get(position);
                        showDialogLoading();
                        mPresenter.wishProduct(mPresenter.getSessionToken(), "", entity.getSkcCode(), !isWished, position);
                    }
                });

                // throttleFirst lets only the first tap in each 500 ms window through, so a double
                // tap opens one bag screen and calls finish once.
                RxView.clicks(ivProductBag).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        openActivity(SiteLanguageUtil.getBagListActivityClass());
                    }
                });

                RxView.clicks(ivClose).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        finish();
                    }
                });

                RxView.clicks(viewBg).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        finish();
                    }
                });
            }
        }
    }

    /**
     * From API 26 a one-shot effect with amplitude 1, the weakest on the 1 to 255 scale, is used;
     * older versions use the plain duration call.
     */
    public void vibrate(long milliseconds) {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, 1));
        } else {
            vibrator.vibrate(milliseconds);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_product;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onReload() {
    }

    @Override
    public void onFailure(String message) {
    }

    @Override
    public void onEmptyPage() {
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    /**
     * 是否需要显示沉浸式顶栏
     */
    @Override
    public boolean showStatusBar() {
        return false;
    }


    @Override
    public void setWishResult(boolean isSuc, boolean isWished, int position, String errorMsg, String skcCode, boolean isNetworkError) {
        // The loading dialog is cancelled on both paths, because every wish request shows one
        // first.
        cancelDialogLoading();
        if (isSuc) {
            // The shared id store is updated before the event is posted, so listeners that query
            // it see the new state.
            WishListIdInternal.getInstance().updateWishListId(isWished, skcCode);

            EventBus.getDefault().post(new ProductWishEvent(skcCode, isWished));
            vibrate(50);
            // The whole list is redrawn instead of only the item at position.
            adapter.notifyDataSetChanged();
        } else {
            // A network error shows the translated generic message; any other failure shows the
            // errorMsg from the server as it is.
            if (isNetworkError) {
                ToastUtil.showShortToastTranslated(this, "app_dialog_network_error", 2, true);
            } else {
                ToastUtil.showShortToast(this, errorMsg, 2);
            }
        }
    }

    @Override
    public void setProductDetailFailed(String message) {
        cancelDialogLoading();
        ToastUtil.showActivityToast(this, message, 2);
    }

    @Override
    public void setProductDetail(ProductDetailBean productDetailBean,String skcCode,int itemType) {
        cancelDialogLoading();
        // A null detail only dismisses the loading dialog, and no screen opens.
        if(productDetailBean != null){

            Bundle bundle=new Bundle();
            bundle.putString("productData", new Gson().toJson(productDetailBean));
            bundle.putString("mainSkcCode", skcCode);
            bundle.putString("skcCode", skcCode);
            bundle.putString("lastPageName", "wishlist page");
            bundle.putString("moduleId", moduleId);
            bundle.putString("videoId", videoId);
            bundle.putString("collectionId", collectionId);
            bundle.putInt("isKol",0);
            bundle.putInt("viewType", 2);
            bundle.putInt("itemType", itemType);
            // The bundle goes through the launcher's createIntent. The slide-in transition and the
            // 300 ms overlay fade start right after launching.
            launcher.launch(bundle);
            overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
            showAnimation();
        }
    }

    /**
     * Fades the overlay from opaque to transparent over 200 ms and sets it GONE at the end, so it
     * no longer covers the list.
     */
    public void hideAnimation() {
        // 改变透明度(淡入淡出效果)
        ObjectAnimator animator = ObjectAnimator.ofFloat(dialog_rela, "alpha", 1f, 0f);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dialog_rela.setVisibility(View.GONE);
            }
        });
        animator.setDuration(200);
        animator.start();
        // Clickable is dropped at once, so the overlay stops consuming taps before the fade
        // finishes.
        dialog_rela.setClickable(false);
    }

    /**
     * The overlay is made visible before the fade starts from alpha 0, otherwise nothing would be
     * drawn.
     */
    public void showAnimation() {
        // 改变透明度(淡入淡出效果)
        dialog_rela.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(dialog_rela, "alpha", 0f, 1f);
        animator.setDuration(300);
        animator.start();
        // While shown, the clickable overlay takes taps, so the list beneath cannot be tapped
        // while the detail screen opens.
        dialog_rela.setClickable(true);

    }
}
