/*
 * Shows one home-page tab as a paged, sortable and filterable two-column product grid, driven by a
 * presenter through the HomeCollectionContract view callbacks. initComponent reads the tab
 * arguments, wires every listener and loads wish ids. initData then asks for the tab's home info,
 * and setHomePageInfo stores collectionId. getData is called only from there, once that id is
 * non-null, and later refresh, sort, filter and load-more requests reuse the id along with the
 * shared mCurrentPage, sortType, filterList and skcPriceAggre. setCollectionData replaces or
 * extends the grid and keeps collectionList parallel to the adapter's rows, which wish results
 * index into. Tapping a product's cart action fetches its detail and opens a quick add-to-cart
 * screen through an activity-result launcher behind a fading overlay.
 */
package com.dravetra.dravetra.ui.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsFragment;
import com.dravetra.dravetra.core.bean.BffCollcetionListResponse;
import com.dravetra.dravetra.core.bean.CategorySortsBean;
import com.dravetra.dravetra.core.bean.CollectionDetailResponse;
import com.dravetra.dravetra.core.bean.CollectionFilterReqBean;
import com.dravetra.dravetra.core.bean.CollectionSkcBean;
import com.dravetra.dravetra.core.bean.CollectionSpuBean;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.MediaBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.eventbus.HomeRelaEvent;
import com.dravetra.dravetra.core.eventbus.ProductWishEvent;
import com.dravetra.dravetra.core.eventbus.TopBarRefreshEvent;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.GridItemDecoration;
import com.dravetra.dravetra.core.utils.ProductABTestUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.CollectionFilterSeekBar;
import com.dravetra.dravetra.core.widget.LoadMoreView;
import com.dravetra.dravetra.core.widget.MyFlexboxLayoutManager;
import com.dravetra.dravetra.core.widget.MyRecycleView;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.dravetra.dravetra.ui.main.MainActivity;
import com.dravetra.dravetra.ui.quickAddCart.QuickAddCartReactActivity;
import com.dravetra.dravetra.ui.service.TagListInternal;
import com.dravetra.dravetra.ui.wishlist.WishListIdInternal;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class HomeCollectionFragment extends BaseAbsFragment<HomeCollectionPresenter> implements HomeCollectionContract.View {

    /**
     * Page size sent with every loadCollectionData call. Comparing the server total with
     * collectionList.size() after each page decides whether more pages are requested.
     */
    private static final int PAGESIZE=14;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_filter_item)
    LinearLayout llFilterItem;
    @BindView(R.id.rv_filter_item)
    RecyclerView rvFilterItem;
    @BindView(R.id.tv_reset)
    FontTextView tvReset;
    @BindView(R.id.tv_apply)
    FontTextView tvApply;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.seekbar)
    CollectionFilterSeekBar seekBar;
    @BindView(R.id.view_filter_bg)
    View viewFilterBg;
    @BindView(R.id.ll_sort_item)
    LinearLayout llSortItem;
    @BindView(R.id.rv_sort_item)
    RecyclerView rvSortItem;
    @BindView(R.id.view_sort_bg)
    View viewSortBg;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.rv_filter)
    MyRecycleView rvFilter;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.view_divide)
    View viewDivide;
    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;
    /**
     * Read from the fragment arguments in initComponent. loadHomePageInfo uses it both on first
     * load and in onReload.
     */
    private Integer tabId;
    private String tabName;
    /**
     * Empty means no sort chosen yet. setCollectionData fills it from the response's default sort
     * id, and the sort popup replaces it with one of the codes from setCategorySorts.
     */
    private String sortType = "";
    /**
     * One-based page counter. Refresh, sort and filter apply reset it to 1, and load-more
     * increments it before requesting. setCollectionData reads it to choose between replacing and
     * appending rows.
     */
    private int mCurrentPage = 1;
    private RecyclerViewSkeletonScreen skeleton;
    /**
     * Backing list of filterAdapter, shared by reference. It is cleared and refilled in place
     * rather than reassigned, so the adapter always sees the current entries.
     */
    private List<CollectionDetailResponse.FilterMapBean>filterDialogList;
    private HomeCollectionFilterAdapter filterAdapter;
    private HomeCollectionAdapter adapter;
    private String collectionId;
    /**
     * Mirrors the adapter's rows in the same order. Positions handed to toggleWish are looked up
     * here again in setWishResult.
     */
    private List<CollectionSpuBean> collectionList;
    private String collectionName;
    private List<CategorySortsBean.SortsBean>sortList;
    /**
     * Null until the first filter Apply. After that, each Apply rebuilds it from every non-price
     * filter entry that has at least one checked value.
     */
    private ArrayList<CollectionFilterReqBean> filterList;
    /**
     * Null until the first filter Apply. Each Apply then creates a new, possibly empty SectionBean
     * that carries the chosen price bounds.
     */
    private CollectionDetailResponse.SectionBean skcPriceAggre;
    /**
     * Loaded once in initComponent and only for a logged-in user, so it stays null when logged
     * out. setCollectionData uses it to mark incoming SKCs as wished.
     */
    private List<String> wishIdList;
    /**
     * Registered in onAttach and launched from setProductDetail. Its result callback fades the
     * overlay back out.
     */
    private ActivityResultLauncher<Bundle> launcher;
    private String themeCode;
    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    /**
     * Rebuilds the filter chip list from a filters response. Known condition codes get a
     * translated display name, the server's own entries are kept in order, and the price entry, if
     * present, is appended last.
     */
    private void convertFilterDialogList(CollectionDetailResponse response) {
        if (response==null){
            return;
        }
        // The list is cleared only after the null check, so a null response leaves the previous
        // chips in place.
        filterDialogList.clear();
        List<CollectionDetailResponse.FilterMapBean> filterMap = response.getFilterMap();
        if (filterMap!=null){
            for (int i = 0; i < filterMap.size(); i++) {
                CollectionDetailResponse.FilterMapBean filterMapBean = filterMap.get(i);
                // Each matching code overwrites the server-supplied name with the translation for
                // its key. Codes not listed here keep whatever name the server sent.
                if (filterMapBean.getCode() ==2){
                    filterMapBean.setName(LanguageChangeManager.getInstance().translate("app_collection_category2"));
                }
                if (filterMapBean.getCode() ==11){
                    filterMapBean.setName(LanguageChangeManager.getInstance().translate("app_homepage_style"));
                }
                if (filterMapBean.getCode() ==1){
                    filterMapBean.setName(LanguageChangeManager.getInstance().translate("app_homepage_size"));
                }
                if (filterMapBean.getCode() ==9){
                    filterMapBean.setName(LanguageChangeManager.getInstance().translate("app_homepage_color"));
                }
                if (filterMapBean.getCode() ==10){
                    filterMapBean.setName(LanguageChangeManager.getInstance().translate("app_homepage_trend"));
                }
                if (filterMapBean.getCode() ==6){
                    filterMapBean.setName(LanguageChangeManager.getInstance().translate("app_homepage_length"));
                }
                filterDialogList.add(filterMapBean);
            }

        }
        // The price entry is appended after all other filters. The popup and Apply logic recognise
        // it by code 9999, not by its position in the list.
        if (response.getPriceDTO()!=null){
            response.getPriceDTO().setName(LanguageChangeManager.getInstance().translate("app_homepage_price"));
            filterDialogList.add(response.getPriceDTO());
        }
        // A full refresh is needed because both the contents and the count of the shared list may
        // have changed.
        filterAdapter.notifyDataSetChanged();
    }

    /**
     * peekDecorView returns null when the window's decor has not been created yet. In that case
     * there is no window token to pass, so nothing is hidden.
     */
    protected void hiddenKeyboard() {
        InputMethodManager im = (InputMethodManager)getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = ((Activity) getContext()).getWindow().peekDecorView();
        if(view != null){
            im.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    @Override
    public void onEmptyPage() {

    }

    /**
     * Filters and the first product page are requested in parallel. Both responses come back
     * through setCollectionFilters and setCollectionData independently.
     */
    private void getData() {
        mPresenter.loadCollectionFilters(collectionId);
        mPresenter.loadCollectionData(collectionId,mCurrentPage,PAGESIZE,sortType,filterList,skcPriceAggre);
    }

    /**
     * Sort labels are built before any request goes out, so they are translated and ready when the
     * sort button is first tapped. The home info request's answer arrives in setHomePageInfo.
     */
    @Override
    protected void initData(boolean isRestore) {
        super.initData(isRestore);
        setCategorySorts();
        mPresenter.loadHomePageInfo(mPresenter.getUserToken(),tabId);
    }


    /**
     * Creates both adapters over empty lists and attaches every click, load-more and refresh
     * listener. No requests are sent here. It must run before any presenter callback touches
     * filterAdapter, adapter or collectionList.
     */
    private void initView() {
        filterDialogList = new ArrayList<>();
        // Anonymous subclass used only to log a view event each time a filter chip scrolls into
        // view.
        filterAdapter = new HomeCollectionFilterAdapter(mContext, filterDialogList) {
            @Override
            public void onViewAttachedToWindow(@NonNull Holder holder) {
                super.onViewAttachedToWindow(holder);
                int position = holder.getLayoutPosition();
                // 判断 position 的有效性
                if(position >= 0 && position < filterDialogList.size()){

                    // Example label: tab "New", collection "Dresses" and chip "Color" give
                    // "Home_New_Dresses_Color".
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_homePage","View",
                            "Home_"+tabName+"_"+collectionName+"_"+ filterDialogList.get(position).getName(),"Dravetra_Event");
                }
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvFilter.setLayoutManager(linearLayoutManager);
        rvFilter.addItemDecoration(new GridItemDecoration(new GridItemDecoration.Builder(mContext).setHorizontalSpacing(4).setVerticalSpacing(0)));
        rvFilter.setAdapter(filterAdapter);
        // Only one popup is open at a time. Opening a filter closes the sort list, and each chip's
        // isShow flag tracks which popup is open.
        filterAdapter.setItemClickListener(new HomeCollectionFilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                llSortItem.setVisibility(View.GONE);
                // Tapping the chip whose popup is already open closes it without applying
                // anything. Edits made in the popup are discarded because they live in a copy.
                if (filterDialogList.get(position).isShow()){
                    llFilterItem.setVisibility(View.GONE);
                    filterDialogList.get(position).setShow(false);
                    filterAdapter.notifyDataSetChanged();
                }else {

                    // All flags are cleared before one is set, so at most one chip shows as open.
                    for (int i = 0; i < filterDialogList.size(); i++) {
                        filterDialogList.get(i).setShow(false);
                    }
                    filterDialogList.get(position).setShow(true);
                    filterAdapter.notifyDataSetChanged();
                    showFilterPopupWindow(position);
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_homePage","Click",
                            "Home_"+tabName+"_"+collectionName+"_"+filterDialogList.get(position).getName(),"Dravetra_Event");
                }
            }
        });

        collectionList = new ArrayList<>();
        // Product grid adapter, given the shared tag maps. Its attach hook logs a product view for
        // the SKC currently selected on each card.
        adapter = new HomeCollectionAdapter(mContext
                , TagListInternal.getInstance().getTopTagMap()
                , TagListInternal.getInstance().getSideTagMap()
                , TagListInternal.getInstance().getBottomTagMap()
        ) {
            @Override
            public void onViewAttachedToWindow(Holder holder) {

                // Failures from the base attach handling are caught and printed, so view logging
                // still runs for the row.
                try {
                    super.onViewAttachedToWindow(holder);
                }catch (Exception e){
                    e.printStackTrace();
                }
                int position = holder.getLayoutPosition();
                // 判断 position 的有效性
                if(position >= 0 && position < adapter.getData().size()) {
                    CollectionSpuBean spuBean =  adapter.getItem(position);
                    if (spuBean==null){return;}
                    // setCollectionData and the colour handlers keep exactly one SKC selected per
                    // card. If several were marked, the loop would keep the last one.
                    CollectionSkcBean choseSkc=null;
                    if (spuBean.getSkcs() != null && !spuBean.getSkcs().isEmpty()) {
                        for (CollectionSkcBean skc : spuBean.getSkcs()) {
                            if (skc.isSelect()) {
                                choseSkc = skc;
                                }
                            }
                        }
                    if (choseSkc!=null) {
                        String price = "";
                        // The shown price comes from the "appSkcPrice" entry of multiPrices. It
                        // stays an empty string when that map or entry is missing.
                        if (choseSkc.getMultiPrices() != null && choseSkc.getMultiPrices().get("appSkcPrice") != null) {
                            price = choseSkc.getMultiPrices().get("appSkcPrice").getShowPrice();
                        }
                        DravetraAnalysisManager.getFirebaseAnalysisFactory().logItemSelectEvent(
                                "View",
                                TextUtils.isEmpty(choseSkc.getRecommendSkuCode())? choseSkc.getSkcCode() : choseSkc.getRecommendSkuCode(),
                                choseSkc.getTitle(),
                                price,
                                "Home_" + tabName + "_" + collectionName,
                                "App_homePage",
                                "Home_" + tabName + "_" + collectionName,
                                tabName,
                                "homePage",
                                "");
                        // Second analytics sink. The position is the adapter layout position, and
                        // theme_type comes from the tab arguments.
                        TrackEventBuilder builder = new TrackEventBuilder()
                                .withEventName("product_nn")
                                .withEventCategory("home_page")
                                .withEventAction("product_view")
                                .withEventParam("skccode", choseSkc.getSkcCode())
                                .withEventParam("position", position + "")
                                .withEventParam("collectionid", collectionId)
                                .withEventParam("top_tab", tabName)
                                .withUserParam("theme_type", themeCode);
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                    }
                }
            }
        };
        // Two products per row, with horizontal and vertical spacing applied by the decoration.
        rvProduct.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvProduct.addItemDecoration(new GridItemDecoration(new GridItemDecoration.Builder(mContext).setHorizontalSpacing(5).setVerticalSpacing(16)));
        // Ten shimmering placeholder rows cover the grid until the first page arrives.
        // setCollectionData hides the skeleton only when it installs page 1.
        skeleton = Skeleton.bind(rvProduct)
                .adapter(adapter)
                .shimmer(true)
                .color(R.color.colorFAFAFA)
                .angle(20)
                .frozen(false)
                .duration(1000)
                .count(10)
                .load(R.layout.skeleton_item_collection_info)
                .show();

        // Preload threshold of 8 items, passed to the adapter so the next page can be requested
        // before the user reaches the end.
        adapter.setPreLoadNumber(8);
        adapter.setLoadMoreView(new LoadMoreView());
        // The page is incremented before the request. setCollectionData sees the new page number
        // and appends rather than replaces.
        adapter.setOnLoadMoreListener(() -> {
            mCurrentPage += 1;
            mPresenter.loadCollectionData(collectionId,mCurrentPage,PAGESIZE,sortType,filterList,skcPriceAggre);
        }, rvProduct);

        adapter.setOnItemClickListener(new HomeCollectionAdapter.OnItemClickListener() {
            @Override
            public void onSkcSelected(CollectionSkcBean skc, String skcCode) {
                FragmentActivity activity = getActivity();
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).showDialogLoading();
                }
                mPresenter.loadProductDetail(mPresenter.getUserToken(), skcCode);
                String priceOff = skc.getAppSkcDiscountPrice();
                // Falls back to the current price when no retail price is set. Example: discount
                // "19.99" with retail "29.99" gives sale "1", while an equal or empty discount
                // gives "0".
                String retail = TextUtils.isEmpty(skc.getAppSkcRetailPrice())? skc.getAppSkcPrice() : skc.getAppSkcRetailPrice();
                String firstPictureUrl = null;
                if (skc.getMedias() != null && skc.getMedias().size() > 0) {
                    firstPictureUrl = skc.getMedias().get(0).getSrc();
                }

                // first_picture is the first media URL, or null when the SKC has no media.
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("add_to_cart_popup")
                        .withEventAction("click")
                        .withEventCategory("collection_tab")
                        .withEventLabel("skccode", skc.getSkcCode())
                        .withEventParam("page_name", "home_page")
                        .withEventParam("module_name", "collection_tab")
                        .withEventParam("skccode", skc.getSkcCode())
                        .withEventParam("first_picture", firstPictureUrl)
                        .withEventParam("recommendId", skc.getRecommendationId())
                        .withEventParam("price", priceOff)
                        .withEventParam("price_off", retail)
                        .withEventParam("skc_seotitle", skc.getTitle())
                        .withEventParam("new", !TextUtils.isEmpty(skc.getNewTag()) ? "1" : "0")
                        .withEventParam("sale", !TextUtils.isEmpty(priceOff) && !TextUtils.isEmpty(retail) && !TextUtils.equals(priceOff, retail) ? "1" : "0")
                        .withEventParam("new_support", skc.isSupport() ? "1" : "0")
                        .withEventParam("flashsale", skc.isFlashSale() ? "1" : "0")
                        .withEventParam("is_specificproducts_totop", skc.getTopFlag() + "")
                        .withEventParam("is_lock_product", skc.getLockFlag() + "")
                        .withEventParam("is_local_sale", skc.getLocalSaleFlag() + "")
                        .withEventParam("fbc", mPresenter.getFbc())
                        .withEventParam("fbp", mPresenter.getFbp())
                        .withEventParam("event_id", mPresenter.getEventId())
                        .withEventParam("currency", SiteLanguageUtil.getCurrencyCode())
                        ;

                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
            }

            @Override
            public void onColorSelected(CollectionSpuBean spuBean, String skcCode, int position, int item) {
                List<MediaBean> medias = spuBean.getSkcs().get(position).getMedias();
                // An SKC that already has media is switched locally. Otherwise its detail is
                // fetched, and setCollectionSkcDetail swaps it in and selects it.
                if (medias!=null&&medias.size()>0){
                    for (int i = 0; i < spuBean.getSkcs().size(); i++) {
                        spuBean.getSkcs().get(i).setSelect(false);
                    }
                    spuBean.getSkcs().get(position).setSelect(true);
                    adapter.notifyItemChanged(item);
                }else {
                    // The fetch and its click log happen only when the host is MainActivity, so no
                    // request is sent from any other host.
                    FragmentActivity activity = getActivity();
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).showDialogLoading();
                        mPresenter.loadCollectionSkcDetail(spuBean.getSpuCode(), skcCode,spuBean,position,item);
                        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_homePage","Click",
                                "Home_"+tabName+"_"+collectionName+"_"+skcCode,"Dravetra_Event");
                    }
                }

            }

            @Override
            public void onPictureClicked(CollectionSkcBean skc, String skcCode, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("skcCode", skcCode);
                ProductABTestUtil.openProductDetail(mContext,skc.getItemType(),bundle);

                String price = "";
                if (skc.getMultiPrices() != null && skc.getMultiPrices().get("appSkcPrice") != null) {
                    price = skc.getMultiPrices().get("appSkcPrice").getShowPrice();
                }
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logItemSelectEvent(
                        "Click",
                        TextUtils.isEmpty(skc.getRecommendSkuCode())? skc.getSkcCode() : skc.getRecommendSkuCode(),
                        skc.getTitle(),
                        price,
                        "Home_" + tabName + "_" + collectionName,
                        "App_homePage",
                        "Home_" + tabName + "_" + collectionName,
                        tabName,
                        "homePage",
                        "");
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("product_nn")
                        .withEventCategory("home_page")
                        .withEventAction("click")
                        .withEventParam("skccode", skc.getSkcCode())
                        .withEventParam("position", position + "")
                        .withEventParam("collectionid", collectionId)
                        .withEventParam("top_tab", tabName);
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);

            }

            @Override
            public void onSpuClicked(CollectionSpuBean spuBean, CollectionSkcBean skcBean, int skcIndex, int index) {
                if (TextUtils.isEmpty(mPresenter.getUserToken())){
                    Bundle bundle = new Bundle();
                    bundle.putInt("loginType",0);
                    bundle.putBoolean("login_need_show_site",false);
                    openActivity(LoginActivity.class, bundle);
                }else {
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).showDialogLoading();
                    }
                    // Requests the opposite of the current wish state. index and skcIndex come
                    // back unchanged in setWishResult to locate the same SKC in collectionList.
                    mPresenter.toggleWish(mPresenter.getUserToken(),skcBean.getSkcCode(),!skcBean.isInWish(),index,skcIndex);
                }
                    // The wishlist event is logged in both branches, including the redirect to
                    // login.
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_homePage","AddToWishlist",
                            "Home_"+tabName+"_"+collectionName+"_"+skcBean.getSkcCode(),"Dravetra_Event");
            }

        });

        // throttleFirst drops further taps for 500 ms after each accepted one, so a double tap
        // cannot open and immediately close the sort list.
        RxView.clicks(llSort).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Acts as a toggle. Opening the sort list first closes any filter popup and clears
                // every chip's open flag.
                if (llSortItem.getVisibility() == View.VISIBLE) {
                    llSortItem.setVisibility(View.GONE);
                } else {
                    llFilterItem.setVisibility(View.GONE);
                    for (int i = 0; i < filterDialogList.size(); i++) {
                        filterDialogList.get(i).setShow(false);
                    }
                    filterAdapter.notifyDataSetChanged();
                    showSortPopupWindow(sortList);
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_homePage","Click",
                            "Home_"+tabName+"_"+collectionName+"_sort","Dravetra_Event");

                }
            }
        });

        // Pull-to-refresh reloads only the first product page with the current sort and filters.
        // Filters and banner are not re-requested. setCollectionData ends the refresh spinner.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mCurrentPage = 1;
                mPresenter.loadCollectionData(collectionId,mCurrentPage,PAGESIZE,sortType,filterList,skcPriceAggre);
                EventBus.getDefault().post(new TopBarRefreshEvent());
            }

        });

    }


    /**
     * 显示pop视图
     */
    private void showFilterPopupWindow(int position) {

        // Builds and shows the panel for one filter entry. Checkbox entries edit a copied list
        // that only Apply writes back. The price entry (code 9999) shows a slider that writes its
        // bounds straight into the entry. Every call replaces the panel's adapter and the
        // listeners on the shared views.
        String name = filterDialogList.get(position).getName();
        // Each value is copied field by field, so toggling a box here does not change the stored
        // entry until Apply replaces its list with this copy.
        List<CollectionDetailResponse.FilterMapListBean> dataList = new ArrayList<>();
        for (int i = 0; i < filterDialogList.get(position).getList().size(); i++) {
            CollectionDetailResponse.FilterMapListBean listBean = filterDialogList.get(position).getList().get(i);
            CollectionDetailResponse.FilterMapListBean bean = new CollectionDetailResponse.FilterMapListBean();
            bean.setName(listBean.getName());
            bean.setTitle(listBean.getTitle());
            bean.setValue(listBean.getValue());
            bean.setBegin(listBean.getBegin());
            bean.setEnd(listBean.getEnd());
            bean.setChecked(listBean.isChecked());
            dataList.add(bean);
        }
        // The filter's code is passed so the window adapter can render by filter type.
        HomeCollectionFilterWindowAdapter filterWindowAdapter = new HomeCollectionFilterWindowAdapter(mContext, dataList,filterDialogList.get(position).getCode());
        FlexboxLayoutManager flexboxLayoutManager = new MyFlexboxLayoutManager(mContext);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);// set items to start horizontally
        rvFilterItem.setLayoutManager(flexboxLayoutManager);
        rvFilterItem.setAdapter(filterWindowAdapter);
        // Closing through the backdrop discards the checkbox copy. Slider moves are already stored
        // on the price entry and survive this.
        viewFilterBg.setOnClickListener(view -> {
            hiddenKeyboard();
            filterDialogList.get(position).setShow(false);
            filterAdapter.notifyItemChanged(position);
            llFilterItem.setVisibility(View.GONE);
        });
        // Taps inside the panel only hide the keyboard. The panel stays open.
        llFilterItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hiddenKeyboard();
            }
        });
        filterWindowAdapter.setItemClickListener(new HomeCollectionFilterWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int po) {
                // A checked value is unchecked. For code 9999 a new check clears all others, so at
                // most one value stays checked. Other codes allow any number.
                if (dataList.get(po).isChecked()) {
                    dataList.get(po).setChecked(false);
                } else {
                    if (filterDialogList.get(position).getCode()==9999){
                        for (int i = 0; i < dataList.size(); i++) {
                            dataList.get(i).setChecked(false);
                        }
                        dataList.get(po).setChecked(true);

                    }else {
                        dataList.get(po).setChecked(true);
                    }

                }
                filterWindowAdapter.notifyDataSetChanged();
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_homePage","Click",
                        "Home_"+tabName+"_"+collectionName+"_"+ filterDialogList.get(position).getName()+"_"+ dataList.get(po).getName(),"Dravetra_Event");
            }
        });

        // Price filters swap the value grid for the slider. Bounds are whole numbers: the section
        // minimum is rounded down and the maximum rounded up.
        if (filterDialogList.get(position).getCode()==9999){
            rvFilterItem.setVisibility(View.GONE);
            llPrice.setVisibility(View.VISIBLE);
            CollectionDetailResponse.FilterMapBean bean = filterDialogList.get(position);
            seekBar.setCurrency(SiteLanguageUtil.getCurrentCurrencySymbol());
            seekBar.setMinValue(new BigDecimal(bean.getSection().getMinSkcPrice()).setScale(0,RoundingMode.DOWN));
            seekBar.setMaxValue(new BigDecimal(bean.getSection().getMaxSkcPrice()).setScale(0,RoundingMode.UP));
            // With no stored lower bound the left thumb sits at the start and shows the rounded
            // minimum.
            if (bean.getBeginPrice()==null){
                seekBar.setLeftProgress(0);
                seekBar.setLeftValue(new BigDecimal(bean.getSection().getMinSkcPrice()).setScale(0,RoundingMode.DOWN).intValue());
            }else {
                String min = ""+new BigDecimal(bean.getSection().getMinSkcPrice()).setScale(0,RoundingMode.DOWN);
                String max = ""+new BigDecimal(bean.getSection().getMaxSkcPrice()).setScale(0,RoundingMode.UP);
                // Progress is the bound's share of the range in percent. Example: min 10.4 rounds
                // to 10 and max 99.2 to 100, a span of 90. A begin price of 28 gives (28 − 10) ×
                // 100 / 90 = 20. A zero span pins the thumb at 0, and negative results are raised
                // to 0.
                BigDecimal cMin = new BigDecimal(max).subtract(new BigDecimal(min));
                BigDecimal beginPrice = new BigDecimal(bean.getBeginPrice()).subtract(new BigDecimal(min));
                BigDecimal progress = cMin.signum()==0 ? BigDecimal.ZERO : beginPrice.multiply(new BigDecimal(100)).divide(cMin, 2, RoundingMode.HALF_UP);
                int i = progress.intValue();
                seekBar.setLeftProgress(i>=0?i:0);
                seekBar.setLeftValue(new BigDecimal(bean.getBeginPrice()).intValue());
            }
            if (bean.getEndPrice()==null){
                seekBar.setRightProgress(100);
                seekBar.setRightValue(new BigDecimal(bean.getSection().getMaxSkcPrice()).setScale(0,RoundingMode.UP).intValue());
            }else {
                String min = ""+new BigDecimal(bean.getSection().getMinSkcPrice()).setScale(0,RoundingMode.DOWN);
                String max = ""+new BigDecimal(bean.getSection().getMaxSkcPrice()).setScale(0,RoundingMode.UP);
                BigDecimal cMin = new BigDecimal(max).subtract(new BigDecimal(min));
                BigDecimal endPrice = new BigDecimal(bean.getEndPrice()).subtract(new BigDecimal(min));
                // Same mapping for the right thumb. An end price of 73 in the 10..100 example
                // gives 63 × 100 / 90 = 70. Results above 100 are capped, and a zero span puts the
                // thumb at 100.
                BigDecimal progress = cMin.signum()==0 ? new BigDecimal(100) : endPrice.multiply(new BigDecimal(100)).divide(cMin, 2, RoundingMode.HALF_UP);
                int i = progress.intValue();
                seekBar.setRightProgress(i>100?100:i);
                seekBar.setRightValue(new BigDecimal(bean.getEndPrice()).intValue());
            }
            // Converts thumb percentages back to prices and stores them at once on the entry.
            // Example: span 90, min 10 and left progress 25 give 25 × 90 / 100 = 22.5, rounded
            // half-up to 23, plus 10 = 33.
            seekBar.setOnSeekBarChangeListener(new CollectionFilterSeekBar.OnSeekBarChangeListener() {
                @Override
                public void onRangeChanged(int leftProgress, int rightProgress) {
                   String  min = ""+new BigDecimal(bean.getSection().getMinSkcPrice()).setScale(0,RoundingMode.DOWN);
                    String max = ""+new BigDecimal(bean.getSection().getMaxSkcPrice()).setScale(0,RoundingMode.UP);
                    BigDecimal cMax = new BigDecimal(max).subtract(new BigDecimal(min));
                    int i1 = new BigDecimal(leftProgress).multiply(cMax).divide(new BigDecimal(100),0 , RoundingMode.HALF_UP).add(new BigDecimal(min)).intValue();

                    bean.setBeginPrice(i1);
                    int i2 = new BigDecimal(rightProgress).multiply(cMax).divide(new BigDecimal(100),0 , RoundingMode.HALF_UP).add(new BigDecimal(min)).intValue();
                    bean.setEndPrice(i2);
                }
            });
        }else {
            rvFilterItem.setVisibility(View.VISIBLE);
            llPrice.setVisibility(View.GONE);
        }
        // Reset only clears the panel. Nothing is re-requested until Apply is tapped.
        tvReset.setOnClickListener(view -> {

            // Nulling both bounds means "no price limit". Apply then leaves skcPriceAggre empty
            // for this entry.
            if (filterDialogList.get(position).getCode()==9999){
                filterDialogList.get(position).setBeginPrice(null);
                filterDialogList.get(position).setEndPrice(null);
                seekBar.setRightProgress(100);
                seekBar.setRightValue(new BigDecimal(filterDialogList.get(position).getSection().getMaxSkcPrice()).setScale(0,RoundingMode.UP).intValue());
                seekBar.setLeftProgress(0);
                seekBar.setLeftValue(new BigDecimal(filterDialogList.get(position).getSection().getMinSkcPrice()).setScale(0,RoundingMode.DOWN).intValue());

            }else {
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).isChecked()) {
                        String name1 = dataList.get(i).getName();
                        dataList.get(i).setChecked(false);
                    }
                }
                filterWindowAdapter.notifyDataSetChanged();
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_homePage","Click",
                        "Home_"+tabName+"_"+collectionName+"_"+name+"_Reset","Dravetra_Event");
            }

        });
        // Writes the copied values back into the entry, closes the panel, and rebuilds the whole
        // request from every filter entry, not only the one open here. It then reloads page 1.
        tvApply.setOnClickListener(view -> {
            llFilterItem.setVisibility(View.GONE);
            filterDialogList.get(position).setList(dataList);
            filterDialogList.get(position).setShow(false);
            filterAdapter.notifyItemChanged(position);
            ArrayList<CollectionFilterReqBean> resetFilters = new ArrayList<>();
            // A fresh bounds object is created on every Apply, so stale price bounds are dropped
            // whenever the price entry has none set.
            skcPriceAggre = new CollectionDetailResponse.SectionBean();
            for (int i = 0; i < filterDialogList.size(); i++) {
                CollectionDetailResponse.FilterMapBean filterListBean = filterDialogList.get(i);
                if (filterListBean.getCode()==9999){
                    if (filterListBean.getBeginPrice()!=null||filterListBean.getEndPrice()!=null){
                        // A missing bound falls back to the section's raw limit. Example: only an
                        // end price of 50 set gives min = section minimum and max = "50".
                        skcPriceAggre.setMinSkcPrice(filterListBean.getBeginPrice()==null?filterListBean.getSection().getMinSkcPrice():""+filterListBean.getBeginPrice());
                        skcPriceAggre.setMaxSkcPrice(filterListBean.getEndPrice()==null?filterListBean.getSection().getMaxSkcPrice():""+filterListBean.getEndPrice());
                    }
                }else {
                    CollectionFilterReqBean collectionFilterReqBean = new CollectionFilterReqBean();
                    int conditionCode = filterListBean.getCode();
                    collectionFilterReqBean.setConditionCode(conditionCode);
                    List<String> strings = new ArrayList<>();
                    for (int j = 0; j < filterListBean.getList().size(); j++) {
                        CollectionDetailResponse.FilterMapListBean bean1 = filterListBean.getList().get(j);
                        if (bean1.isChecked()) {
                            String name1 = bean1.getName();
                            // Condition code 9 sends each checked item's name, and every other
                            // code sends its value.
                            strings.add(conditionCode==9?bean1.getName():bean1.getValue());
                        }
                    }
                    // Entries with nothing checked are left out, so an all-empty Apply sends an
                    // empty filter list.
                    if (strings.size()!=0){
                        collectionFilterReqBean.setConditionValue(strings);
                        resetFilters.add(collectionFilterReqBean);
                    }

                }

            }
            // Filters change the result set, so paging restarts from 1 and setCollectionData
            // replaces the grid.
            filterList = resetFilters;
            mCurrentPage = 1;
            FragmentActivity activity = getActivity();
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).showDialogLoading();
            }
            mPresenter.loadCollectionData(collectionId,mCurrentPage,PAGESIZE,sortType,filterList,skcPriceAggre);
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_homePage","Click",
                    "Home_"+tabName+"_"+collectionName+"_"+name+"_Apply","Dravetra_Event");
        });

        // The panel is shown only after its adapter, mode and listeners are in place.
        llFilterItem.setVisibility(View.VISIBLE);
    }


    @Override
    public void setCollectionFilters(boolean success, CollectionDetailResponse response) {
        if (success){
            collectionName = response.getName();
            convertFilterDialogList(response);
            if (response.getBannerAppImageUrl()!=null&&response.getBannerAppImageUrl().size()>0){
                ivImage.setVisibility(View.VISIBLE);
                ImageLoader.load(mContext, response.getBannerAppImageUrl().get(0).getBannerUrl(),ivImage);
                String url = response.getBannerAppImageUrl().get(0).getBannerUrl();
                if (!TextUtils.isEmpty(url)){
                    // The query part is split off the banner URL, and the result is used as the
                    // promotion id, name and creative in the analytics event. String.split always
                    // returns at least one element for a non-empty string.
                    String[] split = url.split("\\?");
                    if (split.length>0){
                        url = split[0];
                    }
                }
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logPromotionEvent("View", url,
                        url,
                        url,
                        "Home_"+tabName+"_"+collectionName+"_banner",
                        "App_homePage",
                        "Home_"+tabName+"_"+collectionName+"_banner",
                        "",
                        "homePage");
            }else {
                ivImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * sort title
     */
    public  void setCategorySorts() {
        // Builds a fresh list on each call. The sort code stored on each entry is what gets sent
        // as sortType.
        sortList = new ArrayList<>();
        CategorySortsBean.SortsBean sortsBean1 = new CategorySortsBean.SortsBean();
        sortsBean1.setName(LanguageChangeManager.getInstance().translate("app_dialog_recommended_1"));
        sortsBean1.setSort("1");
        sortList.add(sortsBean1);
        CategorySortsBean.SortsBean sortsBean3 = new CategorySortsBean.SortsBean();
        sortsBean3.setName(LanguageChangeManager.getInstance().translate("collection_sort_bestseller"));
        sortsBean3.setSort("4");
        sortList.add(sortsBean3);
        CategorySortsBean.SortsBean sortsBean4 = new CategorySortsBean.SortsBean();
        sortsBean4.setName(LanguageChangeManager.getInstance().translate("collection_sort_lowtohigh"));
        sortsBean4.setSort("6");
        sortList.add(sortsBean4);
        CategorySortsBean.SortsBean sortsBean5 = new CategorySortsBean.SortsBean();
        sortsBean5.setName(LanguageChangeManager.getInstance().translate("collection_sort_hightolow"));
        sortsBean5.setSort("5");
        sortList.add(sortsBean5);
        CategorySortsBean.SortsBean sortsBean6 = new CategorySortsBean.SortsBean();
        sortsBean6.setName(LanguageChangeManager.getInstance().translate("collection_sort_newtoold"));
        sortsBean6.setSort("3");
        sortList.add(sortsBean6);
        CategorySortsBean.SortsBean sortsBean7 = new CategorySortsBean.SortsBean();
        sortsBean7.setName(LanguageChangeManager.getInstance().translate("app_collection_oldtonew"));
        sortsBean7.setSort("2");
        sortList.add(sortsBean7);
    }

    /**
     * Marks the entry matching the current sortType as checked, shows the list, and reloads page 1
     * when a different sort is picked.
     */
    private void showSortPopupWindow(List<CategorySortsBean.SortsBean> list) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setChecked(TextUtils.equals(sortType,list.get(i).getSort()));
        }
        HomeCollectionSortWindowAdapter windowAdapter = new HomeCollectionSortWindowAdapter(mContext, list);
        rvSortItem.setLayoutManager(new LinearLayoutManager(mContext));
        rvSortItem.setAdapter(windowAdapter);
        viewSortBg.setOnClickListener(view -> llSortItem.setVisibility(View.GONE));
        windowAdapter.setOnItemClickListener((name, sort) -> {
            llSortItem.setVisibility(View.GONE);
            // Re-picking the active sort only closes the list and sends no request.
            if (TextUtils.equals(sort,sortType)){
                return;
            }
            sortType = sort;
            mCurrentPage = 1;
            FragmentActivity activity = getActivity();
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).showDialogLoading();
            }
            mPresenter.loadCollectionData(collectionId,mCurrentPage,PAGESIZE,sortType,filterList,skcPriceAggre);
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_homePage","Click",
                    "Home_"+tabName+"_"+collectionName+"_sort_"+name,"Dravetra_Event");
        });

        llSortItem.setVisibility(View.VISIBLE);
    }


    /**
     * Handles every product page response. It always ends the refresh spinner and the loading
     * dialog, then chooses between the empty view and the list, and only then processes the data
     * when isComplete.
     */
    @Override
    public void setCollectionData(boolean isComplete,BffCollcetionListResponse response) {
        //刷新数据完成
        refreshLayout.finishRefresh();
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).cancelDialogLoading();
        }
        // The empty view can appear only on page 1. A later page with no items keeps the list
        // visible, and the next call (loadMoreEnd) stops further paging.
        if ((response!=null&&response.getDataDetail()!=null&&response.getDataDetail().size()!=0)||mCurrentPage!=1){
            llEmpty.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }else{
            llEmpty.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
        if (!isComplete){
            return;
        }
        // Adopts the server's default sort only while none is chosen, so the sort popup can show
        // it as checked.
        if (TextUtils.isEmpty(sortType)&&!TextUtils.isEmpty(response.getDefaultSortId())){
            sortType = response.getDefaultSortId();
        }
        boolean wishId = wishIdList != null && !wishIdList.isEmpty();
        List<CollectionSpuBean> dataDetail = response.getDataDetail();
        if (dataDetail != null) {
            for (int i = 0; i < dataDetail.size(); i++) {
                CollectionSpuBean spuBean = dataDetail.get(i);
                List<CollectionSkcBean> skcs = spuBean.getSkcs();
                if (skcs!=null&&skcs.size()>0){
                    // The first SKC of each card starts selected, which the attach-time view
                    // logging and the colour handlers rely on.
                    skcs.get(0).setSelect(true);
                    for (CollectionSkcBean skcBean:skcs){
                        if ( skcBean.getMedias()!=null&&!skcBean.getMedias().isEmpty()){
                            Iterator<MediaBean> iterator = skcBean.getMedias().iterator();
                            while (iterator.hasNext()) {
                                // Media entries whose type is "2" are removed in place through the
                                // iterator, which avoids a concurrent-modification error.
                                if (TextUtils.equals("2", iterator.next().getType())) {
                                    iterator.remove();
                                }
                            }

                        }
                        // Wish flags are only ever set to true here, from the id list loaded at
                        // startup.
                        if (wishId){
                            for (String wishIdStr:wishIdList){
                                if (TextUtils.equals(skcBean.getSkcCode(),wishIdStr)){
                                    skcBean.setInWish(true);
                                }
                            }
                        }

                    }

                }
            }
            // Page 1 replaces both collectionList and the adapter rows and removes the skeleton.
            // Later pages append to both, which keeps their indices aligned for setWishResult.
            if (mCurrentPage==1){
                collectionList.clear();
                collectionList.addAll(dataDetail);
                skeleton.hide();
                adapter.setSource(tabName);
                adapter.setSection(collectionName);
                adapter.setCategory(collectionId);
                adapter.setNewData(dataDetail);
            }else {
                adapter.setSource(tabName);
                adapter.setSection(collectionName);
                adapter.setCategory(collectionId);
                collectionList.addAll(dataDetail);
                adapter.addData(dataDetail);
            }
            // Example: a total of "30" with 14 rows loaded keeps load-more on. After page 3 brings
            // the count to 30, load-more is disabled and marked as ended.
            if (Integer.parseInt(response.getTotal())>collectionList.size()){
                adapter.setEnableLoadMore(true);
            }else {
                adapter.setEnableLoadMore(false);
            }
            if (Integer.parseInt(response.getTotal())>collectionList.size()){
                adapter.loadMoreComplete();
            }else {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onFailure(String msg) {

    }

    /**
     * Stores the collection id, even null. A null id shows the no-network view when isComplete is
     * true and the error view otherwise. A non-null id shows the content and loads filters and
     * products.
     */
    @Override
    public void setHomePageInfo(String collectionId, boolean isComplete) {
        this.collectionId = collectionId;
        if (collectionId==null){
            if (isComplete){
                showNoNetWork();
            }else {
                showError();
            }
        }else {
            showContent();
            getData();
        }

    }

    /**
     * Result of the colour-swatch detail fetch. On success the fetched SKC replaces the old one at
     * skcPosition, becomes the only selected SKC, and the card at spuPosition is redrawn.
     */
    @Override
    public void setCollectionSkcDetail(boolean isComplete,CollectionSkcBean bean, CollectionSpuBean spuBean, int skcPosition, int spuPosition) {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).cancelDialogLoading();
        }
        if (isComplete){
            for (int j = 0; j < spuBean.getSkcs().size(); j++) {
                spuBean.getSkcs().get(j).setSelect(false);
            }
            spuBean.getSkcs().set(skcPosition, bean);
            spuBean.getSkcs().get(skcPosition).setSelect(true);
            adapter.notifyItemChanged(spuPosition);
        }
    }

    /**
     * Second half of the cart action. The loading dialog is cancelled even when no detail came
     * back, and nothing opens in that case.
     */
    @Override
    public void setProductDetail(ProductDetailBean productDetailBean, String skcCode) {

        FragmentActivity activity = getActivity();
        if (activity == null){
            return;
        }
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).cancelDialogLoading();
        }
        if (productDetailBean==null){
            return;
        }
        Bundle bundle = new Bundle();
        // The product is passed as JSON in the bundle, which is delivered to the quick add-to-cart
        // screen as its intent extras.
        String productData = new Gson().toJson(productDetailBean);
        bundle.putString("productData", productData);
        bundle.putString("mainSkcCode", skcCode);
        bundle.putString("skcCode", skcCode);
        bundle.putString("lastPageName", "home_page");
        bundle.putString("moduleName", "collection_tab");
        bundle.putInt("viewType", 2);
        bundle.putInt("isKol",0);
        launcher.launch(bundle);
        // Applies the bottom slide animations to the launch, and showAnimation dims the page
        // behind it. The launcher's result callback reverses the dimming.
        activity.overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
        showAnimation();
    }

    @Override
    public void setProductDetailFailed(String message) {

        FragmentActivity activity = getActivity();
        if (activity == null) return;
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).cancelDialogLoading();
        }
        // The server message is shown as a toast after the loading dialog is cancelled.
        ToastUtil.showActivityToast(activity, message, 2);
    }

    /**
     * position and skcIndex are the indices sent with toggleWish. A success gives haptic feedback,
     * broadcasts the change, updates the row and the shared wish id store, and a failure shows the
     * message.
     */
    @Override
    public void setWishResult(boolean isSuccess,boolean isWished, int position, int skcIndex, String message) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).cancelDialogLoading();
        }
        // position and skcIndex index collectionList and its skcs, as passed to toggleWish. They must
        // still point at the same item when the result arrives.
        String skcCode = collectionList.get(position).getSkcs().get(skcIndex).getSkcCode();

        if (isSuccess){
            vibrate(50);
            EventBus.getDefault().post(new ProductWishEvent(skcCode, isWished));
            collectionList.get(position).getSkcs().get(skcIndex).setInWish(isWished);
            adapter.notifyItemChanged(position);
            WishListIdInternal.getInstance().updateWishListId(isWished,skcCode);
        }else {
            ToastUtil.showActivityToast(getActivity(),message, 2);
        }
    }



    /**
     * Registers the launcher in onAttach, which AndroidX requires to happen before the fragment is
     * started.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        launcher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @Override
            public Intent createIntent(@NonNull Context context, Bundle bundle) {
                // Copies the whole bundle into the intent that opens the quick add-to-cart screen.
                Intent intent = new Intent(mContext, QuickAddCartReactActivity.class);
                intent.putExtras(bundle);
                return intent;
            }

            @Override
            public Intent parseResult(int i, @Nullable Intent intent) {
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent result) {
                // Any return from the screen, with or without data, fades the overlay back out.
                hideAnimation();
            }
        });
    }


    @Override
    protected int initContentView() {
        return R.layout.fragment_home_collection;
    }

    /**
     * Without arguments nothing is set up, so neither the views nor the listeners exist in that
     * case.
     */
    @Override
    protected void initComponent(Bundle savedInstanceState) {
        if (getArguments() == null) {
            return;
        }
        initView();
        // Wish ids are read once here. Wishes changed elsewhere later are not merged into rows by
        // this fragment.
        if (!TextUtils.isEmpty(mPresenter.getUserToken())){
            wishIdList = WishListIdInternal.getInstance().getWishListIds();
        }
        tabId = getArguments().getInt("tabId");
        tabName = getArguments().getString("tabName");
        themeCode = getArguments().getString("themeCode");
        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_homePage","View","Home_"+tabName+"_collection","Dravetra_Event");
        // Shows the loading state over the content until setHomePageInfo chooses content,
        // no-network or error.
        showLoading(llContent);
    }




    /**
     * Retries from the home info step, which calls getData again once a collection id arrives.
     */
    @Override
    protected void onReload() {
        mPresenter.loadHomePageInfo( mPresenter.getUserToken(),tabId);

    }

    /**
     * Posts an event with true so other listeners can react, then fades the overlay in over 300
     * ms. Making it clickable keeps touches from reaching the grid underneath.
     */
    public void showAnimation() {
        EventBus.getDefault().post(new HomeRelaEvent(true));
        dialog_rela.setVisibility(View.VISIBLE);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(dialog_rela,"alpha",0f,1f);
        objectAnimator.setDuration(300);
        objectAnimator.start();
        dialog_rela.setClickable(true);
    }


    /**
     * Touch blocking is removed at once, but the view is hidden only when the 200 ms fade ends, so
     * the fade stays visible.
     */
    public void hideAnimation() {
        EventBus.getDefault().post(new HomeRelaEvent(false));

        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(dialog_rela,"alpha",1f,0f);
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

    /**
     * Returns early when detached from an activity. API 26 and above uses a one-shot
     * VibrationEffect, and older versions use the plain duration call.
     */
    public void vibrate(long milliseconds) {
        FragmentActivity activity = getActivity();
        if (activity == null){
            return;
        }
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, 1));
        } else {
            vibrator.vibrate(milliseconds);
        }
    }
}
