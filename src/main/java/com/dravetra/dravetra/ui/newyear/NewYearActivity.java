/*
 * Shows a popup grid of add-on products for one main SKC. The grid starts from a JSON collection
 * list passed in the launching intent, and the presenter pages in more of the collection.
 * initComponent reads the extras, styles the description and fills a three-column grid, then wires
 * the close, refresh, load-more and item-click handlers. A tapped item asks the presenter for
 * product detail; setQuickAddBag then opens the quick add-to-cart screen through addBagLauncher
 * and fades in an overlay, which hideAnimation fades out when that screen returns. currentPage is
 * shared by load-more, refresh and setCollectionData, which decides whether the next response
 * replaces or appends data.
 */
package com.dravetra.dravetra.ui.newyear;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.BffCollcetionListResponse;
import com.dravetra.dravetra.core.bean.CollectionSkcBean;
import com.dravetra.dravetra.core.bean.CollectionSpuBean;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.MediaBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.utils.TypefaceSpanFactory;
import com.dravetra.dravetra.core.utils.FontCompatHelper;
import com.dravetra.dravetra.core.widget.LoadMoreView;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.quickAddCart.QuickAddCartReactActivity;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NewYearActivity extends BaseAbsActivity<NewYearPresenter> implements NewYearContract.View {

    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_product)
    ImageView ivProduct;
    @BindView(R.id.tv_desc)
    FontTextView tvDesc;

    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.csv_content)
    ConsecutiveScrollerLayout csvContent;

    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;
    private NewYearAdapter mAdapter;
    private List<CollectionSpuBean> mList;
    private String collectionId;
    private String mainSkcCode;


    private ActivityResultLauncher<Bundle> addBagLauncher;

    /**
     * Next page to request. It starts at 2, so the first load-more asks for page 2;
     * pull-to-refresh resets it to 1, and setCollectionData advances it only after a full page.
     */
    private int currentPage = 2;
    /**
     * A response with exactly this many items means more may follow; a shorter one ends paging.
     */
    private static final int PAGESIZE = 15;

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so the bottom slide animations replace the default exit
        // transition.
        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
    }

    @Nullable
    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        // Returning null means this popup reports no GA4 screen name.
        return null;
    }

    @Override
    protected void initComponent(Bundle bundle) {
        ImmersionBar.with(this).transparentBar().statusBarAlpha(0.0F).statusBarDarkFont(true).init();
        String imageUrl = getIntent().getStringExtra("imageUrl");
        String displayDesc = getIntent().getStringExtra("displayDesc");
        // The "data" extra is JSON for a BffCollcetionListResponse and becomes the initial grid
        // contents.
        String data = getIntent().getStringExtra("data");
        collectionId = getIntent().getStringExtra("collectionId");
        mainSkcCode = getIntent().getStringExtra("mainSkcCode");
        // If parsing throws, mList stays null and the grid is not seeded below; the exception is
        // only printed.
        try {
            BffCollcetionListResponse bffCollcetionListResponse = new Gson().fromJson(data, BffCollcetionListResponse.class);

            mList = new ArrayList<>();
            // Only a non-empty dataDetail is copied, so a null or empty response leaves mList as
            // an empty list.
            if (bffCollcetionListResponse != null && bffCollcetionListResponse.getDataDetail() != null && bffCollcetionListResponse.getDataDetail().size() > 0) {
                mList.addAll(bffCollcetionListResponse.getDataDetail());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ImageLoader.load(this, imageUrl, ivProduct);
        // With no description, only the translated label is shown. Otherwise the description
        // follows the label after one space and gets its own styling.
        if (TextUtils.isEmpty(displayDesc)) {
            tvDesc.setText(LanguageChangeManager.getInstance().translate("Add-on copywriting"));
        } else {
            String text = LanguageChangeManager.getInstance().translate("Add-on copywriting") + " " + displayDesc;
            SpannableString spannableString = new SpannableString(text);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorD72C0D));
            // The bold asset typeface span is applied only on API 28 and later, but the red colour
            // span is applied on every version.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                FontCompatHelper.prepare();
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf");
                // indexOf returns the first match. If the translated label were "Add" and
                // displayDesc "$5", the text "Add $5" is styled from index 4 to 6; if the label
                // itself contained displayDesc, the label would be styled instead.
                spannableString.setSpan(TypefaceSpanFactory.create(typeface), text.indexOf(displayDesc), text.indexOf(displayDesc) + displayDesc.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            spannableString.setSpan(colorSpan, text.indexOf(displayDesc), text.indexOf(displayDesc) + displayDesc.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvDesc.setText(spannableString);
        }

        // The anonymous subclass logs a product_view event every time a cell attaches to the
        // window, so an item scrolled off and back on is logged again.
        mAdapter = new NewYearAdapter() {
            @Override
            public void onViewAttachedToWindow(BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                int position = holder.getLayoutPosition();
                // A negative layout position means the holder has no position yet, so tracking is
                // skipped.
                if (position < 0) return;
                CollectionSpuBean spuBean = mAdapter.getItem(position);
                if (spuBean == null) return;
                if (spuBean.getSkcs() == null || spuBean.getSkcs().isEmpty()) return;
                // Only the first SKC of each SPU is reported.
                CollectionSkcBean skcBean = spuBean.getSkcs().get(0);
                if (skcBean == null) return;
                String firstPic = null;
                if (skcBean.getMedias() != null && !skcBean.getMedias().isEmpty()) {
                    for (MediaBean item : skcBean.getMedias()) {
                        // The first media entry with type "1" becomes first_picture; if there is
                        // none, the parameter is null.
                        if (!TextUtils.isEmpty(item.getType()) && TextUtils.equals("1", item.getType())) {
                            firstPic = item.getSrc();
                            break;
                        }
                    }
                }
                String priceNow = skcBean.getAppSkcDiscountPrice();
                // When the retail price is empty, the plain app SKC price is sent as price_off.
                String priceOff = TextUtils.isEmpty(skcBean.getAppSkcRetailPrice()) ? skcBean.getAppSkcPrice() : skcBean.getAppSkcRetailPrice();
                TrackEventBuilder eventBuilder = new TrackEventBuilder()
                        .withEventName("add_on_popup_product")
                        .withEventCategory("add_on_popup")
                        .withEventAction("product_view")
                        .withEventParam("main_skccode", mainSkcCode)
                        .withEventParam("skccode", skcBean.getSkcCode())
                        .withEventParam("skc_seotitle", skcBean.getTitle())
                        .withEventParam("price", priceNow)
                        .withEventParam("price_off", priceOff)
                        .withEventParam("position", (position + 1) + "")
                        .withEventParam("first_picture", firstPic)
                        .withEventParam("fbc", mPresenter.getFbc())
                        .withEventParam("fbp", mPresenter.getFbp())
                        .withEventParam("event_id", mPresenter.getEventId())
                        .withEventParam("currency", SiteLanguageUtil.getCurrencyCode());
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);

            }
        };
        // The preload number makes load-more fire while items are still left below, before the
        // last row is reached.
        mAdapter.setPreLoadNumber(8);
        mAdapter.setLoadMoreView(new LoadMoreView());
        rvProduct.setLayoutManager(new GridLayoutManager(this, 3));
        rvProduct.setAdapter(mAdapter);

        // The grid is seeded only if parsing succeeded and produced items.
        if (mList != null && mList.size() > 0) {
            mAdapter.setNewData(mList);
        }
        // The contract wraps the bundle in an intent for QuickAddCartReactActivity and passes the
        // returned intent through unchanged. The callback ignores that intent and fades out the
        // overlay whatever the result, including a cancel.
        addBagLauncher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @NonNull
            @Override
            public Intent createIntent(@NonNull Context context, Bundle input) {
                Intent intent = new Intent(NewYearActivity.this, QuickAddCartReactActivity.class);
                intent.putExtras(input);
                return intent;
            }

            @Override
            public Intent parseResult(int resultCode, @Nullable Intent intent) {
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent result) {
                hideAnimation();
            }
        });
        // throttleFirst keeps only the first tap in each 500 ms window, so a double tap cannot
        // call finish twice. A background tap closes with RESULT_OK, the same result as the close
        // button, but logs nothing.
        RxView.clicks(viewBg).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                setResult(RESULT_OK);
                finish();
            }
        });
        RxView.clicks(ivClose).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // Unlike the background tap, the close button logs a close event for the main SKC
                // before finishing.
                TrackEventBuilder builder = new TrackEventBuilder().withEventName("add_on_popup").withEventCategory("product_detail_page").withEventAction("close").withEventParam("skccode", mainSkcCode);
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                setResult(RESULT_OK);
                finish();
            }
        });

        mAdapter.setOnLoadMoreListener(() -> {
            // Requests currentPage, which setCollectionData advances only after a full page.
            mPresenter.loadCollection(collectionId, currentPage, PAGESIZE);
        }, rvProduct);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes setCollectionData replace the grid instead of appending.
                currentPage = 1;
                mPresenter.loadCollection(collectionId, currentPage, PAGESIZE);
            }
        });

        mAdapter.setOnItemClickListener(new NewYearAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String skcCode, CollectionSkcBean skcBean, int position) {
                // The loading dialog is dismissed by setQuickAddBag on success or by
                // setQuickAddBagFailed.
                showDialogLoading();
                mPresenter.quickAddBag(mPresenter.getUserToken(), skcCode, false);
                // The request is sent even when skcBean is null; only the click tracking needs the
                // bean.
                if (skcBean != null) {
                    String firstPic = null;
                    if (skcBean.getMedias() != null && !skcBean.getMedias().isEmpty()) {
                        for (MediaBean item : skcBean.getMedias()) {
                            if (!TextUtils.isEmpty(item.getType()) && TextUtils.equals("1", item.getType())) {
                                firstPic = item.getSrc();
                                break;
                            }
                        }
                    }
                    String priceNow = skcBean.getAppSkcDiscountPrice();
                    String priceOff = TextUtils.isEmpty(skcBean.getAppSkcRetailPrice()) ? skcBean.getAppSkcPrice() : skcBean.getAppSkcRetailPrice();
                    TrackEventBuilder builder = new TrackEventBuilder()
                            .withEventName("add_on_popup_product")
                            .withEventCategory("add_on_popup")
                            .withEventAction("click")
                            .withEventParam("main_skccode", mainSkcCode)
                            .withEventParam("skccode", skcBean.getSkcCode())
                            .withEventParam("skc_seotitle", skcBean.getTitle())
                            .withEventParam("position", (position + 1) + "")
                            .withEventParam("price", priceNow)
                            .withEventParam("price_off", priceOff)
                            .withEventParam("first_picture", firstPic)
                            .withEventParam("fbc", mPresenter.getFbc())
                            .withEventParam("fbp", mPresenter.getFbp())
                            .withEventParam("event_id", mPresenter.getEventId())
                            .withEventParam("currency", SiteLanguageUtil.getCurrencyCode());
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                }
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onReload() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_new_year;
    }

    @Override
    public boolean showStatusBar() {
        return false;
    }

    /**
     * Presenter failures are ignored on this screen.
     */
    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void setQuickAddBag(ProductDetailBean data, String skcCode, boolean fromApp) {
        cancelDialogLoading();
        // Null detail data only dismisses the loading dialog; nothing is launched.
        if (data != null) {
            Bundle bundle = new Bundle();
            bundle.putString("productData", new Gson().toJson(data));
            // Both keys carry the same skcCode.
            bundle.putString("mainSkcCode", skcCode);
            bundle.putString("skcCode", skcCode);
            bundle.putBoolean("showSscCode", fromApp);
            bundle.putInt("viewType", 2);
            bundle.putInt("isKol", 0);
            addBagLauncher.launch(bundle);
            // Called right after the launch, so the quick-add screen opens with the bottom slide
            // animation.
            overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
            // The overlay stays over this popup until the launcher callback calls hideAnimation.
            showAnimation();
        }
    }

    /**
     * The view is made visible before the fade-in so the alpha change from 0 to 1 shows. Setting
     * it clickable stops taps from reaching the grid beneath it.
     */
    public void showAnimation() {
        dialog_rela.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(dialog_rela, "alpha",
                0f, 1f);
        animator.setDuration(300);
        animator.start();
        dialog_rela.setClickable(true);
    }

    /**
     * 隐藏背景动画
     */
    public void hideAnimation() {
        // Visibility is set to GONE only when the fade ends, so the 200 ms fade-out is seen.
        // Clickability is dropped at once, so the grid takes taps again during the fade.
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
        dialog_rela.setClickable(false);
    }

    @Override
    public void setQuickAddBagFailed(String msg) {
        cancelDialogLoading();
        // Dismisses the loading dialog and shows the presenter's message as a toast.
        ToastUtil.showActivityToast(this, msg, 2);

    }

    @Override
    public void onBackPressed() {
        // Back press reports RESULT_OK, the same result that the close button and the background
        // tap send.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void setCollectionData(boolean showStatusPage, BffCollcetionListResponse bffCollcetionListResponse) {
        // The refresh spinner is stopped first, so it also stops when the response is a failure.
        refreshLayout.finishRefresh();
        // On failure currentPage is left unchanged, so the next load-more retries the same page.
        if (!showStatusPage || bffCollcetionListResponse == null) {
            mAdapter.loadMoreFail();
            return;
        }
        List<CollectionSpuBean> dataDetail = bffCollcetionListResponse.getDataDetail();
        if (dataDetail == null) {
            mAdapter.loadMoreFail();
            return;
        }
        // Page 1 comes only from refresh and replaces the grid; any later page is appended.
        if (currentPage == 1) {
            mAdapter.setNewData(dataDetail);
        } else {
            mAdapter.addData(dataDetail);
        }
        // With PAGESIZE 15, a 15-item page advances currentPage and keeps load-more on, while a
        // 9-item page calls loadMoreEnd. A full last page therefore costs one more request, which
        // returns fewer items and ends paging.
        mAdapter.setEnableLoadMore(dataDetail.size() == PAGESIZE);
        if (dataDetail.size() == PAGESIZE) {
            currentPage++;
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }
}
