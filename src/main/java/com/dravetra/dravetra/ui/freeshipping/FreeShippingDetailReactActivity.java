/*
 * Hosts a React Native screen loaded from a script in the app's assets, and is the native side
 * that the script calls into. setInitProperties builds the first props from the intent's skcCode,
 * the site settings, the cart id, token and bag count held by the presenter, and whether the
 * product is in the wishlist. onResume re-sends the same data as a reload event on every resume
 * after the first. Other public methods open a web page in a dialog-style activity behind a fading
 * overlay, route bag clicks, and share through an image pick, link intents or SMS. Image sharing
 * runs in order: shareIns, then onActivityResult, then shareToInstagram.
 */
package com.dravetra.dravetra.ui.freeshipping;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.eventbus.BagAddItemFinishEvent;
import com.dravetra.dravetra.core.utils.ChooserIntentUtil;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.ImagePickerUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.ui.detail.WebViewDialogStyleActivity;
import com.dravetra.dravetra.ui.dialog.BottomShareDialog2;
import com.dravetra.dravetra.ui.wishlist.WishListIdInternal;
import com.facebook.CallbackManager;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

public class FreeShippingDetailReactActivity extends BaseAsyncReactActivity<FreeShippingDetailReactPresenter> implements FreeShippingDetailReactContract.View {

    /**
     * Stays false until the first onResume, so that resume sends no reload event; the initial
     * props already carry the same data.
     */
    private boolean isInit;
    /**
     * Set in setInitProperties so later reload events can recheck wishlist membership for the same
     * product; it is null until that method runs.
     */
    private String origionSkcCode;
    /**
     * Overlay placed behind the web dialog; it is visible and clickable only between showAnimation
     * and the end of hideAnimation.
     */
    @BindView(R.id.dialog_rela)
    RelativeLayout  dialog_rela;
    /**
     * Set from the launching intent's "is_b_f" extra; when true, bagListClick only finishes
     * instead of opening the bag list.
     */
    private boolean isBagFrom;
    /**
     * Set from the "is_b_a_f" extra; in bagListClick it is checked before isBagFrom, and it also
     * posts BagAddItemFinishEvent before finishing.
     */
    private boolean isBagAddFrom;
    /**
     * Launching it with a Bundle opens WebViewDialogStyleActivity, and its result callback fades
     * the overlay back out.
     */
    private ActivityResultLauncher<Bundle> launcher;
    /**
     * Receives every activity result in onActivityResult, so Facebook SDK dialogs can deliver
     * their outcomes.
     */
    private CallbackManager callbackManager;
    /**
     * Request code given to the image picker and matched again in onActivityResult.
     */
    private static final int IMAGE_REQUEST_CODE    = 100;

    @Override
    protected RnBundle getBundle() {
        final RnBundle rnBundle = new RnBundle();
        // The script is read from the app's assets; the path and the url name the same asset file.
        rnBundle.scriptType = ScriptType.ASSET;
        rnBundle.scriptPath = "dravetra.free_shipping_card_detail.bundle";
        rnBundle.scriptUrl = "dravetra.free_shipping_card_detail.bundle";
        return rnBundle;
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Nullable
    @Override
    protected String getMainComponentName() {
        // Must match the component name that the bundled script registers, or nothing is mounted.
        return "free_shipping_card_detail";
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {

        ImmersionBar.with(this)
                .transparentBar()
                .statusBarAlpha(0)
                .statusBarDarkFont(true)
                .init();
        // Registered here during creation because activity-result launchers must be registered
        // before the activity reaches STARTED. The contract passes the caller's bundle as extras
        // and returns the raw result intent.
        launcher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @NonNull
            @Override
            public Intent createIntent(@NonNull Context context, Bundle bundle) {
                final Intent intent = new Intent(FreeShippingDetailReactActivity.this, WebViewDialogStyleActivity.class);
                intent.putExtras(bundle);
                return intent;
            }

            @Override
            public Intent parseResult(int resultCode, @Nullable Intent intent) {
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent result) {
                // Runs for any result code, including when the user backs out, so the overlay
                // fades whenever the web dialog closes.
                hideAnimation();
            }
        });
        // Both flags stay false when the intent or the extra is absent.
        Intent intent = getIntent();
        if (intent != null) {
            isBagFrom = intent.getBooleanExtra("is_b_f", false);
            isBagAddFrom = intent.getBooleanExtra("is_b_a_f", false);
        }
        // Must exist before onActivityResult runs, because that method uses it on every result.
        callbackManager = CallbackManager.Factory.create();

    }

