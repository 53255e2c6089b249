package com.dravetra.dravetra.ui.pdp;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CommentStarResponse;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductDetailVideoPlayTimeBean;
import com.dravetra.dravetra.core.bean.ProductVideoImgBean;
import com.dravetra.dravetra.core.bean.ReviewFilterBean;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.widget.PagerStartSnapHelper;
import com.dravetra.dravetra.core.widget.PdpIndicator;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.addreview.AddReviewActivity;
import com.dravetra.dravetra.ui.detail.ProductDetailImgAdapter;
import com.dravetra.dravetra.ui.detail.ProductDetailNewContract;
import com.dravetra.dravetra.ui.detail.ProductDetailNewPresenter;
import com.dravetra.dravetra.ui.review.ProductReviewActivity;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Product detail page: an image/video banner with an indicator, colour and two-row size selection,
 * and links to the review pages.
 */
public class PdpV2Activity extends BaseAbsActivity<ProductDetailNewPresenter> implements ProductDetailNewContract.View {

    @BindView(R.id.indicator)
    PdpIndicator indicator;
    @BindView(R.id.rv_banner)
    RecyclerView rvBanner;
    private ProductDetailImgAdapter detailImgAdapter;
    private ProductDetailColorNewAdapter colorTagAdapter;
    private ProductDetailSizeNewAdapter sizeTagTopAdapter;
    private List<ProductDetailBean.SkuBean> topSkuList;
    private ProductDetailBean.CommodityBean selectSkc;
    private ProductDetailBean.SkuBean selectSku;

    /**
     * Keys are a top size name, splicer and bottom size name joined together; values are the SKU
     * for that combination.
     */
    private Map<String, ProductDetailBean.SkuBean> virtualSkuMap;
    private List<ProductVideoImgBean> videoImgBeanList;
    private Map<String, ProductDetailVideoPlayTimeBean> timeBeanMap;
    private boolean isUnSale;
    private String skcCode = "";
    private String topSizeName = "";
    private String bottomSizeName = "";
    private String splicer;
    private ProductDetailBean.SkuBean showSkuInfo;
    private String name;
    private String ga_price;
    private String color_image_url;
    @BindView(R.id.iv_banner_tag)
    ImageView ivBannerTag;
    @BindView(R.id.iv_place_holder)
    ImageView ivPlaceHolder;
    @BindView(R.id.tv_return_unlogin)
    FontTextView tvReturnUnLogin;
    @BindView(R.id.tv_size_select_tip)
    FontTextView tvSizeSelectTip;
    private CommentStarResponse reviewsStartBean;
    int mClickReviewPos = -1;

