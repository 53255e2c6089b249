/*
 * Shows a list of products similar to one product in a two-column grid that slides up over the
 * previous screen. The first page arrives as JSON in the intent extras. Later pages come from the
 * presenter through load-more, and pull-to-refresh starts again from page 1. Add-to-bag asks the
 * presenter for the product detail, and setProductDetail then opens the detail page through the
 * result launcher with a dim overlay shown. Wish toggles go through the presenter and update the
 * shared wish-id store, and an EventBus event makes every registered screen, this one included,
 * redraw its wish state. Views, clicks, add-to-bag and wishes are each reported to both analytics
 * factories.
 */
package com.dravetra.dravetra.ui.similar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CommodityRecommendBean;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.eventbus.ProductWishEvent;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.GridItemDecoration;
import com.dravetra.dravetra.core.utils.ProductABTestUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.DraggableFrameLayout;
import com.dravetra.dravetra.core.widget.LoadMoreView;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.dravetra.dravetra.ui.wishlist.WishListIdInternal;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The view half of ProductSimilarContract. The presenter from the base class answers requests by
 * calling setRecommendProduct, setWishResult or one of the two setProductDetail methods.
 */
public class ProductSimilarActivity extends BaseAbsActivity<ProductSimilarPresenter> implements ProductSimilarContract.View {

    /**
     * Built as an anonymous subclass in initComponent and null before then, which is why
     * productWishEvent checks it.
     */
    private ProductSimilarAdapter mAdapter;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;
    @BindView(R.id.ll_product_similar)
    LinearLayout llProductSimilar;
    @BindView(R.id.dfl_content)
    DraggableFrameLayout draggableFrameLayout;
    /**
     * Read from the intent extras and sent with every recommendation request. Both stay null when
     * the intent has no extras.
     */
    private String origionCategoryId;
    private String skcCode;
    /**
     * Page number for the next request. It is set to 2 when the extras supply page 1, reset to 1
     * on refresh, and raised after each successful response with isEnd true. Example: extras fill
     * page 1, load-more asks for page 2, and a successful reply moves it to 3.
     */
    private int mCurrentPage = 1;

    private String recommendAbTest;

    /**
     * Assigned in initComponent. setProductDetail launches through it, and its callback hides the
     * dim overlay.
     */
    private ActivityResultLauncher<Bundle> launcher;

