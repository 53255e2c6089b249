package com.dravetra.dravetra.ui.detail;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dravetra.dravetra.core.bean.MultiPricesBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductDetailVideoPlayTimeBean;
import com.dravetra.dravetra.core.bean.ProductVideoImgBean;
import com.dravetra.dravetra.core.bean.ReviewFilterBean;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.widget.PagerStartSnapHelper;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.addreview.AddReviewActivity;
import com.dravetra.dravetra.ui.dialog.PdpPreSalePriceDetailDialog;
import com.dravetra.dravetra.ui.review.ProductReviewActivity;
import com.dravetra.dravetra.ui.review.ShowReviewImageActivity;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ProductDetailNewActivity extends BaseAbsActivity<ProductDetailNewPresenter> implements ProductDetailNewContract.View {

    @BindView
    ImageView ivPlaceHolder;
    @BindView
    RecyclerView rvBanner;
    @BindView
    FontTextView tvCircle;

    @BindView
    LinearLayout llPreSaleBtn;
    @BindView
    LinearLayout llPrePriceDetail;
    @BindView
    FontTextView tvPreSaleStyle;
    @BindView
    FontTextView tvPreSalePrice;
    @BindView
    FontTextView tvPricePre;

    private ProductDetailImgAdapter detailImgAdapter;
    private String splicer;
    private FloatingActionMenu shareMenu;

    // 当前 skc
    private ProductDetailBean.CommodityBean selectSkc;
    // 当前sku
    private ProductDetailBean.SkuBean showSkuInfo;
    // skcCode
    private String skcCode = "";
    // 顶部列表
    private List<ProductDetailBean.SkuBean> topSkuList;
    //底部选中的数据
    private String bottomSizeName = "";
    private String currentSku = "";
    private ProductDetailColorAdapter colorTagAdapter;
    private ProductDetailSizeAdapter sizeTagTopAdapter;

    // 当前商品是否下架
    private boolean isUnSale;
    // 评论
    private CommentStarResponse reviewsStartBean;
    // 商品缩略图的url 跳转评论页面用到
    private String color_image_url;
    private List<ProductVideoImgBean> videoImgBeanList;
    // 名字
    private String name;
    private Map<String, ProductDetailBean.SkuBean> virtualSkuMap;
    private ProductDetailBean.PreSaleActivityPriceBean preSalePriceBean;
    private Map<String, ProductDetailVideoPlayTimeBean> timeBeanMap;

    // 检查预售信息
    private void checkSkuPreSale() {
        if (showSkuInfo == null) {
            return;
        }

        // Reset first so a SKU without pre-sale data leaves every price empty and gets no dialog.
        preSalePriceBean = null;
        String prePrice = "";
        String savePrice = "";
        String depositPrice = "";
        String balancePrice = "";


        preSalePriceBean = showSkuInfo.getPreSaleActivityPrice();
        if (preSalePriceBean != null) {
            preSalePriceBean = showSkuInfo.getPreSaleActivityPrice();
            // A deposit status of 1 greys out the button and hides the deposit price. Any other
            // value shows the red pay-deposit style.
            if (1 == preSalePriceBean.getDepositStatus()) {
                llPreSaleBtn.setBackgroundColor(getColor(R.color.colord8d8d8));
                tvPreSalePrice.setVisibility(View.GONE);
                tvPreSaleStyle.setKeyText("pdp_detail_presale_unpayable_btn");
                tvPreSaleStyle.setTextSize(12);
            } else {
                llPreSaleBtn.setBackgroundColor(getColor(R.color.colorC6382D));
                tvPreSalePrice.setVisibility(View.VISIBLE);
                tvPreSaleStyle.setKeyText("pdp_detail_presale_paydeposit_btn");
                tvPreSaleStyle.setTextSize(10);
            }

            // Each price key is optional. A missing key leaves tvPricePre or tvPreSalePrice
            // showing whatever text it had before.
            Map<String, MultiPricesBean> multipriceMap = preSalePriceBean.getMultiPrices();
            //预售价
            if (multipriceMap.containsKey("preSalePrice")) {
                prePrice = multipriceMap.get("preSalePrice").getShowPriceWithCur();
                tvPricePre.setText(prePrice);
            }
            //定金价
            if (multipriceMap.containsKey("depositAmount")) {
                depositPrice = multipriceMap.get("depositAmount").getShowPriceWithCur();
                tvPreSalePrice.setText(depositPrice);
            }
            //节省价格
            if (multipriceMap.containsKey("saveAmount")) {
                savePrice = multipriceMap.get("saveAmount").getShowPriceWithCur();
            }
            //尾款
            if (multipriceMap.containsKey("balanceAmount")) {
                balancePrice = multipriceMap.get("balanceAmount").getShowPriceWithCur();
            }
        }


        PdpPreSalePriceDetailDialog tempDialog = null;

        // The dialog is built only when all four prices are present. Otherwise preSaleDetailDialog
        // stays null and tapping the price detail does nothing.
        if (!TextUtils.isEmpty(prePrice)
                && !TextUtils.isEmpty(depositPrice)
                && !TextUtils.isEmpty(balancePrice)
                && !TextUtils.isEmpty(savePrice)) {
            tempDialog = PdpPreSalePriceDetailDialog.create(prePrice, savePrice, depositPrice, balancePrice);
        }
        // The anonymous Consumer can only capture an effectively final local, and tempDialog is
        // reassigned, so it is copied here.
        final PdpPreSalePriceDetailDialog preSaleDetailDialog = tempDialog;

        // throttleFirst keeps only the first tap in each 500 ms window, so a quick double tap
        // cannot show the dialog twice.
        RxView.a(llPrePriceDetail).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                if (preSaleDetailDialog == null) {
                    return;
                }
                preSaleDetailDialog.show(getSupportFragmentManager(), "preSaleDialog");
                TrackEventBuilder pushEventBuilder = new TrackEventBuilder()
                        .setElementName("preicon")
                        .setPageName("product_detail_page")
                        .setEventType("click");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(pushEventBuilder);
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("product_detail_page", "click", "pre-sale price", "Dravetra_Event");

            }
        });
    }

    private void checkTopSizeInventory() {
        // 判断只有一个sclist就返回
        if (selectSkc.getSkusList().size() == 1) {
            return;
        }

        // On missing input the stock flags keep their previous values and the adapter is not
        // refreshed.
        if (topSkuList == null || TextUtils.isEmpty(bottomSizeName) || virtualSkuMap == null) {
            return;
        }

        for (int i = 0; i < topSkuList.size(); i++) {

            //上下尺码拼接成组合尺码的key
            String size = topSkuList.get(i).getSize() + splicer + bottomSizeName;

            ProductDetailBean.SkuBean skuBean = virtualSkuMap.get(size);
            // A combination missing from the map counts as out of stock.
            if (skuBean != null && skuBean.isHasInventory()) {
                topSkuList.get(i).setHasInventory(true);
            } else {
                topSkuList.get(i).setHasInventory(false);
            }
        }
        // Hands the updated flags back to the adapter so the top size tags redraw.
        sizeTagTopAdapter.setNewData(topSkuList);
    }

    /**
     * 如果diff值小于10在前面增加"0"
     */
    private String formatTime(int diff) {
        String sTime;
        if (diff >= 10) {
            sTime = diff + "";
        } else {
            sTime = "0" + diff;
        }

        return sTime;
    }

    // 分享的intent
    private Intent getShareIntent(String uri) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        shareIntent.setType("image/*");
        File file = new File(uri);
        // The authority must match a FileProvider declared as the package name plus
        // ".fileprovider". A file outside its configured paths makes getUriForFile throw
        // IllegalArgumentException.
        Uri uri2 = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri2);
        return shareIntent;
    }

    // 跳转到查看评论页面
    private void gotoReviewsPage() {
        // Products that are off sale never open the review page and are not tracked.
        if (isUnSale) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("skcCode", skcCode);
        bundle.putString("ab_id", "");
        bundle.putString("p_name", name);
        bundle.putInt("itemType", selectSkc.getItemType());
        bundle.putString("p_url", color_image_url);

        List<ProductDetailBean.CommodityBean> skcList = colorTagAdapter.getData();
        // The colour filter is passed only when there is more than one SKC. With one, the review
        // page receives no "skcListStr".
        if (skcList.size() > 1) {
            ReviewFilterBean.ListBean skcListBean = new ReviewFilterBean.ListBean();
            List<ReviewFilterBean.OptionBean> options = new ArrayList<>();
            for (int i = 0; i < skcList.size(); i++) {
                ReviewFilterBean.OptionBean optionBean = new ReviewFilterBean.OptionBean();
                optionBean.setStyle(2);
                optionBean.setChecked(false);
                optionBean.setSkcCode(skcList.get(i).getSkcCode());
                optionBean.setColor(skcList.get(i).getColor());
                optionBean.setSkcIconImage(skcList.get(i).getIconPath());
                options.add(optionBean);
            }
            skcListBean.setShow(false);
            skcListBean.setTitle(LanguageChangeManager.getInstance().translate("pdp_detail_color"));
            skcListBean.setOptions(options);
            skcListBean.setStyle(2);
            bundle.putString("skcListStr", new Gson().toJson(skcListBean));
        }
        Intent intent = new Intent(this, ProductReviewActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);

        TrackEventBuilder pushEventBuilder = new TrackEventBuilder()
                .setElementName("review_star")
                .setPageName("product_detail_page")
                .setEventType("click")
                .addParam("skccode", selectSkc == null ? "" : selectSkc.getSkcCode())
                .addExtraParam("amount", reviewsStartBean == null ? "5" : ("" + reviewsStartBean.getProductRating()));

        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(pushEventBuilder);
    }

    // 跳转到写评论页面
    private void gotoWriteReviewPage() {
        Bundle bundle = new Bundle();
        Intent addIntent = new Intent(this, AddReviewActivity.class);
        bundle.putInt("from", 0);
        bundle.putString("skcCode", skcCode);
        bundle.putString("source", "Product Page");
        bundle.putString("ab_id", "");
        bundle.putString("p_name", name);
        bundle.putString("p_url", color_image_url);
        addIntent.putExtras(bundle);
        // The result comes back to this activity with request code 100003.
        startActivityForResult(addIntent, 100003);
        // Must follow the start call for the slide-up transition to apply to this launch.
        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder().setElementName("write_review").setPageName("product_detail_page").setEventType("click").addParam("skccode", skcCode);
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);

    }

    private void initBanner() {
        detailImgAdapter = new ProductDetailImgAdapter() {
            @Override
            public void onViewAttachedToWindow(BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                int position = holder.getLayoutPosition();
                // The layout position can be -1 or past the end after the data changes, so it is
                // bounds-checked before indexing.
                if (position < 0 || position >= detailImgAdapter.getData().size()) {
                    return;
                }
                boolean isVideo = detailImgAdapter.getData().get(position).getType() == 1; // 0 图片 1 视频
                if (isVideo) {
                    //firbase
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_productDetailPage", "View", "pdp_video_" + currentSku + "_" + skcCode + "_" + ("view"), "Dravetra_Event");
                }
            }
        };

        // The placeholder and the banner both get a height equal to the screen width, making them
        // square. A 1080 px wide screen gives 1080 px tall.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivPlaceHolder.getLayoutParams();
        params.height = (int) DensityUtil.getScreenWidth(this);
        ivPlaceHolder.setLayoutParams(params);

        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) rvBanner.getLayoutParams();
        params2.height = (int) DensityUtil.getScreenWidth(this);
        rvBanner.setLayoutParams(params2);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvBanner.setLayoutManager(linearLayoutManager);
        rvBanner.setAdapter(detailImgAdapter);
        /**
         * 分页xp
         */
        final PagerStartSnapHelper snapHelper = new PagerStartSnapHelper();
        // The snap helper pages one item per swipe. When scrolling stops, findSnapView gives the
        // item the banner settled on.
        snapHelper.attachToRecyclerView(rvBanner);
        rvBanner.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (recyclerView.getChildCount() > 0) {
                        // Any exception in the idle handling is printed and swallowed, so a bad
                        // item cannot crash the scroll callback.
                        try {
                            if (recyclerView.getLayoutManager() == null) {
                                return;
                            }
                            View view = snapHelper.findSnapView(recyclerView.getLayoutManager());
                            if (view == null) {
                                return;
                            }
                            if (view.getLayoutParams() == null) {
                                return;
                            }
                            // Used as an index into videoImgBeanList, which assumes that list
                            // matches the adapter order.
                            int curIndex = ((RecyclerView.LayoutParams) view.getLayoutParams()).getAbsoluteAdapterPosition();
                            if (shareMenu != null && shareMenu.i()) {
                                shareMenu.c(true);
                            }
                            // Positions beyond videoImgBeanList are ignored, and the counter is
                            // not updated for them.
                            if (videoImgBeanList != null && curIndex < videoImgBeanList.size()) {
                                if (videoImgBeanList.get(curIndex).getVideoPlayer() == null) {
                                    // 切到图片时暂停正在播放的视频
                                    for (int i = 0; i < videoImgBeanList.size(); i++) {
                                        if (videoImgBeanList.get(i).getVideoPlayer() != null
                                                && videoImgBeanList.get(i).getVideoPlayer().getCurrentState() == 2) {
                                            videoImgBeanList.get(i).getVideoPlayer().onVideoPause();
                                        }
                                    }
                                } else {
                                    // Only a player in state 5 is resumed when its page becomes
                                    // current.
                                    if (videoImgBeanList.get(curIndex).getVideoPlayer().getCurrentState() == 5) {
                                        videoImgBeanList.get(curIndex).getVideoPlayer().onVideoResume();
                                    }
                                }
                                // The counter is 1-based. Index 0 of 5 items shows "1/5".
                                tvCircle.setText((curIndex + 1) + "/" + videoImgBeanList.size());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        return;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        detailImgAdapter.setOnPlayListener(new ProductDetailImgAdapter.OnPlayListener() {
            @Override
            public void onComplete(long max) {
                //判断skcCode是否有值，有值执行过度操作，没有值执行初始操作
                if (timeBeanMap.containsKey(skcCode)) {
                    ProductDetailVideoPlayTimeBean timeBean = timeBeanMap.get(skcCode);
                    if (timeBean == null) {
                        timeBean = new ProductDetailVideoPlayTimeBean();
                    }
                    timeBean.setWatch_to_end(1);
                    timeBean.setVideo_duration(max);
                    timeBean.setWatch_duration(timeBean.getVideo_duration() + max);
                } else {
                    ProductDetailVideoPlayTimeBean timeBean = new ProductDetailVideoPlayTimeBean();
                    timeBean.setWatch_to_end(1);
                    timeBean.setVideo_duration(max);
                    timeBean.setWatch_duration(max);
                    timeBeanMap.put(skcCode, timeBean);
                }
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_productDetailPage", "View", "pdp_videoend_view", "Dravetra_Event");

            }

            @Override
            public void play() {
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_ProductDetailPage", "Play", name + "_" + "Play", "Dravetra_Event");
            }

            @Override
            public void onPositionUpdate(long position) {
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_productDetailPage", "Click", "pdp_video_" + currentSku + "_" + skcCode + "_" + (position), "Dravetra_Event");
            }

            @Override
            public void onProgress(long position) {
            }

        });
        detailImgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_image) {
                    // When the share menu is open, a tap only closes it and does not open the
                    // image viewer.
                    if (shareMenu != null && shareMenu.i()) {
                        shareMenu.c(true);
                        return;
                    }
                    ArrayList<String> images = new ArrayList<>();
                    int videoCount = 0;
                    // This assumes videoImgBeanList is non-null and in the same order as the
                    // adapter data, so that position indexes both.
                    for (int i = 0; i < videoImgBeanList.size(); i++) {
                        if (videoImgBeanList.get(i).getType() == 0) {
                            images.add(videoImgBeanList.get(i).getImgUrl());
                        }
                        if (i <= position && videoImgBeanList.get(i).getType() == 1) {
                            videoCount++;
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("ig_array", images);
                    // Adapter positions count videos but the image viewer list holds only images,
                    // so the videos at or before the tapped slot are subtracted. For example, with
                    // [video, image, image], tapping position 2 gives videoCount 1 and pos 1, the
                    // second image.
                    bundle.putInt("pos", position - videoCount);
                    openActivity(ShowReviewImageActivity.class, bundle);
                }
            }
        });

    }

}
