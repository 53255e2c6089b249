/*
 * Shows the home page's top banner module as a vertical list and turns taps on its elements into
 * analytics events and screen changes. bindHeadData copies the module's banner list into the one
 * list object the adapter was built around, then refreshes it. When a row attaches, the adapter
 * subclass reads that same list to report each element's view once. The click listener reports a
 * click and hands the link key to openUrl. openUrl picks a screen by testing substrings of the
 * link's path and passes any other link to the app's router, while topTab, saved on bind, tags
 * every event.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.HomeModuleBean;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.home.ModuleBaseHeaderView;
import com.dravetra.dravetra.ui.home.home.model.HomeCommonModel;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.dravetra.dravetra.ui.points.CheckInReactActivity;
import com.dravetra.dravetra.ui.points.MemberPointReactActivity;
import com.dravetra.dravetra.ui.support.SupportDetailActivity;
import com.dravetra.dravetra.ui.topic.TopicPageReactActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Inflates its layout into itself during construction, so the list and adapter exist before any
 * bindHeadData call.
 */
public class HomeTopBannerView extends ModuleBaseHeaderView {

    private RecyclerView recyclerView;
    private HomeTopBannerAdapter adapter;
    /**
     * Activities started from this context add FLAG_ACTIVITY_NEW_TASK, which Android needs when
     * the context is not an Activity.
     */
    private Context context;
    private List<HomeModuleBean.HomeCommonModuleBean> items;

    /**
     * Page handed to the check-in screen for checkIn links.
     */
    private final String checkInUrl = "https://app.store.example/help/checkIn.html";

    /**
     * Shipping help page for shippingInfo links; openUrl declares a local of the same name, so it
     * reaches this one through this.
     */
    private final String shippingUrl = "https://app.store.example/help/shipping.html";

    /**
     * Replaced on each bindHeadData call and sent as top_tab on every view and click event; null
     * before the first bind.
     */
    private String topTab;
    /**
     * Empty when no user is logged in, which is how openUrl chooses between the member points
     * screen and login.
     */
    private String userToken;

    private String pageTag;

    public HomeTopBannerView(Context context) {
        this(context, null);
    }

    public HomeTopBannerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so initView runs once whichever constructor inflation
     * uses.
     */
    public HomeTopBannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        this.context =context;
        // The token is read here and read again in openUrl, so openUrl sees the current login
        // state.
        userToken = SPUtil.getInstance()
                .getString("u_t", "");
        // Passing this as the root attaches the inflated layout directly under this view.
        View mView = LayoutInflater.from(context).inflate(R.layout.layout_home_top_banner,this);
        recyclerView=mView.findViewById(R.id.rv_top_banner);
        recyclerView.setNestedScrollingEnabled(false);

        items = new ArrayList<>();
        // The adapter and this view share one list object, so bindHeadData's clear-and-add changes
        // what the adapter shows; the cast holds because items is created as an ArrayList on the
        // line above.
        adapter = new HomeTopBannerAdapter(this.context, (ArrayList<HomeModuleBean.HomeCommonModuleBean>) items) {
            @Override
            public void onViewAttachedToWindow(HomeTopBannerAdapter.Holder holder) {
                super.onViewAttachedToWindow(holder);
                // The layout position can be -1 or out of range for a row that is detaching or
                // stale, and such rows report nothing.
                int position = holder.getLayoutPosition();
                if (position < 0 || position >= items.size()) {
                    return;
                }
                HomeModuleBean.HomeCommonModuleBean bean = items.get(position);
                if (bean.getElementList() != null) {
                    // each element is reported only once, the first time its banner becomes visible
                    for (int i = 0; i < bean.getElementList().size(); i++) {
                        HomeModuleBean.ElementListBean model = bean.getElementList().get(i);
                        // The report flag lives on the element bean, so it stays set across
                        // recycling for as long as the same bean object is in the list.
                        if (model.isReport()) {
                            continue;
                        }
                        model.setReport(true);
                        String imageUrl = model.getImageUrl();
                        if (!TextUtils.isEmpty(imageUrl)) {
                            // Drops the query string before reporting: "a.jpg?w=200" splits to
                            // ["a.jpg", "w=200"] and "a.jpg" is sent.
                            String[] spl = imageUrl.split("\\?");
                            // A string of only question marks splits to an empty array, and this
                            // guard then keeps the original value.
                            if (spl.length > 0) {
                                imageUrl = spl[0];
                            }
                        }
                        TrackEventBuilder builder = new TrackEventBuilder()
                                .withEventName("topbanner")
                                .withEventAction("view")
                                .withEventCategory("home_page")
                                .withEventLabel("name", bean.getName())
                                .withEventLabel("module_name", "topbanner")
                                .withEventParam("top_tab", topTab)
                                .withEventParam("position", i + "")
                                .withEventParam("image_url", imageUrl)
                                .withEventParam("jump_url", model.getLinkUrl())
                                .withEventParam("collectionid", model.getCollectionId());
                        DravetraAnalysisManager.getDravetraAnalysisFactory()
                                .trackEvent(builder);
                    }
                }
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        recyclerView.setAdapter(adapter);

        // Sends the same fields as the view event with action click, so a view and a click of one
        // element share name, position, image and link values.
        adapter.setOnItemClickListener((name, service, key, index) -> {
            String imageUrl = service.getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                String[] spl = imageUrl.split("\\?");
                if (spl.length > 0) {
                    imageUrl = spl[0];
                }
            }
            TrackEventBuilder builder = new TrackEventBuilder()
                    .withEventName("topbanner")
                    .withEventAction("click")
                    .withEventCategory("home_page")
                    .withEventLabel("name", name)
                    .withEventLabel("module_name", "topbanner")
                    .withEventParam("top_tab", topTab)
                    .withEventParam("position", index + "")
                    .withEventParam("image_url", imageUrl)
                    .withEventParam("jump_url", service.getLinkUrl())
                    .withEventParam("collectionid", service.getCollectionId());
            DravetraAnalysisManager.getDravetraAnalysisFactory()
                    .trackEvent(builder);
            // An empty key still records the click but opens nothing, because openUrl returns on
            // empty input.
            openUrl(key);
        });
    }