    @Override
    protected void onReload() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_product_similar;
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean showStatusBar() {
        return false;
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    /**
     * Dismisses the loading dialog that add-to-bag or a wish request showed, then shows the
     * message for two units of the toast's duration.
     */
    @Override
    public void onFailure(String message) {
        cancelDialogLoading();
        ToastUtil.showActivityToast(this, message, 2);
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // A fully transparent status bar with dark icons lets the top strip show the screen
        // behind.
        ImmersionBar.with(this).transparentBar().statusBarAlpha(0).statusBarDarkFont(true).init();
        ViewGroup.LayoutParams layoutParams = topView.getLayoutParams();
        // The strip above the sheet is 10% of the screen height. For example, a 2000px screen
        // gives a 200px strip, and tapping the strip closes the screen.
        layoutParams.height = DensityUtil.getScreenHeightPercent(this, 0.1f);
        topView.setLayoutParams(layoutParams);
        // Dragging the sheet away, the close icon and the top strip all set RESULT_OK before
        // finishing, as does the back key.
        draggableFrameLayout.setOnFinishListener(new DraggableFrameLayout.OnFinishListener() {
            @Override
            public void onFinish() {
                setResult(RESULT_OK);
                finish();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
        // Seeded with the current wish ids so the heart icons start correct. productWishEvent
        // swaps in a new set later.
        mAdapter = new ProductSimilarAdapter(WishListIdInternal.getInstance().getWishListIds()) {
            @Override
            public void onViewAttachedToWindow(BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                // Skips holders with no position (-1) or a position past the data, such as the
                // load-more footer row at index equal to the data size.
                int layoutPosition = holder.getLayoutPosition();
                if (layoutPosition < 0 || layoutPosition >= mAdapter.getData().size()) {
                    return;
                }
                CommodityRecommendBean.SkcBean item = mAdapter.getItem(layoutPosition);
                if (item == null) {
                    return;
                }
                // Each item is reported only once
                if (item.isReport()) {
                    return;
                }
                // The flag lives on the bean and is set before logging, so scrolling the row off
                // and back on does not log the impression again.
                item.setReport(true);
                // The price stays empty when the price detail, its map or the "skcPrice" entry is
                // missing.
                String price = "";
                if (item.getPriceDetail() != null && item.getPriceDetail().getMultiPrices() != null && item.getPriceDetail().getMultiPrices().get("skcPrice") != null) {
                    price = item.getPriceDetail().getMultiPrices().get("skcPrice").getShowPrice();
                }
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logItemClickWithSkc("View_list",
                        item.getSkcCode(),
                        item.getTitle(),
                        price,
                        item.getSkcCode(),
                        "App_FindSimilar",
                        "App_FindSimilar",
                        "shopSimilar_" + item.getSkcCode(), "App_FindSimilar", "FindSimilar", "");
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("similar_items")
                        .withEventCategory("similar_items_popup")
                        .withEventAction("product_view")
                        .withEventParam("skccode", item.getSkcCode())
                        .withEventParam("strategy_source", item.getStrategySource());
                DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);
            }
        };
        // Two columns, with the horizontal and vertical gaps handed to GridItemDecoration.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rvProduct.setLayoutManager(gridLayoutManager);
        rvProduct.addItemDecoration(new GridItemDecoration(
                new GridItemDecoration.Builder(this)
                        .setHorizontalSpace(9)
                        .setVerticalSpace(20)));
        // The adapter asks for more items while 8 items are still left below the last visible one,
        // so the next page loads before the user reaches the end.
        mAdapter.setPreLoadNumber(8);
        rvProduct.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new LoadMoreView());
        mAdapter.setEnableLoadMore(true);
        // recommendAbTest carries the presenter's recommend A/B test value.
        recommendAbTest = mPresenter.getRecommendAbTest();
        if (getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            // These values feed every later recommendation request.
            skcCode = extras.getString("skcCode");
            origionCategoryId = extras.getString("origionCategoryId");
            String skcData = extras.getString("skcData");
            Type listType = new TypeToken<List<CommodityRecommendBean.SkcBean>>() {
            }.getType();
            // The JSON list becomes page 1 as it stands. mCurrentPage then moves to 2 so that the
            // first load-more does not fetch page 1 again.
            List<CommodityRecommendBean.SkcBean> skcList = new Gson().fromJson(skcData, listType);
            mAdapter.setNewData(skcList);
            mCurrentPage = 2;
        }
        // Requests 20 items for the current page, and the reply arrives in setRecommendProduct.
        // The lambda reads mCurrentPage when it runs, not when it is registered.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.loadRecommendProducts(mPresenter.getUserToken(), origionCategoryId, skcCode, mCurrentPage, 20, recommendAbTest), rvProduct);
        mAdapter.setOnItemClickListener(new ProductSimilarAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CommodityRecommendBean.SkcBean item, int position) {
                // Opens the detail page directly through ProductABTestUtil and not through the
                // launcher, so no dim overlay is shown on this path. A click event is then logged
                // to both analytics factories.
                if (item != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("productId", item.getProductId());
                    bundle.putString("skcCode", item.getSkcCode());
                    ProductABTestUtil.openProductDetail(ProductSimilarActivity.this, item.getItemType(), bundle);
                    String price = "";
                    if (item.getPriceDetail() != null && item.getPriceDetail().getMultiPrices() != null && item.getPriceDetail().getMultiPrices().get("skcPrice") != null) {
                        price = item.getPriceDetail().getMultiPrices().get("skcPrice").getShowPrice();
                    }
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logItemClickWithSkc("Click_list",
                            item.getSkcCode(),
                            item.getTitle(),
                            price,
                            item.getSkcCode(),
                            "App_FindSimilar",
                            "App_FindSimilar",
                            "shopSimilar_" + item.getSkcCode(), "App_FindSimilar", "FindSimilar", "");
                    TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                            .withEventName("similar_items")
                            .withEventCategory("similar_items_popup")
                            .withEventAction("click")
                            .withEventParam("skccode", item.getSkcCode())
                            .withEventParam("strategy_source", item.getStrategySource());
                    DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);
                }
            }

            @Override
            public void onAddToBagClick(CommodityRecommendBean.SkcBean item) {
                // The loading dialog stays until setProductDetail or onFailure dismisses it. The
                // analytics below are sent at once, before the detail reply.
                showDialogLoading();
                // The item type travels with the request and comes back as the last argument of
                // setProductDetail, where it selects the detail screen.
                mPresenter.loadProductDetail(mPresenter.getUserToken(), item.getSkcCode(), false, item.getItemType());
                CommodityRecommendBean.PriceDetailBean priceDetail = item.getPriceDetail();
                // multiPrices is null when either level is missing. Each price string then stays
                // empty, as it does when its key is absent.
                Map<String, CommodityRecommendBean.RecommendPriceBean> multiPrices = priceDetail != null && priceDetail.getMultiPrices() != null ? priceDetail.getMultiPrices() : null;
                CommodityRecommendBean.RecommendPriceBean skcDiscountPrice = multiPrices != null && multiPrices.containsKey("skcDiscountPriceStr") ? multiPrices.get("skcDiscountPriceStr") : null;
                CommodityRecommendBean.RecommendPriceBean skcRetailPrice = multiPrices != null && multiPrices.containsKey("skcRetailPriceStr") ? multiPrices.get("skcRetailPriceStr") : null;
                String skcDiscountPriceStr = "";
                String skcRetailPriceStr = "";
                if (skcDiscountPrice != null) {
                    skcDiscountPriceStr = skcDiscountPrice.getShowPriceWithCur();
                }
                if (skcRetailPrice != null) {
                    skcRetailPriceStr = skcRetailPrice.getShowPriceWithCur();
                }
                // First image (media type 1) of the item
                String firstPicture = null;
                if (item.getMedias() != null && !item.getMedias().isEmpty()) {
                    for (CommodityRecommendBean.MediaBean media : item.getMedias()) {
                        if (media.getType() == 1) {
                            firstPicture = media.getSrc();
                            break;
                        }
                    }
                }
                // "sale" is "1" only when both price strings are non-empty and differ. For
                // example, discount "$8" and retail "$10" give "1", while equal strings or an
                // empty one give "0". "new" is "1" when the item has a non-empty new tag.
                // first_picture is null when no media of type 1 exists.
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("add_to_cart_popup")
                        .withEventAction("click")
                        .withEventCategory("shop_similar")
                        .withEventLabel("skccode", item.getSkcCode())
                        .withEventParam("page_name", "product_detail_page")
                        .withEventParam("module_name", "shop_similar")
                        .withEventParam("skccode", item.getSkcCode())
                        .withEventParam("first_picture", firstPicture)
                        .withEventParam("price", TextUtils.isEmpty(skcDiscountPriceStr) ? skcRetailPriceStr : skcDiscountPriceStr)
                        .withEventParam("price", skcDiscountPriceStr)
                        .withEventParam("price_off", skcRetailPriceStr)
                        .withEventParam("skc_seotitle", item.getTitle())
                        .withEventParam("recommendId", item.getRecommendationId())
                        .withEventParam("new", TextUtils.isEmpty(item.getNewTag()) ? "0" : "1")
                        .withEventParam("sale", (TextUtils.isEmpty(skcDiscountPriceStr) || TextUtils.isEmpty(skcRetailPriceStr) || TextUtils.equals(skcDiscountPriceStr, skcRetailPriceStr)) ? "0" : "1")
                        .withEventParam("flashsale", item.isFlashSale() ? "1" : "0")
                        .withEventParam("fbc", mPresenter.getFbc())
                        .withEventParam("fbp", mPresenter.getFbp())
                        .withEventParam("event_id", mPresenter.getEventId())
                        .withEventParam("currency", SiteLanguageUtil.getCurrency());
                DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);
            }

            @Override
            public void onWishClick(CommodityRecommendBean.SkcBean item, boolean isLogin) {
                // An empty user token opens the login screen instead of submitting the wish.
                if (TextUtils.isEmpty(mPresenter.getUserToken())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("loginType", 0);
                    bundle.putBoolean("login_need_show_site", false);
                    openActivity(LoginActivity.class, bundle);
                } else {
                    showDialogLoading();
                    // isLogin comes from the adapter and is sent negated. The outcome arrives in
                    // setWishResult, which also dismisses the loading dialog.
                    mPresenter.submitWish(mPresenter.getUserToken(),
                            item.getProductId(),
                            item.getSkcCode(),
                            !isLogin);
                    // Logged when the request is sent, whether or not it later succeeds.
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_FindSimilar", "add_to_wishlist", "shopSimilar_addToWishlist",
                            "Acme_Event",
                            item.getSkcCode());
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes setRecommendProduct replace the list instead of
                // appending to it.
                mCurrentPage = 1;
                mPresenter.loadRecommendProducts(mPresenter.getUserToken(), origionCategoryId, skcCode, mCurrentPage, 20, recommendAbTest);
            }
        });
        // Opens the product detail page for the item type and fades the dim layer out on return
        launcher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @Override
            public Intent createIntent(Context context, Bundle bundle) {
                // Bundle.getInt returns 0 when "itemType" is absent. The whole bundle is forwarded
                // as extras to the chosen detail class.
                int itemType = bundle.getInt("itemType");
                Intent intent = new Intent(ProductSimilarActivity.this, ProductABTestUtil.getProductDetailClass(itemType));
                intent.putExtras(bundle);
                return intent;
            }

            @Override
            public Intent parseResult(int i, Intent intent) {
                // The result code is ignored, so the callback fades the overlay on any return,
                // including a cancel.
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent result) {
                hideAnimation();
            }
        });
        // Paired with the unregister in onDestroy. Registration lets productWishEvent receive the
        // events this screen posts in setWishResult, as well as those posted elsewhere.
        EventBus.getDefault().register(this);
        // A page view logged once per creation with the source skcCode.
        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_FindSimilar", "View", "shopSimilar_page",
                "Acme_Event",
                skcCode);
    }

    @Override
    public void setRecommendProduct(boolean isSuccess, List<CommodityRecommendBean.SkcBean> list, boolean isEnd) {
        // Called on every reply, whether it succeeded or failed and whether it came from refresh
        // or load-more, so the refresh spinner never stays spinning.
        refreshLayout.finishRefresh();
        if (isSuccess) {
            // Page 1, from refresh, replaces the data, and any later page is appended.
            if (mCurrentPage == 1) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
            // When isEnd is true, load-more stays enabled and the page advances. When it is false,
            // paging is marked finished. On failure, load-more is marked failed so it can be retried.
            mAdapter.setEnableLoadMore(isEnd);
            if (isEnd) {
                mCurrentPage++;
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        } else {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void setWishResult(boolean isSuccess, boolean isWish, String msg, String skcCode, boolean netError) {
        // The loading dialog from onWishClick is dismissed whatever the outcome.
        cancelDialogLoading();
        if (isSuccess) {
            // The shared store is updated before the event is posted because productWishEvent
            // reads the ids back from that store.
            WishListIdInternal.getInstance().updateWishListId(isWish, skcCode);
            EventBus.getDefault().post(new ProductWishEvent(skcCode, isWish));
            // A 50 ms vibration confirms a successful wish toggle.
            vibrate(50L);
            TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                    .withEventName("add_to_wishlist")
                    .withEventCategory("similar_items_popup")
                    .withEventAction("click")
                    .withEventParam("skccode", skcCode)
                    .withEventParam("status", isWish ? "1" : "0");
            DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);
        } else {
            // Network failures show a translated generic message. Other failures show the server's
            // message.
            if (netError) {
                ToastUtil.showActivityToastTranslated(this, "app_dialog_network_error", 2, true);
            } else {
                ToastUtil.showActivityToast(this, msg, 2);
            }
        }
    }

    @Override
    public void setProductDetail(ProductDetailBean bean, String skcCode, boolean outFlashSale, int isKol) {
        cancelDialogLoading();
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("productData", new Gson().toJson(bean));
            bundle.putString("mainSkcCode", this.skcCode);
            bundle.putString("skcCode", skcCode);
            bundle.putString("lastPageName", "product_detail_page");
            bundle.putString("moduleName", "shop_similar");
            bundle.putBoolean("showSscCode", outFlashSale);
            bundle.putInt("viewType", 2);
            bundle.putInt("isKol", 0);
            bundle.putInt("itemType", isKol);
            launcher.launch(bundle);
            // The bottom slide animation applies to the detail page being opened. The overlay then
            // fades in over this sheet and stays until the launcher callback hides it.
            overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
            showAnimation();
        }
    }

    @Override
    public void setProductDetail(String msg, boolean isNetError) {
        cancelDialogLoading();
        if (isNetError) {
            ToastUtil.showActivityToastTranslated(this, "app_dialog_network_error", 2, true);
        } else {
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            ToastUtil.showActivityToast(this, msg, 2);
        }
    }

    /**
     * Delivered on the main thread because it touches the adapter. It rereads the whole id set and
     * redraws every row, whichever skc changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void productWishEvent(ProductWishEvent productHandleWishEvent) {
        if (mAdapter == null) {
            return;
        }
        mAdapter.setWishList(WishListIdInternal.getInstance().getWishListIds());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void vibrate(long milliseconds) {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // From API 26 it uses a one-shot effect with amplitude 1, the lowest allowed value. Older
        // versions take only a duration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, 1));
        } else {
            vibrator.vibrate(milliseconds);
        }
    }

    public void showAnimation() {
        // Made visible before the fade so the alpha change can be seen.
        dialog_rela.setVisibility(View.VISIBLE);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(dialog_rela, "alpha", 0f, 1f);
        objectAnimator.setDuration(300);
        objectAnimator.start();
        // While visible and clickable, the overlay takes the touches that would otherwise reach
        // the list below it.
        dialog_rela.setClickable(true);
    }

    public void hideAnimation() {
        // Fades over 200 ms and becomes GONE only when the animation ends.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(dialog_rela, "alpha", 1f, 0f);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                dialog_rela.setVisibility(View.GONE);
            }
        });
        objectAnimator.setDuration(200);
        objectAnimator.start();
        // Made non-clickable at once, so touches pass through during the fade.
        dialog_rela.setClickable(false);
    }

    @Override
    public void finish() {
        super.finish();
        hideAnimation();
        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