    /**
     * Wraps a local file in a content URI from the app's FileProvider, whose authority is the
     * package name plus ".fileprovider"; getUriForFile throws IllegalArgumentException for a file
     * outside the provider's configured paths.
     */
    private Intent getShareIntent(String imagePath){
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        File file = new File(imagePath);
        Uri uri = FileProvider.getUriForFile(FreeShippingDetailReactActivity.this, getPackageName()+".fileprovider", file);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        return intent;
    }


    private void shareToInstagram(String imagePath){

        // Looks for targets of the image share intent that match the Instagram package; with none
        // it falls back to the system chooser, otherwise it lists those targets in
        // BottomShareDialog2.
        List resolveInfoList = ChooserIntentUtil.getChooserIntent(getPackageManager(), getShareIntent(imagePath), "com.instagram.android");
        if (resolveInfoList.isEmpty()){
            shareToPhone(imagePath);
        }else{
            BottomShareDialog2 dialog = new BottomShareDialog2();
            dialog.setTargetInfos(resolveInfoList);
            dialog.show(getSupportFragmentManager(), "shareDialog");
        }

    }

    private void shareToPhone(String imagePath){
        //默认选择手机分享
        Intent shareIntent = getShareIntent(imagePath);
        // The chooser title is a fixed English string and is not translated.
        startActivity(Intent.createChooser(shareIntent, "Share to"));
    }


