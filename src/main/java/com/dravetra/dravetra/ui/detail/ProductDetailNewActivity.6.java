package com.dravetra.dravetra.ui.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.FreeReturnInfoBean;
import com.dravetra.dravetra.core.bean.HotMediaBean;
import com.dravetra.dravetra.core.bean.PriceProtectRulesBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ShopLookBean;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.GridItemDecoration2;
import com.dravetra.dravetra.core.widget.MyFlexboxLayoutManager;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.hotmedia.ProductHotMediaActivity;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.dravetra.dravetra.ui.wishlist.WishListIdInternal;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Product detail screen. It wires the buy-together looks, color and size tags, hot media and the
 * service info rows, and sends tracking for views and clicks on them.
 */
public class ProductDetailNewActivity extends BaseAbsActivity<ProductDetailNewPresenter> implements ProductDetailNewContract.View {

    @BindView(R.id.rv_buy_together)
    RecyclerView rvBuyTogether;//一起买
    @BindView(R.id.rv_pdp_color)
    RecyclerView rvColor; //颜色列表
    @BindView(R.id.rv_hot_media)
    RecyclerView rvHotMedia;//Hot Media
    @BindView(R.id.rv_pdp_size_top)
    RecyclerView rvSizeTop;//尺码
    @BindView(R.id.rv_pdp_size_bottom)
    RecyclerView rvSizeBottom;//尺码

    @BindView(R.id.rl_pdp_return_new)
    RelativeLayout rlPdpReturnNew; //Free Return
    @BindView(R.id.rl_pdp_price_protection)
    RelativeLayout rlPdpPriceProtection; //Price Protection
    @BindView(R.id.pdp_eco_info)
    RelativeLayout pdpEcoInfo;

    private ProductDetailBean productDetailBean;
    private ProductDetailColorAdapter colorTagAdapter;
    private ProductDetailSizeAdapter sizeTagTopAdapter, sizeTagBottomAdapter;
    private List<ShopLookBean.ListBean> lookList;//一起买数据
    private ProductDetailShopLookAdapter lookAdapter;
    private List<HotMediaBean.MediasBean> hotMediaList;
    private ProductDetailHotMediaAdapter hotMediaAdapter;
    private ProductDetailBean.CommodityBean selectSkc;//选中的颜色
    private String skcCode = "";
    private String returnType = "";
    private FreeReturnInfoBean returnInfoBean;
    private PriceProtectRulesBean priceProtectRulesBean;

