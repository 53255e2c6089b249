/*
 * Shows one ranking list of products in a pull-to-refresh RecyclerView and turns row taps into
 * navigation, wish-list updates and analytics events. initComponent reads the list id and name
 * from the arguments, builds the adapter over mList and asks RankingListFragmentPresenter for the
 * list. The presenter answers through getRankListDetailResult, which refills mList in place.
 * Add-to-bag and wish taps only act when the host is a RankingListActivity, which fetches product
 * details and shows or hides a loading dialog. A successful wish change is written to the shared
 * WishListIdInternal and posted as a ProductWishEvent, which this fragment also receives to redraw
 * its rows.
 */
package com.dravetra.dravetra.ui.rank;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsFragment;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.RankListDetailBean;
import com.dravetra.dravetra.core.eventbus.ProductWishEvent;
import com.dravetra.dravetra.core.utils.GridItemDecoration;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.dravetra.dravetra.ui.wishlist.WishListIdInternal;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankingListFragment extends BaseAbsFragment<RankingListFragmentPresenter> implements RankingListFragmentContract.View {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private RankingListAdapter mAdapter;
    /**
     * The click handlers and the attach hook read rows from this list by adapter position, so it
     * must stay in the same order as the rows the adapter shows.
     */
    private List<RankListDetailBean.DataDetailBean> mList;
    /**
     * rankName starts as the argument value and is replaced by the server's list name in
     * getRankListDetailResult, so analytics labels sent after the first load use the server name.
     */
    private String rankId, mainSkcCode, rankName;

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_ranking_list;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // Without arguments the method returns before the adapter, the listeners and the EventBus
        // registration exist, which is why productWishEvent checks mAdapter for null.
        if(getArguments() == null){
            return;
        }
        rankId = getArguments().getString("id");
        mainSkcCode = getArguments().getString("mainSkcCode");
        rankName = getArguments().getString("rankName");
        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_rankPage", "View", "rankList_page_" + rankName, "Dravetra_Event");
        mList = new ArrayList<>();
        // The adapter gets the wish ids as they are at creation; later changes reach it only
        // through setWishList in productWishEvent.
        mAdapter = new RankingListAdapter(mContext, mList, WishListIdInternal.getInstance().getWishListIds()){
            @Override
            public void onViewAttachedToWindow(RankingListAdapter.Holder holder) {
                super.onViewAttachedToWindow(holder);
                // The layout position can be -1 or point past the end after mList was cleared for
                // a refresh, so it is range-checked before mList.get.
                int position = holder.getLayoutPosition();
                if (position >= 0 && position < mList.size()) {
                    RankListDetailBean.DataDetailBean bean = mList.get(position);
                    // Rows with no SKC entries are neither logged nor acted on, because every
                    // value used below comes from the first SKC.
                    if(bean == null || bean.getSkcs() == null || bean.getSkcs().size() == 0)
                        return;
                    RankListDetailBean.SkcBean skcBean = bean.getSkcs().get(0);
                    // Stays empty when there is no "skcPrice" entry, so the event is still logged
                    // without a price.
                    String price = "";
                    if (skcBean.getMultiPrices() != null && skcBean.getMultiPrices().get("skcPrice") != null) {
                        price = skcBean.getMultiPrices().get("skcPrice").getShowPrice();
                    }
                    // Logs a "View" event each time a row is attached to the window, so a product
                    // that scrolls out and back in is logged again.
                    DravetraAnalysisManager.getFirebaseAnalysisFactory()
                            .logItemClickWithSkc(
                                    "View",
                                    skcBean.getSkcCode(),
                                    skcBean.getTitle(),
                                    price,
                                    skcBean.getSkcCode(),
                                    "rankList_product_" + rankName,
                                    "App_rankPage",
                                    "rankList_product_" + rankName,
                                    "rankList_product_" + rankName,
                                    "rankPage",
                                    "");
                }
            }
        };
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        // Rows get 12 units of vertical spacing and no horizontal spacing, with units as
        // GridItemDecoration defines them.
        rvData.addItemDecoration(new GridItemDecoration(new GridItemDecoration.Builder(getContext())
                .setHorizontalSpacing(0).setVerticalSpacing(12)));
        rvData.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The token is read again on each refresh, so a login made after the page opened
                // is used by the next pull.
                mPresenter.loadRankListDetail(rankId, mPresenter.getUserToken());
            }
        });
        // The loading state shown at the end of this method is replaced by showContent or
        // showError once getRankListDetailResult is called.
        mPresenter.loadRankListDetail(rankId, mPresenter.getUserToken());
        mAdapter.setOnItemClickListener(new RankingListAdapter.OnItemClickListener() {
            @Override
            public void onAddBagClick(int position) {
                // getActivity returns null once the fragment is detached, and the tap is then
                // dropped.
                FragmentActivity activity = getActivity();
                if (activity == null)
                    return;
                // Outside a RankingListActivity the add-to-bag tap does nothing, because product
                // details are fetched by that host.
                if (activity instanceof RankingListActivity){
                    RankListDetailBean.DataDetailBean bean = mList.get(position);
                    if(bean == null || bean.getSkcs() == null || bean.getSkcs().size() == 0)
                        return;
                    RankingListActivity mActivity = (RankingListActivity) activity;
                    mActivity.getProductDetail(bean.getSkcs().get(0).getSkcCode(), bean.getSkcs().get(0).getItemType());
                    String src = "";
                    RankListDetailBean.SkcBean skcBean = bean.getSkcs().get(0);
                    // src takes the first media whose type is 1 and stays empty when the list is
                    // missing or has no such entry.
                    if(skcBean.getMedias() != null && skcBean.getMedias().size() > 0){
                        for (int i = 0; i < skcBean.getMedias().size(); i++) {
                            if(skcBean.getMedias().get(i).getType() == 1){//1:图片
                                src = skcBean.getMedias().get(i).getSrc();
                                break;
                            }
                        }
                    }

                    // price stays null when there is no "appSkcDiscountPrice" entry, which later
                    // makes the sale flag "0".
                    String price = null;
                    if(skcBean.getMultiPrices() != null && skcBean.getMultiPrices().get("appSkcDiscountPrice") != null){
                        price = skcBean.getMultiPrices().get("appSkcDiscountPrice").getShowPriceWithCur();
                    }
                    String priceOff = null;
                    // priceOff stays null when neither the retail nor the app SKC price has a
                    // non-empty display text.
                    if(skcBean.getMultiPrices() != null){
                        //有零售价取零售价，否则取appSkcPrice
                        if(skcBean.getMultiPrices().get("appSkcRetailPrice") != null && !TextUtils.isEmpty(skcBean.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur())){
                            priceOff = skcBean.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur();
                        } else if(skcBean.getMultiPrices().get("appSkcPrice") != null && !TextUtils.isEmpty(skcBean.getMultiPrices().get("appSkcPrice").getShowPriceWithCur())){
                            priceOff = skcBean.getMultiPrices().get("appSkcPrice").getShowPriceWithCur();
                        }
                    }
                    /*
                     * new : 新品 0：否 1：是
                     * flashsale : 0：否 1：是
                     * sale : 0：否 1：是，price 与 price_off 都有且不同时为 1
                     * */
                    TrackEventBuilder builder = new TrackEventBuilder()
                            .withEventName("add_to_cart_popup")
                            .withEventAction("click")
                            .withEventCategory("toplist_page")
                            .withEventLabel("skccode", bean.getSkcs().get(0).getSkcCode())
                            .withEventParam("skccode", bean.getSkcs().get(0).getSkcCode())
                            .withEventParam("page_name", "toplist_page")
                            .withEventParam("module_name", "toplist_page")
                            .withEventParam("first_picture", src)
                            .withEventParam("price", price)
                            .withEventParam("price_off", priceOff)
                            .withEventParam("skc_seotitle", bean.getSkcs().get(0).getTitle())
                            .withEventParam("new", !TextUtils.isEmpty(skcBean.getNewTag()) ? "1" : "0")
                            .withEventParam("sale", !TextUtils.isEmpty(price) && !TextUtils.isEmpty(priceOff) && !TextUtils.equals(price, priceOff) ? "1" : "0")
                            .withEventParam("flashsale", skcBean.isFlashSale() ? "1" : "0")
                            .withEventParam("fbc", mPresenter.getFbc())
                            .withEventParam("fbp", mPresenter.getFbp())
                            .withEventParam("event_id", mPresenter.getEventId())
                            .withEventParam("currency", SiteLanguageUtil.getCurrencyCode());
                    DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
                }
            }

            @Override
            public void onWishClick(int position, boolean wish) {
                // An empty token means no signed-in user, so the tap opens the login screen
                // instead of changing the wish list.
                if (TextUtils.isEmpty(mPresenter.getUserToken())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("loginType", 0);
                    bundle.putBoolean("login_need_show_site", false);
                    openActivity(LoginActivity.class, bundle);
                } else {
                    FragmentActivity activity = getActivity();
                    if (activity == null)
                        return;
                    if (activity instanceof RankingListActivity){
                        RankListDetailBean.DataDetailBean bean = mList.get(position);
                        if(bean == null || bean.getSkcs() == null || bean.getSkcs().size() == 0)
                            return;
                        ((RankingListActivity) activity).showDialogLoading();
                        // wish is the row's current state and the request sends its opposite: a
                        // wished row (true) sends false, which removes it, and setWishResult or
                        // onFailure later closes the loading dialog shown above.
                        mPresenter.updateWish(mPresenter.getUserToken(), bean.getSkcs().get(0).getProductId(), bean.getSkcs().get(0).getSkcCode(), !wish, position);
                    }
                }
            }

            @Override
            public void onContentClick(int position) {
                RankListDetailBean.DataDetailBean bean = mList.get(position);
                if(bean == null || bean.getSkcs() == null || bean.getSkcs().size() == 0)
                    return;
                // Opens the product detail screen for the first SKC, with the activity class
                // chosen by SiteLanguageUtil for the current site.
                Intent intent = new Intent(mContext, SiteLanguageUtil.getProductDetailActivityClass());
                intent.putExtra("skcCode", bean.getSkcs().get(0).getSkcCode());
                // NEW_TASK lets startActivity succeed even when mContext is not an Activity
                // context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                RankListDetailBean.SkcBean skcBean = bean.getSkcs().get(0);
                String price = "";
                if (skcBean.getMultiPrices() != null && skcBean.getMultiPrices().get("skcPrice") != null) {
                    price = skcBean.getMultiPrices().get("skcPrice").getShowPrice();
                }
                // Logs the same fields as the attach hook, but with action "Click" instead of
                // "View".
                DravetraAnalysisManager.getFirebaseAnalysisFactory()
                        .logItemClickWithSkc(
                                "Click",
                                skcBean.getSkcCode(),
                                skcBean.getTitle(),
                                price,
                                skcBean.getSkcCode(),
                                "rankList_product_" + rankName,
                                "App_rankPage",
                                "rankList_product_" + rankName,
                                "rankList_product_" + rankName,
                                "rankPage",
                                "");
            }
        });
        // Shows the loading state over the refresh layout until the first result arrives.
        showLoading(refreshLayout);
        // Registered last so that productWishEvent only runs once mAdapter exists; it is paired
        // with the unregister call in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void onReload() {
        // Re-requests the list with the current token, the same request that pull-to-refresh
        // sends.
        mPresenter.loadRankListDetail(rankId, mPresenter.getUserToken());
    }

    @Override
    public void getRankListDetailResult(RankListDetailBean rankListDetailBean) {
        // Stops the refresh spinner in every outcome, including the error path below.
        refreshLayout.finishRefresh();
        // The presenter passes null for a failed response and for a request error, so both lead to
        // the error page.
        if(rankListDetailBean == null || rankListDetailBean.getDataDetail() == null){
            showError();
            return;
        }
        rankName = rankListDetailBean.getRankListName();
        showContent();
        // Clearing first makes a refresh replace the rows instead of appending to them; an empty
        // server list shows an empty page, not the error page.
        mList.clear();
        if(rankListDetailBean.getDataDetail().size() > 0){
            // Only the first entry gets the list name and background image; the entries after it
            // keep their own values.
            rankListDetailBean.getDataDetail().get(0).setTitle(rankListDetailBean.getRankListName());
            rankListDetailBean.getDataDetail().get(0).setBakImageM(rankListDetailBean.getBakImageM());
        }
        mList.addAll(rankListDetailBean.getDataDetail());
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters when the view is destroyed, so no wish event reaches a fragment that has no
        // views.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void productWishEvent(ProductWishEvent productWishEvent) {
        if(mAdapter == null){
            return;
        }
        // Reloads the wish ids from the shared store on every wish event, including the one this
        // fragment posts itself in setWishResult.
        mAdapter.setWishList(WishListIdInternal.getInstance().getWishListIds());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setWishResult(boolean isSuccess, boolean wish, int position, String errorTip, String skcCode, boolean isNetWorkError) {
        // Returns before the dialog is closed or a toast is shown when the fragment is already
        // detached.
        FragmentActivity activity = getActivity();
        if (activity == null)
            return;
        if (activity instanceof RankingListActivity){
            ((RankingListActivity) activity).cancelDialogLoading();
        }
        if (isSuccess) {
            // The shared store is updated before the event is posted, so subscribers that reload
            // ids from it see the new state.
            WishListIdInternal.getInstance().updateWishListId(wish, skcCode);
            EventBus.getDefault().post(new ProductWishEvent(skcCode, wish));
            // A 50 ms vibration confirms a successful change.
            vibrate(50);
            //wish：true = 加入心願單，false = 取消心願單
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logEventWithSkcCode(
                    "App_rankPage",
                    "Click",
                    "rankList_btnATW_" + rankName + "_" + (wish ? "add" : "cancel"),
                    "Dravetra_Event",
                    skcCode);
        } else if (isNetWorkError) {
            // The network error text is looked up by its translation key rather than passed in.
            ToastUtil.showShortToastTranslated(activity, "app_dialog_network_error", 2, true);
        } else {
            ToastUtil.showShortToast(activity, errorTip, 2);
        }
    }

    @Override
    public void onFailure(String errorTip) {
        // The dialog is closed and the error shown only when the host is a RankingListActivity; in
        // any other host this call does nothing.
        FragmentActivity activity = getActivity();
        if (activity == null)
            return;
        if (activity instanceof RankingListActivity){
            ((RankingListActivity) activity).cancelDialogLoading();
            ToastUtil.showShortToast(activity, errorTip, 2);
        }
    }

    public void vibrate(long millisec) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // From API 26 the call needs a VibrationEffect; older versions take the duration directly.
        if (Build.VERSION.SDK_INT >= 26) {
            // The amplitude passed is 1, the lowest value in the 1 to 255 range that createOneShot
            // accepts.
            vibrator.vibrate(VibrationEffect.
                    createOneShot(millisec,
                            1));
        } else {
            vibrator.vibrate(millisec);
        }
    }

    @Override
    public void onEmptyPage() {

    }
}