    /**
     * Branches are tested in order with contains, so the first match wins: a path holding both
     * "category" and "checkIn" opens the collection screen.
     */
    private void openUrl(String url){
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        String shippingUrl = "";

        if (path.contains("category")) {
            // getQueryParameter gives null when the link has no categoryId, and that null is what
            // the extra carries.
            String categoryId = uri.getQueryParameter("categoryId");
            // The activity class comes from SiteLanguageUtil rather than being fixed here.
            Intent intent = new Intent(context, SiteLanguageUtil.getCollectionNewActivityClass());
            intent.putExtra("categoryId", categoryId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (path.contains("sunchaser")) {
            userToken = SPUtil.getInstance()
                    .getString("u_t", "");
            if (!TextUtils.isEmpty(userToken)) {
                openActivity(MemberPointReactActivity.class, new Bundle());
            } else {
                Intent intent = new Intent(context, LoginActivity.class);
                intent.putExtra("loginType", 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } else if (path.contains("shippingInfo")) {
            if (TextUtils.isEmpty(shippingUrl)) {
                // The local is still empty at this point, so the class's shipping page is used.
                shippingUrl  = this.shippingUrl;
            }
            Bundle bundle = new Bundle();
            bundle.putString("url", shippingUrl);
            // The title is looked up by translation key, so it follows the current app language.
            bundle.putString("name", LanguageChangeManager.getInstance().translate("account_app_entrance_shipping_info"));
            openActivity(SupportDetailActivity.class, bundle);
        } else if (path.contains("checkIn")) {
            context.startActivity(new Intent(context, CheckInReactActivity.class)
                    .putExtra("page_url", checkInUrl)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (path.contains("afterpay")) {
            Bundle bundle = new Bundle();
            // Site id "9" selects the other pair of help pages; afterPay_FAQ gives the support
            // screen a second page beside url.
            if (TextUtils.equals(SiteLanguageUtil.getCurrentSiteId(),"9")){
                bundle.putString("url", "https://app.store.example/help/afterpayInfoCa.html");
                bundle.putString("afterPay_FAQ","https://app.store.example/help/afterpayCa.html");
            }else {
                bundle.putString("url", "https://app.store.example/help/afterpayInfo.html");
                bundle.putString("afterPay_FAQ","https://app.store.example/help/afterpay.html");
            }
            bundle.putString("name", LanguageChangeManager.getInstance().translate("pdp_detail_aboutafterpay"));
            openActivity(SupportDetailActivity.class, bundle);
        } else if (path.contains("topicPage")) {
            openActivity(TopicPageReactActivity.class, new Bundle());
        } else {
            // Any other path goes to the router with the full link, query included.
            ARouterWithActionUtil.openUrl(getContext(), url);
        }
    }


    @Override
    public void bindHeadData(HomeCommonModel model, String tempTop, Lifecycle lifecycle,int position, Long version, String pageTag) {
        this.topTab = tempTop;
        this.pageTag=pageTag;
        if (model == null) {
            return;
        }
        items.clear();
        // A model with null data leaves the list empty, so the module shows no banners.
        if(model.getData()!=null)items.addAll(model.getData());
        // A full refresh; rows that attach afterwards report any element whose flag is not yet
        // set.
        adapter.notifyDataSetChanged();
    }


}
