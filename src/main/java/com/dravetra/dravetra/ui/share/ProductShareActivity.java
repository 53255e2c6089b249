/*
 * Shows a full-screen product share screen that reads a share link, product code, name and image
 * URL from its launching Intent and offers four targets. Facebook opens the SDK link dialog,
 * Pinterest opens the pin-creation URL in an installed Pinterest app, and Message opens an SMS
 * compose screen. Instagram first asks for media and camera permissions, then opens an image
 * picker and shares the picked image once onActivityResult receives it. Each button also sends a
 * "share" analytics event with the product code and target type, and closing by button or back
 * returns RESULT_OK with a bottom slide transition.
 */
package com.dravetra.dravetra.ui.share;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.utils.ChooserIntentUtil;
import com.dravetra.dravetra.core.utils.ImagePickerUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.dialog.BottomShareDialog2;
import com.facebook.CallbackManager;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ProductShareActivity extends BaseAbsActivity<ProductSharePresenter> implements ProductShareContract.View {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_facebook)
    LinearLayout llFacebook;
    @BindView(R.id.ll_ins)
    LinearLayout llIns;
    @BindView(R.id.ll_pinterest)
    LinearLayout llPinterest;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;

    /**
     * Facebook callback registry; onActivityResult forwards every result to it so the SDK's share
     * dialog can complete.
     */
    private CallbackManager callbackManager;
    private ShareDialog shareDialog;
    /**
     * Read once in initComponent; each stays null when the launching Intent omits that extra.
     */
    private String shareLink, name, color_image_url;
    private String skcCode;


    @Override
    protected int setContentView() {

        return R.layout.activity_product_share;
    }

    @Override
    protected void onReload() {
    }

    @Override
    public void onFailure(String error) {

    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public boolean showStatusBar() {
        return false;
    }


    @Override
    protected void initComponent(Bundle savedInstance) {
        // Draws the screen under a fully transparent status bar with dark icons.
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarAlpha(0.0f)
                .statusBarDarkFont(true)
                .init();

        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this);
        shareLink = getIntent().getStringExtra("shareLink");
        skcCode = getIntent().getStringExtra("skcCode");
        name = getIntent().getStringExtra("name");
        color_image_url = getIntent().getStringExtra("color_image_url");

        // Each button's clicks pass through throttleFirst, so only the first click in any
        // one-second window runs its handler, and a quick double tap cannot open two dialogs or
        // send two events.
        Observable<Object> observable = RxView.clicks(ivClose);
        observable.throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The caller gets RESULT_OK whether the screen is closed by this button
                        // or by back.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
        observable = RxView.clicks(llFacebook);
        observable.throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The dialog opens only with a non-empty link and only when the SDK
                        // reports it can show link content; the analytics event below is sent
                        // either way.
                        if (!TextUtils.isEmpty(shareLink) && ShareDialog.canShow(ShareLinkContent.class)) {
                            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                                    .setContentUrl(Uri.parse(shareLink))
                                    .build();
                            shareDialog.show(linkContent);
                        }

                        TrackEventBuilder trackEvent = new TrackEventBuilder()
                                .withEventName("share")
                                .withEventCategory("product_detail_page")
                                .withEventAction("click")
                                .withEventLabel("skccode", skcCode)
                                .withEventParam("type", "facebook");
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEvent);
                    }
                });
        observable = RxView.clicks(llIns);
        observable.throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        RxPermissions rxPermission = new RxPermissions(ProductShareActivity.this);
                        // API 33 and later ask for the separate image and video media permissions
                        // instead of external storage; both branches also ask for the camera.
                        if (Build.VERSION.SDK_INT >= 33) {
                            rxPermission.request(Manifest.permission.READ_MEDIA_IMAGES,
                                    Manifest.permission.READ_MEDIA_VIDEO,
                                    Manifest.permission.CAMERA)
                                    .subscribe(
                                            granted -> {
                                                // granted is true only when every requested
                                                // permission was granted; otherwise no picker opens.
                                                if (granted) {
                                                    // The picked image comes back in onActivityResult
                                                    // under IMAGE_REQUEST_CODE.
                                                    ImagePickerUtil.openImagePicker(ProductShareActivity.this, 1, ProductShareActivity.IMAGE_REQUEST_CODE);
                                                }
                                            });
                        } else {
                            rxPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA)
                                    .subscribe(
                                            granted -> {
                                                if (granted) {
                                                    ImagePickerUtil.openImagePicker(ProductShareActivity.this, 1, ProductShareActivity.IMAGE_REQUEST_CODE);
                                                }
                                            });
                        }

                        TrackEventBuilder trackEvent = new TrackEventBuilder()
                                .withEventName("share")
                                .withEventCategory("product_detail_page")
                                .withEventAction("click")
                                .withEventLabel("skccode", skcCode)
                                .withEventParam("type", "instagram");
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEvent);
                    }
                });
        observable = RxView.clicks(llPinterest);
        observable.throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // With no share link all three parameters are empty strings; otherwise
                        // each value present is URL-encoded, and a null image URL or name leaves
                        // its parameter empty. For example, a link of "a b" is sent as url=a+b.
                        String url = String.format("https://www.pinterest.com/pin/create/button/?url=%s&media=%s&description=%s",
                                TextUtils.isEmpty(shareLink) ? "" : urlEncode(shareLink),
                                TextUtils.isEmpty(shareLink) || color_image_url == null ? "" : urlEncode(color_image_url),
                                TextUtils.isEmpty(shareLink) || name == null ? "" : urlEncode(name));
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                        // Opens the URL only when an activity from a package starting with
                        // "com.pinterest" can handle it; the intent is then fixed to that package,
                        // so no other app can take it.
                        if (filterByPackageName(ProductShareActivity.this, intent, "com.pinterest")) {
                            startActivity(intent);
                        } else {
                            ToastUtil.showShortToast(ProductShareActivity.this, "Please install pinterest first", 2);
                        }

                        TrackEventBuilder trackEvent = new TrackEventBuilder()
                                .withEventName("share")
                                .withEventCategory("product_detail_page")
                                .withEventAction("click")
                                .withEventLabel("skccode", skcCode)
                                .withEventParam("type", "pinterest");
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEvent);
                    }
                });
        observable = RxView.clicks(llMessage);
        observable.throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Uri uri = Uri.parse("smsto:");
                        Intent mIntent = new Intent(Intent.ACTION_SENDTO, uri);
                        // The translated tip text is followed directly by the link, with no
                        // separator.
                        mIntent.putExtra("sms_body", LanguageChangeManager.getInstance().translate("pdp_detail_sharetips") + shareLink);
                        // A device with no SMS handler throws ActivityNotFoundException, which is
                        // caught and logged so the click does not crash the screen.
                        try {
                            startActivity(mIntent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }

                        TrackEventBuilder trackEvent = new TrackEventBuilder()
                                .withEventName("share")
                                .withEventCategory("product_detail_page")
                                .withEventAction("click")
                                .withEventLabel("skccode", skcCode)
                                .withEventParam("type", "message");
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEvent);
                    }
                });


    }

    /**
     * Applies UTF-8 form encoding; the empty-string fallback is used only if the runtime rejects
     * the charset name.
     */
    public static String urlEncode(String str) {
        try {
            return URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }


    /**
     * Walks the activities that can handle the intent in the order returned, lowercasing each
     * package name before the prefix test, so the prefix itself must be lowercase to match. The
     * first match is written into the intent as its target package, changing the caller's intent.
     * With no match the method returns false and leaves the intent alone.
     */
    public boolean filterByPackageName(Context context, Intent intent, String prefix) {
        List<ResolveInfo> activityList = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : activityList) {
            String packageName = resolveInfo.activityInfo.packageName;
            if (packageName.toLowerCase().startsWith(prefix)) {
                intent.setPackage(packageName);
                return true;
            }
        }
        return false;
    }


    @Override
    protected void initData() {
    }


    /**
     * url is a local file path, shared as a content URI through the "<package name>.fileprovider"
     * authority; getUriForFile throws if that provider does not cover the path, and
     * shareToInstagram catches that.
     */
    private Intent getShareIntent(@NonNull final String url) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("image/*");
        File file = new File(url);
        Uri uri = FileProvider.getUriForFile(this, getPackageName()+".fileprovider", file);
        i.putExtra(Intent.EXTRA_STREAM, uri);
        return i;
    }


    private void shareToInstagram(String url) {
        try {
            // Looks up Instagram targets for the image intent; with none, the image goes to the
            // system chooser instead of the bottom dialog. Any exception here, including one from
            // building the file URI, is only logged.
            List installList = ChooserIntentUtil.getChooserIntent(getPackageManager(), getShareIntent(url), "com.instagram.android");
            if (installList.isEmpty()) {
                shareToPhone(url);
            } else {
                BottomShareDialog2 bottomShareDialog2 = new BottomShareDialog2();
                bottomShareDialog2.setTargetInfos(installList);
                bottomShareDialog2.show(getSupportFragmentManager(), "shareDialog");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void shareToPhone(String url) {
        Intent chooser = Intent.createChooser(getShareIntent(url), "Share to");
        startActivity(chooser);
    }


    /**
     * Links the picker started from the Instagram button to the result handled in
     * onActivityResult.
     */
    private static final int IMAGE_REQUEST_CODE = 100;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaches the Facebook callback manager first, whatever its request code.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMAGE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Only the first selected image is shared.
            shareToInstagram(ImagePickerUtil.getSelectedImages(data).get(0));
        }

    }

    @Override
    public void onBackPressed() {
        // Set before super.onBackPressed finishes the activity, so the result is in place when the
        // screen closes.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void finish() {
        // Runs after super.finish so the bottom slide animation replaces the default transition on
        // every finish, including the one started by back.
        super.finish();
        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }
}
