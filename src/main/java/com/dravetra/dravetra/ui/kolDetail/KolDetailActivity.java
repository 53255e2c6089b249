/*
 * Shows an endlessly swipeable carousel of KOL entries, with a thumbnail strip and a horizontal
 * product list kept in step with the selected page. initData asks the presenter for the entries,
 * and setKolInfoSuccess fills mList and moves pos into the middle of a large virtual range. Both
 * adapters and every handler share mList and pos, mapping a virtual position to an entry with
 * modulo. Selecting a page or thumbnail refreshes the products, the strip marker and the wish
 * icon. Tapping a product loads its details and opens the quick-add-cart screen behind a fading
 * overlay, while the wish button adds or removes the entry's skcs through the presenter.
 */
package com.dravetra.dravetra.ui.kolDetail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.KolInfoBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.eventbus.ProductWishEvent;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.rclayout.RCImageView;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.GridItemDecoration;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.dravetra.dravetra.ui.quickAddCart.QuickAddCartReactActivity;
import com.dravetra.dravetra.ui.wishlist.WishListIdInternal;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the view side of KolDetailContact: the presenter answers the requests made here
 * through setKolInfoSuccess, setProductDetail and setWishResult, and each of these callbacks
 * updates the views bound below.
 */
public class KolDetailActivity extends BaseAbsActivity<KolDetailPresenter> implements KolDetailContact.View {
    @BindView(R.id.mViewPager2)
    ViewPager2 mViewPager2;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.iv_wish)
    ImageView ivWish;
    @BindView(R.id.rl_image)
    RelativeLayout rlImage;
    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;


    /**
     * Holds the entries from the last successful load. Both adapters and every handler index it
     * with a virtual position modulo its size, so swiping past the last entry wraps back to the
     * first.
     */
    private ArrayList<KolInfoBean> mList = new ArrayList<>();
    private ViewPagerAdapter viewPagerAdapter;
    private KolProductDetailAdapter productDetailAdapter;
    private SmallPagerAdapter imageAdapter;//列表
    private CenterLayoutManager centerLayoutManager;
    private ValueAnimator animator;
    private float finalScale = 1.0f;

    /**
     * Both adapters report this virtual item count whenever mList has entries. Positions map back
     * into mList with modulo, so adapter position 3000 with five entries shows entry 0.
     */
    public final int MAXCOUNT = 3000000;//左右滑动条数
    /**
     * Holds the current virtual position, shared by the pager, the thumbnail strip and the wish
     * button. It starts as the "pos" extra and is shifted into the middle of the virtual range
     * once data arrives.
     */
    private int pos;


    /**
     * Holds one full-screen carousel page: the main image, a second copy of it for the bottom
     * area, a cover over that area and a watermark caption.
     */
    class ViewPagerHolder extends RecyclerView.ViewHolder {
        public ImageView productImage;
        public TextView watermarkText;
        public ImageView reflectionImage;
        public View coverView;

        public ViewPagerHolder(@NonNull View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.iv_product);
            watermarkText = itemView.findViewById(R.id.water_market);
            reflectionImage = itemView.findViewById(R.id.iv_reflection);
            coverView = itemView.findViewById(R.id.iv_cover);
        }
    }

    /**
     * Holds one thumbnail; checkedView marks the thumbnail at the selected virtual position.
     */
    class SmallPagerHolder extends RecyclerView.ViewHolder {
        public RCImageView image;
        public View checkedView;

        public SmallPagerHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.riv_product);
            checkedView = itemView.findViewById(R.id.view_checked);

        }
    }

    /**
     * Feeds the ViewPager2 carousel, binding entry position % mList.size() to each of the MAXCOUNT
     * virtual pages.
     */
    public class ViewPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        private LayoutInflater inflater;

        public ViewPagerAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = new ViewPagerHolder(inflater.inflate(R.layout.item_kol_page, parent, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ViewPagerHolder holder1 = (ViewPagerHolder) holder;
            // getItemCount returns 0 for an empty list, so this modulo never runs with a zero
            // divisor.
            KolInfoBean bean = mList.get(position % mList.size());
            String image = bean.getImageUrl();
            // The main image fills the whole screen, while the reflection and the cover take the
            // bottom area's height. The watermark's bottom margin is 84dp plus that height, which
            // places it above the bottom area.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder1.productImage.getLayoutParams();
            params.width = DensityUtil.getScreenWidth(context);
            params.height = DensityUtil.getScreenHeight(context);
            ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) holder1.reflectionImage.getLayoutParams();
            params1.width = DensityUtil.getScreenWidth(context);
            params1.height = DensityUtil.getBottomAreaHeight(context);
            ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) holder1.coverView.getLayoutParams();
            params2.width = DensityUtil.getScreenWidth(context);
            params2.height = DensityUtil.getBottomAreaHeight(context);
            ViewGroup.MarginLayoutParams params3 = (ViewGroup.MarginLayoutParams) holder1.watermarkText.getLayoutParams();
            params3.setMargins(DensityUtil.dip2px(context, 16F), 0, 0, DensityUtil.dip2px(context, 84F) + DensityUtil.getBottomAreaHeight(context));

            // Both images load the same URL, so the reflection shows the page's own picture.
            ImageLoader.load(context, image, holder1.productImage);
            ImageLoader.load(context, image, holder1.reflectionImage);
            holder1.watermarkText.setText(bean.getWatermark());
        }

        @Override
        public int getItemCount() {
            // Returning 0 while empty keeps the pager blank until setKolInfoSuccess fills mList.
            if (mList == null || mList.isEmpty()) {
                return 0;
            }
            return MAXCOUNT;
        }
    }

    /**
     * Feeds the thumbnail strip with the same virtual range as the pager, so thumbnail position n
     * and page n show the same entry.
     */
    public class SmallPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        private LayoutInflater inflater;

        public SmallPagerAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = new SmallPagerHolder(inflater.inflate(R.layout.item_kol_detail_image, parent, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            SmallPagerHolder holder1 = (SmallPagerHolder) holder;
            String image = mList.get(position % mList.size()).getImageUrlSmall();
            ImageLoader.load(context, image, holder1.image);
            holder1.image.setRadius(8);
            // Compares the raw virtual position rather than the modulo index, so only the
            // thumbnail at exactly pos is marked, not every copy of that entry.
            if (position == pos) {
                holder1.checkedView.setVisibility(View.VISIBLE);
            } else {
                holder1.checkedView.setVisibility(View.INVISIBLE);
            }
            // Taps are taken at most once per 1000 ms. A tap logs the entry's skcs and then
            // selects this virtual position in both the pager and the strip.
            RxView.clicks(holder1.itemView).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    KolInfoBean bean = mList.get(position % mList.size());
                    if (bean.getProducts() != null) {
                        // Each skc is prefixed with "_" and the skcs are joined by commas. For
                        // entry id 7 with skcs A and B, the label becomes "7_A,_B".
                        StringBuilder skcListBuilder = new StringBuilder();
                        for (int i = 0; i < bean.getProducts().size(); i++) {
                            skcListBuilder.append("_");
                            skcListBuilder.append(bean.getProducts().get(i).getSkc());
                            String skcCode = bean.getProducts().get(i).getSkc();
                            if (i != bean.getProducts().size() - 1) {
                                skcListBuilder.append(',');
                            }
                        }

                        DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_InstaHypeDetailPage",
                                "Click", bean.getId() + skcListBuilder.toString(), "Dravetra_Event");
                    }
                    // When the page changes, setCurrentItem fires onPageSelected, which refreshes
                    // the products and the wish icon. notifyDataSetChanged rebinds the strip so
                    // the marker moves to the new pos.
                    pos = position;
                    mViewPager2.setCurrentItem(position);
                    centerLayoutManager.smoothScrollToPosition(rvImage, new RecyclerView.State(), position);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            if (mList == null || mList.isEmpty()) {
                return 0;
            }
            return MAXCOUNT;
        }
    }


    @Override
    protected int setContentView() {
        return R.layout.activity_kol_detail;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // Makes the status bar transparent with dark icons, so the full-screen images run beneath
        // it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        ImmersionBar.with(this).transparentBar().statusBarAlpha(0f).statusBarDarkFont(true).init();
    }

    @Override
    protected void initData() {
        // getExtras is used without a null check, so the activity must be started with extras;
        // "pos" defaults to 0 when absent.
        Bundle bundle = getIntent().getExtras();
        showLoading(mViewPager2);
        pos = bundle.getInt("pos", 0);
        // Hands the wish ids to the presenter only for a user with a token, before the KOL request
        // starts.
        if (mPresenter.getUserToken() != null) {
            mPresenter.setWishList(WishListIdInternal.getInstance().getWishListIds());
        }
        mPresenter.loadKolInfo(mPresenter.getUserToken());
        viewPagerAdapter = new ViewPagerAdapter(this);
        mViewPager2.setAdapter(viewPagerAdapter);
        // Each page change logs a view of the entry and then each of its products. It then swaps
        // the product list, centers the matching thumbnail and refreshes the wish icon. The
        // callback uses productDetailAdapter, centerLayoutManager and imageAdapter, which are
        // created further down in this method.
        mViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_InstaHypeDetailPage",
                        "View", mList.get(position % mList.size()).getId() + "", "Dravetra_Event");

                // Keeps pos equal to the raw virtual page so the strip marker and the wish button
                // follow the pager.
                pos = position;
                // The product list of the selected entry may be null, in which case nothing is
                // logged.
                List<KolInfoBean.KolProductBean> list = mList.get(pos % mList.size()).getProducts();
                for (int i = 0; list != null && i < list.size(); i++) {
                    KolInfoBean.KolProductBean bean = list.get(i);
                    // Takes the new price if it is not empty, otherwise the old price, otherwise
                    // "0", and then strips the fallback currency symbol. If that symbol were "$",
                    // an empty new price and an old price of "$12.00" would give "12.00".
                    String price = TextUtils.isEmpty(bean.getNewPrice()) ? bean.getOldPrice() : bean.getNewPrice();
                    if (TextUtils.isEmpty(price)) price = "0";
                    price = price.replace(SiteLanguageUtil.getCurrencySymbolFallback(), "");
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logItemListClick("View", bean.getSkc(), bean.getCategory(),
                            bean.getCategory(), price, "bag_add_item_list", "InstaHype_" + mList.get(pos % mList.size()).getId(), "", "InstaHypePage",
                            "ECO_App_InstaHypePage", "InstaHype_" + mList.get(pos % mList.size()).getId());
                }

                // Gives the product list the selected entry's products; the list may be null.
                productDetailAdapter.setNewData(mList.get(position % mList.size()).getProducts());
                centerLayoutManager.smoothScrollToPosition(rvImage, new RecyclerView.State(), position);
                imageAdapter.notifyDataSetChanged();
                setWishBtn();
            }
        });


        // Keeps the product list 12dp above the bottom area.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rvProduct.getLayoutParams();
        params.setMargins(0, 0, 0, DensityUtil.dip2px(this, 12F) + DensityUtil.getBottomAreaHeight(this));

        productDetailAdapter = new KolProductDetailAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvProduct.setLayoutManager(layoutManager);
        rvProduct.setAdapter(productDetailAdapter);

        // Gives the thumbnail container the bottom area's height, the same height the page
        // reflection and cover use.
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) rlImage.getLayoutParams();
        params2.height = DensityUtil.getBottomAreaHeight(this);

        imageAdapter = new SmallPagerAdapter(this);
        rvImage.addItemDecoration(new GridItemDecoration(new GridItemDecoration.Builder(this).setHorizontalSpan(4).setVerticalSpan(0)));
        centerLayoutManager = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvImage.setLayoutManager(centerLayoutManager);
        rvImage.setAdapter(imageAdapter);

        // Tapping a product card starts a detail load for its skc and the current entry's id. The
        // reply arrives in setProductDetail or setProductDetailFailed, and both close the loading
        // dialog shown here.
        productDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_content:
                        // Ignores a tap whose position lies past the adapter's current data.
                        if (position < adapter.getData().size()) {
                            showDialogLoading();
                            KolInfoBean.KolProductBean bean = (KolInfoBean.KolProductBean) adapter.getData().get(position);
                            mPresenter.loadProductDetail(mPresenter.getUserToken(), ((KolInfoBean.KolProductBean) adapter.getData().get(position)).getSkc(), mList.get(pos % mList.size()).getId() + "", bean, position);
                            String price = TextUtils.isEmpty(bean.getNewPrice()) ? bean.getOldPrice() : bean.getNewPrice();
                            if (TextUtils.isEmpty(price)) price = "0";
                            price = price.replace(SiteLanguageUtil.getCurrencySymbolFallback(), "");
                            DravetraAnalysisManager.getFirebaseAnalysisFactory().logItemListClick("Click", bean.getSkc(), bean.getCategory(),
                                    bean.getCategory(), price, "InstaHype", "InstaHype_" + mList.get(pos % mList.size()).getId(), "", "InstaHypePage",
                                    "ECO_App_InstaHypePage", "InstaHype_" + mList.get(pos % mList.size()).getId());
                        }
                        break;
                }
            }
        });
    }


    /**
     * Returns true when any product of the current entry has its skc in the shared wish id list.
     * It returns false for an empty mList, an entry without products or a null id list.
     */
    private boolean getWishStatus() {
        // 判断添加还是取消
        // 判断当前KolInfoBean的商品是不是包含在wishID里
        if (mList != null && !mList.isEmpty() && WishListIdInternal.getInstance().getWishListIds() != null) {
            KolInfoBean infoBean = mList.get(pos % mList.size());
            if (infoBean != null && infoBean.getProducts() != null && !infoBean.getProducts().isEmpty()) { // 是否为空
                for (int i = 0; i < infoBean.getProducts().size(); i++) {
                    KolInfoBean.KolProductBean kolProductBean = infoBean.getProducts().get(i);
                    ArrayList<String> idList = WishListIdInternal.getInstance().getWishListIds();
                    for (String skcCode : idList) {

                        if (TextUtils.equals(skcCode, kolProductBean.getSkc())) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Shows the checked icon when at least one product of the current entry is wished.
     */
    private void setWishBtn() {
        if (getWishStatus()) { // 已经存在
            ivWish.setImageResource(R.drawable.icon_detail_wish_checked);
        } else {
            ivWish.setImageResource(R.drawable.icon_detail_wish_unchecked_new);
        }
    }

    @Override
    protected void onReload() {

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    /**
     * On success, posts a ProductWishEvent with an empty string and the new state, applies the
     * change to every skc in the shared id store, then redraws the icon from that store. On
     * failure, it only shows msg.
     */
    @Override
    public void setWishResult(boolean result, boolean isWish, String msg, ArrayList<String> skcList) {
        if (result) {
            EventBus.getDefault().post(new ProductWishEvent("", isWish));

            for (String skcCode : skcList) {
                WishListIdInternal.getInstance().updateWishListId(isWish, skcCode);
            }
            setWishBtn();
        } else {
            ToastUtil.showShortToast(this, msg, 2);
        }
    }

    /**
     * Replaces mList with the loaded entries, jumps the pager and strip to the starting entry,
     * logs that entry's products as viewed and shows them.
     */
    @Override
    public void setKolInfoSuccess(ArrayList<KolInfoBean> list) {
        showContent();
        mList.clear();
        mList.addAll(list);
        // 从中间位置开始，支持左右循环滑动
        pos += mList.size() * 10000;
        // With five entries and an incoming pos of 2, pos becomes 50002, and 50002 % 5 is still 2,
        // so the chosen entry shows with 50002 pages to its left.
        viewPagerAdapter.notifyDataSetChanged();

        // Passing false jumps without animation instead of scrolling through tens of thousands of
        // pages.
        mViewPager2.setCurrentItem(pos, false);
        List<KolInfoBean.KolProductBean> kolProductBeans = mList.get(pos % mList.size()).getProducts();

        // Logs each product of the starting entry once, using the same price rule as page changes.
        for (int i = 0; kolProductBeans != null && i < kolProductBeans.size(); i++) {
            KolInfoBean.KolProductBean bean = kolProductBeans.get(i);
            String price = TextUtils.isEmpty(bean.getNewPrice()) ? bean.getOldPrice() : bean.getNewPrice();
            if (TextUtils.isEmpty(price)) price = "0";
            price = price.replace(SiteLanguageUtil.getCurrencySymbolFallback(), "");
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logItemListClick("View", bean.getSkc(), bean.getCategory(),
                    bean.getCategory(), price, "InstaHype", "InstaHype_" + mList.get(pos % mList.size()).getId(), "", "InstaHypePage",
                    "ECO_App_InstaHypePage", "InstaHype_" + mList.get(pos % mList.size()).getId());
        }

        productDetailAdapter.setNewData(kolProductBeans);
        // The strip jumps straight to pos. Then, 200 ms later, centerLayoutManager makes a smooth
        // scroll to the same position after the jump.
        rvImage.scrollToPosition(pos);
        setWishBtn();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                centerLayoutManager.smoothScrollToPosition(rvImage, new RecyclerView.State(), pos);
            }
        }, 200);
    }

    /**
     * A failed load ends the screen after showing the message.
     */
    @Override
    public void setKolInfoFailed(String msg) {
        ToastUtil.showActivityToast(this, msg, 2);
        finish();
    }

    /**
     * Logs the detail view before checking bean, so the log happens even when bean is null, and
     * then closes the loading dialog. For a non-null bean, it opens quick-add-cart with the
     * product as JSON and fades in the overlay.
     */
    @Override
    public void setProductDetail(ProductDetailBean bean, String skcCode, String id, KolInfoBean.KolProductBean productBean, int position) {
        String price = TextUtils.isEmpty(productBean.getNewPrice()) ? productBean.getOldPrice() : productBean.getNewPrice();
        if (TextUtils.isEmpty(price)) price = "0";
        price = price.replace(SiteLanguageUtil.getCurrencySymbolFallback(), "");
        DravetraAnalysisManager.getFirebaseAnalysisFactory().logInstaHypeDetailView(productBean.getSkc(), productBean.getCategory(),
                productBean.getCategory(), price, "InstaHype", "InstaHype_" + id, "InstaHypePage", skcCode);

        cancelDialogLoading();
        if (bean == null) return;
        Intent intent = new Intent(this, QuickAddCartReactActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("productData", new Gson().toJson(bean));
        bundle.putString("skcCode", skcCode);
        bundle.putInt("viewType", 2);
        bundle.putInt("isKol", 1);
        intent.putExtras(bundle);
        // Request code 200 is the code onActivityResult checks before hiding the overlay.
        startActivityForResult(intent, 200);
        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
        showAnimation();
    }

    @Override
    public void setProductDetailFailed(String msg) {
        cancelDialogLoading();
        ToastUtil.showActivityToast(this, msg, 2);
    }

    /**
     * Fades the overlay out over 200 ms. It stops taking taps at once but becomes GONE only when
     * the fade ends, so it stays drawn during the fade.
     */
    public void hideAnimation() {
        ObjectAnimator a1 = ObjectAnimator.ofFloat(dialog_rela, "alpha", 1f, 0f);
        a1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                dialog_rela.setVisibility(View.GONE);
            }
        });
        a1.setDuration(200);
        a1.start();
        dialog_rela.setClickable(false);
    }

    /**
     * Shows the overlay and fades it in over 500 ms. Making it clickable lets it take taps meant
     * for the views beneath while it is visible.
     */
    public void showAnimation() {
        dialog_rela.setVisibility(View.VISIBLE);
        ObjectAnimator a1 = ObjectAnimator.ofFloat(dialog_rela, "alpha", 0f, 1f);
        a1.setDuration(500);
        a1.start();
        dialog_rela.setClickable(true);
    }


    @Override
    public boolean showStatusBar() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 200 hides the overlay; any other result leaves it
        // shown.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            hideAnimation();
        }
    }

    @Override
    public void onBackPressed() {
        // Hides the overlay only when fragments are on the back stack; the default back handling
        // runs in both cases.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            hideAnimation();
        }
        super.onBackPressed();
    }

    @Override
    public void onEmptyPage() {

    }

    @OnClick({R.id.iv_back, R.id.iv_wish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_wish:
                // A user without a token is sent to log in instead of changing the wish list.
                if (TextUtils.isEmpty(mPresenter.getUserToken())) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("loginType", 0);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                } else {
                    // Sends nothing unless the current entry exists and has products.
                    if (mList == null || mList.isEmpty()) return;
                    KolInfoBean infoBean = mList.get(pos % mList.size());
                    if (infoBean.getProducts() == null || infoBean.getProducts().isEmpty()) return;
                    boolean wishStatus = getWishStatus();
                    ArrayList<String> arrayList = new ArrayList<>();

                    // When any product is wished, the request removes only the skcs already in the
                    // wish list; otherwise it adds every product's skc. For products A and B with
                    // only B wished, ["B"] is removed; with neither wished, ["A","B"] is added.
                    if (wishStatus) {
                        for (KolInfoBean.KolProductBean kolProductBean : infoBean.getProducts()) {
                            boolean isExist = false;
                            ArrayList<String> idList = WishListIdInternal.getInstance().getWishListIds();
                            for (String skcCode : idList) {
                                if (TextUtils.equals(skcCode, kolProductBean.getSkc())) {
                                    isExist = true;
                                }
                            }
                            if (isExist) {
                                arrayList.add(kolProductBean.getSkc());
                                String skcCode = kolProductBean.getSkc();
                            }
                        }
                    } else {
                        for (KolInfoBean.KolProductBean kolProductBean : infoBean.getProducts()) {
                            arrayList.add(kolProductBean.getSkc());
                            String skcCode = kolProductBean.getSkc();
                        }
                    }
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_InstaHypeDetailPage",
                            wishStatus ? "Cancel" : "Add", infoBean.getId() + "", "Dravetra_Event");
                    // Sends the opposite of the current status; the outcome returns through
                    // setWishResult, which updates the shared ids and the icon.
                    mPresenter.updateWish(mPresenter.getUserToken(), arrayList, !wishStatus);
                }
                break;
        }
    }

}
