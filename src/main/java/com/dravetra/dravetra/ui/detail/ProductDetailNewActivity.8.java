package com.dravetra.dravetra.ui.detail;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ReviewListBean;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.ImagePickerUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.dravetra.dravetra.ui.report.ReportActivity;
import com.dravetra.dravetra.ui.review.PreviewNewActivity;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionButton;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;
import com.oguzdev.circularfloatingactionmenu.library.SubActionButton;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ProductDetailNewActivity extends BaseAbsActivity<ProductDetailNewPresenter> implements ProductDetailNewContract.View {

    @BindView(R.id.tv_first_write)
    FontTextView tvFirstWrite;
    @BindView(R.id.tv_write)
    TextView tvWrite;
    @BindView(R.id.tv_view_all)
    TextView tvViewAll;
    @BindView(R.id.rv_reviews)
    RecyclerView rvReviews;
    @BindView(R.id.rl_view_all)
    RelativeLayout rlViewAll;

    private ProductDetailReviewsAdapter reviewsAdapter;

    private FloatingActionButton shareButton;
    private FloatingActionMenu shareMenu;
    private ImageView share;
    private ShareDialog shareDialog;
    private String shareLink;
    private String color_image_url;
    private String name;
    private String skcCode = "";
    private ProductDetailColorAdapter colorTagAdapter;
    private ProductDetailBean.CommodityBean selectSkc;


    private void initReviewList() {
        tvFirstWrite.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        if (TextUtils.equals(SiteLanguageUtil.getCurrentSiteId(), "2")) {
            tvWrite.setTextSize(10);
        } else {
            tvWrite.setTextSize(12);
        }
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvReviews.setLayoutManager(linearLayoutManager);
        reviewsAdapter = new ProductDetailReviewsAdapter();
        rvReviews.setAdapter(reviewsAdapter);

        reviewsAdapter.setOnItemPictureClickListener(new ProductDetailReviewsAdapter.OnItemPictureClickListener() {
            @Override
            public void onPictureClick(int pos, int picPos) {
                // Flattens the media of every review into one list for the previewer. Each entry
                // also carries its review's id, like state, like count, nickname, rating and
                // content, so any image can show its own review.
                List<ReviewListBean.ReviewMedia> mediaList = new ArrayList<>();
                int selectPos = 0;
                //遍历出所有图片列表
                for (int i = 0; i < reviewsAdapter.getData().size(); i++) {
                    if (reviewsAdapter.getItem(i) != null && reviewsAdapter.getItem(i).getMedias() != null && reviewsAdapter.getItem(i).getMedias().size() > 0) {
                        for (int j = 0; j < reviewsAdapter.getItem(i).getMedias().size(); j++) {
                            ReviewListBean.ReviewMedia reviewMedia = new ReviewListBean.ReviewMedia();
                            reviewMedia.setId(reviewsAdapter.getItem(i).getMedias().get(j).getId());
                            reviewMedia.setType(reviewsAdapter.getItem(i).getMedias().get(j).getType());
                            reviewMedia.setCdnLink(reviewsAdapter.getItem(i).getMedias().get(j).getCdnLink());
                            reviewMedia.setSortNum(reviewsAdapter.getItem(i).getMedias().get(j).getSortNum());
                            reviewMedia.setReviewId(reviewsAdapter.getItem(i).getId());
                            reviewMedia.setIsLike(reviewsAdapter.getItem(i).getIsLike());
                            reviewMedia.setLikeNum(reviewsAdapter.getItem(i).getLikeNum());
                            reviewMedia.setNickname(reviewsAdapter.getItem(i).getNickname());
                            reviewMedia.setRateNum(reviewsAdapter.getItem(i).getRateNum());
                            reviewMedia.setContent(reviewsAdapter.getItem(i).getContent());
                            mediaList.add(reviewMedia);
                            // Turns the tapped (review, picture) pair into an index in the flat
                            // list. For example, with 2 images in review 0 and 3 in review 1, pos
                            // 1 and picPos 1 give selectPos 3. If nothing matches, the preview
                            // opens at 0.
                            if (pos == i && picPos == j) {
                                //图片选择下标==集合下标
                                selectPos = mediaList.size() - 1;

                            }
                        }
                    }
                }
                final Bundle bundle = new Bundle();
                //此处添加skcList逻辑
                List<ProductDetailBean.CommodityBean> dataList = colorTagAdapter.getData();
                // The colour list is only passed when there is more than one colour. With zero or
                // one, the "skcListStr" key is left out entirely rather than set to an empty list.
                if (dataList.size() > 1) {
                    List<String> skcList = new ArrayList<>();
                    for (int i = 0; i < dataList.size(); i++) {
                        skcList.add(dataList.get(i).getSkcCode());
                    }
                    String skcListStr = new Gson().toJson(skcList);
                    bundle.putString("skcListStr", skcListStr);
                }
                bundle.putInt("pos", selectPos);
                bundle.putString("skcCode", skcCode);
                // selectSkc is dereferenced here, so it must already be set before any review
                // picture can be tapped.
                bundle.putInt("itemType", selectSkc.getItemType());
                bundle.putInt("pageSize", 3);
                bundle.putInt("pageNum", 2);
                bundle.putBoolean("isPdp", true);
                bundle.putString("preview_data", new Gson().toJson(mediaList));
                Intent intent = new Intent(ProductDetailNewActivity.this, PreviewNewActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        reviewsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                // The three view-id checks are separate ifs, but a click comes from one view, so
                // at most one branch runs.
                if (view.getId() == R.id.support_linear) {
                    // An empty readSavedSettingThirteen sends the user to login. The sourceName
                    // differs for each entry point ("pdp_like", "pdp_report", "pdp_writeareview").
                    if (TextUtils.isEmpty(mPresenter.readSavedSettingThirteen())) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("loginType", 0);
                        bundle.putString("sourceName", "pdp_like");
                        bundle.putBoolean("login_need_show_site", false);
                        openActivity(LoginActivity.class, bundle);
                    } else {
                        // The item is read only after the login check passes, so a logged-out tap
                        // never touches the data list.
                        ReviewListBean item = (ReviewListBean) adapter.getData().get(position);
                        showDialogLoading();
                        // Only "1" counts as liked. Any other value, including null or empty,
                        // sends "1", so the request always asks for the opposite of the current
                        // state.
                        if (TextUtils.equals(item.getIsLike(), "1")) {
                            mPresenter.submitReviewSupport(item.getId(), "0", mPresenter.getUserEmail(), position);
                        } else {
                            mPresenter.submitReviewSupport(item.getId(), "1", mPresenter.getUserEmail(), position);
                        }
                    }
                }
                if (view.getId() == R.id.rl_report) {
                    ReviewListBean item = (ReviewListBean) adapter.getData().get(position);
                    // The report flag is cleared and the row redrawn before the login check, so
                    // the row resets whether the user goes to login or to the report screen.
                    item.setReport(false);
                    adapter.notifyItemChanged(position);
                    if (TextUtils.isEmpty(mPresenter.readSavedSettingThirteen())) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("loginType", 0);
                        bundle.putString("sourceName", "pdp_report");
                        bundle.putBoolean("login_need_show_site", false);
                        openActivity(LoginActivity.class, bundle);
                    } else {
                        showAnimation();
                        Bundle bundle = new Bundle();
                        bundle.putString("reviewId", item.getId());
                        Intent intent = new Intent(ProductDetailNewActivity.this, ReportActivity.class);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 200);
                        // Must follow startActivityForResult so that the bottom slide transition
                        // applies to the report screen that was just launched.
                        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                    }
                }
                if (view.getId() == R.id.iv_report_more) {
                    ReviewListBean item = (ReviewListBean) adapter.getData().get(position);
                    // Tapping the more icon flips the row's report flag and redraws the row, so a
                    // second tap undoes the first.
                    item.setReport(!item.isReport());
                    adapter.notifyItemChanged(position);
                }
            }
        });
        // throttleFirst lets only the first click in each 1000 ms window through. A double tap
        // then opens a single login or write-review screen.
        RxView.a(tvFirstWrite)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (TextUtils.isEmpty(mPresenter.readSavedSettingThirteen())) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("loginType", 0);
                            bundle.putString("sourceName", "pdp_writeareview");
                            bundle.putBoolean("login_need_show_site", false);
                            openActivity(LoginActivity.class, bundle);
                        } else {
                            gotoWriteReviewPage();
                        }
                    }
                });
        RxView.a(rlViewAll)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        gotoReviewsPage();
                        // The two view-all entry points open the same page but log different
                        // labels ("ViewAll_Click" and "ViewAllReviews_Click"), so their clicks can
                        // be told apart.
                        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent
                                ("App_ProductDetailPage",
                                        "Click", "ViewAll_Click",
                                        "Dravetra_Event", mPresenter.readSavedSettingFifteen());
                    }
                });
        RxView.a(tvViewAll)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        gotoReviewsPage();
                        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent
                                ("App_ProductDetailPage",
                                        "Click", "ViewAllReviews_Click",
                                        "Dravetra_Event", mPresenter.readSavedSettingFifteen());
                    }
                });
        RxView.a(tvWrite)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (TextUtils.isEmpty(mPresenter.readSavedSettingThirteen())) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("loginType", 0);
                            bundle.putString("sourceName", "pdp_writeareview");
                            bundle.putBoolean("login_need_show_site", false);
                            openActivity(LoginActivity.class, bundle);
                        } else {
                            gotoWriteReviewPage();
                        }
                    }
                });
    }

    private void initShareAnimation() {
        share = new ImageView(this);
        share.setImageResource(R.drawable.icon_share);
        // Content params for the 36dp share icon. dip2px scales by screen density, so 36dp becomes
        // 72px at density 2.
        final FloatingActionButton.LayoutParams layoutParams = new FloatingActionButton.LayoutParams(DensityUtil.dip2px(this, 36), DensityUtil.dip2px(this, 36));
        layoutParams.setMargins(0, 0, 0, 0);
        final FloatingActionButton.LayoutParams layoutParams2 = new FloatingActionButton.LayoutParams(DensityUtil.dip2px(this, 36), DensityUtil.dip2px(this, 36));
        // The top margin places the button below the status bar plus 4dp. With a 24dp status bar
        // at density 3, that is 72px + 12px = 84px. The 60dp right margin sets it in from the
        // edge.
        layoutParams2.setMargins(0, DensityUtil.getStatusBarHeight(this) + DensityUtil.dip2px(this, 4), DensityUtil.dip2px(this, 60), 0);
        shareButton = new FloatingActionButton.Builder(this)
                .setContentView(share, layoutParams)
                .b(R.drawable.shape_circle_white_bg)
                .f(2)
                .setLayoutParams(layoutParams2)
                .build();
        // Sub buttons of the share menu
        SubActionButton.Builder itemBuilder = new SubActionButton.Builder(this);
        // All four sub buttons come from this one builder, so they share the 50dp size. Each build
        // call only swaps the content view.
        FrameLayout.LayoutParams shareLayoutParams = new FrameLayout.LayoutParams(DensityUtil.dip2px(this, 50), DensityUtil.dip2px(this, 50));
        shareLayoutParams.setMargins(0, 0, 0, 0);
        itemBuilder.setLayoutParams(shareLayoutParams);
        ImageView rIcon1 = new ImageView(this);
        ImageView rIcon2 = new ImageView(this);
        ImageView rIcon3 = new ImageView(this);
        ImageView rIcon4 = new ImageView(this);
        rIcon1.setImageResource(R.drawable.icon_share_facebook);
        rIcon2.setImageResource(R.drawable.icon_share_instagram);
        rIcon3.setImageResource(R.drawable.icon_share_pinterset);
        rIcon4.setImageResource(R.drawable.icon_share_message);

        SubActionButton button1 = itemBuilder.setContentView(rIcon1).build();
        SubActionButton button2 = itemBuilder.setContentView(rIcon2).build();
        SubActionButton button3 = itemBuilder.setContentView(rIcon3).build();
        SubActionButton button4 = itemBuilder.setContentView(rIcon4).build();
        // Menu from 65 to 180 degrees with an 80dp radius around the share button
        shareMenu = new FloatingActionMenu.Builder(this)
                .a(button4)
                .a(button3)
                .a(button2)
                .a(button1)
                .c(shareButton)
                .g(65)
                .e(180)
                .f(DensityUtil.dip2px(this, 80))
                .build();
        shareMenu.setStateChangeListener(new FloatingActionMenu.MenuStateChangeListener() {
            @Override
            public void a(FloatingActionMenu menu) {
                // Rotation is reset to a fixed start before animating, so the icon always turns
                // the full 45 degrees even if the previous animation had not finished.
                share.setImageResource(R.drawable.icon_share);
                share.setRotation(45);
                PropertyValuesHolder holder = PropertyValuesHolder.ofFloat(View.ROTATION, 0);
                ObjectAnimator.ofPropertyValuesHolder(share, holder).start();

            }

            @Override
            public void b(FloatingActionMenu menu) {
                // Mirror of the branch above: the icon switches to the close drawable and turns
                // from 0 to 45.
                share.setImageResource(R.drawable.icon_product_menu_close);
                share.setRotation(0);
                PropertyValuesHolder holder = PropertyValuesHolder.ofFloat(View.ROTATION, 45);
                ObjectAnimator.ofPropertyValuesHolder(share, holder).start();
            }
        });
        RxView.a(button1)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Nothing is shown when there is no link or the dialog cannot show link
                        // content. The menu call and the tracking event below still run.
                        if (!TextUtils.isEmpty(shareLink) && ShareDialog.canShow(ShareLinkContent.class)) {
                            ShareLinkContent content = new ShareLinkContent.Builder()
                                    .setContentUrl(Uri.parse(shareLink))
                                    .build();
                            shareDialog.j(content);
                        }
                        shareMenu.c(true);
                        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                                .withEventName("share")
                                .withEventCategory("product_detail_page")
                                .withEventAction("click")
                                .withEventLabel("skccode", skcCode)
                                .withEventParam("type", "facebook");
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
                    }
                });
        RxView.a(button2)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // RxPermissions emits true only if all three permissions are granted, so
                        // the picker opens only in that case.
                        new RxPermissions(ProductDetailNewActivity.this).request(Manifest.permission.READ_EXTERNAL_STORAGE
                                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                                , Manifest.permission.CAMERA)
                                .subscribe(granted -> onPermissionResult(granted));
                        // The request is asynchronous, so this line and the tracking event run
                        // before the user answers the permission prompt.
                        shareMenu.c(true);
                        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                                .withEventName("share")
                                .withEventCategory("product_detail_page")
                                .withEventAction("click")
                                .withEventLabel("skccode", skcCode)
                                .withEventParam("type", "instagram");
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
                    }

                    private void onPermissionResult(Boolean permission) {
                        if (permission) {
                            ImagePickerUtil.openImagePicker(ProductDetailNewActivity.this, 1, 100);
                        }
                    }
                });
        RxView.a(button3)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // All three query values depend on shareLink alone. With no link, the
                        // image URL and name are left empty too, even if they are set.
                        String url = String.format("https://www.pinterest.com/pin/create/button/?url=%s&media=%s&description=%s",
                                TextUtils.isEmpty(shareLink) ? "" : urlEncode(shareLink),
                                TextUtils.isEmpty(shareLink) ? "" : urlEncode(color_image_url),
                                TextUtils.isEmpty(shareLink) ? "" : urlEncode(name));
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // The intent is started only when filterByPackageName returns true.
                        // Otherwise a toast is shown and nothing is launched.
                        if (filterByPackageName(ProductDetailNewActivity.this, intent, "com.pinterest")) {
                            startActivity(intent);
                        } else {
                            ToastUtil.showShortToast(ProductDetailNewActivity.this, "Please install pinterest first", 2);
                        }
                        shareMenu.c(true);
                        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                                .withEventName("share")
                                .withEventCategory("product_detail_page")
                                .withEventAction("click")
                                .withEventLabel("skccode", skcCode)
                                .withEventParam("type", "pinterest");
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
                    }
                });
        RxView.a(button4)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // "smsto:" with no number opens the messaging app with no recipient filled
                        // in. The body is the translated tip followed by the link.
                        Uri uri = Uri.parse("smsto:");
                        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                        intent.putExtra("sms_body", LanguageChangeManager.getInstance().translate("pdp_detail_sharetips") + shareLink);
                        startActivity(intent);
                        shareMenu.c(true);
                        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                                .withEventName("share")
                                .withEventCategory("product_detail_page")
                                .withEventAction("click")
                                .withEventLabel("skccode", skcCode)
                                .withEventParam("type", "message");
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
                    }
                });
    }
}
