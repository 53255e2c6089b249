/*
 * Shows a paged vertical list of shop-the-look entries and lets the user open a quick add-to-bag
 * screen for a product in one. initComponent sets up the status bar spacer, the title bar, the
 * list adapter, a skeleton placeholder and the result launcher. initData then asks the presenter
 * for page 1. Results arrive through setLookInfo, which fills or extends the list and advances
 * pageNum for the next load-more request. A product tap shows a loading dialog and calls addToBag;
 * the outcome arrives through goToQuickAddBag, which launches ShopQuickAddCardReactActivity and
 * fades in an overlay, or through goToQuickBagFail. Item views and clicks are also tracked.
 */
package com.dravetra.dravetra.ui.shoplook;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ShopLookBean;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.LoadMoreView;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.quickAddCart.ShopQuickAddCardReactActivity;
import com.dravetra.dravetra.ui.search.SearchActivity;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class ShopLookActivity extends BaseAbsActivity<ShopLookPresenter> implements ShopLookContract.View {

    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.shop_title_bar)
    TopTitleBar shopTitleBar;

    @BindView(R.id.rv_big_img)
    RecyclerView rvBigImg;
    private ShopLookBigAdapter bigAdapter;
    /**
     * Sent with every request as the string "12".
     */
    private static final int PAGE_SIZE = 12;
    /**
     * Holds the next page to request. It is set to 1 in initBigImgAdapter and raised only by
     * setLookInfo, when the result reports more pages than its current value.
     */
    private int pageNum;

    /**
     * Covers llContent from initComponent until the first page result arrives, whether or not that
     * page has items.
     */
    private ViewSkeletonScreen skeleton;
    @BindView(R.id.ll_content)
    LinearLayout llContent;


    /**
     * Registered in initComponent because Android requires registerForActivityResult before the
     * activity is started, so it cannot move into a click handler.
     */
    private ActivityResultLauncher<Bundle> launcher;
    /**
     * Image type from the launching intent, defaulting to "1"; it is given to the adapter and to
     * every page request.
     */
    private String imgType;

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_shop_look;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarAlpha(0.f)
                .statusBarDarkFont(true)
                .init();
        // The status bar is transparent, so this spacer is sized to the real status bar height to
        // keep the title bar below it. The cast requires the spacer's parent to be a
        // RelativeLayout.
        RelativeLayout.LayoutParams statusBarLayoutParams = (RelativeLayout.LayoutParams) viewStatusBar.getLayoutParams();
        statusBarLayoutParams.height = DensityUtil.getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(statusBarLayoutParams);
        initTitleBar();
        // Read before initBigImgAdapter because the adapter is constructed with imgType.
        imgType = getIntent().getStringExtra("imgType");
        if (TextUtils.isEmpty(imgType)) imgType = "1";
        initBigImgAdapter();
        //设置骨架屏
        skeleton = Skeleton.bind(llContent)
                .load(R.layout.item_shop_look_mask)
                .shimmer(true)
                .angle(20)
                .duration(500)
                .color(R.color.colorFAFAFA)
                .show();

        // The contract turns the Bundle passed to launch into the extras of an intent for
        // ShopQuickAddCardReactActivity.
        launcher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @Override
            public Intent createIntent(Context context, Bundle input) {
                Intent intent = new Intent(ShopLookActivity.this, ShopQuickAddCardReactActivity.class);
                intent.putExtras(input);
                return intent;
            }

            // The result code is ignored, and the returned intent, which may be null, goes
            // straight to the callback.
            @Override
            public Intent parseResult(int resultCode, Intent intent) {
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent result) {
                // Runs for every result, including a cancelled one, so the overlay from
                // showAnimation always fades out when the screen returns.
                hideAnimation();
            }
        });
    }

    @Override
    protected void initData() {
        // The first request always asks for the literal page "1"; later pages use pageNum through
        // the load-more listener.
        mPresenter.loadLookInfo("1", PAGE_SIZE + "", mPresenter.getStyleWithAbVariant(), imgType);
    }

    /**
     * Calling this again resets pageNum to 1 and replaces the adapter along with its listeners.
     */
    public void initBigImgAdapter() {
        pageNum = 1;
        rvBigImg.setLayoutManager(new LinearLayoutManager(this));
        bigAdapter = new ShopLookBigAdapter(imgType) {
            // Sends one "view" event per item. The item's report flag is set the first time its
            // view attaches, so scrolling it back into view sends nothing more.
            @Override
            public void onViewAttachedToWindow(BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                int position = holder.getLayoutPosition();
                // The layout position can fall outside the data, for example -1 while the holder
                // is not laid out, so it is checked before getItem.
                if (position >= 0 && position < bigAdapter.getData().size()) {
                    ShopLookBean.ListBean item = bigAdapter.getItem(position);
                    if (item != null && !item.isReport()) {
                        item.setReport(true);
                        // Only non-empty SKC codes are kept. Products with codes "A", "" and "B"
                        // give the joined value "A,B"; no products give an empty string.
                        List<String> familyIds = new ArrayList<>();
                        if (item.getProducts() != null) {
                            for (int i = 0; i < item.getProducts().size(); i++) {
                                if (!TextUtils.isEmpty(item.getProducts().get(i).getSkcCode())) {
                                    familyIds.add("" + item.getProducts().get(i).getSkcCode());
                                }
                            }
                        }
                        String skcCode = String.join(",", familyIds);
                        TrackEventBuilder track = new TrackEventBuilder()
                                .withEventName("look_the_book")
                                .withEventCategory("shop_the_look_page")
                                .withEventAction("view")
                                .withEventParam("position", position + "")
                                .withEventParam("image_url", item.getMainImage())
                                .withEventParam("look_the_book_id", item.getLookId())
                                .withEventParam("skc_code", skcCode);
                        DravetraAnalysisManager.getDravetraAnalysisFactory().track(track);
                    }

                }
            }
        };
        bigAdapter.setEnableLoadMore(true);
        // With a preload count of 8, the adapter asks for the next page before the last row is
        // reached.
        bigAdapter.setPreLoadNumber(8);
        bigAdapter.setLoadMoreView(new LoadMoreView());
        rvBigImg.setAdapter(bigAdapter);
        bigAdapter.setOnLoadMoreListener(() -> {

            // setLookInfo has already advanced pageNum. After page 1 of a three-page result it is
            // 2, so this requests "2".
            mPresenter.loadLookInfo(pageNum + "", PAGE_SIZE + "", mPresenter.getStyleWithAbVariant(), imgType);

        }, rvBigImg);
        bigAdapter.setOnItemClickListener(new ShopLookBigAdapter.OnItemClickListener() {
            @Override
            public void onProductClick(String mainSkcCode, ShopLookBean.ListBean item, int shopLookIndex, int position) {
                // The loading dialog is dismissed in goToQuickAddBag or goToQuickBagFail,
                // whichever result comes back.
                showDialogLoading();
                mPresenter.addToBag(mainSkcCode, mPresenter.getUserToken(), item, shopLookIndex);
                // The click event repeats the SKC join from the view event, using the position
                // passed in by the adapter.
                List<String> familyIds = new ArrayList<>();
                if (item != null && item.getProducts() != null) {
                    for (int i = 0; i < item.getProducts().size(); i++) {
                        if (!TextUtils.isEmpty(item.getProducts().get(i).getSkcCode())) {
                            familyIds.add("" + item.getProducts().get(i).getSkcCode());
                        }
                    }
                }
                String skcCode = String.join(",", familyIds);
                TrackEventBuilder track = new TrackEventBuilder()
                        .withEventName("look_the_book")
                        .withEventCategory("shop_the_look_page")
                        .withEventAction("click")
                        .withEventParam("look_the_book_id", item.getLookId())
                        .withEventParam("skc_code", skcCode)
                        .withEventParam("position", position + "")
                        .withEventParam("image_url", item.getMainImage());
                DravetraAnalysisManager.getDravetraAnalysisFactory().track(track);
            }
        });
    }


    @Override
    public void setLookInfo(ShopLookBean.LookListBean bean) {
        // An empty first page hides the skeleton and returns early, leaving pageNum at 1 and the
        // load-more state unchanged.
        if (pageNum == 1) {
            skeleton.hide(); //隐藏骨架
            if (bean == null || bean.getList() == null || bean.getList().size() == 0) {
                return;
            }
            bigAdapter.setNewData(bean.getList());
        } else {
            // An empty or missing later page ends load more and returns before pageNum changes.
            if (bean == null || bean.getList() == null || bean.getList().size() == 0) {
                bigAdapter.loadMoreEnd();
                return;
            }
            bigAdapter.addData(bean.getList());
        }

        // Trace for getPages() = 3: the first page moves pageNum from 1 to 2 and the second to 3.
        // The third finds 3 > 3 false, so it disables load more and ends it.
        if (bean != null) {
            bigAdapter.setEnableLoadMore(bean.getPages() > pageNum);
            if (bean.getPages() > pageNum) {
                pageNum++;
                bigAdapter.loadMoreComplete();
            } else {
                bigAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onFailure(String failMsg) {

    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    protected void onReload() {

    }

    /**
     * The title comes from the translation key "pdp_stl_title". The bag icon opens the class
     * chosen by SiteLanguageUtil, and the search icon opens SearchActivity.
     */
    public void initTitleBar() {
        shopTitleBar.setTitleName(LanguageChangeManager.getInstance().translate("pdp_stl_title"));
        shopTitleBar.setOnActionBackClickListener(new TopTitleBar.OnActionClickListener() {
            @Override
            public void onAction(View view) {
                finish();
            }
        });
        shopTitleBar.setOnActionBagClickListener(new TopTitleBar.OnActionClickListener() {
            @Override
            public void onAction(View view) {
                openActivity(SiteLanguageUtil.getBagListActivityClass());
            }
        });
        shopTitleBar.setOnActionSearchClickListener(new TopTitleBar.OnActionClickListener() {
            @Override
            public void onAction(View view) {
                openActivity(SearchActivity.class);
            }
        });

    }

    /**
     * Overlay that fades in while the quick add screen is open and fades out when it returns.
     */
    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;

    @Override
    public boolean showStatusBar() {
        return false;
    }

    @Override
    public void goToQuickAddBag(ProductDetailBean data, String skcCode, ShopLookBean.ListBean item, int shopLookIndex) {
        // Dismissed first, so the loading dialog closes even when data is null and nothing is
        // launched.
        cancelDialogLoading();
        if (null != data) {
            Bundle bundle = new Bundle();
            // Product and look are passed as Gson JSON strings. skcCode is stored under both
            // "mainSkcCode" and "skcCode".
            bundle.putString("productData", new Gson().toJson(data));
            bundle.putString("shopLookData", new Gson().toJson(item));
            bundle.putString("mainSkcCode", skcCode);
            bundle.putString("skcCode", skcCode);
            bundle.putString("lastPageName", "shop_the_look_page");
            bundle.putInt("shopLookIndex", shopLookIndex);
            launcher.launch(bundle);
            // Called right after launch so the bottom slide animation applies to the screen being
            // opened.
            overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
            showAnimation();
            TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                    .withEventName("buy_together_popup")
                    .withEventCategory("buy_together_popup")
                    .withEventAction("view")
                    .withEventParam("look_the_book_id", item.getLookId())
                    .withEventParam("from", "shop_the_look_page");
            DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);
        }
    }

    @Override
    public void goToQuickBagFail(String failMsg) {
        // Only the loading dialog needs closing here, because the overlay has not been shown yet.
        cancelDialogLoading();
        ToastUtil.showActivityToast(this, failMsg, 2);
    }

    public void showAnimation() {
        // Made visible before the 0 to 1 alpha fade so the fade can be seen. Making it clickable
        // lets it take taps instead of the views beneath it.
        dialog_rela.setVisibility(View.VISIBLE);
        ObjectAnimator anim = ObjectAnimator.ofFloat(dialog_rela, "alpha", 0f, 1f);
        anim.setDuration(300);
        anim.start();
        dialog_rela.setClickable(true);
    }

    /**
     * GONE is set only when the 200 ms fade ends, so the fade stays visible. Clickable is turned
     * off at once, so taps pass through during the fade.
     */
    public void hideAnimation() {
        ObjectAnimator anim = ObjectAnimator.ofFloat(dialog_rela, "alpha", 1f, 0f);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dialog_rela.setVisibility(View.GONE);
            }
        });
        anim.setDuration(200);
        anim.start();
        dialog_rela.setClickable(false);
    }
}