    /**
     * Resolves which SKU to display (showSkuInfo) and which one is actually chosen (selectSku)
     * from the selected colour and the top and bottom size names. Both are cleared first so a
     * stale choice never survives a colour or size change.
     */
    private void checkSizeSku() {
        if (selectSkc == null) {
            return;
        }
        showSkuInfo = null;
        selectSku = null;
        //一行多个尺码时，我们需要根据上下尺码判断
        if (selectSkc.getSkusList().size() == 1) {
            if (!TextUtils.isEmpty(topSizeName)) {
                for (int i = 0; i < topSkuList.size(); i++) {
                    if (TextUtils.equals(topSizeName, topSkuList.get(i).getSize())) {
                        selectSku = topSkuList.get(i);
                        showSkuInfo = topSkuList.get(i);
                        break;
                    }
                }
            } else {
                // With no top size picked, the first SKU of the first row is shown as a preview,
                // but selectSku stays null.
                showSkuInfo = selectSkc.getSkusList().get(0).getSkus().get(0);
            }
        } else if (selectSkc.getSkusList().size() > 1 && selectSkc.getVirtualSkuMap() != null) {
            if (!TextUtils.isEmpty(topSizeName) && !TextUtils.isEmpty(bottomSizeName) && virtualSkuMap != null) {
                // Two-row sizes are looked up by the joined key, e.g. top "S" and bottom "M" give
                // "S" + splicer + "M".
                String search = topSizeName + splicer + bottomSizeName;
                ProductDetailBean.SkuBean skuBean = virtualSkuMap.get(search);
                if (skuBean != null) {
                    showSkuInfo = skuBean;
                    selectSku = skuBean;
                } else {
                    for (Map.Entry<String, ProductDetailBean.SkuBean> entry : virtualSkuMap.entrySet()) {
                        if (entry.getValue() != null && entry.getValue().isSelected()) {
                            showSkuInfo = entry.getValue();
                            break;
                        }
                    }
                }
            }else {
                for (Map.Entry<String, ProductDetailBean.SkuBean> entry : virtualSkuMap.entrySet()) {
                    if (entry.getValue() != null && entry.getValue().isSelected()) {
                        showSkuInfo = entry.getValue();
                        break;
                    }
                }
            }
        }
        // The size tip is refreshed before the null return, so it updates even when no SKU could
        // be resolved.
        checkShowSizeTip();
        if (showSkuInfo == null) {
            return;
        }
        // The inventory alert is shown only in single-row mode or once a concrete two-row SKU is
        // chosen; otherwise the current tip is left untouched.
        if(virtualSkuMap == null || selectSku != null){
            if (!TextUtils.isEmpty(showSkuInfo.getInventoryAlert())) {
                leftRightShakeTips(showSkuInfo.getInventoryAlert());
            } else {
                tvSizeSelectTip.setVisibility(View.GONE);
            }
        }
        // ga_price changes only when a retail price exists; otherwise it keeps the value from the
        // previous SKU.
        if(showSkuInfo.getMultiPrices() != null && showSkuInfo.getMultiPrices().get("retailPrice") != null){
            ga_price = showSkuInfo.getMultiPrices().get("retailPrice").getShowPrice();
        }

        name = showSkuInfo.getTitle();

    }

    /**
     * 选中底部尺码时，需要动态判断上面的尺码是否可选
     */
    private void checkTopSizeInventory() {
        // Expects selectSkc to be set already. A single size row has no bottom size to
        // cross-check.
        if (selectSkc.getSkusList().size() == 1) {
            return;
        }
        if (this.topSkuList == null) {
            return;
        }
        if (TextUtils.isEmpty(bottomSizeName)) {
            return;
        }
        if (virtualSkuMap != null) {
            for (int i = 0; i < topSkuList.size(); i++) {
                // A top size stays available only if its combination with the chosen bottom size
                // exists and has stock. Missing combinations count as out of stock.
                String s = topSkuList.get(i).getSize() + splicer + bottomSizeName;
                ProductDetailBean.SkuBean skuBean = virtualSkuMap.get(s);
                if (skuBean != null && skuBean.isHasInventory()) {
                    topSkuList.get(i).setHasInventory(true);
                } else {
                    topSkuList.get(i).setHasInventory(false);
                }
            }
            sizeTagTopAdapter.setNewData(topSkuList);
        }

    }

