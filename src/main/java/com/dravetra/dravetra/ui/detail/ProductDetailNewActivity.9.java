package com.dravetra.dravetra.ui.detail;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.HotSearchResponse;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductDetailSizeGuideResponse;
import com.dravetra.dravetra.core.bean.ProductGuideAttributeBean;
import com.dravetra.dravetra.core.bean.ProductSizeGuideMapBean;
import com.dravetra.dravetra.core.bean.SizeGuideMeasureResponse;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.MyFlexboxLayoutManager;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.home.home.HomeBannerAdapter;
import com.dravetra.dravetra.ui.home.home.HomeBannerViewAdapter;
import com.dravetra.dravetra.ui.search.SearchActivity;
import com.dravetra.dravetra.ui.sizeguide.ProductDetailSizeGuideActivity;
import com.dravetra.dravetra.ui.wishlist.WishListIdInternal;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;
import com.zhpan.bannerview.BannerViewPager;

import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Product detail screen. It holds a color list, two size lists (top and bottom), a size guide
 * entry, a top bar that fades in while scrolling, and two auto-playing banners.
 */
public class ProductDetailNewActivity extends BaseAbsActivity<ProductDetailNewPresenter> implements ProductDetailNewContract.View {

    @BindView(R.id.slContent)
    ConsecutiveScrollerLayout slContent;
    @BindView(R.id.rvSizeGuideTop)
    RecyclerView rvSizeGuideTop;
    @BindView(R.id.llPreOrderBottom)
    LinearLayout llPreOrderBottom;
    @BindView(R.id.tvPreOrderBottom)
    TextView tvPreOrderBottom;
    @BindView(R.id.viewPreOrderBottom)
    View viewPreOrderBottom;
    @BindView(R.id.ivGotoTop)
    ImageView ivGotoTop;
    @BindView(R.id.llSimilar)
    LinearLayout llSimilar;
    @BindView(R.id.flTopBar)
    RelativeLayout flTopBar;
    @BindView(R.id.bannerView)
    BannerViewPager bannerView;
    /**
     * The vertical scroll offset of slContent, reset to 0 when jumping to the top.
     */
    private int distance = 0;//记录滑动的距离
    @BindView(R.id.flTopBarBg)
    FrameLayout flTopBarBg;
    @BindView(R.id.bvSearch)
    BannerViewPager bvSearch;
    /**
     * Size guide data per skc code, read when the size guide link is tapped.
     */
    private Map<String, ProductSizeGuideMapBean> sizeGuideMap = new HashMap<>();
    @BindView(R.id.detail_product_bag_num_relative)
    RelativeLayout detail_product_bag_num_relative;
    @BindView(R.id.llPreOrderTop)
    LinearLayout llPreOrderTop;
    @BindView(R.id.llSizeGuideBottom)
    LinearLayout llSizeGuideBottom;
    @BindView(R.id.llSizeInfoTop)
    LinearLayout llSizeInfoTop;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.rvSizeGuideInfoBottom)
    RecyclerView rvSizeGuideInfoBottom;
    @BindView(R.id.tvBagNum)
    TextView tvBagNum;
    @BindView(R.id.tvColorTip)
    TextView tvColorTip;
    @BindView(R.id.tvPreOrderTop)
    TextView tvPreOrderTop;
    @BindView(R.id.tvSizeGuide)
    TextView tvSizeGuide;
    @BindView(R.id.tvSizeTip)
    TextView tvSizeTip;
    @BindView(R.id.viewPreOrderTop)
    View viewPreOrderTop;
    private HomeBannerViewAdapter bannerViewAdapter;
    private String bottomSizeTitle;
    private boolean isUnSale;
    private ProductDetailBean.SkuBean selectBottomSkuItem;
    private ProductDetailBean.CommodityBean selectSkc;
    private FloatingActionMenu shareMenu;
    private GuideTagAdapter sizeGuideBottomAdapter;
    private GuideTagAdapter sizeGuideTopAdapter;
    private ProductDetailSizeAdapter sizeTagBottomAdapter;
    private ProductDetailSizeAdapter sizeTagTopAdapter;
    private String topSizeTitle;
    private String skcCode = "";
    private String origionCagegoryId = "";
    /**
     * The top bar background opacity, kept between 0 and 1.
     */
    double alpha = 0.0;
    double headHight = 0.0;
    private ArrayList<ProductGuideAttributeBean> guideTopAttributeBeans = new ArrayList<>();
    private ArrayList<ProductGuideAttributeBean> guideBottomAttributeBeans = new ArrayList<>();
    private boolean isFirst = true;
    private String recommendAbTest = "";

    private void initSizeGuide() {
        tvSizeGuide.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //下划线、抗锯齿
        // Taps within 1000 ms of the first are dropped, so a double tap cannot open the guide
        // twice.
        RxView.a(tvSizeGuide).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object yyy) {
                // Entries are keyed by the currently selected skcCode. If there is no entry for it
                // yet, the tap only shows the loading dialog.
                ProductSizeGuideMapBean sizeGuideMapBean = sizeGuideMap.get(skcCode);
                if (sizeGuideMapBean != null) {
                    ProductDetailSizeGuideResponse sizeGuideResponse = sizeGuideMapBean.getProductDetailSizeGuideResponse();
                    SizeGuideMeasureResponse sizeGuideMeasureResponse = sizeGuideMapBean.getSizeGuideMeasureResponse();
                    SizeGuideMeasureResponse bodySizeGuideMeasureResponse = sizeGuideMapBean.getBodySizeGuideMeasureResponse();
                    // Status 0 shows the loading dialog, 3 and 2 each show their own error toast,
                    // and every other status opens the size guide page.
                    if (sizeGuideMapBean.getStatus() == 0) {
                        showDialogLoading();
                    } else if (sizeGuideMapBean.getStatus() == 3) {
                        ToastUtil.showShortToast(ProductDetailNewActivity.this, LanguageChangeManager.getInstance().translate("pdp_detail_sizeguide_error"), 2);
                    } else if (sizeGuideMapBean.getStatus() == 2) {
                        ToastUtil.showShortToast(ProductDetailNewActivity.this, LanguageChangeManager.getInstance().translate("pdp_detail_shippinginfo_error"), 2);
                    } else {
                        //跳转新的尺码指南页
                        Intent intent = new Intent(ProductDetailNewActivity.this, ProductDetailSizeGuideActivity.class);//jump
                        Bundle bundle = new Bundle();
                        // The three responses go as JSON strings under these exact keys, and the
                        // receiving page must read the same keys. Gson writes a null response as
                        // the string "null".
                        bundle.putString("productSizeConvertBean", new Gson().toJson(sizeGuideResponse));
                        bundle.putString("sizeGuideMeasureResponse", new Gson().toJson(sizeGuideMeasureResponse));
                        bundle.putString("bodySizeGuideMeasureResponse", new Gson().toJson(bodySizeGuideMeasureResponse));
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 200);
                        // The transition only takes effect when called right after starting the
                        // activity, so keep it directly after startActivityForResult.
                        ProductDetailNewActivity.this.overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                        showAnimation();
                        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                                .withEventName("sizeguide")
                                .withEventCategory("product_detail_page")
                                .withEventAction("click")
                                .withEventLabel("skccode", skcCode);
                        DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);
                    }
                } else {
                    showDialogLoading();
                }
            }
        });
    }

    private void initSizeGuideList() {
        MyFlexboxLayoutManager layoutManager = new MyFlexboxLayoutManager(this);
        layoutManager.setFlexDirection(0);
        layoutManager.setFlexWrap(1);
        layoutManager.setJustifyContent(0);
        sizeGuideTopAdapter = new GuideTagAdapter(mPresenter.readSiteId());
        rvSizeGuideTop.setLayoutManager(layoutManager);
        rvSizeGuideTop.setAdapter(sizeGuideTopAdapter);

        // A RecyclerView needs its own layout manager, so the bottom list gets a second one with
        // the same settings instead of sharing the first.
        MyFlexboxLayoutManager layoutManager2 = new MyFlexboxLayoutManager(this);
        layoutManager2.setFlexDirection(0);
        layoutManager2.setFlexWrap(1);
        layoutManager2.setJustifyContent(0);
        sizeGuideBottomAdapter = new GuideTagAdapter(mPresenter.readSiteId());
        rvSizeGuideInfoBottom.setLayoutManager(layoutManager2);
        rvSizeGuideInfoBottom.setAdapter(sizeGuideBottomAdapter);
    }

    private String topSizeName = "";
    private String bottomSizeName = "";

    private void initTitle() {
        // The bag badge is hidden when the saved count is 0, and otherwise shows that count.
        if(mPresenter.readSavedCountOne()==0){
            detail_product_bag_num_relative.setVisibility(View.GONE);
        }else{
            detail_product_bag_num_relative.setVisibility(View.VISIBLE);
            tvBagNum.setText(String.valueOf(mPresenter.readSavedCountOne()));
        }
        // The top padding adds the status bar height so the bar content sits below the status bar.
        flTopBarBg.setPadding(0, DensityUtil.getStatusBarHeight(this) + DensityUtil.dp2px(this, 6),
                0, DensityUtil.dp2px(this, 6));
        flTopBarBg.bringToFront();
        flTopBar.setPadding(0, DensityUtil.getStatusBarHeight(this) + DensityUtil.dp2px(this, 4),
                0, DensityUtil.dp2px(this, 4));
        // flTopBar is brought to front after flTopBarBg, so it draws above its fading background.
        flTopBar.bringToFront();
        RxView.a(ivGotoTop).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object yyy) {
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logEventWithParam("App_ProductDetailPage",
                        "Click", "BackToTopBtn_Click", "Dravetra_Event",mPresenter.readSavedSettingFifteen());
                // The scroll listener recomputes distance from the real offset, so resetting it
                // here only covers the moment before the scroll event arrives.
                distance = 0;
                slContent.scrollTo(0, 0);//一键回到顶部
            }
        });
        slContent.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollY) {
                // Any vertical scroll closes an open share menu.
                if (shareMenu != null && shareMenu.i()) {
                    shareMenu.c(true);
                }
                if (slContent.s() == rvData) {
                    ivGotoTop.setVisibility(View.VISIBLE);
                    // isFirst limits the back-to-top view event to one log per activity instance.
                    if (isFirst) {
                        isFirst = false;
                        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEventWithParam("App_ProductDetailPage",
                                "View", "BackToTopBtn_View", "Dravetra_Event",mPresenter.readSavedSettingFifteen());
                    }
                } else {
                    ivGotoTop.setVisibility(View.GONE);
                }
                distance = slContent.computeVerticalScrollOffset();//获取当前滑动距离
                headHight = flTopBarBg.getMeasuredHeight();
                // The bar's background opacity grows with scroll until the scroll passes the
                // header height, then stays at 1. For example, with headHight 120 and distance 30,
                // alpha is 0.25; at distance 120 or more it is 1. When headHight is 0 and distance
                // is not negative, the comparison is false, so alpha is 1 and no division by zero
                // happens.
                alpha = distance < headHight ? distance / headHight : 1;
                flTopBarBg.setAlpha((float) alpha);
                checkRecommendVisible();

            }
        });
        // A 500 ms throttle keeps repeated taps from sending several similar-product requests.
        RxView.a(llSimilar).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object yyy) {
                // The loading dialog is shown before the request is sent.
                showDialogLoading();
                mPresenter.loadSimilarProducts(mPresenter.readSavedSettingThirteen(), origionCagegoryId, skcCode, 20,recommendAbTest);
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("shop_similar")
                        .withEventCategory("product_detail_page")
                        .withEventAction("click")
                        .withEventParam("skccode", skcCode);
                DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logEventWithSkcCode("App_productDetailPage",
                        "Click", "shopSimilar_entry",
                        "Dravetra_Event",skcCode);
            }
        });

        bvSearch.Q(1);
        HomeBannerAdapter homeBannerAdapter = new HomeBannerAdapter(this);
        homeBannerAdapter.setBigText(true);
        bvSearch.E(homeBannerAdapter);
        bvSearch.N(8);
        bvSearch.O(3000);
        bvSearch.U(200);
        bvSearch.f();
        //点击事件
        bvSearch.P(new BannerViewPager.OnPageClickListener() {

            @Override
            public void onPageClick(View view, int position) {
                List<HotSearchResponse.SearchBean> datms = bvSearch.getData();
                Bundle bundle = new Bundle();
                bundle.putString("searchWord", datms.get(position).getHotWord());
                openActivity(SearchActivity.class, bundle);

            }
        });
    }

    private void initTopBar() {

        bannerViewAdapter = new HomeBannerViewAdapter();
        bannerView.E(bannerViewAdapter);
        bannerView.N(8);
        bannerView.O(5000);
        bannerView.f();
        bannerView.C(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The adapter is told the new position before tracking runs, so the indicator
                // updates even if tracking throws.
                super.onPageSelected(position);
                bannerViewAdapter.setPosition(position);
                try {
                    List<TopPopInfoBean.TopBarItemBean> mData = bannerView.getData();
                    // Each item's report flag makes its view event fire only once per loaded data
                    // list, not on every swipe back to it.
                    if (!mData.get(position).isReport()) {
                        mData.get(position).setReport(true);
                        TrackEventBuilder builder = (new TrackEventBuilder()).withEventName("topbar").
                                withEventCategory("head").withEventAction("view").withEventLabel("topbar_name", "")
                                .withEventParam("page_name", "product_detail_page").withEventParam("position", position + "")
                                .withEventParam("topbar_2c_name", mData.get(position).getContent())
                                .withEventParam("jump_url", mData.get(position).getLink())
                                .withEventParam("skccode", skcCode);
                        DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        bannerView.P(new BannerViewPager.OnPageClickListener() {

            @Override
            public void onPageClick(View view, int position) {
                try {
                    List<TopPopInfoBean.TopBarItemBean> mData = bannerView.getData();
                    String url = mData.get(position).getLink();
                    // An empty link means no navigation and also no click event.
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    ARouterWithActionUtil.openUrl(ProductDetailNewActivity.this, url);
                    TrackEventBuilder builder = (new TrackEventBuilder()).withEventName("topbar").
                            withEventCategory("head").withEventAction("click").withEventLabel("topbar_name", "")
                            .withEventParam("page_name", "product_detail_page").withEventParam("position", position + "")
                            .withEventParam("topbar_2c_name", mData.get(position).getContent())
                            .withEventParam("jump_url", mData.get(position).getLink())
                            .withEventParam("skccode", skcCode);
                    DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private boolean isInWishList() {
        // This returns false whenever readSavedSettingThirteen() is null, without looking at the
        // list. Matching uses TextUtils.equals, so a null entry never matches a non-null skcCode.
        if (mPresenter.readSavedSettingThirteen() == null) return false;
        if (WishListIdInternal.getInstance().getWishListIds() == null || WishListIdInternal.getInstance().getWishListIds().isEmpty())
            return false;
        for (String skc : WishListIdInternal.getInstance().getWishListIds()) {
            if (TextUtils.equals(skc, skcCode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sites "1" and "8" are always open, and so is every site when the setting is empty. A site
     * named in the comma list is open only when readSavedSettingTen() is "569". Sites not in the
     * list are open. For example, with the list "2,5" on site "5", the result is true only for
     * "569".
     */
    private boolean isSubscribeOpen() {
        String currentSite = SiteLanguageUtil.getCurrentSiteId();
        if (TextUtils.equals("1", currentSite) || TextUtils.equals("8", currentSite)) return true;
        String appAbTest = mPresenter.readSavedSettingEleven();
        if (TextUtils.isEmpty(appAbTest)) {
            return true;
        } else {
            // The split does not trim, so a list written as "2, 5" yields " 5", which never
            // matches site "5".
            String[] tests = appAbTest.split(",");
            if (tests.length > 0) {
                for (int i = 0; i < tests.length; i++) {
                    if (TextUtils.equals(tests[i], currentSite)) {
                        if (!TextUtils.isEmpty(mPresenter.readSavedSettingTen()) && TextUtils.equals(mPresenter.readSavedSettingTen(), "569")) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    private ProductDetailColorAdapter colorTagAdapter;

    private void onColorItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProductDetailBean.CommodityBean colorSkc = colorTagAdapter.getItem(position);
        if (colorSkc == null) {
            return;
        }
        // The adapter selection, the color tip and the tracking below read skcCode and selectSkc
        // after checkShowSku, so that call stays first.
        checkShowSku(colorSkc);
        colorTagAdapter.setSelectedSkcCode(skcCode);
        // Every item is rebound so that the previously selected color loses its highlight.
        colorTagAdapter.notifyItemRangeChanged(0, colorTagAdapter.getItemCount());
        tvColorTip.setText(selectSkc.getColor());
        tvSizeTip.setVisibility(View.GONE);
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("changecolor")
                .withEventCategory("product_detail_page")
                .withEventAction("click")
                .withEventLabel("skccode", skcCode)
                .withEventParam("color", selectSkc.getColor());
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);
    }


    private void onTopSizeItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProductDetailBean.SkuBean skuItem = sizeTagTopAdapter.getItem(position);
        if (skuItem == null) {
            return;
        }
        // A commodity-link item loads another product instead of selecting a size. It returns
        // before the isUnSale check, so links still work on items that are not on sale.
        if(skuItem.isCommodityLink()){
            showDialogLoading();
            mPresenter.loadMixMatchDetail(mPresenter.readSavedSettingThirteen(),skuItem.getSkcCode(),false, skuItem.getItemType(),"","","","","");
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_ProductDetailPage",
                    "Click", "sizeLink_PDP_click_"+selectSkc.getSkcCode()+"_"+selectSkc.getSscSkc(),
                    "Dravetra_Event");
            TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                    .withEventName("long_regular_tag")
                    .withEventCategory("product_detail_page")
                    .withEventAction("click")
                    .withEventLabel("skccode", skcCode)
                    .withEventParam("jump_skccode", skuItem.getSkcCode());
            DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);
            return;
        }
        // On items that are not on sale, size taps are ignored after link handling.
        if (isUnSale) {
            return;
        }
        // topSizeName must be set before checkSizeSku and the bottom inventory check, which run
        // against the new selection.
        topSizeName = skuItem.getSize();
        checkSizeSku();
        checkBottomSizeInventory();
        sizeTagTopAdapter.setSelectedSize(topSizeName);
        showSizeGuideAndPreOrder(skuItem,llPreOrderTop,tvPreOrderTop,viewPreOrderTop,llSizeInfoTop, rvSizeGuideTop,guideTopAttributeBeans,topSizeTitle);
        // The bottom panel is redrawn only when a bottom size was picked earlier.
        if(this.selectBottomSkuItem!=null){
            showSizeGuideAndPreOrder(this.selectBottomSkuItem,llPreOrderBottom,tvPreOrderBottom,viewPreOrderBottom,llSizeGuideBottom, rvSizeGuideInfoBottom,guideBottomAttributeBeans,bottomSizeTitle);
        }
        // This receives the same list passed to showSizeGuideAndPreOrder, so it runs after that
        // call.
        sizeGuideTopAdapter.setNewData(guideTopAttributeBeans);
        setBottomBtn();
        tvSizeTip.setVisibility(View.GONE);
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("changesize")
                .withEventCategory("product_detail_page")
                .withEventAction("click")
                .withEventLabel("skccode", skcCode)
                .withEventParam("size", topSizeName)
                .withEventParam("color", selectSkc.getColor());
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);
    }

    private void onBottomSizeItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProductDetailBean.SkuBean skuItem = sizeTagBottomAdapter.getItem(position);
        if (skuItem == null) {
            return;
        }
        if(skuItem.isCommodityLink()){
            showDialogLoading();
            mPresenter.loadMixMatchDetail(mPresenter.readSavedSettingThirteen(),skuItem.getSkcCode(),false, skuItem.getItemType(),"","","","","");
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_ProductDetailPage",
                    "Click", "sizeLink_PDP_click_"+selectSkc.getSkcCode()+"_"+selectSkc.getSscSkc(),
                    "Dravetra_Event");
            TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                    .withEventName("long_regular_tag")
                    .withEventCategory("product_detail_page")
                    .withEventAction("click")
                    .withEventLabel("skccode", skcCode)
                    .withEventParam("jump_skccode", skuItem.getSkcCode());
            DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);
            return;
        }
        if(isUnSale){
            return;
        }
        bottomSizeName = skuItem.getSize();
        // Unlike the top list, the bottom choice also keeps the whole SKU, because a later top
        // size tap redraws the bottom panel from it.
        this.selectBottomSkuItem = skuItem;
        checkSizeSku();
        checkTopSizeInventory();
        // The mirror of the top handler: the name is set first, then the top list's inventory is
        // rechecked.
        sizeTagBottomAdapter.setSelectedSize(bottomSizeName);
        showSizeGuideAndPreOrder(skuItem,llPreOrderBottom,tvPreOrderBottom,viewPreOrderBottom,llSizeGuideBottom, rvSizeGuideInfoBottom,guideBottomAttributeBeans,bottomSizeTitle);
        sizeGuideBottomAdapter.setNewData(guideBottomAttributeBeans);
        setBottomBtn();
        tvSizeTip.setVisibility(View.GONE);
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("changesize")
                .withEventCategory("product_detail_page")
                .withEventAction("click")
                .withEventLabel("skccode", skcCode)
                .withEventParam("size", bottomSizeName)
                .withEventParam("color", selectSkc.getColor());
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);
    }

}
