package com.dravetra.dravetra.ui.pdp;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductSubscribeUtilParentBean;
import com.dravetra.dravetra.core.bean.ShopLookBean;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.MyFlexboxLayoutManager;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.detail.ProductDetailNewContract;
import com.dravetra.dravetra.ui.detail.ProductDetailNewPresenter;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.dravetra.dravetra.ui.wishlist.WishListIdInternal;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Product detail page view. It wires the bottom notification and add-to-bag buttons, the
 * buy-together looks list, and the color and size chip lists, and it sends a tracking event for
 * each of them.
 */
public class PdpV2Activity extends BaseAbsActivity<ProductDetailNewPresenter> implements ProductDetailNewContract.View {

    @BindView(R.id.slContent)
    ConsecutiveScrollerLayout slContent;
    @BindView(R.id.rv_product_color)
    RecyclerView rvProductColor;
    @BindView(R.id.rv_product_size_top)
    RecyclerView rvProductSizeTop;
    @BindView(R.id.rv_product_size_bottom)
    RecyclerView rvProductSizeBottom;
    @BindView(R.id.rv_buy_together)
    RecyclerView rvBuyTogether;
    @BindView(R.id.ll_color_size)
    LinearLayout llColorSize;
    @BindView(R.id.tv_add_bag)
    FontTextView tvAddBag;
    @BindView(R.id.ll_notification)
    LinearLayout llNotification;

    /**
     * Passed with llColorSize when a bottom button is tapped before a size is chosen.
     */
    int TITLE_HEIGHT;


    //中部
    private ProductDetailColorNewAdapter colorTagAdapter;
    private ProductDetailSizeNewAdapter sizeTagTopAdapter;
    private ProductDetailSizeNewAdapter sizeTagBottomAdapter;

    //加购
    private String categoryId = "";
    private String productId = "";
    private String skcCode = "";
    /**
     * topSizeName and selectSku must both be set before either bottom button acts.
     */
    private String topSizeName = "";
    private ProductDetailBean.CommodityBean selectSkc;
    private ProductDetailBean.SkuBean selectSku;

    /**
     * When isBag is true, add-to-bag goes to the cart. When it is false, the same button submits a
     * subscribe for the selected SKU.
     */
    private boolean isBag;
    private boolean isCollectionFrom;
    private String collectionName;
    private String collectionId;

    private PdpShopLookAdapter lookAdapter;
    private List<ShopLookBean.ListBean> lookList;
    private boolean isUnSale;
    private boolean isSubscribe;
    private String name;
    private String ga_price;

    /**
     * Both buttons share the same guards in the same order: isUnSale first, then the size and SKU
     * selection, then the isBag branch.
     */
    private void initBottom(){
        //notification
        RxView.a(llNotification).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // While isUnSale is set, neither bottom button does anything, tracking
                        // included.
                        if (isUnSale) {
                            return;
                        }
                        // A top size and a SKU must both be chosen. Otherwise the page is moved to
                        // llColorSize, a shake tip is shown, and nothing is sent.
                        if (TextUtils.isEmpty(topSizeName) || selectSku == null){
                            slContent.n0(llColorSize, TITLE_HEIGHT);
                            leftRightShakeTips("");
                            return;
                        }
                        // When isBag is true, this button only sends the tracking event below.
                        if (!isBag) {
                            if (isSubscribe) {
                                ToastUtil.showShortToast(PdpV2Activity.this, LanguageChangeManager.getInstance().translate("pdp_repeatsubscribe"),2);
                            } else if (TextUtils.isEmpty(mPresenter.readSavedSettingThirteen())) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("loginType", 0);
                                bundle.putBoolean("login_need_show_site",false);
                                openActivity(LoginActivity.class, bundle);
                            } else {
                                showDialogLoading();
                                ProductSubscribeUtilParentBean parentBean = new ProductSubscribeUtilParentBean();
                                parentBean.setToken(mPresenter.readSavedSettingThirteen());
                                List<ProductSubscribeUtilParentBean.ProductSubscribeUtilBean> arrayList = new ArrayList<>();
                                ProductSubscribeUtilParentBean.ProductSubscribeUtilBean bean = new ProductSubscribeUtilParentBean.ProductSubscribeUtilBean();
                                bean.setProductId(productId);
                                bean.setProductSku(selectSku.getSkuCode());
                                arrayList.add(bean);
                                parentBean.setProductInfoList(arrayList);
                                mPresenter.submitSubscribe(mPresenter.readSavedSettingThirteen(), parentBean, selectSku.getSkuCode());
                            }
                        }
                        //埋点
                        TrackEventBuilder builder = new TrackEventBuilder().withEventName("bit_available_nofity")
                                .withEventCategory("product_detail_page")
                                .withEventAction("click")
                                .withEventParam("main_skccode",skcCode)
                                .withEventParam("main_skucode",selectSku != null ? selectSku.getSkuCode() : "");