    private synchronized void checkUnLoginViewVisible() {
        // getGlobalVisibleRect returns false when the view is fully clipped or off screen.
        if (tvReturnUnLogin.getGlobalVisibleRect(new Rect()) && tvReturnUnLogin.getVisibility() == View.VISIBLE) {
            // The view's tag is a one-shot flag. The impression is tracked the first time the
            // label is both visible and actually on screen, and never again after the tag becomes
            // true.
            if (tvReturnUnLogin.getTag() == null || !(boolean)tvReturnUnLogin.getTag()) {
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("sign_for_return")
                        .withEventCategory("product_detail_page")
                        .withEventAction("view")
                        .withEventParam("skccode", skcCode);
                DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);
            }
            tvReturnUnLogin.setTag(true);
        }
    }

    /**
     * Pads to two digits: 7 gives "07" and 12 gives "12". Any value below 10 gets the "0" prefix,
     * and values of 100 or more are returned unpadded.
     */
    private String formatTime(int i) {
        if (i >= 10) {
            return i + "";
        } else {
            return "0" + i;
        }
    }

    private Intent getShareIntent(String fileName) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/*");
        File file = new File(fileName);
        Uri contentUri;
        // The authority must match the FileProvider declared for this package. getUriForFile
        // throws if the file lies outside that provider's configured paths.
        contentUri = FileProvider.getUriForFile(PdpV2Activity.this, getPackageName() + ".fileprovider", file);
        intent.putExtra("android.intent.extra.STREAM", contentUri);
        return intent;
    }

    private void gotoReviewsPage() {
        if (isUnSale) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("skcCode", skcCode);
        bundle.putString("ab_id", "");
        bundle.putString("p_name", name);
        bundle.putInt("itemType", selectSkc.getItemType());
        // Stays at -1 unless a specific review was clicked.
        bundle.putInt("pos", mClickReviewPos);
        bundle.putString("p_url", color_image_url);
        //设置颜色选择筛选
        List<ProductDetailBean.CommodityBean> colorTagBeanList = colorTagAdapter.getData();
        // A colour filter is passed to the reviews page only when the product has more than one
        // colour. All options start unchecked.
        if (colorTagBeanList.size() > 1) {
            ReviewFilterBean.ListBean listBean = new ReviewFilterBean.ListBean();
            List<ReviewFilterBean.OptionBean> optionBeanList = new ArrayList<>();
            for (int i = 0; i < colorTagBeanList.size(); i++) {
                ReviewFilterBean.OptionBean optionBean = new ReviewFilterBean.OptionBean();
                optionBean.setStyle(2);
                optionBean.setChecked(false);
                optionBean.setSkcCode(colorTagBeanList.get(i).getSkcCode());
                optionBean.setColor(colorTagBeanList.get(i).getColor());
                optionBean.setSkcIconImage(colorTagBeanList.get(i).getIconPath());
                optionBeanList.add(optionBean);
            }
            listBean.setShow(false);
            listBean.setTitle(LanguageChangeManager.getInstance().translate("pdp_detail_color"));
            listBean.setOptions(optionBeanList);
            listBean.setStyle(2);
            bundle.putString("skcListStr", new Gson().toJson(listBean));
        }
        Intent intent = new Intent(this, ProductReviewActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);

        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("review_star")
                .withEventCategory("product_detail_page")
                .withEventAction("click")
                .withEventLabel("skccode",selectSkc == null ? "" : selectSkc.getSkcCode())
                .withEventParam("amount", reviewsStartBean == null ? "5" : reviewsStartBean.getProductRating() + "");
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);
    }

    private void gotoWriteReviewPage() {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(this, AddReviewActivity.class);
        bundle.putInt("from", 0);
        bundle.putString("skcCode", skcCode);
        bundle.putString("source", "Product Page");
        bundle.putString("ab_id", "");
        bundle.putString("p_name", name);
        bundle.putString("p_url", color_image_url);
        intent.putExtras(bundle);
        // onActivityResult must use this same request code to pick up the result of the
        // write-review page.
        startActivityForResult(intent, 100003);
        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);

        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("write_review")
                .withEventCategory("product_detail_page")
                .withEventAction("click")
                .withEventLabel("skccode",skcCode);
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);
    }

    private void initBanner() {
        FrameLayout.LayoutParams params0 = (FrameLayout.LayoutParams) ivBannerTag.getLayoutParams();
        // The banner tag spans the full screen width.
        params0.width = (int) DensityUtil.getScreenWidth(this);
        ivBannerTag.setLayoutParams(params0);
        detailImgAdapter = new ProductDetailImgAdapter() {
            @Override
            public void onViewAttachedToWindow(BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);
            }
        };
        detailImgAdapter.enableFullWidth();

        // The placeholder and the banner share the same height, so the placeholder covers the
        // banner area exactly.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivPlaceHolder.getLayoutParams();
        params.height = (int) (DensityUtil.getBannerHeight(this));
        ivPlaceHolder.setLayoutParams(params);

        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) rvBanner.getLayoutParams();
        params1.height = (int) (DensityUtil.getBannerHeight(this));
        rvBanner.setLayoutParams(params1);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);
        rvBanner.setLayoutManager(layoutManager);
        rvBanner.setAdapter(detailImgAdapter);

        PagerStartSnapHelper snapHelper = new PagerStartSnapHelper();
        snapHelper.attachToRecyclerView(rvBanner);
        // The indicator shares the banner's snap helper, so both agree on which page is current.
        indicator.attachToRecyclerView(rvBanner, snapHelper);

        indicator.setISelect(this::onIndicatorSelect);

        rvBanner.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // once the banner settles, release every video player
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Everything below runs only once scrolling has settled to idle.
                    if (recyclerView.getChildCount() <= 0){
                        return;
                    }
                    try {
                        if (recyclerView.getLayoutManager() == null){
                            return;
                        }
                        View snapView = snapHelper.findSnapView(recyclerView.getLayoutManager());
                        if (snapView == null){
                            return;
                        }
                        if (snapView.getLayoutParams() == null){
                            return;
                        }
                        RecyclerView.LayoutParams layoutManager = (RecyclerView.LayoutParams) snapView.getLayoutParams();
                        int pos = layoutManager.getAbsoluteAdapterPosition();
                        // The snapped position only gates the release. Every player in the list is
                        // released, including the one now in view.
                        if (videoImgBeanList != null && pos < videoImgBeanList.size()) {
                            for (int i=0;i<videoImgBeanList.size();i++){
                                if(videoImgBeanList.get(i).getVideoPlayer() != null){
                                    videoImgBeanList.get(i).getVideoPlayer().release();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        detailImgAdapter.setOnPlayListener(new ProductDetailImgAdapter.OnPlayListener() {
            @Override
            public void play() {
            }

            @Override
            public void onProgress(long progress) {
                indicator.setProgress(progress);
            }

            @Override
            public void onPositionUpdate(long position) {

            }

            @Override
            public void onComplete(long duration) {
                // Watch stats are keyed by the current colour's skcCode, so each colour keeps its
                // own record.
                if (timeBeanMap.containsKey(skcCode)) {
                    ProductDetailVideoPlayTimeBean timeBean = timeBeanMap.get(skcCode);
                    if (timeBean == null) {
                        timeBean = new ProductDetailVideoPlayTimeBean();
                    }
                    timeBean.setWatch_to_end(1);
                    timeBean.setVideo_duration(duration);
                    timeBean.setWatch_duration(timeBean.getVideo_duration() + duration);
                } else {
                    // The first completion for this colour records one full watch equal to the
                    // video length.
                    ProductDetailVideoPlayTimeBean timeBean = new ProductDetailVideoPlayTimeBean();
                    timeBean.setWatch_to_end(1);
                    timeBean.setVideo_duration(duration);
                    timeBean.setWatch_duration(duration);
                    timeBeanMap.put(skcCode, timeBean);
                }
            }
        });

        detailImgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_image) {
                    ArrayList<String> list = new ArrayList<>();
                    int videoPosition = 0;
                    for (int i = 0; i < videoImgBeanList.size(); i++) {
                        if (videoImgBeanList.get(i).getType() == 0) {
                            list.add(videoImgBeanList.get(i).getImgUrl());
                        }
                        // Only type 1 items at or before the clicked position shift the index;
                        // videos after it do not.
                        if (i <= position) {
                            if (videoImgBeanList.get(i).getType() == 1) {
                                videoPosition = videoPosition + 1;
                            }
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("ig_array", list);
                    // Gallery positions skip videos: the gallery lists only type 0 images, while
                    // position counts every banner item. For items [video, image, image], clicking
                    // position 2 counts one video, so the gallery opens at index 1.
                    bundle.putInt("pos", position - videoPosition);
                    openActivity(ProductImageActivity.class, bundle);
                }
            }
        });

    }

}