    @Override
    protected void initData() {
    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    protected void onReload() {

    }

    @Override
    public boolean showStatusBar() {
        return false;
    }


    @Override
    protected Bundle setInitProperties() {
        Bundle bundle = new Bundle();
        String skcCode = getIntent().getStringExtra("skcCode");
        // Reads the same extra as skcCode, kept in a field for noticeRnReLoad.
        origionSkcCode = getIntent().getStringExtra("skcCode");
        bundle.putString("skcCode", skcCode);
        bundle.putString("countryCode", SiteLanguageUtil.getIsoCode());
        bundle.putString("currency", SiteLanguageUtil.getCurrencyCode());
        bundle.putString("siteId", SiteLanguageUtil.getCurrentSiteId());
        bundle.putString("cartId", mPresenter.getCartId());
        bundle.putString("token", mPresenter.getToken());
        bundle.putInt("cartNum", mPresenter.getCartNumber());
        // The bottom safe-area height is always sent as 0.
        bundle.putInt("safeAreaBottomHeight", 0);
        String enterSource = getIntent().getStringExtra("enter_source");
        // A missing or empty enter_source is sent as "0".
        if (TextUtils.isEmpty(enterSource)) {
            enterSource = "0";
        }
        bundle.putString("source", enterSource);
        // Scans the cached wishlist ids one by one; inWish stays false for a null or empty list.
        // TextUtils.equals treats two nulls as equal, so a null skcCode matches only a null id.
        boolean hasCollect = false;
        final List<String> wishlist = WishListIdInternal.getInstance().getWishListIds();
        if (wishlist != null && wishlist.size() != 0) {
            for (int j = 0; j < wishlist.size(); j++) {
                final boolean equals = TextUtils.equals(skcCode, wishlist.get(j));
                if (equals) {
                    hasCollect = true;
                    break;
                }
            }
        }
        bundle.putBoolean("inWish", hasCollect);
        // The status bar height is turned from pixels into dp by px2dip before it reaches the
        // script.
        bundle.putInt("statusBarHeight", DensityUtil.px2dip(FreeShippingDetailReactActivity.this, DensityUtil.getStatusBarHeight(FreeShippingDetailReactActivity.this)));
        // This is the status-bar value plus 52, not a measurement of the navigation bar; for
        // example, 24 becomes 76.
        bundle.putInt("navigationBarHeight", DensityUtil.px2dip(FreeShippingDetailReactActivity.this, DensityUtil.getStatusBarHeight(FreeShippingDetailReactActivity.this))+52);
        return bundle;
    }

    //更新rn
    public void noticeRnReLoad() {
        // Returns without sending when no React context exists yet. Otherwise it sends the same
        // site, cart, token and wishlist data as setInitProperties, but the count is keyed
        // "cartNumber" instead of "cartNum".
        if (getReactInstanceManager().getCurrentReactContext() != null) {

            WritableMap params = Arguments.createMap();
            params.putString("countryCode", SiteLanguageUtil.getIsoCode());
            params.putString("currency", SiteLanguageUtil.getCurrencyCode());
            params.putString("siteId", SiteLanguageUtil.getCurrentSiteId());
            params.putString("cartId", mPresenter.getCartId());
            params.putString("token", mPresenter.getToken());
            params.putInt("cartNumber", mPresenter.getCartNumber());

            boolean hasCollect = false;
            final List<String> wishListIds = WishListIdInternal.getInstance().getWishListIds();
            if (wishListIds != null && wishListIds.size() != 0) {
                for (int i = 0; i < wishListIds.size(); i++) {
                    // Compares against origionSkcCode, so membership is checked again against the
                    // current cached ids on each reload.
                    final boolean equals = TextUtils.equals(origionSkcCode, wishListIds.get(i));
                    if (equals) {
                        hasCollect = true;
                        break;
                    }
                }
            }
            params.putBoolean("inWish", hasCollect);
            getReactInstanceManager().getCurrentReactContext()
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("free_shipping_pdp_page_reload", params);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //防止第一次进入 叠加了加载了2次
        if (isInit){
            noticeRnReLoad();
        }else{
            isInit = true;
        }

    }

    public void showWebPage(String url, String title) {
        // The work is posted with runOnUiThread, so callers on other threads are handled.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("title", title);
                // Sends the url, the title and type 1 to the web dialog activity.
                bundle.putInt("type", 1);
                launcher.launch(bundle);
                // overridePendingTransition must follow the launch so it applies to that
                // transition; the overlay fade then starts, and the launcher callback reverses it.
                overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                showAnimation();
            }
        });
    }


    //显示动画
    public void showAnimation(){
        // The view is made visible before the 0-to-1 alpha fade over 300 ms so the fade can be
        // seen. Making it clickable lets the overlay take taps meant for the React view
        // underneath.
        dialog_rela.setVisibility(View.VISIBLE);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(dialog_rela, "alpha", 0, 1);
        objectAnimator.setDuration(300);
        objectAnimator.start();
        dialog_rela.setClickable(true);
    }

    //隐藏动画
    public void hideAnimation(){
        // Visibility changes to GONE only when the 200 ms fade ends, but clickability is dropped
        // at once so touches pass through during the fade.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(dialog_rela, "alpha", 1, 0);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dialog_rela.setVisibility(View.GONE);
            }
        });
        objectAnimator.setDuration(200);
        objectAnimator.start();
        dialog_rela.setClickable(false);
    }

    public void showLiveChat() {
        goToChatActivity();
    }

    public void bagListClick() {
        // Three cases: with "is_b_a_f" set it posts BagAddItemFinishEvent and finishes; otherwise,
        // with "is_b_f" set, it only finishes; otherwise it opens the site's bag list activity.
        if (isBagAddFrom) {
            EventBus.getDefault().post(new BagAddItemFinishEvent());
            finish();
        } else
            if (isBagFrom) {
            finish();
        } else {
                openActivity(SiteLanguageUtil.getBagListActivityClass());
            }
    }

    public static String urlEncode(String s){

        try {
            // Uses form encoding, so "a b&c" becomes "a+b%26c" (spaces become "+", not "%20"). A
            // null input throws NullPointerException, and UnsupportedEncodingException produces an
            // empty string.
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException exception) {

        }
        return "";
    }


    public boolean filterByPackageName(Context ctx, Intent itIn , String packageFilter){
        //得到PackageManager对象
        PackageManager pm = ctx.getPackageManager();
        //得到可以匹配某个intent的Activities的列表
        List<ResolveInfo> lract = pm.queryIntentActivities(itIn, 0);
        boolean found = false;
        // Takes the first resolving activity whose lower-cased package name starts with
        // packageFilter, pins the intent to that package and returns true. With no match it
        // returns false and leaves the intent unchanged. The filter itself is not lower-cased, so
        // it must be passed in lower case.
        Iterator<ResolveInfo> iter = lract.iterator();
        while (iter.hasNext()) {
            ResolveInfo ri = iter.next();
            if (ri.activityInfo.packageName.toLowerCase().startsWith(packageFilter)) {
                itIn.setPackage(ri.activityInfo.packageName);
                found = true;
                break;
            }
        }

        return found;
    }


    public void shareIns(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread; RxPermissions emits true only when all three permissions
                // are granted. Only then is the picker opened for one image, whose result arrives
                // in onActivityResult under IMAGE_REQUEST_CODE. A refusal does nothing.
                new RxPermissions(FreeShippingDetailReactActivity.this)
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE
                                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                                , Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    ImagePickerUtil.pickImages(FreeShippingDetailReactActivity.this, 1, IMAGE_REQUEST_CODE);
                                }
                            }
                        });
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded first, for every request code, so the Facebook SDK gets its results.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        //取到拍摄或者选取的图片路径
        if (requestCode == IMAGE_REQUEST_CODE && resultCode == RESULT_OK) {
            List stringArrayListExtra = ImagePickerUtil.getPickedPaths(data);
            // Only the first picked path is shared, matching the single image requested from the
            // picker.
            shareToInstagram((String) stringArrayListExtra.get(0));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }



    public void shareImage(String shareUrl, String shareContentImageUrl, String shareLinkContent){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //通过 Intent 跳转的方式
                String pinterestUrl = String.format("https://www.pinterest.com/pin/create/button/?url=%s&media=%s&description=%s",
                        TextUtils.isEmpty(shareUrl) ? "" : urlEncode(shareUrl),
                        TextUtils.isEmpty(shareUrl) || shareContentImageUrl == null ? "" : urlEncode(shareContentImageUrl),
                        TextUtils.isEmpty(shareUrl) || shareLinkContent == null ? "" : urlEncode(shareLinkContent));
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pinterestUrl));
                // The pin-creation URL opens only if an installed app whose package starts with
                // "com.pinterest" handles the view intent; otherwise an English toast is shown.
                if (filterByPackageName(FreeShippingDetailReactActivity.this, intent, "com.pinterest")) {
                    startActivity(intent);
                } else {
                    ToastUtil.showActivityToast(FreeShippingDetailReactActivity.this, "Please install pinterest first", 2);
                }
            }
        });
    }

    public void shareFacebook(String img) {
        //跳转到FaceBookAPP分享
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shares the given string as the link URL in ShareDialog; when canShow is false,
                // nothing happens.
                if (ShareDialog.canShow(ShareLinkContent.class)) {
                    ShareLinkContent shareLinkContent = new ShareLinkContent.Builder()
                            .setContentUrl(Uri.parse(img))
                            .build();
                    ShareDialog shareDialog = new ShareDialog(FreeShippingDetailReactActivity.this);
                    shareDialog.show(shareLinkContent);
                }
            }
        });
    }

    public void shareSms(String url) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Uri sms = Uri.parse("smsto:");
                // "smsto:" with no number opens an SMS composer with no recipient; the body is the
                // translated share tip followed directly by the url.
                Intent intent = new Intent(Intent.ACTION_SENDTO, sms);
                // 设置短信内容
                intent.putExtra("sms_body", LanguageChangeManager.getInstance().translate("pdp_detail_sharetips") + url);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // With no SMS app installed, the exception is only logged and nothing is
                    // shown.
                    e.printStackTrace();
                }
            }
        });
    }


}