                        DravetraAnalysisManager.getDravetraAnalysisFactory().f(builder);
                    }
                });
        //add to bag
        RxView.a(tvAddBag).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (isUnSale) {
                            return;
                        }
                        if (TextUtils.isEmpty(topSizeName) || selectSku == null) {
                            slContent.n0(llColorSize, TITLE_HEIGHT);
                            leftRightShakeTips("");
                            return;
                        }
                        if (!isBag) {
                            // When a subscription already exists, this button does nothing at all:
                            // no toast and no tracking, unlike the notification button.
                            if (isSubscribe){
                                return;
                            }
                            if (TextUtils.isEmpty(mPresenter.readSavedSettingThirteen())) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("loginType", 0);
                                bundle.putBoolean("login_need_show_site",false);
                                openActivity(LoginActivity.class, bundle);
                            } else {
                                showDialogLoading();
                                ProductSubscribeUtilParentBean parentBean = new ProductSubscribeUtilParentBean();
                                parentBean.setToken(mPresenter.readSavedSettingThirteen());
                                List<ProductSubscribeUtilParentBean.ProductSubscribeUtilBean> arrayList = new ArrayList<>();
                                ProductSubscribeUtilParentBean.ProductSubscribeUtilBean bean = new ProductSubscribeUtilParentBean.ProductSubscribeUtilBean();
                                bean.setProductId(productId);
                                bean.setProductSku(selectSku.getSkuCode());
                                arrayList.add(bean);
                                parentBean.setProductInfoList(arrayList);
                                mPresenter.submitSubscribe(mPresenter.readSavedSettingThirteen(), parentBean, selectSku.getSkuCode());
                            }
                        } else {
                            // This post runs before the empty-field check below, so it happens
                            // even when nothing is added to the cart.
                            EventBus.getDefault().l("bag_refresh");
                            // Returns only when productId, name and ga_price are all empty. Any
                            // one of them being set is enough to proceed.
                            if (TextUtils.isEmpty(productId) && TextUtils.isEmpty(name) && TextUtils.isEmpty(ga_price)) {
                                return;
                            }
                            showDialogLoading();
                            mPresenter.addToCart(mPresenter.readSavedSettingThirteen(),
                                    mPresenter.readSavedSettingTwelve(),
                                    selectSku.getSkuCode(), SiteLanguageUtil.getIsoCode(), categoryId, isCollectionFrom, collectionName);

                            //埋点
                            String seoTitle = selectSkc.getSeo() != null ? selectSkc.getSeo().getSeoTitle() : "";
                            String price = "";
                            // The tracked price is a non-empty discountPrice show price if
                            // present, else a non-empty retailPriceStr show price, else "". For
                            // example, a discountPrice entry with an empty show price falls
                            // through to retailPriceStr.
                            if (selectSku.getMultiPrices() != null && selectSku.getMultiPrices().get("discountPrice") != null && !TextUtils.isEmpty(selectSku.getMultiPrices().get("discountPrice").getShowPrice())) {
                                price = selectSku.getMultiPrices().get("discountPrice").getShowPrice();
                            } else if (selectSku.getMultiPrices() != null && selectSku.getMultiPrices().get("retailPriceStr") != null && !TextUtils.isEmpty(selectSku.getMultiPrices().get("retailPriceStr").getShowPrice())) {
                                price = selectSku.getMultiPrices().get("retailPriceStr").getShowPrice();
                            }
                            // Sent when the add is requested, not when addToCart succeeds.
                            TrackEventBuilder builder = new TrackEventBuilder().withEventName("add_to_bag")
                                    .withEventCategory("product_detail_page")
                                    .withEventAction("click")
                                    .withEventLabel("skucode", selectSku.getSkuCode())
                                    .withEventParam("skccode", skcCode)
                                    .withEventParam("skc_seotitle", seoTitle)
                                    .withEventParam("collectionid", collectionId)
                                    .withEventParam("price", price)
                                    .withEventParam("is_local_sale", selectSku.isHasLocalSaleStock() ? "1" : "0")
                                    .withEventParam("fbc", mPresenter.readSavedSettingTwentyTwo())
                                    .withEventParam("fbp", mPresenter.readSavedSettingTwentyThree())
                                    .withEventParam("event_id", mPresenter.readSavedSettingTwentyOne())
                                    .withEventParam("pixel_id", mPresenter.readSavedSettingTwentySix())
                                    .withEventParam("currency", mPresenter.readSavedSettingTwenty())
                                    .withEventParam("action_source", "app")
                                    .withEventParam("gclid", mPresenter.readSavedSettingTwentyFive())
                                    .withEventParam("gbraid", mPresenter.readSavedSettingTwentyFour())
                                    .withEventParam("wbraid", mPresenter.readSavedSettingTwentySeven())
                                    .withEventParam("att", mPresenter.readSavedSettingNineteen());
                            DravetraAnalysisManager.getDravetraAnalysisFactory().f(builder);
                        }
                    }
                });
    }


    //look
    private void initBuyTogether() {
        // initBuyTogether builds a horizontal list of looks. Each look sends one view event, a
        // click quick-adds its first product, and the wish button toggles the look id.
        lookList = new ArrayList<>();
        lookAdapter = new PdpShopLookAdapter(this, lookList) {
            @Override
            public void onViewAttachedToWindow(@NonNull Holder holder) {
                super.onViewAttachedToWindow(holder);
                int position = holder.getLayoutPosition();
                // getLayoutPosition() can be RecyclerView.NO_POSITION (-1) while a layout is
                // pending, and lookList may have shrunk since binding, so the index is
                // range-checked before use.
                if (position >= 0 && position < lookList.size()) {
                    ShopLookBean.ListBean bean = lookList.get(position);
                    // The reported flag lives on the bean. Each look therefore sends its view
                    // event once per loaded list, however often it scrolls back into view, and a
                    // freshly loaded bean reports again.
                    if (bean.isReport()) return;
                    bean.setReport(true);
                    List<String> skcList = new ArrayList<>();
                    if (bean.getProducts() != null) {
                        for (int i = 0; i < bean.getProducts().size(); i++) {
                            if (!TextUtils.isEmpty(bean.getProducts().get(i).getSkcCode()))
                                skcList.add(bean.getProducts().get(i).getSkcCode());
                        }
                    }
                    // Blank SKC codes are skipped before joining. For example, codes "A", "", "B"
                    // give "A,B", and a look with no products gives "".
                    String skcCodes = String.join(",", skcList);
                    TrackEventBuilder builder = new TrackEventBuilder().withEventName("look_the_book")
                            .withEventCategory("product_detail_page")
                            .withEventAction("view")
                            .withEventParam("position", position + "")
                            .withEventParam("image_url", bean.getMainImage())
                            .withEventParam("look_the_book_id", bean.getLookId())
                            .withEventParam("skc_code", skcCodes)
                            .withEventParam("abtest_id", "style_with")
                            .withEventParam("abtest_variant", mPresenter.readSavedSettingOne());
                    DravetraAnalysisManager.getDravetraAnalysisFactory().f(builder);
                }
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvBuyTogether.setLayoutManager(layoutManager);
        rvBuyTogether.setAdapter(lookAdapter);
        lookAdapter.setOnItemClickListener(new PdpShopLookAdapter.OnItemClickListener() {

            @Override
            public void onWishClick(int position) {
                // An empty readSavedSettingThirteen() opens login, and nothing is sent.
                if (TextUtils.isEmpty(mPresenter.readSavedSettingThirteen())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("loginType", 0);
                    bundle.putBoolean("login_need_show_site",false);
                    openActivity(LoginActivity.class, bundle);
                } else {
                    // isAdd stays true unless the look id is already among the React wish-list
                    // ids, so modifyWish gets 1 when the id is absent and 0 when it is present.
                    // The tracking event keeps the same name in both cases.
                    boolean isAdd = true;
                    if (WishListIdInternal.getInstance().getReactWishListIds() != null && WishListIdInternal.getInstance().getReactWishListIds().size() > 0) {
                        for (int i = 0; i < WishListIdInternal.getInstance().getReactWishListIds().size(); i++) {
                            if (TextUtils.equals(lookList.get(position).getLookId(), WishListIdInternal.getInstance().getReactWishListIds().get(i))) {
                                isAdd = false;
                                break;
                            }
                        }
                    }
                    List<String> ids = new ArrayList<>();
                    ids.add(lookList.get(position).getLookId());
                    showDialogLoading();
                    mPresenter.modifyWish(mPresenter.readSavedSettingTwentyNine(), mPresenter.readSavedSettingThirteen(), isAdd ? 1 : 0, ids);
                    TrackEventBuilder builder = new TrackEventBuilder().withEventName("add_to_wishlist_buy_together")
                            .withEventCategory("product_detail_page")
                            .withEventAction("click")
                            .withEventParam("look_the_book_id", lookList.get(position).getLookId());
                    DravetraAnalysisManager.getDravetraAnalysisFactory().f(builder);
                }
            }

            @Override
            public void onItemClick(int position) {
                // Looks without products are ignored entirely: no loading dialog, no request and
                // no tracking.
                if (null == lookList.get(position).getProducts() || lookList.get(position).getProducts().size() == 0){
                    return;
                }
                showDialogLoading();
                // Quick add uses only the first product's SKC code, while the tracking below lists
                // every product's code.
                mPresenter.quickAddToBag(lookList.get(position).getProducts().get(0).getSkcCode(), mPresenter.getUserToken(), lookList.get(position), 0);

                List<String> skcList = new ArrayList<>();
                if (lookList.get(position) != null && lookList.get(position).getProducts() != null) {
                    for (int i = 0; i < lookList.get(position).getProducts().size(); i++) {
                        if (!TextUtils.isEmpty(lookList.get(position).getProducts().get(i).getSkcCode()))
                            skcList.add(lookList.get(position).getProducts().get(i).getSkcCode());
                    }
                }
                String skcCodes = String.join(",", skcList);
                TrackEventBuilder builder = new TrackEventBuilder().withEventName("look_the_book")
                        .withEventCategory("product_detail_page")
                        .withEventAction("click")
                        .withEventParam("look_the_book_id", lookList.get(position).getLookId())
                        .withEventParam("skc_code", skcCodes)
                        .withEventParam("position", position + "")
                        .withEventParam("image_url", lookList.get(position).getMainImage())
                        .withEventParam("abtest_id", "style_with")
                        .withEventParam("abtest_variant", mPresenter.readSavedSettingOne());
                DravetraAnalysisManager.getDravetraAnalysisFactory().f(builder);
            }
        });
    }

    //color and size
    private void initColorAndSizeList() {
        // Each of the three lists gets its own layout manager, because one LayoutManager cannot be
        // attached to two RecyclerViews at once.
        FlexboxLayoutManager colorFlexBoxLayoutManager = new MyFlexboxLayoutManager(this);
        colorFlexBoxLayoutManager.setFlexDirection(FlexDirection.ROW);
        colorFlexBoxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        colorFlexBoxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvProductColor.setLayoutManager(colorFlexBoxLayoutManager);
        colorTagAdapter = new ProductDetailColorNewAdapter();
        // With no item animator, rebinding a color item after a selection redraws it in place
        // instead of running a change animation.
        rvProductColor.setItemAnimator(null);
        rvProductColor.setAdapter(colorTagAdapter);
        colorTagAdapter.setOnItemClickListener((adapter, view, position) -> onColorItemClick(adapter, view, position));

        FlexboxLayoutManager sizeFlexBoxLayoutManager = new MyFlexboxLayoutManager(this);
        sizeFlexBoxLayoutManager.setFlexDirection(FlexDirection.ROW);
        sizeFlexBoxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        sizeFlexBoxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvProductSizeTop.setLayoutManager(sizeFlexBoxLayoutManager);
        sizeTagTopAdapter = new ProductDetailSizeNewAdapter() {
            @Override
            public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                int position = holder.getLayoutPosition();
                // sizeTagTopAdapter is already assigned whenever this runs, because holders only
                // attach after the adapter is set on rvProductSizeTop below.
                if (position >= 0 && position < sizeTagTopAdapter.getData().size()) {
                    ProductDetailBean.SkuBean skuBean = sizeTagTopAdapter.getData().get(position);
                    // There is no reported flag here, unlike the looks list. A linked size chip
                    // sends its view event every time it is attached, including after scrolling
                    // back.
                    if (skuBean.isCommodityLink()) {
                        TrackEventBuilder builder = new TrackEventBuilder().withEventName("long_regular_tag")
                                .withEventCategory("product_detail_page")
                                .withEventAction("view")
                                .withEventLabel("skccode",skcCode)
                                .withEventParam("jump_skccode",skuBean.getSkcCode());
                        DravetraAnalysisManager.getDravetraAnalysisFactory().f(builder);
                    }
                }
            }
        };
        rvProductSizeTop.setAdapter(sizeTagTopAdapter);
        sizeTagTopAdapter.setOnItemClickListener((adapter, view, position) -> onTopSizeItemClick(adapter, view, position));

        FlexboxLayoutManager sizeFlexBoxLayoutManagerNew = new MyFlexboxLayoutManager(this);
        sizeFlexBoxLayoutManagerNew.setFlexDirection(FlexDirection.ROW);
        sizeFlexBoxLayoutManagerNew.setFlexWrap(FlexWrap.WRAP);
        sizeFlexBoxLayoutManagerNew.setJustifyContent(JustifyContent.FLEX_START);
        rvProductSizeBottom.setLayoutManager(sizeFlexBoxLayoutManagerNew);
        sizeTagBottomAdapter = new ProductDetailSizeNewAdapter() {
            @Override
            public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                int position = holder.getLayoutPosition();
                if (position >= 0 && position < sizeTagBottomAdapter.getData().size()) {
                    ProductDetailBean.SkuBean skuBean = sizeTagBottomAdapter.getData().get(position);
                    if (skuBean.isCommodityLink()){
                        TrackEventBuilder builder = new TrackEventBuilder().withEventName("long_regular_tag")
                                        .withEventCategory("product_detail_page")
                                        .withEventAction("view")
                                        .withEventLabel("skccode",skcCode)
                                        .withEventParam("jump_skccode",skuBean.getSkcCode());
                        DravetraAnalysisManager.getDravetraAnalysisFactory().f(builder);
                    }
                }
            }
        };
        rvProductSizeBottom.setAdapter(sizeTagBottomAdapter);
        sizeTagBottomAdapter.setOnItemClickListener((adapter, view, position) -> onBottomSizeItemClick(adapter, view, position));
    }
}
