package com.dravetra.dravetra.ui.collection;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CategorySortsBean;
import com.dravetra.dravetra.core.bean.CollctionAdvertBean;
import com.dravetra.dravetra.core.bean.CollectionDetailResponse;
import com.dravetra.dravetra.core.bean.CollectionFilterReqBean;
import com.dravetra.dravetra.core.bean.CollectionSkcBean;
import com.dravetra.dravetra.core.bean.CollectionSpuBean;
import com.dravetra.dravetra.core.eventbus.SwitchHomePageEvent;
import com.dravetra.dravetra.core.utils.ProductABTestUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.main.MainActivity;
import com.dravetra.dravetra.ui.search.SearchActivity;
import com.google.android.material.appbar.AppBarLayout;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

public class CollectionActivity extends BaseAbsActivity<CollectionPresenter>
        implements CollectionContract.View {

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.fl_top)
    FrameLayout flTop;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.iv_sort)
    ImageView ivSort;

    @BindView(R.id.sort_recycler_view)
    RecyclerView sortRecyclerView;
    @BindView(R.id.ll_sort_layout)
    LinearLayout llSortLayout;
    @BindView(R.id.masklayout)
    View maskLayout;
    @BindView(R.id.sort_button)
    LinearLayout sortButton;
    @BindView(R.id.filter_button)
    LinearLayout filterButton;

    @BindView(R.id.ll_sort)
    LinearLayout llSort2;
    @BindView(R.id.tv_sort_selected)
    FontTextView tvSort2;
    @BindView(R.id.iv_sort_icon)
    ImageView ivSort2;
    @BindView(R.id.ll_filter_2)
    LinearLayout llFilter2;
    @BindView(R.id.ll_filter_item)
    LinearLayout llFilterItem;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    CollectionAdapter mAdapter;
    private CollectionSortListAdapter mSortsAdapter;
    /**
     * Pages are numbered from 1.
     */
    private int mCurrentPage = 1;
    private String sortType = "";
    private ArrayList<CollectionFilterReqBean> filterList = new ArrayList<>();

    private long s = 1 * 1000;

    private CollectionDetailResponse.FilterMapBean firstMapBean;
    private CollectionDetailResponse.FilterMapBean secondMapBean;

    private int filterMapPosition = 0;
    private String categoryId;

    /**
     * Set only while the sort panel is what hid flTop.
     */
    private boolean isTopLastShow = false;
    private int distance;
    private boolean isBagFrom;

    String collection_type;
    String collection_id;
    String collection_name;
    int recommendFlag;
    private String seoUrl;
    private String skcApp;
    private CollectionDetailResponse.SectionBean skcPriceAggre;
    String collectionurlname;
    int spanCount = 2;

    private void initSortView() {
        mSortsAdapter = new CollectionSortListAdapter();
        sortRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        sortRecyclerView.setAdapter(mSortsAdapter);

        // Both sort controls toggle the same panel; the filter controls below likewise share one
        // handler.
        sortButton.setOnClickListener(view -> checkSortLayout());
        llSort2.setOnClickListener(view -> checkSortLayout());

        mSortsAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mSortsAdapter.getSelectedPosition() >= 0) {
                tvSort.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
                tvSort2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
            } else {
                tvSort.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
                tvSort2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
            }
            ivSort.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_arrow_top));
            ivSort2.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_arrow_top));

            isShowSortLayout(false);
            List<CategorySortsBean.SortsBean> sortList = adapter.getData();
            mSortsAdapter.setSelectedPosition(position);
            sortType = sortList.get(position).getSort();
            String sortTxt = sortList.get(position).getName();
            // A new sort restarts the list from page 1 and hides flTop until the reload finishes.
            mCurrentPage = 1;
            flTop.setVisibility(View.GONE);
            showDialogLoading();

            // These arguments must stay in step with loadProductsPage. The cached names B and D
            // are sent only while the AB site check passes, and "" otherwise.
            mPresenter.loadCollectionProducts(categoryId, mCurrentPage,
                    14, sortType, filterList, skcPriceAggre, seoUrl, skcApp,
                    checkAbSiteOpen() ? mPresenter.getCachedNameB() : "",
                    checkAbSiteOpen() ? mPresenter.getCachedNameD() : "");
            TrackEventBuilder trackEventBuilder = new TrackEventBuilder().withEventName("collection_sort_content")
                    .withEventAction("click").withEventCategory("product_listing_page")
                    .withEventParam("sort_name", sortTxt)
                    .withEventParam("collection_seotitle", collectionurlname)
                    .withEventParam("collectionid", collection_id)
                    .withEventParam("collection_type", collection_type);
            // The abtest params are added only when recommendFlag is 1 and the AB site check
            // passes; every tracked event in this class uses the same rule.
            if (recommendFlag == 1 && checkAbSiteOpen()) {
                trackEventBuilder.withEventParam("abtest_id", mPresenter.getCachedNameA());
                trackEventBuilder.withEventParam("abtest_variant", mPresenter.getCachedNameC());
            }
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);

        });
        // Tapping the mask closes the panel the same way as picking an item, but keeps the current
        // sort and does not reload.
        maskLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSortsAdapter.getSelectedPosition() >= 0) {
                    tvSort.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
                    tvSort2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
                } else {
                    tvSort.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
                    tvSort2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
                }
                ivSort.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_arrow_top));
                ivSort2.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_arrow_top));

                isShowSortLayout(false);
            }
        });

        filterButton.setOnClickListener(view -> checkFilterLayout());
        llFilter2.setOnClickListener(view -> checkFilterLayout());

    }

    private void isShowSortLayout(Boolean flag) {
        if (flag) {
            llSortLayout.setVisibility(View.VISIBLE);
            maskLayout.setVisibility(View.VISIBLE);
            // isTopLastShow records that flTop was hidden by the sort panel, so closing the panel
            // restores it only in that case.
            if (flTop.getVisibility() == View.VISIBLE) {
                isTopLastShow = true;
                flTop.setVisibility(View.GONE);
            }
            // The open event is tracked each time the panel is shown, not when it is closed.
            TrackEventBuilder trackEventBuilder = new TrackEventBuilder().withEventName("collection_sort").
                    withEventAction("click").withEventCategory("product_listing_page")
                    .withEventParam("collection_seotitle", collectionurlname)
                    .withEventParam("collectionid", collection_id)
                    .withEventParam("collection_type", collection_type);
            if (recommendFlag == 1 && checkAbSiteOpen()) {
                trackEventBuilder.withEventParam("abtest_id", mPresenter.getCachedNameA());
                trackEventBuilder.withEventParam("abtest_variant", mPresenter.getCachedNameC());
            }
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
        } else {
            llSortLayout.setVisibility(View.GONE);
            maskLayout.setVisibility(View.GONE);
            if (isTopLastShow) {
                flTop.setVisibility(View.VISIBLE);
                isTopLastShow = false;
            }
        }
    }

    private void itemClick(int position) {
        // A null item at this position is ignored.
        final CollectionSpuBean model = mAdapter.getItem(position);
        if (model == null) return;

        CollectionSkcBean skcBean = null;
        CollctionAdvertBean adverBean = null;

        // When the item has skcs, the last one with isSelect() wins because the loop never breaks;
        // an item with skcs but none selected does nothing. The advert is read only when the skc
        // list is null or empty.
        if (model.getSkcs() != null && !model.getSkcs().isEmpty()) {
            for (CollectionSkcBean skc : model.getSkcs()) {
                if (skc.isSelect()) {
                    skcBean = skc;
                }
            }
        } else {
            adverBean = model.getAdvert();
        }
        if (skcBean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("productId", skcBean.getProductId());
            bundle.putString("categoryId", categoryId);
            bundle.putString("recommendationId", skcBean.getRecommendationId());
            bundle.putString("skcCode", skcBean.getSkcCode());
            bundle.putString("collection_name", "Collection_" + collection_name);
            bundle.putBoolean("isCollectionFrom", true);
            ProductABTestUtil.openProductDetail(this, skcBean.getItemType(), bundle);

            // Price falls back from discount to retail to base price, taking the first non-empty
            // showPrice; it stays "" when none has one.
            String price = "";
            if (skcBean.getMultiPrices() != null && skcBean.getMultiPrices().get("appSkcDiscountPrice") != null
                    && !TextUtils.isEmpty(skcBean.getMultiPrices().get("appSkcDiscountPrice").getShowPrice())) {
                price = skcBean.getMultiPrices().get("appSkcDiscountPrice").getShowPrice();
            } else if (skcBean.getMultiPrices() != null && skcBean.getMultiPrices().get("appSkcRetailPrice") != null
                    && !TextUtils.isEmpty(skcBean.getMultiPrices().get("appSkcRetailPrice").getShowPrice())) {
                price = skcBean.getMultiPrices().get("appSkcRetailPrice").getShowPrice();
            } else if (skcBean.getMultiPrices() != null && skcBean.getMultiPrices().get("appSkcPrice") != null
                    && !TextUtils.isEmpty(skcBean.getMultiPrices().get("appSkcPrice").getShowPrice())) {
                price = skcBean.getMultiPrices().get("appSkcPrice").getShowPrice();
            }

            // The recommend sku code is logged when present, otherwise the skc code.
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logProductEvent("Click",
                    TextUtils.isEmpty(skcBean.getRecommendSkuCode()) ? skcBean.getSkcCode() : skcBean.getRecommendSkuCode(), skcBean.getTitle(), price,
                    "collection_list", "Collection_" + collection_name, "", "CategoryActivity");

            String discountPrice = skcBean.getAppSkcDiscountPrice();
            // The sale flag is "1" only when a discount price and a retail-or-base price both
            // exist and differ.
            String incomePrice = TextUtils.isEmpty(skcBean.getAppSkcRetailPrice()) ?
                    skcBean.getAppSkcPrice() :
                    skcBean.getAppSkcRetailPrice();

            // The first media's unique code, or "" when there is no media.
            String videoId = skcBean.getMedias() != null &&
                    skcBean.getMedias().size() > 0 ? skcBean.getMedias().get(0).getUniqueCode() : "";

            TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                    .withEventName("collection_product")
                    .withEventCategory("product_listing_page")
                    .withEventAction("click")
                    .withEventLabel("skccode", skcBean.getSkcCode())
                    .withEventParam("recommendId", skcBean.getRecommendationId())
                    .withEventParam("collection_seotitle", collectionurlname)
                    .withEventParam("collectionid", collection_id)
                    .withEventParam("collection_type", collection_type)
                    .withEventParam("samebody", model.getSkcs() != null && model.getSkcs().size() > 1 ? "1" : "0")
                    .withEventParam("skc_seotitle", skcBean.getTitle())
                    .withEventParam("position", position + "")
                    .withEventParam("new", !TextUtils.isEmpty(skcBean.getNewTag()) ? "1" : "0")
                    .withEventParam("sale", !TextUtils.isEmpty(discountPrice)
                            && !TextUtils.isEmpty(incomePrice)
                            && !TextUtils.equals(discountPrice, incomePrice) ? "1" : "0")
                    .withEventParam("flashsale", skcBean.isFlashSale() ? "1" : "0")
                    .withEventParam("new_support", skcBean.isSupport() ? "1" : "0")
                    .withEventParam("view_mode", spanCount == 2 ? "default" : "pure")
                    .withEventParam("change_picture", skcBean.isChangeImg() ? "1" : "0")
                    .withEventParam("picturevideo_id", videoId)
                    .withEventParam("is_local_sale", skcBean.getLocalSaleFlag() + "")
                    .withEventParam("bestseller_support", skcBean.isHotSupport()?"1":"0");




            // The flag is a nullable Boolean; the param is sent only when the server set it.
            if (skcBean.isSameColorBreak() != null) {
                trackEventBuilder.withEventParam("same_color_breakup", skcBean.isSameColorBreak() ? "1" : "0");
            }
            // Only the first activity whose type is "3" supplies presale_id; the param is left out
            // when none matches or its id is empty.
            if(skcBean.getActivities()!=null && skcBean.getActivities().size()>0){
                String preSaleActivityId = null;
                for(int i =0;i<skcBean.getActivities().size();i++){
                    if(TextUtils.equals("3", skcBean.getActivities().get(i).getType())){
                        preSaleActivityId = skcBean.getActivities().get(i).getActivityId();
                        break;
                    }
                }
                if(!TextUtils.isEmpty(preSaleActivityId)){
                    trackEventBuilder.withEventParam("presale_id",preSaleActivityId);
                }
            }
            if (recommendFlag == 1 && checkAbSiteOpen()) {
                trackEventBuilder.withEventParam("abtest_id", mPresenter.getCachedNameA());
                trackEventBuilder.withEventParam("abtest_variant", mPresenter.getCachedNameC());
                // Falls back to "0" when the skc carries no AB test data.
                trackEventBuilder.withEventParam("abtest_intervention", skcBean.getAbTest() != null ?
                        skcBean.getAbTest().getAbTestIntervention() + "" : "0");
            }
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
        }
        if(adverBean!=null ){
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logPromotionEvent("Click", collection_name,adverBean.getImageUrl(), collection_name ,position+""
                    ,"Eco_App_collection","promo"+collection_name,"","CategoryActivity");
        }
    }

    // Adds a weekly Wednesday reminder event to the system calendar for the next 30 weeks.
    private void handleCalendarConsent(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            ToastUtil.showShortToast(CollectionActivity.this, LanguageChangeManager.getInstance().translate("Crazy_Wednesday_success"),2);
            for (int i = 0; i < 30; i++) {
                // Each week is inserted on its own, and a failure is swallowed, so one rejected
                // insert does not stop the rest of the 30.
                try {
                    ContentValues event = new ContentValues();
                    Calendar calBegin = Calendar.getInstance();
                    calBegin.add(Calendar.DAY_OF_YEAR, 7 * i);

                    // The date is first pushed 7 * i days ahead and then set to Wednesday within
                    // the week it reached, so i = 0..29 gives 30 weekly dates.
                    calBegin.set(Calendar.DAY_OF_WEEK, 4);
                    calBegin.set(Calendar.HOUR_OF_DAY, 15);
                    calBegin.set(Calendar.MINUTE, 0);
                    calBegin.set(Calendar.SECOND, 0);
                    Calendar calEnd = Calendar.getInstance();
                    calEnd.add(Calendar.DAY_OF_YEAR, 7 * i);

                    calEnd.set(Calendar.DAY_OF_WEEK, 4);
                    // With the default lenient Calendar, hour 24 rolls over to 00:00 of the next
                    // day, so each event runs from 15:00 Wednesday to midnight, nine hours.
                    calEnd.set(Calendar.HOUR_OF_DAY, 24);
                    calEnd.set(Calendar.MINUTE, 0);
                    calEnd.set(Calendar.SECOND, 0);
                    event.put("title", LanguageChangeManager.getInstance().translate("Crazy_Wednesday_title"));
                    event.put("description", LanguageChangeManager.getInstance().translate("Crazy_Wednesday_time") + " https://link.example/crazy-wednesday");
                    event.put("calendar_id", 1);
                    event.put("dtstart", calBegin.getTimeInMillis());
                    event.put("dtend", calEnd.getTimeInMillis());
                    event.put("eventTimezone", TimeZone.getDefault().getDisplayName());

                    ContentResolver cr = getApplicationContext().getContentResolver();
                    Uri uri = cr.insert(Uri.parse("content://com.android.calendar/events"), event);
                    // A reminder is added only when the event insert returned a row uri; its id is
                    // read from the uri's last segment.
                    if (uri != null) {
                        ContentValues reminder = new ContentValues();
                        reminder.put("event_id", ContentUris.parseId(uri));
                        // Alerts 3 minutes before the event's start.
                        reminder.put("minutes", 3);
                        reminder.put("method", 1);
                        ContentResolver cr1 = getApplicationContext().getContentResolver();
                        cr1.insert(Uri.parse("content://com.android.calendar/reminders"), reminder);
                    }
                } catch (Exception e) {
                }
            }
            // Sent once after the loop, whether or not any single week was actually written.
            TrackEventBuilder builder2 = new TrackEventBuilder()
                    .withEventName("agree")
                    .withEventCategory("sys_calendar_popup")
                    .withEventAction("click")
                    .withEventParam("from", "collectionbanner")
                    .withEventParam("collectionid",collection_id);

            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder2);

        }
    }

    private void backToTopOnClick(View v) {
        // Only works when the app bar uses AppBarLayout.Behavior. Offset 0 fully expands the bar
        // again.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
            if (topAndBottomOffset != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            }
            // stopScroll comes before the jump so a running fling cannot carry the list away from
            // position 0.
            recyclerView.stopScroll();
            recyclerView.scrollToPosition(0);
            // distance is reset along with the jump so it matches the list's new scroll position.
            distance = 0;
        }

    }

    private void continueShoppingClick(View v) {
        // The event is posted before MainActivity is opened.
        EventBus.getDefault().post(new SwitchHomePageEvent(0));
        openActivity(MainActivity.class);
        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_collection_error_page_view", "Click", "Continue shopping_click", "Dravetra_Event");
    }

    private void backOrFinishClick(View v) {
        // When isBagFrom is set, back returns to MainActivity instead of just closing this screen.
        if (isBagFrom) {
            EventBus.getDefault().post(new SwitchHomePageEvent(0));
            openActivity(MainActivity.class);
        } else
            finish();
    }

    private void openSearchClick(View v) {
        openActivity(SearchActivity.class);
    }

    private void openLanguageClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("i_w_f_t_b", false);
        openActivity(SiteLanguageUtil.getBagListActivityClass(), bundle);
    }

    private void firstFilterClick(View v) {
        // Tapping the filter whose panel is already open closes it; otherwise this filter's
        // options are shown. The position ends as 1 either way.
        if (filterMapPosition == 1 && llFilterItem.getVisibility() == View.VISIBLE) {
            hideFilterMapLayout();
        } else {
            filterMapPosition = 1;
            showFilterPopupWindow(firstMapBean);
        }
        filterMapPosition = 1;
    }

    private void secondFilterClick(View v) {
        // Same toggle as the first filter, for position 2.
        if (filterMapPosition == 2 && llFilterItem.getVisibility() == View.VISIBLE) {
            hideFilterMapLayout();
        } else {
            filterMapPosition = 2;
            showFilterPopupWindow(secondMapBean);
        }
        filterMapPosition = 2;
    }

    /**
     * Reloads with the current page, sort and filters; the arguments must match the sort-click
     * load.
     */
    private void loadProductsPage() {
        mPresenter.loadCollectionProducts(categoryId, mCurrentPage,
                14, sortType, filterList, skcPriceAggre, seoUrl, skcApp,
                checkAbSiteOpen() ? mPresenter.getCachedNameB() : "",
                checkAbSiteOpen() ? mPresenter.getCachedNameD() : "");
    }

}