    private void initBuyTogether() {
        lookList = new ArrayList<>();
        lookAdapter = new ProductDetailShopLookAdapter(this, lookList){
            @Override
            public void onViewAttachedToWindow(Holder holder) {
                super.onViewAttachedToWindow(holder);
                int position = holder.getLayoutPosition();
                // A layout position can be -1 or fall past the end of lookList if the list changed
                // after binding, so both bounds are checked before get().
                if(position < 0 || position >= lookList.size()){
                    return;
                }
                ShopLookBean.ListBean listBean = lookList.get(position);
                if(listBean.isReport()){
                    // 防止重复上传同一个item
                    return;
                }
                // The flag is set on the list item before the events are sent. When the user
                // scrolls back, the view is attached again but the event is not sent again. This
                // holds only while the same bean objects stay in lookList.
                listBean.setReport(true);
                List<String> skuList = new ArrayList<>();
                if(listBean.getProducts() != null ){
                    for (int j = 0; j < listBean.getProducts().size(); j++) {
                        if(!TextUtils.isEmpty(listBean.getProducts().get(j).getSkcCode())){
                            skuList.add(listBean.getProducts().get(j).getSkcCode());
                        }
                    }
                }
                // Only non-empty skcCodes are joined. For example, products with codes "A1", ""
                // and "B2" give "A1,B2". A null or empty product list gives "".
                String skcList = String.join(",", skuList);
                TrackEventBuilder dravetraTrackEventBuilder = new TrackEventBuilder()
                        .withEventName("look_the_book")
                        .withEventCategory("product_detail_page")
                        .withEventAction("view")
                        .withEventParam("position", position + "")
                        .withEventParam("image_url", listBean.getMainImage())
                        .withEventParam("look_the_book_id", listBean.getLookId())
                        .withEventParam("skc_code", skcList)  //look book内的sku集合（逗号分隔）
                        .withEventParam("abtest_id", "style_with")
                        .withEventParam("abtest_variant", mPresenter.readSavedSettingOne());
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(dravetraTrackEventBuilder);

                DravetraAnalysisManager.getFirebaseAnalysisFactory()
                        .logEvent("product_detail_page", "view", "buy_together::" + listBean.getLookId(), "Dravetra_Event");
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvBuyTogether.setLayoutManager(linearLayoutManager);
        rvBuyTogether.setAdapter(lookAdapter);
        lookAdapter.setOnItemClickListener(new ProductDetailShopLookAdapter.OnItemClickListener() {
            @Override
            public void onWishClick(int position) {
                //1.请求是否登录
                String userToken = mPresenter.readSavedSettingThirteen();//user token
                // An empty token means no logged-in user. The login screen opens, and no wish
                // request or tracking is sent.
                if (TextUtils.isEmpty(userToken)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("loginType", 0);
                    bundle.putBoolean("login_need_show_site", false);
                    openActivity(LoginActivity.class, bundle);
                    return;
                }
                //2.请求收藏
                String event;
                // isAdd is 0 when this lookId is already in the wishlist ids, which asks for
                // removal. It is 1 otherwise, and also when the id list is null or empty. For
                // example, with ids ["L1","L2"], lookId "L2" gives 0 and "L3" gives 1.
                int isAdd = 0;
                if (WishListIdInternal.getInstance().getReactWishListIds() != null && WishListIdInternal.getInstance().getReactWishListIds().size() > 0) {
                    for (int i = 0; i < WishListIdInternal.getInstance().getReactWishListIds().size(); i++) {
                        if (TextUtils.equals(lookList.get(position).getLookId(), WishListIdInternal.getInstance().getReactWishListIds().get(i))) {
                            isAdd = 0;
                            break;
                        } else {
                            isAdd = 1;
                        }
                    }
                } else {
                    isAdd = 1;
                }
                List<String> lookIds = new ArrayList<>();
                lookIds.add(lookList.get(position).getLookId());
                // The loading dialog is shown before the request starts.
                showDialogLoading();
                mPresenter.modifyWish(mPresenter.readSavedSettingTwentyNine(), mPresenter.readSavedSettingThirteen(), isAdd, lookIds);

                TrackEventBuilder dravetraTrackEventBuilder = new TrackEventBuilder()
                        .withEventName("add_to_wishlist_buy_together")
                        .withEventCategory("product_detail_page")
                        .withEventAction("click")
                        .withEventParam("look_the_book_id", lookList.get(position).getLookId());
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(dravetraTrackEventBuilder);

                // The Firebase event uses the first product's skcCode in its label, so it is sent
                // only when the look has at least one product. The Dravetra event above is sent in
                // every case.
                if(null != lookList.get(position).getProducts() && lookList.get(position).getProducts().size() > 0){
                    // The event name comes from isAdd, which is worked out before the request
                    // returns. It records the requested action, not the result.
                    if (isAdd ==1) {
                        event = "add_to_favorite";
                    } else {
                        event = "remove_from_favorite";
                    }
                    DravetraAnalysisManager.getFirebaseAnalysisFactory()
                            .logEvent("product_detail_page",
                                    event, "buy_together::" + lookList.get(position).getLookId() + "::" + lookList.get(position).getProducts().get(0).getSkcCode(), "Dravetra_Event");
                }
            }


            @Override
            public void onItemClick(int position) {
                // A look with no products does nothing on click: no loading dialog, no add to bag
                // and no tracking.
                if(lookList.get(position).getProducts() != null && lookList.get(position).getProducts().size() != 0){
                    // Only the first product's skcCode is added to the bag. The skc_code tracking
                    // param below lists every product in the look.
                    showDialogLoading();
                    //加车操作
                    mPresenter.quickAddToBag(
                            lookList.get(position).getProducts().get(0).getSkcCode(),
                            mPresenter.getUserToken(),
                            lookList.get(position), 0);
                    List<String> skuList = new ArrayList<>();
                    if( lookList.get(position) != null && lookList.get(position).getProducts() != null ){
                        for (int j = 0; j < lookList.get(position).getProducts().size(); j++) {
                            if(!TextUtils.isEmpty(lookList.get(position).getProducts().get(j).getSkcCode())){
                                skuList.add(lookList.get(position).getProducts().get(j).getSkcCode());
                            }
                        }
                    }
                    String skcList = String.join(",", skuList);
                    TrackEventBuilder dravetraTrackEventBuilder = new TrackEventBuilder()
                            .withEventName("look_the_book")
                            .withEventCategory("product_detail_page")
                            .withEventAction("click")
                            .withEventParam("look_the_book_id", lookList.get(position).getLookId())
                            .withEventParam("skc_code", skcList) //look book内的sku集合（逗号分隔）
                            .withEventParam("position", position + "")
                            .withEventParam("image_url", lookList.get(position).getMainImage())
                            .withEventParam("abtest_id", "style_with")
                            .withEventParam("abtest_variant", mPresenter.readSavedSettingOne());
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(dravetraTrackEventBuilder);
                    DravetraAnalysisManager.getFirebaseAnalysisFactory()
                            .logEvent("product_detail_page", "view", "buy_together::" + lookList.get(position).getLookId() + "::" + lookList.get(position).getProducts().get(0).getSkcCode(), "Dravetra_Event");
                }
            }
        });
    }

    private void initColorAndSizeList() {
        // The color tags sit in a 9-column grid with 10dp horizontal spacing, no vertical spacing,
        // and spacing at the edges too.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 9);
        rvColor.setLayoutManager(layoutManager);
        colorTagAdapter = new ProductDetailColorAdapter();
        GridItemDecoration2 gridItemDecoration = new GridItemDecoration2.Builder(this)
                .setHorizontalSpacing(DensityUtil.dip2px(this, 10.0F))
                .setVerticalSpacing(DensityUtil.dip2px(this, 0.0F))
                .setIncludeEdge(true)
                .build();
        rvColor.addItemDecoration(gridItemDecoration);
        //关闭itemAnim动画解决item刷新闪烁和部分item不刷新问题
        rvColor.setItemAnimator(null);
        rvColor.setAdapter(colorTagAdapter);
        colorTagAdapter.setOnItemClickListener((adapter, view, position) -> onColorItemClick(adapter, view, position));

        FlexboxLayoutManager sizeTopLayoutManager = new MyFlexboxLayoutManager(this);
        sizeTopLayoutManager.setFlexDirection(FlexDirection.ROW);
        sizeTopLayoutManager.setFlexWrap(FlexWrap.WRAP);
        sizeTopLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvSizeTop.setLayoutManager(sizeTopLayoutManager);
        // This subclass sends a view event only for size tags where isCommodityLink is true. There
        // is no once-only flag here, so each attach sends the event again.
        sizeTagTopAdapter = new ProductDetailSizeAdapter() {
            @Override
            public void onViewAttachedToWindow(BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                int position = holder.getLayoutPosition();
                // The check reads the sizeTagTopAdapter field. That field is assigned before the
                // adapter is set on the RecyclerView, so it is set before any view attaches.
                if(position < 0 || position >= sizeTagTopAdapter.getData().size()){
                    return;
                }
                ProductDetailBean.SkuBean sizeBean = sizeTagTopAdapter.getData().get(position);
                if(sizeBean.isCommodityLink()){
                    TrackEventBuilder dravetraTrackEventBuilder = new TrackEventBuilder()
                            .withEventName("long_regular_tag")
                            .withEventCategory("product_detail_page")
                            .withEventAction("view")
                            .withEventLabel("skccode", skcCode)
                            .withEventParam("jump_skccode", sizeBean.getSkcCode());
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(dravetraTrackEventBuilder);

                }
            }
        };
        rvSizeTop.setAdapter(sizeTagTopAdapter);
        sizeTagTopAdapter.setOnItemClickListener((adapter, view, position) -> onSizeTopItemClick(adapter, view, position));

        // The bottom size list uses the same layout as the top one: items in rows that wrap,
        // aligned to the start.
        FlexboxLayoutManager sizeBottomLayoutManager = new MyFlexboxLayoutManager(this);
        sizeBottomLayoutManager.setFlexDirection(FlexDirection.ROW);
        sizeBottomLayoutManager.setFlexWrap(FlexWrap.WRAP);
        sizeBottomLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvSizeBottom.setLayoutManager(sizeBottomLayoutManager);
        // This is the same view tracking as the top size adapter, but it reads the bottom
        // adapter's data.
        sizeTagBottomAdapter = new ProductDetailSizeAdapter(){
            @Override
            public void onViewAttachedToWindow(BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                int position = holder.getLayoutPosition();
                if(position < 0 || position >= sizeTagBottomAdapter.getData().size()){
                    return;
                }
                ProductDetailBean.SkuBean sizeBean = sizeTagBottomAdapter.getData().get(position);
                if(sizeBean.isCommodityLink()){
                    TrackEventBuilder dravetraTrackEventBuilder = new TrackEventBuilder()
                            .withEventName("long_regular_tag")
                            .withEventCategory("product_detail_page")
                            .withEventAction("view")
                            .withEventLabel("skccode", skcCode)
                            .withEventParam("jump_skccode", sizeBean.getSkcCode());
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(dravetraTrackEventBuilder);
                }
            }
        };

        rvSizeBottom.setAdapter(sizeTagBottomAdapter);
        sizeTagBottomAdapter.setOnItemClickListener((adapter, view, position) -> onSizeBottomItemClick(adapter, view, position));
    }


    private void initHotMedia() {
        hotMediaList = new ArrayList<>();
        hotMediaAdapter = new ProductDetailHotMediaAdapter(this, hotMediaList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvHotMedia.setLayoutManager(linearLayoutManager);
        rvHotMedia.setAdapter(hotMediaAdapter);
        hotMediaAdapter.setOnItemClickListener(new ProductDetailHotMediaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // The list and the product bean go into the bundle as Gson JSON strings. The
                // receiving activity must parse these same shapes. clickPosition indexes into
                // hotMediaList.
                bundle.putString("hotMediaListStr", new Gson().toJson(hotMediaList));
                bundle.putInt("clickPosition", position);
                bundle.putString("productData", new Gson().toJson(productDetailBean));
                bundle.putString("skcCode", skcCode);
                openActivity(ProductHotMediaActivity.class, bundle);

                HotMediaBean.MediasBean mediasBean = hotMediaList.get(position);
                String srcTag;
                // For type 1 the src field goes into the label, and for any other type mpdSrc
                // does. For example, type 1 at position 0 gives "style_gallery::1_0_" followed by
                // the src value.
                if(mediasBean.getType()== 1){
                    srcTag = mediasBean.getSrc();
                }else{
                    srcTag = mediasBean.getMpdSrc();
                }
                DravetraAnalysisManager.getFirebaseAnalysisFactory()
                        .logEvent("App_ProductDetailPage", "click", "style_gallery::" +
                                mediasBean.getType() + "_" + position + "_" + srcTag, "Dravetra_Event");

                DravetraAnalysisManager.getFirebaseAnalysisFactory()
                        .logEvent("style_gallery_popup", "popup_view", skcCode + "_" +
                                mediasBean.getType() + "_" + position + "_" + srcTag, "Dravetra_Event");

                TrackEventBuilder dravetraTrackEventBuilder = new TrackEventBuilder()
                        .withEventName("style_gallery")
                        .withEventCategory("product_detail_page")
                        .withEventAction("click")
                        .withEventParam("skccode", skcCode);
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(dravetraTrackEventBuilder);
            }
        });
    }

    private void initInfo() {

        // throttleFirst lets the first click through and drops further clicks within 500 ms, so a
        // quick double tap does not open two popups or start two loads.
        RxView.clicks(rlPdpReturnNew).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                String desc = "";
                String title = "";
                // The cached return info is shown only when both tip and title are non-empty.
                // Otherwise it is requested again with the flag set to true. The Dravetra tracking
                // is sent only on the cached path.
                if (returnInfoBean != null) {
                    desc = returnInfoBean.getTip();
                    title = returnInfoBean.getTitle();
                }
                if (!TextUtils.isEmpty(desc) && !TextUtils.isEmpty(title)) {
                    showWebPop(desc, title);
                    TrackEventBuilder dravetraTrackEventBuilder = new TrackEventBuilder()
                            .withEventName("brand_service")
                            .withEventCategory("product_detail_page")
                            .withEventAction("click")
                            .withEventLabel("skccode", skcCode)
                            .withEventParam("type", "returns")
                            .withEventParam("position", "1")
                            .withEventParam("name", title);
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(dravetraTrackEventBuilder);
                } else {
                    showDialogLoading();
                    // selectSkc must be set before the user taps this row.
                    mPresenter.loadFreeReturnInfo(selectSkc.getSkcCode(), returnType, true);
                }
            }
        });

        RxView.clicks(pdpEcoInfo).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                DravetraAnalysisManager.getFirebaseAnalysisFactory()
                        .logEventWithParams("App_ProductDetailPage",
                                "Click",
                                "ProduceDetail_Click",
                                "Dravetra_Event", mPresenter.readSavedSettingFifteen());
                // The selected color's description is used as the page URL. When it is empty no
                // page opens, but the tracking below is still sent.
                String url = selectSkc.getDescription();
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(ProductDetailNewActivity.this, WebViewDialogStyleActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    bundle.putString("title", LanguageChangeManager.getInstance().translate("pdp_detail_description"));
                    bundle.putInt("type", 2);
                    intent.putExtras(bundle);
                    // The page opens with request code 200. The transition override comes right
                    // after starting it, so the page slides in from the bottom.
                    startActivityForResult(intent, 200);
                    ProductDetailNewActivity.this.overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                    showAnimation();
                }
                //dravetra 事件埋点
                TrackEventBuilder dravetraTrackEventBuilder = new TrackEventBuilder()
                        .withEventName("brand_service")
                        .withEventCategory("product_detail_page")
                        .withEventAction("click")
                        .withEventLabel("skccode", skcCode)
                        .withEventParam("type", "description")
                        .withEventParam("position", "2")
                        .withEventParam("name", LanguageChangeManager.getInstance().translate("pdp_detail_description_title"));
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(dravetraTrackEventBuilder);
            }
        });

        // Price protection follows the same pattern as returns: cached tip and title are shown
        // when both are present, otherwise the rules are loaded. No tracking is sent here.
        RxView.clicks(rlPdpPriceProtection).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                String desc = "";
                String title = "";
                if (priceProtectRulesBean != null) {
                    desc = priceProtectRulesBean.getTip();
                    title = priceProtectRulesBean.getTitle();
                }
                if (!TextUtils.isEmpty(desc) && !TextUtils.isEmpty(title)) {
                    showWebPop(desc, title);
                } else {
                    showDialogLoading();
                    mPresenter.loadPriceProtectRules(selectSkc.getSkcCode(), true);
                }
            }
        });
    }

}
